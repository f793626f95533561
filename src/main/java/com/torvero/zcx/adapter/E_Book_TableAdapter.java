/*
 * Lists book catalog entries, each row showing a 1-based number, the title, how many people
 * studied it, and a free or paid label.
 */
package com.torvero.zcx.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.BookCatalogBean;

import java.util.List;

public class E_Book_TableAdapter extends BaseQuickAdapter<BookCatalogBean, BaseViewHolder> {
    public E_Book_TableAdapter(@Nullable List<BookCatalogBean> data) {
        super(R.layout.e_book_table_rvitem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookCatalogBean item) {

        // Numbering adds one to the position, so the first row shows 1 and the tenth shows 10.
        helper.setText(R.id.tv_num, String.valueOf(helper.getPosition() + 1));
        helper.setText(R.id.tv_content, item.getTitle());
        helper.setText(R.id.tv_desc, item.getStudy_count() + "人学过");
        // Type 1 is shown as free in blue; any other type is shown as paid in red, and the text on
        // the next line follows the same test.
        helper.setTextColor(R.id.tv_noMoney, item.getType() == 1 ?
                Color.parseColor("#303F9F") : Color.parseColor("#F44336"));
        helper.setText(R.id.tv_noMoney, item.getType() == 1 ? "免费" : "付费");
    }

}
