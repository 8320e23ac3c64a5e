/*
 * Binds a transaction row of a payment history list: a RelativeLayout root with two images, six
 * text labels, a LinearLayout date container and two separator views. The inflate overloads create
 * the row from its layout and hand it to bind, and bind can also be called directly on an existing
 * row view. bind looks up all eleven children in a fixed order, with each result feeding one
 * constructor argument. It aborts with a NullPointerException naming the first id it could not
 * find.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ListItemPaymentHistoryTransactionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView imgDisclose;

  @NonNull
  public final ImageView imgTxnIndicator;

  @NonNull
  public final TextView labelTxnAmount;

  @NonNull
  public final TextView labelTxnAmountFromCurrentMethod;

  @NonNull
  public final TextView labelTxnDay;

  @NonNull
  public final TextView labelTxnMonth;

  @NonNull
  public final TextView labelTxnName;

  @NonNull
  public final TextView labelTxnTime;

  @NonNull
  public final LinearLayout layoutDate;

  /**
   * Typed as plain View, so only View members are available without a cast; the same holds for
   * viewSeparatorTop.
   */
  @NonNull
  public final View viewSeparatorBottom;

  @NonNull
  public final View viewSeparatorTop;

  /**
   * Private: instances come only from bind, which guarantees every argument was found.
   */
  private ListItemPaymentHistoryTransactionBinding(@NonNull RelativeLayout root,
      @NonNull ImageView imgDisclose, @NonNull ImageView imgTxnIndicator,
      @NonNull TextView labelTxnAmount, @NonNull TextView labelTxnAmountFromCurrentMethod,
      @NonNull TextView labelTxnDay, @NonNull TextView labelTxnMonth,
      @NonNull TextView labelTxnName, @NonNull TextView labelTxnTime,
      @NonNull LinearLayout layoutDate, @NonNull View viewSeparatorBottom,
      @NonNull View viewSeparatorTop) {
    this.root = root;
    this.imgDisclose = imgDisclose;
    this.imgTxnIndicator = imgTxnIndicator;
    this.labelTxnAmount = labelTxnAmount;
    this.labelTxnAmountFromCurrentMethod = labelTxnAmountFromCurrentMethod;
    this.labelTxnDay = labelTxnDay;
    this.labelTxnMonth = labelTxnMonth;
    this.labelTxnName = labelTxnName;
    this.labelTxnTime = labelTxnTime;
    this.layoutDate = layoutDate;
    this.viewSeparatorBottom = viewSeparatorBottom;
    this.viewSeparatorTop = viewSeparatorTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemPaymentHistoryTransactionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the row is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaymentHistoryTransactionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching happens separately below. That way inflate
    // returns the row root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.list_item_payment_history_transaction, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaymentHistoryTransactionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: every missing view breaks out to the shared error path below, so there is no
    // separate throw per lookup. Control reaches the return only when all eleven lookups succeed.
    missingId: {
      id = R.ViewIds.img_disclose;
      ImageView imgDisclose = ViewBindings.findChildViewById(rootView, id);
      if (imgDisclose == null) {
        break missingId;
      }

      id = R.ViewIds.img_txn_indicator;
      ImageView imgTxnIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgTxnIndicator == null) {
        break missingId;
      }

      id = R.ViewIds.label_txn_amount;
      TextView labelTxnAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelTxnAmount == null) {
        break missingId;
      }

      id = R.ViewIds.label_txn_amount_from_current_method;
      TextView labelTxnAmountFromCurrentMethod = ViewBindings.findChildViewById(rootView, id);
      if (labelTxnAmountFromCurrentMethod == null) {
        break missingId;
      }

      id = R.ViewIds.label_txn_day;
      TextView labelTxnDay = ViewBindings.findChildViewById(rootView, id);
      if (labelTxnDay == null) {
        break missingId;
      }

      id = R.ViewIds.label_txn_month;
      TextView labelTxnMonth = ViewBindings.findChildViewById(rootView, id);
      if (labelTxnMonth == null) {
        break missingId;
      }

      id = R.ViewIds.label_txn_name;
      TextView labelTxnName = ViewBindings.findChildViewById(rootView, id);
      if (labelTxnName == null) {
        break missingId;
      }

      id = R.ViewIds.label_txn_time;
      TextView labelTxnTime = ViewBindings.findChildViewById(rootView, id);
      if (labelTxnTime == null) {
        break missingId;
      }

      id = R.ViewIds.layout_date;
      // The found view is assigned to the declared type without a runtime check first. If the
      // layout used a different class for this id, a ClassCastException follows at the assignment.
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.ViewIds.view_separator_bottom;
      View viewSeparatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorBottom == null) {
        break missingId;
      }

      id = R.ViewIds.view_separator_top;
      View viewSeparatorTop = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorTop == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout; any other type
      // throws ClassCastException.
      return new ListItemPaymentHistoryTransactionBinding((RelativeLayout) rootView, imgDisclose,
          imgTxnIndicator, labelTxnAmount, labelTxnAmountFromCurrentMethod, labelTxnDay,
          labelTxnMonth, labelTxnName, labelTxnTime, layoutDate, viewSeparatorBottom,
          viewSeparatorTop);
    }
    // Example: if label_txn_name is absent, id still holds that id when the block exits and the
    // four lookups after it are skipped. The exception message is then the fixed prefix followed
    // by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
