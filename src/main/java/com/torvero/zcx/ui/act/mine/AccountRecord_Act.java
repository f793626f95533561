/*
 * Shows a paged list of the user's money records. The base refresh-and-load activity calls
 * requestData, and each page of MoneyRecordBean results is fed into the adapter through
 * loadMoreData.
 */
package com.torvero.zcx.ui.act.mine;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.AccountRecordAdapter;
import com.torvero.zcx.base.BaseRefeshAndLoadActivity;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.MoneyRecordBean;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;

public class AccountRecord_Act extends BaseRefeshAndLoadActivity {

    AccountRecordAdapter adapter;


    @Override
    public int initLayoutId() {
        return R.layout.activity_score_record;
    }

    @Override
    public void initView() {
        setHeader(getTitle()+"");
    }

    @Override
    public void initData() {
    }

    @Override
    public void requestData() {
        // The page field belongs to BaseRefeshAndLoadActivity, so each call asks for whatever page
        // the base class has reached.
        HttpRequestRepository.getInstance().moneyRecord(getUid(), page)
                .safeSubscribe(new DefaultSubscriber<BaseListEntity<MoneyRecordBean>>(){

                    @Override
                    public void _onNext(BaseListEntity<MoneyRecordBean> entity) {
                        loadMoreData(adapter, entity.data);
                    }

                    @Override
                    public void _onError(String e) {
                        // A server message of "没有数据" (no data) is swallowed silently. Any other
                        // message goes to the default error handling.
                        if (!e.equals("没有数据")){
                            super._onError(e);
                        }
                    }
                });
    }

    @Override
    public void onViewClick(View view) {

    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // The adapter is created on the first call and reused after that, so every later call
        // returns the same instance that requestData passes to loadMoreData.
        if (adapter == null) {
            adapter = new AccountRecordAdapter();
        }
        return adapter;
    }
}
