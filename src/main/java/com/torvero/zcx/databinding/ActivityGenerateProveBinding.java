/*
 * Wraps the views of the activity_generate_prove layout so callers reach them as fields instead of
 * looking each one up by id. The static inflate and bind methods either inflate the layout or take
 * an already inflated view, check its layout tag, and call the constructor, which collects the
 * root and four views in one walk of the tree. One dirty-flag word, guarded by the binding's own
 * lock, drives the rebind cycle: invalidateAll sets flag 0, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view.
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
 * Binding for activity_generate_prove. It has no variables; it only holds the views found by id.
 */
public class ActivityGenerateProveBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; the array length given to
     * mapBindings has to exceed the highest slot, here 4 so length 5, or reading bindings[4] would
     * fail.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root; the views found by id take slots 1 to 4.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.et_real_name, 2);
        sViewsWithIds.put(R.id.et_id_num, 3);
        sViewsWithIds.put(R.id.trv_generate, 4);
    }
    // views
    @NonNull
    public final android.widget.EditText etIdNum;
    @NonNull
    public final android.widget.EditText etRealName;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    public final android.view.View titleBar;
    @NonNull
    public final com.aries.ui.view.radius.RadiusTextView trvGenerate;

    /**
     * Runs once per root view, and both bind overloads end here after the tag check.
     */
    public ActivityGenerateProveBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The zero tells the base class there are no observable fields to track, which is why
        // onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        // Walks the tree under root once and returns views by slot, so with the table above
        // bindings[3] is the et_id_num EditText and bindings[0] is the root itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etIdNum = (android.widget.EditText) bindings[3];
        this.etRealName = (android.widget.EditText) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checks, so a second bind on this same view fails that
        // check instead of building a second binding.
        this.rootLayout.setTag(null);
        this.titleBar = (android.view.View) bindings[1];
        this.trvGenerate = (com.aries.ui.view.radius.RadiusTextView) bindings[4];
        // Stores this binding on the root view so the library can find it from the view later.
        setRootTag(root);
        // Replaces the all-ones starting flags with flag 0 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with executeBindings, which reads and clears
        // the same word.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings rather than running it on the calling
        // thread.
        requestRebind();
    }

    /**
     * True from construction or any invalidateAll until the next executeBindings clears the flags.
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
     * The layout declares no variables, so any id and value are ignored and the call reports true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags; after it runs, hasPendingBindings returns false until invalidateAll
     * is called again.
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
    public static ActivityGenerateProveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds in one library call; a non-null root supplies layout parameters for the
     * layout's root element, and attachToRoot decides whether the view is added to it.
     */
    @NonNull
    public static ActivityGenerateProveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGenerateProveBinding) DataBindingUtil.inflate(inflater, R.layout.activity_generate_prove, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGenerateProveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and unattached, so layout attributes on the layout's root element
     * are not applied; the view then goes through bind and its tag check.
     */
    @NonNull
    public static ActivityGenerateProveBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_generate_prove, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGenerateProveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGenerateProveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout fails this test, and so does a view with no tag, which gives
        // a message ending in :null.
        if (!"layout/activity_generate_prove_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGenerateProveBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
