/*
 * Binds fragment_consideration_card, a layout with no child views that need lookups. The binding
 * holds only its ConstraintLayout root, which getRoot returns.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalnevan.uae.R;

public final class FragmentConsiderationCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentConsiderationCardBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsiderationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsiderationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root goes straight to bind; attaching happens only after inflation, and only
    // when requested.
    View root = inflater.inflate(R.layout.fragment_consideration_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsiderationCardBinding bind(@NonNull View rootView) {
    // Guards a null root explicitly with a message, since no child lookup exists that would fail
    // first. A non-null root of another class throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentConsiderationCardBinding((ConstraintLayout) rootView);
  }
}
