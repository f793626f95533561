/*
 * Daily tasks screen: it shows the user's avatar, points and sign-in state plus two task lists,
 * and handles sign-in and a link to the game screen. Each onResume runs loadUser, which chains
 * three requests: user info, then integralTaskData(2) into the first list, then
 * integralTaskData(1) into the second. Each request starts only after the previous one succeeds.
 * initData shows the loading dialog through requestData, and the chain's callbacks hide it. A
 * successful sign-in runs loadUser again to refresh everything, and the header's right text opens
 * the points record screen.
 */
package com.torvero.zcx.ui.act.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.DayTaskAdapter;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.IntegralTaskBean;
import com.torvero.zcx.bean.UserInfoBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.tools.GlideUtil;

public class Day_Task_Act extends BaseAct {
    @BindView(R.id.tv_sign)
    TextView tv_sign;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Adapter for the first list, filled with integralTaskData(2) results.
     */
    DayTaskAdapter dayTaskAdapter;

    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    /**
     * Adapter for the second list, filled with integralTaskData(1) results.
     */
    DayTaskAdapter jfAdapter;

    @BindView(R.id.tv_score)
    TextView tv_score;

    @BindView(R.id.img_user_photo)
    ImageView img_user_photo;

    @Override
    public int initLayoutId() {
        return R.layout.activity_daytask;
    }

    @Override
    public void initView() {
        setHeaderRightTxt("积分记录", 0xFFF44336);
        setHeader(getTitle()+"");
        // The bound views stay null until this runs, and both initData and loadUser depend on
        // them.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);//不允许滑动
        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        recyclerView1.setNestedScrollingEnabled(false);//不允许滑动
        dayTaskAdapter = new DayTaskAdapter();
        recyclerView.setAdapter(dayTaskAdapter);
        // Both lists use the same adapter class; only the data loadUser feeds them differs.
        jfAdapter = new DayTaskAdapter();
        recyclerView1.setAdapter(jfAdapter);
        requestData();

    }

    @Override
    public void requestData() {
        // Only shows the loading dialog. The data comes from loadUser in onResume, whose callbacks
        // hide the dialog again.
        showCustomLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so points and sign-in state are refreshed after
        // visiting the record or game screens.
        loadUser();
    }

    /** 用户信息与两个任务列表；签到后也重新加载（并关闭加载框） */
    private void loadUser() {
        HttpAnswerRepository.getInstance().userInfo(getUid())
                .safeSubscribe(new DefaultSubscriber<UserInfoBean>(){

                    @Override
                    public void _onNext(UserInfoBean entity) {
                        // An is_sign of 1 disables the button. Any other value re-enables it.
                        if (entity.is_sign == 1) {//已签到
                            tv_sign.setClickable(false);
                            tv_sign.setText("已签到");
                        } else {
                            tv_sign.setClickable(true);
                            tv_sign.setText("签到");
                        }
                        // The points value is formatted into the R.string.integral template.
                        tv_score.setText(String.format(getResources().getString(R.string.integral),entity.integral));
                        // The dialog is hidden as soon as user info arrives, before the task lists
                        // load. The later hideLoading calls cover the nested requests.
                        hideLoading();
                        GlideUtil.loadCircleImage(entity.face, img_user_photo);
                        // The task requests start inside this success callback. If user info or
                        // the first task list fails, the lists after it are never loaded.
                        HttpRequestRepository.getInstance().integralTaskData(2)
                                .safeSubscribe(new DefaultSubscriber<BaseListEntity<IntegralTaskBean>>() {

                                    @Override
                                    public void _onNext(BaseListEntity<IntegralTaskBean> datas) {
                                        dayTaskAdapter.setNewData(datas.data);
                                        HttpRequestRepository.getInstance().integralTaskData(1)
                                                .safeSubscribe(new DefaultSubscriber<BaseListEntity<IntegralTaskBean>>() {

                                                    @Override
                                                    public void _onNext(BaseListEntity<IntegralTaskBean> datas) {
                                                        jfAdapter.setNewData(datas.data);
                                                        hideLoading();
                                                    }

                                                    @Override
                                                    public void _onError(String e) {
                                                        // Like the other error paths, this keeps the default
                                                        // handling and also hides the loading dialog, so the
                                                        // dialog does not stay up after a failure.
                                                        super._onError(e);
                                                        hideLoading();
                                                    }
                                                });
                                    }

                                    @Override
                                    public void _onError(String e) {
                                        // Hiding here matters when the first list fails, since the
                                        // second request is never made.
                                        super._onError(e);
                                        hideLoading();
                                    }
                                });

                    }

                    @Override
                    public void _onError(String e) {
                        // A failed user info request ends the chain, so the dialog shown by
                        // requestData is closed here.
                        super._onError(e);
                        hideLoading();
                    }
                });

    }

    @Override
    public void onViewClick(View view) {

    }

    @Override
    public void onRightClick() {
        startAct(ScoreRecord_Act.class);
    }

    @OnClick({R.id.tv_sign, R.id.tv_game})
    public void ButterknifeViewClick(View v){
        switch (v.getId()) {
            case R.id.tv_sign:
                // Sign-in uses a loading subscriber. On success the button is disabled at once,
                // and loadUser then reloads the points and both lists.
                HttpRequestRepository.getInstance().sign(getUid())
                        .safeSubscribe(new DefaultLoadingSubscriber<Object>(){
                            @Override
                            public void _onNext(Object o) {
                                tv_sign.setClickable(false);
                                tv_sign.setText("已签到");
                                MyToast.show(Day_Task_Act.this, "签到成功");
                                loadUser();
                            }
                        });
                break;
            case R.id.tv_game:
                startAct(GameActivity.class);
                break;
        }
    }

}
