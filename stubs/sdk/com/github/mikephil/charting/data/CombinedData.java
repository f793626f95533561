// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.CombinedData: the data of a combined chart (only line data is used here).
package com.github.mikephil.charting.data;

public class CombinedData extends ChartData<DataSet<? extends Entry>> {
    private LineData lineData;

    public void setData(LineData data) {
        lineData = data;
        mDataSets.clear();
        if (data != null) mDataSets.addAll(data.getDataSets());
    }

    public LineData getLineData() { return lineData; }
}
