package com.example.speechrcdrcg.Audio;

/**
 * One block of 16-bit PCM samples read from the recorder.
 */
public class AudioChunk {
    private final short[] data;

    public AudioChunk(short[] data) {
        this.data = data;
    }

    /**
     * Peak level as 20·log10(peak sample): 0 for silence, 60 for a peak of 1000, 90 at full scale.
     */
    public int maxAmplitude() {
        // Starts at 1 so that silence gives log10(1) = 0 rather than minus infinity.
        int max = 1;
        for (short s : data) {
            // abs(-32768) is 32768 as an int, which gives 90.
            max = Math.max(max, Math.abs(s));
        }
        return (int) (20 * Math.log10(max));
    }

    public short[] toShorts() {
        return data;
    }

    public byte[] toBytes() {
        byte[] bytes = new byte[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // Little-endian, low byte first: 0x1234 is written as 34 12.
            bytes[i * 2] = (byte) data[i];
            bytes[i * 2 + 1] = (byte) (data[i] >> 8);
        }
        return bytes;
    }
}
