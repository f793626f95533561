/*
 * Lets an enterprise user create a job posting, or edit one when a job JSON string is passed
 * through start, and submit it to the server. On start it fetches four picker option lists from
 * the server, fills the form from the passed JSON, and parses a bundled province/city/area asset
 * on a background thread that reports back through mHandler. Pickers write the chosen text into
 * each field and the chosen id into the view's tag. On release, hasMissingField checks the form
 * and copies those ids, the tag list, salary bounds and city codes into a JavaBean. The logo is
 * then uploaded unless it is the unchanged remote one, and the create or update endpoint is called
 * before the screen finishes.
 */
package com.torvero.zcx.ui.act.mine.recruit_management;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.melmenia.library_base.utils.AppManager;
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
import com.torvero.zcx.ui.act.mine.recruit_task.JavaBean;
import com.torvero.zcx.ui.act.recruitment.Job_Act;
import com.torvero.zcx.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.simple.eventbus.EventBus;

/**
 * 发布新职位
 */
public class ReleaseNewPositionActivity extends BaseAct {
    @BindView(R.id.iv_logo)
    RoundAngleImageView ivLogo;
    @BindView(R.id.et_job_name)
    EditText etJobName;
    @BindView(R.id.et_job_type)
    TextView etJobType;
    @BindView(R.id.et_job_group)
    EditText etJobGroup;
    @BindView(R.id.et_job_tag)
    TextView etJobTag;
    @BindView(R.id.et_job_city)
    TextView etJobCity;
    @BindView(R.id.et_job_address)
    EditText etJobAddress;
    @BindView(R.id.et_job_nature)
    TextView etJobNature;
    @BindView(R.id.et_job_exp)
    TextView etJobExp;
    @BindView(R.id.et_job_education)
    TextView etJobEducation;
    @BindView(R.id.et_job_salary)
    TextView etJobSalary;
    @BindView(R.id.et_job_intro)
    EditText etJobIntro;
    @BindView(R.id.t_num)
    TextView tNum;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;

    /**
     * Option lists for the pickers: data1 to data3 come from recruit_filter with types 1 to 3
     * (experience, education, nature), and data4 from position_type. Each stays null until its
     * request succeeds.
     */
    private List<RecruitFilterBean> data1, data2, data3, data4;
    private JavaBean javaBean;
    /**
     * json is the parsed job passed in through start, used in edit mode and for its id on update;
     * shop is its nested object, read only for the original logo.
     */
    private JSONObject json, shop;
    /**
     * path_logo is a local compressed image path after a gallery pick, or the remote logo URL in
     * edit mode. salary_min and salary_max are bare numbers in thousands, set by the salary picker
     * or copied from the job JSON.
     */
    private String path_logo = "", salary_min, salary_max;
    private List<String> salaryData = new ArrayList<>(Arrays.asList("3k以下",
            "3k—5k",
            "5k—10k",
            "10k—15k",
            "15k—20k",
            "20k—50k",
            "50k—100k",
            "100k以上"));
    /**
     * Counts finished filter requests, successful or failed, so the loading dialog closes only
     * after all four have answered.
     */
    private int num = 0;
    private boolean isFirst = true;
    /**
     * Besides the three values noted, 4 selects the job-type picker and 5 the salary picker. The
     * field is read inside the picker callback, so it must be set before showOptionsPickerView is
     * called.
     */
    private int pickerType = 0;// 1 工作经验   2 学历要求  3 工作性质
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Indices chosen in the city picker into options1Items and its nested children. A value of -1
     * means no city was picked on this screen, and the province, city and area codes are then sent
     * empty.
     */
    int cityPos = -1, cityPos2 = -1, cityPos3 = -1;
    private Thread thread;
    private List<RecruitFilterBean> tagData;

    @Override
    public int initLayoutId() {
        return R.layout.activity_release_new_position;
    }

    /**
     * value is the JSON of an existing job. A null or empty value opens the screen in create mode,
     * because every edit-mode check tests this extra for emptiness.
     */
    public static void start(Context context, String value) {
        Intent starter = new Intent(context, ReleaseNewPositionActivity.class);
        starter.putExtra("json", value);
        context.startActivity(starter);
    }


    @Override
    public void initView() {
        ButterKnife.bind(this);
        setHeader("发布新职位");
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
                // Shows the running character count against 1000. The count is recomputed from the
                // whole Editable after each change.
                tNum.setText(editable.length() + "/1000");
            }
        });
        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping any shown tag opens the same tag chooser as the empty tag row. The
                // result comes back in onActivityResult.
                RecruitTagActivity.start(ReleaseNewPositionActivity.this);
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // Delays the city asset check by 300 ms. Until the handler marks the data loaded, taps on
        // the city field do nothing.
        mHandler.sendEmptyMessageDelayed(MSG_LOAD_DATA, 300);
        initDefaultData(getIntent().getStringExtra("json"));
        requestData();
    }

    private void initDefaultData(String job_json) {
        // No JSON means create mode, so the form is left blank and json and shop stay null.
        if (AppUtil.isEmpty(job_json)) return;
        json = JSON.parseObject(job_json);
        shop = json.getJSONObject("shop");
        // Keeping the remote URL in path_logo lets validation pass without a new pick. It also
        // lets the release step see that the logo is unchanged and skip the upload.
        path_logo = shop.getString("logo");
        GlideUtil.loadCircleImage(shop.getString("logo"), ivLogo);
        etJobName.setText("" + json.getString("name"));// 职位名称
        etJobType.setText("" + json.getString("position_type"));//职位类别
        etJobGroup.setText("" + json.getString("department"));//所属部门
        etJobTag.setVisibility(View.GONE);
        flowlayout.setVisibility(View.VISIBLE);
        // The job's existing categories become the tag list, which hasMissingField requires to be
        // non-empty and later sends back re-serialized.
        tagData = JSON.parseArray(json.getString("categories"), RecruitFilterBean.class);
        if (tagData != null && tagData.size() > 0) {
            flowlayout.setAdapter(new TagAdapter<RecruitFilterBean>(tagData) {
                @Override
                public View getView(FlowLayout parent, int position, RecruitFilterBean s) {
                    RadiusTextView tv = (RadiusTextView) LayoutInflater.from(context).inflate(R.layout.item_tag, parent, false);
                    tv.setText(s.getName());
                    return tv;
                }
            });
        }
        etJobCity.setText(json.getString("province") + "  " + json.getString("city"));//所在省市
        etJobAddress.setText("" + json.getString("address"));//所在地址
        etJobNature.setText("" + json.getString("work_nature"));//工作性质
        etJobExp.setText("" + json.getString("work_experience"));//工作经验
        etJobEducation.setText("" + json.getString("education"));//学历
        etJobSalary.setText(json.getString("salary_min") + "k-" + json.getString("salary_max") + "k");//月薪
        // The salary bounds are copied too, so an edit that never reopens the salary picker still
        // sends the original range.
        salary_min = json.getString("salary_min");
        salary_max = json.getString("salary_max");
        etJobIntro.setText("" + json.getString("describes"));// 职位描述

    }


    @Override
    public void requestData() {
        showCustomLoading();
        // Issues filter types 1, 2 and 3, whose callbacks store the results in data1 to data3 by
        // that same number.
        for (int i = 1; i <= 3; i++)
            requestFilterData(i);
        requsetFilterData2();
    }

    private void requestFilterData(int i) {
        HttpAnswerRepository.getInstance().recruit_filter(i + "")
                .safeSubscribe(new DefaultSubscriber<List<RecruitFilterBean>>() {
                    @Override
                    public void _onNext(List<RecruitFilterBean> entity) {
                        hideDialog();
                        switch (i) {
                            case 1:
                                // The list is copied, so later changes to the response list do not
                                // reach the picker data.
                                data1 = new ArrayList(entity);
                                break;
                            case 2:
                                data2 = new ArrayList(entity);
                                break;
                            case 3:
                                data3 = new ArrayList(entity);
                                break;
                        }
                    }


                    @Override
                    public void _onError(String message) {
                        super._onError(message);
                        hideDialog();
                    }
                });
    }

    private void requsetFilterData2() {
        HttpAnswerRepository.getInstance().position_type()
                .safeSubscribe(new DefaultSubscriber<List<RecruitFilterBean>>() {
                    @Override
                    public void _onNext(List<RecruitFilterBean> entity) {
                        data4 = entity;
                        hideDialog();
                    }

                    @Override
                    public void _onError(String message) {
                        super._onError(message);
                        hideDialog();
                    }
                });

    }


    /**
     * Every success and error callback of the four startup requests calls this once. On the fourth
     * call num reaches 4 and the loading dialog hides; isFirst keeps any later call from hiding it
     * again.
     */
    private void hideDialog() {
        num++;
        if (num >= 4 && isFirst) {
            isFirst = false;
            hideLoading();
        }
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            // 职位标签  添加标签
            case R.id.ll_tag:
                RecruitTagActivity.start(this);
                break;
            case R.id.iv_logo:
                ChoosePIcUtils.openGallerySingle(this);
                break;
            // 发布
            case R.id.bt_release:
                // Validation shows its own toast and builds javaBean only when every field is
                // present, so nothing is sent on failure.
                if (hasMissingField()) break;
                showCustomLoading();
                // Edit mode with a logo equal to the original shop logo skips the upload and
                // reuses the remote URL as network_logo.
                if (AppUtil.isNoEmpty(getIntent().getStringExtra("json")) && json.getJSONObject("shop").getString("logo").equals(path_logo)) {
                    javaBean.network_logo = path_logo;
                    uploadEditData();
                    break;
                }
                HttpAnswerRepository.getInstance().uploadImageAll(new ArrayList(Arrays.asList(javaBean.logo)))
                        .safeSubscribe(new DefaultSubscriber<Object>() {
                            @Override
                            public void _onNext(Object entity) {
                                // The upload result is turned into JSON with Gson, read as an
                                // array of strings, and the first string is parsed as an object
                                // whose path field is the stored logo URL.
                                JSONObject json = JSON.parseObject(JSON.parseArray(new Gson().toJson(entity), String.class).get(0));
                                javaBean.network_logo = json.getString("path");
                                // The same upload path serves both modes; the presence of the json
                                // extra chooses update over create.
                                if (AppUtil.isNoEmpty(getIntent().getStringExtra("json"))) uploadEditData();
                                else uploadData();
                            }

                            @Override
                            public void _onError(String message) {
                                super._onError(message);
                                hideLoading();
                            }
                        });
                break;
            // 选择职位类别
            case R.id.et_job_type:
                pickerType = 4;
                showOptionsPickerView(data4, "职位类别");
                break;
            // 选择工作经验
            case R.id.et_job_exp:
                pickerType = 1;
                showOptionsPickerView(data1, "工作经验");
                break;
            // 选择学历要求
            case R.id.et_job_education:
                pickerType = 2;
                showOptionsPickerView(data2, "学历");
                break;
            // 选择工作性质
            case R.id.et_job_nature:
                pickerType = 3;
                showOptionsPickerView(data3, "工作性质");
                break;
            case R.id.et_job_city:// 选择城市
                // The city picker needs the parsed asset lists, so the tap is ignored until the
                // handler has set isLoaded.
                if (isLoaded) showCityPicker(); // 省市数据解析完才建选择器
                break;
            case R.id.et_job_salary:
                pickerType = 5;
                // The salary picker uses the fixed local label list, not server data, and its
                // choice is turned into min and max values in the callback.
                showOptionsPickerView(salaryData, "期望月薪");
                break;
        }
    }

    private void uploadEditData() {
        // Update sends an empty first argument, the id of the job being edited, and the fields
        // gathered by hasMissingField, with the logo already resolved to a remote path.
        HttpAnswerRepository.getInstance().enterprise_recruit_update(
                "",
                json.getString("id"),
                javaBean.network_logo,
                javaBean.jobName,
                javaBean.jobType,
                javaBean.jobGroup,
                javaBean.tag,
                javaBean.jobExp,
                javaBean.jobEducation,
                javaBean.jobNature,
                javaBean.salary_min,
                javaBean.salary_max,
                javaBean.jobProvince,
                javaBean.jobCity,
                javaBean.jobArea,
                javaBean.jobAddress,
                javaBean.jobIntro)
                .safeSubscribe(new DefaultSubscriber<Object>() {
                    @Override
                    public void _onNext(Object entity) {
                        hideLoading();
                        // Closes the Job_Act screen if open, then posts the refresh event that a
                        // job-management list listens for under this tag.
                        AppManager.getInstance().killActivity(Job_Act.class);
                        EventBus.getDefault().post("0", "JobManagementFragment_refresh");
                        MyToast.show("发布成功");
                        finish();
                    }


                    @Override
                    public void _onError(String message) {
                        super._onError(message);
                        hideLoading();
                    }
                });
    }

    private void uploadData() {
        // Create mode sends the whole bean, whose network_logo was filled from the upload response
        // just before.
        HttpAnswerRepository.getInstance().enterprise_recruit_create(javaBean)
                .safeSubscribe(new DefaultSubscriber<Object>() {
                    @Override
                    public void _onNext(Object entity) {
                        hideLoading();
                        EventBus.getDefault().post("0", "JobManagementFragment_refresh");
                        MyToast.show("发布成功");
                        finish();
                    }

                    @Override
                    public void _onError(String message) {
                        super._onError(message);
                        hideLoading();
                    }
                });
    }


    /**
     * Returns true when a required value is missing, after showing a toast for the first missing
     * one in form order. Otherwise it builds a fresh javaBean and returns false. The tag row is
     * judged by tagData rather than by the etJobTag text.
     */
    private boolean hasMissingField() {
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
        String jobIntro = etJobIntro.getText().toString();

        if (AppUtil.isEmpty(path_logo)) {
            MyToast.show("请选择机构logo");
        } else if (AppUtil.isEmpty(jobName)) {
            MyToast.show("请输入职位名称");
        } else if (AppUtil.isEmpty(jobType)) {
            MyToast.show("请选择职位类别");
        } else if (AppUtil.isEmpty(jobGroup)) {
            MyToast.show("请输入所属部门");
        } else if (tagData == null || tagData.isEmpty()) {
            MyToast.show("请选择职位标签");
        } else if (AppUtil.isEmpty(jobCity)) {
            MyToast.show("请选择所在城市");
        } else if (AppUtil.isEmpty(jobAddress)) {
            MyToast.show("请输入所属地址");
        } else if (AppUtil.isEmpty(jobNature)) {
            MyToast.show("请选择工作性质");
        } else if (AppUtil.isEmpty(jobExp)) {
            MyToast.show("请选择工作经验");
        } else if (AppUtil.isEmpty(jobEducation)) {
            MyToast.show("请选择学历要求");
        } else if (AppUtil.isEmpty(jobSalary)) {
            MyToast.show("请选择月薪");
        } else if (AppUtil.isEmpty(jobIntro)) {
            MyToast.show("请输入职位描述");
        } else {
            javaBean = new JavaBean();
            javaBean.logo = path_logo;
            javaBean.jobName = jobName;
            javaBean.jobType = "";
            // Type, nature, experience and education send the id stored in the view tag, not the
            // displayed name, and fall back to "" when no tag was set.
            if (AppUtil.isNoEmpty((String) etJobType.getTag())) javaBean.jobType = (String) etJobType.getTag();
            javaBean.jobGroup = jobGroup;
            // Tags are sent as the JSON array of the chosen RecruitFilterBean objects.
            javaBean.tag = JSON.toJSONString(tagData);
            javaBean.jobProvince = "";
            javaBean.jobCity = "";
            javaBean.jobArea = "";
            if (cityPos != -1) {
                // The stored picker indices are mapped back to codes: province from the top level,
                // city from its children, and area from the city's children.
                javaBean.jobProvince = options1Items.get(cityPos).getCode();
                javaBean.jobCity = options1Items.get(cityPos).getChildren().get(cityPos2).getCode();
                List<CityData.ChildrenBeanX.ChildrenBean> areaList = options1Items.get(cityPos).getChildren().get(cityPos2).getChildren();
                // A city with no areas was shown in the picker with a single placeholder, so the
                // area code is left empty instead of indexing the empty list.
                javaBean.jobArea = (areaList == null || areaList.isEmpty()) ? "" : areaList.get(cityPos3).getCode();
            }
            javaBean.jobAddress = jobAddress;
            javaBean.jobNature = "";
            if (AppUtil.isNoEmpty((String) etJobNature.getTag())) javaBean.jobNature = (String) etJobNature.getTag();
            javaBean.jobExp = "";
            if (AppUtil.isNoEmpty((String) etJobExp.getTag())) javaBean.jobExp = (String) etJobExp.getTag();
            javaBean.jobEducation = "";
            if (AppUtil.isNoEmpty((String) etJobEducation.getTag())) javaBean.jobEducation = (String) etJobEducation.getTag();
            javaBean.salary_max = salary_max;
            javaBean.salary_min = salary_min;
            javaBean.jobIntro = jobIntro;
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:// 选择头像回调
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used, and its compressed path replaces the
                    // logo, so the release step will upload it.
                    path_logo = localMedia.get(0).getCompressPath();
                    GlideUtil.loadCircleImage(context, path_logo, R.mipmap.ic_40, ivLogo);
                    break;
                case RecruitTagActivity.RECRUITTAG_RESULT:// 职位标签回调
                    String tag = data.getStringExtra("tag");
                    // An empty result leaves the current tags and views unchanged.
                    if (AppUtil.isEmpty(tag)) return;
                    // The returned list fully replaces tagData, and the flow layout is shown in
                    // place of the empty tag prompt.
                    tagData = JSON.parseArray(tag, RecruitFilterBean.class);
                    flowlayout.setVisibility(View.VISIBLE);
                    etJobTag.setVisibility(View.GONE);
                    flowlayout.setAdapter(new TagAdapter<RecruitFilterBean>(tagData) {
                        @Override
                        public View getView(FlowLayout parent, int position, RecruitFilterBean s) {
                            TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_tag, flowlayout, false);
                            tv.setText(s.getName());
                            return tv;
                        }
                    });
                    break;

            }
    }


    OptionsPickerView optionsPickerView;
    private <T> void showOptionsPickerView(List<T> list, String title) {
        // A new picker is built on every call, so each opening shows the list passed in with a
        // fresh selection callback.
        optionsPickerView = new OptionsPickerBuilder(ReleaseNewPositionActivity.this, (options1, option2, options3, v) -> {
            switch (pickerType) {
                case 1:
                    etJobExp.setText(data1.get(options1).getName());
                    // The tag holds the selected item's id as a String, and hasMissingField sends that
                    // id rather than the shown name. Fields filled from the intent JSON get text
                    // but no tag, so they are sent as "" unless they are picked again.
                    etJobExp.setTag(data1.get(options1).getId() + "");
                    break;
                case 2:
                    etJobEducation.setText(data2.get(options1).getName());
                    etJobEducation.setTag(data2.get(options1).getId() + "");
                    break;
                case 3:
                    etJobNature.setText(data3.get(options1).getName());
                    etJobNature.setTag(data3.get(options1).getId() + "");
                    break;
                case 4:
                    etJobType.setText(data4.get(options1).getName());
                    etJobType.setTag(data4.get(options1).getId() + "");
                    break;
                case 5:
                    etJobSalary.setText(salaryData.get(options1));
                    String tx = salaryData.get(options1);
                    // Labels are split into bounds in thousands. For example "5k—10k" loses spaces
                    // and "k", becomes "5—10", and splits on the dash into min "5" and max "10".
                    // The first and last labels have no dash and get fixed values instead.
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
                            String str[] = tx.replace(" ", "").replace("k", "").split("—");
                            salary_min = str[0];
                            salary_max = str[1];
                            break;
                    }
                    break;
            }
        }).setTitleText(title)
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
        // Only one column is used, so the second and third lists are null and options1 is the
        // chosen index.
        optionsPickerView.setPicker(list, null, null);
        optionsPickerView.show();
    }

    OptionsPickerView cityOptions;
    private void showCityPicker() {
        // The city picker is built once and reused, so later openings keep the previous selection
        // state.
        if (cityOptions == null) {
            cityOptions = new OptionsPickerBuilder(ReleaseNewPositionActivity.this, (options1, option2, options3, v) -> {
                cityPos = options1;
                cityPos2 = option2;
                cityPos3 = options3;

                // The field shows the city and area names; the province name is not displayed,
                // though its index is kept for the code lookup.
                etJobCity.setText(options1Items.get(options1).getChildren().get(option2).getName()
                        + "  " + options3Items.get(options1).get(option2).get(options3));
            })
                    .setTitleText("所在城市")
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
            cityOptions.setPicker(options1Items, options2Items, options3Items);
        }
        cityOptions.show();
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // If the asset lists are still empty, parsing is started on a worker thread,
                    // at most once since thread is then kept. If they are already filled, the data
                    // is marked loaded at once.
                    if (options1Items.size() < 1 || options2Items.size() < 1) {
                        // 城市数据未加载时在子线程中解析
                        if (thread == null) {
                            thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    initJsonData();
                                }
                            });
                            thread.start();
                        }
                    } else {
                        isLoaded = true;
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    // Posted by initJsonData on completion, so isLoaded is set on the main thread
                    // that reads it.
                    isLoaded = true;
                    break;
                case MSG_LOAD_FAILED:
                    break;

            }
        }
    };
    /**
     * Three parallel levels for the city picker: provinces as parsed objects, city names per
     * province, and area names per city. Their indices line up so a picked triple maps back to
     * options1Items.
     */
    private ArrayList<CityData> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private boolean isLoaded = false;

    private void initJsonData() {//解析数据

        // Reads the bundled area-code asset as one JSON string.
        String JsonData = new GetJsonDataUtil().getJson(this, "pca-code.json");//获取assets目录下的json文件数据

        ArrayList<CityData> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getChildren().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getChildren().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //无地区数据时添加占位项，防止三级选项长度不匹配造成崩溃
                if (jsonBean.get(i).getChildren().get(c).getChildren() == null
                        || jsonBean.get(i).getChildren().get(c).getChildren().size() == 0) {
                    // The placeholder keeps each city's area list non-empty, so the third picker
                    // column always has an entry for every city.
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
                MyLog.error("Test", "---" + options1Items.get(i).getName());

            }

            options3Items.add(Province_AreaList);

        }

        MyLog.error(this.getClass().getSimpleName(), "---" + options3Items.size());
        // Success is posted whenever the loop completes, including after parseData stopped early,
        // so the picker then opens with whatever provinces were parsed.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }

    /**
     * Converts each element of the JSON array to a CityData with Gson. On any exception it posts
     * MSG_LOAD_FAILED and returns the entries parsed so far, possibly none.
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
