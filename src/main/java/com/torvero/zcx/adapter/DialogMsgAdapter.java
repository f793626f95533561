/*
 * Fills every adapter_dialog_msg row with the same fixed title, date and message text, whatever
 * the string item holds.
 */
package com.torvero.zcx.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.tools.EqualsImageView;
import com.torvero.zcx.tools.GlideUtil;

public class DialogMsgAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
    public DialogMsgAdapter() {
        super(R.layout.adapter_dialog_msg);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
            // The avatar is sized to 40 by 40 and then given an empty string as its circle image
            // source.
            EqualsImageView.setImageView((ImageView) helper.getView(R.id.iv_head),40,40);
            GlideUtil.loadCircleImage("",(ImageView) helper.getView(R.id.iv_head));
            helper.setText(R.id.tv_title,"客服消息")
            .setText(R.id.tv_time,"2017-04-12")
            .setText(R.id.tv_content,"商品名称商品名称商品名称商品名称名称商品名称商品名称商品名称商品名称商品名称名称商品名称")
            ;
    }
}
