/*
 * Declares the data binding for the fragment_q_q_course layout. It exposes no view fields, only a
 * QQCourseFragment page and a QQCourseViewModel as bindable variables, and leaves their setters
 * abstract. The inflate and bind factories mirror each other: overloads without a component pass
 * DataBindingUtil's default component, and every path ends in ViewDataBinding's inflateInternal or
 * bind with R.layout.fragment_q_q_course.
 */
package com.mellavel.ework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mellavel.ework.R;
import com.mellavel.ework.module.home_page.qq_course.QQCourseFragment;
import com.mellavel.ework.module.home_page.qq_course.QQCourseViewModel;

public abstract class FragmentQQCourseBinding extends ViewDataBinding {
  @Bindable
  public QQCourseFragment mPage;

  @Bindable
  public QQCourseViewModel mViewModel;

  /**
   * Sets up only the common superclass state; the count of observed local fields is passed through
   * unchanged.
   */
  public FragmentQQCourseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPage(@Nullable QQCourseFragment Page);

  /**
   * Reads the field directly, so it is null until something assigns mPage.
   */
  @Nullable
  public QQCourseFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable QQCourseViewModel ViewModel);

  @Nullable
  public QQCourseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot follows LayoutInflater: when true the inflated layout is added to root as well as
   * returned.
   */
  @NonNull
  public static FragmentQQCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQQCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQQCourseBinding>inflateInternal(inflater, R.layout.fragment_q_q_course, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQQCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQQCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the returned root must be placed into a
    // container by the caller.
    return ViewDataBinding.<FragmentQQCourseBinding>inflateInternal(inflater, R.layout.fragment_q_q_course, null, false, component);
  }

  public static FragmentQQCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQQCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view tree having been inflated from fragment_q_q_course.
    return (FragmentQQCourseBinding)bind(component, view, R.layout.fragment_q_q_course);
  }
}
