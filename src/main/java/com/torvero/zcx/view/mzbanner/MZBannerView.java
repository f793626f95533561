/*
 * Lays a ViewPager and a row of dots over each other. The adapter repeats the data LOOP times and
 * maps each page back to its data index by modulo, so paging runs on in both directions from a
 * middle start. A runnable on the main thread moves one page ahead every DELAY ms while running is
 * set, a touch postpones it, and each page change recolours the dots. setPages must run before
 * start, which needs a creator and at least two items.
 */
package com.torvero.zcx.view.mzbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.torvero.zcx.view.mzbanner.holder.MZHolderCreator;
import com.torvero.zcx.view.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Looping banner: pages come from an MZHolderCreator, turn every 3 s while started, and report
 * taps by data position.
 */
public class MZBannerView<T> extends FrameLayout {
    /**
     * Auto-turn interval in ms.
     */
    private static final int DELAY = 3000;
    /**
     * The number of times the data is repeated in the adapter when there are two or more items.
     */
    private static final int LOOP = 500;

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<T> datas = new ArrayList<>();
    private MZHolderCreator creator;
    private BannerPageClickListener clickListener;
    private boolean running;

    /**
     * Reposts itself after each turn, so a single post keeps the banner turning until pause,
     * detach, or the list dropping below two items.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (running && datas.size() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                handler.postDelayed(this, DELAY);
            }
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(indicator, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    public void setPages(List<T> pages, MZHolderCreator creator) {
        this.creator = creator;
        // Copies the list, so later changes to the caller's list don't reach the banner.
        datas.clear();
        if (pages != null) {
            datas.addAll(pages);
        }
        indicator.removeAllViews();
        // One dot per item, even when there is only one item.
        for (int i = 0; i < datas.size(); i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            indicator.addView(new View(getContext()), lp);
        }
        // A new adapter drops all old pages and creates them again from the new data.
        viewPager.setAdapter(new BannerAdapter());
        // Starts mid-range so the user can swipe back as far as forward. For example, 4 items give
        // 2000 pages and start at page 1000, which is item 0 since 1000 % 4 = 0.
        viewPager.setCurrentItem(datas.size() > 1 ? datas.size() * LOOP / 2 : 0, false);
        updateIndicator();
    }

    public void start() {
        // Cancels any pending turn first, so repeated calls never post twice.
        pause();
        if (creator != null && datas.size() > 1) {
            running = true;
            handler.postDelayed(turn, DELAY);
        }
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(turn);
    }

    public void setIndicatorVisible(boolean visible) {
        indicator.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 手指按下时暂停自动翻页
        int action = ev.getAction();
        // Release or cancel restarts the full 3 s wait rather than resuming the old one; running
        // stays set throughout.
        if (action == MotionEvent.ACTION_DOWN && running) {
            handler.removeCallbacks(turn);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && running) {
            handler.removeCallbacks(turn);
            handler.postDelayed(turn, DELAY);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending post once the view leaves the window.
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private void updateIndicator() {
        // Example: page 1001 with 4 items lights dot 1.
        int current = datas.isEmpty() ? 0 : viewPager.getCurrentItem() % datas.size();
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            // The selected dot is white; the others are half-transparent white.
            d.setColor(i == current ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            indicator.getChildAt(i).setBackground(d);
        }
    }

    private int dp(float v) {
        // Adding 0.5 rounds to the nearest px: 6 dp at density 1.5 gives 9.
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Two or more items give a long repeated run. Zero or one item gives exactly that many
            // pages, so no page is created for an empty list.
            return datas.size() > 1 ? datas.size() * LOOP : datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a new holder from the creator. real is the data index that the holder
            // binds and that the click reports.
            final int real = position % datas.size();
            MZViewHolder<T> holder = creator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), real, datas.get(real));
            view.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onPageClick(v, real);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
