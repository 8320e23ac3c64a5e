/*
 * Binds a layout whose only bound view is its ConstraintLayout root. `inflate` builds the tree and
 * `bind` wraps the root without any child lookups, so the only failures are a null or wrongly
 * typed root.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalnevan.uae.R;

public final class ActivityRoamingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as `rootView`; `bind` sets both from the one root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private ActivityRoamingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoamingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and `addView` is done by hand, so a true `attachToParent` needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_roaming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoamingBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this check is the only null guard, so a null root fails with the
    // message "rootView" instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails this cast with ClassCastException.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    return new ActivityRoamingBinding((ConstraintLayout) rootView, rootLayout);
  }
}
