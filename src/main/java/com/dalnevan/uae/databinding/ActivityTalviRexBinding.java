/*
 * View binding for the layout activity_account_termination, giving typed access to its
 * RelativeLayout root and sixteen children: a close button, five check boxes, three RelativeLayout
 * containers, six text labels and the toolbar. inflate builds the view tree and passes the root to
 * bind. bind resolves every child by id in a fixed order and returns a binding only when all are
 * found; the first missing id ends the search with an exception. The private constructor is
 * reached only from bind, so every public field of a binding is non-null.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

/**
 * @noinspection deprecation
 */
public final class ActivityTalviRexBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot after bind casts the root to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the id check_app.
   */
  @NonNull
  public final AppCompatCheckBox appCheck;

  @NonNull
  public final VirginButton btnClose;

  @NonNull
  public final AppCompatCheckBox checkBalance;

  @NonNull
  public final AppCompatCheckBox checkContentServices;

  @NonNull
  public final AppCompatCheckBox checkNumber;

  @NonNull
  public final AppCompatCheckBox checkRefund;

  @NonNull
  public final RelativeLayout containerAppAccess;

  @NonNull
  public final RelativeLayout containerNumber;

  @NonNull
  public final RelativeLayout containerRefund;

  @NonNull
  public final TextView labelBalanceHeader;

  @NonNull
  public final TextView labelHeader;

  @NonNull
  public final TextView labelNumber;

  @NonNull
  public final TextView labelNumberHeader;

  @NonNull
  public final TextView labelRefundHeader;

  @NonNull
  public final TextView subtitleLabel;

  /**
   * Bound from the id toolbar_actionbar.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters begin with btnClose and then appCheck, the reverse of the field order; the call at
   * the end of bind uses this same order, so the two must be kept in step when views are added or
   * removed.
   */
  private ActivityTalviRexBinding(@NonNull RelativeLayout rootView,
      @NonNull VirginButton btnClose, @NonNull AppCompatCheckBox appCheck,
      @NonNull AppCompatCheckBox checkBalance, @NonNull AppCompatCheckBox checkContentServices,
      @NonNull AppCompatCheckBox checkNumber, @NonNull AppCompatCheckBox checkRefund,
      @NonNull RelativeLayout containerAppAccess, @NonNull RelativeLayout containerNumber,
      @NonNull RelativeLayout containerRefund, @NonNull TextView labelBalanceHeader,
      @NonNull TextView labelHeader, @NonNull TextView labelNumber,
      @NonNull TextView labelNumberHeader, @NonNull TextView labelRefundHeader,
      @NonNull TextView subtitleLabel, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appCheck = appCheck;
    this.btnClose = btnClose;
    this.checkBalance = checkBalance;
    this.checkContentServices = checkContentServices;
    this.checkNumber = checkNumber;
    this.checkRefund = checkRefund;
    this.containerAppAccess = containerAppAccess;
    this.containerNumber = containerNumber;
    this.containerRefund = containerRefund;
    this.labelBalanceHeader = labelBalanceHeader;
    this.labelHeader = labelHeader;
    this.labelNumber = labelNumber;
    this.labelNumberHeader = labelNumberHeader;
    this.labelRefundHeader = labelRefundHeader;
    this.subtitleLabel = subtitleLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalviRexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalviRexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated is activity_account_termination; attachToRoot stays false so inflate
    // returns the layout's root, not parent.
    View root = inflater.inflate(R.layout.activity_account_termination, parent, false);
    // Added to parent by hand afterwards; a true attachToParent with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalviRexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups begin with btn_close, then check_app, matching the constructor order rather than
      // the field order; this order decides which id is reported when several are missing.
      id = R.id.btn_close;
      VirginButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.check_app;
      // A view with this id that is not an AppCompatCheckBox fails the implicit cast from the
      // generic lookup with ClassCastException, not the missing-view exception.
      AppCompatCheckBox appCheck = ViewBindings.findChildViewById(rootView, id);
      if (appCheck == null) {
        break missingId;
      }

      id = R.id.check_balance;
      AppCompatCheckBox checkBalance = ViewBindings.findChildViewById(rootView, id);
      if (checkBalance == null) {
        break missingId;
      }

      id = R.id.check_content_services;
      AppCompatCheckBox checkContentServices = ViewBindings.findChildViewById(rootView, id);
      if (checkContentServices == null) {
        break missingId;
      }

      id = R.id.check_number;
      AppCompatCheckBox checkNumber = ViewBindings.findChildViewById(rootView, id);
      if (checkNumber == null) {
        break missingId;
      }

      id = R.id.check_refund;
      AppCompatCheckBox checkRefund = ViewBindings.findChildViewById(rootView, id);
      if (checkRefund == null) {
        break missingId;
      }

      id = R.id.container_app_access;
      RelativeLayout containerAppAccess = ViewBindings.findChildViewById(rootView, id);
      if (containerAppAccess == null) {
        break missingId;
      }

      id = R.id.container_number;
      RelativeLayout containerNumber = ViewBindings.findChildViewById(rootView, id);
      if (containerNumber == null) {
        break missingId;
      }

      id = R.id.container_refund;
      RelativeLayout containerRefund = ViewBindings.findChildViewById(rootView, id);
      if (containerRefund == null) {
        break missingId;
      }

      id = R.id.label_balance_header;
      // Each header label is a separate required view; removing one from the layout makes bind
      // throw on every use of this binding.
      TextView labelBalanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (labelBalanceHeader == null) {
        break missingId;
      }

      id = R.id.label_header;
      TextView labelHeader = ViewBindings.findChildViewById(rootView, id);
      if (labelHeader == null) {
        break missingId;
      }

      id = R.id.label_number;
      TextView labelNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelNumber == null) {
        break missingId;
      }

      id = R.id.label_number_header;
      TextView labelNumberHeader = ViewBindings.findChildViewById(rootView, id);
      if (labelNumberHeader == null) {
        break missingId;
      }

      id = R.id.label_refund_header;
      TextView labelRefundHeader = ViewBindings.findChildViewById(rootView, id);
      if (labelRefundHeader == null) {
        break missingId;
      }

      id = R.id.subtitleLabel;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      // The toolbar is looked up by the id toolbar_actionbar, the same id the accounts-under-id
      // binding uses.
      id = R.id.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast to RelativeLayout throws
      // ClassCastException if the layout's root is another type.
      return new ActivityTalviRexBinding((RelativeLayout) rootView, btnClose, appCheck,
          checkBalance, checkContentServices, checkNumber, checkRefund, containerAppAccess,
          containerNumber, containerRefund, labelBalanceHeader, labelHeader, labelNumber,
          labelNumberHeader, labelRefundHeader, subtitleLabel, toolbar);
    }
    // Reached only by a break from the block. The message names the missing view in full, e.g.
    // "com.dalnevan.uae:id/check_refund".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
