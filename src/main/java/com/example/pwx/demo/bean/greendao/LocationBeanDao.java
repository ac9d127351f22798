package com.example.pwx.demo.bean.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.pwx.demo.bean.LocationBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOCATION_BEAN".
*/
public class LocationBeanDao extends AbstractDao<LocationBean, Void> {

    /**
     * Table name used in both createTable and dropTable; changing it here alone leaves those
     * statements pointing at the old table.
     */
    public static final String TABLENAME = "LOCATION_BEAN";

    /**
     * Properties of entity LocationBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * Ordinal 0 must match the first column in createTable, bind index 1 and cursor offset+0.
         * Lng likewise uses 1, 2 and offset+1.
         */
        public final static Property Lat = new Property(0, double.class, "lat", false, "LAT");
        public final static Property Lng = new Property(1, double.class, "lng", false, "LNG");
    }

    public LocationBeanDao(DaoConfig config) {
        super(config);
    }
    
    public LocationBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Both columns are NOT NULL REAL, which is why the bind methods bind the doubles
        // unconditionally. There is no primary key, so identical coordinates can be stored more
        // than once.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCATION_BEAN\" (" +
                "\"LAT\" REAL NOT NULL ," + // 0: lat
                "\"LNG\" REAL NOT NULL );"); // 1: lng
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCATION_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocationBean entity) {
        // Clears the values left on a reused statement from the previous entity before binding
        // this one.
        stmt.clearBindings();
        stmt.bindDouble(1, entity.getLat());
        stmt.bindDouble(2, entity.getLng());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocationBean entity) {
        stmt.clearBindings();
        stmt.bindDouble(1, entity.getLat());
        stmt.bindDouble(2, entity.getLng());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public LocationBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. With offset 2, lat is
        // read from column 2 and lng from column 3.
        LocationBean entity = new LocationBean( //
            cursor.getDouble(offset + 0), // lat
            cursor.getDouble(offset + 1) // lng
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LocationBean entity, int offset) {
        entity.setLat(cursor.getDouble(offset + 0));
        entity.setLng(cursor.getDouble(offset + 1));
     }
    
    /**
     * The key type is Void, so the SQLite rowId from the insert has nowhere to go and is dropped.
     */
    @Override
    protected final Void updateKeyAfterInsert(LocationBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(LocationBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(LocationBean entity) {
        // With no key column, every entity reports as having no key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
