/*
 * Shows paged job search results for the search text passed in the launching intent, and lets the
 * user narrow them with a city picker, a job filter popup and a company filter popup. initData
 * starts one results request and five filter-list requests, and hideDialog counts how many have
 * finished before it hides the startup loading dialog. The city lists are parsed from an assets
 * JSON file on a background thread, and the handler marks them loaded so the city tab can open the
 * picker. Each filter callback writes the string fields that requestData sends, then resets page
 * to 1 and queries again.
 */
package com.torvero.zcx.ui.act.recruitment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aries.ui.view.radius.RadiusEditText;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.melmenia.library_base.utils.StatusBarUtil;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.RecruitmentTast2Adapter;
import com.torvero.zcx.bean.CityData;
import com.torvero.zcx.bean.RecruitFilterBean;
import com.torvero.zcx.bean.RecruitsJobBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.tools.GetJsonDataUtil;
import com.torvero.zcx.tools.MyLog;
import com.torvero.zcx.ui.popwindow.CompanyFilterPop;
import com.torvero.zcx.ui.popwindow.JobFilterPop;
import com.torvero.zcx.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * page and context are used throughout but not declared here, so they come from BaseAct; page is
 * the 1-based results page sent with every search.
 */
public class RecrutimentSearchResult_Act extends BaseAct {


    @BindView(R.id.swipeRefresh)
    MySwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    RecruitmentTast2Adapter adapter;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.ll_job)
    LinearLayout llJob;
    @BindView(R.id.ll_com)
    LinearLayout llCom;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.et_search)
    RadiusEditText etSearch;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_job)
    TextView tv_job;

    OptionsPickerView pvOptions;
    JobFilterPop jobFilterPop;
    CompanyFilterPop companyFilterPop;

    /**
     * Counts finished startup requests (results plus filter lists); hideDialog compares it with 6.
     */
    private int num = 0;
    /**
     * True until the startup loading dialog has been hidden; while true, responses go through
     * hideDialog instead of calling hideLoading directly.
     */
    private boolean isFirst = true;

    private List<RecruitFilterBean> financingData, businessData;
    /**
     * Option lists for job filter types 1, 2 and 3 from recruit_filter; the job tab does nothing
     * until all three are non-empty.
     */
    private List<RecruitFilterBean> data1, data2, data3;

    /**
     * Query parameters sent as strings; an empty string means no filter, which is how initData
     * starts them and how a popup's -1 is stored.
     */
    private String name, province_id, city_id, salary_min, salary_max, work_experience, education, work_nature, financing_id, business_id;

    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;

    private Thread thread;
    /**
     * These three lists run in parallel: options2Items.get(i) holds the city names of province i,
     * and options3Items.get(i).get(c) holds the area names of city c in that province.
     */
    private ArrayList<CityData> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private boolean isLoaded = false;
    /**
     * Built without a Looper argument, so it is bound to the creating thread's looper and its
     * messages run on the main thread, even when posted from the parsing thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // If the lists are already filled, mark them loaded; otherwise start the parse
                    // thread. The null check keeps a second MSG_LOAD_DATA from starting another
                    // thread.
                    if (options1Items.size() >= 1 && options2Items.size() >= 1) {
                        isLoaded = true;
                    } else {

                        if (thread == null) {
                            thread = new Thread(() -> initJsonData());
                            thread.start();
                        }
                    }

                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;

                    break;

            }
        }
    };


    @Override
    public int initLayoutId() {
        return R.layout.activity_recruitment_search_result;
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void initView() {
        hideHeader();
        ButterKnife.bind(this);
        // The field shows the search text but cannot be edited: the key listener is removed, and a
        // tap on it closes this screen through ButterknifeClick.
        etSearch.setText(getIntent().getStringExtra("search"));
        etSearch.setKeyListener(null);
        etSearch.setCursorVisible(false);

        swipeRefreshLayout.setVisibility(View.VISIBLE);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new RecycleViewDivider(context, 0, 20, getResources().getColor(R.color.white)));
        adapter = new RecruitmentTast2Adapter();
        // Opens Job_Act for the tapped row, passing its id as a string extra "id".
        adapter.setOnItemClickListener((qadapter, view, position) -> {
            Intent intent = new Intent(context, Job_Act.class);
            intent.putExtra("id", "" + adapter.getItem(position).getId());
            startActivity(intent);
        });
        recyclerView.setAdapter(adapter);
        // Load-more moves to the next page first; _onError steps page back if that request fails.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            requestData();
        }, recyclerView);
        adapter.disableLoadMoreIfNotFullPage();
        // Pull-to-refresh goes back to page 1, so _onNext replaces the list instead of appending.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            requestData();
        });

        View nullView = View.inflate(this, R.layout.null_view, null);
        // The empty view is switched off at the start of each response and switched back on only
        // if the list is still empty afterwards.
        adapter.setEmptyView(nullView);
    }

    @Override
    public void initData() {
        // The query name is the same extra shown in etSearch; every other filter starts empty,
        // meaning unfiltered.
        name = getIntent().getStringExtra("search");
        province_id = "";
        city_id = "";
        salary_min = "";
        salary_max = "";
        work_experience = "";
        education = "";
        work_nature = "";
        financing_id = "";
        business_id = "";

        // Starts the city data parse through the handler; the city tab only opens its picker after
        // parsing reports success.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);


        // One results request here plus three requestFilterData calls and requsetFilterData2's two
        // requests make six, the count hideDialog waits for.
        requestData();

        for (int i = 1; i < 4; i++) {
            requestFilterData(i);
        }
        requsetFilterData2();
    }


    @Override
    public void requestData() {
        showCustomLoading();
        HttpAnswerRepository.getInstance().recruit_user_search(name, province_id, city_id, salary_min, salary_max, work_experience, education,
                work_nature, financing_id, business_id, page)
                .safeSubscribe(new DefaultSubscriber<List<RecruitsJobBean>>() {

                    @Override
                    public void _onNext(List<RecruitsJobBean> entity) {
                        adapter.isUseEmpty(false);
                        // During startup this response counts toward hideDialog's six; after that
                        // it hides the loading indicator directly.
                        if (!isFirst) {
                            hideLoading();
                        } else {
                            hideDialog();
                        }
                        // Page 1 replaces the data and stops the refresh spinner; later pages
                        // append.
                        if (page == 1) {
                            adapter.setNewData(entity);
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            adapter.addData(entity);
                        }
                        adapter.loadMoreComplete();
                        // A page shorter than 10 items is taken as the last one, for example 7
                        // rows ends load-more.
                        if (entity.isEmpty() || entity.size() < 10) {
                            adapter.loadMoreEnd();
                        }
                        if (adapter.getData().isEmpty()) adapter.isUseEmpty(true);
                    }

                    @Override
                    public void _onError(String e) {
                        super._onError(e);
                        if (!isFirst) {
                            hideLoading();
                        } else {
                            hideDialog();
                        }
                        // Undoes the page++ from load-more so the next scroll retries the same
                        // page; page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        adapter.loadMoreComplete();
                    }
                });
    }

    /**
     * Every startup response, success or failure, calls this. When num reaches 6 while isFirst is
     * set, it hides the loading dialog once and clears isFirst; later calls only raise num.
     */
    private void hideDialog() {
        num++;
        if (num >= 6 && isFirst) {
            isFirst = false;
            hideLoading();
        }
    }

    private void requestFilterData(final int i) {

        // The filter type is sent as text ("1" to "3"), and the result is copied into data1, data2
        // or data3 to match.
        HttpAnswerRepository.getInstance().recruit_filter(i + "")
                .safeSubscribe(new DefaultSubscriber<List<RecruitFilterBean>>() {
                    @Override
                    public void _onNext(List<RecruitFilterBean> entity) {
                        hideDialog();
                        switch (i) {
                            case 1:
                                data1 = new ArrayList<>(entity);
                                break;
                            case 2:
                                data2 = new ArrayList<>(entity);
                                break;
                            case 3:
                                data3 = new ArrayList<>(entity);
                                break;
                        }
                    }

                    @Override
                    public void _onError(String e) {
                        super._onError(e);
                        hideDialog();
                    }
                });
    }

    private void requsetFilterData2() {

        // The two company filter lists are fetched independently; the company tab stays inert
        // until both have arrived non-empty.
        HttpAnswerRepository.getInstance().financing_index()
                .safeSubscribe(new DefaultSubscriber<List<RecruitFilterBean>>() {
                    @Override
                    public void _onNext(List<RecruitFilterBean> entity) {
                        financingData = entity;
                        hideDialog();
                    }

                    @Override
                    public void _onError(String e) {
                        super._onError(e);
                        hideDialog();
                    }
                });
        HttpAnswerRepository.getInstance().business_index()
                .safeSubscribe(new DefaultSubscriber<List<RecruitFilterBean>>() {
                    @Override
                    public void _onNext(List<RecruitFilterBean> entity) {
                        businessData = entity;
                        hideDialog();
                    }

                    @Override
                    public void _onError(String e) {
                        super._onError(e);
                        hideDialog();
                    }
                });
    }


    @OnClick({R.id.et_search, R.id.ll_city, R.id.img_title_back, R.id.title_tv_search, R.id.ll_job, R.id.ll_com})
    public void ButterknifeClick(View v) {
        switch (v.getId()) {
            // Tapping the read-only search field acts the same as the back button and closes the
            // screen.
            case R.id.et_search:
            case R.id.img_title_back:
                finish();
                break;
            // Runs the query again from page 1 with the current filters.
            case R.id.title_tv_search:
                page = 1;
                requestData();
                break;
            // The tab is highlighted even before city parsing finishes, but the picker only opens
            // once isLoaded is true.
            case R.id.ll_city:
                resetOption();
                llCity.setSelected(true);
                if (isLoaded) {
                    showCity();
                }
                break;
            case R.id.ll_job:
                // Returns before resetOption, so a tap while the lists are missing changes no tab
                // highlight.
                if (data1 == null || data1.isEmpty() || data2 == null || data2.isEmpty() || data3 == null || data3.isEmpty())
                    return;
                resetOption();
                llJob.setSelected(true);
                // The popup is built once, with the lists as they were at that moment, and reused
                // on later taps.
                if (jobFilterPop == null) {
                    jobFilterPop = new JobFilterPop(context, v, data1, data2, data3);
                    jobFilterPop.setListener((salary_min, salary_max, work_experience, education, work_nature) -> {
                        this.salary_min = salary_min;
                        this.salary_max = salary_max;

                        // -1 means nothing chosen and becomes an empty parameter; for example, an
                        // education value of 2 is sent as "2".
                        if (work_experience != -1) {
                            this.work_experience = "" + work_experience;
                        } else {
                            this.work_experience = "";
                        }
                        if (education != -1) {
                            this.education = "" + education;
                        } else {
                            this.education = "";
                        }
                        if (work_nature != -1) {
                            this.work_nature = "" + work_nature;
                        } else {
                            this.work_nature = "";
                        }

                        page = 1;
                        requestData();
                        // The tab text turns red when any of the three choices is set and grey
                        // when all are -1; the salary values do not affect the colour.
                        if (work_experience == -1 && education == -1 && work_nature == -1) {
                            tv_job.setTextColor(getResources().getColor(R.color.tx_999));
                        } else {
                            tv_job.setTextColor(getResources().getColor(R.color.tv_red));
                        }
                    });
                    // Closing the popup clears the tab highlight.
                    jobFilterPop.setOnDismissListener(() -> resetOption());
                }
                jobFilterPop.showAsDropDown(view_line);
                break;
            case R.id.ll_com:
                if (financingData == null || financingData.isEmpty() || businessData == null || businessData.isEmpty())
                    return;
                resetOption();
                llCom.setSelected(true);
                if (companyFilterPop == null) {
                    companyFilterPop = new CompanyFilterPop(context, v, financingData, businessData);
                    companyFilterPop.setListener((financingId, businessId) -> {

                        // Same -1-to-empty mapping as the job filter, here for financing and
                        // business ids.
                        if (financingId != -1) {
                            this.financing_id = "" + financingId;
                        } else {
                            this.financing_id = "";
                        }
                        if (businessId != -1) {
                            this.business_id = "" + businessId;
                        } else {
                            this.business_id = "";
                        }
                        page = 1;
                        requestData();
                        if (financingId == -1 && businessId == -1) {
                            tv_company.setTextColor(getResources().getColor(R.color.tx_999));
                        } else {
                            tv_company.setTextColor(getResources().getColor(R.color.tv_red));
                        }
                    });
                    companyFilterPop.setOnDismissListener(() -> resetOption());
                }
                companyFilterPop.showAsDropDown(view_line);
                break;
        }
    }

    /**
     * Clears the selected state on all three tabs so that only the one about to open ends up
     * highlighted.
     */
    private void resetOption() {
        llCity.setSelected(false);
        llJob.setSelected(false);
        llCom.setSelected(false);
    }

    /**
     * 初始化城市选择器
     */

    private void initJsonData() {//解析数据
        /**
         * 注意：assets 目录下的Json文件仅供参考，实际使用可自行替换文件
         * 关键逻辑在于循环体
         *
         * */
        String JsonData = new GetJsonDataUtil().getJson(this, "pca-code.json");//获取assets目录下的json文件数据
        // On bad JSON this returns whatever was parsed before the error, possibly an empty list,
        // and the loop below then builds no provinces.
        ArrayList<CityData> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            // For each city, its name goes into the second level and a list of its area names goes
            // into the third level at the same index.
            for (int c = 0; c < jsonBean.get(i).getChildren().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getChildren().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加占位项，防止三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getChildren().get(c).getChildren() == null
                        || jsonBean.get(i).getChildren().get(c).getChildren().size() == 0) {

                    City_AreaList.add("其他");
                } else {
                    for (CityData.ChildrenBeanX.ChildrenBean thirdCity : jsonBean.get(i).getChildren().get(c).getChildren()) {//该城市对应地区所有数据
                        City_AreaList.add(thirdCity.getName());//添加地区
                    }
                }

                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            // Logs provinces that have fewer than two cities.
            if (Province_AreaList.size() < 2) {
                MyLog.error("Test", "---" + options1Items.get(i).getName());
            }

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

        MyLog.error(getClass().getSimpleName(), "---" + options3Items.size());
        // Reports success to the handler, which sets isLoaded on the main thread.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Converts each element of the JSON array into CityData with Gson; an exception stops the
     * loop, posts MSG_LOAD_FAILED and returns the entries converted so far.
     */
    public ArrayList<CityData> parseData(String result) {//Gson 解析
        ArrayList<CityData> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject gives null for a non-object element, so the toString call throws
                // and parsing ends through the catch block.
                CityData entity = gson.fromJson(data.optJSONObject(i).toString(), CityData.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }


    /**
     * Builds the picker on the first call and reuses it on every later call.
     */
    private void showCity() {
        if (pvOptions == null) {
            pvOptions = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                province_id = options1Items.get(options1).getCode();
                city_id = options1Items.get(options1).getChildren().get(option2).getCode();
                tv_city.setText("" + options1Items.get(options1).getChildren().get(option2).getName());

                tv_city.setTextColor(getResources().getColor(R.color.tv_red));

                page = 1;
                requestData();
            }).setLayoutRes(R.layout.pickerview_options, v -> {
                v.findViewById(R.id.tv_btn).setVisibility(View.VISIBLE);

                v.findViewById(R.id.tv_btn).setOnClickListener(view -> {
                    pvOptions.returnData();
                    pvOptions.dismiss();
                });
            })
                    .setBgColor(0xFFFFFFFF)
                    .setContentTextSize(16)
                    .setTextColorCenter(0xFF333333)
                    .setLabels("", "", "")
                    .isCenterLabel(false)
                    .setCyclic(false, false, false)
                    .setOutSideCancelable(true)
                    .isDialog(false)
                    .isRestoreItem(true)// 设置样式
                    .build();
            // The three parallel lists must line up by index, which the placeholder area entries
            // in initJsonData ensure.
            pvOptions.setPicker(options1Items, options2Items, options3Items);


            // Hides the picker's top bar view rv_topbar.
            View newRoot = pvOptions.getDialogContainerLayout().findViewById(R.id.rv_topbar);
            newRoot.setVisibility(View.GONE);

            ViewGroup contentContainer = pvOptions.getDialogContainerLayout();


            // Copies the container's current layout params and adds a top margin equal to the
            // status bar height, so the picker content starts below the status bar.
            ViewGroup.MarginLayoutParams contentContainerMargin = new ViewGroup.MarginLayoutParams(contentContainer.getLayoutParams());

            contentContainerMargin.setMargins(0, StatusBarUtil.getStatusBarHeight(context), 0, 0);

            FrameLayout.LayoutParams contentContainerLayout = new FrameLayout.LayoutParams(contentContainerMargin);

            View optionsPicker = pvOptions.getDialogContainerLayout().findViewById(R.id.optionspicker);
            // Blank views are inserted around the wheel view: one at index 0, above it, and one
            // appended after it.
            ViewGroup brp = (ViewGroup) optionsPicker.getParent();
            View blank_title = LayoutInflater.from(context).inflate(R.layout.include_pickview_blank_title, null);
            brp.addView(blank_title, 0);

            View blank_gr = LayoutInflater.from(context).inflate(R.layout.include_pickview_blank_gr, null);
            brp.addView(blank_gr, brp.getChildCount());

            contentContainer.setLayoutParams(contentContainerLayout);

            pvOptions.setOnDismissListener(o -> {
                MyLog.error("pick", "onclick setOnDismissListener");
            });

            ((ViewGroup) contentContainer.getParent()).setBackgroundResource(R.color.transparent);

            // Closing the picker clears the city tab highlight, matching the popups' dismiss
            // handling.
            pvOptions.setOnDismissListener(o -> {
                resetOption();
            });
        }


        pvOptions.show(false);


    }

}
