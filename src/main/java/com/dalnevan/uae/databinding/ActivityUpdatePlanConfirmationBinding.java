/*
 * Gives typed access to every view of the update-plan confirmation layout, with every lookup done
 * once in bind and the fields fixed afterwards. Both inflate methods inflate that layout and hand
 * its root to bind. bind looks up 32 required views one at a time under the root, recording each
 * id before its lookup so the first absent view can be named in the thrown exception. Only when
 * all are found does bind cast the root and call the private constructor, which stores each view
 * in a public final field.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.PlanValueTextView;
import com.dalnevan.uae.view.PriceTextView;
import com.dalnevan.uae.view.VirginButton;
import com.dalnevan.uae.view.VirginPaymentView;

public final class ActivityUpdatePlanConfirmationBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given root to that type; a root of another
   * type fails with ClassCastException, so no binding is returned.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * None of the public fields can be null on a built instance: bind throws before construction if
   * any of the 32 views is absent, unlike the update-plan binding, which allows one optional view.
   */
  @NonNull
  public final CheckBox autoRenewalConsentCheckbox;

  @NonNull
  public final TextView billedEveryMonthLabel;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final ConstraintLayout bubbleView;

  /**
   * Both buttons are declared with a custom button class, so the view under each id must be that
   * class or a subclass for bind's assignment to succeed.
   */
  @NonNull
  public final VirginButton changePlanButton;

  @NonNull
  public final VirginButton confirmButton;

  @NonNull
  public final TextView dataPlanTitleLabel;

  @NonNull
  public final PlanValueTextView dataValueLabel;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView infoPopupLabel;

  @NonNull
  public final PlanValueTextView intValueLabel;

  @NonNull
  public final TextView internationalPlanTitleLabel;

  @NonNull
  public final TextView localPlanTitleLabel;

  @NonNull
  public final PlanValueTextView localPlanValueLabel;

  @NonNull
  public final TextView payEveryMonthLabel;

  @NonNull
  public final VirginPaymentView paymentView;

  @NonNull
  public final TextView planCardTitleLabel;

  /**
   * Declared as plain View, as is priceCardTitleSeparator, so any view class under these ids binds
   * without a cast failure.
   */
  @NonNull
  public final View planCardTitleSeparator;

  @NonNull
  public final ConstraintLayout planDetailsLayout;

  @NonNull
  public final TextView priceCardTitleLabel;

  @NonNull
  public final View priceCardTitleSeparator;

  @NonNull
  public final ConstraintLayout priceDetailsLayout;

  @NonNull
  public final TextView remainingMonthsLabel;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView subTotalTitleLabel;

  @NonNull
  public final PriceTextView subtotalValueLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final Toolbar toolbarActionbar;

  @NonNull
  public final TextView totalTitleLabel;

  @NonNull
  public final PriceTextView totalValueLabel;

  @NonNull
  public final TextView vatPercentageTitleLabel;

  @NonNull
  public final PriceTextView vatValueLabel;

  /**
   * Private and called only from bind, so an instance exists only after all lookups succeeded
   * against one root.
   */
  private ActivityUpdatePlanConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox autoRenewalConsentCheckbox, @NonNull TextView billedEveryMonthLabel,
      @NonNull TextView bodyLabel, @NonNull ConstraintLayout bubbleView,
      @NonNull VirginButton changePlanButton, @NonNull VirginButton confirmButton,
      @NonNull TextView dataPlanTitleLabel, @NonNull PlanValueTextView dataValueLabel,
      @NonNull ImageView infoIcon, @NonNull TextView infoPopupLabel,
      @NonNull PlanValueTextView intValueLabel, @NonNull TextView internationalPlanTitleLabel,
      @NonNull TextView localPlanTitleLabel, @NonNull PlanValueTextView localPlanValueLabel,
      @NonNull TextView payEveryMonthLabel, @NonNull VirginPaymentView paymentView,
      @NonNull TextView planCardTitleLabel, @NonNull View planCardTitleSeparator,
      @NonNull ConstraintLayout planDetailsLayout, @NonNull TextView priceCardTitleLabel,
      @NonNull View priceCardTitleSeparator, @NonNull ConstraintLayout priceDetailsLayout,
      @NonNull TextView remainingMonthsLabel, @NonNull Space spacer,
      @NonNull TextView subTotalTitleLabel, @NonNull PriceTextView subtotalValueLabel,
      @NonNull TextView titleLabel, @NonNull Toolbar toolbarActionbar,
      @NonNull TextView totalTitleLabel, @NonNull PriceTextView totalValueLabel,
      @NonNull TextView vatPercentageTitleLabel, @NonNull PriceTextView vatValueLabel) {
    this.rootView = rootView;
    this.autoRenewalConsentCheckbox = autoRenewalConsentCheckbox;
    this.billedEveryMonthLabel = billedEveryMonthLabel;
    this.bodyLabel = bodyLabel;
    this.bubbleView = bubbleView;
    this.changePlanButton = changePlanButton;
    this.confirmButton = confirmButton;
    this.dataPlanTitleLabel = dataPlanTitleLabel;
    this.dataValueLabel = dataValueLabel;
    this.infoIcon = infoIcon;
    this.infoPopupLabel = infoPopupLabel;
    this.intValueLabel = intValueLabel;
    this.internationalPlanTitleLabel = internationalPlanTitleLabel;
    this.localPlanTitleLabel = localPlanTitleLabel;
    this.localPlanValueLabel = localPlanValueLabel;
    this.payEveryMonthLabel = payEveryMonthLabel;
    this.paymentView = paymentView;
    this.planCardTitleLabel = planCardTitleLabel;
    this.planCardTitleSeparator = planCardTitleSeparator;
    this.planDetailsLayout = planDetailsLayout;
    this.priceCardTitleLabel = priceCardTitleLabel;
    this.priceCardTitleSeparator = priceCardTitleSeparator;
    this.priceDetailsLayout = priceDetailsLayout;
    this.remainingMonthsLabel = remainingMonthsLabel;
    this.spacer = spacer;
    this.subTotalTitleLabel = subTotalTitleLabel;
    this.subtotalValueLabel = subtotalValueLabel;
    this.titleLabel = titleLabel;
    this.toolbarActionbar = toolbarActionbar;
    this.totalTitleLabel = totalTitleLabel;
    this.totalValueLabel = totalValueLabel;
    this.vatPercentageTitleLabel = vatPercentageTitleLabel;
    this.vatValueLabel = vatValueLabel;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePlanConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root has no parent to resolve its layout parameters
    // against and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePlanConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent is given only so its layout parameters apply, and
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_update_plan_confirmation, parent, false);
    if (attachToParent) {
      // Reached only when attaching is requested, and parent is dereferenced here, so it must be
      // non-null in that case.
      parent.addView(root);
    }
    // bind runs after the optional attach, so if it throws, the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePlanConfirmationBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the exception below.
    int id;
    // Lookups follow the field order, with capitals sorting before lowercase (intValueLabel before
    // internationalPlanTitleLabel). Only the first absent view is reported: with infoIcon and
    // vatValueLabel both missing, the break happens at infoIcon and the message names that id.
    missingId: {
      id = R.ViewIds.autoRenewalConsentCheckbox;
      // findChildViewById searches the views below rootView, not rootView itself, and its result
      // is cast to the declared local type on assignment.
      CheckBox autoRenewalConsentCheckbox = ViewBindings.findChildViewById(rootView, R.ViewIds.autoRenewalConsentCheckbox);
      if (autoRenewalConsentCheckbox == null) {
        break missingId;
      }

      id = R.ViewIds.billedEveryMonthLabel;
      TextView billedEveryMonthLabel = ViewBindings.findChildViewById(rootView, R.ViewIds.billedEveryMonthLabel);
      if (billedEveryMonthLabel == null) {
        break missingId;
      }

      id = R.ViewIds.bodyLabel;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, R.ViewIds.bodyLabel);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.ViewIds.bubbleView;
      ConstraintLayout bubbleView = ViewBindings.findChildViewById(rootView, R.ViewIds.bubbleView);
      if (bubbleView == null) {
        break missingId;
      }

      id = R.ViewIds.changePlanButton;
      VirginButton changePlanButton = ViewBindings.findChildViewById(rootView, R.ViewIds.changePlanButton);
      if (changePlanButton == null) {
        break missingId;
      }

      id = R.ViewIds.confirmButton;
      VirginButton confirmButton = ViewBindings.findChildViewById(rootView, R.ViewIds.confirmButton);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.ViewIds.dataPlanTitleLabel;
      TextView dataPlanTitleLabel = ViewBindings.findChildViewById(rootView, R.ViewIds.dataPlanTitleLabel);
      if (dataPlanTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.dataValueLabel;
      // Assigning to a custom view type makes a type check part of this step: a plain TextView
      // under this id throws ClassCastException here instead of the missing-view exception.
      PlanValueTextView dataValueLabel = ViewBindings.findChildViewById(rootView, R.ViewIds.dataValueLabel);
      if (dataValueLabel == null) {
        break missingId;
      }

      id = R.ViewIds.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, R.ViewIds.infoIcon);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.ViewIds.infoPopupLabel;
      TextView infoPopupLabel = ViewBindings.findChildViewById(rootView, R.ViewIds.infoPopupLabel);
      if (infoPopupLabel == null) {
        break missingId;
      }

      id = R.ViewIds.intValueLabel;
      PlanValueTextView intValueLabel = ViewBindings.findChildViewById(rootView, R.ViewIds.intValueLabel);
      if (intValueLabel == null) {
        break missingId;
      }

      id = R.ViewIds.internationalPlanTitleLabel;
      TextView internationalPlanTitleLabel = ViewBindings.findChildViewById(rootView, R.ViewIds.internationalPlanTitleLabel);
      if (internationalPlanTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.localPlanTitleLabel;
      TextView localPlanTitleLabel = ViewBindings.findChildViewById(rootView, R.ViewIds.localPlanTitleLabel);
      if (localPlanTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.localPlanValueLabel;
      PlanValueTextView localPlanValueLabel = ViewBindings.findChildViewById(rootView, R.ViewIds.localPlanValueLabel);
      if (localPlanValueLabel == null) {
        break missingId;
      }

      id = R.ViewIds.payEveryMonthLabel;
      TextView payEveryMonthLabel = ViewBindings.findChildViewById(rootView, R.ViewIds.payEveryMonthLabel);
      if (payEveryMonthLabel == null) {
        break missingId;
      }

      id = R.ViewIds.paymentView;
      VirginPaymentView paymentView = ViewBindings.findChildViewById(rootView, R.ViewIds.paymentView);
      if (paymentView == null) {
        break missingId;
      }

      id = R.ViewIds.planCardTitleLabel;
      TextView planCardTitleLabel = ViewBindings.findChildViewById(rootView, R.ViewIds.planCardTitleLabel);
      if (planCardTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.planCardTitleSeparator;
      // Accepted as any View, so only absence, never the view's class, can stop bind at this id.
      View planCardTitleSeparator = ViewBindings.findChildViewById(rootView, R.ViewIds.planCardTitleSeparator);
      if (planCardTitleSeparator == null) {
        break missingId;
      }

      id = R.ViewIds.planDetailsLayout;
      ConstraintLayout planDetailsLayout = ViewBindings.findChildViewById(rootView, R.ViewIds.planDetailsLayout);
      if (planDetailsLayout == null) {
        break missingId;
      }

      id = R.ViewIds.priceCardTitleLabel;
      TextView priceCardTitleLabel = ViewBindings.findChildViewById(rootView, R.ViewIds.priceCardTitleLabel);
      if (priceCardTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.priceCardTitleSeparator;
      View priceCardTitleSeparator = ViewBindings.findChildViewById(rootView, R.ViewIds.priceCardTitleSeparator);
      if (priceCardTitleSeparator == null) {
        break missingId;
      }

      id = R.ViewIds.priceDetailsLayout;
      ConstraintLayout priceDetailsLayout = ViewBindings.findChildViewById(rootView, R.ViewIds.priceDetailsLayout);
      if (priceDetailsLayout == null) {
        break missingId;
      }

      id = R.ViewIds.remainingMonthsLabel;
      TextView remainingMonthsLabel = ViewBindings.findChildViewById(rootView, R.ViewIds.remainingMonthsLabel);
      if (remainingMonthsLabel == null) {
        break missingId;
      }

      id = R.ViewIds.spacer;
      // Though a Space draws nothing, it is still required, so a layout without it makes every
      // bind throw with this id.
      Space spacer = ViewBindings.findChildViewById(rootView, R.ViewIds.spacer);
      if (spacer == null) {
        break missingId;
      }

      id = R.ViewIds.subTotalTitleLabel;
      TextView subTotalTitleLabel = ViewBindings.findChildViewById(rootView, R.ViewIds.subTotalTitleLabel);
      if (subTotalTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.subtotalValueLabel;
      PriceTextView subtotalValueLabel = ViewBindings.findChildViewById(rootView, R.ViewIds.subtotalValueLabel);
      if (subtotalValueLabel == null) {
        break missingId;
      }

      id = R.ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, R.ViewIds.titleLabel);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      // The one snake_case id looked up here; it is the same id the update-plan binding uses for
      // its toolbar.
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, R.ViewIds.toolbar_actionbar);
      if (toolbarActionbar == null) {
        break missingId;
      }

      id = R.ViewIds.totalTitleLabel;
      TextView totalTitleLabel = ViewBindings.findChildViewById(rootView, R.ViewIds.totalTitleLabel);
      if (totalTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.totalValueLabel;
      PriceTextView totalValueLabel = ViewBindings.findChildViewById(rootView, R.ViewIds.totalValueLabel);
      if (totalValueLabel == null) {
        break missingId;
      }

      id = R.ViewIds.vatPercentageTitleLabel;
      TextView vatPercentageTitleLabel = ViewBindings.findChildViewById(rootView, R.ViewIds.vatPercentageTitleLabel);
      if (vatPercentageTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.vatValueLabel;
      // After this last check passes, id still holds vatValueLabel but is not read again, since
      // the method returns below.
      PriceTextView vatValueLabel = ViewBindings.findChildViewById(rootView, R.ViewIds.vatValueLabel);
      if (vatValueLabel == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A root of the wrong type with all children
      // present therefore fails with ClassCastException rather than the missing-view exception.
      return new ActivityUpdatePlanConfirmationBinding((ConstraintLayout) rootView,
          autoRenewalConsentCheckbox, billedEveryMonthLabel, bodyLabel, bubbleView, changePlanButton,
          confirmButton, dataPlanTitleLabel, dataValueLabel, infoIcon, infoPopupLabel, intValueLabel,
          internationalPlanTitleLabel, localPlanTitleLabel, localPlanValueLabel, payEveryMonthLabel,
          paymentView, planCardTitleLabel, planCardTitleSeparator, planDetailsLayout,
          priceCardTitleLabel, priceCardTitleSeparator, priceDetailsLayout, remainingMonthsLabel,
          spacer, subTotalTitleLabel, subtotalValueLabel, titleLabel, toolbarActionbar,
          totalTitleLabel, totalValueLabel, vatPercentageTitleLabel, vatValueLabel);
    }
    // Reached only through a break. The id's name is read from the root's resources in the form
    // package:id/entry, and an exception is thrown in place of a binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
