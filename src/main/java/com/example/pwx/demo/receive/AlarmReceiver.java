/*
 * Starts a looping alarm sound and a repeating vibration when the matching broadcast action
 * arrives.
 */
package com.example.pwx.demo.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.example.pwx.demo.R;

public class AlarmReceiver extends BroadcastReceiver {
    private MediaPlayer mediaPlayer;
    private Vibrator vibrator;

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.alarm.wisebrain.action".equals(intent.getAction())) {
            mediaPlayer = MediaPlayer.create(context, R.raw.in_call_alarm);
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // The pattern is off 100 ms, on 10 ms, off 100 ms, on 600 ms. Repeat index 0 restarts
            // it from the first entry until the vibrator is cancelled.
            vibrator.vibrate(new long[]{100, 10, 100, 600}, 0);   // 震动无限循环
        }
    }
}
