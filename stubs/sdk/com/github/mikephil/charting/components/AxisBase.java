// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.AxisBase: axis settings and its label formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected boolean drawGridLines = true;
    protected boolean drawAxisLine = true;
    protected Float axisMinimum;
    protected float granularity = 1f;
    protected float[] gridDash;
    protected IAxisValueFormatter valueFormatter;

    public boolean isDrawGridLinesEnabled() { return drawGridLines; }

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }

    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }

    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }

    /** Null when the minimum follows the data. */
    public Float getAxisMinimum() { return axisMinimum; }

    public void setAxisMinimum(float min) { axisMinimum = min; }

    public float getGranularity() { return granularity; }

    public void setGranularity(float granularity) { this.granularity = granularity; }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) { gridDash = new float[]{lineLength, spaceLength, phase}; }

    public float[] getGridDash() { return gridDash; }

    /**
     * Here the formatter is null until set, whereas MPAndroidChart creates a default formatter
     * when none is set.
     */
    public IAxisValueFormatter getValueFormatter() { return valueFormatter; }

    public void setValueFormatter(IAxisValueFormatter f) { valueFormatter = f; }

    /** The label for value: the formatter's, else the value itself. */
    public String getFormattedLabel(float value) {
        // MPAndroidChart's getFormattedLabel takes an entry index, not the value, as this one
        // does.
        if (valueFormatter != null) return valueFormatter.getFormattedValue(value, this);
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}
