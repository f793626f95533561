/*
 * Binds the category project layout to typed view fields and wires its new, hot and price sort
 * rows to a shared ICustomClick handler. The constructor fills an 11-slot array through
 * mapBindings, casts each slot to its field and schedules a first rebind. setHandleClick records
 * the handler and flags bit 0x1, and executeBindings turns the handler into a cached
 * OnClickListenerImpl and sets it, or null, on llayoutHot, llayoutNew and llayoutPrice. Instances
 * come from the static inflate and bind helpers, and bind throws for a view whose tag does not
 * name this layout.
 */
package com.torvero.zcx.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melmenia.library_base.view.ICustomClick;
import com.torvero.zcx.BR;
import com.torvero.zcx.R;

public class ActivityCategoryProjectBinding extends ViewDataBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no binding expressions occupy slots 4 to 10. Slots 1 to 3 hold the clickable
        // rows, which mapBindings finds through their tags, and slot 0 is the root; that gives the
        // array size of 11 used by the constructor.
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.tv_new, 5);
        sViewsWithIds.put(R.id.tv_hot, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
        sViewsWithIds.put(R.id.iv_price, 8);
        sViewsWithIds.put(R.id.msrl_refresh, 9);
        sViewsWithIds.put(R.id.rv_content, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private  ICustomClick mHandleClick;
    // listeners
    private OnClickListenerImpl mHandleClickOnCustomClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 is handleClick and bit 0x2 is full invalidation. All bits start set so the binding
     * reads as dirty until invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCategoryProjectBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivPrice = (android.widget.ImageView) bindings[8];
        this.llayoutHot = (android.widget.LinearLayout) bindings[2];
        // Clears the row's locating tag once mapBindings is done with it, as is done for the other
        // rows and the root.
        this.llayoutHot.setTag(null);
        this.llayoutNew = (android.widget.LinearLayout) bindings[1];
        this.llayoutNew.setTag(null);
        this.llayoutPrice = (android.widget.LinearLayout) bindings[3];
        this.llayoutPrice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.msrlRefresh = (com.torvero.zcx.view.MySwipeRefreshLayout) bindings[9];
        this.rvContent = (android.support.v7.widget.RecyclerView) bindings[10];
        this.titleBar = (com.torvero.zcx.view.title.TitleBarView) bindings[4];
        this.tvHot = (com.aries.ui.view.radius.RadiusTextView) bindings[6];
        this.tvNew = (com.aries.ui.view.radius.RadiusTextView) bindings[5];
        this.tvPrice = (com.aries.ui.view.radius.RadiusTextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting just 0x2 still triggers listener work, because executeBindings checks
                // against 0x3.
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
        // Any id other than BR.handleClick is refused with false, leaving the stored handler
        // unchanged.
        if (BR.handleClick == variableId) {
            setHandleClick((ICustomClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandleClick(@Nullable ICustomClick HandleClick) {
        // A null handler is allowed and leads the next rebind to detach the listeners from all
        // three rows.
        this.mHandleClick = HandleClick;
        synchronized(this) {
            // Bitwise OR adds the handleClick flag without discarding a pending invalidate-all
            // bit.
            mDirtyFlags |= 0x1L;
        }
        // Observers are told at once; the rows themselves change only when the rebind requested
        // next runs.
        notifyPropertyChanged(BR.handleClick);
        super.requestRebind();
    }
    @Nullable
    public ICustomClick getHandleClick() {
        return mHandleClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen inside the lock, so a handler set while this pass runs
            // raises a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melmenia.library_base.view.ICustomClick handleClick = mHandleClick;
        android.view.View.OnClickListener androidViewViewOnClickListenerHandleClickOn = null;

        // Both the handler bit and the invalidate bit pass this test; for example flags 0x1 after
        // setHandleClick give 0x1 & 0x3 = 0x1, so the listener is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // Leaving the listener null when there is no handler makes the setters below
                // remove any earlier click listener.
                if (handleClick != null) {
                    // read handleClick::onCustomClick
                    androidViewViewOnClickListenerHandleClickOn = (((mHandleClickOnCustomClickAndroidViewViewOnClickListener == null) ? (mHandleClickOnCustomClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleClickOnCustomClickAndroidViewViewOnClickListener).setValue(handleClick));
                }
        }
        // Gated by the same mask, so all three rows always end up holding the same listener or
        // none.
        if ((dirtyFlags & 0x3L) != 0) {

            this.llayoutHot.setOnClickListener(androidViewViewOnClickListenerHandleClickOn);
            this.llayoutNew.setOnClickListener(androidViewViewOnClickListenerHandleClickOn);
            this.llayoutPrice.setOnClickListener(androidViewViewOnClickListenerHandleClickOn);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler currently routed to; setValue repoints the single cached instance on each
         * rebind.
         */
        private ICustomClick value;
        public OnClickListenerImpl setValue(ICustomClick value) {
            this.value = value;
            // A null result for a null handler keeps a listener with no target from being
            // installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked row is forwarded, letting the handler decide which sort option was
            // tapped.
            this.value.onCustomClick(arg0);
        }
    }
    public static ActivityCategoryProjectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCategoryProjectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityCategoryProjectBinding>inflate(inflater, R.layout.activity_category_project, root, attachToRoot, bindingComponent);
    }
    public static ActivityCategoryProjectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCategoryProjectBinding inflate(LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and routes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_category_project, null, false), bindingComponent);
    }
    public static ActivityCategoryProjectBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCategoryProjectBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker string is accepted; anything else throws
        // with the tag it found.
        if (!"layout/activity_category_project_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCategoryProjectBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handleClick
    flag mapping end*/

    @NonNull
    public final android.widget.ImageView ivPrice;
    @NonNull
    public final android.widget.LinearLayout llayoutHot;
    @NonNull
    public final android.widget.LinearLayout llayoutNew;
    @NonNull
    public final android.widget.LinearLayout llayoutPrice;
    @NonNull
    public final com.torvero.zcx.view.MySwipeRefreshLayout msrlRefresh;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvContent;
    @NonNull
    public final com.torvero.zcx.view.title.TitleBarView titleBar;
    @NonNull
    public final com.aries.ui.view.radius.RadiusTextView tvHot;
    @NonNull
    public final com.aries.ui.view.radius.RadiusTextView tvNew;
    @NonNull
    public final com.aries.ui.view.radius.RadiusTextView tvPrice;
}
