/*
 * Builds a title bar in code: a vertical LinearLayout holding a 48dp white RelativeLayout bar and
 * a 1px divider, with wrap adding the page content below them. The left icon and the right view
 * start hidden and become visible only when set. Both send clicks to the listener given to the
 * constructor, and isLeft and isRight let that listener tell them apart by identity. hide takes
 * the bar and divider out of the root.
 */
package com.melmenia.library_base.common;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvero.zcx.R;

/**
 * BaseActivity / BaseFragment 的标题栏：左侧图标 head_vLeft、居中标题 head_tvTitle、右侧 head_vRight
 * （文字或图标），下方分割线 tv_divi。wrap() 把页面内容放在标题栏下面。
 */
public class HeaderBar {
    private final Context context;
    private final LinearLayout root;
    private final RelativeLayout bar;
    private final View divider;
    private final ImageView left;
    private final TextView title;
    private final TextView right;

    public HeaderBar(Context context, View.OnClickListener listener) {
        this.context = context;
        // One root per header; bar and divider are added in the constructor and content later by
        // wrap.
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        bar = new RelativeLayout(context);
        bar.setId(R.id.head_layout);
        bar.setBackgroundColor(Color.WHITE);

        left = new ImageView(context);
        left.setId(R.id.head_vLeft);
        left.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Equal padding on both sides keeps the icon centred in its 48dp-wide slot.
        left.setPadding(dp(12), 0, dp(12), 0);
        // Stays hidden until setLeft gives it an image, so pages that never call setLeft show no
        // left icon.
        left.setVisibility(View.GONE);
        left.setOnClickListener(listener);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(dp(48), ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bar.addView(left, lp);

        title = new TextView(context);
        title.setId(R.id.head_tvTitle);
        title.setTextColor(0xFF333333);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setSingleLine(true);
        // Caps the title width; for example, a 1080px screen at density 3 gives 1080 - 480 =
        // 600px, and longer titles end with an ellipsis.
        title.setMaxWidth(context.getResources().getDisplayMetrics().widthPixels - dp(160));
        title.setEllipsize(android.text.TextUtils.TruncateAt.END);
        lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centred in the whole bar, not between the side views, so it stays in the middle whether
        // or not they are shown.
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(title, lp);

        right = new TextView(context);
        right.setId(R.id.head_vRight);
        right.setGravity(Gravity.CENTER);
        right.setTextColor(0xFF333333);
        right.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        right.setPadding(dp(12), 0, dp(12), 0);
        right.setVisibility(View.GONE);
        right.setOnClickListener(listener);
        lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bar.addView(right, lp);

        divider = new View(context);
        divider.setId(R.id.tv_divi);
        divider.setBackgroundColor(0xFFE5E5E5);
        // Bar and divider are added first, so the content that wrap adds comes after them and sits
        // below.
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    /** 内容放在标题栏下方，占满剩余高度；返回整体根布局 */
    public View wrap(View content) {
        // Each call adds another child to the same root, so wrap is meant to run once per header.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    /**
     * 隐藏标题栏：从布局中移除（不只是 GONE），这样页面自己布局里的 head_vLeft / head_vRight
     * 才能被 findViewById / ButterKnife 找到。
     */
    public void hide() {
        // Nothing here adds these views back, so after hide the bar stays gone for this header.
        root.removeView(bar);
        root.removeView(divider);
    }

    public boolean isLeft(View v) {
        return v == left;
    }

    public boolean isRight(View v) {
        return v == right;
    }

    public void setLeft(int res) {
        left.setImageResource(res);
        left.setVisibility(View.VISIBLE);
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    /** 右侧显示图标（无文字） */
    public void setRight(int res) {
        // Text is cleared so that only the icon shows; setRightTxt does the reverse, so whichever
        // was called last decides what the right view shows.
        right.setText("");
        right.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
        right.setVisibility(View.VISIBLE);
    }

    public void setRightTxt(CharSequence text) {
        // Clears any icon left from setRight so that only the text shows.
        right.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        right.setText(text);
        right.setVisibility(View.VISIBLE);
    }

    public void setRightTxt(CharSequence text, int color) {
        setRightTxt(text);
        // The colour stays on the view, so later setRightTxt(text) calls keep it, since they never
        // reset the colour.
        right.setTextColor(color);
    }

    public TextView getRight() {
        return right;
    }

    private int dp(float v) {
        // Adding 0.5 rounds to the nearest pixel: 12dp at density 2.625 is 31.5, which becomes 32.
        return (int) (v * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
