/*
 * Lets the user edit the job-intent part of a resume (job category, work nature, monthly salary,
 * city and current state) through wheel pickers, and saves the changes to the server. On start it
 * shows a loading dialog while three lookup lists load over the network: position types, and
 * recruit filters 3 and 5. hideDialog counts their completions to dismiss the dialog once.
 * Separately, a Handler starts a background thread that parses a bundled province/city/area JSON
 * asset into parallel lists for the city picker, and sets isLoaded when done. Each picker stores
 * the chosen index or salary bounds in fields; the header save action checks the displayed texts,
 * sends only the values picked here, and returns the updated JobIntent to the caller.
 */
package com.torvero.zcx.ui.act.mine.vitae;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.CityData;
import com.torvero.zcx.bean.JobIntent;
import com.torvero.zcx.bean.RecruitFilterBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.GetJsonDataUtil;
import com.torvero.zcx.tools.MyLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class JobIntent_Act extends BaseAct {

    @BindView(R.id.tv_job_type)
    TextView tv_job_type;
    @BindView(R.id.tv_work_nature)
    TextView tv_work_nature;
    @BindView(R.id.tv_salary)
    TextView tv_salary;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_state)
    TextView tv_state;
    OptionsPickerView cityOptions;
    OptionsPickerView salaryPicker;
    OptionsPickerView jobTypeOptions;
    OptionsPickerView statePicker;
    /**
     * Position-type list from position_type(); the job-type picker shows it, and on save
     * jobTypePos indexes it to get the position_type id.
     */
    private List<RecruitFilterBean> data1;
    /**
     * Recruit filter 3 list, shown by the work-nature picker and indexed by workPos for the
     * work_nature id sent on save.
     */
    private List<RecruitFilterBean> data2;
    /**
     * Recruit filter 5 list, shown by the state picker and indexed by stateIndex for the work_type
     * id sent on save.
     */
    private List<RecruitFilterBean> data3;
    /**
     * stateIndex stays -1 until a state is confirmed in this screen, and -1 means no work_type is
     * sent.
     */
    int salaryIndex1 = 0, stateIndex = -1;
    /**
     * Province index into options1Items and city index into that province's children; the city id
     * is sent only when both are set.
     */
    int cityPos = -1, cityPos2 = -1;
    OptionsPickerView workNatrueOptions;
    /**
     * Stays -1 until the job-type picker is confirmed; workPos below follows the same rule for
     * work nature.
     */
    int jobTypePos = -1;
    int workPos=-1;
    /**
     * Bounds taken from the chosen salary label as plain numbers without the k; for example,
     * "5k—10k" gives "5" and "10". Both stay null until a salary is picked.
     */
    private String salary_min;
    private String salary_max;

    @Override
    public int initLayoutId() {
        return R.layout.activity_vitae_jobintent;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        // The right header text is the save button; its tap is handled by onRightClick.
        setHeaderRightTxt("保存", 0xff999999);
        setHeader("" + getTitle());
    }

    @Override
    public void initData() {
        // Queues MSG_LOAD_DATA 300 ms ahead, so the asset parse is started by the handler and not
        // inside this call.
        mHandler.sendEmptyMessageDelayed(MSG_LOAD_DATA, 300);
        // The caller may pass the current intent. When it is absent the fields start empty, and a
        // new JobIntent is created on save.
        jobIntent = (JobIntent) getIntent().getSerializableExtra("jobintent");
        initJobIntent(jobIntent);
        requestData();
    }

    @Override
    public void requestData() {
        // The dialog opened here is closed by hideDialog after all three requests below have
        // reported back.
        showCustomLoading();
        requestFilterData(3);
        requestFilterData(5);
        requsetFilterData2();
    }

    private void requsetFilterData2() {
        HttpAnswerRepository.getInstance()
                .position_type()
                .safeSubscribe(new DefaultSubscriber<List<RecruitFilterBean>>() {
                    @Override
                    public void _onNext(List<RecruitFilterBean> entity) {
                        // The result is copied. Both the success and the error path call
                        // hideDialog, so a failed request still counts toward the three.
                        data1 = new ArrayList<>(entity);
                        hideDialog();
                    }

                    @Override
                    public void _onError(String e) {
                        super._onError(e);
                        hideDialog();
                    }
                });
    }

    /**
     * Loads recruit filter i. Only the results for 3 and 5 are stored; any other value is fetched
     * and dropped.
     */
    private void requestFilterData(int i) {
        HttpAnswerRepository.getInstance()
                .recruit_filter(i + "")
                .safeSubscribe(new DefaultSubscriber<List<RecruitFilterBean>>() {
                    @Override
                    public void _onNext(List<RecruitFilterBean> entity) {

                        hideDialog();
                        switch (i) {

                            case 3:
                                data2 = new ArrayList<>(entity);
                                break;
                            case 5:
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

    private int num = 0;
    private boolean isFirst = true;

    /**
     * Counts finished requests: the third call hides the loading dialog, and isFirst keeps any
     * later call from hiding it again.
     */
    private void hideDialog() {
        num++;
        if (num >= 3 && isFirst) {
            isFirst = false;
            hideLoading();
        }
    }

    JobIntent jobIntent;

    /**
     * Fills in display text only; the index and salary fields stay unset, so saving without
     * touching a picker sends nothing for that field.
     */
    private void initJobIntent(JobIntent jobIntent) {
        if (jobIntent != null) {
            tv_state.setText(jobIntent.getState());
            tv_salary.setText(jobIntent.getSalary());
            tv_city.setText(jobIntent.getCity());
            tv_job_type.setText(jobIntent.getJobType());
            tv_work_nature.setText(jobIntent.getWorkNature());
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_city:
                // Before parsing is confirmed, a tap re-sends MSG_LOAD_DATA. If the thread has
                // finished, that message sets isLoaded, so a later tap opens the picker.
                if (isLoaded) {
                    showCityPicker();
                }else{
                    mHandler.sendEmptyMessage(MSG_LOAD_DATA);
                }
                break;
            case R.id.ll_job_type:
                // Pickers backed by server lists open only once their list has arrived and is
                // non-empty; the salary picker uses a fixed list and always opens.
                if (data1 != null && !data1.isEmpty()) {
                    showJobTypePicker();
                }
                break;
            case R.id.ll_salary:
                showSalaryPicker();
                break;
            case R.id.ll_state:
                if (data3 != null && !data3.isEmpty()) {
                    showStatePicker();
                }
                break;
            case R.id.ll_work_nature:
                if (data2 != null && !data2.isEmpty()) {
                    showWorkNatruePicker();
                }
                break;
        }
    }

    @Override
    public void onRightClick() {


        // Every field must show some text, either from the passed-in JobIntent or from a picker.
        // The first empty one, checked in screen order, stops the save with a toast.
        if (tv_job_type.length() < 1) {
            MyToast.show(context, "请选择期望职位类别");
            return;
        }
        if (tv_work_nature.length() < 1) {
            MyToast.show(context, "请选择工作性质");
            return;
        }
        if (tv_salary.length() < 1) {
            MyToast.show(context, "请选择期望月薪");
            return;

        }
        if (tv_city.length() < 1) {
            MyToast.show(context, "请选择期望城市");
            return;

        }
        if (tv_state.length() < 1) {
            MyToast.show(context, "请选择当前状态");
            return;
        }
        // Nothing was picked in this screen, so the shown values are the ones passed in; the
        // screen closes with no request and no result set.
        if (jobTypePos == -1
                &&workPos==-1
                && AppUtil.isEmpty(salary_min)
                && AppUtil.isEmpty(salary_max)
                && cityPos == -1
                && cityPos2 == -1
                && stateIndex == -1) {
            finish();
            return;
        }

        // Only fields picked in this screen are sent, keyed by the server's parameter names.
        Map<String, String> map = new HashMap<>();
        if (jobTypePos != -1) {
            map.put("position_type", data1.get(jobTypePos).getId() + "");
        }
        if(workPos!=-1){
            map.put("work_nature",data2.get(workPos).getId()+"");
        }
        if (AppUtil.isNoEmpty(salary_min)) {
            map.put("salary_min", salary_min);
        }
        if (AppUtil.isNoEmpty(salary_max)) {
            map.put("salary_max", salary_max);
        }
        if (cityPos != -1 && cityPos2 != -1) {
            // The city id is the code of the chosen city under the chosen province in the parsed
            // asset data.
            map.put("work_city_id", options1Items.get(cityPos).getChildren().get(cityPos2).getCode() + "");
        }
        if (stateIndex != -1) {
            map.put("work_type", data3.get(stateIndex).getId() + "");
        }
        HttpAnswerRepository.getInstance()
                .user_resume_update(map)
                .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                    @Override
                    public void _onNext(Object entity) {
                        // On success the displayed texts, not the ids, are written into the
                        // JobIntent and returned with RESULT_OK under the same "jobintent" key.
                        Intent data = new Intent();

                        if (jobIntent == null) {
                            jobIntent = new JobIntent();
                        }
                        jobIntent.setCity(tv_city.getText().toString());
                        jobIntent.setJobType(tv_job_type.getText().toString());
                        jobIntent.setSalary(tv_salary.getText().toString());
                        jobIntent.setState(tv_state.getText().toString());
                        jobIntent.setWorkNature(tv_work_nature.getText().toString());
                        data.putExtra("jobintent", jobIntent);
                        setResult(RESULT_OK, data);

                        MyToast.show(context, "保存成功");
                        finish();
                    }
                });
    }

    private void showSalaryPicker() {
        // Built on the first call and reused; later taps just show it again.
        if (salaryPicker == null) {
            final List<String> data = new ArrayList<>(Arrays.asList(
                    "3k以下",
                    "3k—5k",
                    "5k—10k",
                    "10k—15k",
                    "15k—20k",
                    "20k—50k",
                    "50k—100k",
                    "100k以上"));
            salaryPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                String tx = data.get(options1);
                tv_salary.setText(data.get(options1));
                // The first and last labels contain no dash to split, so their bounds are set
                // directly.
                switch (options1) {
                    case 0:
                        salary_min = "0";
                        salary_max = "3";
                        break;
                    case 7:
                        salary_min = "100";
                        salary_max = "90000";
                        break;
                    default:
                        // Removes spaces and k, then splits on the dash. For example, "10k—15k"
                        // becomes "10—15", which splits into "10" and "15".
                        String[] str = tx.replace(" ", "").replace("k", "").split("—");
                        salary_min = str[0];
                        salary_max = str[1];
                        break;
                }

            }).setTitleText("期望月薪").setTextColorCenter(0xff333333).setCancelColor(0xff999999).setTitleSize(16).setSubCalSize(16)
                    .setContentTextSize(18).setTextColorCenter(0xff333333).setTextColorOut(0xff999999).setSubmitColor(0xfff44336).setTitleBgColor(0xffffffff).setDividerColor(0x0f000000)
                    .build();
            // A single-column picker of the labels, with no linked second or third column.
            salaryPicker.setNPicker(data, null, null);
        }
        salaryPicker.show();
    }

    private void showStatePicker() {
        if (statePicker == null) {
            // Stores the row index for the save request and shows that row's name.
            statePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    stateIndex = options1;
                    tv_state.setText(data3.get(options1).getName());
                }
            }).setTitleText("当前状态").setTextColorCenter(0xff333333).setCancelColor(0xff999999).setTitleSize(16).setSubCalSize(16)
                    .setContentTextSize(18).setTextColorCenter(0xff333333).setTextColorOut(0xff999999).setSubmitColor(0xfff44336).setTitleBgColor(0xffffffff).setDividerColor(0x0f000000)
                    .build();
            statePicker.setPicker(data3, null, null);
        }
        statePicker.show();
    }


    private void showCityPicker() {
        if (cityOptions == null) {
            // Keeps both the province and city indexes. The text shown is the city name from
            // options2Items at those indexes, which matches the code looked up on save.
            cityOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    cityPos = options1;
                    cityPos2 = option2;
                    tv_city.setText(options2Items.get(options1).get(option2));
                }
            }).setTitleText("所在城市").setTextColorCenter(0xff333333).setCancelColor(0xff999999).setTitleSize(16).setSubCalSize(16)
                    .setContentTextSize(18).setTextColorCenter(0xff333333).setTextColorOut(0xff999999).setSubmitColor(0xfff44336).setTitleBgColor(0xffffffff).setDividerColor(0x0f000000)
                    .build();
            // All three levels are passed, but the listener keeps only the first two indexes.
            cityOptions.setPicker(options1Items, options2Items, options3Items);

        }

        cityOptions.show();
    }

    /**
     * 岗位类别
     */
    private void showJobTypePicker() {
        if (jobTypeOptions == null) {
            jobTypeOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    jobTypePos = options1;
                    tv_job_type.setText(data1.get(options1).getName());

                }
            }).setTitleText("职位类别").setTextColorCenter(0xff333333).setCancelColor(0xff999999).setTitleSize(16).setSubCalSize(16)
                    .setContentTextSize(18).setTextColorCenter(0xff333333).setTextColorOut(0xff999999).setSubmitColor(0xfff44336).setTitleBgColor(0xffffffff).setDividerColor(0x0f000000)
                    .build();
            jobTypeOptions.setPicker(data1, null, null);
        }
        jobTypeOptions.show();
    }

    /**
     * 工作性质
     */
    private void showWorkNatruePicker() {
        if (workNatrueOptions == null) {
            workNatrueOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    workPos = options1;
                    tv_work_nature.setText(data2.get(options1).getName());

                }
            }).setTitleText("工作性质").setTextColorCenter(0xff333333).setCancelColor(0xff999999).setTitleSize(16).setSubCalSize(16)
                    .setContentTextSize(18).setTextColorCenter(0xff333333).setTextColorOut(0xff999999).setSubmitColor(0xfff44336).setTitleBgColor(0xffffffff).setDividerColor(0x0f000000)
                    .build();
            workNatrueOptions.setPicker(data2, null, null);
        }
        workNatrueOptions.show();
    }

    private boolean isLoaded = false;
    /**
     * Runs on the looper of the thread that creates the activity, so thread and isLoaded are set
     * only there; the parse thread reaches it only by posting messages.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Once the parse thread has finished filling the lists, no new parse is started.
                    if (thread != null && !thread.isAlive()
                            && options1Items.size() >= 1 && options2Items.size() >= 1) {
                        isLoaded = true;
                        return;
                    }
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        // The parse runs off the handler's thread and, when it finishes, posts
                        // MSG_LOAD_SUCCESS.
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                // Posted by initJsonData once all three lists are filled.
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

            }
        }
    };

    private Thread thread;
    /**
     * Message codes for the city-data parse; MSG_LOAD_FAILED is posted by parseData when the JSON
     * cannot be read.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Province entries, their city names, and each city's area names. Index i in every list refers
     * to the same province, and the city picker depends on that.
     */
    private ArrayList<CityData> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "pca-code.json");//获取assets目录下的json文件数据

        ArrayList<CityData> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;


        // Builds one city-name list and one list of area lists per province, in province order, so
        // all three levels stay aligned.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getChildren().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getChildren().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加占位项，防止三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getChildren().get(c).getChildren() == null
                        || jsonBean.get(i).getChildren().get(c).getChildren().size() == 0) {
                    City_AreaList.add("其他");
                } else {

                    for (CityData.ChildrenBeanX.ChildrenBean bean : jsonBean.get(i).getChildren().get(c).getChildren()) {
                        City_AreaList.add(bean.getName());//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            if (Province_AreaList.size() < 2) {
                // Logs provinces that end up with fewer than two cities.
                MyLog.error("Test", "---" + options1Items.get(i).getName());
            }
            options3Items.add(Province_AreaList);
        }
        MyLog.error(getClass().getSimpleName(), "---" + options3Items.size());
        // Reports completion so the handler sets isLoaded.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }

    /**
     * Parses the JSON array one element at a time into CityData. On any error it prints the trace,
     * posts MSG_LOAD_FAILED, and returns the entries parsed before the error, which may be none.
     */
    public ArrayList<CityData> parseData(String result) {//Gson 解析
        ArrayList<CityData> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CityData entity = gson.fromJson(data.optJSONObject(i).toString(), CityData.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

}
