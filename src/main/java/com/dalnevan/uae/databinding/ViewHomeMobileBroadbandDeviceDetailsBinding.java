/*
 * Gives typed access to the view_home_mobile_broadband_device_details layout: a CardView with a
 * device image, name, IMEI and number labels and their copy buttons, a faqButton and a progress
 * bar. Both inflate overloads end in bind, which looks up eleven children in a fixed order. bind
 * returns a holder with all of them or throws naming the first id that is missing. The fields are
 * final, so a binding stays tied to the tree it was built from.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class ViewHomeMobileBroadbandDeviceDetailsBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts it to CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Every public field is a child of rootView that bind found under the matching id, so none is
   * null once an instance exists.
   */
  @NonNull
  public final ImageButton copyIMEIButton;

  @NonNull
  public final ImageButton copyNumberButton;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final TextView deviceNameLabel;

  /**
   * Typed as VirginButton, so the view with id faqButton must be that class or a subclass, or the
   * lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final VirginButton faqButton;

  @NonNull
  public final TextView imeiLabel;

  @NonNull
  public final TextView imeiValueLabel;

  @NonNull
  public final TextView numberLabel;

  @NonNull
  public final TextView numberValueLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleLabel;

  /**
   * Private so that bind is the only caller, after all eleven lookups have returned non-null.
   */
  private ViewHomeMobileBroadbandDeviceDetailsBinding(@NonNull CardView rootView,
      @NonNull ImageButton copyIMEIButton, @NonNull ImageButton copyNumberButton,
      @NonNull ImageView deviceImage, @NonNull TextView deviceNameLabel,
      @NonNull VirginButton faqButton, @NonNull TextView imeiLabel,
      @NonNull TextView imeiValueLabel, @NonNull TextView numberLabel,
      @NonNull TextView numberValueLabel, @NonNull ProgressBar progressBar,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.copyIMEIButton = copyIMEIButton;
    this.copyNumberButton = copyNumberButton;
    this.deviceImage = deviceImage;
    this.deviceNameLabel = deviceNameLabel;
    this.faqButton = faqButton;
    this.imeiLabel = imeiLabel;
    this.imeiValueLabel = imeiValueLabel;
    this.numberLabel = numberLabel;
    this.numberValueLabel = numberValueLabel;
    this.progressBar = progressBar;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeMobileBroadbandDeviceDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeMobileBroadbandDeviceDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the CardView root, not the parent, reaches bind; the parent is
    // still used to build layout params.
    View root = inflater.inflate(R.layout.view_home_mobile_broadband_device_details, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView holding all eleven ids below it; otherwise this throws.
   */
  @NonNull
  public static ViewHomeMobileBroadbandDeviceDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id holds the id being checked at each step. If copyNumberButton and titleLabel are both
    // absent, the error names copyNumberButton, since it is checked first.
    missingId: {
      id = R.id.copyIMEIButton;
      ImageButton copyIMEIButton = ViewBindings.findChildViewById(rootView, id);
      if (copyIMEIButton == null) {
        break missingId;
      }

      id = R.id.copyNumberButton;
      ImageButton copyNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (copyNumberButton == null) {
        break missingId;
      }

      id = R.id.deviceImage;
      ImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.deviceNameLabel;
      TextView deviceNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameLabel == null) {
        break missingId;
      }

      id = R.id.faqButton;
      // The generic lookup is cast to the declared type on assignment, so a view under this id
      // that is not a VirginButton throws ClassCastException here.
      VirginButton faqButton = ViewBindings.findChildViewById(rootView, id);
      if (faqButton == null) {
        break missingId;
      }

      id = R.id.imeiLabel;
      TextView imeiLabel = ViewBindings.findChildViewById(rootView, id);
      if (imeiLabel == null) {
        break missingId;
      }

      id = R.id.imeiValueLabel;
      TextView imeiValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (imeiValueLabel == null) {
        break missingId;
      }

      id = R.id.numberLabel;
      TextView numberLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberLabel == null) {
        break missingId;
      }

      id = R.id.numberValueLabel;
      TextView numberValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberValueLabel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; a root that is not a CardView fails here with
      // ClassCastException.
      return new ViewHomeMobileBroadbandDeviceDetailsBinding((CardView) rootView, copyIMEIButton,
          copyNumberButton, deviceImage, deviceNameLabel, faqButton, imeiLabel, imeiValueLabel,
          numberLabel, numberValueLabel, progressBar, titleLabel);
    }
    // Reached only through a break; the message ends with the full resource name of the failing
    // id, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
