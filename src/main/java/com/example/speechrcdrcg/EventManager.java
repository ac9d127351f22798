package com.example.speechrcdrcg;

/**
 * Sends named events with optional binary data; offset and length mark the valid part of data, and
 * listeners are registered and unregistered on the same instance.
 */
public interface EventManager {

    /**
     * 给指定的事件名发送事件。
     *
     * @param eventName String 事件名
     * @param jsonParams String 一般为JSON格式的字符串
     * @param data       byte[] data 可以为空
     * @param offset     int data数组内的偏移位置
     * @param length     int data数组内实际数据的大小
     */
    void send(String eventName, String jsonParams, byte[] data,
              int offset, int length);

    /**
     * 注册一个监听者。
     *
     * @param listener
     */
    void registerListener(EventListener listener);

    /**
     * 注销一个监听者。
     *
     * @param listener
     */
    void unregisterListener(EventListener listener);

}
