/*
 * Lists the members under another user, whose id arrives as the uid extra from start. initView
 * sets up the bound layout and title bar, and initData reads the id. requestData fetches the whole
 * list for that id in one request, replaces the adapter's data and then closes paging.
 */
package com.torvero.zcx.ui.act.mine.invitation;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.OtherUserVipListAdapter;
import com.torvero.zcx.base.BaseRefeshAndLoadActivity;
import com.torvero.zcx.bean.InvitationToEarnMoneyBean;
import com.torvero.zcx.databinding.ActivityInvitationToEarnMoneyBinding;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.view.title.TitleBarView;

import java.util.List;

public class OtherUserVipListActivity extends BaseRefeshAndLoadActivity {

    /**
     * Id taken from the uid extra. requestData sends it and does not use the page number, so every
     * request returns the same full list.
     */
    private String id;
    ActivityInvitationToEarnMoneyBinding binding;
    OtherUserVipListAdapter adapter;

    public static void start(Context context, String uid) {
        Intent starter = new Intent(context, OtherUserVipListActivity.class);
        starter.putExtra("uid", uid);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_invitation_to_earn_money;
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, initLayoutId());
        ((TitleBarView) binding.titleBar).setTitleMainText("他的会员")
                .setOnLeftTextClickListener((v)->{
                    finish();
                });
    }

    @Override
    public void initData() {
        // This is the value requestData sends; without the extra it stays null.
        id = getIntent().getStringExtra("uid");
    }

    @Override
    public void requestData() {
        HttpRequestRepository.getInstance().otherVipDetaislData(id).safeSubscribe(new DefaultLoadingSubscriber<List<InvitationToEarnMoneyBean.UsersBean>>() {
            @Override
            public void _onNext(List<InvitationToEarnMoneyBean.UsersBean> entity) {
                // setNewData replaces rather than appends, so each refresh shows the full list
                // again instead of duplicating it.
                adapter.setNewData(entity);
                adapter.loadMoreComplete();
                // The whole list comes back at once, so load-more is ended. Passing true hides the
                // load-more footer rather than showing a no-more view.
                adapter.loadMoreEnd(true);
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void _onError(String e) {
                super._onError(e);
                // Only the spinner is stopped on failure, and the list already shown is left as it
                // was.
                mRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public BaseQuickAdapter getAdapter() {
        if (adapter == null) adapter = new OtherUserVipListAdapter();
        return adapter;
    }
}
