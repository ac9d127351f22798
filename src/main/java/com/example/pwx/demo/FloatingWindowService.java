package com.example.pwx.demo;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.pwx.demo.global.Contant;
import com.example.pwx.demo.utl.AppUtil;
import com.example.pwx.demo.utl.FloatingWindowUtil;
import com.example.pwx.demo.utl.LogUtil;
import com.example.pwx.demo.widget.AVLoadingIndicatorView;

/**
 * 实现悬浮显示
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class FloatingWindowService extends Service {
    /**
     * Set in onCreate, so this returns null until the service has been created.
     */
    private static FloatingWindowService instance;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mLayoutParams;
    private View mFloatView;
    private GestureDetector mGestureDetector;
    private int mScreenWidth;
    private int mScreenHeight;
    private int mScreenDensity;
    private boolean isShowFloatingView=false;
    public TextView tvSpeakertext;
    private AVLoadingIndicatorView avi;
    private Handler handler;
    private Runnable runnable;

    public FloatingWindowService(){
        super();
    }
    public static FloatingWindowService getInstance(){
        return instance;
    }
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service: binding yields no interface.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        /**
         * 以防初始化失败进行一次兜底
         */
        if(mFloatView==null){
            // Retried on every start while no view exists, for example when overlay permission was
            // granted after onCreate ran.
            initFloatView();
        }
        if(intent!=null) {
            // A null intent leaves visibility unchanged. A missing extra counts as false and hides
            // the window.
            isShowFloatingView=intent.getBooleanExtra("key.is.floating.window.show",false);
            if(isShowFloatingView){
                showFloatingWindow();
            }else {
                hideFloatingWindow();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mFloatView!=null){
            // mWindowManager is always assigned before mFloatView, so it is non-null here.
            mWindowManager.removeView(mFloatView);
        }
        if(runnable!=null){
            handler.removeCallbacks(runnable);
        }
        IntelligentSpeechManager.getInstance().setSpeechResultText(null);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Assigned before initFloatView so getInstance works even if initialisation throws.
            instance = this;
            handler=new Handler();
            initFloatView();
        }catch (Exception e){
            e.printStackTrace();
            LogUtil.e("TAG",""+e.getMessage());
        }
    }

    /**
     * 初始化悬浮展示的view
     */
    private void initFloatView() {
        // Below API 23, or without overlay permission, nothing is created. mFloatView stays null
        // and show/hide do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(Settings.canDrawOverlays(this)){
                // 1.1 获取GestureDetector对象,并传入自定义的GestureListener
                mGestureDetector = new GestureDetector(getApplicationContext(), new FloatGestrueTouchListener());

                // 2.1 获取WindowManager.LayoutParams对象
                mLayoutParams = new WindowManager.LayoutParams();

                // 2.2 获取WindowManager对象
                mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

                // 2.3 获取屏幕相关参数
                DisplayMetrics metrics = new DisplayMetrics();
                mWindowManager.getDefaultDisplay().getMetrics(metrics);
                mScreenDensity = metrics.densityDpi;
                mScreenWidth = metrics.widthPixels;
                mScreenHeight = metrics.heightPixels;

                // 3.1 设置LayoutParams(全局变量）相关参数
                mLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT; // 系统提示类型,重要
                // This always overwrites the type set above. API 26+ requires
                // TYPE_APPLICATION_OVERLAY for app overlays, and older versions use TYPE_PHONE.
                if(Build.VERSION.SDK_INT >=26) {
                    mLayoutParams.type =  WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                }else {
                    mLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                }
                mLayoutParams.format = PixelFormat.RGBA_8888; // 支持透明
                mLayoutParams.gravity  = Gravity.LEFT | Gravity.TOP;		 // 此属性为 指定悬浮窗方向
               // Not focusable, so key input stays with the window below. Not touch-modal, so
               // touches outside the view pass through.
               mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                // Pixel offsets from the top-left corner, because of the gravity above. onDown
                // reads them as the drag origin.
                mLayoutParams.x = 50; // 悬浮窗出现位置
                mLayoutParams.y = 1500; // 悬浮窗出现位置
                mLayoutParams.width  = WindowManager.LayoutParams.WRAP_CONTENT; // 悬浮窗 默认大小
                mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT; // 悬浮窗 默认大小

                // 3.2 加载悬浮窗布局
                mFloatView = LayoutInflater.from(getApplicationContext()).inflate(
                        R.layout.floating_window_view, null);
                // 3.3 将悬浮窗添加到窗口
                mWindowManager.addView(mFloatView, mLayoutParams);
                tvSpeakertext=mFloatView.findViewById(R.id.tv_speaker_text);
                avi=mFloatView.findViewById(R.id.avi);

                // 3.4 触摸事件交给GestureDetector处理，使悬浮窗可随手指拖动
                mFloatView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return mGestureDetector.onTouchEvent(event);
                    }
                });
                // The manager keeps a single SpeechResultText, so this replaces any earlier one.
                IntelligentSpeechManager.getInstance().setSpeechResultText(new IntelligentSpeechManager.SpeechResultText() {
                    @Override
                    public void updateText(String text) {
                        LogUtil.i("aaaa","悬浮view"+text);
                        boolean isShow= FloatingWindowUtil.isFloatingWindowShow();
                        // Partial results are hidden while the app is in the foreground or the
                        // floating setting is off. Otherwise the window shows the latest partial
                        // text.
                        if((AppUtil.getInstance().isForeground(getApplicationContext()))||!isShow){
                            hideFloatingWindow();
                        }else {
                            showFloatingWindow();
                            tvSpeakertext.setText(text);
                        }

                    }

                    @Override
                    public void updateFinal(String text) {
                        tvSpeakertext.setText(text);
                        // Each final result cancels the pending hide and restarts the timer, so
                        // the text stays 5000 ms after the last final result.
                        if(runnable!=null){
                            handler.removeCallbacks(runnable);
                        }
                        runnable=new Runnable() {
                            @Override
                            public void run() {
                                tvSpeakertext.setText("");
                                hideFloatingWindow();
                                Contant.isFinished=true;
                            }
                        };
                        handler.postDelayed(runnable,5000);

                    }

                    @Override
                    public void onWakeUpSuccess(String word) {
                        boolean isShow=FloatingWindowUtil.isFloatingWindowShow();
                        LogUtil.e("TAG",""+isShow);
                        // Shown only while in the background with the setting on. The text is
                        // cleared for the new round.
                        if((!AppUtil.getInstance().isForeground(getApplicationContext()))&&isShow){
                            showFloatingWindow();
                            tvSpeakertext.setText("");
                        }

                    }

                    @Override
                    public void onWakeUpStop() {
                        // This shares the runnable slot with updateFinal, so a wake-up stop
                        // cancels a pending final-result hide.
                        if(runnable!=null){
                            handler.removeCallbacks(runnable);
                        }
                        runnable=new Runnable() {
                            @Override
                            public void run() {
                                // After 4000 ms the window hides only if no text arrived
                                // meanwhile.
                                if(TextUtils.isEmpty(tvSpeakertext.getText().toString())){
                                    hideFloatingWindow();
                                }
                            }
                        };
                        handler.postDelayed(runnable,4000);

                    }

                    @Override
                    public void onWakeUpError() {
                        hideFloatingWindow();
                    }
                });

            }
        }
    }



    // 1.3 自定义GestureListener

    private class FloatGestrueTouchListener implements GestureDetector.OnGestureListener {
        /**
         * Raw screen position and window position at touch-down. Moves are measured from these
         * instead of summing distanceX/Y, so rounding cannot drift. Example: down at (300,1600)
         * with the window at (50,1500), finger at (340,1550) moves the window to (90,1450).
         */
        int lastX, lastY;
        int paramX, paramY;

        public boolean onDown(MotionEvent event) {
            // 记录触摸点坐标
            lastX = (int) event.getRawX();
            lastY = (int) event.getRawY();
            // 获取悬浮窗初始位置
            paramX = mLayoutParams.x;
            paramY = mLayoutParams.y;
            // The detector only delivers later scroll events for this gesture if onDown returns
            // true.
            return true;
        }

        // 让悬浮窗可以随着手指触摸的位置进行移动
        public boolean onScroll(MotionEvent e1, MotionEvent event,
                                float distanceX, float distanceY) {
            // 获取移动位置的坐标
            int dx = (int) event.getRawX() - lastX;
            int dy = (int) event.getRawY() - lastY;
            // 将移动位置坐标转换并带入到mLayoutParams中
            mLayoutParams.x = paramX+dx;
            mLayoutParams.y = paramY+dy;
            mWindowManager.updateViewLayout(mFloatView, mLayoutParams);
            return true;
        }
        public void onLongPress(MotionEvent e) {
        }

        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            return false;
        }

        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }

        public void onShowPress(MotionEvent e) {
        }
    }

    /**
     * 隐藏浮窗
     */
    public void hideFloatingWindow(){
         if(mFloatView!=null){
             // Uses GONE rather than removing the view, so it stays attached and show can reuse it
             // without another addView.
             if(mFloatView.getVisibility()!=View.GONE){
                 mFloatView.setVisibility(View.GONE);
             }
         }
    }

    /**
     * 展示浮窗
     */
    public void showFloatingWindow(){
        LogUtil.e("TAG",mFloatView+"--"+(mFloatView!=null?mFloatView.getVisibility():"")+"--"+(!AppUtil.getInstance().isForeground(this)));
        if(mFloatView!=null){
            // Never shown while the app itself is in the foreground, even when onStartCommand asks
            // for it.
            if(mFloatView.getVisibility()!=View.VISIBLE&&(!AppUtil.getInstance().isForeground(this))){
                mFloatView.setVisibility(View.VISIBLE);
            }
        }
    }
}
