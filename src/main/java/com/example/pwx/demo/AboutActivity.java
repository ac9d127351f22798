package com.example.pwx.demo;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.pwx.demo.activity.CommonSpeechActivity;
import com.example.pwx.demo.utl.AppUtil;

/**
 * 应用信息: the app's name and version, with a back row on top.
 */
public class AboutActivity extends CommonSpeechActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the status bar colour before the content is built.
        fullScreen(this, getResources().getColor(R.color.main_line_border_light_gray));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(getResources().getColor(R.color.setting_row));
        // Rows are added top to bottom: back, app name, version.
        TextView back = addText(layout, getString(R.string.setting_back), 16);
        back.setOnClickListener(v -> finish());
        addText(layout, getString(R.string.app_name), 22).setGravity(Gravity.CENTER_HORIZONTAL);
        // The value AppUtil.getVersion returns is filled into the about_version format string.
        addText(layout, getString(R.string.about_version, AppUtil.getVersion(this, "name")), 14)
                .setGravity(Gravity.CENTER_HORIZONTAL);
        setContentView(layout);
    }

    private TextView addText(LinearLayout layout, String text, int sizeSp) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize(sizeSp);
        textView.setTextColor(getResources().getColor(R.color.setting_text));
        // setPadding takes raw pixels, while setTextSize(int) above takes sp, so the padding does
        // not scale with density.
        textView.setPadding(32, 24, 32, 24);
        layout.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return textView;
    }
}
