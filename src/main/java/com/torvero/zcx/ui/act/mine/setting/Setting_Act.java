/*
 * Builds the system settings screen, where each row click reaches onViewClick and opens a page or
 * a dialog. Help takes two fetches: the category list is shown in a list dialog, picking a
 * category fetches its questions into a second dialog, and picking a question shows its HTML
 * answer. Feedback posts the trimmed text with the current uid. Logout runs only after a confirm
 * dialog, then clears the cached login keys, the saved token, the IM and push sessions, and
 * returns to the main screen.
 */
package com.torvero.zcx.ui.act.mine.setting;

import android.content.pm.PackageInfo;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melmenia.library_base.utils.ACache;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.MainActivity;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.HelpAdapter;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.HelpBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.ui.act.address.AddressManagerActivity;

import java.util.List;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;

import org.simple.eventbus.EventBus;

/**
 * 系统设置：收货地址管理、帮助中心（分类 → 问题 → 解答）、意见反馈、版本、退出登录。
 */
public class Setting_Act extends BaseAct {
    /** Login_Act 登录时缓存的键 */
    private static final String[] LOGIN_KEYS = {"uid", "type", "phone", "nickname", "sex", "logintoken", "data"};

    @Override
    public int initLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        setHeader("系统设置");
        // Each row registered here sends its click to onViewClick below.
        getViewAndClick(R.id.tv_address);
        getViewAndClick(R.id.tv_help);
        getViewAndClick(R.id.tv_feedback);
        View logout = getViewAndClick(R.id.tv_logout);
        // The logout row is hidden when no token is stored, and this is decided once, at view
        // creation.
        logout.setVisibility(AppUtil.isEmpty(getToken()) ? View.GONE : View.VISIBLE);
        // A null package info gives an empty label; otherwise the label reads "v" plus the version
        // name, e.g. "v1.2.0".
        PackageInfo info = AppUtil.getAppVersion(context);
        ((TextView) getView(R.id.tv_version)).setText(info == null ? "" : "v" + info.versionName);
    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {
        // Fetches the help categories and shows them with isNotSub set to true; nothing is cached,
        // so each help-row click fetches again.
        HttpAnswerRepository.getInstance().help_cate().safeSubscribe(new DefaultLoadingSubscriber<List<HelpBean>>() {
            @Override
            public void _onNext(List<HelpBean> cates) {
                showList("帮助中心", cates, true, cate -> helpList(cate));
            }
        });
    }

    private void helpList(HelpBean cate) {
        // The category id is sent as a string, and the category title becomes the question
        // dialog's title.
        HttpAnswerRepository.getInstance().help_list(String.valueOf(cate.getId())).safeSubscribe(new DefaultLoadingSubscriber<BaseListEntity<HelpBean>>() {
            @Override
            public void _onNext(BaseListEntity<HelpBean> list) {
                // Each question opens an alert over the question dialog, which stays open beneath
                // it; a null content is rendered as an empty string.
                showList(cate.getTitle(), list.data, false, item -> new AlertDialog.Builder(context)
                        .setTitle(item.getTitle())
                        .setMessage(Html.fromHtml(item.getContent() == null ? "" : item.getContent()))
                        .setPositiveButton("知道了", null)
                        .show());
            }
        });
    }

    /**
     * Callback that lets showList serve both the category list and the question list.
     */
    private interface OnPick {
        void pick(HelpBean bean);
    }

    private void showList(String title, List<HelpBean> list, boolean isNotSub, OnPick onPick) {
        // A null or empty result shows a toast and opens no dialog.
        if (list == null || list.isEmpty()) {
            MyToast.show(context, "暂无内容");
            return;
        }
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(new LinearLayoutManager(context));
        HelpAdapter adapter = new HelpAdapter(isNotSub, list);
        // The click position indexes the same list that was handed to the adapter, so the two must
        // hold the same items in the same order.
        adapter.setOnItemClickListener((a, view, position) -> onPick.pick(list.get(position)));
        rv.setAdapter(adapter);
        new AlertDialog.Builder(context).setTitle(title).setView(rv).show();
    }

    private void feedback() {
        EditText et = new EditText(context);
        et.setHint("请输入您的意见或建议");
        et.setMinLines(4);
        new AlertDialog.Builder(context).setTitle("意见反馈").setView(et)
                .setNegativeButton("取消", null)
                .setPositiveButton("提交", (d, w) -> {
                    // Whitespace-only input counts as empty. The dialog still closes on the button
                    // press, so the user has to reopen it to retry.
                    String content = et.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        MyToast.show(context, "请输入反馈内容");
                        return;
                    }
                    // Only success is handled here: the result object is ignored and a thank-you
                    // toast is shown.
                    HttpAnswerRepository.getInstance().setting_feedback(getUid(), content).safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                        @Override
                        public void _onNext(Object o) {
                            MyToast.show(context, "提交成功，感谢您的反馈");
                        }
                    });
                })
                .show();
    }

    private void logout() {
        // Removes each key the login stored, then the token kept in the "config" preferences.
        ACache aCache = ACache.get(context);
        for (String key : LOGIN_KEYS) {
            aCache.remove(key);
        }
        getSharedPreferences("config", MODE_PRIVATE).edit().remove("loginToken").apply();
        // Ends the IM session and deletes the push alias tied to the signed-out user.
        RongIM.getInstance().logout();
        JPushInterface.deleteAlias(context, 1);
        // Posts to the "refresh_user_info" tag so subscribers can reload user state. Main is then
        // started and finish closes this screen.
        EventBus.getDefault().post("", "refresh_user_info");
        MainActivity.start(context, 0, true);
        finish();
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_address:
                AddressManagerActivity.start(context, 0, "0");
                break;
            case R.id.tv_help:
                requestData();
                break;
            case R.id.tv_feedback:
                feedback();
                break;
            case R.id.tv_logout:
                // Logout runs only after the user confirms; cancel does nothing.
                new AlertDialog.Builder(context).setMessage("确定退出登录？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("退出", (d, w) -> logout())
                        .show();
                break;
        }
    }
}
