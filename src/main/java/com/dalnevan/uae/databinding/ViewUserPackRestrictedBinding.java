/*
 * Wraps the restricted user-pack layout in an object with typed fields. inflate builds the tree
 * from R.layout.view_user_pack_restricted and passes its root to bind. bind requires six children:
 * the chart, three labels, the body layout and a progress bar. Unlike the paused binding, it has
 * no no-pack views or rates label, so code shared between the two must touch only the fields both
 * declare.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.PlanValueTextView;

public final class ViewUserPackRestrictedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieChart chart;

  @NonNull
  public final TextView labelNothing;

  @NonNull
  public final PlanValueTextView labelPackTotalValue;

  @NonNull
  public final TextView labelPlanType;

  @NonNull
  public final LinearLayout layoutBody;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only bind calls this, after all six lookups have succeeded, so no field is ever null.
   */
  private ViewUserPackRestrictedBinding(@NonNull LinearLayout rootView, @NonNull PieChart chart,
      @NonNull TextView labelNothing, @NonNull PlanValueTextView labelPackTotalValue,
      @NonNull TextView labelPlanType, @NonNull LinearLayout layoutBody,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.chart = chart;
    this.labelNothing = labelNothing;
    this.labelPackTotalValue = labelPackTotalValue;
    this.labelPlanType = labelPlanType;
    this.layoutBody = layoutBody;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserPackRestrictedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserPackRestrictedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root. attachToParent is honoured
    // by the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_user_pack_restricted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserPackRestrictedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks go in a fixed order, so only the first gap is reported. If label_nothing and
      // progress_bar are both missing, the exception names label_nothing.
      id = R.id.chart;
      PieChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.label_nothing;
      TextView labelNothing = ViewBindings.findChildViewById(rootView, id);
      if (labelNothing == null) {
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

      id = R.id.layout_body;
      LinearLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new ViewUserPackRestrictedBinding((LinearLayout) rootView, chart, labelNothing,
          labelPackTotalValue, labelPlanType, layoutBody, progressBar);
    }
    // The error message shows the resource entry name, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
