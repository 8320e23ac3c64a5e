/*
 * Binds the eSIM error layout's view tree to typed, final fields. inflate creates the tree from
 * R.layout.activity_belmetra_esim_error, attaches it to a parent if asked, and delegates to bind.
 * bind checks twelve child IDs one after another and either constructs the binding or throws with
 * the name of the first missing ID. No state exists beyond the stored view references.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Holds the views of R.layout.activity_belmetra_esim_error. It has the same twelve IDs and types as
 * the UAE PASS error binding, so that layout must keep every one of them. All fields are non-null
 * once bind returns.
 */
public final class ActivityBelmetraEsimErrorBinding implements ViewBinding {
  /**
   * The layout root. It is reachable only via getRoot and is typed ConstraintLayout because bind
   * casts it to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationViewLockLocal1;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView imageView43;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final SquareFrameLayout squareFrameLayout;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView waitingBodyLabel;

  @NonNull
  public final TextView waitingTitleLabel;

  @NonNull
  public final ConstraintLayout waitingViewsContainer;

  /**
   * Only bind constructs this, and only after each argument has passed its null check. Nothing is
   * validated again here.
   */
  private ActivityBelmetraEsimErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationViewLockLocal1, @NonNull TextView bodyLabel,
      @NonNull Button cancelButton, @NonNull ImageView imageView43,
      @NonNull LinearLayout linearLayout7, @NonNull ConstraintLayout mainContainer,
      @NonNull Button retryButton, @NonNull SquareFrameLayout squareFrameLayout,
      @NonNull TextView titleLabel, @NonNull TextView waitingBodyLabel,
      @NonNull TextView waitingTitleLabel, @NonNull ConstraintLayout waitingViewsContainer) {
    this.rootView = rootView;
    this.animationViewLockLocal1 = animationViewLockLocal1;
    this.bodyLabel = bodyLabel;
    this.cancelButton = cancelButton;
    this.imageView43 = imageView43;
    this.linearLayout7 = linearLayout7;
    this.mainContainer = mainContainer;
    this.retryButton = retryButton;
    this.squareFrameLayout = squareFrameLayout;
    this.titleLabel = titleLabel;
    this.waitingBodyLabel = waitingBodyLabel;
    this.waitingTitleLabel = waitingTitleLabel;
    this.waitingViewsContainer = waitingViewsContainer;
  }

  /**
   * Gives back the view bind was called with, unchanged.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the caller is responsible for putting the returned root
   * into a hierarchy.
   */
  @NonNull
  public static ActivityBelmetraEsimErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, so a non-null parent is required in
   * that case.
   */
  @NonNull
  public static ActivityBelmetraEsimErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can generate matching layout params. The false flag
    // keeps the attach as a separate step.
    View root = inflater.inflate(R.layout.activity_belmetra_esim_error, parent, false);
    if (attachToParent) {
      // The attach comes before the lookups, so a missing view throws after parent has already
      // received the root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be a ConstraintLayout and must hold all twelve IDs. The first condition is
   * enforced by the cast at the return, the second by the checks below.
   */
  @NonNull
  public static ActivityBelmetraEsimErrorBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // A null from any lookup breaks out of this block, skipping the return. id still holds that
    // lookup's ID, and no later IDs are checked.
    missingId: {
      id = R.ViewIds.animation_view_lock_local1;
      // The search covers rootView's descendants only. A match of the wrong class throws
      // ClassCastException at this assignment instead of yielding null.
      LottieAnimationView animationViewLockLocal1 = ViewBindings.findChildViewById(rootView, id);
      if (animationViewLockLocal1 == null) {
        break missingId;
      }

      id = R.ViewIds.bodyLabel;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.ViewIds.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.ViewIds.imageView43;
      ImageView imageView43 = ViewBindings.findChildViewById(rootView, id);
      if (imageView43 == null) {
        break missingId;
      }

      id = R.ViewIds.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.ViewIds.mainContainer;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.ViewIds.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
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

      id = R.ViewIds.waitingBodyLabel;
      TextView waitingBodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (waitingBodyLabel == null) {
        break missingId;
      }

      id = R.ViewIds.waitingTitleLabel;
      TextView waitingTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (waitingTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.waitingViewsContainer;
      ConstraintLayout waitingViewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (waitingViewsContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each @NonNull field is guaranteed.
      return new ActivityBelmetraEsimErrorBinding((ConstraintLayout) rootView,
          animationViewLockLocal1, bodyLabel, cancelButton, imageView43, linearLayout7,
          mainContainer, retryButton, squareFrameLayout, titleLabel, waitingBodyLabel,
          waitingTitleLabel, waitingViewsContainer);
    }
    // Converts id into its full resource name for the message. For example, a missing retryButton
    // yields a name ending in id/retryButton.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by exception, never by returning null or a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
