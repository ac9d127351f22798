/*
 * Shared numeric codes for partial and final audio, plus a cache directory name and slash-prefixed
 * subpaths for logs, images, audio and messages.
 */
package com.example.speechrcdrcg.Util;

public class FileConstants {
    public static int TYPE_AUDIO_PARTIAL = 1;
    public static int TYPE_AUDIO_FINAL = 2;

    public static String RESOURCE_DIRECTORY = "cache";
    public static String CRASH_LOG = "/CRASH_LOG";
    public static String CACHE_IMAGE_DIR = "/image";
    public static String CACHE_AUDIO_DIR = "/audio";
    public static String CACHE_MESSAGE_DIR = "/message";
}
