/*
 * Shows the addresses returned by addressList and lets the user add, edit or delete one, or pick
 * one in choose mode. Before opening AddOrEditAddressActivity, add and edit record mType and
 * mPosition. That screen's EventBus post under the tag AddOrEditAddressActivity then either
 * reloads the whole list after an add or replaces the row at mPosition after an edit. The activity
 * registers with EventBus in initView and unregisters in onDestroy, so it only receives these
 * events while it exists.
 */
package com.torvero.zcx.ui.act.address;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.AddressListAdapter;
import com.torvero.zcx.bean.AddressBean;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.databinding.ActivityAddressManagerBinding;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class AddressManagerActivity extends BaseAct {
    ActivityAddressManagerBinding binding;
    AddressListAdapter addressListAdapter;

    /**
     * 1 puts the screen in choose mode, where tapping a row's details area returns that address to
     * the caller.
     */
    private int isChoose = 0;
    /**
     * Id of the address the caller currently has chosen; deleting that address posts a removal
     * notice.
     */
    private String chooseId;
    /**
     * Row and mode of the last editor that was launched, read back when its result event arrives:
     * an mType of 0 reloads the list, and any other value updates the row at mPosition.
     */
    private int mPosition = 0;
    private int mType = 0;

    public static void start(Context context, int isChoose, String chooseId) {
        Intent starter = new Intent(context, AddressManagerActivity.class);
        starter.putExtra("isChoose", isChoose);
        starter.putExtra("chooseId", chooseId);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_address_manager;
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, initLayoutId());
        EventBus.getDefault().register(this);
        binding.titleBar.setTitleMainText("地址管理")
                .setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        binding.rtvAddNewAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mType = 0;
                AddOrEditAddressActivity.start(AddressManagerActivity.this, null, 0);//添加地址
            }
        });
        addressListAdapter = new AddressListAdapter();
        binding.rvAddressList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvAddressList.setAdapter(addressListAdapter);
        binding.rvAddressList.setFocusableInTouchMode(false);
        binding.rvAddressList.setNestedScrollingEnabled(false);

        addressListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.iv_edit_address:
                        mType = 1;
                        mPosition = position;
                        // Passes the row's bean with type 1 so that the editor calls editAddress.
                        AddOrEditAddressActivity.start(AddressManagerActivity.this, addressListAdapter.getData().get(position), 1);//编辑地址
                        break;
                    case R.id.llayout_delete:
                        HttpRequestRepository.getInstance().delAddress(addressListAdapter.getData().get(position).getId())
                                .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                                    @Override
                                    public void _onNext(Object entity) {
                                        // The id check runs before the row is removed, so position
                                        // still points at the deleted address; when it matches
                                        // chooseId, subscribers to remove_Address learn that the
                                        // chosen address is gone.
                                        if (addressListAdapter.getData().get(position).getId().equals(chooseId)) {
                                            EventBus.getDefault().post(1, "remove_Address");
                                        }
                                        addressListAdapter.remove(position);
                                    }
                                });
                        break;
                    case R.id.llayout_to_details:
                        // Outside choose mode a tap on the details area does nothing.
                        if (isChoose == 1) {
                            EventBus.getDefault().post(addressListAdapter.getData().get(position), "Choose_Address");
                            finish();
                        }
                        break;
                }
            }
        });
    }

    /**
     * 地址列表 添加或者编辑地址修改
     */
    @Subscriber(tag = "AddOrEditAddressActivity", mode = ThreadMode.MAIN)
    public void addOrEditAddress(AddressBean addressBean) {
        // After an add the new record's server id is not known locally, so the whole list is
        // fetched again; after an edit only the stored row is replaced.
        if (mType == 0) {
            requestData();
        } else {
            addressListAdapter.setData(mPosition, addressBean);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        isChoose = getIntent().getIntExtra("isChoose", 0);
        chooseId = getIntent().getStringExtra("chooseId");
        requestData();
    }


    @Override
    public void requestData() {
        HttpRequestRepository.getInstance().addressList().safeSubscribe(new DefaultLoadingSubscriber<BaseListEntity<AddressBean>>() {
            @Override
            public void _onNext(BaseListEntity<AddressBean> entity) {
                // Replaces the adapter contents with the server list; this runs on start and after
                // each add.
                addressListAdapter.setNewData(entity.data);
            }
        });
    }

    @Override
    public void onViewClick(View v) {

    }
}
