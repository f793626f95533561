/*
 * Wraps the inflated free-trial header layout and exposes its fifteen views as typed fields:
 * image, text, seek and progress views, a frame, an audio row and a web view. The factories
 * inflate the layout or check an existing root's tag and then construct the binding. The
 * constructor resolves each field from mapBindings' slot array and requests a first pass. Because
 * nothing is bound, the dirty flag only records whether executeBindings has run since the last
 * invalidateAll.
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

import com.torvero.zcx.R;

public class ActivityFreeTrialHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists only views found by id, in slots 2 to 14. Slot 0 (the root) and slot 1 (layoutVivsber)
     * are absent from this table and are filled by mapBindings without it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.img_head, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_ctime, 6);
        sViewsWithIds.put(R.id.fflayout_video, 7);
        sViewsWithIds.put(R.id.ll_audio, 8);
        sViewsWithIds.put(R.id.img_voice, 9);
        sViewsWithIds.put(R.id.skb, 10);
        sViewsWithIds.put(R.id.seekbar, 11);
        sViewsWithIds.put(R.id.tv_time, 12);
        sViewsWithIds.put(R.id.web, 13);
        sViewsWithIds.put(R.id.tv_num, 14);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout fflayoutVideo;
    @NonNull
    public final android.widget.ImageView img;
    @NonNull
    public final com.melmenia.library_base.view.CircleImageView imgHead;
    @NonNull
    public final android.widget.ImageView imgVoice;
    @NonNull
    public final android.widget.LinearLayout layoutVivsber;
    @NonNull
    public final android.widget.LinearLayout llAudio;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.SeekBar seekbar;
    @NonNull
    public final com.torvero.zcx.view.progress.BGAProgressBar skb;
    @NonNull
    public final TextView tvCtime;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final com.torvero.zcx.view.MyWebView web;

    public ActivityFreeTrialHeaderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 15 covers slots 0 to 14. Any view added to the table needs a slot below this
        // size, or the size must grow with it.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.fflayoutVideo = (android.widget.FrameLayout) bindings[7];
        this.img = (android.widget.ImageView) bindings[2];
        this.imgHead = (com.melmenia.library_base.view.CircleImageView) bindings[3];
        this.imgVoice = (android.widget.ImageView) bindings[9];
        this.layoutVivsber = (android.widget.LinearLayout) bindings[1];
        // Only the two views outside the id table, slots 0 and 1, have their tags cleared after
        // mapping. The id-mapped views keep their tags.
        this.layoutVivsber.setTag(null);
        this.llAudio = (android.widget.LinearLayout) bindings[8];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.seekbar = (android.widget.SeekBar) bindings[11];
        this.skb = (com.torvero.zcx.view.progress.BGAProgressBar) bindings[10];
        this.tvCtime = (TextView) bindings[6];
        this.tvName = (TextView) bindings[4];
        this.tvNum = (TextView) bindings[14];
        this.tvTime = (TextView) bindings[12];
        this.tvTitle = (TextView) bindings[5];
        this.web = (com.torvero.zcx.view.MyWebView) bindings[13];
        setRootTag(root);
        // Runs last so that every final field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one flag outright, replacing whatever value was there before, including
                // the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass requested by invalidateAll has not yet cleared the flags in
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id and returns true without storing anything, since the class declares no
     * variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a change report never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock pairs with the locked write in invalidateAll. Once this
            // runs, hasPendingBindings returns false until the next invalidation. No view is
            // touched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityFreeTrialHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFreeTrialHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout, attaches it if asked and returns the
        // binding, which is cast here.
        return (ActivityFreeTrialHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_free_trial_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFreeTrialHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFreeTrialHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and false mean the root is returned unattached, and it still goes through
        // the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_free_trial_header, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFreeTrialHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFreeTrialHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Uses equals on the expected string, so a null tag simply fails the check. A wrong or
        // missing tag throws before any field is read.
        if (!"layout/activity_free_trial_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFreeTrialHeaderBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
