/*
 * Binds the ID-renewal success layout to five typed fields. inflate creates the tree from
 * R.layout.activity_belmetra_id_renew_success and can attach it to a parent before calling bind.
 * bind finds each child by ID in turn and throws on the first one it cannot find, so a returned
 * binding always has all five views.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.SquareFrameLayout;

/**
 * Holds the five views of R.layout.activity_belmetra_id_renew_success. Every field is non-null,
 * because bind throws rather than construct with a missing view.
 */
public final class ActivityBelmetraIdRenewSuccessBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot under the ConstraintLayout type produced by
   * bind's cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationViewLockLocal1;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final SquareFrameLayout squareFrameLayout;

  @NonNull
  public final TextView titleLabel;

  /**
   * Private. bind passes views it has already null-checked, and they are stored as given.
   */
  private ActivityBelmetraIdRenewSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationViewLockLocal1, @NonNull TextView bodyLabel,
      @NonNull Button continueButton, @NonNull SquareFrameLayout squareFrameLayout,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.animationViewLockLocal1 = animationViewLockLocal1;
    this.bodyLabel = bodyLabel;
    this.continueButton = continueButton;
    this.squareFrameLayout = squareFrameLayout;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, so the caller places the returned root.
   */
  @NonNull
  public static ActivityBelmetraIdRenewSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityBelmetraIdRenewSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done below, before bind runs, so a bind
    // failure leaves the root already in parent.
    View root = inflater.inflate(R.layout.activity_belmetra_id_renew_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the final cast throws. Its descendants must include
   * all five IDs.
   */
  @NonNull
  public static ActivityBelmetraIdRenewSuccessBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // The first null lookup breaks out past the return with id still set to that lookup's ID.
    // Remaining IDs are not checked.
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

      id = R.ViewIds.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.ViewIds.squareFrameLayout;
      SquareFrameLayout squareFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (squareFrameLayout == null) {
        break missingId;
      }

      id = R.ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      return new ActivityBelmetraIdRenewSuccessBinding((ConstraintLayout) rootView,
          animationViewLockLocal1, bodyLabel, continueButton, squareFrameLayout, titleLabel);
    }
    // Builds the error text from the resource name of id. For example, a missing continueButton
    // gives a name ending in id/continueButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
