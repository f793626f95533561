/*
 * Binds rows with title, date, study count, thumbnail, description and like count. It exposes the
 * like counter as a child click target for the host to handle. The constructor mode only decides
 * whether the trial badge shows for items whose type is non-zero.
 */
package com.torvero.zcx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmenia.library_base.utils.TimeUtils;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.Free_TrialBean;
import com.torvero.zcx.tools.EqualsImageView;
import com.torvero.zcx.tools.GlideUtil;

/**
 * 免费试阅的适配器
 */
public class Free_TrialAdapter extends BaseQuickAdapter<Free_TrialBean, BaseViewHolder> {

    private int type;

    public Free_TrialAdapter(int type) {
        super(R.layout.free_trial_rv_item);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, Free_TrialBean item) {

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, "" + TimeUtils.timeStampY(item.getCreate_time()));
        // For example, a study count of 12 shows as "12人学过".
        helper.setText(R.id.tv_num, item.getStudy_count() + "人学过");

        EqualsImageView.setImageViewEquals2((ImageView) helper.getView(R.id.img));

        GlideUtil.loadRectImage1(item.getThumb(), (ImageView) helper.getView(R.id.img));


        TextView tv_type = (TextView) helper.getView(R.id.tv_type);


        // Type 0 hides the badge, so its text is never seen. A non-zero type shows the badge only
        // when the mode is not 1.
        if (item.getType() == 0) {
            tv_type.setText("付费");
            tv_type.setVisibility(View.GONE);
        } else {
            if (type == 1) {
                tv_type.setVisibility(View.GONE);
            } else {
                tv_type.setText("试读");
                tv_type.setVisibility(View.VISIBLE);
            }
        }

        helper.setText(R.id.tv_desc, item.getDescription())
                .setText(R.id.tv_prise, String.valueOf(item.getLike_count()));

        TextView textView = (TextView) helper.getView(R.id.tv_prise);

        // The like icon sits left of the count and switches to the pressed image only when is_like
        // is 1.
        if (item.getIs_like() == 1) {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.prise_pressed, 0, 0, 0);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.prise_normal, 0, 0, 0);
        }
        // Taps on the count reach whatever child-click listener the caller set; this adapter never
        // changes the like state itself.
        helper.addOnClickListener(R.id.tv_prise);
    }
}
