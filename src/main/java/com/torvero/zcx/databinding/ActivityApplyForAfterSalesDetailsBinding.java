/*
 * Binds the after-sales details layout to typed view fields so screen code can reach each widget
 * without lookups. A static table maps view ids to slots, the constructor has mapBindings walk the
 * inflated tree into a 13-slot array and casts each slot to its field, and the static inflate and
 * bind helpers are the ways to get an instance. No variable is stored, so the dirty-flag word only
 * records that a rebind is pending: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, all under the same lock.
 */
package com.torvero.zcx.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvero.zcx.R;

public class ActivityApplyForAfterSalesDetailsBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a layout id to its index in the bindings array built by mapBindings.
        // Index 0 is the root, so these ids use 1 to 12, and the constructor's array size of 13
        // must stay one above the highest index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.tv_status, 2);
        sViewsWithIds.put(R.id.tv_status_time, 3);
        sViewsWithIds.put(R.id.iv_goods_cover, 4);
        sViewsWithIds.put(R.id.tv_goos_title, 5);
        sViewsWithIds.put(R.id.tv_goods_attr, 6);
        sViewsWithIds.put(R.id.tv_goods_num, 7);
        sViewsWithIds.put(R.id.tv_reason, 8);
        sViewsWithIds.put(R.id.rllayout_return_money, 9);
        sViewsWithIds.put(R.id.et_return_money, 10);
        sViewsWithIds.put(R.id.tv_order_num, 11);
        sViewsWithIds.put(R.id.rv_choose_profe, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set so the binding counts as dirty even before the constructor's
     * invalidateAll replaces the value with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityApplyForAfterSalesDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot numbers come from sViewsWithIds; for example R.id.et_return_money maps to 10, which
        // is why bindings[10] is cast to etReturnMoney below.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.etReturnMoney = (android.widget.TextView) bindings[10];
        this.ivGoodsCover = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker string from the root's tag after mapBindings has used it, so
        // the tag test in bind fails for this view from now on.
        this.mboundView0.setTag(null);
        this.rllayoutReturnMoney = (com.aries.ui.view.radius.RadiusLinearLayout) bindings[9];
        this.rvChooseProfe = (android.support.v7.widget.RecyclerView) bindings[12];
        this.titleBar = (android.view.View) bindings[1];
        this.tvGoodsAttr = (android.widget.TextView) bindings[6];
        this.tvGoodsNum = (android.widget.TextView) bindings[7];
        this.tvGoosTitle = (android.widget.TextView) bindings[5];
        this.tvOrderNum = (android.widget.TextView) bindings[11];
        this.tvReason = (android.widget.TextView) bindings[8];
        this.tvStatus = (android.widget.TextView) bindings[2];
        this.tvStatusTime = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report work; 0x1 is the single bit
                // this layout uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading under the same lock as the writes in invalidateAll and executeBindings makes
            // a flag set on another thread visible here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a rebind requested during
            // this pass sets a fresh bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityApplyForAfterSalesDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityApplyForAfterSalesDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates the layout, attaches it to root when asked,
        // and returns this binding type for it.
        return android.databinding.DataBindingUtil.<ActivityApplyForAfterSalesDetailsBinding>inflate(inflater, R.layout.activity_apply_for_after_sales_details, root, attachToRoot, bindingComponent);
    }
    public static ActivityApplyForAfterSalesDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityApplyForAfterSalesDetailsBinding inflate(LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params are applied, then passes through
        // bind so the tag check still runs.
        return bind(inflater.inflate(R.layout.activity_apply_for_after_sales_details, null, false), bindingComponent);
    }
    public static ActivityApplyForAfterSalesDetailsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityApplyForAfterSalesDetailsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root view whose tag equals this layout's marker string; a view from
        // another layout, or one whose tag was cleared, throws.
        if (!"layout/activity_apply_for_after_sales_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityApplyForAfterSalesDetailsBinding(bindingComponent, view);
    }

    @NonNull
    public final android.widget.TextView etReturnMoney;
    @NonNull
    public final android.widget.ImageView ivGoodsCover;
    @NonNull
    public final com.aries.ui.view.radius.RadiusLinearLayout rllayoutReturnMoney;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvChooseProfe;
    @Nullable
    public final android.view.View titleBar;
    @NonNull
    public final android.widget.TextView tvGoodsAttr;
    @NonNull
    public final android.widget.TextView tvGoodsNum;
    @NonNull
    public final android.widget.TextView tvGoosTitle;
    @NonNull
    public final android.widget.TextView tvOrderNum;
    @NonNull
    public final android.widget.TextView tvReason;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final android.widget.TextView tvStatusTime;
}
