/*
 * Shows a list of knowledge columns that can be filtered by a category strip and sorted by
 * recommendation, rating or price, with pull-to-refresh and paged loading. initData calls
 * requestData first, and the network results are written into lists and adapters created in the
 * lines after that call. requestData fills the category strip and fetches page 1 with no category
 * and no sort. Every category tap, sort tap, refresh or load-more ends in getListData, which reads
 * the shared fields page, category_id and list_type, so these must be set before each call.
 * Tapping a column opens its detail screen with the column id as a string extra.
 */
package com.torvero.zcx.ui.act.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aries.ui.view.radius.RadiusTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melmenia.library_base.utils.ACache;
import com.melmenia.library_base.utils.Debug;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.Home_ClassKnowledgeAdapter;
import com.torvero.zcx.adapter.Home_Rv_NewColumnsAdapter;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.HomeClass_ChoiceBean;
import com.torvero.zcx.bean.Home_Rv_NewColumnsBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.ui.act.recruitment.RecrutimentSearch_Act;
import com.torvero.zcx.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 知识专栏展示数据
 */
public class Knowledge_ColumnAct extends BaseAct implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * 顶列表布局
     */
    @BindView(R.id.ll_xiaolian)
    LinearLayout llXiaolian;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.ll_haoping)
    LinearLayout llHaoping;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv3)
    TextView tv3;
    /**
     * 点击返回  搜索专栏信息
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_search)
    RadiusTextView tvSearch;
    /**
     * 适配器  list type类
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * 信息显示数据列表
     */
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.swf)
    MySwipeRefreshLayout swf;

    /**
     * Entries of the top category strip: index 0 is the local 推荐 entry with id 0, then the server
     * categories in the order returned.
     */
    private List<HomeClass_ChoiceBean> type;
    private Home_ClassKnowledgeAdapter adapter_type;
    private List<Home_Rv_NewColumnsBean> data;
    private Home_Rv_NewColumnsAdapter adapter_newColumns;

    /**
     * Next page to request, counted from 1. It is reset to 1 on any category, sort or refresh
     * action, raised by load-more, and lowered again when a load-more request fails.
     */
    private int page = 1;
    /**
     * Id of the chosen category, sent as a decimal string. It starts at 0, which is also the id of
     * the 推荐 entry.
     */
    private int category_id;

    /**
     * 列表类型：空就是按照推荐做返回， 1：按照好评排序，2：按照价格升序排序，3：按照价格降序排序
     */
    private String list_type = "";

    /**
     * Decides the next price tap: true sorts ascending ("2"), false sorts descending ("3").
     * Tapping the recommend or rating tab sets it back to true.
     */
    private boolean is_price = true;

    @Override
    public int initLayoutId() {
        return R.layout.activity_knowledge__column;
    }

    @Override
    public void initView() {
        hideHeader();
        ButterKnife.bind(this);

        swf.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        requestData();

        type = new ArrayList<>();
        adapter_type = new Home_ClassKnowledgeAdapter(type);
        adapter_type.setOnItemClickListener(this);
        rv.setAdapter(adapter_type);

        rvContent.setLayoutManager(new LinearLayoutManager(context));
        data = new ArrayList<>();
        adapter_newColumns = new Home_Rv_NewColumnsAdapter(data);
        // Load-more is tied to rvContent. disableLoadMoreIfNotFullPage stops it from firing when
        // the first page does not fill the screen.
        adapter_newColumns.setOnLoadMoreListener(this, rvContent);
        adapter_newColumns.isFirstOnly(false);
        adapter_newColumns.disableLoadMoreIfNotFullPage();
        adapter_newColumns.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The id is turned into a string by appending it to "", which is the form the
                // detail screen reads.
                intent.putExtra("id", adapter_newColumns.getData().get(position).getId() + "");
                startAct(intent, Knowledge_ColumsDetailAct.class);
            }
        });


        rvContent.setAdapter(adapter_newColumns);

        /**
         *左侧初始第一个被选中
         */
        tv1.setSelected(true);
    }

    @Override
    public void requestData() {
        HttpRequestRepository.getInstance().knowledge_type().safeSubscribe(new DefaultSubscriber<BaseListEntity<HomeClass_ChoiceBean>>() {
            @Override
            public void _onNext(BaseListEntity<HomeClass_ChoiceBean> entity) {
                Debug.e(entity.data.get(0).getName());
                // The 推荐 entry is prepended already checked, so the strip opens with it selected.
                // The server categories follow it unchecked.
                type.add(new HomeClass_ChoiceBean(0, true, "推荐"));
                for (int i = 0; i < entity.data.size(); i++) {
                    type.add(new HomeClass_ChoiceBean(entity.data.get(i).getId(), false, entity.data.get(i).getName()));
                }
                adapter_type.notifyDataSetChanged();
                // Chooses the strip layout by entry count. Five or more entries scroll
                // horizontally. With 推荐 plus three categories, the size is 4, so a 4-column grid
                // splits the width evenly.
                if (type.size() > 4) {
                    LinearLayoutManager layout = new LinearLayoutManager(context);
                    //设置为横向滑动
                    layout.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rv.setLayoutManager(layout);
                } else {
                    GridLayoutManager layoutManager = new GridLayoutManager(context, type.size());
                    rv.setLayoutManager(layoutManager);
                }
            }
        });

        // The first list load sends an empty category and an empty sort, which the server treats
        // as recommended items across all categories.
        getListData("", "");
    }

    /**
     * 数据显示内容
     */
    private void getListData(String category_id, String type) {
        // The page number is copied at call time, so the response is compared with the page it
        // asked for even if page changes before it arrives.
        final int reqPage = page;
        HttpRequestRepository.getInstance().knowledge_list(ACache.get(this).getAsString("uid"), category_id, type, reqPage).safeSubscribe(new DefaultLoadingSubscriber<BaseListEntity<Home_Rv_NewColumnsBean>>() {
            @Override
            public void _onNext(BaseListEntity<Home_Rv_NewColumnsBean> entity) {
                /**
                 * 第一页替换数据，否则追加数据
                 * */
                if (reqPage == 1) {
                    // Page 1 replaces the adapter's list as a whole. Later pages are appended to
                    // the existing items.
                    adapter_newColumns.setNewData(entity.data);
                } else {
                    data.addAll(entity.data);
                    adapter_newColumns.addData(entity.data);
                }

                if (swf.isRefreshing()){
                    swf.setRefreshing(false);
                }
                adapter_newColumns.loadMoreComplete();
                // For example, a request for page 3 with all_page 3 calls loadMoreEnd. This shows
                // the end footer and stops further load-more calls until the data is replaced.
                if (reqPage == entity.all_page) {
                    if (adapter_newColumns.isLoadMoreEnable()) {
                        adapter_newColumns.loadMoreEnd();
                    }
                }
            }

            @Override
            public void _onError(String e) {
                super._onError(e);
                // A failed load-more lowers page again, so the retry asks for the same page. A
                // failed page-1 request changes nothing.
                if (reqPage > 1) {
                    page--;
                    adapter_newColumns.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < type.size(); i++) {
            type.get(i).setIs_check(false);
        }
        type.get(position).setIs_check(true);
        adapter_type.notifyDataSetChanged();
        // Stores the tapped category for later refreshes, sorts and load-mores. It then starts
        // again from page 1 with the current sort.
        category_id = type.get(position).getId();
        page = 1;
        // Empties the list right away, so items from the previous category are not shown while the
        // new request runs.
        adapter_newColumns.setNewData(new ArrayList<>());
        getListData("" + type.get(position).getId(), list_type);
    }

    @OnClick({R.id.img_back,  R.id.ll_xiaolian, R.id.ll_haoping, R.id.ll_price, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_xiaolian:
                tv1.setSelected(true);
                tv2.setSelected(false);
                tv3.setSelected(false);
                setDra(R.mipmap.c2_ic_1);
                is_price = true;
                list_type = "";
                page = 1;
                getListData("" + category_id, list_type);
                break;
            case R.id.ll_haoping:
                tv1.setSelected(false);
                tv2.setSelected(true);
                tv3.setSelected(false);
                setDra(R.mipmap.c2_ic_1);
                is_price = true;
                list_type = "1";
                page = 1;
                getListData("" + category_id, list_type);
                break;

            case R.id.ll_price:
                tv1.setSelected(false);
                tv2.setSelected(false);
                tv3.setSelected(true);

                // Repeated price taps alternate the sort. The first tap sends "2" with the up
                // arrow, the second sends "3" with the down arrow, and the third sends "2" again.
                if (is_price) {
                    /**
                     * 价格升序
                     */
                    setDra(R.mipmap.c2_ic_on);
                    is_price = false;
                    list_type = "2";
                    page = 1;
                    getListData("" + category_id, list_type);
                } else {
                    /**
                     * 价格降序
                     */
                    setDra(R.mipmap.c2_ic_down);
                    list_type = "3";
                    page = 1;
                    getListData("" + category_id, list_type);
                    is_price = true;
                }
                break;
            case R.id.tv_search:
                // Opens the shared search screen with the search history shown, and with the 知识专栏
                // label that tells it which content to search.
                Intent intent = new Intent(context, RecrutimentSearch_Act.class);
                intent.putExtra("hasHistory", true);
                intent.putExtra("type", "知识专栏");
                startActivity(intent);
                break;
        }
    }

    private void setDra(int id) {
        Drawable dwLeft = getResources().getDrawable(id);
        // 这一步必须要做,否则不会显示.
        dwLeft.setBounds(0, 0, dwLeft.getMinimumWidth(), dwLeft.getMinimumHeight());
        tv3.setCompoundDrawables(null, null, dwLeft, null);
    }

    @Override
    public void onRefresh() {
        // When the 2000 ms delay fires, the spinner is hidden, and page 1 is then fetched again
        // with the current category and sort.
        swf.postDelayed(new Runnable() {
            @Override
            public void run() {
                swf.setRefreshing(false);
                page = 1;
                getListData("" + category_id, list_type);

            }
        }, 2000);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised only when the delayed runnable runs, 2000 ms after the adapter asks for
        // more items, and then the next page is requested with the current filters.
        rvContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                page++;
                getListData("" + category_id, list_type);

            }
        }, 2000);
    }

}
