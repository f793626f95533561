/*
 * Maps the layout_ref_load layout onto typed view fields. The root linear layout goes in slot 0,
 * the project's swipe refresh view in slot 1 and the content recycler view in slot 2. Every path
 * into the constructor checks the root's layout tag first, either through bind or through
 * DataBindingUtil, and the constructor clears that tag after mapping. No variables are bound, so
 * the single dirty bit guarded by the instance lock is the only state, and a binding pass just
 * clears it.
 */
package com.torvero.zcx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvero.zcx.R;

/**
 * Binding for layout_ref_load. It has no variables; it only holds the views found by id.
 */
public class LayoutRefLoadBinding extends ViewDataBinding {

    /**
     * Null, as no bound layouts are included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root; the views found by id take slots 1 to 2.
        sViewsWithIds.put(R.id.msrf_refresh, 1);
        sViewsWithIds.put(R.id.rv_content, 2);
    }
    // views
    @NonNull
    public final com.torvero.zcx.view.MySwipeRefreshLayout msrfRefresh;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvContent;

    /**
     * Declares zero observed fields, so nothing reaches onFieldChange.
     */
    public LayoutRefLoadBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Root plus two id views gives size 3. The casts rely on each slot holding the declared
        // view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.msrfRefresh = (com.torvero.zcx.view.MySwipeRefreshLayout) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // After mapping, the tag is cleared so a later bind on this root throws.
        this.rootLayout.setTag(null);
        this.rvContent = (android.support.v7.widget.RecyclerView) bindings[2];
        // Stores this binding on the root so it can be found from the view.
        setRootTag(root);
        // Leaves a pending pass that only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so replacing the value is enough.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Binds nothing. Any id yields true and the value is discarded.
     */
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
            // Nothing in this layout is bound, so a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutRefLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutRefLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutRefLoadBinding) DataBindingUtil.inflate(inflater, R.layout.layout_ref_load, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutRefLoadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutRefLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's XML layout parameters are not applied, then
        // checked by bind.
        return bind(inflater.inflate(R.layout.layout_ref_load, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutRefLoadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutRefLoadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a fresh root of this layout. A bound root has a null tag and throws, as
        // does a view from another layout.
        if (!"layout/layout_ref_load_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutRefLoadBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
