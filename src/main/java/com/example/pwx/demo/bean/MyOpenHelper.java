package com.example.pwx.demo.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.example.pwx.demo.bean.greendao.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * 打开历史记录数据库；升级时重建表（只保存最近30条对话）
 */
public class MyOpenHelper extends DaoMaster.OpenHelper {

    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Any version change drops every table with all its rows, saved history included.
        DaoMaster.dropAllTables(db, true);
        // The tables are recreated empty at the new schema.
        onCreate(db);
    }
}
