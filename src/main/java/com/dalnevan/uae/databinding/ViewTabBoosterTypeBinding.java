/*
 * Binds the view_tab_booster_type layout: a LinearLayout root with two required TextViews, a badge
 * label and a title label. bind resolves them in that order and throws naming the first one
 * absent. Callers of either inflate overload therefore get both views or an exception.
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

public final class ViewTabBoosterTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelNewBadge;

  @NonNull
  public final TextView labelTitle;

  private ViewTabBoosterTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelNewBadge, @NonNull TextView labelTitle) {
    this.rootView = rootView;
    this.labelNewBadge = labelNewBadge;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabBoosterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabBoosterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. attachToRoot stays false so root is
    // the layout's own root, and attaching below needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_tab_booster_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabBoosterTypeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.ViewIds.label_new_badge;
      TextView labelNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (labelNewBadge == null) {
        break missingId;
      }

      id = R.ViewIds.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      return new ViewTabBoosterTypeBinding((LinearLayout) rootView, labelNewBadge, labelTitle);
    }
    // id is label_new_badge's if the badge was missing and label_title's otherwise, since the
    // block stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
