/*
 * Binds the under-review screen. inflate loads the layout and passes its root to bind, which finds
 * the got-it button and the toolbar by ID and builds the binding. contentLayout is not looked up;
 * it is the root RelativeLayout itself. If either child is absent, bind throws with that view's
 * resource name instead of returning a partial binding.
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
import com.dalnevan.uae.view.VirginButton;

public final class ActivityIdUpdateUnderReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final VirginButton gotItButton;

  @NonNull
  public final Toolbar toolbarActionbar;

  private ActivityIdUpdateUnderReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull VirginButton gotItButton,
      @NonNull Toolbar toolbarActionbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.gotItButton = gotItButton;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdUpdateUnderReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdUpdateUnderReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root. The parent, if any, only
    // supplies layout params; attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_id_update_under_review, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdUpdateUnderReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // even when both children exist.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.ViewIds.gotItButton;
      VirginButton gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      return new ActivityIdUpdateUnderReviewBinding((RelativeLayout) rootView, contentLayout,
          gotItButton, toolbarActionbar);
    }
    // id holds whichever of the two lookups failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
