/*
 * View binding for the plan details row layout. inflate builds the view tree and bind looks up its
 * four required text views by id. bind returns a holder for them, or fails on the first view that
 * is absent.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class LayoutPlanDetailsRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPlanPromoValueLabel;

  @NonNull
  public final TextView tvPlanValueLabel;

  @NonNull
  public final TextView tvPlanValueUnit;

  private LayoutPlanDetailsRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvPlanName,
      @NonNull TextView tvPlanPromoValueLabel, @NonNull TextView tvPlanValueLabel,
      @NonNull TextView tvPlanValueUnit) {
    this.rootView = rootView;
    this.tvPlanName = tvPlanName;
    this.tvPlanPromoValueLabel = tvPlanPromoValueLabel;
    this.tvPlanValueLabel = tvPlanValueLabel;
    this.tvPlanValueUnit = tvPlanValueUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlanDetailsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlanDetailsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches manually afterwards, so this returns the row itself
    // rather than the parent, and bind needs the row as its root. The parent, when given, still
    // supplies layout parameters. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_plan_details_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlanDetailsRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this labelled block on a miss, leaving id set to the missing
    // view's id. For example, if tvPlanValueLabel is absent, the tvPlanValueUnit lookup is skipped
    // and the exception names tvPlanValueLabel's resource.
    missingId: {
      id = R.id.tvPlanName;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tvPlanPromoValueLabel;
      TextView tvPlanPromoValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPromoValueLabel == null) {
        break missingId;
      }

      id = R.id.tvPlanValueLabel;
      TextView tvPlanValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanValueLabel == null) {
        break missingId;
      }

      id = R.id.tvPlanValueUnit;
      TextView tvPlanValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanValueUnit == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type fails here with
      // ClassCastException.
      return new LayoutPlanDetailsRowBinding((RelativeLayout) rootView, tvPlanName,
          tvPlanPromoValueLabel, tvPlanValueLabel, tvPlanValueUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
