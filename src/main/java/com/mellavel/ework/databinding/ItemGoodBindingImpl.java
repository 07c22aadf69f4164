/*
 * Binds a product item: a GoodInfoWrap view model supplies the name, real price, original price,
 * two copy texts and an observable select flag. Selection picks the row background and price
 * colour, while goodInfo supplies the texts and the visibility of the corner copy. Changes set
 * bits in mDirtyFlags (0x1 select, 0x2 view model, 0x4 full) and request a rebind. executeBindings
 * consumes them under the lock and applies only the gated groups. The constructor's invalidateAll
 * guarantees a first full pass, the only time the strike-through and fixed radii are applied.
 */
package com.mellavel.ework.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mellavel.ework.BR;
import com.mellavel.ework.R;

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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ItemGoodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills eight slots, indices 0 through 7, one per view field; none of them go
        // to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemGoodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable, the select flag, is reserved.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Resetting to exactly 0x4 makes masks 0x7, 0x6 and 0x4 all pass, so every view group is
        // rebound on the next executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit awaits executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A false result tells the caller this layout has no variable with that id; only
        // BR.viewModel is stored.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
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
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the select observable; a whole-object change (fieldId 0) sets bit 0x1
        // and returns true so a rebind is requested, and any other field is ignored.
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
        // Copying and zeroing the flags in one locked step keeps bits set during the pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Double viewModelGoodInfoOriginalPrice = null;
        java.lang.String viewModelGoodInfoOriginalPriceText = null;
        java.lang.String viewModelGoodInfoAngleCopy = null;
        android.graphics.drawable.Drawable viewModelSelectGetBackground = null;
        int viewModelSelectGetPriceColor = 0;
        java.lang.String viewModelGoodInfoName = null;
        java.lang.String viewModelGoodInfoBottomCopy = null;
        int nameColor = 0;
        int originalPriceColor = 0;
        java.lang.String viewModelGoodInfoRealPriceText = null;
        androidx.databinding.ObservableBoolean viewModelSelect = null;
        boolean viewModelSelectGet = false;
        com.welsalia.common.data.bean.GoodInfoWrap viewModel = mViewModel;
        com.welsalia.common.data.bean.GoodInfo viewModelGoodInfo = null;
        double viewModelGoodInfoRealPrice = 0.0;
        boolean viewModelGoodInfoAngleCopyEmpty = false;
        boolean viewModelGoodInfoAngleCopyNotEmpty = false;

        // Any dirty bit enters this block, because selection styling depends on both the view
        // model and its select flag; a null view model or select leaves selection false, which
        // picks the unselected background and the #FF333333 price colour.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.select
                    viewModelSelect = viewModel.getSelect();
                }
                // Passing null here drops the watch on a previous view model's select flag.
                updateRegistration(0, viewModelSelect);


                if (viewModelSelect != null) {
                    // read viewModel.select.get()
                    viewModelSelectGet = viewModelSelect.get();
                }

            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSelectGet) {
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
                viewModelSelectGetPriceColor = viewModelSelectGet ? android.graphics.Color.parseColor("#FFDA291C") : android.graphics.Color.parseColor("#FF333333");


                // read Color.parseColor("#FF333333")
                nameColor = android.graphics.Color.parseColor("#FF333333");
                // read Color.parseColor("#FF666666")
                originalPriceColor = android.graphics.Color.parseColor("#FF666666");
            // The background drawable is looked up through the row LinearLayout's context:
            // vip_good_s_bg when selected, vip_good_n_bg otherwise.
            if(viewModelSelectGet) {


                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.vip_good_s_bg)
                viewModelSelectGetBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.vip_good_s_bg);
            }
            else {


                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.vip_good_n_bg)
                viewModelSelectGetBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.vip_good_n_bg);
            }
        }
        // Bit 0x1 alone skips this block, so a select toggle does not re-read goodInfo, and the
        // texts set under 0x6 keep their previous values.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.goodInfo
                    viewModelGoodInfo = viewModel.getGoodInfo();
                }


                // A null goodInfo leaves the name and copies null and the real price 0.0. Prices
                // become text by string concatenation: a real price of 20 shows as 20.0 and 19.9
                // as 19.9, and the original price is placed after the label prefix.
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
                viewModelGoodInfoOriginalPriceText = ("") + (("原价:¥") + (viewModelGoodInfoOriginalPrice));


                // read ("") + (viewModel.goodInfo.realPrice)
                viewModelGoodInfoRealPriceText = ("") + (viewModelGoodInfoRealPrice);


                // A null angleCopy skips the check, so the empty flag stays false and the
                // not-empty flag is true; only a non-null empty string such as "" makes the
                // not-empty flag false.
                if (viewModelGoodInfoAngleCopy != null) {
                    // read viewModel.goodInfo.angleCopy.empty
                    viewModelGoodInfoAngleCopyEmpty = viewModelGoodInfoAngleCopy.isEmpty();
                }
                // read !(viewModel.goodInfo.angleCopy.empty)
                viewModelGoodInfoAngleCopyNotEmpty = !viewModelGoodInfoAngleCopyEmpty;
        }
        // Runs for any bit, so both the first full pass and every select toggle restyle the row.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, viewModelSelectGetBackground);
            // The price turns red with the selected background; the name and original price keep
            // their colours.
            this.mboundView2.setTextColor(nameColor);
            this.mboundView3.setTextColor(viewModelSelectGetPriceColor);
            this.mboundView4.setTextColor(viewModelSelectGetPriceColor);
            this.mboundView5.setTextColor(originalPriceColor);
        }
        // Texts and the corner copy's visibility follow the view model; mboundView7 both shows the
        // angle copy and gets its not-empty flag through isShow.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelGoodInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelGoodInfoRealPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelGoodInfoOriginalPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelGoodInfoBottomCopy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelGoodInfoAngleCopy);
            com.welsalia.base.binding.BaseBindingAdapterKt.isShow(this.mboundView7, viewModelGoodInfoAngleCopyNotEmpty, null, null, null);
        }
        // Applied only on full invalidation. The strike-through paint flag goes on the
        // original-price view, and radiusAll gives the corner-copy view the colour #FFFE4040 with
        // radius values 0, 10, 10 and 0.
        if ((dirtyFlags & 0x4L) != 0) {

            com.mellavel.ework.data.adapter.MainAdapterKt.bindTextPaintFlags(this.mboundView5, android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
            com.rainy.databinding.view.ViewBindingAdapter.radiusAll(this.mboundView7, "#FFFE4040", 0.0f, 10.0f, 10.0f, 0.0f);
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
