/*
 * Binds a year header row of a payment history list: a FrameLayout root holding a toggle image and
 * a year label. inflate creates the row and passes it to bind, which finds the two children by id.
 * bind throws a NullPointerException naming the first missing one, and otherwise wraps root and
 * children in a new binding.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ListItemPaymentHistoryYearBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView imgToggle;

  @NonNull
  public final TextView labelYear;

  private ListItemPaymentHistoryYearBinding(@NonNull FrameLayout root,
      @NonNull ImageView imgToggle, @NonNull TextView labelYear) {
    this.root = root;
    this.imgToggle = imgToggle;
    this.labelYear = labelYear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemPaymentHistoryYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaymentHistoryYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is only used for layout params here; attaching is done below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_payment_history_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaymentHistoryYearBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.img_toggle;
      ImageView imgToggle = ViewBindings.findChildViewById(rootView, id);
      // If img_toggle is absent, label_year is never looked up and the error names img_toggle.
      if (imgToggle == null) {
        break missingId;
      }

      id = R.ViewIds.label_year;
      TextView labelYear = ViewBindings.findChildViewById(rootView, id);
      if (labelYear == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the cast requires a FrameLayout root and
      // throws ClassCastException otherwise.
      return new ListItemPaymentHistoryYearBinding((FrameLayout) rootView, imgToggle, labelYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
