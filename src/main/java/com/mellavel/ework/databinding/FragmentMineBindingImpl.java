/*
 * Binds a layout to a MineFragment page and a MineViewModel. The layout has a root frame, a header
 * that shows the user's avatar, name and membership state, and three rounded groups that each hold
 * two included item bindings. Setters and the LiveData callback set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, then updates
 * only the views whose inputs changed. Clicks go through eight cached listener objects that
 * forward to the page, and the six included bindings share this binding's invalidation, pending
 * check, lifecycle owner and execution pass.
 */
package com.mellavel.ework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mellavel.ework.BR;

/**
 * Holds the views and included bindings found by mapBindings, and drives them from two variables:
 * the page, which supplies click handlers, and the view model, whose oUser LiveData supplies the
 * header content.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding  {

    /**
     * Describes which binding slots are filled by included layouts, so that mapBindings can create
     * child bindings for them instead of plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Stays null because no view is looked up by id; every bound view is found through its binding
     * slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 18 to match the slot count passed to mapBindings, so the slots run from 0 to 17.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // The container in slot 9 includes two item layouts, stored in slots 12 and 13; the
        // constructor reads those slots into mboundView91 and mboundView92.
        sIncludes.setIncludes(9, 
            new String[] {"mine_item", "mine_item"},
            new int[] {12, 13},
            new int[] {com.mellavel.ework.R.layout.mine_item,
                com.mellavel.ework.R.layout.mine_item});
        // The container in slot 10 includes two item layouts in slots 14 and 15, read as
        // mboundView101 and mboundView102.
        sIncludes.setIncludes(10, 
            new String[] {"mine_item", "mine_item"},
            new int[] {14, 15},
            new int[] {com.mellavel.ework.R.layout.mine_item,
                com.mellavel.ework.R.layout.mine_item});
        // The container in slot 11 includes two item layouts in slots 16 and 17, read as
        // mboundView111 and mboundView112.
        sIncludes.setIncludes(11, 
            new String[] {"mine_item", "mine_item"},
            new int[] {16, 17},
            new int[] {com.mellavel.ework.R.layout.mine_item,
                com.mellavel.ework.R.layout.mine_item});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Each included item binding is taken from slots 12 to 17. Its image and title are set only on
     * a full invalidate, and its root view receives a click listener from the page.
     */
    @Nullable
    private final com.mellavel.ework.databinding.MineItemBinding mboundView101;
    @Nullable
    private final com.mellavel.ework.databinding.MineItemBinding mboundView102;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @Nullable
    private final com.mellavel.ework.databinding.MineItemBinding mboundView111;
    @Nullable
    private final com.mellavel.ework.databinding.MineItemBinding mboundView112;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @Nullable
    private final com.mellavel.ework.databinding.MineItemBinding mboundView91;
    @Nullable
    private final com.mellavel.ework.databinding.MineItemBinding mboundView92;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    private OnClickListenerImpl mPageOnClickVipAndroidViewViewOnClickListener;
    /**
     * One listener object per click action is created on first use and then reused on later
     * rebinds; setValue only swaps the page it forwards to. The field above this one follows the
     * same pattern.
     */
    private OnClickListenerImpl1 mPageOnClickPolicyAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPageOnClickLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPageOnClickContactAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPageOnClickAccountSettingAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPageOnClickFeedbackAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mPageOnClickAgreementAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mPageOnClickUpdateAndroidViewViewOnClickListener;

    /**
     * Maps the inflated view tree into an 18-slot array, applying the include table, and passes
     * that array to the private constructor.
     */
    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves a single observed local field, id 0, which is the oUser LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
            );
        // Each plain view is read from its slot and its tag is cleared, because mapBindings used
        // that layout tag to find the view and it is no longer needed.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        // setContainedBinding links the child binding to this one, so a rebind requested by the
        // child is routed through this binding.
        this.mboundView101 = (com.mellavel.ework.databinding.MineItemBinding) bindings[14];
        setContainedBinding(this.mboundView101);
        this.mboundView102 = (com.mellavel.ework.databinding.MineItemBinding) bindings[15];
        setContainedBinding(this.mboundView102);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView111 = (com.mellavel.ework.databinding.MineItemBinding) bindings[16];
        setContainedBinding(this.mboundView111);
        this.mboundView112 = (com.mellavel.ework.databinding.MineItemBinding) bindings[17];
        setContainedBinding(this.mboundView112);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView91 = (com.mellavel.ework.databinding.MineItemBinding) bindings[12];
        setContainedBinding(this.mboundView91);
        this.mboundView92 = (com.mellavel.ework.databinding.MineItemBinding) bindings[13];
        setContainedBinding(this.mboundView92);
        // Stores this binding on the root view, so the binding can be found again from the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass, so every view gets its
        // initial values even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x8 rather than OR-ing it is enough, because every block in executeBindings
        // checks a mask that includes 0x8 (0xa, 0xd or 0x8 itself), so this single bit reruns all
        // of them.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Each included binding is invalidated as well, so its own views are redrawn when
        // executeBindingsOn runs it.
        mboundView91.invalidateAll();
        mboundView92.invalidateAll();
        mboundView101.invalidateAll();
        mboundView102.invalidateAll();
        mboundView111.invalidateAll();
        mboundView112.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has dirty bits or if any of the six included
        // bindings still has unexecuted changes. The own check comes first and runs under the lock
        // that the setters use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView91.hasPendingBindings()) {
            return true;
        }
        if (mboundView92.hasPendingBindings()) {
            return true;
        }
        if (mboundView101.hasPendingBindings()) {
            return true;
        }
        if (mboundView102.hasPendingBindings()) {
            return true;
        }
        if (mboundView111.hasPendingBindings()) {
            return true;
        }
        if (mboundView112.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows the variable does not belong to this
        // layout.
        if (BR.page == variableId) {
            // A value of the wrong type for the id fails at this cast with a ClassCastException,
            // before the setter runs.
            setPage((com.mellavel.ework.module.mine.MineFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.mellavel.ework.module.mine.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns true only for the page and viewModel ids.
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.mellavel.ework.module.mine.MineFragment Page) {
        // The field is written before the dirty bit is set, so a binding pass that sees bit 0x2
        // also sees the new page.
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x2 selects the listener block (mask 0xa) on the next pass; the header views
            // stay as they are.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the page variable changed, then schedules
        // executeBindings rather than running it now.
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.mellavel.ework.module.mine.MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls under mask 0xd, so the next pass re-reads getOUser, moves the LiveData
            // registration to the new object and recomputes all header views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to every included binding too, so any LiveData they observe follows
        // the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView91.setLifecycleOwner(lifecycleOwner);
        mboundView92.setLifecycleOwner(lifecycleOwner);
        mboundView101.setLifecycleOwner(lifecycleOwner);
        mboundView102.setLifecycleOwner(lifecycleOwner);
        mboundView111.setLifecycleOwner(lifecycleOwner);
        mboundView112.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the oUser LiveData, is observed. Any other id returns false, which
        // means no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOUser((androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOUser(androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.User> ViewModelOUser, int fieldId) {
        // Field id 0 is what the LiveData observer reports when the value changes. Setting bit 0x1
        // makes the next pass read the new User through mask 0xd without re-reading the page
        // listeners.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the caller that the binding is now dirty and must be rebound.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, and the views are then updated
        // outside the lock. A change that arrives during the update sets fresh bits, which cause
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at their defaults (null, false, 0). Whatever a skipped block would have
        // computed keeps its default and is never applied, because the view updates are guarded by
        // the same masks.
        java.lang.String viewModelOUserGetNickName = null;
        boolean viewModelOUserGetMStatus = false;
        java.lang.String viewModelOUserGetExpireTime = null;
        java.lang.String viewModelOUserExpireTimeText = null;
        int viewModelOUserVipBackground = 0;
        com.welsalia.common.data.bean.User viewModelOUserValue = null;
        com.mellavel.ework.module.mine.MineFragment page = mPage;
        com.mellavel.ework.module.mine.MineViewModel viewModel = mViewModel;
        android.view.View.OnClickListener pageOnClickVipAndroidViewViewOnClickListener = null;
        java.lang.String viewModelOUserAvatarUrl = null;
        boolean viewModelOUserNotMStatus = false;
        android.view.View.OnClickListener pageOnClickPolicyAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener pageOnClickLoginAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.User> viewModelOUser = null;
        android.view.View.OnClickListener pageOnClickContactAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener pageOnClickAccountSettingAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener pageOnClickFeedbackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener pageOnClickAgreementAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener pageOnClickUpdateAndroidViewViewOnClickListener = null;
        java.lang.String viewModelOUserNameText = null;
        java.lang.String viewModelOUserVipText = null;
        boolean viewModelOUserValueNull = false;

        // Runs when the page changed (0x2) or on a full invalidate (0x8). If the page is null,
        // every listener stays null and the block at 380 removes the click handlers from the
        // views.
        if ((dirtyFlags & 0xaL) != 0) {
                if (page != null) {
                    // read page::onClickVip
                    pageOnClickVipAndroidViewViewOnClickListener = (((mPageOnClickVipAndroidViewViewOnClickListener == null) ? (mPageOnClickVipAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageOnClickVipAndroidViewViewOnClickListener).setValue(page));
                    // read page::onClickAgreement
                    pageOnClickAgreementAndroidViewViewOnClickListener = (((mPageOnClickAgreementAndroidViewViewOnClickListener == null) ? (mPageOnClickAgreementAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mPageOnClickAgreementAndroidViewViewOnClickListener).setValue(page));
                    // read page::onClickPolicy
                    pageOnClickPolicyAndroidViewViewOnClickListener = (((mPageOnClickPolicyAndroidViewViewOnClickListener == null) ? (mPageOnClickPolicyAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPageOnClickPolicyAndroidViewViewOnClickListener).setValue(page));
                    // read page::onClickLogin
                    pageOnClickLoginAndroidViewViewOnClickListener = (((mPageOnClickLoginAndroidViewViewOnClickListener == null) ? (mPageOnClickLoginAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPageOnClickLoginAndroidViewViewOnClickListener).setValue(page));
                    // read page::onClickContact
                    pageOnClickContactAndroidViewViewOnClickListener = (((mPageOnClickContactAndroidViewViewOnClickListener == null) ? (mPageOnClickContactAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPageOnClickContactAndroidViewViewOnClickListener).setValue(page));
                    // read page::onClickAccountSetting
                    pageOnClickAccountSettingAndroidViewViewOnClickListener = (((mPageOnClickAccountSettingAndroidViewViewOnClickListener == null) ? (mPageOnClickAccountSettingAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPageOnClickAccountSettingAndroidViewViewOnClickListener).setValue(page));
                    // read page::onClickFeedback
                    pageOnClickFeedbackAndroidViewViewOnClickListener = (((mPageOnClickFeedbackAndroidViewViewOnClickListener == null) ? (mPageOnClickFeedbackAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mPageOnClickFeedbackAndroidViewViewOnClickListener).setValue(page));
                    // read page::onClickUpdate
                    pageOnClickUpdateAndroidViewViewOnClickListener = (((mPageOnClickUpdateAndroidViewViewOnClickListener == null) ? (mPageOnClickUpdateAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mPageOnClickUpdateAndroidViewViewOnClickListener).setValue(page));
                }
        }
        // Runs when the oUser value changed (0x1), the view model changed (0x4) or on a full
        // invalidate (0x8).
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.oUser
                    viewModelOUser = viewModel.getOUser();
                }
                // Moves the observer for local field 0 to the current LiveData. When the view
                // model or its LiveData is null, null is passed, which drops any earlier
                // registration.
                updateLiveDataRegistration(0, viewModelOUser);

                if (viewModelOUser != null) {
                    // read viewModel.oUser.getValue()
                    viewModelOUserValue = viewModelOUser.getValue();
                }

                // read viewModel.oUser.getValue() == null
                viewModelOUserValueNull = (viewModelOUserValue) == (null);
            // Records extra branch bits for the later blocks. 0x10 means the User exists, which
            // gates the nickname read; 0x20 means it is null. Example: for a null value, 0x20 is
            // set, mStatus stays false, and the name text becomes the fixed login prompt.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelOUserValueNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // When the User is null, mStatus stays false and the avatar URL stays null, so the
                // header shows the non-member state with no avatar.
                if (viewModelOUserValue != null) {
                    // read viewModel.oUser.getValue().mStatus
                    viewModelOUserGetMStatus = viewModelOUserValue.getMStatus();
                    // read viewModel.oUser.getValue().avatarUrl
                    viewModelOUserAvatarUrl = viewModelOUserValue.getAvatarUrl();
                }
            // 0x80 marks a member, which gates the expire-time read at 337; 0x40 marks a
            // non-member. The pair at 326 records the inverse flag, 0x200 or 0x100, which no later
            // block checks.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelOUserGetMStatus) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read !viewModel.oUser.getValue().mStatus
                viewModelOUserNotMStatus = !viewModelOUserGetMStatus;
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelOUserNotMStatus) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read viewModel.oUser.getValue().mStatus ? R.drawable.mine_bg_vip : R.drawable.mine_bg_no_vip
                viewModelOUserVipBackground = ((viewModelOUserGetMStatus) ? (com.mellavel.ework.R.drawable.mine_bg_vip) : (com.mellavel.ework.R.drawable.mine_bg_no_vip));
        }
        // The expiry text is built only for members, so non-members never read getExpireTime.
        // Example: mStatus true sets 0x80, and the text becomes the fixed prefix followed by the
        // User's expire time.
        if ((dirtyFlags & 0x80L) != 0) {
                if (viewModelOUserValue != null) {
                    // read viewModel.oUser.getValue().expireTime
                    viewModelOUserGetExpireTime = viewModelOUserValue.getExpireTime();
                }
                // read ("会员到期时间：") + viewModel.oUser.getValue().expireTime
                viewModelOUserExpireTimeText = ("会员到期时间：") + (viewModelOUserGetExpireTime);
        }
        // The nickname is read only when bit 0x10 says a User exists.
        if ((dirtyFlags & 0x10L) != 0) {
                if (viewModelOUserValue != null) {
                    // read viewModel.oUser.getValue().nickName
                    viewModelOUserGetNickName = viewModelOUserValue.getNickName();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // read viewModel.oUser.getValue() == null ? "立即登录" : viewModel.oUser.getValue().nickName
                viewModelOUserNameText = ((viewModelOUserValueNull) ? ("立即登录") : (viewModelOUserGetNickName));
                // read viewModel.oUser.getValue().mStatus ? ("会员到期时间：") + viewModel.oUser.getValue().expireTime : "开通Vip立享所有功能"
                viewModelOUserVipText = ((viewModelOUserGetMStatus) ? (viewModelOUserExpireTimeText) : ("开通Vip立享所有功能"));
        }

        // These values never change, so they are applied only on a full invalidate. They set
        // corner radii of 0 and 15, a click scale of 0.8 on mboundView8, and the icon and title of
        // each included item.
        if ((dirtyFlags & 0x8L) != 0) {

            com.rainy.databinding.view.ViewBindingAdapter.radius(this.mboundView0, 0f);
            com.rainy.databinding.view.ViewBindingAdapter.radius(this.mboundView1, 15f);
            com.rainy.databinding.view.ViewBindingAdapter.radius(this.mboundView10, 15f);
            // setImgRs and setTitle only store values and mark the child dirty. The child applies
            // them to its views when executeBindingsOn runs it at the end of this pass.
            this.mboundView101.setImgRs(com.mellavel.ework.R.drawable.mine_ic_user_agreement);
            this.mboundView101.setTitle("用户协议");
            this.mboundView102.setImgRs(com.mellavel.ework.R.drawable.mine_ic_privacy_policy);
            this.mboundView102.setTitle("隐私政策");
            com.rainy.databinding.view.ViewBindingAdapter.radius(this.mboundView11, 15f);
            this.mboundView111.setImgRs(com.mellavel.ework.R.drawable.mine_ic_contact_us);
            this.mboundView111.setTitle("联系我们");
            this.mboundView112.setImgRs(com.mellavel.ework.R.drawable.mine_ic_account_management);
            this.mboundView112.setTitle("账号管理");
            com.mellavel.ework.data.adapter.MainAdapterKt.bindClickScale(this.mboundView8, 0.8f);
            com.rainy.databinding.view.ViewBindingAdapter.radius(this.mboundView9, 15f);
            this.mboundView91.setImgRs(com.mellavel.ework.R.drawable.mine_ic_version);
            this.mboundView91.setTitle("版本信息");
            this.mboundView92.setImgRs(com.mellavel.ework.R.drawable.mine_ic_feedback);
            this.mboundView92.setTitle("意见反馈");
        }
        // Attaches the page's listeners. mboundView1 and mboundView8 go through the throttleClick
        // adapter, and the six item roots get a plain setOnClickListener. A null listener removes
        // the handler from its view.
        if ((dirtyFlags & 0xaL) != 0) {

            com.rainy.databinding.view.ViewBindingAdapter.throttleClick(this.mboundView1, pageOnClickLoginAndroidViewViewOnClickListener, null);
            this.mboundView101.getRoot().setOnClickListener(pageOnClickAgreementAndroidViewViewOnClickListener);
            this.mboundView102.getRoot().setOnClickListener(pageOnClickPolicyAndroidViewViewOnClickListener);
            this.mboundView111.getRoot().setOnClickListener(pageOnClickContactAndroidViewViewOnClickListener);
            this.mboundView112.getRoot().setOnClickListener(pageOnClickAccountSettingAndroidViewViewOnClickListener);
            com.rainy.databinding.view.ViewBindingAdapter.throttleClick(this.mboundView8, pageOnClickVipAndroidViewViewOnClickListener, null);
            this.mboundView91.getRoot().setOnClickListener(pageOnClickUpdateAndroidViewViewOnClickListener);
            this.mboundView92.getRoot().setOnClickListener(pageOnClickFeedbackAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Visibility follows the User state. mboundView2 shows only when there is no User,
            // mboundView5 and mboundView7 show only for members, and mboundView8 shows only for
            // non-members. With a null User, mStatus defaults to false, so mboundView8 is shown.
            com.welsalia.base.binding.BaseBindingAdapterKt.isShow(this.mboundView2, viewModelOUserValueNull, null, null, null);
            // The avatar URL is null when there is no User, and that null is passed straight to
            // the circle-image adapter.
            com.rainy.databinding.imageView.ImageViewBindingAdapter.loadCircleImage(this.mboundView3, viewModelOUserAvatarUrl, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelOUserNameText);
            com.welsalia.base.binding.BaseBindingAdapterKt.isShow(this.mboundView5, viewModelOUserGetMStatus, null, null, null);
            // Uses the background chosen above, so the member and non-member headers differ only
            // by this drawable.
            com.rainy.databinding.view.ViewBindingAdapter.setBgRes(this.mboundView6, viewModelOUserVipBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelOUserVipText);
            com.welsalia.base.binding.BaseBindingAdapterKt.isShow(this.mboundView7, viewModelOUserGetMStatus, null, null, null);
            com.welsalia.base.binding.BaseBindingAdapterKt.isShow(this.mboundView8, viewModelOUserNotMStatus, null, null, null);
        }
        // The children run after the parent has set their image and title, so they show this
        // pass's values in the same frame. Each child runs only if it has pending changes.
        executeBindingsOn(mboundView91);
        executeBindingsOn(mboundView92);
        executeBindingsOn(mboundView101);
        executeBindingsOn(mboundView102);
        executeBindingsOn(mboundView111);
        executeBindingsOn(mboundView112);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the page that a click is forwarded to. It is assigned through setValue each time
         * the page bit is dirty.
         */
        public com.mellavel.ework.module.mine.MineFragment value;
        /**
         * Returns this listener when the page is non-null and null otherwise, so the caller sets
         * either a working listener or no listener at all.
         */
        public OnClickListenerImpl setValue(com.mellavel.ework.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the page. This runs only after setValue has stored a
            // non-null page, because a null page means the listener is never attached.
            this.value.onClickVip(arg0); 
        }
    }
    /**
     * Same pattern as the listener above, forwarding clicks to onClickPolicy; this instance is
     * attached to the mboundView102 item root.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.mellavel.ework.module.mine.MineFragment value;
        public OnClickListenerImpl1 setValue(com.mellavel.ework.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickPolicy(arg0); 
        }
    }
    /**
     * Forwards clicks to onClickLogin. It is attached to the mboundView1 container through the
     * throttleClick adapter.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.mellavel.ework.module.mine.MineFragment value;
        public OnClickListenerImpl2 setValue(com.mellavel.ework.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickLogin(arg0); 
        }
    }
    /**
     * Forwards clicks to onClickContact. It is attached to the mboundView111 item root.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public com.mellavel.ework.module.mine.MineFragment value;
        public OnClickListenerImpl3 setValue(com.mellavel.ework.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickContact(arg0); 
        }
    }
    /**
     * Forwards clicks to onClickAccountSetting. It is attached to the mboundView112 item root.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        public com.mellavel.ework.module.mine.MineFragment value;
        public OnClickListenerImpl4 setValue(com.mellavel.ework.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickAccountSetting(arg0); 
        }
    }
    /**
     * Forwards clicks to onClickFeedback. It is attached to the mboundView92 item root.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        public com.mellavel.ework.module.mine.MineFragment value;
        public OnClickListenerImpl5 setValue(com.mellavel.ework.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickFeedback(arg0); 
        }
    }
    /**
     * Forwards clicks to onClickAgreement. It is attached to the mboundView101 item root.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        public com.mellavel.ework.module.mine.MineFragment value;
        public OnClickListenerImpl6 setValue(com.mellavel.ework.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickAgreement(arg0); 
        }
    }
    /**
     * Forwards clicks to onClickUpdate. It is attached to the mboundView91 item root.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        public com.mellavel.ework.module.mine.MineFragment value;
        public OnClickListenerImpl7 setValue(com.mellavel.ework.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickUpdate(arg0); 
        }
    }
    // dirty flag: 0x1 viewModel.oUser, 0x2 page, 0x4 viewModel, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
