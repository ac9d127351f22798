package com.example.speechrcdrcg.Http;

/**
 * Result of one post to the speech-recognition server: the response body, or the failure.
 * It may be called on any thread.
 */
public interface IHttpCallbackListener {
    void onSuccessCallBack(String result);

    /**
     * Gets an IOException for network, file or HTTP-status errors and a JSONException when the
     * request cannot be built.
     */
    void onFailureCallBack(Throwable e);
}
