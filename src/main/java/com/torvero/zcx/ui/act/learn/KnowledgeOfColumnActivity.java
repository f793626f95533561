/*
 * Shows a subscribed knowledge column. initView reads id and title from the intent and prepares
 * the bound layout with fixed button labels and a horizontal teacher list. initData then calls
 * requestData, which loads the column detail and fills the banner, level icon, subscriber count,
 * description, update period, shop and teachers. The loaded bean is kept in entity, and
 * onCustomClick uses it for the share, directory, start-learning and visit-shop actions. Every
 * action except back is refused until that bean has arrived. title starts as the intent extra and
 * is replaced by the server title once the detail loads.
 */
package com.torvero.zcx.ui.act.learn;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bumptech.glide.Glide;
import com.melmenia.library_base.utils.MyToast;
import com.melmenia.library_base.utils.TimeUtils;
import com.melmenia.library_base.view.ICustomClick;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.Home_Rv_NewCol_ItemAdapter;
import com.torvero.zcx.bean.Knowledge_DatailBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.databinding.ActivityKnowledgeOfColumnBinding;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.tools.WebViewLoadUtils;
import com.torvero.zcx.ui.act.home.Free_TrialAct;
import com.torvero.zcx.ui.act.home.ShopDetailAct;
import com.torvero.zcx.ui.dialog.ShareDialog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 我学习的知识专栏：专栏信息、讲师，"目录" 打开 CheckTheDirectoryActivity，"开始学习" 打开课时列表。
 */
public class KnowledgeOfColumnActivity extends BaseAct implements ICustomClick {
    private ActivityKnowledgeOfColumnBinding binding;
    private Home_Rv_NewCol_ItemAdapter teacherAdapter;
    /**
     * Null until the detail request succeeds; onCustomClick checks it before any action that needs
     * server data.
     */
    private Knowledge_DatailBean entity;
    private String id, title;

    /**
     * initView reads only the "id" and "title" string extras, so any other way of starting this
     * screen must supply the same two.
     */
    public static void start(Context context, String id, String title) {
        Intent starter = new Intent(context, KnowledgeOfColumnActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_knowledge_of_column;
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        // The binding both inflates and sets the content view, so all views are reached through
        // binding rather than by id lookups.
        binding = DataBindingUtil.setContentView(this, initLayoutId());
        // Routes the layout's click handlers to this activity's onCustomClick.
        binding.setHandleClick(this);
        binding.tvTitle.setText(title);
        binding.rtvAddShopcar.setText("目录");
        binding.rtvBuyNow.setText("开始学习");
        binding.rtvGoShop.setText("进店逛逛");
        binding.rvTeacherList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Starts empty; requestData later replaces the list with the server's teachers.
        teacherAdapter = new Home_Rv_NewCol_ItemAdapter(null);
        binding.rvTeacherList.setAdapter(teacherAdapter);
        // The notice web view stays hidden; the description is rendered into binding.web instead.
        binding.webNotice.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        requestData();
    }

    @Override
    public void requestData() {
        HttpRequestRepository.getInstance().knowledge_detail(getUid(), id).safeSubscribe(new DefaultLoadingSubscriber<Knowledge_DatailBean>() {
            @Override
            public void _onNext(Knowledge_DatailBean item) {
                entity = item;
                title = item.getTitle();
                GlideUtil.loadNormalImage(item.getThumb(), binding.banner);
                // The level icon path from the server is relative, so it is prefixed with a fixed
                // host before Glide loads it.
                Glide.with(binding.ivLevel.getContext()).load("http://app.example/" + item.getLevel_icon()).into(binding.ivLevel);
                binding.tvTitle.setText(item.getTitle());
                binding.tvSubseribe.setText(item.getSales_volume() + "人订阅");
                binding.tvAddress.setText(item.getDescription());
                // Start and end timestamps are each formatted by TimeUtils.timeStampTT and joined
                // into one update-period line.
                binding.rtvTime.setText("更新时长：" + TimeUtils.timeStampTT(item.getStart_time()) + "至" + TimeUtils.timeStampTT(item.getEnd_time()));
                GlideUtil.loadNormalImage(item.getStore_face(), binding.rivShopLogo);
                binding.tvShopName.setText(item.getStore_name());
                // The same description string is shown as plain text in tvAddress and also as web
                // content here.
                WebViewLoadUtils.loadContent(binding.web, item.getDescription());
                teacherAdapter.setNewData(item.getTeacher());
            }
        });
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void onCustomClick(View view) {
        // Back is handled before the entity check, so the user can leave while the detail is still
        // loading.
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        // Any other click before the detail arrives only shows a wait toast.
        if (entity == null) {
            MyToast.show("请稍后...");
            return;
        }
        switch (view.getId()) {
            case R.id.iv_share:
                new ShareDialog(context, entity.getThumb(), "iTax智能财税共享服务平台", entity.getTitle(),
                        "http://app.example/wechat/index.html#/share/special?id=" + id + "&uid=" + getUid(), new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        HttpAnswerRepository.getInstance().integral_config_content();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).show();
                break;
            case R.id.rtv_add_shopcar:
                // Passes the current title, which is the server's title once the detail has
                // loaded.
                CheckTheDirectoryActivity.start(context, id, title);
                break;
            case R.id.rtv_buy_now:
                // 已购专栏：课时全部可学（type 1）
                Intent intent = new Intent();
                intent.putExtra("title", title);
                intent.putExtra("id", id);
                // The whole detail bean is passed as the "data" extra, which needs
                // Knowledge_DatailBean to be Serializable or Parcelable for this putExtra call to
                // compile.
                intent.putExtra("data", entity);
                intent.putExtra("type", 1);
                startAct(intent, Free_TrialAct.class);
                break;
            case R.id.rtv_go_shop:
                // The shop is identified by the bean's uid, converted to a string.
                ShopDetailAct.start(context, String.valueOf(entity.getUid()));
                break;
        }
    }
}
