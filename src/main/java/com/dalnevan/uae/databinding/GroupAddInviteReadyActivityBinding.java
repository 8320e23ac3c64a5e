/*
 * Holds typed references to the views of the activity_group_add_invite_ready layout, and offers
 * static factories that either inflate that layout or bind an already inflated view to it. Each
 * factory that takes no component argument passes DataBindingUtil.getDefaultComponent() to its
 * component-taking overload. That overload casts the result of the base class's bind or
 * inflateInternal to this type. The constructor only stores the view references a subclass hands
 * it.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public abstract class GroupAddInviteReadyActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final VirginButton continueButton;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView numberLabel;

  @NonNull
  public final Toolbar toolbar;

  protected GroupAddInviteReadyActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout contentLayout, VirginButton continueButton,
      LottieAnimationView lottieAnimationView, TextView numberLabel, Toolbar toolbar) {
    // The base constructor has to run first; the count passed through tells the base class how
    // many observable local fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.continueButton = continueButton;
    this.lottieAnimationView = lottieAnimationView;
    this.numberLabel = numberLabel;
    this.toolbar = toolbar;
  }

  @Deprecated
  public static GroupAddInviteReadyActivityBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Succeeds only if the layout's registered binding for this view is this type or a subtype;
    // otherwise the cast throws.
    return (GroupAddInviteReadyActivityBinding)bind(bindingComponent, view, R.layout.activity_group_add_invite_ready);
  }

  public static GroupAddInviteReadyActivityBinding bind(@NonNull View view) {
    // Convenience path: with the default component, bind(view) behaves the same as
    // bindWithComponent.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupAddInviteReadyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupAddInviteReadyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates the fixed layout into root, and attaches it only when attachToRoot is true.
    return (GroupAddInviteReadyActivityBinding)inflateInternal(inflater, R.layout.activity_group_add_invite_ready, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static GroupAddInviteReadyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupAddInviteReadyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root and attachToRoot false, the inflated tree is returned detached, so the root
    // element's layout params are not resolved against any parent.
    return (GroupAddInviteReadyActivityBinding)inflateInternal(inflater, R.layout.activity_group_add_invite_ready, null, false, bindingComponent);
  }
}
