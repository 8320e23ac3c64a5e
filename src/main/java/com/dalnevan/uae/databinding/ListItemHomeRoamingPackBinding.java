/*
 * Binds the home roaming pack list item, whose LinearLayout root holds a PieChart, five TextViews
 * and four layouts: pack, value, no-pack calls and no-pack data. inflate creates the tree, and
 * bind resolves ten children by ID in field order, stopping at the first missing one and throwing
 * NullPointerException with its resource name. The root is exposed twice, through getRoot and
 * through the container field, which is taken from the root itself rather than found by lookup.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.dalnevan.uae.R;

public final class ListItemHomeRoamingPackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Typed as a TextView although named a button; it is bound to the btn_rates ID.
   */
  @NonNull
  public final TextView ratesButton;

  /**
   * The lookup is generic, so the view at the chart ID must be a PieChart or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final PieChart chart;

  @NonNull
  public final TextView expiryDateLabel;

  @NonNull
  public final TextView planUnitLabel;

  @NonNull
  public final TextView planValueLabel;

  @NonNull
  public final TextView validityLabel;

  @NonNull
  public final LinearLayout noPackCallsLayout;

  @NonNull
  public final FrameLayout noPackDataLayout;

  @NonNull
  public final RelativeLayout packLayout;

  @NonNull
  public final LinearLayout valueLayout;

  /**
   * Same object as root. It is set from rootView in bind, not found by ID, so no child ID backs
   * it.
   */
  @NonNull
  public final LinearLayout container;

  private ListItemHomeRoamingPackBinding(@NonNull LinearLayout root, @NonNull TextView ratesButton,
      @NonNull PieChart chart, @NonNull TextView expiryDateLabel, @NonNull TextView planUnitLabel,
      @NonNull TextView planValueLabel, @NonNull TextView validityLabel,
      @NonNull LinearLayout noPackCallsLayout, @NonNull FrameLayout noPackDataLayout,
      @NonNull RelativeLayout packLayout, @NonNull LinearLayout valueLayout,
      @NonNull LinearLayout container) {
    this.root = root;
    this.ratesButton = ratesButton;
    this.chart = chart;
    this.expiryDateLabel = expiryDateLabel;
    this.planUnitLabel = planUnitLabel;
    this.planValueLabel = planValueLabel;
    this.validityLabel = validityLabel;
    this.noPackCallsLayout = noPackCallsLayout;
    this.noPackDataLayout = noPackDataLayout;
    this.packLayout = packLayout;
    this.valueLayout = valueLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemHomeRoamingPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHomeRoamingPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the view handed to bind is this layout's LinearLayout
    // root. addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_home_roaming_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHomeRoamingPackBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.ViewIds.btn_rates;
      TextView ratesButton = ViewBindings.findChildViewById(rootView, id);
      if (ratesButton == null) {
        break missingId;
      }

      id = R.ViewIds.chart;
      PieChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.ViewIds.label_expiry_date;
      TextView expiryDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_plan_unit;
      TextView planUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (planUnitLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_plan_value;
      TextView planValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (planValueLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_validity;
      TextView validityLabel = ViewBindings.findChildViewById(rootView, id);
      if (validityLabel == null) {
        break missingId;
      }

      id = R.ViewIds.layout_no_pack_calls;
      LinearLayout noPackCallsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPackCallsLayout == null) {
        break missingId;
      }

      // Unlike the calls layout, the data layout is a FrameLayout. The declared type here must
      // match the layout, or the assignment throws ClassCastException.
      id = R.ViewIds.layout_no_pack_data;
      FrameLayout noPackDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPackDataLayout == null) {
        break missingId;
      }

      id = R.ViewIds.layout_pack;
      RelativeLayout packLayout = ViewBindings.findChildViewById(rootView, id);
      if (packLayout == null) {
        break missingId;
      }

      id = R.ViewIds.layout_value;
      LinearLayout valueLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout == null) {
        break missingId;
      }

      // No lookup is needed because container is the root itself. The root is cast twice, here and
      // in the constructor call, and both casts yield the same view.
      LinearLayout container = (LinearLayout) rootView;

      return new ListItemHomeRoamingPackBinding((LinearLayout) rootView, ratesButton, chart,
          expiryDateLabel, planUnitLabel, planValueLabel, validityLabel, noPackCallsLayout,
          noPackDataLayout, packLayout, valueLayout, container);
    }
    // Example: if every lookup through label_validity succeeds but layout_no_pack_calls is absent,
    // id last held that ID and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
