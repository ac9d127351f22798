package com.example.pwx.demo;

import android.media.AudioRecord;
import android.os.Looper;

import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/** Feeds Robolectric's AudioRecord in real time: a 8000-amplitude tone where the script says loud, else silence. */
final class Microphone {
    interface Script {
        /** @param recorder 0 for the first AudioRecord opened, 1 for the next... */
        boolean loud(int recorder, long sample);
    }

    /** @return the recorders heard so far, each with its position and number */
    static Map<AudioRecord, long[]> play(Script script) {
        // Concurrent because each recorder fills its buffer on its own thread while the test reads
        // the map.
        Map<AudioRecord, long[]> positions = new ConcurrentHashMap<>();
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buf, int offset, int size, boolean blocking) {
                // The number is the map's size before this recorder is added, so recorders are
                // numbered in the order of their first read: 0, 1, 2...
                long[] at = positions.computeIfAbsent(record, r -> new long[] {0, positions.size()});
                for (int i = 0; i < size; i++, at[0]++) {
                    // A step of 0.2 rad per sample gives one cycle per about 31 samples, which is
                    // about 509 Hz at 16 kHz.
                    buf[offset + i] = script.loud((int) at[1], at[0]) ? (short) (8000 * Math.sin(at[0] * 0.2)) : 0;
                }
                try {
                    // Sleeping 1 ms per 16 samples keeps the data at 16 kHz real time: 3200
                    // samples take 200 ms.
                    Thread.sleep(size / 16);
                } catch (InterruptedException e) {
                    // Keeps the interrupt flag set so the reading thread can still see it.
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        return positions;
    }

    private Microphone() {
    }

    /** What IntelligentSpeechManager logs for each engine event it receives. */
    static String events() {
        StringBuilder all = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("onEvent")) {
            all.append(item.msg).append('\n');
        }
        return all.toString();
    }

    /** Lets time pass as {@link #run} does until the condition holds, failing after millis. */
    static void waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // run(0) still does one 20 ms step, because its loop body runs once before the check.
            run(0);
        }
        assertTrue("timed out; engine events:\n" + events(), condition.getAsBoolean());
    }

    /** Lets millis pass, in real time for the recorders and the servers and on the main looper's clock. */
    static void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            // The looper clock moves 20 ms per real 20 ms, so posted delays and the recorders'
            // real time stay in step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
    }
}
