package com.torvero.zcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.SystemBean;
import com.torvero.zcx.tools.AppUtil;

/**
 * 系统消息: title, time and content.
 */
public class SystemMsgAdapter extends BaseQuickAdapter<SystemBean, BaseViewHolder> {
    public SystemMsgAdapter() {
        super(R.layout.item_system_msg);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, AppUtil.getDateTime(item.getCreate_time(), "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_content, item.getContent());
    }
}
