/*
 * Binds the order-details screen layout to typed view fields, so callers reach its views without
 * lookups. A static table maps each view id to a slot, and the constructor has the base class fill
 * an array of those slots from the inflated tree before copying each slot into a field. The layout
 * carries no variables, so the dirty-flag bookkeeping tracks a single invalidation bit and
 * executeBindings updates no view. Instances come from the inflate and bind factories, which all
 * end in the tag-checking bind.
 */
package com.torvero.zcx.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvero.zcx.R;

public class ActivityOrderDetailsBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its index in the array the constructor reads. Slot 0 is
        // left for the root, and the highest slot, 22, is why the constructor asks for 23 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.rlayout_have_address, 2);
        sViewsWithIds.put(R.id.iv_addr_logo, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_detail, 5);
        sViewsWithIds.put(R.id.llayout_to_details, 6);
        sViewsWithIds.put(R.id.iv_goods_cover, 7);
        sViewsWithIds.put(R.id.tv_goos_title, 8);
        sViewsWithIds.put(R.id.tv_goods_attr, 9);
        sViewsWithIds.put(R.id.tv_goods_price, 10);
        sViewsWithIds.put(R.id.tv_goods_num, 11);
        sViewsWithIds.put(R.id.tv_order_num, 12);
        sViewsWithIds.put(R.id.llayout_logis, 13);
        sViewsWithIds.put(R.id.tv_log_status, 14);
        sViewsWithIds.put(R.id.tv_log_time, 15);
        sViewsWithIds.put(R.id.llayout_comment, 16);
        sViewsWithIds.put(R.id.iv_header_img, 17);
        sViewsWithIds.put(R.id.tv_nickname, 18);
        sViewsWithIds.put(R.id.tv_time, 19);
        sViewsWithIds.put(R.id.tv_content, 20);
        sViewsWithIds.put(R.id.rv_goods_comment_pic, 21);
        sViewsWithIds.put(R.id.rtv_status, 22);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivAddrLogo;
    @NonNull
    public final android.widget.ImageView ivGoodsCover;
    @NonNull
    public final android.widget.ImageView ivHeaderImg;
    @NonNull
    public final android.widget.LinearLayout llayoutComment;
    @NonNull
    public final android.widget.LinearLayout llayoutLogis;
    @NonNull
    public final android.widget.LinearLayout llayoutToDetails;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.aries.ui.view.radius.RadiusRelativeLayout rlayoutHaveAddress;
    @NonNull
    public final com.aries.ui.view.radius.RadiusTextView rtvStatus;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvGoodsCommentPic;
    @NonNull
    public final com.torvero.zcx.view.title.TitleBarView titleBar;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvDetail;
    @NonNull
    public final android.widget.TextView tvGoodsAttr;
    @NonNull
    public final android.widget.TextView tvGoodsNum;
    @NonNull
    public final android.widget.TextView tvGoodsPrice;
    @NonNull
    public final android.widget.TextView tvGoosTitle;
    @NonNull
    public final android.widget.TextView tvLogStatus;
    @NonNull
    public final android.widget.TextView tvLogTime;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    public final android.widget.TextView tvOrderNum;
    @NonNull
    public final android.widget.TextView tvTime;

    public ActivityOrderDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count must exceed the largest index in sViewsWithIds, here 22, or the casts
        // below would index past the end of the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.ivAddrLogo = (android.widget.ImageView) bindings[3];
        this.ivGoodsCover = (android.widget.ImageView) bindings[7];
        this.ivHeaderImg = (android.widget.ImageView) bindings[17];
        this.llayoutComment = (android.widget.LinearLayout) bindings[16];
        this.llayoutLogis = (android.widget.LinearLayout) bindings[13];
        this.llayoutToDetails = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the slot-0 view. That tag is the string bind() compares, so a
        // second bind() on this same root would throw.
        this.mboundView0.setTag(null);
        this.rlayoutHaveAddress = (com.aries.ui.view.radius.RadiusRelativeLayout) bindings[2];
        this.rtvStatus = (com.aries.ui.view.radius.RadiusTextView) bindings[22];
        this.rvGoodsCommentPic = (android.support.v7.widget.RecyclerView) bindings[21];
        this.titleBar = (com.torvero.zcx.view.title.TitleBarView) bindings[1];
        this.tvContent = (android.widget.TextView) bindings[20];
        this.tvDetail = (android.widget.TextView) bindings[5];
        this.tvGoodsAttr = (android.widget.TextView) bindings[9];
        this.tvGoodsNum = (android.widget.TextView) bindings[11];
        this.tvGoodsPrice = (android.widget.TextView) bindings[10];
        this.tvGoosTitle = (android.widget.TextView) bindings[8];
        this.tvLogStatus = (android.widget.TextView) bindings[14];
        this.tvLogTime = (android.widget.TextView) bindings[15];
        this.tvName = (android.widget.TextView) bindings[4];
        this.tvNickname = (android.widget.TextView) bindings[18];
        this.tvOrderNum = (android.widget.TextView) bindings[12];
        this.tvTime = (android.widget.TextView) bindings[19];
        setRootTag(root);
        // Replaces the all-ones starting flags with the single bit 0x1 and schedules a binding
        // pass, so hasPendingBindings reports true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever any dirty bit is set; the check holds the same lock that the writers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set and stores nothing, since this binding declares no
        // fields for variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a bit set by another thread
        // afterwards is kept for the next pass. No view is updated here because no expressions are
        // bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // In the parented form, DataBindingUtil inflates the layout into root, attaching only when
        // attachToRoot is true, and returns its binding.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityOrderDetailsBinding)android.databinding.DataBindingUtil.<ActivityOrderDetailsBinding>inflate(inflater, com.torvero.zcx.R.layout.activity_order_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the top view's layout params from the XML are not applied,
        // then goes through bind() and its tag check.
        return bind(inflater.inflate(com.torvero.zcx.R.layout.activity_order_details, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOrderDetailsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderDetailsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag string. A view from any other layout, or one
        // already bound whose tag was cleared, fails here with its actual tag in the message.
        if (!"layout/activity_order_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderDetailsBinding(bindingComponent, view);
    }
}
