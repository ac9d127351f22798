package com.example.pwx.demo;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.example.pwx.demo.activity.CommonSpeechActivity;

/**
 * 示例详情：MainActivity 帮助列表中所选的一类说法（extra "example" 为位置，位置 0 另带联系人 "name"）
 */
public class ExampleActivity extends CommonSpeechActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_example);
        fullScreen(this, getResources().getColor(R.color.main_line_border_light_gray));
        // The position indexes both main_discription and example_details, so it must be within
        // both arrays.
        int position = getIntent().getIntExtra("example", 0);
        String name = getIntent().getStringExtra("name");
        // A missing or empty contact name falls back to the default contact.
        if (TextUtils.isEmpty(name)) {
            name = getString(R.string.example_default_contact);
        }
        // The detail at the same position is a format string that receives the name as its
        // argument.
        String title = getResources().getStringArray(R.array.main_discription)[position];
        // Only position 0 has a title that includes the contact name.
        if (position == 0) {
            title = getString(R.string.example_call, name);
        }
        ((TextView) findViewById(R.id.tv_example_title)).setText(title);
        ((TextView) findViewById(R.id.tv_example_detail)).setText(
                String.format(getResources().getStringArray(R.array.example_details)[position], name));
        findViewById(R.id.tv_example_back).setOnClickListener(v -> finish());
    }
}
