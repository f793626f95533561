/*
 * Hosts a chat screen described by a conversation URI in the launching intent. initView reads the
 * target id, conversation type and title from that URI and sets the header. It then registers a
 * typing listener that posts title codes to mHandler, and calls isPushMessage to decide between
 * reconnecting with the stored login token and attaching the conversation fragment at once.
 * enterFragment runs only when the connection status is not DISCONNECTED, or after a reconnect
 * callback reports success or error. onDestroy clears the typing listener and any pending handler
 * messages.
 */
package com.torvero.zcx.ui.act.chat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.melmenia.library_base.utils.AppManager;
import com.torvero.zcx.R;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.tools.MyLog;
import com.torvero.zcx.view.progress.UIProgressView;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.TypingMessage.TypingStatus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

public class Chat_Activity extends BaseAct {
    private ConversationFragmentEx fragment;
    private SharedPreferences sp;
    private String TAG=Chat_Activity.class.getSimpleName();
    /**
     * Raw "title" query parameter from the intent URI; setActionBarTitle reads it again each time
     * the normal title is restored.
     */
    private String title;
    /**
     * Message codes for mHandler: restore the conversation title, or show the text-typing or
     * voice-typing header.
     */
    public static final int SET_TARGET_ID_TITLE = 0;
    public static final int SET_TEXT_TYPING_TITLE = 1;
    public static final int SET_VOICE_TYPING_TITLE = 2;
    private final String TextTypingTitle = "对方正在输入...";
    private final String VoiceTypingTitle = "对方正在讲话...";
    private String mTargetId;
    private Conversation.ConversationType mConversationType;
    private UIProgressView mDialog;
    /**
     * The typing listener posts codes here instead of changing the header itself, so header
     * updates run on the thread that created the activity; returning true marks every code as
     * handled.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SET_TARGET_ID_TITLE:
                    setActionBarTitle(mConversationType,mTargetId);
                    break;
                case SET_TEXT_TYPING_TITLE:
                    setHeader(TextTypingTitle);
                    break;
                case SET_VOICE_TYPING_TITLE:
                    setHeader(VoiceTypingTitle);
                    break;
                default:
                    break;
            }
            return true;
        }
    });

    @Override
    public int initLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initView() {
        setHeader("");
        sp = getSharedPreferences("config", MODE_PRIVATE);
        //显示等待视图
        mDialog = new UIProgressView(AppManager.getInstance().getTopActivity(), 1);
        mDialog.setMessage("加载中...");
        mDialog.setLoadingColor(Color.BLACK);
        mDialog.setTextColor(Color.BLACK);
        mDialog.setBgColor(Color.WHITE);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setBgRadius(8f);
        Intent intent = getIntent();
        if (intent != null && intent.getData() != null) {

            mTargetId = intent.getData().getQueryParameter("targetId");//获取targetId

            mConversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.US));//获取会话类型

            title = intent.getData().getQueryParameter("title");

            // The raw title is set first, then setActionBarTitle may replace it with a cached user
            // name or the target id.
            setHeader(title);setActionBarTitle(mConversationType,mTargetId);

            RongIMClient.setTypingStatusListener(new RongIMClient.TypingStatusListener() {
                @Override
                public void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<TypingStatus> typingStatusSet) {
                    //当输入状态的会话类型和targetID与当前会话一致时，才需要显示
                    if (type.equals(mConversationType) && targetId.equals(mTargetId)) {

                        //count表示当前会话中正在输入的用户数量
                        int count = typingStatusSet.size();
                        //有人正在输入时，根据消息类型显示提示
                        if (count > 0) {
                            // Only the first status in the set decides the header. Its content
                            // type is compared with the @MessageTag values of TextMessage and
                            // VoiceMessage, and any other type leaves the header unchanged.
                            Iterator iterator = typingStatusSet.iterator();
                            TypingStatus status = (TypingStatus) iterator.next();
                            String objectName = status.getTypingContentType();

                            MessageTag textTag = TextMessage.class.getAnnotation(MessageTag.class);
                            MessageTag voiceTag = VoiceMessage.class.getAnnotation(MessageTag.class);
                            //当前正在输入的是文本消息
                            if (objectName.equals(textTag.value())) {
                                mHandler.sendEmptyMessage(SET_TEXT_TYPING_TITLE);
                            }

                            //当前正在输入的是语音消息
                            else if (objectName.equals(voiceTag.value())) {
                                mHandler.sendEmptyMessage(SET_VOICE_TYPING_TITLE);
                            }
                        } else {
                            // An empty set means typing stopped, so the normal conversation title
                            // comes back.
                            mHandler.sendEmptyMessage(SET_TARGET_ID_TITLE);
                        }
                    }
                }
            });

            // This must run after mTargetId and mConversationType are assigned, because reconnect
            // and enterFragment read those fields.
            isPushMessage(intent);
        }

    }
    public static void start(Context context, String uid,String nickName) {
        // The repository's userInfoToRong is invoked with the uid before startPrivateChat opens
        // the chat, with uid as the target and nickName as the title.
        HttpAnswerRepository.getInstance().userInfoToRong(uid);
        /**
         * 启动单聊界面。
         *
         * @param context 应用上下文。
         * @param targetUserId 要与之聊天的用户 Id。
         * @param title 聊天的标题，如果传入空值，则默认显示与之聊天的用户名称。
         */
        RongIM.getInstance().startPrivateChat(context, uid, nickName);
    }
    /**
     * Title rules for private chats: a non-empty title other than the literal text "null" is shown
     * as is, and an empty title shows the target id. The literal "null" looks up the cached user
     * for the target; for example title "null", target "42" with a cached name "Ann" gives the
     * header "Ann", and if no user is cached the header is left as it was. Other conversation
     * types only log.
     */
    private void setActionBarTitle(Conversation.ConversationType conversationType, String mTargetId) {
        if (conversationType == null) {
            return;
        }
        if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {

            if (!TextUtils.isEmpty(title)) {
                if (title.equals("null")) {
                    if (!TextUtils.isEmpty(mTargetId)) {
                        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(mTargetId);
                        if (userInfo != null) {
                            setHeader(userInfo.getName());
                        }
                    }
                } else {
                    setHeader(title);
                }

            } else {
                //标题为空时显示 targetId
                setHeader(mTargetId);
            }

        } else {
            MyLog.d("聊天类型错误");
        }
    }
    /**
     * 判断消息是否是 push 消息
     */
    private void isPushMessage(Intent intent) {
        if (intent == null || intent.getData() == null)
            return;

        // Scheme "rong" with isFromPush "true" always reconnects. With any other isFromPush value,
        // DISCONNECTED reconnects, except on paths containing conversation/system, where the
        // dialog is shown, dismissed and no fragment is attached. When connected, the fragment is
        // attached except on system paths. Without that scheme and parameter, DISCONNECTED
        // reconnects and any other status attaches the fragment.
        if (intent.getData().getScheme().equals("rong")
                && intent.getData().getQueryParameter("isFromPush") != null) {

            //通过intent.getData().getQueryParameter("isFromPush") 为true，判断是否是push消息
            if (intent.getData().getQueryParameter("isFromPush").equals("true")) {
                MyLog.d("--------------1");
                if (mDialog!=null&&!mDialog.isShowing())
                    mDialog.show();
                // The token is read from the "config" preferences under "loginToken"; an absent
                // entry yields an empty string, which is still passed to reconnect.
                String token = sp.getString("loginToken", "");
                reconnect(token);
            } else {
                if (RongIM.getInstance().getCurrentConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED)) {//当前会话没有连接
                    if (mDialog!=null&&!mDialog.isShowing())
                        mDialog.show();
                    if (intent.getData().getPath().contains("conversation/system")) {
                        if (mDialog!=null)
                            mDialog.dismiss();
                        MyLog.d("--------------2");

                    } else {
                        String token = sp.getString("loginToken", "");
                        reconnect(token);
                        MyLog.d("--------------3");
                    }
                } else {
                    if (intent.getData().getPath().contains("conversation/system")) {
                        MyLog.d("--------------4");
                    } else {
                        enterFragment(mConversationType, mTargetId);
                        MyLog.d("--------------5");
                    }
                }
            }

        } else {
            if (RongIM.getInstance().getCurrentConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED)) {//当前会话没有连接
                MyLog.d("--------------6");
                if (mDialog!=null&&!mDialog.isShowing())
                    mDialog.show();
                String token = sp.getString("loginToken", "");
                reconnect(token);
            } else {
                enterFragment(mConversationType, mTargetId);
                MyLog.d("--------------7");
            }


        }
    }


    /**
     * 加载 会话页面 ConversationFragment
     *
     * @param mConversationType 会话类型
     * @param mTargetId         目标 Id
     */
    private void enterFragment(Conversation.ConversationType mConversationType, String mTargetId) {


        fragment = new ConversationFragmentEx();

        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId).build();

        fragment.setUri(uri);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.rong_content, fragment);
        // commitAllowingStateLoss lets the add go through even when a connect callback fires after
        // the activity state was saved. The cost is that this transaction is not kept on restore.
        transaction.commitAllowingStateLoss();

    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {

    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    protected void onDestroy() {
        // The listener was installed through a static setter on RongIMClient, so it is cleared
        // here to stop callbacks into this destroyed activity. Removing all handler messages drops
        // title updates that are still pending.
        RongIMClient.setTypingStatusListener(null);
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void reconnect(String token) {
        // Success and error both dismiss the dialog and attach the fragment, so the chat opens
        // even when reconnecting fails. An incorrect token only logs.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {

            @Override
            public void onTokenIncorrect() {
                Log.e(TAG, "---onTokenIncorrect--");
            }

            @Override
            public void onSuccess(String s) {
                Log.i(TAG, "---onSuccess--" + s);
                MyLog.error("ConversationActivity push", "push4");
                if (mDialog!=null)
                    mDialog.dismiss();

                enterFragment(mConversationType, mTargetId);

            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                Log.e(TAG, "---onError--" + e);
                if (mDialog!=null)
                    mDialog.dismiss();
                enterFragment(mConversationType, mTargetId);
            }
        });
    }
}
