package com.example.pwx.demo.bean.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.pwx.demo.bean.AnswerBean;
import com.example.pwx.demo.bean.CalenderBean;
import com.example.pwx.demo.bean.ChineseBean;
import com.example.pwx.demo.bean.GoodsBean;
import com.example.pwx.demo.bean.POIBean;
import com.example.pwx.demo.bean.SourceBean;
import com.example.pwx.demo.bean.StockBean;
import com.example.pwx.demo.bean.TaskValueBean;
import com.example.pwx.demo.bean.WeatherBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ANSWER_BEAN".
*/
public class AnswerBeanDao extends AbstractDao<AnswerBean, Long> {

    /**
     * Maps AnswerBean to table ANSWER_BEAN. The primary key is answerId in column "_id". The TEXT
     * column "ID" holds the id field, is not a key and has no unique constraint.
     */
    public static final String TABLENAME = "ANSWER_BEAN";

    /**
     * Properties of entity AnswerBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * Each ordinal is the column's position in the table and its cursor offset, and the bind
         * index is ordinal plus one. Adding or moving a property means changing createTable, both
         * bindValues and both readEntity together.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        /**
         * This is the only property marked as primary key. "_id" is the column name Android cursor
         * adapters expect.
         */
        public final static Property AnswerId = new Property(1, Long.class, "answerId", true, "_id");
        public final static Property Img = new Property(2, String.class, "img", false, "IMG");
        public final static Property Source = new Property(3, String.class, "source", false, "SOURCE");
        public final static Property Taskvalue = new Property(4, String.class, "taskvalue", false, "TASKVALUE");
        public final static Property Goods = new Property(5, String.class, "goods", false, "GOODS");
        public final static Property Weather = new Property(6, String.class, "weather", false, "WEATHER");
        public final static Property Poi = new Property(7, String.class, "poi", false, "POI");
        public final static Property Stock = new Property(8, String.class, "stock", false, "STOCK");
        public final static Property Chinese = new Property(9, String.class, "chinese", false, "CHINESE");
        public final static Property EntityBean = new Property(10, String.class, "entityBean", false, "ENTITY_BEAN");
        public final static Property Link = new Property(11, String.class, "link", false, "LINK");
        public final static Property Desc = new Property(12, String.class, "desc", false, "DESC");
        public final static Property Text = new Property(13, String.class, "text", false, "TEXT");
        public final static Property Value = new Property(14, String.class, "value", false, "VALUE");
        public final static Property Question = new Property(15, String.class, "question", false, "QUESTION");
        public final static Property Duration = new Property(16, String.class, "duration", false, "DURATION");
        /**
         * This is a primitive int, so it is always bound and read without a null check, and it
         * can't be unset.
         */
        public final static Property Show_flag = new Property(17, int.class, "show_flag", false, "SHOW_FLAG");
        public final static Property Showtype = new Property(18, String.class, "showtype", false, "SHOWTYPE");
        public final static Property Title = new Property(19, String.class, "title", false, "TITLE");
        public final static Property Author = new Property(20, String.class, "author", false, "AUTHOR");
        public final static Property Date = new Property(21, String.class, "date", false, "DATE");
        public final static Property Issue_time = new Property(22, String.class, "issue_time", false, "ISSUE_TIME");
        public final static Property News_source = new Property(23, String.class, "news_source", false, "NEWS_SOURCE");
        public final static Property En = new Property(24, String.class, "en", false, "EN");
        public final static Property Zh = new Property(25, String.class, "zh", false, "ZH");
        public final static Property Subject = new Property(26, String.class, "subject", false, "SUBJECT");
        public final static Property Predicate = new Property(27, String.class, "predicate", false, "PREDICATE");
        public final static Property Source_unit = new Property(28, String.class, "source_unit", false, "SOURCE_UNIT");
        public final static Property Source_value = new Property(29, String.class, "source_value", false, "SOURCE_VALUE");
        public final static Property Target_unit = new Property(30, String.class, "target_unit", false, "TARGET_UNIT");
        public final static Property Target_value = new Property(31, String.class, "target_value", false, "TARGET_VALUE");
        /**
         * artistList, calendar and playList_url are lists, each stored as a single TEXT value
         * through a converter.
         */
        public final static Property ArtistList = new Property(32, String.class, "artistList", false, "ARTIST_LIST");
        public final static Property Calendar = new Property(33, String.class, "calendar", false, "CALENDAR");
        public final static Property PlayList_url = new Property(34, String.class, "playList_url", false, "PLAY_LIST_URL");
        public final static Property Releasedate = new Property(35, String.class, "releasedate", false, "RELEASEDATE");
        public final static Property RegionalReleaseDate = new Property(36, String.class, "regionalReleaseDate", false, "REGIONAL_RELEASE_DATE");
    }

    /**
     * Nested beans and lists are stored as TEXT via these converters. A converter must return a
     * non-null string for a non-null value, because bindString rejects null.
     */
    private final AnswerBean.SourceBeanConverter sourceConverter = new AnswerBean.SourceBeanConverter();
    private final AnswerBean.TaskValueBeanConverter taskvalueConverter = new AnswerBean.TaskValueBeanConverter();
    private final AnswerBean.GoodsBeanConverter goodsConverter = new AnswerBean.GoodsBeanConverter();
    private final AnswerBean.WeatherBeanConverter weatherConverter = new AnswerBean.WeatherBeanConverter();
    private final AnswerBean.POIBeanConverter poiConverter = new AnswerBean.POIBeanConverter();
    private final AnswerBean.StockBeanConverter stockConverter = new AnswerBean.StockBeanConverter();
    private final AnswerBean.ChineseBeanConverter chineseConverter = new AnswerBean.ChineseBeanConverter();
    /**
     * artistList and playList_url use separate instances of the same converter type.
     */
    private final AnswerBean.StringConverter artistListConverter = new AnswerBean.StringConverter();
    private final AnswerBean.CalenderBeanConverter calendarConverter = new AnswerBean.CalenderBeanConverter();
    private final AnswerBean.StringConverter playList_urlConverter = new AnswerBean.StringConverter();

    public AnswerBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This form is used when the DAO belongs to a DaoSession; the one-argument form has none.
     */
    public AnswerBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every name is quoted, which lets columns such as DESC, VALUE and DATE share names with
        // SQL keywords. Column order must match the Properties ordinals: 37 columns, 0 to 36.
        db.execSQL("CREATE TABLE " + constraint + "\"ANSWER_BEAN\" (" +
                "\"ID\" TEXT," + // 0: id
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 1: answerId
                "\"IMG\" TEXT," + // 2: img
                "\"SOURCE\" TEXT," + // 3: source
                "\"TASKVALUE\" TEXT," + // 4: taskvalue
                "\"GOODS\" TEXT," + // 5: goods
                "\"WEATHER\" TEXT," + // 6: weather
                "\"POI\" TEXT," + // 7: poi
                "\"STOCK\" TEXT," + // 8: stock
                "\"CHINESE\" TEXT," + // 9: chinese
                "\"ENTITY_BEAN\" TEXT," + // 10: entityBean
                "\"LINK\" TEXT," + // 11: link
                "\"DESC\" TEXT," + // 12: desc
                "\"TEXT\" TEXT," + // 13: text
                "\"VALUE\" TEXT," + // 14: value
                "\"QUESTION\" TEXT," + // 15: question
                "\"DURATION\" TEXT," + // 16: duration
                "\"SHOW_FLAG\" INTEGER NOT NULL ," + // 17: show_flag
                "\"SHOWTYPE\" TEXT," + // 18: showtype
                "\"TITLE\" TEXT," + // 19: title
                "\"AUTHOR\" TEXT," + // 20: author
                "\"DATE\" TEXT," + // 21: date
                "\"ISSUE_TIME\" TEXT," + // 22: issue_time
                "\"NEWS_SOURCE\" TEXT," + // 23: news_source
                "\"EN\" TEXT," + // 24: en
                "\"ZH\" TEXT," + // 25: zh
                "\"SUBJECT\" TEXT," + // 26: subject
                "\"PREDICATE\" TEXT," + // 27: predicate
                "\"SOURCE_UNIT\" TEXT," + // 28: source_unit
                "\"SOURCE_VALUE\" TEXT," + // 29: source_value
                "\"TARGET_UNIT\" TEXT," + // 30: target_unit
                "\"TARGET_VALUE\" TEXT," + // 31: target_value
                "\"ARTIST_LIST\" TEXT," + // 32: artistList
                "\"CALENDAR\" TEXT," + // 33: calendar
                "\"PLAY_LIST_URL\" TEXT," + // 34: playList_url
                "\"RELEASEDATE\" TEXT," + // 35: releasedate
                "\"REGIONAL_RELEASE_DATE\" TEXT);"); // 36: regionalReleaseDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ANSWER_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement whose placeholders follow column order.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AnswerBean entity) {
        // Statements are reused, so old bindings are cleared first. A null field then stays
        // unbound and is stored as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Bind indexes start at 1: ordinal 0 (id) binds to 1, and ordinal 36
            // (regionalReleaseDate) binds to 37.
            stmt.bindString(1, id);
        }
 
        Long answerId = entity.getAnswerId();
        if (answerId != null) {
            // A null answerId stays unbound, so on insert SQLite assigns a new row id for "_id".
            stmt.bindLong(2, answerId);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(3, img);
        }
 
        SourceBean source = entity.getSource();
        if (source != null) {
            // Only a non-null bean reaches the converter. A null bean leaves the column NULL, and
            // readEntity maps NULL back to null without calling the converter.
            stmt.bindString(4, sourceConverter.convertToDatabaseValue(source));
        }
 
        TaskValueBean taskvalue = entity.getTaskvalue();
        if (taskvalue != null) {
            stmt.bindString(5, taskvalueConverter.convertToDatabaseValue(taskvalue));
        }
 
        GoodsBean goods = entity.getGoods();
        if (goods != null) {
            stmt.bindString(6, goodsConverter.convertToDatabaseValue(goods));
        }
 
        WeatherBean weather = entity.getWeather();
        if (weather != null) {
            stmt.bindString(7, weatherConverter.convertToDatabaseValue(weather));
        }
 
        POIBean poi = entity.getPoi();
        if (poi != null) {
            stmt.bindString(8, poiConverter.convertToDatabaseValue(poi));
        }
 
        StockBean stock = entity.getStock();
        if (stock != null) {
            stmt.bindString(9, stockConverter.convertToDatabaseValue(stock));
        }
 
        ChineseBean chinese = entity.getChinese();
        if (chinese != null) {
            stmt.bindString(10, chineseConverter.convertToDatabaseValue(chinese));
        }
 
        String entityBean = entity.getEntityBean();
        if (entityBean != null) {
            stmt.bindString(11, entityBean);
        }
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(12, link);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(13, desc);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(14, text);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(15, value);
        }
 
        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(16, question);
        }
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(17, duration);
        }
        // There is no null check because show_flag is a primitive, which matches the NOT NULL
        // column.
        stmt.bindLong(18, entity.getShow_flag());
 
        String showtype = entity.getShowtype();
        if (showtype != null) {
            stmt.bindString(19, showtype);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(20, title);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(21, author);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(22, date);
        }
 
        String issue_time = entity.getIssue_time();
        if (issue_time != null) {
            stmt.bindString(23, issue_time);
        }
 
        String news_source = entity.getNews_source();
        if (news_source != null) {
            stmt.bindString(24, news_source);
        }
 
        String en = entity.getEn();
        if (en != null) {
            stmt.bindString(25, en);
        }
 
        String zh = entity.getZh();
        if (zh != null) {
            stmt.bindString(26, zh);
        }
 
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(27, subject);
        }
 
        String predicate = entity.getPredicate();
        if (predicate != null) {
            stmt.bindString(28, predicate);
        }
 
        String source_unit = entity.getSource_unit();
        if (source_unit != null) {
            stmt.bindString(29, source_unit);
        }
 
        String source_value = entity.getSource_value();
        if (source_value != null) {
            stmt.bindString(30, source_value);
        }
 
        String target_unit = entity.getTarget_unit();
        if (target_unit != null) {
            stmt.bindString(31, target_unit);
        }
 
        String target_value = entity.getTarget_value();
        if (target_value != null) {
            stmt.bindString(32, target_value);
        }
 
        List<String> artistList = entity.getArtistList();
        if (artistList != null) {
            // An empty list is non-null, so it is still converted and bound; only null leaves the
            // column NULL.
            stmt.bindString(33, artistListConverter.convertToDatabaseValue(artistList));
        }
 
        List<CalenderBean> calendar = entity.getCalendar();
        if (calendar != null) {
            stmt.bindString(34, calendarConverter.convertToDatabaseValue(calendar));
        }
 
        List<String> playList_url = entity.getPlayList_url();
        if (playList_url != null) {
            stmt.bindString(35, playList_urlConverter.convertToDatabaseValue(playList_url));
        }
 
        String releasedate = entity.getReleasedate();
        if (releasedate != null) {
            stmt.bindString(36, releasedate);
        }
 
        String regionalReleaseDate = entity.getRegionalReleaseDate();
        if (regionalReleaseDate != null) {
            stmt.bindString(37, regionalReleaseDate);
        }
    }

    /**
     * This is the same binding as the DatabaseStatement overload, for the platform
     * SQLiteStatement. Keep the two in step: indexes, converters and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AnswerBean entity) {
        // Cleared for the same reason as above: unbound slots must become NULL, not the last
        // entity's values.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        Long answerId = entity.getAnswerId();
        if (answerId != null) {
            stmt.bindLong(2, answerId);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(3, img);
        }
 
        SourceBean source = entity.getSource();
        if (source != null) {
            stmt.bindString(4, sourceConverter.convertToDatabaseValue(source));
        }
 
        TaskValueBean taskvalue = entity.getTaskvalue();
        if (taskvalue != null) {
            stmt.bindString(5, taskvalueConverter.convertToDatabaseValue(taskvalue));
        }
 
        GoodsBean goods = entity.getGoods();
        if (goods != null) {
            stmt.bindString(6, goodsConverter.convertToDatabaseValue(goods));
        }
 
        WeatherBean weather = entity.getWeather();
        if (weather != null) {
            stmt.bindString(7, weatherConverter.convertToDatabaseValue(weather));
        }
 
        POIBean poi = entity.getPoi();
        if (poi != null) {
            stmt.bindString(8, poiConverter.convertToDatabaseValue(poi));
        }
 
        StockBean stock = entity.getStock();
        if (stock != null) {
            stmt.bindString(9, stockConverter.convertToDatabaseValue(stock));
        }
 
        ChineseBean chinese = entity.getChinese();
        if (chinese != null) {
            stmt.bindString(10, chineseConverter.convertToDatabaseValue(chinese));
        }
 
        String entityBean = entity.getEntityBean();
        if (entityBean != null) {
            stmt.bindString(11, entityBean);
        }
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(12, link);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(13, desc);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(14, text);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(15, value);
        }
 
        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(16, question);
        }
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(17, duration);
        }
        stmt.bindLong(18, entity.getShow_flag());
 
        String showtype = entity.getShowtype();
        if (showtype != null) {
            stmt.bindString(19, showtype);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(20, title);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(21, author);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(22, date);
        }
 
        String issue_time = entity.getIssue_time();
        if (issue_time != null) {
            stmt.bindString(23, issue_time);
        }
 
        String news_source = entity.getNews_source();
        if (news_source != null) {
            stmt.bindString(24, news_source);
        }
 
        String en = entity.getEn();
        if (en != null) {
            stmt.bindString(25, en);
        }
 
        String zh = entity.getZh();
        if (zh != null) {
            stmt.bindString(26, zh);
        }
 
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(27, subject);
        }
 
        String predicate = entity.getPredicate();
        if (predicate != null) {
            stmt.bindString(28, predicate);
        }
 
        String source_unit = entity.getSource_unit();
        if (source_unit != null) {
            stmt.bindString(29, source_unit);
        }
 
        String source_value = entity.getSource_value();
        if (source_value != null) {
            stmt.bindString(30, source_value);
        }
 
        String target_unit = entity.getTarget_unit();
        if (target_unit != null) {
            stmt.bindString(31, target_unit);
        }
 
        String target_value = entity.getTarget_value();
        if (target_value != null) {
            stmt.bindString(32, target_value);
        }
 
        List<String> artistList = entity.getArtistList();
        if (artistList != null) {
            stmt.bindString(33, artistListConverter.convertToDatabaseValue(artistList));
        }
 
        List<CalenderBean> calendar = entity.getCalendar();
        if (calendar != null) {
            stmt.bindString(34, calendarConverter.convertToDatabaseValue(calendar));
        }
 
        List<String> playList_url = entity.getPlayList_url();
        if (playList_url != null) {
            stmt.bindString(35, playList_urlConverter.convertToDatabaseValue(playList_url));
        }
 
        String releasedate = entity.getReleasedate();
        if (releasedate != null) {
            stmt.bindString(36, releasedate);
        }
 
        String regionalReleaseDate = entity.getRegionalReleaseDate();
        if (regionalReleaseDate != null) {
            stmt.bindString(37, regionalReleaseDate);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the second column, answerId at offset + 1. The text id at offset + 0 is never
        // the key.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }    

    /**
     * offset is where this entity's columns begin in the cursor row, and every read is relative to
     * it.
     */
    @Override
    public AnswerBean readEntity(Cursor cursor, int offset) {
        // Arguments follow column order. Each converter is called only for a non-null column
        // value, so it never sees null here.
        AnswerBean entity = new AnswerBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // answerId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // img
            cursor.isNull(offset + 3) ? null : sourceConverter.convertToEntityProperty(cursor.getString(offset + 3)), // source
            cursor.isNull(offset + 4) ? null : taskvalueConverter.convertToEntityProperty(cursor.getString(offset + 4)), // taskvalue
            cursor.isNull(offset + 5) ? null : goodsConverter.convertToEntityProperty(cursor.getString(offset + 5)), // goods
            cursor.isNull(offset + 6) ? null : weatherConverter.convertToEntityProperty(cursor.getString(offset + 6)), // weather
            cursor.isNull(offset + 7) ? null : poiConverter.convertToEntityProperty(cursor.getString(offset + 7)), // poi
            cursor.isNull(offset + 8) ? null : stockConverter.convertToEntityProperty(cursor.getString(offset + 8)), // stock
            cursor.isNull(offset + 9) ? null : chineseConverter.convertToEntityProperty(cursor.getString(offset + 9)), // chinese
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // entityBean
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // link
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // desc
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // text
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // value
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // question
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // duration
            cursor.getInt(offset + 17), // show_flag
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // showtype
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // title
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // author
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // date
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // issue_time
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // news_source
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // en
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // zh
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // subject
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // predicate
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // source_unit
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // source_value
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // target_unit
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // target_value
            cursor.isNull(offset + 32) ? null : artistListConverter.convertToEntityProperty(cursor.getString(offset + 32)), // artistList
            cursor.isNull(offset + 33) ? null : calendarConverter.convertToEntityProperty(cursor.getString(offset + 33)), // calendar
            cursor.isNull(offset + 34) ? null : playList_urlConverter.convertToEntityProperty(cursor.getString(offset + 34)), // playList_url
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // releasedate
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // regionalReleaseDate
            null, // albumList (@Transient)
            null // director (@Transient)
        );
        // albumList and director are always null on an entity built here, because no column holds
        // them.
        return entity;
    }
     
    /**
     * Refreshes an existing entity in place. Every stored field is overwritten, NULL columns
     * included, while albumList and director keep their current values.
     */
    @Override
    public void readEntity(Cursor cursor, AnswerBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAnswerId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setImg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSource(cursor.isNull(offset + 3) ? null : sourceConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setTaskvalue(cursor.isNull(offset + 4) ? null : taskvalueConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setGoods(cursor.isNull(offset + 5) ? null : goodsConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setWeather(cursor.isNull(offset + 6) ? null : weatherConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setPoi(cursor.isNull(offset + 7) ? null : poiConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setStock(cursor.isNull(offset + 8) ? null : stockConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setChinese(cursor.isNull(offset + 9) ? null : chineseConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setEntityBean(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLink(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDesc(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setText(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setValue(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setQuestion(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDuration(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // This is read with getInt and no null check, which relies on the NOT NULL column.
        entity.setShow_flag(cursor.getInt(offset + 17));
        entity.setShowtype(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTitle(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setAuthor(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setDate(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setIssue_time(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setNews_source(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setEn(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setZh(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setSubject(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setPredicate(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setSource_unit(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setSource_value(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setTarget_unit(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setTarget_value(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setArtistList(cursor.isNull(offset + 32) ? null : artistListConverter.convertToEntityProperty(cursor.getString(offset + 32)));
        entity.setCalendar(cursor.isNull(offset + 33) ? null : calendarConverter.convertToEntityProperty(cursor.getString(offset + 33)));
        entity.setPlayList_url(cursor.isNull(offset + 34) ? null : playList_urlConverter.convertToEntityProperty(cursor.getString(offset + 34)));
        entity.setReleasedate(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setRegionalReleaseDate(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AnswerBean entity, long rowId) {
        // The SQLite row id becomes answerId, so the entity can be updated or deleted by key right
        // after insert.
        entity.setAnswerId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AnswerBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getAnswerId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AnswerBean entity) {
        // Unlike getKey, this throws on a null entity. An entity without answerId counts as not
        // yet stored.
        return entity.getAnswerId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Updates by key are allowed because the table has the "_id" primary key.
        return true;
    }
    
}
