/*
 * Binds the number release termination layout, rooted in a ConstraintLayout, to its close button,
 * two labels and Lottie animation view. Either inflate overload passes the inflated root into
 * bind. bind finds the four children by ID in a fixed order and throws a NullPointerException
 * naming the first one it cannot find.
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

public final class FragmentReleaseNumberTerminationBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the public fields are its descendants, each non-null once
   * bind has returned.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView descLabel;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView messageLabel;

  private FragmentReleaseNumberTerminationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button closeButton, @NonNull TextView descLabel,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView messageLabel) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.descLabel = descLabel;
    this.lottieAnimationView = lottieAnimationView;
    this.messageLabel = messageLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReleaseNumberTerminationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReleaseNumberTerminationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the result is the layout root. When attachToParent is true
    // the root is added by hand, and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_release_number_termination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReleaseNumberTerminationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.ViewIds.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.ViewIds.descLabel;
      TextView descLabel = ViewBindings.findChildViewById(rootView, id);
      if (descLabel == null) {
        break missingId;
      }

      // The animation view is looked up like any other child. A layout missing it fails here after
      // closeButton and descLabel were found, and the message names lottieAnimationView.
      id = R.ViewIds.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.ViewIds.messageLabel;
      TextView messageLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageLabel == null) {
        break missingId;
      }

      return new FragmentReleaseNumberTerminationBinding((ConstraintLayout) rootView, closeButton,
          descLabel, lottieAnimationView, messageLabel);
    }
    // Reached only through a break; getResourceName turns the stored numeric ID into its resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
