package com.example.speechrcdrcg.Util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * Recordings live in <external storage>/AudioRecord/, the directory SpeechUtil hands to
 * HttpUtil as voicePath.
 */
public class FileUtil {

    private static File audioDir() {
        return new File(Environment.getExternalStorageDirectory().getPath() + "/AudioRecord/");
    }

    /**
     * The context is not used. Only entries directly in the directory are deleted, and nothing
     * happens when the directory is missing.
     */
    public static void deleteAllAudioFile(Context context) {
        File[] files = audioDir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    public static File createFile(String fileName) {
        File file = new File(audioDir(), fileName);
        try {
            file.getParentFile().mkdirs();
            // An existing file is left as it is. A failure is only printed, and the File is
            // returned anyway.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
