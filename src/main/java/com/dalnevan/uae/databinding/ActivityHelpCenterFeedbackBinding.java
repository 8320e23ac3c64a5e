/*
 * Binds the activity_help_center_feedback layout, whose LinearLayout root holds a FrameLayout
 * container and a Toolbar. Either inflate overload leads to bind, which finds the container first
 * and then the toolbar, returning a binding only when both exist. A missing one raises a
 * NullPointerException naming its resource.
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

public final class ActivityHelpCenterFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerFragment;

  @NonNull
  public final Toolbar toolbarActionbar;

  private ActivityHelpCenterFeedbackBinding(@NonNull LinearLayout rootView,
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
  public static ActivityHelpCenterFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpCenterFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout
    // parameters; the root is added afterwards only when asked, and then only if parent is
    // non-null.
    View root = inflater.inflate(R.layout.activity_help_center_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpCenterFeedbackBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The container is checked before the toolbar, so when both are absent the error names only
      // container_fragment.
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

      // The LinearLayout cast is checked here, after both lookups, so a root of another type fails
      // with ClassCastException.
      return new ActivityHelpCenterFeedbackBinding((LinearLayout) rootView, containerFragment,
          toolbarActionbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
