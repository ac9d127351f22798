package com.example.pwx.demo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.lib.utils.ServerAddress;
import com.example.pwx.demo.activity.CommonSpeechActivity;
import com.example.pwx.demo.global.Contant;
import com.example.pwx.demo.utl.AppUtil;
import com.example.pwx.demo.utl.LogUtil;
import com.example.pwx.demo.utl.UriUtils;
import com.example.pwx.demo.utl.ViewUtil;
import com.huawei.secure.android.common.webview.SafeWebView;

/**
 * Shows the "Linking" URL in a SafeWebView limited to Contant.WHITE_LIST. Other URLs are handed to
 * external apps.
 */
public class LinkingWebActivity extends CommonSpeechActivity {
    @BindView(R.id.link_web)
    SafeWebView linkWeb;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Stays true until a page has been handed off externally. This prevents a second handoff.
     */
    private boolean isDownload=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linking_web);
        ButterKnife.bind(this);
        String linkingUrl=getIntent().getStringExtra("Linking");
        LogUtil.i("TAG",""+linkingUrl);
        String[] whiteList = Contant.WHITE_LIST.clone();
        for (int i = 0; i < whiteList.length; i++) whiteList[i] = ServerAddress.of(whiteList[i]);
        linkWeb.setWhitelist(whiteList);
        linkWeb.setDefaultErrorPage(linkingUrl);
        ViewUtil.initWebView(this,linkWeb);
        linkWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                 boolean isInWhiteUrl = linkWeb.isWhiteListUrl(url);
                if (isInWhiteUrl){
                    // Whitelisted URLs load in place. Others go to ACTION_VIEW and are not loaded
                    // here. If no app handles them, the error is only logged.
                    return false;
                }else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }catch (Exception e){
                       e.printStackTrace();
                        LogUtil.e("TAG",""+e.getMessage());
                    }
                }
                LogUtil.i("TAG",""+url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtil.i("TAAA",""+url);
                super.onPageFinished(view, url);
                tvTitle.setVisibility(View.VISIBLE);
                // A non-whitelisted page that finishes loading is passed once to an external
                // viewer, and this activity closes.
                if(!linkWeb.isWhiteListUrl(url)){
                    if(isDownload==true){
                        try{
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                            isDownload=false;
                            finish();
                        }catch(Exception e){
                            e.printStackTrace();
                        }

                    }
                }
                // isNetworkUrl is true only for http/https. Anything else, and any page after the
                // handoff, stops loading.
                if (!URLUtil.isNetworkUrl(url)) {
                    linkWeb.stopLoading();
                } else {
                    if(isDownload==false){
                        linkWeb.stopLoading();
                    }
                }
            }
        });
        linkWeb.loadUrl(linkingUrl);
        linkWeb.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

                // The first download opens the app detail page and closes. The flag is reset to
                // true afterwards, so the next download triggers again.
                if(isDownload==true) {
                    UriUtils.launchAppDetail(LinkingWebActivity.this, url, AppUtil.getAppPackageName("应用"));
                    finish();
                }
                isDownload=true;
            }

        });
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        // Walks back through the page history before closing.
        if(linkWeb.canGoBack()){
            linkWeb.goBack();
        }else{
            finish();
        }
    }

}
