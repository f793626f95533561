/*
 * Fills address rows with name, phone and the full address, and passes taps on delete, edit and
 * details to the host as child clicks.
 */
package com.torvero.zcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.AddressBean;

/**
 * 地址列表
 */
public class AddressListAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    public AddressListAdapter() {
        super(R.layout.item_address_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        // The three ids are registered as child-click targets, so the owner handles them through
        // the adapter's item-child-click listener. The address is province, city, area and street
        // joined by single spaces.
        helper.addOnClickListener(R.id.llayout_delete)
                .addOnClickListener(R.id.iv_edit_address)
                .addOnClickListener(R.id.llayout_to_details)
                .setText(R.id.tv_title, item.name)
                .setText(R.id.tv_phone, item.phone)
                .setText(R.id.tv_content, item.provinces + " " + item.citys + " " + item.areas + " " + item.address);

    }
}
