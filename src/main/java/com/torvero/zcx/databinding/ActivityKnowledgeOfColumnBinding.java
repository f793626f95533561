/*
 * Binds the knowledge-of-column layout's views to public fields and sends clicks from ivBack,
 * ivShare, rtvAddShopcar, rtvBuyNow and rtvGoShop to one ICustomClick handler. The constructor
 * maps the view tree into 18 slots and calls invalidateAll to schedule the first pass.
 * setHandleClick stores the handler, marks a dirty bit and requests a rebind. executeBindings
 * reads and clears mDirtyFlags under the lock and, when the handler or full-invalidate bit is set,
 * installs a shared OnClickListenerImpl on the five clickable views. The banner, web views, text
 * views and teacher list are only exposed as fields; no values are bound to them here.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aries.ui.view.radius.RadiusTextView;
import com.melmenia.library_base.view.ICustomClick;
import com.torvero.zcx.BR;
import com.torvero.zcx.R;
import com.torvero.zcx.view.RoundAngleImageView;

public class ActivityKnowledgeOfColumnBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llayout_bottom, 6);
        sViewsWithIds.put(R.id.banner, 7);
        sViewsWithIds.put(R.id.tv_subseribe, 8);
        sViewsWithIds.put(R.id.iv_level, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.tv_address, 11);
        sViewsWithIds.put(R.id.rtv_time, 12);
        sViewsWithIds.put(R.id.riv_shop_logo, 13);
        sViewsWithIds.put(R.id.tv_shop_name, 14);
        sViewsWithIds.put(R.id.web, 15);
        sViewsWithIds.put(R.id.rv_teacher_list, 16);
        sViewsWithIds.put(R.id.web_notice, 17);
    }

    @NonNull
    public final ImageView banner;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivLevel;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final LinearLayout llayoutBottom;
    /**
     * Value 1 marks a changed handler and value 2 a full invalidate. The initial -1 is replaced by
     * 2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private ICustomClick mHandleClick;
    /**
     * Cached across passes so that a new handler only retargets the existing listener.
     */
    private OnClickListenerImpl mHandleClickOnCustomClickAndroidViewViewOnClickListener;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RoundAngleImageView rivShopLogo;
    @NonNull
    public final RadiusTextView rtvAddShopcar;
    @NonNull
    public final RadiusTextView rtvBuyNow;
    @NonNull
    public final RadiusTextView rtvGoShop;
    @NonNull
    public final RadiusTextView rtvTime;
    @NonNull
    public final RecyclerView rvTeacherList;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvShopName;
    @NonNull
    public final TextView tvSubseribe;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final WebView web;
    @NonNull
    public final WebView webNotice;

    public ActivityKnowledgeOfColumnBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 18 equals the 6 tagged slots plus the 12 id-mapped slots listed in sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.banner = (ImageView) bindings[7];
        this.ivBack = (ImageView) bindings[4];
        // Tagged views have their binding tag cleared after mapping; id-mapped views such as
        // banner keep whatever tag they had.
        this.ivBack.setTag(null);
        this.ivLevel = (ImageView) bindings[9];
        this.ivShare = (ImageView) bindings[5];
        this.ivShare.setTag(null);
        this.llayoutBottom = (LinearLayout) bindings[6];
        // Slot 0 is the layout's root RelativeLayout.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rivShopLogo = (RoundAngleImageView) bindings[13];
        this.rtvAddShopcar = (RadiusTextView) bindings[1];
        this.rtvAddShopcar.setTag(null);
        this.rtvBuyNow = (RadiusTextView) bindings[2];
        this.rtvBuyNow.setTag(null);
        this.rtvGoShop = (RadiusTextView) bindings[3];
        this.rtvGoShop.setTag(null);
        this.rtvTime = (RadiusTextView) bindings[12];
        this.rvTeacherList = (RecyclerView) bindings[16];
        this.tvAddress = (TextView) bindings[11];
        this.tvShopName = (TextView) bindings[14];
        this.tvSubseribe = (TextView) bindings[8];
        this.tvTitle = (TextView) bindings[10];
        this.web = (WebView) bindings[15];
        this.webNotice = (WebView) bindings[17];
        // Lets this binding be found again from the root view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 satisfies mask 3, so the five listeners are applied on the first pass even
            // with no handler set.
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
     * Only BR.handleClick is accepted. Other ids return false, and a value that is not an
     * ICustomClick throws ClassCastException.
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
        // The handler is written outside the lock; only the dirty bit update is synchronized.
        this.mHandleClick = HandleClick;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Property observers are told of the change before a pass is scheduled.
        notifyPropertyChanged(BR.handleClick);
        super.requestRebind();
    }

    @Nullable
    public ICustomClick getHandleClick() {
        return this.mHandleClick;
    }

    /**
     * Nothing observable is bound, so field changes never request a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        ICustomClick handleClick;
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and zeroing the flags together means a handler set during the pass
            // marks a new bit and schedules one more pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OnClickListenerImpl handleClickOnCustomClickAndroidViewViewOnClickListener = null;
        handleClick = this.mHandleClick;
        // Example: setHandleClick(h) followed by invalidateAll leaves 1|2 = 3, and 3 & 3 = 3, so
        // the listener is created on first use or reused, then aimed at h. A null handler leaves
        // the local null.
        if (((dirtyFlags & 3) != 0) && handleClick != null) {
            if (this.mHandleClickOnCustomClickAndroidViewViewOnClickListener == null) {
                handleClickOnCustomClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                this.mHandleClickOnCustomClickAndroidViewViewOnClickListener = handleClickOnCustomClickAndroidViewViewOnClickListener;
            } else {
                handleClickOnCustomClickAndroidViewViewOnClickListener = this.mHandleClickOnCustomClickAndroidViewViewOnClickListener;
            }
            // setValue returns the listener itself here, because handleClick was checked to be
            // non-null.
            handleClickOnCustomClickAndroidViewViewOnClickListener = handleClickOnCustomClickAndroidViewViewOnClickListener.setValue(handleClick);
        }
        // The five views receive the same listener, so the handler must tell them apart by the
        // View argument it receives. When the handler is null, each view's listener is set to
        // null.
        if ((dirtyFlags & 3) != 0) {
            this.ivBack.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
            this.ivShare.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
            this.rtvAddShopcar.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
            this.rtvBuyNow.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
            this.rtvGoShop.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityKnowledgeOfColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityKnowledgeOfColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil performs inflation and binding; the cast assumes this layout maps to
        // this class.
        return (ActivityKnowledgeOfColumnBinding) DataBindingUtil.inflate(inflater, R.layout.activity_knowledge_of_column, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityKnowledgeOfColumnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityKnowledgeOfColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflation without a parent, followed by the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_knowledge_of_column, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityKnowledgeOfColumnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityKnowledgeOfColumnBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other tag, including null, throws
        // RuntimeException.
        if ("layout/activity_knowledge_of_column_0".equals(view.getTag())) {
            return new ActivityKnowledgeOfColumnBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * One shared instance forwards every click from the five views to the current handler.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ICustomClick value;

        public OnClickListenerImpl setValue(ICustomClick value) {
            this.value = value;
            // A null handler yields a null listener rather than one that would fail when clicked.
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            // Only reachable while installed, and installation happens only with a non-null
            // handler.
            this.value.onCustomClick(arg0);
        }
    }
}
