/*
 * Builds its whole layout in the constructor: a white panel holding a ProgressBar and a TextView,
 * stacked or side by side depending on style, in a window with a transparent background and no
 * dimming. The setters restyle the same views and background after construction. show is skipped
 * when the dialog is already up or its activity is finishing, and dismiss is skipped when it isn't
 * showing. The window exception each of them can raise is swallowed.
 */
package com.torvero.zcx.view.progress;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading dialog: a spinner with a message on a rounded panel. style 1 puts the message under
 * the spinner; any other style puts it beside the spinner.
 */
public class UIProgressView extends Dialog {
    private final ProgressBar progressBar;
    private final TextView tvMessage;
    private final GradientDrawable background = new GradientDrawable();

    public UIProgressView(Context context, int style) {
        super(context);
        // Comes before setContentView, as the window requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(style == 1 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        panel.setGravity(Gravity.CENTER);
        int pad = (int) (16 * density);
        panel.setPadding(pad, pad, pad, pad);
        // Keeps the panel at least 100 dp wide, even with a short or hidden message.
        panel.setMinimumWidth((int) (100 * density));
        background.setColor(Color.WHITE);
        // The same drawable is kept in background, so setBgColor and setBgRadius change the panel
        // in place. It has no corner radius until setBgRadius is called.
        panel.setBackground(background);

        progressBar = new ProgressBar(context);
        int size = (int) (36 * density);
        panel.addView(progressBar, new LinearLayout.LayoutParams(size, size));

        tvMessage = new TextView(context);
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The gap goes above the message when stacked and to its left when side by side.
        if (style == 1) {
            lp.topMargin = (int) (10 * density);
        } else {
            lp.leftMargin = (int) (10 * density);
        }
        panel.addView(tvMessage, lp);
        setContentView(panel);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Zero dim leaves the screen behind at full brightness.
            window.setDimAmount(0f);
        }
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
        // Null or empty text hides the message, so the spinner sits alone in the panel.
        tvMessage.setVisibility(message == null || message.isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    public void setLoadingColor(int color) {
        // From Android 5.0 the spinner is tinted. Before that, its indeterminate drawable gets a
        // SRC_IN colour filter, which keeps the shape and replaces its colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
        } else if (progressBar.getIndeterminateDrawable() != null) {
            progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public void setTextColor(int color) {
        tvMessage.setTextColor(color);
    }

    public void setBgColor(int color) {
        background.setColor(color);
    }

    /**
     * Corner radius in dp.
     */
    public void setBgRadius(float radius) {
        // Converted from dp to px: 8 dp at density 3 gives 24 px.
        background.setCornerRadius(radius * getContext().getResources().getDisplayMetrics().density);
    }

    @Override
    public void show() {
        // 宿主界面已关闭时不再显示
        Context context = getOwnerActivity() != null ? getOwnerActivity() : getContext();
        // Example: a theme wrapper around an activity is unwrapped to that activity. A context
        // with no activity behind it counts as not finishing, so show goes ahead.
        if (isFinishing(context) || isShowing()) {
            return;
        }
        try {
            super.show();
        } catch (android.view.WindowManager.BadTokenException e) {
            // not an activity window (e.g. shown from an application context)
        }
    }

    @Override
    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        try {
            super.dismiss();
        } catch (IllegalArgumentException e) {
            // the window is already gone with its activity
        }
    }

    private static boolean isFinishing(Context context) {
        // Follows getBaseContext down the wrapper chain until it reaches an Activity or a context
        // that isn't a wrapper; a null base context also ends the loop.
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity && ((Activity) context).isFinishing();
    }
}
