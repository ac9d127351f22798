package com.example.pwx.demo;

import android.media.AudioRecord;

import org.robolectric.shadows.ShadowAudioRecord;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Feeds Robolectric's AudioRecord in real time: a 8000-amplitude tone where the script says loud, else silence. */
final class Microphone {
    interface Script {
        /** @param recorder 0 for the first AudioRecord opened, 1 for the next... */
        boolean loud(int recorder, long sample);
    }

    /** @return the recorders heard so far, each with its position and number */
    static Map<AudioRecord, long[]> play(Script script) {
        Map<AudioRecord, long[]> positions = new ConcurrentHashMap<>();
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buf, int offset, int size, boolean blocking) {
                long[] at = positions.computeIfAbsent(record, r -> new long[] {0, positions.size()});
                for (int i = 0; i < size; i++, at[0]++) {
                    buf[offset + i] = script.loud((int) at[1], at[0]) ? (short) (8000 * Math.sin(at[0] * 0.2)) : 0;
                }
                try {
                    Thread.sleep(size / 16);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        return positions;
    }

    private Microphone() {
    }
}
