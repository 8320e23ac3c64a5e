/*
 * Binds the no-coverage screen: two icon-box buttons, a map container, a message label and a
 * toolbar under a LinearLayout root. inflate turns the layout into views, and bind resolves each
 * child by id in order. bind returns an instance only when all five are found and otherwise throws
 * with the resource name of the first absent one.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.IconBoxView;

public final class ActivityDeliveryNoCoverageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconBoxView chooseDiffLocationButton;

  @NonNull
  public final IconBoxView storePickupButton;

  /**
   * Field name differs from its id, container_map; likewise the two buttons come from
   * btn_choose_diff_location and btn_store_pickup, and the label from
   * label_no_driver_available_msg.
   */
  @NonNull
  public final RelativeLayout mapContainer;

  @NonNull
  public final TextView noDriverMessageLabel;

  @NonNull
  public final Toolbar toolbarActionbar;

  private ActivityDeliveryNoCoverageBinding(@NonNull LinearLayout rootView,
      @NonNull IconBoxView chooseDiffLocationButton, @NonNull IconBoxView storePickupButton,
      @NonNull RelativeLayout mapContainer, @NonNull TextView noDriverMessageLabel,
      @NonNull Toolbar toolbarActionbar) {
    this.rootView = rootView;
    this.chooseDiffLocationButton = chooseDiffLocationButton;
    this.storePickupButton = storePickupButton;
    this.mapContainer = mapContainer;
    this.noDriverMessageLabel = noDriverMessageLabel;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryNoCoverageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryNoCoverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so parent gives only layout params; a true flag below
    // adds the root to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_delivery_no_coverage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryNoCoverageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // id is overwritten before each lookup, so at a break it names exactly the view that came back
    // null.
    missingId: {
      id = R.ViewIds.btn_choose_diff_location;
      // A view found with this id but of another class throws ClassCastException on assignment,
      // not the missing-view error.
      IconBoxView chooseDiffLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseDiffLocationButton == null) {
        break missingId;
      }

      id = R.ViewIds.btn_store_pickup;
      IconBoxView storePickupButton = ViewBindings.findChildViewById(rootView, id);
      if (storePickupButton == null) {
        break missingId;
      }

      id = R.ViewIds.container_map;
      RelativeLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.ViewIds.label_no_driver_available_msg;
      TextView noDriverMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (noDriverMessageLabel == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root is a LinearLayout.
      return new ActivityDeliveryNoCoverageBinding((LinearLayout) rootView,
          chooseDiffLocationButton, storePickupButton, mapContainer, noDriverMessageLabel,
          toolbarActionbar);
    }
    // getResourceName gives the entry's full name, so when the map container is absent the message
    // ends with the container_map entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
