/*
 * Shows the user's e-books as a paged, refreshable list and reloads it when a review is submitted.
 * getData requests one page of e-books for the current uid. It hands the items, together with the
 * lazily created adapter, to the inherited loadModeAndRefresh, and on failure it stops the
 * pull-to-refresh spinner. refresh listens for the review-success event and reacts only to type 3.
 */
package com.torvero.zcx.ui.act.mine.my_course;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.MyBookAdapter;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.Home_Rv_BookBean;
import com.torvero.zcx.common.BaseRefreshAndLoadFragment;
import com.torvero.zcx.databinding.LayoutRefLoadBinding;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 我的-我的课程界面-电子书
 */
public class MyCourseBook_Fgt extends BaseRefreshAndLoadFragment<LayoutRefLoadBinding> {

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
        // Review types from the other tabs (1 and 2) are ignored here; a match resets page to 1,
        // so the fetch asks for the first page again even after later pages were loaded.
        if (type == 3) {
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
                .myEBook(getUid(), page)
                .safeSubscribe(new DefaultSubscriber<BaseListEntity<Home_Rv_BookBean>>() {
                    @Override
                    public void _onNext(BaseListEntity<Home_Rv_BookBean> entity) {
                        // Reads the field directly, so getAdapter must already have created the
                        // adapter by the time a response arrives.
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

    MyBookAdapter adapter;

    @Override
    public BaseQuickAdapter getAdapter() {
        // Created once on the first call and reused afterwards; getData's callback reads this same
        // field.
        if (adapter == null) {
            adapter = new MyBookAdapter();
        }
        return adapter;
    }
}
