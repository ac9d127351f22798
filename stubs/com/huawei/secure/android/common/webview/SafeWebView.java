// Stand-in for the Huawei secure SDK's SafeWebView: a WebView that loads only whitelisted URLs and
// shows a default error page in place of any other; it records stopLoading so a test can see it.
package com.huawei.secure.android.common.webview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;

public class SafeWebView extends WebView {
    private String[] whitelist = new String[0];
    private String defaultErrorPage;
    private boolean loadingStopped;

    public SafeWebView(Context context) {
        super(context);
    }

    public SafeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWhitelist(String[] whitelist) {
        this.whitelist = whitelist == null ? new String[0] : whitelist;
    }

    public void setDefaultErrorPage(String url) {
        this.defaultErrorPage = url;
    }

    /**
     * An entry with a scheme ("http://host[:port]/path") matches URLs with the same scheme, host
     * and port whose path starts with the entry's path; an entry without one ("m.baidu.com")
     * matches that host and its subdomains.
     */
    public boolean isWhiteListUrl(String url) {
        Uri uri = url == null ? null : Uri.parse(url.trim());
        if (uri == null || uri.getHost() == null) {
            return false;
        }
        String host = uri.getHost().toLowerCase();
        for (String entry : whitelist) {
            if (entry.contains("://")) {
                Uri allowed = Uri.parse(entry);
                String path = allowed.getPath() == null ? "" : allowed.getPath();
                if (allowed.getScheme().equalsIgnoreCase(uri.getScheme()) && host.equalsIgnoreCase(allowed.getHost())
                        && allowed.getPort() == uri.getPort()
                        && (uri.getPath() == null ? "" : uri.getPath()).startsWith(path)) {
                    return true;
                }
            } else if (host.equals(entry.toLowerCase()) || host.endsWith("." + entry.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void loadUrl(String url) {
        loadingStopped = false;
        if (isWhiteListUrl(url)) {
            super.loadUrl(url);
        } else if (defaultErrorPage != null) {
            super.loadUrl(defaultErrorPage);
        }
    }

    @Override
    public void stopLoading() {
        loadingStopped = true;
        super.stopLoading();
    }

    public boolean isLoadingStopped() {
        return loadingStopped;
    }
}
