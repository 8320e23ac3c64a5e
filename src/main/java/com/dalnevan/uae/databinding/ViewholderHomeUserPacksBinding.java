/*
 * Wraps the home-screen user-packs card in an object with typed fields. Some children are plain
 * views, and others are included sub-layouts, each wrapped in its own binding by calling that
 * binding's bind. inflate builds the tree from R.layout.viewholder_home_user_packs and hands the
 * root to bind. bind checks nine ids in order and binds each included sub-layout as soon as it is
 * found, so a failure inside an include surfaces before any later id is checked. The root must be
 * a CardView.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.UserPacksRegularHomeView;

public final class ViewholderHomeUserPacksBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A nested binding and not a view. It is built from the child with id autoRenewControlLayout, so
   * the field name does not match the id.
   */
  @NonNull
  public final ViewAutoRenewControlBinding autoRenewControl;

  @NonNull
  public final Button btnUpdatePlan;

  @NonNull
  public final TextView labelNextPayment;

  @NonNull
  public final TextView labelNextRenewal;

  @NonNull
  public final TextView labelThisMonthPlan;

  /**
   * Built from the child with id layout_payment_failed_alert. The two other alert bindings below
   * follow the same layout_ prefix pattern.
   */
  @NonNull
  public final ViewCardPaymentFailedAlertBinding paymentFailedAlert;

  @NonNull
  public final ViewCardRenewalPendingAlertBinding renewalPendingAlert;

  @NonNull
  public final ViewCardTerminationAlertBinding terminationAlert;

  @NonNull
  public final UserPacksRegularHomeView viewPacks;

  /**
   * Receives nested bindings that are already built, not raw views. Only bind calls this, after
   * every lookup and nested bind has succeeded.
   */
  private ViewholderHomeUserPacksBinding(@NonNull CardView rootView,
      @NonNull ViewAutoRenewControlBinding autoRenewControl, @NonNull Button btnUpdatePlan,
      @NonNull TextView labelNextPayment, @NonNull TextView labelNextRenewal,
      @NonNull TextView labelThisMonthPlan,
      @NonNull ViewCardPaymentFailedAlertBinding paymentFailedAlert,
      @NonNull ViewCardRenewalPendingAlertBinding renewalPendingAlert,
      @NonNull ViewCardTerminationAlertBinding terminationAlert,
      @NonNull UserPacksRegularHomeView viewPacks) {
    this.rootView = rootView;
    this.autoRenewControl = autoRenewControl;
    this.btnUpdatePlan = btnUpdatePlan;
    this.labelNextPayment = labelNextPayment;
    this.labelNextRenewal = labelNextRenewal;
    this.labelThisMonthPlan = labelThisMonthPlan;
    this.paymentFailedAlert = paymentFailedAlert;
    this.renewalPendingAlert = renewalPendingAlert;
    this.terminationAlert = terminationAlert;
    this.viewPacks = viewPacks;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderHomeUserPacksBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the card root is left detached with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderHomeUserPacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the return value stays the card root.
    // addView below handles attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_home_user_packs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderHomeUserPacksBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.autoRenewControlLayout;
      // Looked up as a plain View because its own binding, not this class, knows the included
      // layout's inner structure.
      View autoRenewControl = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewControl == null) {
        break missingId;
      }
      // The nested bind runs immediately after the lookup. Any exception it throws escapes from
      // here, before btn_update_plan or any later id has been checked.
      ViewAutoRenewControlBinding binding_autoRenewControl = ViewAutoRenewControlBinding.bind(autoRenewControl);

      id = R.id.btn_update_plan;
      Button btnUpdatePlan = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdatePlan == null) {
        break missingId;
      }

      id = R.id.label_next_payment;
      TextView labelNextPayment = ViewBindings.findChildViewById(rootView, id);
      if (labelNextPayment == null) {
        break missingId;
      }

      id = R.id.label_next_renewal;
      TextView labelNextRenewal = ViewBindings.findChildViewById(rootView, id);
      if (labelNextRenewal == null) {
        break missingId;
      }

      id = R.id.label_this_month_plan;
      TextView labelThisMonthPlan = ViewBindings.findChildViewById(rootView, id);
      if (labelThisMonthPlan == null) {
        break missingId;
      }

      id = R.id.layout_payment_failed_alert;
      View layoutPaymentFailedAlert = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentFailedAlert == null) {
        break missingId;
      }
      // Binds the included alert right away, in the same way as the auto-renew control, so the
      // order of checks also fixes which failure is reported first.
      ViewCardPaymentFailedAlertBinding binding_layoutPaymentFailedAlert = ViewCardPaymentFailedAlertBinding.bind(layoutPaymentFailedAlert);

      id = R.id.layout_renewal_pending_alert;
      View layoutRenewalPendingAlert = ViewBindings.findChildViewById(rootView, id);
      if (layoutRenewalPendingAlert == null) {
        break missingId;
      }
      ViewCardRenewalPendingAlertBinding binding_layoutRenewalPendingAlert = ViewCardRenewalPendingAlertBinding.bind(layoutRenewalPendingAlert);

      id = R.id.layout_termination_alert;
      View layoutTerminationAlert = ViewBindings.findChildViewById(rootView, id);
      if (layoutTerminationAlert == null) {
        break missingId;
      }
      ViewCardTerminationAlertBinding binding_layoutTerminationAlert = ViewCardTerminationAlertBinding.bind(layoutTerminationAlert);

      id = R.id.view_packs;
      // The last check. If only view_packs is missing, all three alert bindings have already been
      // built and are simply discarded when the exception is thrown.
      UserPacksRegularHomeView viewPacks = ViewBindings.findChildViewById(rootView, id);
      if (viewPacks == null) {
        break missingId;
      }

      // The cast requires the bound view to be a CardView, and it throws ClassCastException
      // otherwise, even when every child was found.
      return new ViewholderHomeUserPacksBinding((CardView) rootView, binding_autoRenewControl,
          btnUpdatePlan, labelNextPayment, labelNextRenewal, labelThisMonthPlan,
          binding_layoutPaymentFailedAlert, binding_layoutRenewalPendingAlert,
          binding_layoutTerminationAlert, viewPacks);
    }
    // Names the missing id by its resource entry. A missing view inside an included layout is
    // reported by that layout's own bind, not here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
