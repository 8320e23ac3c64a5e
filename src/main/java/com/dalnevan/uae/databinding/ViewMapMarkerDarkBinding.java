/*
 * Binds the view_map_marker_dark layout, exposing its nine required child views as typed final
 * fields: an ETA container and labels, a pin container, three arrow images and a profile image.
 * Either inflate overload passes into bind, which looks each view up by ID beneath the root and
 * gives the full set to the private constructor. A missing view ends bind with a
 * NullPointerException naming the first absent ID, and the root must be a RelativeLayout.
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

public final class ViewMapMarkerDarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerEta;

  @NonNull
  public final RelativeLayout containerPin;

  @NonNull
  public final ImageView imgArrowEnd;

  @NonNull
  public final ImageView imgArrowStart;

  @NonNull
  public final ImageView imgArrowUp;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final TextView labelEta;

  @NonNull
  public final TextView labelEtaUnit;

  @NonNull
  public final TextView labelPinLoading;

  /**
   * Only bind calls this, after all nine views are found, so no field is ever null.
   */
  private ViewMapMarkerDarkBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerEta, @NonNull RelativeLayout containerPin,
      @NonNull ImageView imgArrowEnd, @NonNull ImageView imgArrowStart,
      @NonNull ImageView imgArrowUp, @NonNull ImageView imgProfile, @NonNull TextView labelEta,
      @NonNull TextView labelEtaUnit, @NonNull TextView labelPinLoading) {
    this.rootView = rootView;
    this.containerEta = containerEta;
    this.containerPin = containerPin;
    this.imgArrowEnd = imgArrowEnd;
    this.imgArrowStart = imgArrowStart;
    this.imgArrowUp = imgArrowUp;
    this.imgProfile = imgProfile;
    this.labelEta = labelEta;
    this.labelEtaUnit = labelEtaUnit;
    this.labelPinLoading = labelPinLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapMarkerDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapMarkerDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; a given parent only provides layout params, and
    // addView below does the single attach. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_map_marker_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapMarkerDarkBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it on the first missing ID. If
    // img_arrow_start is absent, for example, id stays img_arrow_start and img_arrow_up onward are
    // skipped.
    missingId: {
      id = R.ViewIds.container_eta;
      LinearLayout containerEta = ViewBindings.findChildViewById(rootView, id);
      if (containerEta == null) {
        break missingId;
      }

      id = R.ViewIds.container_pin;
      RelativeLayout containerPin = ViewBindings.findChildViewById(rootView, id);
      if (containerPin == null) {
        break missingId;
      }

      id = R.ViewIds.img_arrow_end;
      ImageView imgArrowEnd = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowEnd == null) {
        break missingId;
      }

      id = R.ViewIds.img_arrow_start;
      ImageView imgArrowStart = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowStart == null) {
        break missingId;
      }

      id = R.ViewIds.img_arrow_up;
      ImageView imgArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowUp == null) {
        break missingId;
      }

      id = R.ViewIds.img_profile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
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

      id = R.ViewIds.label_pin_loading;
      TextView labelPinLoading = ViewBindings.findChildViewById(rootView, id);
      if (labelPinLoading == null) {
        break missingId;
      }

      // All nine views exist here; the RelativeLayout cast still throws ClassCastException if the
      // layout root has another type.
      return new ViewMapMarkerDarkBinding((RelativeLayout) rootView, containerEta, containerPin,
          imgArrowEnd, imgArrowStart, imgArrowUp, imgProfile, labelEta, labelEtaUnit,
          labelPinLoading);
    }
    // Resolves the ID to its resource name so the exception message points at the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
