/*
 * Shows the outcome of a payment, and when the user leaves it decides which earlier screens to
 * close and where to go next. A caller launches it through one of the start overloads, which put
 * the success flag, a numeric type and sometimes an id into the intent. initView reads the flag
 * and type into fields and sets the title, status text and button from them. onBackPressed
 * switches on the same type and flag: it closes listed activity classes through AppManager, posts
 * EventBus refresh events and sometimes opens another screen. The clickBack field records which
 * control started the exit, because the title bar's back and the status button both call
 * onBackPressed.
 */
package com.torvero.zcx.ui.act.market;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.melmenia.library_base.utils.AppManager;
import com.torvero.zcx.R;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.databinding.ActivityPayResultBinding;
import com.torvero.zcx.ui.act.answer.AnswerOrderActivity;
import com.torvero.zcx.ui.act.answer.ExpertActivity;
import com.torvero.zcx.ui.act.answer.ExpertDetailsActivity;
import com.torvero.zcx.ui.act.answer.FastQuestionsActivity;
import com.torvero.zcx.ui.act.answer.FastQuestionsActivity2;
import com.torvero.zcx.ui.act.mine.ordermanage.MyGoodsOrderActivity;
import com.torvero.zcx.ui.act.mine.questionandanwser.AskFastQuestionsActivity;
import com.torvero.zcx.ui.act.mine.questionandanwser.QuestionDetailsActivity;
import com.torvero.zcx.ui.act.projectplan.OnlineRegistrationActivity;
import com.torvero.zcx.ui.act.projectplan.OrderProjectActivity;

import org.simple.eventbus.EventBus;

public class PayResultActivity extends BaseAct {

    ActivityPayResultBinding binding;
    boolean isSuccess;
    int type;
    /**
     * Set only by the title bar's left text; the status button and the system back key leave it
     * false. It matters only for a successful type 0 payment.
     */
    private boolean clickBack = false;

    /**
     * @param isSucess 是否支付成功
     * @param type 类型 0商品支付，1项目支付
     */
    public static void start(Context context, int type, boolean isSucess) {
        Intent starter = new Intent(context, PayResultActivity.class);
        starter.putExtra("isSuccess", isSucess);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    /**
     * @param isSucess 是否支付成功
     * @param type 类型 0商品支付，1项目支付
     */
    public static void start(Context context, int type, boolean isSucess,String id) {
        // Works like the three-argument start but also carries an id. onBackPressed reads the id
        // only for a successful type 11 payment, and it is null when the other overload was used.
        Intent starter = new Intent(context, PayResultActivity.class);
        starter.putExtra("isSuccess", isSucess);
        starter.putExtra("type", type);
        starter.putExtra("id",id);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    public void initView() {
        // If the extras are missing, the screen defaults to a failed payment of type 0.
        isSuccess = getIntent().getBooleanExtra("isSuccess",false);
        type = getIntent().getIntExtra("type",0);
        binding = DataBindingUtil.setContentView(this,initLayoutId());
        // Types 0 and 2 share one branch by falling through, and so do 10 and 11. Any other type
        // leaves the layout's own texts in place, but the selection state below is still applied.
        switch (type){
            case 0:
                //商品
            case 2:
                //订单
                if (isSuccess){
                    binding.titleBar.setTitleMainText("支付成功");
                    binding.rtvPaySatusTo.setText("再逛逛");
                    binding.rtvStatusText.setText("恭喜您支付成功");
                }else {
                    binding.titleBar.setTitleMainText("支付失败");
                    binding.rtvPaySatusTo.setText("返回");
                    binding.rtvStatusText.setText("支付失败");
                }
                break;
            case 1:
                //项目
                if (isSuccess){
                    // Posted with the value 1 under the tag projectOnlineRegistration as soon as a
                    // successful project payment screen is built, before the user leaves it.
                    EventBus.getDefault().post(1,"projectOnlineRegistration");
                    binding.titleBar.setTitleMainText("支付成功");
                    binding.rtvPaySatusTo.setText("立即查看");
                    binding.rtvStatusText.setText("恭喜您支付成功");
                }else {
                    binding.titleBar.setTitleMainText("支付失败");
                    binding.rtvPaySatusTo.setText("返回");
                    binding.rtvStatusText.setText("支付失败");
                }
                break;
            case 10:
                //问答
            case 11:
                //医师
                if (isSuccess){
                    binding.titleBar.setTitleMainText("支付成功");
                    binding.rtvPaySatusTo.setText("\u00a0立即查看");
                    binding.rtvStatusText.setText("恭喜您支付成功");
                }else {
                    binding.titleBar.setTitleMainText("支付失败");
                    binding.rtvPaySatusTo.setText("返回");
                    binding.rtvStatusText.setText("支付失败");
                }
                break;
        }
        // The selected state gives the status image and the button their success or failure look;
        // it is set on both the view and its delegate.
        binding.rtvPatStatusImg.setSelected(isSuccess);
        binding.rtvPatStatusImg.getDelegate().setSelected(isSuccess);
        binding.rtvPaySatusTo.getDelegate().setSelected(isSuccess);
        binding.titleBar.setOnLeftTextClickListener(v -> {
            clickBack = true;
            onBackPressed();
        });
        // The status button runs the same exit logic as the back key, with clickBack still false.
        binding.rtvPaySatusTo.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {

    }

    @Override
    public void onViewClick(View view) {

    }

    @Override
    public void onBackPressed() {
        // Each case closes the listed activity classes through AppManager. A type not listed here
        // does nothing, so this screen then stays open.
        switch (type){
            case 0:
                //商品
                if (isSuccess){
                    // Leaving from the title bar keeps GoodsDetailsActivity open; the status
                    // button or system back closes it as well.
                    if (clickBack){
                        AppManager.getInstance().killActivity(OrderAndSettlementActivity.class, ShoppingCartActivity.class);
                    }else {
                        AppManager.getInstance().killActivity(OrderAndSettlementActivity.class,ShoppingCartActivity.class,GoodsDetailsActivity.class);
                    }
                    finish();
                }else {
                    AppManager.getInstance().killActivity(OrderAndSettlementActivity.class,ShoppingCartActivity.class);
                    // After a failed goods payment, checkout and cart are closed and the user is
                    // sent on to MyGoodsOrderActivity.
                    MyGoodsOrderActivity.start(context);
                    finish();
                }
                break;
            case 1:
                //项目
                if (isSuccess){
                    AppManager.getInstance().killActivity(OrderProjectActivity.class, OnlineRegistrationActivity.class);
                    finish();
                }else {
                    AppManager.getInstance().killActivity(OrderProjectActivity.class, OnlineRegistrationActivity.class);
                    finish();
                }
                break;
            case 2:
                //订单
                if (isSuccess){
                    EventBus.getDefault().post("", "refresh_order_data");
                    AppManager.getInstance().killActivity(OrderAndSettlementActivity.class);
                    finish();
                }else {
                    // MyGoodsOrderActivity is closed and then started again, so the order list
                    // opens as a new instance.
                    AppManager.getInstance().killActivity(OrderAndSettlementActivity.class, MyGoodsOrderActivity.class);
                    MyGoodsOrderActivity.start(context);
                    finish();
                }
                break;
            case 10:
                //问答
                if (isSuccess){
                    EventBus.getDefault().post("", "AnswerDetailsActivity_refresh");
                    // On success this screen is closed through AppManager, by listing
                    // PayResultActivity itself, rather than by calling finish().
                    AppManager.getInstance().killActivity(FastQuestionsActivity.class, FastQuestionsActivity2.class, AnswerOrderActivity.class, PayResultActivity.class, AskFastQuestionsActivity.class);
                }else {
                    AppManager.getInstance().killActivity(FastQuestionsActivity.class, FastQuestionsActivity2.class, AnswerOrderActivity.class, AskFastQuestionsActivity.class);
                    finish();
                }
                break;
            case 11:
                //医师
                if (isSuccess){
                    EventBus.getDefault().post("", "AnswerDetailsActivity_refresh");
                    // Opens the question details for the id passed to the four-argument start,
                    // then closes the expert and payment screens, this one included.
                    QuestionDetailsActivity.start(context, 1, 1, getIntent().getStringExtra("id"));
                    AppManager.getInstance().killActivity(ExpertActivity.class, ExpertDetailsActivity.class, FastQuestionsActivity.class, FastQuestionsActivity2.class, AnswerOrderActivity.class, PayResultActivity.class, AskFastQuestionsActivity.class);
                }else {
                    AppManager.getInstance().killActivity(FastQuestionsActivity.class, FastQuestionsActivity2.class, AnswerOrderActivity.class, AskFastQuestionsActivity.class);
                    finish();
                }
                break;
        }
    }
}
