/*
 * Binds the fragment_addons layout: a NestedScrollView holding a label and a RecyclerView for
 * active add-ons, and another label and list for available ones. inflate builds the view tree and
 * passes it to bind. bind resolves all four children in a fixed order and fails with a
 * NullPointerException naming the first one it cannot find. All fields are final and set once in
 * the private constructor.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.R.ViewIds;

public final class FragmentAddonsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView activeAddonsLabel;

  @NonNull
  public final RecyclerView activeList;

  @NonNull
  public final TextView availableAddonsLabel;

  @NonNull
  public final RecyclerView availableList;

  private FragmentAddonsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView activeAddonsLabel, @NonNull RecyclerView activeList,
      @NonNull TextView availableAddonsLabel, @NonNull RecyclerView availableList) {
    this.rootView = rootView;
    this.activeAddonsLabel = activeAddonsLabel;
    this.activeList = activeList;
    this.availableAddonsLabel = availableAddonsLabel;
    this.availableList = availableList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root carries no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_addons, parent, false);
    if (attachToParent) {
      // parent must be non-null here; this branch runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddonsBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first view that could not be found.
    int id;
    // id is reassigned before every lookup, so after a break it names the missing view. The order
    // below decides which view is reported when several are absent.
    missingId: {
      id = ViewIds.activeAddonsLabel;
      TextView activeAddonsLabel = ViewBindings.findChildViewById(rootView, id);
      if (activeAddonsLabel == null) {
        break missingId;
      }

      id = ViewIds.activeList;
      RecyclerView activeList = ViewBindings.findChildViewById(rootView, id);
      if (activeList == null) {
        break missingId;
      }

      id = ViewIds.availableAddonsLabel;
      TextView availableAddonsLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableAddonsLabel == null) {
        break missingId;
      }

      id = ViewIds.availableList;
      RecyclerView availableList = ViewBindings.findChildViewById(rootView, id);
      if (availableList == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root of the wrong type
      // throws ClassCastException only once every child exists.
      return new FragmentAddonsBinding((NestedScrollView) rootView, activeAddonsLabel, activeList,
          availableAddonsLabel, availableList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
