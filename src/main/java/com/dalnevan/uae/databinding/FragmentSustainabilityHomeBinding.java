/*
 * Binds the fragment_sustainability_home layout's card container, label, image, animation and
 * three buttons to typed final fields. Both inflate overloads inflate the layout without
 * attaching, optionally add it to the parent, and delegate to bind. bind searches the seven
 * required children in a fixed order and throws a NullPointerException that names the first
 * missing id. A binding only exists once every lookup has succeeded, so every public field is
 * non-null.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class FragmentSustainabilityHomeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the exact view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView activeSustainabilityContainer;

  @NonNull
  public final TextView carbonNegativeLabel;

  /**
   * closeButton and learnMoreButton are plain Buttons while shareButton is a VirginButton; each
   * field's type must match its view's class, because the generic lookup casts on assignment.
   */
  @NonNull
  public final Button closeButton;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final Button learnMoreButton;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final VirginButton shareButton;

  private FragmentSustainabilityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView activeSustainabilityContainer, @NonNull TextView carbonNegativeLabel,
      @NonNull Button closeButton, @NonNull ImageView imageView26, @NonNull Button learnMoreButton,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull VirginButton shareButton) {
    this.rootView = rootView;
    this.activeSustainabilityContainer = activeSustainabilityContainer;
    this.carbonNegativeLabel = carbonNegativeLabel;
    this.closeButton = closeButton;
    this.imageView26 = imageView26;
    this.learnMoreButton = learnMoreButton;
    this.lottieAnimationView = lottieAnimationView;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSustainabilityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes from the XML are not resolved and the
    // result is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSustainabilityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false in every case, so the value passed to bind is the layout root and
    // never the parent.
    View root = inflater.inflate(R.layout.fragment_sustainability_home, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSustainabilityHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each step sets id, then checks the lookup; a null result breaks out with that id. For
    // example, if imageView26 is absent, the message names imageView26, and learnMoreButton,
    // lottieAnimationView and shareButton are never looked up.
    missingId: {
      id = R.ViewIds.activeSustainabilityContainer;
      CardView activeSustainabilityContainer = ViewBindings.findChildViewById(rootView, id);
      if (activeSustainabilityContainer == null) {
        break missingId;
      }

      id = R.ViewIds.carbonNegativeLabel;
      TextView carbonNegativeLabel = ViewBindings.findChildViewById(rootView, id);
      if (carbonNegativeLabel == null) {
        break missingId;
      }

      id = R.ViewIds.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.ViewIds.imageView26;
      ImageView imageView26 = ViewBindings.findChildViewById(rootView, id);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.ViewIds.learnMoreButton;
      Button learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.ViewIds.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.ViewIds.shareButton;
      VirginButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // Built only after all seven lookups pass; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentSustainabilityHomeBinding((ConstraintLayout) rootView,
          activeSustainabilityContainer, carbonNegativeLabel, closeButton, imageView26,
          learnMoreButton, lottieAnimationView, shareButton);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
