/*
 * Shows the user's points records as a paged list. requestData fetches the current page for the
 * user from getUid with scoreRecordData and passes the wrapper's data list to loadMoreData.
 * getAdapter creates the adapter lazily, and the header shows the activity's label.
 */
package com.torvero.zcx.ui.act.mine;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.ScoreRecordAdapter;
import com.torvero.zcx.base.BaseRefeshAndLoadActivity;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.ScoreRecordBean;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;

/**
 * 积分记录
 */

public class ScoreRecord_Act extends BaseRefeshAndLoadActivity{

   /**
    * Built lazily in getAdapter and shared with the paging helpers of the base class.
    */
   ScoreRecordAdapter adapter;

    @Override
    public int initLayoutId() {
        return R.layout.activity_score_record;
    }

    @Override
    public void initView() {
        setHeader("" + getTitle());
    }

    @Override
    public void initData() {

    }


    @Override
    public void requestData() {
        HttpRequestRepository.getInstance().scoreRecordData(getUid(), page).safeSubscribe(new DefaultSubscriber<BaseListEntity<ScoreRecordBean>>() {
            @Override
            public void _onNext(BaseListEntity<ScoreRecordBean> entity) {
                // Only the data list inside the wrapper is used. Any other wrapper fields are
                // ignored here.
                loadMoreData(adapter,entity.data);

            }
        });
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public BaseQuickAdapter getAdapter() {

        // Created once, so repeated getAdapter calls return the same instance.
        if(adapter==null){
            adapter=new ScoreRecordAdapter();
        }
        return adapter;
    }
}
