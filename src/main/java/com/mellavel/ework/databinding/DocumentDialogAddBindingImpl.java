/*
 * Connects the document_dialog_add layout to its binding. The constructor maps ten views into an
 * array, hands seven LinearLayouts to the parent constructor and keeps three plain Views itself.
 * The first binding pass calls MainAdapterKt.bindClickScale with 0.8f on the six add entries and
 * ViewBindingAdapter.radius with 15 on the three Views. One dirty bit, 0x1, guards that pass:
 * invalidateAll sets it, and executeBindings reads and clears it under the object's lock, so the
 * calls run once per invalidation. With no variables or observed fields, nothing else sets the
 * bit.
 */
package com.mellavel.ework.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mellavel.ework.data.adapter.MainAdapterKt;
import com.rainy.databinding.view.ViewBindingAdapter;

public class DocumentDialogAddBindingImpl extends DocumentDialogAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final View mboundView3;
    @NonNull
    private final View mboundView6;

    public DocumentDialogAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array, indices 0 to 9, from the view tree. Both sIncludes
        // and sViewsWithIds are null, so only tagged views are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DocumentDialogAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing is observed. The slots go by position, for
        // example documentDialogPAdd comes from slot 9 and documentDialogCancel from slot 0.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[8]
            );
        // The tags were needed only to locate views during mapBindings and are cleared once each
        // view is held in a field.
        this.documentDialogCancel.setTag(null);
        this.documentDialogLocalAdd.setTag(null);
        this.documentDialogPAdd.setTag(null);
        this.documentDialogQqAdd.setTag(null);
        this.documentDialogWAdd.setTag(null);
        this.documentDialogWechatAdd.setTag(null);
        this.documentDialogXAdd.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on root so a later bind(view) on the same root can return it.
        setRootTag(root);
        // Replaces the initial all-ones mDirtyFlags with 0x1 and requests a rebind, so
        // executeBindings performs the setup calls.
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After invalidateAll, dirtyFlags is 0x1 and 0x1 & 0x1 is nonzero, so all nine calls run.
        // A second executeBindings without a new invalidation sees 0 and skips them.
        if ((dirtyFlags & 0x1L) != 0) {
            MainAdapterKt.bindClickScale(this.documentDialogLocalAdd, 0.8f);
            MainAdapterKt.bindClickScale(this.documentDialogPAdd, 0.8f);
            MainAdapterKt.bindClickScale(this.documentDialogQqAdd, 0.8f);
            MainAdapterKt.bindClickScale(this.documentDialogWAdd, 0.8f);
            MainAdapterKt.bindClickScale(this.documentDialogWechatAdd, 0.8f);
            MainAdapterKt.bindClickScale(this.documentDialogXAdd, 0.8f);
            ViewBindingAdapter.radius(this.mboundView1, 15.f);
            ViewBindingAdapter.radius(this.mboundView3, 15.f);
            ViewBindingAdapter.radius(this.mboundView6, 15.f);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
