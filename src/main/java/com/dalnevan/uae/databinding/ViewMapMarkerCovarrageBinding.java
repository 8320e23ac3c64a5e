/*
 * Wraps the view_map_marker_covarrage layout so callers reach its eleven required child views
 * through typed final fields instead of repeated ID lookups. Both inflate overloads end in bind,
 * which finds each child by ID under the root and hands the full set to the private constructor,
 * so every instance holds a complete set of non-null views. A missing child stops bind with a
 * NullPointerException naming that ID, and the root must be a RelativeLayout for the final cast to
 * succeed.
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

public final class ViewMapMarkerCovarrageBinding implements ViewBinding {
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
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has succeeded; that is what lets each field be marked NonNull.
   */
  private ViewMapMarkerCovarrageBinding(@NonNull RelativeLayout rootView,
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

  /**
   * Returns the exact view bind received, typed as RelativeLayout, so callers can place it in a
   * hierarchy without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapMarkerCovarrageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere;
    // the caller adds it later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapMarkerCovarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attaching, so a non-null parent still supplies the
    // root's layout params while the attach below adds it exactly once. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_map_marker_covarrage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapMarkerCovarrageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step stores its ID in id before looking it up, so after a break id holds the first
    // missing one. For example, if container_eta is found but container_hint is not, id stays
    // container_hint and the other nine views are never looked up.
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

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ViewMapMarkerCovarrageBinding((RelativeLayout) rootView, containerEta,
          containerHint, containerImHere, containerMain, icMarkerPin, labelDescription, labelEta,
          labelEtaUnit, labelHint, labelPinLoading, labelTitle);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the message
    // names the view, for example ending in id/container_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
