package com.example.speechrcdrcg.Audio;

import android.media.AudioRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Records on its own thread: opens the microphone as the config says and lets the transport pull
 * chunks into recordFile, which each start truncates.
 */
public class BaseDataRecorder implements Recorder {
    protected final File file;
    protected final AudioRecordConfig config;
    protected final PullTransport pullTransport;
    private OnAudioRecordCallbackListener onAudioRecordCallbackListener;
    private Thread recordThread;

    public BaseDataRecorder(File file, AudioRecordConfig config, PullTransport pullTransport) {
        this.file = file;
        this.config = config;
        this.pullTransport = pullTransport;
    }

    public void setOnAudioRecordCallbackListener(OnAudioRecordCallbackListener listener) {
        onAudioRecordCallbackListener = listener;
    }

    @Override
    public void startRecording() {
        // Ends any running recording first, so only one thread reads the microphone and writes the
        // file.
        stopRecording();
        recordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                int minSize = AudioRecord.getMinBufferSize(config.frequency(), config.channelConfig(), config.audioEncoding());
                AudioRecord audioRecord = new AudioRecord(config.audioSource(), config.frequency(),
                        config.channelConfig(), config.audioEncoding(), Math.max(minSize, PullTransport.CHUNK_SAMPLES * 4));
                // Closed when the transport returns, after stop() or a read error.
                try (OutputStream out = new FileOutputStream(file)) {
                    pullTransport.start(audioRecord, out, onAudioRecordCallbackListener);
                } catch (IOException | IllegalStateException e) {
                    e.printStackTrace();
                } finally {
                    // Released on every path so the microphone is freed.
                    audioRecord.release();
                }
            }
        }, "BaseDataRecorder");
        recordThread.start();
    }

    /**
     * Waits for the recording thread unless called from it (SpeechUtil stops from a chunk callback).
     */
    @Override
    public void stopRecording() {
        pullTransport.stop();
        Thread thread = recordThread;
        // Joining its own thread would never return.
        if (thread != null && thread != Thread.currentThread()) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag for the caller.
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public void pauseRecording() {
        // While paused the microphone is still read, and chunks are dropped rather than written.
        pullTransport.setPaused(true);
    }

    @Override
    public void resumeRecording() {
        pullTransport.setPaused(false);
    }

    public interface OnAudioRecordCallbackListener extends PullTransport.OnAudioChunkPulledListener {
    }
}
