/*
 * Binds the activity_online_registration layout by looking up eight child views by id, plus the
 * root LinearLayout, and exposes the child views as public final fields: a back image, five
 * RadiusEditText inputs and two RadiusTextViews. The layout has no variables, includes or observed
 * fields, so binding carries no data, and executeBindings only clears the single dirty bit that
 * invalidateAll sets. Callers get an instance through inflate or bind and then work with the views
 * directly.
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

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.torvero.zcx.R;

public class ActivityOnlineRegistrationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RadiusEditText retCommpany;
    @NonNull
    public final RadiusEditText retEmail;
    @NonNull
    public final RadiusEditText retJob;
    @NonNull
    public final RadiusTextView retLocation;
    @NonNull
    public final RadiusEditText retName;
    @NonNull
    public final RadiusEditText retPhone;
    @NonNull
    public final RadiusTextView rtvCommit;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // There are no included layouts, so mapBindings receives null here.
        sIncludes = null;
        // Each id maps to a slot in the bindings array, and the slot numbers must match the
        // indexes read in the constructor; for example, ret_job goes to slot 6 and is read back as
        // bindings[6].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torvero.zcx.R.id.iv_back, 1);
        sViewsWithIds.put(com.torvero.zcx.R.id.ret_name, 2);
        sViewsWithIds.put(com.torvero.zcx.R.id.ret_phone, 3);
        sViewsWithIds.put(com.torvero.zcx.R.id.ret_email, 4);
        sViewsWithIds.put(com.torvero.zcx.R.id.ret_commpany, 5);
        sViewsWithIds.put(com.torvero.zcx.R.id.ret_job, 6);
        sViewsWithIds.put(com.torvero.zcx.R.id.ret_location, 7);
        sViewsWithIds.put(com.torvero.zcx.R.id.rtv_commit, 8);
    }

    public ActivityOnlineRegistrationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: slot 0 is the root, and slots 1 to 8 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag on the view in slot 0 once mapping is done.
        this.mboundView0.setTag(null);
        this.retCommpany = (RadiusEditText) bindings[5];
        this.retEmail = (RadiusEditText) bindings[4];
        this.retJob = (RadiusEditText) bindings[6];
        // retLocation is a RadiusTextView, unlike the other ret fields; the cast throws
        // ClassCastException if the layout gives this id a different view type.
        this.retLocation = (RadiusTextView) bindings[7];
        this.retName = (RadiusEditText) bindings[2];
        this.retPhone = (RadiusEditText) bindings[3];
        this.rtvCommit = (RadiusTextView) bindings[8];
        setRootTag(root);
        // Sets the dirty bit and requests a rebind; with no expressions to run, that pass only
        // resets the flag.
        invalidateAll();
    }

    /**
     * All bits stay set until the constructor's invalidateAll reduces the value to 0x1.
     */
    private long mDirtyFlags = -1L;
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
            // Read under the same lock that invalidateAll and executeBindings use for their
            // writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored, and every id is reported as set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen in one locked step, so an invalidate that arrives
            // during the pass is kept.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityOnlineRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOnlineRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding for it, attaching to root
        // only when attachToRoot is true.
        return DataBindingUtil.<ActivityOnlineRegistrationBinding>inflate(inflater, com.torvero.zcx.R.layout.activity_online_registration, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOnlineRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOnlineRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved against any
        // container, then hands the view to bind.
        return bind(inflater.inflate(com.torvero.zcx.R.layout.activity_online_registration, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOnlineRegistrationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOnlineRegistrationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker string; a null or different tag throws a
        // RuntimeException that includes the tag.
        if (!"layout/activity_online_registration_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOnlineRegistrationBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
