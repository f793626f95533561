// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.ChartData: the data sets of a chart and their shared value text settings.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class ChartData<T extends DataSet<? extends Entry>> {
    protected final List<T> mDataSets = new ArrayList<>();
    private IValueFormatter valueFormatter;

    public ChartData() {}

    @SafeVarargs
    public ChartData(T... sets) {
        for (T s : sets) mDataSets.add(s);
    }

    public void addDataSet(T set) { mDataSets.add(set); }

    public List<T> getDataSets() { return mDataSets; }

    public int getDataSetCount() { return mDataSets.size(); }

    public T getDataSetByIndex(int index) { return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index); }

    public IValueFormatter getValueFormatter() { return valueFormatter; }

    /**
     * Here the formatter is kept once and used by formatValue for every set, even one added later,
     * while MPAndroidChart copies it into each data set present at the call.
     */
    public void setValueFormatter(IValueFormatter f) { valueFormatter = f; }

    public void setValueTextSize(float size) {
        for (T s : mDataSets) s.setValueTextSize(size);
    }

    public void setValueTextColor(int color) {
        for (T s : mDataSets) s.setValueTextColor(color);
    }

    /** Text for an entry's value: the formatter's, else the value itself. */
    public String formatValue(float value, Entry e, int dataSetIndex) {
        if (valueFormatter != null) return valueFormatter.getFormattedValue(value, e, dataSetIndex);
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}
