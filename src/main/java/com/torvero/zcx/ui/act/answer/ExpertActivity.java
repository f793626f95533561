/*
 * Expert list screen whose RecyclerView header holds a banner and three sort tabs; ExpertPresenter
 * fetches the data and calls back bannerData and listData. requestData runs on open and on
 * pull-to-refresh: it resets page to 1 and fetches both the banner and the list. A tab click or
 * load-more fetches only the list, using the current orderby and page. orderby and is_price hold
 * the shared sort state: the price tab alternates between two codes, and the other tabs reset it.
 * Tapping a row or a banner item opens ExpertDetailsActivity with that expert's uid.
 */
package com.torvero.zcx.ui.act.answer;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.ExpertAdapter;
import com.torvero.zcx.base.BaseMVPNormalActivity;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.ExpertBean;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.ui.act.answer.presenter.ExpertPresenter;
import com.torvero.zcx.ui.act.answer.view.IExpertView;
import com.torvero.zcx.view.ExpertImageHolderView;
import com.torvero.zcx.view.MySwipeRefreshLayout;

import java.util.List;

public class ExpertActivity extends BaseMVPNormalActivity<IExpertView, ExpertPresenter> implements IExpertView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    MySwipeRefreshLayout swipeRefresh;

    ExpertAdapter adapter;
    ConvenientBanner banner;
    LinearLayout llXiaolian;
    LinearLayout llHaoping;
    LinearLayout llPrice;
    TextView tv11,tv22,tv33;
    /**
     * Stays 0 until a tab is clicked; every list request sends its current value.
     */
    private int orderby=0;//1销量 2好评 3/4价格

    private List<String> localImages;
    /**
     * Sets the next price-tab code: true sends 3 next, false sends 4.
     */
    private boolean is_price = true;

    @Override
    public int initLayoutId() {
        return R.layout.activity_expert;
    }

    @Override
    public void initView() {
        setHeader("找专家");
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ExpertAdapter();
        recyclerView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(() -> {
            requestData();
        });

        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            Intent intent =new Intent();
            // The uid is concatenated with "" so the extra is a String, which
            // ExpertDetailsActivity reads with getStringExtra.
            intent.putExtra("expert_uid",""+adapter.getItem(position).getUid());
            startAct(intent,ExpertDetailsActivity.class);

        });
        // Load-more advances page and requests it with the current orderby; requestData and every
        // tab click reset page to 1.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            mPresenter.getListData(orderby, page);
        }, recyclerView);

        adapter.disableLoadMoreIfNotFullPage();

        // The header is inflated without a parent and then added to the adapter, so the banner and
        // tabs scroll with the list.
        View headView = LayoutInflater.from(context).inflate(R.layout.activity_expert_head, null);
        banner = headView.findViewById(R.id.banner);

        llXiaolian = headView.findViewById(R.id.ll_xiaolian);
        llXiaolian.setOnClickListener(this);

        llHaoping = headView.findViewById(R.id.ll_haoping);
        llHaoping.setOnClickListener(this);

        llPrice = headView.findViewById(R.id.ll_price);
        llPrice.setOnClickListener(this);
        tv11 = headView.findViewById(R.id.tv1);
        tv22 = headView.findViewById(R.id.tv2);
        tv33 = headView.findViewById(R.id.tv3);

        adapter.addHeaderView(headView);
    }

    @Override
    public void initData() {
        requestData();
    }

    @Override
    public void requestData() {
        page = 1;
        mPresenter.getBanner();
        mPresenter.getListData(orderby, page);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()){
            // Each tab selects its own label, sets orderby and resets is_price so the next price
            // click starts at 3, then reloads page 1.
            case R.id.ll_haoping:
                orderby = 2;
                tv11.setSelected(false);
                tv22.setSelected(true);
                tv33.setSelected(false);
                setDra(R.mipmap.c2_ic_1);
                is_price = true;
                page = 1;
                mPresenter.getListData(orderby, page);
                break;
            // Repeated price clicks alternate between 3 with c2_ic_on and 4 with c2_ic_down. For
            // example, clicking sales, then price, then price sends orderby 1, 3, 4.
            case R.id.ll_price:
                tv11.setSelected(false);
                tv22.setSelected(false);
                tv33.setSelected(true);
                if (is_price){
                    orderby = 3;
                    setDra(R.mipmap.c2_ic_on);
                    is_price = false;
                }else {
                    orderby = 4;
                    setDra(R.mipmap.c2_ic_down);
                    is_price = true;
                }
                page = 1;
                mPresenter.getListData(orderby, page);
                break;
            case R.id.ll_xiaolian:
                orderby = 1;
                tv11.setSelected(true);
                tv22.setSelected(false);
                tv33.setSelected(false);
                setDra(R.mipmap.c2_ic_1);
                is_price = true;
                page = 1;
                mPresenter.getListData(orderby, page);
                break;
        }
    }

    /**
     * setCompoundDrawables uses the drawable's existing bounds, so they are set to its minimum
     * size first; otherwise the icon would draw at zero size.
     */
    private void setDra(int id){
        Drawable dwLeft = getResources().getDrawable(id);
        dwLeft.setBounds(0, 0, dwLeft.getMinimumWidth(), dwLeft.getMinimumHeight());
        tv33.setCompoundDrawables(null,null,dwLeft,null);

    }

    //设置Banner参数
    private void setBannerParams() {
        // Each banner entry is a JSON string. A click parses it and opens details only when
        // expert_uid is non-empty, so entries without one do nothing.
        banner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Holder createHolder(View itemView) {
                        return new ExpertImageHolderView(itemView);
                    }
                    @Override
                    public int getLayoutId() {
                        return R.layout.banner_view_item;
                    }
                }, localImages)
                .setOnItemClickListener(position -> {
                    JSONObject json = JSON.parseObject(localImages.get(position));
                    if (!AppUtil.isEmpty(json.getString("expert_uid"))){
                        Intent intent = new Intent();
                        intent.putExtra("expert_uid", ""+json.getString("expert_uid"));
                        startAct(intent,ExpertDetailsActivity.class);
                    }
                })
                .setPageIndicator(new int[]{R.drawable.banner_dot, R.drawable.banner_dot_select})//设置两个点图片作为翻页指示器
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // Auto-scrolls every 4000 ms only when there is more than one image; a single image stays
        // still.
        if (localImages != null && localImages.size() > 1) {
             banner.startTurning(4000);
        }
    }

    @Override
    protected ExpertPresenter initPresenter() {
        // Created once and reused if initPresenter is called again.
        if (mPresenter == null) {
            mPresenter = new ExpertPresenter();
        }
        return mPresenter;
    }

    @Override
    public void bannerData(String banner_list_beans) {
        // The payload is parsed as an array of strings, and each string is kept whole for the
        // click handler. An empty array hides the banner and skips its setup.
        localImages = JSON.parseArray(banner_list_beans,String.class);
        if (localImages.size()==0){
            banner.setVisibility(View.GONE);
        }else{
            banner.setVisibility(View.VISIBLE);
            setBannerParams();
        }
    }

    @Override
    public void listData(BaseListEntity<ExpertBean> entity) {
        loadMoreData(swipeRefresh, adapter, entity);
    }

}
