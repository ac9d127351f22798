/*
 * Declares the Retrofit endpoints, each returning an RxJava Observable that sends its request only
 * once subscribed. The conversation and feedback calls post a prepared JSON body, the version call
 * takes no arguments, and the geocoder call passes address, city and output format as query
 * parameters.
 */
package com.example.pwx.demo.network.api;

import com.example.pwx.demo.bean.AppUpdateInfo;
import com.example.pwx.demo.bean.BaseResponse;
import com.example.pwx.demo.bean.BigBaseResponse;
import com.example.pwx.demo.bean.PositionBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MainAPI {

    @GET("/test")
    Observable<String> test();


    /**
     * Release conversation endpoint: MainImplAPI chooses it when CommonConfig.IS_RELEASE is true
     * and uses the /conversation variant below otherwise.
     */
    @POST("/marketplace/oapi/lightning/xiaobao/xiaobao_conversion/0.0.2")
    Observable<BigBaseResponse> queryResult(@Body RequestBody param);

    /**
     * 非正式版本使用此方法
     *
     * @param param 请求体
     * @return 会话结果
     */
    @POST("/conversation")
    Observable<BaseResponse> queryResultDev(@Body RequestBody param);


    @POST("/feedback")
    Observable<BaseResponse> getReportReturnMsg(@Body RequestBody param);


    /**
     * 获取app在线更新的信息
     */
    @GET("/apk_version")
    Observable<AppUpdateInfo> getAPPVersion();

    /**
     * 获取当前位置的经纬度
     */
    @GET("/geocoder")
    Observable<PositionBean> getPosition(@Query("address") String adress, @Query("city") String city, @Query("output") String json);
}
