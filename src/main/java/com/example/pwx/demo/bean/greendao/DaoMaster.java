package com.example.pwx.demo.bean.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this makes databases already created with a lower version take the helper's upgrade
     * path instead of onCreate.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each entity needs a line here, one in dropAllTables and one registerDaoClass call in the
        // constructor, or its table or DAO is missing.
        AnswerBeanDao.createTable(db, ifNotExists);
        BaseResponseDao.createTable(db, ifNotExists);
        GoodsBeanDao.createTable(db, ifNotExists);
        LocationBeanDao.createTable(db, ifNotExists);
        POIBeanDao.createTable(db, ifNotExists);
        RecommendBeanDao.createTable(db, ifNotExists);
        SourceBeanDao.createTable(db, ifNotExists);
        YinyiBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AnswerBeanDao.dropTable(db, ifExists);
        BaseResponseDao.dropTable(db, ifExists);
        GoodsBeanDao.dropTable(db, ifExists);
        LocationBeanDao.dropTable(db, ifExists);
        POIBeanDao.dropTable(db, ifExists);
        RecommendBeanDao.dropTable(db, ifExists);
        SourceBeanDao.dropTable(db, ifExists);
        YinyiBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database so both constructors share one greenDAO Database.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AnswerBeanDao.class);
        registerDaoClass(BaseResponseDao.class);
        registerDaoClass(GoodsBeanDao.class);
        registerDaoClass(LocationBeanDao.class);
        registerDaoClass(POIBeanDao.class);
        registerDaoClass(RecommendBeanDao.class);
        registerDaoClass(SourceBeanDao.class);
        registerDaoClass(YinyiBeanDao.class);
    }

    public DaoSession newSession() {
        // With Session scope, loading the same key twice within this session returns the same
        // object instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false means the plain CREATE TABLE fails if a table already exists, instead
            // of silently keeping the old layout.
            createAllTables(db, false);
        }
    }
}
