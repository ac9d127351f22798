package com.example.pwx.demo.tts;

import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import com.common.lib.base.BaseApplication;

import java.util.Locale;

/**
 * 语音合成：系统的 TextToSpeech
 */
public class TtsUtil implements TextToSpeech.OnInitListener {
    private static TtsUtil instance;
    private TextToSpeech tts;
    private SyntherizerInitOnListener listener;
    /** null 表示引擎还在初始化 */
    private Boolean ready;

    private TtsUtil() {
        resume();
    }

    public static synchronized TtsUtil getInstance() {
        if (instance == null) {
            instance = new TtsUtil();
        }
        return instance;
    }

    @Override
    public void onInit(int status) {
        ready = status == TextToSpeech.SUCCESS;
        if (ready) {
            tts.setLanguage(Locale.CHINA);
        }
        notifyListener();
    }

    /**
     * 引擎已初始化完成时立即回调
     */
    public void setOnSyntherizerInitListener(SyntherizerInitOnListener listener) {
        resume();
        this.listener = listener;
        notifyListener();
    }

    private void notifyListener() {
        if (listener == null || ready == null) {
            return;
        }
        // one call per listener: a later engine (after onDestroy) must not reach a screen that is gone
        SyntherizerInitOnListener once = listener;
        listener = null;
        if (ready) {
            once.syntherizerInitSuccess();
        } else {
            once.syntherizerInitFailure();
        }
    }

    public void speak(String text) {
        if (tts != null && Boolean.TRUE.equals(ready) && !TextUtils.isEmpty(text)) {
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, String.valueOf(System.currentTimeMillis()));
        }
    }

    public boolean isSpeaking() {
        return tts != null && tts.isSpeaking();
    }

    public void stop() {
        if (tts != null) {
            tts.stop();
        }
    }

    /**
     * 引擎已释放（onDestroy）时重新创建
     */
    public void resume() {
        if (tts == null) {
            ready = null;
            tts = new TextToSpeech(BaseApplication.getInstance(), this);
        }
    }

    /**
     * 释放引擎
     */
    public void onDestroy() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
            ready = null;
        }
    }

    public interface SyntherizerInitOnListener {
        void syntherizerInitSuccess();

        void syntherizerInitFailure();
    }
}
