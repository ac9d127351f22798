package com.example.pwx.demo.bean.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.pwx.demo.bean.GoodsBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GOODS_BEAN".
*/
public class GoodsBeanDao extends AbstractDao<GoodsBean, Long> {

    /**
     * Must equal the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "GOODS_BEAN";

    /**
     * Properties of entity GoodsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * Each ordinal is both the cursor offset used by readEntity and one less than the bind
         * index in bindValues. For example, Price has ordinal 2, is read at offset + 2 and is
         * bound at index 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CPU = new Property(1, String.class, "CPU", false, "CPU");
        public final static Property Price = new Property(2, String.class, "price", false, "PRICE");
        public final static Property BackCamera = new Property(3, String.class, "backCamera", false, "BACK_CAMERA");
        public final static Property BeforCamera = new Property(4, String.class, "beforCamera", false, "BEFOR_CAMERA");
        public final static Property ScreenResolution = new Property(5, String.class, "screenResolution", false, "SCREEN_RESOLUTION");
        public final static Property ScreenSize = new Property(6, String.class, "screenSize", false, "SCREEN_SIZE");
        public final static Property FrameBody = new Property(7, String.class, "frameBody", false, "FRAME_BODY");
        public final static Property BatteryCapacity = new Property(8, String.class, "batteryCapacity", false, "BATTERY_CAPACITY");
        public final static Property System = new Property(9, String.class, "system", false, "SYSTEM");
        public final static Property RunningMemory = new Property(10, String.class, "runningMemory", false, "RUNNING_MEMORY");
        public final static Property Show = new Property(11, String.class, "show", false, "SHOW");
        public final static Property Brief_name = new Property(12, String.class, "brief_name", false, "BRIEF_NAME");
    }

    public GoodsBeanDao(DaoConfig config) {
        super(config);
    }
    
    public GoodsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Without IF NOT EXISTS, SQLite raises an error when GOODS_BEAN is already present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must follow the Property ordinals. Declaring _id as INTEGER PRIMARY
        // KEY makes it the SQLite rowid, so inserting with a null id gets a new id assigned.
        db.execSQL("CREATE TABLE " + constraint + "\"GOODS_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CPU\" TEXT," + // 1: CPU
                "\"PRICE\" TEXT," + // 2: price
                "\"BACK_CAMERA\" TEXT," + // 3: backCamera
                "\"BEFOR_CAMERA\" TEXT," + // 4: beforCamera
                "\"SCREEN_RESOLUTION\" TEXT," + // 5: screenResolution
                "\"SCREEN_SIZE\" TEXT," + // 6: screenSize
                "\"FRAME_BODY\" TEXT," + // 7: frameBody
                "\"BATTERY_CAPACITY\" TEXT," + // 8: batteryCapacity
                "\"SYSTEM\" TEXT," + // 9: system
                "\"RUNNING_MEMORY\" TEXT," + // 10: runningMemory
                "\"SHOW\" TEXT," + // 11: show
                "\"BRIEF_NAME\" TEXT);"); // 12: brief_name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GOODS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GoodsBean entity) {
        // The statement is reused across entities, and null fields are skipped rather than bound.
        // Clearing first leaves those slots as NULL instead of holding the previous entity's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound and so NULL, which lets SQLite assign the rowid on insert.
            stmt.bindLong(1, id);
        }
 
        String CPU = entity.getCPU();
        if (CPU != null) {
            stmt.bindString(2, CPU);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(3, price);
        }
 
        String backCamera = entity.getBackCamera();
        if (backCamera != null) {
            stmt.bindString(4, backCamera);
        }
 
        String beforCamera = entity.getBeforCamera();
        if (beforCamera != null) {
            stmt.bindString(5, beforCamera);
        }
 
        String screenResolution = entity.getScreenResolution();
        if (screenResolution != null) {
            stmt.bindString(6, screenResolution);
        }
 
        String screenSize = entity.getScreenSize();
        if (screenSize != null) {
            stmt.bindString(7, screenSize);
        }
 
        String frameBody = entity.getFrameBody();
        if (frameBody != null) {
            stmt.bindString(8, frameBody);
        }
 
        String batteryCapacity = entity.getBatteryCapacity();
        if (batteryCapacity != null) {
            stmt.bindString(9, batteryCapacity);
        }
 
        String system = entity.getSystem();
        if (system != null) {
            stmt.bindString(10, system);
        }
 
        String runningMemory = entity.getRunningMemory();
        if (runningMemory != null) {
            stmt.bindString(11, runningMemory);
        }
 
        String show = entity.getShow();
        if (show != null) {
            stmt.bindString(12, show);
        }
 
        String brief_name = entity.getBrief_name();
        if (brief_name != null) {
            stmt.bindString(13, brief_name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GoodsBean entity) {
        // Keep this in step with the DatabaseStatement overload; the two must bind identical
        // indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String CPU = entity.getCPU();
        if (CPU != null) {
            stmt.bindString(2, CPU);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(3, price);
        }
 
        String backCamera = entity.getBackCamera();
        if (backCamera != null) {
            stmt.bindString(4, backCamera);
        }
 
        String beforCamera = entity.getBeforCamera();
        if (beforCamera != null) {
            stmt.bindString(5, beforCamera);
        }
 
        String screenResolution = entity.getScreenResolution();
        if (screenResolution != null) {
            stmt.bindString(6, screenResolution);
        }
 
        String screenSize = entity.getScreenSize();
        if (screenSize != null) {
            stmt.bindString(7, screenSize);
        }
 
        String frameBody = entity.getFrameBody();
        if (frameBody != null) {
            stmt.bindString(8, frameBody);
        }
 
        String batteryCapacity = entity.getBatteryCapacity();
        if (batteryCapacity != null) {
            stmt.bindString(9, batteryCapacity);
        }
 
        String system = entity.getSystem();
        if (system != null) {
            stmt.bindString(10, system);
        }
 
        String runningMemory = entity.getRunningMemory();
        if (runningMemory != null) {
            stmt.bindString(11, runningMemory);
        }
 
        String show = entity.getShow();
        if (show != null) {
            stmt.bindString(12, show);
        }
 
        String brief_name = entity.getBrief_name();
        if (brief_name != null) {
            stmt.bindString(13, brief_name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the cursor, which is non-zero when
        // other columns come first. The key is always at the first position.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GoodsBean readEntity(Cursor cursor, int offset) {
        // Arguments must stay in ordinal order. For example, with offset 5, brief_name (ordinal
        // 12) is read from column 17.
        GoodsBean entity = new GoodsBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CPU
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // price
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // backCamera
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // beforCamera
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // screenResolution
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // screenSize
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // frameBody
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // batteryCapacity
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // system
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // runningMemory
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // show
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // brief_name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GoodsBean entity, int offset) {
        // Every field is overwritten, including with null, so nothing from the entity's earlier
        // state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCPU(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPrice(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBackCamera(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBeforCamera(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setScreenResolution(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setScreenSize(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFrameBody(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBatteryCapacity(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSystem(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRunningMemory(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setShow(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBrief_name(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GoodsBean entity, long rowId) {
        // rowId is the new _id because that column is the rowid. Writing it back lets later
        // updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GoodsBean entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GoodsBean entity) {
        // Unlike getKey, a null entity throws NullPointerException here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits update calls for this entity type.
        return true;
    }
    
}
