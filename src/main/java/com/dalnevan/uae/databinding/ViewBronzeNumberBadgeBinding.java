/*
 * Wraps the view_bronze_number_badge layout and keeps only its RelativeLayout root, with no child
 * lookups. inflate builds the root unattached, adds it to the parent if asked, and bind checks the
 * root for null and casts it.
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

public final class ViewBronzeNumberBadgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewBronzeNumberBadgeBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBronzeNumberBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBronzeNumberBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the inflated root, not the parent. Attaching is done by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_bronze_number_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBronzeNumberBadgeBinding bind(@NonNull View rootView) {
    // The check runs at run time because @NonNull is not enforced.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout fails here with ClassCastException.
    return new ViewBronzeNumberBadgeBinding((RelativeLayout) rootView);
  }
}
