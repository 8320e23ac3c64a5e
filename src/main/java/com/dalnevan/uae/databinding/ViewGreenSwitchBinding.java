/*
 * Gives typed access to the view_green_switch layout: a ConstraintLayout root holding an image
 * indicator, an indicator frame and a nested ConstraintLayout switch view. bind looks up the three
 * children in order and exposes the root itself as containerLayout, so containerLayout and
 * getRoot() are the same object. Any child not found stops bind with a NullPointerException naming
 * its ID.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewGreenSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageIndicator;

  @NonNull
  public final FrameLayout indicator;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Looked up by ID, so it is held separately from the root, though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout switchView;

  private ViewGreenSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageIndicator, @NonNull FrameLayout indicator,
      @NonNull ConstraintLayout containerLayout, @NonNull ConstraintLayout switchView) {
    this.rootView = rootView;
    this.imageIndicator = imageIndicator;
    this.indicator = indicator;
    this.containerLayout = containerLayout;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGreenSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGreenSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_green_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGreenSwitchBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      // Order is image_indicator, indicator, then switchView. If the first two are both missing,
      // only image_indicator is reported.
      id = R.ViewIds.image_indicator;
      ImageView imageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicator == null) {
        break missingId;
      }

      id = R.ViewIds.indicator;
      FrameLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Taken by cast between lookups, and it sets no ID. If switchView is then missing, id holds
      // switchView's ID, so the error still names the right view.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.ViewIds.switchView;
      ConstraintLayout switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, else ClassCastException.
      return new ViewGreenSwitchBinding((ConstraintLayout) rootView, imageIndicator, indicator,
          containerLayout, switchView);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
