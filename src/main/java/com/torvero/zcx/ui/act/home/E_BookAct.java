/*
 * Shows a row of category tabs and a paged, sortable list of e-books. initData seeds the tabs with
 * one fixed entry of id 0, builds both adapters and calls requestData. requestData appends the
 * fetched categories, picks the tab layout and loads the first list page. A tab tap, a sort click
 * or pull-to-refresh resets page to 1 before calling getListData, while load-more increments it.
 * getListData replaces the list on page 1 and appends otherwise, ends load-more at the last page
 * and steps page back after a failed later page.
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
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.Home_ClassKnowledgeAdapter;
import com.torvero.zcx.adapter.Home_Rv_EBookAdapter;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.HomeClass_ChoiceBean;
import com.torvero.zcx.bean.Home_Rv_BookBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.ui.act.recruitment.RecrutimentSearch_Act;
import com.torvero.zcx.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 电子书
 */

public class E_BookAct extends BaseAct implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_search)
    RadiusTextView tvSearch;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.swf)
    MySwipeRefreshLayout swf;
    @BindView(R.id.ll_xiaolian)
    LinearLayout llXiaolian;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.ll_haoping)
    LinearLayout llHaoping;
    @BindView(R.id.tv2)
    TextView tv2;
    private Home_ClassKnowledgeAdapter adapter_type;
    private Home_Rv_EBookAdapter adapter_book;
    private List<HomeClass_ChoiceBean> type;
    private List<Home_Rv_BookBean> data;
    /**
     * Defaults to 0, the id of the seeded first tab, so the first load matches the tab shown as
     * checked.
     */
    private int category_id;
    private int page = 1;
    /**
     * Sort code sent to book_index: null until a sort option is clicked, "" for the first option,
     * "1" for ll_haoping, and "2" or "3" alternating for ll_price.
     */
    private String list_type;
    /**
     * Chooses the price direction for the next ll_price click: true sends "2", false sends "3".
     */
    private boolean is_price = true;

    @Override
    public int initLayoutId() {
        return R.layout.activity_e__book;
    }

    @Override
    public void initView() {
        hideHeader();
        ButterKnife.bind(this);
        swf.setOnRefreshListener(this);

    }

    @Override
    public void initData() {

        type = new ArrayList<>();
        type.add(new HomeClass_ChoiceBean(0, true, "推荐"));

        adapter_type = new Home_ClassKnowledgeAdapter(type);
        adapter_type.setOnItemClickListener(this);
        rv.setAdapter(adapter_type);

        rvContent.setLayoutManager(new LinearLayoutManager(context));
        data = new ArrayList<>();

        adapter_book = new Home_Rv_EBookAdapter();
        adapter_book.setOnLoadMoreListener(this, rvContent);
        adapter_book.disableLoadMoreIfNotFullPage();
        adapter_book.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            // Id and title are passed as strings through "" concatenation, so a numeric id becomes
            // its decimal text.
            intent.putExtra("id", "" + ((Home_Rv_BookBean) adapter.getData().get(position)).getId());
            intent.putExtra("title", "" + ((Home_Rv_BookBean) adapter.getData().get(position)).getTitle());
            startAct(intent, E_BookDetailAct.class);
        });
        rvContent.setAdapter(adapter_book);

        requestData();

        // Marks the first sort option as selected on entry.
        tv1.setSelected(true);
    }

    @Override
    public void requestData() {

        HttpAnswerRepository.getInstance().knowledge_type().safeSubscribe(new DefaultLoadingSubscriber<BaseListEntity<HomeClass_ChoiceBean>>() {
            @Override
            public void _onNext(BaseListEntity<HomeClass_ChoiceBean> entity) {

                // Fetched categories are appended after the seeded tab. More than four tabs in
                // total gives a horizontally scrolling row; otherwise a grid with one column per
                // tab shares the width. For example, seed plus 3 fetched makes a 4-column grid,
                // and seed plus 4 makes a horizontal list.
                type.addAll(entity.data);
                if (type.size() > 4) {
                    LinearLayoutManager layout = new LinearLayoutManager(context);
                    layout.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rv.setLayoutManager(layout);
                } else {
                    GridLayoutManager layoutManager = new GridLayoutManager(context, type.size());
                    rv.setLayoutManager(layoutManager);
                }
            }
        });

        // The list request is issued here, not from inside the category callback, so it does not
        // wait for the categories.
        getListData();
    }

    private void getListData() {

        HttpAnswerRepository.getInstance().book_index(ACache.get(context).getAsString("uid"), category_id, list_type, page).
                safeSubscribe(new DefaultLoadingSubscriber<BaseListEntity<Home_Rv_BookBean>>() {
                    @Override
                    public void _onNext(BaseListEntity<Home_Rv_BookBean> entity) {
                        // Page 1 replaces the adapter contents; any later page is appended.
                        if (page == 1) {
                            adapter_book.setNewData(entity.data);
                        } else {
                            data.addAll(entity.data);
                            adapter_book.addData(entity.data);
                        }

                        if (swf.isRefreshing()) {
                            swf.setRefreshing(false);
                        }
                        adapter_book.loadMoreComplete();

                        // Load-more stops once the current page equals all_page. With all_page 3,
                        // no further request follows after page 3 arrives.
                        if (page == entity.all_page && adapter_book.isLoadMoreEnable()) {
                            adapter_book.loadMoreEnd();
                        }
                    }

                    @Override
                    public void _onError(String e) {
                        super._onError(e);
                        // This undoes the increment from onLoadMoreRequested, so the next
                        // load-more asks for the same page again; page 1 stays 1.
                        if (page > 1) {
                            page--;
                        }

                        if (swf.isRefreshing()) {
                            swf.setRefreshing(false);
                        }
                        adapter_book.loadMoreComplete();

                    }
                });
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Single selection: every tab is unchecked, then the tapped one is checked. The list is
        // then cleared and reloaded from page 1 for that tab's category id.
        for (int i = 0; i < type.size(); i++) {
            type.get(i).setIs_check(false);
        }
        type.get(position).setIs_check(true);
        adapter_type.notifyDataSetChanged();

        category_id = type.get(position).getId();
        page = 1;
        adapter_book.setNewData(new ArrayList<>());
        getListData();
    }

    @OnClick({R.id.img_back, R.id.tv_search, R.id.ll_xiaolian, R.id.ll_price, R.id.ll_haoping})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_search:
                Intent intent = new Intent(context, RecrutimentSearch_Act.class);
                intent.putExtra("hasHistory", true);
                intent.putExtra("type", "电子书籍");
                startActivity(intent);
                break;
            case R.id.ll_xiaolian:
                tv1.setSelected(true);
                tv2.setSelected(false);
                tv3.setSelected(false);

                setDra(R.mipmap.c2_ic_1);
                is_price = true;
                list_type = "";
                page = 1;
                adapter_book.setNewData(new ArrayList<>());
                getListData();
                break;
            // Each click flips the price direction. The first click sends "2" with c2_ic_on and
            // the next sends "3" with c2_ic_down. Picking either other option resets is_price to
            // true, so price starts again at "2".
            case R.id.ll_price:
                tv1.setSelected(false);
                tv2.setSelected(false);
                tv3.setSelected(true);
                if (is_price) {
                    setDra(R.mipmap.c2_ic_on);
                    is_price = false;
                    list_type = "2";
                    page = 1;
                    adapter_book.setNewData(new ArrayList<>());
                    getListData();
                } else {
                    setDra(R.mipmap.c2_ic_down);
                    is_price = true;
                    list_type = "3";
                    page = 1;
                    adapter_book.setNewData(new ArrayList<>());
                    getListData();
                }
                break;
            case R.id.ll_haoping:
                tv1.setSelected(false);
                tv2.setSelected(true);
                tv3.setSelected(false);
                setDra(R.mipmap.c2_ic_1);
                is_price = true;
                list_type = "1";
                page = 1;
                adapter_book.setNewData(new ArrayList<>());
                getListData();
                break;
        }
    }

    /**
     * Replaces the right-hand drawable of tv3, the label inside ll_price. setBounds is needed
     * because setCompoundDrawables draws nothing without bounds; here they use the drawable's
     * minimum width and height.
     */
    private void setDra(int id) {
        Drawable dwLeft = getResources().getDrawable(id);
        dwLeft.setBounds(0, 0, dwLeft.getMinimumWidth(), dwLeft.getMinimumHeight());
        tv3.setCompoundDrawables(null, null, dwLeft, null);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getListData();
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request is made; _onError lowers it again if that page fails.
        page++;
        getListData();
    }
}
