/*
 * Activity screen that edits the signed-in user's profile: avatar, nickname, sex, birthday and
 * city, plus expert type, expertise and answer text for type 2 accounts. initData shows the expert
 * sections and wires the character counters, and the handler starts a background parse of the
 * province data. requestData fetches the profile and fills both the views and the fields that are
 * later uploaded. Lazily built pickers and the avatar upload write their results into those same
 * shared fields (sex, birthday, city, experts_type_id, face). Tapping the header's right button
 * calls uploadData, which sends them to one of two endpoints chosen by the intent's type.
 */
package com.torvero.zcx.ui.act.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aries.ui.view.radius.RadiusEditText;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.Permission;
import com.luck.picture.lib.permissions.RxPermissions;
import com.melmenia.library_base.utils.ACache;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.BankListBean;
import com.torvero.zcx.bean.JsonBean;
import com.torvero.zcx.bean.SimpleStringEntity;
import com.torvero.zcx.bean.UserInfoBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.http.LybApiHttp;
import com.torvero.zcx.service.CityInstance;
import com.torvero.zcx.tools.ChoosePIcUtils;
import com.torvero.zcx.tools.EmojiFilter;
import com.torvero.zcx.tools.GetJsonDataUtil;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.tools.LogUtils;
import com.torvero.zcx.tools.MyLog;
import com.torvero.zcx.ui.dialog.PictrueDialog;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.simple.eventbus.EventBus;

/**
 * 简介：编辑用户信息
 */
public class UserInfo_Act extends BaseAct{



    /**
     * 1普通，2专家
     */
    private int type;
    @Override
    public int initLayoutId() {
        return R.layout.activity_userinfo;
    }

    /**
     * The url is shown as the avatar at once, before the profile request returns. The type picks
     * which sections are shown and which save endpoint uploadData uses.
     */
    public static void start(Context context,String url,int type){
        Intent starter = new Intent(context, UserInfo_Act.class);
        starter.putExtra("url",url);
        starter.putExtra("type",type);
        context.startActivity(starter);
    }

    @BindView(R.id.img_user_photo)
    ImageView img_user_photo;
    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.tv_user_sex)
    TextView tv_user_sex;
    @BindView(R.id.tv_userbrith)
    TextView tv_userbrith;
    @BindView(R.id.tv_user_city)
    TextView tv_user_city;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;

    @BindView(R.id.view_line_user_type)
    View view_line_user_type;
    @BindView(R.id.tv_user_type)
    TextView tv_user_type;
    @BindView(R.id.ret_expertise)
    RadiusEditText ret_expertise;
    @BindView(R.id.ret_answer)
    RadiusEditText ret_answer;

    @BindView(R.id.llayout_is_export)
    LinearLayout llayout_is_export;
    @BindView(R.id.llayout_is_export_msg)
    LinearLayout llayout_is_export_msg;
    @BindView(R.id.tv_expertise_hint)
    TextView tv_expertise_hint;
    @BindView(R.id.tv_answer_hint)
    TextView tv_answer_hint;
    @Override
    public void initView() {
        ButterKnife.bind(this);
        // The grey "保存" header button ends up in onRightClick, which saves the profile.
        setHeaderRightTxt("保存",0xFF999999);
        setHeader(""+getTitle());
    }

    @Override
    protected void beforeInitView() {
        super.beforeInitView();
    }

    @Override
    public void onBackPressed() {
        // On API 21 and above, finishAfterTransition plays the reverse of any shared-element
        // transition that opened this screen; older devices fall back to a normal back press.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void initData() {
        // The 300 ms delayed message asks the handler to parse the province data, unless the
        // shared CityInstance lists already hold it. The handler runs it on the main thread after
        // this method returns.
        mHandler.sendEmptyMessageDelayed(MSG_LOAD_DATA,300);
        type = getIntent().getIntExtra("type",0);
        // Only type 2 reveals the expert rows; any other value leaves them as the layout declares.
        // The profile response can also reveal them later.
        switch (type){
            case 2:
                llayout_is_export.setVisibility(View.VISIBLE);
                view_line_user_type.setVisibility(View.VISIBLE);
                llayout_is_export_msg.setVisibility(View.VISIBLE);
                break;
        }
        // Each expert text box drops emoji and caps input at 1000 characters, which matches the
        // "/1000" counters below.
        ret_expertise.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(1000)});
        ret_answer.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(1000)});
        ret_expertise.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against the cap, for example "37/1000". It also runs
                // when setText fills the box from the server response.
                tv_expertise_hint.setText(ret_expertise.getText().toString().length()+"/1000");
            }
        });
        ret_answer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_answer_hint.setText(ret_answer.getText().toString().length()+"/1000");
            }
        });
        requestData();
    }

    /**
     * Avatar path sent on save. It starts as the intent's url, is replaced by the profile
     * response, and is replaced again by each successful image upload.
     */
    String face;
    @Override
    public void requestData() {
        face=getIntent().getStringExtra("url");
        GlideUtil.loadCircleImage(face,img_user_photo);
        // The profile is requested for the uid cached in ACache. The response overwrites the
        // intent avatar and seeds every field that uploadData sends.
        HttpAnswerRepository.getInstance()
                .userInfo(ACache.get(context).getAsString("uid"))
                .safeSubscribe(new DefaultLoadingSubscriber<UserInfoBean>() {
                    @Override
                    public void _onNext(UserInfoBean entity) {
                        GlideUtil.loadCircleImage(entity.face,img_user_photo);
                        et_username.setText(entity.nickname);
                        // A sex code of 1 shows 男, 2 shows 女, and anything else (including the
                        // default 0) shows 未知.
                        tv_user_sex.setText(entity.sex == 1 ?"男":(entity.sex == 2?"女":"未知"));
                        tv_userbrith.setText(entity.birthday);
                        tv_user_city.setText(entity.city);
                        tv_user_phone.setText(entity.phone);
                        sex=entity.sex;
                        nickname=entity.nickname;
                        face=entity.face;
                        birthday=entity.birthday;
                        city=entity.city;
                        // A server type of 2 reveals the expert rows even when the intent type was
                        // not 2, but the save branch still follows the intent type.
                        switch (entity.type){
                            case 2:
                                llayout_is_export.setVisibility(View.VISIBLE);
                                view_line_user_type.setVisibility(View.VISIBLE);
                                llayout_is_export_msg.setVisibility(View.VISIBLE);

                                tv_user_type.setText(entity.experts_type);
                                ret_expertise.setText(entity.expertise);
                                ret_answer.setText(entity.answer);
                                experts_type_id=entity.experts_type_id;
                                break;
                        }
                    }
                });
        if (type == 2){
            LogUtils.e( "commit 提交代码");
        }
    }

    /**
     * Expert type list cache, fetched on the first tap of the type row and reused after that. If
     * the request fails it stays null, so the next tap tries again.
     */
    List<BankListBean> mEntity;
    private void getexpertTypeList(){
        if (mEntity == null){
            HttpRequestRepository.getInstance()
                    .expertTypeList()
                    .subscribe(new DefaultLoadingSubscriber<List<BankListBean>>() {
                        @Override
                        public void _onNext(List<BankListBean> entity) {
                            mEntity = entity;
                            showExpertTypePicker();
                        }
                    });
        }else {
            showExpertTypePicker();
        }
    }
    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void onRightClick() {
        uploadData();
    }

    /**
     * Stays 0 until the profile loads or a sex is picked, and is then sent as "0".
     */
    int sex = 0;
    String nickname;
    /**
     * "-1" until the profile response or the expert type picker supplies a real id.
     */
    private String experts_type_id = "-1";
    String birthday;
    String city;
    /**
     * An intent type of 2 uses the expert endpoint; every other value uses the plain profile
     * endpoint. Both send the nickname read from the edit box at save time.
     */
    private void uploadData(){
        if (type != 2){ // 个人与机构账号走普通资料接口
            LybApiHttp.getInstance()
                    .updateUserInfo(getUid(),et_username.getText().toString(),
                            face,String.valueOf(sex),birthday,city)
                    .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                        @Override
                        public void _onNext(Object entity) {
                            MyToast.show(context,"保存成功");
                            // Only on success: posts "1" under the "refresh_user_info" tag so
                            // listening screens reload the profile, then closes. A failed request
                            // leaves the screen open with the edits intact.
                            EventBus.getDefault().post("1","refresh_user_info");
                            finish();
                        }
                    });
        }else {
            // The expert save also sends the phone exactly as displayed, plus the current
            // expertise and answer text.
            LybApiHttp.getInstance()
                    .updateExportInfo(face,et_username.getText().toString(),
                            String.valueOf(sex),birthday,city,
                            experts_type_id,tv_user_phone.getText().toString(),
                            ret_expertise.getText().toString(),ret_answer.getText().toString())
                    .subscribe(new DefaultLoadingSubscriber<Object>() {
                        @Override
                        public void _onNext(Object entity) {
                            MyToast.show(context,"保存成功");
                            EventBus.getDefault().post("1","refresh_user_info");
                            finish();
                        }
                    });
        }
    }
    @OnClick({R.id.img_user_photo,R.id.tv_user_city,R.id.tv_user_sex,R.id.tv_user_type
    ,R.id.tv_userbrith})
    public void ButterKnifeViewClick(View v){
        switch (v.getId()){
            case R.id.img_user_photo:
                showPicDialog();
                break;
            case R.id.tv_userbrith:
                showTimeDialog();
                break;
            case R.id.tv_user_city:
                // If the province data is not marked loaded yet, the tap only asks the handler to
                // load or confirm it, and the picker opens on a later tap.
                if (!isLoaded){
                    mHandler.sendEmptyMessage(MSG_LOAD_DATA);
                }else {
                    showCityPicker();
                }
                break;
            case R.id.tv_user_type:
                getexpertTypeList();
                break;
            case R.id.tv_user_sex:
                showSexPicker();
                break;
        }
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    OptionsPickerView cityOptions;
    /**
     * Province and city indices of the last pick. They are restored on dismiss so the picker
     * reopens at that position; the area level is not kept.
     */
    int cityPos;
    int cityPos2;
    private void showCityPicker(){
        if (cityOptions == null){
            cityOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    cityPos=options1;
                    cityPos2=option2;
                    // The three chosen levels are joined with single spaces. For example, indices
                    // 0, 1, 2 give the first province's name, its second city and that city's
                    // third area.
                    city = options1Items.get(options1).getName()
                            + " " + options2Items.get(options1).get(option2)
                            + " " + options3Items.get(options1).get(option2).get(options3);
                    tv_user_city.setText(city);
                }
            }).setTitleText("所在城市")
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
            // The picker keeps the list objects present at its first build. initJsonData replaces
            // these fields, which is why the city tap waits for isLoaded before building it.
            cityOptions.setPicker(options1Items, options2Items, options3Items);
            cityOptions.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(Object o) {
                    cityOptions.setSelectOptions(cityPos,cityPos2);
                }
            });
        }
        cityOptions.show();
    }

    OptionsPickerView sexOptions;
    private void showSexPicker(){
        if (sexOptions == null){
            List<String> sexList = new ArrayList<>();
            sexList.add("男");
            sexList.add("女");
            sexOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // The index shifts to the server code: 男 at index 0 becomes 1 and 女 at index 1
                    // becomes 2, matching the mapping used when the profile loads.
                    sex = options1 +1;
                    tv_user_sex.setText(sexList.get(options1));
                }
            }).setTitleText("性别")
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
            sexOptions.setPicker(sexList);
        }
        sexOptions.show();
    }
    OptionsPickerView expertTypeOptions;

    private void showExpertTypePicker(){
        if (expertTypeOptions == null){
            expertTypeOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // The selected index points into the cached mEntity list that was passed to
                    // setPicker, so name and id always come from the same item.
                    tv_user_type.setText(mEntity.get(options1).name);
                    experts_type_id = mEntity.get(options1).id;
                }
            }).setTitleText("专家类型")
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
            expertTypeOptions.setPicker(mEntity);
        }
        expertTypeOptions.show();
    }
    TimePickerView pvTime;
    /**
     * Year and 1-based month of the last picked birthday. year stays 0 until a date is chosen.
     */
    int year;
    int month;
    Calendar instance = Calendar.getInstance();
    private void showTimeDialog(){
        if (pvTime == null){
            // Birthday is stored and shown as yyyy-MM-dd, for example 1990-05-03.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Calendar selectedDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            // Calendar months are 0-based, so this is 1 January 1900. The range ends today, and
            // the picker opens on today.
            startDate.set(1900,0,1);
            pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    Calendar instance = Calendar.getInstance();
                    instance.setTime(date);
                    year = instance.get(Calendar.YEAR);
                    // Date.getMonth is 0-based, so May gives 4 + 1 = 5.
                    month = date.getMonth() + 1;
                    tv_userbrith.setText(format.format(date));
                    birthday = format.format(date);
                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setTitleText("出生日期")
                    .setTextColorCenter(0xFF333333)
                    .setCancelColor(0xFF999999)
                    .setTitleSize(16)
                    .setSubCalSize(16)
                    .setContentTextSize(18)
                    .setTextColorCenter(0xFF333333)
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setTextColorOut(0xFF999999)
                    .setSubmitColor(0xFFF44336)
                    .setTitleBgColor(0xFFFFFFFF)
                    .setDividerColor(0x0F000000)
                    .setLabel("年", "月", "日", "", "", "")
                    .build();
            pvTime.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(Object o) {
                    MyLog.error("test",year+"::"+month);
                    // Skipped until a date has been picked, so dismissing first leaves the picker
                    // where it was.
                    if (year != 0) {
                        // The Calendar month is 0-based and day 0 rolls back one day. With 1990
                        // and 5, this sets June day 0, which is 31 May 1990, so the picker reopens
                        // on the last day of the picked month.
                        instance.set(year,month,0);
                        pvTime.setDate(instance);
                    }
                }
            });
        }
        pvTime.show();
    }
    PictrueDialog pictrueDialog;
    private void showPicDialog(){
        // The dialog is created once. Both choices go through the permission request, differing
        // only in whether the camera or the gallery opens.
        if (pictrueDialog == null) {
            pictrueDialog = new PictrueDialog(context);
            pictrueDialog.setIDialogListener(new PictrueDialog.IDialogListener() {
                @Override
                public void onCamera() {
                    askPermission(true);
                }

                @Override
                public void onAlbum() {
                    askPermission(false);
                }
            });
        }
        pictrueDialog.show();
    }

    @SuppressLint("CheckResult")
    private void askPermission(boolean is_camera){
        RxPermissions permissions = new RxPermissions(UserInfo_Act.this);
        // Both storage and camera permissions are requested for either source; accept receives
        // one combined result, true only when all are granted.
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // When any requested permission is refused, only a toast is shown and no
                        // picker opens.
                        if (granted){
                            if (is_camera){
                                ChoosePIcUtils.openCamera(UserInfo_Act.this);
                            }else {
                                ChoosePIcUtils.openGallerySingle(UserInfo_Act.this);
                            }
                        }else {
                            showToast("没有权限....");
                        }
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picture-selector result is handled, and only its first item's
        // compressed file is uploaded. face changes only after the upload returns a path, so a
        // failed upload keeps the old avatar.
        if (requestCode == PictureConfig.CHOOSE_REQUEST &&  Activity.RESULT_OK == resultCode) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);//得到选择图片数据
            //上传图片并显示头像
            HttpRequestRepository.getInstance()
                    .uploadImage(list.get(0).getCompressPath())
                    .safeSubscribe(new DefaultLoadingSubscriber<SimpleStringEntity>() {
                        @Override
                        public void _onNext(SimpleStringEntity entity) {
                            face=entity.path;
                            GlideUtil.loadCircleImage(face,img_user_photo);
                        }
                    });
        }

    }




    /**
     * Worker that parses the province data. It is created at most once per activity, so repeated
     * load messages never start a second parse.
     */
    private Thread thread;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    private boolean isLoaded = false;
    /**
     * A no-argument Handler binds to the looper of the thread that builds the activity, so these
     * cases run on the main thread. There is no case for MSG_LOAD_FAILED, so a failed parse leaves
     * isLoaded false.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // These fields start as the shared CityInstance lists, so a screen opened
                    // after an earlier parse finds them filled and skips the thread.
                    if (options1Items.size() < 1 ||options2Items.size() < 1){
                        if (thread == null) {//如果已创建就不再重新创建子线程了
                            thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // 写子线程中的操作,解析省市区数据  三级联动效果
                                    initJsonData();
                                }
                            });
                            thread.start();
                        }
                    }else if (thread == null || !thread.isAlive()) {
                        isLoaded = true;
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
            }
        }
    };

    /**
     * The three levels start from the CityInstance singleton. initJsonData swaps in newly built
     * lists and writes them back, so later screens reuse them.
     */
    private ArrayList<JsonBean> options1Items = CityInstance.getInstance().getOptions1Items();
    private ArrayList<ArrayList<String>> options2Items = CityInstance.getInstance().getOptions2Items();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = CityInstance.getInstance().getOptions3Items();
    /**
     * Runs on the worker thread. It reads province.json from assets and builds parallel lists:
     * options2Items[i] holds province i's city names, and options3Items[i][c] holds the areas of
     * city c in province i, so the picker's indices line up.
     */
    private void initJsonData() {
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;
        options2Items = new ArrayList<>();
        options3Items = new ArrayList<>();

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加“其他”，防止三个选项长度不匹配
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("其他");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            // Provinces with fewer than two cities are only logged; they are still added normally.
            if (Province_AreaList.size() < 2){
                MyLog.error("Test","---"+options1Items.get(i).getName());
            }
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // The singleton is updated before the success message, so once isLoaded is true other
        // screens see the same data.
        CityInstance.getInstance().setOptions1Items(options1Items);
        CityInstance.getInstance().setOptions2Items(options2Items);
        CityInstance.getInstance().setOptions3Items(options3Items);
        MyLog.error(getClass().getSimpleName(),"---"+options3Items.size());
        // Sent from the worker thread; the handler turns it into isLoaded = true on the main
        // thread.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        LogUtils.e( ">>>> ");
    }
    /**
     * Each array element is converted to a JsonBean with Gson. On any exception it returns the
     * items parsed so far (empty for unreadable input) and posts MSG_LOAD_FAILED. initJsonData
     * still stores that list and reports success.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

}
