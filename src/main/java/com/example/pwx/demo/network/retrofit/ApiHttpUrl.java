package com.example.pwx.demo.network.retrofit;

import com.common.lib.utils.ServerAddress;

/**
 * MainAPI 的服务器地址。MainAPI 的路径都是绝对路径，HOST 只决定主机：正式版本与开发版本由 CommonConfig.resetHost 切换。
 */
public class ApiHttpUrl {
    /** 正式版本主机 */
    public static String releaseHost() {
        return ServerAddress.of("https://ai-query.example/");
    }

    /** 开发版本主机 */
    public static String devHost() {
        return ServerAddress.of("http://203.0.113.10:8000");
    }

    public static String HOST = devHost();
}
