/*
 * Shows recruitment person-search results as a paged, pull-to-refresh list that three drop-down
 * filters narrow by salary, education and work experience. The search text from the launching
 * intent is sent as the position type with every list request, together with the filter values and
 * page number held in fields. Picking a filter or tapping the search button resets to page 1 and
 * calls requestData, which replaces or appends adapter data. At start the list request and two
 * filter-option requests run together, and hideDialog counts their completions so the first
 * loading indicator closes only after all three finish.
 */
package com.torvero.zcx.ui.act.recruitment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.RecruitPersonAdapter;
import com.torvero.zcx.bean.RecruitFilterBean;
import com.torvero.zcx.bean.RecruitPersonBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.ui.popwindow.WorkExperienceFilterPop;
import com.torvero.zcx.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecrutimentPersonSearchResult_Act extends BaseAct {
    @BindView(R.id.swipeRefresh)
    MySwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Despite its id, this tab opens the salary filter; ll_job opens the education filter and
     * ll_com the work-experience filter.
     */
    @BindView(R.id.ll_city)
    LinearLayout llSalary;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.ll_job)
    LinearLayout llEdu;
    @BindView(R.id.tv_job)
    TextView tvEdu;
    @BindView(R.id.ll_com)
    LinearLayout llWork;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * Holds every loaded page; the result callbacks replace or append its data depending on the
     * page number.
     */
    RecruitPersonAdapter adapter;
    View footerView;
    WorkExperienceFilterPop salaryFilterPop;
    WorkExperienceFilterPop eduFilterPop;
    WorkExperienceFilterPop workFilterPop;
    /**
     * Filter values start as empty strings in initData and are sent unchanged until the user picks
     * an option.
     */
    private String salary_min;
    private String salary_max;
    private String education;
    /**
     * Education options from filter type 2, filled asynchronously by requestFilterData.
     */
    private List<RecruitFilterBean> data1;
    /**
     * Work-experience options from filter type 1, filled asynchronously by requestFilterData.
     */
    private List<RecruitFilterBean> data2;
    private String year_num;
    private String position_type;


    @Override
    public int initLayoutId() {
        return R.layout.activity_recruit_person_search_result;
    }

    @Override
    public void initView() {
        hideHeader();
        ButterKnife.bind(this);
        // The same extra becomes position_type in initData, so the shown text and the queried
        // value match.
        etSearch.setText(getIntent().getStringExtra("search"));
        // With no key listener and no cursor the field cannot be edited; tapping it finishes this
        // screen.
        etSearch.setKeyListener(null);
        etSearch.setCursorVisible(false);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new RecycleViewDivider(context, 0, 20, getResources().getColor(R.color.white)));
        adapter = new RecruitPersonAdapter();
        // The item id is passed to Vita_Act as a string extra named "id".
        adapter.setOnItemClickListener((qadapter, view, position) -> {
            Intent intent = new Intent(context, Vita_Act.class);
            intent.putExtra("id", "" + adapter.getItem(position).getId());
            startActivity(intent);
        });
        recyclerView.setAdapter(adapter);
        // The page number is advanced before the request and stepped back if that request
        // fails.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            requestData();
        }, recyclerView);
        adapter.disableLoadMoreIfNotFullPage();
        // A pull-to-refresh restarts from page 1, so the result callback replaces the list instead
        // of appending.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            requestData();
        });
        View nullView = View.inflate(this, R.layout.null_view, null);
        adapter.setEmptyView(nullView);
    }

    @Override
    public void initData() {
        salary_min = "";
        salary_max = "";
        education = "";
        year_num = "";
        // Filter values are reset before the first request so no null is sent.
        position_type = getIntent().getStringExtra("search");
        requestData();
        requestFilterData(1);
        requestFilterData(2);
    }

    @OnClick({R.id.et_search, R.id.title_tv_search, R.id.img_title_back, R.id.ll_city, R.id.ll_job, R.id.ll_com})
    public void ButterknifeClick(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                finish();
                break;
            case R.id.title_tv_search:
                page = 1;
                requestData();
                break;
            case R.id.img_title_back:
                finish();
                break;
            case R.id.ll_city:
                llSalary.setSelected(true);
                // The popup and its listener are built once and reused on later taps; the option
                // list is captured by the lambda.
                if (salaryFilterPop == null) {
                    List<String> data = new ArrayList<>();
                    data.addAll(Arrays.asList("3k以下", "3k—5k", "5k—10k", "10k—15k", "15k—20k", "20k—50k", "50k—100k", "100k以上"));
                    salaryFilterPop = new WorkExperienceFilterPop(context, view, null);
                    salaryFilterPop.setListener(pos -> {
                        String tx = data.get(pos);
                        tvSalary.setText(tx);
                        // The first and last options have no "—" range, so fixed bounds are set
                        // for them; 3k以下 gives 0 to 3.
                        switch (pos) {
                            case 0:
                                salary_min = "0";
                                salary_max = "3";
                                break;
                            case 7:
                                salary_min = "100";
                                salary_max = "90000";
                                break;
                            default:
                                // Example for position 2: "5k—10k" loses its "k" to become "5—10"
                                // and splits into min "5" and max "10".
                                final String[] str = tx.replace(" ", "").replace("k", "").split("—");
                                salary_min = "" + str[0];
                                salary_max = "" + str[1];
                                break;
                        }
                        page = 1;
                        requestData();
                        tvSalary.setTextColor(getResources().getColor(R.color.tv_red));
                    });
                }
                salaryFilterPop.showAsDropDown(view_line);
                // Dismissing any popup clears the selected state of all three tabs, not only the
                // one that was opened.
                salaryFilterPop.setOnDismissListener(() -> resetOption());
                break;
            case R.id.ll_job:
                llEdu.setSelected(true);
                if (eduFilterPop == null) {
                    // The popup gets whatever data1 holds at the first tap; later taps reuse that
                    // instance.
                    eduFilterPop = new WorkExperienceFilterPop(context, view, data1);
                    eduFilterPop.setListener(pos -> {
                        education = "" + data1.get(pos).getId();
                        page = 1;
                        requestData();
                        tvEdu.setText(data1.get(pos).getName());
                        tvEdu.setTextColor(getResources().getColor(R.color.tv_red));
                    });
                }
                eduFilterPop.showAsDropDown(view_line);
                eduFilterPop.setOnDismissListener(() -> resetOption());
                break;
            case R.id.ll_com:
                llWork.setSelected(true);
                if (workFilterPop == null) {
                    workFilterPop = new WorkExperienceFilterPop(context, view, data2);
                    workFilterPop.setListener(pos -> {
                        year_num = "" + data2.get(pos).getId();
                        page = 1;
                        requestData();
                        tvWork.setText(data2.get(pos).getName());
                        tvWork.setTextColor(getResources().getColor(R.color.tv_red));
                    });
                }
                workFilterPop.showAsDropDown(view_line);
                workFilterPop.setOnDismissListener(() -> resetOption());
                break;
        }
    }

    @Override
    public void requestData() {
        showCustomLoading();
        // Every request carries the current search text, all three filter values and the page
        // number.
        HttpAnswerRepository.getInstance().recruit_institution_search(position_type, salary_min, salary_max, education, year_num, page)
                .safeSubscribe(new DefaultSubscriber<List<RecruitPersonBean>>() {
                    @Override
                    public void _onNext(final List<RecruitPersonBean> entity) {
                        // The empty view stays off while results are applied and is turned back on
                        // only when the adapter ends up with no data.
                        adapter.isUseEmpty(false);
                        // Until the first three requests finish, hideDialog counts this
                        // completion; after that the loader is hidden directly.
                        if (!isFirst) {
                            hideLoading();
                        } else {
                            hideDialog();
                        }
                        if (page == 1) {
                            adapter.setNewData(entity);
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            adapter.addData(entity);
                        }
                        adapter.loadMoreComplete();
                        // A page with fewer than 10 items is treated as the last one, so load-more
                        // stops.
                        if (entity.isEmpty() || entity.size() < 10)
                            adapter.loadMoreEnd();
                        if (adapter.getData().isEmpty())
                            adapter.isUseEmpty(true);
                    }

                    @Override
                    public void _onError(final String e) {
                        super._onError(e);
                        if (!isFirst) {
                            hideLoading();
                        } else {
                            hideDialog();
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        // Only a failed load-more steps the page back; a failed first page keeps
                        // page 1.
                        if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Counts finished requests for hideDialog; three are expected at start.
     */
    private int num = 0;
    private boolean isFirst = true;

    private void requestFilterData(int type) {
        HttpAnswerRepository.getInstance().recruit_filter("" + type)
                .safeSubscribe(new DefaultSubscriber<List<RecruitFilterBean>>() {
                    @Override
                    public void _onNext(final List<RecruitFilterBean> entity) {
                        hideDialog();
                        switch (type) {
                            case 1:
                                // Type 1 fills data2, which the work-experience popup reads, and
                                // type 2 fills data1 for education.
                                data2 = new ArrayList<>(entity);
                                break;
                            case 2:
                                data1 = new ArrayList<>(entity);
                                break;
                        }
                    }

                    @Override
                    public void _onError(final String e) {
                        super._onError(e);
                        // A failed option request still counts toward the three completions, so
                        // the first loader always closes.
                        hideDialog();
                    }
                });
    }

    // Hides the first loading indicator once the list and both filter requests have finished.
    private void hideDialog() {
        num++;
        // With three requests at start, the third completion hides the loader and clears isFirst,
        // so any later call changes nothing visible.
        if (num >= 3) {
            if (isFirst) {
                isFirst = false;
                hideLoading();
            }
        }
    }

    @Override
    public void onViewClick(final View v) {
    }

    private void resetOption() {
        // Resets every tab at once, as only one popup is open at a time.
        llSalary.setSelected(false);
        llEdu.setSelected(false);
        llWork.setSelected(false);
    }

    private View getFooterView() {
        // The footer is inflated once and the same view is returned on later calls.
        if (footerView == null) {
            footerView = LayoutInflater.from(this).inflate(R.layout.include_nomore_data, null);
        }
        return footerView;
    }

}
