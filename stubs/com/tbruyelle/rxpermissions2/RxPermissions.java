// Stand-in for RxPermissions 2: request() answers at once when every permission is already granted; otherwise it
// asks through Activity.requestPermissions and answers from the real permission state (checkSelfPermission) as
// soon as the activity is back in front after the system's permission dialog.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import io.reactivex.Observable;

public class RxPermissions {
    private static final int REQUEST_CODE = 42;
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    private boolean isGranted(String permission) {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean allGranted(String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                return false;
            }
        }
        return true;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            if (allGranted(permissions)) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            final Application application = activity.getApplication();
            // The library answers from onRequestPermissionsResult in a hidden fragment; this waits
            // for the next resume.
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityResumed(Activity resumed) {
                    if (resumed == activity) {
                        application.unregisterActivityLifecycleCallbacks(this);
                        emitter.onNext(allGranted(permissions));
                        emitter.onComplete();
                    }
                }

                @Override
                public void onActivityDestroyed(Activity destroyed) {
                    // Stops waiting without emitting or completing.
                    if (destroyed == activity) {
                        application.unregisterActivityLifecycleCallbacks(this);
                    }
                }

                @Override
                public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity a) {
                }

                @Override
                public void onActivityPaused(Activity a) {
                }

                @Override
                public void onActivityStopped(Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle outState) {
                }
            });
            activity.requestPermissions(permissions, REQUEST_CODE);
        });
    }
}
