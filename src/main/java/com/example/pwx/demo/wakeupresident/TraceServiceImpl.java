package com.example.pwx.demo.wakeupresident;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.example.pwx.demo.IntelligentSpeechManager;
import com.example.pwx.demo.global.Contant;
import com.example.pwx.demo.tts.TtsUtil;
import com.example.pwx.demo.utl.FloatingWindowUtil;

/**
 * The keep-alive work: with wake-up on it readies the bubble and starts wake-word listening, and
 * starts it again once a round has finished (Contant.isWakeUpFinish and Contant.isFinished, set by
 * the speech manager and the bubble) and its answer has been spoken; with wake-up off
 * (Contant.sShouldStopService) it stops listening and stops itself.
 */
public class TraceServiceImpl extends Service {
    /**
     * Main looper, so resume runs on the same thread as onStartCommand.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable resume = new Runnable() {
        @Override
        public void run() {
            if (Contant.sShouldStopService) {
                return;
            }
            // Listening restarts only after both flags are set and nothing is being spoken.
            if (Contant.isWakeUpFinish && Contant.isFinished && !TtsUtil.getInstance().isSpeaking()) {
                listen();
            }
            // Polls once per second. The early return on the stop flag ends the polling.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A pending poll is dropped on every start, so repeated starts keep a single poll loop.
        handler.removeCallbacks(resume);
        if (Contant.sShouldStopService) {
            IntelligentSpeechManager.getInstance().stopHWWarkUp();
            stopSelf();
            // Not sticky: the system does not recreate the service after this stop.
            return START_NOT_STICKY;
        }
        FloatingWindowUtil.hideFloatingWindow(this);
        listen();
        handler.postDelayed(resume, 1000);
        // Sticky: if the process is killed, the service is recreated with a null intent.
        return START_STICKY;
    }

    /** A round starts: both flags stay false until the round has ended. */
    private void listen() {
        Contant.isWakeUpFinish = false;
        Contant.isFinished = false;
        IntelligentSpeechManager.getInstance().startHWWarkUp();
    }

    @Override
    public void onDestroy() {
        // Without this, polling would go on after the service is gone.
        handler.removeCallbacks(resume);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A bare Binder. DaemonEnv binds only to learn when the connection drops.
        return new Binder();
    }
}
