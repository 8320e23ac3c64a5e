/*
 * Exposes three TextViews and one View of the list_item_group_invitation_expired layout as typed
 * fields named firstTextView, secondTextView, thirdTextView and firstView. It also gives static
 * factories to inflate that layout or bind a view already inflated from it. The overloads without
 * a component argument fetch DataBindingUtil's default component and forward to their deprecated
 * twins, which pass the layout id to ViewDataBinding. A subclass supplies the views to the
 * constructor, which stores them in final fields.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class GroupInvitationExpiredItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final View firstView;

    protected GroupInvitationExpiredItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstTextView
        , TextView secondTextView
        , TextView thirdTextView
        , View firstView
    ) {
        // The local field count lets the parent size its table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.firstView = firstView;
    }
    @NonNull
    public static GroupInvitationExpiredItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, a non-null root only lends layout parameters, and the caller
        // must add the returned root view.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GroupInvitationExpiredItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GroupInvitationExpiredItemBinding>inflateInternal(inflater, com.dalnevan.uae.R.layout.list_item_group_invitation_expired, root, attachToRoot, component);
    }
    @NonNull
    public static GroupInvitationExpiredItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GroupInvitationExpiredItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent, so the root gets no layout parameters from a
        // container.
        return ViewDataBinding.<GroupInvitationExpiredItemBinding>inflateInternal(inflater, com.dalnevan.uae.R.layout.list_item_group_invitation_expired, null, false, component);
    }
    public static GroupInvitationExpiredItemBinding bind(@NonNull View view) {
        // The default component is null unless one was set on DataBindingUtil.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GroupInvitationExpiredItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the base bind returns ViewDataBinding; the layout id matches
        // the one inflate uses.
        return (GroupInvitationExpiredItemBinding)bind(component, view, com.dalnevan.uae.R.layout.list_item_group_invitation_expired);
    }
}
