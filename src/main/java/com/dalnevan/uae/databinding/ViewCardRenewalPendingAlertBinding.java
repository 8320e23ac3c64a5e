/*
 * Binds the view_card_renewal_pending_alert layout, which needs no child lookups. bind only checks
 * the root and casts it to LinearLayout, and the binding exposes that one object both through
 * getRoot and as renewalPendingLayout. inflate builds the tree and delegates to bind.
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
 * @noinspection NullableProblems
 */
public final class ViewCardRenewalPendingAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout renewalPendingLayout;

  private ViewCardRenewalPendingAlertBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout renewalPendingLayout) {
    this.rootView = rootView;
    this.renewalPendingLayout = renewalPendingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardRenewalPendingAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardRenewalPendingAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_card_renewal_pending_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardRenewalPendingAlertBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-view path, so a null root is reported here, with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    LinearLayout renewalPendingLayout = (LinearLayout) rootView;
    return new ViewCardRenewalPendingAlertBinding(renewalPendingLayout, renewalPendingLayout);
  }
}
