/*
 * Binds the activity_search_project layout. The constructor finds the root LinearLayout, the
 * search box, the history and result lists, the no-data image and the clickable texts, and exposes
 * them as fields. It also routes clicks on the back icon, the search text and the clean-history
 * text to one ICustomClick handler. A caller gets an instance through inflate or bind, then
 * supplies the handler with setHandleClick, directly or via setVariable. That sets a dirty bit and
 * asks for a rebind. executeBindings later reads and clears the bits under the object's lock and
 * sets or clears the three click listeners, so mDirtyFlags is the state every binding method
 * shares.
 */
package com.torvero.zcx.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvero.zcx.BR;
import com.torvero.zcx.R;

public class ActivitySearchProjectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps layout ids to slots 4–8 of the array that mapBindings fills. Slots 0–3 are found by
        // their binding tags instead, which is why only those views have their tag cleared in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rtv_to_search, 4);
        sViewsWithIds.put(R.id.nsv_search_history, 5);
        sViewsWithIds.put(R.id.rv_search_history, 6);
        sViewsWithIds.put(R.id.rv_search_result, 7);
        sViewsWithIds.put(R.id.iv_no_data, 8);
    }

    public ActivitySearchProjectBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 9 covers slots 0 through 8. Each cast below must match the view type the layout
        // declares at that slot, or construction fails with ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.ivNoData = (android.widget.ImageView) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nsvSearchHistory = (android.widget.LinearLayout) bindings[5];
        this.rtvToSearch = (com.aries.ui.view.radius.RadiusEditText) bindings[4];
        this.rvSearchHistory = (android.support.v7.widget.RecyclerView) bindings[6];
        this.rvSearchResult = (android.support.v7.widget.RecyclerView) bindings[7];
        this.tvCleanHistory = (android.widget.TextView) bindings[3];
        this.tvCleanHistory.setTag(null);
        this.tvSearch = (android.widget.TextView) bindings[2];
        this.tvSearch.setTag(null);
        // setRootTag stores this binding on the root. invalidateAll then schedules the first pass,
        // so listeners are applied even before setHandleClick is ever called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full refresh with no variable attached. executeBindings tests mask
            // 0x3, so this bit alone makes it rewrite all three listeners, and a null handler
            // clears them.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the all-ones starting value before the
            // constructor's invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        // Only the handleClick id is accepted; any other id returns false and changes nothing. A
        // value that is not an ICustomClick throws ClassCastException at the cast.
        if (BR.handleClick == variableId) {
            setHandleClick((com.melmenia.library_base.view.ICustomClick) variable);
            variableSet = true;
        }
        return variableSet;
    }

    public void setHandleClick(@Nullable com.melmenia.library_base.view.ICustomClick HandleClick) {
        this.mHandleClick = HandleClick;
        synchronized (this) {
            // Bit 0x1 marks the handler as changed. OR keeps a pending 0x2 from invalidateAll, so
            // both are handled in one pass.
            mDirtyFlags |= 0x1L;
        }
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
        synchronized (this) {
            // Snapshot and clear under the lock. A setter that runs after this point sets a fresh
            // bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melmenia.library_base.view.ICustomClick handleClick = mHandleClick;
        android.view.View.OnClickListener handleClickOnCustomClickAndroidViewViewOnClickListener = null;

        // Worked case: after setHandleClick(h) the flags are 0x1, and 0x1 & 0x3 = 1, so the cached
        // OnClickListenerImpl is given h and used. With h null the local listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (handleClick != null) {
                // reuse the cached listener, creating it on first use
                if (mHandleClickOnCustomClickAndroidViewViewOnClickListener == null) {
                    mHandleClickOnCustomClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                handleClickOnCustomClickAndroidViewViewOnClickListener = mHandleClickOnCustomClickAndroidViewViewOnClickListener.setValue(handleClick);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // One listener object serves all three views, so the handler tells them apart by the
            // View passed to onCustomClick. Passing null removes any earlier listener.
            this.ivBack.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
            this.tvCleanHistory.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
            this.tvSearch.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melmenia.library_base.view.ICustomClick value;
        /**
         * Returns this for a non-null value and null otherwise, so the caller can hand the result
         * straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.melmenia.library_base.view.ICustomClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCustomClick(arg0);
        }
    }

    @Nullable
    private com.melmenia.library_base.view.ICustomClick mHandleClick;
    /**
     * Created once and reused across passes; setValue swaps the handler it forwards to.
     */
    private OnClickListenerImpl mHandleClickOnCustomClickAndroidViewViewOnClickListener;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivNoData;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout nsvSearchHistory;
    @NonNull
    public final com.aries.ui.view.radius.RadiusEditText rtvToSearch;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvSearchHistory;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvSearchResult;
    @NonNull
    public final android.widget.TextView tvCleanHistory;
    @NonNull
    public final android.widget.TextView tvSearch;

    @NonNull
    public static ActivitySearchProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySearchProjectBinding>inflate(inflater, com.torvero.zcx.R.layout.activity_search_project, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySearchProjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then validates and binds the new root through
        // bind.
        return bind(inflater.inflate(com.torvero.zcx.R.layout.activity_search_project, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySearchProjectBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchProjectBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must be exactly this layout's marker. A view from any other layout throws
        // here, with its actual tag in the message.
        if (!"layout/activity_search_project_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchProjectBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): HandleClick
        flag 1 (0x2L): null
    flag mapping end*/
}
