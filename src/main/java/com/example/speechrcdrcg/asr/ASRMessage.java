package com.example.speechrcdrcg.asr;

/**
 * One queued engine event, delivered to the listeners by EventManagerAsr.
 */
public class ASRMessage {
    String mCommand;
    String mParam;
    byte[] mData;
    int mOffset;
    int mLength;
    boolean mIsVip;

    /**
     * The data array is stored as given, not copied.
     */
    public ASRMessage(String command, String param, byte[] data, int offset, int length, boolean isVip) {
        mCommand = command;
        mParam = param;
        mData = data;
        mOffset = offset;
        mLength = length;
        mIsVip = isVip;
    }
}
