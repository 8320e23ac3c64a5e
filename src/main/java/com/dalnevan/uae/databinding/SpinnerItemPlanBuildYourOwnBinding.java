/*
 * Offers typed access to the spinner_item_plan_build_your_own layout, whose root view is the
 * TextView exposed as text.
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

public final class SpinnerItemPlanBuildYourOwnBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView text;

  private SpinnerItemPlanBuildYourOwnBinding(@NonNull TextView root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static SpinnerItemPlanBuildYourOwnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemPlanBuildYourOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater uses parent only to build layout parameters. The explicit addView
    // then attaches the view, and it throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.spinner_item_plan_build_your_own, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemPlanBuildYourOwnBinding bind(@NonNull View rootView) {
    // Runtime callers can still pass null despite the annotation, so it is turned into a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text and the root become the same object, and a non-TextView root raises ClassCastException.
    TextView text = (TextView) rootView;

    return new SpinnerItemPlanBuildYourOwnBinding((TextView) rootView, text);
  }
}
