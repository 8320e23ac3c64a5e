/*
 * Binds the get-SIM-now layout, a RelativeLayout root holding a RelativeLayout fragment container
 * and a toolbar. Either inflate overload passes the layout root to bind, which looks up the
 * container and then the toolbar and builds the binding only when both are found. Otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityGetSimNowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the other fragment-holder bindings, this container is a RelativeLayout, so bind's typed
   * lookup expects that view type.
   */
  @NonNull
  public final RelativeLayout fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityGetSimNowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetSimNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetSimNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is returned, and adds it to parent by hand only when
    // asked; parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_get_sim_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetSimNowBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so if toolbar_actionbar is missing, id names it when the
    // block is left.
    missingId: {
      id = R.ViewIds.container_fragment;
      RelativeLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityGetSimNowBinding((RelativeLayout) rootView, fragmentContainer, toolbar);
    }
    // Only reached through a break; the numeric ID becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
