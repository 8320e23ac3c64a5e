/*
 * Binds a layout whose root is itself a Button, so there are no children to look up. The binding
 * only holds that button and returns it from getRoot. inflate creates the layout and passes its
 * root straight to bind.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnevan.uae.R;

public final class ViewHomeStripeButtonPrimaryBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private ViewHomeStripeButtonPrimaryBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeStripeButtonPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeStripeButtonPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root inflated here is the button itself, with layout params taken from parent when one
    // is given.
    View root = inflater.inflate(R.layout.view_home_stripe_button_primary, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks only that rootView is not null, throwing with the parameter name, then casts it to
   * Button. Any other view type fails with ClassCastException.
   */
  @NonNull
  public static ViewHomeStripeButtonPrimaryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewHomeStripeButtonPrimaryBinding((Button) rootView);
  }
}
