/*
 * Wraps the inflated dialog_booking_confirmation_white layout in typed references to its accept
 * and decline image buttons, its number label and its root. Both inflate overloads end in bind,
 * which looks up each required child by ID and throws if any is absent, so a binding object exists
 * only once every field is resolved. The root must be a LinearLayout, because bind casts it.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class DialogBookingConfirmationWhiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnAccept;

  @NonNull
  public final AppCompatImageView btnDecline;

  /**
   * Same object as rootView: bind casts the root and stores it under both names.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView labelNumber;

  private DialogBookingConfirmationWhiteBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnAccept, @NonNull AppCompatImageView btnDecline,
      @NonNull LinearLayout container, @NonNull TextView labelNumber) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.container = container;
    this.labelNumber = labelNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookingConfirmationWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookingConfirmationWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built against it. Attaching is left to
    // the next step, so the call still returns the inflated root itself; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_booking_confirmation_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookingConfirmationWhiteBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just searched, so
    // the message below names the first missing view in lookup order.
    missingId: {
      id = R.id.btn_accept;
      AppCompatImageView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_decline;
      AppCompatImageView btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      id = R.id.label_number;
      TextView labelNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelNumber == null) {
        break missingId;
      }

      return new DialogBookingConfirmationWhiteBinding((LinearLayout) rootView, btnAccept,
          btnDecline, container, labelNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
