/*
 * Binds a month row of a payment history list: a LinearLayout root with a toggle image and labels
 * for month, year and total. Both inflate overloads route to bind, which looks up the four
 * children in field order and builds the binding only when all are found. The binding holds the
 * very view instances found in the inflated tree, so setting text on a label changes what the row
 * shows.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ListItemPaymentHistoryMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgToggle;

  @NonNull
  public final TextView labelMonth;

  @NonNull
  public final TextView labelTotal;

  @NonNull
  public final TextView labelYear;

  private ListItemPaymentHistoryMonthBinding(@NonNull LinearLayout root,
      @NonNull ImageView imgToggle, @NonNull TextView labelMonth, @NonNull TextView labelTotal,
      @NonNull TextView labelYear) {
    this.root = root;
    this.imgToggle = imgToggle;
    this.labelMonth = labelMonth;
    this.labelTotal = labelTotal;
    this.labelYear = labelYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemPaymentHistoryMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent supplies layout params and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaymentHistoryMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_payment_history_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaymentHistoryMonthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.img_toggle;
      ImageView imgToggle = ViewBindings.findChildViewById(rootView, id);
      if (imgToggle == null) {
        break missingId;
      }

      id = R.ViewIds.label_month;
      TextView labelMonth = ViewBindings.findChildViewById(rootView, id);
      if (labelMonth == null) {
        break missingId;
      }

      id = R.ViewIds.label_total;
      TextView labelTotal = ViewBindings.findChildViewById(rootView, id);
      if (labelTotal == null) {
        break missingId;
      }

      id = R.ViewIds.label_year;
      TextView labelYear = ViewBindings.findChildViewById(rootView, id);
      if (labelYear == null) {
        break missingId;
      }

      return new ListItemPaymentHistoryMonthBinding((LinearLayout) rootView, imgToggle, labelMonth,
          labelTotal, labelYear);
    }
    // Lookups stop at the first absent view. If img_toggle and label_month exist but label_total
    // does not, id still holds label_total when the block exits, and only that name reaches the
    // message; label_year is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
