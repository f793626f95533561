/*
 * Shows the shop home screen: a goods list whose header view holds a banner and a four-column
 * category grid. requestData asks the presenter for banners and goods. The presenter answers
 * through the IGoodsShoppingView callbacks bannerData, shoppingData and shopCarNum, which fill the
 * header, the lists and the cart badge. Pull-to-refresh reloads only the goods. onResume refreshes
 * the cart count whenever a login token is cached. A timer sequence started in requestData is kept
 * in timerDisposable and disposed on the next call and in onDestroy.
 */
package com.torvero.zcx.ui.act.market;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.melmenia.library_base.utils.ACache;
import com.melmenia.library_base.view.ICustomClick;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.ShoppingAdapter;
import com.torvero.zcx.adapter.ShoppingCatAdapter;
import com.torvero.zcx.base.BaseMVPNormalActivity;
import com.torvero.zcx.bean.Banner_List_Bean;
import com.torvero.zcx.bean.ShoppingBean;
import com.torvero.zcx.databinding.ActivityGoodsShoppingBinding;
import com.torvero.zcx.databinding.LayoutShoppingHeaderBinding;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.LogUtils;
import com.torvero.zcx.tools.MyUnreadMsgUtils;
import com.torvero.zcx.ui.act.answer.AnswerDetailsActivity;
import com.torvero.zcx.ui.act.market.presenter.GoodsShoppingPresenter;
import com.torvero.zcx.ui.act.market.view.IGoodsShoppingView;
import com.torvero.zcx.view.LocalImageHolderView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 商品商城界面
 */
public class GoodsShoppingActivity extends BaseMVPNormalActivity<IGoodsShoppingView,GoodsShoppingPresenter> implements ICustomClick,IGoodsShoppingView {


    public static void start(Context context) {
        Intent starter = new Intent(context, GoodsShoppingActivity.class);
        context.startActivity(starter);
    }

    ActivityGoodsShoppingBinding binding;
    /**
     * The header is inflated apart from the main layout and added to the list adapter in initData,
     * so the banner and category grid scroll with the goods.
     */
    LayoutShoppingHeaderBinding headerBinding;

    @Override
    public int initLayoutId() {
        return R.layout.activity_goods_shopping;
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, initLayoutId());
        binding.setHandleClick(this);
        headerBinding = LayoutShoppingHeaderBinding.inflate(getLayoutInflater());
    }

    ShoppingAdapter adapter;
    ShoppingCatAdapter catAdapter;

    @Override
    public void initData() {
        adapter = new ShoppingAdapter();
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContent.setAdapter(adapter);
        // The header root becomes the first row of the goods list.
        adapter.addHeaderView(headerBinding.getRoot());

        catAdapter = new ShoppingCatAdapter();
        // Four categories fit in each row; for example, 10 categories take 3 rows.
        headerBinding.rvCatgory.setLayoutManager(new GridLayoutManager(this,4));
        headerBinding.rvCatgory.setAdapter(catAdapter);

        catAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The category adapter holds no header, so position indexes its data directly to get
            // the classify_id.
            CategoryGoodsActivity.start(GoodsShoppingActivity.this,catAdapter.getData().get(position).classify_id);
        });
        requestData();
        // A refresh reloads goods and categories but not the banner; shoppingData turns the
        // spinner off.
        binding.sflRefresh.setOnRefreshListener(() -> mPresenter.getShoppingData());

    }

    /**
     * This is set only by a non-empty bannerData result and read by the banner's click handler.
     */
    private List<Banner_List_Bean> localImages;


    private void setBannerParams() {
        headerBinding.banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new LocalImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.banner_goods_view_item;
            }
        }, localImages)
                .startTurning(4000)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(final int position) {
                        // The banner item's id is opened as a goods id on the details screen.
                        GoodsDetailsActivity.start(GoodsShoppingActivity.this,localImages.get(position).getId());
                    }
                })
                //设置两个点图片作为翻页指示器
                .setPageIndicator(new int[]{R.drawable.banner_dot, R.drawable.banner_dot_select})
                //设置指示器居中
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    /**
     * doOnSubscribe captures the subscription here so the next requestData call or onDestroy can
     * cancel it.
     */
    private Disposable timerDisposable;

    @Override
    public void requestData() {
        mPresenter.getBanner();
        mPresenter.getShoppingData();
        // This emits 1 through 10: the first value after 3 s, then one every 3 s, finishing about
        // 30 s later. Each requestData call cancels the previous sequence and starts another, and
        // the values are only logged.
        if(timerDisposable != null){
            timerDisposable.dispose();
        }
        Observable.intervalRange(1,10,3,3, TimeUnit.SECONDS)
                .doOnSubscribe(d -> timerDisposable = d)
                .doOnNext(aLong -> {
                    LogUtils.e(">>>>"+aLong);
                })
                .subscribe(new DefaultSubscriber<Long>() {
                    @Override
                    public void _onNext(Long entity) {

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.e(">>>"+AppUtil.isEmpty(ACache.get(context).getAsString("logintoken")));
        // The cart count is fetched only when a login token is cached, and again on every resume,
        // so it catches changes made on other screens.
        if(!AppUtil.isEmpty(ACache.get(context).getAsString("logintoken"))){
            mPresenter.getShopNum();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing stops any ticks that are still pending after the activity is gone.
        if(timerDisposable != null){
            timerDisposable.dispose();
        }
        super.onDestroy();
    }



    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void onCustomClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rtv_to_search:
                SearchGoodsActivity.start(this);
                break;
            case R.id.flayout_to_shop_car: //跳转购物车
                if(AnswerDetailsActivity.needsLogin(this))return;
                startAct(ShoppingCartActivity.class);
                break;
        }
    }

    @Override
    protected GoodsShoppingPresenter initPresenter() {
        // An existing presenter is kept, so repeated calls return the same instance.
        if(mPresenter == null){
            mPresenter = new GoodsShoppingPresenter();
        }
        return mPresenter;
    }

    @Override
    public void bannerData(List<Banner_List_Bean> banner_list_beans) {
        // An empty result hides the banner and leaves the previous localImages in place.
        if(banner_list_beans.isEmpty()){
            headerBinding.banner.setVisibility(View.GONE);
        }else{
            headerBinding.banner.setVisibility(View.VISIBLE);
            localImages = banner_list_beans;
            setBannerParams();
        }
    }

    @Override
    public void shoppingData(ShoppingBean entity) {
        // Both lists are replaced with the new data rather than appended to.
        catAdapter.setNewData(entity.classify);
        adapter.setNewData(entity.goods);
        // The refresh indicator is cleared only if a pull-refresh started this load; the first
        // load never shows it.
        if(binding.sflRefresh.isRefreshing()){
            binding.sflRefresh.setRefreshing(false);
        }
    }

    @Override
    public void shopCarNum(int num) {
        // A count of zero hides the badge; any other count, for example 3, is drawn on it and
        // shown.
        if(num != 0){
            MyUnreadMsgUtils.show(binding.mvShopCarNum,num);
            binding.mvShopCarNum.setVisibility(View.VISIBLE);
        }else{
            binding.mvShopCarNum.setVisibility(View.GONE);
        }
    }
}
