/*
 * Wraps the view_diamond_number_badge layout and keeps only its RelativeLayout root. inflate
 * creates the root unattached, adds it to the parent if asked, and bind checks the root for null
 * and casts it.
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

public final class ViewDiamondNumberBadgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewDiamondNumberBadgeBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiamondNumberBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiamondNumberBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root rather than the parent; addView below attaches it,
    // so parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.view_diamond_number_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiamondNumberBadgeBinding bind(@NonNull View rootView) {
    // Checked at run time, since the @NonNull annotation does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than RelativeLayout throws ClassCastException here.
    return new ViewDiamondNumberBadgeBinding((RelativeLayout) rootView);
  }
}
