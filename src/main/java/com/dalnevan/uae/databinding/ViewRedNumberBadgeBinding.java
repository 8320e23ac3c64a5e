/*
 * Binds view_red_number_badge by its RelativeLayout root alone; no child view gets a field, so
 * callers reach inner views through getRoot.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnevan.uae.R;

/**
 * A view binding class for the layout file view_red_number_badge.xml.
 */
public final class ViewRedNumberBadgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewRedNumberBadgeBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRedNumberBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created detached so that the badge root, not parent, is what bind receives; it is added to
    // parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_red_number_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRedNumberBadgeBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds silently; without this check a null would be stored as
    // the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewRedNumberBadgeBinding((RelativeLayout) rootView);
  }

  @NonNull
  public static ViewRedNumberBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
