/*
 * Binds the views of the activity_country_rates_list layout to typed final fields: two
 * RelativeLayout containers, a MaterialEditText, two ImageViews, a RecyclerView, a toolbar and a
 * plain View. Both inflate methods end in bind, which checks all eight ids in a fixed order. Bind
 * returns a binding only when every view is present. Otherwise it throws a NullPointerException
 * naming the first missing id. The root must be a RelativeLayout.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalnevan.uae.R;

public final class ActivityObteRexListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerHeader;

  @NonNull
  public final RelativeLayout containerSearch;

  @NonNull
  public final MaterialEditText editSearchCountry;

  @NonNull
  public final ImageView icClear;

  @NonNull
  public final ImageView icSearch;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Toolbar toolbarActionbar;

  @NonNull
  public final View viewSeparator;

  /**
   * Private, so an instance exists only after bind has found every view, and none of the fields
   * can be null or change afterwards.
   */
  private ActivityObteRexListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerHeader, @NonNull RelativeLayout containerSearch,
      @NonNull MaterialEditText editSearchCountry, @NonNull ImageView icClear,
      @NonNull ImageView icSearch, @NonNull RecyclerView list, @NonNull Toolbar toolbarActionbar,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.containerHeader = containerHeader;
    this.containerSearch = containerSearch;
    this.editSearchCountry = editSearchCountry;
    this.icClear = icClear;
    this.icSearch = icSearch;
    this.list = list;
    this.toolbarActionbar = toolbarActionbar;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObteRexListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObteRexListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attaching turned off. The addView below attaches only when asked,
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_country_rates_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObteRexListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A break anywhere in this block skips the return, so control reaches the throw with id still
    // holding the lookup that failed.
    missingId: {
      id = R.ViewIds.container_header;
      RelativeLayout containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }

      id = R.ViewIds.container_search;
      RelativeLayout containerSearch = ViewBindings.findChildViewById(rootView, id);
      if (containerSearch == null) {
        break missingId;
      }

      id = R.ViewIds.edit_search_country;
      MaterialEditText editSearchCountry = ViewBindings.findChildViewById(rootView, id);
      if (editSearchCountry == null) {
        break missingId;
      }

      id = R.ViewIds.ic_clear;
      ImageView icClear = ViewBindings.findChildViewById(rootView, id);
      if (icClear == null) {
        break missingId;
      }

      id = R.ViewIds.ic_search;
      ImageView icSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) {
        break missingId;
      }

      id = R.ViewIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      id = R.ViewIds.view_separator;
      // Typed as plain View, so any kind of view carrying this id passes the check.
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityObteRexListBinding((RelativeLayout) rootView, containerHeader,
          containerSearch, editSearchCountry, icClear, icSearch, list, toolbarActionbar,
          viewSeparator);
    }
    // For example, a tree missing ic_search and list stops at ic_search, the fifth check, and only
    // that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
