/*
 * Binds the goods search layout to Java. Its three clickable views (back, clean history and
 * search) share one listener that forwards clicks to an ICustomClick handler. The handler arrives
 * through setHandleClick or setVariable, which set a bit in mDirtyFlags and request a rebind.
 * executeBindings then reads and clears the bits under the object's lock and attaches or removes
 * the listener. Instances come from the static inflate and bind methods, and bind checks that the
 * root view carries this layout's tag.
 */
package com.torvero.zcx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aries.ui.view.radius.RadiusEditText;
import com.melmenia.library_base.view.ICustomClick;
import com.torvero.zcx.BR;
import com.torvero.zcx.R;

public class ActivitySearchGoodsBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // View id to slot table for views without binding expressions (slots 4 to 8). Slot 0 is
        // the root LinearLayout and slots 1 to 3 are the clickable views, which mapBindings finds
        // by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rtv_to_search, 4);
        sViewsWithIds.put(R.id.nsv_search_history, 5);
        sViewsWithIds.put(R.id.rv_search_history, 6);
        sViewsWithIds.put(R.id.rv_search_result, 7);
        sViewsWithIds.put(R.id.iv_no_data, 8);
    }
    // views
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivNoData;
    /**
     * Reused listener wrapper, created lazily the first time a non-null handler is bound.
     */
    private OnClickListenerImpl mHandleClickOnCustomClickAndroidViewViewOnClickListener;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final NestedScrollView nsvSearchHistory;
    @NonNull
    public final RadiusEditText rtvToSearch;
    @NonNull
    public final RecyclerView rvSearchHistory;
    @NonNull
    public final RecyclerView rvSearchResult;
    @NonNull
    public final TextView tvCleanHistory;
    @NonNull
    public final TextView tvSearch;
    // variables
    @Nullable
    private ICustomClick mHandleClick;

    public ActivitySearchGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots, indices 0 to 8, matching the highest index in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        // Frees the tag mapBindings used to locate this view; views taken from sViewsWithIds, such
        // as ivNoData, need no such reset.
        this.ivBack.setTag(null);
        this.ivNoData = (ImageView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nsvSearchHistory = (NestedScrollView) bindings[5];
        this.rtvToSearch = (RadiusEditText) bindings[4];
        this.rvSearchHistory = (RecyclerView) bindings[6];
        this.rvSearchResult = (RecyclerView) bindings[7];
        this.tvCleanHistory = (TextView) bindings[3];
        this.tvCleanHistory.setTag(null);
        this.tvSearch = (TextView) bindings[2];
        this.tvSearch.setTag(null);
        setRootTag(root);
        // Forces an initial bind, so the clickable views get their listener state (null until a
        // handler is set) on the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; the handleClick bit is not needed afterwards because
                // executeBindings tests 0x3.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than handleClick is left unhandled and reported with false.
        if (BR.handleClick == variableId) {
            setHandleClick((ICustomClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting null is allowed and removes the click listeners at the next bind.
     */
    public void setHandleClick(@Nullable ICustomClick HandleClick) {
        this.mHandleClick = HandleClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handleClick);
        super.requestRebind();
    }
    @Nullable
    public ICustomClick getHandleClick() {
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
            // Copy and clear in one synchronized block, so a change made while views are being
            // updated triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ICustomClick handleClick = mHandleClick;
        android.view.View.OnClickListener handleClickOnCustomClickAndroidViewViewOnClickListener = null;

        // Example: after construction the flags are 0x2, and setHandleClick(h) raises them to 0x3.
        // Both bits pass this test, the wrapper takes h, and all three views get it.
        if ((dirtyFlags & 0x3L) != 0) {
            if (handleClick != null) {
                // reuse the cached listener wrapper
                OnClickListenerImpl impl;
                if (this.mHandleClickOnCustomClickAndroidViewViewOnClickListener == null) {
                    impl = new OnClickListenerImpl();
                    this.mHandleClickOnCustomClickAndroidViewViewOnClickListener = impl;
                } else {
                    impl = this.mHandleClickOnCustomClickAndroidViewViewOnClickListener;
                }
                // setValue returns the wrapper itself here because handleClick is non-null at this
                // point.
                handleClickOnCustomClickAndroidViewViewOnClickListener = impl.setValue(handleClick);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With no handler the listener variable stays null, so this clears the listener on all
            // three views.
            this.ivBack.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
            this.tvCleanHistory.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
            this.tvSearch.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySearchGoodsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_search_goods, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and checks the tag through bind.
        return bind(inflater.inflate(R.layout.activity_search_goods, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySearchGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views not inflated from this layout before the constructor casts the slots to
        // fixed view types.
        if (!"layout/activity_search_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchGoodsBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ICustomClick value;
        public OnClickListenerImpl setValue(ICustomClick value) {
            this.value = value;
            // A null handler yields a null listener rather than a wrapper.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the handler so a single handler can serve every bound
            // view.
            this.value.onCustomClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handleClick
        flag 1 (0x2L): null
    flag mapping end*/
}
