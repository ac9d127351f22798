package com.example.pwx.demo;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 录音对话框：音量大小和倒计时
 */
public class AudioProgressDialog {
    private final Dialog dialog;
    private final ProgressBar voiceLevel;
    private final TextView countDownShow;

    /**
     * Views are looked up once. The dialog layout must contain pb_voice_level and tv_count_down.
     */
    public AudioProgressDialog(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_audio_progress);
        voiceLevel = dialog.findViewById(R.id.pb_voice_level);
        countDownShow = dialog.findViewById(R.id.tv_count_down);
    }

    public void showRecordingDialog() {
        // Resets the level and countdown, so a reopened dialog does not show the previous
        // recording's values.
        voiceLevel.setProgress(0);
        countDownShow.setText("");
        dialog.show();
    }

    /**
     * May be called when the dialog is not showing; it then does nothing.
     */
    public void dismissDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * @param level 音量，超出 0 到最大值的按边界显示
     */
    public void updateVoiceLevel(int level) {
        // Clamps the level to the bar's range; with a max of 100, 130 shows as 100 and -5 as 0.
        voiceLevel.setProgress(Math.max(0, Math.min(level, voiceLevel.getMax())));
    }

    /**
     * The caller writes the countdown text into this view.
     */
    public TextView getCountDownShow() {
        return countDownShow;
    }
}
