/*
 * Declares typed handles for the sixteen views of the screen that picks a member's mobile number.
 * There are two ConstraintLayout containers, the number entry field, the contact picker, the
 * continue and FAQ buttons, and several labels and images. Static bind wraps a view already
 * inflated from R.layout.activity_groups_invite_member_select_number, and the inflate overloads
 * build the view and its binding. The overloads without a component forward to the deprecated ones
 * with DataBindingUtil.getDefaultComponent(). A subclass passes every view through the protected
 * constructor, which stores each in a final field.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.MaskedEditText;
import com.dalnevan.uae.view.VirginButton;

public abstract class GroupsInviteMemberSelectNumberActivityBinding extends ViewDataBinding {

    /**
     * Takes the sixteen views in this fixed order. Several parameters share a type, so the caller
     * must keep that order, since a swap compiles and casts without error. _localFieldCount goes
     * to the base class as the number of observable fields it may track.
     */
    protected GroupsInviteMemberSelectNumberActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button changeNumberButton, ConstraintLayout containerEnterMobileNumber,
                ConstraintLayout containerMobileNumber, RelativeLayout rootLayout
        , VirginButton continueButton, TextView displayNameLabel, VirginButton faqButton
        , TextView header1Label, TextView keyLabel, LinearLayout mobileNumberDetailsContainer
        , MaskedEditText mobileNumberEdit, TextView mobileNumberLabel, ImageView pickContactButton
        , Toolbar toolbarActionbar, ImageView uaeFlagImage, ImageView userImage
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.changeNumberButton = changeNumberButton;
        this.containerEnterMobileNumber = containerEnterMobileNumber;
        this.containerMobileNumber = containerMobileNumber;
        this.rootLayout = rootLayout;
        this.continueButton = continueButton;
        this.displayNameLabel = displayNameLabel;
        this.faqButton = faqButton;
        this.header1Label = header1Label;
        this.keyLabel = keyLabel;
        this.mobileNumberDetailsContainer = mobileNumberDetailsContainer;
        this.mobileNumberEdit = mobileNumberEdit;
        this.mobileNumberLabel = mobileNumberLabel;
        this.pickContactButton = pickContactButton;
        this.toolbarActionbar = toolbarActionbar;
        this.uaeFlagImage = uaeFlagImage;
        this.userImage = userImage;
    }
    @NonNull
    public final Button changeNumberButton;
    /**
     * containerEnterMobileNumber and containerMobileNumber are both ConstraintLayouts, so only
     * their constructor position tells them apart.
     */
    @NonNull
    public final ConstraintLayout containerEnterMobileNumber;
    @NonNull
    public final ConstraintLayout containerMobileNumber;
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * continueButton and faqButton are both VirginButtons, so they too rely on parameter order.
     */
    @NonNull
    public final VirginButton continueButton;
    @NonNull
    public final TextView displayNameLabel;
    @NonNull
    public final VirginButton faqButton;
    @NonNull
    public final TextView header1Label;
    @NonNull
    public final TextView keyLabel;
    @NonNull
    public final LinearLayout mobileNumberDetailsContainer;
    @NonNull
    public final MaskedEditText mobileNumberEdit;
    @NonNull
    public final TextView mobileNumberLabel;
    /**
     * pickContactButton, uaeFlagImage and userImage are all ImageViews, so the constructor order
     * alone decides which field each one lands in.
     */
    @NonNull
    public final ImageView pickContactButton;
    @NonNull
    public final Toolbar toolbarActionbar;
    @NonNull
    public final ImageView uaeFlagImage;
    @NonNull
    public final ImageView userImage;

    @Deprecated
    public static GroupsInviteMemberSelectNumberActivityBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from
        // R.layout.activity_groups_invite_member_select_number; another layout does not give this
        // binding type.
        return (GroupsInviteMemberSelectNumberActivityBinding)bind(bindingComponent, view, R.layout.activity_groups_invite_member_select_number);
    }

    public static GroupsInviteMemberSelectNumberActivityBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GroupsInviteMemberSelectNumberActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, then goes through the deprecated overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GroupsInviteMemberSelectNumberActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the view is added to root; with false, root only supplies layout
        // params.
        return (GroupsInviteMemberSelectNumberActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_groups_invite_member_select_number, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GroupsInviteMemberSelectNumberActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GroupsInviteMemberSelectNumberActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the view is left detached with no parent layout
        // params.
        return (GroupsInviteMemberSelectNumberActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_groups_invite_member_select_number, null, false, bindingComponent);
    }
}
