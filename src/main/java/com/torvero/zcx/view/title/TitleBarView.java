/*
 * Builds an app bar in code inside one FrameLayout: a back label aligned to the start, a title
 * centered horizontally, an action label aligned to the end, and a thin divider along the bottom.
 * Chained setters pass their values to those child views. setImmersible is the only step with
 * state. It changes the activity window's system-bar flags and adds the status bar height to the
 * top padding. It records that height in statusBarPadding so onMeasure adds the same amount to the
 * default 48dp height.
 */
package com.torvero.zcx.view.title;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torvero.zcx.R;

/**
 * Title bar: back text on the left, title in the middle, optional text/icon on the right and a
 * divider at the bottom. Setters return this so calls chain.
 */
public class TitleBarView extends FrameLayout {
    private final TextView tvLeft;
    private final TextView tvTitle;
    private final TextView tvRight;
    private final View divider;
    /**
     * Status bar height in pixels that is currently part of the top padding. It stays 0 until
     * setImmersible applies it, and the next call uses it to remove the old amount.
     */
    private int statusBarPadding;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A background set in XML or by a style is kept; only a view without one turns white.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        tvLeft = new TextView(context);
        tvLeft.setGravity(Gravity.CENTER_VERTICAL);
        tvLeft.setPadding(dip2px(12), 0, dip2px(12), 0);
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.arraw_back_black, 0, 0, 0);
        addView(tvLeft, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));

        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        tvTitle.setSingleLine();
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        // The 80dp side margins keep the centered title clear of both labels. A title that is too
        // long is cut with an end ellipsis on one line.
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL);
        titleLp.leftMargin = titleLp.rightMargin = dip2px(80);
        addView(tvTitle, titleLp);

        tvRight = new TextView(context);
        tvRight.setGravity(Gravity.CENTER_VERTICAL);
        tvRight.setPadding(dip2px(12), 0, dip2px(12), 0);
        tvRight.setTextColor(Color.parseColor("#333333"));
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        addView(tvRight, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));

        divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // At densities below 1, half a dip rounds down to 0 px (at 0.75: 0.375 + 0.5 = 0.875, cast
        // to 0), so max keeps the divider at least one pixel high.
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dip2px(0.5f)), Gravity.BOTTOM));
    }

    /**
     * Uses the system display density, not the view's context, and adds 0.5 before the int cast to
     * round to nearest: at density 3, 48dp gives 144 + 0.5, stored as 144.
     */
    public static int dip2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height is kept, and the status bar padding then takes space from it. For
        // wrap_content or an unspecified height the bar gets 48dp plus that padding, e.g. 144 + 72
        // = 216 px at density 3 with a 72 px status bar.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dip2px(48) + statusBarPadding, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public TitleBarView setTitleMainText(CharSequence title) {
        tvTitle.setText(title);
        return this;
    }

    public TitleBarView setOnLeftTextClickListener(OnClickListener l) {
        tvLeft.setOnClickListener(l);
        return this;
    }

    public TitleBarView setOnRightTextClickListener(OnClickListener l) {
        tvRight.setOnClickListener(l);
        return this;
    }

    public TitleBarView setRightText(CharSequence text) {
        tvRight.setText(text);
        return this;
    }

    public TitleBarView setRightTextSize(int unit, float size) {
        tvRight.setTextSize(unit, size);
        return this;
    }

    public TitleBarView setRightTextColor(int color) {
        tvRight.setTextColor(color);
        return this;
    }

    /**
     * Puts the drawable to the left of the right label's text; resId 0 removes it.
     */
    public TitleBarView setRightTextDrawable(int resId) {
        tvRight.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        return this;
    }

    public TitleBarView setDividerVisible(boolean visible) {
        divider.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /**
     * Lets the bar draw under the status bar and pads it by the status bar's height. transStatusBar
     * makes the status bar fully transparent (else translucent); translucentNavigation does the same
     * for the navigation bar.
     */
    public TitleBarView setImmersible(Activity activity, boolean immersible, boolean transStatusBar, boolean translucentNavigation) {
        // Returns this unchanged when immersion is off, the activity is null, or the platform is
        // older than KitKat.
        if (!immersible || activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return this;
        }
        Window window = activity.getWindow();
        // Transparency needs Lollipop for setStatusBarColor. On KitKat, or when transStatusBar is
        // false, the translucent status flag is used instead.
        if (transStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Replaces the decor view's whole system UI flag set so content lays out under the
            // status bar. On Marshmallow and later, the light flag asks for dark status icons on
            // the bar's white default background.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0));
            // setStatusBarColor only takes effect while the window draws the system bar
            // backgrounds.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (translucentNavigation) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no status_bar_height dimen, and then no
        // status bar space is added.
        int padding = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        // Removes the previously applied height before adding the new one, so repeated calls do
        // not stack. With top padding 0 and a 72 px bar, the first call gives 0 - 0 + 72 = 72 and
        // a second gives 72 - 72 + 72 = 72. This has to run before statusBarPadding is
        // overwritten.
        setPadding(getPaddingLeft(), getPaddingTop() - statusBarPadding + padding, getPaddingRight(), getPaddingBottom());
        statusBarPadding = padding;
        // onMeasure reads statusBarPadding, so a new layout pass is needed for the height to
        // change.
        requestLayout();
        return this;
    }
}
