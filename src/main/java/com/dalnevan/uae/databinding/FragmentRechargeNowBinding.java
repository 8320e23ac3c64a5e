/*
 * Binds the recharge screen layout, rooted in a RelativeLayout, to typed fields for the spending
 * limit minus and plus buttons, amount field, edit row, voucher row and payment view. Either
 * inflate overload inflates the layout and passes the root to bind. bind checks each child by ID
 * in order and constructs the binding only when all six are found, so every public field is
 * non-null afterwards. The first absent child stops binding with a NullPointerException that names
 * its resource.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginPaymentView;

public final class FragmentRechargeNowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnSpendingLimitMinus;

  @NonNull
  public final ImageButton btnSpendingLimitPlus;

  /**
   * Holds the root view itself, not a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout layoutRechargeDetails;

  @NonNull
  public final EditText editSpendingLimitAmount;

  @NonNull
  public final LinearLayout layoutSpendingLimitEdit;

  @NonNull
  public final LinearLayout layoutUseVoucher;

  @NonNull
  public final VirginPaymentView viewPayment;

  private FragmentRechargeNowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnSpendingLimitMinus, @NonNull ImageButton btnSpendingLimitPlus,
      @NonNull RelativeLayout layoutRechargeDetails, @NonNull EditText editSpendingLimitAmount,
      @NonNull LinearLayout layoutSpendingLimitEdit, @NonNull LinearLayout layoutUseVoucher,
      @NonNull VirginPaymentView viewPayment) {
    this.rootView = rootView;
    this.btnSpendingLimitMinus = btnSpendingLimitMinus;
    this.btnSpendingLimitPlus = btnSpendingLimitPlus;
    this.layoutRechargeDetails = layoutRechargeDetails;
    this.editSpendingLimitAmount = editSpendingLimitAmount;
    this.layoutSpendingLimitEdit = layoutSpendingLimitEdit;
    this.layoutUseVoucher = layoutUseVoucher;
    this.viewPayment = viewPayment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeNowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving the caller to add the returned root wherever
    // it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value on the layout root. The manual addView
    // afterwards needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recharge_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeNowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // id is set before each search, so a break reports the view that failed. For example, if both
    // spending limit buttons are found but edit_spending_limit_amount is not, the message names
    // edit_spending_limit_amount.
    missingId: {
      id = R.ViewIds.btn_spending_limit_minus;
      ImageButton btnSpendingLimitMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnSpendingLimitMinus == null) {
        break missingId;
      }

      id = R.ViewIds.btn_spending_limit_plus;
      ImageButton btnSpendingLimitPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnSpendingLimitPlus == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id is not updated here. A root of another type
      // throws ClassCastException at this point, before the later children are checked.
      RelativeLayout layoutRechargeDetails = (RelativeLayout) rootView;

      id = R.ViewIds.edit_spending_limit_amount;
      EditText editSpendingLimitAmount = ViewBindings.findChildViewById(rootView, id);
      if (editSpendingLimitAmount == null) {
        break missingId;
      }

      id = R.ViewIds.layout_spending_limit_edit;
      LinearLayout layoutSpendingLimitEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpendingLimitEdit == null) {
        break missingId;
      }

      id = R.ViewIds.layout_use_voucher;
      LinearLayout layoutUseVoucher = ViewBindings.findChildViewById(rootView, id);
      if (layoutUseVoucher == null) {
        break missingId;
      }

      id = R.ViewIds.view_payment;
      VirginPaymentView viewPayment = ViewBindings.findChildViewById(rootView, id);
      if (viewPayment == null) {
        break missingId;
      }

      return new FragmentRechargeNowBinding((RelativeLayout) rootView, btnSpendingLimitMinus,
          btnSpendingLimitPlus, layoutRechargeDetails, editSpendingLimitAmount,
          layoutSpendingLimitEdit, layoutUseVoucher, viewPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
