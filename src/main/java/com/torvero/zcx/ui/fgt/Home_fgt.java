/*
 * Builds the home screen: a RecyclerView whose header holds an image banner, an eight-entry
 * shortcut grid and a risk-evaluation entry, and whose body shows eight content sections.
 * requestData fires two independent requests. The banner response fills localImages and rebuilds
 * the banner pages. The home response is split into eight typed lists, wrapped into one HomeBean
 * and handed to the adapter. Pull-to-refresh calls requestData again. Banner auto-turning is
 * stopped in onPause and restarted in onResume. Banner, grid, header and section "more" taps each
 * open a different activity, chosen by position, id or the banner entry's fields.
 */
package com.torvero.zcx.ui.fgt;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.HomeAdapter;
import com.torvero.zcx.adapter.Home_Gv_Adapter;
import com.torvero.zcx.bean.Banner_List_Bean;
import com.torvero.zcx.bean.HomeBean;
import com.torvero.zcx.bean.Home_Gv_Bean;
import com.torvero.zcx.bean.Home_Rv_BookBean;
import com.torvero.zcx.bean.Home_Rv_HotMallBean;
import com.torvero.zcx.bean.Home_Rv_LiveBean;
import com.torvero.zcx.bean.Home_Rv_NewColumnsBean;
import com.torvero.zcx.bean.Home_Rv_OffLineBean;
import com.torvero.zcx.bean.Home_Rv_Project_PlanBean;
import com.torvero.zcx.bean.Home_Rv_RecordBean;
import com.torvero.zcx.bean.Home_Rv_Tax_AnswerBean;
import com.torvero.zcx.common.BaseFgt;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.LybApiHttp;
import com.torvero.zcx.ui.act.answer.AnswerActivity;
import com.torvero.zcx.ui.act.answer.AnswerDetailsActivity;
import com.torvero.zcx.ui.act.answer.ExpertDetailsActivity;
import com.torvero.zcx.ui.act.home.E_BookAct;
import com.torvero.zcx.ui.act.home.E_BookDetailAct;
import com.torvero.zcx.ui.act.home.HomeClass_Act;
import com.torvero.zcx.ui.act.home.Knowledge_ColumnAct;
import com.torvero.zcx.ui.act.home.Knowledge_ColumsDetailAct;
import com.torvero.zcx.ui.act.home.fgt.AllClass_DetailAct;
import com.torvero.zcx.ui.act.home.finance.FinanceActivity;
import com.torvero.zcx.ui.act.home.risk_evaluate.RiskEvaluateActivity;
import com.torvero.zcx.ui.act.market.GoodsDetailsActivity;
import com.torvero.zcx.ui.act.market.GoodsShoppingActivity;
import com.torvero.zcx.ui.act.msg.MessageCenterActivity;
import com.torvero.zcx.ui.act.projectplan.ProjectPlanningActivity;
import com.torvero.zcx.ui.act.projectplan.ProjectPlanningDetailsActivity;
import com.torvero.zcx.ui.act.recruitment.RecrutimentSearch_Act;
import com.torvero.zcx.ui.act.reward.TaskRewardActivity;
import com.torvero.zcx.view.LocalImageHolderView;
import com.torvero.zcx.view.MyGridView;
import com.torvero.zcx.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as listener for banner page clicks through onItemClick(int), for list child clicks through
 * onItemChildClick, and for AdapterView item clicks through the empty onItemClick overload.
 */
public class Home_fgt extends BaseFgt implements OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, AdapterView.OnItemClickListener {


    @BindView(R.id.swf)
    MySwipeRefreshLayout swf;
    @BindView(R.id.img_msg)
    ImageView imgMsg;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    Unbinder unbinder;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * One adapter serves the whole list. The inflated header view is added to it in initView, and
     * each home response replaces its data.
     */
    private HomeAdapter adapter;
    private ConvenientBanner banner;
    private MyGridView gv;
    private Home_Gv_Adapter adapter_gv;
    /**
     * Recreated on every requestData call; each successful home response adds exactly one HomeBean
     * to it, bundling all eight section lists.
     */
    private List<HomeBean> data;
    private List<Home_Rv_LiveBean> data1 = new ArrayList<>();//直播课
    private List<Home_Rv_RecordBean> data2 = new ArrayList<>();//录播课
    private List<Home_Rv_OffLineBean> data3 = new ArrayList<>();//线下课
    private List<Home_Rv_NewColumnsBean> data4 = new ArrayList<>();//最新专栏
    private List<Home_Rv_Tax_AnswerBean> data5 = new ArrayList<>();//税务解答
    private List<Home_Rv_BookBean> data6 = new ArrayList<>();//电子图书
    private List<Home_Rv_HotMallBean> data7 = new ArrayList<>();//热销商城
    private List<Home_Rv_Project_PlanBean> data8 = new ArrayList<>();//项目策划
    /**
     * Banner entries in display order. onItemClick indexes this list with the banner page
     * position, so it has to be the same list that was passed to setPages.
     */
    private List<Banner_List_Bean> localImages;

    @Override
    public void sendMsg(int flag, Object obj) {

    }

    @Override
    public int initLayoutId() {
        return R.layout.home_fgt;
    }

    @Override
    public void initView() {
        hideHeader();
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new HomeAdapter(data);
        // A pull reruns requestData, which reloads both the banner and the home sections, not just
        // the list.
        swf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });

        adapter.setOnItemChildClickListener(this);
        // Inflated with no parent and later attached as the adapter header, so the banner, grid
        // and risk entry scroll with the list.
        View headView = LayoutInflater.from(context).inflate(R.layout.home_head_rv, null);
        getViewAndClick(headView, R.id.layout_fxpg);
        banner = (ConvenientBanner) headView.findViewById(R.id.banner);
        gv = (MyGridView) headView.findViewById(R.id.gv);
        adapter_gv = new Home_Gv_Adapter(context, Home_Gv_Bean.getData());
        // Grid taps are routed by position; positions 0 to 7 open a screen and any other position
        // does nothing.
        adapter_gv.setListener(position -> {
            Intent intent = new Intent();
            switch (position) {
                case 0:
                    // Position 0 opens the same class list as the tv_record child click in
                    // onItemChildClick.
                    intent.putExtra("type", "录播课");
                    startAct(intent, HomeClass_Act.class);
                    break;
                case 1:
                    startAct(Knowledge_ColumnAct.class);
                    break;
                case 2:
                    startAct(E_BookAct.class);
                    break;
                case 3:
                    GoodsShoppingActivity.start(getActivity());
                    break;
                case 4:
                    // Here "type" is the int 1, not a string, matching the tv_tax_answer case in
                    // onItemChildClick.
                    intent.putExtra("type", 1);
                    startAct(intent, AnswerActivity.class);
                    break;
                case 5:
                    FinanceActivity.start(context);
                    break;
                case 6:
                    startAct(ProjectPlanningActivity.class);
                    break;
                case 7:
                    startAct(TaskRewardActivity.class);
                    break;
                default:
                    break;
            }
        });
        gv.setAdapter(adapter_gv);

        adapter.addHeaderView(headView);
        rv.setAdapter(adapter);

        // Initial load; later reloads come only from the refresh listener.
        requestData();
    }

    @Override
    public void initData() {
    }

    /**
     * Reloads banner and home content; the two requests finish independently and in either order,
     * and each updates its own part of the screen.
     */
    @Override
    public void requestData() {
        // A fresh list per call, captured by the callback and assigned to localImages whole, so a
        // refresh replaces the banner entries instead of appending to them.
        List<Banner_List_Bean> images = new ArrayList<>();
        LybApiHttp.getInstance().get_banner("0")
                .safeSubscribe(new DefaultSubscriber<Object>() {
                    @Override
                    public void _onNext(Object entity) {
                        Gson gson = new Gson();
                        // The response arrives as an untyped Object; serialising it with Gson and
                        // reparsing with fastjson gives an indexable JSONArray, and each element's
                        // JSON text is then mapped to Banner_List_Bean.
                        String str=new Gson().toJson(entity);
                        JSONArray array = JSON.parseArray(str);

                        for (int i = 0; i < array.size(); i++) {
                            Banner_List_Bean banner_list_bean = gson.fromJson(array.getJSONObject(i)
                                    .toString(), Banner_List_Bean.class);
                            images.add(banner_list_bean);
                        }
                        // Assigned before setBannerParams because setPages reads localImages. An
                        // empty array still reaches setBannerParams, which then gets an empty page
                        // list.
                        localImages = images;
                        setBannerParams();
                }});
        // Reset before the home request so that a refresh starts from empty lists instead of
        // appending to the previous results. The callback fills whichever lists these fields hold
        // when it runs.
        data = new ArrayList<>();
        data1 = new ArrayList<>();
        data2 = new ArrayList<>();
        data3 = new ArrayList<>();
        data4 = new ArrayList<>();
        data5 = new ArrayList<>();
        data6 = new ArrayList<>();
        data7 = new ArrayList<>();
        data8 = new ArrayList<>();
        LybApiHttp.getInstance().get_home()
                .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                    @Override
                    public void _onNext(Object entity) {
                        String result = new Gson().toJson(entity);
                        JSONObject object = JSON.parseObject(result);
                        JSONArray course_type1 = object.getJSONArray("course_type1");
                        Gson gson = new Gson();
                        // Live courses are not capped; every element of course_type1 is added,
                        // unlike the seven sections that follow.
                        for (int i = 0; i < course_type1.size(); i++) {

                            Home_Rv_LiveBean home_rv_liveBean = gson.fromJson(course_type1.getJSONObject(i).toString(), Home_Rv_LiveBean.class);
                            data1.add(home_rv_liveBean);
                        }
                        JSONArray course_type2 = object.getJSONArray("course_type2");
                        for (int i = 0; i < course_type2.size(); i++) {
                            // Breaking once i exceeds 4 keeps indices 0 to 4. For example, an
                            // 8-element array contributes 5 beans and a 3-element array
                            // contributes all 3.
                            if (i > 4) {
                                break;
                            }
                            Home_Rv_RecordBean home_rv_recordBean = gson.fromJson(course_type2.getJSONObject(i).toString(), Home_Rv_RecordBean.class);
                            data2.add(home_rv_recordBean);
                        }
                        JSONArray course_type3 = object.getJSONArray("course_type3");
                        for (int i = 0; i < course_type3.size(); i++) {
                            if (i > 4) {
                                break;
                            }
                            Home_Rv_OffLineBean home_rv_offLineBean = gson.fromJson(course_type3.getJSONObject(i).toString(), Home_Rv_OffLineBean.class);
                            data3.add(home_rv_offLineBean);
                        }
                        JSONArray knowledge = object.getJSONArray("knowledge");
                        for (int i = 0; i < knowledge.size(); i++) {
                            if (i > 4) {
                                break;
                            }
                            Home_Rv_NewColumnsBean home_rv_newColumnsBean = gson.fromJson(knowledge.getJSONObject(i).toString(), Home_Rv_NewColumnsBean.class);
                            data4.add(home_rv_newColumnsBean);
                        }
                        JSONArray quiz = object.getJSONArray("quiz");
                        for (int i = 0; i < quiz.size(); i++) {
                            if (i > 4) {
                                break;
                            }
                            Home_Rv_Tax_AnswerBean home_rv_tax_answerBean = gson.fromJson(quiz.getJSONObject(i).toString(), Home_Rv_Tax_AnswerBean.class);
                            data5.add(home_rv_tax_answerBean);
                        }
                        JSONArray book = object.getJSONArray("book");
                        for (int i = 0; i < book.size(); i++) {
                            if (i > 4) {
                                break;
                            }
                            Home_Rv_BookBean home_rv_bookBean = gson.fromJson(book.getJSONObject(i).toString(), Home_Rv_BookBean.class);
                            data6.add(home_rv_bookBean);
                        }
                        JSONArray goods = object.getJSONArray("goods");
                        for (int i = 0; i < goods.size(); i++) {
                            if (i > 4) {
                                break;
                            }
                            Home_Rv_HotMallBean home_rv_hotMallBean = gson.fromJson(goods.getJSONObject(i).toString(), Home_Rv_HotMallBean.class);
                            data7.add(home_rv_hotMallBean);
                        }
                        JSONArray items = object.getJSONArray("items");
                        for (int i = 0; i < items.size(); i++) {
                            if (i > 4) {
                                break;
                            }
                            Home_Rv_Project_PlanBean home_Rv_Project_PlanBean = gson.fromJson(items.getJSONObject(i).toString(), Home_Rv_Project_PlanBean.class);
                            data8.add(home_Rv_Project_PlanBean);
                        }


                        // ButterKnife's unbind clears the bound fields, so a response that arrives
                        // after onDestroyView finds swf null and skips the spinner update.
                        if (swf != null && swf.isRefreshing())
                            swf.setRefreshing(false);


                        // All eight section lists travel in a single HomeBean; setNewData swaps
                        // the adapter's content for this new list.
                        data.add(new HomeBean(data1, data2, data3, data4, data5, data6, data7, data8));
                        adapter.setNewData(data);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void _onError(String e) {
                        // On error only the refresh spinner is stopped; the adapter keeps whatever
                        // it showed before, while the section lists have already been reset.
                        super._onError(e);
                        if (swf != null && swf.isRefreshing()) swf.setRefreshing(false);
                    }
                });

    }

    @Override
    public void onViewClick(View v) {
        // Risk evaluation opens only when AnswerDetailsActivity.needsLogin returns false; otherwise
        // the click is ignored.
        if (!AnswerDetailsActivity.needsLogin(context)) {
            switch (v.getId()) {
                case R.id.layout_fxpg:
                    RiskEvaluateActivity.start(context);
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @BindView fields against the root view the base class returns; the Unbinder is
        // kept so onDestroyView can release those bindings.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings, so the bound fields must not be used after this point.
        unbinder.unbind();
    }

    /**
     * The message center follows the same needsLogin check as above. Search always opens, with
     * history enabled and "首页" as its type.
     */
    @OnClick({R.id.img_msg, R.id.img_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_msg:
                if (!AnswerDetailsActivity.needsLogin(context)) {
                    MessageCenterActivity.start(context);
                }
                break;
            case R.id.img_search:

                Intent intent = new Intent(context, RecrutimentSearch_Act.class);
                intent.putExtra("hasHistory", true);
                intent.putExtra("type", "首页");
                startActivity(intent);
                break;
        }
    }


    /**
     * Called after every banner response. Each page is built from localImages using
     * LocalImageHolderView and the banner_view_item layout. Pages auto-turn every 4000 ms, page
     * clicks go to onItemClick(int), and a two-image dot indicator is centred horizontally.
     */
    private void setBannerParams() {
        banner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Holder createHolder(View itemView) {
                        return new LocalImageHolderView(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.banner_view_item;
                    }
                }, localImages)
                .startTurning(4000)
                .setOnItemClickListener(this)
                //设置两个点图片作为翻页指示器
                .setPageIndicator(new int[]{R.drawable.banner_dot, R.drawable.banner_dot_select})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止自动翻页
        if (banner != null)
            banner.stopTurning();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts auto-turning with the same 4000 ms interval used in setBannerParams.
        if (banner != null)
            banner.startTurning(4000);
    }

    /**
     * Opens the target of a tapped banner page. The entry at that position supplies mold, which
     * picks the screen, and pid, which identifies the item.
     */
    @Override
    public void onItemClick(int position) {
        // mold is concatenated with "" so that a numeric 3 compares as "3". Values outside "1" to
        // "7" match no case and the tap does nothing.
        switch (localImages.get(position).getMold() + "") {
            case "1"://商品
                GoodsDetailsActivity.start(context, localImages.get(position).getPid() + "");
                break;
            case "2"://专栏
                Intent intent = new Intent();
                intent.putExtra("id", localImages.get(position).getPid() + "");
                startAct(intent, Knowledge_ColumsDetailAct.class);
                break;
            case "3"://课程
                int course_type = localImages.get(position).getCourse_type();
                // Only course_type 1 and 2 are tested; any other value, including 0, opens the
                // detail screen as "线下课".
                if (course_type == 1) {//直播课
                    AllClass_DetailAct.start(context, localImages.get(position).getPid() + "",
                            "直播课",
                            localImages.get(position).getCourse_is_one());
                } else if (course_type == 2) {//录播课
                    AllClass_DetailAct.start(context, localImages.get(position).getPid() + "",
                            "录播课",
                            localImages.get(position).getCourse_is_one());
                } else {//线下课
                    AllClass_DetailAct.start(context, localImages.get(position).getPid() + "",
                            "线下课",
                            localImages.get(position).getCourse_is_one());
                }
                break;
            case "4"://电子书籍
                Intent intent2 = new Intent();
                intent2.putExtra("id", localImages.get(position).getPid() + "");
                intent2.putExtra("title", "电子书籍详情");
                startAct(intent2, E_BookDetailAct.class);
                break;
            case "5"://项目策划
                ProjectPlanningDetailsActivity.start(context, localImages.get(position).getPid() + "", 0);
                break;
            case "6"://税务专家
                Intent intent3 = new Intent();
                intent3.putExtra("expert_uid", localImages.get(position).getPid() + "");
                startAct(intent3, ExpertDetailsActivity.class);
                break;
            // Mold 7 opens AnswerDetailsActivity, passing the pid as "id".
            case "7":
                Intent intent1 = new Intent();
                intent1.putExtra("id", localImages.get(position).getPid() + "");
                startAct(intent1, AnswerDetailsActivity.class);
                break;
        }
    }

    /**
     * Grid taps are handled by the listener set on adapter_gv in initView, so this overload does
     * nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Only the tapped view's id matters here; position is ignored. Each known id opens a section's
     * full list, and unknown ids do nothing.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_live://直播课
                intent.putExtra("type", "直播课");
                startAct(intent, HomeClass_Act.class);
                break;
            case R.id.tv_record://录播课
                intent.putExtra("type", "录播课");
                startAct(intent, HomeClass_Act.class);
                break;
            case R.id.tv_offline://线下课
                intent.putExtra("type", "线下课");
                startAct(intent, HomeClass_Act.class);
                break;
            case R.id.tv_new_Columns://最新专栏--更多
                startAct(Knowledge_ColumnAct.class);
                break;
            case R.id.tv_book_more://电子图书--更多
                startAct(E_BookAct.class);
                break;
            // Opens the same shopping screen as grid position 3.
            case R.id.tv_tax_hotMall://热销商城--更多
                GoodsShoppingActivity.start(getActivity());
                break;
            case R.id.tv_tax_answer://税务解答--更多
                intent.putExtra("type", 1);
                startAct(intent, AnswerActivity.class);
                break;
            case R.id.tv_project_planning://项目策划--更多
                startAct(ProjectPlanningActivity.class);
                break;
        }
    }
}
