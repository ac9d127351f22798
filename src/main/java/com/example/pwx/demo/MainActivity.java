/*
 * Runs the main chat screen, where the user either holds a button to speak or types into a text
 * field. Each utterance goes through addSelfSayItem into the conversation list and on to
 * MainPresenterImpl, whose answers come back through the MainContract.View callbacks to be listed
 * and read aloud by TtsUtil. onCreate builds the views, loads the cached conversation and, after
 * 200 ms, asks for permissions; only once they are granted does initData wire the
 * speech-recognition and TTS listeners and report stored usage counts. Three panels (guide,
 * examples, conversation) share one area, and each show method makes exactly one of them visible.
 * The fields isShowSpeechBtn, helpCheck, contactName and mdDisposable carry UI state between the
 * listeners.
 */
package com.example.pwx.demo;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.SDKInitializer;
import com.common.lib.base.BaseApplication;
import com.example.pwx.demo.activity.BaseSpeechActivity;
import com.example.pwx.demo.adapter.ExampleAdapter;
import com.example.pwx.demo.adapter.GuideDialogAdapter;
import com.example.pwx.demo.adapter.InterlocutionContentAdapter;
import com.example.pwx.demo.bean.BaseResponse;
import com.example.pwx.demo.databinding.ActivityMainBinding;
import com.example.pwx.demo.global.Contant;
import com.example.pwx.demo.network.ConversationAddItemUtil;
import com.example.pwx.demo.network.contract.MainContract;
import com.example.pwx.demo.network.presenter.MainPresenterImpl;
import com.example.pwx.demo.network.retrofit.CommonConfig;
import com.example.pwx.demo.tts.TtsUtil;
import com.example.pwx.demo.utl.AgcConnectUtil;
import com.example.pwx.demo.utl.AppUtil;
import com.example.pwx.demo.utl.CheckUpdateVersionUtil;
import com.example.pwx.demo.utl.CommonUtil;
import com.example.pwx.demo.utl.HiAnalyticsUtil;
import com.example.pwx.demo.utl.LauchSysAppUtil;
import com.example.pwx.demo.utl.LogUtil;
import com.example.pwx.demo.utl.PhoneContactsUtil;
import com.example.pwx.demo.utl.SharedPreferencesUtil;
import com.example.pwx.demo.utl.ViewUtil;
import com.example.pwx.demo.widget.PressEventButton;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Describe: 主界面
 */
public class MainActivity extends BaseSpeechActivity<MainPresenterImpl> implements MainContract.View {
    /**
     * Recording dialog: shown on a long press, fed volume levels by the recognizer and countdown
     * text by countDownTime, and dismissed on release or when the countdown ends.
     */
    AudioProgressDialog audioProgressDialog;
    ActivityMainBinding binding;
    List<String> exmplesdecs;
    ExampleAdapter exampleAdapter;
    /**
     * Subscription of the 60-second recording countdown; it is disposed before a new countdown
     * starts, on button release and in onDestroy.
     */
    Disposable mdDisposable;
    /**
     * Set in initData and used in onKeyDown to compute stay_time. It therefore stays 0 until the
     * permissions requested in initPermission have been granted.
     */
    private long startTime;
    private InterlocutionContentAdapter interlocutionContentAdapter;
    private GuideDialogAdapter guideAdapter;
    /**
     * True while the help button shows its pressed icon and the example panel was opened from it;
     * it is changed only through helpHasChoose.
     */
    private boolean helpCheck = false;
    /**
     * Adds text delivered by the "action.speech.conversation.add.item" broadcast as a type-2 item,
     * scrolls to it and records it through ConversationAddItemUtil. It is registered in onCreate
     * and unregistered in onDestroy.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (intent.getAction().equals("action.speech.conversation.add.item")) {
                    String content = intent.getStringExtra("key.speech.conversation.add.item");
                    // Empty or missing extras are ignored, so no blank bubbles are added.
                    if (!TextUtils.isEmpty(content)) {
                        BaseResponse baseResponse = new BaseResponse();
                        baseResponse.setContent(content);
                        baseResponse.setType(2);
                        interlocutionContentAdapter.addItem(baseResponse);
                        binding.viewContent.recyclerConversation.scrollToPosition(interlocutionContentAdapter.getItemCount() - 1);
                        ConversationAddItemUtil.addAnswerItem(baseResponse);
                    }
                }
            }
        }
    };
    /**
     * Name of the contact shown in the first example. It is loaded from preferences in initView,
     * replaced by showSampleView, and passed to ExampleActivity for position 0.
     */
    String contactName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化地图sdk
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_main);
        //全面屏
        fullScreen(this, getResources().getColor(R.color.main_line_border_light_gray));
        // binding is assigned here and every later view access goes through it, so all code after
        // this line relies on this call having run first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        IntentFilter addItemFilter = new IntentFilter();
        addItemFilter.addAction("action.speech.conversation.add.item");
        // The receiver is registered before the conversation adapter exists (initView runs below),
        // so it relies on no broadcast being delivered before onCreate returns.
        registerReceiver(broadcastReceiver, addItemFilter);
        //检查动态权限
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initPermission();
            }
        }, 200);
        // initView must run before loadCacheData, because getCacheList uses
        // interlocutionContentAdapter, which initView creates.
        initView();
        mPresenter.loadCacheData();
        CheckUpdateVersionUtil.getInstance(this).registerReceiver();
    }


    /**
     * True while the hold-to-speak button is shown and false while the text field is shown;
     * voiceOrKeyboard and the adapter's editInput callback switch it.
     */
    private boolean isShowSpeechBtn = true;

    /**
     * Shared entry point for spoken, typed and guide-tapped text: it switches to the conversation
     * panel, adds the user's bubble, records it and sends the query. type must be non-null
     * whenever bot_key is empty, because equals is called on it.
     */
    private void addSelfSayItem(String content, String bot_key, String type) {
        showConversationView();
        BaseResponse baseResponse = new BaseResponse();
        baseResponse.setContent(content);
        // Type 3 is chosen only when bot_key is empty and type is exactly "crrectRecog"; in that
        // case type is cleared to "" before querying. For example ("hi", "", "") gives type 1 and
        // sends type "", and ("hi", "", "crrectRecog") gives type 3 and also sends "".
        if (!TextUtils.isEmpty(bot_key) || !type.equals("crrectRecog")) {
            baseResponse.setType(1);
        } else {
            baseResponse.setType(3);
            type = "";
        }
        interlocutionContentAdapter.addItem(baseResponse);
        binding.viewContent.recyclerConversation.scrollToPosition(interlocutionContentAdapter.getItemCount() - 1);
        ConversationAddItemUtil.addAnswerItem(baseResponse);
        mPresenter.query(content, CommonUtil.getIMEI(), bot_key, type);
    }


    private void initData() {
        try {
            // Recognizer callbacks: volume drives the dialog meter, and a non-empty final result
            // is handled the same way as typed input.
            IntelligentSpeechManager.getInstance().setOnSpeechRecognizerResultListener(
                    new SpeechRecognizerResultListener() {
                        @Override
                        public void volumeValue(int volume) {
                            //仅作demo展示之用，具体逻辑可根据业务需求设计
                            audioProgressDialog.updateVoiceLevel(volume - 50);
                        }

                        @Override
                        public void onAsrFinalResult(String result, String bot_key, String type) {
                            if (!TextUtils.isEmpty(result)) {
                                addSelfSayItem(result, bot_key, type);
                            }
                        }
                    });

            // Once TTS is ready, the presenter produces the greeting, which comes back in
            // showGreetings. runOnUiThread keeps that view work on the main thread whatever thread
            // reports success.
            TtsUtil.getInstance().setOnSyntherizerInitListener(new TtsUtil.SyntherizerInitOnListener() {
                @Override
                public void syntherizerInitSuccess() {
                    LogUtil.e("TAG", "sssss");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.showGreetings();
                        }
                    });
                }

                @Override
                public void syntherizerInitFailure() {
                    LogUtil.i("aaaaa", "syntherizerInitFailure");
                }
            });

            //初始化华为分析器
            HiAnalyticsUtil.initBuryingPoint(this);
            //初始化agc
            AgcConnectUtil.initAgcConnect(this);
            //检查APP版本
            CheckUpdateVersionUtil.getInstance(this).getServerAPPVerisonInfor();
            startTime = System.currentTimeMillis();
            // Turn counters are read with a default of 0. They are reported once and then removed,
            // so each launch reports only the turns counted since the last report.
            int turnTotal_Speech = (int) SharedPreferencesUtil.getInstance().getSharedPreference("turn_speech", 0);
            int turnTotal_Input = (int) SharedPreferencesUtil.getInstance().getSharedPreference("turn_input", 0);

            // Nothing is sent when both counts are 0. With speech 3 and input 2, the event carries
            // turn_count "3", turn_total_count "5" and turnInput_count "2".
            if (turnTotal_Speech + turnTotal_Input != 0) {
                LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
                hashMap.put("turn_count", turnTotal_Speech + "");
                hashMap.put("turn_total_count", (turnTotal_Speech+turnTotal_Input) + "");
                hashMap.put("turnInput_count", turnTotal_Input + "");
                hashMap.put("app_version", AppUtil.getVersion(MainActivity.this, "name"));
                HiAnalyticsUtil.reportEvent("1001", hashMap);
                // The event id depends on CommonConfig.IS_RELEASE: "1101" when true, "1001"
                // otherwise.
                MobclickAgent.onEvent(this, CommonConfig.IS_RELEASE ? "1101" : "1001", hashMap);
                Bundle bundle = new Bundle();
                bundle.putString("turn_count", turnTotal_Speech + "");
                bundle.putString("turn_total_count", (turnTotal_Speech+turnTotal_Input) + "");
                bundle.putString("turnInput_count", turnTotal_Input + "");
                bundle.putString("app_version", AppUtil.getVersion(MainActivity.this, "name"));
                AgcConnectUtil.reportEvent("AGC_1001", bundle);
                SharedPreferencesUtil.getInstance().remove("turn_speech");
                SharedPreferencesUtil.getInstance().remove("turn_input");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Wires every view: the guide and example lists, the conversation list with its scroll and
     * resize handling, the recording button, the help toggle, the text input, and the
     * speech/keyboard switch.
     */
    private void initView() {
        TextView mTextView = findViewById(R.id.tips);
        mTextView.setText("我是智能助手小宝,你可以对我说:");
        guideAdapter = new GuideDialogAdapter(listener);
        binding.viewContent.recyclerGuide.setLayoutManager(new LinearLayoutManager(MainActivity.this));
        binding.viewContent.recyclerGuide.setAdapter(guideAdapter);
        mPresenter.setGuideData(MainActivity.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        binding.viewContent.recycleExample.setLayoutManager(linearLayoutManager);
        // Arrays.asList gives a fixed-size list, so entries can be replaced with set (as for the
        // contact example) but not added or removed.
        exmplesdecs = Arrays.asList(getResources().getStringArray(R.array.main_discription));
        exampleAdapter = new ExampleAdapter(this);
        exampleAdapter.setItemListener(new ExampleAdapter.ItemListener() {
            @Override
            public void setOnItemClick(View v, int position) {
                Intent intent = new Intent(MainActivity.this, ExampleActivity.class);
                intent.putExtra("example", position);
                // Only the first example gets the stored contact name, and only when one exists.
                if (position == 0) {
                    if (!TextUtils.isEmpty(contactName)) {
                        intent.putExtra("name", contactName);
                    }
                }
                startActivity(intent);
            }
        });
        binding.viewContent.recycleExample.setAdapter(exampleAdapter);
        contactName = (String) SharedPreferencesUtil.getInstance().getSharedPreference("contact.demo.name", "");
        // Reuses the contact picked in an earlier session so the first example shows that name
        // straight away.
        if (!TextUtils.isEmpty(contactName)){
            exmplesdecs.set(0,"打电话给"+contactName);
        }
        exampleAdapter.refreshData(exmplesdecs);
        LinearLayoutManager linearLayout = new LinearLayoutManager(MainActivity.this);
        binding.viewContent.recyclerConversation.setLayoutManager(linearLayout);
        // editInput is the adapter's request to put text into the input field. It first switches
        // to keyboard mode, stopping TTS, if the speech button is showing, then fills the field
        // and places the cursor at the end.
        interlocutionContentAdapter = new InterlocutionContentAdapter(MainActivity.this,
                new InterlocutionContentAdapter.Update() {
                    @Override
                    public void editInput(String info) {
                        if (isShowSpeechBtn) {
                            binding.include.voiceOrKeyboard.setBackground(getDrawable(R.mipmap.icon_speak));
                            binding.include.etInput.setVisibility(View.VISIBLE);
                            binding.include.etInput.requestFocus();
                            binding.include.btnSpeech.setVisibility(View.GONE);

                            binding.include.speechRightHelp.setVisibility(View.GONE);
                            ViewUtil.showKeyBoard(binding.include.etInput);
                            TtsUtil.getInstance().stop();
                            isShowSpeechBtn = false;
                        }
                        binding.include.etInput.setText(info);
                        binding.include.etInput.setSelection(info.length());
                    }
                });
        binding.viewContent.recyclerConversation.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //滚动状态改变时调用
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Starting to drag the conversation hides the soft keyboard.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    ViewUtil.hideKeyBoard(binding.include.etInput);
                }
            }

            //当recycleView滑动时候回调
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        binding.viewContent.recyclerConversation.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // oldBottom > bottom means the list got shorter, for example when the keyboard
                // opens. The scroll to the last item is posted so it runs after the relayout and
                // the newest message stays visible. The -1 check skips layouts with no earlier
                // bounds.
                if (oldBottom != -1 && (oldBottom > bottom)) {
                    binding.viewContent.recyclerConversation.requestLayout();
                    binding.viewContent.recyclerConversation.post(new Runnable() {
                        @Override
                        public void run() {
                            binding.viewContent.recyclerConversation.scrollToPosition(interlocutionContentAdapter.getItemCount() - 1);
                        }
                    });
                }
            }
        });
        binding.viewContent.recyclerConversation.setAdapter(interlocutionContentAdapter);
        audioProgressDialog = new AudioProgressDialog(MainActivity.this);

        //语音聊天
        binding.include.btnSpeech.setEventViewListener(new PressEventButton.EventViewListener() {
            @Override
            public void onClick(View v) {
            }

            @Override
            public void onLongPress() {
                RxPermissions rxPermissions = new RxPermissions(MainActivity.this);
                // The microphone permission is requested on every long press. The granted path
                // shows the dialog, stops any speech output, starts recognition and starts the
                // countdown; the denied path only shows the guide, whose empty callback does not
                // retry.
                rxPermissions.request(Manifest.permission.RECORD_AUDIO)
                        .subscribe(granted -> {
                            if (granted) {
                                audioProgressDialog.showRecordingDialog();
                                TtsUtil.getInstance().stop();
                                LogUtil.d("TAGG", "btnSpeech：" + System.currentTimeMillis());
                                IntelligentSpeechManager.getInstance().startASR();
                                countDownTime();
                                binding.include.btnSpeech.setText("松开 结束");
                                LogUtil.i("TAGG", "btnSpeech：" + System.currentTimeMillis());
                            } else {
                                LauchSysAppUtil.getInstance().guideGettingPermmition(MainActivity.this,
                                        "麦克风",
                                        new LauchSysAppUtil.PermissionSetting() {
                                            @Override
                                            public void toSetting() {
                                            }
                                        });
                            }
                        });
            }

            @Override
            public void onLongPressUp() {
                // Release undoes the press: it closes the dialog, cancels the countdown, restores
                // the label, and calls stopASR 50 ms later through a Handler on the main thread.
                audioProgressDialog.dismissDialog();
                binding.include.btnSpeech.setEnabled(true);
                if (mdDisposable != null) {
                    mdDisposable.dispose();
                }
                LogUtil.i("TAGG", "btnSpeech：" + System.currentTimeMillis());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        IntelligentSpeechManager.getInstance().stopASR();
                    }
                }, 50);
                binding.include.btnSpeech.setText("按住 说话");
            }
        });
        binding.include.speechRightHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts as a toggle. When already pressed it resets the icon and returns to the
                // guide if the conversation is empty, or to the conversation otherwise. When not
                // pressed it opens the examples, sets the pressed icon and reports the help click
                // to all three analytics sinks.
                if (helpCheck) {
                    helpHasChoose(MainActivity.this, R.drawable.icon_illustrate, false);
                    if (interlocutionContentAdapter.getItemCount() == 0) {
                        showGuideView();
                    } else {
                        showConversationView();
                    }
                } else {
                    showSampleView();
                    helpHasChoose(MainActivity.this, R.drawable.icon_help_press, true);
                    LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
                    hashMap.put("Record_type", "Click_Help");
                    hashMap.put("app_version", AppUtil.getVersion(MainActivity.this, "name"));
                    HiAnalyticsUtil.reportEvent("6001", hashMap);
                    MobclickAgent.onEvent(MainActivity.this, CommonConfig.IS_RELEASE ? "6101" : "6001", hashMap);
                    Bundle bundle = new Bundle();
                    bundle.putString("Record_type", "Click_Help");
                    bundle.putString("app_version", AppUtil.getVersion(MainActivity.this, "name"));
                    AgcConnectUtil.reportEvent("AGC_6001", bundle);
                }

            }
        });
        binding.include.etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Send, Done, or a hardware Enter key-down all submit. The event is consumed
                // (true) even when the text is blank, so blank input is dropped without sending
                // anything.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                    if (!TextUtils.isEmpty(v.getText().toString().trim())) {
                        LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
                        // The map for MobclickAgent leaves out input_content, while the
                        // HiAnalyticsUtil map and the AgcConnectUtil bundle include the typed
                        // text.
                        LinkedHashMap<String, String> mapUmengEvent = new LinkedHashMap<>();
                        hashMap.put("input_type", "manual_input");
                        hashMap.put("input_content", v.getText().toString());
                        hashMap.put("app_version", AppUtil.getVersion(MainActivity.this, "name"));
                        HiAnalyticsUtil.reportEvent("3001", hashMap);
                        mapUmengEvent.put("input_type", "manual_input");
                        mapUmengEvent.put("app_version", AppUtil.getVersion(MainActivity.this, "name"));
                        MobclickAgent.onEvent(MainActivity.this, CommonConfig.IS_RELEASE ? "3101" : "3001", mapUmengEvent);
                        Bundle bundle = new Bundle();
                        bundle.putString("input_type", "manual_input");
                        bundle.putString("input_content", v.getText().toString());
                        bundle.putString("app_version", AppUtil.getVersion(MainActivity.this, "name"));
                        AgcConnectUtil.reportEvent("AGC_3001", bundle);
                        // Typed text is sent trimmed with empty bot_key and type, so
                        // addSelfSayItem marks it type 1.
                        addSelfSayItem(v.getText().toString().trim(), "", "");
                        v.setText("");
                    }
                    return true;
                }
                return false;
            }
        });
        binding.titleLayout.titleRightImg.setBackground(getResources().getDrawable(R.drawable.setting_selector));
        binding.titleLayout.titleRightImg.setOnClickListener((v) -> startActivity(new Intent(MainActivity.this, SettingActivity.class)));

        // Every switch first clears the help state, then flips between keyboard mode (text field
        // and keyboard shown; speech and help buttons hidden) and speech mode (the reverse).
        binding.include.voiceOrKeyboard.setOnClickListener(v -> {
            helpHasChoose(MainActivity.this, R.drawable.icon_illustrate, false);
            if (isShowSpeechBtn) {
                isShowSpeechBtn = false;
                binding.include.voiceOrKeyboard.setBackground(getDrawable(R.mipmap.icon_speak));
                binding.include.speechRightHelp.setVisibility(View.GONE);
                binding.include.btnSpeech.setVisibility(View.GONE);

                binding.include.etInput.setVisibility(View.VISIBLE);
                ViewUtil.showKeyBoard(binding.include.etInput);
            } else {
                isShowSpeechBtn = true;
                binding.include.voiceOrKeyboard.setBackground(getDrawable(R.mipmap.icon_keyboard_change));
                binding.include.etInput.setVisibility(View.GONE);

                binding.include.speechRightHelp.setVisibility(View.VISIBLE);
                binding.include.btnSpeech.setVisibility(View.VISIBLE);

                ViewUtil.hideKeyBoard(binding.include.etInput);
            }
        });
    }

    /**
     * Sets the help icon and helpCheck together so that the icon and the toggle state match.
     */
    public void helpHasChoose(Context context, int icon, boolean isCheck) {
        binding.include.speechRightHelp.setBackground(context.getDrawable(icon));
        helpCheck = isCheck;
    }

    /**
     * 倒计时器
     */
    final void countDownTime() {
        if (mdDisposable != null) mdDisposable.dispose();
        // Emits 0 to 59 once per second starting at once, so the dialog shows 59 down to 0.
        // Completion comes about 59 seconds in, closing the dialog and stopping recognition even
        // if the button is still held.
        mdDisposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        long count = 59 - aLong;
                        if (audioProgressDialog != null && audioProgressDialog.getCountDownShow() != null) {
                            audioProgressDialog.getCountDownShow().setText(count + "`");
                        }
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (audioProgressDialog != null) {
                            audioProgressDialog.dismissDialog();
                        }
                        IntelligentSpeechManager.getInstance().stopASR();
                    }
                }).subscribe();
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The guide adapter must tag each clicked view with its Integer position; that
            // position selects the guide text, which is sent like typed input.
            int position = (int) v.getTag();
            String describe = guideAdapter.getDatas().get(position);
            addSelfSayItem(describe, "", "");
        }
    };

    @Override
    public void getGuideData(List<String> data) {
        guideAdapter.refreshData(data);
    }

    @Override
    public void getCacheList(List<BaseResponse> cacheList) {
        // Null or empty cache shows the guide, otherwise the conversation. The scroll below is
        // skipped for an empty list so scrollToPosition never receives -1.
        if (cacheList == null || cacheList.size() == 0) {
            showGuideView();
        } else {
            showConversationView();
        }
        interlocutionContentAdapter.refreshData(cacheList);
        if (interlocutionContentAdapter.getItemCount() > 0) {
            binding.viewContent.recyclerConversation.scrollToPosition(interlocutionContentAdapter.getItemCount() - 1);
        }
    }

    private void showConversationView() {
        binding.viewContent.guideLayout.setVisibility(View.GONE);
        binding.viewContent.exampleLayout.setVisibility(View.GONE);
        binding.viewContent.recyclerConversation.setVisibility(View.VISIBLE);
        binding.include.speechRightHelp.setBackground(getResources().getDrawable(R.drawable.icon_illustrate));
    }

    /**
     * Used when there is no conversation yet. Unlike showConversationView, it leaves the help icon
     * as it is.
     */
    private void showGuideView() {
        binding.viewContent.guideLayout.setVisibility(View.VISIBLE);
        binding.viewContent.exampleLayout.setVisibility(View.GONE);
        binding.viewContent.recyclerConversation.setVisibility(View.GONE);
    }

    /**
     * Switches to the example panel whatever the permission result. When contacts can be read, one
     * random contact replaces the first example and is stored for later launches; when denied, the
     * guide's callback calls this method again.
     */
    final void showSampleView() {
        String[] need = {
                Manifest.permission.READ_CONTACTS
        };
        final MainActivity activity = MainActivity.this;
        RxPermissions rxPermissions = new RxPermissions(MainActivity.this);
        rxPermissions.request(need).subscribe(granted -> {
            if (granted) {
                PhoneContactsUtil.getInstance().getOneRandomContactObservable(activity).subscribe(new Consumer<HashMap<String, String>>() {
                    @Override
                    public void accept(HashMap<String, String> stringStringHashMap) throws Exception {
                        // An empty map means no contact was returned, and the current examples are
                        // kept.
                        if (!stringStringHashMap.isEmpty()) {
                            contactName = stringStringHashMap.get("name");
                            SharedPreferencesUtil.getInstance().put("contact.demo.name",contactName);
                            exmplesdecs.set(0,"打电话给"+contactName);
                            exampleAdapter.refreshData(exmplesdecs);
                        }
                    }
                });
            } else {
                LauchSysAppUtil.getInstance().guideGettingPermmition(activity,
                        "通讯录",
                        new LauchSysAppUtil.PermissionSetting() {
                            @Override
                            public void toSetting() {
                                showSampleView();
                            }
                        });
            }
        });
        binding.viewContent.guideLayout.setVisibility(View.GONE);
        binding.viewContent.exampleLayout.setVisibility(View.VISIBLE);
        binding.viewContent.recyclerConversation.setVisibility(View.GONE);
    }

    @Override
    protected MainPresenterImpl initPresenter() {
        return new MainPresenterImpl();
    }

    @Override
    public void getQueryResult(BaseResponse baseResponse) {
        interlocutionContentAdapter.addItem(baseResponse);
        binding.viewContent.recyclerConversation.scrollToPosition(interlocutionContentAdapter.getItemCount() - 1);
        TtsUtil.getInstance().resume();
		TtsUtil.getInstance().speak(baseResponse.getContent().replace("<br>", "\n").trim());
    }

    @Override
    public void showGreetings(String greetings) {
        binding.titleLayout.titleLeftTxt.setText(greetings);
        TtsUtil.getInstance().resume();
        TtsUtil.getInstance().speak(greetings);
    }

    @Override
    protected void onResume() {
        // Download progress of an update check is resumed here and paused in onPause, matching the
        // activity's visible lifetime.
        super.onResume();
        CheckUpdateVersionUtil.getInstance(this).onDownLoadResume();
    }

    @Override
    public void onDestroy() {
        // Releases TTS, both receivers and any running countdown. The broadcast receiver
        // registered in onCreate must be unregistered exactly once, here.
        super.onDestroy();
        TtsUtil.getInstance().onDestroy();
        unregisterReceiver(broadcastReceiver);
        CheckUpdateVersionUtil.getInstance(this).unRegisterReceiver();
        if (mdDisposable != null) mdDisposable.dispose();
    }

    @Override
    protected void onPause() {
        super.onPause();
        CheckUpdateVersionUtil.getInstance(this).onDownLoadPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Speech output stops whenever the screen is no longer visible.
        if (TtsUtil.getInstance() != null) {
            TtsUtil.getInstance().stop();
        }
    }

    /**
     * 申请所需的全部权限
     */
    final void initPermission() {
        // RxPermissions emits a single true only when every permission in this list is granted.
        // Only then are location lookup, the location flag and initData run.
        String[] need = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        final MainActivity activity = MainActivity.this;
        RxPermissions rxPermissions = new RxPermissions(MainActivity.this);
        rxPermissions.request(need).subscribe(granted -> {
            if (granted) {
                new AppUtil(activity).getBestLocation(null);
                Contant.isApplyLocationPermission = true;
                initData();
            } else {
                // When any permission is denied, the flag is cleared and the settings guide is
                // shown; its callback starts the whole request again.
                LauchSysAppUtil.getInstance().guideGettingPermmition(activity,
                        "存储、设备信息、位置信息",
                        new LauchSysAppUtil.PermissionSetting() {
                            @Override
                            public void toSetting() {
                                initPermission();
                            }
                        });
                Contant.isApplyLocationPermission=false;
            }
        });
    }

    /**
     * 监听点击返回键的操作 --2s
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A second back press within 2000 ms of the prompt exits. Presses at t and t+1500 ms
            // report stay_time and exit; presses at t and t+2500 ms just show the prompt again and
            // reset the timer.
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
                // stay_time is the milliseconds since initData set startTime.
                hashMap.put("stay_time", "" + (System.currentTimeMillis() - startTime));
                hashMap.put("app_version", AppUtil.getVersion(MainActivity.this, "name"));
                HiAnalyticsUtil.reportEvent("1001", hashMap);
                Bundle bundle = new Bundle();
                bundle.putString("stay_time", "" + (System.currentTimeMillis() - startTime));
                bundle.putString("app_version", AppUtil.getVersion(MainActivity.this, "name"));
                AgcConnectUtil.reportEvent("AGC_1001", bundle);
                BaseApplication.getInstance().exit();
            }
            return false;
        }
        return false;
    }
}
