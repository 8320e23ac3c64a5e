/*
 * Builds a typed handle over the view_number_spinner_component layout: a LinearLayout root around
 * a single NumberSpinnerWheelView. inflate creates the tree and passes it to bind. bind finds the
 * wheel by id and throws if it is absent.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.spinner.NumberSpinnerWheelView;

public final class ViewNumberSpinnerComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must exist in the layout; bind throws rather than return a binding without it.
   */
  @NonNull
  public final NumberSpinnerWheelView wheel;

  private ViewNumberSpinnerComponentBinding(@NonNull LinearLayout rootView,
      @NonNull NumberSpinnerWheelView wheel) {
    this.rootView = rootView;
    this.wheel = wheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNumberSpinnerComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNumberSpinnerComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root, which bind needs so it can cast it to
    // LinearLayout.
    View root = inflater.inflate(R.layout.view_number_spinner_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNumberSpinnerComponentBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so on failure id always equals R.ViewIds.wheel. The message then
    // names the wheel's resource.
    missingId: {
      id = R.ViewIds.wheel;
      NumberSpinnerWheelView wheel = ViewBindings.findChildViewById(rootView, id);
      if (wheel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewNumberSpinnerComponentBinding((LinearLayout) rootView, wheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
