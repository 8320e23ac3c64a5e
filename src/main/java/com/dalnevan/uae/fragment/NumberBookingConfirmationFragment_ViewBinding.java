/*
 * Binds a NumberBookingConfirmationFragment to the views of its inflated layout and later releases
 * them. The constructor looks up each view by resource id under source and assigns it to the
 * matching fragment field. For clickable views it also installs a DebouncingOnClickListener that
 * forwards the tap to a fragment handler. Each view that gets a listener is kept in this object's
 * own fields so that unbind can clear the listener again. The fragment's fields are valid only
 * between construction and unbind, which nulls them all and can succeed only once.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.PlanValueTextView;
import com.dalnevan.uae.view.PromotionsWidgetView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Implements ButterKnife's Unbinder so the owner can call unbind when the fragment's view goes
 * away; one instance serves one binding of one target.
 */
public class NumberBookingConfirmationFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment, set by the constructor and nulled by unbind; unbind also uses the null value
   * as its marker that bindings were already cleared.
   */
  private NumberBookingConfirmationFragment target;

  /**
   * Each view* field holds a view that got a click listener here, so unbind can detach it later.
   * For the three click-only views (change payment method, confirm Spotii, installments schedule)
   * these fields are the only references, because no fragment field receives them.
   */
  private View viewUnlimitedRestrictionsNote;

  private View viewAgreeTerms;

  private View viewConfirm;

  private View viewPromoCode;

  private View viewPayNow;

  private View viewPaySpotii;

  private View viewOnDeliveryPayment;

  private View viewPassportLimitation1;

  private View viewPassportLimitation3;

  private View viewPaygRechargeDesc;

  private View viewLoyaltyRewardDesc;

  private View viewChangePaymentMethod;

  private View viewConfirmSpotii;

  private View viewInstallmentsSchedule;

  /**
   * Must run on the UI thread because it reads views and sets listeners. Every lookup is required,
   * so the layout must contain each id listed here. A missing id makes Utils throw with the
   * description string naming the field or method. Lookups run in sequence, so a failure partway
   * through leaves later fragment fields unassigned and later listeners uninstalled.
   */
  @UiThread
  public NumberBookingConfirmationFragment_ViewBinding(final NumberBookingConfirmationFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field assignment and a listener, or
    // a listener alone.
    View view;
    target.labelMobile = Utils.findRequiredViewAsType(source, R.id.label_mobile, "field 'labelMobile'", TextView.class);
    target.transferTempNumberContainer = Utils.findRequiredView(source, R.id.container_temp_number, "field 'transferTempNumberContainer'");
    target.transferTempNumber = Utils.findRequiredViewAsType(source, R.id.label_temp_number, "field 'transferTempNumber'", TextView.class);
    target.dataPlanLabel = Utils.findRequiredViewAsType(source, R.id.view_data_plan_value, "field 'dataPlanLabel'", PlanValueTextView.class);
    target.localPlanLabel = Utils.findRequiredViewAsType(source, R.id.view_local_plan_value, "field 'localPlanLabel'", PlanValueTextView.class);
    target.internationalPlanLabel = Utils.findRequiredViewAsType(source, R.id.view_international_plan_value, "field 'internationalPlanLabel'", PlanValueTextView.class);
    // This view is both a fragment field and a click target, so the description names both uses; a
    // missing view reports either one.
    view = Utils.findRequiredView(source, R.id.layout_unlimited_data_restrictions_note, "field 'unlimitedDataRestrictionsNoteLayout' and method 'onUnlimitedRestrictionsNoteClick'");
    target.unlimitedDataRestrictionsNoteLayout = view;
    viewUnlimitedRestrictionsNote = view;
    // The anonymous listener captures the final target parameter, not this.target, so it keeps the
    // fragment reachable from the view until unbind removes the listener.
    // DebouncingOnClickListener drops rapid repeat taps, so the handler runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUnlimitedRestrictionsNoteClick();
      }
    });
    target.unlimitedDataRestrictionsNoteLabel = Utils.findRequiredViewAsType(source, R.id.label_unlimited_data_restrictions_note, "field 'unlimitedDataRestrictionsNoteLabel'", TextView.class);
    target.monthlyPlanOriginalLabel = Utils.findRequiredViewAsType(source, R.id.label_monthly_plan_original, "field 'monthlyPlanOriginalLabel'", TextView.class);
    target.monthlyPlanTotalLayout = Utils.findRequiredView(source, R.id.layout_monthly_plan_total, "field 'monthlyPlanTotalLayout'");
    target.monthlyPlanTitleLabel = Utils.findRequiredViewAsType(source, R.id.label_monthly_plan_title, "field 'monthlyPlanTitleLabel'", TextView.class);
    target.monthlyPlanSubtitleLabel = Utils.findRequiredViewAsType(source, R.id.label_monthly_plan_subtitle, "field 'monthlyPlanSubtitleLabel'", TextView.class);
    target.keepMeInformedContainer = Utils.findRequiredView(source, R.id.container_keep_me_informed, "field 'keepMeInformedContainer'");
    target.subtotalPriceLabel = Utils.findRequiredViewAsType(source, R.id.label_price_subtotal, "field 'subtotalPriceLabel'", TextView.class);
    target.totalPriceIntegerLabel = Utils.findRequiredViewAsType(source, R.id.label_price_total_integer, "field 'totalPriceIntegerLabel'", TextView.class);
    target.totalPriceFractionLabel = Utils.findRequiredViewAsType(source, R.id.label_price_total_fraction, "field 'totalPriceFractionLabel'", TextView.class);
    target.totalPriceContainer = Utils.findRequiredView(source, R.id.container_total_price, "field 'totalPriceContainer'");
    target.spotiiPriceContainer = Utils.findRequiredView(source, R.id.container_spotii, "field 'spotiiPriceContainer'");
    target.promotionTitle = Utils.findRequiredView(source, R.id.title_promo, "field 'promotionTitle'");
    target.promotionValueLayout = Utils.findRequiredView(source, R.id.layout_promo, "field 'promotionValueLayout'");
    target.promoValueLabel = Utils.findRequiredViewAsType(source, R.id.label_promo_value, "field 'promoValueLabel'", TextView.class);
    target.promoCurrencyLabel = Utils.findRequiredViewAsType(source, R.id.label_promo_currency, "field 'promoCurrencyLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.label_agree_terms, "field 'agreeTermsLabel' and method 'onTermsTextClick'");
    // castView checks that the found view is a TextView before assigning it to the typed field;
    // the listener still goes on the untyped view.
    target.agreeTermsLabel = Utils.castView(view, R.id.label_agree_terms, "field 'agreeTermsLabel'", TextView.class);
    viewAgreeTerms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTermsTextClick();
      }
    });
    target.agreeCheckBox = Utils.findRequiredViewAsType(source, R.id.check_agree_terms, "field 'agreeCheckBox'", CheckBox.class);
    target.keepMeInformedCheckBox = Utils.findRequiredViewAsType(source, R.id.check_keep_me_informed, "field 'keepMeInformedCheckBox'", CheckBox.class);
    target.acceptAgreementContainer = Utils.findRequiredView(source, R.id.container_accept_agreement, "field 'acceptAgreementContainer'");
    // confirmButton is declared as a plain View, so no cast step is needed here, unlike the labels
    // above.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'confirmButton' and method 'onConfirmButtonClick'");
    target.confirmButton = view;
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirmButtonClick();
      }
    });
    target.vatTitle = Utils.findRequiredViewAsType(source, R.id.title_vat, "field 'vatTitle'", TextView.class);
    target.vatInteger = Utils.findRequiredViewAsType(source, R.id.label_vat_integer, "field 'vatInteger'", TextView.class);
    target.vatFraction = Utils.findRequiredViewAsType(source, R.id.label_vat_fraction, "field 'vatFraction'", TextView.class);
    target.paymentNotesLabel = Utils.findRequiredViewAsType(source, R.id.label_payment_notes, "field 'paymentNotesLabel'", TextView.class);
    target.freeSimDeliveryIncludedLabel = Utils.findRequiredViewAsType(source, R.id.label_included_free_sim_delivery, "field 'freeSimDeliveryIncludedLabel'", TextView.class);
    // The promo code button is stored as a TextView, so it is cast the same way the terms label
    // is.
    view = Utils.findRequiredView(source, R.id.btn_promo_code, "field 'promoCodeButton' and method 'onUsePromoCodeClick'");
    target.promoCodeButton = Utils.castView(view, R.id.btn_promo_code, "field 'promoCodeButton'", TextView.class);
    viewPromoCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUsePromoCodeClick();
      }
    });
    target.freebiesLayout = Utils.findRequiredView(source, R.id.freebiesLayout, "field 'freebiesLayout'");
    target.anghamiFreebieLayout = Utils.findRequiredView(source, R.id.anghamiFreebieLayout, "field 'anghamiFreebieLayout'");
    target.entertainerFreebieLayout = Utils.findRequiredView(source, R.id.entertainerFreebieLayout, "field 'entertainerFreebieLayout'");
    target.anghmaiImage = Utils.findRequiredViewAsType(source, R.id.img_anghami, "field 'anghmaiImage'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'scrollView'", ScrollView.class);
    // The three radio buttons are bound as fields only; the payment click listeners go on the
    // separate btn_pay_now, btn_pay_spotii and btn_on_delivery_payment views below.
    target.payNowRb = Utils.findRequiredViewAsType(source, R.id.rb_pay_now, "field 'payNowRb'", RadioButton.class);
    target.onDeliveryPaymentRb = Utils.findRequiredViewAsType(source, R.id.rb_on_delivery_payment, "field 'onDeliveryPaymentRb'", RadioButton.class);
    target.paySpotiiRb = Utils.findRequiredViewAsType(source, R.id.rb_pay_spotii, "field 'paySpotiiRb'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_now, "field 'payNowButton' and method 'onPaymentMethodClick'");
    target.payNowButton = view;
    viewPayNow = view;
    // Passes the clicked view because btn_on_delivery_payment uses this same handler;
    // onPaymentMethodClick has to tell the two apart from its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPaymentMethodClick(clicked);
      }
    });
    target.payNowDetailsLayout = Utils.findRequiredView(source, R.id.layout_pay_now_details, "field 'payNowDetailsLayout'");
    view = Utils.findRequiredView(source, R.id.btn_pay_spotii, "field 'spotiiButton' and method 'onSpotiiPaymentMethodClick'");
    target.spotiiButton = view;
    viewPaySpotii = view;
    // Spotii has its own handler, but it also receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSpotiiPaymentMethodClick(clicked);
      }
    });
    target.spotiiTitleLabel = Utils.findRequiredViewAsType(source, R.id.label_pay_spotii, "field 'spotiiTitleLabel'", TextView.class);
    target.spotiiDetailsLabel = Utils.findRequiredViewAsType(source, R.id.label_pay_spotii_details, "field 'spotiiDetailsLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_on_delivery_payment, "field 'onDeliveryPaymentButton' and method 'onPaymentMethodClick'");
    target.onDeliveryPaymentButton = view;
    viewOnDeliveryPayment = view;
    // Second view routed to onPaymentMethodClick; together with btn_pay_now, it is one of two
    // payment views sharing that handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPaymentMethodClick(clicked);
      }
    });
    target.payNowDetailsLabel = Utils.findRequiredViewAsType(source, R.id.label_pay_now_details, "field 'payNowDetailsLabel'", TextView.class);
    target.podNoteLabel = Utils.findRequiredViewAsType(source, R.id.label_on_delivery_payment_note, "field 'podNoteLabel'", TextView.class);
    target.confirmationButtonLabel = Utils.findRequiredViewAsType(source, R.id.btn_confirmation_label, "field 'confirmationButtonLabel'", TextView.class);
    target.passportLimitation1Layout = Utils.findRequiredView(source, R.id.passportLimitation1Layout, "field 'passportLimitation1Layout'");
    view = Utils.findRequiredView(source, R.id.label_passport_limitation_1, "field 'passportLimitation1Label' and method 'onPassportLimitationClick'");
    // Bound both as a typed label and as a click target for onPassportLimitationClick, which takes
    // no argument.
    target.passportLimitation1Label = Utils.castView(view, R.id.label_passport_limitation_1, "field 'passportLimitation1Label'", TextView.class);
    viewPassportLimitation1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPassportLimitationClick();
      }
    });
    target.passportLimitation2Label = Utils.findRequiredViewAsType(source, R.id.label_passport_limitation_2, "field 'passportLimitation2Label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.label_passport_limitation_3, "field 'passportLimitation3Label' and method 'onTermsTextClick'");
    target.passportLimitation3Label = Utils.castView(view, R.id.label_passport_limitation_3, "field 'passportLimitation3Label'", TextView.class);
    viewPassportLimitation3 = view;
    // Routes to onTermsTextClick, the same handler as label_agree_terms, so a tap on either label
    // runs identical fragment code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTermsTextClick();
      }
    });
    target.payAsYouGoLayout = Utils.findRequiredView(source, R.id.layout_payg, "field 'payAsYouGoLayout'");
    target.payAsYouGoRechargeValueLabel = Utils.findRequiredViewAsType(source, R.id.label_payg_recharge_value, "field 'payAsYouGoRechargeValueLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.label_payg_recharge_desc, "field 'payAsYouGoRechargeDescriptionLabel' and method 'onPAYGDescriptionClick'");
    target.payAsYouGoRechargeDescriptionLabel = Utils.castView(view, R.id.label_payg_recharge_desc, "field 'payAsYouGoRechargeDescriptionLabel'", TextView.class);
    viewPaygRechargeDesc = view;
    // Tapping the PAYG recharge description runs onPAYGDescriptionClick; the value label next to
    // it has no listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPAYGDescriptionClick();
      }
    });
    target.keepMeInformedCheckboxLabel = Utils.findRequiredViewAsType(source, R.id.label_keep_me_informed, "field 'keepMeInformedCheckboxLabel'", TextView.class);
    target.loyaltyRewardLayout = Utils.findRequiredView(source, R.id.layout_loyalty_reward, "field 'loyaltyRewardLayout'");
    target.loyaltyRewardPointsLabel = Utils.findRequiredViewAsType(source, R.id.label_loyalty_reward_points, "field 'loyaltyRewardPointsLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.label_loyalty_reward_desc, "field 'loyaltyRewardDescriptionLabel' and method 'onLoyaltyRewardDescriptionClick'");
    target.loyaltyRewardDescriptionLabel = Utils.castView(view, R.id.label_loyalty_reward_desc, "field 'loyaltyRewardDescriptionLabel'", TextView.class);
    viewLoyaltyRewardDesc = view;
    // Only the description label of the loyalty block is clickable; the layout and points label
    // are plain fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLoyaltyRewardDescriptionClick();
      }
    });
    target.spotiiFirstInstallmentValueLabel = Utils.findRequiredViewAsType(source, R.id.spotii_first_installment_label, "field 'spotiiFirstInstallmentValueLabel'", TextView.class);
    target.promotionsWidgetView = Utils.findRequiredViewAsType(source, R.id.promotionsWidgetView, "field 'promotionsWidgetView'", PromotionsWidgetView.class);
    target.iPhoneDetailsLayout = Utils.findRequiredView(source, R.id.iPhoneDetailsLayout, "field 'iPhoneDetailsLayout'");
    target.iPhoneDeviceNameLabel = Utils.findRequiredViewAsType(source, R.id.iPhoneDeviceNameLabel, "field 'iPhoneDeviceNameLabel'", TextView.class);
    target.iPhoneStorageValueLabel = Utils.findRequiredViewAsType(source, R.id.iPhoneStorageValueLabel, "field 'iPhoneStorageValueLabel'", TextView.class);
    target.iPhoneColorValueLabel = Utils.findRequiredViewAsType(source, R.id.iPhoneColorValueLabel, "field 'iPhoneColorValueLabel'", TextView.class);
    target.iPhonePriceLabel = Utils.findRequiredViewAsType(source, R.id.iPhonePriceLabel, "field 'iPhonePriceLabel'", TextView.class);
    target.iPhoneImage = Utils.findRequiredViewAsType(source, R.id.iPhoneImage, "field 'iPhoneImage'", ImageView.class);
    // Bound for its click only: the description names just the method, and no fragment field
    // receives the view.
    view = Utils.findRequiredView(source, R.id.btn_change_payment_method, "method 'onChangePaymentMethodClicked'");
    viewChangePaymentMethod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChangePaymentMethodClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmSpotiiButton, "method 'onConfirmSpotiiClick'");
    viewConfirmSpotii = view;
    // Click-only view as well; its reference lives solely in viewConfirmSpotii.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirmSpotiiClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.installments_schedule_label, "method 'onMoreDetailsSpotiiClick'");
    viewInstallmentsSchedule = view;
    // Last click-only view; all three such views need their listeners cleared in unbind through
    // these fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMoreDetailsSpotiiClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NumberBookingConfirmationFragment target = this.target;
    // Makes unbind one-shot: a repeated call fails loudly with IllegalStateException instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every fragment field the constructor assigned, so the fragment stops holding views of
    // the old layout; any field added to the constructor needs a matching line here. Click-only
    // views are absent because the fragment never held them.
    target.labelMobile = null;
    target.transferTempNumberContainer = null;
    target.transferTempNumber = null;
    target.dataPlanLabel = null;
    target.localPlanLabel = null;
    target.internationalPlanLabel = null;
    target.unlimitedDataRestrictionsNoteLayout = null;
    target.unlimitedDataRestrictionsNoteLabel = null;
    target.monthlyPlanOriginalLabel = null;
    target.monthlyPlanTotalLayout = null;
    target.monthlyPlanTitleLabel = null;
    target.monthlyPlanSubtitleLabel = null;
    target.keepMeInformedContainer = null;
    target.subtotalPriceLabel = null;
    target.totalPriceIntegerLabel = null;
    target.totalPriceFractionLabel = null;
    target.totalPriceContainer = null;
    target.spotiiPriceContainer = null;
    target.promotionTitle = null;
    target.promotionValueLayout = null;
    target.promoValueLabel = null;
    target.promoCurrencyLabel = null;
    target.agreeTermsLabel = null;
    target.agreeCheckBox = null;
    target.keepMeInformedCheckBox = null;
    target.acceptAgreementContainer = null;
    target.confirmButton = null;
    target.vatTitle = null;
    target.vatInteger = null;
    target.vatFraction = null;
    target.paymentNotesLabel = null;
    target.freeSimDeliveryIncludedLabel = null;
    target.promoCodeButton = null;
    target.freebiesLayout = null;
    target.anghamiFreebieLayout = null;
    target.entertainerFreebieLayout = null;
    target.anghmaiImage = null;
    target.scrollView = null;
    target.payNowRb = null;
    target.onDeliveryPaymentRb = null;
    target.paySpotiiRb = null;
    target.payNowButton = null;
    target.payNowDetailsLayout = null;
    target.spotiiButton = null;
    target.spotiiTitleLabel = null;
    target.spotiiDetailsLabel = null;
    target.onDeliveryPaymentButton = null;
    target.payNowDetailsLabel = null;
    target.podNoteLabel = null;
    target.confirmationButtonLabel = null;
    target.passportLimitation1Layout = null;
    target.passportLimitation1Label = null;
    target.passportLimitation2Label = null;
    target.passportLimitation3Label = null;
    target.payAsYouGoLayout = null;
    target.payAsYouGoRechargeValueLabel = null;
    target.payAsYouGoRechargeDescriptionLabel = null;
    target.keepMeInformedCheckboxLabel = null;
    target.loyaltyRewardLayout = null;
    target.loyaltyRewardPointsLabel = null;
    target.loyaltyRewardDescriptionLabel = null;
    target.spotiiFirstInstallmentValueLabel = null;
    target.promotionsWidgetView = null;
    target.iPhoneDetailsLayout = null;
    target.iPhoneDeviceNameLabel = null;
    target.iPhoneStorageValueLabel = null;
    target.iPhoneColorValueLabel = null;
    target.iPhonePriceLabel = null;
    target.iPhoneImage = null;

    // Each listener captures the fragment, so it is removed before the reference is dropped. These
    // calls assume the constructor finished, since every view* field must be non-null here.
    viewUnlimitedRestrictionsNote.setOnClickListener(null);
    viewUnlimitedRestrictionsNote = null;
    viewAgreeTerms.setOnClickListener(null);
    viewAgreeTerms = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewPromoCode.setOnClickListener(null);
    viewPromoCode = null;
    viewPayNow.setOnClickListener(null);
    viewPayNow = null;
    viewPaySpotii.setOnClickListener(null);
    viewPaySpotii = null;
    viewOnDeliveryPayment.setOnClickListener(null);
    viewOnDeliveryPayment = null;
    viewPassportLimitation1.setOnClickListener(null);
    viewPassportLimitation1 = null;
    viewPassportLimitation3.setOnClickListener(null);
    viewPassportLimitation3 = null;
    viewPaygRechargeDesc.setOnClickListener(null);
    viewPaygRechargeDesc = null;
    viewLoyaltyRewardDesc.setOnClickListener(null);
    viewLoyaltyRewardDesc = null;
    viewChangePaymentMethod.setOnClickListener(null);
    viewChangePaymentMethod = null;
    viewConfirmSpotii.setOnClickListener(null);
    viewConfirmSpotii = null;
    viewInstallmentsSchedule.setOnClickListener(null);
    viewInstallmentsSchedule = null;
  }
}
