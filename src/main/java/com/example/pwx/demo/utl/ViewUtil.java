package com.example.pwx.demo.utl;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;

/**
 * 视图相关的工具：软键盘、网页设置、弹出菜单、嵌套列表的滑动
 */
public class ViewUtil {

    public static void showKeyBoard(View view) {
        // The view must hold focus for showSoftInput to take effect.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Goes through the window token, and a detached view has none.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void initWebView(Activity activity, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport plus overview mode: pages with a viewport tag use it, and others are
        // zoomed out to fit the width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays, but the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
    }

    public static void showPopuMenu(ListPopupWindow popupWindow, View anchor, int width, int gravity,
                                    int horizontalOffset, int verticalOffset,
                                    AdapterView.OnItemClickListener listener) {
        popupWindow.setAnchorView(anchor);
        popupWindow.setWidth(width);
        popupWindow.setDropDownGravity(gravity);
        popupWindow.setHorizontalOffset(horizontalOffset);
        popupWindow.setVerticalOffset(verticalOffset);
        // While shown, a modal popup receives all touch and key input.
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener(listener);
        popupWindow.show();
    }

    /**
     * 卡片里的列表滑动时不让外层对话列表抢走触摸
     */
    public static void setRecycleViewMove(RecyclerView recyclerView) {
        recyclerView.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            // Asks every ancestor not to intercept for the whole gesture, and releases on UP or
            // CANCEL. Returning false leaves the scrolling to the RecyclerView itself.
            v.getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
            return false;
        });
    }
}
