/*
 * Shows one shop's books under a two-level category filter, with both category strips placed in a
 * list header above the book results. Loading runs as a chain. getData fetches the top-level
 * categories and checks the first, getClassifyData fetches that category's sub-categories for the
 * shop and checks the first, and getCourseData fetches one page of books for the chosen pair. The
 * fields category_id and category_store_id hold the current pair and are shared by the click
 * handlers, the chain and load-more, while page from the base class picks the page. Tapping a chip
 * restarts the chain from its own level with page reset to 1.
 */
package com.torvero.zcx.ui.act.home.fgt;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.Home_Rv_SearchBookAdapter;
import com.torvero.zcx.adapter.Home_ShopDetail_RvTypeAdapter;
import com.torvero.zcx.adapter.Home_ShopDetail_TypeAdaoter;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.HomeClass_ChoiceBean;
import com.torvero.zcx.bean.Home_Rv_BookBean;
import com.torvero.zcx.common.BaseRefreshAndLoadFragment;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.ui.act.home.E_BookDetailAct;
import com.torvero.zcx.ui.act.home.ShopDetailAct;
import com.torvero.zcx.view.MySwipeRefreshLayout;
import com.torvero.zcx.view.SpanRadioGroup;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class Home_ShopDetail_BookFgt extends BaseRefreshAndLoadFragment {

    RecyclerView rv_type;
    SpanRadioGroup rg;
    RecyclerView rv_type1;
    /**
     * Inflated in initView and added as the book adapter's header in initData; it carries both
     * category strips and the hidden radio group.
     */
    private View headView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swf)
    MySwipeRefreshLayout swf;
    Unbinder unbinder;
    private List<Home_Rv_BookBean> data;
    private Home_Rv_SearchBookAdapter adapter_book;
    private List<HomeClass_ChoiceBean> data_type;
    private List<HomeClass_ChoiceBean> data_type1;
    private Home_ShopDetail_RvTypeAdapter adapter_type;
    private Home_ShopDetail_TypeAdaoter adapter_type1;
    /**
     * Current top-level and sub-category ids as strings, set from the first item of each response
     * and from chip taps, and read by getCourseData on every load-more. A top-level tap sets
     * category_id to that item's id, then getClassifyData replaces it with the first
     * sub-category's getCategory_id.
     */
    public String category_id, category_store_id;

    /**
     * Needs rv_type and rv_type1 from initView and adapter_book from getAdapter already in place,
     * since all three are dereferenced here.
     */
    @Override
    public void initData() {
        data_type = new ArrayList<>();
        data_type1 = new ArrayList<>();
        adapter_type1 = new Home_ShopDetail_TypeAdaoter();
        adapter_type1.setOnItemClickListener((adapter, view, position) -> {
            // A tap is ignored only when a current sub-category id is present and equals the
            // tapped item's id, so re-tapping the selected chip causes no reload; the stored id
            // has to be numeric for Integer.parseInt.
            if (!AppUtil.isNoEmpty(category_store_id) ||
                    adapter_type1.getItem(position).getId() != Integer.parseInt(category_store_id)) {
                // Single selection: clear every check flag, then set the tapped one and redraw the
                // strip.
                for (int i = 0; i < adapter_type1.getData().size(); i++) {
                    adapter_type1.getItem(i).setIs_check(false);
                }
                adapter_type1.getItem(position).setIs_check(true);
                adapter_type1.notifyDataSetChanged();
                // Restart from the first page and empty the book list so results from the old
                // sub-category are not kept under the new one.
                page = 1;
                adapter_book.setNewData(new ArrayList<>());

                // The tapped sub-category supplies both ids, so the top-level id follows whatever
                // category it reports.
                category_id = adapter_type1.getItem(position).getCategory_id() + "";
                category_store_id = adapter_type1.getItem(position).getId() + "";
                getCourseData(category_id, category_store_id);
            }
        });
        rv_type1.setAdapter(adapter_type1);


        adapter_type = new Home_ShopDetail_RvTypeAdapter(data_type);
        adapter_type.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same re-tap guard as the sub-category strip, but compared against category_id.
                if (!AppUtil.isNoEmpty(category_id) ||
                        adapter_type.getItem(position).getId() != Integer.parseInt(category_id)) {
                    for (int i = 0; i < adapter_type.getData().size(); i++) {
                        adapter_type.getItem(i).setIs_check(false);
                    }
                    adapter_type.getItem(position).setIs_check(true);
                    adapter_type.notifyDataSetChanged();
                    page = 1;
                    // Changing the top level invalidates the sub-category strip too, so both lower
                    // lists are emptied before getClassifyData refills the strip and, through its
                    // first item, the books.
                    adapter_type1.setNewData(new ArrayList<>());
                    adapter_book.setNewData(new ArrayList<>());
                    category_id = adapter_type.getItem(position).getId() + "";
                    getClassifyData(category_id);
                }
            }
        });
        rv_type.setAdapter(adapter_type);

        adapter_book.addHeaderView(headView);
        // Opens the book detail screen with id and title passed as strings; concatenation with an
        // empty string turns a null title into the text null.
        adapter_book.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), E_BookDetailAct.class);
            intent.putExtra("id", adapter_book.getData().get(position).getId() + "");
            intent.putExtra("title", adapter_book.getData().get(position).getTitle() + "");
            startActivity(intent);
        });
        getData();
    }

    @Override
    protected void getData() {
        // Hides the adapter's empty view while the chain runs, so it does not appear before the
        // first page arrives.
        adapter_book.isUseEmpty(false);
        showCustomLoading();
        // Bound to DESTROY_VIEW so callbacks stop once the view is torn down and ButterKnife has
        // unbound.
        HttpAnswerRepository.getInstance().knowledge_type().compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).safeSubscribe(new DefaultSubscriber<BaseListEntity<HomeClass_ChoiceBean>>() {
            @Override
            public void _onNext(BaseListEntity<HomeClass_ChoiceBean> entity) {
                // With categories present, the first is checked and its sub-categories are loaded,
                // and the loading overlay stays up until the chain ends. With none, the chain
                // stops here and both the overlay and the refresh spinner are cleared.
                if (entity.data != null && !entity.data.isEmpty()) {
                    entity.data.get(0).setIs_check(true);
                    adapter_type.setNewData(entity.data);
                    getClassifyData(entity.data.get(0).getId() + "");
                } else {
                    hideLoading();
                    if (swf.isRefreshing()) {
                        swf.setRefreshing(false);//  取消刷新
                    }
                }
            }

            @Override
            public void _onError(String e) {
                super._onError(e);
                hideLoading();
                if (swf.isRefreshing()) {
                    swf.setRefreshing(false);//  取消刷新
                }
            }
        });
    }

    /**
     * Fetches sub-categories under top-level id id for the shop whose uid the host exposes, with
     * the fixed type argument "3" that getCourseData also sends; the host activity must be a
     * ShopDetailAct.
     */
    private void getClassifyData(String id) {
        HttpAnswerRepository.getInstance().category_store_index(((ShopDetailAct) getActivity()).shop_uid, id, "3")
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .safeSubscribe(new DefaultSubscriber<List<HomeClass_ChoiceBean>>() {
                    @Override
                    public void _onNext(List<HomeClass_ChoiceBean> entity) {
                        if (entity != null && !entity.isEmpty()) {
                            entity.get(0).setIs_check(true);
                            adapter_type1.setNewData(entity);
                            // Selects the first sub-category. For example, an item with id 12 and
                            // category_id 5 sets category_store_id to "12" and category_id to "5",
                            // and books for that pair are then loaded.
                            category_id = entity.get(0).getCategory_id() + "";
                            category_store_id = entity.get(0).getId() + "";
                            getCourseData(category_id, category_store_id);
                        } else {
                            hideLoading();
                            if (swf.isRefreshing()) {
                                swf.setRefreshing(false);//  取消刷新
                            }
                        }
                    }

                    @Override
                    public void _onError(String e) {
                        super._onError(e);
                        hideLoading();
                        if (swf.isRefreshing()) {
                            swf.setRefreshing(false);//  取消刷新
                        }
                    }
                });
    }

    /**
     * Loads page number page; the parameter category_id shadows the field, so the caller decides
     * which ids are sent. The last argument is left empty on this screen.
     */
    private void getCourseData(String category_id, String categoryStoreId) {
        HttpAnswerRepository.getInstance().user_stores(page, ((ShopDetailAct) getActivity()).shop_uid,
                "3", category_id, categoryStoreId, "")
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .safeSubscribe(new DefaultSubscriber<Object>() {
                    @Override
                    public void _onNext(Object object) {
                        // The response arrives untyped, so it is written back to JSON and its data
                        // member is parsed as Home_Rv_BookBean items. For example,
                        // {"data":[{...},{...}]} yields two books for loadModeAndRefresh.
                        JSONObject entity = JSON.parseObject(JSON.toJSONString(object));
                        hideLoading();
                        loadModeAndRefresh(adapter_book, JSON.parseArray(entity.getString("data"), Home_Rv_BookBean.class));
                    }

                    @Override
                    public void _onError(String e) {
                        super._onError(e);
                        hideLoading();
                        // Reports the failure to the adapter's load-more footer before the spinner
                        // is stopped.
                        loadMoreFailed(adapter_book);
                        if (swf.isRefreshing()) {
                            swf.setRefreshing(false);//  取消刷新
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds rv and swf to the view built by the base class; onDestroyView unbinds them.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_shopdetail_class;
    }

    @Override
    protected void initView(View convertView, Bundle savedInstanceState) {
        // Inflated without a parent because addHeaderView attaches it later in initData.
        headView = LayoutInflater.from(mContext).inflate(R.layout.home_shopdetail_class_head, null);

        rg = headView.findViewById(R.id.rg);
        // This screen does not use the radio group and shows both divider lines.
        rg.setVisibility(View.GONE);
        headView.findViewById(R.id.v_line).setVisibility(View.VISIBLE);
        headView.findViewById(R.id.v_line_1).setVisibility(View.VISIBLE);
        rv_type = headView.findViewById(R.id.rv_type);
        // Both category strips scroll horizontally.
        rv_type.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_type1 = headView.findViewById(R.id.rv_type_1);
        rv_type1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Clears both category strips and the book list before the base refresh runs, so the
        // reload starts from empty lists.
        adapter_type.setNewData(null);
        adapter_type1.setNewData(null);
        adapter_book.setNewData(null);
        super.onRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the page and refetches books for the stored pair; the category strips are left
        // as they are.
        showCustomLoading();
        page++;
        getCourseData(category_id, category_store_id);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Created lazily so that the base class and initData share one adapter instance, backed by
        // data.
        if (adapter_book == null) {
            data = new ArrayList<>();
            adapter_book = new Home_Rv_SearchBookAdapter(data);
        }
        return adapter_book;
    }
}
