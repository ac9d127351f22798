package com.example.pwx.demo;

/**
 * 语音识别时的回调模式用以获取语音识别的结果
 */
public interface SpeechRecognizerResultListener {

    /**
     * 语音解析后的最终结果
     * @param text 解析后的文本
     * @param command 命令
     * @param extras 解析包的信息, 可能包含slot信息
     */
    void onAsrFinalResult(String text, String command, String extras);

    /**
     * 获取声音的音量大小
     * @param volume 音量
     */
    void volumeValue(int volume);
}
