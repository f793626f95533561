/*
 * Lets the user search project plans by keyword and keeps a short search history in a disk cache,
 * stored under one key as a Gson-serialised list of SearchEntity. initData reloads that list from
 * the cache, sorts it, and shows either the list or a no-data image. initSearchHisData updates the
 * stored list for a keyword, calls initData, then calls doSearch, which runs requestData against
 * the server. The server's answer replaces the history panel with the results grid. Clearing the
 * input field, deleting a history row and clearing the history all end in initData, so each of
 * them goes back to the cached history view.
 */
package com.torvero.zcx.ui.act.projectplan;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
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
import com.torvero.zcx.adapter.ProjectPlanContentAdapter;
import com.torvero.zcx.adapter.SearchHistoryAdapter;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.ProjectPlanBean;
import com.torvero.zcx.bean.SearchEntity;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.databinding.ActivitySearchProjectBinding;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.tools.LogUtils;
import com.torvero.zcx.tools.cache.DiskLruCacheHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class SearchProjectActivity extends BaseAct implements ICustomClick {


    ActivitySearchProjectBinding binding;
    /**
     * Working copy of the history. initData replaces it each time, and initSearchHisData changes
     * it in place before writing it back to the cache.
     */
    List<SearchEntity> mSearchEntities = new ArrayList<>();

    SearchHistoryAdapter searchHistoryAdapter;
    ProjectPlanContentAdapter adapter;
    /**
     * The last keyword sent to the server, read from the input field when the request is made.
     */
    String searchKeyWork;
    /**
     * Created lazily in initData. initSearchHisData and the click handlers use it without a null
     * check, so they rely on initData having run first.
     */
    DiskLruCacheHelper helper;


    public static void start(Context context) {
        Intent starter = new Intent(context, SearchProjectActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_search_project;
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, initLayoutId());
        binding.setHandleClick(this);
        // Results are laid out two per row, while the history is a single column.
        binding.rvSearchResult.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvSearchHistory.setLayoutManager(new LinearLayoutManager(this));
        searchHistoryAdapter = new SearchHistoryAdapter();
        adapter = new ProjectPlanContentAdapter();
        binding.rvSearchResult.setAdapter(adapter);
        binding.rvSearchHistory.setAdapter(searchHistoryAdapter);
        binding.rtvToSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied field reacts here: the results are hidden and the history is
                // reloaded. Typing text alone never starts a search.
                if (TextUtils.isEmpty(binding.rtvToSearch.getText().toString())) {
                    binding.rvSearchResult.setVisibility(View.GONE);
                    initData();
                }

            }
        });
        searchHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_search_text:
                        // The keyword must go into the field first because requestData reads the
                        // query from the field, not from this argument. The field is not empty
                        // here, so the text watcher does nothing.
                        binding.rtvToSearch.setText(searchHistoryAdapter.getData().get(position).search_key_word);
                        initSearchHisData(searchHistoryAdapter.getData().get(position).search_key_word);
                        break;
                    case R.id.iv_delete:
                        // The adapter's remaining list is written back as the new cache content.
                        // Its display order does not matter, because initData sorts it again.
                        searchHistoryAdapter.remove(position);
                        helper.put("key_word_project", new Gson().toJson(searchHistoryAdapter.getData()));
                        initData();
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // Reset first, so that a missing key or a parse failure leaves an empty history instead of
        // the previous one.
        mSearchEntities = new ArrayList<>();
        try {
            if (helper == null) {
                helper = new DiskLruCacheHelper(SearchProjectActivity.this);
            }
            String json = helper.getAsString("key_word_project");
            if (!TextUtils.isEmpty(json)) {
                Type type = new TypeToken<List<SearchEntity>>() {
                }.getType();
                mSearchEntities = new Gson().fromJson(json, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Sorts in descending order of creatTime, so an entry at 200 comes before one at 100.
        // Equal times keep their relative order because Collections.sort is stable.
        if (!mSearchEntities.isEmpty()) {
            // newest searches first
            Collections.sort(mSearchEntities, new Comparator<SearchEntity>() {
                @Override
                public int compare(SearchEntity o1, SearchEntity o2) {
                    return o1.creatTime > o2.creatTime ? -1 : (o1.creatTime < o2.creatTime) ? 1 : 0;
                }
            });
        }
        LogUtils.e(">>>>" + mSearchEntities.toString());
        searchHistoryAdapter.setNewData(mSearchEntities);

        // After this step exactly one of the two is visible: the history panel or the no-data
        // image.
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

        // The query is the raw field text and is not trimmed. The other three arguments are
        // constants, so only the keyword varies.
        searchKeyWork = binding.rtvToSearch.getText().toString();
        HttpRequestRepository
                .getInstance()
                .projectClassifyAndSearch("", 0, "", searchKeyWork)
                .safeSubscribe(new DefaultLoadingSubscriber<BaseListEntity<ProjectPlanBean.ProjectPlanDataBean.ProjectPlanContentBean>>() {
                    @Override
                    public void _onNext(BaseListEntity<ProjectPlanBean.ProjectPlanDataBean.ProjectPlanContentBean> entity) {
                        // The history is hidden in both branches, so a search always replaces it,
                        // either with the result grid or with the no-data image.
                        if (entity.data.isEmpty()) {
                            binding.rvSearchResult.setVisibility(View.GONE);
                            binding.nsvSearchHistory.setVisibility(View.GONE);
                            binding.ivNoData.setVisibility(View.VISIBLE);
                        } else {
                            binding.rvSearchResult.setVisibility(View.VISIBLE);
                            binding.nsvSearchHistory.setVisibility(View.GONE);
                            binding.ivNoData.setVisibility(View.GONE);
                        }

                        // Set even when the list is empty, so that results from an earlier search
                        // are cleared.
                        adapter.setNewData(entity.data);
                    }
                });
    }

    @Override
    public void onViewClick(View v) {

    }

    /**
     * Records a keyword, refreshes the history, then searches. A keyword already stored only gets
     * its creatTime set to now, so it never appears twice. A new keyword is appended and the list
     * is capped at 5 by dropping the entry with the oldest creatTime. For example, 5 stored plus 1 new gives 6, then one is
     * removed, leaving 5.
     */
    private void initSearchHisData(String searchKeyWord) {
        boolean hasKey = false;
        // Re-reads the cache instead of trusting the field, so the update starts from what is
        // actually stored.
        String json = helper.getAsString("key_word_project");
        if (!TextUtils.isEmpty(json)) {
           Type type = new TypeToken<List<SearchEntity>>() {
            }.getType();
            mSearchEntities = new Gson().fromJson(json, type);
        }
        //有缓存
        if (!mSearchEntities.isEmpty()) {

            // A linear scan using exact, case-sensitive equals. On a match only the entry's time
            // changes; the entry keeps its list position until initData sorts the list again.
            for (int i = 0; i < mSearchEntities.size(); i++) {
                if (mSearchEntities.get(i).search_key_word.equals(searchKeyWord)) {
                    mSearchEntities.get(i).creatTime = new Date().getTime();
                    hasKey = true;
                    break;
                } else {
                    hasKey = false;
                    continue;
                }
            }
            if (hasKey) {

                helper.put("key_word_project", new Gson().toJson(mSearchEntities));
            } else {
                mSearchEntities.add(new SearchEntity(searchKeyWord, new Date().getTime()));
                if (mSearchEntities.size() > 5) {
                    // Collections.min with an ascending comparator picks the oldest entry. With
                    // times 10, 20, 30, 40, 50 and the new 60, the entry at 10 is removed.
                    mSearchEntities.remove(Collections.min(mSearchEntities,
                            (a, b) -> a.creatTime < b.creatTime ? -1 : a.creatTime > b.creatTime ? 1 : 0));
                }
                helper.put("key_word_project", new Gson().toJson(mSearchEntities));
            }
        } else {
            //无缓存
            mSearchEntities.add(new SearchEntity(searchKeyWord, new Date().getTime()));
            // This branch is reached only with an empty list, so the stored history becomes this
            // single keyword.
            helper.put("key_word_project", new Gson().toJson(mSearchEntities));
        }

        // The history is refreshed first and the search runs after it. The search response then
        // hides the history again.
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
                // The text is trimmed before the emptiness check and before it is stored, so input
                // made only of spaces just shows a toast.
                String content = binding.rtvToSearch.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    MyToast.show(this, "请输入搜索内容");
                } else {
                    initSearchHisData(content);
                }
                break;
            case R.id.tv_clean_history:
                // Removing the key makes initData find nothing, so it shows the no-data image.
                helper.remove("key_word_project");
                initData();
                break;
        }

    }
}
