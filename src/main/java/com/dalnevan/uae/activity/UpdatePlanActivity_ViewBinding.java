/*
 * Connects the views of an inflated layout to the fields of UpdatePlanActivity and routes taps on
 * six of those views to its handler methods, then undoes all of this in unbind. The constructor
 * looks up every view by resource id under the given root. Where a field needs a concrete type it
 * checks and casts the view, and it writes the result straight into the activity's fields. The six
 * clickable views are also kept in private fields here, so unbind can still reach them to remove
 * their listeners after it has nulled the activity's fields. Construct once on the UI thread after
 * the layout exists, and call unbind at most once.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dalnevan.uae.view.PausePlanDiscoveryFrameLayout;
import com.dalnevan.uae.view.PlanPriceAndPacksHeaderView;
import com.dalnevan.uae.view.TabsView;
import com.dalnevan.uae.view.spinner.NumberSpinnerWheelView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * One instance serves one activity. Its only state is the target and the six listener-bearing
 * views, all of which unbind clears.
 */
public class UpdatePlanActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind. A null value marks the bindings as cleared,
   * and unbind relies on that to reject a second call.
   */
  private UpdatePlanActivity target;

  /**
   * These six fields each hold a view that got a click listener. They let unbind detach the
   * listeners without going through activity fields it has already set to null.
   * internationalRatesView is the same object as target.internationalTopLabel.
   */
  private View internationalRatesView;

  /**
   * This is the same object as target.confirmButton, held here as a plain View.
   */
  private View confirmView;

  private View carryOverNoteView;

  /**
   * This is the same object as target.paymentFailedContainer.
   */
  private View paymentFailedView;

  private View unlimitedRestrictionsNoteView;

  /**
   * This is the same object as target.commitmentProductPriceContainer.
   */
  private View commitmentPriceView;

  /**
   * Precondition: every id looked up below, except view_plan_price_and_packs, must exist under
   * source, or construction throws partway through. In that case the fields already assigned stay
   * set and no listeners are attached for the views after the failure.
   */
  @UiThread
  public UpdatePlanActivity_ViewBinding(final UpdatePlanActivity target, View source) {
    this.target = target;

    // This is a scratch variable for the views that need both a field assignment and a listener.
    // Each of those blocks reassigns it before use.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is
    // not of the given class. The quoted description is used only in that exception message to
    // name the failing field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView does no cast, so containerLayout receives whatever View type the layout
    // declares.
    target.containerLayout = Utils.findRequiredView(source, R.id.layout_container, "field 'containerLayout'");
    target.dataWheel = Utils.findRequiredViewAsType(source, R.id.wheel_data, "field 'dataWheel'",
        NumberSpinnerWheelView.class);
    target.localWheel = Utils.findRequiredViewAsType(source, R.id.wheel_local, "field 'localWheel'",
        NumberSpinnerWheelView.class);
    target.internationalWheel = Utils.findRequiredViewAsType(source, R.id.wheel_international, "field 'internationalWheel'",
        NumberSpinnerWheelView.class);
    target.dataCircle = Utils.findRequiredViewAsType(source, R.id.progress_data, "field 'dataCircle'", ProgressWheel.class);
    target.localCircle = Utils.findRequiredViewAsType(source, R.id.progress_local, "field 'localCircle'", ProgressWheel.class);
    target.internationalCircle = Utils.findRequiredViewAsType(source, R.id.progress_international, "field 'internationalCircle'", ProgressWheel.class);
    target.dataPlanUnit = Utils.findRequiredViewAsType(source, R.id.label_data_plan_unit, "field 'dataPlanUnit'",
        TextView.class);
    target.localPlanUnit = Utils.findRequiredViewAsType(source, R.id.label_local_plan_unit, "field 'localPlanUnit'",
        TextView.class);
    target.internationalPlanUnit = Utils.findRequiredViewAsType(source, R.id.label_international_plan_unit, "field 'internationalPlanUnit'", TextView.class);
    // This description names both the field and the handler method, so a missing
    // label_international_rates reports both in the error.
    view = Utils.findRequiredView(source, R.id.label_international_rates, "field 'internationalTopLabel' and method 'onInternationalRatesClick'");
    // castView checks the type of a view already found, so one lookup feeds both the typed field
    // and the raw view reference kept for unbind.
    target.internationalTopLabel = Utils.castView(view, R.id.label_international_rates, "field 'internationalTopLabel'", TextView.class);
    internationalRatesView = view;
    // DebouncingOnClickListener from ButterKnife drops taps that arrive in rapid succession, so
    // the handler is not run twice for one burst of taps. The anonymous class captures the final
    // constructor parameter target, not this.target, so nulling the field in unbind does not stop
    // it; removing the listener does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onInternationalRatesClick();
      }
    });
    // This is the only optional lookup. planPriceAndPacksView is null when the layout has no view
    // with this id, so activity code using it must check for null.
    target.planPriceAndPacksView = Utils.findOptionalViewAsType(source, R.id.view_plan_price_and_packs, "field 'planPriceAndPacksView'", PlanPriceAndPacksHeaderView.class);
    target.planUpdateNotesLabel = Utils.findRequiredViewAsType(source, R.id.label_plan_update_notes, "field 'planUpdateNotesLabel'", TextView.class);
    // The whole payment-failed container is the click target for retry. It is stored untyped
    // because the activity field only needs a View.
    view = Utils.findRequiredView(source, R.id.container_payment_failed, "field 'paymentFailedContainer' and method 'onPaymentRetryClicked'");
    target.paymentFailedContainer = view;
    paymentFailedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPaymentRetryClicked();
      }
    });
    target.paymentFailedLabel = Utils.findRequiredViewAsType(source, R.id.label_payment_failed, "field 'paymentFailedLabel'", TextView.class);
    // No listener is attached to btn_retry here; the only retry handler is bound on
    // container_payment_failed above. The field is typed TextView, so the cast succeeds for any
    // TextView subclass, Button included.
    target.paymentFailedBtn = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'paymentFailedBtn'", TextView.class);
    // The confirm button is cast to Button, so a layout that declares btn_confirm as a plain
    // TextView would fail this cast.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'confirmButton' and method 'onUpdateClicked'");
    target.confirmButton = Utils.castView(view, R.id.btn_confirm, "field 'confirmButton'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onUpdateClicked();
      }
    });
    // The thumb images and wheels are bound once per product line (data, local, international),
    // and the activity addresses each of them by its own field.
    target.pauseDiscoveryHint = Utils.findRequiredViewAsType(source, R.id.view_pause_discovery, "field 'pauseDiscoveryHint'", PausePlanDiscoveryFrameLayout.class);
    target.localThumbImage = Utils.findRequiredViewAsType(source, R.id.img_local_thumb, "field 'localThumbImage'", ImageView.class);
    target.dataThumbImage = Utils.findRequiredViewAsType(source, R.id.img_data_thumb, "field 'dataThumbImage'", ImageView.class);
    target.internationalThumbImage = Utils.findRequiredViewAsType(source, R.id.img_international_thumb, "field 'internationalThumbImage'", ImageView.class);
    // progressOverlay, priceContainer and promotionPriceContainer are kept as plain Views.
    target.progressOverlay = Utils.findRequiredView(source, R.id.container_progress, "field 'progressOverlay'");
    target.priceContainer = Utils.findRequiredView(source, R.id.container_price, "field 'priceContainer'");
    target.originalPriceLabel = Utils.findRequiredViewAsType(source, R.id.label_price_original, "field 'originalPriceLabel'", TextView.class);
    // The price labels below are split into separate integer-part and fraction-part TextViews.
    target.totalPriceIntegerLabel = Utils.findRequiredViewAsType(source, R.id.label_total_price_integer, "field 'totalPriceIntegerLabel'", TextView.class);
    target.totalPriceFractionLabel = Utils.findRequiredViewAsType(source, R.id.label_total_price_fraction, "field 'totalPriceFractionLabel'", TextView.class);
    target.promotionPriceContainer = Utils.findRequiredView(source, R.id.container_price_with_promotion, "field 'promotionPriceContainer'");
    target.subtotalWithPromoValueLabel = Utils.findRequiredViewAsType(source, R.id.label_subtotal_value, "field 'subtotalWithPromoValueLabel'", TextView.class);
    target.promoValueLabel = Utils.findRequiredViewAsType(source, R.id.label_promo_value, "field 'promoValueLabel'", TextView.class);
    target.promoCurrencyLabel = Utils.findRequiredViewAsType(source, R.id.label_promo_currency, "field 'promoCurrencyLabel'", TextView.class);
    target.totalWithPromoValueLabel = Utils.findRequiredViewAsType(source, R.id.label_total_value, "field 'totalWithPromoValueLabel'", TextView.class);
    target.totalPromotionIntegerLabel = Utils.findRequiredViewAsType(source, R.id.label_promotion_price_integer, "field 'totalPromotionIntegerLabel'", TextView.class);
    target.totalPromotionFractionLabel = Utils.findRequiredViewAsType(source, R.id.label_total_promotion_fraction, "field 'totalPromotionFractionLabel'", TextView.class);
    // Tapping anywhere on the commitment price container calls onCommitmentPriceClick. The child
    // containers bound after it carry no listeners of their own.
    view = Utils.findRequiredView(source, R.id.container_price_with_commitment, "field 'commitmentProductPriceContainer' and method 'onCommitmentPriceClick'");
    target.commitmentProductPriceContainer = view;
    commitmentPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCommitmentPriceClick();
      }
    });
    // The regular, monthly, separator and upgrade commitment containers are all required and
    // untyped. Only the total container is cast, to LinearLayout.
    target.commitmentProductPriceRegularContainer = Utils.findRequiredView(source, R.id.container_price_with_commitment_regular, "field 'commitmentProductPriceRegularContainer'");
    target.commitmentProductPriceRegularMonthlyContainer = Utils.findRequiredView(source, R.id.container_price_with_commitment_monthly, "field 'commitmentProductPriceRegularMonthlyContainer'");
    target.commitmentProductPriceRegularMonthlySeparator = Utils.findRequiredView(source, R.id.view_price_with_commitment_monthly_separator, "field 'commitmentProductPriceRegularMonthlySeparator'");
    target.commitmentProductPriceRegularTotalContainer = Utils.findRequiredViewAsType(source, R.id.container_price_with_commitment_total, "field 'commitmentProductPriceRegularTotalContainer'", LinearLayout.class);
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
    target.commitmentProductPriceUpgradeContainer = Utils.findRequiredView(source, R.id.container_price_with_commitment_upgrade, "field 'commitmentProductPriceUpgradeContainer'");
    target.alreadyPaidPriceLabel = Utils.findRequiredViewAsType(source, R.id.label_price_with_commitment_already_paid, "field 'alreadyPaidPriceLabel'", TextView.class);
    target.upgradeDifferencePriceLabel = Utils.findRequiredViewAsType(source, R.id.label_price_with_commitment_upgrade_diff, "field 'upgradeDifferencePriceLabel'", TextView.class);
    target.upgradeDifferencePriceIntegerLabel = Utils.findRequiredViewAsType(source, R.id.label_total_price_with_commitment_upgrade_diff_integer, "field 'upgradeDifferencePriceIntegerLabel'", TextView.class);
    target.upgradeDifferencePriceFractionLabel = Utils.findRequiredViewAsType(source, R.id.label_total_price_with_commitment_upgrade_diff_fraction, "field 'upgradeDifferencePriceFractionLabel'", TextView.class);
    target.upgradeDifferenceNoticeLabel = Utils.findRequiredViewAsType(source, R.id.label_pay_diff_for_upgrade, "field 'upgradeDifferenceNoticeLabel'", TextView.class);
    target.productTabs = Utils.findRequiredViewAsType(source, R.id.tabs_products, "field 'productTabs'", TabsView.class);
    // The free-plan badges and lock animations also come in one view per product line.
    target.freePlanBadgeLocalView = Utils.findRequiredViewAsType(source, R.id.view_free_plan_badge_local, "field 'freePlanBadgeLocalView'", FreePlanBadgeView.class);
    target.freePlanBadgeDataView = Utils.findRequiredViewAsType(source, R.id.view_free_plan_badge_data, "field 'freePlanBadgeDataView'", FreePlanBadgeView.class);
    target.freePlanBadgeInternationalView = Utils.findRequiredViewAsType(source, R.id.view_free_plan_badge_international, "field 'freePlanBadgeInternationalView'", FreePlanBadgeView.class);
    target.planLockInfoView = Utils.findRequiredView(source, R.id.container_lock_info, "field 'planLockInfoView'");
    target.dataPlanLockAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view_lock_data, "field 'dataPlanLockAnimationView'", LottieAnimationView.class);
    target.localPlanLockAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view_lock_local, "field 'localPlanLockAnimationView'", LottieAnimationView.class);
    target.internationalPlanLockAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view_lock_international, "field 'internationalPlanLockAnimationView'", LottieAnimationView.class);
    target.anghamiBannerView = Utils.findRequiredViewAsType(source, R.id.view_banner_anghami, "field 'anghamiBannerView'", AnghamiBannerView.class);
    // carryOverNoteLabel is stored as a plain View, although the id is named like a label; only
    // its click handler needs it.
    view = Utils.findRequiredView(source, R.id.label_carry_over_note, "field 'carryOverNoteLabel' and method 'onCarryOverNoteClick'");
    target.carryOverNoteLabel = view;
    carryOverNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCarryOverNoteClick();
      }
    });
    // The entire restrictions-note layout is the tap target. The label inside it, bound next, has
    // no listener.
    view = Utils.findRequiredView(source, R.id.layout_unlimited_data_restrictions_note, "field 'unlimitedDataRestrictionsNoteLayout' and method 'onUnlimitedRestrictionsNoteClick'");
    target.unlimitedDataRestrictionsNoteLayout = view;
    unlimitedRestrictionsNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onUnlimitedRestrictionsNoteClick();
      }
    });
    target.unlimitedDataRestrictionsNoteLabel = Utils.findRequiredViewAsType(source, R.id.label_unlimited_data_restrictions_note, "field 'unlimitedDataRestrictionsNoteLabel'", TextView.class);
    // listFilteringNull builds a list from the array with null entries dropped. Because both
    // lookups are required and throw rather than return null, the list always holds two views, in
    // the order layout_lock_1, then layout_lock_2.
    target.planLockViews = Utils.listFilteringNull(new View[]{Utils.findRequiredView(source, R.id.layout_lock_1, "field 'planLockViews'"),
        Utils.findRequiredView(source, R.id.layout_lock_2, "field 'planLockViews'")});
  }

  @CallSuper
  @Override
  public void unbind() {
    // The field is copied to a local and nulled before any clearing begins. If a clearing step
    // throws, a retry still fails fast instead of running again.
    UpdatePlanActivity target = this.target;
    // A second call to unbind, or a call after the target was cleared, throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so stale views are not used
    // or kept alive after unbind. Any later access through these fields inside the activity will
    // see null.
    target.toolbar = null;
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
    target.planPriceAndPacksView = null;
    target.planUpdateNotesLabel = null;
    target.paymentFailedContainer = null;
    target.paymentFailedLabel = null;
    target.paymentFailedBtn = null;
    target.confirmButton = null;
    target.pauseDiscoveryHint = null;
    target.localThumbImage = null;
    target.dataThumbImage = null;
    target.internationalThumbImage = null;
    target.progressOverlay = null;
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
    target.commitmentProductPriceRegularContainer = null;
    target.commitmentProductPriceRegularMonthlyContainer = null;
    target.commitmentProductPriceRegularMonthlySeparator = null;
    target.commitmentProductPriceRegularTotalContainer = null;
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
    target.commitmentProductPriceUpgradeContainer = null;
    target.alreadyPaidPriceLabel = null;
    target.upgradeDifferencePriceLabel = null;
    target.upgradeDifferencePriceIntegerLabel = null;
    target.upgradeDifferencePriceFractionLabel = null;
    target.upgradeDifferenceNoticeLabel = null;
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
    target.unlimitedDataRestrictionsNoteLayout = null;
    target.unlimitedDataRestrictionsNoteLabel = null;
    // planLockViews is set to null rather than emptied, so the list object itself is released.
    target.planLockViews = null;

    // Listeners are removed through the views kept in this class because the matching activity
    // fields are already null at this point. Each anonymous listener holds the activity, so
    // detaching it also drops the views' reference back to the activity. These calls assume the
    // constructor finished, since any of these fields is still null if it threw earlier.
    internationalRatesView.setOnClickListener(null);
    internationalRatesView = null;
    paymentFailedView.setOnClickListener(null);
    paymentFailedView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    commitmentPriceView.setOnClickListener(null);
    commitmentPriceView = null;
    carryOverNoteView.setOnClickListener(null);
    carryOverNoteView = null;
    unlimitedRestrictionsNoteView.setOnClickListener(null);
    unlimitedRestrictionsNoteView = null;
  }
}
