package com.example.pwx.demo.wakeupresident;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.example.pwx.demo.IntelligentSpeechManager;
import com.example.pwx.demo.global.Contant;
import com.example.pwx.demo.utl.FloatingWindowUtil;

/**
 * The keep-alive work: with wake-up on it readies the bubble and starts wake-word listening;
 * with it off (Contant.sShouldStopService) it stops itself.
 */
public class TraceServiceImpl extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Contant.sShouldStopService) {
            stopSelf();
            return START_NOT_STICKY;
        }
        FloatingWindowUtil.hideFloatingWindow(this);
        IntelligentSpeechManager.getInstance().startHWWarkUp();
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }
}
