/*
 * Wraps the spinner_item_plan_build_your_own_v3 layout, a single TextView that serves as both the
 * binding root and its text field.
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

public final class SpinnerItemPlanBuildYourOwnV3Binding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView text;

  private SpinnerItemPlanBuildYourOwnV3Binding(@NonNull TextView root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static SpinnerItemPlanBuildYourOwnV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a view detached from any parent and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemPlanBuildYourOwnV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflation call never attaches, so parent only contributes layout parameters here.
    // Attaching relies on addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.spinner_item_plan_build_your_own_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemPlanBuildYourOwnV3Binding bind(@NonNull View rootView) {
    // Catches a null that slipped past the NonNull annotation, throwing with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Because the root is itself the TextView, no child lookup happens, and a root of another type
    // fails the cast.
    TextView text = (TextView) rootView;

    return new SpinnerItemPlanBuildYourOwnV3Binding((TextView) rootView, text);
  }
}
