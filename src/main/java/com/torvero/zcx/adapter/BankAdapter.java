/*
 * Lists bank cards and marks one of them as selected with a check image. selectedIndex starts at
 * 0, so the first card is selected until setSelectedIndex picks another.
 */
package com.torvero.zcx.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.BankBean;
import com.torvero.zcx.tools.GlideUtil;

/**
 * 银行卡适配器
 */

public class BankAdapter extends BaseQuickAdapter<BankBean, BaseViewHolder> {

    private int selectedIndex = 0;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * All rows are redrawn only when the index actually changes.
     */
    public void setSelectedIndex(int selectedIndex) {
        if (this.selectedIndex != selectedIndex) {
            this.selectedIndex = selectedIndex;
            notifyDataSetChanged();
        }
    }

    public BankAdapter() {
        super(R.layout.item_bank);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankBean item) {
        // setGone shows the check only on the row whose layout position equals selectedIndex.
        helper.setGone(R.id.img_selected, helper.getLayoutPosition() == selectedIndex);
        GlideUtil.loadNormalImage(item.icon, (ImageView) helper.getView(R.id.img_bank_logo));
        helper.setText(R.id.tv_bank_name, item.bank_name);
        // bank_num must have at least four characters. For example, "12345678" shows "尾号5678 储蓄卡".
        helper.setText(R.id.tv_bank_num, "尾号" + item.bank_num.substring(item.bank_num.length() - 4) + " 储蓄卡");
    }
}
