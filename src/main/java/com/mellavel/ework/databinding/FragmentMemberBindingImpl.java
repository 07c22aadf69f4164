/*
 * Keeps the fragment_member view tree in step with a MemberFragment page and a MemberViewModel.
 * The constructor maps the inflated tree into fields, wires four click callbacks and ends with
 * invalidateAll, which marks everything dirty and asks for a rebind. Setters, LiveData changes and
 * invalidation each OR a bit into mDirtyFlags under the object lock. executeBindings later takes
 * and clears those bits and refreshes only the view groups whose masks they hit. The selected good
 * drives a price and a name text, the pay channel picks between two selection icons, and clicks
 * are routed back to the page through _internalCallbackOnClick.
 */
package com.mellavel.ework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mellavel.ework.BR;
import com.mellavel.ework.R;

/**
 * Implementing the callback listener lets each click wrapper hand its numeric source id back to
 * _internalCallbackOnClick on this object.
 */
public class FragmentMemberBindingImpl extends FragmentMemberBinding implements com.mellavel.ework.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sizes the mapping for 21 slots; the LinearLayouts in slots 3 and 4 each hold three
        // member_item includes, stored in slots 13 to 15 and 16 to 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(3, 
            new String[] {"member_item", "member_item", "member_item"},
            new int[] {13, 14, 15},
            new int[] {com.mellavel.ework.R.layout.member_item,
                com.mellavel.ework.R.layout.member_item, com.mellavel.ework.R.layout.member_item});
        sIncludes.setIncludes(4, 
            new String[] {"member_item", "member_item", "member_item"},
            new int[] {16, 17, 18},
            new int[] {com.mellavel.ework.R.layout.member_item,
                com.mellavel.ework.R.layout.member_item, com.mellavel.ework.R.layout.member_item});
        // Views located by resource id instead of by binding tag; slots 19 and 20 become the
        // banner and protocol fields handed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner, 19);
        sViewsWithIds.put(R.id.protocol, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Slots 13 to 15, the includes under the slot 3 layout; like the three under slot 4, they get
     * only constant content, during a full invalidation.
     */
    @Nullable
    private final com.mellavel.ework.databinding.MemberItemBinding mboundView31;
    @Nullable
    private final com.mellavel.ework.databinding.MemberItemBinding mboundView32;
    @Nullable
    private final com.mellavel.ework.databinding.MemberItemBinding mboundView33;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @Nullable
    private final com.mellavel.ework.databinding.MemberItemBinding mboundView41;
    @Nullable
    private final com.mellavel.ework.databinding.MemberItemBinding mboundView42;
    @Nullable
    private final com.mellavel.ework.databinding.MemberItemBinding mboundView43;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    /**
     * The wrappers carry source ids 4, 1, 2 and 3; that id, not the field name, picks the branch
     * in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public FragmentMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 21 views or included bindings from the root, using the
        // include table and id table built above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots 0 and 1, used later for the
        // selected-good and pay-channel LiveData registrations.
        super(bindingComponent, root, 2
            , (com.to.aboomy.pager2banner.Banner) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each mapped view's tag is cleared once the view has been read into its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (com.mellavel.ework.databinding.MemberItemBinding) bindings[13];
        // Links the included binding to this one as its container, in the same way for all six
        // includes.
        setContainedBinding(this.mboundView31);
        this.mboundView32 = (com.mellavel.ework.databinding.MemberItemBinding) bindings[14];
        setContainedBinding(this.mboundView32);
        this.mboundView33 = (com.mellavel.ework.databinding.MemberItemBinding) bindings[15];
        setContainedBinding(this.mboundView33);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (com.mellavel.ework.databinding.MemberItemBinding) bindings[16];
        setContainedBinding(this.mboundView41);
        this.mboundView42 = (com.mellavel.ework.databinding.MemberItemBinding) bindings[17];
        setContainedBinding(this.mboundView42);
        this.mboundView43 = (com.mellavel.ework.databinding.MemberItemBinding) bindings[18];
        setContainedBinding(this.mboundView43);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.priceRecyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.mellavel.ework.generated.callback.OnClickListener(this, 4);
        mCallback16 = new com.mellavel.ework.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.mellavel.ework.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.mellavel.ework.generated.callback.OnClickListener(this, 3);
        // Must come after every field and callback is assigned, because it touches the included
        // bindings and the first executeBindings pass attaches the callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: bit 0x10 alone is enough, because it is part of
                // every mask executeBindings tests, so all three view groups refresh. Each include
                // is then invalidated too, so the whole tree rebinds together.
                mDirtyFlags = 0x10L;
        }
        mboundView31.invalidateAll();
        mboundView32.invalidateAll();
        mboundView33.invalidateAll();
        mboundView41.invalidateAll();
        mboundView42.invalidateAll();
        mboundView43.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own pending bits are checked under the lock; after that, any include that still has
            // work pending also makes this return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView32.hasPendingBindings()) {
            return true;
        }
        if (mboundView33.hasPendingBindings()) {
            return true;
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        if (mboundView42.hasPendingBindings()) {
            return true;
        }
        if (mboundView43.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by its BR id. An unknown id returns false and changes nothing, while a
        // matching id with an object of another type fails at the cast.
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.mellavel.ework.module.mine.member.MemberFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.mellavel.ework.module.mine.member.MemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.mellavel.ework.module.mine.member.MemberFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x4 is set, but no block in executeBindings tests it: the page is read only when
            // a click arrives, so a new page needs no view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.mellavel.ework.module.mine.member.MemberViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 appears in both masks 0x19 and 0x1a, so a new view model re-reads both of
            // its LiveData fields and moves both registrations to them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the same owner to all six includes lets their LiveData observation follow the
        // same lifecycle as this binding's own.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView32.setLifecycleOwner(lifecycleOwner);
        mboundView33.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
        mboundView42.setLifecycleOwner(lifecycleOwner);
        mboundView43.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration calls: 0 is oSelectGood and 1 is
        // oPayChannel; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOSelectGood((androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.GoodInfoWrap>) object, fieldId);
            case 1 :
                return onChangeViewModelOPayChannel((androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.PayChannel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOSelectGood(androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.GoodInfoWrap> ViewModelOSelectGood, int fieldId) {
        // Any fieldId other than 0 is ignored; returning true reports that the change needs a
        // rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelOPayChannel(androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.PayChannel> ViewModelOPayChannel, int fieldId) {
        // Same rule as for the selected good, but it marks bit 0x2, which only the pay-channel
        // mask 0x1a contains.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock: bits that another thread sets while this pass runs
        // stay in mDirtyFlags for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringViewModelOSelectGoodGoodInfoName = null;
        androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.GoodInfoWrap> viewModelOSelectGood = null;
        double viewModelOSelectGoodGoodInfoRealPrice = 0.0;
        java.lang.String stringValueOfViewModelOSelectGoodGoodInfoRealPrice = null;
        android.graphics.drawable.Drawable viewModelOPayChannelPayChannelWEPAYMboundView6AndroidDrawableMemberIcSelectMboundView6AndroidDrawableMemberIcUnselect = null;
        android.graphics.drawable.Drawable viewModelOPayChannelPayChannelWEPAYMboundView8AndroidDrawableMemberIcSelectMboundView8AndroidDrawableMemberIcUnselect = null;
        com.mellavel.ework.module.mine.member.MemberFragment page = mPage;
        androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.PayChannel> viewModelOPayChannel = null;
        com.welsalia.common.data.bean.GoodInfo viewModelOSelectGoodGoodInfo = null;
        com.welsalia.common.data.bean.PayChannel viewModelOPayChannelGetValue = null;
        com.welsalia.common.data.bean.GoodInfoWrap viewModelOSelectGoodGetValue = null;
        java.lang.String viewModelOSelectGoodGoodInfoName = null;
        com.mellavel.ework.module.mine.member.MemberViewModel viewModel = mViewModel;
        boolean viewModelOPayChannelPayChannelWEPAY = false;
        boolean ViewModelOPayChannelPayChannelWEPAY1 = false;

        // Mask 0x19 covers a full invalidation, a new view model or a selected-good change. Each
        // link from view model to LiveData, value and goodInfo is null-checked, so a missing link
        // leaves the price at 0.0 and the name at null.
        if ((dirtyFlags & 0x19L) != 0) {

                // read ViewModel.oSelectGood
                viewModelOSelectGood = null;
                if (viewModel != null) {
                    // read ViewModel.oSelectGood
                    viewModelOSelectGood = viewModel.getOSelectGood();
                }
                // Runs on every pass through this block, so observer slot 0 always follows
                // whichever LiveData the current view model returns.
                updateLiveDataRegistration(0, viewModelOSelectGood);


                if (viewModelOSelectGood != null) {
                    // read ViewModel.oSelectGood.getValue()
                    viewModelOSelectGoodGetValue = viewModelOSelectGood.getValue();
                }
                if (viewModelOSelectGoodGetValue != null) {
                    // read ViewModel.oSelectGood.getValue().goodInfo
                    viewModelOSelectGoodGoodInfo = viewModelOSelectGoodGetValue.getGoodInfo();
                }
                if (viewModelOSelectGoodGoodInfo != null) {
                    // read ViewModel.oSelectGood.getValue().goodInfo.realPrice
                    viewModelOSelectGoodGoodInfoRealPrice = viewModelOSelectGoodGoodInfo.getRealPrice();
                    // read ViewModel.oSelectGood.getValue().goodInfo.name
                    viewModelOSelectGoodGoodInfoName = viewModelOSelectGoodGoodInfo.getName();
                }


                // read String.valueOf(ViewModel.oSelectGood.getValue().goodInfo.realPrice)
                stringValueOfViewModelOSelectGoodGoodInfoRealPrice = java.lang.String.valueOf(viewModelOSelectGoodGoodInfoRealPrice);
                // read ("已选" + ViewModel.oSelectGood.getValue().goodInfo.name)
                javaLangStringViewModelOSelectGoodGoodInfoName = ("\u5df2\u9009") + (viewModelOSelectGoodGoodInfoName);
        }
        // Mask 0x1a covers a full invalidation, a new view model or a pay-channel change.
        if ((dirtyFlags & 0x1aL) != 0) {

                // read ViewModel.oPayChannel
                viewModelOPayChannel = null;
                if (viewModel != null) {
                    // read ViewModel.oPayChannel
                    viewModelOPayChannel = viewModel.getOPayChannel();
                }
                // Same rule as slot 0: observer slot 1 is moved to whichever pay-channel LiveData
                // the current view model returns.
                updateLiveDataRegistration(1, viewModelOPayChannel);


                if (viewModelOPayChannel != null) {
                    // read ViewModel.oPayChannel.getValue()
                    viewModelOPayChannelGetValue = viewModelOPayChannel.getValue();
                }


                // read ViewModel.oPayChannel.getValue() == PayChannel.WEPAY
                viewModelOPayChannelPayChannelWEPAY = viewModelOPayChannelGetValue == (com.welsalia.common.data.bean.PayChannel.WEPAY);
                // read ViewModel.oPayChannel.getValue() != PayChannel.WEPAY
                ViewModelOPayChannelPayChannelWEPAY1 = viewModelOPayChannelGetValue != (com.welsalia.common.data.bean.PayChannel.WEPAY);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelOPayChannelPayChannelWEPAY) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(ViewModelOPayChannelPayChannelWEPAY1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read ViewModel.oPayChannel.getValue() == PayChannel.WEPAY ? @drawable/member_ic_select : @drawable/member_ic_unselect
                viewModelOPayChannelPayChannelWEPAYMboundView6AndroidDrawableMemberIcSelectMboundView6AndroidDrawableMemberIcUnselect = viewModelOPayChannelPayChannelWEPAY ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.member_ic_select) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.member_ic_unselect);
                // read ViewModel.oPayChannel.getValue() != PayChannel.WEPAY ? @drawable/member_ic_select : @drawable/member_ic_unselect
                viewModelOPayChannelPayChannelWEPAYMboundView8AndroidDrawableMemberIcSelectMboundView8AndroidDrawableMemberIcUnselect = ViewModelOPayChannelPayChannelWEPAY1 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.member_ic_select) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.member_ic_unselect);
        }
        // Only invalidateAll sets bit 0x10, so the fixed radii, click wiring, item texts and item
        // icons are applied once per full invalidation, not on every data change.
        if ((dirtyFlags & 0x10L) != 0) {

            com.rainy.databinding.view.ViewBindingAdapter.radius(this.mboundView1, 20.0F);
            com.rainy.databinding.view.ViewBindingAdapter.throttleClick(this.mboundView12, mCallback19, null);
            // The six include items receive constant content, image resource and title here; their
            // own executeBindings at the end of this method puts these on screen.
            this.mboundView31.setContent("\u4e0d\u9650\u6587\u4ef6\u6570\u91cf");
            this.mboundView31.setImgRs(R.drawable.member_item_ic_1);
            this.mboundView31.setTitle("\u65e0\u9650\u65b0\u5efa");
            this.mboundView32.setContent("\u8de8\u5e73\u53f0\u5bfc\u5165");
            this.mboundView32.setImgRs(R.drawable.member_item_ic_4);
            this.mboundView32.setTitle("\u5feb\u6377\u5bfc\u5165");
            this.mboundView33.setContent("\u4f1a\u5458\u4e13\u4eab\u6807\u8bc6");
            this.mboundView33.setImgRs(R.drawable.member_item_ic_5);
            this.mboundView33.setTitle("\u5c0a\u8d35\u6807\u8bc6");
            this.mboundView41.setContent("\u9002\u914d\u591a\u79cd\u6587\u4ef6");
            this.mboundView41.setImgRs(R.drawable.member_item_ic_2);
            this.mboundView41.setTitle("\u968f\u5fc3\u6253\u5f00");
            this.mboundView42.setContent("\u627f\u8bfa\u65e0\u5e7f\u544a");
            this.mboundView42.setImgRs(R.drawable.member_item_ic_3);
            this.mboundView42.setTitle("\u53bb\u9664\u6240\u6709\u5e7f\u544a");
            this.mboundView43.setContent("\u66f4\u591a\u4f1a\u5458\u529f\u80fd");
            this.mboundView43.setImgRs(R.drawable.member_item_ic_6);
            this.mboundView43.setTitle("\u656c\u8bf7\u671f\u5f85");
            com.rainy.databinding.view.ViewBindingAdapter.radius(this.mboundView5, 9.0F);
            // Wiring: mCallback16 (source id 1) goes to slot 5, mCallback17 (id 2) to slot 7,
            // mCallback18 (id 3) to slot 9 and mCallback19 (id 4) to slot 12.
            com.rainy.databinding.view.ViewBindingAdapter.throttleClick(this.mboundView5, mCallback16, null);
            com.rainy.databinding.view.ViewBindingAdapter.radius(this.mboundView7, 9.0F);
            com.rainy.databinding.view.ViewBindingAdapter.throttleClick(this.mboundView7, mCallback17, null);
            com.rainy.databinding.view.ViewBindingAdapter.throttleClick(this.mboundView9, mCallback18, null);
            com.welsalia.base.binding.BaseBindingAdapterKt.isShow(this.priceRecyclerView, true, null, null, null);
        }
        // Uses the same mask as the block that filled these locals, so the texts written here were
        // always computed in this pass.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, stringValueOfViewModelOSelectGoodGoodInfoRealPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, javaLangStringViewModelOSelectGoodGoodInfoName);
        }
        // Same pairing for the icons: both drawables are written only when mask 0x1a chose them in
        // this pass.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView6, viewModelOPayChannelPayChannelWEPAYMboundView6AndroidDrawableMemberIcSelectMboundView6AndroidDrawableMemberIcUnselect);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView8, viewModelOPayChannelPayChannelWEPAYMboundView8AndroidDrawableMemberIcSelectMboundView8AndroidDrawableMemberIcUnselect);
        }
        // Includes run after this binding's own writes, so the constant values set above reach
        // their views in the same pass.
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView32);
        executeBindingsOn(mboundView33);
        executeBindingsOn(mboundView41);
        executeBindingsOn(mboundView42);
        executeBindingsOn(mboundView43);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mPage into a local before the null check, so a concurrent setPage(null)
        // cannot clear it between the check and the call. With no page set, the click does
        // nothing.
        switch(sourceId) {
            // Source id 1, wired to the slot 5 layout.
            case 1: {
                // localize variables for thread safety
                com.mellavel.ework.module.mine.member.MemberFragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;



                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {

                    // Page != null
                    page.onClickWechatPay();
                }
                break;
            }
            // Source id 2, wired to the slot 7 layout.
            case 2: {
                // localize variables for thread safety
                com.mellavel.ework.module.mine.member.MemberFragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;



                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {

                    // Page != null
                    page.onClickAlipayPay();
                }
                break;
            }
            // Source id 3, wired to the slot 9 layout.
            case 3: {
                // localize variables for thread safety
                com.mellavel.ework.module.mine.member.MemberFragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;



                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {

                    // Page != null
                    page.onClickPay();
                }
                break;
            }
            // Source id 4, wired to the slot 12 layout.
            case 4: {
                // localize variables for thread safety
                com.mellavel.ework.module.mine.member.MemberFragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;



                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {

                    // Page != null
                    page.onClickBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
