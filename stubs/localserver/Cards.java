// Stand-in for the conversation service's answer logic: builds the BaseResponse JSON for one question.
// The words of the question choose the answer type and srcid (the card the app shows); the fields are
// made from the question's words, the request's location and today's date.
package localserver;

import com.common.lib.utils.ServerAddress;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Cards {
    private static final String WEEK = "日一二三四五六";
    private static final String[] WEATHER = {"晴", "多云", "阴", "小雨", "阵雨", "雷阵雨", "中雨"};
    private static final String[] QUALITY = {"优", "良", "轻度", "中度", "重度", "严重"};
    private static final String[][] POEMS = {
            {"静夜思", "李白", "唐", "床前明月光，疑是地上霜。举头望明月，低头思故乡。"},
            {"春晓", "孟浩然", "唐", "春眠不觉晓，处处闻啼鸟。夜来风雨声，花落知多少。"},
            {"登鹳雀楼", "王之涣", "唐", "白日依山尽，黄河入海流。欲穷千里目，更上一层楼。"},
            {"望庐山瀑布", "李白", "唐", "日照香炉生紫烟，遥看瀑布挂前川。飞流直下三千尺，疑是银河落九天。"}};
    private static final String[][] QUOTES = {
            {"鲁迅", "其实地上本没有路，走的人多了，也便成了路。"}, {"鲁迅", "时间就像海绵里的水，只要愿挤，总还是有的。"},
            {"爱迪生", "天才是百分之一的灵感加百分之九十九的汗水。"}, {"孔子", "学而不思则罔，思而不学则殆。"}};
    private static final String[][] WORDS = {{"你好", "hello"}, {"谢谢", "thank you"}, {"早上好", "good morning"},
            {"再见", "goodbye"}, {"苹果", "apple"}, {"天气", "weather"}};
    private static final String[][] CHARS = {{"好", "hǎo", "6", "女子", "优点多的；使人满意的"}, {"美", "měi", "9", "丷王大", "美丽，好看"},
            {"中", "zhōng", "4", "丨𠃍一丨", "和四方、上下或两端距离同等的地位"}, {"人", "rén", "2", "丿㇏", "能制造工具并使用工具进行劳动的高等动物"}};
    private static final String[][] UNITS = {{"公里", "1000"}, {"千米", "1000"}, {"米", "1"}, {"厘米", "0.01"}, {"公斤", "1000"},
            {"千克", "1000"}, {"斤", "500"}, {"克", "1"}, {"美元", "7.12"}, {"欧元", "7.75"}, {"日元", "0.048"}, {"港币", "0.91"}, {"人民币", "1"}};
    private static final String[] TERMS = {"小寒0106", "大寒0120", "立春0204", "雨水0219", "惊蛰0306", "春分0321", "清明0405",
            "谷雨0420", "立夏0506", "小满0521", "芒种0606", "夏至0621", "小暑0707", "大暑0723", "立秋0808", "处暑0823", "白露0908",
            "秋分0923", "寒露1008", "霜降1023", "立冬1107", "小雪1122", "大雪1207", "冬至1222"};
    private static final String[] HOLIDAYS = {"元旦0101", "情人节0214", "妇女节0308", "劳动节0501", "儿童节0601", "国庆节1001", "圣诞节1225"};
    /** Alipay services by name and the id of the service the app opens. */
    private static final String[] ALIPAY = {"扫一扫10000007", "付款码20000056", "收钱20000123", "蚂蚁森林60000002"};
    /** The phone settings a task names ("设置-" + the words matched, as TaskExecution's cases read). */
    private static final Pattern SETTING = Pattern.compile("(打开|关闭)(手电|省电模式|热点|蓝牙|流量|nfc|wifi|gps|自动旋转|静音模式|镜子|勿扰模式"
            + "|驾车模式|护眼模式|震动模式|飞行模式|自拍)|调[大小]音量|调[亮暗]光线|更换(铃声|主题|锁屏|桌面)|查看(联系人|通话记录|短信|邮件|相册|电量|流量)|截屏|息屏|清理加速");

    private Cards() {
    }

    /** The answer to {@code query} (request is the app's request body), chosen by the question's words. */
    static JsonObject answer(String query, JsonObject request) {
        String q = query == null ? "" : query.trim();
        Calendar now = Calendar.getInstance();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now.getTime());
        Calendar asked = (Calendar) now.clone();
        asked.add(Calendar.DAY_OF_MONTH, q.contains("后天") ? 2 : q.contains("明天") ? 1 : 0);
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(asked.getTime());
        JsonObject location = request != null && request.get("location") != null && request.get("location").isJsonObject()
                ? request.getAsJsonObject("location") : null;
        String city = text(location, "city").replace("市", "");
        if (cut(q).isEmpty()) {
            JsonObject failed = response(1, "2000", "text", null, q);
            failed.addProperty("msg", "没有听清您的问题");
            failed.addProperty("avoice", "没有听清您的问题：“" + q + "”");
            return failed;
        }
        Matcher m;
        if (q.contains("天气")) {
            String place = cut(q, "今天", "明天", "后天", "未来", "几天", "三天", "一周", "天气", "怎么样", "如何", "的");
            place = place.isEmpty() ? (city.isEmpty() ? "深圳" : city) : place;
            int days = q.contains("未来") || q.contains("几天") || q.contains("一周") ? (q.contains("一周") ? 7 : 3) : 1;
            JsonObject r = response(0, "1200", "entitylist", "中国天气", q);
            for (int i = 0; i < days; i++) {
                Calendar day = (Calendar) asked.clone();
                day.add(Calendar.DAY_OF_MONTH, i);
                int seed = Math.abs((place + day.get(Calendar.DAY_OF_YEAR)).hashCode());
                JsonObject w = new JsonObject();
                w.addProperty("city", place);
                w.addProperty("date", day.get(Calendar.DAY_OF_MONTH) + "日星期" + WEEK.charAt(day.get(Calendar.DAY_OF_WEEK) - 1));
                w.addProperty("ymd", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime()));
                w.addProperty("week", "星期" + WEEK.charAt(day.get(Calendar.DAY_OF_WEEK) - 1));
                int high = 18 + seed % 12;
                int low = 8 + seed % 9;
                w.addProperty("high", high + ".0");
                w.addProperty("low", low + ".0");
                if (i == 0 && date.equals(today)) {
                    w.addProperty("wendu", String.valueOf(low + seed % (high - low + 1)));
                }
                w.addProperty("quality", QUALITY[seed % QUALITY.length]);
                w.addProperty("type", WEATHER[seed % WEATHER.length]);
                w.addProperty("fx", new String[]{"东风", "南风", "西北风", "东北风"}[seed % 4]);
                w.addProperty("fl", (1 + seed % 4) + "级");
                JsonObject a = item(r);
                a.add("weather", w);
                a.addProperty("entity", place + w.get("date").getAsString() + w.get("type").getAsString());
            }
            recommend(r, place + "明天的天气", "weather", "weather");
            return r;
        }
        if ((m = Pattern.compile("(\\S{2}座).*运势").matcher(q)).find()) {
            int seed = Math.abs((m.group(1) + date).hashCode());
            JsonObject r = response(0, "1250", "text", "星座运势", q);
            item(r).addProperty("text", m.group(1) + date + "运势：综合" + (1 + seed % 5) + "星，幸运数字" + seed % 10);
            return r;
        }
        if (q.contains("笑话")) {
            String topic = cut(q, "讲", "说", "一个", "个", "笑话", "关于", "的");
            topic = topic.isEmpty() ? "程序员" : topic;
            JsonObject r = response(0, "1330", "text", "笑话大全", q);
            item(r).addProperty("text", "有人问" + topic + "：“" + today + "你忙什么？”<br>" + topic + "说：“忙着被问忙什么。”");
            return r;
        }
        if ((m = Pattern.compile("([0-9.]+)\\s*(\\D+?)(等于|是|换成|换算成)多少(\\D+?)$").matcher(q.replace("？", ""))).find()
                && unit(m.group(2)) != null && unit(m.group(4)) != null) {
            double value = Double.parseDouble(m.group(1)) * unit(m.group(2)) / unit(m.group(4));
            boolean money = m.group(4).endsWith("元") || m.group(4).endsWith("币") || m.group(2).endsWith("元") || m.group(2).endsWith("币");
            String target = String.format(Locale.CHINA, "%.2f", value);
            JsonObject r = response(0, money ? "1220" : "1261", "text", money ? "汇率" : "单位换算", q);
            JsonObject a = item(r);
            a.addProperty("text", m.group(1) + m.group(2) + "=" + target + m.group(4));
            if (!money) {
                a.addProperty("title", "单位换算");
            }
            a.addProperty("source_unit", m.group(2));
            a.addProperty("source_value", m.group(1));
            a.addProperty("target_unit", m.group(4));
            a.addProperty("target_value", target);
            return r;
        }
        if ((m = Pattern.compile("(\\d+)\\s*([+\\-*/×÷加减乘除])\\s*(\\d+)").matcher(q)).find()) {
            long x = Long.parseLong(m.group(1));
            long y = Long.parseLong(m.group(3));
            String op = m.group(2);
            String result = "+加".contains(op) ? "" + (x + y) : "-减".contains(op) ? "" + (x - y)
                    : "*×乘".contains(op) ? "" + (x * y) : (y == 0 ? "无意义" : "" + ((double) x / y));
            JsonObject r = response(0, "1260", "text", "计算器", q);
            item(r).addProperty("text", m.group(1) + op + m.group(3) + "=" + result);
            return r;
        }
        if (q.contains("几号") || q.contains("星期几") || q.contains("日期")) {
            JsonObject r = response(0, "1230", "text", "万年历", q);
            item(r).addProperty("text", "今天是" + today + " 星期" + WEEK.charAt(now.get(Calendar.DAY_OF_WEEK) - 1));
            return r;
        }
        if (q.contains("日历") || q.contains("万年历")) {
            return calendar(q, now);
        }
        if (q.contains("股")) {
            String name = cut(q, "的股价", "股价", "股票", "今天", "怎么样", "涨了吗", "跌了吗");
            name = name.isEmpty() ? "华为" : name;
            int seed = Math.abs((name + today).hashCode());
            double last = 20 + seed % 400;
            double change = (q.contains("跌") ? -1 : q.contains("涨") ? 1 : (seed % 2 == 0 ? 1 : -1)) * (0.5 + seed % 50 / 10.0);
            JsonObject r = response(0, "1210", "answer", "股市行情", q);
            JsonObject s = new JsonObject();
            s.addProperty("name", name);
            s.addProperty("code", String.format(Locale.CHINA, "%06d", seed % 1000000));
            s.addProperty("type", seed % 2 == 0 ? "sh" : "sz");
            s.addProperty("current_price", String.format(Locale.CHINA, "%.2f", last + change));
            s.addProperty("change_value", String.format(Locale.CHINA, "%.2f", change));
            s.addProperty("change_rate", String.format(Locale.CHINA, "%.2f%%", change * 100 / last));
            s.addProperty("high_price", String.format(Locale.CHINA, "%.2f", last + Math.abs(change) + 0.3));
            s.addProperty("low_price", String.format(Locale.CHINA, "%.2f", last - Math.abs(change) - 0.3));
            s.addProperty("opening_price", String.format(Locale.CHINA, "%.2f", last + 0.1));
            s.addProperty("last_closing_price", String.format(Locale.CHINA, "%.2f", last));
            s.addProperty("pe_ratio", String.valueOf(5 + seed % 40));
            s.addProperty("volume", (seed % 900 + 100) + "万手");
            s.addProperty("total_value", (seed % 9000 + 1000) + "亿");
            s.addProperty("turnover_rate", (seed % 500) / 100.0 + "%");
            JsonObject a = item(r);
            a.add("stock", s);
            a.addProperty("value", name + "现价" + s.get("current_price").getAsString());
            return r;
        }
        if (q.contains("翻译") || q.contains("英文") || q.contains("英语")) {
            String zh = cut(q, "把", "翻译成英文", "翻译成英语", "用英文怎么说", "用英语怎么说", "英文", "英语", "翻译", "怎么说");
            String en = "";
            for (String[] w : WORDS) {
                if (w[0].equals(zh)) {
                    en = w[1];
                }
            }
            JsonObject r = response(0, "1205", "answer", "翻译", q);
            JsonObject a = item(r);
            a.addProperty("zh", zh);
            a.addProperty("en", en.isEmpty() ? "(" + zh + ": no entry)" : en);
            return r;
        }
        JsonObject t = new JsonObject();
        String value = null;
        if (q.startsWith("导航")) {
            String place = cut(q, "导航", "到", "去");
            t.addProperty("task_type", "navigation");
            t.addProperty("destination", place);
            value = "好的，正在为您导航到" + place;
        } else if (q.contains("闹钟") || q.contains("叫醒")) {
            Matcher time = Pattern.compile("(\\d{1,2})[点:：](\\d{1,2}|半)?").matcher(q);
            boolean found = time.find();
            int hour = found ? Integer.parseInt(time.group(1)) : now.get(Calendar.HOUR_OF_DAY) + 1;
            String minute = !found || time.group(2) == null ? "0" : time.group(2).equals("半") ? "30" : time.group(2);
            hour += (q.contains("下午") || q.contains("晚上")) && hour < 12 ? 12 : 0;
            t.addProperty("task_type", "alarm_clock");
            t.addProperty("hour", String.valueOf(hour));
            t.addProperty("minute", minute);
            t.addProperty("flag", q.contains("每天") ? "1" : "0");
            value = "好的，已为您设置" + hour + "点" + minute + "分的闹钟";
        } else if ((m = Pattern.compile("给(.+?)发(?:个|条|一条)?微信[，,]?(?:说|告诉他|告诉她)?(.*)$").matcher(q)).find()) {
            t.addProperty("task_type", "wechat_send_msg");
            t.addProperty("wechat_to", m.group(1));
            t.addProperty("wechat_msg", m.group(2));
            value = "好的，正在给" + m.group(1) + "发微信";
        } else if ((m = Pattern.compile("(?:打车|叫车|打的|出租车)(?:去|到)(.+)$").matcher(q)).find()) {
            t.addProperty("task_type", "take_taxi");
            t.addProperty("destination", m.group(1));
            value = "好的，正在为您叫车去" + m.group(1);
        } else if ((m = Pattern.compile("^(.+?)(?:到|去|飞)(.+?)(火车|高铁|动车|飞机|机)票$")
                .matcher(cut(q, "帮我", "预订", "订", "买", "一张", "今天", "明天", "后天", "的"))).find()) {
            String kind = m.group(3).endsWith("机") ? "机票" : "火车票";
            t.addProperty("task_type", kind.equals("机票") ? "flight_ticket_book" : "train_ticket_book");
            t.addProperty("depCity", m.group(1));
            t.addProperty("arrCity", m.group(2));
            t.addProperty("goDate", date);
            value = "好的，正在为您查找" + date + m.group(1) + "到" + m.group(2) + "的" + kind;
        } else if ((m = Pattern.compile("^(.+?)(?:([一二三四五])星级?)?(?:酒店|宾馆)$")
                .matcher(cut(q, "帮我", "预订", "订", "一家", "一间", "今天", "明天", "后天", "的"))).find()) {
            Calendar out = (Calendar) asked.clone();
            out.add(Calendar.DAY_OF_MONTH, 1);
            t.addProperty("task_type", "reserve_hotel");
            t.addProperty("hotel_city", m.group(1));
            t.addProperty("hotel_stars", m.group(2) == null ? "" : m.group(2) + "星");
            t.addProperty("check_in_date", date);
            t.addProperty("check_out_date", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(out.getTime()));
            value = "好的，正在为您查找" + m.group(1) + "的酒店";
        } else if ((m = Pattern.compile("美团(?:上|里)?(?:找|搜|看看|查)?(?:(.+?)的)?(.+)$").matcher(q)).find()) {
            t.addProperty("task_type", "meituan_service");
            t.addProperty("service_city", m.group(1) != null ? m.group(1) : city.isEmpty() ? "深圳" : city);
            t.addProperty("service_id", m.group(2));
            t.addProperty("service_area", text(location, "district"));
            t.addProperty("sort_type", q.contains("最近") ? "distance" : "");
            value = "好的，正在美团上为您找" + m.group(2);
        } else if (q.contains("支付宝")) {
            String service = cut(q, "用", "打开", "支付宝", "的");
            t.addProperty("task_type", "alipay_service");
            t.addProperty("app_id", "0");
            for (String app : ALIPAY) {
                if (app.substring(0, app.length() - 8).equals(service)) {
                    t.addProperty("app_id", app.substring(app.length() - 8));
                }
            }
            value = "好的，正在打开支付宝" + service;
        } else if ((m = Pattern.compile("(?:去|到)(.+?)的?(跟团游|自由行|旅游)$").matcher(q)).find()) {
            t.addProperty("task_type", "xiecheng_travel");
            t.addProperty("destination", m.group(1));
            t.addProperty("travel_type", m.group(2));
            t.addProperty("departure_city", city.isEmpty() ? "深圳" : city);
            value = "好的，正在为您查找去" + m.group(1) + "的" + m.group(2);
        } else if ((m = SETTING.matcher(q.toLowerCase(Locale.ROOT))).find()) {
            t.addProperty("task_type", "设置-" + m.group());
            value = "好的，正在为您" + m.group();
        }
        if (value != null) {
            JsonObject r = response(0, "3000", "answer", "task", q);
            JsonObject a = item(r);
            a.addProperty("value", value);
            a.add("taskvalue", t);
            return r;
        }
        if (q.contains("歌词")) {
            String song = cut(q, "的歌词", "歌词");
            JsonObject r = response(0, "1100", "text", "音乐", q);
            item(r).addProperty("text", "《" + song + "》<br>演唱：歌手" + Math.abs(song.hashCode()) % 100 + "<br>歌词收录于" + today);
            return r;
        }
        if (q.contains("的歌") || q.contains("歌单") || q.contains("歌曲")) {
            String artist = cut(q, "播放", "我想听", "听", "的歌单", "的歌曲", "的歌", "歌单", "歌曲");
            artist = artist.isEmpty() ? "热门" : artist;
            JsonObject r = response(0, "1100", "entitylist", "音乐", q);
            for (int i = 1; i <= 5; i++) {
                JsonObject a = item(r);
                a.addProperty("entity", artist + "·单曲" + i);
                a.add("artistList", list(artist));
                a.add("albumList", list(artist + "精选" + (i + 1) / 2));
                a.add("playList_url", list("https://music.example/play?song=" + artist + i));
                a.addProperty("link", "https://music.example/song?name=" + artist + i);
            }
            return r;
        }
        if (q.startsWith("播放") || q.endsWith("这首歌")) {
            String song = cut(q, "播放", "这首歌", "歌曲");
            JsonObject r = response(0, "1100", "entity", "音乐", q);
            JsonObject a = item(r);
            a.addProperty("entity", song);
            a.add("artistList", list("歌手" + Math.abs(song.hashCode()) % 100));
            a.add("albumList", list(song + "专辑"));
            a.addProperty("releasedate", today);
            a.addProperty("img", picture(song));
            a.add("playList_url", list("https://music.example/play?song=" + song));
            a.addProperty("link", "https://music.example/song?name=" + song);
            return r;
        }
        for (String[] poem : POEMS) {
            String line = poem[3].substring(0, poem[3].indexOf('，'));
            if (q.contains(poem[0]) || q.contains(line)) {
                JsonObject r = response(0, "1300", "entity", "spo", q.contains(line) ? line : poem[0]);
                JsonObject a = item(r);
                a.addProperty("entity", poem[3]);
                a.addProperty("link", "https://baike.example/poem/" + poem[0]);
                JsonObject c = new JsonObject();
                c.addProperty("type", "poetry");
                c.addProperty("title", poem[0]);
                c.addProperty("author", poem[1]);
                a.add("chinese", c);
                return r;
            }
        }
        if (q.contains("的诗") || q.contains("古诗")) {
            String author = cut(q, "的诗", "古诗", "有哪些", "写过");
            JsonObject r = response(0, "1301", "entitylist", "spo", q);
            for (String[] poem : POEMS) {
                if (author.isEmpty() || poem[1].equals(author)) {
                    JsonObject a = item(r);
                    a.addProperty("entity", poem[3]);
                    a.addProperty("link", "https://baike.example/poem/" + poem[0]);
                    JsonObject c = new JsonObject();
                    c.addProperty("title", poem[0]);
                    c.addProperty("author", poem[1]);
                    c.addProperty("period", poem[2]);
                    a.add("chinese", c);
                }
            }
            return r.getAsJsonArray("answer").size() > 0 ? r : chat(q, today);
        }
        if (q.contains("名言")) {
            String author = cut(q, "的名言", "名人名言", "名言");
            JsonObject r = response(0, "1340", "entitylist", "名言警句", q);
            for (String[] quote : QUOTES) {
                if (author.isEmpty() || quote[0].equals(author)) {
                    JsonObject a = item(r);
                    a.addProperty("entity", quote[1]);
                    a.addProperty("author", quote[0]);
                    a.addProperty("link", "https://baike.example/quote/" + quote[0]);
                }
            }
            return r.getAsJsonArray("answer").size() > 0 ? r : chat(q, today);
        }
        if ((m = Pattern.compile("(.)字?(组词|开头的词|组(\\d+)个词)").matcher(q)).find()) {
            JsonObject r = response(0, "1300", "entitylist", "spo", q);
            String tails = "人心情天地书画手山水花月风雨";
            int count = m.group(3) == null ? tails.length() : Math.min(Integer.parseInt(m.group(3)), tails.length());
            for (int i = 0; i < count; i++) {
                JsonObject a = item(r);
                a.addProperty("entity", m.group(1) + tails.charAt(i));
                a.addProperty("link", "https://hanyu.example/word/" + m.group(1) + tails.charAt(i));
            }
            return r;
        }
        if ((m = Pattern.compile("^(.)(字|的笔顺|怎么写)").matcher(q)).find() || (m = Pattern.compile("^(\\S{2,4})(这个词|的意思)").matcher(q)).find()) {
            String word = m.group(1);
            JsonObject r = response(0, "1300", "entity", "spo", q);
            JsonObject a = item(r);
            a.addProperty("entity", word);
            a.addProperty("img", picture(word));
            a.addProperty("link", "https://hanyu.example/" + word);
            JsonObject c = new JsonObject();
            JsonObject yinyi = new JsonObject();
            yinyi.addProperty("meaning", "“" + word + "”的释义");
            StringBuilder sound = new StringBuilder();
            for (int i = 0; i < word.length(); i++) {
                for (String[] ch : CHARS) {
                    if (ch[0].charAt(0) == word.charAt(i)) {
                        sound.append(sound.length() == 0 ? "" : " ").append(ch[1]);
                    }
                }
            }
            for (String[] ch : CHARS) {
                if (ch[0].equals(word)) {
                    yinyi.addProperty("sound", ch[1]);
                    yinyi.addProperty("meaning", ch[4]);
                    c.addProperty("num", ch[2]);
                    c.addProperty("stroke", ch[3]);
                }
            }
            yinyi.addProperty("sound", sound.toString());
            c.addProperty("type", word.length() > 1 ? "词语" : m.group(2).equals("字") ? "字" : "笔顺");
            JsonArray yinyis = new JsonArray();
            yinyis.add(yinyi);
            c.add("yinyi", yinyis);
            a.add("chinese", c);
            return r;
        }
        if (q.contains("附近") || q.contains("好吃") || q.contains("美食") || q.contains("景点")) {
            String kind = q.contains("景点") ? "景点" : "美食";
            String district = text(location, "district");
            district = district.isEmpty() ? (city.isEmpty() ? "南山" : city) : district;
            JsonObject r = response(0, "1370", "entitylist", "生活服务", q);
            for (int i = 1; i <= 5; i++) {
                int seed = Math.abs((q + i + today).hashCode());
                JsonObject p = new JsonObject();
                p.addProperty("name", district + kind + i + "号");
                p.addProperty("series", kind.equals("美食") ? new String[]{"粤菜", "川菜", "湘菜"}[seed % 3] : "公园");
                p.addProperty("star", String.valueOf(3 + seed % 5 * 0.5));
                p.addProperty("distance", (100 + seed % 2000) + "m");
                p.addProperty("area", district);
                p.addProperty("street", new String[]{"科技园", "海岸城", "后海"}[seed % 3]);
                p.addProperty("comment_num", (seed % 900 + 10) + ".0");
                p.addProperty("average_price", (seed % 150 + 20) + ".0");
                JsonObject a = item(r);
                a.add("poi", p);
                a.addProperty("img", picture(p.get("name").getAsString()));
                a.addProperty("entity", p.get("name").getAsString());
                a.addProperty("link", "https://life.example/poi/" + district + kind + i);
            }
            return r;
        }
        if (q.contains("对比") || q.contains("哪个好")) {
            String[] names = cut(q, "对比", "哪个好", "手机").split("和|与|跟|vs|VS");
            if (names.length == 2) {
                JsonObject r = response(0, "1040", "entitylist", "商品", q);
                for (String name : names) {
                    JsonObject g = goods(name.trim());
                    g.addProperty("showtype", "compare");
                    g.addProperty("brief_name", name.trim());
                    JsonObject a = item(r);
                    a.add("goods", g);
                    a.addProperty("entity", name.trim());
                    a.addProperty("img", picture(name.trim()));
                }
                return r;
            }
        }
        if (q.contains("手机") || q.contains("买")) {
            String brand = cut(q, "我想买", "推荐", "买", "手机");
            brand = brand.isEmpty() ? "热门" : brand;
            JsonObject r = response(0, "1040", "entitylist", "商品", q);
            for (int i = 1; i <= 3; i++) {
                JsonObject a = item(r);
                a.addProperty("entity", brand + "手机" + i);
                a.add("goods", goods(brand + i));
                a.addProperty("img", picture(brand + i));
                a.addProperty("link", "https://shop.example/goods/" + brand + i);
            }
            return r;
        }
        if (q.contains("新闻")) {
            String topic = cut(q, "今天", "最新", "有什么", "的新闻", "新闻");
            JsonObject r = response(0, "1320", "entitylist", "新闻", q);
            for (int i = 1; i <= 5; i++) {
                JsonObject a = item(r);
                a.addProperty("entity", today + " " + (topic.isEmpty() ? "要闻" : topic) + "第" + i + "条");
                a.addProperty("news_source", new String[]{"新华网", "人民网", "央视新闻"}[i % 3]);
                a.addProperty("author", "记者" + i);
                a.addProperty("issue_time", today);
                a.addProperty("link", "https://news.example/" + today + "/" + i);
            }
            return r;
        }
        if (q.contains("电影") || q.contains("应用") || q.contains("推荐")) {
            String topic = cut(q, "推荐", "几部", "一些", "的电影", "电影", "应用");
            topic = topic.isEmpty() ? "热门" : topic;
            int count = q.contains("几部") || q.contains("一些") ? 7 : 3;
            JsonObject r = response(0, q.contains("应用") ? "1050" : "1001", "entitylist", "spo", q);
            for (int i = 1; i <= count; i++) {
                JsonObject a = item(r);
                a.addProperty("entity", topic + "作品" + i);
                a.addProperty("desc", topic + "作品" + i + "，" + today + "收录。");
                a.addProperty("img", picture(topic + i));
                a.add("director", list("导演" + i));
                a.addProperty("regionalReleaseDate", (2000 + i) + "-01-01");
                a.addProperty("link", "https://baike.example/" + topic + i);
                if (i == 1) {
                    a.addProperty("subject", topic);
                    a.addProperty("predicate", q.contains("应用") ? "应用" : "电影");
                }
            }
            return r;
        }
        if ((m = Pattern.compile("^(.+?)有哪些(.+)$").matcher(cut(q))).find()) {
            JsonObject r = response(0, "2000", "answerlist", "spo", q);
            for (int i = 1; i <= 3; i++) {
                JsonObject a = item(r);
                a.addProperty("value", m.group(1) + m.group(2) + i);
                a.addProperty("desc", m.group(1) + "的" + m.group(2) + "之一，资料更新于" + today + "。");
                a.addProperty("link", "https://baike.example/" + m.group(1) + m.group(2) + i);
                if (i == 1) {
                    a.addProperty("subject", m.group(1));
                    a.addProperty("predicate", m.group(2));
                }
            }
            return r;
        }
        if (q.endsWith("是谁")) {
            String who = cut(q, "是谁");
            JsonObject r = response(0, "2000", "answer", "semirror", q);
            JsonObject a = item(r);
            a.addProperty("title", who);
            a.addProperty("value", who + "是一位人物，资料更新于" + today + "。");
            a.addProperty("desc", "以上内容来自百科");
            a.addProperty("img", who + ".png");
            a.addProperty("link", "https://baike.example/" + who);
            return r;
        }
        if (q.endsWith("是什么") || q.startsWith("什么是")) {
            String what = cut(q, "是什么", "什么是");
            JsonObject r = response(0, "1500", "entity", "spo", q);
            JsonObject a = item(r);
            a.addProperty("entity", what);
            a.addProperty("desc", what + "：百科词条（" + today + "）");
            a.addProperty("img", picture(what));
            a.addProperty("link", "https://baike.example/" + what);
            return r;
        }
        if (q.startsWith("为什么")) {
            JsonObject r = response(0, "1600", "answer", "spo", q);
            JsonObject a = item(r);
            a.addProperty("value", "关于“" + q.substring(3) + "”，原因有很多。");
            a.addProperty("desc", "整理于" + today);
            a.addProperty("link", "https://baike.example/why/" + q.substring(3));
            return r;
        }
        if (q.contains("你能做什么") || q.contains("帮助") || q.contains("怎么用")) {
            JsonObject r = response(0, "4000", "text", "qapair", q);
            JsonObject a = item(r);
            a.addProperty("text", "你可以这样问我：");
            a.addProperty("show_flag", 1);
            a.addProperty("showtype", "GuideList");
            return r;
        }
        if (q.contains("你好") || q.contains("在吗")) {
            JsonObject r = response(0, "1992", "GuideList", null, q);
            item(r).addProperty("text", q + "！你可以这样问我：");
            r.addProperty("avoice", q + "！你可以这样问我：");
            return r;
        }
        if (cut(q).endsWith("吗")) {
            JsonObject r = response(0, "4000", "text", "qapair", q);
            JsonObject a = item(r);
            a.addProperty("text", "“" + cut(q, "吗") + "”要看具体情况，以上整理于" + today + "。");
            a.addProperty("show_flag", 1);
            a.addProperty("link", "https://zhidao.example/q/" + q);
            return r;
        }
        if (q.contains("怎么") || q.contains("如何")) {
            JsonObject r = response(0, "4000", "text", "qapair", q);
            JsonObject a = item(r);
            a.addProperty("question", q);
            a.addProperty("text", "可以先了解“" + cut(q, "怎么", "如何", "？") + "”的基本步骤，再一步步去做。");
            a.addProperty("show_flag", 0);
            a.addProperty("link", "https://zhidao.example/q/" + q);
            return r;
        }
        return chat(q, today);
    }

    /** Small talk: the plain text card. */
    private static JsonObject chat(String q, String today) {
        JsonObject r = response(0, "1959", "text", "chatbot_minor", q);
        JsonObject a = item(r);
        a.addProperty("text", "关于“" + q + "”，" + today + "我还在学习中。");
        a.addProperty("value", q);
        return r;
    }

    /** Month grid of the month asked for ("3月的日历"), else of this month; the selected day is today or the 1st. */
    private static JsonObject calendar(String q, Calendar now) {
        Calendar day = (Calendar) now.clone();
        Matcher month = Pattern.compile("(\\d{1,2})月").matcher(q);
        boolean other = month.find();
        if (other) {
            day.set(Calendar.MONTH, Integer.parseInt(month.group(1)) - 1);
        }
        day.set(Calendar.DAY_OF_MONTH, 1);
        SimpleDateFormat id = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        JsonObject r = response(0, "1230", "answer", "万年历", q);
        JsonObject a = item(r);
        a.addProperty("date", id.format(other ? day.getTime() : now.getTime()));
        JsonArray days = new JsonArray();
        int last = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= last; d++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            int y = day.get(Calendar.YEAR);
            String md = String.format(Locale.CHINA, "%02d%02d", day.get(Calendar.MONTH) + 1, d);
            // Lunar day counted in mean synodic months from the new moon of 2020-01-25 (正月初一); the lunar
            // month from the month holding the last winter solstice (冬月), leap months left out.
            double moons = Math.floor((day.getTimeInMillis() / 86400000.0 - 18285.9) / 29.530588);
            int lunarDay = (int) Math.floor(day.getTimeInMillis() / 86400000.0 - 18285.9 - moons * 29.530588) + 1;
            Calendar solstice = (Calendar) day.clone();
            solstice.set(md.compareTo("1221") < 0 ? y - 1 : y, Calendar.DECEMBER, 21);
            double solsticeMoon = Math.floor((solstice.getTimeInMillis() / 86400000.0 - 18285.9) / 29.530588);
            int lunarMonth = (int) ((10 + moons - solsticeMoon) % 12);
            JsonObject c = new JsonObject();
            c.addProperty("id", id.format(day.getTime()));
            c.addProperty("week", "星期" + WEEK.charAt(day.get(Calendar.DAY_OF_WEEK) - 1));
            c.addProperty("year", String.valueOf(y));
            c.addProperty("month", String.valueOf(day.get(Calendar.MONTH) + 1));
            c.addProperty("cnmonth", "正二三四五六七八九十冬腊".charAt(lunarMonth) + "月");
            c.addProperty("cnday", lunarDay <= 10 ? "初" + "一二三四五六七八九十".charAt(lunarDay - 1)
                    : lunarDay < 20 ? "十" + "一二三四五六七八九".charAt(lunarDay - 11)
                    : lunarDay == 20 ? "二十" : lunarDay < 30 ? "廿" + "一二三四五六七八九".charAt(lunarDay - 21) : "三十");
            c.addProperty("hyear", "" + "甲乙丙丁戊己庚辛壬癸".charAt((y - 4) % 10) + "子丑寅卯辰巳午未申酉戌亥".charAt((y - 4) % 12));
            c.addProperty("animal", String.valueOf("鼠牛虎兔龙蛇马羊猴鸡狗猪".charAt((y - 4) % 12)));
            c.add("festival", new JsonArray());
            for (String h : HOLIDAYS) {
                if (h.endsWith(md)) {
                    c.getAsJsonArray("festival").add(h.substring(0, h.length() - 4));
                }
            }
            c.addProperty("jieqi", "");
            for (String t : TERMS) {
                if (t.endsWith(md)) {
                    c.addProperty("jieqi", t.substring(0, 2));
                }
            }
            days.add(c);
        }
        a.add("calendar", days);
        return r;
    }

    /** A picture served by this stand-in's picture proxy. */
    private static String picture(String name) {
        return ServerAddress.of("http://203.0.113.10:8001/picture/url=") + name;
    }

    private static JsonObject goods(String name) {
        int seed = Math.abs(name.hashCode());
        JsonObject g = new JsonObject();
        g.addProperty("price", (1999 + seed % 5000) + ".0");
        g.addProperty("屏幕大小", (6 + seed % 8 / 10.0) + "英寸");
        g.addProperty("屏幕分辨率", "2340x1080");
        g.addProperty("运行内存", (4 + seed % 3 * 4) + "GB");
        g.addProperty("机身容量", (64 << seed % 3) + "GB");
        g.addProperty("前置摄像头", (800 + seed % 3 * 1200) + "万");
        g.addProperty("后置摄像头", (1200 + seed % 4 * 1000) + "万");
        g.addProperty("CPU", name + "芯片");
        g.addProperty("系统", "Android");
        g.addProperty("电池容量", (3000 + seed % 2000) + "mAh");
        return g;
    }

    private static JsonObject response(int ret, String srcid, String answertype, String source, String query) {
        JsonObject response = new JsonObject();
        response.addProperty("ret", ret);
        response.addProperty("msg", "");
        response.addProperty("srcid", srcid);
        if (source != null) {
            response.addProperty("source", source);
        }
        response.addProperty("answertype", answertype);
        response.addProperty("query", query);
        response.add("answer", new JsonArray());
        return response;
    }

    /** Adds and returns a new answer entry. */
    private static JsonObject item(JsonObject response) {
        JsonArray answer = response.getAsJsonArray("answer");
        if (answer.size() == 0 || answer.get(answer.size() - 1).getAsJsonObject().size() > 0) {
            answer.add(new JsonObject());
        }
        return answer.get(answer.size() - 1).getAsJsonObject();
    }

    private static void recommend(JsonObject response, String query, String botKey, String type) {
        JsonObject rec = new JsonObject();
        rec.addProperty("query", query);
        rec.addProperty("bot_key", botKey);
        rec.addProperty("type", type);
        JsonArray list = new JsonArray();
        list.add(rec);
        response.add("recommend", list);
    }

    private static JsonArray list(String value) {
        JsonArray array = new JsonArray();
        array.add(value);
        return array;
    }

    private static Double unit(String name) {
        for (String[] u : UNITS) {
            if (u[0].equals(name.trim())) {
                return Double.parseDouble(u[1]);
            }
        }
        return null;
    }

    /** The question with the given words removed. */
    private static String cut(String q, String... words) {
        String rest = q.replaceAll("[？?！!。，,]", "");
        for (String w : words) {
            rest = rest.replace(w, "");
        }
        return rest.trim();
    }

    private static String text(JsonObject object, String key) {
        JsonElement e = object == null ? null : object.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
