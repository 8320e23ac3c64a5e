/*
 * Binds the VIP home card. inflate builds viewholder_home_user_packs_vip, and bind resolves eleven
 * children by ID into one holder rooted at a CardView. Four of those IDs point at included
 * layouts: the auto-renew control and the payment-failed, renewal-pending and termination alerts.
 * bind wraps each of these in its own nested binding as soon as it is found, before the next
 * lookup runs. The button, the labels, the indicator and the VIP packs view are stored directly.
 * Any lookup that finds nothing ends bind with an exception naming that ID.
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
import com.dalnevan.uae.view.UserPacksVVIPHomeView;

public final class ViewholderHomeUserPacksVipBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds a nested binding for the autoRenewControlLayout include, not the included view itself.
   */
  @NonNull
  public final ViewAutoRenewControlBinding autoRenewControl;

  /**
   * Typed as a plain Button here, so the btn_update_plan view in this layout only has to be
   * assignable to Button.
   */
  @NonNull
  public final Button updatePlanButton;

  @NonNull
  public final TextView nextPaymentLabel;

  @NonNull
  public final TextView nextRenewalLabel;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final ViewCardPaymentFailedAlertBinding paymentFailedAlertBinding;

  @NonNull
  public final ViewCardRenewalPendingAlertBinding renewalPendingAlertBinding;

  @NonNull
  public final ViewCardTerminationAlertBinding terminationAlertBinding;

  /**
   * Typed as a plain View, so bind only requires that view_indicator exists, not that it is any
   * particular widget class.
   */
  @NonNull
  public final View indicatorView;

  @NonNull
  public final UserPacksVVIPHomeView packsView;

  private ViewholderHomeUserPacksVipBinding(@NonNull CardView rootView,
      @NonNull ViewAutoRenewControlBinding autoRenewControl, @NonNull Button updatePlanButton,
      @NonNull TextView nextPaymentLabel, @NonNull TextView nextRenewalLabel,
      @NonNull TextView subtitleLabel, @NonNull TextView titleLabel,
      @NonNull ViewCardPaymentFailedAlertBinding paymentFailedAlertBinding,
      @NonNull ViewCardRenewalPendingAlertBinding renewalPendingAlertBinding,
      @NonNull ViewCardTerminationAlertBinding terminationAlertBinding, @NonNull View indicatorView,
      @NonNull UserPacksVVIPHomeView packsView) {
    this.rootView = rootView;
    this.autoRenewControl = autoRenewControl;
    this.updatePlanButton = updatePlanButton;
    this.nextPaymentLabel = nextPaymentLabel;
    this.nextRenewalLabel = nextRenewalLabel;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
    this.paymentFailedAlertBinding = paymentFailedAlertBinding;
    this.renewalPendingAlertBinding = renewalPendingAlertBinding;
    this.terminationAlertBinding = terminationAlertBinding;
    this.indicatorView = indicatorView;
    this.packsView = packsView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderHomeUserPacksVipBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderHomeUserPacksVipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params but does not attach. The next line attaches only
    // when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.viewholder_home_user_packs_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderHomeUserPacksVipBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing view can be named in the error.
    int id;
    // Lookups run in the listed order. For instance, if label_subtitle and view_packs are both
    // missing, the break happens at label_subtitle, that ID is reported, and the later alert
    // includes are never bound.
    missingId: {
      id = R.ViewId.autoRenewControlLayout;
      View autoRenewControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewControlLayout == null) {
        break missingId;
      }
      // The include's root goes to its own binding class at once, so that binding is built before
      // btn_update_plan is even looked up.
      ViewAutoRenewControlBinding autoRenewControl = ViewAutoRenewControlBinding.bind(autoRenewControlLayout);

      id = R.ViewId.btn_update_plan;
      Button updatePlanButton = ViewBindings.findChildViewById(rootView, id);
      if (updatePlanButton == null) {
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

      id = R.ViewId.label_subtitle;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.ViewId.label_title;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.ViewId.layout_payment_failed_alert;
      View layoutPaymentFailedAlert = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentFailedAlert == null) {
        break missingId;
      }
      ViewCardPaymentFailedAlertBinding paymentFailedAlertBinding = ViewCardPaymentFailedAlertBinding.bind(layoutPaymentFailedAlert);

      id = R.ViewId.layout_renewal_pending_alert;
      View layoutRenewalPendingAlert = ViewBindings.findChildViewById(rootView, id);
      if (layoutRenewalPendingAlert == null) {
        break missingId;
      }
      ViewCardRenewalPendingAlertBinding renewalPendingAlertBinding = ViewCardRenewalPendingAlertBinding.bind(layoutRenewalPendingAlert);

      id = R.ViewId.layout_termination_alert;
      View layoutTerminationAlert = ViewBindings.findChildViewById(rootView, id);
      if (layoutTerminationAlert == null) {
        break missingId;
      }
      ViewCardTerminationAlertBinding terminationAlertBinding = ViewCardTerminationAlertBinding.bind(layoutTerminationAlert);

      id = R.ViewId.view_indicator;
      // Only presence is checked here; the view is kept as found, with no cast beyond View.
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      id = R.ViewId.view_packs;
      UserPacksVVIPHomeView packsView = ViewBindings.findChildViewById(rootView, id);
      if (packsView == null) {
        break missingId;
      }

      // All eleven lookups and four nested binds have succeeded by this point; the root must be a
      // CardView for the cast.
      return new ViewholderHomeUserPacksVipBinding((CardView) rootView, autoRenewControl,
          updatePlanButton, nextPaymentLabel, nextRenewalLabel, subtitleLabel, titleLabel,
          paymentFailedAlertBinding, renewalPendingAlertBinding, terminationAlertBinding,
          viewIndicator, packsView);
    }
    // id still holds the last ID tried, which is the missing one, and getResourceName turns it
    // into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
