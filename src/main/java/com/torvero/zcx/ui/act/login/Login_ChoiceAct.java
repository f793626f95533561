/*
 * Lets a user pick an industry after first login. A three-column grid is filled from app_type, and
 * tapping an item marks it as checked. Confirm sends the item's id, with the uid extra, to
 * set_category, and login finishes once that succeeds. The right header button skips the choice.
 * Both paths end in saveLogin, which caches the login fields, sets the push alias, posts a refresh
 * event, opens MainActivity and closes both this screen and the login screen.
 */
package com.torvero.zcx.ui.act.login;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmenia.library_base.utils.ACache;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.Login_Act;
import com.torvero.zcx.MainActivity;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.HomeClass_ChoiceBean;
import com.torvero.zcx.bean.LoginBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.LybApiHttp;

import cn.jpush.android.api.JPushInterface;

import org.simple.eventbus.EventBus;

/**
 * 首次登录选择所属行业。选好（或跳过）后保存登录信息并进入首页。
 * extras：uid、type、phone、nickname、sex、logintoken（String），entity（LoginBean）
 */
public class Login_ChoiceAct extends BaseAct {
    private LoginBean entity;
    private BaseQuickAdapter<HomeClass_ChoiceBean, BaseViewHolder> adapter;
    /**
     * Adapter position of the selected industry, or -1 while nothing is selected.
     */
    private int checked = -1;

    @Override
    public int initLayoutId() {
        return R.layout.activity_login_choice;
    }

    @Override
    public void initView() {
        setHeader("选择行业");
        setHeaderRightTxt("跳过");
        entity = (LoginBean) getIntent().getSerializableExtra("entity");
        RecyclerView rv = (RecyclerView) getView(R.id.rv_type);
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new BaseQuickAdapter<HomeClass_ChoiceBean, BaseViewHolder>(R.layout.item_login_choice) {
            @Override
            protected void convert(BaseViewHolder helper, HomeClass_ChoiceBean item) {
                helper.setText(R.id.tv_name, item.getName());
                // Only the row at the checked position is drawn as selected, so redrawing every
                // row also clears the previous choice.
                helper.getView(R.id.tv_name).setSelected(helper.getLayoutPosition() == checked);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            checked = position;
            // The whole list is refreshed because both the old and the new selected rows must be
            // redrawn.
            adapter.notifyDataSetChanged();
        });
        rv.setAdapter(adapter);
        getViewAndClick(R.id.tv_confirm);
    }

    @Override
    public void initData() {
        requestData();
    }

    @Override
    public void requestData() {
        LybApiHttp.getInstance().app_type().safeSubscribe(new DefaultSubscriber<BaseListEntity<HomeClass_ChoiceBean>>() {
            @Override
            public void _onNext(BaseListEntity<HomeClass_ChoiceBean> list) {
                // Replacing the data does not reset checked; it stays an index into whatever list
                // is shown.
                adapter.setNewData(list.data);
            }
        });
    }

    @Override
    public void onRightClick() {
        // Skipping saves the login bean unchanged, with no category set.
        saveLogin(this, entity);
    }

    @Override
    public void onViewClick(View v) {
        if (v.getId() != R.id.tv_confirm) {
            return;
        }
        if (checked < 0) {
            MyToast.show(context, "请选择您所在的行业");
            return;
        }
        // The selected item's numeric id is sent as a string.
        String category_id = String.valueOf(adapter.getItem(checked).getId());
        LybApiHttp.getInstance().set_category(getIntent().getStringExtra("uid"), category_id)
                .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                    @Override
                    public void _onNext(Object o) {
                        // The bean is updated only after the server accepts the category, so the
                        // cached JSON then includes it.
                        entity.setCategory_id(category_id);
                        saveLogin(Login_ChoiceAct.this, entity);
                    }
                });
    }

    /**
     * 登录完成：缓存与 Login_Act 相同的键，设置推送别名，通知刷新用户信息，进入首页并关掉登录页。
     */
    public static void saveLogin(Activity act, LoginBean entity) {
        ACache aCache = ACache.get(act);
        // Numeric fields become strings by appending an empty string, and the full bean is also
        // stored as JSON under "data".
        aCache.put("uid", entity.getUid() + "");
        aCache.put("type", entity.getType() + "");
        aCache.put("phone", entity.getPhone() + "");
        aCache.put("nickname", entity.getNickname());
        aCache.put("sex", entity.getSex() + "");
        aCache.put("logintoken", entity.getLogintoken());
        aCache.put("data", JSON.toJSONString(entity));
        // The push alias is the uid, sent with sequence number 1.
        JPushInterface.setAlias(act, 1, entity.getUid() + "");
        EventBus.getDefault().post("", "refresh_user_info");
        MainActivity.start(act, 0, true);
        // Login_Act.instance is a static reference that can be null, hence the check before
        // finishing it.
        if (Login_Act.instance != null) {
            Login_Act.instance.finish();
        }
        act.finish();
    }
}
