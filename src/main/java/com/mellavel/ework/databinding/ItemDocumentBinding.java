/*
 * Exposes the item_document layout's four action views, two LinearLayouts and two ImageViews,
 * together with two bindable inputs: a DocumentInfoWrap as the view model and a
 * View.OnClickListener for item clicks. The setters are abstract and the getters read the public
 * fields straight back, so a subclass decides what a change does to the views. Instances come from
 * the inflate overloads or from bind on an existing view. Each path uses R.layout.item_document
 * and, unless a component is given, DataBindingUtil's default component.
 */
package com.mellavel.ework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mellavel.ework.R;

public abstract class ItemDocumentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout documentIdDelete;
    @NonNull
    public final android.widget.ImageView documentIdMore;
    @NonNull
    public final android.widget.LinearLayout documentIdRename;
    @NonNull
    public final android.widget.ImageView documentIdShare;
    /**
     * Public and writable, so assigning it directly bypasses the abstract setViewModel and
     * whatever it would do to the views.
     */
    @Bindable
    public com.mellavel.ework.data.bean.DocumentInfoWrap mViewModel;
    @Bindable
    public android.view.View.OnClickListener mOnItemClickListener;
    /**
     * The four view references are stored as passed in; this constructor does no view lookup of
     * its own.
     */
    public ItemDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout documentIdDelete, android.widget.ImageView documentIdMore, android.widget.LinearLayout documentIdRename, android.widget.ImageView documentIdShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.documentIdDelete = documentIdDelete;
        this.documentIdMore = documentIdMore;
        this.documentIdRename = documentIdRename;
        this.documentIdShare = documentIdShare;
    }
    public abstract void setViewModel(@Nullable com.mellavel.ework.data.bean.DocumentInfoWrap ViewModel);
    @Nullable
    public com.mellavel.ework.data.bean.DocumentInfoWrap getViewModel() {
        // Returns the field as stored, null until setViewModel or a direct assignment fills it.
        return mViewModel;
    }
    public abstract void setOnItemClickListener(@Nullable android.view.View.OnClickListener OnItemClickListener);
    @Nullable
    public android.view.View.OnClickListener getOnItemClickListener() {
        // Returns the listener slot as last set, which may be null; nothing in this class calls
        // it.
        return mOnItemClickListener;
    }
    @NonNull
    public static ItemDocumentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component so callers need not pass one; the overload
        // that takes a component is marked deprecated.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDocumentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDocumentBinding>inflateInternal(inflater, R.layout.item_document, root, attachToRoot, component);
    }
    @NonNull
    public static ItemDocumentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDocumentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root is left unattached and no parent's layout parameters are
        // applied.
        return ViewDataBinding.<ItemDocumentBinding>inflateInternal(inflater, R.layout.item_document, null, false, component);
    }
    public static ItemDocumentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDocumentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Finds or builds the binding for view against item_document and narrows it to this type.
        return (ItemDocumentBinding)bind(component, view, R.layout.item_document);
    }
}
