/*
 * Shows and maintains a search-history list for one of several search contexts, chosen by the
 * "type" string extra, and opens the matching result screen for a typed or tapped term. initView
 * reads the type, loads that type's saved history from the "search_history" preferences into
 * historyList, and wires up the adapter, the header, the clear-all footer and the refresh
 * listeners. Searches and removals change historyList, then data_Shap writes it back under the
 * same type's key, and hasHistoryData switches between the list and the empty-state image. The
 * type-to-key mapping is repeated in initView and data_Shap, and the type-to-screen mapping in the
 * item click listener and ButterknifeClick, so each pair must be changed together.
 */
package com.torvero.zcx.ui.act.recruitment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.RecruitmentSearchHistoryAdapter;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.tools.EmojiFilter;
import com.torvero.zcx.ui.act.home.E_BookSearchResult_Act;
import com.torvero.zcx.ui.act.home.HomeClass_SearchResultAct;
import com.torvero.zcx.ui.act.home.Home_SearchResult_Act;
import com.torvero.zcx.ui.act.home.KnowledgeColumsSearch_Act;
import com.torvero.zcx.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RecrutimentSearch_Act extends BaseAct {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.img_nodata)
    ImageView noData;
    @BindView(R.id.swipeRefresh)
    MySwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Preference key for the current type's history, set in initView and used only when the clear
     * footer deletes the stored entry. It stays null when the type extra is non-empty but matches
     * none of the eight labels.
     */
    private String historyKey;
    /**
     * In-memory history, newest first; terms added through the search button are trimmed and never
     * duplicated.
     */
    private List<String> historyList;
    private RecruitmentSearchHistoryAdapter adapter;
    /**
     * One preferences file holds the history for every type, each under its own key.
     */
    private SharedPreferences sharedPreferences;

    @Override
    public int initLayoutId() {
        return R.layout.activity_recruitment_search;
    }

    /**
     * Order matters: views are bound before the EditText is used, preferences are opened before
     * data_his reads them, and historyList exists before the adapter is built on it. A missing or
     * empty type uses history8, while a non-empty type that matches no label loads nothing.
     */
    @Override
    public void initView() {
        hideHeader();
        ButterKnife.bind(this);
        //限制emoji的输入
        et_search.setFilters(new InputFilter[]{new EmojiFilter()});
        sharedPreferences = getSharedPreferences("search_history", MODE_PRIVATE);
        historyList = new ArrayList<>();
        // Each label selects both the key to load and the key kept for clearing; the checks are
        // separate ifs, but at most one can match because the labels differ.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            if (getIntent().getStringExtra("type").equals("录播课")) {
                data_his("history1");
                historyKey = "history1";
            }
            if (getIntent().getStringExtra("type").equals("直播课")) {
                data_his("history2");
                historyKey = "history2";
            }
            if (getIntent().getStringExtra("type").equals("线下课")) {
                data_his("history3");
                historyKey = "history3";
            }
            if (getIntent().getStringExtra("type").equals("人才")) {
                data_his("history4");
                historyKey = "history4";
            }
            if (getIntent().getStringExtra("type").equals("招聘")) {
                data_his("history5");
                historyKey = "history5";
            }
            if (getIntent().getStringExtra("type").equals("首页")) {
                data_his("history");
                historyKey = "history";
            }
            if (getIntent().getStringExtra("type").equals("知识专栏")) {
                data_his("history6");
                historyKey = "history6";
            }
            if (getIntent().getStringExtra("type").equals("电子书籍")) {
                data_his("history7");
                historyKey = "history7";
            }
        } else {
            data_his("history8");
            historyKey = "history8";
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RecruitmentSearchHistoryAdapter(historyList);
        // The header inflates a title row, and the footer view is kept so the clear-all click
        // listener can be attached to it further down.
        adapter.addHeaderView(LayoutInflater.from(context).inflate(R.layout.include_search_history_title, null));
        View footerView = LayoutInflater.from(context).inflate(R.layout.include_search_clear, null);
        adapter.addFooterView(footerView);
        // Tapping a history entry copies it into the search box and opens the same result screen
        // the search button would, passing the box text as the "search" extra.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                et_search.setText(adapter.getItem(position));
                if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
                    if (getIntent().getStringExtra("type").equals("录播课")) {
                        Intent intent = new Intent(RecrutimentSearch_Act.this, HomeClass_SearchResultAct.class);
                        intent.putExtra("search", et_search.getText().toString());
                        intent.putExtra("search_type", 2);
                        startActivity(intent);
                    }
                    if (getIntent().getStringExtra("type").equals("直播课")) {
                        Intent intent = new Intent(RecrutimentSearch_Act.this, HomeClass_SearchResultAct.class);
                        intent.putExtra("search", et_search.getText().toString());
                        intent.putExtra("search_type", 1);
                        startActivity(intent);
                    }
                    if (getIntent().getStringExtra("type").equals("线下课")) {
                        Intent intent = new Intent(RecrutimentSearch_Act.this, HomeClass_SearchResultAct.class);
                        intent.putExtra("search", et_search.getText().toString());
                        intent.putExtra("search_type", 3);
                        startActivity(intent);
                    }
                    if (getIntent().getStringExtra("type").equals("人才")) {
                        Intent intent = new Intent(RecrutimentSearch_Act.this, RecrutimentPersonSearchResult_Act.class);
                        intent.putExtra("search", et_search.getText().toString());
                        startActivity(intent);
                    }
                    if (getIntent().getStringExtra("type").equals("招聘")) {
                        Intent intent = new Intent(RecrutimentSearch_Act.this, RecrutimentSearchResult_Act.class);
                        intent.putExtra("search", et_search.getText().toString());
                        startActivity(intent);
                    }
                    if (getIntent().getStringExtra("type").equals("首页")) {
                        Intent intent = new Intent();
                        intent.putExtra("search", et_search.getText().toString());
                        startAct(intent, Home_SearchResult_Act.class);
                    }
                    if (getIntent().getStringExtra("type").equals("知识专栏")) {
                        Intent intent = new Intent();
                        intent.putExtra("search", et_search.getText().toString());
                        startAct(intent, KnowledgeColumsSearch_Act.class);
                    }
                    if (getIntent().getStringExtra("type").equals("电子书籍")) {
                        Intent intent = new Intent();
                        intent.putExtra("search", et_search.getText().toString());
                        startAct(intent, E_BookSearchResult_Act.class);
                    }
                } else {
                    Intent intent = new Intent(RecrutimentSearch_Act.this, RecrutimentSearchResult_Act.class);
                    intent.putExtra("search", et_search.getText().toString());
                    startActivity(intent);
                }
                // This re-saves the unchanged list and refreshes the views; the tapped entry is
                // not moved to the front.
                dataChange();
            }
        });
        // The delete control inside a row removes that entry, writes historyList back under the
        // type's key, and shows the empty state if no entries remain.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                adapter.getData().remove(position);
                data_Shap();
                adapter.notifyDataSetChanged();
                hasHistoryData();
            }
        });
        recyclerView.setAdapter(adapter);
        // Clearing empties the adapter data and deletes the stored key outright instead of writing
        // an empty list, then shows the empty-state image directly.
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.getData().clear();
                sharedPreferences.edit().remove(historyKey).apply();
                adapter.notifyDataSetChanged();
                noData.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setVisibility(View.GONE);
            }
        });
        // 加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // There are no further pages to load: after 1.5 s loading is switched off, and
                // disableLoadMoreIfNotFullPage stops it from firing when the list does not fill
                // the screen.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setEnableLoadMore(false);
                        adapter.notifyDataSetChanged();
                    }
                }, 1500);
                adapter.disableLoadMoreIfNotFullPage();
            }
        }, recyclerView);
        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads nothing; it only hides the spinner 1.5 s after it
                // starts.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 1500);
            }
        });
        // Sets the first visibility state from whatever data_his loaded.
        hasHistoryData();
    }

    /**
     * Parses the stored string and appends its entries to historyList. The stored form is
     * List.toString output, so "[java, kotlin]" loses its brackets, splits on commas into "java"
     * and " kotlin", and is trimmed to "java" and "kotlin". A missing key gives "" and an emptied
     * list gives "[]". Both are skipped, because splitting the empty remainder would add one empty
     * entry.
     */
    private void data_his(String historyKey) {
        String history = sharedPreferences.getString(historyKey, "");
        if (!TextUtils.isEmpty(history) && !history.equals("[]")) {
            String[] split = history.replace("[", "").replace("]", "").split(",");
            for (String st : split) {
                historyList.add(st.trim());
            }
        }
    }

    /**
     * Writes historyList under the current type's key, using the same label-to-key mapping as
     * initView; apply saves asynchronously. With no type the key is history8, and a non-empty type
     * that matches no label writes nothing.
     */
    private void data_Shap() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            if (getIntent().getStringExtra("type").equals("录播课")) {
                sharedPreferences.edit().putString("history1", historyList.toString()).apply();
            }
            if (getIntent().getStringExtra("type").equals("直播课")) {
                sharedPreferences.edit().putString("history2", historyList.toString()).apply();
            }
            if (getIntent().getStringExtra("type").equals("线下课")) {
                sharedPreferences.edit().putString("history3", historyList.toString()).apply();
            }
            if (getIntent().getStringExtra("type").equals("人才")) {
                sharedPreferences.edit().putString("history4", historyList.toString()).apply();
            }
            if (getIntent().getStringExtra("type").equals("招聘")) {
                sharedPreferences.edit().putString("history5", historyList.toString()).apply();
            }
            if (getIntent().getStringExtra("type").equals("首页")) {
                sharedPreferences.edit().putString("history", historyList.toString()).apply();
            }
            if (getIntent().getStringExtra("type").equals("知识专栏")) {
                sharedPreferences.edit().putString("history6", historyList.toString()).apply();
            }
            if (getIntent().getStringExtra("type").equals("电子书籍")) {
                sharedPreferences.edit().putString("history7", historyList.toString()).apply();
            }
        } else {
            sharedPreferences.edit().putString("history8", historyList.toString()).apply();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onViewClick(View v) {

    }

    /**
     * The back arrow finishes the screen; the search button validates the box, opens the result
     * screen and records the term.
     */
    @OnClick({R.id.img_title_back, R.id.title_tv_search})
    public void ButterknifeClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_back:
                finish();
                break;
            case R.id.title_tv_search:
                // At least one non-whitespace character is required; "   " fails the trimmed check
                // and shows a toast instead of searching.
                if (et_search.length() >= 1 && !TextUtils.isEmpty(et_search.getText().toString().trim())) {
                    if (historyList == null) {
                        historyList = new ArrayList<>();
                    }
                    // Navigation happens before the history update, so a term already in history
                    // still opens the result screen. The extra carries the untrimmed box text,
                    // while history stores the trimmed form: "  java " is sent as it is but saved
                    // as "java".
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
                        if (getIntent().getStringExtra("type").equals("录播课")) {
                            Intent intent = new Intent(this, HomeClass_SearchResultAct.class);
                            intent.putExtra("search", et_search.getText().toString());
                            intent.putExtra("search_type", 2);
                            startActivity(intent);
                        }
                        if (getIntent().getStringExtra("type").equals("直播课")) {
                            Intent intent = new Intent(this, HomeClass_SearchResultAct.class);
                            intent.putExtra("search", et_search.getText().toString());
                            intent.putExtra("search_type", 1);
                            startActivity(intent);
                        }
                        if (getIntent().getStringExtra("type").equals("线下课")) {
                            Intent intent = new Intent(this, HomeClass_SearchResultAct.class);
                            intent.putExtra("search", et_search.getText().toString());
                            intent.putExtra("search_type", 3);
                            startActivity(intent);
                        }
                        if (getIntent().getStringExtra("type").equals("人才")) {
                            Intent intent = new Intent(this, RecrutimentPersonSearchResult_Act.class);
                            intent.putExtra("search", et_search.getText().toString());
                            startActivity(intent);
                        }
                        if (getIntent().getStringExtra("type").equals("招聘")) {
                            Intent intent = new Intent(this, RecrutimentSearchResult_Act.class);
                            intent.putExtra("search", et_search.getText().toString());
                            startActivity(intent);
                        }
                        if (getIntent().getStringExtra("type").equals("首页")) {
                            Intent intent = new Intent();
                            intent.putExtra("search", et_search.getText().toString());
                            startAct(intent, Home_SearchResult_Act.class);
                        }
                        if (getIntent().getStringExtra("type").equals("知识专栏")) {
                            Intent intent = new Intent();
                            intent.putExtra("search", et_search.getText().toString());
                            startAct(intent, KnowledgeColumsSearch_Act.class);
                        }
                        if (getIntent().getStringExtra("type").equals("电子书籍")) {
                            Intent intent = new Intent();
                            intent.putExtra("search", et_search.getText().toString());
                            startAct(intent, E_BookSearchResult_Act.class);
                        }
                    } else {
                        Intent intent = new Intent(this, RecrutimentSearchResult_Act.class);
                        intent.putExtra("search", et_search.getText().toString());
                        startActivity(intent);
                    }
                    String s = et_search.getText().toString().trim();
                    // A duplicate returns early, which leaves the existing entry in place and
                    // skips the save and refresh.
                    for (String u : historyList) {
                        if (u.equals(s)) {
                            return;
                        }
                    }
                    // New terms go to index 0 so the list stays newest first; nothing here limits
                    // its length.
                    historyList.add(0, s);
                    dataChange();
                } else {
                    MyToast.show(context, "请输入搜索关键字");
                }
                break;
            default:
                break;

        }
    }

    /**
     * Persists first, then notifies the adapter so the list redraws from the same historyList,
     * then updates visibility.
     */
    private void dataChange() {
        data_Shap();
        adapter.notifyDataSetChanged();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        hasHistoryData();
    }

    /**
     * Empty history shows the no-data image and hides the refresh layout with its list; otherwise
     * the reverse.
     */
    private void hasHistoryData() {
        if (historyList == null || historyList.size() < 1) {
            noData.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.GONE);
        } else {
            noData.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

}
