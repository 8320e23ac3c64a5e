/*
 * Binds a row that exposes only its LinearLayout root and looks up no child views. inflate creates
 * the row and optionally attaches it, and bind just checks and casts the root.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnevan.uae.R;

public final class ListItemPaymentMethodCcChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ListItemPaymentMethodCcChangeBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemPaymentMethodCcChangeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaymentMethodCcChangeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_payment_method_cc_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaymentMethodCcChangeBinding bind(@NonNull View rootView) {
    // Explicit null check despite the annotation, so a null root fails here with a message naming
    // rootView rather than yielding a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the row's root is a LinearLayout.
    return new ListItemPaymentMethodCcChangeBinding((LinearLayout) rootView);
  }
}
