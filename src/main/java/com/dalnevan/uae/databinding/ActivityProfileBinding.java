/*
 * Binds the activity_profile layout: its RelativeLayout root, exposed both by getRoot and as the
 * layout field, and one required toolbar found by id. Both inflate overloads end in bind.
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

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind casts the root once and passes it for both arguments.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final Toolbar toolbarActionbar;

  private ActivityProfileBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout,
      @NonNull Toolbar toolbarActionbar) {
    this.rootView = rootView;
    this.layout = layout;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before the toolbar lookup, so a root that is not a RelativeLayout fails with
   * ClassCastException before any missing-view check.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // The root view itself is also exposed as the layout.
    RelativeLayout layout = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      return new ActivityProfileBinding((RelativeLayout) rootView, layout, toolbarActionbar);
    }
    // Reached only when the toolbar lookup breaks out, so id here is always toolbar_actionbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
