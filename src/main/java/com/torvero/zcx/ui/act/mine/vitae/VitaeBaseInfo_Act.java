/*
 * Edits the basic résumé fields: name, sex, birth month, education, work years, phone, email and
 * city. On start it fills the form from a serialized bean passed in the intent. It fetches two
 * filter lists from the server and, through a Handler, has a worker thread parse a bundled
 * province and city JSON file. Each picker is built on first tap and writes the shown text into
 * its TextView; the education, work-year and city pickers also store the server id or code in the
 * view's tag. The header's right button checks the fields in order, copies them into the bean,
 * sends a map built from the texts and tags, and on success returns the bean as the "baseinfo"
 * result.
 */
package com.torvero.zcx.ui.act.mine.vitae;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.melmenia.library_base.utils.MyToast;
import com.melmenia.library_base.utils.RegularUtils;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.CityData;
import com.torvero.zcx.bean.RecruitFilterBean;
import com.torvero.zcx.bean.Vitae_BaseInfoBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.GetJsonDataUtil;
import com.torvero.zcx.tools.MyLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class VitaeBaseInfo_Act extends BaseAct {
    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.tv_user_sex)
    TextView tv_user_sex;
    @BindView(R.id.tv_userbrith)
    TextView tv_userbrith;
    @BindView(R.id.tv_edu)
    TextView tv_edu;
    @BindView(R.id.tv_work_year)
    TextView tv_work_year;
    @BindView(R.id.tv_user_phone)
    EditText tv_user_phone;
    @BindView(R.id.tv_email)
    EditText tv_email;
    @BindView(R.id.tv_user_city)
    TextView tv_user_city;

    @Override
    public int initLayoutId() {
        return R.layout.activity_vitae_baseinfo;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // The right header button triggers onRightClick, the save path below.
        setHeaderRightTxt("保存", 0xFF999999);
        setHeader(getTitle() + "");
    }

    /**
     * The city parse is only requested here, 300 ms later through mHandler, so the heavy file read
     * does not start during screen setup.
     */
    @Override
    public void initData() {
        //城市数据
        mHandler.sendEmptyMessageDelayed(MSG_LOAD_DATA, 300);

        // The extra is absent when a new résumé is being filled, so the bean stays null until
        // onRightClick creates one.
        baseInfoBean = (Vitae_BaseInfoBean) getIntent().getSerializableExtra("baseinfo");
        if (baseInfoBean != null) {
            et_username.setText(baseInfoBean.getName());
            // Moves the cursor to the end of the prefilled text; the same is done for phone and
            // email.
            et_username.setSelection(et_username.length());
            tv_user_sex.setText(baseInfoBean.getSex());
            tv_userbrith.setText(baseInfoBean.getBirthday());
            tv_user_phone.setText(baseInfoBean.getPhone());
            tv_user_phone.setSelection(tv_user_phone.length());
            tv_user_city.setText(baseInfoBean.getCity());
            tv_work_year.setText(baseInfoBean.getWorkYear());
            tv_edu.setText(baseInfoBean.getEdu());
            tv_email.setText(baseInfoBean.getEmail());
            tv_email.setSelection(tv_email.length());
        }

        requestData();
    }

    @Override
    public void requestData() {
        // One loading indicator covers both requests; hideDialog hides it only after both have
        // answered.
        showCustomLoading();
        requestFilterData(1);
        requestFilterData(2);

    }

    /**
     * The argument is the filter type sent to the server: 1 fills the work-year lists and 2 fills
     * the education lists. Each branch keeps the beans for ids and appends their names to the list
     * the picker displays, so both lists share the same index order.
     */
    private void requestFilterData(final int i){
        HttpAnswerRepository.getInstance().recruit_filter(i+"")
                .safeSubscribe(new DefaultSubscriber<List<RecruitFilterBean>>() {
            @Override
            public void _onNext(List<RecruitFilterBean> entity) {
                hideDialog();
                switch (i)
                {
                    case 1://工作年限
                        worksData = new ArrayList<>(entity);
                        for (RecruitFilterBean bean : worksData) {
                            works.add(bean.getName());
                        }
                        break;

                    case 2://学历
                        edusData = new ArrayList<>(entity);
                        for (RecruitFilterBean bean :edusData){
                            edus.add(bean.getName());
                        }
                        break;
                }
            }

            @Override
            public void _onError(String e) {
                // An error still counts toward hideDialog, so a failed request cannot leave the
                // loading indicator up forever.
                super._onError(e);
                hideDialog();
            }
        });
    }

    /**
     * Counts finished requests, whether they succeeded or failed. When the count reaches 2 the
     * indicator is hidden once, and isFirst keeps any later answers from calling hideLoading
     * again.
     */
    private void hideDialog(){
        num++;

        if (num>=2&&isFirst)
        {
            isFirst = false;
            hideLoading();
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_edu:
                showeEduPicker();
                break;
            // Before the parse has finished, a tap only sends MSG_LOAD_DATA, which starts the
            // parse or sets isLoaded; the user has to tap again to open the picker.
            case R.id.tv_user_city:
                if (isLoaded)
                {
                    showCityPicker();
                }else {
                    mHandler.sendEmptyMessage(MSG_LOAD_DATA);
                }
                break;
            case R.id.tv_user_sex:
                showSexPicker();
                break;
            case R.id.tv_userbrith:
                showTimeDialog();
                break;
            case R.id.tv_work_year:
                showWorkYearPicker();
                break;
        }
    }

    @Override
    public void onRightClick() {
        // Checks run in a fixed order and stop at the first empty or malformed field with a toast,
        // so nothing is sent until every field passes.
        if (et_username.length() >= 1 && !TextUtils.isEmpty(et_username.getText().toString())) {
            if (tv_user_sex.length() < 1) {
                MyToast.show(context, "请选择您的性别");
            } else if (tv_userbrith.length() < 1) {
                MyToast.show(context, "请选择您的出生日期");
            } else if (tv_edu.length() < 1) {
                MyToast.show(context, "请选择您的学历");
            } else if (tv_work_year.length() < 1) {
                MyToast.show(context, "请选择您的工作年限");
            } else if (tv_user_phone.length() < 1) {
                MyToast.show(context, "请输入您的手机号");
            } else if (!RegularUtils.isMobileSimple(tv_user_phone.getText().toString())) {
                MyToast.show(context, "请输入正确的手机号");
            } else if (tv_email.length() < 1) {
                MyToast.show(context, "请输入您的邮箱");
            } else if (!RegularUtils.isEmail(tv_email.getText().toString())) {
                MyToast.show(context, "请输入正确的邮箱格式");
            } else if (tv_user_city.length() < 1) {
                MyToast.show(context, "请选择您户所在城市");
            } else {

                // Without an intent bean a fresh one is made, so the result returned in update
                // always carries the entered values.
                if (baseInfoBean == null) {
                    baseInfoBean = new Vitae_BaseInfoBean();
                }

                baseInfoBean.setName(et_username.getText().toString());
                baseInfoBean.setSex(tv_user_sex.getText().toString());
                baseInfoBean.setBirthday(tv_userbrith.getText().toString());
                baseInfoBean.setEdu(tv_edu.getText().toString());
                baseInfoBean.setWorkYear(tv_work_year.getText().toString());
                baseInfoBean.setPhone(tv_user_phone.getText().toString());
                baseInfoBean.setEmail(tv_email.getText().toString());
                baseInfoBean.setCity(tv_user_city.getText().toString());

                Map<String, String> map = new HashMap<>();
                map.put("name", baseInfoBean.getName());
                // Any sex text other than "男" is sent as "2". The picker only offers the two
                // values, but prefilled text from the intent is taken as it is.
                if (baseInfoBean.getSex().equals("男"))
                {
                    map.put("sex","1");
                }else {
                    map.put("sex","2");
                }
                map.put("birthday", baseInfoBean.getBirthday());
                // Tags are set only by the pickers, so a value prefilled from the intent has a
                // null tag until its picker is used. The key is added only when AppUtil.isNoEmpty
                // accepts the tag.
                if (AppUtil.isNoEmpty((String) tv_work_year.getTag())) {
                    map.put("year_num", (String) tv_work_year.getTag());
                }
                if (AppUtil.isNoEmpty((String) tv_edu.getTag())) {
                    map.put("education", (String) tv_edu.getTag());
                }
                map.put("phone", baseInfoBean.getPhone());
                map.put("email", baseInfoBean.getEmail());
                if (AppUtil.isNoEmpty((String) tv_user_city.getTag())) {
                    map.put("city_id", (String) tv_user_city.getTag());
                }

                update(map);
            }
        } else {
            MyToast.show(context, "请输入您的姓名");
        }
    }

    /**
     * Sends the map to the server. On success it hands the updated bean back under "baseinfo" with
     * RESULT_OK and closes the screen. Failure handling is left to DefaultLoadingSubscriber.
     */
    public void update(Map<String, String> map) {
        HttpAnswerRepository.getInstance().user_resume_update(map)
                .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                    @Override
                    public void _onNext(Object entity) {
                        MyToast.show(context, "保存成功");

                        Intent data = new Intent();
                        data.putExtra("baseinfo", baseInfoBean);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                });


    }


    /**
     * Each picker is created on its first use and then reused, so later taps keep the earlier
     * selection.
     */
    OptionsPickerView eduPicker, workYearPicker, cityOptions, sexOptions;
    private List<String> edus = new ArrayList<>();
    private List<RecruitFilterBean> edusData = new ArrayList<>();
    private List<String> works = new ArrayList<>();
    private List<RecruitFilterBean> worksData = new ArrayList<>();
    /**
     * Number of filter requests answered so far; together with isFirst it lets hideDialog hide the
     * loading indicator once.
     */
    private int num = 0;
    private boolean isFirst = true;
    int posEduIndex = 0, posWorkYearIndex = 0;

    private void showeEduPicker() {
        // The selected row index is used in both edusData and edus because the two lists are
        // filled in the same order. For example, picking row 2 shows the name of edusData entry 2
        // and stores that entry's id, such as "5", as the tag.
        if (eduPicker == null) {
            //条件选择器初始化
            eduPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    posEduIndex = options1;
                    tv_edu.setText(edusData.get(options1).getName());
                    tv_edu.setTag(edusData.get(options1).getId()+"");
                }
            })
                    .setTitleText("学历")
                    .setTextColorCenter(0xFF333333)
                    .setCancelColor(0xFF999999)
                    .setTitleSize(16)
                    .setSubCalSize(16)
                    .setContentTextSize(18)
                    .setTextColorCenter(0xFF333333)
                    .setTextColorOut(0xFF999999)
                    .setSubmitColor(0xFFF44336)
                    .setTitleBgColor(0xFFFFFFFF)
                    .setDividerColor(0x0F000000)
                    .build();
            eduPicker.setPicker(edus, null, null);
        }
        eduPicker.show();
    }

    private void showWorkYearPicker() {
        // Built exactly like the education picker, but over works and worksData; the selected
        // entry's id becomes the tag sent as year_num.
        if (workYearPicker == null) {
            //条件选择器初始化
            workYearPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    posWorkYearIndex = options1;
                    tv_work_year.setText(worksData.get(options1).getName());
                    tv_work_year.setTag(worksData.get(options1).getId()+"");
                }
            })
                    .setTitleText("工作年限")
                    .setTextColorCenter(0xFF333333)
                    .setCancelColor(0xFF999999)
                    .setTitleSize(16)
                    .setSubCalSize(16)
                    .setContentTextSize(18)
                    .setTextColorCenter(0xFF333333)
                    .setTextColorOut(0xFF999999)
                    .setSubmitColor(0xFFF44336)
                    .setTitleBgColor(0xFFFFFFFF)
                    .setDividerColor(0x0F000000)
                    .build();
            workYearPicker.setPicker(works, null, null);
        }
        workYearPicker.show();
    }


    //region 城市
    int cityPos, cityPos2;

    /**
     * A two-level picker with provinces from options1Items and city names from options2Items.
     * Selecting province 0 and city 3 shows the name of the fourth child of the first province and
     * stores that child's code as the tag sent as city_id.
     */
    private void showCityPicker() {
        if (cityOptions == null) {
            //条件选择器初始化
            cityOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    cityPos = options1;
                    cityPos2 = option2;
                    tv_user_city.setText(options1Items.get(options1).getChildren().get(option2).getName());
                    tv_user_city.setTag(options1Items.get(options1).getChildren().get(option2).getCode() + "");
                }
            })
                    .setTitleText("所在城市")
                    .setTextColorCenter(0xFF333333)
                    .setCancelColor(0xFF999999)
                    .setTitleSize(16)
                    .setSubCalSize(16)
                    .setContentTextSize(18)
                    .setTextColorCenter(0xFF333333)
                    .setTextColorOut(0xFF999999)
                    .setSubmitColor(0xFFF44336)
                    .setTitleBgColor(0xFFFFFFFF)
                    .setDividerColor(0x0F000000)
                    .build();
            cityOptions.setPicker(options1Items, options2Items, null);//二级选择器
        }
        cityOptions.show();
    }
    //endregion


    //region 性别选择
    private void showSexPicker() {
        // The two choices are fixed here, so index 0 is "男" and index 1 is "女"; only the text is
        // kept, and onRightClick maps it to the numeric code.
        if (sexOptions == null) {
            List<String> sex = new ArrayList<>();
            sex.add("男");
            sex.add("女");
            //条件选择器初始化
            sexOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    sexPos = options1;
                    tv_user_sex.setText(sex.get(options1));
                }
            })
                    .setTitleText("性别")
                    .setTextColorCenter(0xFF333333)
                    .setCancelColor(0xFF999999)
                    .setTitleSize(16)
                    .setSubCalSize(16)
                    .setContentTextSize(18)
                    .setTextColorCenter(0xFF333333)
                    .setTextColorOut(0xFF999999)
                    .setSubmitColor(0xFFF44336)
                    .setTitleBgColor(0xFFFFFFFF)
                    .setDividerColor(0x0F000000)
                    .build();
            sexOptions.setPicker(sex, null, null);
        }
        sexOptions.show();
    }
    int sexPos;
    //endregion


    //region 时间选择器
    TimePickerView pvTime;
    int year, month;
    Calendar instance = Calendar.getInstance();
    /**
     * Shows only year and month columns, and the chosen date is formatted as "yyyy-MM", so March
     * 1990 becomes "1990-03". The format object is created once and reused by the callback.
     */
    private void showTimeDialog() {
        if (pvTime == null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
            //时间选择器
            pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    Calendar instance = Calendar.getInstance();
                    instance.setTime(date);
                    year = instance.get(Calendar.YEAR);
                    // Date months start at 0, so one is added to get 1 for January.
                    month = date.getMonth() + 1;
                    tv_userbrith.setText(format.format(date));
                }
            })
                    .setType(new boolean[]{true, true, false, false, false, false})// 只显示年、月
                    .setTitleText("出生日期")
                    .setTextColorCenter(0xFF333333)
                    .setCancelColor(0xFF999999)
                    .setTitleSize(16)
                    .setSubCalSize(16)
                    .setContentTextSize(18)
                    .setTextColorCenter(0xFF333333)
                    .setTextColorOut(0xFF999999)
                    .setSubmitColor(0xFFF44336)
                    .setTitleBgColor(0xFFFFFFFF)
                    .setDividerColor(0x0F000000)
                    .setLabel("年", "月", "", "", "", "")
                    .build();
        }
        pvTime.show();
    }


    //region 解析外部文件数据
    private ArrayList<CityData> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private boolean isLoaded = false;

    /**
     * Runs on the worker thread started by mHandler. For each province it collects the city names
     * as the second level. For each city it collects the area names as the third level, with the
     * placeholder "其他" when a city has no areas so the levels stay the same length. It then posts
     * MSG_LOAD_SUCCESS to the main thread.
     */
    private void initJsonData() {
        String JsonData = new GetJsonDataUtil().getJson(this, "pca-code.json");//读取json文件数据
        ArrayList<CityData> jsonBean = parseData(JsonData);//用Gson 转成实体
        //添加省份数据
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getChildren().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getChildren().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //无地区数据时添加占位项，防止三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getChildren().get(c).getChildren() == null
                        || jsonBean.get(i).getChildren().get(c).getChildren().size() == 0) {
                    City_AreaList.add("其他");
                } else {
                    for (CityData.ChildrenBeanX.ChildrenBean areabean : jsonBean.get(i).getChildren().get(c).getChildren()) {
                        City_AreaList.add(areabean.getName());
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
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
        //发送数据创建完成消息
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }


    /**
     * Each element of the JSON array is mapped to CityData with Gson. On an exception,
     * MSG_LOAD_FAILED is posted and the entries parsed so far are returned, so the list may be
     * partial or empty.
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


    /**
     * Message codes passed between initData, onViewClick, the parse thread and mHandler.
     */
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    private static final int MSG_LOAD_DATA = 0x0001;

    /**
     * The one parse worker; it is kept after it finishes so MSG_LOAD_DATA can check whether it is
     * still alive.
     */
    private Thread thread;

    /**
     * Built without a Looper argument while the activity is being constructed, so it uses the main
     * thread's looper. Messages from the worker thread are therefore handled on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // While the lists are empty, one parse thread is started. thread is never
                    // cleared, so the file is parsed at most once per instance. If the lists are
                    // already filled and the parse thread has finished, the picker is simply marked
                    // as loaded.
                    if (options1Items.size() < 1 || options2Items.size() < 1) {
                        if (thread == null) {//如果已创建就不再重新创建子线程了
                            thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    //子线程中解析省市区数据
                                    initJsonData();
                                }
                            });
                            thread.start();
                        }
                    } else {
                        isLoaded = thread == null || !thread.isAlive();
                    }
                    break;
                // Posted as the last step of initJsonData, so the picker lists are complete when
                // isLoaded turns true.
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

            }
        }
    };


    /**
     * Holds the values being edited. It is null until the intent supplies one or onRightClick
     * creates one, and it is the object returned to the caller.
     */
    Vitae_BaseInfoBean baseInfoBean;
}
