/*
 * Lists system notices with their title, their content and the creation time as yyyy-MM-dd HH:mm.
 */
package com.torvero.zcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.SystemBean;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.ui.act.msg.MsgDetailActivity;

/**
 * 系统消息: title, time and content; a tap opens the notice's details.
 */
public class SystemMsgAdapter extends BaseQuickAdapter<SystemBean, BaseViewHolder> {
    public SystemMsgAdapter() {
        super(R.layout.item_system_msg);
        // This listener is set in the constructor, so every screen using this adapter gets a tap
        // that opens MsgDetailActivity with the tapped notice's id as a String.
        setOnItemClickListener((adapter, view, position) -> MsgDetailActivity.start(view.getContext(), "" + getItem(position).getId()));
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, AppUtil.getDateTime(item.getCreate_time(), "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_content, item.getContent());
    }
}
