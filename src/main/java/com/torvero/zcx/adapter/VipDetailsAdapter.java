/*
 * Renders VIP sales log rows as four cells: pay time, name, count and push money. The cell
 * backgrounds alternate by row position.
 */
package com.torvero.zcx.adapter;

import android.graphics.Color;

import com.aries.ui.view.radius.RadiusTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmenia.library_base.utils.TimeUtils;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.VIPDetailsBena;

public class VipDetailsAdapter extends BaseQuickAdapter<VIPDetailsBena.LogsBean, BaseViewHolder> {
    public VipDetailsAdapter() {
        super(R.layout.item_vip_sales);
    }

    @Override
    protected void convert(BaseViewHolder helper, VIPDetailsBena.LogsBean item) {
        // num is turned into a String so setText receives text; a bare int would be read as a
        // string resource id.
        helper.setText(R.id.tv_time, TimeUtils.timeStampYYY(item.pay_time))
                .setText(R.id.rtv_title, item.name)
                .setText(R.id.rtv_num, String.valueOf(item.num))
                .setText(R.id.rtv_money, "¥" + item.push_money);
        // Odd layout positions (1, 3, 5) get #e0e0e0 on all four cells and even ones get #f0f0f0.
        // Both branches set a colour because holders are reused. A header row would count toward
        // the layout position and shift the stripes.
        if (helper.getLayoutPosition() % 2 != 0) {
            ((RadiusTextView)helper.getView(R.id.tv_time)).getDelegate().setBackgroundColor(Color.parseColor("#e0e0e0"));
            ((RadiusTextView)helper.getView(R.id.rtv_title)).getDelegate().setBackgroundColor(Color.parseColor("#e0e0e0"));
            ((RadiusTextView)helper.getView(R.id.rtv_num)).getDelegate().setBackgroundColor(Color.parseColor("#e0e0e0"));
            ((RadiusTextView)helper.getView(R.id.rtv_money)).getDelegate().setBackgroundColor(Color.parseColor("#e0e0e0"));
        }else {
            ((RadiusTextView)helper.getView(R.id.tv_time)).getDelegate().setBackgroundColor(Color.parseColor("#f0f0f0"));
            ((RadiusTextView)helper.getView(R.id.rtv_title)).getDelegate().setBackgroundColor(Color.parseColor("#f0f0f0"));
            ((RadiusTextView)helper.getView(R.id.rtv_num)).getDelegate().setBackgroundColor(Color.parseColor("#f0f0f0"));
            ((RadiusTextView)helper.getView(R.id.rtv_money)).getDelegate().setBackgroundColor(Color.parseColor("#f0f0f0"));
        }
    }
}
