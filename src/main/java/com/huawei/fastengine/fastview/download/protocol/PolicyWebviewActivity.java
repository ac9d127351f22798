/*
 * Shows either the user agreement or the privacy policy in a WebView, chosen by the intent action,
 * and falls back to an error layout with a retry button when the network is down, loading fails or
 * loading takes too long. onCreate sets the title, wires the views, then checks the network:
 * offline shows the error layout, online builds a URL with country and language query parameters
 * and loads it. WebView callbacks, a Timer thread and the retry click all post to one Handler.
 * That Handler switches between the page and the error layout on the activity's thread. Links
 * tapped inside the page never open in the WebView; they go to mail, dialer or browser apps.
 */
package com.huawei.fastengine.fastview.download.protocol;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.common.lib.utils.ServerAddress;
import com.huawei.fastengine.R;
import com.huawei.fastengine.fastview.download.protocol.agreement.FetchAgreementHelper;
import com.huawei.fastengine.fastview.download.utils.SettingUtil;
import com.huawei.fastengine.fastview.download.utils.log.FastViewLogUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 更新协议Activity
 */
public class PolicyWebviewActivity extends Activity implements View.OnClickListener {
    /**
     * 用户协议Action
     */
    public static final String ACTION_USER_AGREEMENT = "action_fastapp_useragreement";

    /**
     * 隐私协议Action
     */
    public static final String ACTION_PRIVACY_POLICY = "action_fast_private_policy";

    /**
     * 错误提示布局距屏幕顶部的高度比例
     */
    public static final float NOCOMMENT_POSITION_30 = 0.3f;

    private static final String CALLTO = "callto";

    /**
     * Message codes for LocalHandler; each case in handlerMesg is picked by one of these what
     * values.
     */
    private static final int REFRESH_RETRY_VIEW = 1002;

    private static final int REFRESH_VIEW_NET_OK = 1003;

    private static final int HANDLER_EVENT_FETCH_POLICY_SUCCESS = 1005;

    private static final int REFRESH_WEBVIEW = 1001;

    private static final String MAILTO = "mailto";

    private static final String DIAL_HEAD = "tel:";

    private static final int REFRESH_VIEW_OVERTIME = 1004;

    /**
     * Milliseconds before a main page that is still loading is treated as failed.
     */
    private static final long TIME_OUT = 10000;

    private LinearLayout mNetUnavailableRele = null;

    private TextView mErrTip = null;

    private ImageButton mNetRefreshButton = null;

    private String mUrl;

    /**
     * False until the first loadUrl; after that, loadUriByWebView reloads instead of loading mUrl
     * again.
     */
    private boolean isLoadUrl = false;

    private Timer mTimer;

    private ProgressBar mProgressBar = null;

    private WebView mWebview;

    private String mAction;

    /**
     * Set by onReceivedError for a main-frame failure and read and cleared in onPageFinished, so
     * the error layout survives the finish callback.
     */
    private boolean mIsLoadError = false;

    private static final String ZH_CN = "zh";

    private final LocalHandler handler = new LocalHandler(this);

    /**
     * Static and holding only a weak reference, so delayed or timer-posted messages do not keep a
     * finished activity alive; once the activity is collected, messages are logged and dropped.
     */
    private static class LocalHandler extends Handler {
        private final WeakReference<PolicyWebviewActivity> mWeakActivity;

        public LocalHandler(PolicyWebviewActivity activity) {
            mWeakActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PolicyWebviewActivity activity = mWeakActivity.get();
            if (activity == null) {
                FastViewLogUtils.e("activity is null");
                return;
            }
            activity.handlerMesg(msg);
        }
    }

    WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true in every branch means the WebView itself never navigates; each link
            // is either handed to another app or ignored.
            if (url == null) {
                return true;
            }
            // 为 mailto 开头的跳转到邮件客户端
            if (url.startsWith(MAILTO)) {
                sendEmail(url);
                return true;
            }
            // 为 callto 开头的跳转到拨号
            if (url.startsWith(CALLTO)) {
                if (!TextUtils.isEmpty(url)) {
                    // Example: "callto:12345" splits into {"callto", "12345"} and dials
                    // "tel:12345"; only the text up to the next colon is kept, and a bare "callto"
                    // without a number falls through and does nothing.
                    String[] urls = url.split(":");
                    if (urls.length > 1) {
                        Uri uri = Uri.parse(DIAL_HEAD + urls[1]);
                        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            FastViewLogUtils.e("Policy Activity go to dial:");
                        }
                        return true;
                    }
                }
            } else {
                // 统一使用浏览器打开
                jumpToBrowser(url);
            }
            return true;
        }

        /**
         * 跳转浏览器打开网页
         *
         * @param url {@link String}
         */
        private void jumpToBrowser(String url) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                FastViewLogUtils.i("there is no Browser.");
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            FastViewLogUtils.i("webview onPageStarted");
            // Only the exact URL built in setPrivacyPolicyAndUserAgreement, query string included,
            // counts as the main page; other page starts get no timeout and do not call super.
            boolean isMainPage = false;
            if (url != null && url.equals(mUrl)) {
                isMainPage = true;
            }
            if (isMainPage) {
                // The task runs on the Timer's own thread, so it only posts a message, and the
                // handler does the view work.
                mTimer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        FastViewLogUtils.i("Timer Task run");
                        handler.sendEmptyMessage(REFRESH_VIEW_OVERTIME);
                    }
                };
                // The task first fires after TIME_OUT (10000 ms, so 10 s) and then repeats every 1
                // ms until the timer is cancelled in onPageFinished, dealViewOvertime or onDestroy.
                mTimer.schedule(task, TIME_OUT, 1L);
                super.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            FastViewLogUtils.i("webview onPageFinished");
            // 恢复进度条进度为0
            mProgressBar.setProgress(0);
            // 结束定时器，关闭View超时功能
            if (mTimer != null) {
                mTimer.cancel();
                mTimer.purge();
            }
            if (mIsLoadError) {
                mIsLoadError = false;
                showErrorNet();
            } else {
                showWebView();
            }
            super.onPageFinished(view, url);
        }

        /**
         * 网页加载错误时，会调用
         *
         * @param view    {@link WebView}
         * @param request {@link WebResourceRequest}
         * @param error   {@link WebResourceError}
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only the page itself failing shows the error; a failed image or script does not.
            // Set before showing the error, so the following onPageFinished keeps the error view
            // instead of switching back to the page.
            if (request.isForMainFrame()) {
                mIsLoadError = true;
                showErrorNet();
            }
        }
    };

    /**
     * 处理msg
     *
     * @param msg 待处理消息
     */
    private void handlerMesg(Message msg) {
        // Runs on the handler's thread; every branch except REFRESH_WEBVIEW ends in a view change
        // or a log line.
        FastViewLogUtils.e("handlerMesg: " + msg.what);
        switch (msg.what) {
            case REFRESH_WEBVIEW:
                if (msg.obj instanceof String) {
                    // The string is treated as a local file path and turned into a file URI before
                    // loading.
                    setWebViewUri((String) msg.obj);
                    loadUriByWebView();
                } else {
                    FastViewLogUtils.e("PolicyWebview get err msg!");
                }
                break;
            case REFRESH_RETRY_VIEW:
                // 断网展示时
                showErrorNet();
                break;
            case REFRESH_VIEW_NET_OK:
                // 断网时，点击刷新按钮
                judgeShowNetErrorOrUrlContent();
                break;
            case REFRESH_VIEW_OVERTIME:
                // 网页加载超过10s时，展示断网页面
                dealViewOvertime();
                break;
            // This code has no handling of its own and is logged like an unknown message.
            case HANDLER_EVENT_FETCH_POLICY_SUCCESS:
            default:
                FastViewLogUtils.e("PolicyWebview get err msg!");
                break;
        }

    }

    /**
     * 获取协议超时处理
     */
    private void dealViewOvertime() {
        FastViewLogUtils.i("get policy overtime.");
        // Only a page still under 100% progress is replaced by the error layout; the timer is
        // cancelled here in that case, and otherwise stays running until onPageFinished or
        // onDestroy cancels it.
        if (null != mWebview && mWebview.getProgress() < 100) {
            handler.sendEmptyMessage(REFRESH_RETRY_VIEW);
            if (mTimer != null) {
                mTimer.cancel();
                mTimer.purge();
            }
        }
    }

    /**
     * 加载页面
     */
    private void loadUriByWebView() {
        if (isLoadUrl) {
            // Reload repeats whatever the WebView last loaded, so a new mUrl set after the first
            // load is not picked up here.
            mWebview.reload();
        } else {
            // An empty mUrl, for example when the action matched neither page, leaves isLoadUrl
            // false so a later call can still load.
            if (TextUtils.isEmpty(mUrl)) {
                FastViewLogUtils.i("loadUriByWebView: uri is null!");
                return;
            }
            mWebview.loadUrl(mUrl);
            isLoadUrl = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设备加密存储上下文中不展示页面
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // In the device-protected storage context the method returns before setContentView, so
            // the activity stays blank and no fields are initialized.
            if (isDeviceProtectedStorage()) {
                return;
            }
        }
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.fastapp_private_policy);
        Intent intent = getIntent();
        // initHead and the page choice both depend on the intent action, so the activity cannot
        // continue without an intent.
        if (null == intent) {
            finish();
            return;
        }
        mAction = intent.getAction();
        initHead();
        initView();
        judgeShowNetErrorOrUrlContent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending timeout so its thread does not post to the handler after the activity is
        // gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    private void setWebViewUri(String uri) {
        if (!TextUtils.isEmpty(uri)) {
            mUrl = Uri.fromFile(new File(uri)).toString();
        }
    }

    private void setViewMargin(View v, float percent, int visibleRectTop) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Worked example: a 2000 px screen height with percent 0.3 gives 600, and with a visible
        // top of 80 the top margin is 520; the int cast drops any fraction.
        int sHeight =  metrics.heightPixels;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        // Subtracting the root view's top offset, such as the action bar and status bar height,
        // places the view at the given share of the full screen height rather than of the content
        // area.
        params.topMargin = (int) (sHeight*percent - visibleRectTop);
        v.setLayoutParams(params);
    }

    /**
     * Called with the error layout as rootView and its inner layout as v; the margin needs both a
     * measured height and a positive on-screen top.
     */
    private void setViewMargin(final View rootView, final View v, final float percent) {
        if (rootView == null || v == null) {
            return;
        }
        final Rect r = new Rect();
        // If the view is already laid out, the margin is applied at once and no listener is added.
        if (rootView.getHeight() > 0) {
            rootView.getGlobalVisibleRect(r);
            if (r.top > 0) {
                setViewMargin(v, percent, r.top);
                return;
            }
        }
        // Otherwise the listener checks again on each global layout and removes itself only after
        // the margin has been set, so while r.top stays 0 it keeps running.
        final ViewTreeObserver vto = rootView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (rootView.getHeight() > 0) {
                    rootView.getGlobalVisibleRect(r);
                    if (r.top > 0) {
                        setViewMargin(v, percent, r.top);
                        // vto was the view's own observer, merged into the window's on attach.
                        if (rootView.getViewTreeObserver().isAlive()) {
                            rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    }
                }
            }
        });
    }

    /**
     * JavaScript is enabled later, only by loadPrivacyPage and loadAgrementPage, just before a
     * page is loaded.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        mNetUnavailableRele = (LinearLayout)this.findViewById(R.id.fastapp_net_unavailable_ui);
        mErrTip = (TextView)findViewById(R.id.fastapp_net_error_reason);
        mNetRefreshButton = (ImageButton)this.findViewById(R.id.fastapp_net_un);
        mNetRefreshButton.setOnClickListener(this);
        mProgressBar = (ProgressBar)findViewById(R.id.fastapp_webview_progressbar);
        // Visible from the start so the bar shows before the first progress callback.
        mProgressBar.setVisibility(View.VISIBLE);
        (this.findViewById(R.id.fastapp_net_error_reason)).setOnClickListener(this);
        // 设置错误提示布局的位置
        View view = findViewById(R.id.fastapp_webview_error_linearLayout);
        setViewMargin(mNetUnavailableRele, view, NOCOMMENT_POSITION_30);
        // 网页容器
        mWebview = (WebView) findViewById(R.id.fastapp_uri_webview);
        // 禁止webView记录输入过的密码
        mWebview.getSettings().setSavePassword(false);
        // 默认关闭JavaScript
        mWebview.getSettings().setJavaScriptEnabled(false);
        mWebview.getSettings().setAllowContentAccess(false);
        // Content and file access are off, so the WebView cannot read local files or content
        // providers.
        mWebview.getSettings().setAllowFileAccess(false);
        mWebview.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebview.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // These three names are removed so no interface registered under them is reachable from
        // page scripts.
        mWebview.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebview.removeJavascriptInterface("accessibility");
        mWebview.removeJavascriptInterface("accessibilityTraversal");
        // 加载webViewClient
        mWebview.setWebViewClient(mWebViewClient);
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100% the bar is hidden; any lower value shows it again and moves it, so a
                // reload brings it back.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    if (mProgressBar.getVisibility() != View.VISIBLE) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

        });

    }


    /**
     * 展示网页，隐藏无网络页面
     */
    private void showWebView() {
        mWebview.setVisibility(View.VISIBLE);
        mNetUnavailableRele.setVisibility(View.GONE);
    }

    /**
     * 初始化标题栏
     */
    public void initHead() {
        // Without an action bar, neither the title nor the up button is set.
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Other actions keep the activity's default title.
            if (ACTION_PRIVACY_POLICY.equals(mAction)) {
                actionBar.setTitle(R.string.fastapp_privacy_declaration);
            } else if (ACTION_USER_AGREEMENT.equals(mAction)) {
                actionBar.setTitle(R.string.fastapp_user_agreement);
            }
            actionBar.show();
        }
    }

    /**
     * 标题栏返回重写
     *
     * @param item action item
     * @return 是否执行
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in initHead closes the activity instead of moving up a hierarchy.
        if (android.R.id.home == item.getItemId()) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * onClick
     *
     * @param view view
     */
    @Override
    public void onClick(View view) {
        // Both the error text and the refresh button act as retry controls.
        if (R.id.fastapp_net_error_reason == view.getId()
                || R.id.fastapp_net_un == view.getId()) {
            // 隐藏无网络页面
            hideNetError();
            // 延时一段时间再去判断网络
            handler.sendEmptyMessageDelayed(REFRESH_VIEW_NET_OK, 200);
        } else {
            // 跳转到设置界面
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            // 在新任务中启动
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * 判断显示网络错误页面还是显示webView内容
     */
    private void judgeShowNetErrorOrUrlContent() {
        // 无网络展示网络不可用界面
        if (!SettingUtil.isNetworkAvailable(this)) {
            // The WebView is hidden before the error layout shows so the old page content does not
            // show through.
            mWebview.setVisibility(View.GONE);
            // 展示错误页面
            showErrorNet();
        } else {
            // 隐藏无网络页面，展示页面
            hideNetError();
            // 跟据Action选择加载的页面
            if (ACTION_USER_AGREEMENT.equals(mAction)) {
                // 加载用户协议
                loadAgrementPage();
            } else {
                // 加载隐私政策
                if (ACTION_PRIVACY_POLICY.equals(mAction)) {
                    loadPrivacyPage();
                }
            }
        }
    }

    /**
     * 展示网络错误页面
     */
    private void showErrorNet() {
        // Every error path, whether offline, load failure or timeout, shows the same global error
        // text.
        mWebview.setVisibility(View.GONE);
        mNetUnavailableRele.setVisibility(View.VISIBLE);
        mErrTip.setText(R.string.fastapp_web_error_global);
    }

    /**
     * 加载隐私政策
     */
    private void loadPrivacyPage() {
        // 开启JavaScript权限
        mWebview.getSettings().setJavaScriptEnabled(true);
        // 设置URL
        setPrivacyPolicyAndUserAgreement(ServerAddress.of("https://consumer.example/minisite/cloudservice/fast-app-engine/privacy-statement.htm"));
        // 加载Web页面
        loadUriByWebView();
    }

    /**
     * 加载用户协议
     */
    private void loadAgrementPage() {
        // 开启JavaScript权限
        mWebview.getSettings().setJavaScriptEnabled(true);
        // 设置URL
        setPrivacyPolicyAndUserAgreement(ServerAddress.of("https://consumer.example/minisite/cloudservice/fast-app-engine/terms.htm"));
        // 加载Web页面
        loadUriByWebView();
    }

    /**
     * 拼接带国家和语言参数的协议地址
     */
    private void setPrivacyPolicyAndUserAgreement(String consumerUrlAgreement) {
        // 读取本地语言信息
        String publisherLanguage = "";
         // getScript exists only from API 21, so older devices build the code without a script
         // part.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
             publisherLanguage = Locale.getDefault().getScript();
         }
        String country = Locale.getDefault().getCountry();
        String sysLanguage = Locale.getDefault().getLanguage();
        String languageCode;
        // Example: a zh-Hans-CN locale gives "zh_Hans_CN", while en-US, which has no script, gives
        // "en_US".
        if (!TextUtils.isEmpty(publisherLanguage)) {
            languageCode = sysLanguage + "_" + publisherLanguage + "_" + country;
        } else {
            languageCode = sysLanguage + "_" + country;
        }

        // The result is uppercased with Locale.US so the country code does not depend on
        // locale-specific case rules.
        String countryFromRom = FetchAgreementHelper.getHomeCountryFromRom().toUpperCase(Locale.US);
        // Example: country "cn" and language "zh_Hans_CN" give
        // "?country=CN&language=zh_Hans_CN&branchid=1".
        String params = "?country=" + countryFromRom + "&language=" + languageCode + "&branchid=1";

        FastViewLogUtils.d("WebViewActivity", "getLanguageCode():" + languageCode);

        // The URL with its query string is stored in mUrl, and onPageStarted compares page URLs
        // against this exact value.
        mUrl = consumerUrlAgreement + params;
    }

    private void hideNetError() {
        // Null-checked so a call before initView makes no change.
        if (mNetUnavailableRele != null) {
            mNetUnavailableRele.setVisibility(View.GONE);
        }
    }

    private void sendEmail(String url) {
        Intent intent = new Intent();
        // ACTION_SENDTO with the whole mailto URI hands the address and any fields in it to a mail
        // app; with no mail app the tap is only logged.
        intent.setAction(Intent.ACTION_SENDTO);
        Uri data = Uri.parse(url);
        intent.setData(data);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            FastViewLogUtils.i("there is no email.");
        }
    }
}
