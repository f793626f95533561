/*
 * Binds the answer_fgt chat layout. The constructor locates the title bar, the switch text and
 * icon, the message and voice icons, the send button, the chat list, the input box and the
 * touch-to-talk button, and exposes them as fields. Six of these views (title bar, switch text,
 * message, voice and switch icons, send button) share one click listener. That listener forwards
 * to an ICustomClick handler supplied through setHandleClick or setVariable. Setting the handler
 * flags a dirty bit and requests a rebind. executeBindings later snapshots and clears the bits
 * under the object's lock, then attaches or removes the shared listener on all six views at once.
 */
package com.torvero.zcx.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvero.zcx.BR;
import com.torvero.zcx.R;

public class AnswerFgtBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 7–12 are found by id. Slots 0–6 come from binding tags in the layout, and only
        // those seven views have their tag cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_chat_content, 7);
        sViewsWithIds.put(R.id.iv_touck_talk_alert, 8);
        sViewsWithIds.put(R.id.view_line, 9);
        sViewsWithIds.put(R.id.rflayout_text, 10);
        sViewsWithIds.put(R.id.rtv_touch_talk, 11);
        sViewsWithIds.put(R.id.ret_chat, 12);
    }

    public AnswerFgtBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 slots, indices 0 to 12. A layout change that alters a view's type at a slot breaks
        // the matching cast below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivMsg = (android.widget.ImageView) bindings[3];
        this.ivMsg.setTag(null);
        this.ivSwitch = (android.widget.ImageView) bindings[5];
        this.ivSwitch.setTag(null);
        this.ivTouckTalkAlert = (android.widget.ImageView) bindings[8];
        this.ivVoice = (android.widget.ImageView) bindings[4];
        this.ivVoice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.retChat = (com.aries.ui.view.radius.RadiusEditText) bindings[12];
        this.rflayoutText = (com.aries.ui.view.radius.RadiusFrameLayout) bindings[10];
        // The title bar itself is one of the six click targets, so a tap anywhere it receives
        // reaches the handler.
        this.rlayoutTitle = (android.widget.RelativeLayout) bindings[1];
        this.rlayoutTitle.setTag(null);
        this.rtvSendMsg = (com.aries.ui.view.radius.RadiusTextView) bindings[6];
        this.rtvSendMsg.setTag(null);
        this.rtvTouchTalk = (com.aries.ui.view.radius.RadiusTextView) bindings[11];
        this.rvChatContent = (android.support.v7.widget.RecyclerView) bindings[7];
        this.tvSwitchText = (android.widget.TextView) bindings[2];
        this.tvSwitchText.setTag(null);
        this.viewLine = (android.view.View) bindings[9];
        setRootTag(root);
        // Schedules the initial pass. With no handler set yet, that pass clears any click
        // listeners these six views already had.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the refresh bit. It falls inside the mask 0x3 tested in executeBindings, so a
            // full invalidate redoes the listener wiring.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        // Any id other than handleClick is ignored and reported as not set by returning false.
        if (BR.handleClick == variableId) {
            setHandleClick((com.melmenia.library_base.view.ICustomClick) variable);
            variableSet = true;
        }
        return variableSet;
    }

    public void setHandleClick(@Nullable com.melmenia.library_base.view.ICustomClick HandleClick) {
        this.mHandleClick = HandleClick;
        synchronized (this) {
            // Setting the same handler twice still marks the bit and schedules another pass,
            // because there is no equality check.
            mDirtyFlags |= 0x1L;
        }
        // Lets callbacks registered on this binding hear that handleClick changed, before the
        // views are rewired.
        notifyPropertyChanged(BR.handleClick);
        super.requestRebind();
    }
    @Nullable
    public com.melmenia.library_base.view.ICustomClick getHandleClick() {
        return mHandleClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing together under the lock keeps a concurrent setHandleClick from
            // having its bit wiped without a pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melmenia.library_base.view.ICustomClick handleClick = mHandleClick;
        android.view.View.OnClickListener handleClickOnCustomClickAndroidViewViewOnClickListener = null;

        // Example: if the handler h is set after construction and no pass ran in between, the
        // flags are 0x2 | 0x1 = 0x3. Since 0x3 & 0x3 is nonzero, h is wrapped once and wired in a
        // single pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null handler skips the wrapper and leaves the local listener null, so the views
            // below lose their click listeners.
            if (handleClick != null) {
                // reuse the cached listener, creating it on first use
                if (mHandleClickOnCustomClickAndroidViewViewOnClickListener == null) {
                    mHandleClickOnCustomClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                handleClickOnCustomClickAndroidViewViewOnClickListener = mHandleClickOnCustomClickAndroidViewViewOnClickListener.setValue(handleClick);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each view gets the same listener object, so onCustomClick must tell the six sources
            // apart by its View argument.
            this.ivMsg.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
            this.ivSwitch.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
            this.ivVoice.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
            this.rlayoutTitle.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
            this.rtvSendMsg.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
            this.tvSwitchText.setOnClickListener(handleClickOnCustomClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melmenia.library_base.view.ICustomClick value;
        public OnClickListenerImpl setValue(com.melmenia.library_base.view.ICustomClick value) {
            this.value = value;
            // Returns itself only when a handler is present. In executeBindings it is called only
            // with a non-null handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged to the handler most recently given to setValue.
            this.value.onCustomClick(arg0);
        }
    }

    @Nullable
    private com.melmenia.library_base.view.ICustomClick mHandleClick;
    /**
     * One wrapper per binding, built lazily in executeBindings and reused whenever the handler
     * changes.
     */
    private OnClickListenerImpl mHandleClickOnCustomClickAndroidViewViewOnClickListener;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final android.widget.ImageView ivMsg;
    @NonNull
    public final android.widget.ImageView ivSwitch;
    @NonNull
    public final android.widget.ImageView ivTouckTalkAlert;
    @NonNull
    public final android.widget.ImageView ivVoice;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.aries.ui.view.radius.RadiusEditText retChat;
    @NonNull
    public final com.aries.ui.view.radius.RadiusFrameLayout rflayoutText;
    @NonNull
    public final android.widget.RelativeLayout rlayoutTitle;
    @NonNull
    public final com.aries.ui.view.radius.RadiusTextView rtvSendMsg;
    @NonNull
    public final com.aries.ui.view.radius.RadiusTextView rtvTouchTalk;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvChatContent;
    @NonNull
    public final android.widget.TextView tvSwitchText;
    @NonNull
    public final android.view.View viewLine;

    @NonNull
    public static AnswerFgtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnswerFgtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AnswerFgtBinding>inflate(inflater, com.torvero.zcx.R.layout.answer_fgt, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AnswerFgtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnswerFgtBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and detached, then goes through bind so the layout tag is
        // checked.
        return bind(inflater.inflate(com.torvero.zcx.R.layout.answer_fgt, null, false), bindingComponent);
    }
    @NonNull
    public static AnswerFgtBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnswerFgtBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException is thrown naming the
        // tag that was found.
        if (!"layout/answer_fgt_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AnswerFgtBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): HandleClick
        flag 1 (0x2L): null
    flag mapping end*/
}
