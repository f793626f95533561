/*
 * Binds the views of the activity_add_or_edit_address layout to typed public fields, so callers
 * reach them without lookups. The static inflate and bind methods create an instance. Its
 * constructor has mapBindings fill an array using the id-to-slot table, casts each slot into its
 * field, and then marks everything dirty. mDirtyFlags is the only mutable state and is read and
 * written under the instance lock. executeBindings only clears it, because no data values are
 * bound.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aries.ui.view.radius.RadiusTextView;
import com.torvero.zcx.R;
import com.torvero.zcx.view.title.TitleBarView;

public class ActivityAddOrEditAddressBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.et_choose_address, 4);
        sViewsWithIds.put(R.id.et_details_address, 5);
        sViewsWithIds.put(R.id.iv_location, 6);
        sViewsWithIds.put(R.id.rtv_save_address, 7);
    }
    // views
    @NonNull
    public final EditText etChooseAddress;
    @NonNull
    public final EditText etDetailsAddress;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final ImageView ivLocation;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RadiusTextView rtvSaveAddress;
    @NonNull
    public final TitleBarView titleBar;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityAddOrEditAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 8 is the root slot plus the seven table entries. For example, et_choose_address
        // lands in slot 4 and is cast into etChooseAddress below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etChooseAddress = (EditText) bindings[4];
        this.etDetailsAddress = (EditText) bindings[5];
        this.etName = (EditText) bindings[2];
        this.etPhone = (EditText) bindings[3];
        this.ivLocation = (ImageView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checks, so the root no longer carries it once
        // bound.
        this.mboundView0.setTag(null);
        this.rtvSaveAddress = (RadiusTextView) bindings[7];
        this.titleBar = (TitleBarView) bindings[1];
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so one executeBindings pass follows
        // construction.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityAddOrEditAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddOrEditAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAddOrEditAddressBinding)DataBindingUtil.inflate(inflater, R.layout.activity_add_or_edit_address, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddOrEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddOrEditAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_add_or_edit_address, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAddOrEditAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddOrEditAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with no tag also fails here, since equals on the literal returns false for null,
        // and the message then ends in null.
        if (!"layout/activity_add_or_edit_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddOrEditAddressBinding(bindingComponent, view);
    }
}
