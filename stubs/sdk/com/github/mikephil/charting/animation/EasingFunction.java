// Stand-in for MPAndroidChart's com.github.mikephil.charting.animation.EasingFunction: an easing curve for chart animations.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public interface EasingFunction extends TimeInterpolator {
    @Override
    float getInterpolation(float input);
}
