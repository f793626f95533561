/*
 * Shows the invite-to-earn screen: a header with the total commission, the invited-user count and
 * an invite button sits above a list of invited users. initView binds the layout, inflates the
 * header separately and sets up the title bar, whose right text opens InvitationHistoryActivity.
 * The invite button opens a share dialog whose link carries the current user's id. initData
 * attaches the header to the adapter. requestData loads the whole summary in one request, fills
 * both the header and the list, and then closes refreshing and paging.
 */
package com.torvero.zcx.ui.act.mine.invitation;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.MineVIPAdapter;
import com.torvero.zcx.base.BaseRefeshAndLoadActivity;
import com.torvero.zcx.bean.InvitationToEarnMoneyBean;
import com.torvero.zcx.databinding.ActivityInvitationToEarnMoneyBinding;
import com.torvero.zcx.databinding.LayoutInviteToEarnMoneyHeaderBinding;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.tools.NumberUtils;
import com.torvero.zcx.ui.dialog.ShareDialog;
import com.torvero.zcx.view.title.TitleBarView;

public class InvitationToEarnMoneyActivity extends BaseRefeshAndLoadActivity {

    ActivityInvitationToEarnMoneyBinding binding;
    LayoutInviteToEarnMoneyHeaderBinding headerBinding;

    MineVIPAdapter adapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, InvitationToEarnMoneyActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_invitation_to_earn_money;
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, initLayoutId());
        // Inflated without a parent because it is attached to the adapter as a header view rather
        // than placed in the screen layout.
        headerBinding = LayoutInviteToEarnMoneyHeaderBinding.inflate(getLayoutInflater());
        ((TitleBarView) binding.titleBar).setTitleMainText("邀请赚佣金")
                .setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightText("历史收益")
                .setRightTextSize(1, 16)
                .setRightTextColor(Color.parseColor("#F54538"))
                .setOnRightTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //历史收益
                        InvitationHistoryActivity.start(context);
                    }
                });

        // Each tap builds a new share dialog. The id from getUid is appended as the last query
        // parameter of the shared link.
        headerBinding.tvInivteFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog shareDialog = new ShareDialog(context, "", "iTax智能财税共享服务平台", "好友邀请您一起赚佣金", "http://share.example/wechat/index.html#/share/register?distribution=" + getUid(), new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // Runs only when the share reports a result; start, error and cancel do
                        // nothing.
                        HttpAnswerRepository.getInstance().integral_config_content();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                });
                shareDialog.show();
            }
        });
    }

    @Override
    public void initData() {
        // The field is only assigned in getAdapter, so that must have been called before this line
        // runs.
        adapter.addHeaderView(headerBinding.getRoot());
    }

    @Override
    public void requestData() {
        HttpRequestRepository.getInstance().invitationToEarnMoneyData().safeSubscribe(new DefaultLoadingSubscriber<InvitationToEarnMoneyBean>() {
            @Override
            public void _onNext(InvitationToEarnMoneyBean entity) {
                // The header values come from the same response as the list, so one refresh
                // updates both together.
                headerBinding.tvEarnMoney.setText(NumberUtils.doubleString(entity.money_sum));
                // The count is wrapped in parentheses, for example 3 shows as (3).
                headerBinding.tvNum.setText("(" + entity.users_count + ")");
                adapter.setNewData(entity.users);
                // Turns off the adapter's empty view, so an empty user list does not show that
                // placeholder.
                adapter.isUseEmpty(false);
                mRefreshLayout.setRefreshing(false);
                // All users arrive in one response, so paging is closed at once: loadMoreComplete
                // clears the loading state and loadMoreEnd marks that no further page exists.
                adapter.loadMoreComplete();
                adapter.loadMoreEnd();
            }

            @Override
            public void _onError(String e) {
                super._onError(e);
                // On failure only the spinner is stopped, and the header and list keep their
                // previous contents.
                mRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public BaseQuickAdapter getAdapter() {
        if (adapter == null) adapter = new MineVIPAdapter();
        return adapter;
    }
}
