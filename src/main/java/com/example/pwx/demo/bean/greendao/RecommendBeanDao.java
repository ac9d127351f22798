/*
 * Maps RecommendBean objects to rows of the RECOMMEND_BEAN table, which has three nullable TEXT
 * columns and no primary key. Its key type is Void and every key method returns null or false, so
 * entities are written and read purely by column position and never carry an identity.
 * RecommendBean lists are also stored inside BASE_RESPONSE rows through a converter, separately
 * from this table.
 */
package com.example.pwx.demo.bean.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.pwx.demo.bean.RecommendBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RECOMMEND_BEAN".
*/
public class RecommendBeanDao extends AbstractDao<RecommendBean, Void> {

    public static final String TABLENAME = "RECOMMEND_BEAN";

    /**
     * Properties of entity RecommendBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * Ordinals 0 to 2 match the column order in createTable and the statement parameters 1 to
         * 3 bound below. No property is flagged as primary key.
         */
        public final static Property Query = new Property(0, String.class, "query", false, "QUERY");
        public final static Property Bot_key = new Property(1, String.class, "bot_key", false, "BOT_KEY");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
    }


    public RecommendBeanDao(DaoConfig config) {
        super(config);
    }
    
    public RecommendBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No primary key column is declared, so rows here have only SQLite's implicit rowid, which
        // this DAO never reads.
        db.execSQL("CREATE TABLE " + constraint + "\"RECOMMEND_BEAN\" (" +
                "\"QUERY\" TEXT," + // 0: query
                "\"BOT_KEY\" TEXT," + // 1: bot_key
                "\"TYPE\" TEXT);"); // 2: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECOMMEND_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecommendBean entity) {
        // Clearing first keeps a null field as NULL rather than a value left bound from the
        // previous entity on a reused statement.
        stmt.clearBindings();
 
        String query = entity.getQuery();
        if (query != null) {
            stmt.bindString(1, query);
        }
 
        String bot_key = entity.getBot_key();
        if (bot_key != null) {
            stmt.bindString(2, bot_key);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecommendBean entity) {
        // These are the same three bindings as the DatabaseStatement overload, and the two
        // overloads must stay identical.
        stmt.clearBindings();
 
        String query = entity.getQuery();
        if (query != null) {
            stmt.bindString(1, query);
        }
 
        String bot_key = entity.getBot_key();
        if (bot_key != null) {
            stmt.bindString(2, bot_key);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so no key is read whatever the cursor holds.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public RecommendBean readEntity(Cursor cursor, int offset) {
        // Reads columns offset, offset+1 and offset+2. For offset 4 that is query from column 4,
        // bot_key from 5 and type from 6, each becoming null when NULL.
        RecommendBean entity = new RecommendBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // query
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bot_key
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RecommendBean entity, int offset) {
        // Overwrites all three fields of the given entity, setting a field to null where its
        // column is NULL.
        entity.setQuery(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBot_key(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(RecommendBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(RecommendBean entity) {
        // With no key column, no key is ever built from the entity's fields.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(RecommendBean entity) {
        // Always false, so every entity of this type counts as having no key, even right after it
        // is inserted.
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
