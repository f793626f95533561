/*
 * Binds amount cells, treating the last data item as a custom amount typed into et_money.
 * selectIndex, a data index with header rows excluded, marks the one selected cell, and inputNum
 * keeps the typed text across rebinds. The selection changes through setSelectIndex or by focusing
 * the custom field. Typed text reaches the InputMoney callback only while the custom cell is
 * selected.
 */
package com.torvero.zcx.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.RechargeBean;

/**
 * 充值金额: preset amounts, and last an empty RechargeBean standing for the custom amount, typed
 * into its own field. One cell is selected at a time.
 */
public class RechargeMoneyAdapter extends BaseQuickAdapter<RechargeBean, BaseViewHolder> {

    public interface InputMoney {
        void onInputChange(String s);
    }

    private InputMoney inputMoney;
    /**
     * Starts on the first preset; header count is added only when converting to adapter positions
     * for notifications.
     */
    private int selectIndex = 0;
    private String inputNum = "";

    public RechargeMoneyAdapter() {
        super(R.layout.item_recharge_money);
    }

    public void setInputMoney(InputMoney inputMoney) {
        this.inputMoney = inputMoney;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        int old = this.selectIndex;
        this.selectIndex = selectIndex;
        // Both the old and the new cell are redrawn so that only one appears selected; when the
        // two are equal, the same cell redraws twice.
        notifyItemChanged(old + getHeaderLayoutCount());
        notifyItemChanged(selectIndex + getHeaderLayoutCount());
    }

    public String getInputNum() {
        return inputNum;
    }

    private boolean isCustom(int position) {
        // With an empty data list this compares against -1, so no position counts as custom.
        return position == getData().size() - 1;
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeBean item) {
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        boolean custom = isCustom(position);
        helper.itemView.setSelected(position == selectIndex);
        helper.setGone(R.id.tv_money, !custom)
                .setGone(R.id.et_money, custom);
        EditText etMoney = helper.getView(R.id.et_money);
        // The watcher from a previous bind is kept in the tag and removed first, so recycled rows
        // don't stack watchers and setText below triggers no stale one.
        if (etMoney.getTag() instanceof TextWatcher) {
            etMoney.removeTextChangedListener((TextWatcher) etMoney.getTag());
        }
        if (!custom) {
            helper.setText(R.id.tv_money, item.price + "元");
            return;
        }
        // Restored after the old watcher is removed and before the new one is added, so it fires
        // no callback.
        etMoney.setText(inputNum);
        etMoney.setSelected(position == selectIndex);
        // 点输入框即选中自定义金额
        etMoney.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && selectIndex != position) {
                int old = selectIndex;
                selectIndex = position;
                // Only the previous cell is rebound; the focused field is marked selected in place
                // rather than rebound while it has focus.
                notifyItemChanged(old + getHeaderLayoutCount());
                v.setSelected(true);
                if (inputMoney != null) {
                    inputMoney.onInputChange(inputNum);
                }
            }
        });
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing " 50 " stores "50". The value is kept even while a preset is
                // selected and is reported once focus selects the custom cell.
                inputNum = s.toString().trim();
                if (inputMoney != null && selectIndex == position) {
                    inputMoney.onInputChange(inputNum);
                }
            }
        };
        etMoney.addTextChangedListener(watcher);
        etMoney.setTag(watcher);
    }
}
