/*
 * Binds the activity_my_project layout by mapping its root LinearLayout, the titleBar view and an
 * included layout_ref_load layout into fields. The layout has no variables, so the only dirty bit
 * is the one invalidateAll sets, and each binding pass clears it. Invalidation, pending checks and
 * execution all pass through to the included binding in mboundView01.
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

public class ActivityMyProjectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final View titleBar;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final LayoutRefLoadBinding mboundView01;

    static {
        // Three slots are mapped: 0 for the root, 1 for titleBar and 2 for the included layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Tells mapBindings that the view in slot 0 holds one include named layout_ref_load, built
        // from that layout resource, whose binding goes into slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_ref_load"},
            new int[] {2},
            new int[] {com.torvero.zcx.R.layout.layout_ref_load});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torvero.zcx.R.id.titleBar, 1);
    }

    public ActivityMyProjectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree once and fills a 3-element array, using the slot numbers
        // set in sIncludes and sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (LayoutRefLoadBinding) bindings[2];
        // Registers the included binding as a child, so its rebind requests run through this
        // binding.
        setContainedBinding(this.mboundView01);
        this.titleBar = (View) bindings[1];
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll call narrows it to 0x1, the single
     * flag this layout uses.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates the included layout too, so its views are also rebound after a full
        // invalidate.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here as well.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is stored, and any id is reported as set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step, so an invalidate that arrives while
            // binding runs is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this pass.
        executeBindingsOn(mboundView01);
    }

    @NonNull
    public static ActivityMyProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMyProjectBinding>inflate(inflater, com.torvero.zcx.R.layout.activity_my_project, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyProjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks and wraps the view through bind.
        return bind(inflater.inflate(com.torvero.zcx.R.layout.activity_my_project, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyProjectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyProjectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker string, so a view from another
        // layout throws here.
        if (!"layout/activity_my_project_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyProjectBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
