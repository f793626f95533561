/*
 * Binds the e-book learning screen's layout to one click-handler variable. The static inflate and
 * bind methods create the binding, and the constructor pulls each view out of the tree into a
 * public field. setHandleClick marks the binding dirty and schedules a rebind. executeBindings
 * then wraps the ICustomClick in a reusable OnClickListenerImpl and attaches it to the back, share
 * and start-learn views, or clears their listeners when the handler is null. mDirtyFlags is the
 * only state shared between the setter side and executeBindings, and it is only read or written
 * under the binding's own lock.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aries.ui.view.radius.RadiusTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.melmenia.library_base.view.ICustomClick;
import com.torvero.zcx.BR;
import com.torvero.zcx.R;
import com.torvero.zcx.view.RoundAngleImageView;

/**
 * @Description :电子课本
 */

public class ActivityLearningEBooksBinding extends ViewDataBinding {

    /**
     * No included sub-layouts, so mapBindings gets null here and only walks the plain view tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that need a field but carry no binding expression to their slot
     * in the bindings array, so toolbar lands in slot 4 and vp_choose_type in slot 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.riv_cover, 7);
        sViewsWithIds.put(R.id.stllayyout_type, 8);
        sViewsWithIds.put(R.id.vp_choose_type, 9);
    }

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final RoundAngleImageView rivCover;
    @NonNull
    public final RadiusTextView rtvStartLearn;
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
     * Created lazily on the first rebind with a non-null handler and then reused, so repeated
     * rebinds do not allocate a new listener.
     */
    private OnClickListenerImpl mHandleClickOnCustomClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 means handleClick changed and bit 0x2 means everything must be rebound. Starting at
     * -1 sets every bit until the constructor's invalidateAll overwrites it.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ICustomClick mHandleClick;

    public ActivityLearningEBooksBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 10-slot array: slot 0 is the root LinearLayout, slots 1 to 3 are the tagged
        // clickable views, and slots 4 to 9 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[6];
        this.ivBack = (ImageView) bindings[1];
        // Clears the binding tag that the layout step put on this view, leaving the tag free for
        // app code.
        this.ivBack.setTag(null);
        this.ivShare = (ImageView) bindings[2];
        this.ivShare.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rivCover = (RoundAngleImageView) bindings[7];
        this.rtvStartLearn = (RadiusTextView) bindings[3];
        this.rtvStartLearn.setTag(null);
        this.stllayyoutType = (SlidingTabLayout) bindings[8];
        this.toolbar = (Toolbar) bindings[4];
        this.tvTitle = (TextView) bindings[5];
        this.vpChooseType = (ViewPager) bindings[9];
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Forces a first executeBindings, so the three clickable views receive a listener state
        // even before any handler is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so any earlier bits are replaced by the full-rebind bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or any setter call until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the handleClick id is recognised; any other id returns false without touching
        // state.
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
            // After invalidateAll the flags become 0x2 | 0x1 = 0x3, and either bit triggers the
            // listener update in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handleClick);
        // Only schedules executeBindings; the listeners on the views change when that pass runs,
        // not during this call.
        super.requestRebind();
    }

    @Nullable
    public ICustomClick getHandleClick() {
        return mHandleClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields (the constructor passes 0 to super), so there is never a
        // field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot and clears under the lock, so a setter racing with this pass leaves
            // its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object androidViewViewOnClickListenerHandleClickJavaLangObjectNull = null;
        com.melmenia.library_base.view.ICustomClick handleClick = mHandleClick;

        // 0x3 covers both the handler bit and the full-rebind bit. With a null handler the
        // listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (handleClick != null) {
                // read handleClick::onCustomClick
                androidViewViewOnClickListenerHandleClickJavaLangObjectNull = (((mHandleClickOnCustomClickAndroidViewViewOnClickListener == null) ? (mHandleClickOnCustomClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleClickOnCustomClickAndroidViewViewOnClickListener).setValue(handleClick));
            }
        }
        // The same test is repeated so that a null listener is still applied, which removes clicks
        // from all three views when the handler is cleared.
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views share one listener, so the ICustomClick has to tell them apart by
            // the View passed to onCustomClick.
            this.ivBack.setOnClickListener((android.view.View.OnClickListener) androidViewViewOnClickListenerHandleClickJavaLangObjectNull);
            this.ivShare.setOnClickListener((android.view.View.OnClickListener) androidViewViewOnClickListenerHandleClickJavaLangObjectNull);
            this.rtvStartLearn.setOnClickListener((android.view.View.OnClickListener) androidViewViewOnClickListenerHandleClickJavaLangObjectNull);
        }
    }

    @NonNull
    public static ActivityLearningEBooksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLearningEBooksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the matching binding through the
        // generated mapper.
        return (ActivityLearningEBooksBinding) DataBindingUtil.<ActivityLearningEBooksBinding>inflate(inflater, R.layout.activity_learning_e_books, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLearningEBooksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLearningEBooksBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the root tag check
        // still applies.
        return bind(inflater.inflate(R.layout.activity_learning_e_books, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLearningEBooksBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLearningEBooksBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's binding tag is accepted, so handing in a view from
        // any other layout throws instead of mis-casting slots.
        if (!"layout/activity_learning_e_books_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLearningEBooksBinding(bindingComponent, view);
    }

    /**
     * Adapts an ICustomClick to View.OnClickListener by forwarding each click with the clicked
     * view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ICustomClick value;

        public OnClickListenerImpl setValue(ICustomClick value) {
            this.value = value;
            // Returns null for a null handler, so the caller ends up installing no listener rather
            // than one that forwards to nothing.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls the handler held at the last setValue; executeBindings only installs this
            // listener after a non-null setValue.
            this.value.onCustomClick(arg0);
        }
    }
}
