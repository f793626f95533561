/*
 * Binds the single-class learning screen's layout, which includes a video container, to an
 * ICustomClick variable for the back and share buttons. Factory methods inflate or bind the
 * layout, check the root tag, and run the constructor, which stores the views mapBindings found.
 * Setting the handler or calling invalidateAll marks mDirtyFlags under a lock and requests a
 * rebind. executeBindings clears those flags and attaches one reused OnClickListenerImpl to both
 * buttons, or removes their listeners when the handler is null.
 */
package com.torvero.zcx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.melmenia.library_base.view.ICustomClick;
import com.torvero.zcx.BR;
import com.torvero.zcx.R;

/**
 * @Description : 单班学习
 */

public class ActivityLearningSingleClassBinding extends ViewDataBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for views referenced only by id, covering slots 3 to 8, for example
     * flayout_video at slot 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.flayout_video, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.stllayyout_type, 7);
        sViewsWithIds.put(R.id.vp_choose_type, 8);
    }

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final FrameLayout flayoutVideo;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final SlidingTabLayout stllayyoutType;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager vpChooseType;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Adapter instance kept across rebinds once created, so it is not reallocated per pass.
     */
    private OnClickListenerImpl mHandleClickOnCustomClickAndroidViewViewOnClickListener;
    /**
     * Holds 0x1 for a handler change and 0x2 for invalidate-all. The -1 start is immediately
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ICustomClick mHandleClick;

    public ActivityLearningSingleClassBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Allocates 9 slots: slot 0 is the root, 1 and 2 are the clickable images, and the rest
        // are filled from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[3];
        this.flayoutVideo = (FrameLayout) bindings[4];
        this.ivBack = (ImageView) bindings[1];
        // Drops the binding marker tag once the view has been located.
        this.ivBack.setTag(null);
        this.ivShare = (ImageView) bindings[2];
        this.ivShare.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stllayyoutType = (SlidingTabLayout) bindings[7];
        this.toolbar = (Toolbar) bindings[5];
        this.tvTitle = (TextView) bindings[6];
        this.vpChooseType = (ViewPager) bindings[8];
        setRootTag(root);
        // Schedules the initial pass so the buttons' listeners are set or explicitly cleared from
        // the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly the full-rebind bit; an earlier 0x1 is discarded but covered by the 0x3
            // test.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work until executeBindings has consumed the current flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only handleClick; for other ids it returns false and leaves the binding
        // untouched.
        boolean variableSet = true;
        if (BR.handleClick == variableId) {
            setHandleClick((ICustomClick) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandleClick(@Nullable ICustomClick HandleClick) {
        this.mHandleClick = HandleClick;
        synchronized (this) {
            // Example: following invalidateAll the flags go from 0x2 to 0x3, and one pass handles
            // both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handleClick);
        // The view listeners update only when the scheduled executeBindings runs.
        super.requestRebind();
    }

    @Nullable
    public ICustomClick getHandleClick() {
        return mHandleClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (zero passed to super), so field changes never need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and reset happen together under the lock, so no setter bit is lost
            // between them.
            mDirtyFlags = 0;
        }
        java.lang.Object androidViewViewOnClickListenerHandleClickJavaLangObjectNull = null;
        com.melmenia.library_base.view.ICustomClick handleClick = mHandleClick;

        // Builds the listener only when the handler is non-null, otherwise the local listener
        // stays null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (handleClick != null) {
                // read handleClick::onCustomClick
                androidViewViewOnClickListenerHandleClickJavaLangObjectNull = (((mHandleClickOnCustomClickAndroidViewViewOnClickListener == null) ? (mHandleClickOnCustomClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleClickOnCustomClickAndroidViewViewOnClickListener).setValue(handleClick));
            }
        }
        // Applied regardless of the handler, so a null handler strips click handling from both
        // buttons.
        if ((dirtyFlags & 0x3L) != 0) {

            // Both buttons get the same listener instance, and onCustomClick must distinguish them
            // by the view it receives.
            this.ivBack.setOnClickListener((android.view.View.OnClickListener) androidViewViewOnClickListenerHandleClickJavaLangObjectNull);
            this.ivShare.setOnClickListener((android.view.View.OnClickListener) androidViewViewOnClickListenerHandleClickJavaLangObjectNull);
        }
    }

    @NonNull
    public static ActivityLearningSingleClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLearningSingleClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate this layout and construct its binding.
        return (ActivityLearningSingleClassBinding) DataBindingUtil.<ActivityLearningSingleClassBinding>inflate(inflater, R.layout.activity_learning_single_class, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLearningSingleClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLearningSingleClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, not attached, then validates and binds through bind.
        return bind(inflater.inflate(R.layout.activity_learning_single_class, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLearningSingleClassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLearningSingleClassBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag, otherwise a RuntimeException naming the
        // actual tag is thrown.
        if (!"layout/activity_learning_single_class_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLearningSingleClassBinding(bindingComponent, view);
    }

    /**
     * Bridges View.OnClickListener to ICustomClick, passing along the clicked view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ICustomClick value;

        public OnClickListenerImpl setValue(ICustomClick value) {
            this.value = value;
            // Null in, null out: the caller then installs no listener. Otherwise the same instance
            // comes back holding the new handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Invoked only while installed, which happens only after a non-null setValue.
            this.value.onCustomClick(arg0);
        }
    }
}
