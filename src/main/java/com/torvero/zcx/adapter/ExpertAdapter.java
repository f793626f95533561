/*
 * Renders each expert with a round face photo, a "name · type" line, expertise, number of answers
 * and a question price. The price uses the discount price when it is above 0.01 and otherwise the
 * regular quiz price.
 */
package com.torvero.zcx.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.ExpertBean;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.GlideUtil;

public class ExpertAdapter extends BaseQuickAdapter<ExpertBean,BaseViewHolder>{
    public ExpertAdapter() {
        super(R.layout.adapter_expert);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertBean item) {
        GlideUtil.loadCircleImage(item.getFace(),(ImageView) helper.getView(R.id.iv_head));;
        TextView tv_name=helper.getView(R.id.tv_name),
                tv_intro=helper.getView(R.id.tv_intro),
                tv_num=helper.getView(R.id.tv_num),
                tv_price=helper.getView(R.id.tv_price);
        tv_name.setText(item.getTrue_name()+" · "+item.getExperts_type());
        // A null or empty expertise is shown as blank text.
        tv_intro.setText(AppUtil.isEmpty(item.getExpertise())?"":item.getExpertise());
        // The answer count is followed by "次回答", so 12 shows as "12次回答".
        tv_num.setText(item.getAnswer_num() +"次回答");
        // quiz_discount_price must parse as a number when present, since parseFloat throws on other
        // text. A null or empty value, or one of 0.01 or less, e.g. "0.00", falls back to quiz_price.
        if (!AppUtil.isEmpty(item.getQuiz_discount_price()) && Float.parseFloat(item.getQuiz_discount_price())>0.01)
        tv_price.setText("¥"+(AppUtil.isEmpty(item.getQuiz_discount_price())?"":item.getQuiz_discount_price()));
        else
            tv_price.setText("¥"+(AppUtil.isEmpty(item.getQuiz_price())?"":item.getQuiz_price()));
    }
}
