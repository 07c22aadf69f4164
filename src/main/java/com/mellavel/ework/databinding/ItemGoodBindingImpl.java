package com.mellavel.ework.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mellavel.ework.R;

/**
 * Binds the good item: background, text colours and texts follow viewModel.select and goodInfo.
 */
public class ItemGoodBindingImpl extends ItemGoodBinding {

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
    private final android.widget.FrameLayout boundView0;
    @NonNull
    private final android.widget.LinearLayout boundView1;
    @NonNull
    private final android.widget.TextView boundView2;
    @NonNull
    private final android.widget.TextView boundView3;
    @NonNull
    private final android.widget.TextView boundView4;
    @NonNull
    private final android.widget.TextView boundView5;
    @NonNull
    private final android.widget.TextView boundView6;
    @NonNull
    private final android.widget.TextView boundView7;

    public ItemGoodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 tagged views, indices 0 to 7; must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemGoodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.boundView0 = (android.widget.FrameLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (android.widget.LinearLayout) bindings[1];
        this.boundView1.setTag(null);
        this.boundView2 = (android.widget.TextView) bindings[2];
        this.boundView2.setTag(null);
        this.boundView3 = (android.widget.TextView) bindings[3];
        this.boundView3.setTag(null);
        this.boundView4 = (android.widget.TextView) bindings[4];
        this.boundView4.setTag(null);
        this.boundView5 = (android.widget.TextView) bindings[5];
        this.boundView5.setTag(null);
        this.boundView6 = (android.widget.TextView) bindings[6];
        this.boundView6.setTag(null);
        this.boundView7 = (android.widget.TextView) bindings[7];
        this.boundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial bit 0x4 is set; the 0x7 and 0x6 masks include it, so the first
                // pass reads all data too.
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
        if (19 == variableId) {
            setViewModel((com.welsalia.common.data.bean.GoodInfoWrap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.welsalia.common.data.bean.GoodInfoWrap ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelect((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelect(androidx.databinding.ObservableBoolean ViewModelSelect, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Double viewModelGoodInfoOriginalPrice = null;
        java.lang.String viewModelGoodInfoOriginalPriceViewModelGoodInfoOriginalPriceInt2 = null;
        java.lang.String viewModelGoodInfoAngleCopy = null;
        android.graphics.drawable.Drawable viewModelSelectGetBoolean2BoundView16DrawableBoolean2BoundView16Drawable0 = null;
        int viewModelSelectGetInt0 = 0;
        java.lang.String viewModelGoodInfoName = null;
        java.lang.String viewModelGoodInfoBottomCopy = null;
        int viewModelSelectGetInt1 = 0;
        int viewModelSelectGetInt2 = 0;
        java.lang.String viewModelGoodInfoRealPriceViewModelGoodInfoRealPriceDouble3 = null;
        androidx.databinding.ObservableBoolean viewModelSelect = null;
        boolean viewModelSelectGet1 = false;
        com.welsalia.common.data.bean.GoodInfoWrap viewModel = mViewModel;
        com.welsalia.common.data.bean.GoodInfo viewModelGoodInfo = null;
        double viewModelGoodInfoRealPrice = 0.0;
        boolean viewModelGoodInfoAngleCopyBoolean0 = false;
        boolean viewModelGoodInfoAngleCopyBooleanNotviewModelGoodInfoAngleCopyBoolean0 = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.select
                    viewModelSelect = viewModel.getSelect();
                }
                // Keeps slot 0 watching the current view model's select; a null unregisters the
                // old one.
                updateRegistration(0, viewModelSelect);


                if (viewModelSelect != null) {
                    // read viewModel.select.get()
                    viewModelSelectGet1 = viewModelSelect.get();
                }

            // The bits 0x8 to 0x400 are set only in the local copy to record the
            // selected/unselected branch; nothing reads them back in this method.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSelectGet1) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }


                // read viewModel.select.get() ? Color.parseColor("#FFDA291C") : Color.parseColor("#FF333333")
                viewModelSelectGetInt0 = viewModelSelectGet1 ? android.graphics.Color.parseColor("#FFDA291C") : android.graphics.Color.parseColor("#FF333333");


                // read Color.parseColor("#FF333333")
                viewModelSelectGetInt1 = android.graphics.Color.parseColor("#FF333333");
                // read Color.parseColor("#FF666666")
                viewModelSelectGetInt2 = android.graphics.Color.parseColor("#FF666666");
            // Selected uses vip_good_s_bg and unselected vip_good_n_bg; a null select counts as
            // unselected.
            if(viewModelSelectGet1) {


                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(boundView1.getContext(), R.drawable.vip_good_s_bg)
                viewModelSelectGetBoolean2BoundView16DrawableBoolean2BoundView16Drawable0 = androidx.appcompat.content.res.AppCompatResources.getDrawable(boundView1.getContext(), R.drawable.vip_good_s_bg);
            }
            else {


                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(boundView1.getContext(), R.drawable.vip_good_n_bg)
                viewModelSelectGetBoolean2BoundView16DrawableBoolean2BoundView16Drawable0 = androidx.appcompat.content.res.AppCompatResources.getDrawable(boundView1.getContext(), R.drawable.vip_good_n_bg);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.goodInfo
                    viewModelGoodInfo = viewModel.getGoodInfo();
                }


                if (viewModelGoodInfo != null) {
                    // read viewModel.goodInfo.originalPrice
                    viewModelGoodInfoOriginalPrice = viewModelGoodInfo.getOriginalPrice();
                    // read viewModel.goodInfo.name
                    viewModelGoodInfoName = viewModelGoodInfo.getName();
                    // read viewModel.goodInfo.realPrice
                    viewModelGoodInfoRealPrice = viewModelGoodInfo.getRealPrice();
                    // read viewModel.goodInfo.angleCopy
                    viewModelGoodInfoAngleCopy = viewModelGoodInfo.getAngleCopy();
                    // read viewModel.goodInfo.bottomCopy
                    viewModelGoodInfoBottomCopy = viewModelGoodInfo.getBottomCopy();
                }


                // read ("原价:¥") + (viewModel.goodInfo.originalPrice)
                viewModelGoodInfoOriginalPriceViewModelGoodInfoOriginalPriceInt2 = ("") + (("原价:¥") + (viewModelGoodInfoOriginalPrice));


                // read ("") + (viewModel.goodInfo.realPrice)
                viewModelGoodInfoRealPriceViewModelGoodInfoRealPriceDouble3 = ("") + (viewModelGoodInfoRealPrice);


                if (viewModelGoodInfoAngleCopy != null) {
                    // read viewModel.goodInfo.angleCopy.empty
                    viewModelGoodInfoAngleCopyBoolean0 = viewModelGoodInfoAngleCopy.isEmpty();
                }
                // read !(viewModel.goodInfo.angleCopy.empty)
                viewModelGoodInfoAngleCopyBooleanNotviewModelGoodInfoAngleCopyBoolean0 = !viewModelGoodInfoAngleCopyBoolean0;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.boundView1, viewModelSelectGetBoolean2BoundView16DrawableBoolean2BoundView16Drawable0);
            // The price turns red with the selected background; the name and original price keep
            // their colours.
            this.boundView2.setTextColor(viewModelSelectGetInt1);
            this.boundView3.setTextColor(viewModelSelectGetInt0);
            this.boundView4.setTextColor(viewModelSelectGetInt0);
            this.boundView5.setTextColor(viewModelSelectGetInt2);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView2, viewModelGoodInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView4, viewModelGoodInfoRealPriceViewModelGoodInfoRealPriceDouble3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView5, viewModelGoodInfoOriginalPriceViewModelGoodInfoOriginalPriceInt2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView6, viewModelGoodInfoBottomCopy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView7, viewModelGoodInfoAngleCopy);
            com.welsalia.base.binding.BaseBindingAdapterKt.isShow(this.boundView7, viewModelGoodInfoAngleCopyBooleanNotviewModelGoodInfoAngleCopyBoolean0, null, null, null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Strike-through on the original price and the tag's corner shape are set once, on the
            // first pass.
            com.mellavel.ework.data.adapter.MainAdapterKt.bindTextPaintFlags(this.boundView5, android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
            com.rainy.databinding.view.ViewBindingAdapter.radiusAll(this.boundView7, "#FFFE4040", 0.0f, 10.0f, 10.0f, 0.0f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.select
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
