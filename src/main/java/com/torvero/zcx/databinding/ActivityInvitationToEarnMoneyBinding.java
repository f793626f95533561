/*
 * Binds the invitation layout: a root LinearLayout, a titleBar view found by id, and an included
 * layout_ref_load whose own binding is kept as a child. No variables are bound here. Each pass
 * clears this binding's flag and forwards the work to the child, and invalidateAll and
 * hasPendingBindings cascade into the child in the same way.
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
import android.widget.LinearLayout;

import com.torvero.zcx.R;

public class ActivityInvitationToEarnMoneyBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the three binding slots. Slot 0, the root, holds one layout_ref_load include
        // whose binding goes into slot 2.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_ref_load"}, new int[]{2}, new int[]{R.layout.layout_ref_load});
        sViewsWithIds = new SparseIntArray();
        // titleBar is located by id and takes slot 1.
        sViewsWithIds.put(R.id.titleBar, 1);
    }

    /**
     * Only value 1, the full-invalidate bit, is ever set; -1 is replaced by 1 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final LayoutRefLoadBinding mboundView01;
    @Nullable
    public final View titleBar;

    public ActivityInvitationToEarnMoneyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 2 holds the included layout's binding object, as set up by setIncludes, not a plain
        // view.
        this.mboundView01 = (LayoutRefLoadBinding) bindings[2];
        // Registers the included binding as a child of this binding.
        setContainedBinding(this.mboundView01);
        this.titleBar = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The child is invalidated too, so its views are bound again in the next pass.
        this.mboundView01.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the included binding has dirty state.
        if (this.mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Every id is reported as handled, and the value is not stored anywhere.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this pass.
        executeBindingsOn(this.mboundView01);
    }

    @NonNull
    public static ActivityInvitationToEarnMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInvitationToEarnMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityInvitationToEarnMoneyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_invitation_to_earn_money, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInvitationToEarnMoneyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInvitationToEarnMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_invitation_to_earn_money, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityInvitationToEarnMoneyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInvitationToEarnMoneyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted; any other tag throws.
        if ("layout/activity_invitation_to_earn_money_0".equals(view.getTag())) {
            return new ActivityInvitationToEarnMoneyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
