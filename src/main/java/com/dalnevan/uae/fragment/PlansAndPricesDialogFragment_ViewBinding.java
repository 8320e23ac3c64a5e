/*
 * Connects the plans-and-prices dialog to its layout. The constructor fills the dialog's fields
 * with the three number wheels, their progress circles and unit labels, the plain, promotion and
 * commitment price views, the free-plan badges, the lock layouts, a progress view and a banner. It
 * also hooks three views to click handlers. Every lookup is required, so a missing id or wrong
 * view class throws during construction; fields assigned before the failure stay set on the
 * dialog. unbind must be called once: it clears every field, detaches the three listeners, and a
 * second call throws.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.AnghamiBannerView;
import com.dalnevan.uae.view.FreePlanBadgeView;
import com.dalnevan.uae.view.TabsView;
import com.dalnevan.uae.view.VirginProgress;
import com.dalnevan.uae.view.spinner.NumberSpinnerWheelView;

public class PlansAndPricesDialogFragment_ViewBinding implements Unbinder {
  /**
   * Dialog being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private PlansAndPricesDialogFragment target;

  /**
   * This field and the two below are the only views with listeners, kept here so unbind can detach
   * them after the dialog's fields are cleared.
   */
  private View viewAvailableRoamingPlans;

  private View viewOnlineExclusiveNote;

  private View viewClose;

  /**
   * Must run on the main thread. The custom classes requested below must match what the layout
   * declares at each id, since castView rejects any other class.
   */
  @UiThread
  public PlansAndPricesDialogFragment_ViewBinding(final PlansAndPricesDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines lookup and cast. For example, if wheel_data held a plain
    // View, this line would throw naming field 'dataWheel', and no later field would be bound.
    target.dataWheel = Utils.findRequiredViewAsType(source, R.id.wheel_data, "field 'dataWheel'", NumberSpinnerWheelView.class);
    target.localWheel = Utils.findRequiredViewAsType(source, R.id.wheel_local, "field 'localWheel'", NumberSpinnerWheelView.class);
    target.internationalWheel = Utils.findRequiredViewAsType(source, R.id.wheel_international, "field 'internationalWheel'", NumberSpinnerWheelView.class);
    target.dataCircle = Utils.findRequiredViewAsType(source, R.id.progress_data, "field 'dataCircle'", ProgressWheel.class);
    target.localCircle = Utils.findRequiredViewAsType(source, R.id.progress_local, "field 'localCircle'", ProgressWheel.class);
    target.internationalCircle = Utils.findRequiredViewAsType(source, R.id.progress_international, "field 'internationalCircle'", ProgressWheel.class);
    target.dataPlanUnit = Utils.findRequiredViewAsType(source, R.id.label_data_plan_unit, "field 'dataPlanUnit'", TextView.class);
    target.localPlanUnit = Utils.findRequiredViewAsType(source, R.id.label_local_plan_unit, "field 'localPlanUnit'", TextView.class);
    target.internationalPlanUnit = Utils.findRequiredViewAsType(source, R.id.label_international_plan_unit, "field 'internationalPlanUnit'", TextView.class);
    target.internationalTopLabel = Utils.findRequiredViewAsType(source, R.id.label_international_rates, "field 'internationalTopLabel'", TextView.class);
    target.productTabs = Utils.findRequiredViewAsType(source, R.id.tabs_products, "field 'productTabs'", TabsView.class);
    // Bound as a plain View with no cast, so any view class at this id is accepted; the other
    // findRequiredView-only containers below behave the same way.
    target.plansContainer = Utils.findRequiredView(source, R.id.layout_spinners, "field 'plansContainer'");
    // The roaming-plans button is both stored as a typed field and given a listener, so it is
    // looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_available_roaming_plans, "field 'availableRoamingPlansButton' and method 'onAvailableRoamingPlansClick'");
    target.availableRoamingPlansButton = Utils.castView(view, R.id.btn_available_roaming_plans, "field 'availableRoamingPlansButton'", Button.class);
    viewAvailableRoamingPlans = view;
    // Debounced listener, so a quick double tap is less likely to call
    // onAvailableRoamingPlansClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAvailableRoamingPlansClick();
      }
    });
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
    target.commitmentProductPriceContainer = Utils.findRequiredView(source, R.id.container_price_with_commitment, "field 'commitmentProductPriceContainer'");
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
    target.lockLayout1 = Utils.findRequiredView(source, R.id.layout_lock_1, "field 'lockLayout1'");
    target.lockLayout2 = Utils.findRequiredView(source, R.id.layout_lock_2, "field 'lockLayout2'");
    target.progressView = Utils.findRequiredViewAsType(source, R.id.view_progress, "field 'progressView'", VirginProgress.class);
    target.anghamiBannerView = Utils.findRequiredViewAsType(source, R.id.view_banner_anghami, "field 'anghamiBannerView'", AnghamiBannerView.class);
    // The online-exclusive note label is both a field and a click target for
    // onOnlineExclusiveOfferClick.
    view = Utils.findRequiredView(source, R.id.label_online_exclusive_note, "field 'onlineExclusiveNoteLabel' and method 'onOnlineExclusiveOfferClick'");
    target.onlineExclusiveNoteLabel = Utils.castView(view, R.id.label_online_exclusive_note, "field 'onlineExclusiveNoteLabel'", TextView.class);
    viewOnlineExclusiveNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOnlineExclusiveOfferClick();
      }
    });
    // The stripe is bound without a listener, so only the label above is wired to
    // onOnlineExclusiveOfferClick here.
    target.onlineExclusiveNoteStripe = Utils.findRequiredView(source, R.id.stripe_online_exclusive_note, "field 'onlineExclusiveNoteStripe'");
    // Bound for its click only. No dialog field receives the close button, so viewClose is its
    // only stored reference.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClick();
      }
    });
  }

  /**
   * Subclasses that override this must call super. this.target is nulled first, so a second call
   * throws IllegalStateException instead of touching cleared state.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlansAndPricesDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every dialog field set by the constructor is nulled, in the same order, so the dialog keeps
    // no references into the released layout.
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
    target.productTabs = null;
    target.plansContainer = null;
    target.availableRoamingPlansButton = null;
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
    target.lockLayout1 = null;
    target.lockLayout2 = null;
    target.progressView = null;
    target.anghamiBannerView = null;
    target.onlineExclusiveNoteLabel = null;
    target.onlineExclusiveNoteStripe = null;

    // Listeners are removed through this object's fields because the dialog's own fields were
    // already nulled. Clearing them also drops the listeners' captured references to the dialog.
    viewAvailableRoamingPlans.setOnClickListener(null);
    viewAvailableRoamingPlans = null;
    viewOnlineExclusiveNote.setOnClickListener(null);
    viewOnlineExclusiveNote = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
