/*
 * Shows one project plan's detail page, loaded by the id from the launching Intent. It has two
 * WebViews for the HTML intro and notice, a lecturer list, price, shop info and a bottom action
 * bar. start packs id and type, initView binds views and registers with EventBus, and initData
 * reads the extras, switches to the "my project" layout when type is 1, configures both WebViews
 * and calls requestData. The response is kept in mEntity, which most click actions need: while it
 * is null they re-request instead of acting. Collect, contact and buy actions first check a cached
 * login token, and an EventBus event from registration marks the project bought.
 */
package com.torvero.zcx.ui.act.projectplan;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melmenia.library_base.utils.ACache;
import com.melmenia.library_base.utils.MyToast;
import com.melmenia.library_base.utils.TimeUtils;
import com.melmenia.library_base.view.ICustomClick;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.torvero.zcx.Login_Act;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.ProjectTeacherAdapter;
import com.torvero.zcx.bean.ProjectPlanningDetailsBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.databinding.ActivityProjectPlanningDetailsBinding;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.tools.NumberUtils;
import com.torvero.zcx.tools.WebViewLoadUtils;
import com.torvero.zcx.ui.act.answer.AnswerDetailsActivity;
import com.torvero.zcx.ui.act.chat.Chat_Activity;
import com.torvero.zcx.ui.act.home.ShopDetailAct;
import com.torvero.zcx.ui.dialog.ShareDialog;
import com.torvero.zcx.view.dialog.ConfirmDialog1;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ProjectPlanningDetailsActivity extends BaseAct implements ICustomClick {
    ActivityProjectPlanningDetailsBinding binding;

    private String id;
    private String url;
    private int type; //1 我的项目策划进来
    ProjectPlanningDetailsBean mEntity;
    ProjectTeacherAdapter adapter;

    /**
     * Only id and type are put here. A launch through this method carries no url extra, so
     * initData reads url as null.
     */
    public static void start(Context context, String id, int type) {
        Intent starter = new Intent(context, ProjectPlanningDetailsActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_project_planning_details;
    }

    @Override
    public void initView() {
        // Registration comes first so the projectOnlineRegistration subscriber is live for the
        // whole lifetime; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.setContentView(this, initLayoutId());
        binding.setHandleClick(this);
        hideHeader();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setFlags replaces all paint flags with strike-through alone, which is why the next line
        // turns anti-aliasing back on.
        binding.tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        binding.tvOriginPrice.getPaint().setAntiAlias(true);

        adapter = new ProjectTeacherAdapter();
        binding.rvTeacherList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvTeacherList.setAdapter(adapter);
        // With nested scrolling off and touch focus disabled, the lecturer list neither scrolls on
        // its own nor grabs focus when it fills.
        binding.rvTeacherList.setNestedScrollingEnabled(false);
        binding.rvTeacherList.setFocusableInTouchMode(false);
    }

    @Override
    public void onBackPressed() {
        // On API 21 and up, finishAfterTransition lets a shared-element return transition play
        // before closing; older versions use the plain back behavior.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        url = getIntent().getStringExtra("url");
        type = getIntent().getIntExtra("type", 0);

        // Loads the passed url as a first banner image. The response later replaces it with
        // cover_img.
        GlideUtil.loadRectImage(url, binding.banner);
        // Type 1 hides the buy bar, share button, both prices and the shop row, and shows the
        // owner's bottom bar. Any other value keeps the default layout.
        if (type == 1) {
            binding.llayoutBottomBuy.setVisibility(View.GONE);
            binding.llayoutBottomMy.setVisibility(View.VISIBLE);
            binding.ivShare.setVisibility(View.GONE);
            binding.tvOriginPrice.setVisibility(View.GONE);
            binding.tvNewPrice.setVisibility(View.GONE);
            binding.llayoutShop.setVisibility(View.GONE);
            binding.viewLineShop.setVisibility(View.GONE);
        }
        initSetting();
        initSettingNotice();

        // The intro WebView gets mWebViewClient1 and the notice WebView gets mWebViewClient. The
        // two clients behave the same.
        binding.web.setWebViewClient(mWebViewClient1);
        binding.webNotice.setWebViewClient(mWebViewClient);
        binding.web.setWebChromeClient(mWebChromeClient);
        binding.webNotice.setWebChromeClient(mWebChromeClient1);

        requestData();
    }

    private void initSetting() {
        WebSettings webSettings = binding.web.getSettings();
        // JavaScript and DOM storage are on for the HTML content. Wide viewport with overview mode
        // scales the page to the screen width, and zoom is off entirely.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    private void initSettingNotice() {
        WebSettings webSettings = binding.webNotice.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    @Override
    public void requestData() {
        // The user id goes with the project id so the reply can carry this user's is_buy and
        // is_collect state.
        HttpRequestRepository.getInstance().getProjectPlanDetails(id, getUid())
                .safeSubscribe(new DefaultLoadingSubscriber<ProjectPlanningDetailsBean>() {
                    @Override
                    public void _onNext(ProjectPlanningDetailsBean entity) {
                        // mEntity is kept for the click actions. Until this runs they treat a null
                        // mEntity as "not loaded yet" and request again.
                        mEntity = entity;
                        GlideUtil.loadNormalImage(entity.cover_img, binding.banner);
                        binding.tvTitle.setText(entity.name);
                        binding.tvAddress.setText("项目地址：" + entity.address);
                        binding.tvEndTime.setText("报名截止日期：" + TimeUtils.timeStampTT(entity.apply_time));
                        binding.tvProjectTime.setText("项目时间：" + TimeUtils.timeStampTT(entity.start_time) + " ~ " + TimeUtils.timeStampMD(entity.end_time));
                        binding.tvTeacher.setText("讲师：" + entity.lecturer);

                        // A discount price of exactly 0 shows the free label and hides the
                        // original price. Otherwise the original price appears struck through next
                        // to the discount price, both formatted by NumberUtils.doubleString after
                        // a currency sign.
                        if (entity.discounts_price == 0) {
                            binding.tvOriginPrice.setVisibility(View.GONE);
                            binding.tvNewPrice.setText("免费");
                        } else {
                            binding.tvOriginPrice.setVisibility(View.VISIBLE);
                            binding.tvOriginPrice.setText("¥" + NumberUtils.doubleString(entity.price));
                            binding.tvNewPrice.setText("¥" + NumberUtils.doubleString(entity.discounts_price));

                        }

                        // Intro and notice are separate HTML strings, loaded into their own
                        // WebViews.
                        WebViewLoadUtils.loadContent(binding.web, entity.intros);
                        WebViewLoadUtils.loadContent(binding.webNotice, entity.notice);
                        adapter.setNewData(entity.lecturer_data);
                        // Only is_buy equal to 1 swaps the bottom bar. Other values leave the bar
                        // as initData set it.
                        if (entity.is_buy == 1) showBought();
                        binding.tvShopName.setText(entity.store_name);
                        GlideUtil.loadNormalImage(entity.store_face, binding.rivShopLogo);
                        // is_collect 0 shows the normal icon; any other value shows the pressed
                        // one.
                        if (entity.is_collect == 0) {
                            binding.ivCollect.setImageResource(R.mipmap.ic_3_normal);
                        } else {
                            binding.ivCollect.setImageResource(R.mipmap.ic_3_pressed);
                        }
                    }
                });
    }


    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Returns true, so the WebView does not load the URL itself, when the hit test knows
            // what was tapped, such as a link or image. Navigation with no known hit, such as a
            // script redirect, returns false and loads inside the WebView.
            return webView.getHitTestResult().getType() != WebView.HitTestResult.UNKNOWN_TYPE;
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    };

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    };
    private WebViewClient mWebViewClient1 = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Same rule as the notice client: tapped links are not opened, and unknown-type
            // navigation loads in place.
            return webView.getHitTestResult().getType() != WebView.HitTestResult.UNKNOWN_TYPE;
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    };

    private String mUrl = "";
    private WebChromeClient mWebChromeClient1 = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    };

    @Override
    public void onViewClick(View v) {

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onCustomClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_collect:
                // An empty cached login token counts as logged out. The dialog's first button
                // opens the login screen; the second only dismisses.
                if (AppUtil.isEmpty(ACache.get(context).getAsString("logintoken"))) {
                    ConfirmDialog1 dialog = new ConfirmDialog1(context, "欢迎来到中财讯");
                    dialog.setListener(dialog1 -> {
                        dialog.dismiss();
                        context.startActivity(new Intent(context, Login_Act.class));

                    });
                    dialog.setListener2(dialog1 -> {
                        dialog.dismiss();

                    });
                    dialog.show();
                } else {
                    // mEntity is null while details are still loading or after a failed load, so a
                    // tap starts another request instead of acting.
                    if (mEntity == null) {
                        requestData();
                    } else {
                        // The same call serves for both collecting and uncollecting; its reply is
                        // not read. On success it posts "1" under the refresh_collect_project tag
                        // for other subscribers, then flips the local flag and icon without
                        // refetching.
                        HttpRequestRepository.getInstance().projectPlanCollect(id)
                                .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                                    @Override
                                    public void _onNext(Object entity) {
                                        EventBus.getDefault().post("1", "refresh_collect_project");

                                        if (mEntity.is_collect == 0) {
                                            mEntity.is_collect = 1;
                                            binding.ivCollect.setImageResource(R.mipmap.ic_3_pressed);
                                        } else {
                                            binding.ivCollect.setImageResource(R.mipmap.ic_3_normal);
                                            mEntity.is_collect = 0;
                                        }
                                    }
                                });

                    }
                }

                break;
            case R.id.iv_service:
            case R.id.rtv_contract_service:
                if (AppUtil.isEmpty(ACache.get(context).getAsString("logintoken"))) {
                    ConfirmDialog1 dialog = new ConfirmDialog1(context, "欢迎来到中财讯");
                    dialog.setListener(dialog1 -> {
                        dialog.dismiss();
                        context.startActivity(new Intent(context, Login_Act.class));

                    });
                    dialog.setListener2(dialog1 -> {
                        dialog.dismiss();

                    });
                    dialog.show();
                } else {
                    if (mEntity == null) {
                        requestData();
                    } else {
                        // The chat screen opens only when needsLogin returns false.
                        if (!AnswerDetailsActivity.needsLogin(ProjectPlanningDetailsActivity.this))
                            Chat_Activity.start(context, mEntity.shop_uid + "", mEntity.store_name);
                    }
                }
                break;
            case R.id.iv_share:
                if (mEntity == null) {
                    requestData();
                } else {
                    // The share link is built from the project id and the current uid, and the
                    // cover image and project name go into the share card.
                    ShareDialog shareDialog = new ShareDialog(context, mEntity.cover_img,
                            "iTax智能财税共享服务平台",
                            mEntity.name,
                            "http://share.example/wechat/index.html#/share/project?id=" + mEntity.id + "&uid=" + getUid(), new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            //分享成功增加积分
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
                break;
            case R.id.iv_shop:
            case R.id.rtv_go_shop:
                if (mEntity == null) {
                    // Unlike the other cases, this one shows a short toast before reloading, so
                    // the tap visibly does something.
                    MyToast.show("请稍后...");
                    requestData();
                } else {
                    ShopDetailAct.start(context, mEntity.shop_uid);
                }
                break;
            case R.id.rtv_add_shopcar:
                if (mEntity == null) {
                    requestData();
                } else {
                    // This button needs no login check and passes only the id, while buy-now below
                    // checks login and also passes mEntity.
                    OnlineRegistrationActivity.start(ProjectPlanningDetailsActivity.this, id);
                }
                break;
            case R.id.rtv_buy_now:
                if (AppUtil.isEmpty(ACache.get(context).getAsString("logintoken"))) {
                    ConfirmDialog1 dialog = new ConfirmDialog1(context, "欢迎来到中财讯");
                    dialog.setListener(dialog1 -> {
                        dialog.dismiss();
                        context.startActivity(new Intent(context, Login_Act.class));

                    });
                    dialog.setListener2(dialog1 -> {
                        dialog.dismiss();

                    });
                    dialog.show();
                } else {

                    if (mEntity == null) {
                        requestData();
                    } else {
                        OnlineRegistrationActivity.start(ProjectPlanningDetailsActivity.this, id, mEntity);
                    }
                }

                break;
            case R.id.rtv_call_phone:
                if (mEntity == null) {
                    requestData();
                } else {
                    // ACTION_DIAL opens the dialer with the number filled in but places no call,
                    // so no call permission is needed.
                    callPhone(mEntity.phone);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread for the "projectOnlineRegistration" tag. The is_apply value is not
     * read: any event marks the project bought. It dereferences mEntity, so it relies on the event
     * arriving after details have loaded.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "projectOnlineRegistration")
    public void projectOnlineRegistration(int is_apply) {
        //1 已购买，2 已加入购物车，0 未购买
        mEntity.is_buy = 1;
        showBought();
    }

    /** 已购买：购买栏换成电话、客服栏 */
    private void showBought() {
        binding.llayoutBottomBuy.setVisibility(View.GONE);
        binding.llayoutBottomMy.setVisibility(View.VISIBLE);
    }

    /**
     * The number is prefixed with the tel: scheme unchanged; a null number yields the text
     * "tel:null".
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the share SDK, so the UMShareListener callbacks,
        // including the points request on success, can fire after the share target app returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
