/*
 * Binds the renew-your-ID layout to ten typed child fields plus its root. inflate builds the tree
 * from R.layout.activity_belmetra_renew_your_id, optionally attaches it, and hands it to bind.
 * bind looks up each ID in order and either constructs the binding or throws, naming the first ID
 * it could not find. Two of the children are Lottie animation views, and one is an appcompat
 * Toolbar.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.SquareFrameLayout;

/**
 * Holds the views of R.layout.activity_belmetra_renew_your_id. All ten children plus the root are
 * non-null after bind. continueWithBELMETRAButton is a ConstraintLayout, not a Button, so it is
 * typed as one.
 */
public final class ActivityBelmetraRenewYourIdBinding implements ViewBinding {
  /**
   * The inflated root. Only getRoot exposes it, typed as the ConstraintLayout that bind casts it
   * to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationViewLockLocal1;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final ConstraintLayout continueWithBELMETRAButton;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final SquareFrameLayout squareFrameLayout;

  /**
   * Filled from the view whose ID is textView65, not from an ID matching this field's name.
   */
  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView titleLabel;

  /**
   * An androidx.appcompat Toolbar found by toolbar_actionbar. A view with that ID but of another
   * Toolbar class would fail the typed lookup.
   */
  @NonNull
  public final Toolbar toolbarActionbar;

  @NonNull
  public final ConstraintLayout waitingViewsContainer;

  /**
   * Reached only from bind, which has already rejected any null view, so the arguments are stored
   * without further checks.
   */
  private ActivityBelmetraRenewYourIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationViewLockLocal1, @NonNull TextView bodyLabel,
      @NonNull ConstraintLayout continueWithBELMETRAButton,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull ConstraintLayout mainContainer,
      @NonNull SquareFrameLayout squareFrameLayout, @NonNull TextView subtitleLabel,
      @NonNull TextView titleLabel, @NonNull Toolbar toolbarActionbar,
      @NonNull ConstraintLayout waitingViewsContainer) {
    this.rootView = rootView;
    this.animationViewLockLocal1 = animationViewLockLocal1;
    this.bodyLabel = bodyLabel;
    this.continueWithBELMETRAButton = continueWithBELMETRAButton;
    this.lottieAnimationView = lottieAnimationView;
    this.mainContainer = mainContainer;
    this.squareFrameLayout = squareFrameLayout;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
    this.toolbarActionbar = toolbarActionbar;
    this.waitingViewsContainer = waitingViewsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root without a parent and without parent-based layout params.
   */
  @NonNull
  public static ActivityBelmetraRenewYourIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, since addView is called on it
   * without a check.
   */
  @NonNull
  public static ActivityBelmetraRenewYourIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size layout params for it. The false flag defers the attach
    // to the explicit addView, which runs before bind.
    View root = inflater.inflate(R.layout.activity_belmetra_renew_your_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains all ten IDs below it. Otherwise bind throws
   * NullPointerException for a missing ID, or ClassCastException for a wrong type or root.
   */
  @NonNull
  public static ActivityBelmetraRenewYourIdBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup jumps past the return with id naming that view. For example, if
    // lottieAnimationView is absent, the three lookups before it succeeded and the six after it
    // never run.
    missingId: {
      id = R.ViewIds.animation_view_lock_local1;
      LottieAnimationView animationViewLockLocal1 = ViewBindings.findChildViewById(rootView, id);
      if (animationViewLockLocal1 == null) {
        break missingId;
      }

      id = R.ViewIds.bodyLabel;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.ViewIds.continueWithBELMETRAButton;
      ConstraintLayout continueWithBELMETRAButton = ViewBindings.findChildViewById(rootView, id);
      if (continueWithBELMETRAButton == null) {
        break missingId;
      }

      id = R.ViewIds.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.ViewIds.mainContainer;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.ViewIds.squareFrameLayout;
      SquareFrameLayout squareFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (squareFrameLayout == null) {
        break missingId;
      }

      // Any change to this view's ID in the layout has to be made here, because the field name
      // does not follow the ID.
      id = R.ViewIds.textView65;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      id = R.ViewIds.waitingViewsContainer;
      ConstraintLayout waitingViewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (waitingViewsContainer == null) {
        break missingId;
      }

      // Only runs once all ten lookups have returned non-null views.
      return new ActivityBelmetraRenewYourIdBinding((ConstraintLayout) rootView,
          animationViewLockLocal1, bodyLabel, continueWithBELMETRAButton, lottieAnimationView,
          mainContainer, squareFrameLayout, subtitleLabel, titleLabel, toolbarActionbar,
          waitingViewsContainer);
    }
    // Resolves id to its package:type/entry name for the message. For example, a missing
    // textView65 gives a name ending in id/textView65 even though the field is subtitleLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
