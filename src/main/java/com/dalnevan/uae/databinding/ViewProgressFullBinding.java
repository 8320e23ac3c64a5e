/*
 * Wraps the view_progress_full layout, whose only bound view is its RelativeLayout root. inflate
 * builds and optionally attaches the tree, then bind checks the root for null and casts it.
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

public final class ViewProgressFullBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewProgressFullBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens in the addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_progress_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressFullBinding bind(@NonNull View rootView) {
    // No child lookups run here, so nothing would touch rootView before the cast. Casting null
    // succeeds in Java, so without this check bind would return a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new ViewProgressFullBinding((RelativeLayout) rootView);
  }
}
