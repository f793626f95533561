/*
 * Wraps the inflated comment-order layout and exposes its views as typed fields. The static
 * factories either inflate the layout or check the tag on an existing root, then call the
 * constructor, which takes each view from a slot array filled by mapBindings and marks the binding
 * dirty. No data is bound, so invalidateAll, hasPendingBindings and executeBindings only set, test
 * and clear one flag in mDirtyFlags. hasPendingBindings reports true from construction until
 * executeBindings has run once.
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

public class ActivityCommentOrderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the root
     * layout, so the ids take slots 1 to 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.et_content, 2);
        sViewsWithIds.put(R.id.tv_num_hint, 3);
        sViewsWithIds.put(R.id.rv_choose_pic, 4);
        sViewsWithIds.put(R.id.rtv_commit, 5);
    }
    // views
    @NonNull
    public final android.widget.EditText etContent;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.aries.ui.view.radius.RadiusTextView rtvCommit;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvChoosePic;
    @Nullable
    public final android.view.View titleBar;
    @NonNull
    public final android.widget.TextView tvNumHint;

    public ActivityCommentOrderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 6 must be at least one more than the highest slot used below; with 5, reading
        // bindings[5] would throw an out-of-range error.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etContent = (android.widget.EditText) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rtvCommit = (com.aries.ui.view.radius.RadiusTextView) bindings[5];
        this.rvChoosePic = (android.support.v7.widget.RecyclerView) bindings[4];
        this.titleBar = (android.view.View) bindings[1];
        this.tvNumHint = (android.widget.TextView) bindings[3];
        // setRootTag records this binding on the root view. The invalidateAll call that follows
        // requests a first pass, even though that pass changes no view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which gives the same result because 0x1 is the only
                // flag. When the constructor calls this, it replaces the all-ones starting value
                // from the field initializer with 0x1.
                mDirtyFlags = 0x1L;
        }
        // requestRebind only schedules the pass, so the flag stays set, and hasPendingBindings
        // returns true, until executeBindings clears it.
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
     * Stores nothing and returns true for every variable id, because this class holds no bindable
     * variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observable fields, so there is never a change to report here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the clear share the lock that invalidateAll uses, so a flag set between
            // them is not lost. No view is updated afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCommentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCommentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When a parent is given, the inflation and the choice of binding class are left to
        // DataBindingUtil, and the result is cast to this type.
        return (ActivityCommentOrderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_comment_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCommentOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCommentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so this path also
        // passes the layout tag check.
        return bind(inflater.inflate(R.layout.activity_comment_order, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCommentOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCommentOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this exact string. A view with no tag, or with another
        // layout's tag, gets a RuntimeException that shows the tag it found.
        if (!"layout/activity_comment_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCommentOrderBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
