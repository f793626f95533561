/*
 * Lists the user's bank cards and lets the user pick one. Tapping a row marks it selected, stores
 * its position in the card object, posts the card under the "choose_bank" tag and closes the
 * screen. The row selected on entry comes from the "pos" extra passed to start. The screen
 * registers with EventBus so that ref reloads the list when AddBank_Act, opened from the header's
 * right text, posts "add_bank_success". It unregisters in onDestroy.
 */
package com.torvero.zcx.ui.act.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.BankAdapter;
import com.torvero.zcx.bean.BankBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class BankManager_Act extends BaseAct {

    @Override
    public int initLayoutId() {
        return R.layout.activity_bank_manage;
    }

    RecyclerView recyclerView;
    BankAdapter adapter;

    private String bank_id;
    /**
     * Index of the row shown as selected. It is set from the "pos" extra, updated on each tap, and
     * reapplied after every reload.
     */
    private int pos = 0;

    public static void start(Context context, String bank_id, int pos) {
        Intent starter = new Intent(context, BankManager_Act.class);
        starter.putExtra("bank_id", bank_id);
        starter.putExtra("pos", pos);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        setHeaderRightTxt("添加银行卡", 0xFF999999);
        setHeader(getTitle()+"");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter=new BankAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                pos = position;
                BankManager_Act.this.adapter.setSelectedIndex(position);
                // The position is written into the card itself, so the receiver of the
                // "choose_bank" event knows which row it came from.
                BankManager_Act.this.adapter.getData().get(position).position = position;

                EventBus.getDefault().post( BankManager_Act.this.adapter.getData().get(position),"choose_bank");
                finish();
            }
        });
        recyclerView.setAdapter(adapter);
        // Must stay registered while AddBank_Act is in front so that ref receives its event;
        // onDestroy undoes this.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        // Read before requesting so the first result can mark that row. With no extra it defaults
        // to 0, the first row.
        pos = getIntent().getIntExtra("pos",0);
        requestData();
    }

    @Override
    public void requestData() {
        HttpRequestRepository.getInstance().mYbankList(getUid())
                .safeSubscribe(new DefaultLoadingSubscriber<List<BankBean>>() {
                    @Override
                    public void _onNext(List<BankBean> entity) {
                        adapter.setNewData(entity);
                        // The selection is reapplied after setNewData replaces the rows. For
                        // example, pos 2 from the extra highlights the third card once the list
                        // arrives.
                        adapter.setSelectedIndex(pos);
                    }
                });
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        startAct(AddBank_Act.class);
    }

    @Override
    public void onViewClick(View view) {
    }

    @Subscriber(tag = "add_bank_success", mode = ThreadMode.MAIN)
    public void ref (String ref) {
        requestData();
    }
}
