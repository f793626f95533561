/*
 * Shows a paged list of recommended jobs under a banner header, fetched for the cached user id,
 * and opens a job detail screen when a row or a banner page is tapped. initView sets up the list,
 * the header, pull-to-refresh and load-more. Each of those callbacks adjusts the shared page
 * counter and then calls requestData. requestData replaces the rows and banners when page is 1 and
 * appends rows otherwise; its error path rolls the counter back so the next load-more asks for the
 * same page again. Banner auto-play follows the fragment's resume and pause.
 */
package com.torvero.zcx.ui.act.recruitment.fgt;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.melmenia.library_base.utils.ACache;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.BannerViewHolder;
import com.torvero.zcx.adapter.RecruitmentTast2Adapter;
import com.torvero.zcx.bean.RecruitsJobBean;
import com.torvero.zcx.common.BaseFgt;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.ui.act.recruitment.Job_Act;
import com.torvero.zcx.ui.act.recruitment.RecrutimentSearch_Act;
import com.torvero.zcx.view.MySwipeRefreshLayout;
import com.torvero.zcx.view.mzbanner.MZBannerView;

import java.util.List;

public class RecommentJob_Fgt extends BaseFgt implements MZBannerView.BannerPageClickListener {


    @BindView(R.id.swipeRefresh)
    MySwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    RecruitmentTast2Adapter adapter;
    /**
     * Next page to request, starting at 1; while it is 1 a response replaces the rows instead of
     * extending them.
     */
    private int page = 1;
    MZBannerView bannerView;
    /**
     * Banner entries as JSON strings, kept from the last first-page response that carried any;
     * onPageClick reads a pid from them by position.
     */
    private List<String> bannerList;
    @Override
    public int initLayoutId() {
        return R.layout.recruitment_task_fgt;
    }

    @Override
    public void initView() {
       hideHeader();
        ButterKnife.bind(this, getView());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Refreshing resets to the first page, so the response replaces the rows and may replace
        // the banners.
        swipeRefresh.setOnRefreshListener(() -> {
            page = 1;
            requestData();
        });
        // Inflated with no parent, then added as the adapter's header row; it holds the banner
        // view found below.
        View headView = LayoutInflater.from(context).inflate(R.layout.recruitment_header_banner, null);

        adapter = new RecruitmentTast2Adapter();

        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(context, Job_Act.class);
            // Concatenating with an empty string sends the id as a string extra, so an id of 42
            // arrives as "42".
            intent.putExtra("id", "" + this.adapter.getItem(position).getId());
            startActivity(intent);
        });
        bannerView = headView.findViewById(R.id.banners);
        adapter.addHeaderView(headView);
        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 20,
                getResources().getColor(R.color.white)));
        adapter.setEnableLoadMore(true);
        // Load-more advances the page before requesting; if that request fails, _onError moves it
        // back.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            requestData();
        }, recyclerView);
        adapter.disableLoadMoreIfNotFullPage();
        recyclerView.setAdapter(adapter);
        //banner的点击事件设置
        bannerView.setBannerPageClickListener(this);


    }

    @Override
    public void initData() {
        requestData();
    }

    @Override
    public void requestData() {
        // The user id is read from ACache under "uid" and sent with the current page.
        HttpAnswerRepository.getInstance().recruit_user(ACache.get(context).getAsString("uid"), page)
                .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                    @Override
                    public void _onNext(Object entity) {
                        // The response arrives as a plain Object, so it is serialized back to JSON
                        // and reparsed to read keys by name.
                        JSONObject json = JSON.parseObject(JSON.toJSONString(entity));

                        // A missing recruits key leaves list null, and each branch below checks
                        // for that before using it.
                        List<RecruitsJobBean> list = JSON.parseArray(json.getString("recruits")
                                , RecruitsJobBean.class);


                        if (page == 1) {
                            List<String> banners = JSON.parseArray(json.getString("banners"),String.class);
                            // Banners are replaced only when the response has at least one, so an
                            // empty or missing banners array keeps the earlier pages on screen.
                            if(banners!=null&& !banners.isEmpty()) {
                                bannerList = banners;
                                bannerView.setPages(bannerList, () -> new BannerViewHolder());
                                bannerView.start();
                                bannerView.setIndicatorVisible(false);
                                bannerView.setBannerPageClickListener(RecommentJob_Fgt.this);
                            }
                            if (list != null)
                                adapter.setNewData(list);
                            swipeRefresh.setRefreshing(false);
                        } else {
                            if (list != null)
                                adapter.addData(list);
                            adapter.loadMoreComplete();
                        }

                        // Fewer than 10 rows counts as the last page. A page of 7 ends loading, a
                        // page of exactly 10 lets another load-more fire, and a null list also
                        // ends it.
                        if (list == null || list.size() < 10) {
                            adapter.loadMoreEnd();
                        }

                    }

                    @Override
                    public void _onError(String e) {
                        super._onError(e);
                        swipeRefresh.setRefreshing(false);
                        // Only a failed load-more is rolled back. If page 3 fails, page returns to
                        // 2 and the next load-more asks for 3 again; a failed refresh leaves page
                        // at 1.
                        if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        bannerView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        bannerView.pause();

    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void sendMsg(int what, Object msg) {

    }

    @OnClick(R.id.tv_search)
    public void ButterKnifeClick() {
        Intent intent = new Intent(getContext(), RecrutimentSearch_Act.class);
        intent.putExtra("hasHistory", true);
        intent.putExtra("type", "招聘");
        startActivity(intent);
    }

    @Override
    public void onPageClick(View view, int position) {
        // Each banner entry is parsed as a JSON object, and its pid is sent under the same "id"
        // extra that a row tap uses.
        JSONObject jsonObject = JSON.parseObject(bannerList.get(position));
        Intent intent = new Intent(context, Job_Act.class);
        intent.putExtra("id",jsonObject.getString("pid"));
        startActivity(intent);
    }
}
