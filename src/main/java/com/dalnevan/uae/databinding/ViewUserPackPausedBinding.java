/*
 * Wraps the paused user-pack layout in an object with typed fields. inflate builds the tree from
 * R.layout.view_user_pack_paused and passes its root to bind. bind looks up eight required
 * children by id and fails at once if any is absent. Callers can inflate a new tree or bind one
 * they already hold, and both routes run the same checks.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.PlanValueTextView;

public final class ViewUserPackPausedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieChart chart;

  @NonNull
  public final TextView labelNoPackLine1;

  @NonNull
  public final TextView labelNoPackLine2;

  @NonNull
  public final PlanValueTextView labelPackTotalValue;

  @NonNull
  public final TextView labelPlanType;

  @NonNull
  public final TextView labelRates;

  @NonNull
  public final LinearLayout layoutBody;

  @NonNull
  public final LinearLayout layoutNoPack;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup has succeeded. Every field is therefore non-null for the life of the binding.
   */
  private ViewUserPackPausedBinding(@NonNull LinearLayout rootView, @NonNull PieChart chart,
      @NonNull TextView labelNoPackLine1, @NonNull TextView labelNoPackLine2,
      @NonNull PlanValueTextView labelPackTotalValue, @NonNull TextView labelPlanType,
      @NonNull TextView labelRates, @NonNull LinearLayout layoutBody,
      @NonNull LinearLayout layoutNoPack) {
    this.rootView = rootView;
    this.chart = chart;
    this.labelNoPackLine1 = labelNoPackLine1;
    this.labelNoPackLine2 = labelNoPackLine2;
    this.labelPackTotalValue = labelPackTotalValue;
    this.labelPlanType = labelPlanType;
    this.labelRates = labelRates;
    this.layoutBody = layoutBody;
    this.layoutNoPack = layoutNoPack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserPackPausedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is attached nowhere, so
    // the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserPackPausedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the inflated root and not the parent. A given
    // parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.view_user_pack_paused, parent, false);
    if (attachToParent) {
      // Precondition: passing attachToParent as true with a null parent fails here with a
      // NullPointerException, before any lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserPackPausedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, so the error names the earliest missing id. If both
      // label_rates and layout_body are absent, the message reports label_rates.
      id = R.id.chart;
      PieChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.label_no_pack_line_1;
      TextView labelNoPackLine1 = ViewBindings.findChildViewById(rootView, id);
      if (labelNoPackLine1 == null) {
        break missingId;
      }

      id = R.id.label_no_pack_line_2;
      TextView labelNoPackLine2 = ViewBindings.findChildViewById(rootView, id);
      if (labelNoPackLine2 == null) {
        break missingId;
      }

      id = R.id.label_pack_total_value;
      PlanValueTextView labelPackTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (labelPackTotalValue == null) {
        break missingId;
      }

      id = R.id.label_plan_type;
      TextView labelPlanType = ViewBindings.findChildViewById(rootView, id);
      if (labelPlanType == null) {
        break missingId;
      }

      id = R.id.label_rates;
      TextView labelRates = ViewBindings.findChildViewById(rootView, id);
      if (labelRates == null) {
        break missingId;
      }

      id = R.id.layout_body;
      LinearLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.layout_no_pack;
      LinearLayout layoutNoPack = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoPack == null) {
        break missingId;
      }

      // Reached only when all eight children were found. The cast throws ClassCastException if the
      // view passed to bind is not a LinearLayout.
      return new ViewUserPackPausedBinding((LinearLayout) rootView, chart, labelNoPackLine1,
          labelNoPackLine2, labelPackTotalValue, labelPlanType, labelRates, layoutBody,
          layoutNoPack);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // shows which entry is absent instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
