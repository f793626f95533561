/*
 * Binds the activity_order_and_settlement layout and wires one click-handler variable,
 * handleClick, to three views: rlayoutHaveAddress, rtvPay and tvNoAddress. setHandleClick stores
 * the handler, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags. When either bit is set, it wraps the handler in one
 * reused OnClickListenerImpl and installs that listener on all three views, or installs null when
 * no handler is set. The listener forwards each click, together with the clicked view, to the
 * handler's onCustomClick.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.melmenia.library_base.view.ICustomClick;
import com.torvero.zcx.BR;
import com.torvero.zcx.R;
import com.torvero.zcx.view.title.TitleBarView;

public class ActivityOrderAndSettlementBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivAddrLogo;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RadiusRelativeLayout rlayoutHaveAddress;
    @NonNull
    public final RadiusTextView rtvPay;
    @NonNull
    public final RecyclerView rvGoodsList;
    @NonNull
    public final TitleBarView titleBar;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNoAddress;
    // variables
    @Nullable
    private ICustomClick mHandleClick;
    // listeners
    private OnClickListenerImpl mHandleClickOnCustomClickAndroidViewViewOnClickListener;

    static {
        // There are no included layouts.
        sIncludes = null;
        // Only views reached by id are listed here; slots 1 to 3 are filled from tags on the
        // clickable views, which the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torvero.zcx.R.id.titleBar, 4);
        sViewsWithIds.put(com.torvero.zcx.R.id.iv_addr_logo, 5);
        sViewsWithIds.put(com.torvero.zcx.R.id.tv_name, 6);
        sViewsWithIds.put(com.torvero.zcx.R.id.iv_arrow, 7);
        sViewsWithIds.put(com.torvero.zcx.R.id.tv_detail, 8);
        sViewsWithIds.put(com.torvero.zcx.R.id.rv_goods_list, 9);
    }

    public ActivityOrderAndSettlementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: 0 for the root, 1 to 3 for the clickable views, and 4 to 9 for the ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivAddrLogo = (ImageView) bindings[5];
        this.ivArrow = (ImageView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlayoutHaveAddress = (RadiusRelativeLayout) bindings[2];
        // Views that carry click bindings have their mapping tags cleared, as the root does.
        this.rlayoutHaveAddress.setTag(null);
        this.rtvPay = (RadiusTextView) bindings[3];
        this.rtvPay.setTag(null);
        this.rvGoodsList = (RecyclerView) bindings[9];
        this.titleBar = (TitleBarView) bindings[4];
        this.tvDetail = (TextView) bindings[8];
        this.tvName = (TextView) bindings[6];
        this.tvNoAddress = (TextView) bindings[1];
        this.tvNoAddress.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass installs listeners even before any handler is set; with
        // a null handler, that pass sets null listeners.
        invalidateAll();
    }

    /**
     * All bits stay set until the constructor's invalidateAll reduces the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is dropped; 0x2 alone still
                // passes the 0x3 mask, so the current handler is still bound.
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
        // Only BR.handleClick is accepted; for any other id nothing changes and false is returned.
        // The cast throws ClassCastException if the value is not an ICustomClick.
        if (BR.handleClick == variableId) {
            setHandleClick((ICustomClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandleClick(@Nullable ICustomClick HandleClick) {
        this.mHandleClick = HandleClick;
        synchronized(this) {
            // The OR keeps a pending invalidate bit; right after construction the flags become 0x2
            // | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that handleClick changed.
        notifyPropertyChanged(BR.handleClick);
        // Schedules the pass that installs the new listener; until it runs, the views keep their
        // previous listener.
        super.requestRebind();
    }
    @Nullable
    public ICustomClick getHandleClick() {
        return mHandleClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setHandleClick that arrives
            // mid-pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ICustomClick handleClick = mHandleClick;
        android.view.View.OnClickListener handleClickOnCustomClickAndroidViewViewOnClickListener = null;

        // Either bit 0x1 (handleClick) or bit 0x2 (invalidate) triggers the rebuild; for example,
        // flags 0x3 give 0x3 & 0x3 = 3, which is not zero.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null handler leaves the local listener null, so the three views get a null
                // listener and stop forwarding clicks.
                if (handleClick != null) {
                    // read handleClick::onCustomClick
                    if (mHandleClickOnCustomClickAndroidViewViewOnClickListener == null) {
                        // Created once and reused; each later handler replaces the value inside
                        // this same instance.
                        mHandleClickOnCustomClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the instance itself because handleClick is not null at this
                    // point.
                    handleClickOnCustomClickAndroidViewViewOnClickListener = mHandleClickOnCustomClickAndroidViewViewOnClickListener.setValue(handleClick);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // One listener serves all three views; the handler tells them apart by the view passed
            // to onCustomClick.
            this.rlayoutHaveAddress.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
            this.rtvPay.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
            this.tvNoAddress.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityOrderAndSettlementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderAndSettlementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityOrderAndSettlementBinding>inflate(inflater, com.torvero.zcx.R.layout.activity_order_and_settlement, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOrderAndSettlementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderAndSettlementBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks and wraps the view through bind.
        return bind(inflater.inflate(com.torvero.zcx.R.layout.activity_order_and_settlement, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOrderAndSettlementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderAndSettlementBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker, including one with a null tag, makes this
        // throw.
        if (!"layout/activity_order_and_settlement_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderAndSettlementBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that clicks are forwarded to; setValue replaces it in place.
         */
        private ICustomClick value;
        public OnClickListenerImpl setValue(ICustomClick value) {
            this.value = value;
            // Returning null for a null handler lets the caller set a null listener, which clears
            // click handling.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is already set here, because executeBindings installs this listener only after
            // calling setValue with a non-null handler.
            this.value.onCustomClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): handleClick
        flag 1 (0x2L): null
    flag mapping end*/
}
