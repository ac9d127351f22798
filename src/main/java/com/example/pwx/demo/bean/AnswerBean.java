package com.example.pwx.demo.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;
import org.greenrobot.greendao.converter.PropertyConverter;

@Entity
public class AnswerBean {
    private String id;
    @Id(autoincrement = true)
    private Long answerId;
    private String img;
    @Convert(converter = SourceBeanConverter.class, columnType = String.class)
    private SourceBean source;
    @Convert(converter = TaskValueBeanConverter.class, columnType = String.class)
    private TaskValueBean taskvalue;
    @Convert(converter = GoodsBeanConverter.class, columnType = String.class)
    private GoodsBean goods;
    @Convert(converter = WeatherBeanConverter.class, columnType = String.class)
    private WeatherBean weather;
    @Convert(converter = POIBeanConverter.class, columnType = String.class)
    private POIBean poi;
    @Convert(converter = StockBeanConverter.class, columnType = String.class)
    private StockBean stock;
    @Convert(converter = ChineseBeanConverter.class, columnType = String.class)
    private ChineseBean chinese;
    @SerializedName(value = "entity")
    private String entityBean;
    private String link;
    private String desc;
    private String text;
    private String value;
    private String question;
    private String duration;
    private int show_flag;
    private String showtype;
    private String title;
    private String author;
    private String date;
    private String issue_time;
    private String news_source;
    private String en;
    private String zh;
    private String subject;          //主
    private String predicate;        //谓
    private String source_unit;      //源单位
    private String source_value;     //源数值
    private String target_unit;      //目标单位
    private String target_value;     //目标数值

    @Convert(converter = StringConverter.class, columnType = String.class)
    private List<String> artistList;
    @Convert(converter = CalenderBeanConverter.class, columnType = String.class)
    private List<CalenderBean> calendar;
    @Convert(converter = StringConverter.class, columnType = String.class)
    private List<String> playList_url;
    private String releasedate;
    private String regionalReleaseDate;
    @Transient
    private List<String> albumList;
    @Transient
    private List<String> director;

    public String getSource_unit() {
        return source_unit;
    }

    public void setSource_unit(String source_unit) {
        this.source_unit = source_unit;
    }

    public String getSource_value() {
        return source_value;
    }

    public void setSource_value(String source_value) {
        this.source_value = source_value;
    }

    public String getTarget_unit() {
        return target_unit;
    }

    public void setTarget_unit(String target_unit) {
        this.target_unit = target_unit;
    }

    public String getTarget_value() {
        return target_value;
    }

    public void setTarget_value(String target_value) {
        this.target_value = target_value;
    }

    public String getPredicate() {
        return predicate;
    }

    public void setPredicate(String predicate) {
        this.predicate = predicate;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getShowtype() {
        return showtype;
    }

    public void setShowtype(String showtype) {
        this.showtype = showtype;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getZh() {
        return zh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public StockBean getStock() {
        return stock;
    }

    public void setStock(StockBean stock) {
        this.stock = stock;
    }

    public String getNews_source() {
        return news_source;
    }

    public void setNews_source(String news_source) {
        this.news_source = news_source;
    }

    public String getIssue_time() {
        return issue_time;
    }

    public void setIssue_time(String issue_time) {
        this.issue_time = issue_time;
    }


    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CalenderBean> getCalendar() {
        return calendar;
    }

    public void setCalendar(List<CalenderBean> calendar) {
        this.calendar = calendar;
    }


    public String getRegionalReleaseDate() {
        return regionalReleaseDate;
    }

    public void setRegionalReleaseDate(String regionalReleaseDate) {
        this.regionalReleaseDate = regionalReleaseDate;
    }

    public POIBean getPoi() {
        return poi;
    }

    public void setPoi(POIBean poi) {
        this.poi = poi;
    }

    public List<String> getDirector() {
        return director;
    }

    public void setDirector(List<String> director) {
        this.director = director;
    }

    public String getReleasedate() {
        return releasedate;
    }

    public void setReleasedate(String releasedate) {
        this.releasedate = releasedate;
    }

    public List<String> getArtistList() {
        return artistList;
    }

    public void setArtistList(List<String> artistList) {
        this.artistList = artistList;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public TaskValueBean getTaskvalue() {
        return taskvalue;
    }

    public void setTaskvalue(TaskValueBean taskvalue) {
        this.taskvalue = taskvalue;
    }


    public List<String> getPlayList_url() {
        return playList_url;
    }

    public void setPlayList_url(List<String> playList_url) {
        this.playList_url = playList_url;
    }



    public SourceBean getSource() {
        return source;
    }

    public void setSource(SourceBean source) {
        this.source = source;
    }


    @Generated(hash = 1333518789)
    public AnswerBean() {
    }

    @Generated(hash = 81859768)
    public AnswerBean(String id, Long answerId, String img, SourceBean source, TaskValueBean taskvalue,
            GoodsBean goods, WeatherBean weather, POIBean poi, StockBean stock, ChineseBean chinese,
            String entityBean, String link, String desc, String text, String value, String question,
            String duration, int show_flag, String showtype, String title, String author, String date,
            String issue_time, String news_source, String en, String zh, String subject, String predicate,
            String source_unit, String source_value, String target_unit, String target_value,
            List<String> artistList, List<CalenderBean> calendar, List<String> playList_url,
            String releasedate, String regionalReleaseDate, List<String> albumList, List<String> director) {
        this.id = id;
        this.answerId = answerId;
        this.img = img;
        this.source = source;
        this.taskvalue = taskvalue;
        this.goods = goods;
        this.weather = weather;
        this.poi = poi;
        this.stock = stock;
        this.chinese = chinese;
        this.entityBean = entityBean;
        this.link = link;
        this.desc = desc;
        this.text = text;
        this.value = value;
        this.question = question;
        this.duration = duration;
        this.show_flag = show_flag;
        this.showtype = showtype;
        this.title = title;
        this.author = author;
        this.date = date;
        this.issue_time = issue_time;
        this.news_source = news_source;
        this.en = en;
        this.zh = zh;
        this.subject = subject;
        this.predicate = predicate;
        this.source_unit = source_unit;
        this.source_value = source_value;
        this.target_unit = target_unit;
        this.target_value = target_value;
        this.artistList = artistList;
        this.calendar = calendar;
        this.playList_url = playList_url;
        this.releasedate = releasedate;
        this.regionalReleaseDate = regionalReleaseDate;
        this.albumList = albumList;
        this.director = director;
    }

    public GoodsBean getGoodsBean() {
        return goods;
    }

    public void setGoodsBean(GoodsBean goods) {
        this.goods = goods;
    }

    public ChineseBean getChinese() {
        return chinese;
    }

    public void setChinese(ChineseBean chinese) {
        this.chinese = chinese;
    }

    public int getShow_flag() {
        return show_flag;
    }

    public void setShow_flag(int show_flag) {
        this.show_flag = show_flag;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public Long getAnswerId() {
        return answerId;
    }

    public void setAnswerId(Long answerId) {
        this.answerId = answerId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getEntityBean() {
        return entityBean;
    }

    public void setEntityBean(String entityBean) {
        this.entityBean = entityBean;
    }

    public WeatherBean getWeather() {
        return weather;
    }

    public void setWeather(WeatherBean weather) {
        this.weather = weather;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<String> getAlbumList() {
        return albumList;
    }

    public void setAlbumList(List<String> albumList) {
        this.albumList = albumList;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }


    public static class POIBeanConverter implements PropertyConverter<POIBean, String> {
        @Override
        public POIBean convertToEntityProperty(String databaseValue) {
            return new Gson().fromJson(databaseValue, POIBean.class);
        }

        @Override
        public String convertToDatabaseValue(POIBean entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }

    public static class WeatherBeanConverter implements PropertyConverter<WeatherBean, String> {
        @Override
        public WeatherBean convertToEntityProperty(String databaseValue) {
            return new Gson().fromJson(databaseValue, WeatherBean.class);
        }

        @Override
        public String convertToDatabaseValue(WeatherBean entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }

    public static class ChineseBeanConverter implements PropertyConverter<ChineseBean, String> {
        @Override
        public ChineseBean convertToEntityProperty(String databaseValue) {
            return new Gson().fromJson(databaseValue, ChineseBean.class);
        }

        @Override
        public String convertToDatabaseValue(ChineseBean entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }

    public static class SourceBeanConverter implements PropertyConverter<SourceBean, String> {
        @Override
        public SourceBean convertToEntityProperty(String databaseValue) {
            return new Gson().fromJson(databaseValue, SourceBean.class);
        }

        @Override
        public String convertToDatabaseValue(SourceBean entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }

    public static class StockBeanConverter implements PropertyConverter<StockBean, String> {
        @Override
        public StockBean convertToEntityProperty(String databaseValue) {
            return new Gson().fromJson(databaseValue, StockBean.class);
        }

        @Override
        public String convertToDatabaseValue(StockBean entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }

    public static class GoodsBeanConverter implements PropertyConverter<GoodsBean, String> {
        @Override
        public GoodsBean convertToEntityProperty(String databaseValue) {
            return new Gson().fromJson(databaseValue, GoodsBean.class);
        }

        @Override
        public String convertToDatabaseValue(GoodsBean entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }

    public static class TaskValueBeanConverter implements PropertyConverter<TaskValueBean, String> {
        @Override
        public TaskValueBean convertToEntityProperty(String databaseValue) {
            return new Gson().fromJson(databaseValue, TaskValueBean.class);
        }

        @Override
        public String convertToDatabaseValue(TaskValueBean entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }


    // Stores the list as comma-separated JSON objects; reading wraps them back into a JSON array.
    public static class CalenderBeanConverter implements PropertyConverter<List<CalenderBean>, String> {
        @Override
        public List<CalenderBean> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            } else {
                Type itemType = new TypeToken<ArrayList<CalenderBean>>() {
                }.getType();
                ArrayList<CalenderBean> itemList = new Gson().fromJson("[" + databaseValue + "]", itemType);
                return itemList;
            }
        }

        @Override
        public String convertToDatabaseValue(List<CalenderBean> arrays) {

            if (arrays == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            for (CalenderBean array : arrays) {
                String str = new Gson().toJson(array);
                sb.append(str);
                sb.append(",");
            }
            // No comma after the last object: the wrapped array would read it as one more, null, element.
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            return sb.toString();
        }
    }

    public static class StringConverter implements PropertyConverter<List<String>, String> {
        @Override
        public List<String> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            } else if (databaseValue.isEmpty()) {
                return new ArrayList<>();
            } else {
                List<String> list = Arrays.asList(databaseValue.split(","));
                return list;
            }
        }

        @Override
        public String convertToDatabaseValue(List<String> entityProperty) {
            if (entityProperty == null) {
                return null;
            } else {
                StringBuilder sb = new StringBuilder();
                for (String link : entityProperty) {
                    sb.append(link);
                    sb.append(",");
                }
                return sb.toString();

            }
        }
    }

}
