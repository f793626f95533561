/*
 * Shows a mixed talent list with two row kinds, both registered in the constructor: resume rows,
 * and group rows holding up to three users. Resume rows show a photo, the salary, a joined summary
 * and the expected job. In group rows the row itself does not react to clicks, and each filled
 * user cell opens Vita_Act with that user's id. The static sex and join helpers are shared with
 * RecruitManagementAdapter.
 */
package com.torvero.zcx.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.RecruitPersonBean;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.ui.act.recruitment.Vita_Act;

import java.util.ArrayList;
import java.util.List;

/**
 * 人才: resume rows, and rows of up to three users ("users group"); each user opens their resume.
 */
public class RecruitPersonAdapter extends BaseMultiItemQuickAdapter<RecruitPersonBean, BaseViewHolder> {
    /**
     * These are parallel arrays: index i names the cell, photo and name views of the i-th user
     * slot, so all three must keep the same length and order.
     */
    private static final int[] USER_VIEWS = {R.id.ll_user_1, R.id.ll_user_2, R.id.ll_user_3};
    private static final int[] USER_HEADS = {R.id.iv_user_1, R.id.iv_user_2, R.id.iv_user_3};
    private static final int[] USER_NAMES = {R.id.tv_user_1, R.id.tv_user_2, R.id.tv_user_3};

    public RecruitPersonAdapter() {
        super(new ArrayList<>());
        addItemType(RecruitPersonBean.TYPE_RESUME, R.layout.item_recruit_person);
        addItemType(RecruitPersonBean.TYPE_USERS, R.layout.item_recruit_person_users);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitPersonBean item) {
        if (item.getItemType() == RecruitPersonBean.TYPE_USERS) {
            // 整行不响应点击，点单个人才
            helper.itemView.setOnClickListener(null);
            helper.itemView.setClickable(false);
            List<RecruitPersonBean.User> users = item.getUsers();
            // The loop runs over all three slots, not over the users, so slots left from a
            // recycled row are reset too. For example, two users fill slots 0 and 1 and hide slot
            // 2.
            for (int i = 0; i < USER_VIEWS.length; i++) {
                View cell = helper.getView(USER_VIEWS[i]);
                if (i >= users.size()) {
                    // INVISIBLE rather than GONE keeps the empty slot's space, so the filled cells
                    // stay in their columns. The listener is cleared so that a hidden cell keeps
                    // no click from a previous user.
                    cell.setVisibility(View.INVISIBLE);
                    cell.setOnClickListener(null);
                    continue;
                }
                RecruitPersonBean.User user = users.get(i);
                cell.setVisibility(View.VISIBLE);
                GlideUtil.loadCircleImage(user.getHead_img(), (ImageView) helper.getView(USER_HEADS[i]));
                helper.setText(USER_NAMES[i], user.getName());
                cell.setOnClickListener(v -> {
                    Intent intent = new Intent(v.getContext(), Vita_Act.class);
                    intent.putExtra("id", "" + user.getId());
                    v.getContext().startActivity(intent);
                });
            }
            return;
        }
        GlideUtil.loadCircleImage(item.getHead_img(), (ImageView) helper.getView(R.id.iv_head));
        // With no minimum salary the text is "面议"; otherwise a min of 5 and a max of 8 give
        // "5k-8k".
        String salary = AppUtil.isEmpty(item.getSalary_min()) ? "面议" : item.getSalary_min() + "k-" + item.getSalary_max() + "k";
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_price, salary)
                .setText(R.id.tv_intro, join(sex(item.getSex()), item.getEducation(),
                        RecruitManagementAdapter.yearText(item.getYear_num()), item.getCity()))
                .setText(R.id.tv_job, "期望职位：" + (AppUtil.isNoEmpty(item.getPosition_type()) ? item.getPosition_type() : ""));
    }

    static String sex(String sex) {
        // "1" maps to 男 and "2" to 女. Anything else, null included, gives "" so join drops it.
        return "1".equals(sex) ? "男" : "2".equals(sex) ? "女" : "";
    }

    /**
     * The non-empty parts joined with " | ".
     */
    static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (AppUtil.isNoEmpty(part)) {
                // The separator goes in only once something has already been written, so the
                // result never starts or ends with " | ". For example, ("男", a part isNoEmpty
                // rejects, "3年经验") gives "男 | 3年经验".
                if (sb.length() > 0) {
                    sb.append(" | ");
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
