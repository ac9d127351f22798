package com.example.pwx.demo;

/**
 * Permission name constants. The string values, not the field names, are what the system matches.
 */
public final class Manifest {
    public static final class permission {
        public static final String AUDIO_RECV_BROADCAST="com.example.pwx.demo.permissions.AUDIO_RECV_BROADCAST";
        public static final String MESSAGE_SENDSTATUS_BROADCAST="com.example.pwx.demo.MESSAGE_SENDSTATUS_BROADCAST";

    }
}
