/*
 * Gives typed access to the views of the fragment_sim_activation_landing layout so callers avoid
 * repeated lookups and casts. Either inflate overload builds the view tree and passes it to bind.
 * bind can also wrap a tree inflated elsewhere. bind looks up all nine required children by ID and
 * only then calls the private constructor. Each field is final and set once, so a binding keeps
 * pointing at the same views for as long as it lives.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class FragmentSimActivationLandingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private so the ViewBinding contract exposes it only through
   * getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VirginButton activateESIMButton;

  @NonNull
  public final ConstraintLayout bubbleView;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView infoPopupLabel;

  @NonNull
  public final TextView labelSimActivationDesc;

  @NonNull
  public final VirginButton scanCodeButton;

  @NonNull
  public final TextView stepsLabel;

  @NonNull
  public final TextView titleLabel;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is not null.
   */
  private FragmentSimActivationLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull VirginButton activateESIMButton, @NonNull ConstraintLayout bubbleView,
      @NonNull ImageView imageView7, @NonNull ImageView infoIcon,
      @NonNull TextView infoPopupLabel, @NonNull TextView labelSimActivationDesc,
      @NonNull VirginButton scanCodeButton, @NonNull TextView stepsLabel,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.activateESIMButton = activateESIMButton;
    this.bubbleView = bubbleView;
    this.imageView7 = imageView7;
    this.infoIcon = infoIcon;
    this.infoPopupLabel = infoPopupLabel;
    this.labelSimActivationDesc = labelSimActivationDesc;
    this.scanCodeButton = scanCodeButton;
    this.stepsLabel = stepsLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimActivationLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the returned root stays detached until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimActivationLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the returned View is the layout root rather
    // than the parent; parent is still passed so the root gets layout params suited to that
    // container.
    View root = inflater.inflate(R.layout.fragment_sim_activation_landing, parent, false);
    // Attaching is done by hand after inflation, so when attachToParent is true the parent must be
    // non-null for addView to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimActivationLandingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single failure exit: each step stores its ID in id before searching,
    // so a break leaves id naming exactly the view that was not found. Because the checks run in
    // field order, only the first missing view is reported; if infoIcon and titleLabel were both
    // absent, the message names infoIcon.
    missingId: {
      id = R.ViewIds.activateESIMButton;
      VirginButton activateESIMButton = ViewBindings.findChildViewById(rootView, R.ViewIds.activateESIMButton);
      if (activateESIMButton == null) {
        break missingId;
      }

      id = R.ViewIds.bubbleView;
      ConstraintLayout bubbleView = ViewBindings.findChildViewById(rootView, R.ViewIds.bubbleView);
      if (bubbleView == null) {
        break missingId;
      }

      id = R.ViewIds.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, R.ViewIds.imageView7);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.ViewIds.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, R.ViewIds.infoIcon);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.ViewIds.infoPopupLabel;
      TextView infoPopupLabel = ViewBindings.findChildViewById(rootView, R.ViewIds.infoPopupLabel);
      if (infoPopupLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_sim_activation_desc;
      TextView labelSimActivationDesc = ViewBindings.findChildViewById(rootView, R.ViewIds.label_sim_activation_desc);
      if (labelSimActivationDesc == null) {
        break missingId;
      }

      id = R.ViewIds.scanCodeButton;
      VirginButton scanCodeButton = ViewBindings.findChildViewById(rootView, R.ViewIds.scanCodeButton);
      if (scanCodeButton == null) {
        break missingId;
      }

      id = R.ViewIds.stepsLabel;
      TextView stepsLabel = ViewBindings.findChildViewById(rootView, R.ViewIds.stepsLabel);
      if (stepsLabel == null) {
        break missingId;
      }

      id = R.ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, R.ViewIds.titleLabel);
      if (titleLabel == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException if bind is handed some other kind of view.
      return new FragmentSimActivationLandingBinding((ConstraintLayout) rootView,
          activateESIMButton, bubbleView, imageView7, infoIcon, infoPopupLabel,
          labelSimActivationDesc, scanCodeButton, stepsLabel, titleLabel);
    }
    // Turns the recorded integer ID into its full resource name, so a missing scanCodeButton
    // produces a message ending in "id/scanCodeButton" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
