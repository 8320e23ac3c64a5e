/*
 * Same structure as ListItemDropdownListBinding, but for list_item_dropdown_list_number_search
 * with a ConstraintLayout root. The root is also exposed as container. bind requires one child,
 * valueLabel, and throws with its resource name if it cannot be found. Both inflate overloads end
 * in bind.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ListItemDropdownListNumberSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView valueLabel;

  private ListItemDropdownListNumberSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView valueLabel) {
    this.rootView = rootView;
    this.container = container;
    this.valueLabel = valueLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDropdownListNumberSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDropdownListNumberSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflater returns the item root; a given parent still contributes
    // layout parameters.
    View root = inflater.inflate(R.layout.list_item_dropdown_list_number_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDropdownListNumberSearchBinding bind(@NonNull View rootView) {
    // Cast before the lookup, so a wrong root type fails with ClassCastException before any check
    // for a missing view.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id = R.ViewIds.valueLabel;
    TextView valueLabel = ViewBindings.findChildViewById(rootView, id);
    if (valueLabel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is passed twice, as the root and as container, so both fields point to one view.
    return new ListItemDropdownListNumberSearchBinding((ConstraintLayout) rootView, container,
        valueLabel);
  }
}
