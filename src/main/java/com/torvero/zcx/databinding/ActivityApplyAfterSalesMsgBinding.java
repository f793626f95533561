/*
 * Holds typed references to the 24 identified views of the activity_apply_after_sales_msg layout,
 * which is rooted in a FrameLayout, so callers reach them without lookups. The static inflate
 * methods either go through DataBindingUtil or inflate without a parent and call bind, which
 * checks the root's layout tag before constructing. The constructor maps 25 slots, casts each into
 * a final field, clears the tag and stores the binding on the root. It then calls invalidateAll,
 * which sets mDirtyFlags and requests a rebind. That flag is read and reset under the instance
 * lock and is the only shared mutable state.
 */
package com.torvero.zcx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusRadioButton;
import com.aries.ui.view.radius.RadiusTextView;
import com.torvero.zcx.R;

public class ActivityApplyAfterSalesMsgBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Entries run from slot 1 to 24 in order. Adding a view means a new slot here, a larger
        // size in mapBindings and a matching cast in the constructor.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_goods_cover, 2);
        sViewsWithIds.put(R.id.tv_goos_title, 3);
        sViewsWithIds.put(R.id.tv_goods_attr, 4);
        sViewsWithIds.put(R.id.tv_goods_num, 5);
        sViewsWithIds.put(R.id.et_reason, 6);
        sViewsWithIds.put(R.id.tv_reason_hint, 7);
        sViewsWithIds.put(R.id.rllayout_choose_reason, 8);
        sViewsWithIds.put(R.id.tv_choose_result, 9);
        sViewsWithIds.put(R.id.rllayout_choose_company, 10);
        sViewsWithIds.put(R.id.tv_choose_company, 11);
        sViewsWithIds.put(R.id.view_line_logs_company, 12);
        sViewsWithIds.put(R.id.rllayout_logs_num, 13);
        sViewsWithIds.put(R.id.et_logs_num, 14);
        sViewsWithIds.put(R.id.view_line_logs, 15);
        sViewsWithIds.put(R.id.tv_order_num, 16);
        sViewsWithIds.put(R.id.rllayout_return_money, 17);
        sViewsWithIds.put(R.id.et_return_money, 18);
        // rv_choose_profe at slot 19 becomes the RecyclerView rvChooseProfe. No adapter or layout
        // manager is set on it in this class.
        sViewsWithIds.put(R.id.rv_choose_profe, 19);
        sViewsWithIds.put(R.id.rtv_commit, 20);
        // Slots 21 to 24 hold a FrameLayout, a RadioGroup and two radius radio buttons, which are
        // read into fflayoutChoose, rgChoose, rbChooseOne and rbChooseTwo.
        sViewsWithIds.put(R.id.fflayout_choose, 21);
        sViewsWithIds.put(R.id.rg_choose, 22);
        sViewsWithIds.put(R.id.rb_choose_one, 23);
        sViewsWithIds.put(R.id.rb_choose_two, 24);
    }
    // views
    @NonNull
    public final EditText etLogsNum;
    @NonNull
    public final EditText etReason;
    @NonNull
    public final EditText etReturnMoney;
    @NonNull
    public final FrameLayout fflayoutChoose;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivGoodsCover;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final RadiusRadioButton rbChooseOne;
    @NonNull
    public final RadiusRadioButton rbChooseTwo;
    @NonNull
    public final RadioGroup rgChoose;
    @NonNull
    public final RadiusLinearLayout rllayoutChooseCompany;
    @NonNull
    public final RadiusLinearLayout rllayoutChooseReason;
    @NonNull
    public final RadiusLinearLayout rllayoutLogsNum;
    @NonNull
    public final RadiusLinearLayout rllayoutReturnMoney;
    @NonNull
    public final RadiusTextView rtvCommit;
    @NonNull
    public final RecyclerView rvChooseProfe;
    @NonNull
    public final TextView tvChooseCompany;
    @NonNull
    public final TextView tvChooseResult;
    @NonNull
    public final TextView tvGoodsAttr;
    @NonNull
    public final TextView tvGoodsNum;
    @NonNull
    public final TextView tvGoosTitle;
    @NonNull
    public final TextView tvOrderNum;
    @NonNull
    public final TextView tvReasonHint;
    @NonNull
    public final View viewLineLogs;
    @NonNull
    public final View viewLineLogsCompany;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityApplyAfterSalesMsgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 25 is one root slot plus the 24 table entries. mapBindings fills each slot with the view
        // whose id the table maps there, for example et_logs_num into slot 14.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.etLogsNum = (EditText) bindings[14];
        this.etReason = (EditText) bindings[6];
        this.etReturnMoney = (EditText) bindings[18];
        this.fflayoutChoose = (FrameLayout) bindings[21];
        this.ivBack = (ImageView) bindings[1];
        this.ivGoodsCover = (ImageView) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Removes the layout tag from the root that bind matched. Calling bind a second time on
        // the same root therefore finds a null tag and throws.
        this.mboundView0.setTag(null);
        this.rbChooseOne = (RadiusRadioButton) bindings[23];
        this.rbChooseTwo = (RadiusRadioButton) bindings[24];
        this.rgChoose = (RadioGroup) bindings[22];
        this.rllayoutChooseCompany = (RadiusLinearLayout) bindings[10];
        this.rllayoutChooseReason = (RadiusLinearLayout) bindings[8];
        this.rllayoutLogsNum = (RadiusLinearLayout) bindings[13];
        this.rllayoutReturnMoney = (RadiusLinearLayout) bindings[17];
        this.rtvCommit = (RadiusTextView) bindings[20];
        this.rvChooseProfe = (RecyclerView) bindings[19];
        this.tvChooseCompany = (TextView) bindings[11];
        this.tvChooseResult = (TextView) bindings[9];
        this.tvGoodsAttr = (TextView) bindings[4];
        this.tvGoodsNum = (TextView) bindings[5];
        this.tvGoosTitle = (TextView) bindings[3];
        this.tvOrderNum = (TextView) bindings[16];
        this.tvReasonHint = (TextView) bindings[7];
        this.viewLineLogs = (View) bindings[15];
        this.viewLineLogsCompany = (View) bindings[12];
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1, so hasPendingBindings is true until the scheduled
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the bits into a local before zeroing them, so a later invalidateAll sets a
            // fresh bit instead of being lost in this pass. No view is updated from these bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityApplyAfterSalesMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityApplyAfterSalesMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityApplyAfterSalesMsgBinding)DataBindingUtil.inflate(inflater, R.layout.activity_apply_after_sales_msg, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityApplyAfterSalesMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityApplyAfterSalesMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing null as the parent means no container's layout params are applied. The result
        // goes to bind, which also verifies the tag.
        return bind(inflater.inflate(R.layout.activity_apply_after_sales_msg, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityApplyAfterSalesMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityApplyAfterSalesMsgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal comes first, so a null tag yields false rather than a NullPointerException,
        // and the exception below is thrown with "null" in its message.
        if (!"layout/activity_apply_after_sales_msg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityApplyAfterSalesMsgBinding(bindingComponent, view);
    }
}
