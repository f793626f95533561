/*
 * Hosts three tabs, for system notices, logistics messages and RongIM conversations, in a
 * ViewPager driven by a SlidingTabLayout. initView binds the views, adds the fragments in the same
 * order as titles, and hands both lists to the pager adapter. onResume reconnects RongIM when it
 * is disconnected and a uid is present, using login data cached under "data". The conversation tab
 * is built once, with an adapter whose portrait click opens a private chat and whose long press
 * offers deletion.
 */
package com.torvero.zcx.ui.act.msg;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.melmenia.library_base.utils.ACache;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.ConversationListAdapterEx;
import com.torvero.zcx.adapter.FragmentViewPagerAdapter;
import com.torvero.zcx.bean.LoginBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.MyLog;
import com.torvero.zcx.ui.dialog.ConfirmDialog;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 消息中心
 */
public class MessageCenterActivity extends BaseAct {
    @BindView(R.id.tabs)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_pager)
    ViewPager vp_pager;
    private FragmentViewPagerAdapter adapter;

    /**
     * The order must match the fragments added in initView: the title at index i labels the
     * fragment at index i.
     */
    private List<String> titles = new ArrayList<>(Arrays.asList("通知", "物流信息", "对话"));
    private List<Fragment> fragments = new ArrayList<>();
    ConversationListAdapterEx adapterEx;

    public static void start(Context context) {
        Intent starter = new Intent(context, MessageCenterActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public void initView() {
        hideHeader();

        // Binding must happen before tabLayout and vp_pager are used below, or both fields are
        // still null.
        ButterKnife.bind(this);

        fragments.add(SystemMsgFragment.newInstance());
        fragments.add(LogisticsMsgFragment.newInstance());
        // initConversationList caches its fragment, so a repeated call would add the same instance
        // rather than a new one.
        fragments.add(initConversationList());

        adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vp_pager.setAdapter(adapter);
        // The pager gets its adapter first, and then the tab layout builds its tabs from the
        // adapter's page titles.
        tabLayout.setViewPager(vp_pager);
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
    public void onResume() {
        super.onResume();
        // Only the DISCONNECTED status triggers a reconnect, so other statuses are left alone, and
        // a user with no uid is never reconnected.
        if (RongIM.getInstance().getCurrentConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED) && AppUtil.isNoEmpty(getUid())) {
            // The cached login JSON is parsed into a LoginBean, whose RongIM token is used for the
            // connect call.
            LoginBean bean = JSON.parseObject(ACache.get(context).getAsString("data"), LoginBean.class);
            reconnect(bean);
        }
    }

    private void reconnect(final LoginBean bean) {
        RongIM.connect(bean.getRongyun_token(), new RongIMClient.ConnectCallback() {

            @Override
            public void onTokenIncorrect() {
                MyLog.e("---onTokenIncorrect--");
            }

            @Override
            public void onSuccess(String s) {
                MyLog.d("连接成功！");
                MyLog.e("onSuccess userid:" + s);

                // Stores the returned user id and the token used under the keys exactly as
                // written; commit writes synchronously before returning.
                SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("Constant.RONGYUN_LOGIN_ID", s);
                editor.putString("loginToken", bean.getRongyun_token());
                editor.commit();

                // Asks RongIM to attach the sender's user info to outgoing messages.
                RongIM.getInstance().setMessageAttachedUserInfo(true);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                MyLog.e("---onError--" + e);
            }
        });
    }


    /**
     * Holds the conversation tab so initConversationList builds it and its adapter only once per
     * activity.
     */
    private MyConversationListFragment mConversationListFragment = null;


    private Fragment initConversationList() {
        if (mConversationListFragment == null) {
            MyConversationListFragment listFragment = new MyConversationListFragment();

            adapterEx = new ConversationListAdapterEx(context);
            adapterEx.setOnPortraitItemClick(new ConversationListAdapter.OnPortraitItemClick() {
                @Override
                public void onPortraitItemClick(View v, final UIConversation data) {

                    // A behavior listener registered with RongContext gets the first chance; if it
                    // reports the click as handled, the default chat opening is skipped.
                    if (RongContext.getInstance().getConversationListBehaviorListener() != null) {
                        boolean isDealt = RongContext.getInstance().getConversationListBehaviorListener().onConversationPortraitClick(context, Conversation.ConversationType.PRIVATE, data.getConversationTargetId());
                        if (isDealt) {
                            return;
                        }
                    }

                    // Zeroes the unread count on the item before opening the private conversation
                    // under its target id and title.
                    data.setUnReadMessageCount(0);
                    RongIM.getInstance()
                            .startConversation(context, Conversation.ConversationType.PRIVATE,
                                    data.getConversationTargetId(),
                                    data.getUIConversationTitle());
                }

                @Override
                public boolean onPortraitItemLongClick(View v, final UIConversation conversation) {

                    ConfirmDialog dialog = new ConfirmDialog(context, "是否删除", "取消", "删除");
                    dialog.setIDialogListener(new ConfirmDialog.IDialogListener() {
                        @Override
                        public void onDlgCancel() {

                        }

                        @Override
                        public void onDlgConfirm() {
                            // Removes the conversation from the list and then clears its stored
                            // messages; the null callbacks mean neither result is checked.
                            RongIM.getInstance().removeConversation(conversation.getConversationType(), conversation.getConversationTargetId(), (RongIMClient.ResultCallback) null);
                            RongIM.getInstance().clearMessages(conversation.getConversationType(), conversation.getConversationTargetId(), null);
                        }
                    });
                    dialog.show();

                    // Returning true consumes the long press so the click handler does not fire.
                    return true;
                }
            });


            listFragment.setAdapter(adapterEx);

            mConversationListFragment = listFragment;
        }


        return mConversationListFragment;
    }


}
