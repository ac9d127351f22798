package com.example.speechrcdrcg.Audio;

import android.content.Context;

import com.example.speechrcdrcg.asr.SpeechRecognizerWp;
import com.example.speechrcdrcg.asr.WpListener;

import java.io.IOException;

import edu.cmu.pocketsphinx.Config;
import edu.cmu.pocketsphinx.Decoder;

/**
 * The wake-up recogniser: SpeechRecognizerWp at 16 kHz with the keyphrase search "小宝小宝".
 */
public class WakeUpUtil extends SpeechRecognizerWp {
    private static final String KWS_SEARCH = "wakeup";
    private static WakeUpUtil instance;

    private WakeUpUtil(Context context) throws IOException {
        // config() is static because it has to be built before the superclass constructor runs.
        super(config(), context);
        addKeyphraseSearch(KWS_SEARCH, "小宝小宝");
    }

    private static Config config() {
        Config config = Decoder.defaultConfig();
        // Must match the recorder's 16 kHz format.
        config.setFloat("-samprate", 16000);
        return config;
    }

    public static synchronized WakeUpUtil getInstance(Context context) {
        if (instance == null) {
            try {
                // The application context, so the singleton holds no activity.
                instance = new WakeUpUtil(context.getApplicationContext());
            } catch (IOException e) {
                // Setup failure comes out of getInstance as an unchecked exception.
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    public void setListener(WpListener listener) {
        addListener(listener);
    }

    /**
     * A finished round still holds its thread, so it is stopped before listening again.
     */
    public void startWakeUp() {
        stop();
        startListening(KWS_SEARCH);
    }

    public void stopWakeUp() {
        stop();
    }
}
