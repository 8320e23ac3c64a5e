/*
 * Gives typed access to the views of the did_not_receive_an_email_dialog_fragment layout, so
 * callers do not look views up one by one. inflate builds the view tree without attaching it, adds
 * it to the parent if asked, and passes it to bind. bind looks up each required child by id in a
 * fixed order. It either returns a binding holding all of them or throws with the name of the
 * first id it could not find. The root view itself becomes the binding's root.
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

/**
 * Every field is set once in the private constructor, so an instance exists only after all nine
 * child views have been found.
 */
public final class DidNotReceiveAnEmailDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView point1Label;

  @NonNull
  public final TextView point2Label;

  @NonNull
  public final TextView point3Label;

  @NonNull
  public final Button sendAgainButton;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView titleLabel;

  private DidNotReceiveAnEmailDialogFragmentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button closeButton, @NonNull TextView point1Label, @NonNull TextView point2Label,
      @NonNull TextView point3Label, @NonNull Button sendAgainButton, @NonNull TextView textView53,
      @NonNull TextView textView54, @NonNull TextView textView55, @NonNull TextView titleLabel) {
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.point1Label = point1Label;
    this.point2Label = point2Label;
    this.point3Label = point3Label;
    this.sendAgainButton = sendAgainButton;
    this.textView53 = textView53;
    this.textView54 = textView54;
    this.textView55 = textView55;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DidNotReceiveAnEmailDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DidNotReceiveAnEmailDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here and the view is added by hand below, so root stays the inflated layout
    // and not the parent that an attaching inflate would return. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.did_not_receive_an_email_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DidNotReceiveAnEmailDialogFragmentBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so after a break the error names exactly the view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and reaching the
    // return means every view exists. When several views are absent, the lookup order decides
    // which id is reported.
    missingId: {
      id = R.id.closeButton;
      // findChildViewById searches the root's descendants but not the root itself.
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.point1Label;
      TextView point1Label = ViewBindings.findChildViewById(rootView, id);
      if (point1Label == null) {
        break missingId;
      }

      id = R.id.point2Label;
      TextView point2Label = ViewBindings.findChildViewById(rootView, id);
      if (point2Label == null) {
        break missingId;
      }

      id = R.id.point3Label;
      TextView point3Label = ViewBindings.findChildViewById(rootView, id);
      if (point3Label == null) {
        break missingId;
      }

      id = R.id.sendAgainButton;
      Button sendAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (sendAgainButton == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = ViewBindings.findChildViewById(rootView, id);
      if (textView53 == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type fails
      // here with a ClassCastException, not with the missing-id error.
      return new DidNotReceiveAnEmailDialogFragmentBinding((ConstraintLayout) rootView, closeButton,
          point1Label, point2Label, point3Label, sendAgainButton, textView53, textView54, textView55,
          titleLabel);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name, so a missing
    // send-again button is reported by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
