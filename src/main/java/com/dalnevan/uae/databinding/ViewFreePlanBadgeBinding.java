/*
 * Gives typed access to the view_free_plan_badge layout, whose RelativeLayout root holds two
 * labels. bind finds both labels, then exposes the root a second time as badgeLayout, so
 * badgeLayout and getRoot() return the same object. Only the two labels can be missing, and the
 * first absent one is named in the thrown NullPointerException.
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

public final class ViewFreePlanBadgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView labelFree;

  @NonNull
  public final TextView labelValue;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout badgeLayout;

  private ViewFreePlanBadgeBinding(@NonNull RelativeLayout rootView, @NonNull TextView labelFree,
      @NonNull TextView labelValue, @NonNull RelativeLayout badgeLayout) {
    this.rootView = rootView;
    this.labelFree = labelFree;
    this.labelValue = labelValue;
    this.badgeLayout = badgeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFreePlanBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFreePlanBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_free_plan_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFreePlanBadgeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.ViewIds.label_free;
      TextView labelFree = ViewBindings.findChildViewById(rootView, id);
      if (labelFree == null) {
        break missingId;
      }

      id = R.ViewIds.label_value;
      TextView labelValue = ViewBindings.findChildViewById(rootView, id);
      if (labelValue == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up, so it needs no null check and can never
      // cause the missing-view error.
      RelativeLayout badgeLayout = (RelativeLayout) rootView;

      return new ViewFreePlanBadgeBinding((RelativeLayout) rootView, labelFree, labelValue,
          badgeLayout);
    }
    // Reached only when labelFree or labelValue is absent; id names whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
