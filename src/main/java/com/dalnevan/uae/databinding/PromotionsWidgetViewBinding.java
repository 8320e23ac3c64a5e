/*
 * Plain view binding for the promotions widget: a title, a RecyclerView of offers, a label for
 * entering a custom code, and a container holding the applied code's label and a remove button.
 * inflate creates the layout and passes its root to bind. bind looks up all six views among the
 * root's descendants and either returns a binding with every field set or throws, naming the first
 * missing id.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalnevan.uae.R;

/**
 * Binds the views of R.layout.view_promotions_widget; bind throws instead of building a binding with a null field.
 */
public final class PromotionsWidgetViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final RecyclerView offersRecyclerView;

  @NonNull
  public final TextView applyCustomPromoLabel;

  /**
   * Unlike the root, this LinearLayout is a descendant found by id.
   */
  @NonNull
  public final LinearLayout appliedPromoContainer;

  @NonNull
  public final TextView appliedPromoLabel;

  @NonNull
  public final ImageView removePromoButton;

  private PromotionsWidgetViewBinding(@NonNull LinearLayout rootView, @NonNull TextView titleLabel, @NonNull RecyclerView offersRecyclerView, @NonNull TextView applyCustomPromoLabel, @NonNull LinearLayout appliedPromoContainer, @NonNull TextView appliedPromoLabel, @NonNull ImageView removePromoButton) {
    this.rootView = rootView;
    this.titleLabel = titleLabel;
    this.offersRecyclerView = offersRecyclerView;
    this.applyCustomPromoLabel = applyCustomPromoLabel;
    this.appliedPromoContainer = appliedPromoContainer;
    this.appliedPromoLabel = appliedPromoLabel;
    this.removePromoButton = removePromoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionsWidgetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionsWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; with attachToParent true the root is then
    // added to it, so parent must not be null.
    View root = inflater.inflate(R.layout.view_promotions_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionsWidgetViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.ViewIds.titleLabel;
      // Lookups run in field order; if several ids are absent, only the first one here is
      // reported.
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.offersRecyclerView;
      // The generic lookup is cast to RecyclerView on assignment, so a different view class under
      // this id throws ClassCastException instead.
      RecyclerView offersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (offersRecyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.applyCustomPromoLabel;
      TextView applyCustomPromoLabel = ViewBindings.findChildViewById(rootView, id);
      if (applyCustomPromoLabel == null) {
        break missingId;
      }

      id = R.ViewIds.appliedPromoContainer;
      LinearLayout appliedPromoContainer = ViewBindings.findChildViewById(rootView, id);
      if (appliedPromoContainer == null) {
        break missingId;
      }

      id = R.ViewIds.appliedPromoLabel;
      TextView appliedPromoLabel = ViewBindings.findChildViewById(rootView, id);
      if (appliedPromoLabel == null) {
        break missingId;
      }

      id = R.ViewIds.removePromoButton;
      ImageView removePromoButton = ViewBindings.findChildViewById(rootView, id);
      if (removePromoButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new PromotionsWidgetViewBinding((LinearLayout) rootView, titleLabel, offersRecyclerView, applyCustomPromoLabel, appliedPromoContainer, appliedPromoLabel, removePromoButton);
    }
    // For example, an absent remove button is reported as the resource name ending in
    // id/removePromoButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
