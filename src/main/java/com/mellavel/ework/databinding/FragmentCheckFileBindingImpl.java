/*
 * Connects fragment_check_file to a page so that a tap on its LinearLayout calls the page's
 * onClickBack. The constructor maps three views, with the WebView found by id, and creates one
 * click callback with id 1. The first binding pass attaches that callback through
 * ViewBindingAdapter.throttleClick. Dirty bit 0x4 marks the initial pass and bit 0x1 marks a page
 * change, but executeBindings acts only on 0x4. At click time, _internalCallbackOnClick reads
 * mPage and calls onClickBack only when it is not null.
 */
package com.mellavel.ework.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mellavel.ework.BR;
import com.mellavel.ework.R;
import com.mellavel.ework.generated.callback.OnClickListener;
import com.mellavel.ework.module.home_page.check_file.CheckFileFragment;
import com.mellavel.ework.module.home_page.check_file.CheckFileViewModel;
import com.rainy.databinding.view.ViewBindingAdapter;

public class FragmentCheckFileBindingImpl extends FragmentCheckFileBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.webview, 2);
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * A single listener instance whose clicks come back into _internalCallbackOnClick with source
     * id 1.
     */
    @Nullable
    private final View.OnClickListener mCallback;

    public FragmentCheckFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root FrameLayout, 1 the LinearLayout and 2 the WebView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCheckFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (WebView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first executeBindings attaches a non-null listener.
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the initial-pass bit 0x4, which is the one executeBindings checks.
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
        // Matches the id against the page and viewModel ids in BR; any other id leaves variableSet
        // false so the caller learns it was not applied.
        if (BR.page == variableId) {
            setPage((CheckFileFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CheckFileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable CheckFileFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Sets bit 0x1, then notifies observers of BR.page and requests a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CheckFileViewModel ViewModel) {
        // Only stores the value: it sets no dirty bit, sends no notification and schedules no
        // rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckFileFragment page = mPage;
        // After setPage alone, dirtyFlags is 0x1, and 0x1 & 0x4 is 0, so the listener is not
        // attached again. The existing listener still reaches the new page because the click
        // handler reads mPage when it fires.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindingAdapter.throttleClick(this.mboundView1, mCallback, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        boolean pageJavaLangObjectNull = false;
        CheckFileFragment page = mPage;

        // The local is true when page is not null; with a null page the click does nothing.
        pageJavaLangObjectNull = (page) != (null);
        if (pageJavaLangObjectNull) {
            page.onClickBack();
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces them with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
