/*
 * Draws the number as a row of 11 bordered cells with one character centred in each. The EditText
 * still handles input, but its own text and cursor are hidden. onDraw never calls super and paints
 * everything that is shown.
 */
package com.torvero.zcx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * Cell input of the gift dialog (ConfirmPhoneDialog): one cell per digit of the receiver's
 * 11-digit phone number, each digit drawn in its cell.
 */
public class PayPsdInputView extends AppCompatEditText {
    private static final int MAX_COUNT = 11;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PayPsdInputView(Context context) {
        this(context, null);
    }

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        // The border is 1 dp wide.
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#DDDDDD"));
        dotPaint.setColor(Color.parseColor("#333333"));
        dotPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setTextSize(16 * density);
        // Input stops at 11 characters, matching the 11 cells that are drawn.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
        setInputType(InputType.TYPE_CLASS_PHONE);
        setCursorVisible(false);
        setTextColor(Color.TRANSPARENT);
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With a width of 330 px, each cell is 30 px, the dividers fall at 30, 60 … 300, and the
        // first character is centred at x = 15.
        float cell = (float) getWidth() / MAX_COUNT;
        float h = getHeight();
        // Insets the outline by half the stroke width so its outer edge is not clipped by the view
        // bounds.
        float half = borderPaint.getStrokeWidth() / 2;
        canvas.drawRect(half, half, getWidth() - half, h - half, borderPaint);
        for (int i = 1; i < MAX_COUNT; i++) {
            canvas.drawLine(cell * i, 0, cell * i, h, borderPaint);
        }
        int len = getText() == null ? 0 : getText().length();
        for (int i = 0; i < len; i++) {
            // Ascent is negative, so subtracting the mean of ascent and descent puts the text's
            // vertical centre on the cell's middle.
            canvas.drawText(getText().subSequence(i, i + 1).toString(), cell * i + cell / 2, h / 2 - (dotPaint.ascent() + dotPaint.descent()) / 2, dotPaint);
        }
    }
}
