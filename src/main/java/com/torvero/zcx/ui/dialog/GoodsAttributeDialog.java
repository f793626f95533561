/*
 * Shows a full-screen popup anchored to the bottom of the window where the user picks a goods
 * specification and a quantity, then passes the chosen spec id and count to a listener. The
 * constructor inflates and wires the views, and setData must run before display because it fills
 * those views and picks one of three modes from spec_type. Mode 0 hides the spec area, 1 shows one
 * flat list, and 2 shows a parent list whose selected entry fills a second list. Both adapters'
 * click handlers write attr_id, stock_num, num and the price label, and onClick reads them to cap
 * the quantity and to check a confirmation.
 */
package com.torvero.zcx.ui.dialog;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aries.ui.view.radius.RadiusTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.GoodsAttrAdapter;
import com.torvero.zcx.bean.GoodsSpecBean;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.tools.NumberUtils;
import com.torvero.zcx.ui.popwindow.MyPopWindow;
import com.torvero.zcx.view.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class GoodsAttributeDialog implements View.OnClickListener {

    /**
     * Anchor view; display() shows the popup over the window this view belongs to.
     */
    private View clickView;
    private Activity act;
    /**
     * Display size in pixels, captured once in the constructor.
     */
    public float SCREEN_WIDTH, SCREEN_HEIGHT;
    public MyPopWindow pop;
    ImageView iv_goods_covcer,iv_cancel;
    TextView tv_goods_attr_num, tv_goods_price,tv_spec_name_one,tv_spec_name_two;

    RecyclerView rv_choose_attr_one,rv_choose_attr_two;
    LinearLayout rv_goods_attr;

    GoodsAttrAdapter adapter;

    String cover_img;
    /**
     * Upper bound for num in the add button. It starts as the goods-level stock from setData,
     * becomes stock_num - sales_num of a picked leaf spec, drops to 0 when a spec_type 2 parent is
     * picked, and is reduced by setStockNum.
     */
    int stock_num;
    /**
     * 0 means no specs and 1 means a single level. setData treats any other value as two levels,
     * while onClick prompts only for 1 and 2.
     */
    int spec_type;
    String price,spec_name_one,spec_name_two;

    /**
     * Holds the same list reference last passed to setData.
     */
    List<GoodsSpecBean> listOne=new ArrayList<>();
    List<GoodsSpecBean.SonBean> listTwo = new ArrayList<GoodsSpecBean.SonBean>();

    //size
    public BaseQuickAdapter<GoodsSpecBean, BaseViewHolder> adapterOne = new BaseQuickAdapter<GoodsSpecBean, BaseViewHolder>(R.layout.layout_attr_tv) {
        // Binds one top-level spec chip from the bean's name and isSelect. Tapping an unselected
        // chip makes it the only selected entry in this list.
        @Override
        protected void convert(BaseViewHolder helper, GoodsSpecBean item) {
            RadiusTextView radiusTextView = helper.getView(R.id.tv_text);
            helper.setText(R.id.tv_text,item.name);
            radiusTextView.setSelected(item.isSelect);
            radiusTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the chip that is already selected does nothing, so it cannot be
                    // deselected.
                    if (!item.isSelect) {
                        for (int i = 0; i < getData().size(); i++) {
                           getData().get(i).isSelect=false;
                        }
                        item.isSelect = true;
                        // In two-level mode the parent only narrows the choice, and the real id
                        // comes from a child. Clearing attr_id and zeroing stock makes the add and
                        // confirm buttons prompt for a choice until a child is tapped, and the
                        // base price is shown again.
                        if (spec_type==2){
                            attr_id = "";
                            stock_num=0;
                            tv_goods_price.setText("¥" + price);
                            // Clears the children's flags so the newly shown child list starts
                            // with nothing selected.
                            for (int i = 0; item.son != null && i < item.son.size(); i++) {
                                item.son.get(i).isSelect=false;
                            }
                            adapterTwo.setNewData(item.son);
                        }else {
                            // Remaining stock is stock minus sales. For example, 50 stocked and 48
                            // sold gives 2, so a quantity of 5 is clamped to 2. If the result is 0
                            // or negative, Math.max keeps num at 1.
                            stock_num=item.stock_num - item.sales_num;
                            attr_id = item.spec_id;
                            if (num > stock_num) {
                                num = Math.max(1, stock_num);
                                tv_goods_attr_num.setText(String.valueOf(num));
                            }
                            // discounts_price must parse as a double; Double.parseDouble throws on
                            // a non-numeric string.
                            tv_goods_price.setText("¥" + NumberUtils.doubleString(Double.parseDouble(item.discounts_price)));
                        }
                        // Rebinds every chip so the previously selected chip loses its selected
                        // look.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    };


    /**
     * Spec id of the selected leaf spec, which is what onDlgConfirm receives. An empty value means
     * no leaf spec has been chosen yet.
     */
    private String attr_id="";

    public BaseQuickAdapter<GoodsSpecBean.SonBean, BaseViewHolder> adapterTwo = new BaseQuickAdapter<GoodsSpecBean.SonBean, BaseViewHolder>(R.layout.layout_attr_tv) {
        // Binds the child spec chips of the parent selected in adapterOne. Tapping one sets the
        // leaf id, stock, quantity cap and price the same way a single-level spec does.
        @Override
        protected void convert(BaseViewHolder helper, GoodsSpecBean.SonBean item) {
            helper.setText(R.id.tv_text,item.name);
            RadiusTextView radiusTextView = helper.getView(R.id.tv_text);
            helper.setText(R.id.tv_text,item.name);

            radiusTextView.setSelected(item.isSelect);
            radiusTextView.setOnClickListener(view -> {
                if (!item.isSelect) {
                    for (int i = 0; i < getData().size(); i++) {
                        getData().get(i).isSelect=false;
                    }
                    attr_id = item.spec_id;
                    // Same clamp as in adapterOne: with 3 remaining and num 7, num becomes 3.
                    stock_num=item.stock_num - item.sales_num;
                    if (num > stock_num) {
                        num = Math.max(1, stock_num);
                        tv_goods_attr_num.setText(String.valueOf(num));
                    }
                    tv_goods_price.setText("¥" + NumberUtils.doubleString(Double.parseDouble(item.discounts_price)));
                    // The flag is set after the clearing loop above; set before it, the loop would
                    // wipe it.
                    item.isSelect=true;
                    notifyDataSetChanged();
                }
            });
        }
    };

    /**
     * Chosen quantity, starting at 1. The minus button never takes it below 1, and the add button
     * never takes it past stock_num.
     */
    private int num=1;
    /**
     * Captures the screen size, inflates the layout and measures it unconstrained. It then wraps
     * the layout in a MATCH_PARENT popup that takes focus but ignores outside touches, and finally
     * wires the views.
     */
    public GoodsAttributeDialog(View v, Activity act) {
        super();
        clickView = v;
        this.act = act;

        DisplayMetrics dm = new DisplayMetrics();
        this.act.getWindowManager().getDefaultDisplay().getMetrics(dm);
        SCREEN_WIDTH = dm.widthPixels;
        SCREEN_HEIGHT = dm.heightPixels;

        View view = LayoutInflater.from(act).inflate(R.layout.layout_choose_goods_attr, null);
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);

        pop = new MyPopWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, false);
        // The popup fills the screen, so taps on the backdrop land on rlayout_dismiss, which
        // onClick treats as a cancel.
        pop.setOutsideTouchable(false);
        pop.setFocusable(true);
        pop.setAnimationStyle(R.style.ActionSheetAnimation);// 设置动画

        initView(view);
    }

    private IDialogListener dialogListener;

    public void setIDialogListener(IDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public IDialogListener getIDialogListener() {
        return dialogListener;
    }

    /**
     * Called from the constructor, so every view field exists before setData or display use it.
     * Each button routes its taps to this class's onClick.
     */
    protected void initView(View v) {
        v.findViewById(R.id.rtv_confim).setOnClickListener(this);
        v.findViewById(R.id.iv_goods_attr_del).setOnClickListener(this);
        v.findViewById(R.id.goods_attr_add).setOnClickListener(this);
        v.findViewById(R.id.rlayout_dismiss).setOnClickListener(this);
        v.findViewById(R.id.tv_goods_attr_num).setOnClickListener(this);
        v.findViewById(R.id.llayout_num).setOnClickListener(this);
        v.findViewById(R.id.rv_goods_attr).setOnClickListener(this);

        tv_goods_attr_num = (TextView) v.findViewById(R.id.tv_goods_attr_num);
        tv_goods_price = (TextView) v.findViewById(R.id.tv_goods_price);

        rv_goods_attr = (LinearLayout) v.findViewById(R.id.rv_goods_attr);
        iv_goods_covcer = (ImageView) v.findViewById(R.id.iv_goods_covcer);

        rv_choose_attr_one = v.findViewById(R.id.rv_choose_attr_one);
        rv_choose_attr_two = v.findViewById(R.id.rv_choose_attr_two);
        tv_spec_name_one = v.findViewById(R.id.tv_spec_name_one);
        tv_spec_name_two = v.findViewById(R.id.tv_spec_name_two);
        iv_cancel = v.findViewById(R.id.iv_cancel);
        iv_cancel.setOnClickListener(this);

        // Keeps both lists out of nested scrolling with their parent and stops them from taking
        // focus on touch.
        rv_choose_attr_one.setNestedScrollingEnabled(false);
        rv_choose_attr_two.setNestedScrollingEnabled(false);
        rv_choose_attr_one.setFocusableInTouchMode(false);
        rv_choose_attr_two.setFocusableInTouchMode(false);

        // Flow layout lets the spec chips wrap across lines.
        rv_choose_attr_one.setLayoutManager(new FlowLayoutManager());
        rv_choose_attr_two.setLayoutManager(new FlowLayoutManager());

        rv_choose_attr_one.setAdapter(adapterOne);
        rv_choose_attr_two.setAdapter(adapterTwo);
    }

    /**
     * 设置数据
     * @param specBeans
     * @param price
     * @param cover_img
     * @param stock_num
     * @param spec_type
     * @param spec_name_one
     * @param spec_name_two
     */
    public void setData(List<GoodsSpecBean> specBeans, String price, String cover_img,int stock_num,int spec_type,String spec_name_one,String spec_name_two){
        // Stores the values the click handlers read later, loads the cover image and shows the
        // base price.
        this.stock_num=stock_num;
        this.spec_type=spec_type;
        this.price=price;
        this.spec_name_one=spec_name_one;
        this.spec_name_two=spec_name_two;
        GlideUtil.loadNormalImage(cover_img,iv_goods_covcer);
        tv_goods_price.setText("¥"+price);
        listOne=specBeans;
        // Mode 0 hides the whole spec block; mode 1 hides only the second title, and the second
        // list stays empty.
        if (spec_type==0){
            rv_goods_attr.setVisibility(View.GONE);
        }else if (spec_type==1){
            tv_spec_name_one.setText(spec_name_one);
            tv_spec_name_two.setVisibility(View.GONE);
            adapterOne.setNewData(specBeans);
        }else {
            tv_spec_name_one.setText(spec_name_one);
            tv_spec_name_two.setText(spec_name_two);
            adapterOne.setNewData(specBeans);
            // Preselects the first parent and shows its children only when the list and that
            // parent's son list are both non-empty. attr_id stays empty, so a child must still be
            // tapped.
            if (!specBeans.isEmpty()){
                if (specBeans.get(0).son!=null&&!specBeans.get(0).son.isEmpty()){
                    specBeans.get(0).isSelect=true;
                    adapterTwo.setNewData(specBeans.get(0).son);
                }

            }
        }
    }

    /**
     * 减去对应的库存数
     *
     * @param num
     */
    public void setStockNum(int num) {
        // Subtracts an already-used quantity: stock 10 minus 3 leaves 7. It has no lower bound,
        // and a later spec tap overwrites the value.
        stock_num = stock_num - num;
    }

    /**
     * 显示弹窗
     */
    public void display() {
        // Shows the popup at the bottom of the anchor's window with no offset.
        pop.showAtLocation(clickView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 隐藏弹窗
     */
    public void hidden() {
        pop.dismiss();
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goods_attr_add:
                // Adding is allowed with no specs or once a leaf spec is chosen. With stock 3 and
                // num 3, the out-of-stock toast appears instead of 4.
                if (spec_type==0||!TextUtils.isEmpty(attr_id)){
                    if(num>= stock_num){
                        MyToast.show("没有更多库存了");
                    }else {
                        num++;
                        tv_goods_attr_num.setText(String.valueOf(num));
                    }
                }else if (spec_type==1){
                    MyToast.show("请选择"+spec_name_one);
                }else if (spec_type==2){
                    MyToast.show("请选择"+spec_name_one+"或"+spec_name_two);
                }
                break;

            case R.id.rlayout_dismiss:// 点击空白区域关闭弹窗
                // A backdrop tap behaves like the cancel icon: it notifies the listener, then
                // closes the popup.
                if (getIDialogListener() != null) {
                    getIDialogListener().onDlgCancel();
                }
                pop.dismiss();

                break;
                case R.id.iv_goods_attr_del:
                // The minus button stops at 1.
                if (num == 1) {
                } else {
                    num--;
                    tv_goods_attr_num.setText(String.valueOf(num));

                }

                break;
            case R.id.rtv_confim://确认
                // For spec types 1 and 2, confirming needs a leaf id; break leaves the switch
                // without notifying the listener.
                if (spec_type != 0 && TextUtils.isEmpty(attr_id)){
                    if (spec_type ==1){
                        MyToast.show("请选择"+spec_name_one);
                        break;
                    }
                    if (spec_type == 2){
                        MyToast.show("请选择"+spec_name_one+"或"+spec_name_two);
                        break;
                    }
                }
                // The listener gets the quantity and attr_id, which is empty for spec_type 0. The
                // popup is dismissed here only when a listener is set.
                if (getIDialogListener() != null) {
                    getIDialogListener().onDlgConfirm(num,attr_id);
                    pop.dismiss();
                }

                break;
            case R.id.iv_cancel:
                if (getIDialogListener() != null) {
                    getIDialogListener().onDlgCancel();
                }
                pop.dismiss();

                break;
            default:
                break;
        }
    }

    /**
     * Callbacks for the cancel paths (icon or backdrop) and for a validated confirmation.
     */
    public interface IDialogListener {
        /**
         * 点击取消按钮的响应事件
         */
        void onDlgCancel();

        /**
         * 点击确定按钮的响应事件
         */
        void onDlgConfirm(int num, String attr_id);
    }

}
