/*
 * Shows one knowledge column's detail for the intent's "id" and drives the actions on it.
 * requestData loads the detail from the server, fills the header views and keeps the response in
 * fields (object, knowledge_datailBean, id, is_buy, notCollected) that the click handlers read
 * later. Because the response arrives asynchronously, most handlers check that the detail has
 * loaded first. Two fragment pages, the intro and the table of contents, sit in a pager linked to
 * the tabs. The activity registers with EventBus in initView and unregisters in onDestroy, and a
 * "Konwledge_refresh" event reloads the detail.
 */
package com.torvero.zcx.ui.act.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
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
import com.melmenia.library_base.utils.TimeUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.Knowledge_DatailBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.common.BaseFgt;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.http.LybApiHttp;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.ui.act.answer.AnswerDetailsActivity;
import com.torvero.zcx.ui.act.answer.WebActivity;
import com.torvero.zcx.ui.act.chat.Chat_Activity;
import com.torvero.zcx.ui.act.home.fgt.Knowledge_ColumsContentFgt;
import com.torvero.zcx.ui.act.home.fgt.Knowledge_ColumsTableFgt;
import com.torvero.zcx.ui.dialog.ShareDialog;
import com.torvero.zcx.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 知识专栏详情
 */
public class Knowledge_ColumsDetailAct extends BaseAct {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_colloge)
    ImageView imgColloge;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_start)
    ImageView imgStart;
    @BindView(R.id.tv_zs)
    TextView tvZs;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.img_call)
    ImageView imgCall;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_thum)
    ImageView img_thum;
    @BindView(R.id.tabs)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_pager)
    CustomViewPager vp_pager;
    @BindView(R.id.tv_peo_num)
    TextView tv_peo_num;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_newPrice)
    TextView tvNewPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;


    private MyPagerAdapter mAdapter;
    private List<String> titles;
    private List<BaseFgt> fragments;
    /**
     * Mirrors the selected state of imgColloge and decides whether a click on it sends a collect
     * or a cancel request; it is set from is_collect on each load and flipped only after a request
     * succeeds.
     */
    private boolean notCollected = true;//未收藏时为true
    /**
     * object and knowledge_datailBean both hold the latest detail response and stay null until the
     * first one arrives.
     */
    private Knowledge_DatailBean object;
    private int id;
    /**
     * 0 sends the pay button into the purchase or free-subscribe flow, and 1 opens the trial
     * screen with every lesson available.
     */
    private int is_buy;
    Knowledge_DatailBean knowledge_datailBean;

    @Override
    public int initLayoutId() {
        return R.layout.activity_knowledge__colums_detail;
    }

    /**
     * Any String posted with this tag reloads the detail on the main thread; the payload itself is
     * not used.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "Konwledge_refresh")
    public void ref(String re) {
        requestData();
    }


    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Registering here pairs with the unregister in onDestroy, so events stop reaching the
        // screen once it is destroyed.
        EventBus.getDefault().register(this);
        hideHeader();
        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);


        titles = new ArrayList<>();
        titles.add("内容简介");
        titles.add("目录");
        fragments = new ArrayList<>();
        // Each page gets the pager, its own index and the column id from the intent; the indexes
        // must match the order of titles, because the tabs read both lists by position.
        fragments.add(new Knowledge_ColumsContentFgt(vp_pager, 0, getIntent().getStringExtra("id")));
        fragments.add(new Knowledge_ColumsTableFgt(vp_pager, 1, getIntent().getStringExtra("id")));
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp_pager.setAdapter(mAdapter);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Debug.e("-------pos------" + position);
                ((BaseFgt) (fragments.get(position))).requestData();

                vp_pager.resetHeight(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Linked after the adapter is set, so the tab labels come from
        // MyPagerAdapter.getPageTitle.
        tabLayout.setViewPager(vp_pager);

        // OR-ing in the strike-through flag keeps the view's other paint flags while crossing out
        // the original price.
        tvPrice.setPaintFlags(tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        requestData();
    }

    @Override
    public void requestData() {
        // The uid comes from ACache, and the column id comes from the intent extra rather than
        // from a loaded field, so this also works on the first load.
        HttpRequestRepository.getInstance().knowledge_detail(
                ACache.get(context).getAsString("uid"), getIntent().getStringExtra("id")).safeSubscribe(new DefaultLoadingSubscriber<Knowledge_DatailBean>() {
            @Override
            public void _onNext(Knowledge_DatailBean entity) {
                object = entity;
                knowledge_datailBean=entity;
                id = entity.getId();
                is_buy = entity.getIs_buy();

                // The icon path is appended to a fixed base URL; when the path is empty the icon
                // view is hidden instead.
                if (!TextUtils.isEmpty(entity.getLevel_icon())) {
                    Glide.with(imgS.getContext()).load("http://app.example/" + entity.getLevel_icon()).into(imgS);
                } else {
                    imgS.setVisibility(View.GONE);
                }
                tv_shop_name.setText(entity.getStore_name());
                GlideUtil.loadNormalImage(entity.getStore_face(), riv_shop_logo);
                // An is_collect of 1 marks the column as collected; any other value counts as not
                // collected.
                if (entity.getIs_collect() == 1) {
                    imgColloge.setSelected(true);
                    notCollected = false;
                } else {
                    imgColloge.setSelected(false);
                    notCollected = true;
                }
                tvTitle.setText(entity.getTitle());
                GlideUtil.loadNormalImage(entity.getThumb(), img_thum);
                // A sales count of 0 hides the subscriber line rather than showing "0人订阅".
                if (entity.getSales_volume()==0) {
                    tv_peo_num.setVisibility(View.GONE);
                } else {
                    tv_peo_num.setText(entity.getSales_volume() + "人订阅");
                }

                // The column counts as free only when the price string is exactly "0.00". A price
                // of "0" goes to the else branch and is shown as a price, even though the trial
                // button parses it as zero.
                if (("0.00").equals(entity.getPrice())) {
                    tvNewPrice.setText("免费");
                    tvNewPrice.setTextColor(Color.parseColor("#303F9F"));
                    tvPrice.setVisibility(View.INVISIBLE);
                } else {
                    tvNewPrice.setText(Html.fromHtml("&yen") + entity.getPrice());
                    tvPrice.setText(Html.fromHtml("&yen") + entity.getOriginal_price());
                }
                tvName.setText(entity.getDescription());
                // Both timestamps are formatted by TimeUtils.timeStampTT and joined into a single
                // "from … to …" line.
                tv_time.setText("更新时长：" + TimeUtils.timeStampTT(entity.getStart_time()) + "至" + TimeUtils.timeStampTT(entity.getEnd_time()));
            }

            @Override
            public void _onError(String e) {
                super._onError(e);
            }
        });
    }

    @Override
    public void onViewClick(View v) {

    }

    @BindView(R.id.img_s)
    ImageView imgS;
    @BindView(R.id.img_sd)
    ImageView imgSd;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.riv_shop_logo)
    ImageView riv_shop_logo;

    /**
     * One handler serves every bound id; img_sd and rtv_go_shop fall through to the same shop
     * branch.
     */
    @OnClick({R.id.rtv_go_shop,R.id.img_sd,R.id.img_back, R.id.img_colloge, R.id.img_call,R.id.tv_pay, R.id.img_share, R.id.tv_chain, R.id.tv_zs})
    public void onViewClicked(View view) {
        tvZs.getText().toString();
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_chain:
                // The blockchain page opens only once the detail has loaded and its URL is
                // non-empty; otherwise the click does nothing.
                if (object != null && !AppUtil.isEmpty(object.getQukuai_urls())) {
                    WebActivity.start(context, WebActivity.TYPE_URL, "区块链", object.getQukuai_urls());
                }

                break;
            case R.id.img_colloge:
                // Every guarded action below proceeds only when needsLogin returns false.
                if (!AnswerDetailsActivity.needsLogin(context)) {
                    if (notCollected) {
                        collect();
                    } else {
                        canclecollect();
                    }
                }
                break;

            case R.id.tv_pay:
                // Needs a login and a loaded detail. An unbought column priced "0.00" is
                // subscribed directly with type "2", while a paid one opens the order screen with
                // the whole detail passed as "data".
                if (!AnswerDetailsActivity.needsLogin(context) && knowledge_datailBean != null) {
                    if (is_buy == 0) {
                        //购买详情
                        if (knowledge_datailBean.getPrice().equals("0.00")){
                            LybApiHttp.getInstance().content_free_add(getUid(),getIntent().getStringExtra("id"),"2").safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                                @Override
                                public void _onNext(Object entity) {
                                    MyToast.show(context,"订阅成功");
                                }
                            });
                        }else {
                            Intent intent = new Intent();
                            intent.putExtra("data", object);
                            startAct(intent, Order_Know_ColuConfigAct.class);
                        }
                    } else {
                        MyToast.show(context, "你已购买");
                    }
                }
                break;
            case R.id.tv_zs:
                if (!AnswerDetailsActivity.needsLogin(context) && object != null) {
                    Intent intent = new Intent();
                    intent.putExtra("title", tvTitle.getText().toString());
                    // The id sent here is the one from the server response, not the intent extra.
                    intent.putExtra("id", id + "");
                    intent.putExtra("data", object);
                    // Type 1 (every lesson opens) for a buyer or a price that parses to zero,
                    // such as "0" or "0.00"; otherwise 0.
                    intent.putExtra("type", is_buy == 1 || AppUtil.isNoEmpty(object.getPrice())&&Float.valueOf(object.getPrice())==0?1:0);
                    startAct(intent, Free_TrialAct.class);
                }
                break;
            case R.id.img_share:
                // The share link carries the column id and the current uid. Only a successful
                // share triggers the points request in onResult.
                if (!E_BookDetailAct.needsLogin(context) && object != null) {
                    ShareDialog shareDialog = new ShareDialog(context, object.getThumb(), "iTax智能财税共享服务平台", object.getTitle(), "http://app.example/wechat/index.html#/share/special?id=" + object.getId() + "&uid=" + getUid(), new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            //分享成功回调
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
            case R.id.img_sd:
            case R.id.rtv_go_shop:
                // The shop needs the seller uid from the loaded detail, so a click before the
                // first response only shows a wait message.
                if(knowledge_datailBean==null){
                    MyToast.show("请稍后...");
                }else{
                    ShopDetailAct.start(context,String.valueOf(knowledge_datailBean.getUid()));
                }

                break;
            case R.id.img_call://客服
                // Opens a chat with the column's seller, identified by the uid and store name in
                // the loaded detail.
                if (!AnswerDetailsActivity.needsLogin(context)&&object!=null) {   //判断是否登录
                    //聊天
                    Chat_Activity.start(context, object.getUid() + "", object.getStore_name());
                }
                break;
        }
    }

    //收藏
    private void collect() {
        // The login check is repeated here, and the icon and notCollected change only in the
        // success callback, so a failed request leaves the state as it was.
        if (!AnswerDetailsActivity.needsLogin(context)) {

            LybApiHttp.getInstance().collect(ACache.get(context).getAsString("uid"),
                    getIntent().getStringExtra("id"), "2").safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                @Override
                public void _onNext(Object entity) {
                    MyToast.show(context, "收藏成功");
                    // Tells collection lists listening on this tag to reload, since the set of
                    // collected columns has changed.
                    EventBus.getDefault().post("1", "refresh_MyCollectColumnFragment");
                    imgColloge.setSelected(true);
                    notCollected = false;
                }

                @Override
                public void _onError(String e) {
                    super._onError(e);
                    MyToast.show(context, "收藏失败");
                }
            });
        }
    }

    //取消收藏
    private void canclecollect() {
        if (!AnswerDetailsActivity.needsLogin(context)) {
            // Mirrors collect(): it sends the same uid, id and type "2", and resets the icon and
            // flag only on success.
            LybApiHttp.getInstance().canclecollect(ACache.get(context).getAsString("uid"),
                    getIntent().getStringExtra("id"), "2").safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                @Override
                public void _onNext(Object entity) {
                    EventBus.getDefault().post("1", "refresh_MyCollectColumnFragment");
                    MyToast.show(context, "取消成功");
                    imgColloge.setSelected(false);
                    notCollected = true;
                }

                @Override
                public void _onError(String e) {
                    super._onError(e);
                    MyToast.show(context, "收藏失败");
                }
            });
        }
    }

    /**
     * Page count and titles come from titles, and pages come from fragments, so the two lists must
     * stay the same size.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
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

        /**
         * With no call to super, FragmentPagerAdapter never detaches a page, so both pages stay
         * attached once they are created.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

}
