/*
 * Binds the fragment_new_primary_account_confirmation layout to typed, non-null fields for its
 * checkbox, button, container, labels and animation view. Either inflate call builds the tree from
 * the resource, optionally attaches it to a parent, and then hands the root to bind. bind looks up
 * each required child in a fixed order. A holder exists only once every lookup succeeds; a missing
 * view ends the call with a NullPointerException naming its id.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnevan.uae.R;

public final class FragmentNewPrimaryAccountConfirmationBinding implements ViewBinding {
  /**
   * Private and handed out only through getRoot, whose return type is narrowed to ConstraintLayout
   * so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkAgree;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout containerCheckbox;

  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final TextView labelAgree;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView numberLabel;

  private FragmentNewPrimaryAccountConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkAgree, @NonNull Button confirmButton,
      @NonNull LinearLayout containerCheckbox, @NonNull TextView hintLabel,
      @NonNull TextView labelAgree, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull TextView nameLabel, @NonNull TextView numberLabel) {
    this.rootView = rootView;
    this.checkAgree = checkAgree;
    this.confirmButton = confirmButton;
    this.containerCheckbox = containerCheckbox;
    this.hintLabel = hintLabel;
    this.labelAgree = labelAgree;
    this.lottieAnimationView = lottieAnimationView;
    this.nameLabel = nameLabel;
    this.numberLabel = numberLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPrimaryAccountConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPrimaryAccountConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // the parent while leaving attachment to the next step; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_new_primary_account_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPrimaryAccountConfirmationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // break leaves this block with id still holding the value of the failed lookup; only full
    // success reaches the return inside it.
    missingId: {
      id = R.ViewIds.checkAgree;
      CheckBox checkAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkAgree == null) {
        break missingId;
      }

      id = R.ViewIds.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.ViewIds.containerCheckbox;
      LinearLayout containerCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (containerCheckbox == null) {
        break missingId;
      }

      id = R.ViewIds.hintLabel;
      TextView hintLabel = ViewBindings.findChildViewById(rootView, id);
      if (hintLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_agree;
      TextView labelAgree = ViewBindings.findChildViewById(rootView, id);
      if (labelAgree == null) {
        break missingId;
      }

      id = R.ViewIds.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.ViewIds.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.ViewIds.numberLabel;
      TextView numberLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root
      // throws ClassCastException here even when every child was found.
      return new FragmentNewPrimaryAccountConfirmationBinding((ConstraintLayout) rootView,
          checkAgree, confirmButton, containerCheckbox, hintLabel, labelAgree, lottieAnimationView,
          nameLabel, numberLabel);
    }
    // Example: if checkAgree and confirmButton are found but containerCheckbox is not, id holds
    // R.ViewIds.containerCheckbox, and getResourceName turns it into a
    // package:id/containerCheckbox string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
