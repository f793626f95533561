/*
 * Lets the user add a new address or edit an existing one. Province, city and district come either
 * from a three-level picker or from a device location fix. On creation a handler message checks
 * whether the shared CityInstance lists are already filled. If they are not, one background thread
 * parses province.json from assets into three index-aligned lists, stores them back in
 * CityInstance and posts a success message that sets isLoaded, which gates opening the picker. The
 * save button copies the text fields into addressBean, validates them and calls addAddress or
 * editAddress depending on type; on success it posts the bean on EventBus under the tag
 * AddOrEditAddressActivity and closes the screen.
 */
package com.torvero.zcx.ui.act.address;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.melmenia.library_base.common.BaseActivity;
import com.melmenia.library_base.common.IPermissionsLinstener;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.AddressBean;
import com.torvero.zcx.bean.JsonBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.databinding.ActivityAddOrEditAddressBinding;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.service.CityInstance;
import com.torvero.zcx.tools.EmojiFilter;
import com.torvero.zcx.tools.GetJsonDataUtil;
import com.torvero.zcx.tools.LocationUtils;
import com.torvero.zcx.tools.LogUtils;
import com.torvero.zcx.tools.MyLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.simple.eventbus.EventBus;

public class AddOrEditAddressActivity extends BaseAct {
    /**
     * Starts from whatever province, city and area lists CityInstance already holds, so a later
     * visit can skip parsing; initJsonData replaces these references with freshly built lists.
     */
    private ArrayList<JsonBean> options1Items = CityInstance.getInstance().getOptions1Items();
    private ArrayList<ArrayList<String>> options2Items = CityInstance.getInstance().getOptions2Items();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = CityInstance.getInstance().getOptions3Items();
    /**
     * Set only from mHandler once the lists are known to be filled; the region field ignores
     * clicks until then.
     */
    private boolean isLoaded = false;
    /**
     * Held so that a repeated MSG_LOAD_DATA starts at most one parsing thread for this activity.
     */
    private Thread thread;

    /**
     * Message codes for mHandler: MSG_LOAD_DATA is sent from initView, MSG_LOAD_SUCCESS from the
     * end of initJsonData, and MSG_LOAD_FAILED from the catch block in parseData.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;


    /**
     * The bean being edited, or a blank one when none was passed; the picker, the location fix and
     * the save button all write into it.
     */
    AddressBean addressBean;
    /**
     * 0 means add through addAddress; any other value means edit through editAddress with
     * addressBean.id.
     */
    int type;

    ActivityAddOrEditAddressBinding binding;
    /**
     * Built on the first showCity call and reused on every later one.
     */
    OptionsPickerView pvOptions;

    /**
     * Pass null as the bean for a new address; initData reads the bean back with
     * getSerializableExtra and the mode with a default of 0.
     */
    public static void start(Context context, AddressBean addressBean, int type) {
        Intent starter = new Intent(context, AddOrEditAddressActivity.class);
        starter.putExtra("addressBean", addressBean);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_add_or_edit_address;
    }

    /**
     * Created as a field while the activity is constructed on the main thread, so its messages are
     * handled there; this is how the worker thread's success message reaches isLoaded on the UI
     * thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Parsing is needed when either the province list or the city list is empty;
                    // when both already have entries from an earlier parse, the picker can open at
                    // once.
                    if (options1Items.size() < 1 || options2Items.size() < 1) {
                        if (thread == null) {//如果已创建就不再重新创建子线程了
                            thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // 写子线程中的操作，解析省市区数据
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
            }
        }
    };

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, initLayoutId());
        // Starts the load check handled in mHandler; if parsing is needed, it happens off the main
        // thread.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        // The name and detail-address inputs drop emoji through EmojiFilter; the phone input gets
        // no filter here.
        binding.etName.setFilters(new InputFilter[]{new EmojiFilter()});
        binding.etDetailsAddress.setFilters(new InputFilter[]{new EmojiFilter()});

    }

    @Override
    public void initData() {
        binding.titleBar.setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setTitleMainText("添加地址").setImmersible(this, true, true, false);

        // With no bean the screen works on a blank bean; with one, it pre-fills the name, phone,
        // detail and region fields.
        addressBean = (AddressBean) getIntent().getSerializableExtra("addressBean");
        type = getIntent().getIntExtra("type", 0);

        if (addressBean == null) {
            addressBean = new AddressBean();
        } else {
            binding.etName.setText(addressBean.name);
            binding.etPhone.setText(addressBean.phone);
            binding.etDetailsAddress.setText(addressBean.address);
            // The region text is province, city and area joined by single spaces, the same format
            // that the picker and location paths write.
            binding.etChooseAddress.setText(addressBean.provinces + " " + addressBean.citys + " " + addressBean.areas);
        }

        binding.rtvSaveAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text fields are copied into the bean on every click, so corrections made
                // after a failed check are picked up on the next tap.
                addressBean.setName(binding.etName.getText().toString());
                addressBean.setPhone(binding.etPhone.getText().toString());
                addressBean.setDetailsaddress(binding.etDetailsAddress.getText().toString());

                // The checks run in order and only the first failing one shows a toast; a request
                // is sent only when all of them pass.
                if (TextUtils.isEmpty(addressBean.name)) {
                    MyToast.show(AddOrEditAddressActivity.this, "请输入姓名");
                } else if (TextUtils.isEmpty(addressBean.phone)) {
                    MyToast.show(AddOrEditAddressActivity.this, "请输入手机号码");
                } else if (!addressBean.phone.startsWith("1") || addressBean.phone.length() != 11) {
                    MyToast.show(AddOrEditAddressActivity.this, "请输入正确的手机号码");
                } else if (TextUtils.isEmpty(addressBean.provinces)) {
                    MyToast.show(AddOrEditAddressActivity.this, "请选择所在城市");
                } else if (TextUtils.isEmpty(addressBean.address)) {
                    MyToast.show(AddOrEditAddressActivity.this, "请输入楼号/单元/门号");
                } else if (type == 0) {
                    HttpRequestRepository.getInstance().addAddress(addressBean.name, addressBean.phone, addressBean.provinces, addressBean.citys, addressBean.areas, addressBean.address)
                            .safeSubscribe(new DefaultLoadingSubscriber<Object>() {

                                @Override
                                public void _onNext(Object entity) {
                                    MyToast.show("添加成功");
                                    // AddressManagerActivity subscribes to this tag and either
                                    // reloads its list or replaces the row being edited.
                                    EventBus.getDefault().post(addressBean, "AddOrEditAddressActivity");
                                    finish();
                                }
                            });
                } else {
                    // Edit mode sends the bean's id so that the server updates that record rather
                    // than creating one.
                    HttpRequestRepository.getInstance().editAddress(addressBean.id, addressBean.name, addressBean.phone, addressBean.provinces, addressBean.citys, addressBean.areas, addressBean.address)
                            .safeSubscribe(new DefaultLoadingSubscriber<Object>() {

                                @Override
                                public void _onNext(Object entity) {
                                    MyToast.show("编辑成功");
                                    EventBus.getDefault().post(addressBean, "AddOrEditAddressActivity");
                                    finish();
                                }
                            });
                }
            }
        });
        binding.etChooseAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that arrive before the province data has loaded do nothing.
                if (isLoaded) {
                    showCity();
                }
            }
        });

        binding.ivLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coarse and fine location are requested together; the location request and its
                // loading dialog start only when permission is granted.
                BaseActivity.requestPresmision(new IPermissionsLinstener() {
                    @Override
                    public void permissionSuccess() {
                        showCustomLoading();
                        LocationUtils.getInstance().startLocation(new LocationUtils.Loaction() {
                            @Override
                            public void location(AMapLocation aMapLocation) {
                                // The loading dialog is hidden first, for every callback including
                                // a null result.
                                hideLoading();
                                if (aMapLocation != null) {
                                    // An error code of 0 marks a usable fix; any other code is
                                    // logged with its error info and leaves the form unchanged.
                                    if (aMapLocation.getErrorCode() == 0) {
                                        //可在其中解析amapLocation获取相应内容。
                                        int locationType = aMapLocation.getLocationType();
                                        double latitude = aMapLocation.getLatitude();
                                        double longitude = aMapLocation.getLongitude();
                                        float accuracy = aMapLocation.getAccuracy();
                                        String address = aMapLocation.getAddress();

                                        String country = aMapLocation.getCountry();
                                        String province = aMapLocation.getProvince();
                                        String city = aMapLocation.getCity();
                                        String district = aMapLocation.getDistrict();
                                        String street = aMapLocation.getStreet();
                                        String streetNum = aMapLocation.getStreetNum();
                                        String cityCode = aMapLocation.getCityCode();
                                        String adCode = aMapLocation.getAdCode();
                                        String aoiName = aMapLocation.getAoiName();
                                        String buildingId = aMapLocation.getBuildingId();
                                        String floor = aMapLocation.getFloor();
                                        int gpsAccuracyStatus = aMapLocation.getGpsAccuracyStatus();

                                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        Date date = new Date(aMapLocation.getTime());
                                        String format = df.format(date);
                                        LogUtils.e("locationType = " + locationType
                                                + "\nlatitude = " + latitude
                                                + "\nlongitude = " + longitude
                                                + "\naccuracy = " + accuracy
                                                + "\naddress = " + address
                                                + "\ncountry = " + country
                                                + "\nprovince = " + province
                                                + "\ncity = " + city
                                                + "\ndistrict = " + district
                                                + "\nstreet = " + street
                                                + "\nstreetNum = " + streetNum
                                                + "\ncityCode = " + cityCode
                                                + "\nadCode = " + adCode
                                                + "\naoiName = " + aoiName
                                                + "\nbuildingId = " + buildingId
                                                + "\nfloor = " + floor
                                                + "\ngpsAccuracyStatus = " + gpsAccuracyStatus
                                                + "\nformat = " + format
                                                + "\n");

                                        // The fix fills the region fields in the bean and on
                                        // screen, in the same space-joined format the picker uses.
                                        addressBean.setProvince(province);
                                        addressBean.setCity(city);
                                        addressBean.setAreas(district);
                                        binding.etChooseAddress.setText(province + " " + city + " " + district);
                                        // Street and number go only into the detail text field;
                                        // they reach the bean when the save button copies that
                                        // field.
                                        binding.etDetailsAddress.setText(street + streetNum);
                                    } else {
                                        //定位失败
                                        hideLoading();
                                        LogUtils.e("AmapError", "location Error, ErrCode:"
                                                + aMapLocation.getErrorCode() + ", errInfo:"
                                                + aMapLocation.getErrorInfo());
                                    }
                                }

                            }
                        });
                    }

                    @Override
                    public void permissionDenied(List<String> deniedPermissions) {
                        MyToast.show("您拒绝了定位权限，无法定位获取当前位置信息");
                    }
                }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);

            }
        });
    }

    @Override
    public void requestData() {
    }

    @Override
    public void onViewClick(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the LocationUtils client that the location button may have started.
        LocationUtils.getInstance().destoryLocation();
    }

    //解析本地json填充所有省市数据
    private void initJsonData() {//解析数据

        /**
         * 注意：assets 目录下的Json文件仅供参考，实际使用可自行替换文件
         * 关键逻辑在于循环体
         *
         * */
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        // Runs on the background thread started by mHandler; unreadable or malformed data gives an
        // empty or partial province list rather than an exception here.
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        // The province, city and area lists are all replaced with new lists, so a parse never
        // appends to list objects that another screen may be filling.
        options1Items = jsonBean;
        options2Items = new ArrayList<>();
        options3Items = new ArrayList<>();

        // For province i this builds options2Items[i] as its city names and options3Items[i][c] as
        // the areas of city c, so any picker index triple resolves in all three levels. For
        // example, a province with cities X and Y, where Y has no area data, yields [X, Y] and
        // [[areas of X], [placeholder]].
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> provinceAreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> cityAreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，添加“其他”，防止数据为null 导致三个选项长度不匹配造成崩溃

                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    cityAreaList.add("其他");
                } else {
                    cityAreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }

                provinceAreaList.add(cityAreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            // provinceAreaList has one entry per city, so this logs the name of any province with
            // fewer than two cities; it has no effect on the data.
            if (provinceAreaList.size() < 2) {
                MyLog.error("Test", "---" + options1Items.get(i).getName());
            }
            /**
             * 添加地区数据
             */
            options3Items.add(provinceAreaList);
        }

        // The new lists go into the shared CityInstance so that later screens find them filled and
        // skip parsing.
        CityInstance.getInstance().setOptions1Items(options1Items);
        CityInstance.getInstance().setOptions2Items(options2Items);
        CityInstance.getInstance().setOptions3Items(options3Items);

        MyLog.error(getClass().getSimpleName(), "---" + options3Items.size());
        // Posting through mHandler moves the isLoaded update back to the main thread.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Each array element is turned into a JsonBean by Gson one at a time. If anything throws, the
     * elements converted so far are kept, MSG_LOAD_FAILED is posted, and that partial list is
     * returned.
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
     * The picker is built once and bound to the lists current at that moment; it can only be
     * reached after isLoaded is set, so those are the loaded lists.
     */
    private void showCity() {
        if (pvOptions == null) {

            // The three indexes are the province, the city within that province and the area
            // within that city; for example, (2, 0, 3) reads options1Items[2], options2Items[2][0]
            // and options3Items[2][0][3].
            pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx = options1Items.get(options1).getPickerViewText()
                            + " " + options2Items.get(options1).get(option2)
                            + " " + options3Items.get(options1).get(option2).get(options3);

                    addressBean.setProvince(options1Items.get(options1).getPickerViewText());
                    addressBean.setCity(options2Items.get(options1).get(option2));
                    addressBean.setAreas(options3Items.get(options1).get(option2).get(options3));

                    binding.etChooseAddress.setText(tx);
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
