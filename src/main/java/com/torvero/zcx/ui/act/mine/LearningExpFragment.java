/*
 * Shows a user's learning history as a pie chart header above a list, both loaded from the server
 * for the uid in the fragment arguments. initView builds the list with the chart layout as its
 * header and a placeholder empty view. initData reads the uid, starts loading and styles the
 * chart. Loading is chained: the chart breakdown is fetched first, and the list is requested only
 * when that succeeds. Either request failing switches the adapter to its empty view.
 */
package com.torvero.zcx.ui.act.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.animation.EasingFunction;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.LearningExpAdapter;
import com.torvero.zcx.bean.PieChartBean;
import com.torvero.zcx.common.BaseFragment;
import com.torvero.zcx.databinding.FragmentLearningExpBinding;
import com.torvero.zcx.databinding.LayoutLearnHeaderPeiChartBinding;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;

import java.util.ArrayList;
import java.util.List;

public class LearningExpFragment extends BaseFragment<FragmentLearningExpBinding> implements OnChartValueSelectedListener {

    /**
     * The uid travels in the arguments bundle under the key that initData reads, so it survives
     * the system recreating the fragment.
     */
    public static LearningExpFragment newInstance(String uid) {
        Bundle args = new Bundle();
        LearningExpFragment fragment = new LearningExpFragment();
        args.putString("uid", uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_learning_exp;
    }

    LearningExpAdapter adapter;
    private View emptyView;

    LayoutLearnHeaderPeiChartBinding peiChartBinding;


    private String uid;

    @Override
    protected void initView(View convertView, Bundle savedInstanceState) {
        peiChartBinding = LayoutLearnHeaderPeiChartBinding.inflate(getLayoutInflater());
        bindIng.rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new LearningExpAdapter();
        bindIng.rvContent.setAdapter(adapter);
        // As an adapter header, the chart scrolls with the rows instead of staying fixed above the
        // list.
        adapter.addHeaderView(peiChartBinding.getRoot());

        emptyView = View.inflate(mContext, R.layout.null_view, null);
        ((TextView) emptyView.findViewById(R.id.no_data_tx)).setText("暂无学历经历");
        // The placeholder message appears only while the adapter's isUseEmpty flag is on, and the
        // load callbacks toggle that flag.
        adapter.setEmptyView(emptyView);
    }

    @Override
    protected void initData() {
        uid = getArguments().getString("uid");
        getLearnData();
        initPieChartView();
    }

    public void getLearnData() {
        HttpRequestRepository.getInstance().learnExpPieChartData(uid)
                .safeSubscribe(new DefaultSubscriber<List<PieChartBean>>() {
                    @Override
                    public void _onNext(List<PieChartBean> entity) {
                        // The empty view is turned off as soon as chart data arrives, before the
                        // list request is even made.
                        adapter.isUseEmpty(false);
                        setData(entity);
                        // The list is requested only after the chart data succeeds, so a chart
                        // failure leaves the list unloaded.
                        HttpRequestRepository.getInstance().learnExp(uid)
                                .safeSubscribe(new DefaultSubscriber<List<PieChartBean>>() {
                                    @Override
                                    public void _onNext(List<PieChartBean> entity) {
                                        adapter.setNewData(entity);
                                        adapter.isUseEmpty(false);
                                    }

                                    @Override
                                    public void _onError(String e) {
                                        adapter.isUseEmpty(true);
                                    }
                                });
                    }

                    @Override
                    public void _onError(String e) {
                        adapter.isUseEmpty(true);
                    }
                });
    }

    @Override
    protected void getData() {

    }



    private PieChart mChart;

    private void initPieChartView() {
        mChart = peiChartBinding.piechart;

        // Slice values are shown as shares of their total through the PercentFormatter set in
        // setData. For example, rates 30 and 10 display as 75% and 25%.
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(5, 10, 5, 5);

        mChart.setDragDecelerationFrictionCoef(0.95f);


        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);

        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);

        mChart.setHoleRadius(48f);
        // With the translucent circle at the same radius as the hole, the ring between them has no
        // width.
        mChart.setTransparentCircleRadius(48f);

        mChart.setDrawCenterText(false);

        mChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        // add a selection listener
        mChart.setOnChartValueSelectedListener(this);

        // Slices grow in over 1400 ms along the quadratic curve defined below.
        mChart.animateY(1400, EaseInOutQuad);

        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(1f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        // entry label styling
        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setEntryLabelTextSize(14f);

        mChart.setDrawEntryLabels(false);
    }

    /**
     * Quadratic ease-in-out on 0..1: the first half speeds up and the second slows down in mirror
     * image. For example, 0.25 gives 0.125, 0.5 gives 0.5, 0.75 gives 0.875 and 1 gives 1.
     */
    public static final EasingFunction EaseInOutQuad = new EasingFunction() {

        @Override
        public float getInterpolation(float input) {
            input *= 2f;
            if (input < 1f) {
                return 0.5f * input * input;
            } else {
                input--;
                return -0.5f * (input * (input - 2) - 1);
            }
        }
    };


    /**
     * Turns each bean into one slice, in list order. A rate string such as "25%" loses its percent
     * sign and parses to 25. The color field holds hex digits such as "F44336", and a leading # is
     * prepended. A rate that is not a number makes parseFloat throw, and an unrecognised color
     * makes parseColor throw.
     */
    private void setData(List<PieChartBean> entity) {

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        List<String> list = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<Integer>();

        for (int i = 0; i < entity.size(); i++) {
            entries.add(new PieEntry(Float.parseFloat(entity.get(i).rate.replace("%", "")), entity.get(i).name, getResources().getDrawable(R.drawable.sel)));
            list.add(entity.get(i).name);
            colors.add(Color.parseColor("#" + entity.get(i).color));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(0f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(1f);

        // Colors were added in the same loop as the entries, so slice i gets the color of bean i.
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(12f);
        data.setValueTextColor(Color.parseColor("#333333"));
        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);

        mChart.invalidate();
    }


    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }


    @Override
    public void onNothingSelected() {

    }
}
