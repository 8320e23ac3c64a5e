/*
 * Binds the list_item_value_plan layout and exposes as public fields its price, value and promo
 * labels, two feature layouts, a feature checkbox and a VirginButton. inflate builds the view tree
 * and hands it to bind. bind looks up twelve children by id in a fixed order, stops at the first
 * one absent and throws with that id's resource name. When all twelve are found, the LinearLayout
 * root is stored both as the private rootView returned by getRoot and as the public rootLayout
 * field.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class ListItemValuePlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carryoverFeatureLabel;

  @NonNull
  public final VirginButton choosePlanButton;

  @NonNull
  public final TextView dataPromoValueLabel;

  @NonNull
  public final TextView dataValueLabel;

  @NonNull
  public final TextView internationalPromoValueLabel;

  @NonNull
  public final TextView internationalValueLabel;

  @NonNull
  public final TextView localPromoValueLabel;

  @NonNull
  public final TextView localValueLabel;

  @NonNull
  public final LinearLayout planDynamicFeaturesLayout;

  @NonNull
  public final CheckBox planFeaturesCheckbox;

  @NonNull
  public final LinearLayout planFeaturesLayout;

  @NonNull
  public final TextView priceLabel;

  /**
   * Same object as rootView: bind passes the root for both arguments, so this is not a separate
   * child found by id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The constructor is private and bind calls it only after every looked-up view is non-null, so
   * each public field holds a view.
   */
  private ListItemValuePlanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carryoverFeatureLabel, @NonNull VirginButton choosePlanButton,
      @NonNull TextView dataPromoValueLabel, @NonNull TextView dataValueLabel,
      @NonNull TextView internationalPromoValueLabel, @NonNull TextView internationalValueLabel,
      @NonNull TextView localPromoValueLabel, @NonNull TextView localValueLabel,
      @NonNull LinearLayout planDynamicFeaturesLayout, @NonNull CheckBox planFeaturesCheckbox,
      @NonNull LinearLayout planFeaturesLayout, @NonNull TextView priceLabel,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.carryoverFeatureLabel = carryoverFeatureLabel;
    this.choosePlanButton = choosePlanButton;
    this.dataPromoValueLabel = dataPromoValueLabel;
    this.dataValueLabel = dataValueLabel;
    this.internationalPromoValueLabel = internationalPromoValueLabel;
    this.internationalValueLabel = internationalValueLabel;
    this.localPromoValueLabel = localPromoValueLabel;
    this.localValueLabel = localValueLabel;
    this.planDynamicFeaturesLayout = planDynamicFeaturesLayout;
    this.planFeaturesCheckbox = planFeaturesCheckbox;
    this.planFeaturesLayout = planFeaturesLayout;
    this.priceLabel = priceLabel;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemValuePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemValuePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout parameters; the view is added
    // afterwards only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_value_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id in id before searching, so whichever check fails leaves the right id
   * for the error message.
   */
  @NonNull
  public static ListItemValuePlanBinding bind(@NonNull View rootView) {
    int id;
    // If choosePlanButton is absent, the second check breaks out with id equal to
    // R.ViewIds.choosePlanButton and the later views are never looked up.
    missingId: {
      id = R.ViewIds.carryoverFeatureLabel;
      // findChildViewById searches the children of rootView, not rootView itself. Its result is
      // cast by assignment, so a view with the right id but another class throws
      // ClassCastException instead of the missing-view exception.
      TextView carryoverFeatureLabel = ViewBindings.findChildViewById(rootView, id);
      if (carryoverFeatureLabel == null) {
        break missingId;
      }

      id = R.ViewIds.choosePlanButton;
      VirginButton choosePlanButton = ViewBindings.findChildViewById(rootView, id);
      if (choosePlanButton == null) {
        break missingId;
      }

      id = R.ViewIds.dataPromoValueLabel;
      TextView dataPromoValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (dataPromoValueLabel == null) {
        break missingId;
      }

      id = R.ViewIds.dataValueLabel;
      TextView dataValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (dataValueLabel == null) {
        break missingId;
      }

      id = R.ViewIds.internationalPromoValueLabel;
      TextView internationalPromoValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (internationalPromoValueLabel == null) {
        break missingId;
      }

      id = R.ViewIds.internationalValueLabel;
      TextView internationalValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (internationalValueLabel == null) {
        break missingId;
      }

      id = R.ViewIds.localPromoValueLabel;
      TextView localPromoValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (localPromoValueLabel == null) {
        break missingId;
      }

      id = R.ViewIds.localValueLabel;
      TextView localValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (localValueLabel == null) {
        break missingId;
      }

      id = R.ViewIds.planDynamicFeaturesLayout;
      LinearLayout planDynamicFeaturesLayout = ViewBindings.findChildViewById(rootView, id);
      if (planDynamicFeaturesLayout == null) {
        break missingId;
      }

      id = R.ViewIds.planFeaturesCheckbox;
      CheckBox planFeaturesCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (planFeaturesCheckbox == null) {
        break missingId;
      }

      id = R.ViewIds.planFeaturesLayout;
      LinearLayout planFeaturesLayout = ViewBindings.findChildViewById(rootView, id);
      if (planFeaturesLayout == null) {
        break missingId;
      }

      id = R.ViewIds.priceLabel;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      // This casts the same root again for the rootLayout argument, and a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout rootView1 = (LinearLayout) rootView;

      return new ListItemValuePlanBinding((LinearLayout) rootView, carryoverFeatureLabel,
          choosePlanButton, dataPromoValueLabel, dataValueLabel, internationalPromoValueLabel,
          internationalValueLabel, localPromoValueLabel, localValueLabel, planDynamicFeaturesLayout,
          planFeaturesCheckbox, planFeaturesLayout, priceLabel, rootView1);
    }
    // Reached only by a break. The message is "Missing required view with ID: " followed by the
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
