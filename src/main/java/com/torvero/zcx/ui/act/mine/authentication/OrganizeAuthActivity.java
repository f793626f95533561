/*
 * Screen where a user fills in personal and organization details, picks scale, industry and
 * financing from wheel pickers, and attaches three photos to request organization verification. On
 * load it fills the fixed scale list and starts two requests whose name lists feed the industry
 * and financing pickers, closing the loading dialog once both have answered. Each photo tap
 * records picType and opens a single-image gallery; onActivityResult reads that shared picType to
 * decide which path field and preview receive the chosen file. Submitting checks the inputs in a
 * fixed order, uploads the three images, then sends the returned server paths with the form values
 * to the verification endpoint.
 */
package com.torvero.zcx.ui.act.mine.authentication;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.melmenia.library_base.utils.ACache;
import com.melmenia.library_base.utils.AppManager;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.BusinessBean;
import com.torvero.zcx.bean.FinancingBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.ChoosePIcUtils;
import com.torvero.zcx.tools.EqualsImageView;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.ui.act.mine.AuthenticationActivity;
import com.torvero.zcx.view.FixedCursorEditText;
import com.torvero.zcx.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * The annotated view fields below are filled by OrganizeAuthActivity_ViewBinding when
 * ButterKnife.bind runs in initView, and stay null until then.
 */
public class OrganizeAuthActivity extends BaseAct {
    @BindView(R.id.et_name)
    FixedCursorEditText etName;
    @BindView(R.id.et_id)
    FixedCursorEditText etId;
    @BindView(R.id.et_organize_name)
    FixedCursorEditText etOrganizeName;
    @BindView(R.id.et_address)
    FixedCursorEditText etAddress;
    @BindView(R.id.et_job)
    FixedCursorEditText etJob;
    @BindView(R.id.et_scale)
    TextView           etScale;
    @BindView(R.id.et_trade)
    TextView           etTrade;
    @BindView(R.id.et_financing)
    TextView           etFinancing;
    @BindView(R.id.tv_1)
    TextView           tv1;
    @BindView(R.id.iv_id_1)
    RoundAngleImageView       ivId1;
    @BindView(R.id.iv_id_2)
    RoundAngleImageView       ivId2;
    @BindView(R.id.ll_3)
    LinearLayout       ll3;
    @BindView(R.id.tv_2)
    TextView           tv2;
    @BindView(R.id.iv_qualification)
    ImageView          ivQualification;
    @BindView(R.id.tv_submit)
    TextView           tvSubmit;

    /**
     * Rebuilt on every showClassifyPicker call; the picker's own submit and cancel buttons refer
     * back to this field.
     */
    OptionsPickerView       options;
    private List<String> scaleList;
    /**
     * Kept next to tradeList so a picked wheel index can be mapped back to a server id; both lists
     * must stay in the same order, as must the financing pair.
     */
    private List<BusinessBean>             tradeDatas;
    private List<String> tradeList;
    private List<FinancingBean>           financingDatas;
    private List<String> financingList;
    /**
     * Local compressed-image paths set in onActivityResult; submit stops while any of the three is
     * empty, and updataPic2 uploads them in declaration order.
     */
    private String path_id1;
    private String path_id2;
    private String path_qualification;
    private int picType = 0; // 1身份证正面，2身份证反面，3营业执照
    /**
     * Counts finished startup requests, failures included; read only by hideloading.
     */
    private int num = 0;

    /**
     * Starts the screen with no extras; the uid it needs at submit time comes from ACache.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, OrganizeAuthActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_organize_auth;
    }

    @Override
    public void initView() {
        setHeader("机构认证");
        ButterKnife.bind(this);

        EqualsImageView.setImageView(ivId1, 174, 123);
        EqualsImageView.setImageView(ivId2, 174, 123);
    }

    @Override
    public void initData() {
        // Local lists come first so scaleList exists for the scale picker and the industry and
        // financing lists start empty, keeping their pickers closed until the requests fill them.
        initLocalData();
        requestData();
    }

    @Override
    public void requestData() {
        showCustomLoading();
        // Reset before both requests start; each callback, success or error, adds one, so with one
        // success and one failure the count still reaches 2 and the dialog closes.
        num = 0;
        HttpAnswerRepository
                .getInstance().financing().safeSubscribe(new DefaultSubscriber<List<FinancingBean>>() {
            @Override
            public void _onNext(List<FinancingBean> entity) {
                financingDatas = entity;
                // A new list replaces the empty placeholder and is built in entity order, so
                // picker index i matches financingDatas index i.
                financingList = new ArrayList<>();
                for (FinancingBean bean: entity) {
                    financingList.add(bean.getName());
                }
                hideloading();
            }

            @Override
            public void _onError(String e) {
                super._onError(e);
                hideloading();
            }
        });

        HttpAnswerRepository
                .getInstance().business().safeSubscribe(new DefaultSubscriber<List<BusinessBean>>() {
            @Override
            public void _onNext(List<BusinessBean> entity) {
                tradeDatas = entity;
                tradeList = new ArrayList<>();
                for (BusinessBean bean: entity) {
                    tradeList.add(bean.getName());
                }
                hideloading();
            }

            @Override
            public void _onError(String e) {
                super._onError(e);
                hideloading();
            }
        });
    }

    // 两个请求都结束后才关闭加载框
    private void hideloading(){
        num = num + 1;
        if(num >= 2)
            hideLoading();
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()){
            case R.id.et_financing:
                // The size check keeps the picker shut on the empty placeholder while the request
                // is pending or after it failed; industry works the same way.
                if(financingList != null && financingList.size() != 0)
                    showClassifyPicker(3, financingList);
                break;
            case R.id.et_scale:
                // Scale uses the fixed local list, so it needs no check and gets no id tag; its
                // visible text is what is submitted.
                showClassifyPicker(1, scaleList);
                break;
            case R.id.et_trade:
                if(tradeList != null && tradeList.size() != 0)
                    showClassifyPicker(2, tradeList);
                break;
            case R.id.iv_id_1:
                // picType must be set before the gallery opens, because the result callback routes
                // the chosen image by it.
                picType = 1;
                showAction();
                break;
            case R.id.iv_id_2:
                picType = 2;
                showAction();
                break;
            case R.id.iv_qualification:
                picType = 3;
                showAction();
                break;
            case R.id.tv_submit:
                // Values are trimmed, so whitespace-only input counts as empty; each check below
                // stops at the first problem with its own toast.
                String name = etName.getText().toString().trim();
                String id = etId.getText().toString().trim();
                String organize_name = etOrganizeName.getText().toString().trim();
                String address = etAddress.getText().toString().trim();
                String job = etJob.getText().toString().trim();
                String scale = etScale.getText().toString().trim();
                String trade = etTrade.getText().toString().trim();
                String financing = etFinancing.getText().toString().trim();
                if(AppUtil.isEmpty(name)){
                    MyToast.show("请输入您的真实姓名");
                    return;
                }
                if(AppUtil.isEmpty(id)){
                    MyToast.show("请输入您的身份证号");
                    return;
                }
                // The format check runs only after the empty check, so a missing number and a
                // malformed one get different messages.
                if (!AppUtil.isIdentityNumber(id)) {
                    MyToast.show("请输入正确的身份证号");
                    return;
                }
                if(AppUtil.isEmpty(organize_name)){
                    MyToast.show("请输入机构名称");
                    return;
                }
                if(AppUtil.isEmpty(address)){
                    MyToast.show("请输入机构所在地址");
                    return;
                }
                if(AppUtil.isEmpty(job)){
                    MyToast.show("请输入您在机构的职位");
                    return;
                }
                if(AppUtil.isEmpty(scale)){
                    MyToast.show("请选择机构规模");
                    return;
                }
                if(AppUtil.isEmpty(trade)){
                    MyToast.show("请选择机构所属行业");
                    return;
                }
                // Industry and financing ids come from view tags written by showClassifyPicker;
                // scale has no id and is sent as its label.
                String tradeId = (String) etTrade.getTag();
                if(AppUtil.isEmpty(financing)){
                    MyToast.show("请选择融资情况");
                    return;
                }
                String financingId = (String) etFinancing.getTag();
                if(AppUtil.isEmpty(path_id1)){
                    MyToast.show("请上传您的身份证正面照片");
                    return;
                }
                if(AppUtil.isEmpty(path_id2)){
                    MyToast.show("请上传您的身份证反面照片");
                    return;
                }
                if(AppUtil.isEmpty(path_qualification)){
                    MyToast.show("请上传公司营业执照");
                    return;
                }
                // Nothing is sent until all three images have local paths; the request chain
                // continues asynchronously in updataPic2.
                updataPic2(ACache.get(context).getAsString("uid") + "", name + "", id + "", organize_name + "", address + "",
                        job + "", scale + "", tradeId + "", financingId + "");
                break;
        }
    }

    private void updataPic2(String uid, String name, String id, String organize_name, String address, String job, String scale, String trade, String financing) {
        // Order is front ID, back ID, license; updataData reads the response by the same indexes,
        // so reordering here would swap the stored documents.
        List<String> list = new ArrayList<>(Arrays.asList(path_id1, path_id2, path_qualification));
        HttpAnswerRepository
                .getInstance().uploadImageAll(list).safeSubscribe(new DefaultSubscriber<Object>() {
            @Override
            public void _onNext(Object s) {
                // The untyped response is turned back into JSON text and parsed as a list of
                // strings, each expected to hold a JSON object with a path field.
                List<String> entity = JSON.parseArray(JSON.toJSONString(s), String.class);
                // Anything other than exactly three entries ends the flow with an error toast
                // instead of pairing images with the wrong slots.
                if(entity.size() == 3){
                    updataData(entity, uid + "", name + "", id + "", organize_name + "", address + "",
                           job + "", scale + "", trade + "", financing + "");
                } else {
                    MyToast.show("数据格式错误");
                    hideLoading();
                }
            }

            @Override
            public void _onError(String e) {
                super._onError(e);
                hideLoading();
            }
        });
    }

    private void updataData(List<String> entity, String uid, String name, String id, String organize_name, String address, String job, String scale, String trade, String financing) {
        // The uid is read from ACache again here; each upload entry is parsed and its path value
        // fills one image argument, in front, back, license order.
        HttpAnswerRepository
                .getInstance().user_auth(
                        ACache.get(context).getAsString("uid") + "",
                        name + "",
                        id + "",
                        organize_name + "",
                        address + "",
                        job + "",
                        scale + "",
                        trade + "",
                        financing + "",
                        JSON.parseObject(entity.get(0)).getString("path") + "",
                        JSON.parseObject(entity.get(1)).getString("path") + "",
                        JSON.parseObject(entity.get(2)).getString("path") + ""
                ).safeSubscribe(new DefaultLoadingSubscriber<Object>() {
            @Override
            public void _onNext(Object entity) {
                // On success the cache flag marks the user as verified, the tagged event asks the
                // mine screen to refresh, and both this screen and AuthenticationActivity are
                // closed.
                ACache.get(context).put("is_auth", "1");
                EventBus.getDefault().post("","Mine_fgt_refresh");
                AppManager.getInstance().killActivity(AuthenticationActivity.class, OrganizeAuthActivity.class);
            }
        });
    }

    /**
     * All three cases open the same single-image gallery; the only difference is picType, which
     * onActivityResult reads.
     */
    public void showAction() {
        switch (picType){
            case 1:
                ChoosePIcUtils.openGallerySingle(this);
                break;
            case 2:
                ChoosePIcUtils.openGallerySingle(this);
                break;
            case 3:
                ChoosePIcUtils.openGallerySingle(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the earlier path and preview unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    if(picType == 1){
                        // Only the first selected item is used, and its compressed path is the
                        // file uploaded later.
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        path_id1 = selectList.get(0).getCompressPath();
                        GlideUtil.loadLocalRectImage(path_id1, ivId1);
                    } else if(picType == 2){
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        path_id2 = selectList.get(0).getCompressPath();
                        GlideUtil.loadLocalRectImage(path_id2, ivId2);
                    } else if(picType == 3){
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        path_qualification = selectList.get(0).getCompressPath();
                        GlideUtil.loadLocalRectImage(path_qualification, ivQualification);
                    }
                    break;
            }
        }
    }

    private void showClassifyPicker(int pos, List<String> data) {
        // The callback gets the wheel index; for industry and financing the same index looks up
        // the matching bean, e.g. picking index 2 in the industry list tags etTrade with
        // tradeDatas.get(2).getId().
        options = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            String str = data.get(options1);
            switch (pos){
                case 1:
                    etScale.setText(str);
                    break;
                case 2:
                    etTrade.setText(str);
                    etTrade.setTag(tradeDatas.get(options1).getId() + "");
                    break;
                case 3:
                    etFinancing.setText(str);
                    etFinancing.setTag(financingDatas.get(options1).getId() + "");
                    break;
            }
        }).setLayoutRes(R.layout.pickerview_options, v -> {
            final Button tvSubmit = v.findViewById(R.id.btnSubmit);
            final Button ivCancel = v.findViewById(R.id.btnCancel);
            ((TextView) v.findViewById(R.id.tvTitle)).setText("任务分类");
            tvSubmit.setOnClickListener(v1 -> {
                options.returnData();
                options.dismiss();
            });
            ivCancel.setOnClickListener(v12 -> {
                options.dismiss();
            });
        }).setTextColorCenter(0xff333333)
                .setCancelColor(0xff999999)
                .setTitleSize(16)
                .setSubCalSize(16)
                .setContentTextSize(18)
                .setTextColorCenter(0xff333333)
                .setTextColorOut(0xff999999)
                .setSubmitColor(0xfff44336)
                .setTitleBgColor(0xFFFFFFFF)
                .setDividerColor(0x0f000000)
                .build();

        // Single-column picker: only the first level gets data.
        options.setPicker(data, null, null);
        options.show();
    }

    private void initLocalData() {
        // Fixed scale labels, sent to the server as the chosen text.
        scaleList = new ArrayList<>();
        scaleList.add("1-19人");
        scaleList.add("20-99人");
        scaleList.add("100-499人");
        scaleList.add("500-999人");
        scaleList.add("1000人以上");
        // Empty placeholders, replaced when the requests succeed, so the pickers see an empty list
        // rather than none before data arrives.
        tradeList = new ArrayList<>();
        financingList = new ArrayList<>();
    }
}
