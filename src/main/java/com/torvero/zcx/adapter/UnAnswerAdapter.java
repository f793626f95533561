/*
 * Shows each unanswered entry by parsing its JSON string into an AnswerBean at bind time. It then
 * fills the circular avatar, name, formatted time, content and a ¥ price.
 */
package com.torvero.zcx.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.AnswerBean;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.GlideUtil;

public class UnAnswerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UnAnswerAdapter() {
        super(R.layout.item_unanswer);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Parsing runs on every bind, so the list holds raw JSON and a row scrolled back into view
        // is parsed again.
        AnswerBean bean = JSON.parseObject(item, AnswerBean.class);
        ImageView iv_head = helper.getView(R.id.iv_head);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_price = helper.getView(R.id.tv_price);
        // Appending "" turns a null field into the text "null" instead of passing null to the
        // image loader or the text views.
        GlideUtil.loadCircleImage(bean.getFace() + "", iv_head);
        tv_name.setText(bean.getNickname() + "");
        tv_time.setText(AppUtil.getDateTime(bean.getAdd_time(), "MM-dd HH:mm:ss"));
        tv_content.setText(bean.getContents() + "");
        tv_price.setText("¥" + bean.getMoney());
    }
}
