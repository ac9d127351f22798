/*
 * Application subclass whose onCreate sets up process-wide state: a static self reference for
 * getContext, a Handler made on the main thread, crash handling, the greenDAO database, analytics
 * and a daemon service. Whether the service should stop follows from the stored OPEN_WAKEUP flag,
 * set before startServiceMayBind runs. setDataBase fills the database fields read by
 * getDaoSession, getDb and dropAndCreate.
 */
package com.example.pwx.demo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import com.common.lib.base.BaseApplication;
import com.example.pwx.demo.bean.MyOpenHelper;
import com.example.pwx.demo.bean.greendao.DaoMaster;
import com.example.pwx.demo.bean.greendao.DaoSession;
import com.example.pwx.demo.global.Contant;
import com.example.pwx.demo.network.retrofit.CommonConfig;
import com.example.pwx.demo.utl.CrashHandler;
import com.example.pwx.demo.utl.LauchSysAppUtil;
import com.example.pwx.demo.utl.SharedPreferencesUtil;
import com.example.pwx.demo.wakeupresident.DaemonEnv;
import com.example.pwx.demo.wakeupresident.TraceServiceImpl;
import com.example.pwx.demo.weixintool.WXUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.greenrobot.greendao.database.StandardDatabase;

public class SpeechInteractionApplication extends BaseApplication {

    public static Handler handler;
    private static SpeechInteractionApplication instance;
    private static final String DATA_BASE_NAME = "DMS_Demo-db";
    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private MyOpenHelper mHelper;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getContext returns this application for code run later in onCreate.
        instance = this;
        CommonConfig.initIsRelease();
        handler = new Handler();
        CrashHandler.getInstance().init(this, BuildConfig.DEBUG, false, 0, MainActivity.class);
        setDataBase();
        WXUtil.regToWx(this);//向微信注册

        // 启动service
        DaemonEnv.initialize(this, TraceServiceImpl.class, 1000);
        CommonConfig.initIsRelease();
        // 是否打开了服务
        if (SharedPreferencesUtil.getInstance().getBoolean(Contant.OPEN_WAKEUP)) {
            // sShouldStopService ends up as the inverse of the stored OPEN_WAKEUP value and is
            // assigned before the service is started below.
            Contant.sShouldStopService = false;
        } else {
            Contant.sShouldStopService = true;
        }

        DaemonEnv.startServiceMayBind(TraceServiceImpl.class);

        // 进行友盟统计的初始化
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        // 自动采集页面
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        // 初始化音量
        LauchSysAppUtil.getInstance().volumeControl(5);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * Returns the instance stored in onCreate; it is null before onCreate has run.
     */
    public static SpeechInteractionApplication getContext() {
        return instance;
    }

    private void setDataBase() {
        try {
            // A null cursor factory is passed; getWritableDatabase creates or upgrades the
            // database file when needed.
            mHelper = new MyOpenHelper(this, DATA_BASE_NAME, null);
            db = mHelper.getWritableDatabase();
            // 注意：该数据库连接属于 DaoMaster，所以多个 Session 指的是相同的数据库连接。
            mDaoMaster = new DaoMaster(db);
            mDaoSession = mDaoMaster.newSession();
        } catch (Exception e) {
            // On failure db, mDaoMaster and mDaoSession stay null, so getDaoSession and getDb
            // return null.
            e.printStackTrace();
        }
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public SQLiteDatabase getDb() {
        return db;
    }

    /**
     * Drops every greenDAO table with ifExists true, then recreates them with ifNotExists false,
     * so all stored rows are lost; db must be open.
     */
    public void dropAndCreate() {
        DaoMaster.dropAllTables(new StandardDatabase(db), true);
        DaoMaster.createAllTables(new StandardDatabase(db), false);
    }
}
