/*
 * Runs a text chat with a robot service and records voice clips as chat bubbles. Text from the
 * send button, or text recognized from a clip, goes through ask. ask gets a token, cached in a
 * field after the first fetch, then posts the question, and the reply's "answer" field becomes a
 * left-side bubble. Every bubble is appended through add, which also scrolls to the newest row.
 * Requests are tracked in a CompositeDisposable that onDestroy clears, and one media player
 * singleton plays clips and is released before recording and on destroy.
 */
package com.torvero.zcx.ui.fgt;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonObject;
import com.melmenia.library_base.utils.KeyboardUtils;
import com.melmenia.library_base.utils.MyToast;
import com.melmenia.library_base.view.ICustomClick;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.ChatAnswerAdapter;
import com.torvero.zcx.bean.BaseEntity;
import com.torvero.zcx.bean.ChatAnswerBean;
import com.torvero.zcx.bean.robot.GetRobotTokenBean;
import com.torvero.zcx.common.BaseFragment;
import com.torvero.zcx.databinding.AnswerFgtBinding;
import com.torvero.zcx.http.BaseRepository;
import com.torvero.zcx.http.DefaultErrorException;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.RetrofitHelp;
import com.torvero.zcx.tools.MediaPlayerUtils;
import com.torvero.zcx.ui.act.answer.AnswerActivity;
import com.torvero.zcx.ui.act.msg.MessageCenterActivity;
import com.torvero.zcx.view.dialog.RecordPopup;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 社区（主页第三个标签）：财税机器人问答。文字提问发给机器人，回答显示在下面；按住说话录一段语音，
 * 显示为语音气泡，点击播放。
 */
public class Answer_fgt extends BaseFragment<AnswerFgtBinding> implements ICustomClick {

    /** 机器人服务：先取 token，再带 token 提问 */
    interface RobotService {
        /**
         * The returned bean's data or token can be empty; token() checks for this before using it.
         */
        @POST("robot/token")
        Observable<GetRobotTokenBean> token();

        /**
         * Both fields are form-encoded in the request body; the reply payload is a JSON object
         * that is read for its "answer" key.
         */
        @FormUrlEncoded
        @POST("robot/ask")
        Observable<BaseEntity<JsonObject>> ask(@Field("token") String token, @Field("question") String question);
    }

    /**
     * Built lazily by robot() on first use.
     */
    private RobotService robot;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Cached robot token. Null means it must be fetched, and it is reset to null after any failed
     * ask.
     */
    private String token;
    private ChatAnswerAdapter adapter;
    /**
     * True while the hold-to-talk button is shown in place of the text input.
     */
    private boolean voiceMode;

    @Override
    protected int getLayoutId() {
        return R.layout.answer_fgt;
    }

    @Override
    protected void initView(View convertView, Bundle savedInstanceState) {
        bindIng.setHandleClick(this);
        bindIng.tvSwitchText.setText("专家问答");
        bindIng.rvChatContent.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ChatAnswerAdapter(new ArrayList<>());
        // Only bubbles with a non-empty path are played; tapping any other bubble does nothing.
        adapter.setOnItemClickListener((a, view, position) -> {
            ChatAnswerBean item = adapter.getItem(position);
            if (!TextUtils.isEmpty(item.path)) {
                MediaPlayerUtils.getInstance().play(item.path, null);
            }
        });
        bindIng.rvChatContent.setAdapter(adapter);
        new RecordPopup(bindIng.rtvTouchTalk, new RecordPopup.OnRecordListener() {
            @Override
            public boolean onStart(String file) {
                // Stops any clip that is playing before a new recording starts.
                MediaPlayerUtils.getInstance().release();
                return true;
            }

            @Override
            public boolean onFinish(String file, long time) {
                // The user's voice bubble is added first. If recognition returns no text an
                // apology bubble follows; otherwise the text is asked like typed text.
                add(new ChatAnswerBean(ChatAnswerBean.CHAT_RIGHT_VOICE, time, file));
                String text = recognize(file);
                if (TextUtils.isEmpty(text)) {
                    add(new ChatAnswerBean(ChatAnswerBean.CHAT_LEFT_TEXT, "抱歉，暂时听不清您的语音，请输入文字提问。"));
                } else {
                    ask(text);
                }
                return true;
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFailure() {
                MyToast.show("录音失败");
            }
        });
        // Starts in text mode, so the input row is visible and the talk button hidden.
        setVoiceMode(false);
    }

    @Override
    protected void initData() {
        // Greeting bubble added when the data step runs.
        add(new ChatAnswerBean(ChatAnswerBean.CHAT_LEFT_TEXT, "您好，我是财税小助手，请问有什么可以帮您？"));
    }

    @Override
    protected void getData() {

    }

    /**
     * 语音识别服务的替身：这里没有可用的识别服务，一律识别不出。
     */
    private String recognize(String file) {
        return null;
    }

    private RobotService robot() {
        // The Retrofit client is created once and reused; Gson parses replies and RxJava2 wraps
        // the calls as Observables.
        if (robot == null) {
            robot = new Retrofit.Builder()
                    .baseUrl(RetrofitHelp.baseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(RobotService.class);
        }
        return robot;
    }

    private Observable<String> token() {
        // A cached token skips the network call.
        if (token != null) {
            return Observable.just(token);
        }
        // A reply without data or token throws DefaultErrorException, carrying the server message
        // or, when that is empty, a fallback text. A valid token is stored in the field before it
        // is passed on.
        return robot().token().map(bean -> {
            if (bean.data == null || TextUtils.isEmpty(bean.data.token)) {
                throw new DefaultErrorException(TextUtils.isEmpty(bean.msg) ? "机器人暂不可用" : bean.msg);
            }
            return token = bean.data.token;
        });
    }

    private void ask(String question) {
        // Chains token then ask, so the first question makes two requests and later ones make one.
        // Work runs on the io scheduler and results arrive on the main thread; doOnSubscribe
        // registers the disposable so onDestroy can cancel pending calls.
        token().flatMap(t -> robot().ask(t, question))
                .map(BaseRepository::unwrap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposables::add)
                .safeSubscribe(new DefaultSubscriber<JsonObject>() {
                    @Override
                    public void _onNext(JsonObject reply) {
                        // A reply without an "answer" key yields an empty bubble.
                        add(new ChatAnswerBean(ChatAnswerBean.CHAT_LEFT_TEXT,
                                reply.has("answer") ? reply.get("answer").getAsString() : ""));
                    }

                    @Override
                    public void _onError(String e) {
                        // token 可能失效，下次重新获取
                        token = null;
                        // The error text itself is shown as the robot's bubble.
                        add(new ChatAnswerBean(ChatAnswerBean.CHAT_LEFT_TEXT, e));
                    }
                });
    }

    private void add(ChatAnswerBean bean) {
        adapter.addData(bean);
        // Scrolls to the last index. Example: with the greeting, one question and its answer the
        // size is 3, so the list scrolls to position 2.
        bindIng.rvChatContent.scrollToPosition(adapter.getData().size() - 1);
    }

    private void setVoiceMode(boolean voice) {
        voiceMode = voice;
        // Voice mode shows the talk button and its hint icon and hides the text frame, field and
        // send button. Text mode does the reverse, and the toggle icon swaps.
        bindIng.rtvTouchTalk.setVisibility(voice ? View.VISIBLE : View.GONE);
        bindIng.ivTouckTalkAlert.setVisibility(voice ? View.VISIBLE : View.GONE);
        bindIng.rflayoutText.setVisibility(voice ? View.GONE : View.VISIBLE);
        bindIng.retChat.setVisibility(voice ? View.GONE : View.VISIBLE);
        bindIng.rtvSendMsg.setVisibility(voice ? View.GONE : View.VISIBLE);
        bindIng.ivVoice.setImageResource(voice ? R.mipmap.voice_record : R.mipmap.touch_talk);
    }

    @Override
    public void onCustomClick(View view) {
        if (view == bindIng.ivMsg) {
            MessageCenterActivity.start(mContext);
        } else if (view == bindIng.ivSwitch || view == bindIng.tvSwitchText) {
            // 切到专家问答
            Intent intent = new Intent(mContext, AnswerActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        } else if (view == bindIng.ivVoice) {
            // Hides the keyboard before switching, so it does not stay over the talk button.
            KeyboardUtils.hideSoftInput(mContext, view);
            setVoiceMode(!voiceMode);
        } else if (view == bindIng.rtvSendMsg) {
            // Trimmed empty input shows a toast and sends nothing. Otherwise the field is cleared,
            // the question bubble is added and the request is made.
            String question = bindIng.retChat.getText().toString().trim();
            if (TextUtils.isEmpty(question)) {
                MyToast.show("请输入您的问题");
                return;
            }
            bindIng.retChat.setText("");
            add(new ChatAnswerBean(ChatAnswerBean.CHAT_RIGHT_TEXT, question));
            ask(question);
        } else if (view == bindIng.rlayoutTitle) {
            // Tapping the title bar only dismisses the keyboard.
            KeyboardUtils.hideSoftInput(mContext, view);
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the disposables before super drops pending replies, so add is not called after
        // the fragment is gone.
        disposables.clear();
        MediaPlayerUtils.getInstance().release();
        super.onDestroy();
    }
}
