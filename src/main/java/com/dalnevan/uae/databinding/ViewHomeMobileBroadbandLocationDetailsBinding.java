/*
 * Gives typed access to the view_home_mobile_broadband_location_details layout: a CardView holding
 * a MapView, a details LinearLayout, three labels and a progress bar. Both inflate overloads pass
 * the new tree to bind, which looks up six children by id in a fixed order and builds the holder
 * only when all are found. bind makes no calls on the MapView, so any lifecycle calls the map
 * needs are left to whoever holds the binding.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.dalnevan.uae.R;

public final class ViewHomeMobileBroadbandLocationDetailsBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts it to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout detailsLayout;

  /**
   * Stored as found; nothing here forwards lifecycle events to it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView placeNameLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView titleLabel;

  /**
   * Private so that only bind creates instances, after all six lookups have returned non-null.
   */
  private ViewHomeMobileBroadbandLocationDetailsBinding(@NonNull CardView rootView,
      @NonNull LinearLayout detailsLayout, @NonNull MapView mapView,
      @NonNull TextView placeNameLabel, @NonNull ProgressBar progressBar,
      @NonNull TextView subtitleLabel, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.detailsLayout = detailsLayout;
    this.mapView = mapView;
    this.placeNameLabel = placeNameLabel;
    this.progressBar = progressBar;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeMobileBroadbandLocationDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeMobileBroadbandLocationDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the CardView root, which it casts; the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.view_home_mobile_broadband_location_details, parent,
        false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView holding all six ids below it.
   */
  @NonNull
  public static ViewHomeMobileBroadbandLocationDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If mapView and titleLabel are both absent, the error names mapView, since it is checked
    // earlier.
    missingId: {
      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.placeNameLabel;
      TextView placeNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (placeNameLabel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subtitleLabel;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Runs only after every lookup has succeeded; a root that is not a CardView throws
      // ClassCastException here.
      return new ViewHomeMobileBroadbandLocationDetailsBinding((CardView) rootView, detailsLayout,
          mapView, placeNameLabel, progressBar, subtitleLabel, titleLabel);
    }
    // Gives the full resource name of the first missing id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
