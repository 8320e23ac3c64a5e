/*
 * Binds the view_payg_plan_details layout: a LinearLayout root holding a title, a rate label,
 * three booster rows and a DailyLimitSwitch. Each booster row is a price, a unit and a value
 * TextView numbered 1 to 3, and the numbers in the field names match the suffixes of their layout
 * ids. The inflate overloads produce a root and hand it to bind. bind finds all twelve children by
 * id in a fixed order and either returns a complete binding or throws for the first one missing.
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
import com.dalnevan.uae.view.DailyLimitSwitch;

public final class ViewPaygPlanDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelBoosterPrice1;

  @NonNull
  public final TextView labelBoosterPrice2;

  @NonNull
  public final TextView labelBoosterPrice3;

  @NonNull
  public final TextView labelBoosterUnit1;

  @NonNull
  public final TextView labelBoosterUnit2;

  @NonNull
  public final TextView labelBoosterUnit3;

  @NonNull
  public final TextView labelBoosterValue1;

  @NonNull
  public final TextView labelBoosterValue2;

  @NonNull
  public final TextView labelBoosterValue3;

  @NonNull
  public final TextView labelRate;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final DailyLimitSwitch switchDailyLimit;

  private ViewPaygPlanDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelBoosterPrice1, @NonNull TextView labelBoosterPrice2,
      @NonNull TextView labelBoosterPrice3, @NonNull TextView labelBoosterUnit1,
      @NonNull TextView labelBoosterUnit2, @NonNull TextView labelBoosterUnit3,
      @NonNull TextView labelBoosterValue1, @NonNull TextView labelBoosterValue2,
      @NonNull TextView labelBoosterValue3, @NonNull TextView labelRate,
      @NonNull TextView labelTitle, @NonNull DailyLimitSwitch switchDailyLimit) {
    this.rootView = rootView;
    this.labelBoosterPrice1 = labelBoosterPrice1;
    this.labelBoosterPrice2 = labelBoosterPrice2;
    this.labelBoosterPrice3 = labelBoosterPrice3;
    this.labelBoosterUnit1 = labelBoosterUnit1;
    this.labelBoosterUnit2 = labelBoosterUnit2;
    this.labelBoosterUnit3 = labelBoosterUnit3;
    this.labelBoosterValue1 = labelBoosterValue1;
    this.labelBoosterValue2 = labelBoosterValue2;
    this.labelBoosterValue3 = labelBoosterValue3;
    this.labelRate = labelRate;
    this.labelTitle = labelTitle;
    this.switchDailyLimit = switchDailyLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaygPlanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaygPlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the returned view is the layout's own root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_payg_plan_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaygPlanDetailsBinding bind(@NonNull View rootView) {
    // Records the id of each lookup as it starts, so the throw below can name whichever child was
    // not found.
    int id;
    // A null from any lookup breaks to the error path; only passing all twelve checks reaches the
    // constructor.
    missingId: {
      // The nine booster labels are looked up by kind, prices first, then units, then values, each
      // from 1 to 3.
      id = R.ViewIds.label_booster_price_1;
      TextView labelBoosterPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (labelBoosterPrice1 == null) {
        break missingId;
      }

      id = R.ViewIds.label_booster_price_2;
      TextView labelBoosterPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (labelBoosterPrice2 == null) {
        break missingId;
      }

      id = R.ViewIds.label_booster_price_3;
      TextView labelBoosterPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (labelBoosterPrice3 == null) {
        break missingId;
      }

      id = R.ViewIds.label_booster_unit_1;
      TextView labelBoosterUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (labelBoosterUnit1 == null) {
        break missingId;
      }

      id = R.ViewIds.label_booster_unit_2;
      TextView labelBoosterUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (labelBoosterUnit2 == null) {
        break missingId;
      }

      id = R.ViewIds.label_booster_unit_3;
      TextView labelBoosterUnit3 = ViewBindings.findChildViewById(rootView, id);
      if (labelBoosterUnit3 == null) {
        break missingId;
      }

      id = R.ViewIds.label_booster_value_1;
      TextView labelBoosterValue1 = ViewBindings.findChildViewById(rootView, id);
      if (labelBoosterValue1 == null) {
        break missingId;
      }

      id = R.ViewIds.label_booster_value_2;
      TextView labelBoosterValue2 = ViewBindings.findChildViewById(rootView, id);
      if (labelBoosterValue2 == null) {
        break missingId;
      }

      id = R.ViewIds.label_booster_value_3;
      TextView labelBoosterValue3 = ViewBindings.findChildViewById(rootView, id);
      if (labelBoosterValue3 == null) {
        break missingId;
      }

      // For example, if label_booster_value_3 and label_rate are both missing, lookups stop at
      // label_booster_value_3 and label_rate is never reached.
      id = R.ViewIds.label_rate;
      TextView labelRate = ViewBindings.findChildViewById(rootView, id);
      if (labelRate == null) {
        break missingId;
      }

      id = R.ViewIds.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.ViewIds.switch_daily_limit;
      DailyLimitSwitch switchDailyLimit = ViewBindings.findChildViewById(rootView, id);
      if (switchDailyLimit == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException even when
      // every child was found.
      return new ViewPaygPlanDetailsBinding((LinearLayout) rootView, labelBoosterPrice1,
          labelBoosterPrice2, labelBoosterPrice3, labelBoosterUnit1, labelBoosterUnit2,
          labelBoosterUnit3, labelBoosterValue1, labelBoosterValue2, labelBoosterValue3, labelRate,
          labelTitle, switchDailyLimit);
    }
    // getResourceName gives the full resource name for the failing id, and the
    // NullPointerException carries it after the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
