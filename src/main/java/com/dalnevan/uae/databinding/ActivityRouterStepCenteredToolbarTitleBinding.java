/*
 * Binds the router step layout with a centered toolbar title: a LinearLayout root, a FrameLayout
 * fragment container, a RelativeLayout bound from container_toolbar, the toolbar and a title
 * TextView. Inflating and binding follow the other router bindings: bind resolves the four IDs
 * under the root and throws naming the first missing one.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityRouterStepCenteredToolbarTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerFragment;

  /**
   * Typed RelativeLayout and found by container_toolbar, an ID the plain single-step binding does
   * not require.
   */
  @NonNull
  public final RelativeLayout containerToolbar;

  @NonNull
  public final Toolbar toolbarActionbar;

  /**
   * Found by the toolbar_title ID, which the multi-step binding also uses for its title.
   */
  @NonNull
  public final TextView toolbarTitle;

  private ActivityRouterStepCenteredToolbarTitleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerFragment, @NonNull RelativeLayout containerToolbar,
      @NonNull Toolbar toolbarActionbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.containerFragment = containerFragment;
    this.containerToolbar = containerToolbar;
    this.toolbarActionbar = toolbarActionbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouterStepCenteredToolbarTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouterStepCenteredToolbarTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is passed to bind; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_router_step_centered_toolbar_title, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouterStepCenteredToolbarTitleBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Lookups run container_fragment, container_toolbar, toolbar_actionbar, toolbar_title; a view
    // found with the right ID but a different class throws ClassCastException at its assignment.
    missingId: {
      id = R.ViewIds.container_fragment;
      FrameLayout containerFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerFragment == null) {
        break missingId;
      }

      id = R.ViewIds.container_toolbar;
      RelativeLayout containerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (containerToolbar == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityRouterStepCenteredToolbarTitleBinding((LinearLayout) rootView,
          containerFragment, containerToolbar, toolbarActionbar, toolbarTitle);
    }
    // Example: if container_toolbar is absent, container_fragment is found first, id then holds
    // the container_toolbar ID, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
