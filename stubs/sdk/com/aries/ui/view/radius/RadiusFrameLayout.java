// Stand-in for UIWidget (com.aries.ui.view.radius.RadiusFrameLayout): a FrameLayout whose rounded background is set through getDelegate().
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RadiusFrameLayout extends FrameLayout {
    /**
     * Unlike UIWidget, the view's XML attributes never reach this delegate.
     */
    private final RadiusViewDelegate delegate = new RadiusViewDelegate(this);

    public RadiusFrameLayout(Context context) {
        super(context);
    }

    public RadiusFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadiusFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RadiusViewDelegate getDelegate() {
        return delegate;
    }
}
