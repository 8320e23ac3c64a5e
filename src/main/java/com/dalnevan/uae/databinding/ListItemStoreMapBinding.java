/*
 * View binding for list_item_store_map. Under a relative layout root it exposes a map view, a
 * cover layout, a main map button, a take-me-there button and a phone number label. bind checks
 * the five children in a fixed order and stops at the first missing one with an exception that
 * names it. container is the root itself rather than a looked-up child.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

import org.xms.g.maps.MapView;

public final class ListItemStoreMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Found under btn_main_map but typed as a LinearLayout, so that element in the layout must stay
   * a LinearLayout or the assignment fails.
   */
  @NonNull
  public final LinearLayout mainMapButton;

  @NonNull
  public final Button takeMeThereButton;

  @NonNull
  public final LinearLayout coverLayout;

  @NonNull
  public final TextView phoneNumberLabel;

  /**
   * Typed as the MapView from org.xms.g.maps, so the map_snap element must be that class or a
   * subclass, or the lookup's implicit cast throws.
   */
  @NonNull
  public final MapView mapSnapshot;

  @NonNull
  public final RelativeLayout container;

  private ListItemStoreMapBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout mainMapButton, @NonNull Button takeMeThereButton,
      @NonNull LinearLayout coverLayout, @NonNull TextView phoneNumberLabel,
      @NonNull MapView mapSnapshot, @NonNull RelativeLayout container) {
    this.root = root;
    this.mainMapButton = mainMapButton;
    this.takeMeThereButton = takeMeThereButton;
    this.coverLayout = coverLayout;
    this.phoneNumberLabel = phoneNumberLabel;
    this.mapSnapshot = mapSnapshot;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemStoreMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStoreMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_store_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStoreMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // Each id is stored before its lookup. For example, if btn_main_map exists but
      // btn_take_me_there does not, control leaves the block with id still holding
      // btn_take_me_there's value.
      id = R.ViewIds.btn_main_map;
      LinearLayout mainMapButton = ViewBindings.findChildViewById(rootView, id);
      if (mainMapButton == null) {
        break missingId;
      }

      id = R.ViewIds.btn_take_me_there;
      Button takeMeThereButton = ViewBindings.findChildViewById(rootView, id);
      if (takeMeThereButton == null) {
        break missingId;
      }

      id = R.ViewIds.cover;
      LinearLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.ViewIds.label_phone_number;
      TextView phoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLabel == null) {
        break missingId;
      }

      id = R.ViewIds.map_snap;
      MapView mapSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (mapSnapshot == null) {
        break missingId;
      }

      // The same object as the root, taken without a lookup; the cast fails if the root is not a
      // RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ListItemStoreMapBinding((RelativeLayout) rootView, mainMapButton, takeMeThereButton,
          coverLayout, phoneNumberLabel, mapSnapshot, container);
    }
    // The resource name is looked up only on failure, so a successful bind never touches the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
