/*
 * Exposes the four views of the list_item_group_invitation_accepted layout as typed fields, and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Each inflate or bind overload without a component argument fetches DataBindingUtil's
 * default component and forwards to its deprecated twin. That twin hands the layout id to
 * ViewDataBinding. A subclass resolves the views and passes them to the constructor, which stores
 * them in final fields that never change afterwards.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class GroupInvitationAcceptedItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateLabel;
    @NonNull
    public final TextView memberNameLabel;
    @NonNull
    public final TextView memberNumberLabel;
    @NonNull
    public final View separator;

    protected GroupInvitationAcceptedItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView dateLabel
        , TextView memberNameLabel
        , TextView memberNumberLabel
        , View separator
    ) {
        // The local field count lets ViewDataBinding size its table of observed fields;
        // GroupInvitationAcceptedItemBindingImpl passes 0 here.
        super(_bindingComponent, _root, _localFieldCount);
        this.dateLabel = dateLabel;
        this.memberNameLabel = memberNameLabel;
        this.memberNumberLabel = memberNumberLabel;
        this.separator = separator;
    }
    @NonNull
    public static GroupInvitationAcceptedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, a non-null root only supplies layout parameters, and the caller
        // must add the returned root view itself.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GroupInvitationAcceptedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GroupInvitationAcceptedItemBinding>inflateInternal(inflater, com.dalnevan.uae.R.layout.list_item_group_invitation_accepted, root, attachToRoot, component);
    }
    @NonNull
    public static GroupInvitationAcceptedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GroupInvitationAcceptedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the root view gets no layout parameters from a
        // container.
        return ViewDataBinding.<GroupInvitationAcceptedItemBinding>inflateInternal(inflater, com.dalnevan.uae.R.layout.list_item_group_invitation_accepted, null, false, component);
    }
    public static GroupInvitationAcceptedItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GroupInvitationAcceptedItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns ViewDataBinding, so the result is cast; it uses the same layout id
        // as inflate.
        return (GroupInvitationAcceptedItemBinding)bind(component, view, com.dalnevan.uae.R.layout.list_item_group_invitation_accepted);
    }
}
