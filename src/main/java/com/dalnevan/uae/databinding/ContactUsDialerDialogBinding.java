/*
 * Binds the contact_us_dialer_dialog layout: a ConstraintLayout root holding title and body text
 * views and three buttons. inflate builds the tree and calls bind. bind resolves the five children
 * by id in turn and passes them, with the root, to the private constructor. The first child it
 * cannot find ends bind with a NullPointerException naming that id.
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

import com.dalnevan.uae.R;

public final class ContactUsDialerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyLabel;

  /**
   * Refers to the root view itself, so it equals getRoot rather than being a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button neutralButton;

  @NonNull
  public final Button positiveButton;

  private ContactUsDialerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyLabel, @NonNull ConstraintLayout container,
      @NonNull TextView titleLabel, @NonNull Button negativeButton,
      @NonNull Button neutralButton, @NonNull Button positiveButton) {
    this.rootView = rootView;
    this.bodyLabel = bodyLabel;
    this.container = container;
    this.titleLabel = titleLabel;
    this.negativeButton = negativeButton;
    this.neutralButton = neutralButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactUsDialerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactUsDialerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params while addView below does the
    // one attach. attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.contact_us_dialer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactUsDialerDialogBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so that a missing one can be reported.
    int id;
    // Because id is updated before each lookup, the break reports the exact view missing. For
    // example, if bodyLabel and titleLabel resolve but vNegativeButton does not, the message names
    // vNegativeButton.
    missingId: {
      id = R.ViewIds.bodyLabel;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      // This cast runs after the bodyLabel lookup. A layout lacking bodyLabel is reported as a
      // missing view even when its root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The view with id vNegativeButton is stored as negativeButton, and the neutral and positive
      // buttons below follow the same pattern.
      id = R.ViewIds.vNegativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.ViewIds.vNeutralButton;
      Button neutralButton = ViewBindings.findChildViewById(rootView, id);
      if (neutralButton == null) {
        break missingId;
      }

      id = R.ViewIds.vPositiveButton;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      return new ContactUsDialerDialogBinding((ConstraintLayout) rootView, bodyLabel, container,
          titleLabel, negativeButton, neutralButton, positiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
