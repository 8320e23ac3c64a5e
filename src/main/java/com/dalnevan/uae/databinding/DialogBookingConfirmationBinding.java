/*
 * Binds the booking confirmation dialog. inflate builds its layout, and bind resolves an accept
 * button, a decline button and a number text view inside a root LinearLayout. Lookups run in that
 * order, and the first miss ends binding with a NullPointerException naming the resource. A
 * binding is therefore only returned when all three exist. contentLayout is the cast root, the
 * same object getRoot returns.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class DialogBookingConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton acceptButton;

  @NonNull
  public final ImageButton declineButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView numberText;

  private DialogBookingConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton acceptButton, @NonNull ImageButton declineButton,
      @NonNull LinearLayout contentLayout, @NonNull TextView numberText) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.contentLayout = contentLayout;
    this.numberText = numberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. Attachment happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_booking_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookingConfirmationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.btn_accept;
      ImageButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.btn_decline;
      ImageButton declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      // The cast is placed between lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after both buttons are found.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.label_number;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      // The root is cast again for the private rootView, which is the value getRoot returns.
      return new DialogBookingConfirmationBinding((LinearLayout) rootView, acceptButton,
          declineButton, contentLayout, numberText);
    }
    // If btn_decline and label_number are both absent, only btn_decline is named, because its
    // check breaks out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
