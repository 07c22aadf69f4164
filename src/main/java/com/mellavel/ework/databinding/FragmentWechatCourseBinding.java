/*
 * Declares the binding surface of the WeChat course layout: two bindable slots, a page and a view
 * model. Their setters are left abstract and their getters return whatever was last stored in the
 * public fields. The static inflate and bind entry points all end in inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_wechat_course, and the overloads without a component
 * fill in DataBindingUtil's default one.
 */
package com.mellavel.ework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mellavel.ework.R;

public abstract class FragmentWechatCourseBinding extends ViewDataBinding {

    @Bindable
    public com.mellavel.ework.module.home_page.wechat_course.WechatCourseFragment mPage;
    @Bindable
    public com.mellavel.ework.module.home_page.wechat_course.WechatCourseViewModel mViewModel;
    public FragmentWechatCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // No view fields are exposed here, so the base constructor receives only the component,
        // the root and the count of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setPage(@Nullable com.mellavel.ework.module.home_page.wechat_course.WechatCourseFragment Page);
    @Nullable
    public com.mellavel.ework.module.home_page.wechat_course.WechatCourseFragment getPage() {
        return mPage;
    }
    public abstract void setViewModel(@Nullable com.mellavel.ework.module.home_page.wechat_course.WechatCourseViewModel ViewModel);
    @Nullable
    public com.mellavel.ework.module.home_page.wechat_course.WechatCourseViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentWechatCourseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component to the four-argument overload. That
        // overload is marked deprecated but does the actual inflation.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentWechatCourseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentWechatCourseBinding>inflateInternal(inflater, R.layout.fragment_wechat_course, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentWechatCourseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentWechatCourseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root is not attached
        // anywhere yet.
        return ViewDataBinding.<FragmentWechatCourseBinding>inflateInternal(inflater, R.layout.fragment_wechat_course, null, false, component);
    }
    public static FragmentWechatCourseBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentWechatCourseBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks up or creates the binding for a view from fragment_wechat_course, then narrows the
        // result to this type.
        return (FragmentWechatCourseBinding)bind(component, view, R.layout.fragment_wechat_course);
    }
}
