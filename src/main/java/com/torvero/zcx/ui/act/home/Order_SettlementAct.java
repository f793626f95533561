/*
 * Shows an electronic-invoice form filled from the InvoiceBean in the starting Intent and lets the
 * user switch between a tv_one title (type 1) and a tv_company title (type 2). The invoice detail
 * line is picked from a list loaded from the server. On confirm the entries are written back into
 * that same bean, which is posted on EventBus under the tag "choose_goods_invoice" before the
 * screen closes. The bean extra must be present, because initData reads its fields without a null
 * check. Only type 2 shows the tax-number row and requires a value in it.
 */
package com.torvero.zcx.ui.act.home;

import android.content.Context;
import android.content.Intent;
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
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.InvoiceBean;
import com.torvero.zcx.bean.SimpleStringEntity;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;

import java.util.List;

import org.simple.eventbus.EventBus;

public class Order_SettlementAct extends BaseAct {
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
     * 1 while tv_one is selected and 2 while tv_company is selected. On confirm it is copied into
     * invoice_type and decides whether the tax number is required.
     */
    private int type = 1;
    private int where = 0;
    /**
     * Created the first time showCity runs and reused after that, so the list stays the one handed
     * over at creation.
     */
    OptionsPickerView pvOptions;
    /**
     * Options returned by invoiceOptions. It stays null until the first successful load, and the
     * layout_fpmx click checks that to decide whether to fetch.
     */
    List<SimpleStringEntity> mEntity;

    /**
     * The bean goes in as a Serializable extra because initData reads it back with
     * getSerializableExtra. The where value is read back with a default of 0.
     */
    public static void start(Context context, InvoiceBean invoiceBean, int where) {
        Intent starter = new Intent(context, Order_SettlementAct.class);
        starter.putExtra("invoiceBean", invoiceBean);
        starter.putExtra("where", where);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_order__settlement;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        setHeader("电子发票");
    }

    InvoiceBean invoiceBean;

    @Override
    public void initData() {
        // Picks the starting tab. When is_invoice is 0 the result is type 1 whatever invoice_type
        // holds. When is_invoice is nonzero, invoice_type 1 gives type 1 and any other value gives
        // type 2. For example, is_invoice 1 with invoice_type 2 selects tv_company and shows the
        // tax row.
        invoiceBean = (InvoiceBean) getIntent().getSerializableExtra("invoiceBean");
        where = getIntent().getIntExtra("where", 0);
        if (invoiceBean.is_invoice == 0) {
            type = 1;
            tvOne.setSelected(true);
            tvCompany.setSelected(false);
            layoutSh.setVisibility(View.GONE);
            tvDiv.setVisibility(View.GONE);
        } else {
            if (invoiceBean.invoice_type == 1) {
                type = 1;
                tvOne.setSelected(true);
                tvCompany.setSelected(false);
                layoutSh.setVisibility(View.GONE);
                tvDiv.setVisibility(View.GONE);
            } else {
                type = 2;
                tvOne.setSelected(false);
                tvCompany.setSelected(true);
                layoutSh.setVisibility(View.VISIBLE);
                tvDiv.setVisibility(View.VISIBLE);
            }
        }

        // Prefills the form from the bean. tv_orderPrice holds the chosen detail text
        // (invoice_info), not a price, and confirm checks that this text is not empty.
        etName.setText(invoiceBean.invoice_name);
        etYxdz.setText(invoiceBean.invoice_email);
        etSh.setText(invoiceBean.invoice_number);

        tv_orderPrice.setText(invoiceBean.invoice_info);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, which balances the register call made in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void requestData() {
        // On success the list is stored and the picker opens at once, so the first tap on the
        // details row both loads and shows it.
        HttpRequestRepository.getInstance().invoiceOptions().safeSubscribe(new DefaultLoadingSubscriber<List<SimpleStringEntity>>() {
            @Override
            public void _onNext(List<SimpleStringEntity> entity) {
                mEntity = entity;
                showCity();
            }
        });
    }

    @Override
    public void onViewClick(View v) {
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
            // With no list yet, this tap only starts the load, and the picker opens from the load
            // callback. Later taps reuse the cached list with no new request.
            case R.id.layout_fpmx:
                if (mEntity == null) {
                    requestData();
                } else {
                    showCity();
                }
                break;
            case R.id.tv_sure:
                // Checks run in this order: name, then tax number (only for type 2), then details,
                // then email. The first empty one shows a toast and returns with the screen still
                // open. For example, type 1 with an empty tax number passes and goes on to the
                // details check.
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

                // Changes the bean passed in rather than a copy. Setting is_invoice to 1 makes
                // initData take the invoice_type branch if this bean is opened here again.
                invoiceBean.invoice_name = invoice_name;
                invoiceBean.invoice_number = invoice_number;
                invoiceBean.invoice_email = invoice_email;
                invoiceBean.invoice_info = invoice_info;
                invoiceBean.is_invoice = 1;
                invoiceBean.invoice_type = type;
                // Only subscribers registered under this exact tag receive the bean.
                EventBus.getDefault().post(invoiceBean, "choose_goods_invoice");
                finish();

                break;
            default:
        }
    }

    /**
     * Builds the picker once and shows it. The selection callback uses only options1 as an index
     * into mEntity, because the list is given as a single level.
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
