/*
 * Wraps the view_gold_number_badge layout and keeps only its RelativeLayout root. inflate creates
 * the root unattached, adds it to the parent if asked, and bind checks the root for null and casts
 * it.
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

public final class ViewGoldNumberBadgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewGoldNumberBadgeBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoldNumberBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoldNumberBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the result. When attachToParent is true, addView attaches
    // it and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_gold_number_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoldNumberBadgeBinding bind(@NonNull View rootView) {
    // Run-time null check, because @NonNull on the parameter is not enforced.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new ViewGoldNumberBadgeBinding((RelativeLayout) rootView);
  }
}
