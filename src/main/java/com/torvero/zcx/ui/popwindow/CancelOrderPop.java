/*
 * Shows a full-screen popup that lists cancellation reasons and reports the chosen one back to the
 * caller. The caller fills the list with setData, stores the order's id and list position with
 * setInfo, then calls display. Tapping a row marks it as the single selected bean and copies its
 * id and reason into chooseId and chooseReason. setData also resets these two fields and seeds
 * them from any bean already flagged isSelect. Confirm is refused until chooseId is non-empty,
 * while cancel or the dismiss area call onDlgCancel and close the popup.
 */
package com.torvero.zcx.ui.popwindow;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.CancelReasonBean;

import java.util.List;

/**
 * 取消订单弹窗
 */
public class CancelOrderPop implements View.OnClickListener {


    /**
     * Order position and id from setInfo, passed unchanged to onDlgConfirm; they stay 0 and empty
     * until setInfo is called.
     */
    private int mPosition = 0;
    private String mId = "";

    public interface IDialogListener {
        void onDlgConfirm(String id, String reason,int position);

        void onDlgCancel();
    }

    private CancelOrderPop.IDialogListener dialogListener;
    RecyclerView rv_choose_reason;
    LinearLayout llayout_dismiss;

    public void setIDialogListener(CancelOrderPop.IDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public CancelOrderPop.IDialogListener getIDialogListener() {
        return dialogListener;
    }

    public float SCREEN_WIDTH;

    public float SCREEN_HEIGHT;

    private  View clickView;

    private BaseQuickAdapter<CancelReasonBean,BaseViewHolder>adapter =new BaseQuickAdapter<CancelReasonBean, BaseViewHolder>(R.layout.item_cancel_order_choose) {
        @Override
        protected void convert(BaseViewHolder helper, CancelReasonBean item) {
            helper.setText(R.id.tv_reason,item.reason);
            helper.getView(R.id.iv_select).setSelected(item.isSelect);
            // Tapping a row that is already selected does nothing, so a choice can be changed from
            // the list but never cleared.
            helper.getView(R.id.llayout_select).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!item.isSelect){
                        // Every flag is cleared first so only one bean stays selected;
                        // notifyDataSetChanged then redraws all rows, not just the old and new
                        // ones.
                        for (int i =0;i<getData().size();i++){
                            getData().get(i).isSelect = false;
                        }

                        chooseId = item.id;
                        chooseReason = item.reason;
                        item.isSelect = true;
                        notifyDataSetChanged();
                    }
                }
            });
        }
    };

    /**
     * The current choice, written by row taps and by setData; an empty chooseId is what blocks
     * confirmation.
     */
    private String chooseId = "";
    private String chooseReason ="";
    public MyPopWindow pop;

    private Activity act;
    public CancelOrderPop(View v,Activity act) {

        this.clickView=v;
        this.act=act;
        DisplayMetrics metric = new DisplayMetrics();
        this.act. getWindowManager().getDefaultDisplay().getMetrics(metric);
        this.SCREEN_WIDTH = metric.widthPixels; // 屏幕宽度（像素）
        this.SCREEN_HEIGHT = metric.heightPixels; // 屏幕高度（像素）

        // Inflated without a parent, then measured with UNSPECIFIED specs so the view has measured
        // sizes before the popup shows it.
        View view = LayoutInflater.from(act).inflate(R.layout.layout_cancel_order_pop, null);
        int _w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int _h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(_w, _h);


        pop = new MyPopWindow(view,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,false);
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setAnimationStyle(R.style.AlertViewDialogStyle);
        initView(view);


    }

    protected void initView(View v) {

        v.findViewById(R.id.tv_cancel).setOnClickListener(this);
        v.findViewById(R.id.tv_confim).setOnClickListener(this);
        v.findViewById(R.id.llayout_dismiss).setOnClickListener(this);

        rv_choose_reason = v.findViewById(R.id.rv_choose_reason);
        rv_choose_reason.setLayoutManager(new LinearLayoutManager(act));
        rv_choose_reason.setAdapter(adapter);
    }



    /**
     * True once a non-empty list has been set, which lets the caller skip loading the reasons
     * again.
     */
    public boolean isInitData(){
        return !adapter.getData().isEmpty();
    }


    public void setData(List<CancelReasonBean>list){
        // Reset before scanning so a null list, or one with no flagged bean, leaves nothing
        // chosen; the first flagged bean wins, e.g. flags false, true, true pick the second bean.
        chooseId = "";
        chooseReason = "";
        if (list != null) {
            for (CancelReasonBean bean : list) {
                if (bean.isSelect) {
                    chooseId = bean.id;
                    chooseReason = bean.reason;
                    break;
                }
            }
        }
        adapter.setNewData(list);
    }


    public void setInfo(int position,String id){
        mPosition = position;
        mId = id;
    }

    public void display() {
        pop.showAtLocation(clickView,
                Gravity.CENTER, 0, 0);
    }

    public void hidden() {
        pop.dismiss();

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // The dismiss area and the cancel button fall through to the same branch.
            case R.id.llayout_dismiss:
            case R.id.tv_cancel:
                if (getIDialogListener() != null) {
                    getIDialogListener().onDlgCancel();
                }
                hidden();
                break;
            case R.id.tv_confim:
                // A selected reason whose id is null or empty counts as no choice, and the popup
                // stays open after the toast.
                if(TextUtils.isEmpty(chooseId)){
                    MyToast.show("请选择取消订单的理由");
                    return;
                }

                if (getIDialogListener() != null) {
                    getIDialogListener().onDlgConfirm(mId,chooseReason,mPosition);
                }
                hidden();
                break;
        }
    }

}
