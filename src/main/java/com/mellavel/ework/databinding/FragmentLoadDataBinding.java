/*
 * Declares the abstract binding for the fragment_load_data layout, holding a LoadDataActivity page
 * and a LoadDataViewModel that subclasses set through the abstract setters. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_load_data, and
 * the overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.mellavel.ework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mellavel.ework.R;
import com.mellavel.ework.module.home_page.load_data.LoadDataActivity;
import com.mellavel.ework.module.home_page.load_data.LoadDataViewModel;

public abstract class FragmentLoadDataBinding extends ViewDataBinding {
    // variables
    @Bindable
    public LoadDataActivity mPage;
    @Bindable
    public LoadDataViewModel mViewModel;

    public FragmentLoadDataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setPage(@Nullable LoadDataActivity Page);
    @Nullable
    public LoadDataActivity getPage() {
        return mPage;
    }
    public abstract void setViewModel(@Nullable LoadDataViewModel ViewModel);
    @Nullable
    public LoadDataViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentLoadDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; the cast in the four-argument form relies on the
        // layout's registered binding being this class or a subclass.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentLoadDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentLoadDataBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_load_data, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLoadDataBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given and attachToRoot is false, so the returned root has no parent and no
        // parent layout params are applied to it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentLoadDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (FragmentLoadDataBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_load_data, null, false, component);
    }
    public static FragmentLoadDataBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLoadDataBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast throws ClassCastException if that view's
        // layout maps to another binding class.
        return (FragmentLoadDataBinding)bind(component, view, R.layout.fragment_load_data);
    }
}
