/*
 * Wraps one PCM recorder in an app-wide singleton that records speech, posts it to a recognition
 * service over HTTP, and reports results, errors and volume through listeners. The constructor
 * runs initRecord once, which fixes the recording path and wires a pull-transport callback. For
 * each audio chunk, that callback reports volume, queues the samples and decides whether to post
 * partial data or stop. startRecording resets per-session state and reads mode flags from JSON
 * before starting the recorder. stopRecording cancels the pending delayed post and sends the final
 * request. The hasStarted and hasStoped flags pair these calls, so repeated starts or stops are
 * ignored until the opposite call has run.
 */
package com.example.speechrcdrcg.Audio;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.Log;

import com.example.speechrcdrcg.Http.HttpUtil;
import com.example.speechrcdrcg.Http.IHttpCallbackListener;
import com.example.speechrcdrcg.Util.ConnUtil;
import com.example.speechrcdrcg.Util.CountDownUtil;
import com.example.speechrcdrcg.Util.DevInfo;
import com.example.speechrcdrcg.Util.FileConstants;
import com.example.speechrcdrcg.Util.FileUtil;
import com.example.speechrcdrcg.Util.LogUtil;
import com.example.speechrcdrcg.Util.MathUtil;

import java.util.Timer;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;
import org.json.JSONObject;

public class SpeechUtil {
    /**
     * Device serial number, reread from DevInfo before every post and sent with it.
     */
    private String sn ;
    private static SpeechUtil instance;
    private Recorder recorder;
    private BaseDataRecorder.OnAudioRecordCallbackListener callbackListener;
    private Context mContext;
    private SpeechReconCallbackListener reconCallbackListener;
    private SpeechVolumnListener speechVolumnListener;
    private long startTime,stopTime;
    /**
     * A manual-mode session must last longer than this many milliseconds for stopRecording to send
     * the final request.
     */
    private static final int minimumRecordTime = 500; // 单位毫秒
    private CountDownUtil mCountDownUtil;
    /**
     * JSON that parses in startRecording overwrites this flag, so the setter only matters for
     * sessions started with null params or with params lacking asr_mode.
     */
    public void setNeedProcessSend(boolean flag) {
        this.isNeedProcessSend = flag;
    }
    //音频文件流的发送状态
    private boolean isNeedProcessSend = false;
    /**
     * When true, the chunk callback ends the session itself, on silence or after MAX_TIME_NUM
     * counted chunks; when false, only an outside stopRecording call ends it.
     */
    private boolean needAutoStop = false;
    private boolean hasStoped = true;
    private boolean hasStarted = false;
    private static boolean DEBUG = true;
    /**
     * Counts chunks handled in auto-stop mode once the queue holds at least five, so with the cap
     * of 50 the session stops at the 54th chunk overall unless silence ends it first.
     */
    private int maxTimeNum = 0;
    private static int MAX_TIME_NUM = 50;
    /**
     * Delayed partial posts run on the main thread's looper, whichever thread calls postData.
     */
    private Handler timerHandler = new Handler(Looper.getMainLooper());
    private Runnable timerRun;
    private String suffixName = "pcm";
    private boolean isOnSilence = false;
    private int silenceNum = 0;
    /**
     * Holds every chunk of the current session; startRecording replaces it and nothing in this
     * class removes entries, so its size equals the number of chunks pulled so far.
     */
    private ConcurrentLinkedQueue<short[]> audioQueue;
    private short addShort[] = new short[32000];
    /**
     * Sent with every post; startRecording resets it to empty.
     */
    private String rid = "";
    private String preResult = null;
    private long maxMillisInFuture = 60000;
    private long countDownInterval = 1000;
    /**
     * Whether a partial post has gone out this session; in auto-stop mode it chooses between the
     * timeout error and a normal end on silence, and it decides whether stopRecording sends a
     * final request.
     */
    private boolean hasPost = false;

    /**
     * Only the first call's context is kept and used to build the recorder; later calls return the
     * same instance and ignore their argument, and the locked second check stops two first callers
     * from both constructing.
     */
    public static SpeechUtil getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (SpeechUtil.class) {
                if (instance == null) {
                    instance = new SpeechUtil(context);
                }
            }
        }

        return instance;
    }

    private Timer timer = new Timer();

    private SpeechUtil(Context context) {
        mContext = context;
        // initRecord runs only here, so the recording path and chunk callback stay fixed for the
        // singleton's lifetime.
        initRecord(mContext);
    }

    public void startRecording(String params) {
        LogUtil.d("TAG", "SpeechUtil：" + System.currentTimeMillis());
        // A second start before stopRecording is ignored, leaving the running session and its
        // flags untouched.
        if (!hasStarted){
            hasStarted = true;
            hasStoped = false;
            hasPost = false;
            maxTimeNum = 0;
            rid = "";
            startTime = System.currentTimeMillis();//获取系统毫秒数
            // The queue must exist before the recorder starts, because the chunk callback adds to
            // it on every chunk.
            audioQueue = new ConcurrentLinkedQueue<short[]>();
            if (params != null) {
                try {
                    // Example: asr_recorder set to asr_auto_stop and asr_mode set to rec_doing
                    // turns on both auto-stop and streaming, and any other values turn them off.
                    // getString throws when a key is absent, so a missing asr_recorder leaves both
                    // flags at their previous values, and a missing asr_mode leaves
                    // isNeedProcessSend unchanged.
                    JSONObject obj = new JSONObject(params);
                    String needAuto = obj.getString("asr_recorder");
                    if (needAuto != null && needAuto.equals("asr_auto_stop")) {
                        needAutoStop = true;
                    } else {
                        needAutoStop = false;
                    }
                    String needProccess = obj.getString("asr_mode");
                    if (needProccess != null && needProccess.equals("rec_doing")) {
                        isNeedProcessSend = true;
                    } else {
                        isNeedProcessSend = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            recorder.startRecording();
        }
    }

    public void stopRecording() {
        // This runs once per session. Because hasStoped starts true, a stop before any start does
        // nothing.
        if (!hasStoped) {
            hasStoped = true;
            hasStarted = false;
            maxTimeNum = 0;
            stopTime = System.currentTimeMillis();
            recorder.stopRecording();
            // Cancel the pending delayed partial post so it cannot fire after the final one. The
            // recording thread has ended here, so no chunk arms another.
            if(timerRun != null){
                timerHandler.removeCallbacks(timerRun);
            }
            // In auto-stop mode the final request goes out only if partial data was already posted
            // this session.
            if (needAutoStop && hasPost) {
                runJsonPostMethod(FileConstants.TYPE_AUDIO_FINAL);
                hasPost = false;
            }
//          发送最终结果
            if (!needAutoStop && (stopTime-startTime) > minimumRecordTime) {
                runJsonPostMethod(FileConstants.TYPE_AUDIO_FINAL);
            }
        }
    }

    public void pauseRecording() {
        recorder.pauseRecording();
    }

    public void resumeRecording() {
        recorder.resumeRecording();
    }

    /**
     * 设置音频录音的回调
     */
    public void setOnAudioRecordCallbackListener(BaseDataRecorder.OnAudioRecordCallbackListener listener) {
        // A null listener or recorder leaves the current listener in place; the cast holds because
        // initRecord always builds a PcmRecorder.
        if(recorder == null || listener == null){
            return;
        }
        callbackListener = listener;
        ((PcmRecorder)recorder).setOnAudioRecordCallbackListener(listener);
    }

    String voicePath;
    private void initRecord(final Context context) {
        // Deletes earlier recordings first, then names this one pcm plus a timestamp; voicePath,
        // under AudioRecord in external storage, is the path string that every partial and final
        // post sends.
        FileUtil.deleteAllAudioFile(context);
        String filename = suffixName + "-" + ConnUtil.date2Str("yyyy-MM-dd-HH-mm-ss");
        String path = Environment.getExternalStorageDirectory().getPath();
        path += "/AudioRecord/";
        voicePath = path + filename;
        if (isOnSilence) {
            PullTransport.Noise pullTransport = new PullTransport.Noise()
                    .setOnAudioChunkPulledListener(new PullTransport.OnAudioChunkPulledListener() {
                        // 按照固定的大小去读取音频数据流
                        @Override
                        public void onAudioChunkPulled(AudioChunk audioChunk) {
                            // 最大音量
                            Log.e("max  ", "设置amplitude: " + audioChunk.maxAmplitude());
                            if (callbackListener != null) {
                                callbackListener.onAudioChunkPulled(audioChunk);
                            }

                            // 在读取音频文件的过程中判断是否开启发送功能,若发送功能开启，则进行发送操作
                            if (isNeedProcessSend) {
                                postData(audioChunk);
                            }
                        }
                    }
                    ).setOnSilenceListener(new PullTransport.OnSilenceListener() {
                        @Override
                        public void onSilence(long silenceTime, long discardTime) {
                            Log.e("silenceTime", "沉默时间：" + String.valueOf(silenceTime) + " ,丢弃时间：" + String.valueOf(discardTime));
                        }
                    });

            recorder =
                    new PcmRecorder(
                            FileUtil.createFile(filename),
                            new AudioRecordConfig.Default(),
                            pullTransport);
        } else {
            // Called for each pulled chunk: reports the chunk's peak as volume, stores its
            // samples, then decides whether to post, stop or wait.
            PullTransport.Default pullTransport = new PullTransport.Default()
                    .setOnAudioChunkPulledListener(new PullTransport.OnAudioChunkPulledListener() {
                        // 按照固定的大小去读取音频数据流
                        @Override
                        public void onAudioChunkPulled(AudioChunk audioChunk) {
                            //更新音频的录入音量
                            try {
                                JSONObject params = new JSONObject();
                                // Volumn carries the chunk's maximum amplitude and is the single
                                // key listeners receive.
                                params.put("Volumn",audioChunk.maxAmplitude());
                                if (speechVolumnListener != null) {
                                    speechVolumnListener.onAsrVolumn(params);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Queued before the send checks so lastIsSilence sees this chunk among
                            // the newest five.
                            audioQueue.add(audioChunk.toShorts());
                            // 在读取音频文件的过程中判断是否开启发送功能,若发送功能开启，则进行发送操作
                            if (isNeedProcessSend && !hasStoped) {
                                //判断此时是否结束录音,若需要自动结束.则进行处理，否则直接发送
                                if (needAutoStop) {
                                    // Decisions wait until five chunks exist, the number
                                    // lastIsSilence examines.
                                    if (audioQueue.size() >= 5) {
                                        maxTimeNum += 1;
                                        // 判断为沉默或者达到最大次数
                                        if (lastIsSilence()) {
                                            // At queue sizes other than ten, silence before any
                                            // post neither stops nor posts; the queue only grows,
                                            // so the check at ten can fire once per session at
                                            // most.
                                            if (!hasPost) {
                                                // 尚未发送过数据且队列已有10块仍为沉默，则提示超时
                                                if (audioQueue.size() == 10) {
                                                    // stopRecording is reached through the singleton
                                                    // from inside this callback, so it cancels the
                                                    // delayed post and, with hasPost false, sends no
                                                    // final request.
                                                    SpeechUtil.getInstance(context).stopRecording();
                                                    if (reconCallbackListener != null) {
                                                        reconCallbackListener.onEvent("asr.error", null, null, 0, 0);
                                                    }
                                                }
                                            }
                                            // 沉默结束录音
                                            if (hasPost){
                                                // After speech has been posted, silence counts as
                                                // the end of the utterance, and stopRecording sends
                                                // the final request because hasPost is true.
                                                SpeechUtil.getInstance(context).stopRecording();
                                            }
                                        } else {
                                            // Non-silent chunks are posted until maxTimeNum
                                            // reaches 50, which stops the session as a length cap.
                                            if (maxTimeNum >= MAX_TIME_NUM) {
                                                SpeechUtil.getInstance(context).stopRecording();
                                            } else {
                                                postData(audioChunk);
                                            }
                                        }
                                    }
                                } else {
                                    //此时进行发送音频操作
                                    postData(audioChunk);
                                }

                            }
                        }
                    }
                    );
            recorder = new PcmRecorder(FileUtil.createFile(filename), new AudioRecordConfig.Default(), pullTransport);
        }
    }

    /**
     * 设置语音识别的结果回调
     */
    public void setSpeechReconCallbackListener(SpeechReconCallbackListener listener) {
        reconCallbackListener = listener;

    }

    /**
     * 设置声音分贝变化回调
     */
    public void setSpeechVolumnListener(SpeechVolumnListener listener) {
        speechVolumnListener = listener;
    }

    /**
     * This class sends asr.end with the server result as params and asr.error with null params,
     * always passing null, 0, 0 for data, offset and length; onCountDownTime receives countDown's
     * remaining time.
     */
    public interface SpeechReconCallbackListener {
        void onEvent(String name, String params, byte[] data, int offset, int length);
        void onCountDownTime(long millisUntilFinished);
    }

    /**
     * 格式为 JSONObject,包含一个属性名叫 Volumn
     */
    public interface SpeechVolumnListener {
        /**
         * Called for every pulled chunk in the default transport, before any send decision.
         */
        void onAsrVolumn(JSONObject obj);
    }

    /**
     * The first call in a session posts a partial request at once. Each call then replaces the
     * pending delayed post with a new one 1000 ms out, so the delayed post fires only after chunks
     * stop arriving for a second. Example: chunks every 100 ms from t=0 to t=3000 give one
     * immediate post at t=0 and one delayed post near t=4000, unless stopRecording removes it
     * first.
     */
    private void postData(AudioChunk audioChunk) {
        if (!hasPost) {
            // 发送方法
            runJsonPostMethod(FileConstants.TYPE_AUDIO_PARTIAL);
            hasPost = true;
        }
        if(timerRun != null){
//            注销之前的方法
            timerHandler.removeCallbacks(timerRun);
        }
//        延迟1秒后再次发送
        timerRun = new Runnable() {
            @Override
            public void run() {
                // Exceptions from the post are caught and printed so they do not propagate out of
                // the main looper's callback.
                try{
                    runJsonPostMethod(FileConstants.TYPE_AUDIO_PARTIAL);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };

        timerHandler.postDelayed(timerRun, 1000);
    }

    /**
     * Posts the recording path, not sample data, with serial number, rid and type. With a recon
     * listener registered, success stores the text in preResult and forwards it as asr.end;
     * failure clears preResult and reports asr.error.
     */
    private void runJsonPostMethod(int type) {
        sn = DevInfo.getSNNumber(mContext);
        HttpUtil.getInstance().runJsonPostMethod(sn, rid, type, voicePath, new IHttpCallbackListener() {
            @Override
            public void onSuccessCallBack(final String result) {
                if (reconCallbackListener != null) {
                    preResult = result;
                    reconCallbackListener.onEvent("asr.end", result, null, 0, 0);
                }
            }

            @Override
            public void onFailureCallBack(Throwable e) {
                preResult = null;
                if (reconCallbackListener != null) {
                    reconCallbackListener.onEvent("asr.error", null, null, 0, 0);
                }
            }
        });
    }

    /**
     * Sends the same request with the same event mapping as the private overload, but with the
     * given PCM bytes instead of voicePath, and it leaves preResult alone.
     */
    public void runJsonPostMethod(int type, byte[] pcm) {
        sn = DevInfo.getSNNumber(mContext);
        HttpUtil.getInstance().runJsonPostMethod(sn, rid, type, pcm, new IHttpCallbackListener() {
            @Override
            public void onSuccessCallBack(final String result) {
                if (reconCallbackListener != null) {
                    reconCallbackListener.onEvent("asr.end", result, null, 0, 0);
                }
            }

            @Override
            public void onFailureCallBack(Throwable e) {
                if (reconCallbackListener != null) {
                    reconCallbackListener.onEvent("asr.error", null, null, 0, 0);
                }
            }
        });
    }

    /**
     * Counts down from 60000 ms in 1000 ms steps and passes the remaining time to onCountDownTime
     * on each tick. When it finishes it stops the underlying recorder directly, not through
     * SpeechUtil.stopRecording, so no final post is sent.
     */
    private void countDown() {
        mCountDownUtil = CountDownUtil.getCountDownTimer()
                .setMillisInFuture(maxMillisInFuture)
                .setCountDownInterval(countDownInterval)
                .setTickDelegate(new CountDownUtil.TickDelegate() {
                    @Override
                    public void onTick(long pMillisUntilFinished) {
                        if (reconCallbackListener != null) {
                            reconCallbackListener.onCountDownTime(pMillisUntilFinished);
                        }
                    }
                })
                .setFinishDelegate(new CountDownUtil.FinishDelegate() {
                    @Override
                    public void onFinish() {
                        recorder.stopRecording();
                    }
                });
        mCountDownUtil.start();
    }

    private void cancelCountDown() {
        if (mCountDownUtil != null) {
            mCountDownUtil.cancel();
        }
    }

    /**
     * 根据队列最后五块音频的方差判断是否为沉默
     *
     */
    private boolean lastIsSilence() {
        // toArray takes a snapshot, so chunks added during the check are not counted.
        Object[] chunks = audioQueue.toArray();
        int index = 0;
        short[] addShort = new short[16000];
        // From the auto-stop path the queue already holds five or more chunks, so the newest five
        // are copied, newest first. Each chunk must hold at least CHUNK_SAMPLES samples, and five
        // of them must fit in the 16000-sample buffer, or arraycopy throws.
        if (chunks.length >= 5) {
            for (int i = 0; i < 5; i++) {
                System.arraycopy((short[]) chunks[chunks.length - i - 1], 0, addShort, index, PullTransport.CHUNK_SAMPLES);
                index += PullTransport.CHUNK_SAMPLES;
            }
        } else {
            for (int i = 0; i < chunks.length; i++) {
                System.arraycopy((short[]) chunks[i], 0, addShort, index, PullTransport.CHUNK_SAMPLES);
                index += PullTransport.CHUNK_SAMPLES;
            }
        }
        // A variance under 350 over the buffer counts as silence.
        if (MathUtil.Variance(addShort) < 350) {
            return true;
        } else {
            return false;
        }
    }
}
