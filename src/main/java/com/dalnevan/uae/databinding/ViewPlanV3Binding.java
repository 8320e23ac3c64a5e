/*
 * Binds the views of the view_plan_v3 layout to typed, final fields, so callers reach each lock
 * animation, price label, container and spinner wheel without repeated lookups. The inflate
 * methods build the layout and pass its root to bind. bind finds each child by resource ID in a
 * fixed order and hands the whole set to the private constructor, or throws as soon as one lookup
 * comes back null. The views under the payment-failed container are reached through a nested
 * ViewPaymentFailedBinding instead of fields of their own. Once built, an instance never changes:
 * getRoot returns the LinearLayout root, and the public fields point at views inside it.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.AnghamiBannerView;
import com.dalnevan.uae.view.FreePlanBadgeView;
import com.dalnevan.uae.view.spinner.NumberSpinnerWheelView;

public final class ViewPlanV3Binding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout. It is the only private field and is reached
   * through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * The three lock animations, the three thumbnail images, the plan unit labels, the progress
   * wheels, the free-plan badges and the spinner wheels come in data, international and local
   * triples, one field per triple member. Code that treats one kind must use the matching member
   * of each group.
   */
  @NonNull
  public final LottieAnimationView lockDataAnimation;

  @NonNull
  public final LottieAnimationView lockInternationalAnimation;

  @NonNull
  public final LottieAnimationView lockLocalAnimation;

  @NonNull
  public final LinearLayout lockInfoContainer;

  /**
   * Holds a whole binding, not a view. The views inside the payment-failed container are reached
   * as paymentFailedBinding's fields, while the container itself is looked up here by its own ID.
   */
  @NonNull
  public final ViewPaymentFailedBinding paymentFailedBinding;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final LinearLayout priceVatContainer;

  @NonNull
  public final LinearLayout priceWithCommitmentContainer;

  @NonNull
  public final LinearLayout priceWithCommitmentMonthlyContainer;

  @NonNull
  public final LinearLayout priceWithCommitmentRegularContainer;

  @NonNull
  public final LinearLayout priceWithCommitmentTotalContainer;

  @NonNull
  public final LinearLayout priceWithCommitmentUpgradeContainer;

  @NonNull
  public final RelativeLayout priceWithPromotionContainer;

  @NonNull
  public final LinearLayout promoWithCommitmentContainer;

  @NonNull
  public final LinearLayout promotionVatContainer;

  /**
   * The FrameLayout found under container_wheels, looked up separately from the three
   * NumberSpinnerWheelView fields declared near the end.
   */
  @NonNull
  public final FrameLayout wheelsContainer;

  @NonNull
  public final ImageView dataThumbImage;

  @NonNull
  public final ImageView internationalThumbImage;

  @NonNull
  public final ImageView localThumbImage;

  @NonNull
  public final TextView dataPlanUnitLabel;

  @NonNull
  public final TextView internationalPlanUnitLabel;

  @NonNull
  public final TextView internationalRatesLabel;

  @NonNull
  public final TextView localPlanUnitLabel;

  @NonNull
  public final TextView payDiffForUpgradeLabel;

  @NonNull
  public final TextView payUpfrontLabel;

  @NonNull
  public final TextView planUpdateNotesLabel;

  @NonNull
  public final TextView priceOriginalLabel;

  @NonNull
  public final TextView priceWithCommitmentAlreadyPaidLabel;

  @NonNull
  public final TextView priceWithCommitmentFullOriginalLabel;

  @NonNull
  public final TextView priceWithCommitmentMonthlyOriginalLabel;

  @NonNull
  public final TextView priceWithCommitmentUpgradeDiffLabel;

  @NonNull
  public final TextView promoCurrencyLabel;

  @NonNull
  public final TextView promoValueLabel;

  @NonNull
  public final TextView promoWithCommitmentCurrencyLabel;

  @NonNull
  public final TextView promoWithCommitmentValueLabel;

  @NonNull
  public final TextView promotionPriceIntegerLabel;

  @NonNull
  public final TextView subtotalValueLabel;

  @NonNull
  public final TextView symbPlusLabel;

  /**
   * The ...IntegerLabel and ...FractionLabel fields are separate TextViews, so an amount shown
   * across such a pair has its two parts set as two distinct texts. Updating only one leaves the
   * other showing its old value.
   */
  @NonNull
  public final TextView totalPriceFractionLabel;

  @NonNull
  public final TextView totalPriceIntegerLabel;

  @NonNull
  public final TextView totalPriceWithCommitmentFullFractionLabel;

  @NonNull
  public final TextView totalPriceWithCommitmentFullIntegerLabel;

  @NonNull
  public final TextView totalPriceWithCommitmentMonthlyFractionLabel;

  @NonNull
  public final TextView totalPriceWithCommitmentMonthlyIntegerLabel;

  @NonNull
  public final TextView totalPriceWithCommitmentUpgradeDiffFractionLabel;

  @NonNull
  public final TextView totalPriceWithCommitmentUpgradeDiffIntegerLabel;

  @NonNull
  public final TextView totalPromotionFractionLabel;

  @NonNull
  public final TextView totalValueLabel;

  @NonNull
  public final LinearLayout alreadyPaidLayout;

  /**
   * lockLayout1 and lockLayout2 are FrameLayouts resolved from layout_lock_1 and layout_lock_2.
   * Nothing here ties either one to a particular lock animation.
   */
  @NonNull
  public final FrameLayout lockLayout1;

  @NonNull
  public final FrameLayout lockLayout2;

  @NonNull
  public final LinearLayout upgradePriceLayout;

  @NonNull
  public final ProgressWheel dataProgressWheel;

  @NonNull
  public final ProgressWheel internationalProgressWheel;

  @NonNull
  public final ProgressWheel localProgressWheel;

  @NonNull
  public final TableLayout promotionTable;

  /**
   * Typed with the app's own view classes, so the layout must declare these IDs with exactly these
   * classes or the assignment in bind fails.
   */
  @NonNull
  public final AnghamiBannerView anghamiBannerView;

  @NonNull
  public final FreePlanBadgeView dataFreePlanBadge;

  @NonNull
  public final FreePlanBadgeView internationalFreePlanBadge;

  @NonNull
  public final FreePlanBadgeView localFreePlanBadge;

  /**
   * Declared as plain View, so only View methods such as visibility changes are available on it
   * without a cast.
   */
  @NonNull
  public final View priceWithCommitmentMonthlySeparator;

  /**
   * The three spinner wheels are the last lookups bind performs, so a layout missing one of them
   * fails only after every earlier view has been found.
   */
  @NonNull
  public final NumberSpinnerWheelView dataWheel;

  @NonNull
  public final NumberSpinnerWheelView internationalWheel;

  @NonNull
  public final NumberSpinnerWheelView localWheel;

  /**
   * Only stores references. Every argument has been null-checked by bind before the call. The
   * parameter order must match the single call at the end of bind exactly. Many neighbouring
   * parameters share a type (most are TextView or LinearLayout), so swapping two of them still
   * compiles but wires a label or container to the wrong field without any error.
   */
  private ViewPlanV3Binding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lockDataAnimation,
      @NonNull LottieAnimationView lockInternationalAnimation,
      @NonNull LottieAnimationView lockLocalAnimation, @NonNull LinearLayout lockInfoContainer,
      @NonNull ViewPaymentFailedBinding paymentFailedBinding,
      @NonNull LinearLayout priceContainer, @NonNull LinearLayout priceVatContainer,
      @NonNull LinearLayout priceWithCommitmentContainer,
      @NonNull LinearLayout priceWithCommitmentMonthlyContainer,
      @NonNull LinearLayout priceWithCommitmentRegularContainer,
      @NonNull LinearLayout priceWithCommitmentTotalContainer,
      @NonNull LinearLayout priceWithCommitmentUpgradeContainer,
      @NonNull RelativeLayout priceWithPromotionContainer,
      @NonNull LinearLayout promoWithCommitmentContainer,
      @NonNull LinearLayout promotionVatContainer, @NonNull FrameLayout wheelsContainer,
      @NonNull ImageView dataThumbImage, @NonNull ImageView internationalThumbImage,
      @NonNull ImageView localThumbImage, @NonNull TextView dataPlanUnitLabel,
      @NonNull TextView internationalPlanUnitLabel, @NonNull TextView internationalRatesLabel,
      @NonNull TextView localPlanUnitLabel, @NonNull TextView payDiffForUpgradeLabel,
      @NonNull TextView payUpfrontLabel, @NonNull TextView planUpdateNotesLabel,
      @NonNull TextView priceOriginalLabel, @NonNull TextView priceWithCommitmentAlreadyPaidLabel,
      @NonNull TextView priceWithCommitmentFullOriginalLabel,
      @NonNull TextView priceWithCommitmentMonthlyOriginalLabel,
      @NonNull TextView priceWithCommitmentUpgradeDiffLabel, @NonNull TextView promoCurrencyLabel,
      @NonNull TextView promoValueLabel, @NonNull TextView promoWithCommitmentCurrencyLabel,
      @NonNull TextView promoWithCommitmentValueLabel,
      @NonNull TextView promotionPriceIntegerLabel, @NonNull TextView subtotalValueLabel,
      @NonNull TextView symbPlusLabel, @NonNull TextView totalPriceFractionLabel,
      @NonNull TextView totalPriceIntegerLabel,
      @NonNull TextView totalPriceWithCommitmentFullFractionLabel,
      @NonNull TextView totalPriceWithCommitmentFullIntegerLabel,
      @NonNull TextView totalPriceWithCommitmentMonthlyFractionLabel,
      @NonNull TextView totalPriceWithCommitmentMonthlyIntegerLabel,
      @NonNull TextView totalPriceWithCommitmentUpgradeDiffFractionLabel,
      @NonNull TextView totalPriceWithCommitmentUpgradeDiffIntegerLabel,
      @NonNull TextView totalPromotionFractionLabel, @NonNull TextView totalValueLabel,
      @NonNull LinearLayout alreadyPaidLayout, @NonNull FrameLayout lockLayout1,
      @NonNull FrameLayout lockLayout2, @NonNull LinearLayout upgradePriceLayout,
      @NonNull ProgressWheel dataProgressWheel, @NonNull ProgressWheel internationalProgressWheel,
      @NonNull ProgressWheel localProgressWheel, @NonNull TableLayout promotionTable,
      @NonNull AnghamiBannerView anghamiBannerView, @NonNull FreePlanBadgeView dataFreePlanBadge,
      @NonNull FreePlanBadgeView internationalFreePlanBadge,
      @NonNull FreePlanBadgeView localFreePlanBadge,
      @NonNull View priceWithCommitmentMonthlySeparator,
      @NonNull NumberSpinnerWheelView dataWheel,
      @NonNull NumberSpinnerWheelView internationalWheel,
      @NonNull NumberSpinnerWheelView localWheel) {
    // The one assignment whose parameter name differs from its field: rootView becomes rootLayout,
    // the value getRoot returns.
    this.rootLayout = rootView;
    this.lockDataAnimation = lockDataAnimation;
    this.lockInternationalAnimation = lockInternationalAnimation;
    this.lockLocalAnimation = lockLocalAnimation;
    this.lockInfoContainer = lockInfoContainer;
    // Stores the nested binding that bind built before calling this constructor. Its root is the
    // container_payment_failed view found under this binding's root.
    this.paymentFailedBinding = paymentFailedBinding;
    this.priceContainer = priceContainer;
    this.priceVatContainer = priceVatContainer;
    this.priceWithCommitmentContainer = priceWithCommitmentContainer;
    this.priceWithCommitmentMonthlyContainer = priceWithCommitmentMonthlyContainer;
    this.priceWithCommitmentRegularContainer = priceWithCommitmentRegularContainer;
    this.priceWithCommitmentTotalContainer = priceWithCommitmentTotalContainer;
    this.priceWithCommitmentUpgradeContainer = priceWithCommitmentUpgradeContainer;
    // priceWithPromotionContainer is the only RelativeLayout among the containers. Its layout
    // params belong to RelativeLayout, unlike the LinearLayout containers around it.
    this.priceWithPromotionContainer = priceWithPromotionContainer;
    this.promoWithCommitmentContainer = promoWithCommitmentContainer;
    this.promotionVatContainer = promotionVatContainer;
    this.wheelsContainer = wheelsContainer;
    this.dataThumbImage = dataThumbImage;
    this.internationalThumbImage = internationalThumbImage;
    this.localThumbImage = localThumbImage;
    this.dataPlanUnitLabel = dataPlanUnitLabel;
    this.internationalPlanUnitLabel = internationalPlanUnitLabel;
    this.internationalRatesLabel = internationalRatesLabel;
    this.localPlanUnitLabel = localPlanUnitLabel;
    this.payDiffForUpgradeLabel = payDiffForUpgradeLabel;
    this.payUpfrontLabel = payUpfrontLabel;
    this.planUpdateNotesLabel = planUpdateNotesLabel;
    this.priceOriginalLabel = priceOriginalLabel;
    this.priceWithCommitmentAlreadyPaidLabel = priceWithCommitmentAlreadyPaidLabel;
    this.priceWithCommitmentFullOriginalLabel = priceWithCommitmentFullOriginalLabel;
    this.priceWithCommitmentMonthlyOriginalLabel = priceWithCommitmentMonthlyOriginalLabel;
    this.priceWithCommitmentUpgradeDiffLabel = priceWithCommitmentUpgradeDiffLabel;
    this.promoCurrencyLabel = promoCurrencyLabel;
    this.promoValueLabel = promoValueLabel;
    this.promoWithCommitmentCurrencyLabel = promoWithCommitmentCurrencyLabel;
    this.promoWithCommitmentValueLabel = promoWithCommitmentValueLabel;
    this.promotionPriceIntegerLabel = promotionPriceIntegerLabel;
    this.subtotalValueLabel = subtotalValueLabel;
    this.symbPlusLabel = symbPlusLabel;
    this.totalPriceFractionLabel = totalPriceFractionLabel;
    this.totalPriceIntegerLabel = totalPriceIntegerLabel;
    this.totalPriceWithCommitmentFullFractionLabel = totalPriceWithCommitmentFullFractionLabel;
    this.totalPriceWithCommitmentFullIntegerLabel = totalPriceWithCommitmentFullIntegerLabel;
    this.totalPriceWithCommitmentMonthlyFractionLabel = totalPriceWithCommitmentMonthlyFractionLabel;
    this.totalPriceWithCommitmentMonthlyIntegerLabel = totalPriceWithCommitmentMonthlyIntegerLabel;
    this.totalPriceWithCommitmentUpgradeDiffFractionLabel = totalPriceWithCommitmentUpgradeDiffFractionLabel;
    this.totalPriceWithCommitmentUpgradeDiffIntegerLabel = totalPriceWithCommitmentUpgradeDiffIntegerLabel;
    this.totalPromotionFractionLabel = totalPromotionFractionLabel;
    this.totalValueLabel = totalValueLabel;
    this.alreadyPaidLayout = alreadyPaidLayout;
    // Assignments follow the same order as the fields, so a new view needs a matching field,
    // parameter, assignment and argument in bind, each in the same position.
    this.lockLayout1 = lockLayout1;
    this.lockLayout2 = lockLayout2;
    this.upgradePriceLayout = upgradePriceLayout;
    this.dataProgressWheel = dataProgressWheel;
    this.internationalProgressWheel = internationalProgressWheel;
    this.localProgressWheel = localProgressWheel;
    this.promotionTable = promotionTable;
    this.anghamiBannerView = anghamiBannerView;
    this.dataFreePlanBadge = dataFreePlanBadge;
    this.internationalFreePlanBadge = internationalFreePlanBadge;
    this.localFreePlanBadge = localFreePlanBadge;
    this.priceWithCommitmentMonthlySeparator = priceWithCommitmentMonthlySeparator;
    this.dataWheel = dataWheel;
    this.internationalWheel = internationalWheel;
    this.localWheel = localWheel;
  }

  /**
   * Satisfies ViewBinding by returning the stored root with its concrete type, LinearLayout,
   * narrower than the interface's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, LayoutInflater has no container
   * to build layout params from, so the layout's root element loses its own layout_ attributes
   * until the view is added somewhere.
   */
  @NonNull
  public static ViewPlanV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent, the root gets layout params generated by that parent. The root is
   * added to the parent only when attachToParent is true.
   */
  @NonNull
  public static ViewPlanV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, whatever attachToParent says, so the inflater returns
    // the layout's own root rather than the parent. Attaching is then done by the explicit addView
    // below, which keeps the root available for bind.
    View root = inflater.inflate(R.layout.view_plan_v3, parent, false);
    // attachToParent true requires a non-null parent. With a null parent, the addView call throws
    // NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to the parent before bind runs. If a required view is missing, bind throws
    // while the root has already been attached to the parent.
    return bind(root);
  }

  /**
   * Also usable without inflate, on a view already in a hierarchy. rootView must be the root of
   * this layout and a LinearLayout, because the final step casts it. Lookups search beneath
   * rootView for each ID.
   */
  @NonNull
  public static ViewPlanV3Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The labelled block gives one exit for every failed lookup. Any break jumps straight past the
    // return to the error at the end of the method, and id still holds the ID whose lookup
    // returned null. The search stops at the first missing view, so later IDs are never checked in
    // that call.
    missingId: {
      id = R.id.animation_view_lock_data;
      // findChildViewById is generic and its result is cast to the declared local type here. A
      // view with this ID but a different class in the layout throws ClassCastException on this
      // assignment instead of taking the null path.
      LottieAnimationView lockDataAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lockDataAnimation == null) {
        break missingId;
      }

      id = R.id.animation_view_lock_international;
      LottieAnimationView lockInternationalAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lockInternationalAnimation == null) {
        break missingId;
      }

      id = R.id.animation_view_lock_local;
      LottieAnimationView lockLocalAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lockLocalAnimation == null) {
        break missingId;
      }

      id = R.id.container_lock_info;
      LinearLayout lockInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (lockInfoContainer == null) {
        break missingId;
      }

      // Looked up as plain View, since any view class can serve as the root handed to the nested
      // binding. Only a missing container takes the null path here.
      id = R.id.container_payment_failed;
      View paymentFailedView = ViewBindings.findChildViewById(rootView, id);
      if (paymentFailedView == null) {
        break missingId;
      }
      // Runs in the middle of the lookups. If the nested bind throws, the remaining lookups below
      // never run and no ViewPaymentFailedBinding is created.
      ViewPaymentFailedBinding paymentFailedBinding = ViewPaymentFailedBinding.bind(paymentFailedView);

      id = R.id.container_price;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.container_price_vat;
      LinearLayout priceVatContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceVatContainer == null) {
        break missingId;
      }

      id = R.id.container_price_with_commitment;
      LinearLayout priceWithCommitmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceWithCommitmentContainer == null) {
        break missingId;
      }

      id = R.id.container_price_with_commitment_monthly;
      LinearLayout priceWithCommitmentMonthlyContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceWithCommitmentMonthlyContainer == null) {
        break missingId;
      }

      id = R.id.container_price_with_commitment_regular;
      LinearLayout priceWithCommitmentRegularContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceWithCommitmentRegularContainer == null) {
        break missingId;
      }

      id = R.id.container_price_with_commitment_total;
      LinearLayout priceWithCommitmentTotalContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceWithCommitmentTotalContainer == null) {
        break missingId;
      }

      id = R.id.container_price_with_commitment_upgrade;
      LinearLayout priceWithCommitmentUpgradeContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceWithCommitmentUpgradeContainer == null) {
        break missingId;
      }

      // Declared as RelativeLayout, so the layout must use that class for
      // container_price_with_promotion. A LinearLayout under this ID fails the cast on assignment.
      id = R.id.container_price_with_promotion;
      RelativeLayout priceWithPromotionContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceWithPromotionContainer == null) {
        break missingId;
      }

      id = R.id.container_promo_with_commitment;
      LinearLayout promoWithCommitmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoWithCommitmentContainer == null) {
        break missingId;
      }

      id = R.id.container_promotion_vat;
      LinearLayout promotionVatContainer = ViewBindings.findChildViewById(rootView, id);
      if (promotionVatContainer == null) {
        break missingId;
      }

      id = R.id.container_wheels;
      FrameLayout wheelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (wheelsContainer == null) {
        break missingId;
      }

      id = R.id.img_data_thumb;
      ImageView dataThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (dataThumbImage == null) {
        break missingId;
      }

      id = R.id.img_international_thumb;
      ImageView internationalThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (internationalThumbImage == null) {
        break missingId;
      }

      id = R.id.img_local_thumb;
      ImageView localThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (localThumbImage == null) {
        break missingId;
      }

      // The label lookups below run in a fixed order. If both label_data_plan_unit and
      // label_local_plan_unit were missing, only label_data_plan_unit would be named in the
      // exception, because it comes first.
      id = R.id.label_data_plan_unit;
      TextView dataPlanUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (dataPlanUnitLabel == null) {
        break missingId;
      }

      id = R.id.label_international_plan_unit;
      TextView internationalPlanUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (internationalPlanUnitLabel == null) {
        break missingId;
      }

      id = R.id.label_international_rates;
      TextView internationalRatesLabel = ViewBindings.findChildViewById(rootView, id);
      if (internationalRatesLabel == null) {
        break missingId;
      }

      id = R.id.label_local_plan_unit;
      TextView localPlanUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (localPlanUnitLabel == null) {
        break missingId;
      }

      id = R.id.label_pay_diff_for_upgrade;
      TextView payDiffForUpgradeLabel = ViewBindings.findChildViewById(rootView, id);
      if (payDiffForUpgradeLabel == null) {
        break missingId;
      }

      id = R.id.label_pay_upfront;
      TextView payUpfrontLabel = ViewBindings.findChildViewById(rootView, id);
      if (payUpfrontLabel == null) {
        break missingId;
      }

      id = R.id.label_plan_update_notes;
      TextView planUpdateNotesLabel = ViewBindings.findChildViewById(rootView, id);
      if (planUpdateNotesLabel == null) {
        break missingId;
      }

      id = R.id.label_price_original;
      TextView priceOriginalLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceOriginalLabel == null) {
        break missingId;
      }

      id = R.id.label_price_with_commitment_already_paid;
      TextView priceWithCommitmentAlreadyPaidLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceWithCommitmentAlreadyPaidLabel == null) {
        break missingId;
      }

      id = R.id.label_price_with_commitment_full_original;
      TextView priceWithCommitmentFullOriginalLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceWithCommitmentFullOriginalLabel == null) {
        break missingId;
      }

      id = R.id.label_price_with_commitment_monthly_original;
      TextView priceWithCommitmentMonthlyOriginalLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceWithCommitmentMonthlyOriginalLabel == null) {
        break missingId;
      }

      id = R.id.label_price_with_commitment_upgrade_diff;
      TextView priceWithCommitmentUpgradeDiffLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceWithCommitmentUpgradeDiffLabel == null) {
        break missingId;
      }

      id = R.id.label_promo_currency;
      TextView promoCurrencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (promoCurrencyLabel == null) {
        break missingId;
      }

      id = R.id.label_promo_value;
      TextView promoValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (promoValueLabel == null) {
        break missingId;
      }

      id = R.id.label_promo_with_commitment_currency;
      TextView promoWithCommitmentCurrencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (promoWithCommitmentCurrencyLabel == null) {
        break missingId;
      }

      id = R.id.label_promo_with_commitment_value;
      TextView promoWithCommitmentValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (promoWithCommitmentValueLabel == null) {
        break missingId;
      }

      id = R.id.label_promotion_price_integer;
      TextView promotionPriceIntegerLabel = ViewBindings.findChildViewById(rootView, id);
      if (promotionPriceIntegerLabel == null) {
        break missingId;
      }

      id = R.id.label_subtotal_value;
      TextView subtotalValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtotalValueLabel == null) {
        break missingId;
      }

      // label_symb_plus is bound like any other TextView. Nothing in this file sets its text, so
      // its content comes from the layout or from callers.
      id = R.id.label_symb_plus;
      TextView symbPlusLabel = ViewBindings.findChildViewById(rootView, id);
      if (symbPlusLabel == null) {
        break missingId;
      }

      id = R.id.label_total_price_fraction;
      TextView totalPriceFractionLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceFractionLabel == null) {
        break missingId;
      }

      id = R.id.label_total_price_integer;
      TextView totalPriceIntegerLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceIntegerLabel == null) {
        break missingId;
      }

      // The full, monthly and upgrade-diff totals each need both their fraction and integer labels
      // present. Losing either half of a pair fails the whole bind, not just that amount.
      id = R.id.label_total_price_with_commitment_full_fraction;
      TextView totalPriceWithCommitmentFullFractionLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceWithCommitmentFullFractionLabel == null) {
        break missingId;
      }

      id = R.id.label_total_price_with_commitment_full_integer;
      TextView totalPriceWithCommitmentFullIntegerLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceWithCommitmentFullIntegerLabel == null) {
        break missingId;
      }

      id = R.id.label_total_price_with_commitment_monthly_fraction;
      TextView totalPriceWithCommitmentMonthlyFractionLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceWithCommitmentMonthlyFractionLabel == null) {
        break missingId;
      }

      id = R.id.label_total_price_with_commitment_monthly_integer;
      TextView totalPriceWithCommitmentMonthlyIntegerLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceWithCommitmentMonthlyIntegerLabel == null) {
        break missingId;
      }

      id = R.id.label_total_price_with_commitment_upgrade_diff_fraction;
      TextView totalPriceWithCommitmentUpgradeDiffFractionLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceWithCommitmentUpgradeDiffFractionLabel == null) {
        break missingId;
      }

      id = R.id.label_total_price_with_commitment_upgrade_diff_integer;
      TextView totalPriceWithCommitmentUpgradeDiffIntegerLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceWithCommitmentUpgradeDiffIntegerLabel == null) {
        break missingId;
      }

      id = R.id.label_total_promotion_fraction;
      TextView totalPromotionFractionLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalPromotionFractionLabel == null) {
        break missingId;
      }

      id = R.id.label_total_value;
      TextView totalValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalValueLabel == null) {
        break missingId;
      }

      // From here the containers are found by their layout_ prefixed IDs, under field names that
      // put Layout at the end, for example layout_lock_1 becomes lockLayout1.
      id = R.id.layout_already_paid;
      LinearLayout alreadyPaidLayout = ViewBindings.findChildViewById(rootView, id);
      if (alreadyPaidLayout == null) {
        break missingId;
      }

      id = R.id.layout_lock_1;
      FrameLayout lockLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (lockLayout1 == null) {
        break missingId;
      }

      id = R.id.layout_lock_2;
      FrameLayout lockLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (lockLayout2 == null) {
        break missingId;
      }

      id = R.id.layout_upgrade_price;
      LinearLayout upgradePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (upgradePriceLayout == null) {
        break missingId;
      }

      // ProgressWheel comes from a library. The layout must declare this exact class under
      // progress_data, or the assignment throws ClassCastException.
      id = R.id.progress_data;
      ProgressWheel dataProgressWheel = ViewBindings.findChildViewById(rootView, id);
      if (dataProgressWheel == null) {
        break missingId;
      }

      id = R.id.progress_international;
      ProgressWheel internationalProgressWheel = ViewBindings.findChildViewById(rootView, id);
      if (internationalProgressWheel == null) {
        break missingId;
      }

      id = R.id.progress_local;
      ProgressWheel localProgressWheel = ViewBindings.findChildViewById(rootView, id);
      if (localProgressWheel == null) {
        break missingId;
      }

      id = R.id.table_promotion;
      TableLayout promotionTable = ViewBindings.findChildViewById(rootView, id);
      if (promotionTable == null) {
        break missingId;
      }

      // The banner and badge fields use the app's own view classes, so the layout must declare
      // these IDs with exactly these classes.
      id = R.id.view_banner_anghami;
      AnghamiBannerView anghamiBannerView = ViewBindings.findChildViewById(rootView, id);
      if (anghamiBannerView == null) {
        break missingId;
      }

      id = R.id.view_free_plan_badge_data;
      FreePlanBadgeView dataFreePlanBadge = ViewBindings.findChildViewById(rootView, id);
      if (dataFreePlanBadge == null) {
        break missingId;
      }

      id = R.id.view_free_plan_badge_international;
      FreePlanBadgeView internationalFreePlanBadge = ViewBindings.findChildViewById(rootView, id);
      if (internationalFreePlanBadge == null) {
        break missingId;
      }

      id = R.id.view_free_plan_badge_local;
      FreePlanBadgeView localFreePlanBadge = ViewBindings.findChildViewById(rootView, id);
      if (localFreePlanBadge == null) {
        break missingId;
      }

      // Declared as View, so any view class under this ID passes. Only its absence fails the bind.
      id = R.id.view_price_with_commitment_monthly_separator;
      View priceWithCommitmentMonthlySeparator = ViewBindings.findChildViewById(rootView, id);
      if (priceWithCommitmentMonthlySeparator == null) {
        break missingId;
      }

      id = R.id.wheel_data;
      NumberSpinnerWheelView dataWheel = ViewBindings.findChildViewById(rootView, id);
      if (dataWheel == null) {
        break missingId;
      }

      id = R.id.wheel_international;
      NumberSpinnerWheelView internationalWheel = ViewBindings.findChildViewById(rootView, id);
      if (internationalWheel == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means every lookup since the first one found a
      // view.
      id = R.id.wheel_local;
      NumberSpinnerWheelView localWheel = ViewBindings.findChildViewById(rootView, id);
      if (localWheel == null) {
        break missingId;
      }

      // Casts rootView only after every child is found, so a missing child is reported first even
      // when the root is also the wrong class. A non-LinearLayout root with all children present
      // throws ClassCastException here.
      return new ViewPlanV3Binding((LinearLayout) rootView, lockDataAnimation,
          lockInternationalAnimation, lockLocalAnimation, lockInfoContainer, paymentFailedBinding,
          priceContainer, priceVatContainer, priceWithCommitmentContainer,
          priceWithCommitmentMonthlyContainer, priceWithCommitmentRegularContainer,
          priceWithCommitmentTotalContainer, priceWithCommitmentUpgradeContainer,
          priceWithPromotionContainer, promoWithCommitmentContainer, promotionVatContainer,
          wheelsContainer, dataThumbImage, internationalThumbImage, localThumbImage,
          dataPlanUnitLabel, internationalPlanUnitLabel, internationalRatesLabel,
          localPlanUnitLabel, payDiffForUpgradeLabel, payUpfrontLabel, planUpdateNotesLabel,
          priceOriginalLabel, priceWithCommitmentAlreadyPaidLabel,
          priceWithCommitmentFullOriginalLabel, priceWithCommitmentMonthlyOriginalLabel,
          priceWithCommitmentUpgradeDiffLabel, promoCurrencyLabel, promoValueLabel,
          promoWithCommitmentCurrencyLabel, promoWithCommitmentValueLabel,
          promotionPriceIntegerLabel, subtotalValueLabel, symbPlusLabel,
          totalPriceFractionLabel, totalPriceIntegerLabel,
          totalPriceWithCommitmentFullFractionLabel, totalPriceWithCommitmentFullIntegerLabel,
          totalPriceWithCommitmentMonthlyFractionLabel, totalPriceWithCommitmentMonthlyIntegerLabel,
          totalPriceWithCommitmentUpgradeDiffFractionLabel,
          totalPriceWithCommitmentUpgradeDiffIntegerLabel, totalPromotionFractionLabel,
          totalValueLabel, alreadyPaidLayout, lockLayout1, lockLayout2, upgradePriceLayout,
          dataProgressWheel, internationalProgressWheel, localProgressWheel, promotionTable,
          anghamiBannerView, dataFreePlanBadge, internationalFreePlanBadge, localFreePlanBadge,
          priceWithCommitmentMonthlySeparator, dataWheel, internationalWheel, localWheel);
    }
    // Reached only through a break, with id set to the failed lookup. getResourceName returns the
    // full name in the form package:type/entry. For example, a layout without wheel_local gives a
    // name ending in :id/wheel_local, which the exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and other callers pass it on without declaring
    // it. The message names only the first missing view, not all of them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
