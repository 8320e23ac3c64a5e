/*
 * Gives typed access to the view_map_marker_new layout through eleven required child views, the
 * same ID set that ViewMapMarkerCovarrageBinding checks but read from a different layout file.
 * Inflation by either overload leads to bind, which resolves each ID under the root in field order
 * and passes everything to the private constructor. Any absent ID makes bind throw a
 * NullPointerException carrying that ID's resource name, and a root that is not a RelativeLayout
 * fails the final cast.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewMapMarkerNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerEta;

  @NonNull
  public final LinearLayout containerHint;

  @NonNull
  public final LinearLayout containerImHere;

  @NonNull
  public final RelativeLayout containerMain;

  @NonNull
  public final ImageView icMarkerPin;

  @NonNull
  public final TextView labelDescription;

  @NonNull
  public final TextView labelEta;

  @NonNull
  public final TextView labelEtaUnit;

  @NonNull
  public final TextView labelHint;

  @NonNull
  public final TextView labelPinLoading;

  @NonNull
  public final TextView labelTitle;

  /**
   * Reachable only from bind once every view has been found, which keeps all eleven fields
   * non-null for the life of the object.
   */
  private ViewMapMarkerNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerEta, @NonNull LinearLayout containerHint,
      @NonNull LinearLayout containerImHere, @NonNull RelativeLayout containerMain,
      @NonNull ImageView icMarkerPin, @NonNull TextView labelDescription,
      @NonNull TextView labelEta, @NonNull TextView labelEtaUnit, @NonNull TextView labelHint,
      @NonNull TextView labelPinLoading, @NonNull TextView labelTitle) {
    this.rootView = rootView;
    this.containerEta = containerEta;
    this.containerHint = containerHint;
    this.containerImHere = containerImHere;
    this.containerMain = containerMain;
    this.icMarkerPin = icMarkerPin;
    this.labelDescription = labelDescription;
    this.labelEta = labelEta;
    this.labelEtaUnit = labelEtaUnit;
    this.labelHint = labelHint;
    this.labelPinLoading = labelPinLoading;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Hands back the root passed to bind, already typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ViewMapMarkerNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent, no attach, no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapMarkerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only to build the root's layout params; attaching happens once,
    // through addView below. Passing true for attachToParent with a null parent fails at that
    // addView call.
    View root = inflater.inflate(R.layout.view_map_marker_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapMarkerNewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The ID is recorded before each lookup, so breaking out leaves id on the first view not
    // found. Example: with label_eta missing, id stays label_eta, and label_eta_unit through
    // label_title are not looked up.
    missingId: {
      id = R.ViewIds.container_eta;
      LinearLayout containerEta = ViewBindings.findChildViewById(rootView, id);
      if (containerEta == null) {
        break missingId;
      }

      id = R.ViewIds.container_hint;
      LinearLayout containerHint = ViewBindings.findChildViewById(rootView, id);
      if (containerHint == null) {
        break missingId;
      }

      id = R.ViewIds.container_im_here;
      LinearLayout containerImHere = ViewBindings.findChildViewById(rootView, id);
      if (containerImHere == null) {
        break missingId;
      }

      id = R.ViewIds.container_main;
      RelativeLayout containerMain = ViewBindings.findChildViewById(rootView, id);
      if (containerMain == null) {
        break missingId;
      }

      id = R.ViewIds.ic_marker_pin;
      ImageView icMarkerPin = ViewBindings.findChildViewById(rootView, id);
      if (icMarkerPin == null) {
        break missingId;
      }

      id = R.ViewIds.label_description;
      TextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.ViewIds.label_eta;
      TextView labelEta = ViewBindings.findChildViewById(rootView, id);
      if (labelEta == null) {
        break missingId;
      }

      id = R.ViewIds.label_eta_unit;
      TextView labelEtaUnit = ViewBindings.findChildViewById(rootView, id);
      if (labelEtaUnit == null) {
        break missingId;
      }

      id = R.ViewIds.label_hint;
      TextView labelHint = ViewBindings.findChildViewById(rootView, id);
      if (labelHint == null) {
        break missingId;
      }

      id = R.ViewIds.label_pin_loading;
      TextView labelPinLoading = ViewBindings.findChildViewById(rootView, id);
      if (labelPinLoading == null) {
        break missingId;
      }

      id = R.ViewIds.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // Runs only when all eleven lookups returned a view; a root of a type other than
      // RelativeLayout makes this cast throw ClassCastException.
      return new ViewMapMarkerNewBinding((RelativeLayout) rootView, containerEta, containerHint,
          containerImHere, containerMain, icMarkerPin, labelDescription, labelEta, labelEtaUnit,
          labelHint, labelPinLoading, labelTitle);
    }
    // The full resource name, such as one ending in id/label_eta, makes the failure message
    // identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
