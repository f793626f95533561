// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.PieChart: draws its slices as arcs with a hole, values and a legend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues, mDrawHole = true, mDrawCenterText = true, mRotationEnabled = true, mDrawEntryLabels = true;
    private int mHoleColor = Color.WHITE, mTransparentCircleColor = Color.WHITE, mTransparentCircleAlpha = 100;
    private int mEntryLabelColor = Color.WHITE;
    private float mHoleRadius = 50f, mTransparentCircleRadius = 55f, mRotationAngle = 270f, mEntryLabelTextSize = 13f;
    private CharSequence mCenterText = "";
    // centre and radius of the last drawing, used to map taps back to slices
    private float mCx, mCy, mRadius;

    public PieChart(Context context) { super(context); }

    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public PieChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setUsePercentValues(boolean enabled) { mUsePercentValues = enabled; }

    public void setDrawHoleEnabled(boolean enabled) { mDrawHole = enabled; }

    public void setHoleColor(int color) { mHoleColor = color; }

    public void setTransparentCircleColor(int color) { mTransparentCircleColor = color; }

    public void setTransparentCircleAlpha(int alpha) { mTransparentCircleAlpha = alpha; }

    /** In percent of the radius. */
    public void setHoleRadius(float percent) { mHoleRadius = percent; }

    public void setTransparentCircleRadius(float percent) { mTransparentCircleRadius = percent; }

    public void setDrawCenterText(boolean enabled) { mDrawCenterText = enabled; }

    public void setCenterText(CharSequence text) { mCenterText = text == null ? "" : text; }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) { mRotationAngle = angle; }

    /**
     * The flag is only stored, since this stub never rotates the pie by dragging, unlike the
     * library.
     */
    public void setRotationEnabled(boolean enabled) { mRotationEnabled = enabled; }

    public void setEntryLabelColor(int color) { mEntryLabelColor = color; }

    public void setEntryLabelTextSize(float size) { mEntryLabelTextSize = size; }

    public void setDrawEntryLabels(boolean enabled) { mDrawEntryLabels = enabled; }

    private float total(PieDataSet set) {
        float t = 0;
        for (PieEntry e : set.getValues()) t += Math.abs(e.getValue());
        return t;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float total = total(set);
        RectF area = new RectF(dp(mExtraOffsets[0]), dp(mExtraOffsets[1]), getWidth() - dp(mExtraOffsets[2]), getHeight() - dp(mExtraOffsets[3]));
        if (mLegend.isEnabled()) area = drawLegend(canvas, set, area);
        mCx = area.centerX();
        mCy = area.centerY();
        mRadius = Math.min(area.width(), area.height()) / 2f - dp(4);
        if (mRadius <= 0 || total <= 0) return;
        float hole = mDrawHole ? mRadius * mHoleRadius / 100f : 0f;
        int highlighted = mIndicesToHighlight == null ? -1 : (int) mIndicesToHighlight[0].getX();
        float angle = mRotationAngle;
        mPaint.setPathEffect(null);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / total * 360f * mPhaseY;
            // The highlighted slice grows by at most 4 dp here, so it stays inside the 4 dp margin
            // taken from the radius. The library pushes it out by the data set's full selection
            // shift.
            float r = mRadius + (i == highlighted ? Math.min(dp(set.getSelectionShift()), dp(4)) : 0);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(new RectF(mCx - r, mCy - r, mCx + r, mCy + r), angle, sweep, true, mPaint);
            // The gaps between slices are painted over in the hole colour here. The library leaves
            // them empty instead.
            if (set.getSliceSpace() > 0) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(set.getSliceSpace()));
                mPaint.setColor(mHoleColor);
                canvas.drawArc(new RectF(mCx - r, mCy - r, mCx + r, mCy + r), angle, sweep, true, mPaint);
            }
            double mid = Math.toRadians(angle + sweep / 2);
            float lr = (mRadius + hole) / 2f;
            float tx = mCx + (float) Math.cos(mid) * lr, ty = mCy + (float) Math.sin(mid) * lr;
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            if (set.isDrawValuesEnabled()) {
                float v = mUsePercentValues ? Math.abs(e.getValue()) / total * 100f : e.getValue();
                mTextPaint.setColor(set.getValueTextColor());
                mTextPaint.setTextSize(dp(set.getValueTextSize()));
                canvas.drawText(mData.formatValue(v, e, 0), tx, ty, mTextPaint);
            }
            if (mDrawEntryLabels && e.getLabel() != null) {
                mTextPaint.setColor(mEntryLabelColor);
                mTextPaint.setTextSize(dp(mEntryLabelTextSize));
                canvas.drawText(e.getLabel(), tx, ty + mTextPaint.getTextSize() * 1.2f, mTextPaint);
            }
            angle += sweep;
        }
        mPaint.setStyle(Paint.Style.FILL);
        if (mDrawHole) {
            mPaint.setColor(mTransparentCircleColor);
            mPaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(mCx, mCy, mRadius * mTransparentCircleRadius / 100f, mPaint);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(mCx, mCy, hole, mPaint);
        }
        if (mDrawCenterText && mCenterText.length() > 0) {
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTextSize(dp(12));
            canvas.drawText(mCenterText.toString(), mCx, mCy + mTextPaint.getTextSize() / 3, mTextPaint);
        }
    }

    /** Draws a coloured box and label per slice (a column at the side, or a row at top/bottom); returns the area left for the pie. */
    private RectF drawLegend(Canvas canvas, PieDataSet set, RectF area) {
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float box = mTextPaint.getTextSize(), gap = dp(4), line = box * 1.4f + dp(mLegend.getYEntrySpace());
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float width = 0;
        for (PieEntry e : set.getValues()) width = Math.max(width, mTextPaint.measureText(String.valueOf(e.getLabel())));
        float x, y;
        if (vertical) {
            float w = box + gap + width + dp(8);
            boolean left = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT;
            x = left ? area.left + dp(4) : area.right - w;
            y = area.centerY() - line * set.getEntryCount() / 2f;
            if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) y = area.top;
            if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) y = area.bottom - line * set.getEntryCount();
            area = left ? new RectF(area.left + w, area.top, area.right, area.bottom) : new RectF(area.left, area.top, area.right - w, area.bottom);
        } else {
            boolean top = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
            x = area.left + dp(4);
            y = top ? area.top : area.bottom - line;
            area = top ? new RectF(area.left, area.top + line, area.right, area.bottom) : new RectF(area.left, area.top, area.right, area.bottom - line);
        }
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            mPaint.setColor(set.getColor(i));
            canvas.drawRect(x, y + (line - box) / 2, x + box, y + (line + box) / 2, mPaint);
            String label = String.valueOf(set.getEntryForIndex(i).getLabel());
            canvas.drawText(label, x + box + gap, y + (line + box) / 2 - dp(1), mTextPaint);
            if (vertical) y += line;
            else x += box + gap + mTextPaint.measureText(label) + dp(8);
        }
        return area;
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        PieDataSet set = mData.getDataSet();
        double dist = Math.hypot(x - mCx, y - mCy);
        if (mRadius <= 0 || dist > mRadius || (mDrawHole && dist < mRadius * mHoleRadius / 100f)) return null;
        float a = (float) Math.toDegrees(Math.atan2(y - mCy, x - mCx));
        float rel = ((a - mRotationAngle) % 360f + 720f) % 360f;
        float total = total(set), start = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            start += Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
            if (rel <= start) return new Highlight(i, set.getEntryForIndex(i).getValue(), 0);
        }
        return null;
    }

    @Override
    protected Entry entryFor(Highlight h) {
        PieDataSet set = mData.getDataSet();
        int i = (int) h.getX();
        return set == null || i < 0 || i >= set.getEntryCount() ? null : set.getEntryForIndex(i);
    }
}
