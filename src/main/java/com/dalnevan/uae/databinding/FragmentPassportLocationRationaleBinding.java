/*
 * Wraps the LinearLayout root of fragment_passport_location_rationale and its two buttons, cancel
 * and okay, for direct access. inflate inflates the layout, optionally attaches it, and calls
 * bind. bind requires both button IDs beneath the root and otherwise throws a NullPointerException
 * naming the first missing one.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentPassportLocationRationaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okayButton;

  private FragmentPassportLocationRationaleBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull Button okayButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okayButton = okayButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassportLocationRationaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassportLocationRationaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so the only attaching is the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_passport_location_rationale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * btn_cancel is looked up before btn_okay, so when both are absent the message names btn_cancel.
   */
  @NonNull
  public static FragmentPassportLocationRationaleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.btn_cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.ViewIds.btn_okay;
      Button okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      // Built only when both lookups succeeded. The root must be a LinearLayout, or this cast
      // throws a ClassCastException.
      return new FragmentPassportLocationRationaleBinding((LinearLayout) rootView, cancelButton,
          okayButton);
    }
    // Runs only after a break. getResourceName turns the ID left in id into readable text for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
