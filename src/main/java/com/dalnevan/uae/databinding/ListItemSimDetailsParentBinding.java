/*
 * Wraps one inflated list_item_sim_details_parent layout, holding typed references to its root
 * ConstraintLayout and six descendant views so callers avoid repeated id lookups. Both inflate
 * overloads create the layout and hand its root to bind, which resolves each child id in a fixed
 * order and builds the holder through the private constructor. Callers can also use bind directly
 * on a view that already holds this layout. A missing child makes bind throw rather than return a
 * partial holder, and the references never change after construction.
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

public final class ListItemSimDetailsParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final View indicator;

  @NonNull
  public final TextView numberAndNameLabel;

  @NonNull
  public final TextView productLabel;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found.
   */
  private ListItemSimDetailsParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout6, @NonNull FrameLayout frameLayout2,
      @NonNull ImageView iconImg, @NonNull View indicator, @NonNull TextView numberAndNameLabel,
      @NonNull TextView productLabel) {
    this.rootView = rootView;
    this.constraintLayout6 = constraintLayout6;
    this.frameLayout2 = frameLayout2;
    this.iconImg = iconImg;
    this.indicator = indicator;
    this.numberAndNameLabel = numberAndNameLabel;
    this.productLabel = productLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSimDetailsParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot take layout params from one, so the root keeps only the
    // attributes the layout itself declares.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSimDetailsParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflate with true returns the parent instead of the new
    // root, and bind needs the root; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.list_item_sim_details_parent, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSimDetailsParentBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if several views are missing, the error names the
      // first one, starting with constraintLayout6.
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

      id = R.ViewIds.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type passed
      // to bind fails here with ClassCastException.
      return new ListItemSimDetailsParentBinding((ConstraintLayout) rootView, constraintLayout6,
          frameLayout2, iconImg, indicator, numberAndNameLabel, productLabel);
    }
    // Reached only through a break above; getResourceName gives the id's full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
