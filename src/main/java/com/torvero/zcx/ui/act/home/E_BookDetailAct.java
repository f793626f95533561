/*
 * Shows one e-book's detail screen, fetched by the "id" extra, with a description page and a
 * table-of-contents page in a swipeable tab bar, and buttons to collect, buy, read, chat, share or
 * open the store. initData builds the pager and starts requestData. requestData fills the views
 * and only then stores the result in item, so every button that needs the book does nothing, shows
 * a notice or re-requests until the first response arrives. The same reload runs again when the
 * "E_BookDetailAct_refresh" event is posted or a free subscription succeeds, so the screen stays
 * registered with EventBus from initView until onDestroy.
 */
package com.torvero.zcx.ui.act.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.melmenia.library_base.utils.ACache;
import com.melmenia.library_base.utils.Debug;
import com.melmenia.library_base.utils.MyToast;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.torvero.zcx.Login_Act;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.Home_Rv_BookBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.common.BaseFgt;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.http.LybApiHttp;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.EqualsImageView;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.ui.act.answer.AnswerDetailsActivity;
import com.torvero.zcx.ui.act.answer.WebActivity;
import com.torvero.zcx.ui.act.chat.Chat_Activity;
import com.torvero.zcx.ui.act.home.fgt.E_Book_DetailContentFgt;
import com.torvero.zcx.ui.act.home.fgt.E_BoookDetailTableFgt;
import com.torvero.zcx.ui.act.home.readbook.ReadBookActivity;
import com.torvero.zcx.ui.dialog.ShareDialog;
import com.torvero.zcx.view.CustomViewPager;
import com.torvero.zcx.view.RoundAngleImageView;
import com.torvero.zcx.view.dialog.ConfirmDialog1;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class E_BookDetailAct extends BaseAct {

    @BindView(R.id.img)
    RoundAngleImageView img;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_qkl)
    TextView tvQkl;
    @BindView(R.id.tv_zs)
    TextView tvZs;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_newPrice)
    TextView tvNewPrice;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tabs)
    SlidingTabLayout tabs;
    @BindView(R.id.vp_pager)
    CustomViewPager vp_pager;
    @BindView(R.id.iv_level)
    ImageView iv_level;
    @BindView(R.id.img_colloge)
    ImageView imgColloge;
    @BindView(R.id.img_call)
    ImageView imgCall;
    @BindView(R.id.img_sd)
    ImageView imgSd;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.riv_shop_logo)
    ImageView riv_shop_logo;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.tv_start_read)
    TextView tv_start_read;
    /**
     * Tab captions; the adapter takes its page count from this list, so it must stay the same
     * length as fragments.
     */
    private List<String> titles;
    /**
     * Pager pages in tab order: index 0 is the description page, which requestData casts and
     * feeds, and index 1 is the table-of-contents page.
     */
    private List<BaseFgt> fragments;
    private MyPagerAdapter mAdapter;

    private E_BoookDetailTableFgt tabFragment;
    @Override
    public int initLayoutId() {
        return R.layout.activity_e__book_detail;
    }

    @Override
    public void initView() {
        // The header caption comes from the "title" extra, and the right icon opens the share
        // dialog in onRightClick.
        setBackHomeStringRightHeader(getIntent().getStringExtra("title"), R.mipmap.e4_ic_share);
        ButterKnife.bind(this);
        // Registration lets ref receive refresh events; it is undone in onDestroy so a closed
        // screen no longer reloads.
        EventBus.getDefault().register(this);
        // img_colloge is not in the @OnClick list below, so its click listener is set here
        // instead.
        imgColloge.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        titles = new ArrayList<>();
        titles.add("内容简介");
        titles.add("目录");
        // With no "type" extra this stays 0. Only 1 changes the layout further down.
        type = getIntent().getIntExtra("type", 0);
        fragments = new ArrayList<>();
        // Each page is given the pager and its own index, which the pager's resetHeight uses when
        // that tab is chosen.
        fragments.add(new E_Book_DetailContentFgt(vp_pager,0));
        // The contents page also needs the book id to load its own list.
        tabFragment = new E_BoookDetailTableFgt(vp_pager,1, getIntent().getStringExtra("id"));
        fragments.add(tabFragment);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp_pager.setAdapter(mAdapter);
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Debug.e("-------pos------" + position);
                    // The custom pager is re-measured for the chosen page, so a short page does
                    // not keep a taller page's height.
                    vp_pager.resetHeight(position);

            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        tabs.setViewPager(vp_pager);
        tvPrice.getPaint().setAntiAlias(true);
        // The original price is drawn struck through, next to the current price.
        tvPrice.setPaintFlags(tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The loading indicator is shown before the request, and both result callbacks hide it
        // again.
        showCustomLoading();
        requestData();
        // For type 1 the start-reading button replaces the layout group, which stays visible for
        // every other type.
        if(type==1){
            tv_start_read.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
        }
        tv_start_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the detail has loaded are ignored, because the reader needs the
                // loaded book.
                if (item == null) return;
                Intent intent=new Intent();
                intent.putExtra("title",tvTitle.getText().toString());
                intent.putExtra("id",""+item.getId());
                intent.putExtra("item",item);
                startAct(intent, ReadBookActivity.class);
            }
        });
    }

    /**
     * Any String posted with this tag reloads the detail on the main thread; the posted value
     * itself is not used.
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "E_BookDetailAct_refresh")
    public void ref(String re){
        requestData();
    }

    private int type = 0;

    @Override
    public void requestData() {

        // The user id comes from ACache, which can hold nothing for a visitor, and the book id
        // from the "id" extra.
        HttpAnswerRepository.getInstance().book_detail(ACache.get(context).getAsString("uid"), getIntent().getStringExtra("id"))
                .safeSubscribe(new DefaultSubscriber<Home_Rv_BookBean>() {
                    @Override
                    public void _onNext(Home_Rv_BookBean item) {
                        EqualsImageView.setImageView(img, 96, 132);
                        GlideUtil.loadRectImage(item.getThumb(), img);
                        Glide.with(iv_level.getContext()).load("http://app.example/" + item.getLevel_icon()).into(iv_level);
                        tvTitle.setText(item.getTitle());
                        tvContent.setText(item.getDescription());
                        // The price text is read as a number, so "0" and "0.00" both count as
                        // free: the old price is hidden and the new price shows the free label in
                        // blue. Any other price shows both prices, the new one in red.
                        if (Double.parseDouble(item.getPrice()) == 0) {
                            tvPrice.setVisibility(View.GONE);
                            tvNewPrice.setText("免费");
                            tvNewPrice.setTextColor(Color.parseColor("#303F9F"));
                        } else {
                            tvPrice.setText("¥" + item.getOriginal_price());
                            tvNewPrice.setText("¥" + item.getPrice());
                            tvNewPrice.setTextColor(Color.parseColor("#f44336"));

                        }
                        ((E_Book_DetailContentFgt) fragments.get(0)).initWeb(item.getContent());
                        // An is_collect of 1 means collected. Any other value, including the 2 set
                        // after un-collecting, shows the empty icon.
                        if (item.getIs_collect() == 1) {
                            imgColloge.setImageResource(R.mipmap.ic_3_pressed);
                        } else {
                            imgColloge.setImageResource(R.mipmap.ic_3_normal);
                        }
                        tv_shop_name.setText(item.getStore_name());
                        GlideUtil.loadNormalImage(item.getStore_face(),riv_shop_logo);
                        // item is set only after every view is filled, and every click handler
                        // checks it for null before use.
                        E_BookDetailAct.this.item = item;

                        hideLoading();
                    }

                    @Override
                    public void _onError(String e) {
                        super._onError(e);
                        hideLoading();
                    }
                });

    }

    private Home_Rv_BookBean item;
    @Override
    @OnClick({R.id.tv_qkl,R.id.img_call,R.id.tv_zs,R.id.tv_pay,R.id.img_sd,R.id.rtv_go_shop})
    public void onViewClick(View v) {
        // Most branches act only once item is loaded. The chat, collect and buy branches also need
        // AnswerDetailsActivity.needsLogin to return false.
        switch (v.getId()) {
            case R.id.img_call://联系客服
                // Chat opens only when AnswerDetailsActivity.needsLogin returns false and the detail
                // has loaded. It targets the store owner's uid.
                if (!AnswerDetailsActivity.needsLogin(context)) {
                    if(item!=null){
                        Chat_Activity.start(context, "" + item.getUid(), item.getStore_name());
                    }
                }
                break;
            case R.id.img_colloge:
                if (!AnswerDetailsActivity.needsLogin(context) && item != null) {
                    if (item.getIs_collect() == 1) {
                        // A book already collected is removed, otherwise it is added; type "3" is
                        // sent with both calls. On success the icon and item's flag are flipped
                        // locally instead of reloading, and the collection list elsewhere is told
                        // to refresh.
                        HttpAnswerRepository.getInstance()
                                .del_collect(ACache.get(context).getAsString("uid"), getIntent().getStringExtra("id"), "3")
                                .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                                    @Override
                                    public void _onNext(Object entity) {
                                        EventBus.getDefault().post("1","refresh_MyCollectEBookFragment");
                                        MyToast.show("取消收藏成功");
                                        imgColloge.setImageResource(R.mipmap.ic_3_normal);
                                        item.setIs_collect(2);
                                    }
                                });
                    } else {
                        HttpAnswerRepository.getInstance().add_collect(ACache.get(context).getAsString("uid"), getIntent().getStringExtra("id"), "3")
                                .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                                    @Override
                                    public void _onNext(Object entity) {
                                        EventBus.getDefault().post("1","refresh_MyCollectEBookFragment");
                                        MyToast.show("收藏成功");
                                        imgColloge.setImageResource(R.mipmap.ic_3_pressed);
                                        item.setIs_collect(1);
                                    }
                                });
                    }
                }
                break;
            case R.id.rtv_go_shop:
            case R.id.img_sd:
                // If the detail has not loaded yet, a tap shows a wait notice and requests it
                // again instead of opening anything. Otherwise the store screen opens for the book
                // owner's uid.
                if (item == null) {
                    MyToast.show("请稍后...");
                    showCustomLoading();
                    requestData();

                } else {

                    ShopDetailAct.start(context, String.valueOf(item.getUid()));
                }
                break;
            case R.id.tv_pay:
                if (!AnswerDetailsActivity.needsLogin(context) && item != null) {
                    // An is_buy of 1 means already bought, so nothing is requested.
                    if (item.getIs_buy() == 1) {
                        MyToast.show("已购买");
                    } else {
                        // Only the exact price string "0.00" takes the free path: the book is
                        // subscribed to and the detail reloaded, so the bought flag is current.
                        // Any other string opens the order screen with the loaded book.
                        if (item.getPrice().equals("0.00")) {
                            LybApiHttp.getInstance().content_free_add(getUid(), getIntent().getStringExtra("id"), "3")
                                    .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                                        @Override
                                        public void _onNext(Object entity) {
                                            requestData();
                                            MyToast.show(context, "订阅成功");
                                        }
                                    });
                        } else {
                            Intent intent=new Intent();
                            intent.putExtra("item",item);
                            startAct(intent, Order_EBook_ConfigAct.class);
                        }
                    }
                }
                break;
            case R.id.tv_zs:
                // The reader opens only when the book has a catalogue (is_catalog not 0). A
                // missing book or a zero flag shows a no-data notice.
                if(item!=null&&item.getIs_catalog()!=0){
                    Intent intent=new Intent();
                    intent.putExtra("title",tvTitle.getText().toString());
                    intent.putExtra("id",""+item.getId());
                    intent.putExtra("item",item);
                    startAct(intent, ReadBookActivity.class);
                }else{
                    MyToast.show("暂无数据");
                }

                break;
            case R.id.tv_qkl:
                if (item != null) {
                    // The web page opens only when the book has a non-empty link list in
                    // qukuai_urls.
                    if (!(AppUtil.isEmpty(item.getQukuai_urls()))) {
                        WebActivity.start(context, WebActivity.TYPE_URL, "区块链", item.getQukuai_urls());
                    }
                }
                break;
        }
    }

    @OnClick(R.id.tv_qkl)
    public void onViewClicked() {
    }

    /**
     * Returns true for a visitor, meaning no "logintoken" is cached, and then also shows a dialog
     * whose confirm button opens the login screen. Returns false, with no dialog, when a token is
     * present.
     */
    public static boolean needsLogin(Context context) {
        boolean unlogin = false;

        //检测是否是游客
        if (AppUtil.isEmpty(ACache.get(context).getAsString("logintoken"))) {
            unlogin = true;

            final ConfirmDialog1 dialog = new ConfirmDialog1(context, "登陆APP分享可获得佣金", "登陆", "取消");

            dialog.setListener(dlg -> {
                dialog.dismiss();
                context.startActivity(new Intent(context, Login_Act.class));
            });

            dialog.setListener2(dlg -> dialog.dismiss());
            dialog.show();
        }

        return unlogin;
    }

    @Override
    public void onRightClick() {
        // Sharing waits for the detail, because the link is built from the book's id plus the
        // current user's uid, and the card uses the book's cover and title.
        if (item != null) {
            ShareDialog shareDialog = new ShareDialog(context, item.getThumb(), "iTax智能财税共享服务平台", item.getTitle(), "http://app.example/wechat/index.html#/share/ebook?id=" + item.getId() + "&uid=" + getUid(), new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    //分享完成调用的发布任务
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
    }

    /**
     * Serves the pages in the fragments list, using the captions in titles.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Two captions are added in initData, so the pager has two pages.
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * A screen the system rebuilt shows the pages it restored, not the new ones in fragments;
         * fragments is pointed at the shown page, so the tabs and the loaded detail reach it.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            fragments.set(position, (BaseFgt) super.instantiateItem(container, position));
            return fragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // pages are kept alive, nothing is destroyed
        }
    }

}
