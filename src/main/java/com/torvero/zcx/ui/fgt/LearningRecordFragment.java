/*
 * Shows the user's study record: a credit score, a line chart of per-day study counts, a record
 * count, an average, and links to the knowledge history and GenerateProveActivity screens.
 * initView looks up the views by id and sets the click handlers. initData then configures the
 * chart and fires two independent requests. Their callbacks fill the text views and the chart
 * data, in whichever order the responses arrive. The chart callback hides tv_cover on success and
 * shows it on error. Selecting a chart point recenters the view on it.
 */
package com.torvero.zcx.ui.fgt;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.LineChartBean;
import com.torvero.zcx.bean.UserInfoBean;
import com.torvero.zcx.common.BaseFgt;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.tools.NumberUtils;
import com.torvero.zcx.ui.act.learn.KnowLedgeHistoryActivity;
import com.torvero.zcx.ui.act.prove.GenerateProveActivity;
import com.torvero.zcx.view.ShadowDrawable;
import com.torvero.zcx.view.title.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class LearningRecordFragment extends BaseFgt implements OnChartValueSelectedListener {

    /**
     * Assigned in initView by findViewById. initData and the request callbacks use it, so initView
     * must run first.
     */
    private CombinedChart mChart;
    TextView tv_score, tv_generate_prove, tv_avage_min, tv_recorder, tv_cover;
    LinearLayout llayout_toknow_his;

    public static LearningRecordFragment newInstance() {
        Bundle args = new Bundle();
        LearningRecordFragment fragment = new LearningRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void sendMsg(int flag, Object obj) {

    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_learning_record;
    }

    @Override
    public void initView() {
        // getView() must already be non-null here, so this only works once the fragment's view
        // exists.
        mChart = getView().findViewById(R.id.chart);
        llayout_toknow_his = getView().findViewById(R.id.llayout_toknow_his);
        tv_generate_prove = getView().findViewById(R.id.tv_generate_prove);
        tv_score = getView().findViewById(R.id.tv_score);
        tv_avage_min = getView().findViewById(R.id.tv_avage_min);
        tv_recorder = getView().findViewById(R.id.tv_recorder);
        tv_cover = getView().findViewById(R.id.tv_cover);
        hideHeader();
        llayout_toknow_his.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KnowLedgeHistoryActivity.start(getContext());
            }
        });
        // Gives the button a red shadow background. Both size arguments are 6dp converted with
        // dip2px, and the last two arguments are zero.
        ShadowDrawable.setShadowDrawable(tv_generate_prove, Color.parseColor("#ff4436"),
                TitleBarView.dip2px(6), Color.parseColor("#99ff4436"), TitleBarView.dip2px(6), 0, 0);
        tv_generate_prove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GenerateProveActivity.start(getContext());
            }
        });
    }

    @Override
    public void initData() {
        // Registers this fragment so onValueSelected can recenter on a tapped point.
        mChart.setOnChartValueSelectedListener(this);
        mChart.getDescription().setEnabled(false);
        mChart.setTouchEnabled(true);
        mChart.setDragDecelerationFrictionCoef(0.9f);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        mChart.setDrawGridBackground(false);
        mChart.setHighlightPerDragEnabled(true);
        mChart.animateXY(2000, 2000);
        mChart.setPinchZoom(true);
        mChart.setBackgroundColor(Color.WHITE);

        // Only LINE is listed, so the combined chart draws only line data, which is the one kind
        // that generateLineData supplies.
        mChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.LINE
        });

        Legend l = mChart.getLegend();
        l.setWordWrapEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        // The legend is set up but then disabled, so its alignment and orientation settings show
        // nothing while it stays off.
        l.setEnabled(false);
        l.setDrawInside(false);
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setDrawGridLines(true);
        rightAxis.setDrawAxisLine(true);
        // The right axis is hidden, and the data set depends on the left axis, so only left-axis
        // labels appear.
        rightAxis.setEnabled(false);
        rightAxis.setTextSize(0f);
        rightAxis.setTextColor(Color.RED);
        rightAxis.setAxisMinimum(0f);
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setTextColor(Color.parseColor("#666666"));
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setAxisMinimum(0f);

        final XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A minimum of 0 and a granularity of 1 keep x labels on whole indices, matching entry x
        // values 0, 1, 2… that the formatter casts to int.
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setTextColor(Color.parseColor("#666666"));
        xAxis.enableGridDashedLine(10f, 10f, 1f);

        // This request and the chart request below run independently. This one only sets the score
        // text.
        HttpAnswerRepository.getInstance().userInfo(getUid())
                .safeSubscribe(new DefaultSubscriber<UserInfoBean>() {
                    @Override
                    public void _onNext(UserInfoBean entity) {
                        tv_score.setText(entity.credits);
                    }
                });
        HttpRequestRepository.getInstance().studyLineChart(getUid())
                .safeSubscribe(new DefaultSubscriber<LineChartBean>() {
                    @Override
                    public void _onNext(final LineChartBean entity) {
                        tv_cover.setVisibility(View.GONE);
                        // x-axis labels are the record times of the returned days
                        xAxis.setValueFormatter(new IAxisValueFormatter() {
                            @Override
                            public String getFormattedValue(float value, AxisBase axis) {
                                // The axis value is cast to int and reduced modulo mMonths.length
                                // (7) to pick a day's time. For example, 8 gives 8 % 7 = 1, so the
                                // label is entity.data.get(1).time. Only the length of mMonths is
                                // used here, not its strings.
                                return entity.data.get(((int) value) % mMonths.length).time;
                            }
                        });
                        tv_recorder.setText(entity.count + "条记录");
                        // Despite its name, max is the sum of every day's count, not the largest
                        // one.
                        float max = 0;
                        for (int i = 0; i < entity.data.size(); i++) {
                            max += entity.data.get(i).count;
                        }
                        // The total is always divided by 7, whatever the number of days returned.
                        // For example, counts summing to 21 give 3.0, which is then passed through
                        // NumberUtils before display.
                        tv_avage_min.setText(NumberUtils.killling(Double.valueOf(NumberUtils.doubleString(max / 7f))));
                        CombinedData data = new CombinedData();
                        // The combined data holds just the single line data set built from the
                        // returned days.
                        data.setData(generateLineData(entity.data));
                        mChart.setData(data);
                    }

                    @Override
                    public void _onError(String e) {
                        // The default error handling runs first; then the cover view is shown over
                        // the chart area.
                        super._onError(e);
                        tv_cover.setVisibility(View.VISIBLE);
                    }
                });
    }

    protected String[] mMonths = new String[]{
            "05.11", "05.12", "05.13", "05.14", "05.15", "05.16", "05.17"
    };

    //设置折线图数据信息
    private LineData generateLineData(List<LineChartBean.LineChartContentBean> entity) {

        // Builds one entry per returned day, with x as the list index and y as that day's count.
        // For example, counts [2, 0, 5] give (0,2), (1,0) and (2,5). An empty list gives a data
        // set with no entries.
        LineData d = new LineData();

        ArrayList<Entry> entries = new ArrayList<Entry>();

        for (int index = 0; index < entity.size(); index++) {
            entries.add(new Entry(index, entity.get(index).count));
        }

        LineDataSet set = new LineDataSet(entries, "");
        set.setColor(Color.parseColor("#f44336"));
        set.setLineWidth(1.5f);
        set.setCircleColor(Color.parseColor("#f44336"));
        set.setCircleRadius(3f);
        set.setFillColor(Color.BLACK);
        set.setMode(LineDataSet.Mode.LINEAR);
        set.setDrawValues(true);
        set.setValueTextSize(10f);
        set.setValueTextColor(Color.parseColor("#f44336"));
        // With holes turned off, circles are drawn solid, so the hole color and hole radius below
        // have no visible effect.
        set.setDrawCircleHole(false);
        set.setCircleColorHole(Color.WHITE);
        set.setCircleHoleRadius(3f);
        set.setDrawCircles(true);
        // Tied to the left axis because the right axis is disabled in initData.
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        d.addDataSet(set);
        return d;
    }

    /**
     * Returns a value in [startsfrom, startsfrom + range). For example, range 10 and startsfrom 5
     * give a value from 5 up to but not including 15.
     */
    protected float getRandom(float range, float startsfrom) {
        return (float) (Math.random() * range) + startsfrom;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Animates the view over 500 ms to center on the selected entry. The index of the data set
        // that holds it looks up the set's axis dependency. The casts hold because the chart data
        // is the CombinedData built in initData.
        mChart.centerViewToAnimated(e.getX(), e.getY(), ((IBarLineScatterCandleBubbleDataSet) ((CombinedData) mChart.getData())
                .getDataSetByIndex(h.getDataSetIndex()))
                .getAxisDependency(), 500);
    }

    @Override
    public void onNothingSelected() {

    }
}
