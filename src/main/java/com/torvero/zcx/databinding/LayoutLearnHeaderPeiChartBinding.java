/*
 * Maps the layout_learn_header_pei_chart layout onto typed view fields. The root frame layout goes
 * in slot 0 and the pie chart view in slot 1. Callers obtain an instance through inflate or bind,
 * and bind accepts only a root that still has this layout's tag. There are no variables, so the
 * only state is a dirty bit: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, all under the instance lock.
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

import com.torvero.zcx.R;

/**
 * Binding for layout_learn_header_pei_chart. It has no variables; it only holds the views found by id.
 */
public class LayoutLearnHeaderPeiChartBinding extends ViewDataBinding {

    /**
     * No included bound layouts, hence null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root; the views found by id take slots 1 to 1.
        sViewsWithIds.put(R.id.piechart, 1);
    }
    // views
    @NonNull
    public final com.github.mikephil.charting.charts.PieChart piechart;
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    /**
     * Zero observed fields are declared, so onFieldChange never has a field to handle.
     */
    public LayoutLearnHeaderPeiChartBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root, and piechart at index 1 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.piechart = (com.github.mikephil.charting.charts.PieChart) bindings[1];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The layout tag is read during mapping and cleared here. A second bind on the same root
        // therefore throws.
        this.rootLayout.setTag(null);
        // Lets the root view lead back to this binding.
        setRootTag(root);
        // Sets the single dirty flag and requests a rebind.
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
        synchronized(this) {
            // Reads under the lock so a clear done in executeBindings on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Binds no variables. Any id returns true and the value is dropped.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Nothing in this layout is bound, so a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutLearnHeaderPeiChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutLearnHeaderPeiChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast is valid only when the layout id maps to this binding class.
        return (LayoutLearnHeaderPeiChartBinding) DataBindingUtil.inflate(inflater, R.layout.layout_learn_header_pei_chart, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutLearnHeaderPeiChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutLearnHeaderPeiChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's XML layout parameters stay unresolved. bind
        // then checks the tag.
        return bind(inflater.inflate(R.layout.layout_learn_header_pei_chart, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutLearnHeaderPeiChartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutLearnHeaderPeiChartBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a view from any other layout, and for this root once bound, since its tag is
        // then null.
        if (!"layout/layout_learn_header_pei_chart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLearnHeaderPeiChartBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
