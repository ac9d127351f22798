/*
 * Maps BaseResponse objects to rows of the BASE_RESPONSE table for greenDAO. Five places share one
 * thirteen-slot layout: the Properties ordinals, the CREATE TABLE column order, the 1-based
 * statement parameters in both bindValues methods, and the cursor offsets in both readEntity
 * methods. A column added or moved in one of them must be changed in all of them. Plain fields are
 * stored directly. The three list fields go through the BaseResponse converters into TEXT columns
 * and back. After an insert, the auto-incremented _id is written back into the entity.
 */
package com.example.pwx.demo.bean.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.pwx.demo.bean.AnswerBean;
import com.example.pwx.demo.bean.BaseResponse;
import com.example.pwx.demo.bean.RecommendBean;
import com.example.pwx.demo.bean.RelatedSong;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BASE_RESPONSE".
*/
public class BaseResponseDao extends AbstractDao<BaseResponse, Long> {

    /**
     * createTable and dropTable write the table name as their own quoted literal rather than using
     * this constant, so a rename has to touch all three.
     */
    public static final String TABLENAME = "BASE_RESPONSE";

    /**
     * Properties of entity BaseResponse.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * The first argument is the ordinal that matches the column's position. Id is the only
         * property flagged as primary key, and it maps to _id rather than an upper-case column
         * name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Srcid = new Property(1, String.class, "srcid", false, "SRCID");
        /**
         * Ret, like Type below, uses the primitive int, so it can never be null; its column is
         * declared NOT NULL to match.
         */
        public final static Property Ret = new Property(2, int.class, "ret", false, "RET");
        public final static Property Source = new Property(3, String.class, "source", false, "SOURCE");
        public final static Property Answertype = new Property(4, String.class, "answertype", false, "ANSWERTYPE");
        public final static Property Query = new Property(5, String.class, "query", false, "QUERY");
        public final static Property Msg = new Property(6, String.class, "msg", false, "MSG");
        public final static Property Avoice = new Property(7, String.class, "avoice", false, "AVOICE");
        public final static Property Answer = new Property(8, String.class, "answer", false, "ANSWER");
        public final static Property Recommend = new Property(9, String.class, "recommend", false, "RECOMMEND");
        public final static Property RelatedSongList = new Property(10, String.class, "relatedSongList", false, "RELATED_SONG_LIST");
        /**
         * The Java property name is Content with a capital C, matching getContent and setContent
         * used below, while the column is CONTENT.
         */
        public final static Property Content = new Property(11, String.class, "Content", false, "CONTENT");
        public final static Property Type = new Property(12, int.class, "type", false, "TYPE");
    }

    /**
     * Each list field has its own converter, created once per DAO. It is used both for writing
     * (convertToDatabaseValue) and for reading (convertToEntityProperty), so any change to a
     * converter's string format also decides how rows already stored are read back.
     */
    private final BaseResponse.AnswerBeanConverter answerConverter = new BaseResponse.AnswerBeanConverter();
    private final BaseResponse.RecommondBeanConverter recommendConverter = new BaseResponse.RecommondBeanConverter();
    private final BaseResponse.RelatedSongConverter relatedSongListConverter = new BaseResponse.RelatedSongConverter();

    public BaseResponseDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This is the constructor DaoSession calls, passing its cloned config and itself.
     */
    public BaseResponseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when an inserted row
        // leaves it NULL. RET and TYPE are NOT NULL because their fields are primitive ints and
        // are always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"BASE_RESPONSE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SRCID\" TEXT," + // 1: srcid
                "\"RET\" INTEGER NOT NULL ," + // 2: ret
                "\"SOURCE\" TEXT," + // 3: source
                "\"ANSWERTYPE\" TEXT," + // 4: answertype
                "\"QUERY\" TEXT," + // 5: query
                "\"MSG\" TEXT," + // 6: msg
                "\"AVOICE\" TEXT," + // 7: avoice
                "\"ANSWER\" TEXT," + // 8: answer
                "\"RECOMMEND\" TEXT," + // 9: recommend
                "\"RELATED_SONG_LIST\" TEXT," + // 10: relatedSongList
                "\"CONTENT\" TEXT," + // 11: Content
                "\"TYPE\" INTEGER NOT NULL );"); // 12: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BASE_RESPONSE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BaseResponse entity) {
        // Clearing first means any parameter skipped below because its field is null stays NULL.
        // Otherwise it would keep a value bound for the previous entity when the statement is
        // reused.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which lets SQLite pick the next _id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String srcid = entity.getSrcid();
        if (srcid != null) {
            stmt.bindString(2, srcid);
        }
        // ret is a primitive and is always bound, which satisfies the NOT NULL on RET.
        stmt.bindLong(3, entity.getRet());
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(4, source);
        }
 
        String answertype = entity.getAnswertype();
        if (answertype != null) {
            stmt.bindString(5, answertype);
        }
 
        String query = entity.getQuery();
        if (query != null) {
            stmt.bindString(6, query);
        }
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(7, msg);
        }
 
        String avoice = entity.getAvoice();
        if (avoice != null) {
            stmt.bindString(8, avoice);
        }
 
        // The converter turns the list into a single string. A null list is stored as NULL, but an
        // empty list still goes through the converter and is stored as whatever string it returns.
        List<AnswerBean> answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(9, answerConverter.convertToDatabaseValue(answer));
        }
 
        List<RecommendBean> recommend = entity.getRecommend();
        if (recommend != null) {
            stmt.bindString(10, recommendConverter.convertToDatabaseValue(recommend));
        }
 
        List<RelatedSong> relatedSongList = entity.getRelatedSongList();
        if (relatedSongList != null) {
            stmt.bindString(11, relatedSongListConverter.convertToDatabaseValue(relatedSongList));
        }
 
        String Content = entity.getContent();
        if (Content != null) {
            // Parameter numbers are the ordinal plus one, because SQLite parameters start at 1.
            // For example, Content has ordinal 11 and binds to parameter 12.
            stmt.bindString(12, Content);
        }
        stmt.bindLong(13, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BaseResponse entity) {
        // This does the same binding as the DatabaseStatement overload, written against Android's
        // SQLiteStatement type. The two must be edited together to keep the columns in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String srcid = entity.getSrcid();
        if (srcid != null) {
            stmt.bindString(2, srcid);
        }
        stmt.bindLong(3, entity.getRet());
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(4, source);
        }
 
        String answertype = entity.getAnswertype();
        if (answertype != null) {
            stmt.bindString(5, answertype);
        }
 
        String query = entity.getQuery();
        if (query != null) {
            stmt.bindString(6, query);
        }
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(7, msg);
        }
 
        String avoice = entity.getAvoice();
        if (avoice != null) {
            stmt.bindString(8, avoice);
        }
 
        List<AnswerBean> answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(9, answerConverter.convertToDatabaseValue(answer));
        }
 
        List<RecommendBean> recommend = entity.getRecommend();
        if (recommend != null) {
            stmt.bindString(10, recommendConverter.convertToDatabaseValue(recommend));
        }
 
        List<RelatedSong> relatedSongList = entity.getRelatedSongList();
        if (relatedSongList != null) {
            stmt.bindString(11, relatedSongListConverter.convertToDatabaseValue(relatedSongList));
        }
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(12, Content);
        }
        stmt.bindLong(13, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset+0, so with offset 0 it reads _id; a NULL _id gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BaseResponse readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal. A cursor whose entity columns start at 5 reads
        // _id from column 5 and TYPE from column 17. Nullable columns become null when NULL, while
        // ret and type are read with getInt directly. The list columns are rebuilt by the same
        // converters that wrote them.
        BaseResponse entity = new BaseResponse(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // srcid
            cursor.getInt(offset + 2), // ret
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // source
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // answertype
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // query
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // msg
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // avoice
            cursor.isNull(offset + 8) ? null : answerConverter.convertToEntityProperty(cursor.getString(offset + 8)), // answer
            cursor.isNull(offset + 9) ? null : recommendConverter.convertToEntityProperty(cursor.getString(offset + 9)), // recommend
            cursor.isNull(offset + 10) ? null : relatedSongListConverter.convertToEntityProperty(cursor.getString(offset + 10)), // relatedSongList
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Content
            cursor.getInt(offset + 12) // type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BaseResponse entity, int offset) {
        // Refills an existing entity in place, using the same column mapping as the constructing
        // overload. A NULL list column sets the field to null, not to an empty list.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSrcid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRet(cursor.getInt(offset + 2));
        entity.setSource(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAnswertype(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setQuery(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMsg(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAvoice(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAnswer(cursor.isNull(offset + 8) ? null : answerConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setRecommend(cursor.isNull(offset + 9) ? null : recommendConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setRelatedSongList(cursor.isNull(offset + 10) ? null : relatedSongListConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setContent(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setType(cursor.getInt(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BaseResponse entity, long rowId) {
        // Called after an insert with the new row id. For example, rowId 42 sets the entity's id
        // to 42, and later operations by key then target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BaseResponse entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BaseResponse entity) {
        // An entity whose id is still null counts as not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
