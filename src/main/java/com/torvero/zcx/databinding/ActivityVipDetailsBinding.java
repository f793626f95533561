/*
 * Binds the activity_vip_details layout. The constructor looks up the root, the header image, the
 * nickname, phone, time and count texts, the VIP layout, the divider and the content list, and
 * exposes them as fields for callers to fill in directly. No variables or listeners are bound, so
 * executeBindings only clears the dirty bits. The class mainly gives typed access to the views.
 */
package com.torvero.zcx.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvero.zcx.R;

public class ActivityVipDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Every exposed view is found by id, in slots 1–9. Slot 0 is the root, the only view whose
        // tag the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.iv_header_img, 2);
        sViewsWithIds.put(R.id.tv_nickname, 3);
        sViewsWithIds.put(R.id.tv_phone, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.rllayout_vip, 6);
        sViewsWithIds.put(R.id.tv_num, 7);
        sViewsWithIds.put(R.id.view_line, 8);
        sViewsWithIds.put(R.id.rv_content, 9);
    }

    public ActivityVipDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots cover indices 0 through 9. The casts below depend on each slot holding the
        // view type the layout declares.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivHeaderImg = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rllayoutVip = (com.aries.ui.view.radius.RadiusLinearLayout) bindings[6];
        this.rvContent = (android.support.v7.widget.RecyclerView) bindings[9];
        // Held only as a View, so anything type-specific needs a cast by the caller.
        this.titleBar = (android.view.View) bindings[1];
        this.tvNickname = (android.widget.TextView) bindings[3];
        this.tvNum = (android.widget.TextView) bindings[7];
        this.tvPhone = (android.widget.TextView) bindings[4];
        this.tvTime = (android.widget.TextView) bindings[5];
        this.viewLine = (android.view.View) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding has. It just makes hasPendingBindings true
            // until the next pass runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable fields exist, so nothing is stored. Every id, including unknown ones, is
        // reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is observed, so there is no field change to react to and false is always
        // returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the bits is the whole pass. There are no expressions to evaluate, so only
            // hasPendingBindings sees the effect.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public final android.widget.ImageView ivHeaderImg;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.aries.ui.view.radius.RadiusLinearLayout rllayoutVip;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvContent;
    @Nullable
    public final android.view.View titleBar;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.view.View viewLine;

    @NonNull
    public static ActivityVipDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVipDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates with the given parent and attach flag and
        // returns the binding for the layout's root.
        return android.databinding.DataBindingUtil.<ActivityVipDetailsBinding>inflate(inflater, com.torvero.zcx.R.layout.activity_vip_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityVipDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVipDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and routes the root through bind, which checks its
        // tag.
        return bind(inflater.inflate(com.torvero.zcx.R.layout.activity_vip_details, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityVipDetailsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVipDetailsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, throwing RuntimeException with
        // the tag that was found.
        if (!"layout/activity_vip_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVipDetailsBinding(bindingComponent, view);
    }
}
