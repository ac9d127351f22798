package com.common.lib.exception;

import android.text.TextUtils;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * 把请求中的各种异常统一成带错误信息的 ResponseThrowable
 */
public class ExceptionHandle {
    /**
     * These codes are used only for errors that ExceptionHandle classifies itself. An APIException
     * keeps its own code.
     */
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;
    public static final int SSL_ERROR = 1005;
    public static final int TIMEOUT_ERROR = 1006;

    public static ResponseThrowable handleException(Throwable e) {
        // An exception that was already handled comes back as it is, so handling it twice never
        // wraps it again.
        if (e instanceof ResponseThrowable) {
            return (ResponseThrowable) e;
        }
        if (e instanceof APIException) {
            return new ResponseThrowable(e, ((APIException) e).getCode(), e.getMessage());
        } else if (e instanceof HttpException) {
            // The message carries the HTTP status; for example, 404 gives "网络错误(404)".
            return new ResponseThrowable(e, HTTP_ERROR, "网络错误(" + ((HttpException) e).code() + ")");
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            return new ResponseThrowable(e, PARSE_ERROR, "解析错误");
        } else if (e instanceof SocketTimeoutException) {
            return new ResponseThrowable(e, TIMEOUT_ERROR, "连接超时");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ResponseThrowable(e, NETWORK_ERROR, "连接失败");
        } else if (e instanceof SSLException) {
            return new ResponseThrowable(e, SSL_ERROR, "证书验证失败");
        }
        // Anything else keeps its own message, or "未知错误" when that message is null or empty.
        return new ResponseThrowable(e, UNKNOWN, TextUtils.isEmpty(e.getMessage()) ? "未知错误" : e.getMessage());
    }

    /**
     * The superclass message and the public field always hold the same text.
     */
    public static class ResponseThrowable extends Exception {
        public int code;
        public String message;

        public ResponseThrowable(Throwable cause, int code, String message) {
            super(message, cause);
            this.code = code;
            this.message = message;
        }
    }
}
