package com.example.pwx.demo.bean.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.pwx.demo.bean.YinyiBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "YINYI_BEAN".
*/
public class YinyiBeanDao extends AbstractDao<YinyiBean, Void> {

    public static final String TABLENAME = "YINYI_BEAN";

    /**
     * Properties of entity YinyiBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * Ordinals 0 and 1 match column positions in createTable, bind indices 1 and 2 and cursor
         * offsets +0 and +1.
         */
        public final static Property Sound = new Property(0, String.class, "sound", false, "SOUND");
        public final static Property Meaning = new Property(1, String.class, "meaning", false, "MEANING");
    }

    public YinyiBeanDao(DaoConfig config) {
        super(config);
    }
    
    public YinyiBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Both columns are nullable TEXT with no key, so the same sound and meaning pair can be
        // stored more than once.
        db.execSQL("CREATE TABLE " + constraint + "\"YINYI_BEAN\" (" +
                "\"SOUND\" TEXT," + // 0: sound
                "\"MEANING\" TEXT);"); // 1: meaning
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"YINYI_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, YinyiBean entity) {
        // Without this, a null sound or meaning on a reused statement would keep the previous
        // entity's bound value rather than becoming NULL.
        stmt.clearBindings();
 
        String sound = entity.getSound();
        if (sound != null) {
            stmt.bindString(1, sound);
        }
 
        String meaning = entity.getMeaning();
        if (meaning != null) {
            stmt.bindString(2, meaning);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, YinyiBean entity) {
        // Must bind the same indices as the DatabaseStatement overload above.
        stmt.clearBindings();
 
        String sound = entity.getSound();
        if (sound != null) {
            stmt.bindString(1, sound);
        }
 
        String meaning = entity.getMeaning();
        if (meaning != null) {
            stmt.bindString(2, meaning);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public YinyiBean readEntity(Cursor cursor, int offset) {
        // With offset 3, sound is read from column 3 and meaning from column 4. A NULL in either
        // column becomes a null field.
        YinyiBean entity = new YinyiBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // sound
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // meaning
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, YinyiBean entity, int offset) {
        // Same column offsets as the constructor path above, applied to an existing entity.
        entity.setSound(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMeaning(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * The key type is Void, so the rowId from the insert is discarded.
     */
    @Override
    protected final Void updateKeyAfterInsert(YinyiBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(YinyiBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(YinyiBean entity) {
        // With no key column, every entity reports as having no key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
