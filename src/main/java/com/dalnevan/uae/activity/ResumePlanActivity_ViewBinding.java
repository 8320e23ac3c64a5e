/*
 * Binds the resume-plan screen's views into ResumePlanActivity. These are the toolbar texts, three
 * sets of data, local and international controls, the plain, promotional and commitment price
 * blocks, badges, lock animations, tabs, a banner and the confirm button. Four views get debounced
 * click listeners that call the activity's handlers, and the two lock layouts are collected into
 * one list. All lookups happen in the constructor before the activity can use the fields. unbind
 * clears every field and listener in one pass and may be called only once per binding.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.AnghamiBannerView;
import com.dalnevan.uae.view.FreePlanBadgeView;
import com.dalnevan.uae.view.PlanPriceAndPacksHeaderView;
import com.dalnevan.uae.view.TabsView;
import com.dalnevan.uae.view.spinner.NumberSpinnerWheelView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResumePlanActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null here marks the binding as already released.
   */
  private ResumePlanActivity target;

  /**
   * These views carry click listeners and are held so unbind can remove them. confirmView has no
   * matching activity field, so it is the only reference the binding keeps to the confirm button.
   */
  private View internationalRatesView;

  private View commitmentPriceView;

  private View confirmView;

  private View carryOverNoteView;

  @UiThread
  public ResumePlanActivity_ViewBinding(final ResumePlanActivity target, View source) {
    this.target = target;

    View view;
    // Any missing id or wrong view class throws IllegalStateException naming the quoted field. The
    // layout must therefore contain every id bound below, with the class given for it.
    target.toolbar = Utils.findRequiredViewAsType(source, R.ViewIds.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.ViewIds.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.ViewIds.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    target.containerLayout = Utils.findRequiredView(source, R.ViewIds.layout_container, "field 'containerLayout'");
    // The data, local and international groups each bind a NumberSpinnerWheelView, a ProgressWheel
    // and a unit label from ids that differ only in their group prefix. Adding a group means
    // adding one line to each set here and in unbind.
    target.dataWheel = Utils.findRequiredViewAsType(source, R.ViewIds.wheel_data, "field 'dataWheel'", NumberSpinnerWheelView.class);
    target.localWheel = Utils.findRequiredViewAsType(source, R.ViewIds.wheel_local, "field 'localWheel'", NumberSpinnerWheelView.class);
    target.internationalWheel = Utils.findRequiredViewAsType(source, R.ViewIds.wheel_international, "field 'internationalWheel'", NumberSpinnerWheelView.class);
    target.dataCircle = Utils.findRequiredViewAsType(source, R.ViewIds.progress_data, "field 'dataCircle'", ProgressWheel.class);
    target.localCircle = Utils.findRequiredViewAsType(source, R.ViewIds.progress_local, "field 'localCircle'", ProgressWheel.class);
    target.internationalCircle = Utils.findRequiredViewAsType(source, R.ViewIds.progress_international, "field 'internationalCircle'", ProgressWheel.class);
    target.dataPlanUnit = Utils.findRequiredViewAsType(source, R.ViewIds.label_data_plan_unit, "field 'dataPlanUnit'", TextView.class);
    target.localPlanUnit = Utils.findRequiredViewAsType(source, R.ViewIds.label_local_plan_unit, "field 'localPlanUnit'", TextView.class);
    target.internationalPlanUnit = Utils.findRequiredViewAsType(source, R.ViewIds.label_international_plan_unit, "field 'internationalPlanUnit'", TextView.class);
    // One lookup serves both the TextView field and the onInternationalRatesClick handler. The
    // description string mentions both uses, so a missing id reports both.
    view = Utils.findRequiredView(source, R.ViewIds.label_international_rates, "field 'internationalTopLabel' and method 'onInternationalRatesClick'");
    target.internationalTopLabel = Utils.castView(view, R.ViewIds.label_international_rates, "field 'internationalTopLabel'", TextView.class);
    internationalRatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInternationalRatesClick();
      }
    });
    // The price area has three containers: plain, with promotion and with commitment. Each
    // container field holds a plain View, while the labels inside it are TextViews.
    target.priceContainer = Utils.findRequiredView(source, R.ViewIds.container_price, "field 'priceContainer'");
    target.originalPriceLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_price_original, "field 'originalPriceLabel'", TextView.class);
    // Totals are shown through separate integer and fraction TextViews, here and in the promotion
    // and commitment blocks below.
    target.totalPriceIntegerLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_total_price_integer, "field 'totalPriceIntegerLabel'", TextView.class);
    target.totalPriceFractionLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_total_price_fraction, "field 'totalPriceFractionLabel'", TextView.class);
    target.promotionPriceContainer = Utils.findRequiredView(source, R.ViewIds.container_price_with_promotion, "field 'promotionPriceContainer'");
    target.subtotalWithPromoValueLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_subtotal_value, "field 'subtotalWithPromoValueLabel'", TextView.class);
    target.promoValueLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_promo_value, "field 'promoValueLabel'", TextView.class);
    target.promoCurrencyLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_promo_currency, "field 'promoCurrencyLabel'", TextView.class);
    target.totalWithPromoValueLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_total_value, "field 'totalWithPromoValueLabel'", TextView.class);
    target.totalPromotionIntegerLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_promotion_price_integer, "field 'totalPromotionIntegerLabel'", TextView.class);
    target.totalPromotionFractionLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_total_promotion_fraction, "field 'totalPromotionFractionLabel'", TextView.class);
    // Assigned without castView because the field takes any View. The whole commitment container
    // is clickable and forwards taps to onCommitmentPriceClick.
    view = Utils.findRequiredView(source, R.ViewIds.container_price_with_commitment, "field 'commitmentProductPriceContainer' and method 'onCommitmentPriceClick'");
    target.commitmentProductPriceContainer = view;
    commitmentPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommitmentPriceClick();
      }
    });
    // The commitment block binds two price lines, monthly and full, each with an original price
    // label plus integer and fraction total labels.
    target.originalMonthlyCommitmentPriceLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_price_with_commitment_monthly_original, "field 'originalMonthlyCommitmentPriceLabel'", TextView.class);
    target.totalMonthlyCommitmentPriceIntegerLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_total_price_with_commitment_monthly_integer, "field 'totalMonthlyCommitmentPriceIntegerLabel'", TextView.class);
    target.totalMonthlyCommitmentPriceFractionLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_total_price_with_commitment_monthly_fraction, "field 'totalMonthlyCommitmentPriceFractionLabel'", TextView.class);
    target.originalFullCommitmentPriceLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_price_with_commitment_full_original, "field 'originalFullCommitmentPriceLabel'", TextView.class);
    target.totalFullCommitmentPriceIntegerLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_total_price_with_commitment_full_integer, "field 'totalFullCommitmentPriceIntegerLabel'", TextView.class);
    target.totalFullCommitmentPriceFractionLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_total_price_with_commitment_full_fraction, "field 'totalFullCommitmentPriceFractionLabel'", TextView.class);
    // promoWithCommitmentView is a container with its own value and currency labels, parallel to
    // the promo labels above.
    target.promoWithCommitmentView = Utils.findRequiredView(source, R.ViewIds.container_promo_with_commitment, "field 'promoWithCommitmentView'");
    target.promoWithCommitmentValueLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_promo_with_commitment_value, "field 'promoWithCommitmentValueLabel'", TextView.class);
    target.promoWithCommitmentCurrencyLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_promo_with_commitment_currency, "field 'promoWithCommitmentCurrencyLabel'", TextView.class);
    target.payUpfrontLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_pay_upfront, "field 'payUpfrontLabel'", TextView.class);
    target.planPriceAndPacksView = Utils.findRequiredViewAsType(source, R.ViewIds.view_plan_price_and_packs, "field 'planPriceAndPacksView'", PlanPriceAndPacksHeaderView.class);
    // The thumbnails, free-plan badges and lock animations follow the same data, local and
    // international split as the wheels.
    target.localThumbImage = Utils.findRequiredViewAsType(source, R.ViewIds.img_local_thumb, "field 'localThumbImage'", ImageView.class);
    target.dataThumbImage = Utils.findRequiredViewAsType(source, R.ViewIds.img_data_thumb, "field 'dataThumbImage'", ImageView.class);
    target.internationalThumbImage = Utils.findRequiredViewAsType(source, R.ViewIds.img_international_thumb, "field 'internationalThumbImage'", ImageView.class);
    target.productTabs = Utils.findRequiredViewAsType(source, R.ViewIds.tabs_products, "field 'productTabs'", TabsView.class);
    target.freePlanBadgeLocalView = Utils.findRequiredViewAsType(source, R.ViewIds.view_free_plan_badge_local, "field 'freePlanBadgeLocalView'", FreePlanBadgeView.class);
    target.freePlanBadgeDataView = Utils.findRequiredViewAsType(source, R.ViewIds.view_free_plan_badge_data, "field 'freePlanBadgeDataView'", FreePlanBadgeView.class);
    target.freePlanBadgeInternationalView = Utils.findRequiredViewAsType(source, R.ViewIds.view_free_plan_badge_international, "field 'freePlanBadgeInternationalView'", FreePlanBadgeView.class);
    target.planLockInfoView = Utils.findRequiredView(source, R.ViewIds.container_lock_info, "field 'planLockInfoView'");
    target.dataPlanLockAnimationView = Utils.findRequiredViewAsType(source, R.ViewIds.animation_view_lock_data, "field 'dataPlanLockAnimationView'", LottieAnimationView.class);
    target.localPlanLockAnimationView = Utils.findRequiredViewAsType(source, R.ViewIds.animation_view_lock_local, "field 'localPlanLockAnimationView'", LottieAnimationView.class);
    target.internationalPlanLockAnimationView = Utils.findRequiredViewAsType(source, R.ViewIds.animation_view_lock_international, "field 'internationalPlanLockAnimationView'", LottieAnimationView.class);
    target.anghamiBannerView = Utils.findRequiredViewAsType(source, R.ViewIds.view_banner_anghami, "field 'anghamiBannerView'", AnghamiBannerView.class);
    // carryOverNoteLabel is stored as a plain View, so no TextView cast happens here. It forwards
    // taps to onCarryOverNoteClick.
    view = Utils.findRequiredView(source, R.ViewIds.label_carry_over_note, "field 'carryOverNoteLabel' and method 'onCarryOverNoteClick'");
    target.carryOverNoteLabel = view;
    carryOverNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCarryOverNoteClick();
      }
    });
    // Unlike the other handlers, onResumeClicked receives the tapped view.
    view = Utils.findRequiredView(source, R.ViewIds.btn_confirm, "method 'onResumeClicked'");
    confirmView = view;
    // Debouncing means a quick double tap on confirm reaches onResumeClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResumeClicked(v);
      }
    });
    // Both lock layouts are required lookups, so the null filtering never drops an entry. The list
    // holds two views, in layout_lock_1 then layout_lock_2 order.
    target.planLockViews = Utils.listFilteringNull(new View[]{
        Utils.findRequiredView(source, R.ViewIds.layout_lock_1, "field 'planLockViews'"),
        Utils.findRequiredView(source, R.ViewIds.layout_lock_2, "field 'planLockViews'")});
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumePlanActivity target = this.target;
    // Reading target into a local lets the method null the field before clearing the views. A
    // second call fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, including the lock list. A field added to
    // the constructor needs a matching line, or the activity keeps holding that view after
    // unbinding.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.toolbarSubtitle = null;
    target.containerLayout = null;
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
    target.planPriceAndPacksView = null;
    target.localThumbImage = null;
    target.dataThumbImage = null;
    target.internationalThumbImage = null;
    target.productTabs = null;
    target.freePlanBadgeLocalView = null;
    target.freePlanBadgeDataView = null;
    target.freePlanBadgeInternationalView = null;
    target.planLockInfoView = null;
    target.dataPlanLockAnimationView = null;
    target.localPlanLockAnimationView = null;
    target.internationalPlanLockAnimationView = null;
    target.anghamiBannerView = null;
    target.carryOverNoteLabel = null;
    target.planLockViews = null;

    // Each listener's anonymous class refers to the activity, so removing the listeners drops the
    // views' references to it.
    internationalRatesView.setOnClickListener(null);
    internationalRatesView = null;
    commitmentPriceView.setOnClickListener(null);
    commitmentPriceView = null;
    carryOverNoteView.setOnClickListener(null);
    carryOverNoteView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
