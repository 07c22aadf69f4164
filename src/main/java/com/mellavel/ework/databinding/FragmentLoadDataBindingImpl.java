/*
 * Concrete binding for the fragment_load_data layout, which binds only its root FrameLayout and
 * observes no fields. The setters store the page and the view model without marking dirty bits or
 * requesting a rebind, and executeBindings only clears mDirtyFlags, so neither variable updates
 * any view.
 */
package com.mellavel.ework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mellavel.ework.BR;

public class FragmentLoadDataBindingImpl extends FragmentLoadDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views carry only an id, so mapBindings needs just slot 0 for the root.
        sViewsWithIds = null;
    }
    /**
     * Starts at -1 with every bit set; the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentLoadDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentLoadDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange here always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only dirty bit this class sets, so hasPendingBindings is true from
                // construction until the first executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.mellavel.ework.module.home_page.load_data.LoadDataActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.mellavel.ework.module.home_page.load_data.LoadDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.mellavel.ework.module.home_page.load_data.LoadDataActivity Page) {
        // Only the field changes: no dirty bit is set, so hasPendingBindings is unaffected and no
        // rebind is requested.
        this.mPage = Page;
    }
    @Override
    public void setViewModel(@Nullable com.mellavel.ework.module.home_page.load_data.LoadDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the only effect of a pass here, and it makes
            // hasPendingBindings return false afterward.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
