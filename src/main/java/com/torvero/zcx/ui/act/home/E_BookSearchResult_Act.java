/*
 * Shows e-book search results for the keyword passed in the "search" extra. requestData asks for
 * one page of results of type "3" and hands the response to the base class's loadMoreData,
 * together with the single adapter that getAdapter creates on first use. The search box only
 * displays the keyword; tapping it, or the back icon, closes the screen, and the search button
 * re-runs the same query.
 */
package com.torvero.zcx.ui.act.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aries.ui.view.radius.RadiusTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melmenia.library_base.utils.ACache;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.Home_Rv_EBookAdapter;
import com.torvero.zcx.base.BaseRefeshAndLoadActivity;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.Home_Rv_BookBean;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.view.MySwipeRefreshLayout;

public class E_BookSearchResult_Act extends BaseRefeshAndLoadActivity{


    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.et_search)
    RadiusTextView etSearch;
    @BindView(R.id.title_tv_search)
    TextView titleTvSearch;
    @BindView(R.id.min_Frame)
    FrameLayout minFrame;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swf)
    MySwipeRefreshLayout swf;

    private String keywords;
    private Home_Rv_EBookAdapter adapter_book;
    @Override
    public int initLayoutId() {
        return R.layout.activity_e__book_search_result_;
    }

    @Override
    public void initView() {
        hideHeader();
        ButterKnife.bind(this);
        keywords=getIntent().getStringExtra("search");
        etSearch.setText(keywords);
        swf.setOnRefreshListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void requestData() {
        String uid=ACache.get(context).getAsString("uid");
        // A visitor has no cached uid, so an empty string is sent instead.
        if (AppUtil.isEmpty(uid)) {
            uid = "";
        }
        HttpAnswerRepository.getInstance()
                .search(uid,keywords,"3",page)
                .safeSubscribe(new DefaultLoadingSubscriber<BaseListEntity<Home_Rv_BookBean>>() {
                    @Override
                    public void _onNext(BaseListEntity<Home_Rv_BookBean> entity) {
                        loadMoreData(swf,adapter_book,entity);
                    }
                });
    }

    @OnClick({R.id.et_search,R.id.img_title_back,R.id.title_tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()){
            // The box only shows the keyword, so tapping it closes this screen.
            case R.id.et_search:
                finish();
                break;
            case R.id.img_title_back:
                finish();
                break;
            case R.id.title_tv_search:
                // The keyword is the one from the extra, so this repeats the same search.
                requestData();
                break;
        }

    }



    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();

    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // The adapter is created on first call and then reused, so the base class and
        // requestData's loadMoreData work on one instance.
        if(adapter_book==null){
            adapter_book=new Home_Rv_EBookAdapter() ;
        }
        return adapter_book;
    }
}
