/*
 * Gives typed access to the views of the layout_choose_goods_attr layout: confirm, cancel and
 * count controls, two attribute lists with their name labels, a price text, a cover image and
 * divider views. Unlike the narrower bindings, this one exposes its root RelativeLayout as the
 * public field rlayoutDismiss. bind() checks the root's tag, the constructor sorts seventeen
 * mapBindings slots into typed fields, and invalidateAll queues a rebind pass. That pass writes
 * nothing to the views, because no variables are bound.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aries.ui.view.radius.RadiusTextView;
import com.torvero.zcx.R;

public class LayoutChooseGoodsAttrBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView goodsAttrAdd;
    @NonNull
    public final ImageView ivCancel;
    @NonNull
    public final ImageView ivGoodsAttrDel;
    @NonNull
    public final ImageView ivGoodsCovcer;
    @NonNull
    public final LinearLayout llayoutNum;
    @NonNull
    public final LinearLayout llayoutWhite;
    /**
     * Starts at -1 (all bits set), so the binding counts as pending until executeBindings zeroes
     * it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rlayoutDismiss;
    @NonNull
    public final RadiusTextView rtvConfim;
    @NonNull
    public final RecyclerView rvChooseAttrOne;
    @NonNull
    public final RecyclerView rvChooseAttrTwo;
    /**
     * Holds a LinearLayout, cast from slot 7, not a RecyclerView.
     */
    @NonNull
    public final LinearLayout rvGoodsAttr;
    @NonNull
    public final TextView tvGoodsAttrNum;
    @NonNull
    public final TextView tvGoodsPrice;
    @NonNull
    public final TextView tvSpecNameOne;
    @NonNull
    public final TextView tvSpecNameTwo;
    @NonNull
    public final View viewLine;
    @NonNull
    public final View viewLineTop;

    static {
        // Registers sixteen ids in slots 1 to 16 and leaves slot 0 for the root. rtv_confim takes
        // 1 and iv_goods_covcer takes 16, matching the casts in the constructor.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.rtv_confim, 1);
        LayoutChooseGoodsAttrBinding.sViewsWithIds.put(R.id.llayout_num, 2);
        LayoutChooseGoodsAttrBinding.sViewsWithIds.put(R.id.iv_goods_attr_del, 3);
        LayoutChooseGoodsAttrBinding.sViewsWithIds.put(R.id.tv_goods_attr_num, 4);
        LayoutChooseGoodsAttrBinding.sViewsWithIds.put(R.id.goods_attr_add, 5);
        LayoutChooseGoodsAttrBinding.sViewsWithIds.put(R.id.view_line, 6);
        LayoutChooseGoodsAttrBinding.sViewsWithIds.put(R.id.rv_goods_attr, 7);
        LayoutChooseGoodsAttrBinding.sViewsWithIds.put(R.id.tv_spec_name_one, 8);
        LayoutChooseGoodsAttrBinding.sViewsWithIds.put(R.id.rv_choose_attr_one, 9);
        LayoutChooseGoodsAttrBinding.sViewsWithIds.put(R.id.tv_spec_name_two, 10);
        LayoutChooseGoodsAttrBinding.sViewsWithIds.put(R.id.rv_choose_attr_two, 11);
        LayoutChooseGoodsAttrBinding.sViewsWithIds.put(R.id.view_line_top, 12);
        LayoutChooseGoodsAttrBinding.sViewsWithIds.put(R.id.llayout_white, 13);
        LayoutChooseGoodsAttrBinding.sViewsWithIds.put(R.id.tv_goods_price, 14);
        LayoutChooseGoodsAttrBinding.sViewsWithIds.put(R.id.iv_cancel, 15);
        LayoutChooseGoodsAttrBinding.sViewsWithIds.put(R.id.iv_goods_covcer, 16);
    }

    public LayoutChooseGoodsAttrBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // The size 17 covers the root plus the sixteen ids. An id given a slot of 17 or more would
        // fall outside this array.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, LayoutChooseGoodsAttrBinding.sIncludes, LayoutChooseGoodsAttrBinding.sViewsWithIds);
        this.goodsAttrAdd = (ImageView) bindings[5];
        this.ivCancel = (ImageView) bindings[15];
        this.ivGoodsAttrDel = (ImageView) bindings[3];
        this.ivGoodsCovcer = (ImageView) bindings[16];
        this.llayoutNum = (LinearLayout) bindings[2];
        // Slot 0 is the root RelativeLayout. The next line publishes it as rlayoutDismiss and
        // clears its plain tag, so a later bind() on it throws.
        this.llayoutWhite = (LinearLayout) bindings[13];
        (this.rlayoutDismiss = (RelativeLayout) bindings[0]).setTag((Object) null);
        this.rtvConfim = (RadiusTextView) bindings[1];
        this.rvChooseAttrOne = (RecyclerView) bindings[9];
        this.rvChooseAttrTwo = (RecyclerView) bindings[11];
        this.rvGoodsAttr = (LinearLayout) bindings[7];
        this.tvGoodsAttrNum = (TextView) bindings[4];
        this.tvGoodsPrice = (TextView) bindings[14];
        this.tvSpecNameOne = (TextView) bindings[8];
        this.tvSpecNameTwo = (TextView) bindings[10];
        this.viewLine = (View) bindings[6];
        this.viewLineTop = (View) bindings[12];
        // Stores this binding on the root view before invalidateAll asks for the first pass.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static LayoutChooseGoodsAttrBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutChooseGoodsAttrBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Takes the DataBindingUtil route: the layout id selects this class, and an optional
        // parent and attachToRoot control where the root ends up.
        return (LayoutChooseGoodsAttrBinding) DataBindingUtil.inflate(inflater, R.layout.layout_choose_goods_attr, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutChooseGoodsAttrBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutChooseGoodsAttrBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, and hands the new root to bind() for the tag check.
        return bind(inflater.inflate(R.layout.layout_choose_goods_attr, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static LayoutChooseGoodsAttrBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutChooseGoodsAttrBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's string is accepted. Any other tag, or null, gives
        // a RuntimeException carrying the tag found.
        if ("layout/layout_choose_goods_attr_0".equals(view.getTag())) {
            return new LayoutChooseGoodsAttrBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the pending bit under the lock. The request to rebind happens after the lock is
            // released.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Becomes false only after executeBindings has zeroed the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts every variable id and ignores the value, returning true.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so no change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the dirty state. Prices, counts and lists are filled in by callers through
        // the fields above.
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
