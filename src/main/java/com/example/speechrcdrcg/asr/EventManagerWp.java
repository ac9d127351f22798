/*
 * Bridges the wake-up engine to registered listeners. It registers itself with the WakeUpUtil
 * singleton and turns wp.start and wp.stop commands into start and stop calls. It forwards five
 * status names from the engine to every listener on the main thread, with no parameters or data.
 * There is no message queue here, so each status is posted directly and delivered in arrival
 * order. A registration failure is kept and reported as wp.error and wp.exit the next time wake-up
 * is started.
 */
package com.example.speechrcdrcg.asr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.example.speechrcdrcg.Audio.WakeUpUtil;
import com.example.speechrcdrcg.EventListener;
import com.example.speechrcdrcg.EventManager;

import java.util.ArrayList;

public class EventManagerWp implements EventManager, WpListener {

    private Context mContext;
    private Exception initException = null;
    private ArrayList<EventListener> mListeners = new ArrayList<EventListener>();
    /**
     * Main-looper handler, so every forwarded event runs on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    public EventManagerWp (Context context) {
        mContext = context;
        try {
            WakeUpUtil.getInstance(context).setListener(this);
        } catch (Exception e) {
            // Stored rather than rethrown, so the object is always built.
            this.initException = e;
        }
    }

    @Override
    public void send(String eventName, String params, byte[] bytes, int offset, int length) {
        if (!TextUtils.isEmpty(eventName)) {
            if (eventName.equals("wp.start")) {
                // The error events are posted before startWakeUp is called below, but they are
                // delivered only when the main thread runs them.
                if (initException != null) {
                    for (final EventListener eventListener : mListeners) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (eventListener != null) {
                                    eventListener.onEvent("wp.error", initException.getMessage(), null, 0, 0);
                                    eventListener.onEvent("wp.exit", initException.getMessage(), null, 0, 0);
                                }
                            }
                        });

                    }
                }
            }

            // Runs even after a reported init failure, calling the singleton again.
            switch (eventName) {
                case "wp.start":
                    WakeUpUtil.getInstance(mContext).startWakeUp();
                    break;
                case "wp.stop":
                    WakeUpUtil.getInstance(mContext).stopWakeUp();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void registerListener(EventListener eventListener) {
        if (eventListener != null) {
            // Registration skips null and already present listeners.
            if (!mListeners.contains(eventListener)) {
                mListeners.add(eventListener);
            }
        }
    }

    @Override
    public void unregisterListener(EventListener eventListener) {
        // Removing an unregistered or null listener leaves the list unchanged.
        mListeners.remove(eventListener);
    }

    @Override
    public void onStatusEvent(String eventName) {

        // A null eventName throws NullPointerException, because a String switch hashes its value;
        // unknown names are dropped.
        switch (eventName) {
            // Each case posts one Runnable per listener and holds the listener lock only while
            // posting, not while the callbacks run.
            case "wp.silence":
                if (mListeners != null) {
                    synchronized (mListeners) {

                        for (final EventListener eventListener : mListeners) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (eventListener != null) {
                                        eventListener.onEvent("wp.silence", null, null, 0, 0);
                                    }
                                }
                            });
                        }
                    }
                }
                break;
            // Only the name wp.data is forwarded. No audio bytes reach listeners, since data is
            // passed as null with zero offset and length.
            case "wp.data":
                if (mListeners != null) {
                    synchronized (mListeners) {
                        for (final EventListener eventListener : mListeners) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (eventListener != null) {
                                        eventListener.onEvent("wp.data", null, null, 0, 0);
                                    }
                                }
                            });
                        }
                    }
                }
                break;
            // Relays the end of silence with the same per-listener posting pattern.
            case "wp.unsilence":
                if (mListeners != null) {
                    synchronized (mListeners) {
                        for (final EventListener eventListener : mListeners) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (eventListener != null) {
                                        eventListener.onEvent("wp.unsilence", null, null, 0, 0);
                                    }
                                }
                            });

                        }
                    }
                }
                break;
            // wp.finish is relayed as is; this class does not stop the engine when it arrives.
            case "wp.finish":
                if (mListeners != null) {
                    synchronized (mListeners) {
                        for (final EventListener eventListener : mListeners) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (eventListener != null) {
                                        eventListener.onEvent("wp.finish", null, null, 0, 0);
                                    }
                                }
                            });

                        }
                    }
                }
                break;
            // The engine's error carries no message here, unlike the init-failure wp.error sent
            // from send, which passes the exception text.
            case "wp.error":
                if (mListeners != null) {
                    synchronized (mListeners) {
                        for (final EventListener eventListener : mListeners) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (eventListener != null) {
                                        eventListener.onEvent("wp.error", null, null, 0, 0);
                                    }
                                }
                            });
                        }
                    }
                }
                break;
            default:
                break;
        }

    }
}
