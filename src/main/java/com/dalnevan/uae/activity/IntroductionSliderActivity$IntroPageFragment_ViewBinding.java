/*
 * Binds an IntroPageFragment to the views of its inflated layout and releases them again. The
 * constructor looks up each required view by resource id, casts it to the field's type and stores
 * it on the fragment. It also wires two of those views to click handlers that forward to the
 * fragment's onLinkClick and onInternationalRatesClick. unbind reverses all of this. It may run
 * only once per binding, clears every field the constructor set, and detaches both listeners.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.FreePlanBadgeView;
import com.dalnevan.uae.view.TabsView;
import com.dalnevan.uae.view.spinner.NumberSpinnerWheelView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class IntroductionSliderActivity$IntroPageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private IntroductionSliderActivity.IntroPageFragment target;

  /**
   * Kept only so unbind can remove the click listener from the link button after the fragment's
   * field has been nulled.
   */
  private View linkClickView;

  /**
   * Kept only so unbind can remove the click listener from the international rates label.
   */
  private View ratesClickView;

  /**
   * Runs on the UI thread with the fragment's root view. Every lookup here is required, so a
   * layout lacking any of these ids, or holding one with another view type, makes the Utils call
   * throw. The quoted field name in the description identifies which view failed, so a layout
   * change must keep every id below.
   */
  @UiThread
  public IntroductionSliderActivity$IntroPageFragment_ViewBinding(
      final IntroductionSliderActivity.IntroPageFragment target, View view) {
    this.target = target;

    // findRequiredViewAsType finds the view and casts it in one step, throwing if the id is absent
    // or the view is not an ImageView.
    target.imageView = Utils.findRequiredViewAsType(view,R.id.img,"field 'imageView'",ImageView.class);
    target.titleLabel = Utils.findRequiredViewAsType(view,R.id.title,"field 'titleLabel'",TextView.class);
    // The link button is fetched as a plain View first so that one reference serves both the typed
    // field and the click listener. The description names both the field and the method, because
    // both depend on this id.
    View view1 = Utils.findRequiredView(view,R.id.btn_link,"field 'linkButton' and method 'onLinkClick'");
    // castView narrows the already found view to Button. It fails with the field description if
    // the layout uses another widget for this id.
    target.linkButton = Utils.castView(view1,R.id.btn_link,"field 'linkButton'",Button.class);
    linkClickView = view1;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so one burst
    // of taps triggers onLinkClick only once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View view) {
        target.onLinkClick();
      }
    });

    // The containers and the plans progress view are stored as plain View because the fragment
    // only toggles their visibility.
    target.plansContainers = Utils.findRequiredView(view,R.id.layout_plans,"field 'plansContainers'");
    // Each wheel must be a NumberSpinnerWheelView because the fragment sets adapters, scroll
    // listeners and positions on them.
    target.dataWheel = Utils.findRequiredViewAsType(view,R.id.wheel_data,"field 'dataWheel'",NumberSpinnerWheelView.class);
    target.localWheel = Utils.findRequiredViewAsType(view,R.id.wheel_local,"field 'localWheel'",NumberSpinnerWheelView.class);
    target.internationalWheel = Utils.findRequiredViewAsType(view,R.id.wheel_international,"field 'internationalWheel'",NumberSpinnerWheelView.class);
    target.dataCircle = Utils.findRequiredViewAsType(view,R.id.progress_data,"field 'dataCircle'",ProgressWheel.class);
    target.localCircle = Utils.findRequiredViewAsType(view,R.id.progress_local,"field 'localCircle'",ProgressWheel.class);
    target.internationalCircle = Utils.findRequiredViewAsType(view,R.id.progress_international,"field 'internationalCircle'",ProgressWheel.class);
    target.dataPlanUnit = Utils.findRequiredViewAsType(view,R.id.label_data_plan_unit,"field 'dataPlanUnit'",TextView.class);
    target.localPlanUnit = Utils.findRequiredViewAsType(view,R.id.label_local_plan_unit,"field 'localPlanUnit'",TextView.class);
    target.internationalPlanUnit = Utils.findRequiredViewAsType(view,R.id.label_international_plan_unit,"field 'internationalPlanUnit'",TextView.class);
    // Handled like the link button: one lookup feeds the typed field, the listener and
    // ratesClickView.
    View view2 = Utils.findRequiredView(view,R.id.label_international_rates,"field 'internationalTopLabel' and method 'onInternationalRatesClick'");
    target.internationalTopLabel = Utils.castView(view2,R.id.label_international_rates,"field 'internationalTopLabel'",TextView.class);
    ratesClickView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View view) {
        target.onInternationalRatesClick();
      }
    });

    // The price, promotion and commitment containers are plain Views. updatePriceView shows one of
    // them at a time, and the labels under each carry the numbers.
    target.priceContainer = Utils.findRequiredView(view,R.id.container_price,"field 'priceContainer'");
    target.originalPriceLabel = Utils.findRequiredViewAsType(view,R.id.label_price_original,"field 'originalPriceLabel'",TextView.class);
    target.totalPriceIntegerLabel = Utils.findRequiredViewAsType(view,R.id.label_total_price_integer,"field 'totalPriceIntegerLabel'",TextView.class);
    target.totalPriceFractionLabel = Utils.findRequiredViewAsType(view,R.id.label_total_price_fraction,"field 'totalPriceFractionLabel'",TextView.class);
    target.promotionPriceContainer = Utils.findRequiredView(view,R.id.container_price_with_promotion,"field 'promotionPriceContainer'");
    target.subtotalWithPromoValueLabel = Utils.findRequiredViewAsType(view,R.id.label_subtotal_value,"field 'subtotalWithPromoValueLabel'",TextView.class);
    target.promoValueLabel = Utils.findRequiredViewAsType(view,R.id.label_promo_value,"field 'promoValueLabel'",TextView.class);
    target.promoCurrencyLabel = Utils.findRequiredViewAsType(view,R.id.label_promo_currency,"field 'promoCurrencyLabel'",TextView.class);
    target.totalWithPromoValueLabel = Utils.findRequiredViewAsType(view,R.id.label_total_value,"field 'totalWithPromoValueLabel'",TextView.class);
    target.totalPromotionIntegerLabel = Utils.findRequiredViewAsType(view,R.id.label_promotion_price_integer,"field 'totalPromotionIntegerLabel'",TextView.class);
    target.totalPromotionFractionLabel = Utils.findRequiredViewAsType(view,R.id.label_total_promotion_fraction,"field 'totalPromotionFractionLabel'",TextView.class);
    target.commitmentProductPriceContainer = Utils.findRequiredView(view,R.id.container_price_with_commitment,"field 'commitmentProductPriceContainer'");
    target.originalMonthlyCommitmentPriceLabel = Utils.findRequiredViewAsType(view,R.id.label_price_with_commitment_monthly_original,"field 'originalMonthlyCommitmentPriceLabel'",TextView.class);
    target.totalMonthlyCommitmentPriceIntegerLabel = Utils.findRequiredViewAsType(view,R.id.label_total_price_with_commitment_monthly_integer,"field 'totalMonthlyCommitmentPriceIntegerLabel'",TextView.class);
    target.totalMonthlyCommitmentPriceFractionLabel = Utils.findRequiredViewAsType(view,R.id.label_total_price_with_commitment_monthly_fraction,"field 'totalMonthlyCommitmentPriceFractionLabel'",TextView.class);
    target.originalFullCommitmentPriceLabel = Utils.findRequiredViewAsType(view,R.id.label_price_with_commitment_full_original,"field 'originalFullCommitmentPriceLabel'",TextView.class);
    target.totalFullCommitmentPriceIntegerLabel = Utils.findRequiredViewAsType(view,R.id.label_total_price_with_commitment_full_integer,"field 'totalFullCommitmentPriceIntegerLabel'",TextView.class);
    target.totalFullCommitmentPriceFractionLabel = Utils.findRequiredViewAsType(view,R.id.label_total_price_with_commitment_full_fraction,"field 'totalFullCommitmentPriceFractionLabel'",TextView.class);
    target.promoWithCommitmentView = Utils.findRequiredView(view,R.id.container_promo_with_commitment,"field 'promoWithCommitmentView'");
    target.promoWithCommitmentValueLabel = Utils.findRequiredViewAsType(view,R.id.label_promo_with_commitment_value,"field 'promoWithCommitmentValueLabel'",TextView.class);
    target.promoWithCommitmentCurrencyLabel = Utils.findRequiredViewAsType(view,R.id.label_promo_with_commitment_currency,"field 'promoWithCommitmentCurrencyLabel'",TextView.class);
    target.payUpfrontLabel = Utils.findRequiredViewAsType(view,R.id.label_pay_upfront,"field 'payUpfrontLabel'",TextView.class);
    target.freePlanBadgeLocalView = Utils.findRequiredViewAsType(view,R.id.view_free_plan_badge_local,"field 'freePlanBadgeLocalView'",FreePlanBadgeView.class);
    target.freePlanBadgeDataView = Utils.findRequiredViewAsType(view,R.id.view_free_plan_badge_data,"field 'freePlanBadgeDataView'",FreePlanBadgeView.class);
    target.freePlanBadgeInternationalView = Utils.findRequiredViewAsType(view,R.id.view_free_plan_badge_international,"field 'freePlanBadgeInternationalView'",FreePlanBadgeView.class);
    target.plansProgress = Utils.findRequiredView(view,R.id.progress_plans,"field 'plansProgress'");
    target.productTabs = Utils.findRequiredViewAsType(view,R.id.tabs_products,"field 'productTabs'",TabsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the field can be nulled first while the fragment's views are still
    // reachable for clearing.
    IntroductionSliderActivity.IntroPageFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Cleared before the view fields so that any later call fails fast instead of touching an
      // already released fragment.
      this.target = null;

      // Every view field set in the constructor is nulled, so the fragment keeps no reference to a
      // destroyed view hierarchy.
      target.imageView = null;
      target.titleLabel = null;
      target.linkButton = null;
      target.plansContainers = null;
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
      target.plansProgress = null;
      target.productTabs = null;

      // The listeners are removed because each anonymous listener captures the fragment. Nulling
      // the saved views afterwards drops the binding's own references to them.
      linkClickView.setOnClickListener(null);
      linkClickView = null;
      ratesClickView.setOnClickListener(null);
      ratesClickView = null;
    }
  }
}
