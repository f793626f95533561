/*
 * Replaces the IM library's conversation list layout with its own and shows a status bar above the
 * list while the IM connection is down. The bar and its text are set from the connection status on
 * each resume and are not updated while the page stays visible. View fields are bound in
 * onCreateView and released in onDestroyView.
 */
package com.torvero.zcx.ui.act.msg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torvero.zcx.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;

/**
 * 消息中心 "对话" 页：融云会话列表，用自己的布局，列表上方的提示条显示连接状态。
 */
public class MyConversationListFragment extends ConversationListFragment {
    @BindView(R.id.rc_list)
    ListView mList;
    @BindView(R.id.rc_status_bar)
    LinearLayout mNotificationBar;
    @BindView(R.id.rc_status_bar_image)
    ImageView mNotificationBarImage;
    @BindView(R.id.rc_status_bar_text)
    TextView mNotificationBarText;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The custom layout must hold every bound id, or binding throws.
        View view = inflater.inflate(R.layout.fragment_my_conversation_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The rc_empty view is shown in place of the list whenever the list has no rows.
        mList.setEmptyView(view.findViewById(R.id.rc_empty));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.ConnectionStatusListener.ConnectionStatus status = RongIM.getInstance().getCurrentConnectionStatus();
        // Example: CONNECTING shows "正在连接...", NETWORK_UNAVAILABLE shows the network message, and
        // any other non-connected status shows the re-login message.
        boolean connected = status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
        mNotificationBar.setVisibility(connected ? View.GONE : View.VISIBLE);
        if (!connected) {
            mNotificationBarText.setText(status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING
                    ? "正在连接..." : status == RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE
                    ? "当前网络不可用" : "连接已断开，请重新登录");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops the view references once the view is gone; it depends on onCreateView
        // having set unbinder.
        unbinder.unbind();
    }
}
