/*
 * Binds answer rows whose items are raw JSON strings. Each bind parses the string into an
 * AnswerBean with fastjson and fills avatar, nickname, time, content and an optional intro line.
 * The intro line combines true name and expertise, and it is hidden when neither passes
 * AppUtil.isNoEmpty.
 */
package com.torvero.zcx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.AnswerBean;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.GlideUtil;

/**
 * 回答列表
 */

public class AnswerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AnswerAdapter() {
        super(R.layout.item_answer);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Parsing runs on every bind, including each time a row is rebound after scrolling.
        AnswerBean bean = JSON.parseObject(item, AnswerBean.class);
        ImageView iv_head = helper.getView(R.id.iv_head);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_intro = helper.getView(R.id.tv_intro);

        GlideUtil.loadCircleImage("" + bean.getFace(), iv_head);
        tv_name.setText("" + bean.getNickname());
        // add_time is formatted by AppUtil.getDateTime with the pattern "MM-dd HH:mm:ss".
        tv_time.setText(AppUtil.getDateTime(bean.getAdd_time(), "MM-dd HH:mm:ss"));
        tv_content.setText("" + bean.getContents());

        if (AppUtil.isNoEmpty(bean.getExpertise()) || AppUtil.isNoEmpty(bean.getTrue_name())) {
            tv_intro.setVisibility(View.VISIBLE);
            // Null parts become empty strings before joining. If one side is empty the separator
            // is dropped, so a true name "X" with no expertise gives "X丨" and then "X".
            String str = (bean.getTrue_name() == null ? "" : bean.getTrue_name()) + "丨"
                    + (bean.getExpertise() == null ? "" : bean.getExpertise());
            if (AppUtil.isEmpty(bean.getExpertise()) || AppUtil.isEmpty(bean.getTrue_name())) {
                str = str.replace("丨", "");
            }
            tv_intro.setText(str);
        } else {
            tv_intro.setVisibility(View.GONE);
        }
    }
}
