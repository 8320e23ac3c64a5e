/*
 * Holds the views of the activity_router_step_modal layout. inflate creates the tree from that
 * layout and hands the root to bind. bind requires a container_fragment and a toolbar_actionbar
 * below the root and keeps them, with the LinearLayout root, as final fields. Callers read the
 * views through these fields and attach the root through getRoot.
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

public final class ActivityRouterStepModalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerFragment;

  @NonNull
  public final Toolbar toolbarActionbar;

  /**
   * Reached only from bind, after both lookups have returned views, so every field is non-null.
   */
  private ActivityRouterStepModalBinding(@NonNull LinearLayout rootView,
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
  public static ActivityRouterStepModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root stays unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouterStepModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than to the inflater. Passing true with a null
    // parent therefore fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_router_step_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouterStepModalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // When a lookup returns null, the break skips the constructor call and id still holds the id
    // that was not found.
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

      // If the root is some other view type than LinearLayout, this cast throws
      // ClassCastException.
      return new ActivityRouterStepModalBinding((LinearLayout) rootView, containerFragment,
          toolbarActionbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
