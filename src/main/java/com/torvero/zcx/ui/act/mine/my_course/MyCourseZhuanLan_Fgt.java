/*
 * Shows the user's columns as a paged, refreshable list and reloads it after a column review.
 * getData fetches one page from myknowledgeColumn for the current uid. It passes the items, with
 * the lazily built adapter, to the inherited loadModeAndRefresh. Its layout is mycoures_fgt rather
 * than the layout_ref_load used by the other two lists, while the binding type stays
 * LayoutRefLoadBinding.
 */
package com.torvero.zcx.ui.act.mine.my_course;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.MyCourseSpecialAdapter;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.Home_Rv_NewColumnsBean;
import com.torvero.zcx.common.BaseRefreshAndLoadFragment;
import com.torvero.zcx.databinding.LayoutRefLoadBinding;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 我的-我的课程界面-专栏
 */
public class MyCourseZhuanLan_Fgt extends BaseRefreshAndLoadFragment<LayoutRefLoadBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.mycoures_fgt;
    }

    @Override
    protected void initView(View convertView, Bundle savedInstanceState) {
    }


    //type  1 课  2  专栏  3电子书
    @Subscriber(mode = ThreadMode.MAIN, tag = "my_course_comment_success")
    public void refresh(int type) {
        // Only type 2 reviews trigger a reload, which resets paging to the first page before
        // fetching.
        if (type == 2) {
            page = 1;
            getData();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    protected void getData() {
        HttpRequestRepository.getInstance()
                .myknowledgeColumn(getUid(), page)
                .safeSubscribe(new DefaultSubscriber<BaseListEntity<Home_Rv_NewColumnsBean>>() {
                    @Override
                    public void _onNext(BaseListEntity<Home_Rv_NewColumnsBean> entity) {
                        // Uses the adapter field, so getAdapter must have built it before a
                        // response arrives.
                        loadModeAndRefresh(adapter, entity.data);
                    }

                    @Override
                    public void _onError(String e) {
                        // Only the inherited handler runs; unlike the course and e-book lists,
                        // setRefreshing(false) is not called here.
                        super._onError(e);
                    }
                });
    }

    MyCourseSpecialAdapter adapter;

    @Override
    public BaseQuickAdapter getAdapter() {
        // Built once on the first call and reused after that.
        if (adapter == null) {
            adapter = new MyCourseSpecialAdapter();
        }
        return adapter;
    }
}
