package com.example.speechrcdrcg.Audio;

//录音器接口
public interface Recorder {
	/**
	 * Start recording audio data.
	 */
	public void startRecording();

	/**
	 * Stop recording
	 */
	public void stopRecording();

	/**
	 * Pause recording
	 */
	public void pauseRecording();

	/**
	 * Resume recording
	 */
	public void resumeRecording();

}
