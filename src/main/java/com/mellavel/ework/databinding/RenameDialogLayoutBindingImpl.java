/*
 * Maps the six views of the rename dialog and hands the two buttons and the EditText to the base
 * class. It then applies fixed corner radii and a click-scale value to those views and to two
 * inner layouts. There are no variables: the single dirty bit 0x1, set by invalidateAll and
 * guarded by the lock on this, makes executeBindings apply these constants once per invalidation.
 */
package com.mellavel.ework.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RenameDialogLayoutBindingImpl extends RenameDialogLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public RenameDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped. Index 3 goes to the EditText, 4 and 5 to the buttons, and 0 to 2
        // to the layouts kept here, so the view order in the layout must stay in step with these
        // indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RenameDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[3]
            );
        this.dialogClose.setTag(null);
        this.dialogNotarize.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.simulatorNameEt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only bit in use. After executeBindings clears it, hasPendingBindings
                // reports false until the next invalidateAll.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the base was built with zero local fields, so no observable is
        // registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the mask is 0x1, so the first pass applies the scale 0.8 and
        // the radii 23, 23, 15, 19 and 8. A later pass with mask 0 changes nothing.
        if ((dirtyFlags & 0x1L) != 0) {

            com.mellavel.ework.data.adapter.MainAdapterKt.bindClickScale(this.dialogClose, (float) 0.8f);
            com.rainy.databinding.view.ViewBindingAdapter.radius(this.dialogClose, (float) 23);
            com.mellavel.ework.data.adapter.MainAdapterKt.bindClickScale(this.dialogNotarize, (float) 0.8f);
            com.rainy.databinding.view.ViewBindingAdapter.radius(this.dialogNotarize, (float) 23);
            com.rainy.databinding.view.ViewBindingAdapter.radius(this.mboundView1, (float) 15);
            com.rainy.databinding.view.ViewBindingAdapter.radius(this.mboundView2, (float) 19);
            com.rainy.databinding.view.ViewBindingAdapter.radius(this.simulatorNameEt, (float) 8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
