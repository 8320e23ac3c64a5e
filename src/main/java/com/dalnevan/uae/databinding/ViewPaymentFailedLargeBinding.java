/*
 * Wraps the view_payment_failed_large layout, whose root LinearLayout is the only view exposed; no
 * child lookups are made, so bind succeeds for any LinearLayout.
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

/**
 * A view binding class for the layout file view_payment_failed_large.xml.
 */
public final class ViewPaymentFailedLargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private ViewPaymentFailedLargeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentFailedLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_payment_failed_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentFailedLargeBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is what rejects a null view, throwing NullPointerException
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    LinearLayout rootLayout = (LinearLayout) rootView;

    return new ViewPaymentFailedLargeBinding((LinearLayout) rootView, rootLayout);
  }

  @NonNull
  public static ViewPaymentFailedLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attach: the root comes back detached.
    return inflate(inflater, null, false);
  }
}
