/*
 * Holds references to the five required views of the fragment_dialog_partner_code layout: a cancel
 * button, a submit button, a text field for the code, and title and subtitle labels. inflate
 * builds the layout and passes the root to bind; bind looks up each child by ID in order and
 * either constructs the binding or throws a NullPointerException naming the first missing view.
 * The root is a ConstraintLayout returned by getRoot().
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

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class FragmentDialogPartnerCodeBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot(); bind casts the root view to ConstraintLayout, so
   * another root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final VirginButton cancelButton;

  /**
   * The code entry field is a MaterialEditText, so bind casts to that class and fails if the
   * layout uses a plain EditText under etPartnerCode.
   */
  @NonNull
  public final MaterialEditText partnerCodeEditText;

  @NonNull
  public final VirginButton submitButton;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView titleLabel;

  /**
   * Only bind calls this, after checking all five views, so each field is non-null; the two
   * buttons and two labels share types, so the argument order must match bind's call.
   */
  private FragmentDialogPartnerCodeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull VirginButton cancelButton, @NonNull MaterialEditText partnerCodeEditText,
      @NonNull VirginButton submitButton, @NonNull TextView subtitleLabel,
      @NonNull TextView titleLabel) {
    this.rootLayout = rootLayout;
    this.cancelButton = cancelButton;
    this.partnerCodeEditText = partnerCodeEditText;
    this.submitButton = submitButton;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentDialogPartnerCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPartnerCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a non-null parent only lets the inflater build matching layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_dialog_partner_code, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPartnerCodeBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Setting id before each lookup leaves the missing view's ID in place when the block is
      // exited by break.
      id = R.id.cancelButton;
      VirginButton cancelButton = (VirginButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.etPartnerCode;
      MaterialEditText partnerCodeEditText = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (partnerCodeEditText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      VirginButton submitButton = (VirginButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view.
      return new FragmentDialogPartnerCodeBinding((ConstraintLayout) rootView, cancelButton,
          partnerCodeEditText, submitButton, subtitleLabel, titleLabel);
    }
    // For example, if etPartnerCode is absent, the cancel button is found, id stays at
    // R.id.etPartnerCode, and the message ends with its resource name of the form
    // "<package>:id/etPartnerCode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
