/*
 * Wraps the list_item_payment_method_unknown layout, whose FrameLayout root has no bound children,
 * so the binding exposes only getRoot(). inflate builds the row and passes it to bind, which only
 * checks the view for null and casts it.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnevan.uae.R;

public final class ListItemPaymentMethodUnknownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ListItemPaymentMethodUnknownBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPaymentMethodUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaymentMethodUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_payment_method_unknown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaymentMethodUnknownBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this null check and the FrameLayout cast below are the only
    // ways bind can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemPaymentMethodUnknownBinding((FrameLayout) rootView);
  }
}
