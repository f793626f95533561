// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieData: the one data set of a pie chart.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData() {}

    public PieData(PieDataSet set) { super(set); }

    public PieDataSet getDataSet() { return getDataSetByIndex(0); }
}
