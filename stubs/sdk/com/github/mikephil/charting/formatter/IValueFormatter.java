// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.IValueFormatter: turns an entry's value into the text drawn by it.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

public interface IValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex);
}
