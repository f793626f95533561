/*
 * Shows a project-planning list screen: a RecyclerView of plans whose header holds an
 * auto-advancing image banner and a four-column category grid. initView binds the layout and
 * inflates the header, and initData then attaches the adapters, the header and the category click
 * before calling requestData, which is also the pull-to-refresh action. Each response replaces
 * both adapters' data, stops the banner timer and resets the page index. It then either hides the
 * banner or stores the banner list and rebuilds the pager through setBanner. The Handler,
 * mPosition and localImages are shared by the timer, the page listener and the pager adapter, and
 * onDestroy clears pending timer messages.
 */
package com.torvero.zcx.ui.act.projectplan;

import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melmenia.library_base.view.ICustomClick;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.ProjectPlanAdapter;
import com.torvero.zcx.adapter.ShoppingCatAdapter;
import com.torvero.zcx.bean.Banner_List_Bean;
import com.torvero.zcx.bean.ProjectPlanBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.databinding.ActivityProjectPlanningBinding;
import com.torvero.zcx.databinding.LayoutProjectPlanHeaderBinding;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.view.RoundAngleImageView;
import com.torvero.zcx.view.title.TitleBarView;

import java.util.List;

public class ProjectPlanningActivity extends BaseAct implements ICustomClick {
    ActivityProjectPlanningBinding binding;
    LayoutProjectPlanHeaderBinding headerBinding;
    ProjectPlanAdapter adapter;
    ShoppingCatAdapter catAdapter;

    @Override
    public int initLayoutId() {
        return R.layout.activity_project_planning;
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, initLayoutId());
        // Setting the click handler routes the layout's bound clicks, such as the search bar, into
        // onCustomClick.
        binding.setHandleClick(this);

        binding.titleBar
                .setTitleMainText("项目策划")
                .setOnLeftTextClickListener(v -> finish())
                .setDividerVisible(false);

        // Inflated without a parent, so the header shows nothing until initData adds it to
        // adapter; initData must therefore run after initView.
        headerBinding = LayoutProjectPlanHeaderBinding.inflate(getLayoutInflater());

    }

    @Override
    public void initData() {
        adapter = new ProjectPlanAdapter();
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContent.setAdapter(adapter);

        adapter.addHeaderView(headerBinding.getRoot());

        catAdapter = new ShoppingCatAdapter();
        headerBinding.rvCatgory.setLayoutManager(new GridLayoutManager(this, 4));
        headerBinding.rvCatgory.setAdapter(catAdapter);
        // The position indexes catAdapter's own data directly, because the header view belongs to
        // the other adapter and adds no offset here.
        catAdapter.setOnItemClickListener((adapter, view, position) -> {
            CategoryProjectActivity.start(this, catAdapter.getData().get(position).classify_id);
        });

        // First load. Pull-to-refresh below reuses the same request, which also stops the spinner
        // when it succeeds.
        requestData();

        binding.sflRefresh.setOnRefreshListener(() -> {
            requestData();
        });
    }

    private PagerAdapter mAdapter;
    private int mPosition = 0;
    private List<Banner_List_Bean> localImages;
    private ViewPager.OnPageChangeListener mPageListener;

    //滚动五秒换一张图片的handeler
    Handler handler = new Handler() {
        // Message 0 advances mPosition by one and wraps to 0 when it reaches localImages.size():
        // with 3 banners the pages go 0, 1, 2, 0. Each tick re-posts itself 5000 ms later, so a
        // single message keeps the carousel running until it is removed.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    mPosition++;//mPosition表示当前页面
                    if (mPosition == localImages.size()) {  //如果到最后一个item
                        mPosition = 0;
                        headerBinding.idViewpager.setCurrentItem(mPosition);
                    } else {
                        //正常划
                        headerBinding.idViewpager.setCurrentItem(mPosition);
                    }
                    //每五秒发送一次消息
                    handler.sendEmptyMessageDelayed(0, 5000);
                    break;
            }
        }
    };

    /**
     * Must run only after localImages is set. It builds a new pager adapter over that list, starts
     * the 5-second timer, and replaces the page listener so repeated refreshes never stack
     * listeners.
     */
    private void setBanner() {
        headerBinding.idViewpager.setPageMargin(TitleBarView.dip2px(10));
        // Keeps up to 3 pages on each side of the current one alive, so nearby banners are not
        // rebuilt and reloaded while scrolling.
        headerBinding.idViewpager.setOffscreenPageLimit(3);

        headerBinding.idViewpager.setAdapter(mAdapter = new PagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                RoundAngleImageView view = new RoundAngleImageView(ProjectPlanningActivity.this);
                view.setRoundWidth(10, 10);
                GlideUtil.loadNormalImage(localImages.get(position).getImg(), view);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                container.addView(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 0 opens the details screen in its normal mode, with the buy bar,
                        // share button and prices shown.
                        ProjectPlanningDetailsActivity.start(context, localImages.get(position).getItem_id(), 0);
                    }
                });
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int p, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                return localImages.size();
            }

            @Override
            public boolean isViewFromObject(View v, Object o) {
                // instantiateItem returns the view itself as the page key, so identity comparison
                // is enough.
                return v == o;
            }
        });

        //页面一开始5秒后轮播
        handler.sendEmptyMessageDelayed(0, 5000);

        // The previous listener is removed first. Otherwise each refresh would add one more
        // listener to the same pager.
        if (mPageListener != null) {
            headerBinding.idViewpager.removeOnPageChangeListener(mPageListener);
        }
        headerBinding.idViewpager.addOnPageChangeListener(mPageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps mPosition in step with manual swipes, so the next timer tick moves on from
                // the page the user chose instead of the old index.
                mPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        headerBinding.idViewpager.setPageTransformer(true, new AlphaPageTransformer());

    }

    @Override
    protected void onDestroy() {
        // Drops every pending message, so no timer tick can reach headerBinding after the activity
        // is gone.
        handler.removeCallbacksAndMessages(null);
        handler.removeMessages(0);
        super.onDestroy();
    }

    @Override
    public void requestData() {
        HttpRequestRepository.getInstance().getProjectPlan()
                .safeSubscribe(new DefaultLoadingSubscriber<ProjectPlanBean>() {
                    @Override
                    public void _onNext(ProjectPlanBean entity) {
                        adapter.setNewData(entity.data);
                        catAdapter.setNewData(entity.classify);

                        // Removing the pending tick before setBanner posts a new one keeps a
                        // single timer running. Without it, each refresh would add a timer and
                        // pages would advance several times per 5 seconds.
                        handler.removeMessages(0);
                        mPosition = 0;
                        if (entity.banner.isEmpty()) {
                            headerBinding.idViewpager.setVisibility(View.GONE);
                        } else {
                            headerBinding.idViewpager.setVisibility(View.VISIBLE);

                            //设置轮播图
                            localImages = entity.banner;
                            setBanner();

                        }

                        if (binding.sflRefresh.isRefreshing()) {
                            binding.sflRefresh.setRefreshing(false);
                        }
                    }
                });
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void onCustomClick(View view) {
        switch (view.getId()) {
            case R.id.rtv_to_search:
                SearchProjectActivity.start(this);
                break;
        }
    }
}
