package com.example.speechrcdrcg;

/**
 * Implementations receive the same five arguments that EventManager.send takes.
 */
public interface EventListener {
    /**
     * 给指定的事件名发送事件。
     *
     * @param name   String 事件名
     * @param params String 一般为JSON格式的字符串
     * @param data   byte[] data 可以为空
     * @param offset int data数组内的偏移位置
     * @param length int data数组内实际数据的大小
     */
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
