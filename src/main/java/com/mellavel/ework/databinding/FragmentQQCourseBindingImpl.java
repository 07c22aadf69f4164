/*
 * Wires the QQ course screen's three views, a root FrameLayout, a TextView and a LinearLayout, to
 * a page object. The constructor pulls them out of the inflated tree, builds two click callbacks
 * with ids 1 and 2, and sets the setup bit 0x4, so the first executeBindings pass installs a 0.8
 * press scale, a 12 radius and throttled clicks. Clicks return through _internalCallbackOnClick,
 * which reads mPage at that moment and calls onClickGoToQQ or onClickBack on it. Setters and
 * executeBindings share mDirtyFlags, and both lock on this while touching it.
 */
package com.mellavel.ework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mellavel.ework.BR;

public class FragmentQQCourseBindingImpl extends FragmentQQCourseBinding implements com.mellavel.ework.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public FragmentQQCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings searches root for three bound views, with no included layouts and no extra
        // id lookups; the private constructor's casts rely on the index order of the returned
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentQQCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Ties this binding to root after all three views have been taken from the array.
        setRootTag(root);
        // listeners
        mCallback12 = new com.mellavel.ework.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.mellavel.ework.generated.callback.OnClickListener(this, 2);
        // Runs last so that the views and callbacks exist before a rebind is requested; it also
        // replaces the all-ones field initializer with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending page or viewModel bits are dropped and only
                // 0x4 remains, the one bit executeBindings tests.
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
        // Any other id changes nothing and returns false.
        if (BR.page == variableId) {
            setPage((com.mellavel.ework.module.home_page.qq_course.QQCourseFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.mellavel.ework.module.home_page.qq_course.QQCourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.mellavel.ework.module.home_page.qq_course.QQCourseFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // executeBindings acts only on 0x4, so this bit just gets cleared there. The new page
            // still takes effect because the click handler reads mPage when a click happens.
            // Example: after the first pass the flags are 0, setPage makes them 0x1, and the next
            // pass sees 0x1 & 0x4 == 0 and touches no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.mellavel.ework.module.home_page.qq_course.QQCourseViewModel ViewModel) {
        // Only stores the value. No dirty bit, notification or rebind follows, and nothing in this
        // class reads mViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor got zero local fields, so no observed field exists whose change
        // could need a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting under one lock means a setter running at the same time lands
        // either in this pass or in the next one, never in neither.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mellavel.ework.module.home_page.qq_course.QQCourseFragment page = mPage;
        // The adapters run only when 0x4 is set, which happens through invalidateAll, at
        // construction or on a later full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            com.mellavel.ework.data.adapter.MainAdapterKt.bindClickScale(this.mboundView1, 0.8f);
            com.rainy.databinding.view.ViewBindingAdapter.radius(this.mboundView1, 12.0f);
            com.rainy.databinding.view.ViewBindingAdapter.throttleClick(this.mboundView1, mCallback12, null);
            com.rainy.databinding.view.ViewBindingAdapter.throttleClick(this.mboundView2, mCallback13, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A click that arrives before setPage, or after setPage(null), does nothing. Ids other
        // than 1 and 2 match no case.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // page
                com.mellavel.ework.module.home_page.qq_course.QQCourseFragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;



                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {




                    page.onClickGoToQQ();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // page
                com.mellavel.ework.module.home_page.qq_course.QQCourseFragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;



                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {




                    page.onClickBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
