/*
 * Shows a shop's profile header with a follow toggle above five paged tabs. start passes the shop
 * uid as an extra, and initView stores it in shop_uid before the pager adapter is set. initData
 * immediately fetches the profile to fill in the logo, the name and the follow state. A follow tap
 * passes a login check and then sends one request, whose success flips the local state.
 */
package com.torvero.zcx.ui.act.home;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.FragmentViewPagerAdapter;
import com.torvero.zcx.bean.UserInfoBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.ui.act.answer.AnswerDetailsActivity;
import com.torvero.zcx.ui.act.home.fgt.Home_ShopDetail_BookFgt;
import com.torvero.zcx.ui.act.home.fgt.Home_ShopDetail_ClassFgt;
import com.torvero.zcx.ui.act.home.fgt.Home_ShopDetail_HotMallFgt;
import com.torvero.zcx.ui.act.home.fgt.Home_ShopDetail_NewColumsFgt;
import com.torvero.zcx.ui.act.home.fgt.Home_ShopDetail_ProjectPlanFgt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 店铺主页：店铺信息、关注，以及课程/专栏/电子书/商城/项目五个标签（各 Fragment 读 shop_uid）。
 */
public class ShopDetailAct extends BaseAct {
    /**
     * Public so the tab fragments can read it; null when the activity was opened without the uid
     * extra.
     */
    public String shop_uid;
    private ImageView riv_shop_logo;
    private TextView tv_shop_name, tv_attention;
    /**
     * Local copy of the follow state; false until the profile reply arrives, then inverted after
     * each successful toggle.
     */
    private boolean attention;

    public static void start(Context context, String uid) {
        Intent starter = new Intent(context, ShopDetailAct.class);
        starter.putExtra("uid", uid);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    public void initView() {
        hideHeader();
        shop_uid = getIntent().getStringExtra("uid");
        getViewAndClick(R.id.iv_back);
        riv_shop_logo = (ImageView) getView(R.id.riv_shop_logo);
        tv_shop_name = (TextView) getView(R.id.tv_shop_name);
        tv_attention = (TextView) getViewAndClick(R.id.tv_attention);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new Home_ShopDetail_ClassFgt());
        fragments.add(new Home_ShopDetail_NewColumsFgt());
        fragments.add(new Home_ShopDetail_BookFgt());
        fragments.add(new Home_ShopDetail_HotMallFgt());
        fragments.add(new Home_ShopDetail_ProjectPlanFgt());
        // Titles pair with fragments by index, so both lists must keep the same order and length.
        List<String> titles = new ArrayList<>(Arrays.asList("课程", "专栏", "电子书", "商城", "项目"));
        ViewPager vp = (ViewPager) getView(R.id.vp_pager);
        // A limit equal to the page count keeps all five fragments alive, so switching tabs never
        // destroys and recreates one.
        vp.setOffscreenPageLimit(fragments.size());
        vp.setAdapter(new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
        ((SlidingTabLayout) getView(R.id.stllayyout_type)).setViewPager(vp);
    }

    @Override
    public void initData() {
        requestData();
    }

    @Override
    public void requestData() {
        HttpAnswerRepository.getInstance().userInfo1(shop_uid, getUid()).safeSubscribe(new DefaultSubscriber<UserInfoBean>() {
            @Override
            public void _onNext(UserInfoBean entity) {
                GlideUtil.loadCircleImage(entity.face, riv_shop_logo);
                // A blank store_name falls back to the nickname; an is_attention of 1 means
                // followed, and any other value shows unfollowed.
                tv_shop_name.setText(AppUtil.isEmpty(entity.store_name) ? entity.nickname : entity.store_name);
                setAttention(entity.is_attention == 1);
            }
        });
    }

    /**
     * Keeps the flag, the label and the selected state in step; the selected state lets the layout
     * style the two cases differently.
     */
    private void setAttention(boolean attention) {
        this.attention = attention;
        tv_attention.setText(attention ? "已关注" : "+ 关注");
        tv_attention.setSelected(attention);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_attention:
                // When a login is required, the tap ends here and no request is sent.
                if (AnswerDetailsActivity.needsLogin(context)) {
                    return;
                }
                // 同一接口切换关注 / 取消关注
                HttpAnswerRepository.getInstance().user_attention(shop_uid).safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                    @Override
                    public void _onNext(Object o) {
                        // The reply carries no state, so the local flag is inverted: false becomes
                        // true and the label reads 已关注.
                        setAttention(!attention);
                    }
                });
                break;
        }
    }
}
