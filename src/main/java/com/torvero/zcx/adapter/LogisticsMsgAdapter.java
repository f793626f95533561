/*
 * Shows logistics records. The state code selects a status icon and a title, and then the date,
 * goods name, tracking number and goods image are filled in. Where AppUtil.isNoEmpty rejects the
 * name or the number, empty text is shown instead.
 */
package com.torvero.zcx.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.LogisticsBean;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.EqualsImageView;
import com.torvero.zcx.tools.GlideUtil;

public class LogisticsMsgAdapter extends BaseQuickAdapter<LogisticsBean, BaseViewHolder> {

    public LogisticsMsgAdapter() {
        super(R.layout.adapter_logistics_msg);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsBean item) {
        String title = "";
        // Only states 1, 5 and 3 set the icon and title. Any other state clears both.
        switch (item.getState()){
            case 1:
                title = "订单已发货";
                helper.setImageResource(R.id.iv_status,R.mipmap.k3_ic_2)
                        .setText(R.id.tv_title,title);
                break;
            case 5:
                title = "订单派送中…";
                helper.setImageResource(R.id.iv_status,R.mipmap.k3_ic_3)
                        .setText(R.id.tv_title,title);
                break;
            case 3:
                title = "订单已签收";
                helper.setImageResource(R.id.iv_status,R.mipmap.k3_ic_1)
                        .setText(R.id.tv_title,title);
                break;
            // The default branch clears the image and sets an empty title, so a recycled row does
            // not keep the icon and title of the record it showed before.
            default:
                helper.setImageDrawable(R.id.iv_status,null)
                        .setText(R.id.tv_title,title);
                break;
        }

        // The timestamp is formatted with the pattern yyyy-MM-dd. The tracking number always gets
        // the "快递单号：" prefix, even when the number itself is empty.
        helper.setText(R.id.tv_time, AppUtil.getDateTime(item.getTime(),"yyyy-MM-dd"))
                .setText(R.id.tv_content,AppUtil.isNoEmpty(item.getGoods_name())?item.getGoods_name():"")
                .setText(R.id.tv_intro,"快递单号："+(AppUtil.isNoEmpty(item.getLogistics_num())?item.getLogistics_num():""));
        ImageView imageView = helper.getView(R.id.iv_icon);
        EqualsImageView.setImageView(imageView, 68, 68);
        // String concatenation turns a null goods_img into the text "null" before it is handed to
        // GlideUtil.
        GlideUtil.loadNormalImage(""+item.getGoods_img(), (ImageView)helper.getView(R.id.iv_icon));
    }
}
