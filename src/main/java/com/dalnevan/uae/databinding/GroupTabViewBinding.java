/*
 * Exposes typed handles for the two labels of the group tab layout, plus static entry points that
 * produce a binding. The bind method wraps a view already inflated from that layout, and the
 * inflate overloads create the view and its binding together. Each overload without a component
 * argument forwards to its deprecated twin using DataBindingUtil.getDefaultComponent(). Both paths
 * end in the library's bind or inflateInternal with R.layout.view_tab_group_details.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;

public abstract class GroupTabViewBinding extends ViewDataBinding {

    /**
     * Each label is stored once in a final field, and _localFieldCount tells the base class how
     * many observable fields it may track.
     */
    protected GroupTabViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView labelCount, TextView labelTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.labelCount = labelCount;
        this.labelTitle = labelTitle;
    }
    @NonNull
    public final TextView labelCount;
    @NonNull
    public final TextView labelTitle;

    @Deprecated
    public static GroupTabViewBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from R.layout.view_tab_group_details; a view from
        // another layout does not give this binding type.
        return (GroupTabViewBinding)bind(bindingComponent, view, R.layout.view_tab_group_details);
    }

    public static GroupTabViewBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GroupTabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The root argument is the parent the new view may be attached to; with attachToRoot false
        // it is only used for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GroupTabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (GroupTabViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_tab_group_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GroupTabViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GroupTabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the new view stays detached and gets no layout params
        // from a parent.
        return (GroupTabViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_tab_group_details, null, false, bindingComponent);
    }
}
