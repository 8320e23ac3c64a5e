/*
 * Connects the views of the number booking plan selection fragment to that fragment's fields and
 * routes their touch, click and check events to its handler methods. The constructor finds each
 * view by id in the given root, casts it to the field's type, assigns it, and installs an
 * anonymous listener that calls back into the fragment. Views that get a listener are also kept in
 * this class's own fields, because unbind() nulls the fragment's fields first and still has to
 * detach those listeners afterwards. The binding is single use: once unbind() has run, the target
 * is gone and a second call throws.
 */
package com.dalnevan.uae.fragment;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.viewpagerindicator.CirclePageIndicator;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.AnghamiBannerView;
import com.dalnevan.uae.view.FreePlanBadgeView;
import com.dalnevan.uae.view.TabsView;
import com.dalnevan.uae.view.VirginProgress;
import com.dalnevan.uae.view.spinner.NumberSpinnerWheelView;

/**
 * Holds the fragment being bound plus one extra reference for each view that got a listener;
 * everything else lives only in the fragment's own fields.
 */
public class NumberBookingPlanSelectionFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value is how a repeated unbind() is
   * detected.
   */
  private NumberBookingPlanSelectionFragment target;

  /**
   * Kept apart from the fragment's dataWheel field so unbind() can still reach the view to remove
   * its touch listener after that field has been nulled.
   */
  private View viewDataWheel;

  private View viewLocalWheel;

  private View viewInternationalWheel;

  private View viewInternationalRates;

  private View viewCommitmentPrice;

  private View viewConfirmPayg;

  private View viewNext;

  private View viewOnlineExclusiveStripe;

  private View viewOffersLink;

  private View viewTogglePaygBoosters;

  /**
   * The only reference this code keeps to the wheels container, because the container feeds a
   * method and no fragment field.
   */
  private View viewWheelsContainer;

  /**
   * Runs on the UI thread with source as the inflated root; every lookup is required, so a missing
   * id or a wrong view type throws at that step and leaves only the fields assigned before it.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public NumberBookingPlanSelectionFragment_ViewBinding(
      final NumberBookingPlanSelectionFragment target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View with no cast, so any view type at R.id.root is accepted.
    target.rootView = Utils.findRequiredView(source, R.id.root, "field 'rootView'");
    // The description string names both the field and the method so that a lookup failure says
    // which binding needed the view.
    view = Utils.findRequiredView(source, R.id.wheel_data, "field 'dataWheel' and method 'onWheelsContainerTouched'");
    target.dataWheel = Utils.castView(view, R.id.wheel_data, "field 'dataWheel'", NumberSpinnerWheelView.class);
    viewDataWheel = view;
    // Whatever onWheelsContainerTouched() returns is passed straight back to Android, so a true
    // result consumes the touch and the wheel's own touch handling does not run for that event.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onWheelsContainerTouched();
      }
    });
    // The three wheels and the wheels container all share the one onWheelsContainerTouched()
    // handler, so a touch on any of them reaches the fragment the same way.
    view = Utils.findRequiredView(source, R.id.wheel_local, "field 'localWheel' and method 'onWheelsContainerTouched'");
    target.localWheel = Utils.castView(view, R.id.wheel_local, "field 'localWheel'", NumberSpinnerWheelView.class);
    viewLocalWheel = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onWheelsContainerTouched();
      }
    });
    view = Utils.findRequiredView(source, R.id.wheel_international, "field 'internationalWheel' and method 'onWheelsContainerTouched'");
    target.internationalWheel = Utils.castView(view, R.id.wheel_international, "field 'internationalWheel'", NumberSpinnerWheelView.class);
    viewInternationalWheel = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onWheelsContainerTouched();
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call, for views that have a field
    // but no listener.
    target.dataCircle = Utils.findRequiredViewAsType(source, R.id.progress_data, "field 'dataCircle'", ProgressWheel.class);
    target.localCircle = Utils.findRequiredViewAsType(source, R.id.progress_local, "field 'localCircle'", ProgressWheel.class);
    target.internationalCircle = Utils.findRequiredViewAsType(source, R.id.progress_international, "field 'internationalCircle'", ProgressWheel.class);
    target.dataPlanUnit = Utils.findRequiredViewAsType(source, R.id.label_data_plan_unit, "field 'dataPlanUnit'", TextView.class);
    target.localPlanUnit = Utils.findRequiredViewAsType(source, R.id.label_local_plan_unit, "field 'localPlanUnit'", TextView.class);
    target.internationalPlanUnit = Utils.findRequiredViewAsType(source, R.id.label_international_plan_unit, "field 'internationalPlanUnit'", TextView.class);
    // This label is both bound to a field and made clickable, so its lookup uses findRequiredView
    // and then castView, and the view is also saved for unbind().
    view = Utils.findRequiredView(source, R.id.label_international_rates, "field 'internationalTopLabel' and method 'onInternationalRatesClick'");
    target.internationalTopLabel = Utils.castView(view, R.id.label_international_rates, "field 'internationalTopLabel'", TextView.class);
    viewInternationalRates = view;
    // ButterKnife's debouncing listener shares one enabled flag across all such listeners, so a
    // second click that arrives before the first has been handled is dropped, even if it lands on
    // a different button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInternationalRatesClick();
      }
    });
    // Containers like this one are bound as plain View, with no type check.
    target.priceContainer = Utils.findRequiredView(source, R.id.container_price, "field 'priceContainer'");
    target.originalPriceLabel = Utils.findRequiredViewAsType(source, R.id.label_price_original, "field 'originalPriceLabel'", TextView.class);
    target.totalPriceIntegerLabel = Utils.findRequiredViewAsType(source, R.id.label_total_price_integer, "field 'totalPriceIntegerLabel'", TextView.class);
    target.totalPriceFractionLabel = Utils.findRequiredViewAsType(source, R.id.label_total_price_fraction, "field 'totalPriceFractionLabel'", TextView.class);
    target.promotionPriceContainer = Utils.findRequiredView(source, R.id.container_price_with_promotion, "field 'promotionPriceContainer'");
    target.subtotalWithPromoValueLabel = Utils.findRequiredViewAsType(source, R.id.label_subtotal_value, "field 'subtotalWithPromoValueLabel'", TextView.class);
    target.promoValueLabel = Utils.findRequiredViewAsType(source, R.id.label_promo_value, "field 'promoValueLabel'", TextView.class);
    target.promoCurrencyLabel = Utils.findRequiredViewAsType(source, R.id.label_promo_currency, "field 'promoCurrencyLabel'", TextView.class);
    target.totalWithPromoValueLabel = Utils.findRequiredViewAsType(source, R.id.label_total_value, "field 'totalWithPromoValueLabel'", TextView.class);
    target.totalPromotionIntegerLabel = Utils.findRequiredViewAsType(source, R.id.label_promotion_price_integer, "field 'totalPromotionIntegerLabel'", TextView.class);
    target.totalPromotionFractionLabel = Utils.findRequiredViewAsType(source, R.id.label_total_promotion_fraction, "field 'totalPromotionFractionLabel'", TextView.class);
    // Assigned without a cast, so the commitment price container can be any View while still
    // taking clicks.
    view = Utils.findRequiredView(source, R.id.container_price_with_commitment, "field 'commitmentProductPriceContainer' and method 'onCommitmentPriceClick'");
    target.commitmentProductPriceContainer = view;
    viewCommitmentPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommitmentPriceClick();
      }
    });
    target.originalMonthlyCommitmentPriceLabel = Utils.findRequiredViewAsType(source, R.id.label_price_with_commitment_monthly_original, "field 'originalMonthlyCommitmentPriceLabel'", TextView.class);
    target.totalMonthlyCommitmentPriceIntegerLabel = Utils.findRequiredViewAsType(source, R.id.label_total_price_with_commitment_monthly_integer, "field 'totalMonthlyCommitmentPriceIntegerLabel'", TextView.class);
    target.totalMonthlyCommitmentPriceFractionLabel = Utils.findRequiredViewAsType(source, R.id.label_total_price_with_commitment_monthly_fraction, "field 'totalMonthlyCommitmentPriceFractionLabel'", TextView.class);
    target.originalFullCommitmentPriceLabel = Utils.findRequiredViewAsType(source, R.id.label_price_with_commitment_full_original, "field 'originalFullCommitmentPriceLabel'", TextView.class);
    target.totalFullCommitmentPriceIntegerLabel = Utils.findRequiredViewAsType(source, R.id.label_total_price_with_commitment_full_integer, "field 'totalFullCommitmentPriceIntegerLabel'", TextView.class);
    target.totalFullCommitmentPriceFractionLabel = Utils.findRequiredViewAsType(source, R.id.label_total_price_with_commitment_full_fraction, "field 'totalFullCommitmentPriceFractionLabel'", TextView.class);
    target.promoWithCommitmentView = Utils.findRequiredView(source, R.id.container_promo_with_commitment, "field 'promoWithCommitmentView'");
    target.promoWithCommitmentValueLabel = Utils.findRequiredViewAsType(source, R.id.label_promo_with_commitment_value, "field 'promoWithCommitmentValueLabel'", TextView.class);
    target.promoWithCommitmentCurrencyLabel = Utils.findRequiredViewAsType(source, R.id.label_promo_with_commitment_currency, "field 'promoWithCommitmentCurrencyLabel'", TextView.class);
    target.payUpfrontLabel = Utils.findRequiredViewAsType(source, R.id.label_pay_upfront, "field 'payUpfrontLabel'", TextView.class);
    target.freePlanBadgeLocalView = Utils.findRequiredViewAsType(source, R.id.view_free_plan_badge_local, "field 'freePlanBadgeLocalView'", FreePlanBadgeView.class);
    target.freePlanBadgeDataView = Utils.findRequiredViewAsType(source, R.id.view_free_plan_badge_data, "field 'freePlanBadgeDataView'", FreePlanBadgeView.class);
    target.freePlanBadgeInternationalView = Utils.findRequiredViewAsType(source, R.id.view_free_plan_badge_international, "field 'freePlanBadgeInternationalView'", FreePlanBadgeView.class);
    // The next button gets a click handler too, so it is saved in viewNext for unbind().
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'nextButton' and method 'onNextClick'");
    target.nextButton = Utils.castView(view, R.id.btn_next, "field 'nextButton'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick();
      }
    });
    target.productTabs = Utils.findRequiredViewAsType(source, R.id.tabs_products, "field 'productTabs'", TabsView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.view_progress, "field 'progressView'", VirginProgress.class);
    target.plansContainer = Utils.findRequiredView(source, R.id.container_plans, "field 'plansContainer'");
    target.callToActionsContainer = Utils.findRequiredView(source, R.id.container_call_to_actions, "field 'callToActionsContainer'");
    target.ecoNoteLabel = Utils.findRequiredViewAsType(source, R.id.ecoLabel, "field 'ecoNoteLabel'", TextView.class);
    target.paygContainer = Utils.findRequiredView(source, R.id.container_payg, "field 'paygContainer'");
    target.paygRechargeValuesRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_payg_recharge_values, "field 'paygRechargeValuesRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_payg, "field 'confirmPayAsYouGoButton' and method 'onConfirmPAYG'");
    target.confirmPayAsYouGoButton = Utils.castView(view, R.id.btn_confirm_payg, "field 'confirmPayAsYouGoButton'", Button.class);
    viewConfirmPayg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmPAYG();
      }
    });
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'pagerIndicator'", CirclePageIndicator.class);
    // The checkbox reports changes of its checked state rather than clicks, which is why it is
    // reached through CompoundButton.
    view = Utils.findRequiredView(source, R.id.btn_toggle_payg_boosters, "field 'togglePayAsYouGoButton' and method 'onTogglePAYGBoosters'");
    target.togglePayAsYouGoButton = Utils.castView(view, R.id.btn_toggle_payg_boosters, "field 'togglePayAsYouGoButton'", CheckBox.class);
    viewTogglePaygBoosters = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // castParam converts the listener's CompoundButton argument to the CheckBox that
        // onTogglePAYGBoosters expects, and isChecked is passed through unchanged.
        target.onTogglePAYGBoosters(Utils.castParam(buttonView, "onCheckedChanged", 0, "onTogglePAYGBoosters", 0, CheckBox.class), isChecked);
      }
    });
    target.payAsYouGoBoostersLayout = Utils.findRequiredView(source, R.id.layout_payg_boosters, "field 'payAsYouGoBoostersLayout'");
    target.planLockInfoView = Utils.findRequiredView(source, R.id.container_lock_info, "field 'planLockInfoView'");
    target.dataPlanLockAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view_lock_data, "field 'dataPlanLockAnimationView'", LottieAnimationView.class);
    target.localPlanLockAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view_lock_local, "field 'localPlanLockAnimationView'", LottieAnimationView.class);
    target.internationalPlanLockAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view_lock_international, "field 'internationalPlanLockAnimationView'", LottieAnimationView.class);
    target.anghamiBannerView = Utils.findRequiredViewAsType(source, R.id.view_banner_anghami, "field 'anghamiBannerView'", AnghamiBannerView.class);
    // The stripe is assigned uncast and, like the other clickable containers, kept in its own
    // field for unbind().
    view = Utils.findRequiredView(source, R.id.stripe_online_exclusive_note, "field 'onlineExclusiveNoteStripe' and method 'onOnlineExclusiveStripeClick'");
    target.onlineExclusiveNoteStripe = view;
    viewOnlineExclusiveStripe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOnlineExclusiveStripeClick();
      }
    });
    target.onlineExclusiveNoteLabel = Utils.findRequiredViewAsType(source, R.id.label_online_exclusive_note, "field 'onlineExclusiveNoteLabel'", TextView.class);
    target.installmentsAvailableLabel = Utils.findRequiredViewAsType(source, R.id.label_installments_available, "field 'installmentsAvailableLabel'", TextView.class);
    // The offers link layout is bound as a plain View that is clickable.
    view = Utils.findRequiredView(source, R.id.offersLinkLayout, "field 'offersLinkLayout' and method 'onOffersLinkClick'");
    target.offersLinkLayout = view;
    viewOffersLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOffersLinkClick();
      }
    });
    target.offersLinkLabel = Utils.findRequiredViewAsType(source, R.id.offersLinkLabel, "field 'offersLinkLabel'", TextView.class);
    // The wheels container only feeds the touch handler; no fragment field is assigned, so
    // viewWheelsContainer is its sole holder.
    view = Utils.findRequiredView(source, R.id.container_wheels, "method 'onWheelsContainerTouched'");
    viewWheelsContainer = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onWheelsContainerTouched();
      }
    });
    // Builds a two-element list in the order layout_lock_1 then layout_lock_2; both lookups are
    // required and never return null, so the null filtering removes nothing here.
    target.planLockViews = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.layout_lock_1, "field 'planLockViews'"), 
        Utils.findRequiredView(source, R.id.layout_lock_2, "field 'planLockViews'"));
  }

  /**
   * Must run before the fragment outlives its view hierarchy; it has to be called at most once per
   * binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    NumberBookingPlanSelectionFragment target = this.target;
    // A second call finds target already null and throws instead of touching the released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any field is touched, so a failure partway through still marks
    // the binding as used.
    this.target = null;

    // Nulling each field drops the fragment's references to the view hierarchy so the views can be
    // collected once that hierarchy is gone.
    target.rootView = null;
    target.dataWheel = null;
    target.localWheel = null;
    target.internationalWheel = null;
    target.dataCircle = null;
    target.localCircle = null;
    target.internationalCircle = null;
    target.dataPlanUnit = null;
    target.localPlanUnit = null;
    target.internationalPlanUnit = null;
    target.internationalTopLabel = null;
    target.priceContainer = null;
    target.originalPriceLabel = null;
    target.totalPriceIntegerLabel = null;
    target.totalPriceFractionLabel = null;
    target.promotionPriceContainer = null;
    target.subtotalWithPromoValueLabel = null;
    target.promoValueLabel = null;
    target.promoCurrencyLabel = null;
    target.totalWithPromoValueLabel = null;
    target.totalPromotionIntegerLabel = null;
    target.totalPromotionFractionLabel = null;
    target.commitmentProductPriceContainer = null;
    target.originalMonthlyCommitmentPriceLabel = null;
    target.totalMonthlyCommitmentPriceIntegerLabel = null;
    target.totalMonthlyCommitmentPriceFractionLabel = null;
    target.originalFullCommitmentPriceLabel = null;
    target.totalFullCommitmentPriceIntegerLabel = null;
    target.totalFullCommitmentPriceFractionLabel = null;
    target.promoWithCommitmentView = null;
    target.promoWithCommitmentValueLabel = null;
    target.promoWithCommitmentCurrencyLabel = null;
    target.payUpfrontLabel = null;
    target.freePlanBadgeLocalView = null;
    target.freePlanBadgeDataView = null;
    target.freePlanBadgeInternationalView = null;
    target.nextButton = null;
    target.productTabs = null;
    target.progressView = null;
    target.plansContainer = null;
    target.callToActionsContainer = null;
    target.ecoNoteLabel = null;
    target.paygContainer = null;
    target.paygRechargeValuesRadioGroup = null;
    target.confirmPayAsYouGoButton = null;
    target.pager = null;
    target.pagerIndicator = null;
    target.togglePayAsYouGoButton = null;
    target.payAsYouGoBoostersLayout = null;
    target.planLockInfoView = null;
    target.dataPlanLockAnimationView = null;
    target.localPlanLockAnimationView = null;
    target.internationalPlanLockAnimationView = null;
    target.anghamiBannerView = null;
    target.onlineExclusiveNoteStripe = null;
    target.onlineExclusiveNoteLabel = null;
    target.installmentsAvailableLabel = null;
    target.offersLinkLayout = null;
    target.offersLinkLabel = null;
    target.planLockViews = null;

    // Each anonymous listener captures target, so leaving a listener on a view would keep the
    // fragment reachable from that view; every listener is removed and its saved view reference
    // dropped.
    viewDataWheel.setOnTouchListener(null);
    viewDataWheel = null;
    viewLocalWheel.setOnTouchListener(null);
    viewLocalWheel = null;
    viewInternationalWheel.setOnTouchListener(null);
    viewInternationalWheel = null;
    viewInternationalRates.setOnClickListener(null);
    viewInternationalRates = null;
    viewCommitmentPrice.setOnClickListener(null);
    viewCommitmentPrice = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewConfirmPayg.setOnClickListener(null);
    viewConfirmPayg = null;
    ((CompoundButton) viewTogglePaygBoosters).setOnCheckedChangeListener(null);
    // The stored field is a plain View, so it is cast back to CompoundButton to clear the
    // checked-change listener.
    viewTogglePaygBoosters = null;
    viewOnlineExclusiveStripe.setOnClickListener(null);
    viewOnlineExclusiveStripe = null;
    viewOffersLink.setOnClickListener(null);
    viewOffersLink = null;
    // The wheels container is detached last, the same way as the three wheels.
    viewWheelsContainer.setOnTouchListener(null);
    viewWheelsContainer = null;
  }
}
