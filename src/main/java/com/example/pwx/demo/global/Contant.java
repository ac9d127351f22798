/*
 * Holds process-wide static state and string constants: boolean and Long flags, five mipmap
 * resource ids, a request code, named string keys and a list of host names and URL prefixes. Every
 * field except REQUEST_CODE_TAKE_PICTURE and WHITE_LIST is non-final, so any code can reassign it
 * at runtime.
 */
package com.example.pwx.demo.global;

import com.example.pwx.demo.R;

public class Contant {
    public static boolean sShouldStopService;
    /**
     * 搜索模式
     **/
    public static boolean SEARCH_MODE = false;
    public static boolean isFinished = true;
    public static boolean helpByVoice = false;
    public static boolean isWakeUpFinish = true;
    public static boolean isApplyLocationPermission = false;
    public static boolean flag = true;
    /**
     * Boxed Long that starts at 0L rather than null.
     */
    public static Long speechEndTime = 0L;
    public static boolean isShowFloatingView = false;
    /**
     * Five resource ids in fixed order, so code indexing this array must stay within 0 to 4.
     */
    public static Integer[] decImages = {R.mipmap.icon_main_cloud, R.mipmap.icon_count, R.mipmap.icon_song, R.mipmap.icon_phone, R.mipmap.icon_application};
    /**
     * The only field that is a compile-time constant int.
     */
    public static final int REQUEST_CODE_TAKE_PICTURE = 1;
    public static boolean isRelease = false;
    public static boolean isShow = false;
    public static boolean isBeginARS = false;

    /**
     * These keys are non-final, so reassigning one changes the key every reader sees; some values
     * are spelled differently from their field names, e.g. SPEAK_AREADY_END holds
     * "speak_areary_end", so match on the value, not the name.
     */
    public static String FLOATING_VIEW_SHOW = "floting_show";
    public static String BUSENISS_POSITION = "business_position";
    public static String AREADY_WAKEUP = "aready_wakeup";
    public static String WAKEUP_STOP = "wakeup_stop";
    public static String BEGIN_REGINATION = "begin_regination";
    public static String OPEN_WAKEUP = "open_wakeup";
    public static String SPEAK_AREADY_END = "speak_areary_end";
    public static String BEGIN_WAKEUP = "begin_wakup";

    /**
     * final only fixes the array reference, and its elements can still be replaced. Entries mix
     * bare host names with full URLs that carry a scheme and trailing slash, and some hosts appear
     * in both forms.
     */
    public static final String[] WHITE_LIST = {"hicloud.com", "http://huawei.com", "honor.cn", "emui.com",
            "hihonor.com", "12306.cn", "vmall.com",
            "http://203.0.113.10:8001/", "http://www.baike.com/",
            "http://m.dianping.com/", "http://book.zongheng.com/",
            "http://m.zdic.net/", "http://www.zdic.net/",
            "http://v.qq.com/", "http://cps.youku.com/", "http://v.youku.com/",
            "http://vip.youku.com/", "http://www.le.com/", "http://m.le.com/", "http://www.iqiyi.com/", "http://v.pptv.com/", "http://m.pptv.com/",
            "http://m.elecfans.com/",
            "http://m.sogou.com", "http://wapbaike.baidu.com", "m.baidu.com", "zhidao.baidu.com", "hanyu.baidu.com",
            "m.gushiwen.org",
            "book.qidian.com", "m.zongheng.com", "baike.baidu.com", "m.meishichina.com", "home.meishichina.com", "www.douban.com",
            "h5.vip.youku.com", "m.iqiyi.com", "baijiahao.baidu.com", "cpu.baidu.com", "www.techsir.com",
            "wx.qq.com", "open.toutiao.com", "mapi.sina.cn", "m.ifeng.com", "hw.yidianzixun.com", "m.uczzd.cn", "yidianzixun.com", "wenwen.sogou.com", "www.zdic.net",
    };
}
