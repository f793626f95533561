// Stand-in for UIWidget (com.aries.ui.view.radius delegate): paints its view's background as a rounded GradientDrawable and sets text colour/selection.
package com.aries.ui.view.radius;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

public class RadiusViewDelegate {
    private final View view;
    private float radius;
    private int backgroundColor;
    private int strokeColor;
    private int strokeWidth;

    /**
     * Takes only the view, so XML attributes never set its colours or radius, unlike UIWidget's
     * delegate.
     */
    RadiusViewDelegate(View view) {
        this.view = view;
    }

    public RadiusViewDelegate setBackgroundColor(int color) {
        backgroundColor = color;
        return paint();
    }

    public RadiusViewDelegate setRadius(float radius) {
        this.radius = radius;
        return paint();
    }

    public RadiusViewDelegate setStrokeColor(int color) {
        strokeColor = color;
        return paint();
    }

    public RadiusViewDelegate setStrokeWidth(int width) {
        strokeWidth = width;
        return paint();
    }

    public RadiusViewDelegate setTextColor(int color) {
        if (view instanceof TextView) ((TextView) view).setTextColor(color);
        return this;
    }

    public RadiusViewDelegate setSelected(boolean selected) {
        view.setSelected(selected);
        return this;
    }

    private RadiusViewDelegate paint() {
        GradientDrawable d = new GradientDrawable();
        d.setColor(backgroundColor);
        d.setCornerRadius(radius);
        if (strokeWidth > 0) d.setStroke(strokeWidth, strokeColor);
        view.setBackground(d);
        return this;
    }
}
