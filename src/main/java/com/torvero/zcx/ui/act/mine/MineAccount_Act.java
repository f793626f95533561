/*
 * Shows the user's wallet balance and offers card redemption, recharge and withdrawal; the
 * header's right text opens the account records. requestData loads the balance and reloads it on
 * every EventBus event tagged refresh_user_info, so the activity registers in initData and
 * unregisters in onDestroy. Redeeming a card validates the dialog input and sends the card number
 * and password to the server. It then posts that same event to refresh the balance and shows a
 * reward dialog for the cash or content won.
 */
package com.torvero.zcx.ui.act.mine;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.UserCardBean;
import com.torvero.zcx.bean.UserInfoBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.tools.NumberUtils;
import com.torvero.zcx.ui.dialog.EntityCardDialog;
import com.torvero.zcx.ui.dialog.RewardDialog;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 我的钱包
 */
public class MineAccount_Act extends BaseAct {

    @BindView(R.id.tv_money)
    TextView tv_money;

    @Override
    public int initLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    public void initView() {
        setHeaderRightTxt("账户明细", Color.parseColor("#FFF44336"));
        setHeader("" + getTitle());
        // Binding must happen before requestData runs, because the balance callback writes to
        // tv_money.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Registering before the first request means a refresh event posted while that request is
        // in flight still triggers a reload.
        EventBus.getDefault().register(this);
        requestData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_user_info")
    public void refreshUserInfo(String re) {
        requestData();
    }

    @Override
    public void requestData() {
        HttpAnswerRepository.getInstance().userInfo(getUid()).safeSubscribe(new DefaultSubscriber<UserInfoBean>() {
            @Override
            public void _onNext(UserInfoBean entity) {
                tv_money.setText(NumberUtils.doubleString(entity.balance));
            }
        });
    }


    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void onRightClick() {
        startAct(AccountRecord_Act.class);
    }

    @OnClick({R.id.tv_card, R.id.tv_recharge, R.id.tv_tixian})
    public void ButterKnifeViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_card:
                showCard();
                break;
            case R.id.tv_recharge:
                startAct(Recharge_Act.class);
                break;
            case R.id.tv_tixian:
                startAct(WithdrawCash_Act.class);
                break;
        }
    }

    EntityCardDialog cardDialog;

    private void showCard() {
        // The dialog and its listener are built once and reused on later taps. clearInput wipes
        // the previous card number and password before each show.
        if (cardDialog == null) {
            cardDialog = new EntityCardDialog(context);
            cardDialog.setCanceledOnTouchOutside(false);
            cardDialog.setIDialogListener(new EntityCardDialog.IDialogListener() {
                @Override
                public void onDlgCancel() {
                }

                @Override
                public void onDlgConfirm() {
                    cardDialog.getAccount();
                    cardDialog.getPass();

                    // The card number is checked before the password, so with both blank only the
                    // card number prompt appears and the dialog stays open.
                    if (TextUtils.isEmpty(cardDialog.getAccount())) {
                        MyToast.show(MineAccount_Act.this, "请输入卡号");
                    } else if (TextUtils.isEmpty(cardDialog.getPass())) {
                        MyToast.show(MineAccount_Act.this, "请输入密码");
                    } else {
                        // The dialog is dismissed before the request is sent. Its input is still
                        // read below and is only wiped by clearInput on the next show.
                        cardDialog.dismiss();

                        HttpRequestRepository.getInstance().cardFind(getUid(), cardDialog.getAccount(), cardDialog.getPass())
                                .safeSubscribe(new DefaultLoadingSubscriber<UserCardBean>() {
                                    @Override
                                    public void _onNext(UserCardBean entity) {
                                        EventBus.getDefault().post("", "refresh_user_info");
                                        // type 1 is a cash prize, shown with its price and no
                                        // image. Otherwise content_type 1, 2 or 3 names a course,
                                        // column or e-book won, shown with its thumbnail. Any
                                        // other value shows no dialog.
                                        if (entity.type == 1) {
                                            showRewardDialog("恭喜您获得<font color='#F54538'>¥" + entity.price + "</font>", entity.price,"");
                                        } else {

                                            switch (entity.content_type) {
                                                case 1:
                                                    showRewardDialog("您抽中了<font color='#F54538'>" + entity.title + "</font>课程", "", entity.thumb);
                                                    break;

                                                case 2:
                                                    showRewardDialog("您抽中了<font color='#F54538'>" + entity.title + "</font>专栏", "", entity.thumb);
                                                    break;
                                                case 3:
                                                    showRewardDialog("您抽中了<font color='#F54538'>" + entity.title + "</font>电子书", "", entity.thumb);
                                                    break;

                                            }
                                        }

                                    }
                                });
                    }
                }
            });

        }
        cardDialog.clearInput();
        cardDialog.show();
        cardDialog.setCanceledOnTouchOutside(false);
    }

    private int testShow = 0;

    private void showRewardDialog(String text, String money, String url) {
        testShow++;
        // The text carries a font tag around the highlighted part. money is empty for content
        // prizes, and the image URL is empty for cash.
        new RewardDialog(MineAccount_Act.this, text, money, url, R.mipmap.l26_ic_1).show();
    }
}
