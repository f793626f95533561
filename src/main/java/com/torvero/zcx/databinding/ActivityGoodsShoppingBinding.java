/*
 * Binds the goods-shopping layout's views to public fields and sends clicks from flayoutToShopCar,
 * ivBack and rtvToSearch to one ICustomClick handler. The constructor maps the view tree into a
 * 7-slot array and calls invalidateAll, which schedules the first binding pass. setHandleClick
 * stores the handler, marks a dirty bit and requests a rebind. executeBindings later reads and
 * clears mDirtyFlags and, when a relevant bit is set, installs a shared OnClickListenerImpl on the
 * three clickable views. Every read or write of mDirtyFlags is synchronized on the binding,
 * because setters and the binding pass can run on different threads.
 */
package com.torvero.zcx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aries.ui.view.radius.RadiusTextView;
import com.flyco.tablayout.widget.MsgView;
import com.melmenia.library_base.view.ICustomClick;
import com.torvero.zcx.BR;
import com.torvero.zcx.R;
import com.torvero.zcx.view.MySwipeRefreshLayout;

public class ActivityGoodsShoppingBinding extends ViewDataBinding {
    /**
     * No include tags are mapped for this layout, so mapBindings gets null here.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These three views are found by id rather than by binding tag, so they take slots 4 to 6
        // and the constructor leaves their tags alone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mv_shop_car_num, 4);
        sViewsWithIds.put(R.id.sfl_refresh, 5);
        sViewsWithIds.put(R.id.rv_content, 6);
    }

    @NonNull
    public final FrameLayout flayoutToShopCar;
    @NonNull
    public final ImageView ivBack;
    /**
     * Bit value 1 marks a changed handler and value 2 a full invalidate. The initial -1 sets every
     * bit, and invalidateAll replaces it with 2 in the constructor.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private ICustomClick mHandleClick;
    /**
     * Listener kept between passes so that a new handler only retargets this instance instead of
     * allocating another.
     */
    private OnClickListenerImpl mHandleClickOnCustomClickAndroidViewViewOnClickListener;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final MsgView mvShopCarNum;
    @NonNull
    public final RadiusTextView rtvToSearch;
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final MySwipeRefreshLayout sflRefresh;

    public ActivityGoodsShoppingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: indices 0 to 3 come from binding tags in the layout and 4 to 6 from
        // sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.flayoutToShopCar = (FrameLayout) bindings[3];
        // The tag is cleared once mapping is done, so the view's tag is free for other uses.
        this.flayoutToShopCar.setTag(null);
        this.ivBack = (ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mvShopCarNum = (MsgView) bindings[4];
        this.rtvToSearch = (RadiusTextView) bindings[2];
        this.rtvToSearch.setTag(null);
        this.rvContent = (RecyclerView) bindings[6];
        this.sflRefresh = (MySwipeRefreshLayout) bindings[5];
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone matches mask 3 in executeBindings, so the listeners are applied even if
            // no handler was ever set.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only BR.handleClick is accepted. Any other id returns false, and a value of the wrong type
     * throws ClassCastException in the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.handleClick == variableId) {
            setHandleClick((ICustomClick) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setHandleClick(@Nullable ICustomClick HandleClick) {
        // Only the dirty bit is guarded by the lock; the field itself is written outside it.
        this.mHandleClick = HandleClick;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Observers of the property are notified before the rebind is scheduled.
        notifyPropertyChanged(BR.handleClick);
        super.requestRebind();
    }

    @Nullable
    public ICustomClick getHandleClick() {
        return this.mHandleClick;
    }

    /**
     * No observable fields are bound, so a field change never asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        ICustomClick handleClick;
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and reset under the lock. A setHandleClick arriving during this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OnClickListenerImpl handleClickOnCustomClickAndroidViewViewOnClickListener = null;
        handleClick = this.mHandleClick;
        // Example: the first pass after setHandleClick(h) sees 2|1 = 3, 3 & 3 = 3, so the cached
        // listener is created or reused and pointed at h. With a null handler the local stays
        // null.
        if (((dirtyFlags & 3) != 0) && handleClick != null) {
            if (this.mHandleClickOnCustomClickAndroidViewViewOnClickListener == null) {
                handleClickOnCustomClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                this.mHandleClickOnCustomClickAndroidViewViewOnClickListener = handleClickOnCustomClickAndroidViewViewOnClickListener;
            } else {
                handleClickOnCustomClickAndroidViewViewOnClickListener = this.mHandleClickOnCustomClickAndroidViewViewOnClickListener;
            }
            handleClickOnCustomClickAndroidViewViewOnClickListener = handleClickOnCustomClickAndroidViewViewOnClickListener.setValue(handleClick);
        }
        // This runs even when the handler is null, so a null handler installs a null listener on
        // all three views and their clicks reach nothing.
        if ((dirtyFlags & 3) != 0) {
            this.flayoutToShopCar.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
            this.ivBack.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
            this.rtvToSearch.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityGoodsShoppingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGoodsShoppingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and binds the layout; the cast relies on this layout producing
        // this binding class.
        return (ActivityGoodsShoppingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_goods_shopping, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGoodsShoppingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGoodsShoppingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_goods_shopping, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGoodsShoppingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGoodsShoppingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted. Any other tag, including null, ends in a
        // RuntimeException.
        if ("layout/activity_goods_shopping_0".equals(view.getTag())) {
            return new ActivityGoodsShoppingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * One instance is shared by every clickable view and forwards each click to the current
     * handler.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ICustomClick value;

        public OnClickListenerImpl setValue(ICustomClick value) {
            this.value = value;
            // Returning null for a null handler lets the caller install no listener instead of one
            // whose onClick would dereference null.
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            // value is non-null whenever this instance is installed, since executeBindings only
            // calls setValue with a non-null handler.
            this.value.onCustomClick(arg0);
        }
    }
}
