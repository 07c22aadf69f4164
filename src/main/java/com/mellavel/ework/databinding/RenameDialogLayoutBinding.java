/*
 * Declares the binding for rename_dialog_layout. Its static inflate and bind overloads all resolve
 * to that layout resource. The constructor receives the two buttons and the name EditText, already
 * cast by the subclass, and keeps them as public final fields that callers use directly.
 */
package com.mellavel.ework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mellavel.ework.R;

public abstract class RenameDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public static RenameDialogLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RenameDialogLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<RenameDialogLayoutBinding>inflateInternal(inflater, R.layout.rename_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RenameDialogLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RenameDialogLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<RenameDialogLayoutBinding>inflateInternal(inflater, R.layout.rename_dialog_layout, null, false, component);
  }

  public static RenameDialogLayoutBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RenameDialogLayoutBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    return (RenameDialogLayoutBinding)bind(component, view, R.layout.rename_dialog_layout);
  }

  /**
   * Each view field is filled once by the constructor from the views the subclass mapped, and it
   * never changes afterwards.
   */
  @NonNull
  public final Button dialogClose;

  @NonNull
  public final Button dialogNotarize;

  @NonNull
  public final EditText simulatorNameEt;

  /**
   * There are no bindable variables, so the binding holds only view references. The subclass
   * passes a local field count of 0 because nothing is observed.
   */
  public RenameDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button dialogClose, Button dialogNotarize, EditText simulatorNameEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogClose = dialogClose;
    this.dialogNotarize = dialogNotarize;
    this.simulatorNameEt = simulatorNameEt;
  }
}
