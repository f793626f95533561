/*
 * Lists invited users with avatar, nickname, phone and earned money prefixed by ¥. Tapping a row's
 * rrlayout_to_details opens VipDetailsActivity for that user's uid, passing false.
 */
package com.torvero.zcx.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.InvitationToEarnMoneyBean;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.ui.act.mine.invitation.VipDetailsActivity;

public class MineVIPAdapter extends BaseQuickAdapter<InvitationToEarnMoneyBean.UsersBean, BaseViewHolder> {

    public MineVIPAdapter() {
        super(R.layout.item_earn_money);
    }

    @Override
    protected void convert(BaseViewHolder helper,  InvitationToEarnMoneyBean.UsersBean item) {
       GlideUtil.loadCircleImage(item.face, (ImageView)helper.getView(R.id.iv_header_img));
        helper.setText(R.id.tv_nickname, item.nickname)
                .setText(R.id.tv_phone, item.phone)
                .setText(R.id.tv_money, "¥"+item.get_money_sum);
        // The listener is reassigned on every bind, so a recycled row opens the user it currently
        // shows, not the one it first displayed.
        helper.getView(R.id.rrlayout_to_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipDetailsActivity.start(mContext, item.uid, false);
            }
        });
    }
}
