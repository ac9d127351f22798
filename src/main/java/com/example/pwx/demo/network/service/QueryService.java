/*
 * Declares the app's Retrofit endpoints: conversation queries, feedback, suggestions, location
 * upload, version check and geocoding. Each method returns a Call that runs only when executed or
 * enqueued.
 */
package com.example.pwx.demo.network.service;

import com.example.pwx.demo.bean.AppUpdateInfo;
import com.example.pwx.demo.bean.BaseResponse;
import com.example.pwx.demo.bean.PositionBean;
import com.example.pwx.demo.bean.ReturnMsgBean;
import com.example.pwx.demo.bean.SuggetionBean;
import com.google.gson.JsonObject;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface QueryService {

    /**
     * With no leading slash, Retrofit appends this path to the base URL's path. The slash-led
     * paths below drop that path and resolve from the host root.
     */
    @POST("dataapi/oapi/xiaobao/conversation/")
    Call<JsonObject> getQueryResult(@Body RequestBody body);

    @POST("marketplace/oapi/lightning/xiaobao/xiaobao_conversion/0.0.2")
    Call<JsonObject> getAiQueryResult(@Body RequestBody body);

    @POST("/feedback")
    Call<ReturnMsgBean> getReportReturnMsg(@Body RequestBody body);

    @POST("/conversation")
    Call<JsonObject> getQueryResultV2(@Body RequestBody body);

    /**
     * This shares the root path with test(). The two differ only in their query parameters and
     * converted result type.
     */
    @GET("/")
    Call<BaseResponse> getQueryResultV1(@Query("query") String query, @Query("uid") String uid);

    @GET("/relate_search")
    Call<SuggetionBean> getSuggetion(@Query("query") String query);

    @POST("/coordinate")
    Call<ReturnMsgBean> sendLocationInfor(@Body RequestBody body);

    @GET("/apk_version")
    Call<AppUpdateInfo> getAPPVersion();

    @GET("/geocoder")
    Call<PositionBean> getPosition(@Query("address") String address,
                                   @Query("city") String city,
                                   @Query("output") String output);

    @GET("/")
    Call<String> test();


}
