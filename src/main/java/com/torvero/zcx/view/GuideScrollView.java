/*
 * Shows a full-screen pager of image pages with a row of dots at the bottom center. addImage only
 * collects ImageViews. show() wires the last page's click, makes one dot per image and installs
 * the adapter, so it should run after the last addImage. The page-change listener from the
 * constructor keeps position and the highlighted dot in step with swipes.
 */
package com.torvero.zcx.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen guide pages: addImage each page, then show(). A tap on the last page goes to the
 * host's onClick when the host is a View.OnClickListener.
 */
public class GuideScrollView extends FrameLayout {
    private final ViewPager viewPager;
    private final LinearLayout points;
    private final List<ImageView> images = new ArrayList<>();
    /**
     * The selected page index. The listener and show() set it, and updatePoints reads it.
     */
    private int position;

    public GuideScrollView(Context context) {
        super(context);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        points = new LinearLayout(context);
        points.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(30);
        addView(points, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int p) {
                position = p;
                updatePoints();
            }
        });
    }

    public void addImage(int resId) {
        ImageView iv = new ImageView(getContext());
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setImageResource(resId);
        images.add(iv);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public int getPostion() {
        return position;
    }

    public void hidePoint() {
        points.setVisibility(GONE);
    }

    public void show() {
        // Only the image that is last when show() runs gets a listener, and only if the view's
        // Context implements View.OnClickListener.
        if (!images.isEmpty() && getContext() instanceof OnClickListener) {
            images.get(images.size() - 1).setOnClickListener((OnClickListener) getContext());
        }
        // Drops the dots of an earlier show(), so calling it again does not add a second row.
        points.removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
            lp.leftMargin = lp.rightMargin = dp(4);
            points.addView(dot, lp);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int p) {
                // Each page is the stored ImageView itself, so destroyItem must remove it before
                // the pager adds the same page again; a view that still has a parent cannot be
                // added.
                container.addView(images.get(p));
                return images.get(p);
            }

            @Override
            public void destroyItem(ViewGroup container, int p, Object object) {
                container.removeView((View) object);
            }
        });
        // Setting an adapter need not fire onPageSelected, so position and the dots are set here
        // directly.
        position = viewPager.getCurrentItem();
        updatePoints();
    }

    private void updatePoints() {
        for (int i = 0; i < points.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            // The selected dot is solid white and the others use the parsed lighter color; each
            // call makes a new drawable for every dot.
            d.setColor(i == position ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            points.getChildAt(i).setBackground(d);
        }
    }

    private int dp(float v) {
        // Converts dp to pixels with the screen density, rounding to the nearest: 4 dp at density
        // 2.625 is 10.5, plus 0.5 gives 11.
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }
}
