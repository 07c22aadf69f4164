/*
 * Binds the WeChat course screen's three views to a page object the same way the QQ course binding
 * does, except that a click on the first view calls onClickGoToWechat. Construction maps the
 * views, clears their tags, creates callbacks with source ids 1 and 2 and sets the setup bit 0x4.
 * The first executeBindings pass then attaches the scale, radius and throttled click adapters
 * once. Later clicks read mPage when they fire, so setPage needs no view update. Access to
 * mDirtyFlags locks on this.
 */
package com.mellavel.ework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mellavel.ework.BR;

public class FragmentWechatCourseBindingImpl extends FragmentWechatCourseBinding implements com.mellavel.ework.generated.callback.OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public FragmentWechatCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Expects exactly three bound views from root; the private constructor casts index 0 to
        // FrameLayout, 1 to TextView and 2 to LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentWechatCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.mellavel.ework.generated.callback.OnClickListener(this, 1);
        mCallback15 = new com.mellavel.ework.generated.callback.OnClickListener(this, 2);
        // Must follow the view and listener setup, because the rebind it requests uses both; it
        // also overwrites the all-ones initial flags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment discards any pending 0x1 or 0x2 bit; only 0x4 matters to
                // executeBindings.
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
        // Unknown ids leave state untouched and return false.
        if (BR.page == variableId) {
            setPage((com.mellavel.ework.module.home_page.wechat_course.WechatCourseFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.mellavel.ework.module.home_page.wechat_course.WechatCourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.mellavel.ework.module.home_page.wechat_course.WechatCourseFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Marks bit 0x1 and requests a rebind, yet executeBindings skips every adapter unless
            // 0x4 is set. Example: flags 0 become 0x1, and the pass then computes 0x1 & 0x4 == 0
            // and only clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.mellavel.ework.module.home_page.wechat_course.WechatCourseViewModel ViewModel) {
        // Stores only: no dirty bit, no notifyPropertyChanged and no rebind, and no code here
        // reads the value.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so no observed field change can reach this method
        // with work to do.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset share one lock, so a bit set by a concurrent setter is never
        // lost between them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mellavel.ework.module.home_page.wechat_course.WechatCourseFragment page = mPage;
        // Reached at construction and after any invalidateAll. Repeating it reattaches the same
        // adapters and callbacks.
        if ((dirtyFlags & 0x4L) != 0) {

            com.mellavel.ework.data.adapter.MainAdapterKt.bindClickScale(this.mboundView1, 0.8f);
            com.rainy.databinding.view.ViewBindingAdapter.radius(this.mboundView1, 12.0f);
            com.rainy.databinding.view.ViewBindingAdapter.throttleClick(this.mboundView1, mCallback14, null);
            com.rainy.databinding.view.ViewBindingAdapter.throttleClick(this.mboundView2, mCallback15, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // With page null, both known ids do nothing; unmatched ids fall through without effect.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // page
                com.mellavel.ework.module.home_page.wechat_course.WechatCourseFragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;



                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {




                    page.onClickGoToWechat();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // page
                com.mellavel.ework.module.home_page.wechat_course.WechatCourseFragment page = mPage;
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
