/*
 * Sends the app's HTTP requests through Retrofit: each public method picks a base URL via
 * ServerAddress.of, gets a QueryService from getQueryService, which builds a new OkHttpClient and
 * Retrofit in getRetrofit, then enqueues one asynchronous call whose response or failure reaches
 * the caller's Callback. Request bodies are maps serialized by Gson and sent as UTF-8
 * application/json. The CommonConfig.IS_RELEASE flag decides, in query only, both the endpoint and
 * which routing fields go into the body.
 */
package com.example.pwx.demo.network;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.common.lib.utils.ServerAddress;
import com.common.lib.utils.SharedPreferencesUtils;
import com.example.pwx.demo.BuildConfig;
import com.example.pwx.demo.R;
import com.example.pwx.demo.SpeechInteractionApplication;
import com.example.pwx.demo.bean.AppUpdateInfo;
import com.example.pwx.demo.bean.PositionBean;
import com.example.pwx.demo.bean.ReturnMsgBean;
import com.example.pwx.demo.bean.SuggetionBean;
import com.example.pwx.demo.global.Contant;
import com.example.pwx.demo.network.retrofit.CommonConfig;
import com.example.pwx.demo.network.service.QueryService;
import com.example.pwx.demo.utl.LogUtil;
import com.example.pwx.demo.utl.SharedPreferencesUtil;
import com.example.speechrcdrcg.Util.TokenUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.huawei.secure.android.common.ssl.SecureSSLSocketFactory;
import com.huawei.secure.android.common.ssl.SecureX509TrustManager;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkManager {
    public static Disposable disposable;

    //创建QueryService
    public static QueryService getQueryService(String baseUrl) {
        // Nothing is cached: every request builds a fresh OkHttpClient, interceptors and Retrofit
        // instance, so the https check and header setup apply per call.
        Retrofit retrofit = getRetrofit(baseUrl);
        QueryService service = retrofit.create(QueryService.class);
        return service;
    }

    // 获取retrofit实例
    @NonNull
    private static Retrofit getRetrofit(String baseUrl) {
        // 创建OkHttpClient
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The logging interceptor is only attached in debug builds; other builds get no logging
        // interceptor at all.
        if (BuildConfig.DEBUG) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            //1.BODY:日志输出包含请求信息和响应信息
            //2.HEADERS：日志输出请求和相应的头信息。
            //3.BASIC：输出请求/响应行 。
            //4.NONE：没有日志
            if (CommonConfig.IS_RELEASE){
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            } else {
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            }
            builder.addInterceptor(loggingInterceptor);
        }

        // Only base URLs starting with "https" get the custom socket factory, trust manager and
        // strict hostname verifier; if building them throws, the error is logged and the client
        // keeps OkHttp's default TLS setup.
        if (baseUrl.startsWith("https")) {
            try {
                SSLSocketFactory ssf = SecureSSLSocketFactory.getInstance(SpeechInteractionApplication.getInstance().getApplicationContext());
                X509TrustManager xtm = new SecureX509TrustManager(SpeechInteractionApplication.getInstance().getApplicationContext());
                builder.sslSocketFactory(ssf, xtm);
                builder.hostnameVerifier(SecureSSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e("TAG", "" + e.getMessage());
            }
        }
        //设置请求头部信息
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                // Runs for every request on this client, so TokenUtil.getToken() is read at send
                // time rather than once when the client is built.
                Request request = chain.request().newBuilder().addHeader("Content-Type","application/json" )
                        .addHeader("Authorization",  TokenUtil.getToken()).build();
                return chain.proceed(request);
            }
        };
        builder.addInterceptor(interceptor);
        OkHttpClient client = builder.build();

        // 组装Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())//json解析
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//Retrofit回调的rxjava2类型
                .baseUrl(baseUrl)//URL
                .client(client)
                .build();
        return retrofit;
    }

    /**
     * 调用API结果查询接口，拿到响应后处理结果。
     */
    // AI查询
    public static void query(String query, String uid, String bot_key, String type, Map<String, Object> location, Callback<JsonObject> callBack) {

        // query, uid and location are always sent; which routing fields join them is decided
        // below.
        QueryService service;
        Map<String,Object> params = new HashMap<>();
        params.put("query", query);
        params.put("uid", uid);
        if (CommonConfig.IS_RELEASE) {
            // bot_key and type go in only as a pair; if either is null or empty, neither is sent.
            if (!TextUtils.isEmpty(bot_key) && !TextUtils.isEmpty(type)) {
                params.put("bot_key", bot_key);
                params.put("type", type);
            }
        } else {
            // Non-release builds let a stored spinner position, default 0, pick an entry of the
            // business_id string array, so the stored position must be a valid index into that
            // array.
            int position = (int) SharedPreferencesUtils.getInstance(SpeechInteractionApplication.getContext()).getData("key.setting_activity.spinner.select.position", 0);
            String[] businessid = SpeechInteractionApplication.getContext().getResources().getStringArray(R.array.business_id);
            // A non-empty scenario id wins: assign_bot is sent as an empty string with
            // scenario_id, and bot_key and type are dropped even if given; an empty entry falls
            // back to the pair rule.
            if (!TextUtils.isEmpty(businessid[position])) {
                params.put("assign_bot","");
                params.put("scenario_id",businessid[position]);
                Log.e("TAG",businessid[position]);
            } else {
                if (!TextUtils.isEmpty(bot_key) && !TextUtils.isEmpty(type)) {
                    params.put("bot_key", bot_key);
                    params.put("type", type);
                }
            }
        }
        params.put("location", location);
        // For example, a release build called with bot_key "" serializes only query, uid and
        // location, since the pair check skipped the routing fields.
        String json  = new Gson().toJson(params);
        LogUtil.e("tAG", ""+json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<JsonObject> call = null;
        // Release builds post to the https query endpoint via getAiQueryResult, which also goes
        // through the TLS setup in getRetrofit; other builds post to a plain http host via
        // getQueryResultV2.
        if (CommonConfig.IS_RELEASE) {
            service = getQueryService(ServerAddress.of("https://ai-query.example/"));
            call = service.getAiQueryResult(body);
        } else {
            service = getQueryService(ServerAddress.of("http://203.0.113.10:8000"));
            call = service.getQueryResultV2(body);

        }
        //将call放入等待队列中
        if (call != null) {
            // enqueue returns at once; the callback runs later when the response or failure
            // arrives.
            call.enqueue(callBack);
        }
    }

    //反馈上报
    public static void report(String query, String uid,String feedback_msg, Callback<ReturnMsgBean> callBack) {
        // Posts the three strings as one flat JSON object and hands the parsed ReturnMsgBean to
        // the callback.
        QueryService service = getQueryService(ServerAddress.of("http://203.0.113.10:8001"));
        Map<String, String> params = new HashMap<>();
        params.put("query", query);
        params.put("uid", uid);
        params.put("feedback_msg", feedback_msg);
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<ReturnMsgBean> call = service.getReportReturnMsg(body);
        call.enqueue(callBack);
    }

    //搜索建议
    public static void suggetion(String query, Callback<SuggetionBean> callBack) {
        QueryService service = getQueryService(ServerAddress.of("http://203.0.113.10:8001"));
        // The query text is passed to getSuggetion as a method argument, not inside a JSON body.
        Call<SuggetionBean> call = service.getSuggetion(query);
        call.enqueue(callBack);
    }

    public static void getPosition(String adrress, String city, Callback<PositionBean> callBack) {
        QueryService service = getQueryService(ServerAddress.of("http://api.map.baidu.com"));
        // The address and city are passed with a fixed "json" argument to the map host's
        // getPosition call.
        Call<PositionBean> call = service.getPosition(adrress, city, "json");
        call.enqueue(callBack);
    }

    //测试
    public static void test(Callback<String> callBack) {
        QueryService service = getQueryService(ServerAddress.of("https://cloud-test.example:18442"));
        Call<String> call = service.test();
        call.enqueue(callBack);
    }

    //检测app版本信息
    public static void getAPPVersion(Callback<AppUpdateInfo> callBack) {
        QueryService service = getQueryService(ServerAddress.of("http://203.0.113.10:8001"));
        // Takes no parameters; the response is parsed into AppUpdateInfo for the callback.
        Call<AppUpdateInfo> call = service.getAPPVersion();
        call.enqueue(callBack);
    }

    //发送地理位置信息
    public static void sendLocationInfor(String uid, double x_coordinate, double y_coordinate, Callback<ReturnMsgBean> callBack) {
        // This base URL starts with https, so the request goes through the TLS setup in
        // getRetrofit.
        QueryService service = getQueryService(ServerAddress.of("https://203.0.113.10:8001"));
        Map<String, String> params = new HashMap<>();
        // Coordinates are sent as strings nested under "coordinate": for x 116.4, y 39.9 and uid
        // "u1" the body holds coordinate {x_coordinate "116.4", y_coordinate "39.9"} and uid "u1",
        // in whatever order the HashMaps yield.
        params.put("x_coordinate", x_coordinate + "");
        params.put("y_coordinate", y_coordinate + "");
        Map<String, Object> stringMapMap = new HashMap<>();
        stringMapMap.put("coordinate", params);
        stringMapMap.put("uid", uid);
        String json = new Gson().toJson(stringMapMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<ReturnMsgBean> call = service.sendLocationInfor(body);
        call.enqueue(callBack);
    }

}
