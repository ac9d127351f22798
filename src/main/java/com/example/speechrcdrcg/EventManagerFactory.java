/*
 * Builds EventManager instances by type name: asr and wp map to their managers, each given the
 * application context. Null or empty arguments, a request for a local engine, or any other name
 * yield null.
 */
package com.example.speechrcdrcg;

import android.content.Context;

import com.example.speechrcdrcg.asr.EventManagerAsr;
import com.example.speechrcdrcg.asr.EventManagerWp;

/**
 * 本Factory类负责输出EventManager实例
 */

public class EventManagerFactory  {
    private static final String TAG = "EventManagerFactory";
    /**
     *  根据类型返回对应的EventManager实现类
     * @param context 当前调用的App
     * @param name 此识别事件系统的类型,如asr
     * @return EventManagerAsr或者EventManagerWp，其他类型返回null
     */
    public final static EventManager create(Context context, String name) {
        return create(context, name, false);
    }
    /**
     * The two-argument create passes local as false; true returns null before any name is checked.
     */
    public static final EventManager create(Context context, String name, boolean local) {
        if (context == null || name == null || name.equals("")) {
            return null;
        }
        Context appContext = context.getApplicationContext();
        // 不支持本地引擎
        if (local) {
            return null;
        }
        if (name.equals("asr")) {
            return new EventManagerAsr(appContext);
        }
        if (name.equals("wp")) {
            return new EventManagerWp(appContext);
        }
        return null;
    }
}
