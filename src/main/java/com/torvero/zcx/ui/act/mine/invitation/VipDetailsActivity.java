/*
 * Shows one member's details: avatar, nickname, phone, join date and a list of log entries. The id
 * and an isCheckOthers flag come from start. The flag picks the server path requestData uses and
 * whether the row leading to OtherUserVipListActivity is shown. initData builds the list and its
 * adapter and then calls requestData itself, so the adapter exists before any response arrives.
 */
package com.torvero.zcx.ui.act.mine.invitation;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.melmenia.library_base.utils.TimeUtils;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.VipDetailsAdapter;
import com.torvero.zcx.bean.VIPDetailsBena;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.databinding.ActivityVipDetailsBinding;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.view.title.TitleBarView;

public class VipDetailsActivity extends BaseAct {

    private String id;
    /**
     * When true, the member is being viewed from someone else's list: the subordinate endpoint is
     * used and the member-count row is hidden.
     */
    private boolean isCheckOthers = false;

    public static void start(Context context, String id, boolean isCheckOthers) {
        Intent starter = new Intent(context, VipDetailsActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("isCheckOthers", isCheckOthers);
        context.startActivity(starter);
    }

    ActivityVipDetailsBinding binding;
    VipDetailsAdapter adapter;

    @Override
    public int initLayoutId() {
        return R.layout.activity_vip_details;
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, initLayoutId());
        ((TitleBarView) binding.titleBar).setTitleMainText("会员详情")
                .setOnLeftTextClickListener((v) -> {
                    finish();
                });
    }

    @Override
    public void initData() {
        isCheckOthers = getIntent().getBooleanExtra("isCheckOthers", false);
        id = getIntent().getStringExtra("id");

        binding.rvContent.setLayoutManager(new LinearLayoutManager(context));
        adapter = new VipDetailsAdapter();
        binding.rvContent.setAdapter(adapter);
        // Hiding the row and its divider removes the only way from this screen to the further
        // member list.
        if (isCheckOthers) {
            binding.rllayoutVip.setVisibility(View.GONE);
            binding.viewLine.setVisibility(View.GONE);
        }
        binding.rllayoutVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the member list for the same id whose details are shown here.
                OtherUserVipListActivity.start(context, id);
            }
        });
        requestData();
    }

    @Override
    public void requestData() {
        String url;
        // The flag chooses between two relative paths with the same response type. For example,
        // false requests the user_distribution/show path.
        if (!isCheckOthers) url = "recruit/user_distribution/show";
        else url = "recruit/user_distribution/subordinate_user_show";
        HttpRequestRepository.getInstance().vipDetaislData(url, id).safeSubscribe(new DefaultLoadingSubscriber<VIPDetailsBena>() {
            @Override
            public void _onNext(VIPDetailsBena entity) {
                GlideUtil.loadCircleImage(entity.user.face, binding.ivHeaderImg);
                binding.tvNickname.setText(entity.user.nickname);
                binding.tvPhone.setText(entity.user.phone);
                // add_time is turned into a date string by TimeUtils.timeStampY before display.
                binding.tvTime.setText(TimeUtils.timeStampY(entity.user.add_time));
                // The count is written only when the row that shows it is visible.
                if (!isCheckOthers) binding.tvNum.setText("(" + entity.users_count + ")");
                adapter.setNewData(entity.logs);

            }
        });
    }

    @Override
    public void onViewClick(View v) {

    }
}
