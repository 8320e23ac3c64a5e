/*
 * Turns the error layout's view tree into a binding with typed, final references. inflate builds
 * the tree from R.layout.activity_belmetra_error, optionally adds it to a parent, and then passes
 * it to bind. bind looks up twelve children by ID in a fixed order. It either constructs the
 * binding or throws, naming the first ID it could not find. The object holds nothing but these
 * references and does no work after construction.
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
 * Holds the views of R.layout.activity_belmetra_error. bind looks each one up once, and
 * construction only happens after every lookup succeeds, so callers can use any field without a
 * null check.
 */
public final class ActivityBelmetraErrorBinding implements ViewBinding {
  /**
   * The inflated layout itself. It is kept private and handed out only through getRoot, typed as
   * the ConstraintLayout that bind casts it to.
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
   * Private, so bind is the only caller. The views arrive already null-checked there and are
   * stored exactly as passed.
   */
  private ActivityBelmetraErrorBinding(@NonNull ConstraintLayout rootView,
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
   * Returns the same object that bind received, which is the view to set as content or to add to a
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no parent-derived layout params and stays
   * detached until the caller places it.
   */
  @NonNull
  public static ActivityBelmetraErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because addView is called
   * on it directly.
   */
  @NonNull
  public static ActivityBelmetraErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets LayoutInflater build layout params that fit
    // parent's type, while the adding is left to the explicit step below.
    View root = inflater.inflate(R.layout.activity_belmetra_error, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws, parent already holds the root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated view. rootView must be a ConstraintLayout, or the cast in the
   * return throws ClassCastException. It must also contain every one of the twelve IDs below.
   */
  @NonNull
  public static ActivityBelmetraErrorBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Each step sets id and then tests its view. A null breaks out of this labeled block past the
    // return, so the throw is reached only with id naming the first missing view. Later lookups
    // are never tried.
    missingId: {
      id = R.ViewIds.animation_view_lock_local1;
      // findChildViewById searches below rootView, not rootView itself. The result type comes from
      // the variable, so a view with this ID but another class fails here with ClassCastException
      // rather than as null.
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

      // Only reached when all twelve lookups returned non-null views, which is what lets the
      // fields be final and @NonNull.
      return new ActivityBelmetraErrorBinding((ConstraintLayout) rootView, animationViewLockLocal1,
          bodyLabel, cancelButton, imageView43, linearLayout7, mainContainer, retryButton,
          squareFrameLayout, titleLabel, waitingBodyLabel, waitingTitleLabel, waitingViewsContainer);
    }
    // getResourceName turns the numeric ID back into its package:type/entry form. For example, a
    // missing bodyLabel gives a message ending in id/bodyLabel.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means neither inflate nor bind ever returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
