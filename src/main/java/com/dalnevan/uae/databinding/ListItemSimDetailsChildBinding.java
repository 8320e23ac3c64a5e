/*
 * Holds direct references to the views of the SIM details child row, found by id without data
 * binding. bind looks up each required child in a fixed order and builds the holder only when all
 * seven are present. inflate creates the layout and then delegates to bind, so both paths share
 * the same checks.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ListItemSimDetailsChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final FrameLayout indicator;

  @NonNull
  public final TextView numberAndNameLabel;

  @NonNull
  public final TextView productLabel;

  private ListItemSimDetailsChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout6, @NonNull FrameLayout frameLayout2,
      @NonNull ImageView iconImg, @NonNull ImageView imageView36, @NonNull FrameLayout indicator,
      @NonNull TextView numberAndNameLabel, @NonNull TextView productLabel) {
    this.rootView = rootView;
    this.constraintLayout6 = constraintLayout6;
    this.frameLayout2 = frameLayout2;
    this.iconImg = iconImg;
    this.imageView36 = imageView36;
    this.indicator = indicator;
    this.numberAndNameLabel = numberAndNameLabel;
    this.productLabel = productLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container.
   */
  @NonNull
  public static ListItemSimDetailsChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSimDetailsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the layout root itself comes back for binding,
    // while parent still supplies layout params. When attachToParent is true the root is added by
    // hand, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_sim_details_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSimDetailsChildBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so when a lookup returns null the break leaves it naming
    // the missing view.
    int id;
    missingId: {
      id = R.ViewIds.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.ViewIds.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.ViewIds.iconImg;
      ImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.ViewIds.imageView36;
      ImageView imageView36 = ViewBindings.findChildViewById(rootView, id);
      if (imageView36 == null) {
        break missingId;
      }

      id = R.ViewIds.indicator;
      FrameLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.ViewIds.numberAndNameLabel;
      TextView numberAndNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberAndNameLabel == null) {
        break missingId;
      }

      id = R.ViewIds.productLabel;
      TextView productLabel = ViewBindings.findChildViewById(rootView, id);
      if (productLabel == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a root of another type throws ClassCastException.
      return new ListItemSimDetailsChildBinding((ConstraintLayout) rootView, constraintLayout6,
          frameLayout2, iconImg, imageView36, indicator, numberAndNameLabel, productLabel);
    }
    // Turns the id into its resource name so the exception says which required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
