package com.example.pwx.demo;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.example.pwx.demo.global.Contant;
import com.example.pwx.demo.network.NetworkResponseManager;
import com.example.pwx.demo.network.retrofit.CommonConfig;
import com.example.pwx.demo.tts.TtsUtil;
import com.example.pwx.demo.utl.AgcConnectUtil;
import com.example.pwx.demo.utl.AppUtil;
import com.example.pwx.demo.utl.HiAnalyticsUtil;
import com.example.pwx.demo.utl.LauchSysAppUtil;
import com.example.pwx.demo.utl.LogUtil;
import com.example.pwx.demo.utl.SharedPreferencesUtil;
import com.example.speechrcdrcg.EventListener;
import com.example.speechrcdrcg.EventManager;
import com.example.speechrcdrcg.EventManagerFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance receives events from both the "asr" and "wp" engines through onEvent.
 */
public class IntelligentSpeechManager implements EventListener {
    private static IntelligentSpeechManager instance;
    private Context context;
    private static EventManager asr;
    private static EventManager wp;
    /**
     * Starts as "wp.silence", so a final result before any "wp.unsilence" does not stop wake-up
     * listening.
     */
    private String currentState = "wp.silence";
    private IntelligentSpeechManager.SpeechResultText speechTextListener;

    public static IntelligentSpeechManager getInstance() {
        if (instance == null) {
            synchronized (IntelligentSpeechManager.class) {
                if (instance == null) {
                    instance = new IntelligentSpeechManager();
                }
            }
        }
        // If either engine is missing, both are created again with the application context.
        if (asr == null || wp == null) {
            instance.init(SpeechInteractionApplication.getContext().getApplicationContext());
        }
        return instance;
    }
    public void  init(Context context){
        this.context=context;
        // Calling init again creates and registers new engines. Earlier ones are not unregistered
        // here.
        asr = EventManagerFactory.create(context, "asr");
        asr.registerListener(this);
        wp= EventManagerFactory.create(context,"wp");
        wp.registerListener(this);
    }

    public void setOnSpeechRecognizerResultListener(SpeechRecognizerResultListener listener){
        this.listener=listener;
    }
    public void startASR(){
        if(asr!=null) {
            Map<String, Object> params = new HashMap<String, Object>();
            // Pairs with stopASR. startAutoASR sends the other pair of values.
            params.put("asr_mode", "rec_done");
            params.put("asr_recorder", "asr_user_stop");
            String json = new JSONObject(params).toString();
            asr.send("asr.start", json, null, 0, 0);
        }
    }
    public  void stopASR(){
        if(asr!=null) {
            asr.send("asr.stop", null, null, 0, 0);
        }
    }
    public void startAutoASR(){
        if(asr!=null) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("asr_mode", "rec_doing");
            params.put("asr_recorder", "asr_auto_stop");
            String json = new JSONObject(params).toString();
            asr.send("asr.start", json, null, 0, 0);
        }
    }
    public void startHWWarkUp(){
        if(wp!=null) {
            wp.send("wp.start", null, null, 0, 0);
        }
    }
    public  void stopHWWarkUp(){
        // 在适合的场景停止监听
        if(wp!=null) {
            wp.send("wp.stop",null,null,0,0);
        }
    }

    /**
     * Reports the same input to three analytics channels. The Umeng event omits content and
     * resource, and its ID depends on IS_RELEASE.
     */
    private void onEvent(String content,String resource){
        LinkedHashMap<String, String> properties = new LinkedHashMap<String, String>();
        LinkedHashMap<String, String> umengProperties = new LinkedHashMap<String, String>();
        properties.put("input_type","speech_input");
        properties.put("input_content",content);
        properties.put("input_speech_resource",resource);
        properties.put("app_version", AppUtil.getVersion(context,"name"));
        HiAnalyticsUtil.reportEvent("3001",properties);

        umengProperties.put("input_type","speech_input");
        umengProperties.put("app_version", AppUtil.getVersion(context,"name"));
        MobclickAgent.onEvent(SpeechInteractionApplication.getContext(),CommonConfig.IS_RELEASE?"3101":"3001",umengProperties);


        Bundle bundle = new Bundle();
        bundle.putString("input_type","speech_input");
        bundle.putString("input_content",content);
        bundle.putString("input_speech_resource",resource);
        bundle.putString("app_version", AppUtil.getVersion(context,"name"));
        AgcConnectUtil.reportEvent("AGC_3001",bundle);


    }
    public SpeechRecognizerResultListener listener;
    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        LogUtil.i("onEvent",name+"--"+params);
        if("asr.end".equals(name)){
            try {
                JSONObject jsonObject = new JSONObject(params);
                if (jsonObject.getInt("err_no") == 0) {
                    // Strips the Chinese full stop and U+FFFD. Results with a non-zero err_no are
                    // dropped.
                    String msg =  jsonObject.getString("result").replace("。", "").replace("\uFFFD","");
                    if (jsonObject.getString("type").equals("final")) {
                        LogUtil.i("TAGG",System.currentTimeMillis()+"-----"+ msg);
                        if(!TextUtils.isEmpty(msg)) {
                            // Counted once per non-empty final result, in both foreground and
                            // background.
                            int turn = SharedPreferencesUtil.getInstance().getInt("turn_speech");
                            SharedPreferencesUtil.getInstance().put("turn_speech", turn + 1);
                            if ((AppUtil.getInstance().isForeground(SpeechInteractionApplication.getContext()))) {
                                // listener is used without a null check, so it must be set before
                                // recognition runs in the foreground.
                                listener.onAsrFinalResult(msg, "", "crrectRecog");
                                onEvent(msg,"button");
                            } else {
                                if (speechTextListener != null) {
                                    speechTextListener.updateFinal(msg);

                                }
                               // If speech followed the wake word, wake-up is stopped here. The
                               // silence path stops it itself.
                               if(currentState.equals("wp.unsilence")){
                                   stopHWWarkUp();
                               }
                                onEvent(msg,"workup");
                                new NetworkResponseManager().queryAnswer(context, msg, "", "",null);
                            }
                        }
                    } else {
                        if (jsonObject.getString("type").equals("partial")) {
                            if (speechTextListener != null) {
                                speechTextListener.updateText(msg);
                            }

                        }
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if("asr.volume".equals(name)){
            try {
                JSONObject jsonObject = new JSONObject(params);
                // The key must match the payload spelling exactly.
                int value=jsonObject.getInt("Volumn");
               if(listener!=null) {
                   listener.volumeValue(value);
               }
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if("wp.data".equals(name)){
            LogUtil.i("TAG1", System.currentTimeMillis()+"-----唤醒");
            Contant.isWakeUpFinish=true;
            // Wakes and unlocks only when the screen is off.
            if(!LauchSysAppUtil.getInstance().getPowerManager().isScreenOn()) {
                LauchSysAppUtil.getInstance().wakeUpAndUnlock(context);
            }
        }else if("wp.finish".equals(name)){
            LogUtil.i("TAG", System.currentTimeMillis()+"-----唤醒结束");
            if(speechTextListener!=null){
                speechTextListener.onWakeUpStop();
            }

        }else if("wp.error".equals(name)){
            LogUtil.i("TAG", System.currentTimeMillis()+"-----唤醒发生错误");
            if(speechTextListener!=null){
                speechTextListener.onWakeUpError();
            }
            Contant.isWakeUpFinish=true;
        }else if ("wp.unsilence".equals(name)){
            LogUtil.i("TAG", System.currentTimeMillis()+"-----唤醒成功后监测到下一秒说话");
            if(speechTextListener!=null){
                speechTextListener.onWakeUpSuccess("");
            }
            currentState="wp.unsilence";

        }else if("wp.silence".equals(name)){
            LogUtil.i("TAG", System.currentTimeMillis()+"-----唤醒成功后监测到下一秒静默");
            Contant.isFinished=false;
            Contant.isWakeUpFinish=true;
            // Stops wake-up, plays a short spoken reply, then starts auto-stop recognition 800 ms
            // later.
            stopHWWarkUp();
            String answer = "在呢";
            TtsUtil.getInstance().resume();
            TtsUtil.getInstance().speak(answer);
            if(speechTextListener!=null){
                speechTextListener.onWakeUpSuccess("");
            }
            // new Handler() binds to the calling thread's Looper and throws on a thread without
            // one.
            Handler handler=new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startAutoASR();
                }
            },800);
            currentState="wp.silence";

        }else if("asr.error".equals(name)){
            LogUtil.i("TAG", System.currentTimeMillis()+"-----识别错误");
           // In the foreground both flags stay unchanged.
           if(!AppUtil.getInstance().isForeground(context)){
               Contant.isFinished=true;
               Contant.isWakeUpFinish=true;
            }

        }
    }
    public void setSpeechResultText(IntelligentSpeechManager.SpeechResultText speechResultText){
        this.speechTextListener=speechResultText;
    }
    /**
     * Callbacks for the floating window. Only the last one registered receives events.
     */
    public interface SpeechResultText{
        void updateText(String text);
        void updateFinal(String text);
        void onWakeUpSuccess(String word);
        void onWakeUpStop();
        void onWakeUpError();
    }
}
