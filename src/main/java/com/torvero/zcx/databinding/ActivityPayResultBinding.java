/*
 * Exposes the activity_pay_result layout's views, a title bar and three radius text views, as
 * typed fields so callers can set them directly. Callers obtain the binding through inflate or
 * bind, which check the root's layout tag before the constructor maps the root and four id'd views
 * in one walk. Nothing is bound from data: a single dirty flag, read and written under the
 * object's lock, is set by invalidateAll and cleared by executeBindings.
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
 * Binding for activity_pay_result. It has no variables; it only holds the views found by id.
 */
public class ActivityPayResultBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot indices for the mapBindings array: with the root at 0, the highest slot 4 needs length
     * 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root; the views found by id take slots 1 to 4.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.rtv_pat_status_img, 2);
        sViewsWithIds.put(R.id.rtv_status_text, 3);
        sViewsWithIds.put(R.id.rtv_pay_satus_to, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.aries.ui.view.radius.RadiusTextView rtvPatStatusImg;
    @NonNull
    public final com.aries.ui.view.radius.RadiusTextView rtvPaySatusTo;
    @NonNull
    public final com.aries.ui.view.radius.RadiusTextView rtvStatusText;
    @NonNull
    public final com.torvero.zcx.view.title.TitleBarView titleBar;

    /**
     * Both bind paths arrive here after the tag has matched.
     */
    public ActivityPayResultBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Maps slots to views, so bindings[2] is rtv_pat_status_img, bindings[3] rtv_status_text
        // and bindings[4] rtv_pay_satus_to.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag, so a repeat bind on this view throws instead of making another
        // binding.
        this.rootLayout.setTag(null);
        this.rtvPatStatusImg = (com.aries.ui.view.radius.RadiusTextView) bindings[2];
        this.rtvPaySatusTo = (com.aries.ui.view.radius.RadiusTextView) bindings[4];
        this.rtvStatusText = (com.aries.ui.view.radius.RadiusTextView) bindings[3];
        this.titleBar = (com.torvero.zcx.view.title.TitleBarView) bindings[1];
        // Makes the binding reachable from the root view through the library.
        setRootTag(root);
        // Turns the all-ones starting flags into flag 0 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked like executeBindings, so a set can't be lost to a concurrent clear.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The base class chooses when executeBindings runs.
        requestRebind();
    }

    /**
     * Pending from construction or invalidateAll until executeBindings zeroes the flags.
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
     * The layout defines no variables, so whatever is passed is discarded and true is returned.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable is ever registered, so this callback has no field to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only zeroes the flags under the lock; the status text views are not changed here.
     */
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
    public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the binding the library builds for this layout id; attachToRoot decides whether the
     * view joins root.
     */
    @NonNull
    public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPayResultBinding) DataBindingUtil.inflate(inflater, R.layout.activity_pay_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflated without a parent, so the root element's layout attributes are dropped, then checked
     * and bound by bind.
     */
    @NonNull
    public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_pay_result, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPayResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or with no tag, fails this test and causes a throw.
        if (!"layout/activity_pay_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPayResultBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
