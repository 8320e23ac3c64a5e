/*
 * Binds the spinner_item_plan layout, which is a lone TextView used as both the root and the text
 * field.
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

public final class SpinnerItemPlanBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView text;

  private SpinnerItemPlanBinding(@NonNull TextView root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static SpinnerItemPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a view with no parent and no parent layout parameters, left for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout parameters during inflation. Adding the view happens
    // in a separate step that throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.spinner_item_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemPlanBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view itself, so any other view type fails this cast.
    TextView text = (TextView) rootView;

    return new SpinnerItemPlanBinding((TextView) rootView, text);
  }
}
