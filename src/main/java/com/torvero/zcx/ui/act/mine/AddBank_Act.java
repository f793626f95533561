/*
 * Form for adding a bank card. It requests the list of banks in initData and lets the user pick
 * one from a wheel picker. On submit it checks the cardholder name, card number, bank and branch
 * fields in that order, then posts them with the chosen bank's id. On success it posts the
 * "add_bank_success" event, which BankManager_Act listens for to reload its card list, and closes.
 * The picker and the submit both read mBankEntity and bankPos, which the bank list request and the
 * picker selection fill in.
 */
package com.torvero.zcx.ui.act.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.BankListBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;

import java.util.List;

import org.simple.eventbus.EventBus;

public class AddBank_Act extends BaseAct {

    @BindView(R.id.tv_bank_type)
    TextView tv_bank_type;
    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.et_bank_num)
    EditText et_bank_num;
    @BindView(R.id.et_bank_kaihu)
    EditText et_bank_kaihu;

    OptionsPickerView bankOptions;

    /**
     * Bank list from the server. It is null until the bankList request succeeds, and the picker's
     * positions index into it.
     */
    List<BankListBean> mBankEntity;
    /**
     * Index into mBankEntity of the bank chosen in the picker. It stays 0 until a selection is
     * made.
     */
    int bankPos;

    @Override
    public int initLayoutId() {
        return R.layout.activity_bank_add;
    }

    @Override
    public void initView() {
        setHeader(getTitle()+"");
        // The annotated views are null until binding runs, and the et_bank_kaihu access on the
        // next line depends on it.
        ButterKnife.bind(this);
        et_bank_kaihu.getText();
    }

    @Override
    public void initData() {
        requestData();

    }

    @Override
    public void requestData() {

        HttpRequestRepository.getInstance().bankList()
                .safeSubscribe(new DefaultLoadingSubscriber<List<BankListBean>>() {

                    @Override
                    public void _onNext(List<BankListBean> entity) {
                        mBankEntity = entity;
                    }
                });
    }

    @Override
    public void onViewClick(View view) {
    }

    @OnClick({R.id.tv_tixian,R.id.tv_bank_type})
    public void ButterknifeViewClick(View v){
        switch (v.getId()) {
            case R.id.tv_bank_type:
                // If the bank list hasn't arrived yet, the tap only re-requests it. The user must
                // tap again once it has loaded to see the picker.
                if (mBankEntity==null){
                    requestData();
                    return;
                }
                showBankPicker();
                break;
            case R.id.tv_tixian:
                // The name must hold something other than spaces. replace strips spaces, so "  "
                // fails the isEmpty check even though its length is 2.
                if (et_username.getText().length()<1 ||  TextUtils.isEmpty(et_username.getText().toString().replace(" ",""))){
                    MyToast.show(this,"请输入持卡人姓名");
                    return;
                }
                if (et_bank_num.getText().length()<1){
                    MyToast.show(this,"请输入卡号");
                    return;
                }
                // The bank label is only filled by the picker, so an empty label means no bank has
                // been chosen yet.
                if (tv_bank_type.getText().length()<1){
                    MyToast.show(this,"请选择所属银行");
                    return;
                }
                if (et_bank_kaihu.getText().length()<1 ||  TextUtils.isEmpty(et_bank_kaihu.getText().toString().replace(" ",""))){
                    MyToast.show(this,"请输入开户行");
                    return;
                }
                // The bank id is taken from the list entry at bankPos, while the three text fields
                // are sent as typed, inner spaces included.
                HttpRequestRepository.getInstance().addBank(getUid(),mBankEntity.get(bankPos).id
                ,et_username.getText().toString()
                , et_bank_num.getText().toString()
                , et_bank_kaihu.getText().toString())
                        .safeSubscribe(new DefaultLoadingSubscriber<Object>() {

                            @Override
                            public void _onNext(Object o) {
                                MyToast.show("添加成功");
                                // Posted with the "add_bank_success" tag so BankManager_Act's ref
                                // subscriber reloads its list before this screen closes.
                                EventBus.getDefault().post("1","add_bank_success");
                                finish();
                            }
                        });

                break;
        }
    }



    /**
     * 显示银行设置
     */
    private void showBankPicker() {
//条件选择器
        if (bankOptions==null){
            // The picker is built once, on the first tap after the list has loaded, and its
            // options are fixed to that list. Later taps reuse the same picker.
            bankOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    bankPos = options1;

                    tv_bank_type.setText(mBankEntity.get(options1).getPickerViewText());
                }
            }).setTitleText("所属银行")
                    .setTextColorCenter(0xFF333333) //设置滚轮文字颜色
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
            bankOptions.setPicker(mBankEntity);
        }

        bankOptions.show();
    }

}
