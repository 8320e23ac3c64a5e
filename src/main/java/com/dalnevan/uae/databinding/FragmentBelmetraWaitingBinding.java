/*
 * Binds the waiting layout and exposes a Lottie animation view, two buttons, a square frame, a
 * title label, a LinearLayout container and a ConstraintLayout container as typed fields. The
 * inflate overloads delegate to bind, which resolves seven required IDs in a fixed order. bind
 * throws NullPointerException naming the first missing one; otherwise it casts the root to
 * LinearLayout and builds the instance.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Typed handle onto fragment_belmetra_waiting, whose root must be a LinearLayout. rootView and
 * buttonsContainer are both LinearLayout but are distinct views, because findChildViewById never
 * returns the root itself.
 */
public final class FragmentBelmetraWaitingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Lottie's animation view. bind only locates it, so starting or stopping playback is left to the
   * caller.
   */
  @NonNull
  public final LottieAnimationView lockAnimationView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final SquareFrameLayout squareFrameLayout;

  @NonNull
  public final Button tryAgainButton;

  @NonNull
  public final TextView waitingTitleLabel;

  @NonNull
  public final ConstraintLayout waitingViewsContainer;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private FragmentBelmetraWaitingBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lockAnimationView, @NonNull LinearLayout buttonsContainer,
      @NonNull Button cancelButton, @NonNull SquareFrameLayout squareFrameLayout,
      @NonNull Button tryAgainButton, @NonNull TextView waitingTitleLabel,
      @NonNull ConstraintLayout waitingViewsContainer) {
    this.rootView = rootView;
    this.lockAnimationView = lockAnimationView;
    this.buttonsContainer = buttonsContainer;
    this.cancelButton = cancelButton;
    this.squareFrameLayout = squareFrameLayout;
    this.tryAgainButton = tryAgainButton;
    this.waitingTitleLabel = waitingTitleLabel;
    this.waitingViewsContainer = waitingViewsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBelmetraWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBelmetraWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout parameters but left detached, so the result is the layout
    // root. Attachment follows only on request.
    View root = inflater.inflate(R.layout.fragment_belmetra_waiting, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBelmetraWaitingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // animation_view_lock_local1 is checked first. If the layout lacks both it and
      // buttonsContainer, the message names animation_view_lock_local1.
      id = R.ViewIds.animation_view_lock_local1;
      // An unchecked generic cast: a view with this ID that is not a LottieAnimationView throws
      // ClassCastException here instead of reaching the null check.
      LottieAnimationView lockAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lockAnimationView == null) {
        break missingId;
      }

      id = R.ViewIds.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.ViewIds.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.ViewIds.squareFrameLayout;
      SquareFrameLayout squareFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (squareFrameLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tryAgainButton;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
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

      // The root is cast last, so a missing child is reported before a root that is not a
      // LinearLayout.
      return new FragmentBelmetraWaitingBinding((LinearLayout) rootView, lockAnimationView,
          buttonsContainer, cancelButton, squareFrameLayout, tryAgainButton, waitingTitleLabel,
          waitingViewsContainer);
    }
    // getResourceName turns the numeric ID back into package:type/entry form for the message. id
    // holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
