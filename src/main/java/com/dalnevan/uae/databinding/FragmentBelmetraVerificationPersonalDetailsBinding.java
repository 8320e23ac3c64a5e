/*
 * Binds the personal-details layout and exposes a continue button, a LinearLayout container, five
 * labels and five hint labels as typed fields. Both inflate overloads end in bind, which walks the
 * twelve required IDs in a fixed order. It stops at the first one it cannot find and reports it by
 * resource name; otherwise it casts the root and builds the instance. Any layout edit that removes
 * or changes the class of one of these views makes every inflate and bind call throw.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

/**
 * Typed handle onto fragment_belmetra_verification_personal_details. All twelve children are
 * required, and the root must be a RelativeLayout or bind throws ClassCastException.
 */
public final class FragmentBelmetraVerificationPersonalDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found anywhere beneath the root, since findChildViewById searches each direct child's whole
   * subtree; it need not be a direct child.
   */
  @NonNull
  public final Button continueButton;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final TextView dobHintLabel;

  @NonNull
  public final TextView firstNameHintLabel;

  @NonNull
  public final TextView idnHintLabel;

  @NonNull
  public final TextView dateOfBirthLabel;

  @NonNull
  public final TextView firstNameLabel;

  @NonNull
  public final TextView idNumberLabel;

  @NonNull
  public final TextView lastNameLabel;

  @NonNull
  public final TextView nationalityLabel;

  @NonNull
  public final TextView lastNameHintLabel;

  @NonNull
  public final TextView nationalityHintLabel;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling here.
   */
  private FragmentBelmetraVerificationPersonalDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button continueButton, @NonNull LinearLayout buttonsContainer,
      @NonNull TextView dobHintLabel, @NonNull TextView firstNameHintLabel,
      @NonNull TextView idnHintLabel, @NonNull TextView dateOfBirthLabel,
      @NonNull TextView firstNameLabel, @NonNull TextView idNumberLabel,
      @NonNull TextView lastNameLabel, @NonNull TextView nationalityLabel,
      @NonNull TextView lastNameHintLabel, @NonNull TextView nationalityHintLabel) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.buttonsContainer = buttonsContainer;
    this.dobHintLabel = dobHintLabel;
    this.firstNameHintLabel = firstNameHintLabel;
    this.idnHintLabel = idnHintLabel;
    this.dateOfBirthLabel = dateOfBirthLabel;
    this.firstNameLabel = firstNameLabel;
    this.idNumberLabel = idNumberLabel;
    this.lastNameLabel = lastNameLabel;
    this.nationalityLabel = nationalityLabel;
    this.lastNameHintLabel = lastNameHintLabel;
    this.nationalityHintLabel = nationalityHintLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBelmetraVerificationPersonalDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBelmetraVerificationPersonalDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root while false keeps it detached, so inflate
    // returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_belmetra_verification_personal_details, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBelmetraVerificationPersonalDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported when several are missing. For example,
      // with only container_buttons and label_nationality absent, the message names
      // container_buttons because it is checked second.
      id = R.ViewIds.btn_continue;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.ViewIds.container_buttons;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.ViewIds.dobHintLabel;
      TextView dobHintLabel = ViewBindings.findChildViewById(rootView, id);
      if (dobHintLabel == null) {
        break missingId;
      }

      // The layout ID here is firstNameHineLabel while the field is firstNameHintLabel. The field
      // may be renamed freely, but the ID must match the one declared for the layout.
      id = R.ViewIds.firstNameHineLabel;
      TextView firstNameHintLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstNameHintLabel == null) {
        break missingId;
      }

      id = R.ViewIds.idnHintLabel;
      TextView idnHintLabel = ViewBindings.findChildViewById(rootView, id);
      if (idnHintLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_date_of_birth;
      TextView dateOfBirthLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_first_name;
      TextView firstNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_id_number;
      TextView idNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (idNumberLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_last_name;
      TextView lastNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_nationality;
      TextView nationalityLabel = ViewBindings.findChildViewById(rootView, id);
      if (nationalityLabel == null) {
        break missingId;
      }

      // The same split between field and ID applies as for the first-name hint: the layout's ID is
      // lastNameHineLabel.
      id = R.ViewIds.lastNameHineLabel;
      TextView lastNameHintLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastNameHintLabel == null) {
        break missingId;
      }

      id = R.ViewIds.nationalityHintLabel;
      TextView nationalityHintLabel = ViewBindings.findChildViewById(rootView, id);
      if (nationalityHintLabel == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all twelve lookups succeed, so a missing child is
      // always reported ahead of a wrong root type.
      return new FragmentBelmetraVerificationPersonalDetailsBinding((RelativeLayout) rootView,
          continueButton, buttonsContainer, dobHintLabel, firstNameHintLabel, idnHintLabel,
          dateOfBirthLabel, firstNameLabel, idNumberLabel, lastNameLabel, nationalityLabel,
          lastNameHintLabel, nationalityHintLabel);
    }
    // Each lookup assigns id before searching, so id here is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
