/*
 * Binds the no-driver-available screen, exposing store-pickup and try-again icon boxes, the map
 * container, a frame for the map and the toolbar. The inflate overloads produce the view tree and
 * delegate to bind. bind searches for the five children by id in order and either builds the
 * binding with all of them or throws naming the first id that found nothing.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.IconBoxView;

public final class ActivityDeliveryNoDriverAvailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconBoxView storePickupButton;

  @NonNull
  public final IconBoxView tryAgainButton;

  @NonNull
  public final RelativeLayout mapContainer;

  /**
   * Looked up with the id map, not an id matching the field name.
   */
  @NonNull
  public final FrameLayout mapView;

  @NonNull
  public final Toolbar toolbarActionbar;

  private ActivityDeliveryNoDriverAvailableBinding(@NonNull LinearLayout rootView,
      @NonNull IconBoxView storePickupButton, @NonNull IconBoxView tryAgainButton,
      @NonNull RelativeLayout mapContainer, @NonNull FrameLayout mapView,
      @NonNull Toolbar toolbarActionbar) {
    this.rootView = rootView;
    this.storePickupButton = storePickupButton;
    this.tryAgainButton = tryAgainButton;
    this.mapContainer = mapContainer;
    this.mapView = mapView;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryNoDriverAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryNoDriverAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, sets layout params only; attaching is a separate step gated by
    // attachToParent.
    View root = inflater.inflate(R.layout.activity_delivery_no_driver_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryNoDriverAvailableBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Labeled block: normal completion returns inside it, so only a break reaches the throw.
    missingId: {
      id = R.ViewIds.btn_store_pickup;
      IconBoxView storePickupButton = ViewBindings.findChildViewById(rootView, id);
      if (storePickupButton == null) {
        break missingId;
      }

      id = R.ViewIds.btn_try_again;
      IconBoxView tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      id = R.ViewIds.container_map;
      RelativeLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      // Looked up after container_map, so if both are missing the message names container_map.
      id = R.ViewIds.map;
      FrameLayout mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of a different type throws ClassCastException.
      return new ActivityDeliveryNoDriverAvailableBinding((LinearLayout) rootView, storePickupButton,
          tryAgainButton, mapContainer, mapView, toolbarActionbar);
    }
    // Example: a layout lacking btn_try_again passes the btn_store_pickup lookup, then breaks with
    // id equal to R.ViewIds.btn_try_again, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
