/*
 * Wires the fragment_document layout to a DocumentFragment and its DocumentViewModel. The
 * constructor maps 20 views, keeps seventeen unnamed ones as fields and creates six click
 * listeners that all route back into _internalCallbackOnClick with ids 1 to 6. The setters and the
 * observed oTemplateType LiveData set bits in mDirtyFlags and request a rebind. executeBindings
 * then snapshots and clears those bits, works out which of five template codes is current, and
 * sets icon visibility, text colour and boldness for five icon-and-label groups. Five clicks pass
 * a template code to the page's onClickChange, and the sixth calls onClickAdd.
 */
package com.mellavel.ework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mellavel.ework.BR;
import com.mellavel.ework.R;

public class FragmentDocumentBindingImpl extends FragmentDocumentBinding implements com.mellavel.ework.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the three id'd views to fixed slots in the bindings array that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 17, 18 and 19 are the ones the private constructor casts and hands to the
        // superclass, so these numbers must stay in step with those indices.
        sViewsWithIds.put(R.id.appPageStateContainer, 17);
        sViewsWithIds.put(R.id.refreshLayoutView, 18);
        sViewsWithIds.put(R.id.recyclerView, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.FrameLayout mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    /**
     * Each listener carries a source id, which is its field suffix minus 19 (mCallback20 is 1,
     * mCallback25 is 6), and _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public FragmentDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 20-slot array: the unnamed bound views go into
        // slots 0 to 16 and the id'd views into the slots from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; slot 0 is the oTemplateType LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[18]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each tag has done its job of locating the view during mapping and is cleared here.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // listeners
        mCallback25 = new com.mellavel.ework.generated.callback.OnClickListener(this, 6);
        mCallback23 = new com.mellavel.ework.generated.callback.OnClickListener(this, 4);
        mCallback21 = new com.mellavel.ework.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.mellavel.ework.generated.callback.OnClickListener(this, 1);
        mCallback24 = new com.mellavel.ework.generated.callback.OnClickListener(this, 5);
        mCallback22 = new com.mellavel.ework.generated.callback.OnClickListener(this, 3);
        // invalidateAll sets the initial-bind bit 0x8, which lies in both mask 0x8 and mask 0xd,
        // so the first executeBindings runs both the one-time click setup and the template-state
        // block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment that replaces the all-ones starting value, and any pending
                // bits, with the initial-bind bit; because 0x8 falls under every mask
                // executeBindings tests, the next pass recomputes all views anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock because setters and LiveData callbacks write the flags from
            // other paths.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than page and viewModel, so the caller learns that the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.mellavel.ework.module.document.DocumentFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.mellavel.ework.module.document.DocumentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPage(@Nullable com.mellavel.ework.module.document.DocumentFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x2 marks the page, but mask 0xd leaves it out: mPage is read only when a click
            // happens, so this triggers a rebind that updates no views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.mellavel.ework.module.document.DocumentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside mask 0xd, so a new view model makes executeBindings read its
            // oTemplateType again and move the observation to that LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the oTemplateType LiveData; no other slot is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOTemplateType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOTemplateType(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOTemplateType, int fieldId) {
        // A fieldId of 0 means the LiveData value changed. Setting 0x1 and returning true asks the
        // base class to schedule a rebind.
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
        // The flags are copied and cleared together under the lock, so a change that lands during
        // binding sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelTemplateTypeF = false;
        java.lang.String viewModelTemplateTypeSFF000000 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOTemplateType = null;
        java.lang.String viewModelTemplateTypePFF000000 = null;
        java.lang.String viewModelTemplateTypeWFF000000 = null;
        boolean viewModelTemplateTypeEmpty = false;
        java.lang.String viewModelTemplateTypeFFF000000 = null;
        java.lang.String viewModelTemplateTypeEmptyFF000000 = null;
        java.lang.String viewModelOTemplateTypeValue = null;
        boolean viewModelTemplateTypeW = false;
        boolean viewModelTemplateTypeS = false;
        com.mellavel.ework.module.document.DocumentViewModel viewModel = mViewModel;
        boolean viewModelTemplateTypeP = false;

        // Mask 0xd is 0x1 | 0x4 | 0x8: a new LiveData value, a new view model, or the initial
        // bind.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.oTemplateType
                    viewModelOTemplateType = viewModel.getOTemplateType();
                }
                // Runs even when viewModelOTemplateType is null, replacing whatever slot 0
                // observed before, for example after the view model is set to null.
                updateLiveDataRegistration(0, viewModelOTemplateType);


                if (viewModelOTemplateType != null) {
                    // read viewModel.oTemplateType.getValue()
                    viewModelOTemplateTypeValue = viewModelOTemplateType.getValue();
                }


                // A null view model, LiveData or value leaves all five booleans false, so every
                // isShow and isBold call gets false and each label gets the second colour string.
                if (viewModelOTemplateTypeValue != null) {
                    // read viewModel.oTemplateType.getValue().equals("f")
                    viewModelTemplateTypeF = viewModelOTemplateTypeValue.equals("f");
                    // read viewModel.oTemplateType.getValue().equals("")
                    viewModelTemplateTypeEmpty = viewModelOTemplateTypeValue.equals("");
                    // read viewModel.oTemplateType.getValue().equals("w")
                    viewModelTemplateTypeW = viewModelOTemplateTypeValue.equals("w");
                    // read viewModel.oTemplateType.getValue().equals("s")
                    viewModelTemplateTypeS = viewModelOTemplateTypeValue.equals("s");
                    // read viewModel.oTemplateType.getValue().equals("p")
                    viewModelTemplateTypeP = viewModelOTemplateTypeValue.equals("p");
                }
            if((dirtyFlags & 0xdL) != 0) {
                // Each code sets one bit of a pair in the local copy only; for "f" that is 0x800,
                // otherwise 0x400.
                if(viewModelTemplateTypeF) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                // The empty string is a code of its own and differs from null: "" selects the
                // mboundView2/mboundView3 group, while null selects none.
                if(viewModelTemplateTypeEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelTemplateTypeW) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelTemplateTypeS) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelTemplateTypeP) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.oTemplateType.getValue().equals("f") ? "#FF000000" : "#FF555555"
                viewModelTemplateTypeFFF000000 = ((viewModelTemplateTypeF) ? ("#FF000000") : ("#FF555555"));
                // read viewModel.oTemplateType.getValue().equals("") ? "#FF000000" : "#FF555555"
                viewModelTemplateTypeEmptyFF000000 = ((viewModelTemplateTypeEmpty) ? ("#FF000000") : ("#FF555555"));
                // read viewModel.oTemplateType.getValue().equals("w") ? "#FF000000" : "#FF555555"
                viewModelTemplateTypeWFF000000 = ((viewModelTemplateTypeW) ? ("#FF000000") : ("#FF555555"));
                // read viewModel.oTemplateType.getValue().equals("s") ? "#FF000000" : "#FF555555"
                viewModelTemplateTypeSFF000000 = ((viewModelTemplateTypeS) ? ("#FF000000") : ("#FF555555"));
                // read viewModel.oTemplateType.getValue().equals("p") ? "#FF000000" : "#FF555555"
                viewModelTemplateTypePFF000000 = ((viewModelTemplateTypeP) ? ("#FF000000") : ("#FF555555"));
        }
        // Click throttling and the 0.8 press scale are attached only on the initial bind, because
        // only invalidateAll sets bit 0x8.
        if ((dirtyFlags & 0x8L) != 0) {
            com.mellavel.ework.data.adapter.MainAdapterKt.bindClickScale(this.mboundView1, (float) 0.800000);
            // Click targets by listener id: mboundView1 is 1, mboundView4 is 2, mboundView7 is 3,
            // mboundView10 is 4, mboundView13 is 5 and mboundView16 is 6.
            com.rainy.databinding.view.ViewBindingAdapter.throttleClick(this.mboundView1, mCallback20, null);
            com.rainy.databinding.view.ViewBindingAdapter.throttleClick(this.mboundView10, mCallback23, null);
            com.mellavel.ework.data.adapter.MainAdapterKt.bindClickScale(this.mboundView10, (float) 0.800000);
            com.rainy.databinding.view.ViewBindingAdapter.throttleClick(this.mboundView13, mCallback24, null);
            com.mellavel.ework.data.adapter.MainAdapterKt.bindClickScale(this.mboundView13, (float) 0.800000);
            com.rainy.databinding.view.ViewBindingAdapter.throttleClick(this.mboundView16, mCallback25, null);
            com.mellavel.ework.data.adapter.MainAdapterKt.bindClickScale(this.mboundView16, (float) 0.800000);
            com.rainy.databinding.view.ViewBindingAdapter.throttleClick(this.mboundView4, mCallback21, null);
            com.mellavel.ework.data.adapter.MainAdapterKt.bindClickScale(this.mboundView4, (float) 0.800000);
            com.rainy.databinding.view.ViewBindingAdapter.throttleClick(this.mboundView7, mCallback22, null);
            com.mellavel.ework.data.adapter.MainAdapterKt.bindClickScale(this.mboundView7, (float) 0.800000);
        }
        // Worked example: a value of "w" makes viewModelTemplateTypeW true and the other four
        // false, so mboundView5 gets isShow true and mboundView6 gets "#FF000000" and bold, while
        // the other four labels get "#FF555555" and not bold.
        if ((dirtyFlags & 0xdL) != 0) {
            // Each group is an icon shown only for its code plus a label whose colour and weight
            // follow the same boolean: mboundView11/12 for "p", 14/15 for "f", 2/3 for "", 5/6 for
            // "w" and 8/9 for "s".
            com.welsalia.base.binding.BaseBindingAdapterKt.isShow(this.mboundView11, viewModelTemplateTypeP, null, null, null);
            com.welsalia.base.binding.BaseBindingAdapterKt.bindTextColor(this.mboundView12, viewModelTemplateTypePFF000000);
            com.mellavel.ework.data.adapter.MainAdapterKt.isBold(this.mboundView12, viewModelTemplateTypeP);
            com.welsalia.base.binding.BaseBindingAdapterKt.isShow(this.mboundView14, viewModelTemplateTypeF, null, null, null);
            com.welsalia.base.binding.BaseBindingAdapterKt.bindTextColor(this.mboundView15, viewModelTemplateTypeFFF000000);
            com.mellavel.ework.data.adapter.MainAdapterKt.isBold(this.mboundView15, viewModelTemplateTypeF);
            com.welsalia.base.binding.BaseBindingAdapterKt.isShow(this.mboundView2, viewModelTemplateTypeEmpty, null, null, null);
            com.welsalia.base.binding.BaseBindingAdapterKt.bindTextColor(this.mboundView3, viewModelTemplateTypeEmptyFF000000);
            com.mellavel.ework.data.adapter.MainAdapterKt.isBold(this.mboundView3, viewModelTemplateTypeEmpty);
            com.welsalia.base.binding.BaseBindingAdapterKt.isShow(this.mboundView5, viewModelTemplateTypeW, null, null, null);
            com.welsalia.base.binding.BaseBindingAdapterKt.bindTextColor(this.mboundView6, viewModelTemplateTypeWFF000000);
            com.mellavel.ework.data.adapter.MainAdapterKt.isBold(this.mboundView6, viewModelTemplateTypeW);
            com.welsalia.base.binding.BaseBindingAdapterKt.isShow(this.mboundView8, viewModelTemplateTypeS, null, null, null);
            com.welsalia.base.binding.BaseBindingAdapterKt.bindTextColor(this.mboundView9, viewModelTemplateTypeSFF000000);
            com.mellavel.ework.data.adapter.MainAdapterKt.isBold(this.mboundView9, viewModelTemplateTypeS);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // mPage is read at click time, so a page set after binding still receives clicks; with no
        // page set, every click does nothing.
        com.mellavel.ework.module.document.DocumentFragment page = mPage;
        boolean pageJavaLangObjectNull = false;



        pageJavaLangObjectNull = (page) != (null);
        // Ids 1 to 5 pass "", "w", "s", "p" and "f" to onClickChange in that order. Id 6 calls
        // onClickAdd, and an unknown id falls through with no action.
        switch(sourceId) {
            case 2: {
                if (pageJavaLangObjectNull) {
                    page.onClickChange("w");
                }
                break;
            }
            case 4: {
                if (pageJavaLangObjectNull) {
                    page.onClickChange("p");
                }
                break;
            }
            case 6: {
                if (pageJavaLangObjectNull) {
                    page.onClickAdd();
                }
                break;
            }
            case 3: {
                if (pageJavaLangObjectNull) {
                    page.onClickChange("s");
                }
                break;
            }
            case 1: {
                if (pageJavaLangObjectNull) {
                    page.onClickChange("");
                }
                break;
            }
            case 5: {
                if (pageJavaLangObjectNull) {
                    page.onClickChange("f");
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.oTemplateType
        0x2L: page
        0x4L: viewModel
        0x8L: initial bind
    */
}
