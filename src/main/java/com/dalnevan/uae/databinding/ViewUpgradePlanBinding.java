/*
 * Wraps the view_upgrade_plan layout so the upgrade plan box's title, monthly amount and upfront
 * amount labels can be reached without further lookups. Both inflate overloads inflate the layout
 * and pass its root to bind. bind finds each label once and builds the binding, or throws naming
 * the id of the first label it could not find. The root LinearLayout is exposed both by getRoot
 * and as the container field, so the two refer to the same view.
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

import com.dalnevan.uae.R;

/** Holds the views of view_upgrade_plan, the device upgrade plan box of the number booking checkout. */
public final class ViewUpgradePlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout vglUpgradePlanContainerUpgradePlan;

  @NonNull
  public final TextView lblUpgradePlanTitle;

  @NonNull
  public final TextView lblUpgradePlanMonthlyAmount;

  @NonNull
  public final TextView lblUpgradePlanUpfrontAmountValue;

  private ViewUpgradePlanBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout vglUpgradePlanContainerUpgradePlan, @NonNull TextView lblUpgradePlanTitle,
      @NonNull TextView lblUpgradePlanMonthlyAmount, @NonNull TextView lblUpgradePlanUpfrontAmountValue) {
    this.rootView = rootView;
    this.vglUpgradePlanContainerUpgradePlan = vglUpgradePlanContainerUpgradePlan;
    this.lblUpgradePlanTitle = lblUpgradePlanTitle;
    this.lblUpgradePlanMonthlyAmount = lblUpgradePlanMonthlyAmount;
    this.lblUpgradePlanUpfrontAmountValue = lblUpgradePlanUpfrontAmountValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpgradePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpgradePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent, when given, only supplies layout params, and the
    // root is added afterwards only when attachToParent is set.
    View root = inflater.inflate(R.layout.view_upgrade_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpgradePlanBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it names the view that was not found.
    // Lookups run title, monthly amount, then upfront amount, and only the first missing one is
    // reported.
    int id;
    missingId: {
      // The root carries the container id, so it is both the root and the container field.
      LinearLayout vglUpgradePlanContainerUpgradePlan = (LinearLayout) rootView;

      id = R.id.lbl_upgrade_plan_title;
      // findChildViewById searches below the root, not the root itself, so the container field
      // comes from the cast above instead of a lookup.
      TextView lblUpgradePlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblUpgradePlanTitle == null) {
        break missingId;
      }

      id = R.id.lbl_upgrade_plan_monthly_amount;
      TextView lblUpgradePlanMonthlyAmount = ViewBindings.findChildViewById(rootView, id);
      if (lblUpgradePlanMonthlyAmount == null) {
        break missingId;
      }

      id = R.id.lbl_upgrade_plan_upfront_amount_value;
      TextView lblUpgradePlanUpfrontAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (lblUpgradePlanUpfrontAmountValue == null) {
        break missingId;
      }

      return new ViewUpgradePlanBinding((LinearLayout) rootView, vglUpgradePlanContainerUpgradePlan,
          lblUpgradePlanTitle, lblUpgradePlanMonthlyAmount, lblUpgradePlanUpfrontAmountValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
