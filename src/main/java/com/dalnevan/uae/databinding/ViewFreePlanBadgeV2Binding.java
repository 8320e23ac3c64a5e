/*
 * Binds the view_free_plan_badge_v2 layout: a RelativeLayout root, which is also exposed as
 * badgeLayout, and one TextView found by id. inflate builds the root unattached, adds it to the
 * parent if asked, and calls bind. bind looks up the label first and casts the root only after the
 * label is found.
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

public final class ViewFreePlanBadgeV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout badgeLayout;

  @NonNull
  public final TextView labelValue;

  /**
   * The parameter order, labelValue then badgeLayout, differs from the field order; bind passes
   * its arguments in this order.
   */
  private ViewFreePlanBadgeV2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView labelValue, @NonNull RelativeLayout badgeLayout) {
    this.rootView = rootView;
    this.labelValue = labelValue;
    this.badgeLayout = badgeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFreePlanBadgeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFreePlanBadgeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root itself; addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.view_free_plan_badge_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFreePlanBadgeV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before the lookup so a missing label is named in the exception.
      id = R.ViewId.label_value;
      TextView labelValue = ViewBindings.findChildViewById(rootView, id);
      if (labelValue == null) {
        break missingId;
      }

      // The root is the badge layout itself; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout badgeLayout = (RelativeLayout) rootView;

      // rootView and badgeLayout hold the same object.
      return new ViewFreePlanBadgeV2Binding((RelativeLayout) rootView, labelValue, badgeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
