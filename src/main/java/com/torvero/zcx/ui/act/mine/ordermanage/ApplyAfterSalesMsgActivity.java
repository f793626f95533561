/*
 * Builds and submits an after-sales application for one order passed in by Intent, with a form
 * that depends on the type extra. Type 1 asks for a goods-status choice and shows the refund
 * amount only after that choice. Type 2 hides that chooser, locks the amount to the order money
 * and loads a list of logistics companies for a picker. Submitting validates the form, then calls
 * uploadImg, which uploads the selected evidence into img_data and only then calls uploadData to
 * post the application. After a successful post it broadcasts an order refresh, closes the chooser
 * screen and opens the after-sales list.
 */
package com.torvero.zcx.ui.act.mine.ordermanage;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.melmenia.library_base.utils.AppManager;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.GridImageAdapter;
import com.torvero.zcx.bean.LogisticsListBean;
import com.torvero.zcx.bean.OrderListBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.databinding.ActivityApplyAfterSalesMsgBinding;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.tools.ChoosePIcUtils;
import com.torvero.zcx.tools.EmojiFilter;
import com.torvero.zcx.tools.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class ApplyAfterSalesMsgActivity extends BaseAct {

    ActivityApplyAfterSalesMsgBinding binding;
    OrderListBean orderListBean;
    /**
     * Holds the server paths of the uploaded evidence images; uploadImg replaces it before it
     * calls uploadData, which sends it.
     */
    List<String> img_data = new ArrayList<>();
    GridImageAdapter mAdapter;//上传图片
    /**
     * Shared by the grid adapter, the gallery launcher and the upload; onActivityResult may swap
     * in a new list object, so the adapter is re-pointed each time.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Nothing in this class writes it, so it stays 1 and every picker result replaces the whole
     * selection instead of appending one item.
     */
    private int choosetype = 1;

    /**
     * Either 1 or 2 from the launching screen, defaulting to 1 when the extra is missing; it
     * decides which fields are shown and which checks run on submit.
     */
    private int type;
    /**
     * 0 until a radio option is chosen, then 1 for not received or 2 for received. For type 2 the
     * chooser row is hidden, so it is sent as 0.
     */
    private int goods_type;
    /**
     * Empty until requestData succeeds; the company row uses emptiness to decide between
     * refetching and showing the picker.
     */
    List<LogisticsListBean> mLogisticsEntity = new ArrayList<>();
    OptionsPickerView pvOptions;
    /**
     * Empty until a company is picked; submitting a type 2 form requires it.
     */
    String logistics_id = "";

    /**
     * The extra keys must match the ones read back in initView.
     */
    public static void start(Context context, OrderListBean orderListBean, int type) {
        Intent starter = new Intent(context, ApplyAfterSalesMsgActivity.class);
        starter.putExtra("orderListBean", orderListBean);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }


    @Override
    public int initLayoutId() {
        return R.layout.activity_apply_after_sales_msg;
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, initLayoutId());
        Intent intent = getIntent();
        orderListBean = (OrderListBean) intent.getSerializableExtra("orderListBean");
        type = intent.getIntExtra("type", 1);


        GlideUtil.loadNormalImage(orderListBean.goods_cover_img, binding.ivGoodsCover);
        binding.tvGoodsAttr.setText(orderListBean.goods_spec);
        binding.tvGoodsNum.setText("数量：" + orderListBean.num);
        binding.tvGoosTitle.setText(orderListBean.goods_name);
        binding.tvOrderNum.setText(orderListBean.order_num);

        // Prefilled with the full order money so that a not-received choice or a type 2 form
        // submits that amount unchanged.
        binding.etReturnMoney.setText(orderListBean.money);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Blocks emoji and caps the reason at 100 characters, which matches the "n/100" counter
        // updated below, e.g. 37 typed characters shows "37/100".
        binding.etReason.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(100)});
        binding.etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.tvReasonHint.setText(binding.etReason.getText().toString().length() + "/100");
            }
        });
        binding.rllayoutChooseReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the overlay that holds the goods-status radio group.
                binding.fflayoutChoose.setVisibility(View.VISIBLE);
            }
        });
        binding.rgChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Option one sets goods_type 1, resets the amount to the order money and locks it.
                // Option two sets goods_type 2 and lets the user edit the amount. The label text
                // set here is what the submit check reads back.
                switch (checkedId) {
                    case R.id.rb_choose_one:
                        goods_type = 1;
                        binding.tvChooseResult.setText("未收到货");
                        binding.etReturnMoney.setText(orderListBean.money);
                        binding.etReturnMoney.setEnabled(false);
                        binding.etReturnMoney.setFocusable(false);
                        binding.etReturnMoney.setFocusableInTouchMode(false);
                        break;
                    case R.id.rb_choose_two:
                        goods_type = 2;
                        binding.etReturnMoney.setEnabled(true);
                        binding.etReturnMoney.setFocusable(true);
                        binding.etReturnMoney.setFocusableInTouchMode(true);
                        binding.tvChooseResult.setText("已收到货");
                        break;
                }

                // The amount row is hidden for type 1 in initData and is revealed only once a
                // status is chosen; the overlay then closes.
                binding.rllayoutReturnMoney.setVisibility(View.VISIBLE);
                binding.fflayoutChoose.setVisibility(View.GONE);
            }
        });
        // Tapping the overlay backdrop closes it without changing the choice.
        binding.fflayoutChoose.setOnClickListener(v -> binding.fflayoutChoose.setVisibility(View.GONE));
        binding.rllayoutChooseCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If the first fetch has not finished or returned nothing, this tap only starts
                // another fetch. The picker opens on a later tap, because requestData does not
                // open it.
                if (mLogisticsEntity.isEmpty()) {
                    requestData();
                } else {
                    showLogistics();
                }
            }
        });


    }

    @Override
    public void initData() {
        //上传图片
        mAdapter = new GridImageAdapter(context, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                showAction();
            }
        });
        mAdapter.setSelectMax(3);
        // Previews a tapped item with the viewer that suits its media type, using its index in
        // selectList.
        mAdapter.setOnItemClickListener((position, v) -> {
            LocalMedia media = selectList.get(position);
            String pictureType = media.getPictureType();
            int mediaType = PictureMimeType.pictureToVideo(pictureType);
            switch (mediaType) {
                case PictureConfig.TYPE_IMAGE:
                    // 预览图片
                    PictureSelector.create(ApplyAfterSalesMsgActivity.this).externalPicturePreview(position, selectList);
                    break;
                case PictureConfig.TYPE_VIDEO:
                    // 预览视频
                    PictureSelector.create(ApplyAfterSalesMsgActivity.this).externalPictureVideo(media.getPath());
                    break;
                case PictureConfig.TYPE_AUDIO:
                    // 预览音频
                    PictureSelector.create(ApplyAfterSalesMsgActivity.this).externalPictureAudio(media.getPath());
                    break;
            }
        });

        binding.rvChooseProfe.setLayoutManager(new GridLayoutManager(context, 3));
        binding.rvChooseProfe.setAdapter(mAdapter);
        // Type 1 hides the amount row until a status is chosen and hides all logistics rows.
        // Otherwise the reason chooser is hidden, the amount is locked and the company list is
        // fetched at once.
        if (type == 1) {
            binding.rllayoutReturnMoney.setVisibility(View.GONE);
            binding.rllayoutLogsNum.setVisibility(View.GONE);
            binding.viewLineLogs.setVisibility(View.GONE);
            binding.rllayoutChooseCompany.setVisibility(View.GONE);
            binding.viewLineLogsCompany.setVisibility(View.GONE);
        } else {
            binding.rllayoutChooseReason.setVisibility(View.GONE);
            binding.etReturnMoney.setEnabled(false);
            binding.etReturnMoney.setFocusable(false);
            binding.etReturnMoney.setFocusableInTouchMode(false);
            requestData();
        }
        binding.rtvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: reason, then the
                // type-specific fields, then at least one image.
                String reason = binding.etReason.getText().toString();
                String logsNumber = binding.etLogsNum.getText().toString();
                String returnMoney = binding.etReturnMoney.getText().toString();
                if (TextUtils.isEmpty(reason)) {
                    MyToast.show("请输入退款原因");
                } else {
                    if (type == 1) {
                        // The label is filled only by the radio listener, so an empty label means
                        // no status was picked.
                        if (TextUtils.isEmpty(binding.tvChooseResult.getText().toString())) {
                            MyToast.show("请选择货物状态");
                            return;
                        }
                        // Only a received-goods refund takes a typed amount. With an order money
                        // of "50.00", an input of "60" is rejected and "30" passes; an unparsable
                        // input stops with its own message.
                        if (binding.tvChooseResult.getText().toString().equals("已收到货")) {
                            if (TextUtils.isEmpty(returnMoney)) {
                                MyToast.show("请输入退款金额");
                                return;
                            }
                            double returnValue;
                            try {
                                returnValue = Double.parseDouble(returnMoney);
                            } catch (NumberFormatException e) {
                                MyToast.show("请输入正确的退款金额");
                                return;
                            }
                            if (returnValue > Double.parseDouble(orderListBean.money)) {
                                MyToast.show("退款金额不能大于支付金额");
                                return;
                            }
                        }
                    } else {
                        // Type 2 needs both a picked company id and a typed tracking number.
                        if (TextUtils.isEmpty(logistics_id)) {
                            MyToast.show("请选择物流公司");
                            return;
                        }
                        if (TextUtils.isEmpty(logsNumber)) {
                            MyToast.show("请输入物流单号");
                            return;
                        }
                    }
                    if (selectList.isEmpty()) {
                        MyToast.show("请上传凭证");
                    } else {
                        // The loading view stays up across both network steps and is hidden in
                        // either step's error handler or after the final success.
                        showCustomLoading();
                        uploadImg();
                    }
                }
            }
        });
    }


    private void uploadImg() {
        // Uploads every selected item in one call; on success the posting step follows, so an
        // application is never sent without uploaded images.
        HttpAnswerRepository.getInstance().uploadImageAll(selectList).safeSubscribe(new DefaultSubscriber<Object>() {
            @Override
            public void _onNext(Object s) {
                // The response is turned back into JSON with Gson and read as a list of strings;
                // each string is parsed as a JSON object and its "path" field is kept, in response
                // order.
                List<String> entity = com.alibaba.fastjson.JSON.parseArray(new Gson().toJson(s), String.class);
                img_data = new ArrayList<>(entity.size());
                for (String str : entity) {
                    JSONObject json = com.alibaba.fastjson.JSON.parseObject(str);
                    img_data.add(json.getString("path"));
                }
                uploadData();
            }

            @Override
            public void _onError(String e) {
                super._onError(e);
                hideLoading();
            }
        });
    }

    public void uploadData() {
        // Sends the order id, image paths, type, goods status, reason, amount text, company id and
        // tracking number; fields not used by the current type go as their empty or zero values.
        HttpRequestRepository.getInstance().applyAfterSales(orderListBean.id, img_data, type, goods_type, binding.etReason.getText().toString(), binding.etReturnMoney.getText().toString(), logistics_id, binding.etLogsNum.getText().toString()).safeSubscribe(new DefaultSubscriber<Object>() {
            @Override
            public void _onError(String e) {
                super._onError(e);
                hideLoading();
            }

            @Override
            public void _onNext(Object entity) {
                hideLoading();
                MyToast.show("申请成功");
                // Other screens listening for the "refresh_order_data" tag reload their orders;
                // the chooser screen is closed so that going back skips it, and the list opens in
                // its place.
                EventBus.getDefault().post("", "refresh_order_data");
                AppManager.getInstance().killActivity(ApplyForAfterSalesActivity.class);
                ApplyForAfterSalesListActivity.start(context);
                finish();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful gallery result is handled; a cancelled pick leaves the current
        // selection and grid untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    if (choosetype == 0) {
                        selectList.add(PictureSelector.obtainMultipleResult(data).get(0));
                    } else {
                        selectList = PictureSelector.obtainMultipleResult(data);
                    }
                    mAdapter.setList(selectList);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    public void showAction() {
        // Opens the gallery with a limit of 3 and the current selection.
        ChoosePIcUtils.openGallery(3, ApplyAfterSalesMsgActivity.this, selectList);
    }

    @Override
    public void requestData() {
        // On success only stores the list; the picker reads it later in showLogistics.
        HttpRequestRepository.getInstance().logisticsCompanyList().safeSubscribe(new DefaultLoadingSubscriber<List<LogisticsListBean>>() {
            @Override
            public void _onNext(List<LogisticsListBean> entity) {
                mLogisticsEntity = entity;
            }
        });
    }

    private void showLogistics() {
        // The picker is built once, on first use, and is given the list held at that moment.
        if (pvOptions == null) {
            pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // The selected row index indexes mLogisticsEntity for both the shown name and
                    // the id that is submitted.
                    binding.tvChooseCompany.setText(mLogisticsEntity.get(options1).getPickerViewText());
                    logistics_id = mLogisticsEntity.get(options1).id;
                }
            }).setCancelText("取消")
                    .setCancelColor(Color.parseColor("#999999"))
                    .setContentTextSize(18)
                    .setDividerColor(Color.parseColor("#dcdcdc"))
                    .setTextColorCenter(Color.parseColor("#333333")) //设置选中项文字颜色
                    .setTextColorOut(Color.parseColor("#999999"))
                    .setTitleColor(Color.parseColor("#000000"))
                    .setTitleSize(16)
                    .setTitleText("物流公司")
                    .setTitleBgColor(Color.parseColor("#ffffff"))
                    .setCyclic(false, false, false)
                    .setSubmitText("确定")
                    .setSubmitColor(Color.parseColor("#F44336"))
                    .build();
            pvOptions.setPicker(mLogisticsEntity);
        }

        pvOptions.show();
    }

    @Override
    public void onViewClick(View v) {

    }
}
