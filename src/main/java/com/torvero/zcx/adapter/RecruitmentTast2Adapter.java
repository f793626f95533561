/*
 * Binds recommended jobs into item_recruitment_task3 rows. The static bindRecruit holds the row
 * logic and takes the shared DeliverBean.RecruitBean type, so RecruitTaskAdapter and
 * RecruitmentTastAdapter call it with their task beans as well. It fills the job text, a company
 * block that copes with a missing shop, a logo and a flow of category tags.
 */
package com.torvero.zcx.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.aries.ui.view.radius.RadiusTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.DeliverBean;
import com.torvero.zcx.bean.RecruitsJobBean;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.EqualsImageView;
import com.torvero.zcx.tools.GlideUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

/**
 * 推荐职位: job, salary, requirements, date, company and tags (same row as the delivered jobs).
 */
public class RecruitmentTast2Adapter extends BaseQuickAdapter<RecruitsJobBean, BaseViewHolder> {
    public RecruitmentTast2Adapter() {
        super(R.layout.item_recruitment_task3);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitsJobBean item) {
        bindRecruit(helper, item);
    }

    /**
     * Fills an item_recruitment_task3 row from a job or task.
     */
    static void bindRecruit(BaseViewHolder helper, DeliverBean.RecruitBean item) {
        // The salary always reads min + "k-" + max + "k", e.g. 5 and 8 give "5k-8k"; unlike the
        // talent rows there is no 面议 text.
        helper.setText(R.id.item_tv_job, item.getName())
                .setText(R.id.item_tv_price, item.getSalary_min() + "k-" + item.getSalary_max() + "k")
                .setText(R.id.item_tv_job_option1, item.getCity())
                .setText(R.id.item_tv_job_option2, item.getArea())
                .setText(R.id.item_tv_job_option3, item.getWork_experience())
                .setText(R.id.item_tv_job_option4, item.getEducation())
                .setText(R.id.item_tv_date, AppUtil.getDateTime(item.getAdd_time(), "MM月dd日"));
        // The shop may be null. Each company text then becomes "", so a recycled row shows none of
        // the previous company's details, and the logo load is given null.
        DeliverBean.RecruitBean.ShopBean shop = item.getShop();
        helper.setText(R.id.item_tv_company, shop == null ? "" : shop.getInstitution())
                .setText(R.id.item_tv_company_option1, shop == null ? "" : shop.getFinancing())
                .setText(R.id.item_tv_company_option2, shop == null ? "" : shop.getScale())
                .setText(R.id.item_tv_company_option3, shop == null ? "" : shop.getBusiness());
        ImageView logo = helper.getView(R.id.item_img_logo);
        // The logo view is sized through EqualsImageView with 42 and 42 before the image is loaded
        // into it.
        EqualsImageView.setImageView(logo, 42, 42);
        GlideUtil.loadRectImage1(shop == null ? null : shop.getLogo(), logo);
        TagFlowLayout tags = helper.getView(R.id.flowlayout);
        // A new TagAdapter is set on every bind. Null categories become an empty list, which gives
        // no tags.
        tags.setAdapter(new TagAdapter<DeliverBean.RecruitBean.CategoriesBean>(
                item.getCategories() == null ? new ArrayList<>() : item.getCategories()) {
            @Override
            public View getView(FlowLayout parent, int position, DeliverBean.RecruitBean.CategoriesBean s) {
                // Each tag is inflated from item_tag without attaching it, because the flow layout
                // adds the returned view itself.
                RadiusTextView tv = (RadiusTextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag, parent, false);
                tv.setText(s.getName());
                return tv;
            }
        });
    }
}
