/*
 * Lists followed shops by store name and logo. Tapping rlayout_to_details opens ShopDetailAct
 * directly. Taps on rtv_go_shop are only registered here and reach whatever item-child click
 * listener the host sets on the adapter.
 */
package com.torvero.zcx.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.AttentionBean;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.ui.act.home.ShopDetailAct;

public class MyAttentionAdapter extends BaseQuickAdapter<AttentionBean, BaseViewHolder> {
    public MyAttentionAdapter() {
        super(R.layout.item_my_attention);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionBean item) {
        helper.setText(R.id.tv_shop_name, item.attention_user.store_name);
        GlideUtil.loadNormalImage(item.attention_user.face, (ImageView)helper.getView(R.id.riv_shop_logo));
        helper.getView(R.id.rlayout_to_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shop is opened by attention_id, not by any field of attention_user.
                ShopDetailAct.start(mContext, item.attention_id);
            }
        });
        helper.addOnClickListener(R.id.rtv_go_shop);
    }
}
