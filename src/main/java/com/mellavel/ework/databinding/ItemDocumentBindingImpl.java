/*
 * Binds a document list item: a DocumentInfoWrap view model, its observable select flag and a
 * click listener drive the card's icon, name, time, size, selection card and four action views.
 * Setters and observable changes each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, then updates only the
 * view groups whose bits are set. The constructor must end with invalidateAll so the first pass
 * applies every binding, including the fixed radii and press scale that no variable changes
 * afterwards.
 */
package com.mellavel.ework.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mellavel.ework.BR;

public class ItemDocumentBindingImpl extends ItemDocumentBinding {

    /**
     * Null tables tell mapBindings there are no included layouts and no extra id-mapped views to
     * collect.
     */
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
    private final com.zyp.cardview.YcCardView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final com.zyp.cardview.YcCardView mboundView9;

    public ItemDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 12-slot array, one slot per bound view; the
        // private constructor casts each slot to its view type, so slot order must match the
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, the select flag, is reserved; slots 11, 8, 10 and 7 are
        // handed to the superclass's four action-view fields in that order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[7]
            );
        // Each view's tag is reset once it has been placed in its field; setRootTag then marks the
        // root with this binding.
        this.documentIdDelete.setTag(null);
        this.documentIdMore.setTag(null);
        this.documentIdRename.setTag(null);
        this.documentIdShare.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zyp.cardview.YcCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (com.zyp.cardview.YcCardView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial flags with 0x8 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning exactly 0x8 rather than OR-ing drops any partial bits; 0x8 passes every mask
        // in executeBindings (0xd, 0xc, 0xa and 0x8), so the next pass rebinds everything.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit awaits executeBindings; the read takes the same lock the
        // setters write under.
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
        // Any other id returns false so the caller knows the variable was not taken.
        if (BR.onItemClickListener == variableId) {
            setOnItemClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.mellavel.ework.data.bean.DocumentInfoWrap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnItemClickListener(@Nullable android.view.View.OnClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onItemClickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.mellavel.ework.data.bean.DocumentInfoWrap ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the select observable registered in executeBindings, is watched; any
        // other id returns false and triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelect((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelect(androidx.databinding.ObservableBoolean ViewModelSelect, int fieldId) {
        // fieldId 0 is the whole-object change an ObservableBoolean reports when set; marking 0x1
        // and returning true makes the base class request a rebind.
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
        // Flags are copied and zeroed in one locked step, so a setter called while views update
        // adds its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long viewModelDocumentModifyTime = null;
        com.mellavel.ework.data.bean.Document viewModelDocument = null;
        // The view model and listener are read once into locals, so the whole pass works from one
        // consistent pair.
        com.mellavel.ework.data.bean.DocumentInfoWrap viewModel = mViewModel;
        long androidxDatabindingViewDataBindingSafeUnboxViewModelDocumentSize = 0;
        androidx.databinding.ObservableBoolean viewModelSelect = null;
        long androidxDatabindingViewDataBindingSafeUnboxViewModelDocumentModifyTime = 0;
        java.lang.String viewModelDocumentName = null;
        java.lang.Long viewModelDocumentSize = null;
        java.lang.String viewModelDocumentType = null;
        boolean viewModelSelectGet = false;
        android.view.View.OnClickListener onItemClickListener = mOnItemClickListener;

        // Mask 0xd combines select 0x1, view model 0x4 and full 0x8. A change of select alone
        // (0x1) skips the inner 0xc block, so the document is not re-read and only the selection
        // card's visibility updates.
        if ((dirtyFlags & 0xdL) != 0) {

            // Inside, safeUnbox turns a null time or size into 0, so the formatters always get a
            // primitive long; for example, a missing document yields time 0 and size 0.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.document
                    viewModelDocument = viewModel.getDocument();
                }


                // With a null view model or document, all four fields stay null.
                if (viewModelDocument != null) {
                    // read viewModel.document.modifyTime
                    viewModelDocumentModifyTime = viewModelDocument.getModifyTime();
                    // read viewModel.document.size
                    viewModelDocumentSize = viewModelDocument.getSize();
                    // read viewModel.document.type
                    viewModelDocumentType = viewModelDocument.getType();
                    // read viewModel.document.name
                    viewModelDocumentName = viewModelDocument.getName();
                }


                // read viewModel.document.modifyTime
                androidxDatabindingViewDataBindingSafeUnboxViewModelDocumentModifyTime = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDocumentModifyTime);
                // read viewModel.document.size
                androidxDatabindingViewDataBindingSafeUnboxViewModelDocumentSize = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDocumentSize);
            }


            if (viewModel != null) {
                // read viewModel.select
                viewModelSelect = viewModel.getSelect();
            }
            // updateRegistration swaps the object watched in slot 0, even to null, so a replaced
            // view model's old flag no longer marks this row dirty.
            updateRegistration(0, viewModelSelect);


            if (viewModelSelect != null) {
                // read viewModel.select.get()
                viewModelSelectGet = viewModelSelect.get();
            }
        }
        // Runs on bit 0x8 only. The 0.8 press scale on the four action views and the card radii of
        // 16 and 12 depend on no variable, so they are applied on full invalidation and never on
        // later changes.
        if ((dirtyFlags & 0x8L) != 0) {

            com.mellavel.ework.data.adapter.MainAdapterKt.bindClickScale(this.documentIdDelete, 0.8f);
            com.mellavel.ework.data.adapter.MainAdapterKt.bindClickScale(this.documentIdMore, 0.8f);
            com.mellavel.ework.data.adapter.MainAdapterKt.bindClickScale(this.documentIdRename, 0.8f);
            com.mellavel.ework.data.adapter.MainAdapterKt.bindClickScale(this.documentIdShare, 0.8f);
            this.mboundView1.setRadius(16.0f);
            com.rainy.databinding.view.ViewBindingAdapter.radius(this.mboundView2, 16.0f);
            this.mboundView9.setRadius(12.0f);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Rebinds the four action views with the current listener, which may be null, whenever
            // bit 0x2 or 0x8 is set; the third argument is always null here.
            com.rainy.databinding.view.ViewBindingAdapter.throttleClick(this.documentIdDelete, onItemClickListener, null);
            com.rainy.databinding.view.ViewBindingAdapter.throttleClick(this.documentIdMore, onItemClickListener, null);
            com.rainy.databinding.view.ViewBindingAdapter.throttleClick(this.documentIdRename, onItemClickListener, null);
            com.rainy.databinding.view.ViewBindingAdapter.throttleClick(this.documentIdShare, onItemClickListener, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The icon is chosen from the document type, while time and size go through the
            // DocumentViewModel formatters as already-unboxed longs.
            com.mellavel.ework.module.home_page.HomePageViewModel.setFileIc(this.mboundView3, viewModelDocumentType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelDocumentName);
            com.mellavel.ework.module.document.DocumentViewModel.setFileTimestamp(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxViewModelDocumentModifyTime);
            com.mellavel.ework.module.document.DocumentViewModel.setFileSize(this.mboundView6, androidxDatabindingViewDataBindingSafeUnboxViewModelDocumentSize);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // isShow receives the select value, which is false when the view model or its select
            // flag is null.
            com.welsalia.base.binding.BaseBindingAdapterKt.isShow(this.mboundView9, viewModelSelectGet, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.select
        flag 1 (0x2L): onItemClickListener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
