/*
 * Binds the list_item_loyalty_history_cycle layout, a RelativeLayout row with lock and toggle
 * images, four text labels and a separator view. The inflate overloads both end in bind, which
 * finds the seven children by id in order and throws NullPointerException naming the first one
 * absent. After that every field holds a non-null view for the life of the binding.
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

/**
 * Built only through bind, so callers never see a binding with a missing child.
 */
public final class ListItemLoyaltyHistoryCycleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView imgToggle;

  @NonNull
  public final TextView labelCashbackPercentage;

  @NonNull
  public final TextView labelCashbackValue;

  @NonNull
  public final TextView labelCycle;

  @NonNull
  public final TextView labelPoints;

  /**
   * Kept as a plain View because no narrower type is required for it.
   */
  @NonNull
  public final View separator;

  private ListItemLoyaltyHistoryCycleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgLock, @NonNull ImageView imgToggle,
      @NonNull TextView labelCashbackPercentage, @NonNull TextView labelCashbackValue,
      @NonNull TextView labelCycle, @NonNull TextView labelPoints, @NonNull View separator) {
    this.rootView = rootView;
    this.imgLock = imgLock;
    this.imgToggle = imgToggle;
    this.labelCashbackPercentage = labelCashbackPercentage;
    this.labelCashbackValue = labelCashbackValue;
    this.labelCycle = labelCycle;
    this.labelPoints = labelPoints;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLoyaltyHistoryCycleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLoyaltyHistoryCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is needed for addView whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_loyalty_history_cycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLoyaltyHistoryCycleBinding bind(@NonNull View rootView) {
    int id;
    // Each child is checked in turn, and the first missing one breaks out with its id left in id.
    missingId: {
      id = R.ViewIds.img_lock;
      ImageView imgLock = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.ViewIds.img_toggle;
      ImageView imgToggle = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (imgToggle == null) {
        break missingId;
      }

      id = R.ViewIds.label_cashback_percentage;
      TextView labelCashbackPercentage = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (labelCashbackPercentage == null) {
        break missingId;
      }

      id = R.ViewIds.label_cashback_value;
      TextView labelCashbackValue = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (labelCashbackValue == null) {
        break missingId;
      }

      id = R.ViewIds.label_cycle;
      TextView labelCycle = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (labelCycle == null) {
        break missingId;
      }

      id = R.ViewIds.label_points;
      TextView labelPoints = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (labelPoints == null) {
        break missingId;
      }

      id = R.ViewIds.separator;
      // No cast is needed here, since the field type is View.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ListItemLoyaltyHistoryCycleBinding((RelativeLayout) rootView, imgLock, imgToggle,
          labelCashbackPercentage, labelCashbackValue, labelCycle, labelPoints, separator);
    }
    // The exception names the resource of the first missing view, for example label_points when
    // only that label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
