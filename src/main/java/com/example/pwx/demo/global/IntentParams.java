/*
 * Collects the string keys and action names used to pass data through Intents and broadcasts;
 * every field is public static final, so each value is a compile-time constant that Java copies
 * into the code that reads it.
 */
package com.example.pwx.demo.global;

public class IntentParams {

    public final static String KEY_ACCESSIBILITY_CONTROL_TYPE = "key.accessibility.control.type";

    public final static String KEY_DIDI_HANDLE_TYPE = "key.didi.handle.type";

    public final static String KEY_WX_AUTO_SEND_MSG = "key.wx.auto.send.msg";

    public final static String KEY_WX_AUTO_SEND_RED_PACKET = "key.wx.auto.send.red.packet";

    public final static String KEY_WX_AUTO_OPEN_TIME_LINE = "key.wx.auto.open.time.line";

    public final static String KEY_WX_MSG_CONTENT = "key.wx.msg.content";

    public final static String KEY_WX_RED_PACKET_MONEY = "key.wx.red.packet.money";

    public final static String KEY_WX_RED_PACKET_REMARK = "key.wx.red.packet.remark";

    public final static String KEY_WX_NICK_NAME = "key.wx.nickname";

    //分享功能
    public final static String KEY_WX_SHARE_TO_FRIEND = "key.wx.share.to.friend";

    //发送广播接收
    public final static String ACTION_DIDI_BROADCAST_ACCESSIBILITY_SERVICE = "action.didi.broadcast.accessibility.service";

    /**
     * Distinct from KEY_DIDI_HANDLE_TYPE above; the two values differ only by the word "event", so
     * the right one must be used on both sending and receiving sides.
     */
    public final static String KEY_DIDI_EVENT_HANDLE_TYPE = "key.didi.event.handle.type";

    public final static String KEY_DIDI_CLICK_ADDRESS_EDIT = "key.didi.click.address.edit";

    public final static String KEY_DIDI_ADDRESS_EDIT_WORDS = "key.didi.address.edit.words";

    public final static String KEY_DIDI_ADDRESS_SELECT_POSITION = "key.didi.address.select.position";

    public final static String KEY_DIDI_CLICK_ADDRESS_ITEM = "key.didi.click.address.item";

    public final static String KEY_DIDI_CLICK_WHERE_TO_GO = "key.didi.click.where.to.go";

    /**
     * ConversationAddItemUtil.addAdapterItem sets this action on its broadcast Intent and puts the
     * conversation text under KEY_SPEECH_CONVERSATION_ADD_ITEM, so a receiver must use both values
     * together.
     */
    public final static String ACTION_SPEECH_CONVERSATION_ADD_ITEM = "action.speech.conversation.add.item";

    public final static String KEY_SPEECH_CONVERSATION_ADD_ITEM = "key.speech.conversation.add.item";

    public final static String KEY_IS_FLOATING_WINDOW_SHOW = "key.is.floating.window.show";
}
