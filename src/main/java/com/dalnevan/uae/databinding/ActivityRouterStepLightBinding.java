/*
 * Wraps the activity_router_step_light layout in a typed holder. Both inflate overloads build the
 * view tree and pass its root to bind. bind finds the container_fragment and toolbar_actionbar
 * views below that root and stores them, with the LinearLayout root, in final fields. Code that
 * already has an inflated root can call bind directly.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityRouterStepLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerFragment;

  @NonNull
  public final Toolbar toolbarActionbar;

  /**
   * Private, so bind is the only way in, and bind calls it only after both lookups have found a
   * view.
   */
  private ActivityRouterStepLightBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerFragment, @NonNull Toolbar toolbarActionbar) {
    this.rootView = rootView;
    this.containerFragment = containerFragment;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouterStepLightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouterStepLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, and false keeps
    // the inflater from attaching. addView does the attaching instead, so attachToParent true with
    // a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_router_step_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouterStepLightBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // The lookups stop at the first absent view, so if both views are absent the message names
    // container_fragment.
    missingId: {
      id = R.ViewIds.container_fragment;
      FrameLayout containerFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerFragment == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityRouterStepLightBinding((LinearLayout) rootView, containerFragment,
          toolbarActionbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
