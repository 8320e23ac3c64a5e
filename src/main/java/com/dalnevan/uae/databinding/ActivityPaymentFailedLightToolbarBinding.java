/*
 * Binds the payment-failed screen with a light toolbar, in the same shape as the dark variant but
 * against its own layout resource. inflate builds the tree, and bind requires a toolbar child. If
 * the toolbar is absent, bind fails with a NullPointerException naming the resource. layout and
 * the private root refer to the same LinearLayout.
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

public final class ActivityPaymentFailedLightToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPaymentFailedLightToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.layout = layout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentFailedLightToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentFailedLightToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout parameters and adds the view by hand. A null parent
    // is therefore fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.activity_payment_failed_light_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentFailedLightToolbarBinding bind(@NonNull View rootView) {
    // Casts the root itself. A root of another type throws ClassCastException before any child
    // lookup.
    LinearLayout layout = (LinearLayout) rootView;

    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar_actionbar);
    if (toolbar == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.toolbar_actionbar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityPaymentFailedLightToolbarBinding((LinearLayout) rootView, layout, toolbar);
  }
}
