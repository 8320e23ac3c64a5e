/*
 * Declares typed handles for the groups list screen: the root RelativeLayout, a title label, a
 * RecyclerView, a StatusBarSpacer and the toolbar. bind wraps a view already inflated from
 * R.layout.activity_groups_list, and the inflate overloads create the view together with its
 * binding. Each overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). A subclass hands the five views to the protected
 * constructor, which stores them in final fields.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.StatusBarSpacer;

public abstract class GroupsListActivityBinding extends ViewDataBinding {

    /**
     * Stores each of the five views once. _localFieldCount goes to the base class as the number of
     * observable fields it may track.
     */
    protected GroupsListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout, TextView titleLabel, RecyclerView groupsList
        , StatusBarSpacer statusBarSpacer, Toolbar toolbarActionbar
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.rootLayout = rootLayout;
        this.titleLabel = titleLabel;
        this.groupsList = groupsList;
        this.statusBarSpacer = statusBarSpacer;
        this.toolbarActionbar = toolbarActionbar;
    }
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final RecyclerView groupsList;
    @NonNull
    public final StatusBarSpacer statusBarSpacer;
    @NonNull
    public final Toolbar toolbarActionbar;

    @Deprecated
    public static GroupsListActivityBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from R.layout.activity_groups_list; another
        // layout does not give this binding type.
        return (GroupsListActivityBinding)bind(bindingComponent, view, R.layout.activity_groups_list);
    }

    public static GroupsListActivityBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GroupsListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GroupsListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout params.
        return (GroupsListActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_groups_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GroupsListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GroupsListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the view stays detached and has no layout params from
        // a parent.
        return (GroupsListActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_groups_list, null, false, bindingComponent);
    }
}
