/*
 * Shows the user's invitation earnings history as a paged list. initView inflates the layout
 * through data binding and gives the title bar a back action. requestData asks the server for the
 * base class's current page. Each result goes to loadMoreData along with the adapter supplied by
 * getAdapter.
 */
package com.torvero.zcx.ui.act.mine.invitation;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.InvitationHistoryParentAdapter;
import com.torvero.zcx.base.BaseRefeshAndLoadActivity;
import com.torvero.zcx.bean.InviteEarnMoneyHistoryBean;
import com.torvero.zcx.databinding.ActivityInvitationToEarnMoneyBinding;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.view.title.TitleBarView;

import java.util.List;

public class InvitationHistoryActivity extends BaseRefeshAndLoadActivity {

    ActivityInvitationToEarnMoneyBinding binding;
    InvitationHistoryParentAdapter adapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, InvitationHistoryActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_invitation_to_earn_money;
    }

    @Override
    public void initView() {
        // Reuses the invite screen's layout, and the binding is kept so the title bar view can be
        // reached.
        binding = DataBindingUtil.setContentView(this, initLayoutId());
        ((TitleBarView) binding.titleBar).setTitleMainText("历史收益")
                .setOnLeftTextClickListener((v)->{
                    finish();
                });
    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {
        // Only success is handled here. Errors fall to DefaultSubscriber's own handling, so this
        // class resets no refresh or load-more state on failure.
        HttpRequestRepository.getInstance().inviteEarnMoneyHistory(page).safeSubscribe(new DefaultSubscriber<List<InviteEarnMoneyHistoryBean>>() {
            @Override
            public void _onNext(List<InviteEarnMoneyHistoryBean> entity) {
                loadMoreData(adapter, entity);
            }
        });
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Created on first call so requestData and the base class work on the same adapter.
        if (adapter == null) adapter = new InvitationHistoryParentAdapter();
        return adapter;
    }
}
