/*
 * Binds list_item_deactivated_numbers_header, a layout whose root is itself the TextView, so no
 * child lookup is needed. bind casts the root once and stores it both as rootView and as label.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnevan.uae.R;

public final class ListItemDeactivatedNumbersHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView label;

  private ListItemDeactivatedNumbersHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDeactivatedNumbersHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDeactivatedNumbersHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_deactivated_numbers_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDeactivatedNumbersHeaderBinding bind(@NonNull View rootView) {
    // Explicit check despite @NonNull: without it, a null root would pass the cast and yield a
    // binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException; label and getRoot() return the same
    // object.
    TextView label = (TextView) rootView;

    return new ListItemDeactivatedNumbersHeaderBinding((TextView) rootView, label);
  }
}
