package com.example.pwx.demo.wakeupresident;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.example.pwx.demo.global.Contant;

/**
 * Keep-alive for the work service: it is started and bound, and started again wakeUpInterval ms
 * after its connection is lost, unless Contant.sShouldStopService is set; then it is unbound.
 */
public final class DaemonEnv {
    private static Context sApp;
    /**
     * Delay in ms before a lost service is started again.
     */
    private static int sWakeUpInterval;
    private static ServiceConnection sConnection;

    private DaemonEnv() {
    }

    public static void initialize(Context app, Class<? extends Service> serviceClass, int wakeUpInterval) {
        // The application context, so this static field holds no activity.
        sApp = app.getApplicationContext();
        sWakeUpInterval = wakeUpInterval;
        sConnection = null;
    }

    public static void startServiceMayBind(final Class<? extends Service> serviceClass) {
        // Does nothing before initialize().
        if (sApp == null) {
            return;
        }
        Intent intent = new Intent(sApp, serviceClass);
        // Started as well as bound, so unbinding alone does not end the service.
        sApp.startService(intent);
        // one binding at a time; none once the service is to stop, so that it can end
        ServiceConnection bound = sConnection;
        if (bound != null) {
            // Cleared first, so a late callback on the old connection fails the identity check
            // below.
            sConnection = null;
            sApp.unbindService(bound);
        }
        if (Contant.sShouldStopService) {
            return;
        }
        sApp.bindService(intent, sConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only the current connection reschedules. A replaced one does nothing, so
                // restarts do not pile up.
                if (sConnection != this) {
                    return;
                }
                sConnection = null;
                // After a lost connection the binding would stay, and the system could reconnect
                // it by itself.
                sApp.unbindService(this);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again when the delay ends, since the flag may be set meanwhile.
                        if (!Contant.sShouldStopService) {
                            startServiceMayBind(serviceClass);
                        }
                    }
                }, sWakeUpInterval);
            }
        }, Context.BIND_AUTO_CREATE);
    }
}
