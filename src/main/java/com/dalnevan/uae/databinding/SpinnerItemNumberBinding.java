/*
 * Exposes the spinner_item_number layout, whose single TextView is both the binding root and its
 * text field.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnevan.uae.R;

public final class SpinnerItemNumberBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView text;

  private SpinnerItemNumberBinding(@NonNull TextView root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static SpinnerItemNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false yield a detached view that has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the view joins parent only through the explicit addView below.
    // That call throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.spinner_item_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemNumberBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root itself is the TextView, so a root of any other
    // type fails the cast.
    TextView text = (TextView) rootView;

    return new SpinnerItemNumberBinding((TextView) rootView, text);
  }
}
