/*
 * Lists the projects in one category on a two-column grid, with paging and pull-to-refresh
 * provided by BaseRefeshAndLoadActivity. The category id arrives as an Intent extra. The sort
 * order is kept in orderby and changed by the three sort tabs in onCustomClick. Each tab change
 * resets page to 1 and calls requestData again, which passes the server reply to the base class's
 * loadMoreData with this screen's adapter.
 */
package com.torvero.zcx.ui.act.projectplan;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melmenia.library_base.view.ICustomClick;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.ProjectPlanContentAdapter;
import com.torvero.zcx.base.BaseRefeshAndLoadActivity;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.ProjectPlanBean;
import com.torvero.zcx.databinding.ActivityCategoryProjectBinding;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;

/**
 * Sort tab clicks arrive via ICustomClick, because the binding's click handler is set to this
 * activity.
 */
public class CategoryProjectActivity extends BaseRefeshAndLoadActivity implements ICustomClick {

    ActivityCategoryProjectBinding binding;
    ProjectPlanContentAdapter projectPlanContentAdapter;

    private int orderby=1;//(1最新;2热度;3、4按价格排序)
    private  String classify_id;
    /**
     * Price-direction toggle: 0 means the next price tap sorts with orderby 3, and 1 means it
     * sorts with orderby 4.
     */
    private int order_by_price=0;

    /**
     * Starts this screen for one category; classify_id is the only extra it reads.
     */
    public static void start(Context context,String classify_id) {
        Intent starter = new Intent(context, CategoryProjectActivity.class);
        starter.putExtra("classify_id",classify_id);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_category_project;
    }

    @Override
    public void initView() {
        // The data-binding layout becomes the content view here, so binding is ready before
        // initData touches its views.
        binding = DataBindingUtil.setContentView(this, initLayoutId());
        binding.titleBar.setTitleMainText("项目分类")
                .setOnLeftTextClickListener(v -> finish());
        binding.setHandleClick(this);
    }

    @Override
    public void initData() {
        classify_id=getIntent().getStringExtra("classify_id");
        // Highlights the "new" tab to match orderby's starting value of 1.
        binding.tvNew.setSelected(true);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two items per row.
        return new GridLayoutManager(this,2);
    }

    /**
     * 请求分类接口
     */
    @Override
    public void requestData() {
        // Sends the category id, the current sort and two empty strings; page is not passed here.
        HttpRequestRepository.getInstance().projectClassifyAndSearch(classify_id,orderby,"","")
                .safeSubscribe(new DefaultSubscriber<BaseListEntity<ProjectPlanBean.ProjectPlanDataBean.ProjectPlanContentBean>>() {
                    @Override
                    public void _onNext(BaseListEntity<ProjectPlanBean.ProjectPlanDataBean.ProjectPlanContentBean> entity) {
                        // Uses the same adapter field that getAdapter creates, so the results land
                        // in the list the base class shows.
                        loadMoreData(binding.msrlRefresh,projectPlanContentAdapter,entity);

                    }
                });
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void onCustomClick(View view) {
        switch (view.getId()){
            case R.id.llayout_hot:
                // Tapping the tab that is already active does nothing, so the list is not reloaded
                // for an unchanged sort.
                if (binding.tvHot.isSelected()){
                    return;
                }
                binding.tvNew.setSelected(false);
                binding.tvHot.setSelected(true);
                binding.tvPrice.setSelected(false);
                binding.ivPrice.setImageResource(R.mipmap.c2_ic_1);
                // Resets to the first page so the new sort order starts from the top of the list.
                page=1;
                orderby=2;
                requestData();
                break;
            case R.id.llayout_new:
                if (binding.tvNew.isSelected()){
                    return;
                }
                binding.tvNew.setSelected(true);
                binding.tvHot.setSelected(false);
                binding.tvPrice.setSelected(false);
                binding.ivPrice.setImageResource(R.mipmap.c2_ic_1);
                page=1;
                orderby=1;
                requestData();
                break;
            // Has no early return, because each tap flips the price direction. From 0, a tap sets
            // orderby 3 and the "on" icon; the next tap sets orderby 4 and the "down" icon.
            case R.id.llayout_price:
                binding.tvNew.setSelected(false);
                binding.tvHot.setSelected(false);
                binding.tvPrice.setSelected(true);
                page=1;
                // order_by_price is not reset when another tab is chosen, so a later return to
                // price continues from the last direction.
                if (order_by_price==0){
                    orderby=3;
                    order_by_price=1;
                    binding.ivPrice.setImageResource(R.mipmap.c2_ic_on);
                }else {
                    orderby=4;
                    order_by_price=0;
                    binding.ivPrice.setImageResource(R.mipmap.c2_ic_down);
                }
                requestData();
                break;
        }
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Created once and then reused, so the grid and the request callback share one adapter.
        if (projectPlanContentAdapter==null){
            projectPlanContentAdapter=new ProjectPlanContentAdapter();
        }
        return projectPlanContentAdapter;
    }

}
