/*
 * Gives typed, non-null access to the views of the eSIM initiation layout, so callers avoid
 * repeated id lookups. inflate builds the view tree from the layout resource and passes its root
 * to bind. bind can also wrap a tree that was inflated elsewhere. bind fetches each required child
 * by id in a fixed order and either builds the binding from all of them or throws, naming the
 * first id it could not find. After construction the binding only holds references and does no
 * further lookups.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds the views of R.layout.fragment_belmetra_esim_initiation. bind either fills every field or
 * throws, so no field is ever null.
 */
public final class FragmentBelmetraEsimInitiationBinding implements ViewBinding {
  /**
   * The top-level view of the layout, which is the same view given to bind, narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationViewLockLocal;

  /**
   * Filled from the id continueWithBELMETRAButton. It is a ConstraintLayout, not a Button.
   */
  @NonNull
  public final ConstraintLayout continueWithBelmetraButton;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final SquareFrameLayout squareFrameLayout;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView waitingBodyLabel;

  @NonNull
  public final TextView waitingTitleLabel;

  @NonNull
  public final ConstraintLayout waitingViewsContainer;

  /**
   * Private so that instances come only from bind, which has already checked each of these views
   * for null before calling it.
   */
  private FragmentBelmetraEsimInitiationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationViewLockLocal,
      @NonNull ConstraintLayout continueWithBelmetraButton,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull ConstraintLayout mainContainer,
      @NonNull SquareFrameLayout squareFrameLayout, @NonNull TextView textView29,
      @NonNull TextView textView31, @NonNull TextView waitingBodyLabel,
      @NonNull TextView waitingTitleLabel, @NonNull ConstraintLayout waitingViewsContainer) {
    this.rootView = rootView;
    this.animationViewLockLocal = animationViewLockLocal;
    this.continueWithBelmetraButton = continueWithBelmetraButton;
    this.lottieAnimationView = lottieAnimationView;
    this.mainContainer = mainContainer;
    this.squareFrameLayout = squareFrameLayout;
    this.textView29 = textView29;
    this.textView31 = textView31;
    this.waitingBodyLabel = waitingBodyLabel;
    this.waitingTitleLabel = waitingTitleLabel;
    this.waitingViewsContainer = waitingViewsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBelmetraEsimInitiationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout
    // attributes from the XML take effect only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBelmetraEsimInitiationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params for the root.
    // attachToRoot stays false and addView below does the attaching, so bind always receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_belmetra_esim_initiation, parent, false);
    // Setting attachToParent to true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBelmetraEsimInitiationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the throw that follows it, and only a pass
    // that finds all ten views reaches the return inside.
    missingId: {
      // Lookups stop at the first missing id, so only that one is reported. If textView29 and
      // waitingTitleLabel were both absent, the exception would name textView29 and
      // waitingTitleLabel would never be checked.
      id = R.ViewIds.animation_view_lock_local1;
      LottieAnimationView animationViewLockLocal = ViewBindings.findChildViewById(rootView, id);
      if (animationViewLockLocal == null) {
        break missingId;
      }

      id = R.ViewIds.continueWithBELMETRAButton;
      ConstraintLayout continueWithBelmetraButton = ViewBindings.findChildViewById(rootView, id);
      if (continueWithBelmetraButton == null) {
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

      id = R.ViewIds.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.ViewIds.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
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

      // The cast runs only after every lookup succeeds, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException, not with the missing-view message.
      return new FragmentBelmetraEsimInitiationBinding((ConstraintLayout) rootView,
          animationViewLockLocal, continueWithBelmetraButton, lottieAnimationView, mainContainer,
          squareFrameLayout, textView29, textView31, waitingBodyLabel, waitingTitleLabel,
          waitingViewsContainer);
    }
    // id still holds the last id tried, which is the one that failed. getResourceName turns it
    // into a package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
