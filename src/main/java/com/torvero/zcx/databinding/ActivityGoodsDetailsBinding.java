/*
 * Binds the goods-details layout and routes clicks from nine of its views to one ICustomClick
 * handler. setHandleClick stores the handler, marks flag 0x1 and requests a rebind. invalidateAll
 * marks flag 0x2. executeBindings runs when either flag is set and attaches one shared
 * OnClickListenerImpl to all nine clickable views. That listener forwards each click, together
 * with the clicked view, to the handler. The static factories inflate or tag-check the root before
 * constructing, and the constructor always ends by requesting the first pass.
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
import android.widget.TextView;

import com.melmenia.library_base.view.ICustomClick;
import com.torvero.zcx.BR;
import com.torvero.zcx.R;

public class ActivityGoodsDetailsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that need no click wiring to slots 10 to 26. Slots 1 to 9 are the nine
     * clickable views, and slot 0 is the root, so none of them appear in this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llayout_bottom, 10);
        sViewsWithIds.put(R.id.banner, 11);
        sViewsWithIds.put(R.id.tv_goods_name, 12);
        sViewsWithIds.put(R.id.tv_origin_price, 13);
        sViewsWithIds.put(R.id.tv_new_price, 14);
        sViewsWithIds.put(R.id.tv_buy_num, 15);
        sViewsWithIds.put(R.id.llayout_to_shop, 16);
        sViewsWithIds.put(R.id.riv_shop_logo, 17);
        sViewsWithIds.put(R.id.tv_shop_name, 18);
        sViewsWithIds.put(R.id.llayout_comment, 19);
        sViewsWithIds.put(R.id.tv_commnet_num, 20);
        sViewsWithIds.put(R.id.card_comment_content, 21);
        sViewsWithIds.put(R.id.iv_header_img, 22);
        sViewsWithIds.put(R.id.tv_comment_name, 23);
        sViewsWithIds.put(R.id.tv_comment_time, 24);
        sViewsWithIds.put(R.id.tv_commnet_content, 25);
        sViewsWithIds.put(R.id.web, 26);
    }
    // views
    @NonNull
    public final com.bigkoo.convenientbanner.ConvenientBanner banner;
    @NonNull
    public final android.support.v7.widget.CardView cardCommentContent;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivCollect;
    @NonNull
    public final android.widget.ImageView ivHeaderImg;
    @NonNull
    public final android.widget.ImageView ivService;
    @NonNull
    public final android.widget.ImageView ivShare;
    @NonNull
    public final android.widget.ImageView ivShop;
    @NonNull
    public final android.widget.LinearLayout llayoutBottom;
    @NonNull
    public final android.widget.LinearLayout llayoutComment;
    @NonNull
    public final android.widget.LinearLayout llayoutToShop;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final com.torvero.zcx.view.RoundAngleImageView rivShopLogo;
    @NonNull
    public final com.aries.ui.view.radius.RadiusTextView rtvAddShopcar;
    @NonNull
    public final com.aries.ui.view.radius.RadiusTextView rtvBuyNow;
    @NonNull
    public final com.aries.ui.view.radius.RadiusTextView rtvCheckAllComment;
    @NonNull
    public final com.aries.ui.view.radius.RadiusTextView rtvGoShop;
    @NonNull
    public final TextView tvBuyNum;
    @NonNull
    public final TextView tvCommentName;
    @NonNull
    public final TextView tvCommentTime;
    @NonNull
    public final TextView tvCommnetContent;
    @NonNull
    public final TextView tvCommnetNum;
    @NonNull
    public final TextView tvGoodsName;
    @NonNull
    public final TextView tvNewPrice;
    @NonNull
    public final TextView tvOriginPrice;
    @NonNull
    public final TextView tvShopName;
    @NonNull
    public final android.webkit.WebView web;
    // variables
    @Nullable
    private ICustomClick mHandleClick;
    // listeners
    private OnClickListenerImpl mHandleClickOnCustomClickAndroidViewViewOnClickListener;

    public ActivityGoodsDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 27 covers slots 0 to 26. The clickable views occupy slots 1 to 9: ivCollect,
        // ivService, ivShop, rtvAddShopcar, rtvBuyNow, rtvGoShop, rtvCheckAllComment, ivBack and
        // ivShare.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.banner = (com.bigkoo.convenientbanner.ConvenientBanner) bindings[11];
        this.cardCommentContent = (android.support.v7.widget.CardView) bindings[21];
        this.ivBack = (android.widget.ImageView) bindings[8];
        // Each view that later receives the click listener has its tag cleared right after being
        // resolved, as does the root. Id-mapped views keep theirs.
        this.ivBack.setTag(null);
        this.ivCollect = (android.widget.ImageView) bindings[1];
        this.ivCollect.setTag(null);
        this.ivHeaderImg = (android.widget.ImageView) bindings[22];
        this.ivService = (android.widget.ImageView) bindings[2];
        this.ivService.setTag(null);
        this.ivShare = (android.widget.ImageView) bindings[9];
        this.ivShare.setTag(null);
        this.ivShop = (android.widget.ImageView) bindings[3];
        this.ivShop.setTag(null);
        this.llayoutBottom = (android.widget.LinearLayout) bindings[10];
        this.llayoutComment = (android.widget.LinearLayout) bindings[19];
        this.llayoutToShop = (android.widget.LinearLayout) bindings[16];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rivShopLogo = (com.torvero.zcx.view.RoundAngleImageView) bindings[17];
        this.rtvAddShopcar = (com.aries.ui.view.radius.RadiusTextView) bindings[4];
        this.rtvAddShopcar.setTag(null);
        this.rtvBuyNow = (com.aries.ui.view.radius.RadiusTextView) bindings[5];
        this.rtvBuyNow.setTag(null);
        this.rtvCheckAllComment = (com.aries.ui.view.radius.RadiusTextView) bindings[7];
        this.rtvCheckAllComment.setTag(null);
        this.rtvGoShop = (com.aries.ui.view.radius.RadiusTextView) bindings[6];
        this.rtvGoShop.setTag(null);
        this.tvBuyNum = (TextView) bindings[15];
        this.tvCommentName = (TextView) bindings[23];
        this.tvCommentTime = (TextView) bindings[24];
        this.tvCommnetContent = (TextView) bindings[25];
        this.tvCommnetNum = (TextView) bindings[20];
        this.tvGoodsName = (TextView) bindings[12];
        this.tvNewPrice = (TextView) bindings[14];
        this.tvOriginPrice = (TextView) bindings[13];
        this.tvShopName = (TextView) bindings[18];
        this.web = (android.webkit.WebView) bindings[26];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes 0x2, the flag for a full refresh, and replaces any pending 0x1 instead of
                // ORing with it. Nothing is lost, because executeBindings tests both bits with the
                // mask 0x3, so either value rewires the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while either 0x1 or 0x2 is set, for example after setHandleClick has
            // been called and before executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The variable id must match the id passed to notifyPropertyChanged in setHandleClick. Any
        // other id returns false, so the caller can tell the variable was not taken.
        switch(variableId) {
            case BR.handleClick:
                setHandleClick((ICustomClick) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * The handler is stored before the flag is set, so the pass that follows reads the new value.
     * Passing null leads the next pass to remove click listeners from all nine views.
     */
    public void setHandleClick(@Nullable ICustomClick HandleClick) {
        this.mHandleClick = HandleClick;
        synchronized(this) {
            // ORs rather than assigns, so a pending 0x2 from invalidateAll survives. A value of
            // 0x3 still passes the single mask test.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handleClick);
        // Schedules executeBindings. The views keep their old listener until that pass runs.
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
            // Taking and zeroing the flags under the lock pairs with the locked writes in
            // setHandleClick and invalidateAll. A write that lands after this block sets the flags
            // again and is handled by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the field once, so the null check and setValue see the same handler even if
        // setHandleClick is called during this pass.
        ICustomClick handleClick = mHandleClick;
        // Stays null when handleClick is null. That null is then set on every view below, which
        // removes their click listeners.
        android.view.View.OnClickListener handleClickOnCustomClickAndroidViewViewOnClickListener = null;

        // 0x3 combines the handler flag and the full-refresh flag. For example, flags of 0x1 after
        // setHandleClick, or 0x2 after invalidateAll, each give a nonzero result here.
        if ((dirtyFlags & 0x3L) != 0) {
                // Only a non-null handler gets a listener. The single OnClickListenerImpl instance
                // is created on first use and then reused, and setValue replaces the handler it
                // forwards to.
                if (handleClick != null) {
                    // read handleClick::onCustomClick
                    handleClickOnCustomClickAndroidViewViewOnClickListener = (((mHandleClickOnCustomClickAndroidViewViewOnClickListener == null) ? (mHandleClickOnCustomClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleClickOnCustomClickAndroidViewViewOnClickListener).setValue(handleClick));
                }
        }
        // Uses the same mask as the block above, so the listener is only reassigned in a pass
        // where it was recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // All nine views get the same listener object. The handler can only tell them apart by
            // the View passed to onCustomClick.
            this.ivBack.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
            this.ivCollect.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
            this.ivService.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
            this.ivShare.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
            this.ivShop.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
            this.rtvAddShopcar.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
            this.rtvBuyNow.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
            this.rtvCheckAllComment.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
            this.rtvGoShop.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates, attaches if asked and supplies the binding,
        // which is cast to this class.
        return (ActivityGoodsDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_goods_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the layout tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_goods_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGoodsDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGoodsDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without exactly this tag, including a null tag, gets a RuntimeException that
        // shows the tag it found, before anything is constructed.
        if (!"layout/activity_goods_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGoodsDetailsBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that every click is forwarded to. Because the binding reuses one instance, a
         * new value affects all nine views at once.
         */
        private ICustomClick value;
        public OnClickListenerImpl setValue(ICustomClick value) {
            this.value = value;
            // Returns null for a null handler, so a caller using the result as a listener clears
            // it instead of installing one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged. It is only reached after setValue has
            // stored a non-null handler, because executeBindings installs this listener only in
            // that case.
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
