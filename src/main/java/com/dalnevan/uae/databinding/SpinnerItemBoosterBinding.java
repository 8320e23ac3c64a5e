/*
 * Gives typed access to the spinner_item_booster layout, whose root view is itself the TextView
 * exposed as text.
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

public final class SpinnerItemBoosterBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView text;

  private SpinnerItemBoosterBinding(@NonNull TextView root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static SpinnerItemBoosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemBoosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the parent only supplies layout parameters, and the view is added
    // separately. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.spinner_item_booster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemBoosterBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at runtime, so a null view is rejected here with an
    // exception naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text = (TextView) rootView;

    return new SpinnerItemBoosterBinding((TextView) rootView, text);
  }
}
