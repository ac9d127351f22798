package com.example.pwx.demo.utl;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.example.pwx.demo.SpeechInteractionApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 指令匹配等通用方法。每个匹配方法只看文本本身，结果只由文本（和已安装的应用）决定。
 */
public class CommonUtil {
    /** 时长：数字或中文数字加单位 */
    private static final String DURATION = "(\\d+|[零一二两三四五六七八九十百]+)个?(秒钟|秒|分钟|分|小时|钟头)";
    /**
     * Optional polite prefix. Its leading ^ anchors every pattern built on it, so each branch
     * after a "|" must start with PLEASE or its own ^.
     */
    private static final String PLEASE = "^(?:请|帮我|请帮我|给我)?";
    /** 发短信：收信人 who，内容 body */
    static final Pattern[] SEND_MESSAGE = {
            Pattern.compile(PLEASE + "(?:发|发送)(?:一条|个)?(?:短信|信息)给(?<who>[^，,说]+?)(?:[，,]?(?:说|内容是)(?<body>.*))?$"),
            Pattern.compile(PLEASE + "给(?<who>[^，,]+?)发(?:送)?(?:一条|个)?(?:短信|信息)(?:[，,]?(?:说|内容是)(?<body>.*))?$")};

    /**
     * Returns the IMEI when the telephony service gives one, otherwise ANDROID_ID. Never returns
     * null; returns "" when both are missing.
     */
    public static String getIMEI() {
        Context context = SpeechInteractionApplication.getContext();
        String id = null;
        try {
            id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {
            // 无权限或系统不再提供 IMEI 时改用 ANDROID_ID
        }
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id == null ? "" : id;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel. For example,
        // 10dp at density 2.75 gives 27.5 + 0.5, which becomes 28px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static Matcher find(String text, String regex) {
        // Null becomes "" and the text is trimmed. Matching is case-insensitive, so "wifi" and
        // "WiFi" both hit. find() searches anywhere, so only the pattern's own ^ and $ force a
        // whole-sentence match.
        Matcher matcher = Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(text == null ? "" : text.trim());
        return matcher.find() ? matcher : null;
    }

    private static boolean is(String text, String regex) {
        return find(text, regex) != null;
    }

    /** 第一个不为空的分组，没有则为 "" */
    private static String group(Matcher matcher) {
        // In patterns with alternatives, the groups of the branch that did not match are null.
        // This picks the group from the branch that matched.
        for (int i = 1; matcher != null && i <= matcher.groupCount(); i++) {
            if (!TextUtils.isEmpty(matcher.group(i))) {
                return matcher.group(i).trim();
            }
        }
        return "";
    }

    /** "设置蓝牙"、"蓝牙设置"、"打开蓝牙设置" */
    private static boolean setting(String text, String names) {
        // Accepts "打开蓝牙设置", "蓝牙的设置" and "设置蓝牙页面".
        return is(text, PLEASE + "(?:(?:打开|进入|去)?(?:" + names + ")的?设置|设置(?:" + names + "))(?:页面|界面)?$");
    }

    public static boolean matchWallpaper(String text) {
        return is(text, PLEASE + "(?:更换|换|设置|打开)(?:一下|一张|个)?(?:手机|桌面|锁屏)?壁纸$");
    }

    public static boolean macthSetingLocation(String text) {
        return setting(text, "定位|位置|定位服务|位置信息|GPS");
    }

    public static boolean macthSetingGreen(String text) {
        return setting(text, "屏保|屏幕保护|互动屏保");
    }

    public static boolean macthSetingVoilet(String text) {
        return setting(text, "声音|铃声|音量|提示音");
    }

    public static boolean macthWIFISetting(String text) {
        return setting(text, "WiFi|WLAN|无线网络|无线局域网|无线网");
    }

    public static boolean macthDisplaySetting(String text) {
        return setting(text, "显示|屏幕|亮度|display");
    }

    public static boolean macthLangugeSetting(String text) {
        return setting(text, "语言|语言和地区|系统语言");
    }

    public static boolean macthInputSetting(String text) {
        return setting(text, "输入法|键盘");
    }

    public static boolean macthTimeSetting(String text) {
        return setting(text, "时间|日期|日期和时间|时间和日期");
    }

    public static boolean macthNotifacationSetting(String text) {
        return setting(text, "通知|通知管理|通知栏");
    }

    public static boolean macthDoNOtDisturbPemmision(String text) {
        return setting(text, "免打扰权限|勿扰权限");
    }

    public static boolean macthBoothSetting(String text) {
        return setting(text, "蓝牙");
    }

    public static boolean macthHomeSetting(String text) {
        return setting(text, "桌面|主屏幕|默认桌面|HOME");
    }

    public static boolean macthSecuritySetting(String text) {
        return setting(text, "安全|锁屏密码|密码");
    }

    public static boolean macthBackupSetting(String text) {
        return setting(text, "备份|备份和重置|重置|隐私");
    }

    public static boolean macthSynchronizationSetting(String text) {
        return setting(text, "同步|账户|帐户|账户同步");
    }

    public static boolean macthBarrierFreeSetting(String text) {
        return setting(text, "无障碍|辅助功能");
    }

    public static boolean macthLookPhotoModel(String text) {
        return is(text, PLEASE + "(?:查看|看看|查询|告诉我)?(?:一下)?(?:我的|这部|这个)?(?:手机|设备)(?:的)?型号(?:是什么|是多少)?$|^(?:我的|这部|这个)?(?:手机|设备)是什么型号$");
    }

    public static boolean matchCloseMusice(String text) {
        return is(text, PLEASE + "(?:停止|关闭|暂停|关掉|停掉|别放|不要放)(?:播放)?(?:当前的?)?(?:音乐|歌曲|歌)$");
    }

    public static boolean matchShowAlarm(String text) {
        return is(text, PLEASE + "(?:查看|显示|看看|打开)(?:一下)?(?:我的|所有的?|全部的?)?闹钟(?:信息|列表)?$");
    }

    /** "打开微信"：名字正是已安装应用的名称时返回它，否则 "" */
    public static String matchOpen(String text) {
        // The lazy name, followed by an optional suffix before $, leaves the suffix out: "打开微信应用"
        // gives "微信".
        String name = group(find(text, PLEASE + "(?:打开|启动)(.+?)(?:应用|app|软件)?$"));
        return !name.isEmpty() && !AppUtil.getAppPackageName(name).isEmpty() ? name : "";
    }

    public static String matchDownloadApplication(String text) {
        return group(find(text, PLEASE + "(?:下载|安装)(?:一下|一个)?(.+?)(?:应用|app|软件)?$"));
    }

    /** 倒计时的秒数，不是倒计时为 0 */
    public static int matchCountDown(String text) {
        // Two DURATION copies give four groups: 1-2 for "倒计时10秒" and 3-4 for "10秒倒计时".
        return seconds(find(text, PLEASE + "(?:设置|设|开始|定)?(?:一个|个)?(?:倒计时" + DURATION + "|" + DURATION + "的?倒计时)$"));
    }

    /** "10分钟后提醒我..."：多少秒后提醒，不是提醒为 0 */
    public static int matchRemind(String text) {
        return seconds(find(text, PLEASE + DURATION + "(?:之后|以后|后)(?:提醒|叫)我"));
    }

    private static int seconds(Matcher matcher) {
        // Groups come in (number, unit) pairs, and the first pair that matched wins. "10分钟后提醒我"
        // gives 10 × 60 = 600.
        for (int i = 1; matcher != null && i < matcher.groupCount(); i += 2) {
            if (matcher.group(i) != null) {
                String unit = matcher.group(i + 1);
                return number(matcher.group(i)) * (unit.startsWith("秒") ? 1 : unit.startsWith("分") ? 60 : 3600);
            }
        }
        return 0;
    }

    /** "25"、"二十五"、"两" */
    private static int number(String text) {
        if (text.matches("\\d+")) {
            return Integer.parseInt(text);
        }
        // A digit is held until 十 or 百 multiplies it, and a bare 十 counts as one ten. "二十五" → 20 +
        // 5 = 25, "十五" → 15, "一百零五" → 100 + 5 = 105.
        int total = 0, digit = 0;
        for (char c : text.toCharArray()) {
            int d = c == '两' ? 2 : "零一二三四五六七八九".indexOf(c);
            if (d >= 0) {
                digit = d;
            } else {
                total += (digit == 0 ? 1 : digit) * (c == '十' ? 10 : 100);
                digit = 0;
            }
        }
        return total + digit;
    }

    public static boolean matchFood(String text) {
        return is(text, PLEASE + "(?:我饿了|饿了|(?:我要|我想)?(?:点|叫|订)(?:个|份|一份)?外卖)$");
    }

    public static String matchBaiduSearch(String text) {
        return group(find(text, PLEASE + "(?:用百度搜索?|百度搜索|百度一下|百度)(?:一下)?(.+)$"));
    }

    public static boolean matchOneMusic(String text) {
        return is(text, PLEASE + "(?:播放|我想听|我要听|放一首|来一首|唱一首)(?:.+)$");
    }

    public static boolean matchCallPhoneWeb(String text) {
        return is(text, PLEASE + "(?:打开)?(?:拨号盘|拨号键盘|拨号界面|拨号)$");
    }

    public static boolean matchBluetoothName(String text) {
        return is(text, "^(?:我的)?(?:手机)?蓝牙(?:的)?(?:名字|名称)(?:是什么|叫什么)?$|^(?:我的)?(?:手机)?蓝牙叫什么(?:名字)?$");
    }

    /** 要呼叫的联系人或号码 */
    public static String matchCallPhone(String text) {
        // Each alternative repeats PLEASE, so both branches are anchored at the start.
        return group(find(text, PLEASE + "(?:打电话给|打给|呼叫|拨打|拨通)(.+)$|" + PLEASE + "给(.+?)打(?:个|一个|一下)?电话$"));
    }

    public static boolean matchOpenSendMessage(String text) {
        return is(text, PLEASE + "(?:打开|查看|看看)(?:我的)?(?:短信|信息)$");
    }

    /** 短信收信人 */
    public static String matchSendMessage(String text) {
        for (Pattern pattern : SEND_MESSAGE) {
            // Null and trim handling match find(), but these patterns are compiled without
            // CASE_INSENSITIVE. The recipient stops at a comma or "说", so "发短信给张三说..." gives "张三".
            Matcher matcher = pattern.matcher(text == null ? "" : text.trim());
            if (matcher.find()) {
                return matcher.group("who").trim();
            }
        }
        return "";
    }

    public static boolean matchCar(String text) {
        return is(text, PLEASE + "(?:打开)?汽车之家$|^我(?:想|要)买车$|^(?:查|看|查看)(?:一下)?(?:汽车|车型)报价$");
    }

    /** 京东购物关键词 */
    public static String matchClothes(String text) {
        return group(find(text, "^(?:在|去|用)?京东(?:上)?(?:买|搜索?|购买)(?:一件|一双|一个|一条|点)?(.+)$|^我(?:想|要)买(?:一件|一双|一个|一条|点)?(.+)$"));
    }

    /** 打车目的地 */
    public static String matchTakeTaxi(String text) {
        return group(find(text, PLEASE + "(?:我要|我想)?(?:打车|叫车|打个车|叫个车|叫辆车|打的|坐出租车)(?:去|到)(.+)$"));
    }

    /** 搜索xxx、找个xxx、xxx附近的xxx */
    public static String matchSearch(String text) {
        // The third branch keeps the whole sentence, including "附近", as the search text.
        Matcher matcher = find(text, PLEASE + "(?:搜索|搜一下|查找)(.+)$|" + PLEASE + "找(?:个|一个|一家)(.+)$|^(.*附近.+)$");
        return group(matcher);
    }

    public static boolean matchMyLocation(String text) {
        return is(text, "^(?:我(?:现在)?在哪(?:里|儿)?|我的(?:当前)?位置(?:在哪里?)?|(?:查看|显示)我的位置)$");
    }

    /** "从A到B"、"A到B怎么走"，返回 "A-B" */
    public static String matchRoute(String text) {
        Matcher matcher = find(text, "^(?:导航)?从(.+?)(?:到|去)(.+?)(?:怎么走|怎么去|的路线|路线)?$|^(.+?)(?:到|去)(.+?)(?:怎么走|怎么去|的路线|路线)$");
        // There are four groups, two per branch. "从北京到上海" gives "北京-上海" through groups 1-2, and
        // "北京到上海怎么走" gives the same through groups 3-4.
        for (int i = 1; matcher != null && i < matcher.groupCount(); i += 2) {
            if (matcher.group(i) != null) {
                return matcher.group(i) + "-" + matcher.group(i + 1);
            }
        }
        return "";
    }

    /** 手机功能开关（由服务器任务处理），不当作应用打开 */
    public static boolean matchFunction(String text) {
        // There are no anchors, so a keyword anywhere in the sentence matches, e.g. "打开手电筒".
        return is(text, "手电|蓝牙|wifi|wlan|热点|流量|nfc|gps|飞行模式|静音|震动|振动|勿扰|护眼|省电|自动旋转|驾车模式|自拍|镜子|截屏|音量|亮度|光线|铃声");
    }

    /** 要打开的应用名（宽松，由 AppUtil.getAppPackageNames 模糊查找） */
    public static String matchOpenAPP(String text) {
        return group(find(text, PLEASE + "(?:打开|启动|运行|进入|开启|我要玩|我想玩|我要用|我想用)(?:一下)?(.+?)(?:应用|app|软件)?$"));
    }
}
