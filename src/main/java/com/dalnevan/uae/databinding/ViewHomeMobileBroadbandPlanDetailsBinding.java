/*
 * Gives typed, final references to the widgets of the plan-details card, so callers don't have to
 * look each one up themselves. Either inflate overload builds the layout and passes its root to
 * bind. bind finds all sixteen required children by id in a fixed order and binds the two included
 * sub-layouts through their own binding classes. Only after all of that does it call the private
 * constructor. If any child is missing, bind stops at that id and throws instead of returning a
 * partial object, so every public field is non-null once an instance exists.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.UserPacksPriceHomeView;
import com.dalnevan.uae.view.VirginButton;

public final class ViewHomeMobileBroadbandPlanDetailsBinding implements ViewBinding {
  /**
   * The card the layout inflates to; getRoot returns it, and bind casts the given root view to
   * this type.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Nested binding over the included auto-renew control, built by that class's own bind from the
   * view found by id, so the control's own required children have already been checked.
   */
  @NonNull
  public final ViewAutoRenewControlBinding autoRenewControlLayout;

  @NonNull
  public final Button cancelPlanUpdateButton;

  @NonNull
  public final RelativeLayout cancelPlanUpdateLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  /**
   * Nested binding for the included payment-failed alert, created the same way as
   * autoRenewControlLayout.
   */
  @NonNull
  public final ViewCardPaymentFailedAlertBinding failedPaymentAlertLayout;

  @NonNull
  public final FrameLayout headerLayout;

  @NonNull
  public final TextView labelPromotion;

  @NonNull
  public final TabLayout layoutTabs;

  @NonNull
  public final TextView limitedOfferLabel;

  @NonNull
  public final TextView nextPaymentLabel;

  @NonNull
  public final UserPacksPriceHomeView packPriceView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView renewalLabel;

  @NonNull
  public final ConstraintLayout tabsLayoutContainer;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final VirginButton updatePlanButton;

  private ViewHomeMobileBroadbandPlanDetailsBinding(@NonNull CardView rootView,
      @NonNull ViewAutoRenewControlBinding autoRenewControlLayout,
      @NonNull Button cancelPlanUpdateButton, @NonNull RelativeLayout cancelPlanUpdateLayout,
      @NonNull LinearLayout detailsLayout,
      @NonNull ViewCardPaymentFailedAlertBinding failedPaymentAlertLayout,
      @NonNull FrameLayout headerLayout, @NonNull TextView labelPromotion,
      @NonNull TabLayout layoutTabs, @NonNull TextView limitedOfferLabel,
      @NonNull TextView nextPaymentLabel, @NonNull UserPacksPriceHomeView packPriceView,
      @NonNull ProgressBar progressBar, @NonNull TextView renewalLabel,
      @NonNull ConstraintLayout tabsLayoutContainer, @NonNull TextView titleLabel,
      @NonNull VirginButton updatePlanButton) {
    this.rootView = rootView;
    this.autoRenewControlLayout = autoRenewControlLayout;
    this.cancelPlanUpdateButton = cancelPlanUpdateButton;
    this.cancelPlanUpdateLayout = cancelPlanUpdateLayout;
    this.detailsLayout = detailsLayout;
    this.failedPaymentAlertLayout = failedPaymentAlertLayout;
    this.headerLayout = headerLayout;
    this.labelPromotion = labelPromotion;
    this.layoutTabs = layoutTabs;
    this.limitedOfferLabel = limitedOfferLabel;
    this.nextPaymentLabel = nextPaymentLabel;
    this.packPriceView = packPriceView;
    this.progressBar = progressBar;
    this.renewalLabel = renewalLabel;
    this.tabsLayoutContainer = tabsLayoutContainer;
    this.titleLabel = titleLabel;
    this.updatePlanButton = updatePlanButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller adds it wherever it is needed.
   */
  @NonNull
  public static ViewHomeMobileBroadbandPlanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so layout params come from it, but always passes false to the inflater
   * and attaches with addView afterwards. That way attachToParent only decides placement, and bind
   * always receives the layout's own root rather than the parent.
   */
  @NonNull
  public static ViewHomeMobileBroadbandPlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_mobile_broadband_plan_details, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Keeps the id of the current lookup in id so the failure path can name it. The first lookup
   * that returns null breaks out of the labelled block and skips the constructor entirely.
   */
  @NonNull
  public static ViewHomeMobileBroadbandPlanDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break is the only way to reach the throw below; a fully successful
    // pass returns from inside it.
    missingId: {
      id = R.ViewId.autoRenewControlLayout;
      View autoRenewControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewControlLayout == null) {
        break missingId;
      }
      // Binding the included layout here means that a child missing inside it fails in its own
      // bind, before the later lookups in this method run.
      ViewAutoRenewControlBinding binding_autoRenewControlLayout = ViewAutoRenewControlBinding.bind(autoRenewControlLayout);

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

      id = R.ViewId.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.ViewId.failedPaymentAlertLayout;
      // Looked up as a plain View because only the nested binding built from it is stored, not the
      // view itself.
      View failedPaymentAlertLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedPaymentAlertLayout == null) {
        break missingId;
      }
      ViewCardPaymentFailedAlertBinding binding_failedPaymentAlertLayout = ViewCardPaymentFailedAlertBinding.bind(failedPaymentAlertLayout);

      id = R.ViewId.headerLayout;
      FrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.ViewId.label_promotion;
      TextView labelPromotion = ViewBindings.findChildViewById(rootView, id);
      if (labelPromotion == null) {
        break missingId;
      }

      id = R.ViewId.layout_tabs;
      TabLayout layoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabs == null) {
        break missingId;
      }

      id = R.ViewId.limitedOfferLabel;
      TextView limitedOfferLabel = ViewBindings.findChildViewById(rootView, id);
      if (limitedOfferLabel == null) {
        break missingId;
      }

      id = R.ViewId.nextPaymentLabel;
      TextView nextPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (nextPaymentLabel == null) {
        break missingId;
      }

      id = R.ViewId.packPriceView;
      UserPacksPriceHomeView packPriceView = ViewBindings.findChildViewById(rootView, id);
      if (packPriceView == null) {
        break missingId;
      }

      id = R.ViewId.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.ViewId.renewalLabel;
      TextView renewalLabel = ViewBindings.findChildViewById(rootView, id);
      if (renewalLabel == null) {
        break missingId;
      }

      id = R.ViewId.tabsLayoutContainer;
      ConstraintLayout tabsLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayoutContainer == null) {
        break missingId;
      }

      id = R.ViewId.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.ViewId.updatePlanButton;
      VirginButton updatePlanButton = ViewBindings.findChildViewById(rootView, id);
      if (updatePlanButton == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView; any other root type fails here with a
      // ClassCastException, even after every lookup has succeeded.
      return new ViewHomeMobileBroadbandPlanDetailsBinding((CardView) rootView,
          binding_autoRenewControlLayout, cancelPlanUpdateButton, cancelPlanUpdateLayout,
          detailsLayout, binding_failedPaymentAlertLayout, headerLayout, labelPromotion,
          layoutTabs, limitedOfferLabel, nextPaymentLabel, packPriceView, progressBar,
          renewalLabel, tabsLayoutContainer, titleLabel, updatePlanButton);
    }
    // id still holds the lookup that failed. For example, if titleLabel is absent, id equals the
    // titleLabel id, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
