/*
 * Runs the shopping cart. Every onResume reloads the cart through requestData, and pull-to-refresh
 * does the same. Selection lives in each ShopCarBean's check flag. Row taps, the select-all box
 * and every reload end in updateTotal, which recomputes the sum, the select-all state and the
 * empty view. Delete and settle both send the checked ids as one comma-separated string. After a
 * successful delete the cart reloads; settle creates an order and opens the settlement screen with
 * the returned data.
 */
package com.torvero.zcx.ui.act.market;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.CreateShopCarOrderBean;
import com.torvero.zcx.bean.ShopCarBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.tools.NumberUtils;
import com.torvero.zcx.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车：勾选商品，删除或结算（生成购物车订单后进入 OrderAndSettlementActivity，type 1）。
 */
public class ShoppingCartActivity extends BaseAct {
    private MySwipeRefreshLayout swf;
    private CheckBox cb_all;
    private TextView tv_total;
    private View tv_empty;
    private BaseQuickAdapter<ShopCarBean, BaseViewHolder> adapter;

    @Override
    public int initLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    public void initView() {
        setHeader("购物车");
        swf = (MySwipeRefreshLayout) getView(R.id.msrf_refresh);
        // Refresh reuses requestData, which stops the spinner on both success and error.
        swf.setOnRefreshListener(this::requestData);
        cb_all = (CheckBox) getViewAndClick(R.id.cb_all);
        tv_total = (TextView) getView(R.id.tv_total);
        tv_empty = getView(R.id.tv_empty);
        getViewAndClick(R.id.tv_delete);
        getViewAndClick(R.id.tv_settle);
        RecyclerView rv = (RecyclerView) getView(R.id.rv_content);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BaseQuickAdapter<ShopCarBean, BaseViewHolder>(R.layout.item_shop_cart) {
            @Override
            protected void convert(BaseViewHolder helper, ShopCarBean item) {
                GlideUtil.loadRectImage(item.cover_img, (ImageView) helper.getView(R.id.iv_cover));
                // Joins up to two spec names with a space and skips empty ones, e.g. "Red" and
                // "XL" give "Red XL", while only "XL" gives " XL", which is trimmed to "XL".
                String spec = (AppUtil.isEmpty(item.spec_name) ? "" : item.spec_name)
                        + (AppUtil.isEmpty(item.spec_name_one) ? "" : " " + item.spec_name_one);
                helper.setText(R.id.tv_name, item.name)
                        .setText(R.id.tv_spec, spec.trim())
                        .setText(R.id.tv_price, "¥" + NumberUtils.doubleString(item.discounts_price))
                        .setText(R.id.tv_num, "x" + item.num);
                ((CheckBox) helper.getView(R.id.cb_check)).setChecked(item.check);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            ShopCarBean item = adapter.getItem(position);
            // Toggles the flag on the bean itself, so checked(), the totals and the next rebind
            // all see the change.
            item.check = !item.check;
            adapter.notifyItemChanged(position);
            updateTotal();
        });
        rv.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        requestData();
    }

    @Override
    public void requestData() {
        HttpRequestRepository.getInstance().goodsCarData().safeSubscribe(new DefaultSubscriber<BaseListEntity<ShopCarBean>>() {
            @Override
            public void _onNext(BaseListEntity<ShopCarBean> entity) {
                swf.setRefreshing(false);
                // The old beans are replaced, so selection held in them does not carry over to the
                // new data.
                adapter.setNewData(entity.data);
                updateTotal();
            }

            @Override
            public void _onError(String e) {
                super._onError(e);
                swf.setRefreshing(false);
            }
        });
    }

    /**
     * Builds a fresh list on every call, so a caller that uses it several times rescans the data
     * each time.
     */
    private List<ShopCarBean> checked() {
        List<ShopCarBean> list = new ArrayList<>();
        for (ShopCarBean bean : adapter.getData()) {
            if (bean.check) {
                list.add(bean);
            }
        }
        return list;
    }

    /** 选中的购物车 id，逗号拼接 */
    private String checkedIds() {
        List<String> ids = new ArrayList<>();
        for (ShopCarBean bean : checked()) {
            ids.add(bean.id);
        }
        // E.g. ids "3" and "7" give "3,7"; an empty selection would give an empty string, but both
        // callers check for that first.
        return TextUtils.join(",", ids);
    }

    private void updateTotal() {
        double total = 0;
        for (ShopCarBean bean : checked()) {
            // The sum is price times quantity for each checked item, e.g. 12.5 × 2 plus 3 × 1
            // gives 28.
            total += bean.discounts_price * bean.num;
        }
        tv_total.setText("合计：¥" + NumberUtils.doubleString(total));
        // Select-all shows as checked only when the cart is non-empty and every item is checked.
        cb_all.setChecked(!adapter.getData().isEmpty() && checked().size() == adapter.getData().size());
        tv_empty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.cb_all:
                for (ShopCarBean bean : adapter.getData()) {
                    // cb_all has already toggled itself when this click arrives, so its new state
                    // is copied to every item.
                    bean.check = cb_all.isChecked();
                }
                adapter.notifyDataSetChanged();
                updateTotal();
                break;
            case R.id.tv_delete:
                // Both delete and settle refuse to send a request when nothing is checked.
                if (checked().isEmpty()) {
                    MyToast.show(context, "请选择要删除的商品");
                    return;
                }
                HttpRequestRepository.getInstance().delgoodsCarData(checkedIds()).safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                    @Override
                    public void _onNext(Object o) {
                        requestData();
                    }
                });
                break;
            case R.id.tv_settle:
                if (checked().isEmpty()) {
                    MyToast.show(context, "请选择要结算的商品");
                    return;
                }
                HttpRequestRepository.getInstance().createShopCarOrder(checkedIds()).safeSubscribe(new DefaultLoadingSubscriber<CreateShopCarOrderBean>() {
                    @Override
                    public void _onNext(CreateShopCarOrderBean bean) {
                        // Passes the order data, type 1, and the order number and amount returned
                        // by the server.
                        OrderAndSettlementActivity.start(context, bean.data, 1, bean.order_num, bean.money);
                    }
                });
                break;
        }
    }
}
