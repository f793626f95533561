/*
 * Gives typed access to the views of the question_details_header layout: a header image, nickname,
 * content and time texts, and one picture list. The static inflate overloads end in
 * DataBindingUtil or in bind(), which checks the root's tag before constructing. The constructor
 * then copies the mapBindings slots into the fields. Because no variables are bound,
 * invalidateAll, hasPendingBindings and executeBindings only set, read and clear a dirty flag.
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

public class QuestionDetailsHeaderBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivHeaderImg;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvPic;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvTime;
    /**
     * Set to all ones at first, so hasPendingBindings is true from the moment the binding exists.
     */
    private long mDirtyFlags = -1L;

    static {
        // Five ids go in slots 1 to 5: image 1, nickname 2, content 3, picture list 4, time 5.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.iv_header_img, 1);
        QuestionDetailsHeaderBinding.sViewsWithIds.put(R.id.tv_nickname, 2);
        QuestionDetailsHeaderBinding.sViewsWithIds.put(R.id.tv_content, 3);
        QuestionDetailsHeaderBinding.sViewsWithIds.put(R.id.rv_pic, 4);
        QuestionDetailsHeaderBinding.sViewsWithIds.put(R.id.tv_time, 5);
    }

    public QuestionDetailsHeaderBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Six slots: root plus five ids. Each cast below reads the index registered for that id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, QuestionDetailsHeaderBinding.sIncludes, QuestionDetailsHeaderBinding.sViewsWithIds);
        // The root, slot 0, stays private as mboundView0. Its plain tag is cleared on the line
        // after, so bind() cannot accept this same view again.
        this.ivHeaderImg = (ImageView) bindings[1];
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag((Object) null);
        this.rvPic = (RecyclerView) bindings[4];
        this.tvContent = (TextView) bindings[3];
        this.tvNickname = (TextView) bindings[2];
        this.tvTime = (TextView) bindings[5];
        // Ties this binding to the root view, then queues the first rebind pass.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static QuestionDetailsHeaderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Uses the default DataBindingComponent, as do the other overloads that take no component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QuestionDetailsHeaderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (QuestionDetailsHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.question_details_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static QuestionDetailsHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QuestionDetailsHeaderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, then validates the root through
        // bind().
        return bind(inflater.inflate(R.layout.question_details_header, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static QuestionDetailsHeaderBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QuestionDetailsHeaderBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Anything but the exact layout tag, null included, throws a RuntimeException that shows
        // the tag.
        if ("layout/question_details_header_0".equals(view.getTag())) {
            return new QuestionDetailsHeaderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The rebind request is made outside the lock, after the flag is set to 1.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that executeBindings uses to clear the flag.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Reports true for any variable id and leaves the value unused.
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
            // Zeroing the flag is the whole pass. Nothing is written to the views, so their
            // content comes from callers.
            this.mDirtyFlags = 0L;
        }
    }
}
