/*
 * Binds the home card that shows current packs alongside next-renewal packs. inflate builds
 * viewholder_home_user_packs_with_next_renew, and bind resolves twelve children by ID into one
 * holder rooted at a CardView. Three of those IDs point at included layouts, and each is wrapped
 * in a nested binding as soon as it is found. Two UserPacksRegularHomeView fields share a type and
 * differ only by ID, with a TabLayout among the bound views. bind throws at the first ID it cannot
 * find, so it never returns a partly filled instance.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.UserPacksRegularHomeView;

public final class ViewholderHomeUserPacksWithNextRenewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ViewAutoRenewControlBinding autoRenewControl;

  @NonNull
  public final Button updatePlanButton;

  /**
   * Found by its own ID, independently of cancelPlanUpdateLayout, so removing either one from the
   * layout makes bind throw.
   */
  @NonNull
  public final Button cancelPlanUpdateButton;

  @NonNull
  public final RelativeLayout cancelPlanUpdateLayout;

  @NonNull
  public final TextView nextPaymentLabel;

  @NonNull
  public final TextView nextRenewalLabel;

  @NonNull
  public final TextView promotionLabel;

  @NonNull
  public final ViewCardPaymentFailedAlertBinding paymentFailedAlertBinding;

  @NonNull
  public final ViewCardRenewalPendingAlertBinding renewalPendingAlertBinding;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Bound from view_packs. nextRenewalPacksView below has the same type and comes from
   * view_packs_next_renewal, so the two are told apart only by ID.
   */
  @NonNull
  public final UserPacksRegularHomeView packsView;

  @NonNull
  public final UserPacksRegularHomeView nextRenewalPacksView;

  private ViewholderHomeUserPacksWithNextRenewBinding(@NonNull CardView rootView,
      @NonNull ViewAutoRenewControlBinding autoRenewControl, @NonNull Button updatePlanButton,
      @NonNull Button cancelPlanUpdateButton, @NonNull RelativeLayout cancelPlanUpdateLayout,
      @NonNull TextView nextPaymentLabel, @NonNull TextView nextRenewalLabel,
      @NonNull TextView promotionLabel,
      @NonNull ViewCardPaymentFailedAlertBinding paymentFailedAlertBinding,
      @NonNull ViewCardRenewalPendingAlertBinding renewalPendingAlertBinding,
      @NonNull TabLayout tabLayout, @NonNull UserPacksRegularHomeView packsView,
      @NonNull UserPacksRegularHomeView nextRenewalPacksView) {
    this.rootView = rootView;
    this.autoRenewControl = autoRenewControl;
    this.updatePlanButton = updatePlanButton;
    this.cancelPlanUpdateButton = cancelPlanUpdateButton;
    this.cancelPlanUpdateLayout = cancelPlanUpdateLayout;
    this.nextPaymentLabel = nextPaymentLabel;
    this.nextRenewalLabel = nextRenewalLabel;
    this.promotionLabel = promotionLabel;
    this.paymentFailedAlertBinding = paymentFailedAlertBinding;
    this.renewalPendingAlertBinding = renewalPendingAlertBinding;
    this.tabLayout = tabLayout;
    this.packsView = packsView;
    this.nextRenewalPacksView = nextRenewalPacksView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderHomeUserPacksWithNextRenewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderHomeUserPacksWithNextRenewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attaching is done by hand and only
    // when asked; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_home_user_packs_with_next_renew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderHomeUserPacksWithNextRenewBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing view can be named in the error.
    int id;
    // Checks run in the order listed, and each break leaves id on the failing lookup. For example,
    // if label_promotion is missing, the six lookups before it succeed, the message names
    // label_promotion, and the two alert includes are never bound.
    missingId: {
      id = R.ViewId.autoRenewControlLayout;
      View autoRenewControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewControlLayout == null) {
        break missingId;
      }
      // Binding the include here, before the later lookups, means its binding is built while the
      // outer scan is still in progress.
      ViewAutoRenewControlBinding autoRenewControl = ViewAutoRenewControlBinding.bind(autoRenewControlLayout);

      id = R.ViewId.btn_update_plan;
      Button updatePlanButton = ViewBindings.findChildViewById(rootView, id);
      if (updatePlanButton == null) {
        break missingId;
      }

      id = R.ViewId.cancelPlanUpdateButton;
      Button cancelPlanUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelPlanUpdateButton == null) {
        break missingId;
      }

      id = R.ViewId.cancelPlanUpdateLayout;
      RelativeLayout cancelPlanUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelPlanUpdateLayout == null) {
        break missingId;
      }

      id = R.ViewId.label_next_payment;
      TextView nextPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (nextPaymentLabel == null) {
        break missingId;
      }

      id = R.ViewId.label_next_renewal;
      TextView nextRenewalLabel = ViewBindings.findChildViewById(rootView, id);
      if (nextRenewalLabel == null) {
        break missingId;
      }

      id = R.ViewId.label_promotion;
      TextView promotionLabel = ViewBindings.findChildViewById(rootView, id);
      if (promotionLabel == null) {
        break missingId;
      }

      id = R.ViewId.layout_payment_failed_alert;
      View layoutPaymentFailedAlert = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentFailedAlert == null) {
        break missingId;
      }
      // As with the auto-renew include, the found layout view is wrapped in its own binding before
      // the next lookup.
      ViewCardPaymentFailedAlertBinding paymentFailedAlertBinding = ViewCardPaymentFailedAlertBinding.bind(layoutPaymentFailedAlert);

      id = R.ViewId.layout_renewal_pending_alert;
      View layoutRenewalPendingAlert = ViewBindings.findChildViewById(rootView, id);
      if (layoutRenewalPendingAlert == null) {
        break missingId;
      }
      ViewCardRenewalPendingAlertBinding renewalPendingAlertBinding = ViewCardRenewalPendingAlertBinding.bind(layoutRenewalPendingAlert);

      id = R.ViewId.layout_tabs;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.ViewId.view_packs;
      UserPacksRegularHomeView packsView = ViewBindings.findChildViewById(rootView, id);
      if (packsView == null) {
        break missingId;
      }

      id = R.ViewId.view_packs_next_renewal;
      // This is the last lookup; a null here still throws, even though every other view was found
      // and all three nested bindings were already built.
      UserPacksRegularHomeView nextRenewalPacksView = ViewBindings.findChildViewById(rootView, id);
      if (nextRenewalPacksView == null) {
        break missingId;
      }

      // The two Buttons share a type, as do the two UserPacksRegularHomeView arguments, so
      // swapping either pair here would still compile. The root cast requires a CardView.
      return new ViewholderHomeUserPacksWithNextRenewBinding((CardView) rootView, autoRenewControl,
          updatePlanButton, cancelPlanUpdateButton, cancelPlanUpdateLayout, nextPaymentLabel,
          nextRenewalLabel, promotionLabel, paymentFailedAlertBinding, renewalPendingAlertBinding,
          tabLayout, packsView, nextRenewalPacksView);
    }
    // getResourceName converts the int ID held at the break into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
