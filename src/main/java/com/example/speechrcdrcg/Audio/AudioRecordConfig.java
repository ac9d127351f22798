package com.example.speechrcdrcg.Audio;

import android.media.AudioFormat;
import android.media.MediaRecorder;

/**
 * What the recorder opens: source, sample rate, channel mask and sample encoding.
 */
public interface AudioRecordConfig {
    int audioSource();

    int frequency();

    int channelConfig();

    int audioEncoding();

    /**
     * 16 kHz mono signed 16-bit PCM from the microphone, the format the speech server and the
     * wake-up engine both take.
     */
    class Default implements AudioRecordConfig {
        @Override
        public int audioSource() {
            return MediaRecorder.AudioSource.MIC;
        }

        @Override
        public int frequency() {
            // In Hz. The 16000 in HttpUtil and WakeUpUtil and the /16 ms sum in
            // PullTransport.Noise assume this value.
            return 16000;
        }

        @Override
        public int channelConfig() {
            return AudioFormat.CHANNEL_IN_MONO;
        }

        @Override
        public int audioEncoding() {
            // 16-bit, so samples fit the short[] buffers PullTransport reads.
            return AudioFormat.ENCODING_PCM_16BIT;
        }
    }
}
