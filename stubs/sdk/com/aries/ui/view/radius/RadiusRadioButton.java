// Stand-in for UIWidget (com.aries.ui.view.radius.RadiusRadioButton): a RadioButton whose rounded background is set through getDelegate().
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class RadiusRadioButton extends RadioButton {
    /**
     * Unlike UIWidget, the view's XML attributes never reach this delegate.
     */
    private final RadiusViewDelegate delegate = new RadiusViewDelegate(this);

    public RadiusRadioButton(Context context) {
        super(context);
    }

    public RadiusRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadiusRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RadiusViewDelegate getDelegate() {
        return delegate;
    }
}
