/*
 * Binds tax answer items to rows of the home_rv_tax_answer_item layout. Each bind sets the avatar,
 * nickname, formatted add time and answer text. It then builds an intro line from the answerer's
 * true name and expertise, and hides the intro block when both are empty.
 */
package com.torvero.zcx.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmenia.library_base.utils.TimeUtils;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.Home_Rv_Tax_AnswerBean;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.GlideUtil;

import java.util.List;

public class Home_Rv_Tax_AnswerAdapter extends BaseQuickAdapter<Home_Rv_Tax_AnswerBean, BaseViewHolder> {
    public Home_Rv_Tax_AnswerAdapter(@Nullable List<Home_Rv_Tax_AnswerBean> data) {
        super(R.layout.home_rv_tax_answer_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Home_Rv_Tax_AnswerBean item) {
        GlideUtil.loadNormalImage(item.getFace(), (ImageView) helper.getView(R.id.img_head));
        helper.setText(R.id.tv_name, item.getNickname());
        // The add_time value is passed unchanged to TimeUtils.timeStampYY, which produces the
        // displayed text.
        helper.setText(R.id.tv_time, TimeUtils.timeStampYY(item.getAdd_time()));
        helper.setText(R.id.tv_desc, item.getContents());
        LinearLayout layout_type = (LinearLayout) helper.getView(R.id.layout_type);
        TextView tv_intro = (TextView) helper.getView(R.id.tv_type);
        // The intro block is shown when at least one of the two fields is non-empty.
        if (AppUtil.isNoEmpty(item.getExpertise()) || AppUtil.isNoEmpty(item.getTrue_name())) {
            layout_type.setVisibility(View.VISIBLE);
            tv_intro.setVisibility(View.VISIBLE);
            // Null fields become empty strings, so "N" with a null expertise gives "N丨" before the
            // check below.
            String str = (item.getTrue_name() == null ? "" : item.getTrue_name()) + "丨"
                    + (item.getExpertise() == null ? "" : item.getExpertise());
            // When only one part is present, the separator is removed, so "N丨" becomes "N".
            if (AppUtil.isEmpty(item.getExpertise())||AppUtil.isEmpty(item.getTrue_name())){
                str=str.replace("丨","");
            }
            tv_intro.setText(str);

        }else {
            // INVISIBLE keeps the space of layout_type in the row, while the intro text itself is
            // removed with GONE.
            layout_type.setVisibility(View.INVISIBLE);
            tv_intro.setVisibility(View.GONE);
        }
    }
}
