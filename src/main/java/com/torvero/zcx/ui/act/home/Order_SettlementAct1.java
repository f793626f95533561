/*
 * Collects electronic-invoice details for an order and submits them directly through
 * LybApiHttp.invoice, with no result passed back to a caller. The form is restored from ACache
 * when it opens. It is saved back to ACache only after a successful submit, so the next visit
 * starts from the last entries that went through. The order id and a separate type string come
 * from the Intent extras "order_id" and "type", and the user id comes from the cache key "uid".
 * The tab toggle, the detail picker and the confirm checks act on the fields the same way as in
 * the other settlement screen.
 */
package com.torvero.zcx.ui.act.home;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.melmenia.library_base.utils.ACache;
import com.melmenia.library_base.utils.Debug;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.SimpleStringEntity;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.http.LybApiHttp;

import java.util.List;

import org.simple.eventbus.EventBus;

public class Order_SettlementAct1 extends BaseAct {
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.layout_fpmx)
    LinearLayout layoutFpmx;
    @BindView(R.id.et_yxdz)
    EditText etYxdz;
    @BindView(R.id.et_sh)
    EditText etSh;
    @BindView(R.id.layout_sh)
    RelativeLayout layoutSh;
    @BindView(R.id.tv_div)
    TextView tvDiv;
    @BindView(R.id.tv_orderPrice)
    TextView tv_orderPrice;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * 1 while tv_one is selected and 2 while tv_company is selected. It is sent as the string "1"
     * or "2" and cached under fp_type. It is separate from the Intent's "type" extra.
     */
    private int type = 1;
    private int where = 0;
    OptionsPickerView pvOptions;
    /**
     * Null until getInvoiceInfo succeeds, which the layout_fpmx click uses to decide whether to
     * fetch.
     */
    List<SimpleStringEntity> mEntity;
    /**
     * Cache handle that is read in initView and written in the success callback of requestData. It
     * uses the keys fp_type, fp_name, fp_sh, fp_yxdz and fp_ms.
     */
    private ACache aCache;

    @Override
    public int initLayoutId() {
        return R.layout.activity_order__settlement;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        setHeader("电子发票");
        aCache = ACache.get(Order_SettlementAct1.this);
        // Restores only when fp_type is non-empty. "1" or "2" selects the matching tab. Any other
        // value keeps the default type 1 without selecting a tab, but the text fields are still
        // filled from the cache.
        if (!TextUtils.isEmpty(aCache.getAsString("fp_type"))) {
            if (aCache.getAsString("fp_type").equals("1")) {
                tvOne.setSelected(true);
                tvCompany.setSelected(false);
                layoutSh.setVisibility(View.GONE);
                tvDiv.setVisibility(View.GONE);
                type = 1;
            }
            if (aCache.getAsString("fp_type").equals("2")) {
                tvOne.setSelected(false);
                tvCompany.setSelected(true);
                layoutSh.setVisibility(View.VISIBLE);
                tvDiv.setVisibility(View.VISIBLE);
                type = 2;
            }
            etName.setText(aCache.getAsString("fp_name"));
            etSh.setText(aCache.getAsString("fp_sh"));
            etYxdz.setText(aCache.getAsString("fp_yxdz"));
            tv_orderPrice.setText(aCache.getAsString("fp_ms"));
        } else {
            // With nothing cached, the form opens as type 1 with the tax row hidden.
            type = 1;
            tvOne.setSelected(true);
            tvCompany.setSelected(false);
            layoutSh.setVisibility(View.GONE);
            tvDiv.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty, because all setup happens in initView.
     */
    @Override
    public void initData() {
    }

    /**
     * Loads the detail options, keeps them and opens the picker from the success callback, so the
     * first tap both fetches and shows.
     */
    private void getInvoiceInfo() {
        HttpRequestRepository.getInstance().invoiceOptions().safeSubscribe(new DefaultLoadingSubscriber<List<SimpleStringEntity>>() {
            @Override
            public void _onNext(List<SimpleStringEntity> entity) {
                mEntity = entity;
                showCity();
            }
        });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onViewClick(View v) {
    }

    @Override
    public void requestData() {
        // The name, tax number and email are sent trimmed, the detail text is sent as shown, and
        // the tab value is sent as the string form of type. The request is only reached from the
        // tv_sure branch after every check there has passed.
        LybApiHttp.getInstance()
                .invoice(ACache.get(Order_SettlementAct1.this).getAsString("uid"), getIntent().getStringExtra("order_id"), "" + type, getIntent().getStringExtra("type"),
                        etName.getText().toString().trim(), etSh.getText().toString().trim(), etYxdz.getText().toString().trim(), tv_orderPrice.getText().toString())
                .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                            @Override
                            public void _onNext(Object entity) {
                                Debug.e(entity);
                                // finish only schedules the close, so the views can still be read
                                // for the cache writes that follow in this same callback.
                                Order_SettlementAct1.this.finish();

                                // remember the entered invoice details for next time
                                aCache.put("fp_type", type + "");
                                aCache.put("fp_name", etName.getText().toString().trim());
                                aCache.put("fp_sh", etSh.getText().toString().trim());
                                aCache.put("fp_yxdz", etYxdz.getText().toString().trim());
                                aCache.put("fp_ms", tv_orderPrice.getText().toString());
                            }
                        }
                );
    }

    @OnClick({R.id.tv_one, R.id.tv_company, R.id.layout_fpmx, R.id.tv_sure})
    public void onViewClicked(View view) {
        int where = view.getId();
        switch (where) {
            case R.id.tv_one:
                type = 1;
                tvOne.setSelected(true);
                tvCompany.setSelected(false);
                layoutSh.setVisibility(View.GONE);
                tvDiv.setVisibility(View.GONE);
                break;
            case R.id.tv_company:
                type = 2;
                tvOne.setSelected(false);
                tvCompany.setSelected(true);
                layoutSh.setVisibility(View.VISIBLE);
                tvDiv.setVisibility(View.VISIBLE);
                break;
            // The first tap with no list starts the load, and the picker opens in its callback.
            // Later taps reuse the list.
            case R.id.layout_fpmx:
                if (mEntity == null) {
                    getInvoiceInfo();
                } else {
                    showCity();
                }
                break;
            // Checks run in this order: name, then tax number (only when type is 2), then details,
            // then email. The first empty one shows a toast and returns without any request. For
            // example, type 1 with an empty tax number still submits.
            case R.id.tv_sure:
                final String invoice_name = etName.getText().toString();
                final String invoice_email = etYxdz.getText().toString();
                final String invoice_number = etSh.getText().toString();
                final String invoice_info = tv_orderPrice.getText().toString();
                if (TextUtils.isEmpty(invoice_name)) {
                    MyToast.show("请输入准确的抬头名称");
                    return;
                }
                if (type == 2) {
                    if (TextUtils.isEmpty(invoice_number)) {
                        MyToast.show("请输入税号");
                        return;
                    }
                }
                if (TextUtils.isEmpty(invoice_info)) {
                    MyToast.show("请选择发票明细");
                    return;
                }
                if (TextUtils.isEmpty(invoice_email)) {
                    MyToast.show("请输入您的邮箱地址");
                    return;
                }
                requestData();

                break;
            default:
        }
    }

    /**
     * Builds the picker once and shows it each time. A selection writes the text of mEntity at
     * options1 into tv_orderPrice, which is what gets submitted and cached as fp_ms.
     */
    private void showCity() {
        if (pvOptions == null) {
            //条件选择器初始化
            pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    tv_orderPrice.setText(mEntity.get(options1).getPickerViewText());
                }
            })
                    .setCancelText("取消")//取消按钮文字
                    .setCancelColor(Color.parseColor("#999999"))//取消按钮文字颜色
                    .setContentTextSize(18)//滚轮文字大小
                    .setDividerColor(Color.parseColor("#dcdcdc"))//分割线的颜色
                    .setTextColorCenter(Color.parseColor("#333333"))//设置选中项文字颜色
                    .setTextColorOut(Color.parseColor("#999999"))//设置没有被选中项的文字的颜色
                    .setTitleColor(Color.parseColor("#000000"))//标题文字颜色
                    .setTitleSize(16)//标题文字大小
                    .setTitleText("发票明细")//标题文字
                    .setTitleBgColor(Color.parseColor("#ffffff"))//标题背景颜色
                    .setCyclic(false, false, false)
                    .setSubmitText("确定")//确定按钮文字
                    .setSubmitColor(Color.parseColor("#F44336"))//确定按钮文字颜色
                    .build();

            pvOptions.setPicker(mEntity);//添加数据
        }
        pvOptions.show();
    }
}
