package com.example.pwx.demo.bean;

/**
 * 正式环境的外层应答：result 为 BaseResponse 的 JSON 字符串
 */
public class BigBaseResponse {
    /**
     * This is JSON text, and it needs a second parse to become a BaseResponse.
     */
    private String result;

    public String getResult() {
        return result;
    }
}
