/*
 * Shows the user's courses as a paged, refreshable list and reloads it when a course review
 * succeeds. getData requests one page from myCourse for the current uid. It passes the entries,
 * with the adapter, to the inherited loadModeAndRefresh, and on error it stops the pull-to-refresh
 * spinner. refresh reacts only to type 1 from the review-success event.
 */
package com.torvero.zcx.ui.act.mine.my_course;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.MyCourseAdapter;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.ClassLearnBean;
import com.torvero.zcx.common.BaseRefreshAndLoadFragment;
import com.torvero.zcx.databinding.LayoutRefLoadBinding;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 我的-我的课程界面-课程
 */
public class MyCourse_Fgt extends BaseRefreshAndLoadFragment<LayoutRefLoadBinding> {


    @Override
    protected int getLayoutId() {
        return R.layout.layout_ref_load;
    }

    @Override
    protected void initView(View convertView, Bundle savedInstanceState) {
    }

    //type  1 课  2  专栏  3电子书
    @Subscriber(mode = ThreadMode.MAIN, tag = "my_course_comment_success")
    public void refresh(int type) {
        // A match sets page back to 1 before fetching, so the request asks for the first page
        // again even if more pages were loaded.
        if (type == 1) {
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
                .myCourse(getUid(), page)
                .safeSubscribe(new DefaultSubscriber<BaseListEntity<ClassLearnBean>>() {
                    @Override
                    public void _onNext(BaseListEntity<ClassLearnBean> entity) {
                        // Reads the adapter field, which getAdapter must have created before this
                        // response arrives.
                        loadModeAndRefresh(adapter, entity.data);
                    }

                    @Override
                    public void _onError(String e) {
                        super._onError(e);

                        // Stops the spinner so a failed pull-to-refresh does not keep showing
                        // progress.
                        bindIng.msrfRefresh.setRefreshing(false);
                    }
                });
    }

    MyCourseAdapter adapter;

    @Override
    public BaseQuickAdapter getAdapter() {
        // Created once on the first call and reused afterwards; getData's callback reads this same
        // field.
        if (adapter == null) {
            adapter = new MyCourseAdapter();
        }
        return adapter;
    }
}
