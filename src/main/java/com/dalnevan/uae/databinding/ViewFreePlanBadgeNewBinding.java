/*
 * Gives typed access to the view_free_plan_badge_new layout, whose RelativeLayout root holds a
 * SquareFrameLayout icon holder and a value label. bind looks up those two children, then exposes
 * the root itself as badgeLayout, so badgeLayout and getRoot() are the same object. The first
 * child not found is named in a NullPointerException, and no binding is built.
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
import com.dalnevan.uae.view.SquareFrameLayout;

public final class ViewFreePlanBadgeNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as SquareFrameLayout, so a view of any other class under this ID makes bind fail with
   * ClassCastException at the lookup.
   */
  @NonNull
  public final SquareFrameLayout infoIconLayout;

  @NonNull
  public final TextView labelValue;

  @NonNull
  public final RelativeLayout badgeLayout;

  private ViewFreePlanBadgeNewBinding(@NonNull RelativeLayout rootView,
      @NonNull SquareFrameLayout infoIconLayout, @NonNull TextView labelValue,
      @NonNull RelativeLayout badgeLayout) {
    this.rootView = rootView;
    this.infoIconLayout = infoIconLayout;
    this.labelValue = labelValue;
    this.badgeLayout = badgeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFreePlanBadgeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFreePlanBadgeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; the addView below attaches, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_free_plan_badge_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFreePlanBadgeNewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      // Checked before label_value, so with both missing, the infoIconLayout ID is reported.
      id = R.ViewIds.infoIconLayout;
      SquareFrameLayout infoIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoIconLayout == null) {
        break missingId;
      }

      id = R.ViewIds.label_value;
      TextView labelValue = ViewBindings.findChildViewById(rootView, id);
      if (labelValue == null) {
        break missingId;
      }

      // The root is reused by cast and is not searched for, so it adds no failure case.
      RelativeLayout badgeLayout = (RelativeLayout) rootView;

      // The cast requires a RelativeLayout root, else ClassCastException.
      return new ViewFreePlanBadgeNewBinding((RelativeLayout) rootView, infoIconLayout, labelValue,
          badgeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
