/*
 * Binds the payment-failed screen with a dark toolbar. inflate builds the view tree from its
 * layout, and bind checks for the one required toolbar child before wrapping the root and the
 * toolbar. The root doubles as the layout field, so getRoot and layout return the same
 * LinearLayout.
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

public final class ActivityPaymentFailedDarkToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPaymentFailedDarkToolbarBinding(@NonNull LinearLayout rootView,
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
  public static ActivityPaymentFailedDarkToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentFailedDarkToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_payment_failed_dark_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentFailedDarkToolbarBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the layout root is not a LinearLayout, and this happens before
    // the toolbar check.
    LinearLayout layout = (LinearLayout) rootView;

    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar_actionbar);
    // A missing toolbar fails at once with the resolved resource name, rather than producing a
    // binding with a null field.
    if (toolbar == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.toolbar_actionbar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityPaymentFailedDarkToolbarBinding((LinearLayout) rootView, layout, toolbar);
  }
}
