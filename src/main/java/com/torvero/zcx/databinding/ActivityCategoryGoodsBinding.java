/*
 * Binds the category goods layout to typed view fields and sends clicks on its three sort rows to
 * one ICustomClick handler. The constructor maps the inflated tree into a 12-slot array and
 * schedules a rebind, and setHandleClick stores the handler, sets dirty bit 0x1 and requests
 * another rebind. executeBindings then wraps the handler in one reused OnClickListenerImpl and
 * installs it on llayoutGoodFirst, llayotSaleFirst and llayoutPriceFirst, or installs null on all
 * three when no handler is set. The static inflate and bind helpers produce instances, and bind
 * rejects views from other layouts.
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

public class ActivityCategoryGoodsBinding extends ViewDataBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views with no binding expressions are listed, so numbering starts at 4. The three
        // clickable rows in slots 1 to 3 are found by mapBindings through their own tags, which
        // the constructor then clears.
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.tv_good_first, 5);
        sViewsWithIds.put(R.id.tv_sale_first, 6);
        sViewsWithIds.put(R.id.tv_price_first, 7);
        sViewsWithIds.put(R.id.iv_price, 8);
        sViewsWithIds.put(R.id.msrl_one, 9);
        sViewsWithIds.put(R.id.rv_type_one, 10);
        sViewsWithIds.put(R.id.rv_type_two, 11);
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
     * Bit 0x1 tracks handleClick and bit 0x2 marks a full invalidation. Starting with every bit
     * set keeps the binding dirty until the constructor's invalidateAll resets the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCategoryGoodsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivPrice = (android.widget.ImageView) bindings[8];
        this.llayotSaleFirst = (android.widget.LinearLayout) bindings[2];
        // Clears the tag that mapBindings used to locate this row; the other two rows and the root
        // get the same treatment.
        this.llayotSaleFirst.setTag(null);
        this.llayoutGoodFirst = (android.widget.LinearLayout) bindings[1];
        this.llayoutGoodFirst.setTag(null);
        this.llayoutPriceFirst = (android.widget.LinearLayout) bindings[3];
        this.llayoutPriceFirst.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.msrlOne = (com.torvero.zcx.view.MySwipeRefreshLayout) bindings[9];
        this.rvTypeOne = (android.support.v7.widget.RecyclerView) bindings[10];
        this.rvTypeTwo = (android.support.v7.widget.RecyclerView) bindings[11];
        this.titleBar = (com.torvero.zcx.view.title.TitleBarView) bindings[4];
        this.tvGoodFirst = (com.aries.ui.view.radius.RadiusTextView) bindings[5];
        this.tvPriceFirst = (com.aries.ui.view.radius.RadiusTextView) bindings[7];
        this.tvSaleFirst = (com.aries.ui.view.radius.RadiusTextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit 0x2. Because executeBindings tests the mask
                // 0x3, this alone is enough to reapply the click listeners.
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
        // BR.handleClick is the only variable id this binding accepts; any other id returns false
        // so the caller knows nothing was stored.
        if (BR.handleClick == variableId) {
            setHandleClick((ICustomClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandleClick(@Nullable ICustomClick HandleClick) {
        // Null is accepted; the next executeBindings then removes the click listeners from all
        // three rows.
        this.mHandleClick = HandleClick;
        synchronized(this) {
            // OR-ing in the handleClick bit keeps any other pending bits, such as an outstanding
            // 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding hear of the change right away, while the views
        // update only on the rebind requested next.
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
            // Copying and clearing under the lock means a setHandleClick that races with this pass
            // marks a new rebind rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melmenia.library_base.view.ICustomClick handleClick = mHandleClick;
        android.view.View.OnClickListener androidViewViewOnClickListenerHandleClickOn = null;

        // Mask 0x3 covers the handleClick bit and the invalidate-all bit. Right after construction
        // the flags are 0x2, and 0x2 & 0x3 is nonzero, so the listener is built on the first pass.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null handler the listener stays null, which clears the click listeners on
                // the rows below.
                if (handleClick != null) {
                    // read handleClick::onCustomClick
                    androidViewViewOnClickListenerHandleClickOn = (((mHandleClickOnCustomClickAndroidViewViewOnClickListener == null) ? (mHandleClickOnCustomClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleClickOnCustomClickAndroidViewViewOnClickListener).setValue(handleClick));
                }
        }
        // The same mask gates the setters, so the three rows are updated together and only when
        // the handler changed or everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {

            this.llayotSaleFirst.setOnClickListener(androidViewViewOnClickListenerHandleClickOn);
            this.llayoutGoodFirst.setOnClickListener(androidViewViewOnClickListenerHandleClickOn);
            this.llayoutPriceFirst.setOnClickListener(androidViewViewOnClickListenerHandleClickOn);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the current handler. One instance is cached per binding and repointed on each
         * rebind instead of a new listener being allocated.
         */
        private ICustomClick value;
        public OnClickListenerImpl setValue(ICustomClick value) {
            this.value = value;
            // Returning null for a null handler makes the caller install no listener, so onClick
            // never runs with a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes on the clicked view, so one handler can tell the three rows apart by the view
            // it receives.
            this.value.onCustomClick(arg0);
        }
    }
    public static ActivityCategoryGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCategoryGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityCategoryGoodsBinding>inflate(inflater, R.layout.activity_category_goods, root, attachToRoot, bindingComponent);
    }
    public static ActivityCategoryGoodsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCategoryGoodsBinding inflate(LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply, and still goes through
        // bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_category_goods, null, false), bindingComponent);
    }
    public static ActivityCategoryGoodsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCategoryGoodsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's marker string, which includes views
        // inflated from other layouts.
        if (!"layout/activity_category_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCategoryGoodsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handleClick
    flag mapping end*/

    @NonNull
    public final android.widget.ImageView ivPrice;
    @NonNull
    public final android.widget.LinearLayout llayotSaleFirst;
    @NonNull
    public final android.widget.LinearLayout llayoutGoodFirst;
    @NonNull
    public final android.widget.LinearLayout llayoutPriceFirst;
    @NonNull
    public final com.torvero.zcx.view.MySwipeRefreshLayout msrlOne;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvTypeOne;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvTypeTwo;
    @NonNull
    public final com.torvero.zcx.view.title.TitleBarView titleBar;
    @NonNull
    public final com.aries.ui.view.radius.RadiusTextView tvGoodFirst;
    @NonNull
    public final com.aries.ui.view.radius.RadiusTextView tvPriceFirst;
    @NonNull
    public final com.aries.ui.view.radius.RadiusTextView tvSaleFirst;
}
