/*
 * Checkout screen for a paid question or paid viewing. It shows the price from the launching
 * Intent and lets the user pick one of three payment options. On submit it sends the order request
 * chosen by the Intent's "type" extra. For the two branches that go through PayUtils, the reply is
 * passed on and the result screen opens from the payment callback. For the third option, the
 * result screen opens as soon as the request succeeds.
 */
package com.torvero.zcx.ui.act.answer;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.ClassWxPayBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.PayUtils;
import com.torvero.zcx.ui.act.market.PayResultActivity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class AnswerOrderActivity extends BaseAct {

    @BindView(R.id.layout_weichat)
    LinearLayout layoutWeichat;
    @BindView(R.id.layout_zhifu)
    LinearLayout layoutZhifu;
    @BindView(R.id.layoutyue)
    LinearLayout layoutyue;
    @BindView(R.id.tv_pay_go)
    TextView tvPayGo;
    @BindView(R.id.tv_price)
    TextView tv_price;


    /**
     * These defaults are overwritten in initData by getStringExtra, which returns null when an
     * extra is absent.
     */
    String expert_uid="0";
    String id = "0";
    /**
     * Image list sent only with the type "4" request; initData keeps it non-null.
     */
    List<String> image_data=new ArrayList<>();

    @Override
    public int initLayoutId() {
        return R.layout.activity_answerorder;
    }

    @Override
    public void initView() {
        setHeader("订单结算");
        ButterKnife.bind(this);
        // Falls back to ¥0.00 when AppUtil.isNoEmpty rejects the price extra; otherwise the raw
        // string is prefixed, e.g. "9.90" becomes ¥9.90.
        String price="¥0.00";
        if (AppUtil.isNoEmpty(getIntent().getStringExtra("price")))
            price= "¥"+ getIntent().getStringExtra("price");
        tv_price.setText(price);
    }

    @Override
    public void initData() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        /**屏幕宽度减去四个边距后的可用宽度*/
        int width = dm.widthPixels-getResources().getDimensionPixelSize(R.dimen.dip_12)*4;

        // Each of the three options gets a third of the remaining width and a dip_12 left margin,
        // and the last one also gets a right margin, so the four margins subtracted above are
        // exactly the ones used. For example, a 1080 px screen with dip_12 at 36 px leaves 936 px,
        // or 312 px per option. Integer division can leave up to 2 px unused.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutWeichat.getLayoutParams();
        lp.width = width/3;
        lp.setMargins(getResources().getDimensionPixelSize(R.dimen.dip_12), 0,0,0);
        layoutWeichat.setLayoutParams(lp);

        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) layoutZhifu.getLayoutParams();
        lp1.width = width/3;
        lp1.setMargins(getResources().getDimensionPixelSize(R.dimen.dip_12), 0,0,0);
        layoutZhifu.setLayoutParams(lp1);

        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) layoutyue.getLayoutParams();
        lp2.width = width/3;
        lp2.setMargins(getResources().getDimensionPixelSize(R.dimen.dip_12), 0,getResources().getDimensionPixelSize(R.dimen.dip_12),0);
        layoutyue.setLayoutParams(lp2);

        // These fields feed only the type "4" request in getInterface; the other requests read the
        // Intent directly.
        id = getIntent().getStringExtra("id");
        expert_uid = getIntent().getStringExtra("expert_uid");
        image_data = getIntent().getStringArrayListExtra("img_data");
        // getStringArrayListExtra returns null when the extra is absent, so an empty list is
        // substituted.
        if (image_data==null){
            image_data = new ArrayList<>();
        }
    }

    /**
     * Nothing is fetched when the screen opens; the only request is made when the pay button is
     * pressed.
     */
    @Override
    public void requestData() {

    }

    @Override
    public void onViewClick(View v) {
        // The three option clicks keep exactly one option selected, and that selected state is the
        // only record of the choice, read back when tv_pay_go is pressed.
        switch (v.getId()) {
            case R.id.layout_weichat:
                layoutWeichat.setSelected(true);
                layoutZhifu.setSelected(false);
                layoutyue.setSelected(false);
                break;
            case R.id.layout_zhifu:
                layoutWeichat.setSelected(false);
                layoutZhifu.setSelected(true);
                layoutyue.setSelected(false);
                break;
            case R.id.layoutyue:
                layoutWeichat.setSelected(false);
                layoutZhifu.setSelected(false);
                layoutyue.setSelected(true);
                break;
            case R.id.tv_pay_go:{
                int pay_type;
                // Maps the selected option to pay_type: layoutWeichat 2, layoutZhifu 1, layoutyue
                // 3. With nothing selected, a toast asks for a method and no request is sent.
                if (layoutWeichat.isSelected()){
                    pay_type = 2;
                }else if (layoutZhifu.isSelected()){
                    pay_type = 1;
                }else if (layoutyue.isSelected()){
                    pay_type = 3;
                }else{
                    MyToast.show(context,"请选择支付方式");
                    return;
                }
                goToPay(pay_type);
                break;
            }
        }
    }

    private void goToPay(int pay_type) {
        getInterface(pay_type).safeSubscribe(new DefaultLoadingSubscriber<Object>() {
            @Override
            public void _onNext(Object entity) {
                PayUtils payUtils = new PayUtils(AnswerOrderActivity.this);
                Intent payIntent = new Intent();
                payIntent.putExtra("pageType",1001);
                if (pay_type == 1) {//支付宝支付
                    // The reply is re-serialized and parsed so its fields can be read by key. The
                    // sign under "data" goes to toAlipay; if the sign is empty nothing further
                    // happens and no result screen opens.
                    final JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(entity));
                    String sign = jsonObject.getJSONObject("data").getString("sign");
                    if (AppUtil.isNoEmpty(sign)) {
                        payUtils.setAlipayBack(status -> {
                            // Types "2" and "3" open the result screen in mode 11 with the id from
                            // the top level of the reply; any other type, including a missing one,
                            // opens mode 10.
                            if ("2".equals("" + getIntent().getStringExtra("type")) || "3".equals("" + getIntent().getStringExtra("type"))) {
                                PayResultActivity.start(context, 11, status, jsonObject.getString("id"));
                            } else {
                                PayResultActivity.start(context, 10, status);
                            }
                        });
                        payUtils.toAlipay(sign);
                    }
                } else if(pay_type == 2) {//微信支付
                    // The "data" object is mapped onto ClassWxPayBean for toClassWx, while the
                    // callback reads id from the top-level reply, using the same type rule as the
                    // other branch.
                    final JSONObject json = JSON.parseObject(JSON.toJSONString(entity));
                    final JSONObject jsonObject = json.getJSONObject("data");
                    ClassWxPayBean bean = JSON.parseObject(jsonObject.toJSONString(), ClassWxPayBean.class);
                    payUtils.setWxBack(status -> {
                        if ("2".equals(""+getIntent().getStringExtra("type"))||"3".equals(""+getIntent().getStringExtra("type"))) {
                            PayResultActivity.start(context,11,status,json.getString("id"));
                        }else{
                            PayResultActivity.start(context,10,status);
                        }
                    });
                    payUtils.toClassWx(bean);
                }else{
                    // This option has no external payment step, so the result screen opens with
                    // status true once the request succeeds.
                    if ("2".equals(""+getIntent().getStringExtra("type"))||"3".equals(""+getIntent().getStringExtra("type"))){
                        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(entity));
                        PayResultActivity.start(context,11,true,jsonObject.getString("id"));
                    }else{
                        PayResultActivity.start(context, 10, true);
                    }
                }
            }
        });
    }

    private Observable<Object> getInterface(int pay_type) {
        // Picks the request by the type extra, where "" + turns a missing extra into "null" so
        // equals never sees null. Types "3" and "2" send contents and img_data read from the
        // Intent as a string. Type "4" sends the fields filled in initData, with image_data as a
        // list. Anything else, including no type, requests paid viewing of the Intent's id with
        // pay_type passed as a string.
        return "3".equals("" + getIntent().getStringExtra("type"))?//向专家提问
                HttpAnswerRepository.getInstance().answer_experts_quiz(getIntent().getStringExtra("expert_uid"), getIntent().getStringExtra("is_open"), getIntent().getStringExtra("contents"), getIntent().getStringExtra("img_data"), pay_type):
                "2".equals("" + getIntent().getStringExtra("type"))?//快速提问
                        HttpAnswerRepository.getInstance().answer_quick_quiz(getIntent().getStringExtra("category_id"), getIntent().getStringExtra("contents"), getIntent().getStringExtra("img_data"), pay_type):
                        "4".equals("" + getIntent().getStringExtra("type"))?//创建问题
                        HttpAnswerRepository.getInstance().answer_create_quiz(id,expert_uid, getIntent().getStringExtra("contents"), image_data, pay_type):
                         HttpAnswerRepository.getInstance().answer_pay_look(getIntent().getStringExtra("id"), "" + pay_type);//付费查看
    }
}
