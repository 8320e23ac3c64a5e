/*
 * Binds list_item_dropdown_list, whose FrameLayout root also serves as the container field and
 * holds one required TextView, valueLabel. inflate builds the view and calls bind. bind casts the
 * root, finds valueLabel by id and throws if it is absent.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ListItemDropdownListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView valueLabel;

  private ListItemDropdownListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView valueLabel) {
    this.rootView = rootView;
    this.container = container;
    this.valueLabel = valueLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDropdownListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDropdownListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_dropdown_list, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDropdownListBinding bind(@NonNull View rootView) {
    // container is the root itself, not a child, so it needs no lookup; a root that is not a
    // FrameLayout throws ClassCastException.
    FrameLayout container = (FrameLayout) rootView;

    // With only one required child, a plain if replaces the labeled block used in the bindings
    // that check several views.
    int id = R.ViewIds.valueLabel;
    TextView valueLabel = ViewBindings.findChildViewById(rootView, id);
    if (valueLabel == null) {
      // The message ends with the resource name, for example id/valueLabel.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ListItemDropdownListBinding((FrameLayout) rootView, container, valueLabel);
  }
}
