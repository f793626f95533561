/*
 * Shows a full-screen guide pager of four images under a translucent status bar, and opens
 * MainActivity when the user swipes left on the page the pager reports as position 3. initView
 * must run before initData, because initView builds the pager that initData fills and wires. The
 * touch listener from setOnTouch and the view-click handler both end in toNextPage, which starts
 * MainActivity and finishes this screen.
 */
package com.torvero.zcx;

import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.view.GuideScrollView;

public class GuideActivity extends BaseAct {
    private GuideScrollView vpager;
    private boolean canToMain = false;
    @Override
    public int initLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The pager is built in code and installed with setContentView instead of coming from a
        // layout.
        vpager = new GuideScrollView(context);
        vpager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(vpager);
        vpager.hidePoint();
    }

    @Override
    public void initData() {
        vpager.addImage(R.mipmap.def_guide1);
        vpager.addImage(R.mipmap.def_guide2);
        vpager.addImage(R.mipmap.def_guide3);
        vpager.addImage(R.mipmap.def_guide4);
        // Passing 3 makes the exit swipe active only while the pager reports position 3.
        setOnTouch(3);
        addOnPage(3);
        vpager.show();
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onViewClick(View v) {
                toNextPage();
    }

    private void toNextPage() {
        startAct(MainActivity.class);
        // Finishing removes the guide, so Back from MainActivity does not return here.
        finish();
    }

    private float startX;
    public void addOnPage(final int size){
        vpager.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void setOnTouch(final int size){
        vpager.getViewPager().setOnTouchListener((v, event) -> {
            if(vpager.getPostion() == size){
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        // A startX of 0 means no start point is recorded yet, so only the first
                        // DOWN or MOVE of a gesture sets it.
                        if(startX == 0){
                            startX = event.getX();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        float endX = event.getX();
                        // A positive offset means the finger moved left. For example, startX 300
                        // and endX 250 give 50, which passes the 10-pixel threshold and opens
                        // MainActivity. Resetting startX re-arms the next gesture.
                        float off = startX - endX;
                        startX  = 0;
                        if(off > 10){
                            toNextPage();
                        }
                        break;
                }
            }
            // Returning false leaves the event to the ViewPager, so normal paging still works.
            return false;
        });
    }
}
