// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineData: the line data sets of a chart.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
    public LineData() {}

    public LineData(LineDataSet... sets) { super(sets); }
}
