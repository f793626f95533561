/*
 * Shows the user's refund and after-sales requests as a paged list. requestData fetches the
 * current page from salesReturnList and passes the returned list, together with the adapter, to
 * the inherited loadModeAndRefresh, while getAdapter supplies that single adapter instance.
 */
package com.torvero.zcx.ui.act.mine.ordermanage;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.ApplyAdterListAdapter;
import com.torvero.zcx.base.BaseRefeshAndLoadActivity;
import com.torvero.zcx.bean.SalesReturnBean;
import com.torvero.zcx.databinding.ActivityApplyForAfterSalesListBinding;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.view.title.TitleBarView;

import java.util.List;

public class ApplyForAfterSalesListActivity extends BaseRefeshAndLoadActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, ApplyForAfterSalesListActivity.class);
        context.startActivity(starter);
    }

    ActivityApplyForAfterSalesListBinding binding;

    @Override
    public int initLayoutId() {
        return R.layout.activity_apply_for_after_sales_list;
    }

    @Override
    public void initView() {
        // The binding inflates the layout named by initLayoutId, so the two always match. The
        // title bar's left text closes the screen.
        binding = DataBindingUtil.setContentView(this, initLayoutId());
        ((TitleBarView) binding.titleBar).setOnLeftTextClickListener(v -> {
            finish();
        }).setTitleMainText("退款/售后");
    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {
        // page is the inherited counter. Each successful response goes straight to
        // loadModeAndRefresh, and every other callback is left to DefaultSubscriber, since only
        // _onNext is overridden here.
        HttpRequestRepository.getInstance().salesReturnList(page)
                .safeSubscribe(new DefaultSubscriber<List<SalesReturnBean>>() {
                    @Override
                    public void _onNext(List<SalesReturnBean> entity) {
                        loadModeAndRefresh(adapter, entity);
                    }
                });
    }

    @Override
    public void onViewClick(View v) {

    }

    ApplyAdterListAdapter adapter;

    @Override
    public BaseQuickAdapter getAdapter() {
        // The adapter is created on the first call and reused after that. requestData reads this
        // field directly, so it sees whichever instance getAdapter has made.
        if (adapter == null) {
            adapter = new ApplyAdterListAdapter();
        }
        return adapter;
    }
}
