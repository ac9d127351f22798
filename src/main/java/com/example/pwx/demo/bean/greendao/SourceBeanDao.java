package com.example.pwx.demo.bean.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.pwx.demo.bean.SourceBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SOURCE_BEAN".
*/
public class SourceBeanDao extends AbstractDao<SourceBean, Void> {

    public static final String TABLENAME = "SOURCE_BEAN";

    /**
     * Properties of entity SourceBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * Single column: ordinal 0, bind index 1 and cursor offset+0 must stay in step.
         */
        public final static Property Img = new Property(0, String.class, "img", false, "IMG");
    }

    public SourceBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SourceBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IMG is nullable and there is no primary key, so the table can hold duplicate and null
        // rows.
        db.execSQL("CREATE TABLE " + constraint + "\"SOURCE_BEAN\" (" +
                "\"IMG\" TEXT);"); // 0: img
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SOURCE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SourceBean entity) {
        // Resets slot 1 so that a null img is stored as NULL and not as the previous entity's
        // value.
        stmt.clearBindings();
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(1, img);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SourceBean entity) {
        // Must stay identical to the DatabaseStatement overload above.
        stmt.clearBindings();
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(1, img);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public SourceBean readEntity(Cursor cursor, int offset) {
        // A NULL column is read back as a null img, matching the unbound null on write.
        SourceBean entity = new SourceBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // img
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SourceBean entity, int offset) {
        entity.setImg(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    /**
     * The key type is Void, so the rowId from the insert is discarded.
     */
    @Override
    protected final Void updateKeyAfterInsert(SourceBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(SourceBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(SourceBean entity) {
        // With no key column, every entity reports as having no key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
