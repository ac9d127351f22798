/*
 * Two helpers for the conversation history: addAdapterItem announces a new line of text by
 * broadcast while the app is in the foreground, and addAnswerItem stores a BaseResponse through
 * the application's DAO session and then trims older rows by key.
 */
package com.example.pwx.demo.network;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.example.pwx.demo.SpeechInteractionApplication;
import com.example.pwx.demo.bean.BaseResponse;
import com.example.pwx.demo.global.IntentParams;
import com.example.pwx.demo.utl.AppUtil;

public class ConversationAddItemUtil {

    /**
     * 应用在前台时，广播一条对话项
     */
    public static void addAdapterItem(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Text arriving while the app is in the background is dropped, not queued for later.
        if (!AppUtil.getInstance().isForeground(context)) {
            return;
        }
        Intent intent = new Intent(IntentParams.ACTION_SPEECH_CONVERSATION_ADD_ITEM);
        intent.putExtra(IntentParams.KEY_SPEECH_CONVERSATION_ADD_ITEM, text);
        context.sendBroadcast(intent);
    }

    /**
     * 添加历史项至数据库
     * @param result
     */
    public static void addAnswerItem(BaseResponse result){
        try {
            /**
             * 数据库始终保持固定数目数据，旧数据被删除
             * */
            SpeechInteractionApplication.getContext().getDaoSession().getBaseResponseDao().insert(result);
            // After the insert, the DAO returns the key the new row was given, used below as the
            // newest key.
            Long lastKey = SpeechInteractionApplication.getContext().getDaoSession().getBaseResponseDao().getKey(result);
             /*
            * 如果数据库的数据大于30条，删除lastKey - 30及之前的数据，以使得始终保持30条数据*/
            if (SpeechInteractionApplication.getContext().getDaoSession().getBaseResponseDao().count() > 30L) {
                // Deletes keys 0 through lastKey - 30: for lastKey 45 that is keys 0 to 15,
                // leaving keys 16 to 45 as the newest 30; keys already gone are still visited.
                for (long i = 0; i < lastKey - 29L; i++) {
                    SpeechInteractionApplication.getContext().getDaoSession().getBaseResponseDao().deleteByKey(Long.valueOf(i));
                }
            }
        } catch(Exception e) {
            // Any DAO failure is only printed, so the caller is not told whether the insert or the
            // trimming happened.
            e.printStackTrace();
        }
    }
}
