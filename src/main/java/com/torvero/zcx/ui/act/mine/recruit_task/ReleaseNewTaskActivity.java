/*
 * Collects the details of a new recruiting task (organization logo and profile, job fields, tags,
 * city, salary, reward and description), checks them, and passes the result to
 * NewTaskOrderActivity. initData fills the local scale list, schedules the province/city/area
 * parse through mHandler, and fires six network requests whose lists feed the option pickers;
 * hideDialog closes the loading view once all six have finished. Each picker writes a display name
 * into its TextView and, for server lists, the item id into the view's tag. hasMissingField later
 * reads those texts, tags and the salary and city index fields to build a JavaBean.
 */
package com.torvero.zcx.ui.act.mine.recruit_task;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.melmenia.library_base.utils.MyToast;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.CityData;
import com.torvero.zcx.bean.RecruitFilterBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.ChoosePIcUtils;
import com.torvero.zcx.tools.EqualsImageView;
import com.torvero.zcx.tools.GetJsonDataUtil;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.tools.MyLog;
import com.torvero.zcx.ui.act.mine.recruit_management.RecruitTagActivity;
import com.torvero.zcx.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

public class ReleaseNewTaskActivity extends BaseAct {
    @BindView(R.id.iv_logo)
    RoundAngleImageView ivLogo;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_company_address)
    EditText etCompanyAddress;
    @BindView(R.id.et_company_scale)
    TextView etCompanyScale;
    @BindView(R.id.et_company_business)
    TextView etCompanyBusiness;
    @BindView(R.id.et_company_financing)
    TextView etCompanyFinancing;
    @BindView(R.id.et_job_name)
    EditText etJobName;
    @BindView(R.id.et_job_type)
    TextView etJobType;
    @BindView(R.id.et_job_group)
    EditText etJobGroup;
    @BindView(R.id.et_job_tag)
    TextView etJobTag;
    @BindView(R.id.et_job_address)
    EditText etJobAddress;
    @BindView(R.id.et_job_nature)
    TextView etJobNature;
    @BindView(R.id.et_job_exp)
    TextView etJobExp;
    @BindView(R.id.et_job_city)
    TextView etJobCity;
    @BindView(R.id.et_job_education)
    TextView etJobEducation;
    @BindView(R.id.et_job_salary)
    TextView etJobSalary;
    @BindView(R.id.et_job_reward)
    EditText etJobReward;
    @BindView(R.id.et_job_intro)
    EditText etJobIntro;
    @BindView(R.id.bt_release)
    Button btRelease;
    @BindView(R.id.t_num)
    TextView tNum;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;
    /**
     * Tags returned by RecruitTagActivity; stays null until a non-empty result arrives, and
     * validation checks this list rather than the etJobTag text.
     */
    private List<RecruitFilterBean> tagData;
    /**
     * Set only by the salary picker callback, as thousands without the "k", e.g. "5" and "10";
     * both must be non-empty to pass validation.
     */
    private String salary_min;
    private String salary_max;
    /**
     * Starts this screen from any Context, carrying the given string as the "json" extra.
     */
    public static void start(Context context, String json) {
        Intent intent = new Intent(context, ReleaseNewTaskActivity.class);
        intent.putExtra("json",json);
        context.startActivity(intent);
    }
@Override
    public int initLayoutId() {
        return R.layout.activity_release_new_task;
    }

private JSONObject json;
    private JSONObject shop;
@Override
    public void initView() {
        // Binds the @BindView fields, so it must run before any of the views below are touched.
        ButterKnife.bind(this);
        setHeader("发布任务");
    EqualsImageView.setImageView(ivLogo, 54, 54);
    etJobIntro.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Shows the running character count, e.g. 25 characters give "25/1000"; the length
            // itself is not limited here.
            tNum.setText(editable.length()+"/1000");
        }
    });
       flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
           @Override
           public boolean onTagClick(View view, int position, FlowLayout parent) {
               // Tapping any shown tag reopens the tag chooser; its result replaces the whole tag
               // list in onActivityResult.
               RecruitTagActivity.start(ReleaseNewTaskActivity.this);
               return false;
           }
       });

}

    /**
     * num counts finished requests for hideDialog; isFirst makes sure the loading view is hidden
     * only once.
     */
    private int num = 0;
    private boolean isFirst = true;
@Override
    public void initData() {
        // Fills scaleList synchronously, so the scale picker has data without waiting for the
        // network.
        initLocalData();

        // The city data parse is started 300 ms later through mHandler, whose messages are handled
        // on the main thread.
        mHandler.sendEmptyMessageDelayed(MSG_LOAD_DATA,300);
    requestData();
}

    @Override
    public void requestData() {
        // One loading view covers all six requests below: three recruit_filter calls plus the
        // financing, business and position type lists.
        showCustomLoading();
        for (int i = 1; i <= 3; i++) {
            // Type 1 fills data1 (work experience), 2 fills data2 (education) and 3 fills data3
            // (job nature), matching the picker types used in onViewClick.
            requestFilterData(i);
        }
        requsetFilterData2();
}

    private void requestFilterData(int i) {
        // Copied into a final local so each callback knows which list to fill.
        final int type = i;
        HttpAnswerRepository.getInstance().recruit_filter(i + "")
                .safeSubscribe(new DefaultSubscriber<List<RecruitFilterBean>>() {
                    @Override
                    public void _onNext(List<RecruitFilterBean> entity) {
                        // Counted before the list is stored; success and error both count once
                        // toward the six.
                        hideDialog();
                        switch (type) {
                            case 1:
                                // A new list is built from the response, so data1 stays null if
                                // this request fails.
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
                        // Errors also count, so a failed request does not keep the loading view
                        // open forever.
                        hideDialog();
                    }
                });
    }

    /**
     * Three more requests; with the three from requestFilterData they make the six that hideDialog
     * waits for.
     */
    private void requsetFilterData2() {
        HttpAnswerRepository.getInstance().financing_index()
                .safeSubscribe(new DefaultSubscriber<List<RecruitFilterBean>>() {
                    @Override
                    public void _onNext(List<RecruitFilterBean> entity) {
                        // Stays null on failure, and the business picker then gets a null list.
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
        HttpAnswerRepository.getInstance().position_type()
                .safeSubscribe(new DefaultSubscriber<List<RecruitFilterBean>>() {
                    @Override
                    public void _onNext(List<RecruitFilterBean> entity) {
                        data4 = entity;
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
     * Counts one finished request; on the sixth, e.g. after 4 successes and 2 errors, the loading
     * view is hidden and isFirst blocks any further hide.
     */
    private void hideDialog() {
        num++;
        if (num >= 6 && isFirst) {
            isFirst = false;
            hideLoading();
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_logo:
                // Opens the gallery for one image; the picked file is handled in onActivityResult.
                ChoosePIcUtils.openGallerySingle(this);
                break;
            case R.id.et_company_scale:
                // pickerType must be set before the picker is built, because the confirm callback
                // reads this field to decide which view and list the chosen index belongs to.
                pickerType = 6;
                showOptionsPickerView(scaleList, "机构规模");
                break;
            case R.id.et_company_business:
                pickerType = 7;
                showOptionsPickerView(businessData, "机构行业");
                break;
            case R.id.et_company_financing:
                pickerType = 8;
                showOptionsPickerView(financingData, "融资情况");
                break;
            case R.id.et_job_type:
                pickerType = 4;
                showOptionsPickerView(data4, "职位类别");
                break;
            case R.id.et_job_exp:
                pickerType = 1;
                showOptionsPickerView(data1, "工作经验");
                break;
            case R.id.et_job_city:
                if (isLoaded) showCityPicker(); // 省市数据解析完才建选择器
                break;
            case R.id.et_job_nature:
                pickerType = 3;
                showOptionsPickerView(data3, "工作性质");
                break;
            case R.id.et_job_education:
                pickerType = 2;
                showOptionsPickerView(data2, "学历");
                break;
            case R.id.et_job_salary:
                pickerType = 5;
                showOptionsPickerView(salaryData, "期望月薪");
                break;
            case R.id.bt_release:
                // hasMissingField returns true when a check failed, after its toast has been shown. It
                // returns false only after javaBean is built.
                if (!hasMissingField()) {
                    NewTaskOrderActivity.start(context,javaBean);
                }
                break;
            case R.id.ll_tag:
                // Both the tag row and the tag flow layout open the same chooser.
                RecruitTagActivity.start(this);
                break;
        }
    }

    /**
     * Checks fields in screen order and stops at the first gap, so only one toast shows per tap;
     * e.g. with the logo set but the name blank, only the name toast appears.
     */
    private boolean hasMissingField() {
        String logo=path_logo;
        String companyName = etCompanyName.getText().toString();
        String companyAddress = etCompanyAddress.getText().toString();
        String companyScale = etCompanyScale.getText().toString();
        String companyBusiness = etCompanyBusiness.getText().toString();
        String companyFinancing = etCompanyFinancing.getText().toString();
        String jobName = etJobName.getText().toString();
        String jobType = etJobType.getText().toString();
        String jobGroup = etJobGroup.getText().toString();
        String jobTag = etJobTag.getText().toString();
        String jobCity = etJobCity.getText().toString();
        String jobAddress = etJobAddress.getText().toString();
        String jobNature = etJobNature.getText().toString();
        String jobExp = etJobExp.getText().toString();
        String jobEducation = etJobEducation.getText().toString();
        String jobSalary = etJobSalary.getText().toString();
        String jonIntro =etJobIntro.getText().toString();
        String jobReward= etJobReward.getText().toString();

        // path_logo is set only by an image result, so this fails until a picture has been chosen.
        if(AppUtil.isEmpty(logo)){
            MyToast.show("请选择机构logo");
            return true;
        }
        if(AppUtil.isEmpty(companyName)){
            MyToast.show("请输入机构名称");
            return true;
        }
        if(AppUtil.isEmpty(companyAddress)){
            MyToast.show("请输入机构所在地址");
            return true;
        }
        // Scale is checked by its display text, which is also what gets sent.
        if(AppUtil.isEmpty(companyScale)){
            MyToast.show("请选择机构规模");
            return true;
        }
        if(AppUtil.isEmpty(companyBusiness)){
            MyToast.show("请选择机构行业");
            return true;
        }
        if(AppUtil.isEmpty(companyFinancing)){
            MyToast.show("请选择机构融资情况");
            return true;
        }
        if(AppUtil.isEmpty(jobName)){
            MyToast.show("请输入职位名称");
            return true;
        }
        if(AppUtil.isEmpty(jobType)){
            MyToast.show("请选择职位类别");
            return true;
        }
        if(AppUtil.isEmpty(jobGroup)){
            MyToast.show("请输入所属部门");
            return true;
        }
        // Tags are checked through tagData, because etJobTag is hidden once tags are picked.
        if(tagData==null||tagData.isEmpty()){
            MyToast.show("请选择职位标签");
            return true;
        }
        if(AppUtil.isEmpty(jobCity)){
            MyToast.show("请选择所在城市");
            return true;
        }
        if(AppUtil.isEmpty(jobAddress)){
            MyToast.show("请输入所属地址");
            return true;
        }

        if(AppUtil.isEmpty(jobNature)){
            MyToast.show("请选择工作性质");
            return true;
        }
        if(AppUtil.isEmpty(jobExp)){
            MyToast.show("请选择工作经验");
            return true;
        }
        if(AppUtil.isEmpty(jobEducation)){
            MyToast.show("请选择学历要求");
            return true;
        }
        // Salary is checked through the two fields the picker fills, not through etJobSalary's
        // text.
        if(AppUtil.isEmpty(salary_min)||AppUtil.isEmpty(salary_max)){
            MyToast.show("请选择月薪");
            return true;
        }
        if(AppUtil.isEmpty(jobReward)){
            MyToast.show("请输入赏金");
            return true;
        }
        if(AppUtil.isEmpty(jonIntro)){
            MyToast.show("请输入职位描述");
            return true;
        }

        // A new bean is built on each successful check, replacing the previous one.
        javaBean=new JavaBean();
        javaBean.logo=path_logo;
        javaBean.companyName=companyName;
        javaBean.companyAddress=companyAddress;
        javaBean.companyScale=companyScale;
        // Picker-backed fields send the id string saved as the view tag, not the shown name.
        javaBean.companyBusiness= (String) etCompanyBusiness.getTag();
        javaBean.companyFinancing= (String) etCompanyFinancing.getTag();
        javaBean.jobName=jobName;
        javaBean.jobType= (String) etJobType.getTag();
        javaBean.jobGroup=jobGroup;
        // The whole tag list is sent as one fastjson string.
        javaBean.tag= JSON.toJSONString(tagData);
        // The cityPos indices stay -1 until the city picker is confirmed. The jobCity check above
        // passes only after that callback has set the text, so here they point at a real province,
        // city and, when the city has any, area. Codes are sent, not names.
        javaBean.jobProvince=options1Items.get(cityPos).getCode();
        javaBean.jobCity=options1Items.get(cityPos).getChildren().get(cityPos2).getCode();
        List<CityData.ChildrenBeanX.ChildrenBean> areaList=options1Items.get(cityPos).getChildren().get(cityPos2).getChildren();
        // A city with no areas was shown in the picker with the single item "其他" at index 0; in
        // that case the area code is sent as an empty string.
        javaBean.jobArea=(areaList==null||areaList.isEmpty())?"":areaList.get(cityPos3).getCode();
        javaBean.jobAddress=jobAddress;
        javaBean.jobNature= (String) etJobNature.getTag();
        javaBean.jobExp= (String) etJobExp.getTag();
        javaBean.jobEducation= (String) etJobEducation.getTag();
        javaBean.salary_max=salary_max;
        javaBean.salary_min=salary_min;
        javaBean.jobReward=jobReward;
        javaBean.jobIntro=jonIntro;

        return false;
    }

    /**
     * Filled only by a successful hasMissingField and then passed to NewTaskOrderActivity.
     */
    JavaBean javaBean;

/**
 * Option lists from the network; each stays null until its request succeeds.
 */
private List<RecruitFilterBean> data1;
    private List<RecruitFilterBean> data2;
    private List<RecruitFilterBean> data3;
    private List<RecruitFilterBean> data4;
    private List<RecruitFilterBean> businessData;
    private List<RecruitFilterBean> financingData;
    /**
     * Filled by initLocalData; the scale picker sends the chosen text, since this list has no ids.
     */
    private List<String> scaleList;

@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and choosers leave the form as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                // Only the first picked item's compressed path is kept as the logo.
                path_logo = list.get(0).getCompressPath();
                GlideUtil.loadCircleImage(context, path_logo, R.mipmap.ic_40, ivLogo);
                break;
            case RecruitTagActivity.RECRUITTAG_RESULT:
                String tag=data.getStringExtra("tag");
                // An empty result leaves the previous tags and layout as they were.
                if(!AppUtil.isEmpty(tag)){
                    tagData= JSON.parseArray(tag,RecruitFilterBean.class);
                    flowlayout.setVisibility(View.VISIBLE);
                    etJobTag.setVisibility(View.GONE);
                    // Each tag is inflated from item_tag and shows its name; the flow layout
                    // replaces the plain hint text.
                    flowlayout.setAdapter(new TagAdapter<RecruitFilterBean>(tagData) {
                        @Override
                        public View getView(FlowLayout parent, int position, RecruitFilterBean item) {
                            TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_tag, flowlayout, false);
                            tv.setText(item.getName());
                            return tv;
                        }
                    });
                }

                break;
        }
    }
/**
 * Salary ranges in display form; the salary callback turns the chosen index into salary_min and
 * salary_max.
 */
private List<String> salaryData=new ArrayList<>(Arrays.asList("3k以下","3k—5k","5k—10k","10k—15k","15k—20k","20k—50k","50k—100k","100k以上"));
    private String path_logo="";
    /**
     * Says which list the shared confirm callback belongs to: 1 experience, 2 education, 3 nature,
     * 4 job type, 5 salary, 6 scale, 7 business, 8 financing.
     */
    private int pickerType = 0;
    OptionsPickerView optionsPickerView;
    /**
     * Builds a new single-column picker on every call, so the title and list always match the
     * tapped field.
     */
    private <T> void showOptionsPickerView(List<T> list, String title) {
        optionsPickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            switch (pickerType) {
                case 1:
                    etJobExp.setText(data1.get(options1).getName());
                    // The id is stored as a String tag so hasMissingField can cast it back
                    // directly.
                    etJobExp.setTag(""+data1.get(options1).getId());
                    break;
                case 2:
                    etJobEducation.setText(data2.get(options1).getName());
                    etJobEducation.setTag(""+data2.get(options1).getId());
                    break;
                case 3:
                    etJobNature.setText(data3.get(options1).getName());
                    etJobNature.setTag(""+data3.get(options1).getId());
                    break;
                case 4:
                    etJobType.setText(data4.get(options1).getName());
                    etJobType.setTag(""+data4.get(options1).getId());
                    break;
                case 5:
                    etJobSalary.setText(salaryData.get(options1));
                    String tx=salaryData.get(options1);
                    // Index 0 ("3k以下") and index 7 ("100k以上") have no two-part range, so they get
                    // fixed bounds instead of being split.
                    switch (options1) {
                        case 0:
                            salary_min="0";
                            salary_max="3";
                            break;
                        case 7:
                            salary_min="100";
                            salary_max="90000";
                            break;
                        default:
                            // Drops spaces and "k" and splits on the long dash; e.g. "5k—10k"
                            // becomes "5—10", then min "5" and max "10".
                            String[]str= tx.replace(" ","").replace("k","").split("—");
                            salary_min=str[0];
                            salary_max=str[1];
                            break;
                    }
                    break;
                case 6:
                    // Only the text is set here; scale has no tag.
                    etCompanyScale.setText(scaleList.get(options1));
                    break;
                case 7:
                    etCompanyBusiness.setText(businessData.get(options1).getName());
                    etCompanyBusiness.setTag(""+businessData.get(options1).getId());
                    break;
                case 8:
                    etCompanyFinancing.setText(financingData.get(options1).getName());
                    etCompanyFinancing.setTag(""+financingData.get(options1).getId());
                    break;
                default:
                    break;
            }
        })
                .setTitleText(title)//标题文字
                .setTextColorCenter(0xff333333)
                .setCancelColor(0xff999999)
                .setTitleSize(16)
                .setSubCalSize(16)
                .setContentTextSize(18)
                .setTextColorCenter(0xff333333)
                .setTextColorOut(0xff999999)
                .setSubmitColor(0xfff44336)
                .setTitleBgColor(0xffffffff)
                .setDividerColor(0x0f000000)
                .build();
        // Only the first level is used; the second and third are null.
        optionsPickerView.setPicker(list, null, null);
        optionsPickerView.show();
    }

    /**
     * Three parallel lists: index i in each one refers to the same province, and the cascading
     * city picker relies on that alignment.
     */
    private ArrayList<CityData> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Set once the area lists are ready; city taps before that are ignored.
     */
    private boolean isLoaded = false;
    /**
     * Indices of the last confirmed province, city and area; -1 until the city picker has been
     * confirmed.
     */
    int cityPos = -1;
    int cityPos2 = -1;
    int cityPos3 = -1;

    OptionsPickerView cityOptions;

    private void showCityPicker() {
        // Built once and reused, so the data lists must be complete before the first city tap,
        // which isLoaded ensures.
        if (cityOptions == null) {
            cityOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                cityPos = options1;
                cityPos2 = option2;
                cityPos3 = options3;
                // Shows city and area separated by two spaces, e.g. city name plus "其他" for a city
                // without areas; the province name is not shown.
                etJobCity.setText(options1Items.get(options1).getChildren().get(option2).getName() + "  " + options3Items.get(options1).get(option2).get(options3));
            })
                    .setTitleText("所在城市")//标题文字
                    .setTextColorCenter(0xff333333)
                    .setCancelColor(0xff999999)
                    .setTitleSize(16)
                    .setSubCalSize(16)
                    .setContentTextSize(18)
                    .setTextColorCenter(0xff333333)
                    .setTextColorOut(0xff999999)
                    .setSubmitColor(0xfff44336)
                    .setTitleBgColor(0xffffffff)
                    .setDividerColor(0x0f000000)
                    .build();
            // Three levels are passed: province beans, city names per province and area names per
            // city.
            cityOptions.setPicker(options1Items, options2Items, options3Items);
        }
        cityOptions.show();
    }

    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Held so the handler starts the parse thread at most once.
     */
    private Thread thread;

    /**
     * Created on the main thread, so messages sent from the parse thread are handled there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // If the lists are already filled, the parse is skipped and the picker is
                    // enabled right away.
                    if (options1Items.size() >= 1 && options2Items.size() >= 1) {
                        isLoaded = true;
                    } else {
                        if (thread == null) {//如果已创建就不再重新创建子线程了
                            thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // 子线程中解析省市区数据
                                    initJsonData();
                                }
                            });
                            // initJsonData runs off the main thread, so reading the asset does not
                            // block the UI.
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

    /**
     * Reads pca-code.json from the assets and builds the three aligned picker lists, then reports
     * success to mHandler. Because the lists are appended to rather than cleared, it relies on
     * running only once.
     */
    private void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(this, "pca-code.json");
        ArrayList<CityData> jsonBean = parseData(JsonData);//用Gson 转成实体
        // The parsed beans become the first picker level and also supply the codes that
        // hasMissingField sends.
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
            // For each city, its name goes into the second level and its area names, or the single
            // item "其他", go into the third.
            for (int c = 0; c < jsonBean.get(i).getChildren().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getChildren().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //无地区数据时补一项“其他”，防止三级选项长度不匹配造成崩溃
                if (jsonBean.get(i).getChildren().get(c).getChildren() == null || jsonBean.get(i).getChildren().get(c).getChildren().size() == 0) {
                    City_AreaList.add("其他");
                } else {
                    for (CityData.ChildrenBeanX.ChildrenBean BeanArea : jsonBean.get(i).getChildren().get(c).getChildren()) {
                        String AreaName = BeanArea.getName();
                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            // Logs the name of any province that has fewer than two cities.
            if (Province_AreaList.size() < 2) {
                MyLog.error("Test", "---" + options1Items.get(i).getName());
            }
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        MyLog.error(getClass().getSimpleName(), "---" + options3Items.size());
        // Sent even when parsing failed part way, so the picker is enabled with whatever provinces
        // were read.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Converts the JSON array one element at a time into CityData with Gson.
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
     * Fixed staff-size ranges used by the scale picker; called from initData before any picker can
     * open.
     */
    private void initLocalData() {
        scaleList = new ArrayList<>();
        scaleList.add("1-19人");
        scaleList.add("20-99人");
        scaleList.add("100-499人");
        scaleList.add("500-999人");
        scaleList.add("1000人以上");
    }
}
