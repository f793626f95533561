// Stand-in for the Pelvador live SDK's com.pelvador.business.widget.ContainerLayout: the video container, a plain FrameLayout.
package com.pelvador.business.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ContainerLayout extends FrameLayout {
    public ContainerLayout(Context context) { super(context); }

    public ContainerLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public ContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
