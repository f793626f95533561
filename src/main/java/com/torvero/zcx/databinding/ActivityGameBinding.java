/*
 * Exposes the X5WebView and ProgressBar of activity_game as typed fields, with no data bound. The
 * constructor places the FrameLayout root at slot 0, webView at 1 and progress at 2, hands the
 * root tag to the binding and sets bit 0 dirty. The next pass, through executeBindings, just
 * resets the flags so hasPendingBindings turns false.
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
 * Binding for activity_game. It has no variables; it only holds the views found by id.
 */
public class ActivityGameBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * webView takes slot 1 and progress slot 2; the field assignments in the constructor read
     * those same slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root; the views found by id take slots 1 to 2.
        sViewsWithIds.put(R.id.web_view, 1);
        sViewsWithIds.put(R.id.progress, 2);
    }
    // views
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    public final com.torvero.zcx.view.X5WebView webView;

    public ActivityGameBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        // Three slots: root, webView and progress.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Assignment order does not matter; each field reads its own fixed slot.
        this.progress = (android.widget.ProgressBar) bindings[2];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag, so this view cannot pass bind's tag check a second time.
        this.rootLayout.setTag(null);
        this.webView = (com.torvero.zcx.view.X5WebView) bindings[1];
        setRootTag(root);
        // Drops the all-ones starting flags to bit 0 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit remains.
     */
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
     * True for every id; no variable exists to set.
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
        // Same lock as invalidateAll, so reading and zeroing the flags happen as one step.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Nothing in this layout is bound, so a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGameBinding) DataBindingUtil.inflate(inflater, R.layout.activity_game, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent container, then checks and binds the view through bind.
     */
    @NonNull
    public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_game, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGameBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag, including one already bound, makes bind throw.
        if (!"layout/activity_game_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGameBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
