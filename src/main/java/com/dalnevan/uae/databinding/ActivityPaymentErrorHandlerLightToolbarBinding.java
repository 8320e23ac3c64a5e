/*
 * Gives typed access to a layout whose LinearLayout root holds one Toolbar. It matches the
 * dark-toolbar binding except for the layout resource it inflates. Both inflate overloads lead
 * into bind, which finds the toolbar under the root and returns a final holder of root, container
 * and toolbar, or throws when the toolbar is missing.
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

public final class ActivityPaymentErrorHandlerLightToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPaymentErrorHandlerLightToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentErrorHandlerLightToolbarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentErrorHandlerLightToolbarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here. The view is added afterwards only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_payment_error_handler_light_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentErrorHandlerLightToolbarBinding bind(@NonNull View rootView) {
    LinearLayout container = (LinearLayout) rootView;

    int id;
    // Breaking out of this labelled block skips the return and reaches the throw, with id still
    // holding the toolbar id, so the message names the absent view.
    missingId: {
      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPaymentErrorHandlerLightToolbarBinding((LinearLayout) rootView, container,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
