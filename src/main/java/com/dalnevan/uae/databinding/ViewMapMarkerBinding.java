/*
 * Gives typed access to the children of the view_map_marker layout, whose root is a LinearLayout:
 * two containers, a profile image and three labels. Either inflate overload builds the tree and
 * passes the root to bind, which checks six ids in a fixed order and builds the binding only when
 * every lookup succeeds; otherwise it throws with the name of the first id that was absent.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewMapMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerBg;

  @NonNull
  public final LinearLayout containerEta;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView etaLabel;

  @NonNull
  public final TextView etaUnitLabel;

  @NonNull
  public final TextView pinLoadingLabel;

  private ViewMapMarkerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout containerBg,
      @NonNull LinearLayout containerEta, @NonNull ImageView profileImage,
      @NonNull TextView etaLabel, @NonNull TextView etaUnitLabel,
      @NonNull TextView pinLoadingLabel) {
    this.rootView = rootView;
    this.containerBg = containerBg;
    this.containerEta = containerEta;
    this.profileImage = profileImage;
    this.etaLabel = etaLabel;
    this.etaUnitLabel = etaUnitLabel;
    this.pinLoadingLabel = pinLoadingLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the LinearLayout root rather than parent; attaching happens on the
    // next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_map_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapMarkerBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    missingId: {
      id = R.ViewIds.container_bg;
      FrameLayout containerBg = ViewBindings.findChildViewById(rootView, id);
      if (containerBg == null) {
        break missingId;
      }

      id = R.ViewIds.container_eta;
      LinearLayout containerEta = ViewBindings.findChildViewById(rootView, id);
      if (containerEta == null) {
        break missingId;
      }

      // Ids and field names differ in word order, as img_profile to profileImage and label_eta to
      // etaLabel, so a renamed id must be changed here, not in the fields.
      id = R.ViewIds.img_profile;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.ViewIds.label_eta;
      TextView etaLabel = ViewBindings.findChildViewById(rootView, id);
      if (etaLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_eta_unit;
      TextView etaUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (etaUnitLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_pin_loading;
      // If this last lookup fails, id still holds label_pin_loading, so the exception names it
      // even though the five earlier views were found.
      TextView pinLoadingLabel = ViewBindings.findChildViewById(rootView, id);
      if (pinLoadingLabel == null) {
        break missingId;
      }

      return new ViewMapMarkerBinding((LinearLayout) rootView, containerBg, containerEta,
          profileImage, etaLabel, etaUnitLabel, pinLoadingLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
