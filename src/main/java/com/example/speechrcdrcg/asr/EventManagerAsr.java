/*
 * Bridges the speech recognizer to registered listeners. It registers itself with the SpeechUtil
 * singleton for recognition and volume callbacks, and turns asr.start and asr.stop commands into
 * recording calls. It relays each callback to every listener on the main thread. Callbacks pass
 * through a small queue in which a priority message first discards any pending ones. A failure
 * during registration is kept and reported to listeners the next time recognition is started.
 */
package com.example.speechrcdrcg.asr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.example.speechrcdrcg.Audio.SpeechUtil;
import com.example.speechrcdrcg.EventListener;
import com.example.speechrcdrcg.EventManager;

import java.util.ArrayList;

import org.json.JSONObject;

public class EventManagerAsr implements EventManager, SpeechUtil.SpeechReconCallbackListener, SpeechUtil.SpeechVolumnListener{

    private static final String TAG = "EventManagerAsr";
    private Context mContext;
    private ArrayList<EventListener> mListeners = new ArrayList<EventListener>();
    /**
     * Bound to the main looper, so listener callbacks run on the UI thread whatever thread raised
     * the event.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private ArrayList<ASRMessage> mMessageQueue = new ArrayList<ASRMessage>();
    public EventManagerAsr (Context context) {
        mContext = context;
        try {
            mMessageQueue.clear();
            SpeechUtil.getInstance(mContext).setSpeechReconCallbackListener(this);
            SpeechUtil.getInstance(mContext).setSpeechVolumnListener(this);
        } catch (Exception e) {
            e.printStackTrace();
            // Kept instead of thrown, so construction always succeeds and the error surfaces on
            // asr.start.
            this.initException = e;
        }
    }
    private Exception initException = null;
    @Override
    public void send(String eventName, String params, byte[] bytes, int offset, int length) {
        if (!TextUtils.isEmpty(eventName)) {
            if (eventName.equals("asr.start")) {
                // Listeners are told of the init failure first, but the switch below still calls
                // startRecording; the posted callbacks run later on the main thread.
                if (initException != null) {

                    for (final EventListener eventListener : mListeners) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (eventListener != null) {
                                    Log.v(TAG, String.valueOf(initException.getMessage()));
                                    eventListener.onEvent("asr.finish", initException.getMessage(), null, 0, 0);
                                    eventListener.onEvent("asr.exit", initException.getMessage(), null, 0, 0);
                                }
                            }
                        });

                    }
                }
            }

            switch (eventName) {
                case "asr.start":
                    Log.d(TAG, "ASR_START");
                    SpeechUtil.getInstance(mContext).startRecording(params);
                    break;
                case "asr.stop":
                    Log.d(TAG, "ASR_STOP");
                    SpeechUtil.getInstance(mContext).stopRecording();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void registerListener(EventListener eventListener) {
        if (eventListener != null) {
            // Duplicates and null are ignored, so each listener gets each event once.
            if (!mListeners.contains(eventListener)) {
                mListeners.add(eventListener);
            }
        }
    }

    @Override
    public void unregisterListener(EventListener eventListener) {
        mListeners.remove(eventListener);
    }

    public void setMaxRecordTime(int second) {

    }

    public void setMinRecordTime(long milliSecond) {

    }

    @Override
    public void onCountDownTime(long pMillisUntilFinished) {

    }

    @Override
    public void onEvent(String commond, String param, byte[] data, int offset, int length) {
        // Ordinary callbacks are never priority, so they queue behind earlier messages.
        onEvent(commond, param, data, offset, length, false);
    }

    public void onEvent(String commond, String param, byte[] data, int offset, int length, boolean isVip) {

        updateMessageQueue(new ASRMessage(commond, param, data, offset, length, isVip));

        // Locks mListeners and then mMessageQueue. updateMessageQueue takes only the queue lock,
        // so there is a single nesting order.
        synchronized (mListeners) {
            synchronized (mMessageQueue) {
                if (mMessageQueue.size() <= 0) {
                    return;
                }
                // Removes the oldest message, which is the one just added unless another thread
                // queued one in between. An empty queue means nothing is dispatched.
                final ASRMessage asrMessage = mMessageQueue.remove(0);
                if (asrMessage == null) {
                    return;
                }
                for (final EventListener listener : mListeners) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onEvent(asrMessage.mCommand, asrMessage.mParam, asrMessage.mData, asrMessage.mOffset, asrMessage.mLength);
                            }
                        }
                    });

                }
            }
        }
    }
    private void updateMessageQueue(ASRMessage asrMessage) {
        synchronized (mMessageQueue) {
            // A priority message clears all pending ones so it is delivered next.
            if (asrMessage.mIsVip) {
                mMessageQueue.clear();
            }
            mMessageQueue.add(asrMessage);
        }
    }

    @Override
    public void onAsrVolumn(JSONObject params) {
        // params must not be null; its JSON text becomes the event's parameter string.
        onEvent("asr.volume", params.toString(), null, 0, 0);
    }

}
