/*
 * Holds typed references to the views of the activity_apply_after_sales layout, so a screen can
 * set them directly. Instances come from the static inflate or bind methods. The constructor fills
 * the fields from eight mapped slots, clears the root's layout tag and schedules a rebind. The one
 * mutable field, mDirtyFlags, is guarded by synchronized blocks and only tracks whether a rebind
 * is pending, since no data values flow into the views.
 */
package com.torvero.zcx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.torvero.zcx.R;

public class ActivityApplyAfterSalesBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers here must match the indexes the constructor reads. For example,
        // rlayout_only_money goes to slot 6, which is cast to RadiusLinearLayout for
        // rlayoutOnlyMoney.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.iv_goods_cover, 2);
        sViewsWithIds.put(R.id.tv_goos_title, 3);
        sViewsWithIds.put(R.id.tv_goods_attr, 4);
        sViewsWithIds.put(R.id.tv_goods_num, 5);
        sViewsWithIds.put(R.id.rlayout_only_money, 6);
        sViewsWithIds.put(R.id.rlayout_all, 7);
    }
    // views
    @NonNull
    public final ImageView ivGoodsCover;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RadiusLinearLayout rlayoutAll;
    @NonNull
    public final RadiusLinearLayout rlayoutOnlyMoney;
    /**
     * Declared as a plain View and nullable, unlike the other fields. The cast below accepts any
     * view type in slot 1, so a caller needing title-bar methods must cast it again.
     */
    @Nullable
    public final View titleBar;
    @NonNull
    public final TextView tvGoodsAttr;
    @NonNull
    public final TextView tvGoodsNum;
    @NonNull
    public final TextView tvGoosTitle;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityApplyAfterSalesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the root's view tree and returns 8 entries, with index 0 being the root itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivGoodsCover = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlayoutAll = (RadiusLinearLayout) bindings[7];
        this.rlayoutOnlyMoney = (RadiusLinearLayout) bindings[6];
        this.titleBar = (View) bindings[1];
        this.tvGoodsAttr = (TextView) bindings[4];
        this.tvGoodsNum = (TextView) bindings[5];
        this.tvGoosTitle = (TextView) bindings[3];
        // Stores this binding on the root view so DataBindingUtil can later return it for that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, and any non-zero value counts as pending in
                // hasPendingBindings.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityApplyAfterSalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityApplyAfterSalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the view can be attached to root when attachToRoot is
        // true.
        return (ActivityApplyAfterSalesBinding)DataBindingUtil.inflate(inflater, R.layout.activity_apply_after_sales, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityApplyAfterSalesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityApplyAfterSalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_apply_after_sales, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityApplyAfterSalesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityApplyAfterSalesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views not inflated from this layout. For example, a root from the address layout
        // carries a different tag and throws.
        if (!"layout/activity_apply_after_sales_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityApplyAfterSalesBinding(bindingComponent, view);
    }
}
