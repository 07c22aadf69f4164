/*
 * Exposes the three views of the fragment_tab_home layout, two FrameLayouts and a
 * StableFragmentTabHost, as final fields set once in the constructor. Callers get an instance by
 * inflating the layout through an inflate overload or by attaching to an existing view with bind.
 * Each path settles on a binding component, DataBindingUtil's default one unless a component is
 * given, and passes R.layout.fragment_tab_home.
 */
package com.mellavel.ework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mellavel.ework.R;

public abstract class FragmentTabHomeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout tabContent;
    @NonNull
    public final android.widget.FrameLayout tabcontent;
    @NonNull
    public final com.welsalia.base.widget.tab.StableFragmentTabHost tabhost;
    /**
     * The three view arguments are stored exactly as given. The class has no bindable variables,
     * so only _localFieldCount goes to the base class besides the component and root.
     */
    public FragmentTabHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout tabContent, android.widget.FrameLayout tabcontent, com.welsalia.base.widget.tab.StableFragmentTabHost tabhost) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabContent = tabContent;
        this.tabcontent = tabcontent;
        this.tabhost = tabhost;
    }
    @NonNull
    public static FragmentTabHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentTabHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the inflated layout is added to root;
        // otherwise root only supplies layout parameters.
        return ViewDataBinding.<FragmentTabHomeBinding>inflateInternal(inflater, R.layout.fragment_tab_home, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTabHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentTabHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the caller must add the binding's root view
        // to a hierarchy itself.
        return ViewDataBinding.<FragmentTabHomeBinding>inflateInternal(inflater, R.layout.fragment_tab_home, null, false, component);
    }
    public static FragmentTabHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTabHomeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Narrows the binding found or built for view, against the fragment_tab_home layout id, to
        // this type.
        return (FragmentTabHomeBinding)bind(component, view, R.layout.fragment_tab_home);
    }
}
