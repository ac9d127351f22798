/*
 * Runs a wake-word detector over live microphone audio and then streams what follows to a speech
 * service. A recognizer thread starts a decoder utterance and a reader thread that queues
 * fixed-size blocks from the microphone. It decodes blocks until the last hypothesis word matches
 * the keyword, then switches to a keeping phase. In that phase a timer posts the queued audio as
 * partial data every second, and silence or too much audio ends the round with a final post.
 * Status strings reach the single WpListener on the main thread.
 */
package com.example.speechrcdrcg.asr;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.example.speechrcdrcg.Audio.SpeechUtil;
import com.example.speechrcdrcg.Util.FileConstants;
import com.example.speechrcdrcg.Util.MathUtil;

import edu.cmu.pocketsphinx.Config;
import edu.cmu.pocketsphinx.Decoder;
import edu.cmu.pocketsphinx.FsgModel;
import edu.cmu.pocketsphinx.Hypothesis;
import edu.cmu.pocketsphinx.RecognitionListener;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * @ClassName SpeechRecognizerWp
 * @Description  语音识别唤醒
 */
public class SpeechRecognizerWp {

    protected static final String TAG = SpeechRecognizerWp.class.getSimpleName();
    // rate in samples per second
    private int sampleRate;
    // buffer size in seconds
    private static final float BUFFER_SIZE_SECONDS = 0.4f;
    /**
     * Sample count from the decoder's rate, e.g. 16000 Hz gives 6400, passed as the AudioRecord
     * buffer size.
     */
    private int bufferSize;
    /**
     * Created by startRecog once a round reaches keeping, and cancelled and cleared when the round
     * ends.
     */
    private Timer timer;//音频分发计时器
    private Context context;
    /**
     * Receives every status string through mainHandler, so its callbacks run on the main thread.
     */
    private WpListener listener;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Pocketsphinx decoder object
    private final Decoder decoder;

    // 语音识别线程
    private Thread recognizerThread;
    // 监听器集合
    private final Collection<RecognitionListener> listeners = new HashSet<RecognitionListener>();
    /**
     * These three flags are reset at the start of each run; isStop chooses the cleanup branch that
     * sends final audio.
     */
    private boolean isStop=false;//是否停止录音
    /**
     * Makes the one-second wait, the first silence check and the timer start happen once per
     * round.
     */
    private boolean hasSleep=false;//录音是否休眠过
    /**
     * Set when the audio right after the keyword was silent, which skips the final post.
     */
    private boolean  isNextSilence = false;
    // 唤醒时间
    private long startAsrTime;
    // 缓存每块数据的大小
    private static final int BLOCK_SIZE = 1600;

    //识别状态
    enum State {IDLE, LISTENING}
    //枚举录音状态
    enum Event {NONE, START, STOP, SHUTDOWN, KEEPING}

    /**
     * Builds the decoder from the config and derives the sample rate and buffer size from its
     * -samprate value.
     */
    protected SpeechRecognizerWp(Config config,Context context) throws IOException {
        this.context = context;
        decoder = new Decoder(config);
        sampleRate = (int)decoder.getConfig().getFloat("-samprate");
        bufferSize = Math.round(sampleRate * BUFFER_SIZE_SECONDS);
    }

    //添加录音状态回调负责监听
    public void addListener(WpListener listener) {
        // Holds one listener; a later call replaces the earlier one.
        this.listener = listener;
    }


    public void removeListener(RecognitionListener listener) {
        //暴力锁，保证同一时刻只能有一个线程执行
        synchronized (listeners) {
            // Affects the set that RecognitionEvent copies before dispatching.
            listeners.remove(listener);
        }
    }

    /**
     * Returns false while a thread reference is held, including after a round ended by itself,
     * until stop() or cancel() clears it.
     */
    public boolean startListening(String searchName) {
        if (null != recognizerThread)
            return false;

        Log.i(TAG, String.format("Start recognition \"%s\"", searchName));
        // The name must match a search registered through one of the add methods.
        decoder.setSearch(searchName);
        recognizerThread = new RecognizerThread();
        recognizerThread.start();
        return true;
    }

    /**
     * Interrupts the round, then waits for it so the microphone is released before the reference
     * is cleared and a new start is allowed.
     */
    private boolean stopRecognizerThread() {
        //线程为空返回false
        if (null == recognizerThread)
            return false;

        try {
            recognizerThread.interrupt();
            // run() still does its cleanup after the interrupt, including joining the audio
            // thread, before this join returns.
            recognizerThread.join();
        } catch (InterruptedException e) {
            // Restore the interrupted status.
            Thread.currentThread().interrupt();
        }

        recognizerThread = null;
        return true;
    }

    //停止录音，断开录音线程
    public boolean stop() {
        return stopRecognizerThread();
    }

    //取消录音
    public boolean cancel() {
        boolean result = stopRecognizerThread();

        if (result) {
            Log.i(TAG, "Cancel recognition");
        }
        return result;
    }

    public Decoder getDecoder() {
        return decoder;
    }

    public String getSearchName() {
        return decoder.getSearch();
    }

    /**
     * Each add method registers a named search in the decoder; startListening selects one by that
     * name.
     */
    public void addFsgSearch(String searchName, FsgModel fsgModel) {
        decoder.setFsg(searchName, fsgModel);
    }

    public void addGrammarSearch(String name, File file) {
        Log.i(TAG, String.format("Load JSGF %s", file));
        decoder.setJsgfFile(name, file.getPath());
    }

    public void addNgramSearch(String name, File file) {
        Log.i(TAG, String.format("Load N-gram model %s", file));
        decoder.setLmFile(name, file.getPath());
    }

    public void addKeyphraseSearch(String name, String phrase) {
        decoder.setKeyphrase(name, phrase);
    }

    public void addKeywordSearch(String name, File file) {
        decoder.setKws(name, file.getPath());
    }

    public void addAllphoneSearch(String name, File file) {
        decoder.setAllphoneFile(name, file.getPath());
    }

    /**
     * One recognition round: detection until the keyword, then keeping until silence or a length
     * limit, then cleanup.
     */
    private class RecognizerThread extends Thread {

        //audioq是存放数据的队列
        private ConcurrentLinkedQueue<short[]> audioq = new ConcurrentLinkedQueue<short[]>();
        //初始化为NONE枚举类型
        private Event mailbox = Event.NONE;
        AudioTask audio;
        private Thread audio_thread;

        public RecognizerThread() {
        }

        //处理整个录音的不同状态流程的线程
        @Override
        public void run() {
            //初始化isStop即是否停止录音的标识为false
            isStop = false;
            hasSleep = false;
            isNextSilence =false;
            Event todo = Event.NONE;
            String hypstr = null;
            String prev_hyp = null;
            // The loop treats any value other than KEEPING as the detection phase.
            mailbox = Event.START;
            SpeechRecognizerWp.State state = SpeechRecognizerWp.State.LISTENING;

            todo = mailbox;

            // The utterance is opened before any audio is decoded, and each exit path below ends
            // it.
            decoder.startUtt();
            try {
                audio = new AudioTask(audioq, BLOCK_SIZE);
            } catch (IOException e) {
                e.printStackTrace();
                // The microphone could not be opened: end the round with wp.error.
                decoder.endUtt();
                // The round ends here with wp.error, and no audio thread has been started.
                mainHandler.post(() -> listener.onStatusEvent("wp.error"));
                return;
            }
            audio_thread = new Thread(audio);
            //启动读取音频的线程
            audio_thread.start();
            //当前线程不中断继续执行
            while (!interrupted()) {

                synchronized (mailbox) {
                    todo = mailbox;
                }
                //如果当前不是KEEPING状态，就循环从audio队列中取待识别的音频数据
                if (todo != Event.KEEPING) {
                    // In detection each decoded block is removed; in keeping nothing is polled, so
                    // the queue keeps all audio read from then on.
                    short[] buf = audioq.poll();
                    if (buf != null) {
                        decoder.processRaw(buf, buf.length, false, false);
                        Hypothesis currHyp = decoder.hyp();
                        // A block with no hypothesis yet is skipped and the next block is tried.
                        if (currHyp == null ){
                            Log.d(getClass().getName(), "Recognition failure");
                            continue;
                        }
                        hypstr = currHyp.getHypstr();
                        String[] words=hypstr.split(" ");
                        // Only a changed hypothesis is checked, and only its last word, so a
                        // repeated identical hypothesis does not fire the wake event twice.
                        if ((hypstr != null) && (!hypstr.equals(prev_hyp))) {
                            if (words[words.length-1].equals("小宝小宝")){
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        //特定词语唤醒
                                        listener.onStatusEvent("wp.data");
                                    }
                                });
                                startAsrTime = System.currentTimeMillis();
                                // From the next iteration the loop stops decoding and enters the
                                // keeping branch.
                                keep();
                            }
                        }
                        if (words.length>=200){
                            Log.d("dbg","dbg-------重新来");
                        }

                        prev_hyp  = hypstr;

                    }
                }else{
                    if (!hasSleep){
                        try {
                            // Waits one second so blocks can collect before the first silence
                            // check.
                            Thread.sleep(1000);
                            hasSleep = true;
                            // Silence right after the keyword ends the round with wp.silence and
                            // wp.finish; isNextSilence keeps cleanup from posting audio.
                            if (nextIsSilence()){
                                isNextSilence = true;
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onStatusEvent("wp.silence");
                                        listener.onStatusEvent("wp.finish");
                                    }
                                });
                                isStop = true;
                                break;
                            }else{
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onStatusEvent("wp.unsilence");
                                    }
                                });
                            }
                            //定时分发录音
                            startRecog(audioq);
                        } catch (InterruptedException e) {
                            // An interrupt here leaves isStop false, so the cleanup that posts no
                            // final audio runs.
                            e.printStackTrace();
                            // stop() or cancel() interrupted the sleep: end as an interrupted
                            // session, which posts no final audio.
                            break;
                        }
                    }
                    //两个条件，1.计时器结束，2.静音判断
                    if (isTimeOver() || lastIsSilence()){
                        //计时器结束
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onStatusEvent("wp.finish");
                            }
                        });
                        // Both the length limit and trailing silence end a kept round with isStop
                        // set, so the queued audio is sent as final.
                        isStop = true;
                        break;
                    }
                }
            }


            //结束当次识别
            if (isStop) {
                // Cancelling first stops further partial posts while the queue is drained below.
                if (timer != null) {
                    timer.cancel();//当次识别结束退出定时器
                    timer = null;
                }

                decoder.endUtt();
                // The reader exits after its current read returns; after the join the recorder is
                // released and the queue holds every block.
                audio.audio_stop();
                try {
                    audio_thread.join();
                } catch (InterruptedException e) {
                    // Thread interrupted.
                    Log.e(getClass().getName(), "Interrupted waiting for audio thread, shutting down");
                }


                synchronized (audioq){
                    int size = audioq.size();
                    int countLength = 0;
                    // Sized for every queued block, e.g. 3 blocks give 9600 bytes.
                    byte[] newbyte = new byte[size * BLOCK_SIZE * 2];
                    short[] buf;
                    // The bound admits one copy per counted block: with 3 blocks, copies start at
                    // 0, 3200 and 6400, and the next check fails at 9600.
                    while ((buf = audioq.poll()) != null && countLength <= (size - 1) * BLOCK_SIZE * 2) {
                        //asr发过来的是short队列，此处转成byte[]
                        byte[] bytes = toBytes(buf);
                        System.arraycopy(bytes, 0, newbyte, countLength, bytes.length);
                        //bytes的长度为BLOCK_SIZE * 2
                        countLength += bytes.length;
                    }
                    //发送传进来的最后一块音频
                    if(!isNextSilence){
                        // The length is zero when the queue was empty.
                        if (newbyte.length !=0) {
                            SpeechUtil.getInstance(context).runJsonPostMethod(FileConstants.TYPE_AUDIO_FINAL , newbyte);
                        }
                    }
                }
            } else {
                // Interrupted round: the same shutdown steps with no audio posted.
                decoder.endUtt();
                audio.audio_stop();
                try {
                    audio_thread.join();
                } catch (InterruptedException e) {
                    // Thread interrupted.
                    Log.e(getClass().getName(), "Interrupted waiting for audio thread, shutting down");
                }
                if (timer != null) {
                    timer.cancel();//当次识别结束退出定时器
                    timer = null;
                }
            }
            // Leaves the mailbox idle once the round has ended.
            mailbox = Event.NONE;

        }


        /**
         * Called from run on the wake event; the new value is read by the loop and by the timer
         * task.
         */
        public void keep() {

            Log.d(getClass().getName(), "signalling KEEPING");
            synchronized (mailbox) {
                mailbox.notifyAll();
                Log.d(getClass().getName(), "signalling KEEPING");
                mailbox = Event.KEEPING;
            }
        }

        /**
         * Checks the variance of the oldest up to ten queued blocks, the audio that follows the
         * keyword.
         */
        private boolean nextIsSilence(){
            short[] addShort= new short[16000];
            Object[] temp = audioq.toArray();
            int count = 0;
            // With fewer than ten blocks the rest of the 16000-short window stays zero and is
            // included in the variance, e.g. 3 blocks fill 4800 samples.
            if (temp.length < 10){
                for (int i = 0; i<temp.length; i++ ){
                    System.arraycopy(((short[])temp[i]), 0, addShort, count, BLOCK_SIZE);
                    count += BLOCK_SIZE;
                }
            }else {
                while(count<10) {
                    System.arraycopy(((short[]) temp[count]), 0, addShort, count*BLOCK_SIZE, BLOCK_SIZE);
                    count ++;
                }
            }
            // A variance under 350 counts as silence.
            return MathUtil.Variance(addShort)<350;
        }

        /**
         * More than 100 blocks queued since the switch ends the round.
         */
        private boolean isTimeOver(){
            boolean time_over = false;
            //大于100就表示数据大于10s
            if(audioq.size() > 100)  time_over =true;
            return time_over;
        }
        /**
         * Same variance test as nextIsSilence, but over the ten newest blocks when at least ten
         * are queued.
         */
        private boolean lastIsSilence(){

            Object[] temp = audioq.toArray();
            short[] addShort= new short[16000];
            int count = 0;
            if (temp.length >= 10){
                while(count<10){
                    // The window is filled newest block first.
                    System.arraycopy(((short[])temp[temp.length- count -1]), 0, addShort, count*BLOCK_SIZE,  BLOCK_SIZE);
                    count ++;
                }
            }else {
                for (int i = 0; i<temp.length; i++ ){
                    System.arraycopy(((short[])temp[i]), 0, addShort, count, BLOCK_SIZE);
                    count += BLOCK_SIZE;
                }
            }
            return MathUtil.Variance(addShort)<350;
        }

        // 开启一个分发录音线程
        private void startRecog(final ConcurrentLinkedQueue<short[]> audioq){

            // A fresh timer per round; run cancels and clears it when the round ends.
            timer = new Timer();//实例化Timer类
            // First post at once, then every 1000 ms until the timer is cancelled.
            timer.schedule(new TimerTask(){
                @Override
                public void run() {

                    try
                    {
                        // Copies without removing, so each post carries all audio queued since the
                        // switch, growing until the round ends.
                        byte[] data = LinkedQueueShortToByte(audioq);

                        // Skips the post once the mailbox has left KEEPING.
                        if (data !=null && mailbox == Event.KEEPING) {

                            SpeechUtil.getInstance(context).runJsonPostMethod(FileConstants.TYPE_AUDIO_PARTIAL, data);

                        }

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }

            }, 0, 1000);//每1000毫秒执行一次

        }

        //把音频队列中的数据转成byte[]
        private byte[] LinkedQueueShortToByte(ConcurrentLinkedQueue<short[]> audioq){

            // Sized from the queue size first; the loop copies only what fits.
            byte[] newbyte = new byte[audioq.size() * BLOCK_SIZE * 2];
            if (audioq != null){
                int countLength = 0;
                Object[] temp = audioq.toArray();
                // Blocks queued after newbyte was sized wait for the next post.
                for (int i = 0; i<temp.length && countLength < newbyte.length; i++ ){
                    //asr发过来的是short队列，此处转成byte[]
                    byte[] bytes = toBytes(((short[])temp[i]));
                    System.arraycopy(bytes, 0, newbyte, countLength, bytes.length);
                    //bytes的长度为BLOCK_SIZE * 2
                    countLength += bytes.length;
                }
            }else return null;
            return newbyte;
        }

        //把short[]转成小端序的byte[]
        public byte[] toBytes(short[] shorts) {
            // Little-endian: -2 (0xFFFE) becomes 0xFE then 0xFF.
            byte[] buffer = new byte[shorts.length * 2];
            for (int i = 0; i < shorts.length; i++) {
                buffer[i * 2] = (byte) (shorts[i] & 0xff);
                buffer[i * 2 + 1] = (byte) ((shorts[i] & 0xff00) >> 8);
            }
            return buffer;
        }

        /**
         * 从mic中读取音频数据放入队列，作为线程运行
         */
        class AudioTask implements Runnable {
            /**
             * Blocks are appended here by the audio thread and read by the recognizer thread and
             * the timer task.
             */
            ConcurrentLinkedQueue<short[]> q;
            static final int DEFAULT_BLOCK_SIZE = 512;
            AudioRecord recorder;
            /**
             * Set by audio_stop from the recognizer thread to end the read loop.
             */
            boolean done;
            int block_size;

            AudioTask() throws IOException {
                init(new ConcurrentLinkedQueue<short[]>(), DEFAULT_BLOCK_SIZE);
            }

            AudioTask(ConcurrentLinkedQueue<short[]> q) throws IOException {
                init(q, DEFAULT_BLOCK_SIZE);
            }

            /**
             * Used by RecognizerThread with BLOCK_SIZE.
             */
            AudioTask(ConcurrentLinkedQueue<short[]> q, int block_size) throws IOException {
                init(q, block_size);
            }

            void init(ConcurrentLinkedQueue<short[]> q, int block_size) throws IOException {
                this.done = false;
                this.q = q;
                this.block_size = block_size;

                // Mono 16-bit PCM at the decoder's rate, from the voice recognition source.
                recorder = new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION, sampleRate,
                        AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
                // A recorder that failed to initialize is released before the error reaches run.
                if (recorder.getState() == AudioRecord.STATE_UNINITIALIZED) {
                    recorder.release();
                    throw new IOException(
                            "Failed to initialize recorder. Microphone might be already in use.");
                }
            }

            public int getBlockSize() {
                return this.block_size;
            }

            public void setBlockSize(int block_size) {
                this.block_size = block_size;
            }

            public ConcurrentLinkedQueue<short[]> getQueue() {
                return this.q;
            }

            public void audio_stop() {
                done = true;
            }

            /**
             * Records until audio_stop or a read returns zero or less, then stops and releases the
             * recorder.
             */
            public void run() {
                int nshorts = 0;
                recorder.startRecording();

                while (!done) {
                    nshorts = readBlock();
                    if (nshorts <= 0)
                        break;
                }

                recorder.stop();
                recorder.release();

            }

            /**
             * Each queued array has the full block length even when fewer samples were read, e.g.
             * 1200 read of 1600 leaves 400 zeros.
             */
            int readBlock() {
                int nshorts = 0;
                short[] buf = new short[block_size];
                nshorts = recorder.read(buf, 0, buf.length);
                if (nshorts > 0) {
                    Log.d(this.getClass().getName(), "Posting " + nshorts + " samples to queue");
                    q.add(buf);
                }

                return nshorts;
            }
        }


    }

    //abstract类，  自定义所有事件的模板
    private abstract class RecognitionEvent implements Runnable {
        /**
         * Iterates over an array copy of the listener set, so listeners removed during dispatch do
         * not break the loop.
         */
        public void run() {
            RecognitionListener[] emptyArray = new RecognitionListener[0];
            for (RecognitionListener listener : listeners.toArray(emptyArray))
                execute(listener);
        }

        protected abstract void execute(RecognitionListener listener);
    }

    /**
     * Signals the start of speech when true and its end when false.
     */
    private class InSpeechChangeEvent extends RecognitionEvent {
        private final boolean state;

        InSpeechChangeEvent(boolean state) {
            this.state = state;
        }

        protected void execute(RecognitionListener listener) {
            if (state)
                listener.onBeginningOfSpeech();
            else
                listener.onEndOfSpeech();
        }
    }

    /**
     * Sends a hypothesis as final or partial depending on the flag.
     */
    private class ResultEvent extends RecognitionEvent {
        protected final Hypothesis hypothesis;
        private final boolean finalResult;

        ResultEvent(Hypothesis hypothesis, boolean finalResult) {
            this.hypothesis = hypothesis;
            this.finalResult = finalResult;
        }

        protected void execute(RecognitionListener listener) {
            if (finalResult)
                listener.onResult(hypothesis);
            else
                listener.onPartialResult(hypothesis);
        }
    }

    /**
     * Passes the exception to each listener.
     */
    private class OnErrorEvent extends RecognitionEvent {
        private final Exception exception;

        OnErrorEvent(Exception exception) {
            this.exception = exception;
        }

        @Override
        protected void execute(RecognitionListener listener) {
            listener.onError(exception);
        }
    }

    /**
     * Notifies each listener of a timeout.
     */
    private class TimeoutEvent extends RecognitionEvent {
        @Override
        protected void execute(RecognitionListener listener) {
            listener.onTimeout();
        }
    }

}
