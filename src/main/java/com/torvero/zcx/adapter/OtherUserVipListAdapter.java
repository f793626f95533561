/*
 * Shows one invited user per row of item_others_vip with the nickname, the phone and push_money
 * prefixed by ¥. It loads face as a circle image, and a tap on rllayout_to_details opens
 * VipDetailsActivity for that user.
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

public class OtherUserVipListAdapter extends BaseQuickAdapter<InvitationToEarnMoneyBean.UsersBean, BaseViewHolder> {
    public OtherUserVipListAdapter() {
        super(R.layout.item_others_vip);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitationToEarnMoneyBean.UsersBean item) {
        helper.setText(R.id.tv_nickname, item.nickname)
                .setText(R.id.tv_phone, item.phone)
                .setText(R.id.tv_push_money,"¥"+item.push_money);
        GlideUtil.loadCircleImage(item.face,(ImageView) helper.getView(R.id.iv_header_img));
        helper.getView(R.id.rllayout_to_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this binding's item, so a recycled row opens the uid of
                // the user it currently shows. The third argument is always true from this list.
                VipDetailsActivity.start(mContext,item.uid,true);
            }
        });
    }
}
