/*
 * Binds a Template bean onto a six-view row. setViewModel stores the bean, sets a dirty bit and
 * asks for a rebind. executeBindings later reads the bean's name, picture URL and type to fill two
 * images, a file icon and a text. A 64-bit dirty mask, guarded by synchronizing on this, is the
 * state shared by the setters, invalidateAll, hasPendingBindings and executeBindings. The
 * constructor maps the views, clears their tags and calls invalidateAll, so the first pass sets
 * every view, including the fixed corner radius.
 */
package com.mellavel.ework.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mellavel.ework.BR;
import com.welsalia.base.binding.BaseBindingAdapterKt;

public class ItemTemplateBindingImpl extends ItemTemplateBinding  {

    /**
     * Both static tables are null, so mapBindings looks for no included layouts and no views kept
     * only for their ids.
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns six views in index order. The private
        // constructor casts them by position, so the count and order must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones initial value. Bit 0x4 alone
                // forces every branch in executeBindings, because both masks tested there (0x6 and
                // 0x4) include it.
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
        // Any other id returns false so the caller knows the variable is not part of this layout.
        // A value of the wrong type fails at the cast.
        if (BR.onItemClickListener == variableId) {
            setOnItemClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.mellavel.ework.data.bean.Template) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnItemClickListener(@Nullable android.view.View.OnClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
    }
    @Override
    public void setViewModel(@Nullable com.mellavel.ework.data.bean.Template ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the model as changed. It triggers the 0x6 branches but not the 0x4
            // radius branch.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask under the lock, so a setter called during binding sets a
            // fresh bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelTypeNotContainsP = false;
        boolean viewModelTypeContainsP = false;
        java.lang.String viewModelName = null;
        com.mellavel.ework.data.bean.Template viewModel = mViewModel;
        java.lang.String viewModelPictureUrl = null;
        java.lang.String viewModelType = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model, name, URL and type stay null. The contains test below then
                // stays false, which makes the negated flag true.
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.pictureUrl
                    viewModelPictureUrl = viewModel.getPictureUrl();
                    // read viewModel.type
                    viewModelType = viewModel.getType();
                }


                if (viewModelType != null) {
                    // read viewModel.type.contains("p")
                    viewModelTypeContainsP = viewModelType.contains("p");
                }


                // read !viewModel.type.contains("p")
                viewModelTypeNotContainsP = !viewModelTypeContainsP;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both images receive the same picture URL; only their show flags differ.
            BaseBindingAdapterKt.bindFilePathOrUriToImage(this.mboundView1, viewModelPictureUrl);
            BaseBindingAdapterKt.isShow(this.mboundView1, viewModelTypeNotContainsP, null, null, null);
            BaseBindingAdapterKt.bindFilePathOrUriToImage(this.mboundView2, viewModelPictureUrl);
            BaseBindingAdapterKt.isShow(this.mboundView2, viewModelTypeContainsP, null, null, null);
            com.mellavel.ework.module.home_page.HomePageViewModel.setFileIc(this.mboundView4, viewModelType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only when bit 0x4 is set, i.e. after invalidateAll, because the radius depends
            // on no variable.
            com.rainy.databinding.view.ViewBindingAdapter.radius(this.mboundView3, (float) 100);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
