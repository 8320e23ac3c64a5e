/*
 * Binds the activity_termination_cancel layout, whose ConstraintLayout root must contain a close
 * button and a LinearLayout container. inflate produces the root, and bind resolves both children,
 * throwing with the name of the first absent ID if either is missing.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityTerminationCancelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final LinearLayout container;

  private ActivityTerminationCancelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClose, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTerminationCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTerminationCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attaching is left to the addView below, so
    // the inflater returns this layout's root.
    View root = inflater.inflate(R.layout.activity_termination_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTerminationCancelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field btnClose comes from the snake_case ID btn_close, so the field name and the
      // layout ID are spelled differently.
      id = R.ViewIds.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.ViewIds.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Example: if container is missing, btnClose has already been found, but the break leaves id
      // at R.ViewIds.container and the throw names container's resource.
      return new ActivityTerminationCancelBinding((ConstraintLayout) rootView, btnClose, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
