/*
 * Gives typed access to the views of the ask_question_details_header layout: a header image,
 * nickname, content and time texts, a picture list and an ask-content list. The static inflate
 * overloads either go through DataBindingUtil or inflate the layout themselves and pass the root
 * to bind(), which checks the root's tag before calling the constructor. The constructor fills the
 * fields from the slot array that mapBindings builds. No variables are bound, so the dirty-flag
 * methods only record that a pass is pending and then clear it.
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

import com.torvero.zcx.R;

public class AskQuestionDetailsHeaderBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivHeaderImg;
    @NonNull
    public final RecyclerView rvAskContent;
    @NonNull
    public final RecyclerView rvPic;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvTime;
    /**
     * All bits start set, so hasPendingBindings is already true before the constructor's
     * invalidateAll lowers the value to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        // sViewsWithIds maps each view id to its slot in the mapBindings array. The slots run 1 to
        // 6: image, nickname, content, picture list, time, ask-content list. Slot 0 is kept for
        // the root.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.iv_header_img, 1);
        AskQuestionDetailsHeaderBinding.sViewsWithIds.put(R.id.tv_nickname, 2);
        AskQuestionDetailsHeaderBinding.sViewsWithIds.put(R.id.tv_content, 3);
        AskQuestionDetailsHeaderBinding.sViewsWithIds.put(R.id.rv_pic, 4);
        AskQuestionDetailsHeaderBinding.sViewsWithIds.put(R.id.tv_time, 5);
        AskQuestionDetailsHeaderBinding.sViewsWithIds.put(R.id.rv_ask_content, 6);
    }

    public AskQuestionDetailsHeaderBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six ids above. The static block has already filled
        // sViewsWithIds, because class initialisation runs before any constructor.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, AskQuestionDetailsHeaderBinding.sIncludes, AskQuestionDetailsHeaderBinding.sViewsWithIds);
        // The root assignment that follows also clears the root's plain tag, so calling bind() a
        // second time on the same view fails the tag check.
        this.ivHeaderImg = (ImageView) bindings[1];
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag((Object) null);
        this.rvAskContent = (RecyclerView) bindings[6];
        this.rvPic = (RecyclerView) bindings[4];
        this.tvContent = (TextView) bindings[3];
        this.tvNickname = (TextView) bindings[2];
        this.tvTime = (TextView) bindings[5];
        // Stores this binding on the root so the view can be mapped back to it. invalidateAll then
        // schedules the first executeBindings pass.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static AskQuestionDetailsHeaderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AskQuestionDetailsHeaderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (AskQuestionDetailsHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.ask_question_details_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AskQuestionDetailsHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AskQuestionDetailsHeaderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root's layout_ attributes get no
        // parent to produce LayoutParams.
        return bind(inflater.inflate(R.layout.ask_question_details_header, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static AskQuestionDetailsHeaderBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AskQuestionDetailsHeaderBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The tag must match exactly. Any other value, null included, throws a RuntimeException
        // that names the tag it found.
        if ("layout/ask_question_details_header_0".equals(view.getTag())) {
            return new AskQuestionDetailsHeaderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
