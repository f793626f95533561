// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.Chart: a View that keeps chart data and settings, draws plainly and reports taps.
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.EasingFunction;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected OnChartValueSelectedListener mSelectionListener;
    protected Highlight[] mIndicesToHighlight;
    protected final float[] mExtraOffsets = new float[4];
    protected float mPhaseX = 1f, mPhaseY = 1f;
    protected boolean mTouchEnabled = true;
    protected boolean mHighlightPerTapEnabled = true;
    protected float mDragDecelerationFrictionCoef = 0.9f;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) { super(context); }

    public Chart(Context context, AttributeSet attrs) { super(context, attrs); }

    public Chart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        invalidate();
    }

    public T getData() { return mData; }

    public Description getDescription() { return mDescription; }

    public Legend getLegend() { return mLegend; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { mSelectionListener = l; }

    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }

    public void setHighlightPerTapEnabled(boolean enabled) { mHighlightPerTapEnabled = enabled; }

    /**
     * The coefficient is only stored, since this stub has no drag deceleration, and it is not
     * clamped, whereas the library clamps it to the range 0 to just below 1.
     */
    public void setDragDecelerationFrictionCoef(float coef) { mDragDecelerationFrictionCoef = coef; }

    /** Extra space around the drawing, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets[0] = left;
        mExtraOffsets[1] = top;
        mExtraOffsets[2] = right;
        mExtraOffsets[3] = bottom;
    }

    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    public Highlight[] getHighlighted() { return mIndicesToHighlight; }

    public void animateX(int millis) { animate(millis, millis > 0, false, null); }

    public void animateY(int millis) { animate(millis, false, millis > 0, null); }

    public void animateY(int millis, EasingFunction easing) { animate(millis, false, millis > 0, easing); }

    public void animateXY(int millisX, int millisY) { animate(Math.max(millisX, millisY), millisX > 0, millisY > 0, null); }

    private void animate(int millis, boolean x, boolean y, TimeInterpolator easing) {
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f).setDuration(millis);
        if (easing != null) a.setInterpolator(easing);
        a.addUpdateListener(v -> {
            float p = (float) v.getAnimatedValue();
            if (x) mPhaseX = p;
            if (y) mPhaseY = p;
            invalidate();
        });
        a.start();
    }

    protected float dp(float v) { return v * getResources().getDisplayMetrics().density; }

    protected boolean hasData() {
        if (mData == null) return false;
        for (int i = 0; i < mData.getDataSetCount(); i++) if (mData.getDataSetByIndex(i).getEntryCount() > 0) return true;
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextSize(dp(12));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        drawChart(canvas);
        if (mDescription.isEnabled() && mDescription.getText().length() > 0) {
            mTextPaint.setColor(mDescription.getTextColor());
            mTextPaint.setTextSize(dp(mDescription.getTextSize()));
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - dp(5), getHeight() - dp(5), mTextPaint);
        }
    }

    protected abstract void drawChart(Canvas canvas);

    /** The entry under a tap, or null. */
    protected abstract Highlight highlightAt(float x, float y);

    protected abstract Entry entryFor(Highlight h);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Unlike the library, which hands events to chart touch listeners, this stub reacts only
        // to a lifted finger: that highlights the entry under the tap and notifies the listener.
        // Drags, pinches and flings do nothing.
        if (!mTouchEnabled) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP && mHighlightPerTapEnabled && hasData()) {
            Highlight h = highlightAt(event.getX(), event.getY());
            Entry e = h == null ? null : entryFor(h);
            highlightValues(e == null ? null : new Highlight[]{h});
            if (mSelectionListener != null) {
                if (e == null) mSelectionListener.onNothingSelected();
                else mSelectionListener.onValueSelected(e, h);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() { return super.performClick(); }
}
