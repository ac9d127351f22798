package com.example.pwx.demo.network.retrofit;

import android.content.Context;

import com.example.pwx.demo.utl.LogUtil;
import com.huawei.secure.android.common.ssl.SecureSSLSocketFactory;
import com.huawei.secure.android.common.ssl.SecureX509TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建 Retrofit 接口：Gson 解析、RxJava2 回调，https 地址使用安全的 SSL 工厂。
 */
public class RetrofitUtils {
    private static final RetrofitUtils INSTANCE = new RetrofitUtils();

    public static RetrofitUtils getInstance() {
        return INSTANCE;
    }

    public <T> T createServer(Class<T> service, String baseUrl, Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (baseUrl.startsWith("https")) {
            try {
                builder.sslSocketFactory(SecureSSLSocketFactory.getInstance(context), new SecureX509TrustManager(context));
                builder.hostnameVerifier(SecureSSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
            } catch (Exception e) {
                LogUtil.e("TAG", "" + e.getMessage());
            }
        }
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .client(builder.build())
                .build()
                .create(service);
    }
}
