/*
 * Binds each lecturer to item_project_teacher: a circle avatar from head_img, nickname and
 * experts_type as the name and tag, and the introduce text shown in a web view.
 */
package com.torvero.zcx.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.smtt.sdk.WebView;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.ProjectPlanningDetailsBean;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.tools.WebViewLoadUtils;

public class ProjectTeacherAdapter extends BaseQuickAdapter<ProjectPlanningDetailsBean.LecturerDataBean, BaseViewHolder> {
    public ProjectTeacherAdapter() {
        super(R.layout.item_project_teacher);
    }


    @Override
    protected void convert(BaseViewHolder helper, ProjectPlanningDetailsBean.LecturerDataBean item) {
        GlideUtil.loadCircleImage(item.head_img, (ImageView) helper.getView(R.id.iv_header_img));
        helper.setText(R.id.tv_name, item.nickname)
                .setText(R.id.tv_tag, item.experts_type);
        // tv_content is a com.tencent.smtt.sdk WebView, not a text view.
        // WebViewLoadUtils.loadContent loads introduce into it again on every bind, including
        // recycled rows.
        WebView webView = helper.getView(R.id.tv_content);
        WebViewLoadUtils.loadContent(webView, item.introduce);
    }
}
