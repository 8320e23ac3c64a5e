/*
 * Binds the view_map_tab_active layout, whose LinearLayout root holds an icon image and a title
 * label exposed as final fields. Both inflate overloads run into bind, which requires both views
 * and otherwise throws a NullPointerException naming the first one missing.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewMapTabActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView labelTitle;

  private ViewMapTabActiveBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView labelTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapTabActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapTabActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params; addView below performs the one attach and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_map_tab_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapTabActiveBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so if icon is missing the break leaves id on icon and
    // label_title is never looked up.
    missingId: {
      id = R.ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.ViewIds.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // Reached only with both views found; a root that is not a LinearLayout makes this cast
      // throw ClassCastException.
      return new ViewMapTabActiveBinding((LinearLayout) rootView, icon, labelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
