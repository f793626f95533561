/*
 * Renders each job application as a job card built from its recruit record and that record's shop.
 * The card shows the title, salary range, location, requirements, posted date, company facts and
 * logo, and one tag per recruit category in a flow layout. Tapping the card opens Job_Act with
 * type 1 and the recruit id. Every field is read through getRecruit() and getShop() without a null
 * check, so both must be present.
 */
package com.torvero.zcx.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.aries.ui.view.radius.RadiusTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.DeliverBean;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.EqualsImageView;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.ui.act.recruitment.Job_Act;

public class DeliverAdapter extends BaseQuickAdapter<DeliverBean, BaseViewHolder> {
    public DeliverAdapter() {
        super(R.layout.item_recruitment_task3);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliverBean item) {
        // The salary text joins both bounds with "k": a minimum of 8 and a maximum of 12 show as
        // "8k-12k".
        helper.setText(R.id.item_tv_job, item.getRecruit().getName())
                .setText(R.id.item_tv_price, item.getRecruit().getSalary_min() + "k-" + item.getRecruit().getSalary_max() + "k")
                .setText(R.id.item_tv_job_option1, item.getRecruit().getCity())
                .setText(R.id.item_tv_job_option2, item.getRecruit().getArea())
                .setText(R.id.item_tv_job_option3, item.getRecruit().getWork_experience())
                .setText(R.id.item_tv_job_option4, item.getRecruit().getEducation())
                .setText(R.id.item_tv_date, AppUtil.getDateTime(item.getRecruit().getAdd_time(), "MM月dd日"))
                .setText(R.id.item_tv_company, item.getRecruit().getShop().getInstitution())
                .setText(R.id.item_tv_company_option1, item.getRecruit().getShop().getFinancing())
                .setText(R.id.item_tv_company_option2, item.getRecruit().getShop().getScale())
                .setText(R.id.item_tv_company_option3, item.getRecruit().getShop().getBusiness());
        // The logo view is sized to 42 by 42 before the rectangular image is loaded into it.
        EqualsImageView.setImageView((ImageView) helper.getView(R.id.item_img_logo), 42, 42);
        GlideUtil.loadRectImage1(item.getRecruit().getShop().getLogo(), (ImageView) helper.getView(R.id.item_img_logo));
        TagFlowLayout tagFlowLayout = helper.getView(R.id.flowlayout);
        // A new TagAdapter over the categories list is set on each bind. Each tag is inflated from
        // item_tag with attachToRoot false, so that the flow layout adds the tag itself.
        tagFlowLayout.setAdapter(new TagAdapter<DeliverBean.RecruitBean.CategoriesBean>(item.getRecruit().getCategories()) {
            @Override
            public View getView(FlowLayout parent, int position, DeliverBean.RecruitBean.CategoriesBean s) {
                RadiusTextView tv = (RadiusTextView) mLayoutInflater.inflate(R.layout.item_tag, parent, false);
                tv.setText(s.getName());
                return tv;
            }
        });

        // The listener is replaced on each bind and captures this item, so a recycled card opens
        // the job it currently shows.
        helper.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, Job_Act.class);
            intent.putExtra("type", 1);
            // Appending "" turns the id into a String extra, so the receiving screen has to read
            // "id" as a string.
            intent.putExtra("id", item.getRecruit().getId() + "");
            mContext.startActivity(intent);
        });
    }
}
