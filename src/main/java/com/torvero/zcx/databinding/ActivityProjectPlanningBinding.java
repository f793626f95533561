/*
 * Binds the project-planning screen to typed view fields and wires one click handler onto the
 * search view. Views are copied out of the slot array filled at construction. The handleClick
 * variable, set through setHandleClick or setVariable, raises dirty bit 0x1 and schedules a pass.
 * executeBindings then wraps the handler in a reused OnClickListenerImpl and installs it on
 * rtvToSearch, or installs null when no handler is set. invalidateAll raises bit 0x2, so the same
 * pass runs even without a variable change.
 */
package com.torvero.zcx.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvero.zcx.BR;
import com.torvero.zcx.R;

public class ActivityProjectPlanningBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.sfl_refresh, 3);
        // Slot 1 has no entry here: the search view is picked up from its tag instead, and the
        // constructor then clears that tag.
        sViewsWithIds.put(R.id.rv_content, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.aries.ui.view.radius.RadiusTextView rtvToSearch;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvContent;
    @NonNull
    public final com.torvero.zcx.view.MySwipeRefreshLayout sflRefresh;
    @NonNull
    public final com.torvero.zcx.view.title.TitleBarView titleBar;
    // variables
    @Nullable
    private com.melmenia.library_base.view.ICustomClick mHandleClick;
    // listeners
    private OnClickListenerImpl mHandleClickOnCustomClickAndroidViewViewOnClickListener;

    public ActivityProjectPlanningBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots cover indices 0 to 4, with slot 0 holding the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's plain tag means bind() would reject this root if called on it again.
        this.mboundView0.setTag(null);
        this.rtvToSearch = (com.aries.ui.view.radius.RadiusTextView) bindings[1];
        this.rtvToSearch.setTag(null);
        this.rvContent = (android.support.v7.widget.RecyclerView) bindings[4];
        this.sflRefresh = (com.torvero.zcx.view.MySwipeRefreshLayout) bindings[3];
        this.titleBar = (com.torvero.zcx.view.title.TitleBarView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all flag. It falls inside the 0x3 mask in
                // executeBindings, so the next pass re-applies the click listener even if
                // handleClick never changed.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only handleClick is accepted, and the cast throws ClassCastException if the value is not
        // an ICustomClick. Any other id returns false without touching state.
        if (BR.handleClick == variableId) {
            setHandleClick((com.melmenia.library_base.view.ICustomClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandleClick(@Nullable com.melmenia.library_base.view.ICustomClick HandleClick) {
        this.mHandleClick = HandleClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
        // executeBindings rather than running it now.
        notifyPropertyChanged(BR.handleClick);
        super.requestRebind();
    }
    @Nullable
    public com.melmenia.library_base.view.ICustomClick getHandleClick() {
        return mHandleClick;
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
        // The handler is read once, after the flags are taken, so the whole pass uses one value.
        com.melmenia.library_base.view.ICustomClick handleClick = mHandleClick;
        android.view.View.OnClickListener handleClickOnCustomClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Example: after setHandleClick(h) the flags are 0x1 and the mask passes, so the
                // cached listener, created on first use, is pointed at h and installed. After
                // setHandleClick(null) the listener stays null and the click listener is removed.
                if (handleClick != null) {
                    // read handleClick::onCustomClick
                    handleClickOnCustomClickAndroidViewViewOnClickListener = (((mHandleClickOnCustomClickAndroidViewViewOnClickListener == null) ? (mHandleClickOnCustomClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleClickOnCustomClickAndroidViewViewOnClickListener).setValue(handleClick));
                }
        }
        // Tests the same mask as above and installs whatever that step produced, including null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.rtvToSearch.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * One instance per binding is reused; each pass repoints value rather than allocating a
         * new listener.
         */
        private com.melmenia.library_base.view.ICustomClick value;
        public OnClickListenerImpl setValue(com.melmenia.library_base.view.ICustomClick value) {
            this.value = value;
            // Returns null for a null handler, so the caller installs no listener instead of one
            // with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged to the handler's onCustomClick.
            this.value.onCustomClick(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handleClick
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ActivityProjectPlanningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProjectPlanningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityProjectPlanningBinding)android.databinding.DataBindingUtil.<ActivityProjectPlanningBinding>inflate(inflater, com.torvero.zcx.R.layout.activity_project_planning, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityProjectPlanningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProjectPlanningBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the tag in bind(), so a mismatched layout
        // resource fails at once.
        return bind(inflater.inflate(com.torvero.zcx.R.layout.activity_project_planning, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityProjectPlanningBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProjectPlanningBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view not inflated from this layout, or already bound and stripped of its tag, is
        // rejected here.
        if (!"layout/activity_project_planning_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProjectPlanningBinding(bindingComponent, view);
    }
}
