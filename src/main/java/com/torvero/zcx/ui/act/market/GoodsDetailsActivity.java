/*
 * Shows one product's details and lets the user collect it, chat with its seller, share it, open
 * its shop, add it to the cart or buy it at once. initView creates the binding and the attribute
 * dialog, and initData uses both, so initView must run first. initData reads goods_id, sets up the
 * WebView, routes the dialog's confirm to a cart or order request, and then calls requestData.
 * requestData fills every view, the banner and the dialog, and keeps the response in mEntity. The
 * collect, service, share and shop actions need mEntity and fetch it again while it is still null.
 */
package com.torvero.zcx.ui.act.market;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.melmenia.library_base.utils.MyToast;
import com.melmenia.library_base.utils.TimeUtils;
import com.melmenia.library_base.view.ICustomClick;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.Banner_List_Bean;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.CreateGoodsOrderBean;
import com.torvero.zcx.bean.GoodsDetailsBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.databinding.ActivityGoodsDetailsBinding;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.tools.NumberUtils;
import com.torvero.zcx.tools.WebViewLoadUtils;
import com.torvero.zcx.ui.act.answer.AnswerDetailsActivity;
import com.torvero.zcx.ui.act.chat.Chat_Activity;
import com.torvero.zcx.ui.act.home.ShopDetailAct;
import com.torvero.zcx.ui.dialog.GoodsAttributeDialog;
import com.torvero.zcx.ui.dialog.ShareDialog;
import com.torvero.zcx.ui.imgborwser.helper.UTPreImageViewHelper;
import com.torvero.zcx.view.LocalImageHolderView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 商品详情界面
 */
public class GoodsDetailsActivity extends BaseAct implements ICustomClick {

    /**
     * The extra key "goods_id" must match the key read in initData; the id is sent on every
     * request this screen makes.
     */
    public static void start(Context context, String goods_id) {
        Intent starter = new Intent(context, GoodsDetailsActivity.class);
        starter.putExtra("goods_id", goods_id);
        context.startActivity(starter);
    }

    /**
     * All view access goes through this binding, which is created in initView and stays null
     * before then.
     */
    ActivityGoodsDetailsBinding binding;

    @Override
    public int initLayoutId() {
        return R.layout.activity_goods_details;
    }

    @Override
    public void initView() {
        hideHeader();
        // With a translucent status bar and the header hidden, the content is drawn up under the
        // status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        binding = DataBindingUtil.setContentView(this, initLayoutId());
        binding.setHandleClick(this);
        // setFlags replaces the whole flag set with strike-through only, which clears
        // anti-aliasing; the next line turns it back on.
        binding.tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        binding.tvOriginPrice.getPaint().setAntiAlias(true);
        // The dialog gets the add-to-cart button view and this activity; its data is filled only
        // later, by requestData.
        goodsAttributeDialog = new GoodsAttributeDialog(binding.rtvAddShopcar, this);
    }

    private String goods_id;

    @Override
    public void initData() {
        // This is null if the activity was started without the extra, and null is then sent in
        // every request.
        goods_id = getIntent().getStringExtra("goods_id");
        initSetting();
        binding.web.setWebViewClient(mWebViewClient);
        binding.web.setWebChromeClient(mWebChromeClient);
        goodsAttributeDialog.setIDialogListener(new GoodsAttributeDialog.IDialogListener() {
            @Override
            public void onDlgCancel() {

            }

            @Override
            public void onDlgConfirm(int num, String attr_id) {
                // isAddShopCar is set by the button that opened the dialog, so the same confirm
                // either adds to the cart or creates an order.
                if(isAddShopCar){
                    addToShopCar(num,attr_id);
                }else{
                    createSingleGoodsOrder(num,attr_id);
                }
            }
        });
        // The data is requested only after the WebView clients and the dialog listener are in
        // place, so the first response finds them ready.
        requestData();
    }

    GoodsAttributeDialog goodsAttributeDialog;
    /**
     * This stays true until "buy now" is tapped and is reset by the add-to-cart button.
     */
    private boolean isAddShopCar = true;//默认添加到购物车

    /**
     * A wide viewport with overview mode scales the description page to the screen width, and all
     * zoom is turned off so the page can't be pinched.
     */
    private void initSetting() {
        WebSettings webSettings = binding.web.getSettings();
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


    //创建单商品订单
    private void createSingleGoodsOrder(int num, String attr_id) {
        // The quantity is sent as text. On success the returned order data and the value 0 go to
        // the settlement screen; no other action is taken.
        HttpRequestRepository.getInstance().createSingleGoodsOrder(goods_id, String.valueOf(num), attr_id).safeSubscribe(new DefaultLoadingSubscriber<BaseListEntity<CreateGoodsOrderBean>>() {
            @Override
            public void _onNext(BaseListEntity<CreateGoodsOrderBean> entity) {
                OrderAndSettlementActivity.start(GoodsDetailsActivity.this, entity.data, 0);
            }

        });
    }

    //添加到购物车
    private void addToShopCar(int num, String attr_id) {
        HttpRequestRepository.getInstance().addToShopCar(goods_id, String.valueOf(num), attr_id).safeSubscribe(new DefaultLoadingSubscriber<Object>() {
            @Override
            public void _onNext(Object entity) {
                // The dialog gets the quantity that was just added; nothing changes on this screen
                // apart from the toast.
                goodsAttributeDialog.setStockNum(num);
                MyToast.show("添加成功");
            }
        });
    }

    private WebViewClient mWebViewClient = new WebViewClient() {

        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 用户点击的链接不加载，重定向等未知类型照常在WebView中加载
            if (view.getHitTestResult().getType() != WebView.HitTestResult.UNKNOWN_TYPE) {
                return true;
            } else {
                return false;
            }

        }

        public void onPageFinished(final WebView webView, String s) {
            super.onPageFinished(webView, s);
        }

        public void onPageStarted(WebView view, final String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

    };
    private String mUrl = "";
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    };



    /**
     * localImages must be filled first. Each page uses the goods banner layout, and the pages turn
     * every 4000 ms. Tapping a page opens the full-screen viewer at that index.
     */
    private void setBannerParams() {
        binding.banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new LocalImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.banner_goods_view_item;
            }
        }, localImages)
                .startTurning(4000)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(final int position) {
                        UTPreImageViewHelper helper1 = new UTPreImageViewHelper(GoodsDetailsActivity.this);
                        helper1.setIndicatorStyle(UTPreImageViewHelper.INDICATOR_NUMBER);
                        helper1.setSaveTextMargin(0, 0, 0, 5000);
                        // One ImageView is made for each banner image so the viewer gets the whole
                        // list in the same order, and the tapped position matches its index.
                        for (int i = 0; i < localImages.size(); i++) {
                            ImageView mCommentPic = new ImageView(GoodsDetailsActivity.this);
                            helper1.addImageView(mCommentPic, localImages.get(i).getImg());
                        }
                        helper1.startPreActivity(position);
                    }
                })
                //设置两个点图片作为翻页指示器
                .setPageIndicator(new int[]{R.drawable.goods_banner, R.drawable.goods_banner_select})
                //设置指示器居中
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    @Override
    public void requestData() {
        // The current uid goes with the request. Each success replaces mEntity and redraws
        // everything, so a repeated call from a click handler refreshes the whole screen.
        HttpRequestRepository.getInstance().goodsDetailsData(goods_id, getUid()).safeSubscribe(new DefaultLoadingSubscriber<GoodsDetailsBean>() {
            @Override
            public void _onNext(GoodsDetailsBean entity) {
                mEntity = entity;
                binding.tvBuyNum.setText(String.valueOf(entity.buy_num));
                binding.tvGoodsName.setText(entity.name);
                // parseDouble throws on null or non-numeric text, which would stop the rest of
                // this callback; a valid price gets the "¥" prefix.
                binding.tvOriginPrice.setText("¥" + NumberUtils.doubleString(Double.parseDouble(entity.price)));
                binding.tvNewPrice.setText("¥" + NumberUtils.doubleString(Double.parseDouble(entity.discounts_price)));
                binding.tvShopName.setText(entity.store_name);
                GlideUtil.loadNormalImage(entity.store_face, binding.rivShopLogo);
                WebViewLoadUtils.loadContent(binding.web, entity.intros);
                // A new list is built on each response, so a repeated request replaces the banner
                // pages. Each entry gets an empty id and one image from img_data.
                localImages = new ArrayList<>();
                for (int i = 0; i < entity.img_data.size(); i++) {
                    localImages.add(new Banner_List_Bean("", entity.img_data.get(i)));
                }
                setBannerParams();
                // Only 1 shows the pressed icon; any other value shows the normal icon.
                if (entity.is_collect == 1) {
                    binding.ivCollect.setImageResource(R.mipmap.ic_3_pressed);
                } else {
                    binding.ivCollect.setImageResource(R.mipmap.ic_3_normal);
                }

                //评论
                if(!entity.goods_comment.isEmpty()){
                    binding.llayoutComment.setVisibility(View.VISIBLE);
                    binding.cardCommentContent.setVisibility(View.VISIBLE);
                    binding.tvCommnetNum.setText("("+entity.comment_num+")");
                    binding.tvCommentName.setText(entity.goods_comment.get(0).nickname);
                    binding.tvCommentTime.setText(TimeUtils.timeStampYY(entity.goods_comment.get(0).add_time));
                    binding.tvCommnetContent.setText(entity.goods_comment.get(0).contents);
                    GlideUtil.loadCircleImage(entity.goods_comment.get(0).face,binding.ivHeaderImg);
                }else{
                    binding.llayoutComment.setVisibility(View.GONE);
                    binding.cardCommentContent.setVisibility(View.GONE);
                }

                // The dialog gets the stock that remains: for example, stock_num 50 minus
                // sales_num 12 gives 38.
                goodsAttributeDialog.setData(entity.goods_spec, entity.discounts_price, entity.cover_img, entity.stock_num - entity.sales_num, entity.spec_type, entity.spec_name_one, entity.spec_name_two);
            }
        });
    }

    private List<Banner_List_Bean> localImages;
    /**
     * This stays null until the first successful details response.
     */
    GoodsDetailsBean mEntity;

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void onCustomClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_collect: //收藏
                // Collect, service, add-to-cart and buy stop here when needsLogin returns true.
                // Share, shop and comments do not check it.
                if (AnswerDetailsActivity.needsLogin(this)) return;
                // Until the details arrive, a tap only shows a wait toast and asks again; the user
                // must tap once more after the data loads.
                if (mEntity == null) {
                    MyToast.show("请稍后...");
                    requestData();
                } else {
                    goodsCollect();
                }

                break;
            case R.id.iv_service: //客服
                if (AnswerDetailsActivity.needsLogin(this)) return;
                if (mEntity == null) {
                    MyToast.show("请稍后...");
                    requestData();
                } else {
                    // shop_uid is turned into text by joining it with an empty string.
                    Chat_Activity.start(context, mEntity.shop_uid + "", mEntity.store_name);
                }
                break;
            case R.id.iv_share: //分享
                if (mEntity == null) {
                    MyToast.show("请稍后...");
                    requestData();
                } else {
                    // The share link is built from the goods id and the current uid, with the
                    // cover image and name as the preview.
                    ShareDialog shareDialog = new ShareDialog(context, mEntity.cover_img, "iTax智能财税共享服务平台", mEntity.name, "http://shop.example/wechat/index.html#/share/goods?id="+mEntity.id+"&uid="+getUid(), new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            // A share that succeeds is followed by this request; failed or
                            // cancelled shares do nothing.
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
            case R.id.rtv_go_shop:
            case R.id.iv_shop:
                if (mEntity == null) {
                    MyToast.show("请稍后...");
                    requestData();
                } else {
                    ShopDetailAct.start(context, mEntity.shop_uid);
                }
                break;


            case R.id.rtv_add_shopcar: //加入购物车
                if (AnswerDetailsActivity.needsLogin(this)) return;
                // The flag must be set before display so that onDlgConfirm takes the right branch.
                isAddShopCar = true;
                goodsAttributeDialog.display();
                break;
            case R.id.rtv_buy_now: //立即购买
                if (AnswerDetailsActivity.needsLogin(this)) return;
                isAddShopCar = false;
                goodsAttributeDialog.display();
                break;

            case R.id.rtv_check_all_comment: //查看全部评论
                // goods_id is used here rather than mEntity, so the full comment list opens even
                // before the details load.
                GoodsCommentActivity.start(this,goods_id);
                break;
        }
    }

    /**
     * 收藏
     */
    private void goodsCollect() {
        // The same request both collects and uncollects. The icon and is_collect flip only after
        // the server answers, and the posted event lets the collected-goods list refresh.
        HttpRequestRepository.getInstance().goodsCollect(goods_id).safeSubscribe(new DefaultLoadingSubscriber<Object>() {
            @Override
            public void _onNext(Object entity) {
                EventBus.getDefault().post("1", "refresh_MyCollectGoodsFragment");
                // The state flips: 1 becomes 0 with the normal icon, and any other value becomes 1
                // with the pressed icon.
                if (mEntity.is_collect == 1) { //已收藏,取消收藏
                    mEntity.is_collect = 0;
                    binding.ivCollect.setImageResource(R.mipmap.ic_3_normal);
                } else {  //加入收藏
                    binding.ivCollect.setImageResource(R.mipmap.ic_3_pressed);
                    mEntity.is_collect = 1;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share library receives the result so that the listener in the share case gets its
        // callbacks after the user returns from the target app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }






}
