/*
 * Binds the SIM-limit screen to a typed object around its LinearLayout root, with the toolbar as
 * its only named child. The inflate overloads load the layout and hand the root to bind, which
 * makes a single lookup, so a missing toolbar is the only missing-view error it can raise.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivitySimsLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbarActionbar;

  private ActivitySimsLimitBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbarActionbar) {
    this.rootView = rootView;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimsLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: a null parent and false, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimsLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout parameters; with
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_sims_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimsLimitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // Built only after the toolbar is found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivitySimsLimitBinding((LinearLayout) rootView, toolbarActionbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Gives a message ending in id/toolbar_actionbar, the only id this bind can report.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
