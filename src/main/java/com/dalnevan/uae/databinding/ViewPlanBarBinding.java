/*
 * Binds the plan bar layout, whose LinearLayout root holds three PriceTextView labels for data,
 * international and local values. inflate builds the tree and hands the root to bind. bind finds
 * each label by ID in a fixed order and returns them with the root in one immutable object. The
 * labels are reached through public fields and the root through getRoot.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.PriceTextView;

public final class ViewPlanBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PriceTextView labelDataCurrent;

  @NonNull
  public final PriceTextView labelInternationalCurrentValue;

  @NonNull
  public final PriceTextView labelLocalCurrent;

  private ViewPlanBarBinding(@NonNull LinearLayout rootView,
      @NonNull PriceTextView labelDataCurrent,
      @NonNull PriceTextView labelInternationalCurrentValue,
      @NonNull PriceTextView labelLocalCurrent) {
    this.rootView = rootView;
    this.labelDataCurrent = labelDataCurrent;
    this.labelInternationalCurrentValue = labelInternationalCurrentValue;
    this.labelLocalCurrent = labelLocalCurrent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params unless attachToParent is true. In that case the
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.view_plan_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanBarBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so leaving the block keeps the ID of the first missing
    // label. The order is data, then international, then local.
    missingId: {
      id = R.id.label_data_current;
      PriceTextView labelDataCurrent = ViewBindings.findChildViewById(rootView, id);
      if (labelDataCurrent == null) {
        break missingId;
      }

      id = R.id.label_international_current_value;
      // The field name keeps the Value suffix of its ID label_international_current_value, unlike
      // the other two labels.
      PriceTextView labelInternationalCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (labelInternationalCurrentValue == null) {
        break missingId;
      }

      id = R.id.label_local_current;
      PriceTextView labelLocalCurrent = ViewBindings.findChildViewById(rootView, id);
      if (labelLocalCurrent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException once all three
      // labels were found.
      return new ViewPlanBarBinding((LinearLayout) rootView, labelDataCurrent,
          labelInternationalCurrentValue, labelLocalCurrent);
    }
    // Example: if only label_local_current is absent, the first two checks pass and the message
    // names label_local_current.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
