/*
 * Wraps the roaming card layout so callers can reach its widgets through typed fields instead of
 * calling findViewById themselves. inflate builds the view tree from R.layout.view_roaming and
 * passes it to bind. bind finds twenty-five child views by id and hands them, with the CardView
 * root, to a private constructor that stores each in a final field. Binding either fills every
 * field or throws, so a built instance never holds a null widget. Use inflate on a fresh layout,
 * or call bind alone on a view already inflated from the same layout.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class ViewRoamingBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which returns it typed as CardView so callers
   * need no cast.
   */
  @NonNull
  private final CardView cardRoot;

  @NonNull
  public final VirginButton activateNowButton;

  @NonNull
  public final VirginButton addButton;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final VirginButton editStartDateButton;

  @NonNull
  public final Button reactivatePlanButton;

  @NonNull
  public final Button retryPaymentButton;

  @NonNull
  public final ToggleButton switchCallsDataToggle;

  @NonNull
  public final LinearLayout changeDateActionsContainer;

  @NonNull
  public final ImageView pauseHexImage;

  @NonNull
  public final ImageView paymentFailedImage;

  @NonNull
  public final TextView pauseBodyLabel;

  @NonNull
  public final TextView pauseTitleLabel;

  @NonNull
  public final TextView paymentFailedLabel;

  @NonNull
  public final TextView regionLabel;

  @NonNull
  public final TextView roamingLabel;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final RelativeLayout centerLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout paymentFailedMsgLayout;

  @NonNull
  public final RelativeLayout paymentPlanPausedLayout;

  @NonNull
  public final RelativeLayout planPauseLayout;

  @NonNull
  public final ViewPager pager;

  /**
   * The indicator is found as a separate view. Nothing in this class connects it to pager, so any
   * link between the two has to be made by the caller.
   */
  @NonNull
  public final CirclePageIndicator pagerIndicator;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView serviceStatusLabel;

  private ViewRoamingBinding(@NonNull CardView cardRoot, @NonNull VirginButton activateNowButton,
      @NonNull VirginButton addButton, @NonNull Button dismissButton,
      @NonNull VirginButton editStartDateButton, @NonNull Button reactivatePlanButton,
      @NonNull Button retryPaymentButton, @NonNull ToggleButton switchCallsDataToggle,
      @NonNull LinearLayout changeDateActionsContainer, @NonNull ImageView pauseHexImage,
      @NonNull ImageView paymentFailedImage, @NonNull TextView pauseBodyLabel,
      @NonNull TextView pauseTitleLabel, @NonNull TextView paymentFailedLabel,
      @NonNull TextView regionLabel, @NonNull TextView roamingLabel,
      @NonNull LinearLayout bodyLayout, @NonNull RelativeLayout centerLayout,
      @NonNull RelativeLayout headerLayout, @NonNull RelativeLayout paymentFailedMsgLayout,
      @NonNull RelativeLayout paymentPlanPausedLayout, @NonNull RelativeLayout planPauseLayout,
      @NonNull ViewPager pager, @NonNull CirclePageIndicator pagerIndicator,
      @NonNull ProgressBar progressBar, @NonNull TextView serviceStatusLabel) {
    this.cardRoot = cardRoot;
    this.activateNowButton = activateNowButton;
    this.addButton = addButton;
    this.dismissButton = dismissButton;
    this.editStartDateButton = editStartDateButton;
    this.reactivatePlanButton = reactivatePlanButton;
    this.retryPaymentButton = retryPaymentButton;
    this.switchCallsDataToggle = switchCallsDataToggle;
    this.changeDateActionsContainer = changeDateActionsContainer;
    this.pauseHexImage = pauseHexImage;
    this.paymentFailedImage = paymentFailedImage;
    this.pauseBodyLabel = pauseBodyLabel;
    this.pauseTitleLabel = pauseTitleLabel;
    this.paymentFailedLabel = paymentFailedLabel;
    this.regionLabel = regionLabel;
    this.roamingLabel = roamingLabel;
    this.bodyLayout = bodyLayout;
    this.centerLayout = centerLayout;
    this.headerLayout = headerLayout;
    this.paymentFailedMsgLayout = paymentFailedMsgLayout;
    this.paymentPlanPausedLayout = paymentPlanPausedLayout;
    this.planPauseLayout = planPauseLayout;
    this.pager = pager;
    this.pagerIndicator = pagerIndicator;
    this.progressBar = progressBar;
    this.serviceStatusLabel = serviceStatusLabel;
  }

  /**
   * Implements ViewBinding with a narrower return type. It is the same CardView that bind received
   * as rootView.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return cardRoot;
  }

  /**
   * Builds the card with no parent, so the root gets no layout params from a container. Use this
   * when the caller adds the view somewhere later.
   */
  @NonNull
  public static ViewRoamingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView below throws a
   * NullPointerException. With false, parent may be null.
   */
  @NonNull
  public static ViewRoamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to create layout params
    // for the root. Attaching is done separately below, which lets the result always be the
    // layout's own root view.
    View root = inflater.inflate(R.layout.view_roaming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws only after the view has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Looks up each id in a fixed order and stops at the first null. For example, if both btn_add
   * and pager were missing, the error would name btn_add, because it is checked second. If the
   * root is not a CardView, the cast at the end throws a ClassCastException even when every child
   * was found.
   */
  @NonNull
  public static ViewRoamingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named.
    int id;
    // The labeled block acts as a forward jump. Any break missingId skips the return and lands at
    // the error path after the block, with id still holding the failed lookup.
    missingId: {
      id = R.ViewIds.btn_activate_now;
      VirginButton activateNowButton = ViewBindings.findChildViewById(rootView, id);
      if (activateNowButton == null) {
        break missingId;
      }

      id = R.ViewIds.btn_add;
      VirginButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.ViewIds.btn_dismiss;
      Button dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.ViewIds.btn_edit_start_date;
      VirginButton editStartDateButton = ViewBindings.findChildViewById(rootView, id);
      if (editStartDateButton == null) {
        break missingId;
      }

      id = R.ViewIds.btn_reactivate_plan;
      Button reactivatePlanButton = ViewBindings.findChildViewById(rootView, id);
      if (reactivatePlanButton == null) {
        break missingId;
      }

      id = R.ViewIds.btn_retry_payment;
      Button retryPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (retryPaymentButton == null) {
        break missingId;
      }

      id = R.ViewIds.btn_switch_calls_data;
      ToggleButton switchCallsDataToggle = ViewBindings.findChildViewById(rootView, id);
      if (switchCallsDataToggle == null) {
        break missingId;
      }

      id = R.ViewIds.changeDateActionsContainer;
      LinearLayout changeDateActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (changeDateActionsContainer == null) {
        break missingId;
      }

      id = R.ViewIds.img_pause_hex;
      ImageView pauseHexImage = ViewBindings.findChildViewById(rootView, id);
      if (pauseHexImage == null) {
        break missingId;
      }

      id = R.ViewIds.img_payment_failed;
      ImageView paymentFailedImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentFailedImage == null) {
        break missingId;
      }

      id = R.ViewIds.label_pause_body;
      TextView pauseBodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (pauseBodyLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_pause_title;
      TextView pauseTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (pauseTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_payment_failed;
      TextView paymentFailedLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentFailedLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_region;
      TextView regionLabel = ViewBindings.findChildViewById(rootView, id);
      if (regionLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_roaming;
      TextView roamingLabel = ViewBindings.findChildViewById(rootView, id);
      if (roamingLabel == null) {
        break missingId;
      }

      id = R.ViewIds.layout_body;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.ViewIds.layout_center;
      RelativeLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.ViewIds.layout_header;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.ViewIds.layout_payment_failed_msg;
      RelativeLayout paymentFailedMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentFailedMsgLayout == null) {
        break missingId;
      }

      id = R.ViewIds.layout_payment_plan_paused;
      RelativeLayout paymentPlanPausedLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentPlanPausedLayout == null) {
        break missingId;
      }

      id = R.ViewIds.layout_plan_pause;
      RelativeLayout planPauseLayout = ViewBindings.findChildViewById(rootView, id);
      if (planPauseLayout == null) {
        break missingId;
      }

      id = R.ViewIds.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.ViewIds.pager_indicator;
      CirclePageIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.ViewIds.serviceStatusLabel;
      TextView serviceStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (serviceStatusLabel == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups have succeeded.
      return new ViewRoamingBinding((CardView) rootView, activateNowButton, addButton, dismissButton,
          editStartDateButton, reactivatePlanButton, retryPaymentButton, switchCallsDataToggle,
          changeDateActionsContainer, pauseHexImage, paymentFailedImage, pauseBodyLabel,
          pauseTitleLabel, paymentFailedLabel, regionLabel, roamingLabel, bodyLayout, centerLayout,
          headerLayout, paymentFailedMsgLayout, paymentPlanPausedLayout, planPauseLayout, pager,
          pagerIndicator, progressBar, serviceStatusLabel);
    }
    // Resources.getResourceName returns the full package:type/entry name. An id unknown to the
    // resources would raise Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so inflate and bind declare nothing. Callers see it as a crash
    // unless they catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
