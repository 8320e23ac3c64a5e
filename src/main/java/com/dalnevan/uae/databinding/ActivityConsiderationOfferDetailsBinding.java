/*
 * Binds the offer details layout to typed fields for a dismiss image, an offer image, a button and
 * three text labels under a ConstraintLayout root. Both inflate overloads end in bind. bind
 * searches for the six views in a fixed order and returns a binding only if all exist. Otherwise
 * it throws a NullPointerException naming the first ID it could not find, without searching the
 * rest.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityConsiderationOfferDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView btnDismiss;

  @NonNull
  public final TextView detailsLabel;

  @NonNull
  public final Button gotItButton;

  @NonNull
  public final ImageView offerImage;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView titleLabel;

  private ActivityConsiderationOfferDetailsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView btnDismiss, @NonNull TextView detailsLabel, @NonNull Button gotItButton,
      @NonNull ImageView offerImage, @NonNull TextView subtitleLabel,
      @NonNull TextView titleLabel) {
    this.rootLayout = rootLayout;
    this.btnDismiss = btnDismiss;
    this.detailsLabel = detailsLabel;
    this.gotItButton = gotItButton;
    this.offerImage = offerImage;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityConsiderationOfferDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no container layout params until the
    // caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsiderationOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the parent only supplies layout params; a true
    // attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_consideration_offer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsiderationOfferDetailsBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Example: if btn_dismiss, detailsLabel and gotItButton are found but offerImage is not, id
    // holds R.ViewIds.offerImage at the break. subtitleLabel and titleLabel are then never
    // searched, and the message names offerImage.
    missingId: {
      id = R.ViewIds.btn_dismiss;
      // A null result means the ID is absent; a view of another class under this ID fails the
      // implicit cast instead.
      ImageView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.ViewIds.detailsLabel;
      TextView detailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailsLabel == null) {
        break missingId;
      }

      id = R.ViewIds.gotItButton;
      Button gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.ViewIds.offerImage;
      ImageView offerImage = ViewBindings.findChildViewById(rootView, id);
      if (offerImage == null) {
        break missingId;
      }

      id = R.ViewIds.subtitleLabel;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Runs only when all six views were found; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ActivityConsiderationOfferDetailsBinding((ConstraintLayout) rootView, btnDismiss,
          detailsLabel, gotItButton, offerImage, subtitleLabel, titleLabel);
    }
    // The name comes from id, which after any break still holds the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
