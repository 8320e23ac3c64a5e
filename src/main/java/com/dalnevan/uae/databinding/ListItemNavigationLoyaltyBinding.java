/*
 * Binds the list_item_navigation_loyalty layout: a FrameLayout root, two ImageViews, two
 * TextViews, a LinearLayout and a LoyaltyPointsGauge. inflate hands the built hierarchy to bind,
 * which resolves six child IDs in order. bind then exposes the root a second time through the
 * container field. Any absent child makes bind throw with that child's resource name instead of
 * returning a partly filled binding.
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
import com.dalnevan.uae.view.gauge.LoyaltyPointsGauge;

public final class ListItemNavigationLoyaltyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final TextView labelLoyaltyDesc;

  @NonNull
  public final TextView labelLoyaltyTitle;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LoyaltyPointsGauge pointsGauge;

  /**
   * This refers to the same FrameLayout object as rootView, since bind assigns both from the one
   * view it was given.
   */
  @NonNull
  public final FrameLayout container;

  private ListItemNavigationLoyaltyBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView4, @NonNull ImageView imgLock,
      @NonNull TextView labelLoyaltyDesc, @NonNull TextView labelLoyaltyTitle,
      @NonNull LinearLayout linearLayout2, @NonNull LoyaltyPointsGauge pointsGauge,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.imgLock = imgLock;
    this.labelLoyaltyDesc = labelLoyaltyDesc;
    this.labelLoyaltyTitle = labelLoyaltyTitle;
    this.linearLayout2 = linearLayout2;
    this.pointsGauge = pointsGauge;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNavigationLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_navigation_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNavigationLoyaltyBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so breaking out leaves it on the failed ID. For example,
    // if img_lock is absent, imageView4 was already found, id is R.ViewId.img_lock, and the four
    // later lookups never run.
    missingId: {
      id = R.ViewId.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.ViewId.img_lock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.ViewId.label_loyalty_desc;
      TextView labelLoyaltyDesc = ViewBindings.findChildViewById(rootView, id);
      if (labelLoyaltyDesc == null) {
        break missingId;
      }

      id = R.ViewId.label_loyalty_title;
      TextView labelLoyaltyTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelLoyaltyTitle == null) {
        break missingId;
      }

      id = R.ViewId.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The gauge is found under the ID loayltPointsGauge, while the field is named pointsGauge.
      // If either side is renamed, the lookup must still use the ID the layout defines.
      id = R.ViewId.loayltPointsGauge;
      LoyaltyPointsGauge pointsGauge = ViewBindings.findChildViewById(rootView, id);
      if (pointsGauge == null) {
        break missingId;
      }

      // container needs no lookup because it is rootView itself. The cast throws
      // ClassCastException if the view is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      return new ListItemNavigationLoyaltyBinding((FrameLayout) rootView, imageView4, imgLock,
          labelLoyaltyDesc, labelLoyaltyTitle, linearLayout2, pointsGauge, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemNavigationLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither given parent-based layout params nor
    // attached.
    return inflate(inflater, null, false);
  }
}
