/*
 * Holds the WebView of fragment_check_file plus two bindable values: a CheckFileFragment page and
 * a CheckFileViewModel. It also offers factories that inflate or bind that layout. The getters
 * return the stored fields, while the abstract setters leave it to a subclass how each value
 * affects the views. In FragmentCheckFileBindingImpl, setPage marks the binding dirty and requests
 * a rebind, whereas setViewModel only stores the value. Each factory passes
 * R.layout.fragment_check_file to ViewDataBinding, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.mellavel.ework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mellavel.ework.R;
import com.mellavel.ework.module.home_page.check_file.CheckFileFragment;
import com.mellavel.ework.module.home_page.check_file.CheckFileViewModel;

public abstract class FragmentCheckFileBinding extends ViewDataBinding {
  @NonNull
  public final WebView webview;

  @Bindable
  public CheckFileFragment mPage;

  @Bindable
  public CheckFileViewModel mViewModel;

  public FragmentCheckFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  public abstract void setPage(@Nullable CheckFileFragment page);

  @Nullable
  public CheckFileFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable CheckFileViewModel viewModel);

  @Nullable
  public CheckFileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCheckFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater: when attachToRoot is false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCheckFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckFileBinding>inflateInternal(inflater, R.layout.fragment_check_file, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCheckFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCheckFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the inflated fragment view is returned detached.
    return ViewDataBinding.<FragmentCheckFileBinding>inflateInternal(inflater, R.layout.fragment_check_file, null, false, component);
  }

  public static FragmentCheckFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckFileBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_check_file layout, since the cast follows a lookup by
    // that layout id.
    return (FragmentCheckFileBinding)bind(component, view, R.layout.fragment_check_file);
  }
}
