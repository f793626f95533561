// Stand-in for FlycoTabLayout (com.flyco.tablayout.SlidingTabLayout): a scrolling row of title tabs bound to a support ViewPager, with an indicator and message badges.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<TextView> mTitles = new ArrayList<>();
    private final List<MsgView> mMsgs = new ArrayList<>();
    private ViewPager mViewPager;
    private List<String> mFixedTitles;
    private int mCurrentTab;
    private OnTabSelectListener mListener;
    /**
     * These defaults differ from FlycoTabLayout, whose selected and unselected text colors default
     * to white and translucent white.
     */
    private int mTextSelectColor = 0xFFF44336;
    private int mTextUnselectColor = 0xFF666666;
    private float mTextSizeSp = 15;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // Unlike FlycoTabLayout, the stub reads no XML attributes such as tl_textSelectColor.
        // Colors come only from the field defaults and the setters.
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(mTextSelectColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content: one row of tabs, as high as a tab bar
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(44), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setViewPager(ViewPager vp) {
        bind(vp, null);
    }

    public void setViewPager(ViewPager vp, String[] titles) {
        // FlycoTabLayout throws IllegalStateException when titles is empty or its length differs
        // from the adapter's page count. The stub makes no such check, so a mismatch gives as many
        // tabs as there are titles.
        bind(vp, Arrays.asList(titles));
    }

    private void bind(ViewPager vp, List<String> titles) {
        if (vp == null || vp.getAdapter() == null) throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        mViewPager = vp;
        mFixedTitles = titles;
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /** 按 ViewPager 的适配器（或给定标题）重建标签 */
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        mTitles.clear();
        mMsgs.clear();
        PagerAdapter adapter = mViewPager.getAdapter();
        int count = mFixedTitles != null ? mFixedTitles.size() : adapter.getCount();
        int pad = dp(15);
        for (int i = 0; i < count; i++) {
            CharSequence title = mFixedTitles != null ? mFixedTitles.get(i) : adapter.getPageTitle(i);
            RelativeLayout tab = new RelativeLayout(getContext());
            TextView tv = new TextView(getContext());
            tv.setId(View.generateViewId());
            tv.setText(title == null ? "" : title);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSizeSp);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad, 0, pad, 0);
            RelativeLayout.LayoutParams tlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            tlp.addRule(RelativeLayout.CENTER_IN_PARENT);
            tab.addView(tv, tlp);
            MsgView msg = new MsgView(getContext());
            msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            msg.setVisibility(GONE);
            RelativeLayout.LayoutParams mlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mlp.addRule(RelativeLayout.ALIGN_TOP, tv.getId());
            mlp.addRule(RelativeLayout.ALIGN_RIGHT, tv.getId());
            mlp.topMargin = dp(4);
            tab.addView(msg, mlp);
            final int position = i;
            tab.setOnClickListener(v -> {
                if (mViewPager.getCurrentItem() != position) {
                    mViewPager.setCurrentItem(position);
                    if (mListener != null) mListener.onTabSelect(position);
                } else if (mListener != null) {
                    mListener.onTabReselect(position);
                }
            });
            // Weight 1 together with fillViewport spreads spare width across the tabs when they
            // are narrower than the bar. FlycoTabLayout wraps tabs with no weight unless
            // tl_tab_space_equal is set.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            mTitles.add(tv);
            mMsgs.add(msg);
        }
        mCurrentTab = Math.min(mViewPager.getCurrentItem(), Math.max(0, count - 1));
        updateTabSelection();
    }

    private void updateTabSelection() {
        for (int i = 0; i < mTitles.size(); i++) {
            mTitles.get(i).setTextColor(i == mCurrentTab ? mTextSelectColor : mTextUnselectColor);
            mTitles.get(i).setSelected(i == mCurrentTab);
        }
        if (mCurrentTab < mTabsContainer.getChildCount()) {
            View tab = mTabsContainer.getChildAt(mCurrentTab);
            post(() -> smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0));
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mCurrentTab >= mTabsContainer.getChildCount()) return;
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        TextView tv = mTitles.get(mCurrentTab);
        float w = Math.max(dp(20), tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight());
        float cx = tab.getLeft() + tab.getWidth() / 2f;
        canvas.drawRect(cx - w / 2, getHeight() - dp(2), cx + w / 2, getHeight(), mIndicatorPaint);
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The stub leaves this empty, so the indicator jumps on page selection. FlycoTabLayout updates
     * the current tab and offset here, so its indicator follows the swipe.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        updateTabSelection();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        mViewPager.setCurrentItem(currentTab);
    }

    public void setCurrentTab(int currentTab, boolean smoothScroll) {
        mCurrentTab = currentTab;
        mViewPager.setCurrentItem(currentTab, smoothScroll);
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public int getTabCount() {
        return mTitles.size();
    }

    public TextView getTitleView(int tab) {
        return mTitles.get(tab);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setTextSelectColor(int color) {
        mTextSelectColor = color;
        // The indicator takes the selected text color too, unlike FlycoTabLayout, where
        // setTextSelectColor leaves the indicator color alone.
        mIndicatorPaint.setColor(color);
        updateTabSelection();
    }

    public void setTextUnselectColor(int color) {
        mTextUnselectColor = color;
        updateTabSelection();
    }

    public void setIndicatorColor(int color) {
        mIndicatorPaint.setColor(color);
        invalidate();
    }

    /** 显示未读数：num<=0 显示小红点，大于 99 显示 99+ */
    public void showMsg(int position, int num) {
        if (position >= mMsgs.size()) return;
        MsgView msg = mMsgs.get(position);
        msg.setVisibility(VISIBLE);
        ViewGroup.LayoutParams lp = msg.getLayoutParams();
        if (num <= 0) {
            msg.setText("");
            lp.width = lp.height = dp(8);
        } else {
            msg.setText(num > 99 ? "99+" : String.valueOf(num));
            lp.height = dp(16);
            lp.width = num < 10 ? dp(16) : ViewGroup.LayoutParams.WRAP_CONTENT;
            msg.setPadding(dp(4), 0, dp(4), 0);
        }
        msg.setLayoutParams(lp);
    }

    public void showDot(int position) {
        showMsg(position, 0);
    }

    public void hideMsg(int position) {
        if (position < mMsgs.size()) mMsgs.get(position).setVisibility(GONE);
    }

    public MsgView getMsgView(int position) {
        return position < mMsgs.size() ? mMsgs.get(position) : null;
    }
}
