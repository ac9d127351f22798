/*
 * Receives status strings from the wake-word recognizer on the main thread.
 */
package com.example.speechrcdrcg.asr;

public interface WpListener {
    void onStatusEvent(String status);
}
