/*
 * Wraps the dialog_connect_fingerprint_authentication layout, whose only exposed view is its
 * LinearLayout root; there are no child lookups, so bind can fail only on a null or wrongly typed
 * root.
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

import java.util.Objects;

public final class DialogConnectFingerprintAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogConnectFingerprintAuthenticationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectFingerprintAuthenticationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectFingerprintAuthenticationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_connect_fingerprint_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectFingerprintAuthenticationBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path; this gives a null root a
    // NullPointerException with the message rootView, before the cast.
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new DialogConnectFingerprintAuthenticationBinding((LinearLayout) rootView);
  }
}
