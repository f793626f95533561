/*
 * Lists system messages with pull-to-refresh and deletes one after the user confirms a long press.
 * The adapter field is only assigned in getAdapter, so initData and getData rely on it having been
 * called first. getData treats every response as the complete list, setting page to 1 and ending
 * load-more. Deletion goes through msg_delete and, on success, reloads everything through
 * onRefresh.
 */
package com.torvero.zcx.ui.act.msg;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.SystemMsgAdapter;
import com.torvero.zcx.bean.SystemBean;
import com.torvero.zcx.common.BaseRefreshAndLoadFragment;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.ui.dialog.ConfirmDialog;

import java.util.List;

public class SystemMsgFragment extends BaseRefreshAndLoadFragment {

    SystemMsgAdapter adapter;

    public static SystemMsgFragment newInstance() {
        SystemMsgFragment fragment = new SystemMsgFragment();
        return fragment;
    }


    @Override
    public BaseQuickAdapter getAdapter() {
        // Created on first request; later calls hand back the same instance that initData and
        // getData use.
        if (adapter == null) {
            adapter = new SystemMsgAdapter();
        }
        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_shopdetail_class;
    }

    @Override
    protected void initView(View convertView, Bundle savedInstanceState) {

    }


    @Override
    protected void initData() {

        // The lambda's own adapter parameter hides the field, so the confirm callback reaches the
        // field through SystemMsgFragment.this; position is the row long-pressed when the dialog
        // opened.
        adapter.setOnItemLongClickListener(((adapter, view, position) -> {

            ConfirmDialog dialog = new ConfirmDialog(mContext, "是否删除", "取消", "删除");
            dialog.setIDialogListener(new ConfirmDialog.IDialogListener() {
                @Override
                public void onDlgCancel() {

                }

                @Override
                public void onDlgConfirm() {
                    delete(SystemMsgFragment.this.adapter.getItem(position).getId());
                }
            });
            dialog.show();

            // false leaves the long press unconsumed.
            return false;
        }));
    }


    private void delete(int id) {
        // The id is appended to the system-delete path. A successful call refreshes the whole list
        // instead of removing the row from the adapter.
        HttpAnswerRepository.getInstance().msg_delete("recruit/message/system_delete/id/" + id).
                safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                    @Override
                    public void _onNext(Object entity) {
                        onRefresh();
                    }
                });
    }

    @Override
    protected void getData() {
        HttpAnswerRepository.getInstance().message_system_index().
                safeSubscribe(new DefaultLoadingSubscriber<List<SystemBean>>() {
                    @Override
                    public void _onNext(List<SystemBean> entity) {
                        // 接口不分页：每次回来的都是整张列表，替换而不追加，也不再加载更多
                        page = 1;
                        loadModeAndRefresh(adapter, entity);
                        adapter.loadMoreEnd();
                    }

                    @Override
                    public void _onError(String e) {
                        super._onError(e);

                        // When page is 1 the error belongs to a refresh and the spinner is
                        // stopped; otherwise the pending load-more is marked complete so it can be
                        // retried.
                        if (page == 1) {
                            mRefreshLayout.setRefreshing(false);
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

}
