/*
 * Fragment that inflates the fragment_dialog layout and leaves every lifecycle hook empty; its one
 * helper swaps a child fragment into main_flyContainer through the child fragment manager.
 */
package com.torvero.zcx.ui.act.msg;

import android.support.v4.app.Fragment;
import android.view.View;

import com.torvero.zcx.R;
import com.torvero.zcx.common.BaseFgt;

public class DialogMsgFragment extends BaseFgt {

    public static DialogMsgFragment newInstance() {
        DialogMsgFragment fragment = new DialogMsgFragment();
        return fragment;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_dialog;
    }

    @Override
    public void initView() {


    }

    private void replaceFragment(Fragment fragment) {
        // commitAllowingStateLoss lets the replace go through even after the host's state was
        // saved, at the cost of the change being lost if that state is restored.
        getChildFragmentManager().beginTransaction().replace(R.id.main_flyContainer, fragment).commitAllowingStateLoss();
    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {

    }

    @Override
    public void onViewClick(View v) {
    }

    @Override
    public void sendMsg(int what, Object object) {
    }
}
