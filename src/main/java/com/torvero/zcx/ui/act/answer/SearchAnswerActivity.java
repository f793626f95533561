/*
 * A search screen that keeps a history of recent keywords on disk and opens a result screen for
 * each search. The "type" extra picks the cache key and the result activity: 1 for answers, 2 for
 * finance. The history is a JSON list of SearchEntity stored through DiskLruCacheHelper. initData
 * reads it back, sorts it newest first and shows either the list or an empty image, and each
 * change writes the list and then calls initData again. Searching with the button or by tapping a
 * history entry goes through initSearchHisData, which records the word before navigating.
 */
package com.torvero.zcx.ui.act.answer;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aries.ui.view.radius.RadiusEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melmenia.library_base.utils.MyToast;
import com.melmenia.library_base.view.ICustomClick;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.SearchHistoryAdapter;
import com.torvero.zcx.adapter.SearchResultAdapter;
import com.torvero.zcx.bean.SearchEntity;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.tools.cache.DiskLruCacheHelper;
import com.torvero.zcx.ui.act.home.finance.SearchFinanceResultActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class SearchAnswerActivity extends BaseAct implements ICustomClick {

    @BindView(R.id.nsv_search_history)
    NestedScrollView nsvSearchHistory;
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rtv_to_search)
    RadiusEditText rtvToSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_clean_history)
    TextView tvCleanHistory;
    @BindView(R.id.rv_search_history)
    RecyclerView rvSearchHistory;

    SearchResultAdapter adapter;
    SearchHistoryAdapter searchHistoryAdapter;
    /**
     * Working copy of the history; each read from the cache replaces it.
     */
    List<SearchEntity> mSearchEntities = new ArrayList<>();

    DiskLruCacheHelper helper;
    /**
     * Separate cache keys, so answer and finance searches keep separate histories.
     */
    public static final String ANSWER_SEARCH = "key_word_answer";
    public static final String FINANCE_SEARCH = "key_word_finance";
    /**
     * Cache key chosen from type; it stays null for any type other than 1 or 2.
     */
    private String path;
    private int type = 0;

    public static void start(Context context, int type) {
        Intent starter = new Intent(context, SearchAnswerActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_search_answer;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        hideHeader();
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            path = ANSWER_SEARCH;
        } else if (type == 2) {
            path = FINANCE_SEARCH;
        }
        rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        rvSearchHistory.setLayoutManager(new LinearLayoutManager(this));
        searchHistoryAdapter = new SearchHistoryAdapter();
        adapter = new SearchResultAdapter();
        rvSearchResult.setAdapter(adapter);
        rvSearchHistory.setAdapter(searchHistoryAdapter);
        rtvToSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field hides the results and falls back to the history, or to the
                // no-data image when the history is empty. Text that is not empty changes nothing
                // here.
                if (TextUtils.isEmpty(rtvToSearch.getText().toString())) {
                    rvSearchResult.setVisibility(View.GONE);
                    if (searchHistoryAdapter.getData().isEmpty()) {
                        nsvSearchHistory.setVisibility(View.GONE);
                        ivNoData.setVisibility(View.VISIBLE);
                    } else {
                        nsvSearchHistory.setVisibility(View.VISIBLE);
                        ivNoData.setVisibility(View.GONE);
                    }
                }
            }
        });
        searchHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Deleting writes the remaining entries back under path and reloads them,
                        // so the stored list and the screen stay in step.
                        searchHistoryAdapter.remove(position);
                        helper.put(path, new Gson().toJson(searchHistoryAdapter.getData()));
                        initData();
                        break;
                    case R.id.tv_search_text:
                        String content = searchHistoryAdapter.getData().get(position).search_key_word;
                        // Tapping an entry puts its word in the field with the cursor at the end
                        // and searches it, which also moves the entry to the top.
                        rtvToSearch.setText(content);
                        rtvToSearch.setSelection(content.length());
                        initSearchHisData(searchHistoryAdapter.getData().get(position).search_key_word);
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        mSearchEntities = new ArrayList<>();
        try {
            // The cache helper is created on the first load. initSearchHisData and the delete and
            // clear actions use it, so this has to run before any of them.
            if (helper == null) {
                helper = new DiskLruCacheHelper(this);
            }
            String json = helper.getAsString(path);
            // Missing, empty or unreadable data leaves an empty history; exceptions are only
            // printed.
            if (!TextUtils.isEmpty(json)) {
                Type type = new TypeToken<List<SearchEntity>>() {
                }.getType();
                mSearchEntities = new Gson().fromJson(json, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!mSearchEntities.isEmpty()) {
            // A larger creatTime sorts first, which gives newest-first order; equal times keep
            // their relative order because Collections.sort is stable.
            Collections.sort(mSearchEntities, new Comparator<SearchEntity>() {
                @Override
                public int compare(SearchEntity o1, SearchEntity o2) {
                    if (o1.creatTime > o2.creatTime) {
                        return -1;
                    } else if (o1.creatTime < o2.creatTime) {
                        return 1;
                    }
                    return 0;
                }
            });
        }
        searchHistoryAdapter.setNewData(mSearchEntities);
        if (searchHistoryAdapter.getData().isEmpty()) {
            nsvSearchHistory.setVisibility(View.GONE);
            ivNoData.setVisibility(View.VISIBLE);
        } else {
            nsvSearchHistory.setVisibility(View.VISIBLE);
            ivNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void requestData() {

    }


    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_clean_history:
                // Clearing removes the whole key for this type; the reload then shows the no-data
                // image.
                helper.remove(path);
                initData();
                break;
            case R.id.tv_search:
                // The trimmed text must not be empty; input of only whitespace shows a toast and
                // nothing is stored.
                String content = rtvToSearch.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    MyToast.show(this, "请输入搜索内容");
                    return;
                }
                initSearchHisData(content);
                break;

        }
    }

    private void initSearchHisData(String searchKeyWord) {
        // Reads the stored history again; when nothing is stored, the list left by the last
        // initData stays in use.
        String json = helper.getAsString(path);
        if (!TextUtils.isEmpty(json)) {
            Type type = new TypeToken<List<SearchEntity>>() {
            }.getType();
            mSearchEntities = new Gson().fromJson(json, type);
        }

        if (!mSearchEntities.isEmpty()) {
            boolean hasKey = false;
            // Matches the exact word. An existing entry only gets a new creatTime, so it is never
            // duplicated, and the loop stops at the first match.
            for (int i = 0; i < mSearchEntities.size(); i++) {
                if (mSearchEntities.get(i).search_key_word.equals(searchKeyWord)) {
                    mSearchEntities.get(i).creatTime = new Date().getTime();
                    hasKey = true;
                    break;
                } else {
                    hasKey = false;
                }
            }
            if (hasKey) {
                helper.put(path, new Gson().toJson(mSearchEntities));
            } else {
                // New words are appended. With five stored entries of times 1 to 5, a sixth word
                // makes six entries; the one with time 1 is removed and five are written.
                mSearchEntities.add(new SearchEntity(searchKeyWord, new Date().getTime()));
                // The history holds at most five entries, and the one with the oldest creatTime is dropped.
                if (mSearchEntities.size() > 5) {
                    mSearchEntities.remove(Collections.min(mSearchEntities,
                            (a, b) -> a.creatTime < b.creatTime ? -1 : a.creatTime > b.creatTime ? 1 : 0));
                }
                helper.put(path, new Gson().toJson(mSearchEntities));
            }

        } else {
            // The first search for this type starts the history with one entry.
            mSearchEntities.add(new SearchEntity(searchKeyWord, new Date().getTime()));
            helper.put(path, new Gson().toJson(mSearchEntities));
        }
        // Reloads so the history shows this word at the top, then opens the result screen with the
        // word as "value"; any other type opens nothing.
        initData();
        Intent intent = new Intent();
        intent.putExtra("value", searchKeyWord);
        if (type == 1) {
            startAct(intent, SearchAnswerResultActivity.class);
        } else if (type == 2) {
            startAct(intent, SearchFinanceResultActivity.class);
        }


    }

    /**
     * 搜索
     */
    public void doSearch() {
        // Switches to the result list, hiding the history and the empty image.
        rvSearchResult.setVisibility(View.VISIBLE);
        nsvSearchHistory.setVisibility(View.GONE);
        ivNoData.setVisibility(View.GONE);
    }


    @Override
    public void onCustomClick(View view) {


    }
}
