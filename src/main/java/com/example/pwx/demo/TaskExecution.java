/*
 * Runs a device action chosen by the server's answer, after a delay long enough for the spoken
 * reply to finish. doTask reads the first answer's text length to set the delay, then posts a
 * runnable to a Handler that switches on the trimmed task type. Travel, shopping and payment types
 * build a URI or web address from the task fields and hand it to UriUtils.openAPP with an app
 * label. Settings types call helpers in LauchSysAppUtil, LaucherAppUtil and AppUtil, toggle Wi-Fi
 * or Bluetooth directly, or open a settings screen. The class keeps no state besides its lazily
 * created singleton.
 */
package com.example.pwx.demo;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.example.pwx.demo.bean.AnswerBean;
import com.example.pwx.demo.bean.BaseResponse;
import com.example.pwx.demo.bean.GPS;
import com.example.pwx.demo.bean.PositionBean;
import com.example.pwx.demo.network.api.MainImplAPI;
import com.example.pwx.demo.service.AutoSendWechatMsgUtil;
import com.example.pwx.demo.tts.TtsUtil;
import com.example.pwx.demo.utl.AppUtil;
import com.example.pwx.demo.utl.GPSConverterUtils;
import com.example.pwx.demo.utl.LauchSysAppUtil;
import com.example.pwx.demo.utl.LaucherAppUtil;
import com.example.pwx.demo.utl.UriUtils;

import java.net.URLEncoder;

import io.reactivex.functions.Consumer;

/**
 *指令执行类
 */


public class TaskExecution {
    /**
     * Shared instance, created lazily by getInstance; the class has no other fields, so it carries
     * no per-task state.
     */
    private static TaskExecution instance;

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static TaskExecution getInstance() {
        if (instance == null) {
            instance = new TaskExecution();
        }
        return instance;
    }


    /**
     * Only the first answer in result is used. Because the delay is computed before posting, an
     * empty answer list or a null reply text throws right here on the calling thread. The Handler
     * is created with no Looper argument, so it binds to the calling thread's Looper, and the task
     * later runs on that thread.
     */
    public void doTask(Context context,BaseResponse result) {
        // Delay in milliseconds is 350 per character of the spoken reply: a 20-character reply
        // waits 20 * 350 = 7000 ms before the action starts.
        int speektime = result.getAnswer().get(0).getValue().length() * 350;
        // The caller marks the task done with flag "5" right after this call, so the alarm flag sent by the server is read now.
        final String sentFlag = result.getAnswer().get(0).getTaskvalue().getFlag();
        //按播报文字长度延时，等播报完成后再执行任务
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The type is trimmed, so surrounding spaces from the server still match a case. A
                // type that matches no case does nothing, and a null type throws inside the
                // runnable.
                switch (result.getAnswer().get(0).getTaskvalue().getTask_type().trim()) {
                    case "wechat_send_msg":
                        // An empty package name for the label means the app was not found, so
                        // launchapp is called with an empty package and the label instead of
                        // sending. Otherwise the message text and recipient go to the auto-send
                        // helper.
                        if (TextUtils.isEmpty(AppUtil.getAppPackageName("微信"))) {
                            AppUtil.getInstance().launchapp(context, "", "微信");
                        } else {
                            AutoSendWechatMsgUtil.getInstance().checkAndStartServiceSendMsg(context, result.getAnswer().get(0).getTaskvalue().getWechat_msg(), result.getAnswer().get(0).getTaskvalue().getWechat_to());
                        }
                        break;
                    case "take_taxi":
                        String add = result.getAnswer().get(0).getTaskvalue().getDestination();
                        // The lookup is asynchronous: the delayed runnable only subscribes, and
                        // the ride order is placed later, when the position result arrives. The
                        // city argument is fixed, so the destination is always looked up within
                        // that one city.
                        MainImplAPI.getPosition(context, add, "深圳市")
                                .subscribe(new Consumer<PositionBean>() {
                                    @Override
                                    //进行网络请求获取目的地GPS坐标
                                    public void accept(PositionBean positionBean) throws Exception {
                                        // Only a status of exactly "OK" leads on; any other status
                                        // ends the task without a message to the user.
                                        if (positionBean.getStatus().equals("OK")) {
                                            GPS gps = GPSConverterUtils.bd09_To_Gcj02(positionBean.getResult().getLocation().getLat(), positionBean.getResult().getLocation().getLng());//百度坐标转换为高德地图坐标
                                            String orderUri = "OneTravel://dache/sendorder" + "?dlat=" + gps.getLat() + "&dlon=" + gps.getLon() + "&source=gs-openapi";//生成打开滴滴并下单的URI
                                            UriUtils.openAPP(context, orderUri, "滴滴");
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    // Errors from the lookup are swallowed, so a failed request
                                    // ends the task without opening an app.
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                    }
                                });
                        break;
                    case "navigation":
                        // The destination is concatenated as it is, without URL encoding, into the
                        // query parameter of the navigation scheme.
                        String uri = "baidumap://map/navi?query=" + result.getAnswer().get(0).getTaskvalue().getDestination() + "&src=andr.baidu.openAPIdemo";
                        UriUtils.openAPP(context, uri, "百度地图");
                        break;
                    case "train_ticket_book":
                        // Departure city, arrival city and date are placed unencoded into the
                        // train list address. The app label comes from a string resource rather
                        // than a literal.
                        UriUtils.openAPP(context, "https://touch.train.qunar.com/trainList.html?startStation=" + result.getAnswer().get(0).getTaskvalue().getDepCity() + "&endStation=" + result.getAnswer().get(0).getTaskvalue().getArrCity() + "&date=" + result.getAnswer().get(0).getTaskvalue().getGoDate(), context.getResources().getString(R.string.app_name_qunar));
                        break;
                    case "flight_ticket_book":
                        // Fixed parameters in the query set zero children and zero infants and a
                        // cabin type of 0. Only the two cities and the date vary.
                        String flightUri = "https://touch.qunar.com/ncs/page/flightlist?depCity=" + result.getAnswer().get(0).getTaskvalue().getDepCity() + "&arrCity=" + result.getAnswer().get(0).getTaskvalue().getArrCity() + "&goDate=" + result.getAnswer().get(0).getTaskvalue().getGoDate() + "&from=touch_index_search&child=0&baby=0&cabinType=0";//打开去哪儿查询机票
                        UriUtils.openAPP(context, flightUri, context.getResources().getString(R.string.app_name_qunar));
                        break;
                    case "reserve_hotel":
                        // An empty star field selects the plain search, which URL-encodes the city
                        // and adds the check-in date, the check-out date and the cityUrl field. A
                        // non-empty star field selects the filtered search.
                        if (TextUtils.isEmpty(result.getAnswer().get(0).getTaskvalue().getHotel_stars())) {
                            String hotelUri = "https://touch.qunar.com/hotellist?city=" + URLEncoder.encode(result.getAnswer().get(0).getTaskvalue().getHotel_city()) + "&checkInDate=" + result.getAnswer().get(0).getTaskvalue().getCheck_in_date() + "&checkOutDate=" + result.getAnswer().get(0).getTaskvalue().getCheck_out_date() + "&cityUrl=" + result.getAnswer().get(0).getTaskvalue().getCityUrl();//打开去哪儿并搜索酒店
                            UriUtils.openAPP(context, hotelUri, context.getResources().getString(R.string.app_name_qunar));
                        } else {
                            String star = null;
                            // Maps the spoken star rating to a digit: "三星" gives "3", and "五星"
                            // gives "5".
                            switch (result.getAnswer().get(0).getTaskvalue().getHotel_stars()) {
                                case "一星":
                                    star = "1";
                                    break;
                                case "二星":
                                    star = "2";
                                    break;
                                case "三星":
                                    star = "3";
                                    break;
                                case "四星":
                                    star = "4";
                                    break;
                                case "五星":
                                    star = "5";
                                    break;
                                // Any other text, such as an unrecognized rating, maps to "0".
                                default:
                                    star = "0";
                            }
                            // The extra parameter is percent-encoded JSON: the braces and colon
                            // are %7B, %3A and %7D, so star "3" yields {"L":"3"}. Location and
                            // keywords are sent empty.
                            String starHotelUri = "https://touch.qunar.com/hotellist?city=" + result.getAnswer().get(0).getTaskvalue().getHotel_city() + "&location=&checkInDate=" + result.getAnswer().get(0).getTaskvalue().getCheck_in_date() + "&checkOutDate=" + result.getAnswer().get(0).getTaskvalue().getCheck_out_date() + "&keywords=&extra=%7B\"L\"%3A\"" + star + "\"%7D";
                            UriUtils.openAPP(context, starHotelUri, context.getResources().getString(R.string.app_name_qunar));
                        }
                        break;
                    case "meituan_service":
                        StringBuffer around = new StringBuffer();
                        // The category, area and sort fields are read here and go into the query
                        // as cid, bid and sid by plain string concatenation.
                        String cid = result.getAnswer().get(0).getTaskvalue().getService_id();
                        String bid = result.getAnswer().get(0).getTaskvalue().getService_area();
                        String sid = result.getAnswer().get(0).getTaskvalue().getSort_type();
                        if (!TextUtils.isEmpty(cid))
                            around.append(cid);
                        else if (!TextUtils.isEmpty(bid))
                            around.append("&").append(bid);
                        else if (!TextUtils.isEmpty(sid))
                            around.append("&").append(sid);
                        // The service city forms the first path segment of the address, ahead of
                        // "/all/".
                        String data = "https://i.meituan.com/" + result.getAnswer().get(0).getTaskvalue().getService_city() + "/all/?cid=" + cid + "&bid=" + bid + "&sid=" + sid +
                                "&cateType=poi&stid_b=1";//打开美团服务
                        UriUtils.openAPP(context, data, "美团");
                        break;
                    case "alipay_service":
                        // A real app id opens that mini-app through the startapp scheme. A null id
                        // or the literal "0" opens only the app's home through the bare scheme.
                        if (result.getAnswer().get(0).getTaskvalue().getApp_id() != null && !result.getAnswer().get(0).getTaskvalue().getApp_id().equals("0")) {
                            UriUtils.openAPP(context, "alipays://platformapi/startapp?appId=" + result.getAnswer().get(0).getTaskvalue().getApp_id(), "支付宝");//打开支付宝服务
                        } else {
                            UriUtils.openAPP(context, "alipays://", "支付宝");
                        }
                        break;
                    case "xiecheng_travel":
                        // Destination, travel type and departure city fill kwd, searchtype and
                        // scity, unencoded.
                        String tourUri = "https://m.ctrip.com/webapp/vacations/tour/list?kwd=" + result.getAnswer().get(0).getTaskvalue().getDestination() + "&searchtype=" + result.getAnswer().get(0).getTaskvalue().getTravel_type() + "&scity=" + result.getAnswer().get(0).getTaskvalue().getDeparture_city();//打开携程
                        UriUtils.openAPP(context, tourUri, "携程");
                        break;

                    // The two flashlight cases share one helper, with true to switch the light on
                    // and false to switch it off.
                    case "设置-打开手电":
                        LauchSysAppUtil.getInstance().controlFlashLightApp(context, true);
                        break;
                    case "设置-关闭手电":
                        LauchSysAppUtil.getInstance().controlFlashLightApp(context, false);
                        break;
                    case "设置-截屏":
                        LaucherAppUtil.getInstance().screenShot(context);
                        break;
                    case "设置-息屏":
                        LauchSysAppUtil.getInstance().lockScreenNow(context);
                        break;
                    case "设置-打开省电模式":
                        // The open and close power-saving cases both open the same system manager
                        // screen, where the user changes the mode. The battery-check case further
                        // down opens this screen too.
                        LaucherAppUtil.getInstance().openAppActivityByActivityName(context, "com.huawei.systemmanager", "com.huawei.systemmanager.power.ui.HwPowerManagerActivity");
                        break;
                    case "设置-关闭省电模式":
                        LaucherAppUtil.getInstance().openAppActivityByActivityName(context, "com.huawei.systemmanager", "com.huawei.systemmanager.power.ui.HwPowerManagerActivity");
                        break;
                    case "设置-打开热点":
                        // The hotspot is switched by two separate helpers, one to enable and one
                        // to disable.
                        LauchSysAppUtil.getInstance().setHotBizEnable(context);
                        break;
                    case "设置-关闭热点":
                        LauchSysAppUtil.getInstance().closeHotBizEnable(context);
                        break;
                    case "设置-打开蓝牙":
                        // If Bluetooth is already on, the reply is spoken and shown as a toast
                        // instead of enabling it again. Otherwise enable() requests the switch.
                        if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                            String blue = "蓝牙已打开";
                            TtsUtil.getInstance().speak(blue);
                            Toast.makeText(context, blue, android.widget.Toast.LENGTH_SHORT).show();
                        } else {
                            BluetoothAdapter.getDefaultAdapter().enable();
                        }
                        break;
                    case "设置-关闭蓝牙":
                        // This mirrors the open case: disable only when Bluetooth is on, otherwise
                        // speak and toast that it is already off.
                        if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                            BluetoothAdapter.getDefaultAdapter().disable();
                        } else {
                            String blues = "蓝牙已关闭";
                            TtsUtil.getInstance().speak(blues);
                            Toast.makeText(context, blues, android.widget.Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "设置-打开流量":
                        // Mobile data, NFC, GPS and airplane mode each open their settings screen
                        // through a standard settings action, and the open and close cases share
                        // one action.
                        LaucherAppUtil.getInstance().openActivityByAction(context, "android.settings.DATA_ROAMING_SETTINGS");
                        break;
                    case "设置-关闭流量":
                        LaucherAppUtil.getInstance().openActivityByAction(context, "android.settings.DATA_ROAMING_SETTINGS");
                        break;

                    case "设置-打开nfc":
                        LaucherAppUtil.getInstance().openActivityByAction(context, "android.settings.NFC_SETTINGS");
                        break;
                    case "设置-关闭nfc":
                        LaucherAppUtil.getInstance().openActivityByAction(context, "android.settings.NFC_SETTINGS");
                        break;
                    case "设置-打开wifi":
                        // The Wi-Fi service is cast to WifiManager. If Wi-Fi is already enabled,
                        // the user hears and sees a notice; otherwise setWifiEnabled(true) is
                        // called.
                        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                        if (wm.isWifiEnabled()) {
                            String wifi = "WIFI已打开";
                            TtsUtil.getInstance().speak(wifi);
                            Toast.makeText(context, wifi, android.widget.Toast.LENGTH_SHORT).show();
                        } else {
                            wm.setWifiEnabled(true);
                        }
                        break;
                    case "设置-关闭wifi":
                        // Disables Wi-Fi only when it is on; when it is already off, the user gets
                        // the spoken and toast notice.
                        WifiManager wifi_close = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                        if (wifi_close.isWifiEnabled()) {
                            wifi_close.setWifiEnabled(false);
                        } else {
                            String wifi = "WIFI已关闭";
                            TtsUtil.getInstance().speak(wifi);
                            Toast.makeText(context, wifi, android.widget.Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "设置-打开gps":
                        LaucherAppUtil.getInstance().openActivityByAction(context, "android.settings.LOCATION_SOURCE_SETTINGS");
                        break;
                    case "设置-关闭gps":
                        LaucherAppUtil.getInstance().openActivityByAction(context, "android.settings.LOCATION_SOURCE_SETTINGS");
                        break;


                    // The volume helper takes a code: 1 for the raise case here and 2 for the
                    // lower case below.
                    case "设置-调大音量":
                        LauchSysAppUtil.getInstance().volumeControl(1);
                        break;
                    case "设置-调小音量":
                        LauchSysAppUtil.getInstance().volumeControl(2);
                        break;
                    case "设置-调亮光线":
                        // The brightness cases cast context to Activity, so they need an Activity
                        // context: 1 brightens and 2 dims.
                        LauchSysAppUtil.getInstance().changeAppBrightness((Activity) context, 1);
                        break;
                    case "设置-调暗光线":
                        LauchSysAppUtil.getInstance().changeAppBrightness((Activity) context, 2);
                        break;
                    // The rotation helper receives 1 to turn automatic rotation on and 0 to turn
                    // it off.
                    case "设置-打开自动旋转":
                        LauchSysAppUtil.getInstance().automaticRotation(context, 1);
                        break;
                    case "设置-关闭自动旋转":
                        LauchSysAppUtil.getInstance().automaticRotation(context, 0);
                        break;
                    case "设置-打开静音模式":
                        // The silent-mode case needs the context to be a FragmentActivity and
                        // fails with a cast error for any other context.
                        LauchSysAppUtil.getInstance().setSystemRingSilentMode((FragmentActivity) context);
                        break;
                    case "设置-关闭静音模式":
                        // Turning silent mode off calls the same vibrate-mode helper as the
                        // open-vibrate case below.
                        LauchSysAppUtil.getInstance().setSystemVibrateMode(context);
                        break;
                    case "设置-更换铃声":
                        LaucherAppUtil.getInstance().openActivityByAction(context, "android.settings.SOUND_SETTINGS");
                        break;
                    case "设置-更换主题":
                        LaucherAppUtil.getInstance().openAppActivityByActivityName(context, "com.huawei.android.thememanager", "com.huawei.android.thememanager.HwThemeManagerActivity");
                        break;

                    case "设置-打开自拍":
                        // The selfie case passes an empty string as the second argument to the
                        // picture helper.
                        LauchSysAppUtil.getInstance().takePicture(context, "");
                        break;
                    case "设置-打开镜子":
                        // The package is looked up by its label first and then passed to launchapp
                        // together with that label.
                        AppUtil.getInstance().launchapp(context, AppUtil.getAppPackageName("镜子"), "镜子");
                        break;
                    // The type is matched, but nothing happens for it; the driving-mode cases and
                    // closing vibrate mode below are handled the same way.
                    case "设置-关闭镜子":
                        break;
                    case "设置-打开勿扰模式":
                        LaucherAppUtil.getInstance().openAppActivityByActivityName(context, "com.android.settings", "com.android.settings.Settings$ZenModeSettingsActivity");
                        break;
                    case "设置-关闭勿扰模式":
                        LaucherAppUtil.getInstance().openAppActivityByActivityName(context, "com.android.settings", "com.android.settings.Settings$ZenModeSettingsActivity");
                        break;
                    case "设置-更换锁屏":
                        LaucherAppUtil.getInstance().openAppActivityByActivityName(context, "com.android.settings", "com.android.settings.Settings$HomeAndUnlockSettingsActivity");
                        break;
                    case "设置-更换桌面":
                        LaucherAppUtil.getInstance().openAppActivityByActivityName(context, "com.android.settings", "com.android.settings.LauncherModeSettingsActivity");
                        break;
                    case "设置-清理加速":
                        LaucherAppUtil.getInstance().openAppActivityByActivityName(context, "com.huawei.systemmanager", "com.huawei.systemmanager.appfeature.spacecleaner.SpaceCleanActivity");
                        break;
                    case "设置-打开驾车模式":
                        break;
                    case "设置-关闭驾车模式":
                        break;
                    case "设置-打开护眼模式":
                        LaucherAppUtil.getInstance().openAppActivityByActivityName(context, "com.android.settings", "com.android.settings.Settings$DisplaySettingsActivity");
                        break;
                    case "设置-关闭护眼模式":
                        LaucherAppUtil.getInstance().openAppActivityByActivityName(context, "com.android.settings", "com.android.settings.Settings$DisplaySettingsActivity");
                        break;
                    case "设置-打开震动模式":
                        // Vibrate mode is set through the same helper used when silent mode is
                        // turned off.
                        LauchSysAppUtil.getInstance().setSystemVibrateMode(context);
                        break;
                    case "设置-关闭震动模式":
                        break;
                    case "设置-打开飞行模式":
                        LaucherAppUtil.getInstance().openActivityByAction(context, "android.settings.AIRPLANE_MODE_SETTINGS");
                        break;
                    case "设置-关闭飞行模式":
                        LaucherAppUtil.getInstance().openActivityByAction(context, "android.settings.AIRPLANE_MODE_SETTINGS");
                        break;
                    case "设置-查看联系人":
                        // Contacts open through the CALL_BUTTON action, and the call log through
                        // the DIAL action, both by action name.
                        LaucherAppUtil.getInstance().openActivityByAction(context, "android.intent.action.CALL_BUTTON");
                        break;
                    case "设置-查看通话记录":
                        LaucherAppUtil.getInstance().openActivityByAction(context, "android.intent.action.DIAL");
                        break;

                    case "设置-查看短信":
                        // Messages and mail are launched by the package found for each label. The
                        // mail lookup label differs from the label passed to launchapp.
                        AppUtil.getInstance().launchapp(context, AppUtil.getAppPackageName("信息"), "信息");
                        break;
                    case "设置-查看邮件":
                        AppUtil.getInstance().launchapp(context, AppUtil.getAppPackageName("电子邮件"), "邮件");
                        break;
                    case "设置-查看相册":
                        LaucherAppUtil.getInstance().openAppActivityByActivityName(context, "com.android.gallery3d", "com.huawei.gallery.app.GalleryMain");
                        break;
                    case "设置-查看电量":
                        LaucherAppUtil.getInstance().openAppActivityByActivityName(context, "com.huawei.systemmanager", "com.huawei.systemmanager.power.ui.HwPowerManagerActivity");
                        break;

                    case "设置-查看流量":
                        // Data usage opens through a dedicated helper rather than a settings
                        // action.
                        LauchSysAppUtil.getInstance().openSysSettingDataUsageSummary(context);
                        break;


                    // Hour and minute default to 0 when the server leaves them empty, so an answer
                    // with no time sets the alarm for 0:00.
                    case "alarm_clock":
                        int hour = 0, mint = 0;
                        String flag = "0";
                        // Integer.valueOf throws NumberFormatException for non-numeric text such
                        // as "7点". That happens inside the delayed runnable, so no alarm is
                        // created.
                        if (!TextUtils.isEmpty(result.getAnswer().get(0).getTaskvalue().getHour())) {
                            hour = Integer.valueOf(result.getAnswer().get(0).getTaskvalue().getHour());
                        }
                        if (!TextUtils.isEmpty(result.getAnswer().get(0).getTaskvalue().getMinute())) {
                            mint = Integer.valueOf(result.getAnswer().get(0).getTaskvalue().getMinute());
                        }
                        flag = sentFlag;
                        // An empty or null flag becomes "0" before the alarm is created.
                        if (TextUtils.isEmpty(flag)) {
                            flag = "0";
                        }
                        // Creates the alarm through a static helper, with a fixed label and the
                        // parsed hour, minute and flag.
                        LauchSysAppUtil.createAlarm(context, "闹铃", hour, mint, flag);
                        break;
                }
            }
        },speektime);
    }
}
