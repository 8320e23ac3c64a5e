/*
 * Exposes the seven views of the list_item_group_invitation_active layout as typed fields: two
 * ImageButtons, four TextViews and a plain View. It also offers static factories that inflate that
 * layout or attach to a view already inflated from it. The overloads without a component fetch
 * DataBindingUtil's default component and forward to their deprecated twins, which give the layout
 * id to ViewDataBinding. A subclass resolves the views and passes them to the constructor in the
 * declared parameter order, and the constructor stores them in final fields.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class GroupInvitationActiveItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton copyButton;
    @NonNull
    public final TextView dateLabel;
    @NonNull
    public final ImageButton invitationMenuButton;
    @NonNull
    public final TextView inviteUrlLabel;
    @NonNull
    public final TextView memberNameLabel;
    @NonNull
    public final TextView memberNumberLabel;
    @NonNull
    public final View separator;

    protected GroupInvitationActiveItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton copyButton
        , TextView dateLabel
        , ImageButton invitationMenuButton
        , TextView inviteUrlLabel
        , TextView memberNameLabel
        , TextView memberNumberLabel
        , View separator
    ) {
        // The parent receives the component, the root view and the observed-field count, while the
        // fields below are set only here.
        super(_bindingComponent, _root, _localFieldCount);
        this.copyButton = copyButton;
        this.dateLabel = dateLabel;
        this.invitationMenuButton = invitationMenuButton;
        this.inviteUrlLabel = inviteUrlLabel;
        this.memberNameLabel = memberNameLabel;
        this.memberNumberLabel = memberNumberLabel;
        this.separator = separator;
    }
    @NonNull
    public static GroupInvitationActiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, a non-null root only supplies layout parameters, and the caller
        // adds the returned root itself.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GroupInvitationActiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GroupInvitationActiveItemBinding>inflateInternal(inflater, com.dalnevan.uae.R.layout.list_item_group_invitation_active, root, attachToRoot, component);
    }
    @NonNull
    public static GroupInvitationActiveItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GroupInvitationActiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root gets no layout parameters from a container.
        return ViewDataBinding.<GroupInvitationActiveItemBinding>inflateInternal(inflater, com.dalnevan.uae.R.layout.list_item_group_invitation_active, null, false, component);
    }
    public static GroupInvitationActiveItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GroupInvitationActiveItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts because the base bind returns ViewDataBinding; it uses the same layout id as
        // inflate.
        return (GroupInvitationActiveItemBinding)bind(component, view, com.dalnevan.uae.R.layout.list_item_group_invitation_active);
    }
}
