/*
 * Shows the result screen after a payment and routes the user onward according to the "pageType"
 * extra. initView picks the button label: 1001 to 1004 get the view label, and any other value,
 * including the default 0, gets the gift label. The success button and back navigation both test
 * that label together with pageType, so the strings set in initView must match the ones compared
 * later. In the gift flow, requestData registers the gift with giving; once that succeeds, flag is
 * set and the share dialog opens. The share SDK gets activity results through onActivityResult.
 */
package com.torvero.zcx.ui.act.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.melmenia.library_base.utils.ACache;
import com.melmenia.library_base.utils.AppManager;
import com.melmenia.library_base.utils.Debug;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.LoginBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.http.LybApiHttp;
import com.torvero.zcx.ui.act.answer.AnswerDetailsActivity;
import com.torvero.zcx.ui.act.home.readbook.ReadBookActivity;
import com.torvero.zcx.ui.dialog.ConfirmPhoneDialog;
import com.torvero.zcx.ui.dialog.Order_ZhuanzengDialg;
import com.torvero.zcx.ui.dialog.ShareDialog;

import org.simple.eventbus.EventBus;

public class Order_PayStutasAct extends BaseAct {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_succ_go)
    TextView tvSuccGo;
    @BindView(R.id.tv_fail_go)
    TextView tvFailGo;
    @BindView(R.id.layout)
    LinearLayout layout;

    /**
     * Read once in initView; it is 0 when the extra is missing.
     */
    int pageType;
    /**
     * Set after giving succeeds, so later cancels of the gift dialog open sharing directly instead
     * of calling giving again.
     */
    boolean flag = false;

    @Override
    public int initLayoutId() {
        return R.layout.activity_order__pay_stutas;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setHeader("支付成功");
        pageType = getIntent().getIntExtra("pageType", 0);
        // All four known page types share one label; only the routing in onViewClicked and onBack
        // tells them apart.
        if (pageType == 1001) {
            tvSuccGo.setText("立即查看");
        } else if (pageType == 1002) {
            tvSuccGo.setText("立即查看");
        } else if (pageType == 1003) {
            tvSuccGo.setText("立即查看");
        } else if (pageType == 1004) {
            tvSuccGo.setText("立即查看");
        } else {
            tvSuccGo.setText("立即转赠");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {
        // Sends the uid, plus the course id and order id from the intent, with an empty fourth
        // argument; success marks flag and opens the share dialog.
        LybApiHttp.getInstance().giving(
                ACache.get(context).getAsString("uid"),
                getIntent().getStringExtra("course_id"),
                getIntent().getStringExtra("order_id"),
                "",
                "2").safeSubscribe(new DefaultLoadingSubscriber<Object>() {
            @Override
            public void _onNext(Object entity) {
                Debug.e(entity);
                flag = true;
                showShared();
            }
        });
    }

    @Override
    public void onViewClick(View v) {

    }


    @OnClick({R.id.tv_fail_go, R.id.tv_succ_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_succ_go:
                // With the gift label, cancelling the dialog shares the gift link (calling giving
                // first if it has not yet succeeded), and confirming opens the phone dialog with
                // the same course and order ids.
                if (tvSuccGo.getText().toString().equals("立即转赠")) {
                    Order_ZhuanzengDialg dialg = new Order_ZhuanzengDialg(context);
                    dialg.show();
                    dialg.setIDialogListener(new Order_ZhuanzengDialg.IDialogListener() {
                        @Override
                        public void onDlgCancel() {
                            if (flag) {
                                showShared();
                            } else {
                                requestData();
                            }
                        }

                        @Override
                        public void onDlgConfirm() {
                            ConfirmPhoneDialog dialog_phone = new ConfirmPhoneDialog(context, getIntent().getStringExtra("course_id"), getIntent().getStringExtra("order_id"));
                            dialog_phone.show();
                        }
                    });
                } else if (tvSuccGo.getText().toString().equals("立即查看") && pageType == 1001) {
                    // For 1001, opens the answer details screen without finishing this one.
                    startAct(AnswerDetailsActivity.class);
                } else if (tvSuccGo.getText().toString().equals("立即查看") && pageType == 1002) {
                    // Posts a refresh event tagged for the class detail screen, then closes the
                    // order screen through its static instance and finishes this one.
                    EventBus.getDefault().post("", "AllClass_DetailAct_refresh");
                    Order_ConfigAct.instance.finish();
                    finish();
                } else if (tvSuccGo.getText().toString().equals("立即查看") && pageType == 1003) {
                    EventBus.getDefault().post("", "E_BookDetailAct_refresh");
                    // Posts the e-book refresh tag, then hands the e-book checkout, the reader and
                    // this screen to killActivity.
                    AppManager.getInstance().killActivity(Order_EBook_ConfigAct.class, ReadBookActivity.class, Order_PayStutasAct.class);
                } else if (tvSuccGo.getText().toString().equals("立即查看") && pageType == 1004) {
                    // Subscribers receive this only if they use the same tag string, spelled
                    // exactly as posted.
                    EventBus.getDefault().post("", "Konwledge_refresh");
                    AppManager.getInstance().killActivity(Order_Know_ColuConfigAct.class, Order_PayStutasAct.class);
                }
                break;
        }
    }

    /**
     * 显示分享
     */
    private void showShared() {
        // Reads the login JSON cached under "data". Face and nickname are URL-encoded before being
        // concatenated into the share URL.
        LoginBean bean = JSON.parseObject(ACache.get(context).getAsString("data"), LoginBean.class);
        // The share link carries the course id, uid, encoded face and nickname, and order id; the
        // thumbnail and title come from the intent.
        ShareDialog shareDialog = new ShareDialog(
                context,
                getIntent().getStringExtra("thumb"),
                "iTax智能财税共享服务平台",
                getIntent().getStringExtra("title"),
                "http://app.example/wechat/index.html#/share/gift?id=" + getIntent().getStringExtra("course_id") + "&uid=" + getUid() + "&head_img=" + Uri.encode(bean.getFace()) + "&nickname=" + Uri.encode(bean.getNickname())
                        + "&order_id=" + getIntent().getStringExtra("order_id"), new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // Runs only when a share finishes; errors and cancels do nothing.
                HttpAnswerRepository.getInstance().integral_config_content();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        });
        shareDialog.show();
    }

    @Override
    public void onLeftClick() {
        // The header back arrow and the hardware back key take the same route.
        onBack();
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    private void onBack() {
        // Unlike the button, for 1001 the back route also finishes this screen after opening
        // answer details.
        if (tvSuccGo.getText().toString().equals("立即查看") && pageType == 1001) {
            startAct(AnswerDetailsActivity.class);
            finish();
        } else if (tvSuccGo.getText().toString().equals("立即查看") && pageType == 1002) {
            EventBus.getDefault().post("", "AllClass_DetailAct_refresh");
            Order_ConfigAct.instance.finish();
            finish();
        } else if (tvSuccGo.getText().toString().equals("立即查看") && pageType == 1003) {
            EventBus.getDefault().post("", "E_BookDetailAct_refresh");
            AppManager.getInstance().killActivity(Order_EBook_ConfigAct.class, ReadBookActivity.class, Order_PayStutasAct.class);
        } else if (tvSuccGo.getText().toString().equals("立即转赠") && pageType == 0) {
            Order_ConfigAct.instance.finish();
            finish();
        } else if (tvSuccGo.getText().toString().equals("立即查看") && pageType == 1004) {
            EventBus.getDefault().post("", "Konwledge_refresh");
            AppManager.getInstance().killActivity(Order_Know_ColuConfigAct.class, Order_PayStutasAct.class);
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI so the share SDK can finish its callbacks to the
        // listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
