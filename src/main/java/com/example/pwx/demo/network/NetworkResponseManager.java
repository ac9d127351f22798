/*
 * Routes one recognized utterance to a local action or to the question-answering backend, then
 * shows and speaks the result. queryAnswer tests the text against a fixed, ordered series of
 * matchers, and the first match wins. Matches on device actions speak a short prompt through
 * reponse and then run the action after a delay proportional to the prompt length. Unmatched text
 * goes to the RequestQueryResult callback along with the location. queryString parses backend
 * replies into BaseResponse and passes them to the static addAnswerItem, which notifies the shared
 * AddItemListener, speaks the answer and stores it in the local database.
 */
package com.example.pwx.demo.network;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import com.common.lib.exception.APIException;
import com.common.lib.exception.ExceptionHandle;
import com.common.lib.utils.ToastUtils;
import com.example.pwx.demo.IntelligentSpeechManager;
import com.example.pwx.demo.SpeechInteractionApplication;
import com.example.pwx.demo.bean.BaseResponse;
import com.example.pwx.demo.bean.GPS;
import com.example.pwx.demo.global.Contant;
import com.example.pwx.demo.network.api.MainImplAPI;
import com.example.pwx.demo.network.callback.DataCallBack;
import com.example.pwx.demo.network.retrofit.CommonConfig;
import com.example.pwx.demo.tts.TtsUtil;
import com.example.pwx.demo.utl.AgcConnectUtil;
import com.example.pwx.demo.utl.AppUtil;
import com.example.pwx.demo.utl.CommonUtil;
import com.example.pwx.demo.utl.GPSConverterUtils;
import com.example.pwx.demo.utl.HiAnalyticsUtil;
import com.example.pwx.demo.utl.LauchSysAppUtil;
import com.example.pwx.demo.utl.LaucherAppUtil;
import com.example.pwx.demo.utl.LogUtil;
import com.example.pwx.demo.utl.SharedPreferencesUtil;
import com.example.pwx.demo.utl.UriUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @desc  获取服务器返回结果处理类
 */
public class NetworkResponseManager {

    /**
     * Last known location, refreshed at the start of queryAnswer only while
     * Contant.isApplyLocationPermission is true; otherwise it keeps its previous value, which
     * starts as null. The delayed runnables for place search and "where am I" read it when they
     * run, not when they are posted.
     */
    private Location locationBean = null;

    /**
     * Static, so one listener is shared by every instance; setAddItem replaces it and the static
     * addAnswerItem reads it.
     */
    private static AddItemListener addItem;

    /**
     * Checks the text against the matchers from top to bottom and returns after the first match,
     * so moving a check changes which action wins for text that more than one matcher accepts.
     * Only when nothing matches does it build a location map and hand the query to
     * requestQueryResult. The whole body sits in a try/catch that prints and swallows any
     * exception, so a failing matcher or launch ends the command silently.
     */
    public void queryAnswer(final Context context, final String text, String botKey, String botType, RequestQueryResult requestQueryResult) {
        try {
            // Cuts off any answer still being spoken so the new command's prompt is not queued
            // behind it.
            TtsUtil.getInstance().stop();
            // With the flag off, locationBean keeps whatever an earlier call stored, so location
            // branches below can use an older fix or see null.
            if (Contant.isApplyLocationPermission) {
                locationBean = new AppUtil(context).getBestLocation(null);
            }
            // Opens a specific wallpaper activity by package and class name rather than by a
            // Settings action.
            if (CommonUtil.matchWallpaper(text)) {//是否是更换壁纸
                openAppActivityByActivityName(context, "好的,正在打开页面", "com.huawei.android.thememanager", "com.huawei.android.thememanager.wallpaper.WallPaperSetActivity");
                return;
            }
            // Prefix match: any text that starts with this phrase triggers the ring-plus-vibrate
            // mode change once the two-second prompt delay ends.
            if (text.startsWith("设置铃声加振动模式")) {//打开铃声加震动模式
                reponse("好的,正在执行", new Runnable() {
                    @Override
                    public void run() {
                        LauchSysAppUtil.getInstance().setSystemRingMode(context);
                    }
                });
                return;
            }
            // Each settings branch below speaks the two-character prompt, so its Settings intent
            // starts after 2 × 400 = 800 ms. They differ only in the matcher used and the Settings
            // action constant opened.
            if (CommonUtil.macthSetingLocation(text)) {//定位服务
                openActivityByAction(context, "好的", Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                return;
            }
            if(CommonUtil.macthSetingGreen(text)){//屏保设置
                openActivityByAction(context, "好的", Settings.ACTION_DREAM_SETTINGS);
                return;
            }
            if(CommonUtil.macthSetingVoilet(text)){//声音设置
                openActivityByAction(context, "好的", Settings.ACTION_SOUND_SETTINGS);
                return;
            }
            if (text.startsWith("设置开发者选项")) {                                          //打开开发者选项
                openActivityByAction(context, "好的", Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
                return;
            }
            if (CommonUtil.macthWIFISetting(text)) {                                         //WiFi设置
                openActivityByAction(context, "好的", Settings.ACTION_WIFI_SETTINGS);
                return;
            }
            if (text.startsWith("设置IP")) {                                               //IP设置
                openActivityByAction(context, "好的", Settings.ACTION_WIFI_IP_SETTINGS);
                return;
            }
            if (CommonUtil.macthDisplaySetting(text)) {//打开DISPLAY display
                openActivityByAction(context, "好的", Settings.ACTION_DISPLAY_SETTINGS);
                return;
            }
            if (CommonUtil.macthLangugeSetting(text)) {//语言设置
                openActivityByAction(context, "好的", Settings.ACTION_LOCALE_SETTINGS);
                return;
            }
            if (CommonUtil.macthInputSetting(text)) {//输入法设置
                openActivityByAction(context, "好的", Settings.ACTION_INPUT_METHOD_SETTINGS);
                return;
            }

            if (CommonUtil.macthTimeSetting(text)) {//时间
                openActivityByAction(context, "好的", Settings.ACTION_DATE_SETTINGS);
                return;
            }
            if (CommonUtil.macthNotifacationSetting(text)) {//通知管理
                openActivityByAction(context, "好的", Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                return;
            }
            if (CommonUtil.macthDoNOtDisturbPemmision(text)) {//免打扰权限
                openActivityByAction(context, "好的", Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                return;
            }
            if (CommonUtil.macthBoothSetting(text)) {//蓝牙
                openActivityByAction(context, "好的", Settings.ACTION_BLUETOOTH_SETTINGS);
                return;
            }
            if (CommonUtil.macthHomeSetting(text)) {//HOME
                openActivityByAction(context, "好的", Settings.ACTION_HOME_SETTINGS);
                return;
            }
            if (CommonUtil.macthSecuritySetting(text)) {//安全
                openActivityByAction(context, "好的", Settings.ACTION_SECURITY_SETTINGS);
                return;
            }
            if (CommonUtil.macthBackupSetting(text)) {//备份
                openActivityByAction(context, "好的", Settings.ACTION_PRIVACY_SETTINGS);
                return;
            }
            if (CommonUtil.macthSynchronizationSetting(text)) {//同步
                openActivityByAction(context, "好的", Settings.ACTION_SYNC_SETTINGS);
                return;
            }
            if (CommonUtil.macthBarrierFreeSetting(text)) {//无障碍
                openActivityByAction(context, "好的", Settings.ACTION_ACCESSIBILITY_SETTINGS);
                return;
            }
            if (text.startsWith("设置存储")) {//存储
                openActivityByAction(context, "好的", Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
                return;
            }
            if (text.startsWith("设置应用管理")) {//应用管理器
                openActivityByAction(context, "好的", Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                return;
            }

            // Speaks the device model string as the answer with no follow-up action.
            if (CommonUtil.macthLookPhotoModel(text)) {//查看手机型号
                reponse(LauchSysAppUtil.getInstance().getSystemModel(), null);
                return;
            }

            // Sends a media STOP key event, which applies to whichever player currently holds
            // media focus.
            if (CommonUtil.matchCloseMusice(text)) {//停止当前音乐
                reponse("好的", new Runnable() {
                    @Override
                    public void run() {
                        LauchSysAppUtil.getInstance().sendMediaButton(context, KeyEvent.KEYCODE_MEDIA_STOP);
                    }
                });
                return;
            }

            if (CommonUtil.matchShowAlarm(text)) {//显示所有闹钟
                reponse("好的,正在为您查看闹钟信息", new Runnable() {
                    @Override
                    public void run() {
                        LauchSysAppUtil.getInstance().showAllAlarm(context);
                    }
                });
                return;
            }

            // The matcher runs a second time inside the branch to get the app name, which is then
            // mapped to a package name for launchapp.
            if (!TextUtils.isEmpty(CommonUtil.matchOpen(text))) {//是否打开app
                String name = CommonUtil.matchOpen(text);
                AppUtil.getInstance().launchapp(context, AppUtil.getAppPackageName(name), name);
                return;
            }

            //下载某app
            if (!TextUtils.isEmpty(CommonUtil.matchDownloadApplication(text))) {//下载某app
                // Uses the same launchapp call as the open-app branch, with the name taken from
                // the download matcher.
                String name = CommonUtil.matchDownloadApplication(text);
                AppUtil.getInstance().launchapp(context, AppUtil.getAppPackageName(name), name);
                return;
            }

            //匹配倒计时
            if (CommonUtil.matchCountDown(text) != 0) {//响铃倒计时
                // matchCountDown is called again inside the runnable, so the duration is
                // recomputed from the same final text when the timer starts, after a six-character
                // prompt (2400 ms).
                reponse("开始 ", new Runnable() {
                    @Override
                    public void run() {
                        LauchSysAppUtil.countDown(context, "倒计时", CommonUtil.matchCountDown(text), false);
                    }
                });
                return;
            }

            // Only a positive matchRemind result sets a reminder, while the countdown branch above
            // accepts any non-zero value. Both go through LauchSysAppUtil.countDown with the same
            // label.
            if (CommonUtil.matchRemind(text) > 0) {//提醒
                reponse("好的，正在为您设置提醒 ", new Runnable() {
                    @Override
                    public void run() {
                        LauchSysAppUtil.countDown(context, "倒计时", CommonUtil.matchRemind(text), false);
                    }
                });
                return;
            }

            // Opens a fixed deep link in a food-ordering app after the prompt finishes.
            if (CommonUtil.matchFood(text)) {//打开美团外卖
                reponse("正在启动美团", new Runnable() {
                    @Override
                    public void run() {
                        UriUtils.openAPP(context, "imeituan://www.meituan.com/category/show/poi/1", "美团");
                    }
                });
                return;
            }
            // The search term is not URL-encoded before it is appended to the query URL. The
            // prompt repeats the whole spoken text, so longer commands wait longer before the
            // browser opens.
            if (!TextUtils.isEmpty(CommonUtil.matchBaiduSearch(text))) {//百度搜索
                String search = CommonUtil.matchBaiduSearch(text);
                if (!TextUtils.isEmpty(search)) {
                    reponse("正在" + text, new Runnable() {
                        @Override
                        public void run() {
                            UriUtils.openAPP(context, "http://m.baidu.com/s?wd=" + search, "百度");
                        }
                    });
                } else {
                    AppUtil.getInstance().launchapp(context, AppUtil.getAppPackageName("浏览器"), "浏览器");
                }

                return;
            }

            // Text that is exactly the bare play word skips the single-song lookup and falls
            // through to the later matchers and the backend.
            if (!text.equals("播放") && CommonUtil.matchOneMusic(text)) {//匹配单首音乐
                playOneMusic(context, text);
                return;
            }

            //精准拨打电话
            if (CommonUtil.matchCallPhoneWeb(text)) {//拨打电话
                // ACTION_CALL_BUTTON opens the dialer UI only; no number is passed.
                openActivityByAction(context, "正在启动", Intent.ACTION_CALL_BUTTON);
                return;
            }
            // Speaks the local Bluetooth adapter's device name.
            if (CommonUtil.matchBluetoothName(text)) {//讲出蓝牙名称
                reponse(BluetoothAdapter.getDefaultAdapter().getName(), null);
                return;
            }

            // The full spoken text, not the matched part, is handed to callPhone, which must
            // extract the contact or number itself.
            if (!TextUtils.isEmpty(CommonUtil.matchCallPhone(text))) {//拨打电话
                LauchSysAppUtil.getInstance().callPhone(context, text);
                return;
            }

            // launchapp returns whether the launch succeeded, and only a failure is spoken back.
            if (CommonUtil.matchOpenSendMessage(text)) {//打开信息
                boolean isSuccess = AppUtil.getInstance().launchapp(context, AppUtil.getAppPackageName("信息"), "");
                if (!isSuccess) {
                    response("打开信息失败");
                }
                return;
            }

            // As with calling, sendSMS receives the whole utterance.
            if (!TextUtils.isEmpty(CommonUtil.matchSendMessage(text))) {//发送信息
                LauchSysAppUtil.getInstance().sendSMS(context, text);
                return;
            }

            // Prefers the dedicated car app when a package name is known for it. Otherwise it
            // falls back to the first browser package, or to an empty package name when the list
            // is null or empty.
            if (CommonUtil.matchCar(text)) {//打开汽车之家
                if (!TextUtils.isEmpty(AppUtil.getAppPackageName("汽车之家"))) {
                    AppUtil.getInstance().launchapp(context, AppUtil.getAppPackageName("汽车之家"), "汽车之家");
                } else {
                    List<String> packagerNames = AppUtil.getAppPackageNames("浏览器");
                    String packname = "";
                    if (packagerNames != null && packagerNames.size() > 0) {
                        packname = packagerNames.get(0);
                    }
                    AppUtil.getInstance().launchapp(context, packname, "浏览器");
                }
                return;
            }

            //京东
            if (!TextUtils.isEmpty(CommonUtil.matchClothes(text))) {
                // The keyword is placed into a JSON parameter string by plain concatenation; the
                // JSON is URL-encoded only when the deep link is built at run time.
                final String shopping = CommonUtil.matchClothes(text);
                final String param = "{\"des\":\"productList\",\"keyWord\":\"" + shopping + "\",\"from\":\"search\",\"category\":\"jump\"}";
                reponse("正在搜索" + shopping, new Runnable() {
                    @Override
                    public void run() {
                        UriUtils.openAPP(context, "openapp.jdmobile://virtual?params=" + URLEncoder.encode(param), "京东");
                    }
                });

                return;
            }


            //滴滴
            if (!TextUtils.isEmpty(CommonUtil.matchTakeTaxi(text))) {
                // Needs a current fix only as a gate; the destination itself is geocoded by name
                // through MainImplAPI.getPosition with a fixed city argument. The result is
                // converted from BD-09 to GCJ-02 coordinates before it goes into the ride app's
                // deep link. The link opens 6 × 400 = 2400 ms after the six-character prompt, and
                // a non-OK status or missing result is reported as imprecise.
                String place = CommonUtil.matchTakeTaxi(text);
                if (locationBean != null) {
                    String path = Environment.getExternalStorageDirectory().getPath();
                    LogUtil.e("TAG", path);
                    MainImplAPI.getPosition(context, place, "深圳市").subscribe(positionBean -> {
                        if (positionBean.getStatus().equals("OK") && positionBean.getResult() != null) {
                            final String prompt = "正在启动滴滴";
                            response(prompt);
                            final GPS gps = GPSConverterUtils.bd09_To_Gcj02(positionBean.getResult().getLocation().getLat(), positionBean.getResult().getLocation().getLng());
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    UriUtils.openAPP(context, "OneTravel://dache/sendorder?source=app_name&dlat=" + gps.getLat() + "&dlon=" + gps.getLon() + "&source=gs-openapi", "滴滴");
                                }
                            }, prompt.length() * 400);
                        } else {
                            response("位置不精确");
                        }
                    }, throwable -> response("定位失败，请稍后重试"));
                } else {
                    response("定位失败，请稍后重试");
                }

                return;
            }

//搜索地点 匹配模式:搜索xxx 匹配模式:找个xxx  匹配模式:xxx附近的xxx
            if (!TextUtils.isEmpty(CommonUtil.matchSearch(text))) {
                // The search is centred on locationBean with a 1000 m radius. coord_type is wgs84
                // because android.location.Location reports WGS-84 latitude and longitude.
                if (locationBean != null) {
                    String search = CommonUtil.matchSearch(text);
                    // Replaces a colloquial "something tasty" phrase with the category word "food"
                    // before building the map search query.
                    if (search.contains("好吃的")) {
                        search = search.replace("好吃的", "美食");
                    }
                    String prompt = "正在为您搜索" + search;
                    final String finalSearch = search;
                    reponse(prompt, new Runnable() {
                        @Override
                        public void run() {
                            UriUtils.openAPP(context, "baidumap://map/place/search?query=" + finalSearch + "&location=" + locationBean.getLatitude() + "," + locationBean.getLongitude() + "&radius=1000&coord_type=wgs84&src=andr.baidu.openAPIdemo", "百度地图");
                        }
                    });
                } else {
                    Toast.makeText(context, "定位失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }

                return;
            }

            // Opens the map at the device's own WGS-84 coordinates with zoom 15. Without a fix,
            // only a toast is shown and nothing is spoken.
            if (CommonUtil.matchMyLocation(text)) {//我在哪里
                if (locationBean != null) {
                    reponse("正在为您打开定位", new Runnable() {
                        @Override
                        public void run() {
                            UriUtils.openAPP(context, "baidumap://map/geocoder?location=" + locationBean.getLatitude() + "," + locationBean.getLongitude() + "&coord_type=wgs84&zoom=15&src=andr.baidu.openAPIdemo", "百度地图");
                        }
                    });
                } else {
                    Toast.makeText(context, "定位失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }

                return;
            }

//xxx到xx
            if (!TextUtils.isEmpty(CommonUtil.matchRoute(text))) {
                // matchRoute returns the start and end joined by "-", so "A-B" splits into start
                // "A" and end "B" for navigation.
                String[] sPlace = CommonUtil.matchRoute(text).split("-");
                navigation(context, sPlace[0], sPlace[1]);
                return;
            }

            // Runs only when the text is not a function command, and it must stay ahead of the
            // network fallback so that open-app phrases are handled locally. It launches the first
            // package found for the app name, or an empty package name when none is found.
            if (!CommonUtil.matchFunction(text) && !TextUtils.isEmpty(CommonUtil.matchOpenAPP(text))) {//非功能操作 匹配打开app 这一步一定要在联网处理之前
                String app = CommonUtil.matchOpenAPP(text);
                String packname = "";
                List<String> packagerNames = AppUtil.getAppPackageNames(app);
                if (packagerNames != null && packagerNames.size() > 0) {
                    packname = packagerNames.get(0);
                }
                // When the lookup returns a second element that occurs inside the spoken app name,
                // that element becomes the name passed to launchapp and used in the failure
                // message.
                if (packagerNames != null && packagerNames.size() > 1 && packagerNames.get(1) != null && app.contains(packagerNames.get(1))) {
                    app = packagerNames.get(1);
                }
                boolean isSuccess = AppUtil.getInstance().launchapp(context, packname, app);
                if (!isSuccess) {
                    response("启动" + app + "失败");
                }
            } else {
                //网络请求处理
                Map<String, Object> location = new HashMap<>();
                // Both keys are always present: real coordinates when a fix exists, otherwise
                // empty strings after a toast warning.
                if (locationBean != null) {
                    location.put("longitude", locationBean.getLongitude());
                    location.put("latitude", locationBean.getLatitude());
                } else {
                    ToastUtils.show("未获取到GPS定位信息，请查看定位是否打开");
                    location.put("longitude", "");
                    location.put("latitude", "");
                }

                // City and district come from preferences stored elsewhere, and county is always
                // empty.
                location.put("city", SharedPreferencesUtil.getInstance().getString("city"));/**< 用户当前所在的城市*/
                location.put("district", SharedPreferencesUtil.getInstance().getString("district"));/**< 用户所在区*/
                location.put("county", "");

                // When the app is not in the foreground, it brings its own launch activity up
                // instead of querying directly.
                if (!AppUtil.getInstance().isForeground(context)) {
                    Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.example.pwx.demo");
                    context.startActivity(launchIntent);
                    // After 2000 ms the text is replayed as a final ASR result through the speech
                    // manager's listener, and that path issues the query again. If the listener is
                    // still null at that moment, the text is dropped.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (IntelligentSpeechManager.getInstance().listener != null) {
                                IntelligentSpeechManager.getInstance().listener.onAsrFinalResult(text, "", "crrectRecog");
                            }
                        }
                    }, 2000);
                } else {
                    if(requestQueryResult!=null) {
                        requestQueryResult.query(text, botKey, botType, location);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Speaks the prompt, then starts an activity for the given intent action after the prompt
     * delay.
     */
    public void openActivityByAction(final Context context, String speakText,final String action) {
        // The Intent is built inside the runnable, so nothing starts until the prompt delay ends.
        // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity.
        reponse(speakText, new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(action);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Speaks the prompt and then opens an explicit activity in another package through
     * LaucherAppUtil after the same per-character delay.
     */
    public void openAppActivityByActivityName(final Context context, String speakText, final String packageName, final String activtyPath) {
        reponse(speakText, new Runnable() {
            @Override
            public void run() {
                LaucherAppUtil.getInstance().openAppActivityByActivityName(context, packageName, activtyPath);
            }
        });
    }

    /**
     * Looks up one song through the music API and, when a playable URL comes back, speaks "now
     * playing" with the entity name and then opens the first playlist URL. The start time is
     * captured so that failures can report elapsed milliseconds.
     */
    private void playOneMusic(final Context context, final String text) {
        final long time = System.currentTimeMillis();
        // The API call returns a stream that emits the parsed BaseResponse to the first lambda or
        // an error to the second.
        MainImplAPI.playMusice(time,text, CommonUtil.getIMEI(), "", "", null).subscribe(result -> {
            // A song plays only when every condition holds: ret equals SUCCESS_CODE, the answer
            // list and its first item are present, that item has at least one playlist URL, and
            // srcid is "1100". Any other reply speaks the "song not found" apology.
            if (result.getRet() == BaseResponse.SUCCESS_CODE && result.getAnswer() != null && !result.getAnswer().isEmpty() && result.getAnswer().get(0) != null && result.getAnswer().get(0).getPlayList_url() != null && result.getAnswer().get(0).getPlayList_url().size() > 0 && result.getSrcid().equals("1100")) {
                reponse("正在播放" + result.getAnswer().get(0).getEntityBean(), new Runnable() {
                    @Override
                    public void run() {
                        UriUtils.openAPP(context, result.getAnswer().get(0).getPlayList_url().get(0), "");
                    }
                });
            } else {
                response("抱歉,没找到你想听的歌曲，请换一首");
            }
        }, throwable -> {
            // Takes a message only from the two known exception types; for any other throwable
            // errorMsg stays empty, and the spoken fallback below is used.
            String errorMsg = "";
            if (throwable instanceof APIException) {
                APIException apiException = (APIException) throwable;
                errorMsg = apiException.getMessage();
            } else if (throwable instanceof ExceptionHandle.ResponseThrowable) {
                ExceptionHandle.ResponseThrowable responseThrowable = (ExceptionHandle.ResponseThrowable) throwable;
                errorMsg = responseThrowable.message;
            }
            // The same failure fields go to three analytics channels: HiAnalytics with a map,
            // Umeng with a release-dependent event id, and AGC with a Bundle.
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("response_type", "fail");
            map.put("response_use_time", (System.currentTimeMillis() - time) + "");
            map.put("response_use_query", text);
            map.put("response_eorror", errorMsg);
            map.put("app_version", AppUtil.getVersion(SpeechInteractionApplication.getContext(), "name"));
            HiAnalyticsUtil.reportEvent("2001", map);

            MobclickAgent.onEvent(SpeechInteractionApplication.getContext(), CommonConfig.IS_RELEASE ? "2101" : "2001", "error");
            Bundle bundle = new Bundle();
            bundle.putString("response_type", "fail");
            bundle.putString("response_use_time", (System.currentTimeMillis() - time) + "");
            bundle.putString("response_use_query", text);
            bundle.putString("response_eorror", errorMsg);
            bundle.putString("app_version", AppUtil.getVersion(SpeechInteractionApplication.getContext(), "name"));
            AgcConnectUtil.reportEvent("AGC_2001", bundle);

            // Speaks the server or exception message when one exists, otherwise a generic data
            // error.
            response(TextUtils.isEmpty(errorMsg)?"数据返回异常":errorMsg);
        });
    }

    /**
     * Callback-based variant of the single-song lookup. It posts a fixed query string through
     * NetworkManager.query, uses the text argument only in analytics, and applies the same
     * playability test as playOneMusic.
     */
    private void playMusice(final Context context, final String text) {
        final Long time = System.currentTimeMillis();

        // onSuccess parses the body the same way queryString does, and onError speaks the error
        // string before logging it.
        NetworkManager.query("腾讯股价", CommonUtil.getIMEI(), "", "", null, new DataCallBack<JsonObject>() {
            @Override
            public void onSuccess(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        String basresponse = "";
                        // In release builds, the reply body carries the real response as a string
                        // under "result". That string is parsed instead of the whole body.
                        if (CommonConfig.IS_RELEASE) {
                            basresponse = jsonObject.getString("result");
                        }
                        BaseResponse result;
                        if (TextUtils.isEmpty(basresponse)) {
                            result = new Gson().fromJson(response.body().toString(), BaseResponse.class);
                        } else {
                            result = new Gson().fromJson(basresponse, BaseResponse.class);
                        }

                        LinkedHashMap<String, String> map = new LinkedHashMap<>();
                        map.put("response_type", "Success");
                        map.put("response_use_time", (System.currentTimeMillis() - time) + "");
                        map.put("response_use_srcid", result.getSrcid() + "");
                        map.put("response_use_query", text);
                        map.put("app_version", AppUtil.getVersion(context, "name"));
                        HiAnalyticsUtil.reportEvent("2001", map);

                        LinkedHashMap<String, String> mapUmengEvent = new LinkedHashMap<>();
                        mapUmengEvent.put("app_version", AppUtil.getVersion(SpeechInteractionApplication.getContext(), "name"));
                        map.put("response_use_srcid", result.getSrcid() + "");
                        MobclickAgent.onEvent(SpeechInteractionApplication.getContext(), CommonConfig.IS_RELEASE ? "2101" : "2001", mapUmengEvent);

                        if (result.getRet() == BaseResponse.SUCCESS_CODE && result.getAnswer() != null && !result.getAnswer().isEmpty() && result.getAnswer().get(0) != null && result.getAnswer().get(0).getPlayList_url() != null && result.getAnswer().get(0).getPlayList_url().size() > 0 && result.getSrcid().equals("1100")) {
                            final BaseResponse finalResult = result;
                            reponse("正在播放" + result.getAnswer().get(0).getEntityBean(), new Runnable() {
                                @Override
                                public void run() {
                                    UriUtils.openAPP(context, finalResult.getAnswer().get(0).getPlayList_url().get(0), "");
                                }
                            });
                        } else {
                            NetworkResponseManager.response("抱歉,没找到你想听的歌曲，请换一首");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onError(String err) {
                NetworkResponseManager.response(err);

                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("response_type", "fail");
                map.put("response_use_time", (System.currentTimeMillis() - time) + "");
                // Logs only the part after the first occurrence of the play character; when it is
                // absent, indexOf returns -1 and substring(0) logs the whole text.
                map.put("response_use_query", text.substring(text.indexOf("放") + 1));
                map.put("app_version", AppUtil.getVersion(context, "name"));
                HiAnalyticsUtil.reportEvent("2001", map);

                LinkedHashMap<String, String> mapUmengEvent = new LinkedHashMap<>();
                mapUmengEvent.put("app_version", AppUtil.getVersion(SpeechInteractionApplication.getContext(), "name"));
                map.put("response_type", "fail");
                MobclickAgent.onEvent(SpeechInteractionApplication.getContext(), CommonConfig.IS_RELEASE ? "2101" : "2001", mapUmengEvent);


            }
        });
    }

    //开始导航
    private void navigation(Context context, String startNode, String endNode) {
        // Start and end are place names put straight into the URI. The first map app with a known
        // package wins, and the second is used only when the first is absent.
        String path = "";
        if (!TextUtils.isEmpty(AppUtil.getAppPackageName("百度地图"))) {//导航
            path = "baidumap://map/direction?origin=" + startNode + "&destination=" + endNode + "&coord_type=bd09ll&mode=driving&src=andr.baidu.openAPIdemo";
        } else if (!TextUtils.isEmpty(AppUtil.getAppPackageName("高德地图"))) {
            path = "androidamap://route?sourceApplication=softname&sname=" + startNode + "&dname=" + endNode + "&dev=0&m=0&t=0";
        } else {
            // With neither map app installed, path stays empty, so only the market search for a
            // map app runs and the route block below is skipped.
            reponse("正在为您搜索地图", new Runnable() {
                @Override
                public void run() {
                    AppUtil.goToMarket(context, "", "地图");
                }
            });
        }

        if (!TextUtils.isEmpty(path)) {
            final String finalPath = path;
            reponse("正在为您规划路线", new Runnable() {
                @Override
                public void run() {
                    UriUtils.openAPP(context, finalPath, "");
                }
            });

        }
    }

    /**
     * @param msg 请求问答
     */
    public void queryString(final String msg, String botKey, String type, Map<String, Object> location) {
        // Records the send time so that both callbacks can report elapsed milliseconds.
        final Long time = System.currentTimeMillis();
        LogUtil.d("TAG", System.currentTimeMillis() + "-----" + msg);
        // The message is trimmed before sending, and the untrimmed msg is what analytics records.
        NetworkManager.query(msg.trim(), CommonUtil.getIMEI(), botKey, type, location, new DataCallBack<JsonObject>() {
            @Override
            public void onSuccess(Call<JsonObject> call, Response<JsonObject> response) {
                LogUtil.d("TAG", System.currentTimeMillis() + "-----" + msg);

                try {
                    if (response.isSuccessful()) {
                        // Any parse failure, including a missing "result" key in release mode,
                        // lands in the catch below. In that case no answer is added or spoken.
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        String basresponse = "";
                        // Uses CommonConfig.getIsRelease() here, while onError below decides its
                        // Umeng event id from Contant.isRelease.
                        if (CommonConfig.getIsRelease()) {
                            basresponse = jsonObject.getString("result");
                        }
                        BaseResponse result;
                        if (TextUtils.isEmpty(basresponse)) {
                            result = new Gson().fromJson(response.body().toString(), BaseResponse.class);
                        } else {
                            result = new Gson().fromJson(basresponse, BaseResponse.class);
                        }

                        LinkedHashMap<String, String> map = new LinkedHashMap<>();
                        map.put("response_type", "Success");
                        map.put("response_use_time", (System.currentTimeMillis() - time) + "");
                        map.put("response_use_srcid", result.getSrcid() + "");
                        map.put("response_use_query", msg);
                        HiAnalyticsUtil.reportEvent("2001", map);
                        if (CommonConfig.getIsRelease()) {
                            MobclickAgent.onEvent(SpeechInteractionApplication.getContext(), "2101", result.getSrcid());
                        } else {
                            MobclickAgent.onEvent(SpeechInteractionApplication.getContext(), "2001", result.getSrcid());
                        }

                        // dec becomes the displayed content through setContent, and stringBuffer
                        // becomes the spoken text. dec starts as the "nothing found" apology,
                        // which is used whenever no branch below replaces it.
                        String dec = "抱歉，没有找到您想要的";
                        StringBuffer stringBuffer = new StringBuffer();
                        List<String> list = new ArrayList<>();
                        list.clear();
                        // Every answer, success or error, is tagged type 2 before it goes to
                        // addAnswerItem.
                        result.setType(2);
                        // Each branch runs only for a known answer type with a non-empty answer
                        // list. In every branch a non-empty avoice field replaces the spoken text,
                        // while dec still decides what is shown.
                        if (result.getAnswertype() != null && result.getAnswertype().equals("text") && result.getAnswer() != null && result.getAnswer().size() > 0) {
                            // For srcid "4000", show_flag 1 shows the first answer's text; any
                            // other flag value shows the generic "results below" heading.
                            if (result.getSrcid().equals("4000") && result.getAnswer().get(0) != null) {
                                if (result.getAnswer().get(0).getShow_flag() != 1) {
                                    dec = "为您找到如下结果：";
                                } else {
                                    dec = result.getAnswer().get(0).getText();
                                }
                            } else {
                                if (!TextUtils.isEmpty(result.getAnswer().get(0).getText())) {
                                    dec = result.getAnswer().get(0).getText();
                                } else if (!TextUtils.isEmpty(result.getAnswer().get(0).getValue())) {
                                    dec = result.getAnswer().get(0).getValue();
                                }
                            }

                            // For plain text answers with no avoice, the spoken text is dec
                            // itself: the first answer's text, else its value, else the apology.
                            if (!TextUtils.isEmpty(result.getAvoice())) {
                                stringBuffer.append(result.getAvoice());
                            } else {
                                stringBuffer.append(dec);
                            }
                        } else if (result.getAnswertype() != null && result.getAnswertype().equals("answer") && result.getAnswer() != null && result.getAnswer().size() > 0) {
                            // Only a source of "task" shows the first answer's value; every other
                            // source, including an empty one, shows the generic heading.
                            if (!TextUtils.isEmpty(result.getSource()) && result.getSource().equals("task")) {
                                dec = result.getAnswer().get(0).getValue();
                            } else {
                                dec = "为您找到如下结果：";
                            }
                            if (!TextUtils.isEmpty(result.getAvoice())) {
                                stringBuffer.append(result.getAvoice());
                            } else {
                                stringBuffer.append(dec);
                            }

                        } else if (result.getAnswertype() != null && result.getAnswertype().equals("entity") && result.getAnswer() != null && result.getAnswer().size() > 0) {
                            dec = "为您找到如下结果：";
                            if (!TextUtils.isEmpty(result.getAvoice())) {
                                stringBuffer.append(result.getAvoice());
                            } else {
                                stringBuffer.append(result.getAnswer().get(0).getEntityBean());
                            }

                        } else if (result.getAnswertype() != null && result.getAnswertype().equals("entitylist") && result.getAnswer() != null && result.getAnswer().size() > 0) {
                            dec = "为您找到如下结果：";
                            if (!TextUtils.isEmpty(result.getAvoice())) {
                                stringBuffer.append(result.getAvoice());
                            } else {
                                // Joins distinct entity names with commas in first-seen order; for
                                // example, entities A, B, A are spoken as "A,B". The list holds
                                // the names already added.
                                for (int i = 0; i < result.getAnswer().size(); i++) {
                                    if (stringBuffer.length() == 0) {
                                        stringBuffer.append(result.getAnswer().get(i).getEntityBean());
                                        list.add(result.getAnswer().get(i).getEntityBean());
                                    } else {
                                        if (!list.contains(result.getAnswer().get(i).getEntityBean())) {
                                            stringBuffer.append(",");
                                            stringBuffer.append(result.getAnswer().get(i).getEntityBean());
                                            list.add(result.getAnswer().get(i).getEntityBean());
                                        }
                                    }
                                }
                            }

                        } else if (result.getAnswertype() != null && result.getAnswertype().equals("answerlist") && result.getAnswer() != null && result.getAnswer().size() > 0) {
                            dec = "为您找到如下结果：";
                            if (!TextUtils.isEmpty(result.getAvoice())) {
                                stringBuffer.append(result.getAvoice());
                            } else {
                                // Same de-duplicating join as the entity list, but over each
                                // answer's value field.
                                for (int i = 0; i < result.getAnswer().size(); i++) {
                                    if (stringBuffer.length() == 0) {
                                        stringBuffer.append(result.getAnswer().get(i).getValue());
                                        list.add(result.getAnswer().get(i).getValue());
                                    } else {
                                        if (!list.contains(result.getAnswer().get(i).getValue())) {
                                            stringBuffer.append(",");
                                            stringBuffer.append(result.getAnswer().get(i).getValue());
                                            list.add(result.getAnswer().get(i).getValue());
                                        }
                                    }
                                }
                            }

                        } else {
                            // Unknown or empty answer types speak avoice when present, otherwise
                            // the apology.
                            if (!TextUtils.isEmpty(result.getAvoice())) {
                                stringBuffer.append(result.getAvoice());
                            } else {
                                stringBuffer.append(dec);
                            }
                        }
                        // The shown content is dec, while the spoken text may differ because of
                        // avoice or a joined list.
                        result.setContent(dec);
                        NetworkResponseManager.addAnswerItem(result, stringBuffer.toString());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String err) {
                // Reports the failure with the error string. The Umeng event id depends on
                // Contant.isRelease.
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("response_type", "fail");
                map.put("response_use_time", (System.currentTimeMillis() - time) + "");
                map.put("response_use_query", msg);
                map.put("response_eorror", err);
                HiAnalyticsUtil.reportEvent("2001", map);

                if (Contant.isRelease) {
                    MobclickAgent.onEvent(SpeechInteractionApplication.getContext(), "2101", "error");
                } else {
                    MobclickAgent.onEvent(SpeechInteractionApplication.getContext(), "2001", "error");
                }
                // Wraps the error text in a type-2 BaseResponse, so the error is shown, spoken and
                // stored through the same addAnswerItem path as a real answer.
                BaseResponse result = new BaseResponse();
                result.setType(2);
                result.setContent("" + err);
                NetworkResponseManager.addAnswerItem(result, result.getContent());
            }
        });
    }

    /**
     * Shows and speaks text at once, then runs the action 400 ms per character later so that it
     * starts roughly when speech ends; for example, a 9-character prompt waits 3600 ms.
     */
    private void reponse(final String text, final Runnable runnable) {
        response(text);
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(runnable, text.length() * 400);
    }

    /**
     * @param text 合成语音
     */
    public static void response(String text) {
        // Null or empty text is ignored: nothing is added to the conversation list and nothing is
        // spoken.
        if (!TextUtils.isEmpty(text)) {
            ConversationAddItemUtil.addAdapterItem(SpeechInteractionApplication.getContext(), text);
            TtsUtil.getInstance().speak(text);

        }
    }

    /**
     * Delivers a finished answer. The listener is notified only while the app is in the
     * foreground, the spoken text is always spoken, and foreground answers are also saved to the
     * local database, which is capped at about 30 rows.
     */
    public static void addAnswerItem(BaseResponse result, String dec) {
        // The listener is skipped when none has been set through setAddItem or when the app is in
        // the background.
        if (addItem != null && AppUtil.getInstance().isForeground(SpeechInteractionApplication.getContext())) {
            addItem.addItem(result);
        }
        // Speaks dec even in the background, so answers to voice-wakeup queries are heard without
        // the UI.
        TtsUtil.getInstance().speak(dec.trim());
        // After a wake-up session the flags are reset once the answer has had time to be spoken,
        // using the same 400 ms per character estimate as reponse.
        if (SharedPreferencesUtil.getInstance().getBoolean(Contant.AREADY_WAKEUP)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SharedPreferencesUtil.getInstance().put(Contant.AREADY_WAKEUP, false);
                    Contant.isWakeUpFinish = true;
                    SharedPreferencesUtil.getInstance().put(Contant.FLOATING_VIEW_SHOW, false);

                }
            }, dec.length() * 400);
        }
        if (AppUtil.getInstance().isForeground(SpeechInteractionApplication.getContext())) {
            SpeechInteractionApplication.getContext().getDaoSession().getBaseResponseDao().insert(result);
            Long key = SpeechInteractionApplication.getContext().getDaoSession().getBaseResponseDao().getKey(result);
            // Once there are more than 30 rows, it deletes keys from 0 up to key − 30. For
            // example, a new key of 45 deletes keys 0 through 15, and keys 16 to 45 remain.
            if (SpeechInteractionApplication.getContext().getDaoSession().getBaseResponseDao().count() > 30) {
                for (Long i = 0L; i < key - 29; i++) {
                    SpeechInteractionApplication.getContext().getDaoSession().getBaseResponseDao().deleteByKey(i);
                }
            }
        }

    }

    /**
     * Stores the listener in the static field, so the last instance to call this sets the listener
     * for all instances. It returns this for chaining.
     */
    public NetworkResponseManager setAddItem(AddItemListener addItem) {
        NetworkResponseManager.addItem = addItem;
        return this;
    }

    /**
     * Receives each answer to be shown; it is called only while the app is in the foreground.
     */
    public interface AddItemListener {
        void addItem(BaseResponse result);
    }

    private RequestQueryResult requestQueryResult;

    /**
     * Receives queries that no local matcher handled, with the location map built in queryAnswer.
     */
    public interface RequestQueryResult {
        void query(String msg, String botKey, String type, Map<String, Object> location);
    }
}
