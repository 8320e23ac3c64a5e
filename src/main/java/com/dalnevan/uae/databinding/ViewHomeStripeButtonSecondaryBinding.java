/*
 * Binds a layout made of a single Button root. With no children to find, bind only checks the root
 * for null and casts it. The binding keeps that button for getRoot, and inflate routes through
 * bind the same way as in the other bindings.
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

public final class ViewHomeStripeButtonSecondaryBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private ViewHomeStripeButtonSecondaryBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeStripeButtonSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeStripeButtonSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned root is the button and never the parent.
    View root = inflater.inflate(R.layout.view_home_stripe_button_secondary, parent, false);
    // With attachToParent true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeStripeButtonSecondaryBinding bind(@NonNull View rootView) {
    // Explicit null check, because there are no child lookups that would otherwise report a
    // missing view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Button throws ClassCastException here.
    return new ViewHomeStripeButtonSecondaryBinding((Button) rootView);
  }
}
