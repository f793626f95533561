/*
 * Lets the user search goods by keyword and keeps a short list of past keywords on disk. The
 * history is stored by a DiskLruCacheHelper under the key key_word, as a Gson JSON list of
 * SearchEntity. initData loads and sorts that list into searchHistoryAdapter. initSearchHisData
 * records a keyword in it and then calls doSearch, which runs requestData against the goods
 * endpoint. Both the search button and a tap on a history item go through initSearchHisData, so
 * each search updates the history before it runs. The history and the results share one screen and
 * swap visibility: clearing the search box shows the history again, and search results replace it.
 */
package com.torvero.zcx.ui.act.market;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melmenia.library_base.utils.MyToast;
import com.melmenia.library_base.view.ICustomClick;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.SearchHistoryAdapter;
import com.torvero.zcx.adapter.SearchResultAdapter;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.SearchEntity;
import com.torvero.zcx.bean.ShoppingBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.databinding.ActivitySearchGoodsBinding;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.tools.cache.DiskLruCacheHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 搜索商品
 */
public class SearchGoodsActivity extends BaseAct implements ICustomClick {

    ActivitySearchGoodsBinding binding;
    SearchHistoryAdapter searchHistoryAdapter;
    SearchResultAdapter adapter;
    /**
     * Working copy of the history. initData replaces it on each load, and initSearchHisData reuses
     * it when the cache holds nothing.
     */
    List<SearchEntity> mSearchEntities = new ArrayList<>();
    /**
     * Created lazily in initData. initSearchHisData and the clear-history click use it directly,
     * so they rely on initData having run first.
     */
    DiskLruCacheHelper helper;
    /**
     * Holds the keyword of the latest request; set in requestData.
     */
    private String searchKeyWork = "";


    /**
     * 启动跳转
     *
     * @param context 上下文
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SearchGoodsActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_search_goods;
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, initLayoutId());
        binding.setHandleClick(this);
        binding.rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSearchHistory.setLayoutManager(new LinearLayoutManager(this));
        searchHistoryAdapter = new SearchHistoryAdapter();
        adapter = new SearchResultAdapter();
        binding.rvSearchResult.setAdapter(adapter);
        binding.rvSearchHistory.setAdapter(searchHistoryAdapter);
        binding.rtvToSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an empty box reacts here: the result list is hidden and the history is
                // reloaded from disk, so changes made since the last load are shown.
                if (TextUtils.isEmpty(binding.rtvToSearch.getText().toString())) {
                    binding.rvSearchResult.setVisibility(View.GONE);
                    binding.rvSearchHistory.setVisibility(View.VISIBLE);
                    initData();
                }
            }
        });
        searchHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Removes the item, writes the remaining list back as JSON and reloads.
                        // When the last entry is removed, the reload switches to the no-data
                        // image.
                        searchHistoryAdapter.remove(position);
                        helper.put("key_word", new Gson().toJson(searchHistoryAdapter.getData()));
                        initData();
                        break;
                    case R.id.tv_search_text:
                        // Setting the text fires the TextWatcher, but a non-empty keyword changes
                        // nothing there.
                        binding.rtvToSearch.setText(searchHistoryAdapter.getData().get(position).search_key_word);
                        binding.rvSearchResult.setVisibility(View.VISIBLE);
                        binding.rvSearchHistory.setVisibility(View.GONE);
                        // Tapping a past keyword refreshes its time, which moves it to the top,
                        // and searches it again.
                        initSearchHisData(searchHistoryAdapter.getData().get(position).search_key_word);
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // Starts from an empty list, so a missing entry or a read or parse failure caught below
        // leaves no old entries on screen.
        mSearchEntities = new ArrayList<>();
        try {
            if (helper == null) {
                helper = new DiskLruCacheHelper(this);
            }
            String json = helper.getAsString("key_word");
            if (!TextUtils.isEmpty(json)) {
                Type type = new TypeToken<List<SearchEntity>>() {
                }.getType();
                mSearchEntities = new Gson().fromJson(json, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!mSearchEntities.isEmpty()) {
            // 按搜索时间倒序，最新的在前
            Collections.sort(mSearchEntities, new Comparator<SearchEntity>() {

                @Override
                public int compare(SearchEntity obj1, SearchEntity obj2) {
                    // The larger creatTime sorts first; for example, with times 100 and 200 the
                    // 200 entry comes first.
                    return obj1.creatTime > obj2.creatTime ? -1 : (obj1.creatTime < obj2.creatTime ) ? 1 : 0;
                }
            });
        }
        searchHistoryAdapter.setNewData(mSearchEntities);

        // With no history, the scroll view that holds it is hidden and ivNoData is shown instead.
        if (searchHistoryAdapter.getData().isEmpty()) {
            binding.nsvSearchHistory.setVisibility(View.GONE);
            binding.ivNoData.setVisibility(View.VISIBLE);
        } else {
            binding.nsvSearchHistory.setVisibility(View.VISIBLE);
            binding.ivNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void requestData() {
        // Searches the trimmed text in the box, matching the trimmed text tv_search stores in history.
        searchKeyWork = binding.rtvToSearch.getText().toString().trim();
        // Requests page 1 only, with the keyword as the second argument and the other text
        // arguments empty; each new search replaces the result list.
        HttpRequestRepository.getInstance().shoppingCategoryData("", searchKeyWork, "", 1)
                .safeSubscribe(new DefaultLoadingSubscriber<BaseListEntity<ShoppingBean.GoodsBean.GoodsDataBean>>() {

                    @Override
                    public void _onNext(BaseListEntity<ShoppingBean.GoodsBean.GoodsDataBean> entity) {
                        // An empty result hides both lists and shows the no-data image, the same
                        // image used for an empty history.
                        if (entity.data.isEmpty()) {
                            binding.rvSearchResult.setVisibility(View.GONE);
                            binding.nsvSearchHistory.setVisibility(View.GONE);
                            binding.ivNoData.setVisibility(View.VISIBLE);
                        } else {
                            binding.rvSearchResult.setVisibility(View.VISIBLE);
                            binding.nsvSearchHistory.setVisibility(View.GONE);
                            binding.ivNoData.setVisibility(View.GONE);
                        }
                        adapter.setNewData(entity.data);
                    }
                });
    }

    @Override
    public void onViewClick(View view) {

    }


    /**
     * 置顶最新搜索的
     *
     * @param searchKeyWord
     */
    private void initSearchHisData(String searchKeyWord) {
        // Becomes true only when a stored entry's keyword equals searchKeyWord exactly; a match
        // leaves the list size unchanged.
        boolean hasKey = false;
        String json = helper.getAsString("key_word");
        if (!TextUtils.isEmpty(json)) {
            Type type = new TypeToken<List<SearchEntity>>() {
            }.getType();
            mSearchEntities = new Gson().fromJson(json, type);
        }
        if (!mSearchEntities.isEmpty()) {
            for (int i = 0; i < mSearchEntities.size(); i++) {
                // With stored entries a and b, searching a again sets a's creatTime to now and
                // stops the loop. No duplicate is added, and a sorts first on reload.
                if (mSearchEntities.get(i).search_key_word.equals(searchKeyWord)) {
                    mSearchEntities.get(i).creatTime = new Date().getTime();
                    hasKey = true;
                    break;
                } else {
                    hasKey = false;
                }
            }
            if (hasKey) {
                helper.put("key_word", new Gson().toJson(mSearchEntities));
            } else {
                // The cap below runs only when a new keyword is appended, never when an existing
                // one is refreshed.
                mSearchEntities.add(new SearchEntity(searchKeyWord, new Date().getTime()));
                // Caps the history at 5 by removing the oldest entry by search time once a sixth
                // is added, so 6 entries become 5.
                if (mSearchEntities.size() > 5) {
                    mSearchEntities.remove(Collections.min(mSearchEntities,
                            (a, b) -> a.creatTime < b.creatTime ? -1 : a.creatTime > b.creatTime ? 1 : 0));
                }
                helper.put("key_word", new Gson().toJson(mSearchEntities));
            }
        } else {
            // Reached when the list is empty, so the keyword becomes the only entry.
            mSearchEntities.add(new SearchEntity(searchKeyWord, new Date().getTime()));
            helper.put("key_word", new Gson().toJson(mSearchEntities));
        }
        // Reloading before searching reorders the history; requestData then hides the history once
        // a response arrives.
        initData();
        doSearch();

    }

    public void doSearch() {
        requestData();
    }

    @Override
    public void onCustomClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // The button needs non-empty trimmed text; blank input only shows a toast and
                // leaves the history untouched.
                String content = binding.rtvToSearch.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    MyToast.show(this, "请输入搜索内容");
                    return;
                }
                initSearchHisData(content);
                break;
            case R.id.tv_clean_history:
                // Deletes the stored list, so initData finds no entry and shows the empty state.
                helper.remove("key_word");
                initData();
                break;
            default:
                break;

        }
    }
}
