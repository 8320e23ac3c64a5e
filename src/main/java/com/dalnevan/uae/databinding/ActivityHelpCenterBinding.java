/*
 * Binds the activity_help_center layout. The layout is inflated and optionally added to a parent,
 * then bind checks that its one required child, a FrameLayout, exists under the root and wraps
 * both. A missing child stops binding with a NullPointerException that names the resource. A root
 * that is not a LinearLayout fails the cast with a ClassCastException.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityHelpCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout helpCenterFragment;

  private ActivityHelpCenterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout helpCenterFragment) {
    this.rootView = rootView;
    this.helpCenterFragment = helpCenterFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for it, and attaching
    // is left to the next step. Because of that, calling with attachToParent true and a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpCenterBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.helpCenterFragment;
      FrameLayout helpCenterFragment = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterFragment == null) {
        break missingId;
      }

      return new ActivityHelpCenterBinding((LinearLayout) rootView, helpCenterFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
