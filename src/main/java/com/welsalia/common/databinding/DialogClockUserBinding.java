/*
 * Declares the data binding of dialog_clock_user, exposing three TextViews that the subclass
 * constructor supplies from the mapped views. It declares no bindable variables. The static
 * inflate and bind methods go through ViewDataBinding with this layout id and the default
 * component unless one is given.
 */
package com.welsalia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.common.R;

public abstract class DialogClockUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvUser;

  /**
   * The views arrive in the order agree, refresh, user; a subclass must pass them in that order.
   */
  public DialogClockUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAgree, TextView tvRefresh, TextView tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgree = tvAgree;
    this.tvRefresh = tvRefresh;
    this.tvUser = tvUser;
  }

  @NonNull
  public static DialogClockUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogClockUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding; attachToRoot decides whether the
    // view is added to root.
    return ViewDataBinding.<DialogClockUserBinding>inflateInternal(inflater, R.layout.dialog_clock_user, root, attachToRoot, component);
  }

  @NonNull
  public static DialogClockUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogClockUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogClockUserBinding>inflateInternal(inflater, R.layout.dialog_clock_user, null, false, component);
  }

  public static DialogClockUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogClockUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding mapper returning this layout's implementation class.
    return (DialogClockUserBinding)bind(component, view, R.layout.dialog_clock_user);
  }
}
