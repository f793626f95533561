/*
 * Collects a user's registration details for a project, checks them, and submits them through
 * HttpRequestRepository; the province/city/area field is filled from a three-level picker. The
 * picker data comes from the CityInstance singleton. When that is empty, it is parsed from
 * province.json in assets on a worker thread, which writes the results back to CityInstance and
 * signals mHandler. isLoaded blocks opening the picker until that data is ready. After a
 * successful submission, an optional ProjectPlanningDetailsBean decides whether to place a free
 * order via toPay, open OrderProjectActivity, or just finish.
 */
package com.torvero.zcx.ui.act.projectplan;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.JsonBean;
import com.torvero.zcx.bean.OrderPayBean;
import com.torvero.zcx.bean.ProjectPlanningDetailsBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.databinding.ActivityOnlineRegistrationBinding;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.service.CityInstance;
import com.torvero.zcx.tools.GetJsonDataUtil;
import com.torvero.zcx.tools.LogUtils;
import com.torvero.zcx.tools.MyLog;
import com.torvero.zcx.ui.act.market.PayResultActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

public class OnlineRegistrationActivity extends BaseAct {

    ActivityOnlineRegistrationBinding binding;
    private String id;
    OptionsPickerView pvOptions;
    /**
     * The three picker levels are index-aligned: options2Items.get(p) holds the city names of
     * province p, and options3Items.get(p).get(c) holds the areas of city c in that province. They
     * are read from CityInstance when the activity is created, so a later visit reuses data parsed
     * earlier.
     */
    private ArrayList<JsonBean> options1Items = CityInstance.getInstance().getOptions1Items();
    private ArrayList<ArrayList<String>> options2Items = CityInstance.getInstance().getOptions2Items();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = CityInstance.getInstance().getOptions3Items();
    private Thread thread;

    /**
     * Message codes handled by mHandler; MSG_LOAD_DATA starts loading, and the other two are
     * posted from the parsing code.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Set to true only by mHandler, once picker data is present; until then, tapping the location
     * field just shows a wait toast.
     */
    private boolean isLoaded = false;
    /**
     * Picker selections sent as separate fields on submit; they stay null until a choice is made
     * in showCity.
     */
    private String provinces;
    private String citys;
    private String areas;
    ProjectPlanningDetailsBean mEntity;

    public static void start(Context context, String id) {
        Intent starter = new Intent(context, OnlineRegistrationActivity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    /**
     * With the project details passed in, a successful registration leads to a free order or to
     * ordering instead of simply closing.
     */
    public static void start(Context context, String id, ProjectPlanningDetailsBean mEntity) {
        Intent starter = new Intent(context, OnlineRegistrationActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("mEntity", mEntity);
        context.startActivity(starter);
    }


    @Override
    public int initLayoutId() {
        return R.layout.activity_online_registration;
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, initLayoutId());
        // Queues the picker data check right after the layout is set; the Handler runs it on the
        // main thread's message queue.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        binding.ivBack.setOnClickListener(v -> finish());
        binding.rtvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = binding.retName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    MyToast.show(OnlineRegistrationActivity.this, "请输入姓名");
                    return;
                }
                String phone = binding.retPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    MyToast.show(OnlineRegistrationActivity.this, "请输入手机号码");
                    return;
                }
                // Accepts exactly 11 characters beginning with 1. For example, 13812345678 passes,
                // 23812345678 fails on the first character and 1381234567 fails on length; the
                // characters are not checked to be digits.
                if (!phone.startsWith("1") || phone.length() != 11) {
                    MyToast.show(OnlineRegistrationActivity.this, "请输入正确的手机号码");
                    return;
                }
                String email = binding.retEmail.getText().toString();
                if (TextUtils.isEmpty(email)) {
                    MyToast.show(OnlineRegistrationActivity.this, "请输入邮箱");
                    return;
                }
                // For the email, only the presence of an @ is checked.
                if (!email.contains("@")) {
                    MyToast.show(OnlineRegistrationActivity.this, "请输入正确的邮箱");
                    return;
                }
                String company = binding.retCommpany.getText().toString();
                if (TextUtils.isEmpty(company)) {
                    MyToast.show(OnlineRegistrationActivity.this, "请输入公司");
                    return;
                }
                String job = binding.retJob.getText().toString();
                if (TextUtils.isEmpty(job)) {
                    MyToast.show(OnlineRegistrationActivity.this, "请输入职务");
                    return;
                }
                String location = binding.retLocation.getText().toString();
                if (TextUtils.isEmpty(location)) {
                    MyToast.show(OnlineRegistrationActivity.this, "请选择所在城市");
                    return;
                }


                // Fields are checked in the order name, phone, email, company, job, location, and
                // the first failure returns after a toast, so this request is sent only when all
                // of them pass.
                HttpRequestRepository.getInstance().projectOnlineRegistration(name, phone, email, company, job, provinces, citys, areas, id)
                        .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                            @Override
                            public void _onNext(Object entity) {
                                // Without mEntity, the screen just confirms and closes. With it, a
                                // discounts_price of zero sends a free order through toPay(3), and
                                // any other value hands the entity to OrderProjectActivity.
                                if (mEntity != null) {
                                    if(mEntity.discounts_price==0.00||mEntity.discounts_price==0.0) {
                                        toPay(3);
                                    }else{
                                        OrderProjectActivity.start(OnlineRegistrationActivity.this,mEntity);
                                    }
                                } else {
                                    MyToast.show(OnlineRegistrationActivity.this, "提交成功");
                                    finish();
                                }
                            }
                        });
            }
        });
        binding.retLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoaded) {
                    showCity();
                } else {
                    MyToast.show(OnlineRegistrationActivity.this, "请稍后...");
                }
            }
        });
    }



    /**
     * Builds the order form from mEntity, so it is only reached when mEntity is non-null. Booleans
     * become 1/0 strings and is_free is fixed to 1. payType is sent as pay_type and also picks the
     * success path: only 3 opens PayResultActivity as a success, and other values do nothing after
     * the response.
     */
    private void toPay(int payType) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("item_id", mEntity.id);
        hashMap.put("pay_type", String.valueOf(payType));
        hashMap.put("coupon_id", mEntity.coupon_id);
        hashMap.put("is_integral", String.valueOf(mEntity.isUserIntegral ? 1 : 0));
        hashMap.put("is_invoice", String.valueOf(mEntity.is_invoice));
        hashMap.put("invoice_type", String.valueOf(mEntity.invoice_type));
        hashMap.put("is_free",  "1");
        HttpRequestRepository.getInstance().toPayProjectOrder(hashMap)
                .safeSubscribe(new DefaultLoadingSubscriber<OrderPayBean>() {
                    @Override
                    public void _onNext(OrderPayBean entity) {
                        LogUtils.e(entity.toString());
                        switch (payType) {
                            case 3:
                                PayResultActivity.start(OnlineRegistrationActivity.this,1,true);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void _onError(String e) {
                        LogUtils.e(e);
                        // An error message of exactly 99 is left to the default subscriber
                        // handling; any other message is shown and opens PayResultActivity in its
                        // failed state.
                        if (e.equals("99"))
                            super._onError(e);
                        else {
                            MyToast.show(e);
                            PayResultActivity.start(OnlineRegistrationActivity.this,1,false);
                        }
                    }
                });
    }



    @Override
    public void initData() {
        // Both extras are read here; mEntity is null when the one-argument start was used.
        id = getIntent().getStringExtra("id");
        mEntity = (ProjectPlanningDetailsBean) getIntent().getSerializableExtra("mEntity");

    }

    @Override
    public void requestData() {

    }

    @Override
    public void onViewClick(View v) {

    }


    private void initJsonData() {//解析数据

        // Runs on the worker thread started by mHandler, not on the main thread.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;
        // Turns each province into the two nested string lists the picker expects, with one entry
        // per city and per area, so the indices line up with options1Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，添加"其他"，防止三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("其他");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            options2Items.add(CityList);
            // Logs the name of any province with fewer than two cities; this only logs and does
            // not change the data.
            if (Province_AreaList.size() < 2) {
                MyLog.error("Test", "---" + options1Items.get(i).getName());
            }
            options3Items.add(Province_AreaList);
        }
        // Stores the built lists in CityInstance so later instances of this activity skip parsing,
        // then signals the main thread that loading finished.
        CityInstance.getInstance().setOptions1Items(options1Items);
        CityInstance.getInstance().setOptions2Items(options2Items);
        CityInstance.getInstance().setOptions3Items(options3Items);
        MyLog.error(getClass().getSimpleName(), "---" + options3Items.size());
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }


    /**
     * Converts each element of the JSON array to a JsonBean with Gson. On any exception it posts
     * MSG_LOAD_FAILED and returns whatever was parsed before the error, possibly an empty list;
     * initJsonData still continues and posts MSG_LOAD_SUCCESS afterwards, which sets isLoaded.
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


    /**
     * Created on the main thread as a field, so messages sent from the parsing thread are handled
     * on the main thread, where isLoaded and the thread field are read and set.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Parses only when the cached province or city list is empty; the thread field
                    // keeps this to at most one parse thread per activity, even if this message
                    // arrives again.
                    if (options1Items.size() < 1 || options2Items.size() < 1) {
                        if (thread == null) {//如果已创建就不再重新创建子线程了
                            thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // 写子线程中的操作,解析省市区数据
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
                    isLoaded = true;
                    break;
                // No action, so isLoaded keeps its current value.
                case MSG_LOAD_FAILED:

                    break;
            }
        }
    };


    private void showCity() {
        // The picker is built once per activity and reused; its data is set only when it is
        // created.
        if (pvOptions == null) {
            pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx = options1Items.get(options1).getPickerViewText()
                            + " " + options2Items.get(options1).get(option2)
                            + " " + options3Items.get(options1).get(option2).get(options3);
                    // Stores the three chosen names for submission and shows them joined by
                    // spaces. For example, indices 0, 1, 2 give the first province, its second
                    // city and that city's third area; every city has at least one area entry, so
                    // the third index always has an entry to pick.
                    provinces = options1Items.get(options1).getPickerViewText();
                    citys = options2Items.get(options1).get(option2);
                    areas = options3Items.get(options1).get(option2).get(options3);
                    binding.retLocation.setText(tx);
                }
            })
                    .setCancelText("取消")
                    .setCancelColor(Color.parseColor("#999999"))
                    .setContentTextSize(18)
                    .setDividerColor(Color.parseColor("#dcdcdc"))
                    .setTextColorCenter(Color.parseColor("#333333"))
                    .setTextColorOut(Color.parseColor("#999999"))
                    .setTitleColor(Color.parseColor("#000000"))
                    .setTitleSize(16)
                    .setTitleText("城市选择")
                    .setTitleBgColor(Color.parseColor("#ffffff"))
                    .setCyclic(false, false, false)
                    .setSubmitText("确定")
                    .setSubmitColor(Color.parseColor("#F44336"))
                    .build();
            pvOptions.setPicker(options1Items, options2Items, options3Items);
        }
        pvOptions.show(false);
    }


}
