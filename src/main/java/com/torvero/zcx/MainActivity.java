/*
 * Hosts five bottom tabs (home, learn, answer, recruitment and mine) by swapping their fragments
 * in one container. Tab changes come from the tab views, from an EventBus event tagged
 * MainActivity_refresh, and from a new intent built by start. All of these go through setCurrent,
 * which shares currentTabIndex with the tv and fgtData collections, whose positions must stay
 * aligned. Only the home fragment is added at first; the others are added on first selection. Back
 * needs two presses within two seconds to exit.
 */
package com.torvero.zcx;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.liulishuo.filedownloader.FileDownloader;
import com.melmenia.library_base.common.BaseFragment;
import com.melmenia.library_base.utils.ACache;
import com.melmenia.library_base.utils.Debug;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.tools.LogUtils;
import com.torvero.zcx.ui.act.answer.AnswerDetailsActivity;
import com.torvero.zcx.ui.fgt.Answer_fgt;
import com.torvero.zcx.ui.fgt.Home_fgt;
import com.torvero.zcx.ui.fgt.Learn_fgt;
import com.torvero.zcx.ui.fgt.Mine_fgt;
import com.torvero.zcx.ui.fgt.Recruitment_fgt;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MainActivity extends BaseAct {

    TextView[] tv = new TextView[5];
    private List<Fragment> fgtData = new ArrayList<>();
    private int currentTabIndex = 0;
    private String indext, flag;
    private ACache aCache;
    private long startTime = 0;
    /**
     * @param context  上下文
     * @param index    索引
     * @param isToMain 是否去主页
     */
    public static void start(Context context, int index, boolean isToMain) {
        // These extras are read only in onNewIntent, so they take effect when an existing instance
        // receives this intent.
        Intent starter = new Intent(context, MainActivity.class);
        starter.putExtra("index", index);
        starter.putExtra("isToMain", isToMain);
        context.startActivity(starter);

    }
    @Override
    public int initLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
        LogUtils.e("测试提交");
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        FileDownloader.setup(context);
        hideHeader();
        tv[0] = (TextView) getViewAndClick(R.id.home);
        tv[1] = (TextView) getViewAndClick(R.id.learn);
        tv[2] = (TextView) getViewAndClick(R.id.answer);
        tv[3] = (TextView) getViewAndClick(R.id.recruitment);
        tv[4] = (TextView) getViewAndClick(R.id.my);
    }

    @Override
    public void initData() {
        aCache = ACache.get(this.context);
        fgtData.add(new Home_fgt());//首页
        fgtData.add(new Learn_fgt());//学习
        fgtData.add(new Answer_fgt());//社区
        fgtData.add(new Recruitment_fgt());//招聘
        fgtData.add(new Mine_fgt());//我的
        // Only the first fragment is added now; setCurrent adds the others on demand.
        getSupportFragmentManager().beginTransaction().add(R.id.min_Frame, fgtData.get(0)).show(fgtData.get(0)).commit();
        tv[0].setSelected(true);
    }

    @Override
    public void requestData() {

    }

    /**
     * Runs on the main thread for events posted with this tag and an int payload, and selects that
     * tab.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "MainActivity_refresh")
    public void onEventRefresh(int position) {
        setCurrent(position);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (intent != null) {
            int index = intent.getIntExtra("index", 0);
            boolean isToMain = intent.getBooleanExtra("isToMain", false);
            LogUtils.e("index = "+index);
            LogUtils.e("isToMain = "+isToMain);
            // Without isToMain, the index is ignored and the current tab stays.
            if (isToMain) {
                setCurrent(index);
            }
        }
    }
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.home:
                setCurrent(0);
                break;
            case R.id.learn:
                setCurrent(1);
                break;
            case R.id.answer:
                setCurrent(2);
                break;
            case R.id.recruitment:
                setCurrent(3);
                break;
            case R.id.my:
                setCurrent(4);
                break;

        }
    }

    public void setCurrent(int indext) {
        // The learn and answer tabs are gated. If needsLogin returns true, nothing changes, not
        // even the highlighted tab.
        if (indext == 1 || indext == 2) {
            if (AnswerDetailsActivity.needsLogin(context)) {
                return;
            }
        }
        if (currentTabIndex != indext) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
            trx.hide(fgtData.get(currentTabIndex));
            if (!fgtData.get(indext).isAdded()) {
                trx.add(R.id.min_Frame, fgtData.get(indext));
            }
            // commitAllowingStateLoss avoids an exception if this runs after state is saved.
            // executePendingTransactions applies the change at once, so the fragment is attached
            // before initData below.
            trx.show(fgtData.get(indext)).commitAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();
            try {
                BaseFragment bf = ((BaseFragment) fgtData.get(indext));
                // The recruitment tab reloads its data on every switch to it. For example, going
                // from home (0) to recruitment (3) hides home, adds recruitment the first time,
                // shows it and calls its initData. A fragment that is not a BaseFragment fails the
                // cast, and the failure is only logged.
                if (indext == 3) {
                    bf.initData();
                }
            } catch (Exception e) {
                Debug.e("Fragment not extends BaseFragment!");
            }
        }
        // The highlight is updated even when the tab is already current.
        tv[currentTabIndex].setSelected(false);
        tv[indext].setSelected(true);
        currentTabIndex = indext;
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // startTime starts at 0, so the first press always shows the toast. A second press within
        // 2000 ms of it finishes the activity.
        if ((currentTime - startTime) >= 2000) {
            MyToast.show(this, "再按一次退出");
            startTime = currentTime;
        } else {
            finish();
        }
    }
}
