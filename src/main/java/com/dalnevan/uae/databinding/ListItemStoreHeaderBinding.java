/*
 * View binding for list_item_store_header. It exposes an icon, an expand indicator, and title,
 * subtitle and distance labels inside a relative layout root. bind finds the five children in
 * order and throws on the first one absent, naming its resource. container is not looked up: it is
 * the root itself, so container and getRoot return the same object.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ListItemStoreHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView expandIndicator;

  @NonNull
  public final TextView distanceLabel;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView titleLabel;

  /**
   * The same object as root, cast from the view passed to bind.
   */
  @NonNull
  public final RelativeLayout container;

  private ListItemStoreHeaderBinding(@NonNull RelativeLayout root, @NonNull ImageView icon,
      @NonNull ImageView expandIndicator, @NonNull TextView distanceLabel,
      @NonNull TextView subtitleLabel, @NonNull TextView titleLabel,
      @NonNull RelativeLayout container) {
    this.root = root;
    this.icon = icon;
    this.expandIndicator = expandIndicator;
    this.distanceLabel = distanceLabel;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemStoreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the view by hand only when attachToParent is true. A null
    // parent in that case fails in addView.
    View root = inflater.inflate(R.layout.list_item_store_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStoreHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // Each id is stored before its lookup so that the failure path can name the view that was
      // not found.
      id = R.ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Field names differ from the ids here: expandIndicator is found under img_expand_indicator,
      // and the labels under label_distance, label_subtitle and label_title.
      id = R.ViewIds.img_expand_indicator;
      ImageView expandIndicator = ViewBindings.findChildViewById(rootView, id);
      if (expandIndicator == null) {
        break missingId;
      }

      id = R.ViewIds.label_distance;
      TextView distanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (distanceLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_subtitle;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_title;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Needs no lookup or null check because it is the root given to bind. The cast fails if the
      // root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ListItemStoreHeaderBinding((RelativeLayout) rootView, icon, expandIndicator,
          distanceLabel, subtitleLabel, titleLabel, container);
    }
    // Reached only by a break, so id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
