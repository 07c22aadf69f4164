/*
 * Exposes seven LinearLayouts of document_dialog_add: one cancel entry and six add entries. It
 * provides the usual inflate and bind factories for that layout. DocumentDialogAddBindingImpl
 * fills these fields from its mapped view array and styles the add entries. Every factory routes
 * through ViewDataBinding with R.layout.document_dialog_add, and the overloads without a component
 * default to DataBindingUtil.getDefaultComponent(). No bindable variables are declared, so the
 * dialog's behaviour is attached by callers through these fields.
 */
package com.mellavel.ework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mellavel.ework.R;

public abstract class DocumentDialogAddBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout documentDialogCancel;

  @NonNull
  public final LinearLayout documentDialogLocalAdd;

  @NonNull
  public final LinearLayout documentDialogPAdd;

  @NonNull
  public final LinearLayout documentDialogQqAdd;

  @NonNull
  public final LinearLayout documentDialogWAdd;

  @NonNull
  public final LinearLayout documentDialogWechatAdd;

  @NonNull
  public final LinearLayout documentDialogXAdd;

  /**
   * Parameters are matched by position only. DocumentDialogAddBindingImpl passes bindings[0], [2],
   * [9], [5], [7], [4] and [8] in this order, so reordering them would put the wrong view into
   * each field.
   */
  public DocumentDialogAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout documentDialogCancel, LinearLayout documentDialogLocalAdd,
      LinearLayout documentDialogPAdd, LinearLayout documentDialogQqAdd,
      LinearLayout documentDialogWAdd, LinearLayout documentDialogWechatAdd,
      LinearLayout documentDialogXAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.documentDialogCancel = documentDialogCancel;
    this.documentDialogLocalAdd = documentDialogLocalAdd;
    this.documentDialogPAdd = documentDialogPAdd;
    this.documentDialogQqAdd = documentDialogQqAdd;
    this.documentDialogWAdd = documentDialogWAdd;
    this.documentDialogWechatAdd = documentDialogWechatAdd;
    this.documentDialogXAdd = documentDialogXAdd;
  }

  @NonNull
  public static DocumentDialogAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DocumentDialogAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when false, root is used only for layout parameters.
    return ViewDataBinding.<DocumentDialogAddBinding>inflateInternal(inflater, R.layout.document_dialog_add, root, attachToRoot, component);
  }

  @NonNull
  public static DocumentDialogAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DocumentDialogAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned dialog content is not attached
    // anywhere.
    return ViewDataBinding.<DocumentDialogAddBinding>inflateInternal(inflater, R.layout.document_dialog_add, null, false, component);
  }

  public static DocumentDialogAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DocumentDialogAddBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a document_dialog_add layout, since the cast follows a lookup by
    // that layout id.
    return (DocumentDialogAddBinding)bind(component, view, R.layout.document_dialog_add);
  }
}
