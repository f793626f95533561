/*
 * Measures its own height from the line and text sizes and draws everything in onDraw without
 * calling super: a grey track, the reached part over it, and the percentage at the right end. All
 * three share one paint, whose colour and stroke are set before each draw.
 */
package com.torvero.zcx.view.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal progress line: the reached part in the reached colour, the rest in grey, and the
 * percentage after it.
 */
public class BGAProgressBar extends ProgressBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int reachedColor = Color.parseColor("#F44336");
    private int unReachedColor = Color.parseColor("#EEEEEE");
    private final float lineHeight;
    private final float textSize;
    private final float textMargin;

    public BGAProgressBar(Context context) {
        this(context, null);
    }

    public BGAProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public BGAProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        lineHeight = 4 * density;
        // Text size uses scaledDensity, so it follows the user's font scale.
        textSize = 12 * context.getResources().getDisplayMetrics().scaledDensity;
        textMargin = 6 * density;
        paint.setStrokeCap(Paint.Cap.ROUND);
        setIndeterminate(false);
    }

    public void setReachedColor(int color) {
        reachedColor = color;
        invalidate();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example at density 2 with scale 2: the line is 8 px and the text 24 px, so 24 × 1.3
        // gives a height of 31 px plus padding. resolveSize then fits that to the parent's spec.
        int height = (int) (Math.max(lineHeight, textSize * 1.3f)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // A max of 0 or less is treated as 100, so the divisions below never divide by zero.
        int max = getMax() <= 0 ? 100 : getMax();
        int progress = Math.max(0, Math.min(getProgress(), max));
        // The integer percent is rounded down: 37 of 200 gives 3700 / 200 = 18, shown as "18%".
        String text = progress * 100 / max + "%";
        paint.setTextSize(textSize);
        float textWidth = paint.measureText(text);
        // The ends are pulled in by half the line height so the round caps stay inside the track
        // area.
        float left = getPaddingLeft() + lineHeight / 2;
        // The track stops before the text and its margin. The text is measured for the current
        // percentage, so the track gets shorter as the text widens.
        float right = getWidth() - getPaddingRight() - textWidth - textMargin - lineHeight / 2;
        float centerY = getHeight() / 2f;
        float reachedEnd = left + (right - left) * progress / max;
        paint.setStrokeWidth(lineHeight);
        paint.setColor(unReachedColor);
        canvas.drawLine(left, centerY, right, centerY, paint);
        if (progress > 0) {
            paint.setColor(reachedColor);
            canvas.drawLine(left, centerY, reachedEnd, centerY, paint);
        }
        paint.setColor(reachedColor);
        // The text is drawn in the reached colour; subtracting half of descent plus ascent centres
        // it vertically on the line.
        canvas.drawText(text, getWidth() - getPaddingRight() - textWidth, centerY - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
