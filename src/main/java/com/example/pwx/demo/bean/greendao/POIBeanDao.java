package com.example.pwx.demo.bean.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.pwx.demo.bean.POIBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "POIBEAN".
*/
public class POIBeanDao extends AbstractDao<POIBean, Void> {

    public static final String TABLENAME = "POIBEAN";

    /**
     * Properties of entity POIBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * Ordinals 0 to 7 must line up with the column order in createTable, bind indices 1 to 8
         * and cursor offsets +0 to +7. Adding or reordering a property means changing all four
         * places together.
         */
        public final static Property Star = new Property(0, String.class, "star", false, "STAR");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Series = new Property(2, String.class, "series", false, "SERIES");
        public final static Property Distance = new Property(3, String.class, "distance", false, "DISTANCE");
        public final static Property Area = new Property(4, String.class, "area", false, "AREA");
        public final static Property Street = new Property(5, String.class, "street", false, "STREET");
        public final static Property Comment_num = new Property(6, String.class, "comment_num", false, "COMMENT_NUM");
        public final static Property Average_price = new Property(7, String.class, "average_price", false, "AVERAGE_PRICE");
    }

    public POIBeanDao(DaoConfig config) {
        super(config);
    }
    
    public POIBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is nullable TEXT and there is no primary key, so duplicate rows are
        // accepted. Numeric-looking fields such as DISTANCE, COMMENT_NUM and AVERAGE_PRICE compare
        // as text in SQL, so "10" sorts before "9".
        db.execSQL("CREATE TABLE " + constraint + "\"POIBEAN\" (" +
                "\"STAR\" TEXT," + // 0: star
                "\"NAME\" TEXT," + // 1: name
                "\"SERIES\" TEXT," + // 2: series
                "\"DISTANCE\" TEXT," + // 3: distance
                "\"AREA\" TEXT," + // 4: area
                "\"STREET\" TEXT," + // 5: street
                "\"COMMENT_NUM\" TEXT," + // 6: comment_num
                "\"AVERAGE_PRICE\" TEXT);"); // 7: average_price
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POIBEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, POIBean entity) {
        // A null field is skipped below rather than bound. It is clearBindings that makes that
        // slot SQL NULL instead of the previous entity's value on a reused statement.
        stmt.clearBindings();
 
        // Bind index is the property ordinal plus one, because SQLite parameters are 1-based.
        String star = entity.getStar();
        if (star != null) {
            stmt.bindString(1, star);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String series = entity.getSeries();
        if (series != null) {
            stmt.bindString(3, series);
        }
 
        String distance = entity.getDistance();
        if (distance != null) {
            stmt.bindString(4, distance);
        }
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(5, area);
        }
 
        String street = entity.getStreet();
        if (street != null) {
            stmt.bindString(6, street);
        }
 
        String comment_num = entity.getComment_num();
        if (comment_num != null) {
            stmt.bindString(7, comment_num);
        }
 
        String average_price = entity.getAverage_price();
        if (average_price != null) {
            stmt.bindString(8, average_price);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, POIBean entity) {
        // This overload must bind exactly the same indices as the DatabaseStatement version above.
        // A change to one without the other makes the two insert paths store different rows.
        stmt.clearBindings();
 
        String star = entity.getStar();
        if (star != null) {
            stmt.bindString(1, star);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String series = entity.getSeries();
        if (series != null) {
            stmt.bindString(3, series);
        }
 
        String distance = entity.getDistance();
        if (distance != null) {
            stmt.bindString(4, distance);
        }
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(5, area);
        }
 
        String street = entity.getStreet();
        if (street != null) {
            stmt.bindString(6, street);
        }
 
        String comment_num = entity.getComment_num();
        if (comment_num != null) {
            stmt.bindString(7, comment_num);
        }
 
        String average_price = entity.getAverage_price();
        if (average_price != null) {
            stmt.bindString(8, average_price);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public POIBean readEntity(Cursor cursor, int offset) {
        // isNull is checked first so a NULL column becomes a null field, which round-trips with
        // the unbound nulls on write.
        POIBean entity = new POIBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // star
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // series
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // distance
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // area
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // street
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // comment_num
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // average_price
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, POIBean entity, int offset) {
        // Refills an existing entity in place. Each setter must use the same column offset as the
        // matching constructor argument above.
        entity.setStar(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSeries(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDistance(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setArea(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStreet(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setComment_num(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAverage_price(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /**
     * The key type is Void, so the rowId returned by the insert is discarded.
     */
    @Override
    protected final Void updateKeyAfterInsert(POIBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(POIBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(POIBean entity) {
        // With no key column, every entity reports as having no key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
