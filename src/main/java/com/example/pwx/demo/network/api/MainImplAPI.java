/*
 * Builds JSON request bodies, sends them through the MainAPI endpoints and returns Observables for
 * callers to subscribe to. The two conversation methods assemble parameters the same way. Release
 * builds may send bot_key and type, while test builds may instead send a scenario id taken from a
 * saved settings position. The build flag also picks the endpoint and the response transformer.
 * Once a response arrives, both methods report timing and source id to three analytics channels,
 * and query also turns the answer into one text string, stores it through the DAO session and
 * trims older rows. Feedback, version and geocoding calls each target a fixed host and only apply
 * their own transformer.
 */
package com.example.pwx.demo.network.api;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.common.lib.base.BaseApplication;
import com.common.lib.utils.ServerAddress;
import com.common.lib.utils.SharedPreferencesUtils;
import com.example.pwx.demo.R;
import com.example.pwx.demo.SpeechInteractionApplication;
import com.example.pwx.demo.bean.AppUpdateInfo;
import com.example.pwx.demo.bean.BaseResponse;
import com.example.pwx.demo.bean.PositionBean;
import com.example.pwx.demo.network.retrofit.ApiHttpUrl;
import com.example.pwx.demo.network.retrofit.CommonConfig;
import com.example.pwx.demo.network.retrofit.RetrofitUtils;
import com.example.pwx.demo.rxandroid.AppUpdateTransformer;
import com.example.pwx.demo.rxandroid.BaseFullResponseTransformer;
import com.example.pwx.demo.rxandroid.FullResponseTransformer;
import com.example.pwx.demo.rxandroid.LocationTransformer;
import com.example.pwx.demo.utl.AgcConnectUtil;
import com.example.pwx.demo.utl.AppUtil;
import com.example.pwx.demo.utl.HiAnalyticsUtil;
import com.example.pwx.demo.utl.LogUtil;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 发送网络请求
 */
public class MainImplAPI {
    /**
     * 发送会话，返回
     *
     * @param time  请求开始时间
     * @param query 输入文本
     * @param uid   唯一的账号ID
     */
    public static Observable<BaseResponse> query(long time, String query, String uid) {
        // Empty bot_key and type fail the isEmpty checks below, so this overload never sends them,
        // and location is passed as null.
        return query(time, query, uid, "", "", null);
    }

    /**
     * 发送会话，返回
     *
     * @param time     请求开始时间
     * @param query    输入文本
     * @param uid      唯一的账号ID
     * @param bot_key
     * @param type     类型，指是测试bot还是正式的bot
     * @param location 经纬度数据
     */
    public static Observable<BaseResponse> query(long time, String query, String uid, final String bot_key, String type, Map<String, Object> location) {
        // A new service is created on every call, and conversation traffic goes to
        // ApiHttpUrl.HOST, while feedback and version lookups use a fixed address.
        MainAPI mainAPI = RetrofitUtils.getInstance().
                createServer(MainAPI.class,
                        ApiHttpUrl.HOST,
                        SpeechInteractionApplication.getInstance().getApplicationContext());
        // Values are typed Object so that Gson can write the nested location map as a JSON object
        // beside the string fields.
        Map<String, Object> params = new HashMap<>();
        // The catch covers only the building of the request; network errors and exceptions thrown
        // inside the flatMap function reach subscribers through onError instead.
        try {
            params.put("query", query);
            params.put("uid", uid);
            //正式版本
            if (CommonConfig.IS_RELEASE) {
                // Both values must be non-empty or neither is sent, so a bot_key without a type is
                // dropped.
                if (!TextUtils.isEmpty(bot_key) && !TextUtils.isEmpty(type)) {
                    params.put("bot_key", bot_key);
                    params.put("type", type);
                }
            } else {
                //测试版本
                int positions = (int) SharedPreferencesUtils.getInstance(BaseApplication.getInstance().getApplicationContext())
                        .getData("key.setting_activity.spinner.select.position", 0);
                // Saved position 0 means no scenario is selected and falls back to bot_key/type.
                // Any other position indexes the business_id array, so position 2 sends its third
                // entry as scenario_id with an empty assign_bot. A position past the array end
                // throws, is caught below and makes the method return null.
                if (positions != 0) {
                    String[] businessId = SpeechInteractionApplication.getContext().getResources().getStringArray(R.array.business_id);
                    params.put("scenario_id", businessId[positions]);
                    params.put("assign_bot", "");
                    Log.e("TAG", businessId[positions]);
                } else {
                    if (!TextUtils.isEmpty(bot_key) && !TextUtils.isEmpty(type)) {
                        params.put("bot_key", bot_key);
                        params.put("type", type);
                    }
                }
            }

            //经纬度数据
            params.put("location", location);
            params.put("apk_version", AppUtil.getVersion(BaseApplication.getInstance().getApplicationContext(), "name"));//app的版本号
            // Gson serialises the map into the request body, and because the map is a HashMap the
            // key order is not fixed.
            String jsonParam = new Gson().toJson(params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);
            Observable<BaseResponse> observable;
            // Release and test builds differ in endpoint and transformer, but both yield
            // BaseResponse, so the flatMap below handles either one.
            if (CommonConfig.IS_RELEASE) {
                observable = mainAPI.queryResult(body).compose(new BaseFullResponseTransformer());
            } else {
                // Test builds post to /conversation through FullResponseTransformer, the same
                // transformer that report uses.
                observable = mainAPI.queryResultDev(body).compose(new FullResponseTransformer());
            }
            // The function runs once for each response that passes the transformer and reaches
            // onNext, so reporting, text building and storage happen only for those responses.
            return observable.flatMap(new Function<BaseResponse, ObservableSource<BaseResponse>>() {
                @Override
                public ObservableSource<BaseResponse> apply(BaseResponse data) throws Exception {
                    //上报数据
                    LinkedHashMap<String, String> report = new LinkedHashMap<>();
                    report.put("response_type", "Success");
                    // Elapsed time runs from the caller's time argument to the moment this
                    // function runs; with time 1000 and a current time of 1850 it reports "850".
                    report.put("response_use_time", (System.currentTimeMillis() - time) + "");
                    // Concatenating with an empty string turns a null srcid into the text "null"
                    // instead of throwing.
                    report.put("response_use_srcid", data.getSrcid() + "");
                    // If query were null, trim() would throw here, and the exception would reach
                    // subscribers as an error of the returned Observable.
                    report.put("response_use_query", query.trim());
                    report.put("app_version", AppUtil.getVersion(SpeechInteractionApplication.getContext(), "name"));
                    // Each channel uses its own event id: "2001" here, a build-dependent id for
                    // the second channel, and "AGC_2001" for the third.
                    HiAnalyticsUtil.reportEvent("2001", report);

                    //上报数据
                    LinkedHashMap<String, String> mapUmengEvent = new LinkedHashMap<>();
                    mapUmengEvent.put("app_version", AppUtil.getVersion(SpeechInteractionApplication.getContext(), "name"));
                    mapUmengEvent.put("response_use_srcid", data.getSrcid() + "");
                    // The event id depends on the build flag, while the other two channels use
                    // fixed ids.
                    MobclickAgent.onEvent(SpeechInteractionApplication.getContext(),
                            CommonConfig.IS_RELEASE ? "2101" : "2001", mapUmengEvent);

                    //上报数据
                    Bundle mapEvent = new Bundle();
                    mapEvent.putString("response_type", "Success");
                    mapEvent.putString("response_use_time", (System.currentTimeMillis() - time) + "");
                    mapEvent.putString("response_use_srcid", data.getSrcid() + "");
                    mapEvent.putString("response_use_query", query.trim());
                    mapEvent.putString("app_version", AppUtil.getVersion(SpeechInteractionApplication.getContext(), "name"));
                    AgcConnectUtil.reportEvent("AGC_2001", mapEvent);
                    // Fallback text that stays in use when no branch below chooses another value.
                    String voice = "\u62b1\u6b49\uff0c\u6ca1\u6709\u627e\u5230\u60a8\u60f3\u8981\u7684";
                    StringBuffer stringBuffer = new StringBuffer();
                    List<String> temporyList = new ArrayList<>();
                    temporyList.clear();
                    // Every response is set to type 2 before it is stored.
                    data.setType(2);
                    // Branches test answertype in the order text, answer, entity, entitylist,
                    // answerlist, and each one needs a non-empty answer list. Anything else falls
                    // to the final else, which uses avoice or the fallback. In every branch a
                    // non-empty avoice takes the place of the computed text.
                    if (data.getAnswertype() != null && data.getAnswertype().equals("text") && data.getAnswer() != null && data.getAnswer().size() > 0) {//文本类型
                        // For srcid "4000", a show_flag of 1 uses the first answer's text, and any
                        // other flag uses a fixed lead-in string.
                        if (data.getSrcid().equals("4000") && data.getAnswer().get(0) != null) {
                            if (data.getAnswer().get(0).getShow_flag() != 1) {
                                voice = "\u4e3a\u60a8\u627e\u5230\u5982\u4e0b\u7ed3\u679c\uff1a";
                            } else {
                                voice = data.getAnswer().get(0).getText();
                            }
                        } else {
                            // Other sources prefer the first answer's text, then its value, and if
                            // both are empty the fallback stays.
                            if (!TextUtils.isEmpty(data.getAnswer().get(0).getText())) {//文本内容
                                voice = data.getAnswer().get(0).getText();
                            } else if (!TextUtils.isEmpty(data.getAnswer().get(0).getValue())) {
                                voice = data.getAnswer().get(0).getValue();
                            }
                        }
                        if (!TextUtils.isEmpty(data.getAvoice())) {
                            stringBuffer.append(data.getAvoice());
                        } else {
                            stringBuffer.append(voice);
                        }
                    } else if (data.getAnswertype() != null && data.getAnswertype().equals("answer") && data.getAnswer() != null && data.getAnswer().size() > 0) {//答案类型以及其他
                        // Only a "task" source uses the first answer's value; every other source,
                        // including an empty one, uses the fixed lead-in.
                        if (!TextUtils.isEmpty(data.getSource()) && data.getSource().equals("task")) {//如果是任务的话
                            voice = data.getAnswer().get(0).getValue();
                        } else {
                            voice = "\u4e3a\u60a8\u627e\u5230\u5982\u4e0b\u7ed3\u679c\uff1a";
                        }
                        if (!TextUtils.isEmpty(data.getAvoice())) {
                            stringBuffer.append(data.getAvoice());
                        } else {
                            stringBuffer.append(voice);
                        }
                    } else if (data.getAnswertype() != null && data.getAnswertype().equals("entity") && data.getAnswer() != null && data.getAnswer().size() > 0) {//实体
                        if (!TextUtils.isEmpty(data.getAvoice())) {
                            stringBuffer.append(data.getAvoice());
                        } else {
                            // Without avoice, only the first entity is used, even when the list
                            // holds more.
                            stringBuffer.append(data.getAnswer().get(0).getEntityBean());
                        }
                    } else if (data.getAnswertype() != null && data.getAnswertype().equals("entitylist") &&
                            data.getAnswer() != null && data.getAnswer().size() > 0) {//实体列表
                        if (!TextUtils.isEmpty(data.getAvoice())) {
                            stringBuffer.append(data.getAvoice());
                        } else {
                            // Joins entities with commas and skips repeats through temporyList, so
                            // entities A, B, A produce "A,B".
                            for (int i = 0; i < data.getAnswer().size(); i++) {
                                if (stringBuffer.length() == 0) {
                                    stringBuffer.append(data.getAnswer().get(i).getEntityBean());
                                    temporyList.add(data.getAnswer().get(i).getEntityBean());
                                } else if (!temporyList.contains(data.getAnswer().get(i).getEntityBean())) {
                                    stringBuffer.append(",");
                                    stringBuffer.append(data.getAnswer().get(i).getEntityBean());
                                    temporyList.add(data.getAnswer().get(i).getEntityBean());
                                }
                            }
                        }
                    } else if (data.getAnswertype() != null && data.getAnswertype().equals("answerlist") && data.getAnswer() != null && data.getAnswer().size() > 0) {//答案链表
                        if (!TextUtils.isEmpty(data.getAvoice())) {
                            stringBuffer.append(data.getAvoice());
                        } else {
                            // Same de-duplicating comma join as the entity list, applied to answer
                            // values instead.
                            for (int i = 0; i < data.getAnswer().size(); i++) {
                                if (stringBuffer.length() == 0) {
                                    stringBuffer.append(data.getAnswer().get(i).getValue());
                                    temporyList.add(data.getAnswer().get(i).getValue());
                                } else if (!temporyList.contains(data.getAnswer().get(i).getValue())) {
                                    stringBuffer.append(",");
                                    stringBuffer.append(data.getAnswer().get(i).getValue());
                                    temporyList.add(data.getAnswer().get(i).getValue());
                                }
                            }
                        }

                    } else {//直接是voice的内容
                        if (!TextUtils.isEmpty(data.getAvoice())) {
                            stringBuffer.append(data.getAvoice());
                        } else {
                            stringBuffer.append(voice);
                        }
                    }

                    // content is set before the insert so that the stored row carries the final
                    // text.
                    data.setContent(stringBuffer.toString());
                    SpeechInteractionApplication.getContext().getDaoSession().getBaseResponseDao().insert(data);
                    // The key assigned on insert is the upper bound for the trimming below.
                    Long key = SpeechInteractionApplication.getContext().getDaoSession().getBaseResponseDao().getKey(data);

                    //数据库设置成30条数据
                    if (SpeechInteractionApplication.getContext().getDaoSession().getBaseResponseDao().count() > 30) {
                        for (Long i = 0L; i < key - 29; i++) {
                            SpeechInteractionApplication.getContext().getDaoSession().getBaseResponseDao().deleteByKey(i);
                        }
                    }

                    // The same response object, now with type and content set, is emitted
                    // downstream.
                    return Observable.just(data);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("TAG", "" + e.getMessage());
            // A failure while building the request gives callers null instead of an Observable, so
            // they must check the result before subscribing.
            return null;
        }

    }


    /**
     * 上报用户意见
     */
    public static Observable<BaseResponse> report(String query, String uid, String feedback_msg, Context context) {
        // Feedback goes to a fixed address rather than ApiHttpUrl.HOST and uses
        // FullResponseTransformer whatever the build flag is.
        MainAPI mainAPI = RetrofitUtils.getInstance().
                createServer(MainAPI.class,
                        ServerAddress.of("http://203.0.113.10:8001"),
                        context);
        // This map holds only strings, so the body carries exactly query, uid, feedback_msg and
        // apk_version. With no try/catch, failures while building it throw straight to the caller.
        Map<String, String> params = new HashMap<>();
        params.put("query", query);
        params.put("uid", uid);
        params.put("feedback_msg", feedback_msg);
        params.put("apk_version", AppUtil.getVersion(BaseApplication.getInstance().getApplicationContext(), "name"));//app的版本号
        String jsonParam = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);
        return mainAPI.getReportReturnMsg(body).compose(new FullResponseTransformer());
    }


    /**
     * 获取app最新版本的相关信息
     */
    public static Observable<AppUpdateInfo> getAppVersionInfor(Context context) {
        // Version lookups use the same fixed address as feedback, and AppUpdateTransformer is
        // applied to the returned stream.
        MainAPI mainAPI = RetrofitUtils.getInstance().
                createServer(MainAPI.class,
                        ServerAddress.of("http://203.0.113.10:8001"),
                        context);
        return mainAPI.getAPPVersion().compose(new AppUpdateTransformer());
    }

    /**
     * 通过地址信息获取相关经纬度信息
     */
    public static Observable<PositionBean> getPosition(Context context, String adress, String city) {
        // Geocoding calls a public map host with output always set to "json" and passes address
        // and city unchanged as query parameters.
        MainAPI info = RetrofitUtils.getInstance().
                createServer(MainAPI.class,
                        ServerAddress.of("http://api.map.baidu.com"),
                        context);
        return info.getPosition(adress, city, "json").compose(new LocationTransformer());
    }

    /**
     * 发送会话，返回播放音乐
     *
     * @param time     请求开始时间
     * @param query    输入文本
     * @param uid      唯一的账号ID
     * @param bot_key
     * @param type     类型，指是测试bot还是正式的bot
     * @param location 作为location字段发送的数据
     */
    public static Observable<BaseResponse> playMusice(long time, String query, String uid, final String bot_key, String type, Map<String, String> location) {
        // Builds the same body as query, except that location is a string map. The response is
        // only reported, never rewritten or stored.
        MainAPI mainAPI = RetrofitUtils.getInstance().
                createServer(MainAPI.class,
                        ApiHttpUrl.HOST,
                        SpeechInteractionApplication.getInstance().getApplicationContext());
        Map<String, Object> params = new HashMap<>();
        try {
            params.put("query", query);
            params.put("uid", uid);
            //正式版本
            if (CommonConfig.IS_RELEASE) {
                if (!TextUtils.isEmpty(bot_key) && !TextUtils.isEmpty(type)) {
                    params.put("bot_key", bot_key);
                    params.put("type", type);
                }
            } else {
                //测试版本
                int positions = (int) SharedPreferencesUtils.getInstance(BaseApplication.getInstance().getApplicationContext())
                        .getData("key.setting_activity.spinner.select.position", 0);
                // Same scenario_id selection as in query, so an out-of-range position again ends
                // in the catch and a null return.
                if (positions != 0) {
                    String[] businessId = SpeechInteractionApplication.getContext().getResources().getStringArray(R.array.business_id);
                    params.put("scenario_id", businessId[positions]);
                    params.put("assign_bot", "");
                    Log.e("TAG", businessId[positions]);
                } else {
                    if (!TextUtils.isEmpty(bot_key) && !TextUtils.isEmpty(type)) {
                        params.put("bot_key", bot_key);
                        params.put("type", type);
                    }
                }
            }
            params.put("location", location);
            params.put("apk_version", AppUtil.getVersion(BaseApplication.getInstance().getApplicationContext(), "name"));//app的版本号
            String jsonParam = new Gson().toJson(params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);
            Observable<BaseResponse> observable;
            if (CommonConfig.IS_RELEASE) {
                observable = mainAPI.queryResult(body).compose(new BaseFullResponseTransformer());
            } else {
                observable = mainAPI.queryResultDev(body).compose(new FullResponseTransformer());
            }
            // Reports the same three analytics events as query, then emits the response unchanged,
            // without setting type or content and without touching the DAO.
            return observable.flatMap(new Function<BaseResponse, ObservableSource<BaseResponse>>() {
                @Override
                public ObservableSource<BaseResponse> apply(BaseResponse data) throws Exception {
                    //上报数据
                    LinkedHashMap<String, String> report = new LinkedHashMap<>();
                    report.put("response_type", "Success");
                    report.put("response_use_time", (System.currentTimeMillis() - time) + "");
                    report.put("response_use_srcid", data.getSrcid() + "");
                    report.put("response_use_query", query.trim());
                    report.put("app_version", AppUtil.getVersion(SpeechInteractionApplication.getContext(), "name"));
                    HiAnalyticsUtil.reportEvent("2001", report);

                    //上报数据
                    LinkedHashMap<String, String> mapUmengEvent = new LinkedHashMap<>();
                    mapUmengEvent.put("app_version", AppUtil.getVersion(SpeechInteractionApplication.getContext(), "name"));
                    mapUmengEvent.put("response_use_srcid", data.getSrcid() + "");
                    MobclickAgent.onEvent(SpeechInteractionApplication.getContext(),
                            CommonConfig.IS_RELEASE ? "2101" : "2001", mapUmengEvent);

                    //上报数据
                    Bundle mapEvent = new Bundle();
                    mapEvent.putString("response_type", "Success");
                    mapEvent.putString("response_use_time", (System.currentTimeMillis() - time) + "");
                    mapEvent.putString("response_use_srcid", data.getSrcid() + "");
                    mapEvent.putString("response_use_query", query.trim());
                    mapEvent.putString("app_version", AppUtil.getVersion(SpeechInteractionApplication.getContext(), "name"));
                    AgcConnectUtil.reportEvent("AGC_2001", mapEvent);
                    return Observable.just(data);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("TAG", "" + e.getMessage());
            // As in query, a failure while building the request returns null instead of an
            // Observable.
            return null;
        }

    }


}
