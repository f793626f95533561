/*
 * Switches among three class-list fragments shown in one frame, with a tab row above it. The
 * intent's "type" string picks the starting tab; only that fragment is added at first, and
 * setCurrent adds the others the first time they are chosen. Tapping a tab updates the text
 * selection, the divider visibility and the visible fragment, and currentTabIndex tracks which
 * fragment is showing. The search button opens the search screen, passing the type of the selected
 * tab.
 */
package com.torvero.zcx.ui.act.home;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aries.ui.view.radius.RadiusTextView;
import com.torvero.zcx.R;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.common.BaseFgt;
import com.torvero.zcx.ui.act.home.fgt.Live_ClassFgt;
import com.torvero.zcx.ui.act.home.fgt.OffLine_ClassFgt;
import com.torvero.zcx.ui.act.home.fgt.ReCord_ClassFgt;
import com.torvero.zcx.ui.act.recruitment.RecrutimentSearch_Act;

import java.util.ArrayList;
import java.util.List;

public class HomeClass_Act extends BaseAct {

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.layout3)
    LinearLayout layout3;
    @BindView(R.id.tv_divi1)
    TextView tvDivi1;
    @BindView(R.id.tv_divi2)
    TextView tvDivi2;
    @BindView(R.id.tv_divi3)
    TextView tvDivi3;
    @BindView(R.id.tv_search)
    RadiusTextView tvSearch;
    /**
     * List order matters: indexes 0, 1 and 2 pair with layout1 to layout3, tv1 to tv3 and the
     * three type strings.
     */
    private List<BaseFgt> fgtData = new ArrayList<>();


    @Override
    public int initLayoutId() {
        return R.layout.activity_record_class_;
    }

    @Override
    public void initView() {
        hideHeader();
        ButterKnife.bind(this);
        fgtData.add(new ReCord_ClassFgt());
        fgtData.add(new Live_ClassFgt());
        fgtData.add(new OffLine_ClassFgt());
        // A non-empty type that matches none of the cases adds no fragment and selects no tab;
        // with no type at all, the first tab is shown.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            switch (getIntent().getStringExtra("type")) {
                case "录播课":
                    tv1.setSelected(true);
                    getSupportFragmentManager().beginTransaction().add(R.id.min_Frame, fgtData.get(0)).show(fgtData.get(0)).commit();
                    break;
                case "直播课":
                    tv2.setSelected(true);
                    // Tab 2 starts selected, so the first divider is hidden and the second is
                    // shown instead.
                    tvDivi1.setVisibility(View.GONE);
                    tvDivi2.setVisibility(View.VISIBLE);
                    getSupportFragmentManager().beginTransaction().add(R.id.min_Frame, fgtData.get(1)).show(fgtData.get(1)).commit();
                    // currentTabIndex must match the fragment already added, so that setCurrent
                    // hides the right one on the next switch.
                    currentTabIndex = 1;
                    break;
                case "线下课":
                    tv3.setSelected(true);
                    tvDivi1.setVisibility(View.GONE);
                    tvDivi3.setVisibility(View.VISIBLE);
                    getSupportFragmentManager().beginTransaction().add(R.id.min_Frame, fgtData.get(2)).show(fgtData.get(2)).commit();
                    currentTabIndex = 2;
                    break;
            }
        } else {
            tv1.setSelected(true);
            getSupportFragmentManager().beginTransaction().add(R.id.min_Frame, fgtData.get(0)).show(fgtData.get(0)).commit();
        }

        // Registers the finish view for onViewClick, which closes the screen.
        getViewAndClick(R.id.finish);
    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {

    }

    @Override
    public void onViewClick(View v) {
        finish();
    }


    @OnClick({R.id.layout1, R.id.layout2, R.id.layout3,R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout1:
                tvDivi1.setVisibility(View.VISIBLE);
                tvDivi2.setVisibility(View.GONE);
                tvDivi3.setVisibility(View.GONE);
                tv1.setSelected(true);
                tv2.setSelected(false);
                tv3.setSelected(false);
                setCurrent(0);

                break;
            case R.id.layout2:
                tvDivi1.setVisibility(View.GONE);
                tvDivi2.setVisibility(View.VISIBLE);
                tvDivi3.setVisibility(View.GONE);
                tv1.setSelected(false);
                tv2.setSelected(true);
                tv3.setSelected(false);
                setCurrent(1);
                break;
            case R.id.layout3:
                tvDivi1.setVisibility(View.GONE);
                tvDivi2.setVisibility(View.GONE);
                tvDivi3.setVisibility(View.VISIBLE);
                tv1.setSelected(false);
                tv2.setSelected(false);
                tv3.setSelected(true);
                setCurrent(2);
                break;
            case R.id.tv_search:
                Intent intent = new Intent(HomeClass_Act.this, RecrutimentSearch_Act.class);
                intent.putExtra("hasHistory", true);
                // The type comes from whichever tab text is selected; if none is, no type extra is
                // sent.
                if (tv1.isSelected()) {
                    intent.putExtra("type", "录播课");
                }
                if (tv2.isSelected()) {
                    intent.putExtra("type", "直播课");
                }
                if (tv3.isSelected()) {
                    intent.putExtra("type", "线下课");
                }
                startActivity(intent);
                break;
        }
    }

    /**
     * Hides the current fragment, adds the target only if it is not yet added, then shows it with
     * a fade. Picking the current tab commits nothing. For example, going from tab 0 to tab 2 for
     * the first time hides fragment 0, then adds and shows fragment 2.
     */
    public void setCurrent(int indext) {
        if (currentTabIndex != indext) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
            trx.hide(fgtData.get(currentTabIndex));
            if (!fgtData.get(indext).isAdded()) {
                trx.add(R.id.min_Frame, fgtData.get(indext));
            }
            trx.show(fgtData.get(indext)).commit();
        }
        currentTabIndex = indext;
    }

    /**
     * Starts at 0, matching the first fragment, which is shown when no type is given.
     */
    private int currentTabIndex = 0;
}
