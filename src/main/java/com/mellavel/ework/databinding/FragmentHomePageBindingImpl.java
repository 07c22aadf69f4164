/*
 * Binds the home page layout to a page object and a view model. The constructor maps twenty view
 * slots, creates ten click listeners and calls invalidateAll; executeBindings then applies
 * whatever dirty bits are set. A template type string held in the view model's LiveData drives
 * three highlight groups, each with an image passed to isShow and a text recolored and bolded,
 * while taps on ten views are routed through _internalCallbackOnClick to methods of the page.
 * Setters, the LiveData callback and invalidateAll only mark bits in mDirtyFlags under a lock on
 * this object and request a rebind, and executeBindings later consumes those bits.
 */
package com.mellavel.ework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mellavel.ework.BR;
import com.mellavel.ework.R;

/**
 * Implements the callback listener interface so each generated OnClickListener can hand its id
 * back to _internalCallbackOnClick on this instance.
 */
public class FragmentHomePageBindingImpl extends FragmentHomePageBinding implements com.mellavel.ework.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry only an id get slot indices 17 to 19, after the seventeen bound views
        // in slots 0 to 16; the constructor hands these three to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appPageStateContainer, 17);
        sViewsWithIds.put(R.id.refreshLayoutView, 18);
        sViewsWithIds.put(R.id.recyclerView, 19);
    }
    /**
     * Dirty bits: 0x1 means the template type LiveData changed, 0x2 the page was set, 0x4 the view
     * model was set and 0x8 a full invalidation. Starting at -1 sets every bit until the
     * constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.FrameLayout mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.FrameLayout mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the inflated tree and fills a 20-slot array, using sViewsWithIds to place
     * the id-only views in slots 17 to 19.
     */
    public FragmentHomePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentHomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields: only the template type LiveData,
        // registered as field 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[18]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.FrameLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.mellavel.ework.generated.callback.OnClickListener(this, 8);
        // Each listener keeps the id given here, and a click passes that id to
        // _internalCallbackOnClick; the ids 1 to 10 match the numbers in the field names.
        mCallback6 = new com.mellavel.ework.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.mellavel.ework.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.mellavel.ework.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.mellavel.ework.generated.callback.OnClickListener(this, 10);
        mCallback9 = new com.mellavel.ework.generated.callback.OnClickListener(this, 9);
        mCallback7 = new com.mellavel.ework.generated.callback.OnClickListener(this, 7);
        mCallback5 = new com.mellavel.ework.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.mellavel.ework.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.mellavel.ework.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x8, so the first executeBindings both wires the click listeners and applies
        // the template-type styling, since 0x8 also falls inside the 0xd mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone triggers both the listener block and the
                // styling block, so bits 0x1, 0x2 and 0x4 left from before are dropped.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x2 from setPage, although executeBindings has no view
            // work keyed to 0x2 alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller can report it.
        if (BR.page == variableId) {
            setPage((com.mellavel.ework.module.home_page.HomePageFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.mellavel.ework.module.home_page.HomePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.mellavel.ework.module.home_page.HomePageFragment Page) {
        // Bit 0x2 is outside the 0xd mask, so a new page restyles nothing; clicks read mPage when
        // they fire, so they reach the new page anyway.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.mellavel.ework.module.home_page.HomePageViewModel ViewModel) {
        // Bit 0x4 is inside 0xd, so the next executeBindings reads the new view model's LiveData
        // and moves the field 0 registration to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the template type LiveData registered in executeBindings; any other id
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTemplateType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTemplateType(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTemplateType, int fieldId) {
        // Field id 0 marks a change to the LiveData value; returning true tells the base class to
        // schedule a rebind, which then sees bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being wiped at the end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTemplateType = null;
        java.lang.String colorS = null;
        java.lang.String colorP = null;
        java.lang.String colorW = null;
        java.lang.String viewModelTemplateTypeGetValue = null;
        boolean viewModelTemplateTypeEqualsS = false;
        // Fields are read once into locals so the whole pass works on one page and one view model,
        // even if a setter runs meanwhile.
        com.mellavel.ework.module.home_page.HomePageFragment page = mPage;
        boolean viewModelTemplateTypeEqualsW = false;
        com.mellavel.ework.module.home_page.HomePageViewModel viewModel = mViewModel;
        boolean viewModelTemplateTypeEqualsP = false;

        // The mask 0xd is 0x1 | 0x4 | 0x8: a LiveData change, a new view model or a full
        // invalidation. Example: after setViewModel only, flags are 0x4 and 0x4 & 0xd = 0x4, so
        // this block runs; after setPage only, 0x2 & 0xd = 0 and it is skipped.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.oTemplateType
                    viewModelTemplateType = viewModel.getOTemplateType();
                }
                // This runs even when viewModel is null and then passes null, so field 0 stops
                // observing the LiveData of a view model that was replaced or cleared.
                updateLiveDataRegistration(0, viewModelTemplateType);


                if (viewModelTemplateType != null) {
                    // read viewModel.oTemplateType.getValue()
                    viewModelTemplateTypeGetValue = viewModelTemplateType.getValue();
                }
                // With a null view model, a null LiveData or a null value, all three flags stay
                // false. equals is exact and case-sensitive, so "W" matches none of them.
                if (viewModelTemplateTypeGetValue != null) {
                    // read viewModel.oTemplateType.getValue().equals("w")
                    viewModelTemplateTypeEqualsW = viewModelTemplateTypeGetValue.equals("w");
                    // read viewModel.oTemplateType.getValue().equals("s")
                    viewModelTemplateTypeEqualsS = viewModelTemplateTypeGetValue.equals("s");
                    // read viewModel.oTemplateType.getValue().equals("p")
                    viewModelTemplateTypeEqualsP = viewModelTemplateTypeGetValue.equals("p");
                }
            // Each comparison sets one of two branch bits on the local copy only: 0x200 or 0x100
            // for "w", 0x20 or 0x10 for "s", 0x80 or 0x40 for "p". None of them reach mDirtyFlags.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelTemplateTypeEqualsW) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelTemplateTypeEqualsS) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelTemplateTypeEqualsP) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read viewModel.oTemplateType.getValue().equals("w") ? "#FF000000" : "#FF555555"
                colorW = ((viewModelTemplateTypeEqualsW) ? ("#FF000000") : ("#FF555555"));
            // read viewModel.oTemplateType.getValue().equals("s") ? "#FF000000" : "#FF555555"
            colorS = ((viewModelTemplateTypeEqualsS) ? ("#FF000000") : ("#FF555555"));
            // read viewModel.oTemplateType.getValue().equals("p") ? "#FF000000" : "#FF555555"
            colorP = ((viewModelTemplateTypeEqualsP) ? ("#FF000000") : ("#FF555555"));
        }
        // Listeners and the press-scale effect are applied only on a full invalidation, so they
        // are set after construction and not again on view model or LiveData changes. Ten views
        // get a throttled click listener, and all of them except mboundView1 also get
        // bindClickScale with 0.8f.
        if ((dirtyFlags & 0x8L) != 0) {

            // Views are paired with listener ids as follows: view 1 with 1, views 2 to 8 with ids
            // 2 to 8, view 11 with 9 and view 14 with 10. The id decides the handler in
            // _internalCallbackOnClick.
            com.rainy.databinding.view.ViewBindingAdapter.throttleClick(this.mboundView1, this.mCallback1, null);
            com.mellavel.ework.data.adapter.MainAdapterKt.bindClickScale(this.mboundView11, 0.8f);
            com.rainy.databinding.view.ViewBindingAdapter.throttleClick(this.mboundView11, this.mCallback9, null);
            com.mellavel.ework.data.adapter.MainAdapterKt.bindClickScale(this.mboundView14, 0.8f);
            com.rainy.databinding.view.ViewBindingAdapter.throttleClick(this.mboundView14, this.mCallback10, null);
            com.mellavel.ework.data.adapter.MainAdapterKt.bindClickScale(this.mboundView2, 0.8f);
            com.rainy.databinding.view.ViewBindingAdapter.throttleClick(this.mboundView2, this.mCallback2, null);
            com.mellavel.ework.data.adapter.MainAdapterKt.bindClickScale(this.mboundView3, 0.8f);
            com.rainy.databinding.view.ViewBindingAdapter.throttleClick(this.mboundView3, this.mCallback3, null);
            com.mellavel.ework.data.adapter.MainAdapterKt.bindClickScale(this.mboundView4, 0.8f);
            com.rainy.databinding.view.ViewBindingAdapter.throttleClick(this.mboundView4, this.mCallback4, null);
            com.mellavel.ework.data.adapter.MainAdapterKt.bindClickScale(this.mboundView5, 0.8f);
            com.rainy.databinding.view.ViewBindingAdapter.throttleClick(this.mboundView5, this.mCallback5, null);
            com.mellavel.ework.data.adapter.MainAdapterKt.bindClickScale(this.mboundView6, 0.8f);
            com.rainy.databinding.view.ViewBindingAdapter.throttleClick(this.mboundView6, this.mCallback6, null);
            com.mellavel.ework.data.adapter.MainAdapterKt.bindClickScale(this.mboundView7, 0.8f);
            com.rainy.databinding.view.ViewBindingAdapter.throttleClick(this.mboundView7, this.mCallback7, null);
            com.mellavel.ework.data.adapter.MainAdapterKt.bindClickScale(this.mboundView8, 0.8f);
            com.rainy.databinding.view.ViewBindingAdapter.throttleClick(this.mboundView8, this.mCallback8, null);
        }
        // Applies the flags to three groups: "w" drives views 9 and 10, "s" views 12 and 13, "p"
        // views 15 and 16. Example: for the value "s", mboundView12 gets isShow true and
        // mboundView13 gets "#FF000000" and bold. Texts 10 and 16 get "#FF555555" and not bold,
        // and images 9 and 15 get isShow false.
        if ((dirtyFlags & 0xdL) != 0) {

            com.welsalia.base.binding.BaseBindingAdapterKt.bindTextColor(this.mboundView10, colorW);
            com.mellavel.ework.data.adapter.MainAdapterKt.isBold(this.mboundView10, viewModelTemplateTypeEqualsW);
            com.welsalia.base.binding.BaseBindingAdapterKt.isShow(this.mboundView12, viewModelTemplateTypeEqualsS, null, null, null);
            com.welsalia.base.binding.BaseBindingAdapterKt.bindTextColor(this.mboundView13, colorS);
            com.mellavel.ework.data.adapter.MainAdapterKt.isBold(this.mboundView13, viewModelTemplateTypeEqualsS);
            com.welsalia.base.binding.BaseBindingAdapterKt.isShow(this.mboundView15, viewModelTemplateTypeEqualsP, null, null, null);
            com.welsalia.base.binding.BaseBindingAdapterKt.bindTextColor(this.mboundView16, colorP);
            com.mellavel.ework.data.adapter.MainAdapterKt.isBold(this.mboundView16, viewModelTemplateTypeEqualsP);
            com.welsalia.base.binding.BaseBindingAdapterKt.isShow(this.mboundView9, viewModelTemplateTypeEqualsW, null, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The same boolean is reused by every case and is true only when mPage was non-null at the
        // moment of the click.
        boolean pageJavaLangObjectNull = false;
        // sourceId is the id passed when the listener was created, and an id with no case does
        // nothing. Ids 2, 3 and 4 call onClickBlank with "w", "s" and "p". Ids 8, 9 and 10 call
        // onClickChange with "w", "s" and "p". Ids 1, 5, 6 and 7 call page methods that take no
        // argument.
        switch(sourceId) {
            case 8: {
                // localize variables for thread safety
                com.mellavel.ework.module.home_page.HomePageFragment page = mPage;
                // page != null
                pageJavaLangObjectNull = (page) != (null);
                // With no page set the click is dropped silently, and the same holds in every case
                // below.
                if (pageJavaLangObjectNull) {


                    page.onClickChange("w");
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.mellavel.ework.module.home_page.HomePageFragment page = mPage;
                // page != null
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {


                    page.onClickQQCourse();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.mellavel.ework.module.home_page.HomePageFragment page = mPage;
                // page != null
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {


                    page.onClickBlank("p");
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.mellavel.ework.module.home_page.HomePageFragment page = mPage;
                // page != null
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {


                    page.onClickBlank("w");
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                com.mellavel.ework.module.home_page.HomePageFragment page = mPage;
                // page != null
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {


                    page.onClickChange("p");
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                com.mellavel.ework.module.home_page.HomePageFragment page = mPage;
                // page != null
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {


                    page.onClickChange("s");
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.mellavel.ework.module.home_page.HomePageFragment page = mPage;
                // page != null
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {


                    page.onClickWechatCourse();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.mellavel.ework.module.home_page.HomePageFragment page = mPage;
                // page != null
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {


                    page.performFileSearch();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.mellavel.ework.module.home_page.HomePageFragment page = mPage;
                // page != null
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {


                    page.onClickBlank("s");
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.mellavel.ework.module.home_page.HomePageFragment page = mPage;
                // page != null
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {


                    page.onClickVip();
                }
                break;
            }
        }
    }
}
