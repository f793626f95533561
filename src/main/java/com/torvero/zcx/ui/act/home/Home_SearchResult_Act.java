/*
 * Shows a row of six search category tabs over a frame that holds one fragment per category, each
 * built from the intent's "search" query. initView creates the six fragments in tab order, and
 * initData attaches only the first and builds the tab list with the first tab checked. Tapping a
 * tab makes it the only checked one and calls setCurrent with the same index. setCurrent hides the
 * visible fragment and adds the chosen one on first use, so later switches only toggle visibility.
 * The search box, back image and title search text all close the screen.
 */
package com.torvero.zcx.ui.act.home;

import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aries.ui.view.radius.RadiusTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.Home_Search_TypeAdapter;
import com.torvero.zcx.bean.HomeClass_ChoiceBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.common.BaseFgt;
import com.torvero.zcx.ui.act.home.fgt.Home_Search_AnswerFgt;
import com.torvero.zcx.ui.act.home.fgt.Home_Search_BookFgt;
import com.torvero.zcx.ui.act.home.fgt.Home_Search_ClassFgt;
import com.torvero.zcx.ui.act.home.fgt.Home_Search_HotMallFgt;
import com.torvero.zcx.ui.act.home.fgt.Home_Search_NewColumsFgt;
import com.torvero.zcx.ui.act.home.fgt.Home_Search_ProjectPlanFgt;

import java.util.ArrayList;
import java.util.List;

public class Home_SearchResult_Act extends BaseAct implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.et_search)
    RadiusTextView etSearch;
    @BindView(R.id.title_tv_search)
    TextView titleTvSearch;
    @BindView(R.id.rv)
    RecyclerView rv_type;
    @BindView(R.id.min_Frame)
    FrameLayout minFrame;

    /**
     * Tab models shown in rv_type. Index i matches fgtData index i, so both lists must keep the
     * same order.
     */
    private List<HomeClass_ChoiceBean> type;
    private Home_Search_TypeAdapter adapter_type;
    /**
     * Index into fgtData of the fragment now shown. It starts at 0 because initData shows fragment
     * 0.
     */
    private int currentTabIndex = 0;
    private List<BaseFgt> fgtData = new ArrayList<>();

    @Override
    public int initLayoutId() {
        return R.layout.activity_home__search_result_;
    }

    @Override
    public void initView() {
        hideHeader();
        ButterKnife.bind(this);
        LinearLayoutManager layout = new LinearLayoutManager(context);
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_type.setLayoutManager(layout);

        // This order decides which tab opens which fragment and must match the six labels built in
        // initData. Only the first three fragments receive a fixed second argument.
        fgtData.add(Home_Search_ClassFgt.start(getIntent().getStringExtra("search"), "1"));
        fgtData.add(Home_Search_NewColumsFgt.start(getIntent().getStringExtra("search"), "2"));
        fgtData.add(Home_Search_BookFgt.start(getIntent().getStringExtra("search"), "3"));
        fgtData.add(Home_Search_HotMallFgt.start(getIntent().getStringExtra("search")));
        fgtData.add(Home_Search_AnswerFgt.start(getIntent().getStringExtra("search")));
        fgtData.add(Home_Search_ProjectPlanFgt.start(getIntent().getStringExtra("search")));
    }

    @Override
    public void initData() {
        // Only the first fragment is attached at start. initView must already have filled fgtData
        // for get(0) to succeed.
        getSupportFragmentManager().beginTransaction().add(R.id.min_Frame,fgtData.get(0)).show(fgtData.get(0)).commit();
        etSearch.setText(getIntent().getStringExtra("search"));
        type = new ArrayList<>();
        // The third argument marks the checked tab. Only the first starts checked, matching the
        // fragment attached above.
        type.add(new HomeClass_ChoiceBean(0, "课程", true));
        type.add(new HomeClass_ChoiceBean(0, "专栏", false));
        type.add(new HomeClass_ChoiceBean(0, "电子书", false));
        type.add(new HomeClass_ChoiceBean(0, "商城", false));
        type.add(new HomeClass_ChoiceBean(0, "问答", false));
        type.add(new HomeClass_ChoiceBean(0, "项目", false));

        adapter_type = new Home_Search_TypeAdapter(type);
        adapter_type.setOnItemClickListener(this);
        rv_type.setAdapter(adapter_type);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onViewClick(View v) {

    }

    @OnClick({R.id.et_search, R.id.img_title_back, R.id.title_tv_search})
    public void onViewClicked(View view) {
        // Reached through the binding class for all three ids, and each one closes the screen.
        switch (view.getId()) {
            case R.id.et_search:
                finish();
                break;
            case R.id.img_title_back:
                finish();
                break;
            case R.id.title_tv_search:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // All flags are cleared before the tapped one is set, so exactly one tab ends up checked.
        // notifyDataSetChanged then redraws every tab.
        for (int i = 0; i < type.size(); i++) {
            type.get(i).setIs_check(false);
        }
        type.get(position).setIs_check(true);
        adapter_type.notifyDataSetChanged();

        // Positions 0 to 5 each select the fragment with the same index. Any other position
        // updates the check marks but switches nothing.
        if (position == 0) {
            setCurrent(0);
        }

        if (position == 1) {
            setCurrent(1);
        }

        if (position == 2) {
            setCurrent(2);
        }

        if (position == 3) {
            setCurrent(3);
        }
        if (position == 4) {
            setCurrent(4);
        }
        if (position == 5) {
            setCurrent(5);
        }
    }

    /**
     * When the tab is already current, this only records the index, so tapping the selected tab
     * starts no transaction. Example: from tab 0, choosing 2 hides fragment 0, adds fragment 2 to
     * min_Frame because it was never added, and shows it. Choosing 0 again hides 2 and only shows
     * 0, since it is already added.
     */
    public void setCurrent(int indext) {
        if (currentTabIndex != indext) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            // Custom animations apply to the operations added after them, so they are set before
            // the hide and show.
            trx.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
            trx.hide(fgtData.get(currentTabIndex));
            if (!fgtData.get(indext).isAdded()) {
                trx.add(R.id.min_Frame, fgtData.get(indext));
            }
            trx.show(fgtData.get(indext)).commit();
        }
        currentTabIndex = indext;
    }

}
