package com.example.speechrcdrcg.Audio;

import android.media.AudioRecord;

import com.example.speechrcdrcg.Util.MathUtil;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Pulls fixed-size chunks from a started AudioRecord, writes them to the recording and hands each
 * one to its listener, until stop() is called or the recorder fails.
 */
public interface PullTransport {
    /**
     * 200 ms at 16 kHz. SpeechUtil's silence check copies 3200 samples from each chunk.
     */
    int CHUNK_SAMPLES = 3200;

    void start(AudioRecord audioRecord, OutputStream outputStream, OnAudioChunkPulledListener recorderListener) throws IOException;

    void stop();

    void setPaused(boolean paused);

    interface OnAudioChunkPulledListener {
        void onAudioChunkPulled(AudioChunk audioChunk);
    }

    interface OnSilenceListener {
        void onSilence(long silenceTime, long discardTime);
    }

    /**
     * Writes and reports every chunk. While paused, chunks are read and dropped.
     */
    class Default implements PullTransport {
        private OnAudioChunkPulledListener onAudioChunkPulledListener;
        /**
         * volatile because stop() and setPaused() come from threads other than the reading loop.
         */
        private volatile boolean pulling;
        private volatile boolean paused;

        public Default setOnAudioChunkPulledListener(OnAudioChunkPulledListener listener) {
            onAudioChunkPulledListener = listener;
            return this;
        }

        @Override
        public void start(AudioRecord audioRecord, OutputStream outputStream, OnAudioChunkPulledListener recorderListener) throws IOException {
            pulling = true;
            paused = false;
            audioRecord.startRecording();
            try {
                while (pulling) {
                    // A new array per chunk, since AudioChunk wraps it without copying and
                    // listeners may keep it.
                    short[] buf = new short[CHUNK_SAMPLES];
                    int read = 0;
                    // AudioRecord may return fewer samples per read, so reads go on until the
                    // chunk is full. A stop mid-chunk leaves it short, and a short chunk is
                    // neither written nor reported.
                    while (pulling && read < buf.length) {
                        int n = audioRecord.read(buf, read, buf.length - read);
                        // Negative values are AudioRecord error codes, and they end the loop with
                        // an exception.
                        if (n < 0) {
                            throw new IOException("AudioRecord read error " + n);
                        }
                        read += n;
                    }
                    // onChunk writes the chunk before any listener sees it. A false result means
                    // the listeners skip it.
                    if (read == buf.length && !paused && onChunk(new AudioChunk(buf), outputStream)) {
                        if (recorderListener != null) {
                            recorderListener.onAudioChunkPulled(new AudioChunk(buf));
                        }
                        if (onAudioChunkPulledListener != null) {
                            onAudioChunkPulledListener.onAudioChunkPulled(new AudioChunk(buf));
                        }
                    }
                }
            } finally {
                // Stopped however the loop ends. Release is up to the caller.
                audioRecord.stop();
            }
        }

        /**
         * Writes the chunk; returns whether it is passed on to the listeners.
         */
        boolean onChunk(AudioChunk chunk, OutputStream outputStream) throws IOException {
            outputStream.write(chunk.toBytes());
            // Flushed per chunk, so HttpUtil reading the file mid-recording gets every chunk so
            // far.
            outputStream.flush();
            return true;
        }

        @Override
        public void stop() {
            pulling = false;
        }

        @Override
        public void setPaused(boolean paused) {
            this.paused = paused;
        }
    }

    /**
     * Drops silent chunks (mean absolute deviation below 350, SpeechUtil's rule) and reports each
     * silent stretch once sound comes back: its length and the audio dropped, both in ms.
     */
    class Noise extends Default {
        private OnSilenceListener onSilenceListener;
        private long silenceStart;
        private long discarded;

        @Override
        public Noise setOnAudioChunkPulledListener(OnAudioChunkPulledListener listener) {
            super.setOnAudioChunkPulledListener(listener);
            return this;
        }

        public Noise setOnSilenceListener(OnSilenceListener listener) {
            onSilenceListener = listener;
            return this;
        }

        @Override
        boolean onChunk(AudioChunk chunk, OutputStream outputStream) throws IOException {
            if (MathUtil.Variance(chunk.toShorts()) < 350) {
                // A silenceStart of 0 means no silent stretch is open.
                if (silenceStart == 0) {
                    silenceStart = System.currentTimeMillis();
                }
                // Samples / 16 is ms at 16 kHz, so a 3200-sample chunk adds 200.
                discarded += chunk.toShorts().length / 16;
                // Silent chunks are neither written nor passed to the listeners.
                return false;
            }
            if (silenceStart != 0 && onSilenceListener != null) {
                // Reported only when a loud chunk ends the stretch. Silence still open at stop is
                // never reported.
                onSilenceListener.onSilence(System.currentTimeMillis() - silenceStart, discarded);
            }
            silenceStart = 0;
            discarded = 0;
            return super.onChunk(chunk, outputStream);
        }
    }
}
