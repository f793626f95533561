/*
 * Gives typed access to the eleven slots of the item_question_details layout. Slot 0 is the
 * LinearLayout root; slots 1 to 10 hold the header image, the nickname, the status and content
 * texts, a voice-length container with its text, a picture list, and the time and look-count
 * texts. A binding is created only through bind(), directly or by way of DataBindingUtil.inflate,
 * after the root tag has been checked. The constructor then reads every view out of the
 * mapBindings array. No variables or observable fields exist, so a rebind pass only resets the
 * dirty flag.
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

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.torvero.zcx.R;

public class ItemQuestionDetailsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivHeaderImg;
    @NonNull
    public final RadiusLinearLayout rllayoutVoiceLenth;
    @NonNull
    public final RecyclerView rvPic;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvChatLeftVoice;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvExportContent;
    @NonNull
    public final TextView tvLookNum;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final RadiusTextView tvStatus;
    @NonNull
    public final TextView tvTime;
    private long mDirtyFlags = -1L;

    static {
        // The slot numbers here must agree with the indices the constructor reads. For example,
        // tv_status is put at 3 and read back as bindings[3], cast to RadiusTextView. A mismatch
        // would fail that cast or hand a field the wrong view.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.iv_header_img, 1);
        ItemQuestionDetailsBinding.sViewsWithIds.put(R.id.tv_nickname, 2);
        ItemQuestionDetailsBinding.sViewsWithIds.put(R.id.tv_status, 3);
        ItemQuestionDetailsBinding.sViewsWithIds.put(R.id.tv_export_content, 4);
        ItemQuestionDetailsBinding.sViewsWithIds.put(R.id.tv_content, 5);
        ItemQuestionDetailsBinding.sViewsWithIds.put(R.id.rllayout_voice_lenth, 6);
        ItemQuestionDetailsBinding.sViewsWithIds.put(R.id.tv_chat_left_voice, 7);
        ItemQuestionDetailsBinding.sViewsWithIds.put(R.id.rv_pic, 8);
        ItemQuestionDetailsBinding.sViewsWithIds.put(R.id.tv_time, 9);
        ItemQuestionDetailsBinding.sViewsWithIds.put(R.id.tv_look_num, 10);
    }

    public ItemQuestionDetailsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // The array is sized 11: the root at 0 plus the ten ids registered above. Every field
        // below is cast straight out of it.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, ItemQuestionDetailsBinding.sIncludes, ItemQuestionDetailsBinding.sViewsWithIds);
        // The root, slot 0, is kept only in the private mboundView0 and has its plain tag cleared.
        // Callers reach it through getRoot().
        this.ivHeaderImg = (ImageView) bindings[1];
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag((Object) null);
        this.rllayoutVoiceLenth = (RadiusLinearLayout) bindings[6];
        this.rvPic = (RecyclerView) bindings[8];
        this.tvChatLeftVoice = (TextView) bindings[7];
        this.tvContent = (TextView) bindings[5];
        this.tvExportContent = (TextView) bindings[4];
        this.tvLookNum = (TextView) bindings[10];
        this.tvNickname = (TextView) bindings[2];
        this.tvStatus = (RadiusTextView) bindings[3];
        this.tvTime = (TextView) bindings[9];
        this.setRootTag(root);
        // Marks the binding dirty right away so the base class schedules one executeBindings pass.
        this.invalidateAll();
    }

    @NonNull
    public static ItemQuestionDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemQuestionDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate returns the base type. The cast holds because this layout
        // resource is tied to this class.
        return (ItemQuestionDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.item_question_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemQuestionDetailsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemQuestionDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_question_details, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ItemQuestionDetailsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemQuestionDetailsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The only gate before construction: the root's tag has to equal the layout tag string. A
        // view from another layout, or one already bound here, whose tag is now null, throws
        // instead.
        if ("layout/item_question_details_0".equals(view.getTag())) {
            return new ItemQuestionDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the same monitor that hasPendingBindings and executeBindings
        // use, so the three never see a half-made update.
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
        // Ignores the variable id and value and reports true for every call.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The constructor registers zero observable fields with the base class, so this callback
        // never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the dirty flags under the lock and writes nothing to the views.
        // Content for the item has to be set by callers through the public fields.
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
