/*
 * Inflates item_learn_directory for each string item but binds nothing, so every row shows only
 * what the layout defines.
 */
package com.torvero.zcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;

public class EBooksDictoryAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

    public EBooksDictoryAdapter() {
        super(R.layout.item_learn_directory);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }

}
