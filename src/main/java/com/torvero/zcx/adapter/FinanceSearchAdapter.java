/*
 * Lists search results, coloring every occurrence of the search text in each title red and showing
 * a formatted creation time. A tap opens the details screen by the result's id. The term is fixed
 * at construction, and the no-argument constructor leaves it unset, so titles show plain.
 */
package com.torvero.zcx.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.TaxationBean;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.ui.act.home.finance.FinanceDetailsActivity;

import java.util.regex.Pattern;

public class FinanceSearchAdapter extends BaseQuickAdapter<TaxationBean, BaseViewHolder> {

    private String search;

    public FinanceSearchAdapter(String search) {
        super(R.layout.item_finance_search);
        this.search = search;
    }

    public FinanceSearchAdapter() {
        super(R.layout.item_finance_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaxationBean item) {

        if (AppUtil.isNoEmpty(search)) {

            String content = item.getTitle();

            SpannableStringBuilder builder = new SpannableStringBuilder(content);

            // the search text is matched literally, not as a regular expression
            String[] str = content.split(Pattern.quote(search), -1);

            // con holds the text length up to the next match. For title "abcab" and search "ab",
            // the pieces are "", "c" and "", so the spans cover 0–2 and 3–5.
            String con = "";
            for (int i = 1; i < str.length; i++) {
                con += str[i - 1];
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#f44336")), con.length(),
                        con.length() + search.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                con += search;
            }

            helper.setText(R.id.tv_content, builder);
        } else {
            helper.setText(R.id.tv_content, item.getTitle());
        }

        helper.setText(R.id.tv_time, AppUtil.getDateTime(item.getCreate_time(), "MM-dd HH:mm:ss"));

        helper.itemView.setOnClickListener(view -> FinanceDetailsActivity.start(mContext, "" + item.getId()));
    }
}
