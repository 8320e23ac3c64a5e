/*
 * Gives typed access to the view_home_loyalty_card layout, a FrameLayout root holding labels, a
 * LoyaltyPointsGauge, the gauge's container and two ShimmerLayout views. The inflate overloads
 * create the tree and hand it to bind, which looks up nine children by id and either returns a
 * full holder or throws naming the first id it could not find. The root is exposed twice, through
 * getRoot and through the rootLayout field, and both are the same object.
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

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class ViewHomeLoyaltyCardBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; it is the same FrameLayout that rootLayout holds.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageOpenArrow;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final TextView labelLoyaltyDesc;

  @NonNull
  public final TextView labelLoyaltyTitle;

  @NonNull
  public final LinearLayout layoutLabels;

  @NonNull
  public final FrameLayout layoutLoayltPointsGauge;

  /**
   * Filled by bind from the view with id loayltPointsGauge; the lookup fails with
   * ClassCastException if that view is not a LoyaltyPointsGauge.
   */
  @NonNull
  public final LoyaltyPointsGauge loyaltPointsGauge;

  @NonNull
  public final ShimmerLayout viewLoading;

  @NonNull
  public final ShimmerLayout viewLoadingGauge;

  /**
   * Not a separate child: bind sets it to the root itself, so changes made through it and through
   * getRoot() act on one view.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Private so that only bind creates instances, after every lookup has returned non-null.
   */
  private ViewHomeLoyaltyCardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageOpenArrow, @NonNull ImageView imgLock,
      @NonNull TextView labelLoyaltyDesc, @NonNull TextView labelLoyaltyTitle,
      @NonNull LinearLayout layoutLabels, @NonNull FrameLayout layoutLoayltPointsGauge,
      @NonNull LoyaltyPointsGauge loyaltPointsGauge, @NonNull ShimmerLayout viewLoading,
      @NonNull ShimmerLayout viewLoadingGauge, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.imageOpenArrow = imageOpenArrow;
    this.imgLock = imgLock;
    this.labelLoyaltyDesc = labelLoyaltyDesc;
    this.labelLoyaltyTitle = labelLoyaltyTitle;
    this.layoutLabels = layoutLabels;
    this.layoutLoayltPointsGauge = layoutLoayltPointsGauge;
    this.loyaltPointsGauge = loyaltPointsGauge;
    this.viewLoading = viewLoading;
    this.viewLoadingGauge = viewLoadingGauge;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; the caller must add getRoot() to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the FrameLayout root, not the parent, which
    // its casts depend on; the parent is still used to build layout params.
    View root = inflater.inflate(R.layout.view_home_loyalty_card, parent, false);
    // Needs a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout holding all nine ids below it.
   */
  @NonNull
  public static ViewHomeLoyaltyCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, so if img_lock and view_loading are both absent, the error
    // names img_lock.
    missingId: {
      id = R.id.image_open_arrow;
      ImageView imageOpenArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageOpenArrow == null) {
        break missingId;
      }

      id = R.id.img_lock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.label_loyalty_desc;
      TextView labelLoyaltyDesc = ViewBindings.findChildViewById(rootView, id);
      if (labelLoyaltyDesc == null) {
        break missingId;
      }

      id = R.id.label_loyalty_title;
      TextView labelLoyaltyTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelLoyaltyTitle == null) {
        break missingId;
      }

      id = R.id.layout_labels;
      LinearLayout layoutLabels = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabels == null) {
        break missingId;
      }

      id = R.id.layoutLoayltPointsGauge;
      FrameLayout layoutLoayltPointsGauge = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoayltPointsGauge == null) {
        break missingId;
      }

      id = R.id.loayltPointsGauge;
      LoyaltyPointsGauge loayltPointsGauge = ViewBindings.findChildViewById(rootView, id);
      if (loayltPointsGauge == null) {
        break missingId;
      }

      id = R.id.view_loading;
      ShimmerLayout viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.view_loading_gauge;
      ShimmerLayout viewLoadingGauge = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingGauge == null) {
        break missingId;
      }

      // rootLayout is not looked up by id, because findChildViewById searches only below the root
      // and would not match the root itself.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new ViewHomeLoyaltyCardBinding((FrameLayout) rootView, imageOpenArrow, imgLock,
          labelLoyaltyDesc, labelLoyaltyTitle, layoutLabels, layoutLoayltPointsGauge,
          loayltPointsGauge, viewLoading, viewLoadingGauge, rootLayout);
    }
    // Reached only through a break; the message ends with the full resource name of the id that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
