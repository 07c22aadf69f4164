/*
 * Declares the data binding for the fragment_member layout. It holds the banner, the price list
 * and the protocol text view as final fields, plus the page and view model variables, whose
 * setters are left abstract for a concrete subclass. Every static factory ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.fragment_member. The overloads without a
 * component pass DataBindingUtil's default component.
 */
package com.mellavel.ework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mellavel.ework.R;
import com.mellavel.ework.module.mine.member.MemberFragment;
import com.mellavel.ework.module.mine.member.MemberViewModel;
import com.to.aboomy.pager2banner.Banner;

public abstract class FragmentMemberBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView priceRecyclerView;

  @NonNull
  public final TextView protocol;

  @Bindable
  public MemberFragment mPage;

  @Bindable
  public MemberViewModel mViewModel;

  /**
   * Receives views the subclass has already looked up from the tree; the local field count sizes
   * the superclass's table of observed fields.
   */
  public FragmentMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, RecyclerView priceRecyclerView, TextView protocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.priceRecyclerView = priceRecyclerView;
    this.protocol = protocol;
  }

  /**
   * Abstract so the concrete binding can also record a dirty bit and request a rebind when the
   * page changes.
   */
  public abstract void setPage(@Nullable MemberFragment Page);

  @Nullable
  public MemberFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable MemberViewModel ViewModel);

  @Nullable
  public MemberViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot follows LayoutInflater: when true the inflated layout is added to root as well as
   * returned.
   */
  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMemberBinding>inflateInternal(inflater, R.layout.fragment_member, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must place the returned root into a
    // container itself.
    return ViewDataBinding.<FragmentMemberBinding>inflateInternal(inflater, R.layout.fragment_member, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_member instead of inflating a new one.
   */
  public static FragmentMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemberBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMemberBinding)bind(component, view, R.layout.fragment_member);
  }
}
