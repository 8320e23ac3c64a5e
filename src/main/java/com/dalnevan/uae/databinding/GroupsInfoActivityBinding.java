/*
 * Declares typed handles for the fourteen views of the groups info screen, from the toolbar and
 * header labels to the feature tables, VAT toggle, buttons and payment view. Static entry points
 * either wrap an existing view with bind or create the view with inflate. The overloads that take
 * no component pass DataBindingUtil.getDefaultComponent() to the deprecated ones. These then call
 * the library's bind or inflateInternal with R.layout.activity_groups_info and cast the result to
 * this type. A subclass supplies the views through the protected constructor, which stores them in
 * final fields.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.GreenSwitch;
import com.dalnevan.uae.view.VirginButton;
import com.dalnevan.uae.view.VirginPaymentView;

public abstract class GroupsInfoActivityBinding extends ViewDataBinding {

    /**
     * The fourteen views arrive in this fixed parameter order and are each stored once. The
     * subclass must pass them in exactly this order, because two pairs share a type and a swap
     * compiles without error.
     */
    protected GroupsInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout, TextView descriptionLabel, FrameLayout featuresLayout
        , TableLayout featuresTableLayout, TableLayout featuresWithV2VTableLayout, ImageView groupIcon
        , TextView header1Label, TextView header2Label, VirginButton moreInfoButton
        , VirginPaymentView paymentView, TextView priceNoteLabel, Toolbar toolbarActionbar
        , VirginButton tryButton, GreenSwitch vatToggle
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.rootLayout = rootLayout;
        this.descriptionLabel = descriptionLabel;
        this.featuresLayout = featuresLayout;
        // featuresTableLayout and featuresWithV2VTableLayout are both TableLayouts, so only their
        // position in the constructor keeps them apart.
        this.featuresTableLayout = featuresTableLayout;
        this.featuresWithV2VTableLayout = featuresWithV2VTableLayout;
        this.groupIcon = groupIcon;
        this.header1Label = header1Label;
        this.header2Label = header2Label;
        this.moreInfoButton = moreInfoButton;
        this.paymentView = paymentView;
        this.priceNoteLabel = priceNoteLabel;
        this.toolbarActionbar = toolbarActionbar;
        this.tryButton = tryButton;
        this.vatToggle = vatToggle;
    }
    /**
     * This is the layout's root view, not one of the id-mapped children, and the subclass fills it
     * from slot 0.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView descriptionLabel;
    @NonNull
    public final FrameLayout featuresLayout;
    @NonNull
    public final TableLayout featuresTableLayout;
    @NonNull
    public final TableLayout featuresWithV2VTableLayout;
    @NonNull
    public final ImageView groupIcon;
    @NonNull
    public final TextView header1Label;
    @NonNull
    public final TextView header2Label;
    /**
     * moreInfoButton and tryButton are both VirginButtons, so only their position in the
     * constructor keeps them apart.
     */
    @NonNull
    public final VirginButton moreInfoButton;
    @NonNull
    public final VirginPaymentView paymentView;
    @NonNull
    public final TextView priceNoteLabel;
    @NonNull
    public final Toolbar toolbarActionbar;
    @NonNull
    public final VirginButton tryButton;
    @NonNull
    public final GreenSwitch vatToggle;

    @Deprecated
    public static GroupsInfoActivityBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from R.layout.activity_groups_info; a view from
        // another layout does not give this binding type.
        return (GroupsInfoActivityBinding)bind(bindingComponent, view, R.layout.activity_groups_info);
    }

    public static GroupsInfoActivityBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GroupsInfoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component so that callers need no component of their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GroupsInfoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout params.
        return (GroupsInfoActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_groups_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GroupsInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GroupsInfoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the view stays detached and gets no layout params
        // from a parent.
        return (GroupsInfoActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_groups_info, null, false, bindingComponent);
    }
}
