/*
 * Lists the items the user follows, using the paging and refresh helpers of
 * BaseRefeshAndLoadActivity. requestData fetches the current page and passes the result to
 * loadMoreData. Tapping the rtv_go_shop child of a row sends user_attention with that row's
 * attention_id, and the row is removed once the call succeeds. getAdapter creates the adapter
 * lazily. initData reads the adapter field directly, so it depends on getAdapter having been
 * called before it.
 */
package com.torvero.zcx.ui.act.mine;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.MyAttentionAdapter;
import com.torvero.zcx.base.BaseRefeshAndLoadActivity;
import com.torvero.zcx.bean.AttentionBean;
import com.torvero.zcx.databinding.ActivityApplyForAfterSalesListBinding;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.view.title.TitleBarView;

import java.util.List;

public class MyAttentionActivity extends BaseRefeshAndLoadActivity {
    /**
     * Uses the binding class of the after-sales list layout, because initLayoutId points at that
     * layout.
     */
    ActivityApplyForAfterSalesListBinding binding;
    MyAttentionAdapter adapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, MyAttentionActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_apply_for_after_sales_list;
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, initLayoutId());
        ((TitleBarView) binding.titleBar).setOnLeftTextClickListener(v -> {
            finish();
        }).setTitleMainText("我的关注");

    }

    @Override
    public void initData() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Only taps on this child view act. Taps on other children of the row are ignored.
                if (view.getId() == R.id.rtv_go_shop) {
                    // The row position is captured at tap time and used again when the response
                    // arrives.
                    HttpAnswerRepository.getInstance().user_attention(adapter.getItem(position).attention_id).safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                        @Override
                        public void _onNext(Object entity) {
                            // Removes the row at the captured position only after the server call
                            // succeeds.
                            adapter.remove(position);
                            // Turns the empty view on when the last followed item has been
                            // removed, and keeps it off otherwise.
                            if (adapter.getData().isEmpty()) {
                                adapter.isUseEmpty(true);
                            } else {
                                adapter.isUseEmpty(false);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void requestData() {
        // page is the paging counter held by the base class.
        HttpRequestRepository.getInstance().attentionListData(page).subscribe(new DefaultSubscriber<List<AttentionBean>>() {
            @Override
            public void _onNext(List<AttentionBean> entity) {
                loadMoreData(adapter, entity);
            }
        });

    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Lazy creation ensures that the base class and this activity share one adapter instance.
        if (adapter == null) {
            adapter = new MyAttentionAdapter();
        }
        return adapter;
    }
}
