/*
 * Settings screen that ties each toggle and the spinner to stored configuration. The wake-up
 * switch runs checkPermissions on its way on, and only there is the flag saved as true, after
 * microphone and storage grants. The release/development switch passes the new mode to
 * CommonConfig.resetHost and shows the business-version spinner only in development mode. Overlay
 * permission is requested with request code 0, and onActivityResult checks that same code when the
 * user returns.
 */
package com.example.pwx.demo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.common.lib.utils.SharedPreferencesUtils;
import com.example.pwx.demo.activity.CommonSpeechActivity;
import com.example.pwx.demo.databinding.ActivitySettingBinding;
import com.example.pwx.demo.network.retrofit.CommonConfig;
import com.example.pwx.demo.utl.AgcConnectUtil;
import com.example.pwx.demo.utl.AppUtil;
import com.example.pwx.demo.utl.FloatingWindowUtil;
import com.example.pwx.demo.utl.HiAnalyticsUtil;
import com.example.pwx.demo.utl.LauchSysAppUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashMap;

public class SettingActivity extends CommonSpeechActivity {

    /**
     * Assigned in onCreate before initView runs, so every listener below can use it without a null
     * check.
     */
    private ActivitySettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this, getResources().getColor(R.color.main_line_border_light_gray));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        // initView must come after setContentView because it reads views through binding.
        initView();
    }

    private void initView() {
        binding.tvTitleBack.setOnClickListener(v -> finish());

        // 唤醒
        binding.switchWakeup.setChecked(CommonConfig.getIsWakeUp());
        // The checked state is restored before this listener is attached, so restoring it does not
        // start permission requests. Turning on does not save anything here, while turning off
        // hides the floating window and saves false at once.
        binding.switchWakeup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // 开启唤醒功能
                    checkPermissions();
                } else {
                    // 关闭唤醒功能
                    FloatingWindowUtil.setFloatingShowState(false);
                    FloatingWindowUtil.hideFloatingWindow(getApplicationContext());
                    CommonConfig.setWakeUp(false);
                }
            }
        });

        // 开发环境
        boolean isRelease = CommonConfig.getIsRelease();
        // Release hides the business-version row and development shows it; the listener below
        // repeats this so the row follows the switch.
        if (isRelease) {
            binding.layoutBusinessVersion.setVisibility(View.GONE);
        } else {
            binding.layoutBusinessVersion.setVisibility(View.VISIBLE);
        }
        binding.tvWakeupMan.setText(isRelease ? "探索版" : "开发版");
        binding.swDevOrRelease.setChecked(isRelease);
        // Checked means release, so resetHost gets the new mode before the label and row
        // visibility are changed.
        binding.swDevOrRelease.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CommonConfig.resetHost(isChecked, SettingActivity.this);
                if (isChecked) {
                    binding.tvWakeupMan.setText("探索版");
                    binding.layoutBusinessVersion.setVisibility(View.GONE);
                } else {
                    binding.tvWakeupMan.setText("开发版");
                    binding.layoutBusinessVersion.setVisibility(View.VISIBLE);
                }
            }
        });

        // 跳转系统无障碍页面
        AccessibilityManager accessibilityManager = (AccessibilityManager) getSystemService(ACCESSIBILITY_SERVICE);
        // isEnabled reports whether accessibility is on at all, not whether a particular service
        // is enabled.
        binding.swAccessibilitySetting.setChecked(accessibilityManager.isEnabled());
        // Settings open only while accessibility is off; toggling while it is on does nothing, and
        // the switch state is never saved.
        binding.swAccessibilitySetting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 判断无障碍服务是否开启
                if (!accessibilityManager.isEnabled()) {
                    // An application context is passed, which is why openService adds
                    // FLAG_ACTIVITY_NEW_TASK to its intent.
                    openService(getApplicationContext());
                }
            }
        });

        // 应用信息
        binding.rlAboat.setOnClickListener(v -> startActivity(new Intent(SettingActivity.this,
                AboutActivity.class)));

        // 下拉
        String[] mItems = getResources().getStringArray(R.array.text_business);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                mItems);
        binding.spinBusinessVersion.setAdapter(adapter);
        // Defaults to index 0, the first text_business entry; the cast expects an Integer, which
        // is what onItemSelected saves under the same key.
        int position = (int) SharedPreferencesUtils.getInstance(this).getData("key.setting_activity.spinner.select.position", 0);
        // Selection is set before the listener is attached; a later selection callback writes the
        // same index again.
        binding.spinBusinessVersion.setSelection(position);
        binding.spinBusinessVersion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection overwrites the single stored index, so only the latest choice
                // survives.
                SharedPreferencesUtils.getInstance(getActivity()).saveData("key.setting_activity.spinner.select.position", position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * 权限申请
     */
    final void checkPermissions() {
        // All three permissions are requested together; granted is true only when every one of
        // them is granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // 开启悬浮键
                        startFloatingButtonService();

                        // The same two attributes go to HiAnalytics and Umeng as a map and to AGC
                        // as a Bundle; the Umeng event id depends on CommonConfig.IS_RELEASE.
                        LinkedHashMap<String, String> map = new LinkedHashMap<>();
                        map.put("Click_Type", "wakeUp_open");
                        map.put("app_version", AppUtil.getVersion(SettingActivity.this, "name"));
                        HiAnalyticsUtil.reportEvent("6004", map);
                        MobclickAgent.onEvent(SettingActivity.this, CommonConfig.IS_RELEASE ? "6104" : "6004", map);

                        Bundle bundle = new Bundle();
                        bundle.putString("Click_Type", "wakeUp_open");
                        bundle.putString("app_version", AppUtil.getVersion(SettingActivity.this, "name"));
                        AgcConnectUtil.reportEvent("AGC_2001", bundle);

                        // 保存状态
                        CommonConfig.setWakeUp(true);
                    } else {
                        // The user is guided to grant storage and microphone access; toSetting
                        // calls checkPermissions again, so a later grant reruns this whole flow.
                        LauchSysAppUtil.getInstance().guideGettingPermmition(SettingActivity.this,
                                "存储、麦克风", new LauchSysAppUtil.PermissionSetting() {
                            @Override
                            public void toSetting() {
                                checkPermissions();
                            }
                        });
                        // Clearing state and then calling setChecked(false) fires the switch
                        // listener's off branch, which hides the window and saves false once more.
                        FloatingWindowUtil.setFloatingShowState(false);
                        CommonConfig.setWakeUp(false);
                        binding.switchWakeup.setChecked(false);
                    }
                });

    }

    /**
     * The toast shows only if startActivity succeeds; any exception is printed and the screen
     * stays as it is.
     */
    private void openService(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            Toast.makeText(context, "找到小宝语音发消息，然后开启服务即可", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Below M no runtime overlay grant exists, so the state is set to true directly. On M and
     * above without the grant, the state is set to false and this package's overlay settings open
     * with request code 0.
     */
    public void startFloatingButtonService() {
        // 检测当前Android系统版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Toast.makeText(this, "当前无权限，请授权", Toast.LENGTH_SHORT).show();
                FloatingWindowUtil.setFloatingShowState(false);
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 0);
            } else {
                FloatingWindowUtil.setFloatingShowState(true);
            }
        } else {
            FloatingWindowUtil.setFloatingShowState(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 0 matches the overlay request; resultCode is not read, and the permission is
        // checked again with canDrawOverlays.
        if (requestCode == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "授权成功", Toast.LENGTH_SHORT).show();
                    FloatingWindowUtil.setFloatingShowState(true);
                }
            } else {
                FloatingWindowUtil.setFloatingShowState(true);
            }
        }
    }
}
