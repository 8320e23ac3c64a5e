/*
 * Gives typed access to the activity_router_step_no_toolbar layout, whose root is a
 * RelativeLayout. Both inflate overloads create the tree and send its root to bind. bind demands
 * both a container_fragment and a toolbar_actionbar view below that root, so this layout must
 * still contain a Toolbar with that id. It keeps the three views in final fields.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityRouterStepNoToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerFragment;

  @NonNull
  public final Toolbar toolbarActionbar;

  /**
   * Only bind builds instances, and only once both child views have been found.
   */
  private ActivityRouterStepNoToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout containerFragment, @NonNull Toolbar toolbarActionbar) {
    this.rootView = rootView;
    this.containerFragment = containerFragment;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouterStepNoToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouterStepNoToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params, while addView below does any attaching. A true
    // flag with a null parent ends in a NullPointerException.
    View root = inflater.inflate(R.layout.activity_router_step_no_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouterStepNoToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups go in a fixed order: container_fragment, then toolbar_actionbar. The first one that
    // comes back null is the one named in the exception.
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

      // A root of any class other than RelativeLayout makes this cast throw ClassCastException.
      return new ActivityRouterStepNoToolbarBinding((RelativeLayout) rootView, containerFragment,
          toolbarActionbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
