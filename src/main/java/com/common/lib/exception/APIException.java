package com.common.lib.exception;

/**
 * 接口返回的错误：错误码与错误信息
 */
public class APIException extends RuntimeException {
    /**
     * The code from the response. ExceptionHandle passes it through unchanged.
     */
    private final int code;

    public APIException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
