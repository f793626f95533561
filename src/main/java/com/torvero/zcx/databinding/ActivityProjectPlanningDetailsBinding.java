/*
 * Binds the project planning details layout to Java. The constructor resolves the layout's views
 * into public final fields through a 29-slot array. One ICustomClick handler, supplied through
 * setHandleClick or setVariable, becomes the click listener of ten of those views. Changes are
 * tracked in mDirtyFlags under synchronized(this): setters and invalidateAll set bits and request
 * a rebind, and executeBindings takes and clears the bits before updating the listeners. The
 * static inflate and bind methods are the entry points, and bind refuses any root view whose tag
 * does not name this layout.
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
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aries.ui.view.radius.RadiusTextView;
import com.melmenia.library_base.view.ICustomClick;
import com.torvero.zcx.BR;
import com.torvero.zcx.R;
import com.torvero.zcx.view.RoundAngleImageView;

public class ActivityProjectPlanningDetailsBinding extends ViewDataBinding  {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no nested bindings
     * to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 11 to 28 hold views that have
        // ids but no binding expressions; slot 0 is the root and slots 1 to 10 are the clickable
        // views, which mapBindings locates by their tags rather than through this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llayout_bottom, 11);
        sViewsWithIds.put(R.id.llayout_bottom_buy, 12);
        sViewsWithIds.put(R.id.llayout_bottom_my, 13);
        sViewsWithIds.put(R.id.banner, 14);
        sViewsWithIds.put(R.id.tv_title, 15);
        sViewsWithIds.put(R.id.tv_address, 16);
        sViewsWithIds.put(R.id.tv_end_time, 17);
        sViewsWithIds.put(R.id.tv_project_time, 18);
        sViewsWithIds.put(R.id.tv_teacher, 19);
        sViewsWithIds.put(R.id.tv_origin_price, 20);
        sViewsWithIds.put(R.id.tv_new_price, 21);
        sViewsWithIds.put(R.id.llayout_shop, 22);
        sViewsWithIds.put(R.id.riv_shop_logo, 23);
        sViewsWithIds.put(R.id.tv_shop_name, 24);
        sViewsWithIds.put(R.id.view_line_shop, 25);
        sViewsWithIds.put(R.id.web, 26);
        sViewsWithIds.put(R.id.rv_teacher_list, 27);
        sViewsWithIds.put(R.id.web_notice, 28);
    }
    // views
    @NonNull
    public final ImageView banner;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCollect;
    @NonNull
    public final ImageView ivService;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final ImageView ivShop;
    @NonNull
    public final FrameLayout llayoutBottom;
    @NonNull
    public final LinearLayout llayoutBottomBuy;
    @NonNull
    public final LinearLayout llayoutBottomMy;
    @NonNull
    public final LinearLayout llayoutShop;
    /**
     * Cached wrapper around the current ICustomClick, created on the first bind that has a handler
     * and reused afterwards, so a rebind does not allocate a new listener.
     */
    private OnClickListenerImpl mHandleClickOnCustomClickAndroidViewViewOnClickListener;
    /**
     * Root RelativeLayout from slot 0, kept private because no public field exposes it.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RoundAngleImageView rivShopLogo;
    @NonNull
    public final RadiusTextView rtvAddShopcar;
    @NonNull
    public final RadiusTextView rtvBuyNow;
    @NonNull
    public final RadiusTextView rtvCallPhone;
    @NonNull
    public final RadiusTextView rtvContractService;
    @NonNull
    public final RadiusTextView rtvGoShop;
    @NonNull
    public final RecyclerView rvTeacherList;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvNewPrice;
    @NonNull
    public final TextView tvOriginPrice;
    @NonNull
    public final TextView tvProjectTime;
    @NonNull
    public final TextView tvShopName;
    @NonNull
    public final TextView tvTeacher;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final android.view.View viewLineShop;
    @NonNull
    public final WebView web;
    @NonNull
    public final WebView webNotice;
    // variables
    @Nullable
    private ICustomClick mHandleClick;

    /**
     * The 0 passed to super means no observable fields are tracked, which is why onFieldChange
     * always returns false.
     */
    public ActivityProjectPlanningDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 29 is the slot count, one more than the highest index (28) used in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.banner = (ImageView) bindings[14];
        this.ivBack = (ImageView) bindings[9];
        // Clears the tag mapBindings used to find this view, so the view's tag is free for the
        // app; only views found by tag (slots 0 to 10) get this call.
        this.ivBack.setTag(null);
        this.ivCollect = (ImageView) bindings[1];
        this.ivCollect.setTag(null);
        this.ivService = (ImageView) bindings[2];
        this.ivService.setTag(null);
        this.ivShare = (ImageView) bindings[10];
        this.ivShare.setTag(null);
        this.ivShop = (ImageView) bindings[3];
        this.ivShop.setTag(null);
        this.llayoutBottom = (FrameLayout) bindings[11];
        this.llayoutBottomBuy = (LinearLayout) bindings[12];
        this.llayoutBottomMy = (LinearLayout) bindings[13];
        this.llayoutShop = (LinearLayout) bindings[22];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rivShopLogo = (RoundAngleImageView) bindings[23];
        this.rtvAddShopcar = (RadiusTextView) bindings[4];
        this.rtvAddShopcar.setTag(null);
        this.rtvBuyNow = (RadiusTextView) bindings[5];
        this.rtvBuyNow.setTag(null);
        this.rtvCallPhone = (RadiusTextView) bindings[6];
        this.rtvCallPhone.setTag(null);
        this.rtvContractService = (RadiusTextView) bindings[7];
        this.rtvContractService.setTag(null);
        this.rtvGoShop = (RadiusTextView) bindings[8];
        this.rtvGoShop.setTag(null);
        this.rvTeacherList = (RecyclerView) bindings[27];
        this.tvAddress = (TextView) bindings[16];
        this.tvEndTime = (TextView) bindings[17];
        this.tvNewPrice = (TextView) bindings[21];
        this.tvOriginPrice = (TextView) bindings[20];
        this.tvProjectTime = (TextView) bindings[18];
        this.tvShopName = (TextView) bindings[24];
        this.tvTeacher = (TextView) bindings[19];
        this.tvTitle = (TextView) bindings[15];
        this.viewLineShop = (android.view.View) bindings[25];
        this.web = (WebView) bindings[26];
        this.webNotice = (WebView) bindings[28];
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings runs even before a handler is
        // set; in that case it attaches null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it in, which also drops a pending handleClick
                // bit; the 0x3 mask in executeBindings covers both bits, so the rebind still
                // happens.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value mDirtyFlags starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only handleClick is known here; any other id returns false. A value that is not an
        // ICustomClick fails the cast with a ClassCastException.
        if (BR.handleClick == variableId) {
            setHandleClick((ICustomClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null. The next executeBindings then passes null to every setOnClickListener, which
     * removes the listeners.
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
            // Snapshot and reset happen under one lock, so a setter that runs during the view
            // updates sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ICustomClick handleClick = mHandleClick;
        android.view.View.OnClickListener handleClickOnCustomClickAndroidViewViewOnClickListener = null;

        // Example: the constructor leaves 0x2, and setHandleClick(h) makes it 0x3. Here 0x3 & 0x3
        // is non-zero, so the listeners are rebuilt and mDirtyFlags is already 0 afterwards.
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
                // One listener instance serves all ten views; the handler tells them apart by the
                // View that is passed to onCustomClick.
                handleClickOnCustomClickAndroidViewViewOnClickListener = impl.setValue(handleClick);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When handleClick is null the listener variable is still null here, so all ten views
            // lose their click listeners.
            this.ivBack.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
            this.ivCollect.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
            this.ivService.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
            this.ivShare.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
            this.ivShop.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
            this.rtvAddShopcar.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
            this.rtvBuyNow.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
            this.rtvCallPhone.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
            this.rtvContractService.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
            this.rtvGoShop.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityProjectPlanningDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProjectPlanningDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityProjectPlanningDetailsBinding) DataBindingUtil.inflate(inflater,
                R.layout.activity_project_planning_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityProjectPlanningDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProjectPlanningDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_project_planning_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityProjectPlanningDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProjectPlanningDetailsBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The tag check ensures the view came from this layout; otherwise the slot casts in the
        // constructor would not match.
        if (!"layout/activity_project_planning_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProjectPlanningDetailsBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ICustomClick value;
        public OnClickListenerImpl setValue(ICustomClick value) {
            this.value = value;
            // Returns null for a null handler, so callers end up with no listener rather than a
            // wrapper holding nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged to the handler held in value.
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
