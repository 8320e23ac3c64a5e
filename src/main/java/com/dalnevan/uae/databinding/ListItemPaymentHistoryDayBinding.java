/*
 * Binds the list_item_payment_history_day layout: a FrameLayout root holding day and month labels
 * and a LinearLayout container. The inflate paths end in bind, which resolves label_day,
 * label_month and layout_container in that order. It throws a NullPointerException naming the
 * first absent id, so a returned holder always has all three children set.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ListItemPaymentHistoryDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView labelDay;

  @NonNull
  public final TextView labelMonth;

  /**
   * The generic lookup result is cast to LinearLayout on assignment, so a view of another class
   * under layout_container throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  private ListItemPaymentHistoryDayBinding(@NonNull FrameLayout rootView,
      @NonNull TextView labelDay, @NonNull TextView labelMonth,
      @NonNull LinearLayout layoutContainer) {
    this.rootView = rootView;
    this.labelDay = labelDay;
    this.labelMonth = labelMonth;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPaymentHistoryDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and no container LayoutParams apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaymentHistoryDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies LayoutParams; attaching is done below.
    View root = inflater.inflate(R.layout.list_item_payment_history_day, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaymentHistoryDayBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so a failed lookup can name it
    int id;
    // If label_day is found but label_month is not, id is left at label_month and the break skips
    // the layout_container lookup, so only label_month is named in the error.
    missingId: {
      id = R.id.label_day;
      TextView labelDay = ViewBindings.findChildViewById(rootView, id);
      if (labelDay == null) {
        break missingId;
      }

      id = R.id.label_month;
      TextView labelMonth = ViewBindings.findChildViewById(rootView, id);
      if (labelMonth == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ListItemPaymentHistoryDayBinding((FrameLayout) rootView, labelDay, labelMonth,
          layoutContainer);
    }
    // Runs only after a break; id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
