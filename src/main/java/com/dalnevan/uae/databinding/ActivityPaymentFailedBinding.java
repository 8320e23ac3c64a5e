/*
 * Binds the payment-failed screen: a LinearLayout root holding a dark toolbar, a light toolbar and
 * an included sub-layout that gets its own nested binding. inflate loads the layout and passes the
 * root to bind. bind looks the three children up in order, stops at the first one missing and
 * throws an exception that names it. The nested binding is built from the included view and stored
 * beside the toolbars, so callers reach its views through paymentFailedLayout.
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

public final class ActivityPaymentFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Toolbar toolbarDark;

  @NonNull
  public final Toolbar toolbarLight;

  /**
   * Binding for the included view found by id view_payment_failed. It is built by that binding's
   * own bind rather than by a direct lookup here.
   */
  @NonNull
  public final ViewPaymentFailedActivityLayoutBinding paymentFailedLayout;

  private ActivityPaymentFailedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull Toolbar toolbarDark,
      @NonNull Toolbar toolbarLight,
      @NonNull ViewPaymentFailedActivityLayoutBinding paymentFailedLayout) {
    this.rootView = rootView;
    this.container = container;
    this.toolbarDark = toolbarDark;
    this.toolbarLight = toolbarLight;
    this.paymentFailedLayout = paymentFailedLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentFailedBinding bind(@NonNull View rootView) {
    LinearLayout container = (LinearLayout) rootView;

    int id;
    missingId: {
      // Each step reassigns id before its lookup, so on failure id is the first missing one. For
      // example, if both toolbars exist but view_payment_failed does not, the exception names
      // view_payment_failed.
      id = R.ViewIds.toolbar_actionbar_dark;
      Toolbar toolbarDark = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDark == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar_light;
      Toolbar toolbarLight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLight == null) {
        break missingId;
      }

      id = R.ViewIds.view_payment_failed;
      View viewPaymentFailed = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentFailed == null) {
        break missingId;
      }
      // Reached only after the included root is found, so bind here never receives null.
      ViewPaymentFailedActivityLayoutBinding paymentFailedLayout = ViewPaymentFailedActivityLayoutBinding.bind(viewPaymentFailed);

      return new ActivityPaymentFailedBinding((LinearLayout) rootView, container, toolbarDark,
          toolbarLight, paymentFailedLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
