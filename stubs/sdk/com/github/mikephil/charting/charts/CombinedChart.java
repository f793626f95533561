// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.CombinedChart: draws its line data with axes, grid and values on a Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.Arrays;

public class CombinedChart extends Chart<CombinedData> {
    public enum DrawOrder { BAR, BUBBLE, LINE, CANDLE, SCATTER }

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private DrawOrder[] mDrawOrder = DrawOrder.values();
    private boolean mDragEnabled = true, mScaleEnabled = true, mPinchZoom, mDrawGridBackground, mHighlightPerDragEnabled = true;
    // value range and content area of the last drawing, used to map taps back to entries
    private final RectF mContent = new RectF();
    private float mMinX, mMaxX, mMinY, mMaxY;

    public CombinedChart(Context context) { super(context); }

    public CombinedChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public XAxis getXAxis() { return mXAxis; }

    public YAxis getAxisLeft() { return mAxisLeft; }

    public YAxis getAxisRight() { return mAxisRight; }

    public void setDrawOrder(DrawOrder[] order) { if (order != null) mDrawOrder = order; }

    /**
     * This flag and the scale, pinch-zoom and highlight-per-drag flags below are only stored and
     * never read here. The chart therefore never pans, zooms or highlights while dragging, unlike
     * the library's CombinedChart.
     */
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }

    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }

    public void setPinchZoom(boolean enabled) { mPinchZoom = enabled; }

    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }

    public void setHighlightPerDragEnabled(boolean enabled) { mHighlightPerDragEnabled = enabled; }

    /** The whole data range is always in view here, so there is nothing to pan to; the chart is redrawn. */
    public void centerViewToAnimated(float xValue, float yValue, YAxis.AxisDependency axis, long duration) { invalidate(); }

    private float px(float x) { return mContent.left + (x - mMinX) / (mMaxX - mMinX) * mContent.width(); }

    private float py(float y) { return mContent.bottom - (y - mMinY) / (mMaxY - mMinY) * mContent.height() * mPhaseY; }

    /**
     * No legend is drawn by this stub, although the library's CombinedChart shows one by default.
     */
    @Override
    protected void drawChart(Canvas canvas) {
        mMinX = Float.MAX_VALUE;
        mMaxX = -Float.MAX_VALUE;
        mMinY = Float.MAX_VALUE;
        mMaxY = -Float.MAX_VALUE;
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            for (Entry e : set.getValues()) {
                mMinX = Math.min(mMinX, e.getX());
                mMaxX = Math.max(mMaxX, e.getX());
                mMinY = Math.min(mMinY, e.getY());
                mMaxY = Math.max(mMaxY, e.getY());
            }
        }
        // Only the X axis and left axis minimums are applied. The right axis has no range of its
        // own here and labels the same range as the left, whereas the library scales each Y axis
        // from the data sets that depend on it.
        if (mXAxis.getAxisMinimum() != null) mMinX = mXAxis.getAxisMinimum();
        if (mAxisLeft.getAxisMinimum() != null) mMinY = mAxisLeft.getAxisMinimum();
        if (mMaxX <= mMinX) mMaxX = mMinX + 1;
        if (mMaxY <= mMinY) mMaxY = mMinY + 1;
        mMaxY += (mMaxY - mMinY) * 0.1f;
        mContent.set(dp(mExtraOffsets[0]) + (mAxisLeft.isEnabled() ? dp(36) : dp(12)), dp(mExtraOffsets[1]) + dp(12),
                getWidth() - dp(mExtraOffsets[2]) - (mAxisRight.isEnabled() ? dp(36) : dp(12)),
                getHeight() - dp(mExtraOffsets[3]) - (mXAxis.isEnabled() ? dp(24) : dp(8)));
        if (mContent.width() <= 0 || mContent.height() <= 0) return;
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xFFF0F0F0);
            canvas.drawRect(mContent, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, mContent.left);
        drawYAxis(canvas, mAxisRight, mContent.right);
        drawXAxis(canvas);
        // Only line data sets are drawn in this stub. The draw order serves only to switch lines
        // on or off, while the library draws bar, bubble, candle and scatter data too, in the
        // given order.
        if (Arrays.asList(mDrawOrder).contains(DrawOrder.LINE)) {
            for (int i = 0; i < mData.getDataSetCount(); i++) {
                if (mData.getDataSetByIndex(i) instanceof LineDataSet) drawLine(canvas, (LineDataSet) mData.getDataSetByIndex(i), i);
            }
        }
        // Only a vertical line is drawn at the first highlight. The library's line highlight also
        // draws a horizontal line by default.
        if (mIndicesToHighlight != null) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1));
            mPaint.setPathEffect(null);
            mPaint.setColor(0xFFBBBBBB);
            float x = px(mIndicesToHighlight[0].getX());
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        }
    }

    private void gridPaint(AxisBase axis) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(0.5f));
        mPaint.setColor(0xFFDDDDDD);
        float[] d = axis.getGridDash();
        mPaint.setPathEffect(d == null ? null : new DashPathEffect(new float[]{d[0], d[1]}, d[2]));
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float x) {
        if (!axis.isEnabled()) return;
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setTextAlign(axis.getAxisDependency() == YAxis.AxisDependency.LEFT ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (int i = 0; i <= 5; i++) {
            float v = mMinY + (mMaxY - mMinY) * i / 5f;
            float y = mContent.bottom - mContent.height() * i / 5f;
            if (axis.isDrawGridLinesEnabled()) {
                gridPaint(axis);
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
            if (mTextPaint.getTextSize() > 0) {
                float tx = axis.getAxisDependency() == YAxis.AxisDependency.LEFT ? x - dp(4) : x + dp(4);
                canvas.drawText(axis.getFormattedLabel(Math.round(v * 10) / 10f), tx, y + mTextPaint.getTextSize() / 3, mTextPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            gridPaint(axis);
            mPaint.setPathEffect(null);
            mPaint.setColor(0xFF999999);
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) return;
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
        float axisY = top ? mContent.top : mContent.bottom;
        float step = Math.max(mXAxis.getGranularity(), 1e-3f);
        while ((mMaxX - mMinX) / step > 10) step *= 2;
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (float v = (float) Math.ceil(mMinX / step) * step; v <= mMaxX + 1e-3f; v += step) {
            float x = px(v);
            if (mXAxis.isDrawGridLinesEnabled()) {
                gridPaint(mXAxis);
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            }
            String label = mXAxis.getFormattedLabel(v);
            if (label != null) canvas.drawText(label, x, top ? axisY - dp(4) : axisY + dp(4) + mTextPaint.getTextSize(), mTextPaint);
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            gridPaint(mXAxis);
            mPaint.setPathEffect(null);
            mPaint.setColor(0xFF999999);
            canvas.drawLine(mContent.left, axisY, mContent.right, axisY, mPaint);
        }
    }

    private void drawLine(Canvas canvas, LineDataSet set, int index) {
        int n = (int) Math.ceil(set.getEntryCount() * mPhaseX);
        Path path = new Path();
        for (int i = 0; i < n; i++) {
            Entry e = set.getEntryForIndex(i);
            if (i == 0) path.moveTo(px(e.getX()), py(e.getY()));
            else path.lineTo(px(e.getX()), py(e.getY()));
        }
        mPaint.setPathEffect(null);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        mPaint.setColor(set.getColor());
        canvas.drawPath(path, mPaint);
        mTextPaint.setColor(set.getValueTextColor());
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < n; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = px(e.getX()), y = py(e.getY());
            if (set.isDrawCirclesEnabled()) {
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), mPaint);
                if (set.isDrawCircleHoleEnabled() && set.getCircleHoleRadius() < set.getCircleRadius()) {
                    mPaint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, dp(set.getCircleHoleRadius()), mPaint);
                }
            }
            if (set.isDrawValuesEnabled()) canvas.drawText(mData.formatValue(e.getY(), e, index), x, y - dp(set.getCircleRadius() + 4), mTextPaint);
        }
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        if (mContent.width() <= 0) return null;
        Highlight best = null;
        float bestDist = dp(40);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            for (Entry e : mData.getDataSetByIndex(i).getValues()) {
                float d = Math.abs(px(e.getX()) - x);
                if (d < bestDist) {
                    bestDist = d;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }

    @Override
    protected Entry entryFor(Highlight h) {
        DataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
        if (set == null) return null;
        for (Entry e : set.getValues()) if (e.getX() == h.getX()) return e;
        return null;
    }
}
