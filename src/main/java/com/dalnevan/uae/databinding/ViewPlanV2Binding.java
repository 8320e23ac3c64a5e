/*
 * Holds typed, final references to the views of the R.layout.view_plan_v2 layout, whose root must
 * be a LinearLayout. Either inflate overload builds the view tree, attaches it to a parent only
 * when asked, and passes the root to bind. bind looks up each required child by resource id in a
 * fixed order and hands them all to the private constructor, which only stores them. The
 * payment-failed block is wrapped in its own binding class instead of being kept as a bare View.
 * If any id is absent, bind throws a NullPointerException naming the first missing resource, so no
 * instance is ever built with a gap.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * Instances can only come from bind or the inflate overloads, because the constructor is private.
 * Every field is final and set exactly once, so a binding keeps pointing at the same views for its
 * whole life. Re-inflating the layout needs a new binding.
 */
public final class ViewPlanV2Binding implements ViewBinding {
  /**
   * Same object that was passed to bind, narrowed to LinearLayout by the cast in bind's final
   * return. getRoot exposes it; the field itself stays private.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from id animation_view_lock_data. It is the first of 3 Lottie views, together with the
   * fields for ids animation_view_lock_international and animation_view_lock_local.
   */
  @NonNull
  public final LottieAnimationView animationViewLockData;

  @NonNull
  public final LottieAnimationView animationViewLockInternational;

  @NonNull
  public final LottieAnimationView animationViewLockLocal;

  /**
   * Bound from id btn_next. It is the only Button in this binding.
   */
  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout containerCallToActions;

  @NonNull
  public final LinearLayout containerLockInfo;

  /**
   * Unlike the other fields, this holds a binding, not a View. Its root is the view found under id
   * container_payment_failed, and the views inside that block are reached through this object's
   * own fields.
   */
  @NonNull
  public final ViewPaymentFailedBinding containerPaymentFailed;

  @NonNull
  public final LinearLayout containerPrice;

  @NonNull
  public final LinearLayout containerPriceVat;

  @NonNull
  public final LinearLayout containerPriceWithCommitment;

  @NonNull
  public final LinearLayout containerPriceWithCommitmentMonthly;

  @NonNull
  public final LinearLayout containerPriceWithCommitmentRegular;

  @NonNull
  public final LinearLayout containerPriceWithCommitmentTotal;

  @NonNull
  public final LinearLayout containerPriceWithCommitmentUpgrade;

  /**
   * Bound from id container_price_with_promotion. It is the only RelativeLayout among the
   * container fields; the others are LinearLayouts or, for container_wheels, a FrameLayout.
   */
  @NonNull
  public final RelativeLayout containerPriceWithPromotion;

  @NonNull
  public final LinearLayout containerPromoWithCommitment;

  @NonNull
  public final LinearLayout containerPromotionVat;

  @NonNull
  public final FrameLayout containerWheels;

  @NonNull
  public final ImageView imgDataThumb;

  @NonNull
  public final ImageView imgInternationalThumb;

  @NonNull
  public final ImageView imgLocalThumb;

  /**
   * Declared as a FrameLayout even though the name starts with label, so it has no setText. Text
   * inside it must be reached through its children.
   */
  @NonNull
  public final FrameLayout labelCarryOverNote;

  @NonNull
  public final TextView labelDataPlanUnit;

  @NonNull
  public final TextView labelInstallmentsAvailable;

  @NonNull
  public final TextView labelInternationalPlanUnit;

  @NonNull
  public final TextView labelInternationalRates;

  @NonNull
  public final TextView labelLocalPlanUnit;

  @NonNull
  public final TextView labelOnlineExclusiveNote;

  @NonNull
  public final TextView labelPayDiffForUpgrade;

  @NonNull
  public final TextView labelPayUpfront;

  @NonNull
  public final TextView labelPlanUpdateNotes;

  /**
   * Bound from id label_price_original. Like the other label fields that are TextViews, only its
   * id and type are fixed here; its text and visibility are left to the caller.
   */
  @NonNull
  public final TextView labelPriceOriginal;

  @NonNull
  public final TextView labelPriceWithCommitmentAlreadyPaid;

  @NonNull
  public final TextView labelPriceWithCommitmentFullOriginal;

  @NonNull
  public final TextView labelPriceWithCommitmentMonthlyOriginal;

  @NonNull
  public final TextView labelPriceWithCommitmentUpgradeDiff;

  @NonNull
  public final TextView labelPromoCurrency;

  @NonNull
  public final TextView labelPromoValue;

  @NonNull
  public final TextView labelPromoWithCommitmentCurrency;

  @NonNull
  public final TextView labelPromoWithCommitmentValue;

  @NonNull
  public final TextView labelPromotionPriceInteger;

  @NonNull
  public final TextView labelSubtotalValue;

  /**
   * Bound from id label_symb_plus, a separate TextView from the price labels around it, so showing
   * or hiding it is a call of its own.
   */
  @NonNull
  public final TextView labelSymbPlus;

  /**
   * Integer and fraction parts of each total are separate TextViews, as with this one and
   * labelTotalPriceInteger. Setting a value such as 12.50 means writing both views; updating one
   * does not change the other.
   */
  @NonNull
  public final TextView labelTotalPriceFraction;

  @NonNull
  public final TextView labelTotalPriceInteger;

  /**
   * Full, monthly and upgrade-diff totals each have their own Fraction/Integer pair below. The
   * pairs share nothing, so each one must be filled in separately.
   */
  @NonNull
  public final TextView labelTotalPriceWithCommitmentFullFraction;

  @NonNull
  public final TextView labelTotalPriceWithCommitmentFullInteger;

  @NonNull
  public final TextView labelTotalPriceWithCommitmentMonthlyFraction;

  @NonNull
  public final TextView labelTotalPriceWithCommitmentMonthlyInteger;

  @NonNull
  public final TextView labelTotalPriceWithCommitmentUpgradeDiffFraction;

  @NonNull
  public final TextView labelTotalPriceWithCommitmentUpgradeDiffInteger;

  @NonNull
  public final TextView labelTotalPromotionFraction;

  @NonNull
  public final TextView labelTotalValue;

  @NonNull
  public final TextView labelUnlimitedDataRestrictionsNote;

  @NonNull
  public final LinearLayout layoutAlreadyPaid;

  /**
   * layoutLock1 and layoutLock2 come from ids layout_lock_1 and layout_lock_2; both are
   * FrameLayouts.
   */
  @NonNull
  public final FrameLayout layoutLock1;

  @NonNull
  public final FrameLayout layoutLock2;

  /**
   * FrameLayout that is separate from labelUnlimitedDataRestrictionsNote, which is a TextView with
   * its own id. Toggling one does not toggle the other.
   */
  @NonNull
  public final FrameLayout layoutUnlimitedDataRestrictionsNote;

  @NonNull
  public final LinearLayout layoutUpgradePrice;

  /**
   * Bound from id progress_data; it is one of 3 ProgressWheel fields, along with
   * progress_international and progress_local.
   */
  @NonNull
  public final ProgressWheel progressData;

  @NonNull
  public final ProgressWheel progressInternational;

  @NonNull
  public final ProgressWheel progressLocal;

  @NonNull
  public final FrameLayout stripeOnlineExclusiveNote;

  @NonNull
  public final TableLayout tablePromotion;

  /**
   * Custom view from the app's view package, bound from id view_banner_anghami. It is typed as
   * that class, so its own methods can be called without a cast.
   */
  @NonNull
  public final AnghamiBannerView viewBannerAnghami;

  /**
   * One of 3 FreePlanBadgeView fields, bound from ids view_free_plan_badge_data,
   * view_free_plan_badge_international and view_free_plan_badge_local.
   */
  @NonNull
  public final FreePlanBadgeView viewFreePlanBadgeData;

  @NonNull
  public final FreePlanBadgeView viewFreePlanBadgeInternational;

  @NonNull
  public final FreePlanBadgeView viewFreePlanBadgeLocal;

  /**
   * Typed as plain View, so any view class declared under this id is accepted by bind. Only View
   * methods are available without a cast.
   */
  @NonNull
  public final View viewPriceWithCommitmentMonthlySeparator;

  /**
   * First of 3 NumberSpinnerWheelView fields, bound from ids wheel_data, wheel_international and
   * wheel_local.
   */
  @NonNull
  public final NumberSpinnerWheelView wheelData;

  @NonNull
  public final NumberSpinnerWheelView wheelInternational;

  @NonNull
  public final NumberSpinnerWheelView wheelLocal;

  /**
   * Parameters come in the same order as the fields and as the arguments in bind's return. Many
   * neighbouring parameters share a type, for example the run of TextViews. Swapping two of them
   * still compiles but wires each field to the other's view, so reordering must change all three
   * places together.
   */
  private ViewPlanV2Binding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationViewLockData,
      @NonNull LottieAnimationView animationViewLockInternational,
      @NonNull LottieAnimationView animationViewLockLocal, @NonNull Button btnNext,
      @NonNull LinearLayout containerCallToActions, @NonNull LinearLayout containerLockInfo,
      @NonNull ViewPaymentFailedBinding containerPaymentFailed,
      @NonNull LinearLayout containerPrice, @NonNull LinearLayout containerPriceVat,
      @NonNull LinearLayout containerPriceWithCommitment,
      @NonNull LinearLayout containerPriceWithCommitmentMonthly,
      @NonNull LinearLayout containerPriceWithCommitmentRegular,
      @NonNull LinearLayout containerPriceWithCommitmentTotal,
      @NonNull LinearLayout containerPriceWithCommitmentUpgrade,
      @NonNull RelativeLayout containerPriceWithPromotion,
      @NonNull LinearLayout containerPromoWithCommitment,
      @NonNull LinearLayout containerPromotionVat, @NonNull FrameLayout containerWheels,
      @NonNull ImageView imgDataThumb, @NonNull ImageView imgInternationalThumb,
      @NonNull ImageView imgLocalThumb, @NonNull FrameLayout labelCarryOverNote,
      @NonNull TextView labelDataPlanUnit, @NonNull TextView labelInstallmentsAvailable,
      @NonNull TextView labelInternationalPlanUnit, @NonNull TextView labelInternationalRates,
      @NonNull TextView labelLocalPlanUnit, @NonNull TextView labelOnlineExclusiveNote,
      @NonNull TextView labelPayDiffForUpgrade, @NonNull TextView labelPayUpfront,
      @NonNull TextView labelPlanUpdateNotes, @NonNull TextView labelPriceOriginal,
      @NonNull TextView labelPriceWithCommitmentAlreadyPaid,
      @NonNull TextView labelPriceWithCommitmentFullOriginal,
      @NonNull TextView labelPriceWithCommitmentMonthlyOriginal,
      @NonNull TextView labelPriceWithCommitmentUpgradeDiff, @NonNull TextView labelPromoCurrency,
      @NonNull TextView labelPromoValue, @NonNull TextView labelPromoWithCommitmentCurrency,
      @NonNull TextView labelPromoWithCommitmentValue,
      @NonNull TextView labelPromotionPriceInteger, @NonNull TextView labelSubtotalValue,
      @NonNull TextView labelSymbPlus, @NonNull TextView labelTotalPriceFraction,
      @NonNull TextView labelTotalPriceInteger,
      @NonNull TextView labelTotalPriceWithCommitmentFullFraction,
      @NonNull TextView labelTotalPriceWithCommitmentFullInteger,
      @NonNull TextView labelTotalPriceWithCommitmentMonthlyFraction,
      @NonNull TextView labelTotalPriceWithCommitmentMonthlyInteger,
      @NonNull TextView labelTotalPriceWithCommitmentUpgradeDiffFraction,
      @NonNull TextView labelTotalPriceWithCommitmentUpgradeDiffInteger,
      @NonNull TextView labelTotalPromotionFraction, @NonNull TextView labelTotalValue,
      @NonNull TextView labelUnlimitedDataRestrictionsNote,
      @NonNull LinearLayout layoutAlreadyPaid, @NonNull FrameLayout layoutLock1,
      @NonNull FrameLayout layoutLock2,
      @NonNull FrameLayout layoutUnlimitedDataRestrictionsNote,
      @NonNull LinearLayout layoutUpgradePrice, @NonNull ProgressWheel progressData,
      @NonNull ProgressWheel progressInternational, @NonNull ProgressWheel progressLocal,
      @NonNull FrameLayout stripeOnlineExclusiveNote, @NonNull TableLayout tablePromotion,
      @NonNull AnghamiBannerView viewBannerAnghami,
      @NonNull FreePlanBadgeView viewFreePlanBadgeData,
      @NonNull FreePlanBadgeView viewFreePlanBadgeInternational,
      @NonNull FreePlanBadgeView viewFreePlanBadgeLocal,
      @NonNull View viewPriceWithCommitmentMonthlySeparator,
      @NonNull NumberSpinnerWheelView wheelData,
      @NonNull NumberSpinnerWheelView wheelInternational,
      @NonNull NumberSpinnerWheelView wheelLocal) {
    // No null checks here: non-null values are guaranteed by bind's checks before the call. The
    // @NonNull annotations are not enforced at run time.
    this.rootView = rootView;
    this.animationViewLockData = animationViewLockData;
    this.animationViewLockInternational = animationViewLockInternational;
    this.animationViewLockLocal = animationViewLockLocal;
    this.btnNext = btnNext;
    this.containerCallToActions = containerCallToActions;
    this.containerLockInfo = containerLockInfo;
    this.containerPaymentFailed = containerPaymentFailed;
    this.containerPrice = containerPrice;
    this.containerPriceVat = containerPriceVat;
    this.containerPriceWithCommitment = containerPriceWithCommitment;
    this.containerPriceWithCommitmentMonthly = containerPriceWithCommitmentMonthly;
    this.containerPriceWithCommitmentRegular = containerPriceWithCommitmentRegular;
    this.containerPriceWithCommitmentTotal = containerPriceWithCommitmentTotal;
    this.containerPriceWithCommitmentUpgrade = containerPriceWithCommitmentUpgrade;
    this.containerPriceWithPromotion = containerPriceWithPromotion;
    this.containerPromoWithCommitment = containerPromoWithCommitment;
    this.containerPromotionVat = containerPromotionVat;
    this.containerWheels = containerWheels;
    this.imgDataThumb = imgDataThumb;
    this.imgInternationalThumb = imgInternationalThumb;
    this.imgLocalThumb = imgLocalThumb;
    this.labelCarryOverNote = labelCarryOverNote;
    this.labelDataPlanUnit = labelDataPlanUnit;
    this.labelInstallmentsAvailable = labelInstallmentsAvailable;
    this.labelInternationalPlanUnit = labelInternationalPlanUnit;
    this.labelInternationalRates = labelInternationalRates;
    this.labelLocalPlanUnit = labelLocalPlanUnit;
    this.labelOnlineExclusiveNote = labelOnlineExclusiveNote;
    this.labelPayDiffForUpgrade = labelPayDiffForUpgrade;
    this.labelPayUpfront = labelPayUpfront;
    this.labelPlanUpdateNotes = labelPlanUpdateNotes;
    this.labelPriceOriginal = labelPriceOriginal;
    this.labelPriceWithCommitmentAlreadyPaid = labelPriceWithCommitmentAlreadyPaid;
    this.labelPriceWithCommitmentFullOriginal = labelPriceWithCommitmentFullOriginal;
    this.labelPriceWithCommitmentMonthlyOriginal = labelPriceWithCommitmentMonthlyOriginal;
    this.labelPriceWithCommitmentUpgradeDiff = labelPriceWithCommitmentUpgradeDiff;
    this.labelPromoCurrency = labelPromoCurrency;
    this.labelPromoValue = labelPromoValue;
    this.labelPromoWithCommitmentCurrency = labelPromoWithCommitmentCurrency;
    this.labelPromoWithCommitmentValue = labelPromoWithCommitmentValue;
    this.labelPromotionPriceInteger = labelPromotionPriceInteger;
    this.labelSubtotalValue = labelSubtotalValue;
    this.labelSymbPlus = labelSymbPlus;
    this.labelTotalPriceFraction = labelTotalPriceFraction;
    this.labelTotalPriceInteger = labelTotalPriceInteger;
    this.labelTotalPriceWithCommitmentFullFraction = labelTotalPriceWithCommitmentFullFraction;
    this.labelTotalPriceWithCommitmentFullInteger = labelTotalPriceWithCommitmentFullInteger;
    this.labelTotalPriceWithCommitmentMonthlyFraction =
        labelTotalPriceWithCommitmentMonthlyFraction;
    this.labelTotalPriceWithCommitmentMonthlyInteger =
        labelTotalPriceWithCommitmentMonthlyInteger;
    this.labelTotalPriceWithCommitmentUpgradeDiffFraction =
        labelTotalPriceWithCommitmentUpgradeDiffFraction;
    this.labelTotalPriceWithCommitmentUpgradeDiffInteger =
        labelTotalPriceWithCommitmentUpgradeDiffInteger;
    this.labelTotalPromotionFraction = labelTotalPromotionFraction;
    this.labelTotalValue = labelTotalValue;
    this.labelUnlimitedDataRestrictionsNote = labelUnlimitedDataRestrictionsNote;
    this.layoutAlreadyPaid = layoutAlreadyPaid;
    this.layoutLock1 = layoutLock1;
    this.layoutLock2 = layoutLock2;
    this.layoutUnlimitedDataRestrictionsNote = layoutUnlimitedDataRestrictionsNote;
    this.layoutUpgradePrice = layoutUpgradePrice;
    this.progressData = progressData;
    this.progressInternational = progressInternational;
    this.progressLocal = progressLocal;
    this.stripeOnlineExclusiveNote = stripeOnlineExclusiveNote;
    this.tablePromotion = tablePromotion;
    this.viewBannerAnghami = viewBannerAnghami;
    this.viewFreePlanBadgeData = viewFreePlanBadgeData;
    this.viewFreePlanBadgeInternational = viewFreePlanBadgeInternational;
    this.viewFreePlanBadgeLocal = viewFreePlanBadgeLocal;
    this.viewPriceWithCommitmentMonthlySeparator = viewPriceWithCommitmentMonthlySeparator;
    this.wheelData = wheelData;
    this.wheelInternational = wheelInternational;
    this.wheelLocal = wheelLocal;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root gets no LayoutParams from a parent, so its
   * layout_* attributes in the XML are not applied until it is added to a container.
   */
  @NonNull
  public static ViewPlanV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null; otherwise the addView call below throws
   * a NullPointerException. Passing a parent with attachToParent false still lets the inflater
   * build the root's LayoutParams for that parent type.
   */
  @NonNull
  public static ViewPlanV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout's own root and not the parent, since
    // with true the inflater returns the parent. Attaching is then done by hand just below.
    View root = inflater.inflate(R.layout.view_plan_v2, parent, false);
    if (attachToParent) {
      // Runs before bind. If bind then throws for a missing id, the root has already been added to
      // the parent.
      parent.addView(root);
    }
    // All lookups and checks happen in bind, so both inflate overloads and direct bind callers get
    // the same missing-view behaviour.
    return bind(root);
  }

  /**
   * Takes a view that is already inflated, for example one built by a layout include or by inflate
   * above. The ids are searched in the tree below rootView, and each must be found there. The
   * whole method is one labeled block: success returns from inside it, and any miss breaks out to
   * the throw at the end.
   */
  @NonNull
  public static ViewPlanV2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // A break missingId jumps past the closing brace of this block, to the name lookup and throw.
    // The return inside the block is the only way out on success, so the code after the block runs
    // only on a miss.
    missingId: {
      id = R.id.animation_view_lock_data;
      // findChildViewById is generic, so the result is cast to the declared local type at this
      // assignment. A view with the right id but an unrelated class throws ClassCastException here
      // instead of taking the missing-id path.
      LottieAnimationView animationViewLockData = ViewBindings.findChildViewById(rootView, id);
      if (animationViewLockData == null) {
        break missingId;
      }

      // Lookup order decides which id is reported. If both animation_view_lock_international and
      // wheel_local were absent, the message names animation_view_lock_international, since the
      // walk stops at the first miss.
      id = R.id.animation_view_lock_international;
      LottieAnimationView animationViewLockInternational = ViewBindings.findChildViewById(rootView, id);
      if (animationViewLockInternational == null) {
        break missingId;
      }

      id = R.id.animation_view_lock_local;
      LottieAnimationView animationViewLockLocal = ViewBindings.findChildViewById(rootView, id);
      if (animationViewLockLocal == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.container_call_to_actions;
      LinearLayout containerCallToActions = ViewBindings.findChildViewById(rootView, id);
      if (containerCallToActions == null) {
        break missingId;
      }

      id = R.id.container_lock_info;
      LinearLayout containerLockInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerLockInfo == null) {
        break missingId;
      }

      // Found as a plain View, because the field keeps a binding of this block instead of the view
      // itself.
      id = R.id.container_payment_failed;
      View containerPaymentFailed = ViewBindings.findChildViewById(rootView, id);
      if (containerPaymentFailed == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null. Any failure
      // inside it surfaces from that call before the remaining ids here are checked.
      ViewPaymentFailedBinding binding_containerPaymentFailed = ViewPaymentFailedBinding.bind(containerPaymentFailed);

      id = R.id.container_price;
      LinearLayout containerPrice = ViewBindings.findChildViewById(rootView, id);
      if (containerPrice == null) {
        break missingId;
      }

      id = R.id.container_price_vat;
      LinearLayout containerPriceVat = ViewBindings.findChildViewById(rootView, id);
      if (containerPriceVat == null) {
        break missingId;
      }

      id = R.id.container_price_with_commitment;
      LinearLayout containerPriceWithCommitment = ViewBindings.findChildViewById(rootView, id);
      if (containerPriceWithCommitment == null) {
        break missingId;
      }

      id = R.id.container_price_with_commitment_monthly;
      LinearLayout containerPriceWithCommitmentMonthly = ViewBindings.findChildViewById(rootView, id);
      if (containerPriceWithCommitmentMonthly == null) {
        break missingId;
      }

      id = R.id.container_price_with_commitment_regular;
      LinearLayout containerPriceWithCommitmentRegular = ViewBindings.findChildViewById(rootView, id);
      if (containerPriceWithCommitmentRegular == null) {
        break missingId;
      }

      id = R.id.container_price_with_commitment_total;
      LinearLayout containerPriceWithCommitmentTotal = ViewBindings.findChildViewById(rootView, id);
      if (containerPriceWithCommitmentTotal == null) {
        break missingId;
      }

      id = R.id.container_price_with_commitment_upgrade;
      LinearLayout containerPriceWithCommitmentUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (containerPriceWithCommitmentUpgrade == null) {
        break missingId;
      }

      // The declared type here must match the field type, RelativeLayout. Changing the element in
      // the XML without changing this line and the field leads to the ClassCastException case
      // described at the first lookup.
      id = R.id.container_price_with_promotion;
      RelativeLayout containerPriceWithPromotion = ViewBindings.findChildViewById(rootView, id);
      if (containerPriceWithPromotion == null) {
        break missingId;
      }

      id = R.id.container_promo_with_commitment;
      LinearLayout containerPromoWithCommitment = ViewBindings.findChildViewById(rootView, id);
      if (containerPromoWithCommitment == null) {
        break missingId;
      }

      id = R.id.container_promotion_vat;
      LinearLayout containerPromotionVat = ViewBindings.findChildViewById(rootView, id);
      if (containerPromotionVat == null) {
        break missingId;
      }

      id = R.id.container_wheels;
      FrameLayout containerWheels = ViewBindings.findChildViewById(rootView, id);
      if (containerWheels == null) {
        break missingId;
      }

      id = R.id.img_data_thumb;
      ImageView imgDataThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgDataThumb == null) {
        break missingId;
      }

      id = R.id.img_international_thumb;
      ImageView imgInternationalThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgInternationalThumb == null) {
        break missingId;
      }

      id = R.id.img_local_thumb;
      ImageView imgLocalThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgLocalThumb == null) {
        break missingId;
      }

      // Looked up as a FrameLayout to match the field, even though its neighbours with label_ ids
      // are TextViews.
      id = R.id.label_carry_over_note;
      FrameLayout labelCarryOverNote = ViewBindings.findChildViewById(rootView, id);
      if (labelCarryOverNote == null) {
        break missingId;
      }

      id = R.id.label_data_plan_unit;
      TextView labelDataPlanUnit = ViewBindings.findChildViewById(rootView, id);
      if (labelDataPlanUnit == null) {
        break missingId;
      }

      id = R.id.label_installments_available;
      TextView labelInstallmentsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (labelInstallmentsAvailable == null) {
        break missingId;
      }

      id = R.id.label_international_plan_unit;
      TextView labelInternationalPlanUnit = ViewBindings.findChildViewById(rootView, id);
      if (labelInternationalPlanUnit == null) {
        break missingId;
      }

      id = R.id.label_international_rates;
      TextView labelInternationalRates = ViewBindings.findChildViewById(rootView, id);
      if (labelInternationalRates == null) {
        break missingId;
      }

      id = R.id.label_local_plan_unit;
      TextView labelLocalPlanUnit = ViewBindings.findChildViewById(rootView, id);
      if (labelLocalPlanUnit == null) {
        break missingId;
      }

      id = R.id.label_online_exclusive_note;
      TextView labelOnlineExclusiveNote = ViewBindings.findChildViewById(rootView, id);
      if (labelOnlineExclusiveNote == null) {
        break missingId;
      }

      id = R.id.label_pay_diff_for_upgrade;
      TextView labelPayDiffForUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (labelPayDiffForUpgrade == null) {
        break missingId;
      }

      id = R.id.label_pay_upfront;
      TextView labelPayUpfront = ViewBindings.findChildViewById(rootView, id);
      if (labelPayUpfront == null) {
        break missingId;
      }

      id = R.id.label_plan_update_notes;
      TextView labelPlanUpdateNotes = ViewBindings.findChildViewById(rootView, id);
      if (labelPlanUpdateNotes == null) {
        break missingId;
      }

      id = R.id.label_price_original;
      TextView labelPriceOriginal = ViewBindings.findChildViewById(rootView, id);
      if (labelPriceOriginal == null) {
        break missingId;
      }

      // From here through label_total_value, ids follow the field order, so a new label field
      // slots into the same position in the field list, the constructor and the return call.
      id = R.id.label_price_with_commitment_already_paid;
      TextView labelPriceWithCommitmentAlreadyPaid = ViewBindings.findChildViewById(rootView, id);
      if (labelPriceWithCommitmentAlreadyPaid == null) {
        break missingId;
      }

      id = R.id.label_price_with_commitment_full_original;
      TextView labelPriceWithCommitmentFullOriginal = ViewBindings.findChildViewById(rootView, id);
      if (labelPriceWithCommitmentFullOriginal == null) {
        break missingId;
      }

      id = R.id.label_price_with_commitment_monthly_original;
      TextView labelPriceWithCommitmentMonthlyOriginal = ViewBindings.findChildViewById(rootView, id);
      if (labelPriceWithCommitmentMonthlyOriginal == null) {
        break missingId;
      }

      id = R.id.label_price_with_commitment_upgrade_diff;
      TextView labelPriceWithCommitmentUpgradeDiff = ViewBindings.findChildViewById(rootView, id);
      if (labelPriceWithCommitmentUpgradeDiff == null) {
        break missingId;
      }

      id = R.id.label_promo_currency;
      TextView labelPromoCurrency = ViewBindings.findChildViewById(rootView, id);
      if (labelPromoCurrency == null) {
        break missingId;
      }

      id = R.id.label_promo_value;
      TextView labelPromoValue = ViewBindings.findChildViewById(rootView, id);
      if (labelPromoValue == null) {
        break missingId;
      }

      id = R.id.label_promo_with_commitment_currency;
      TextView labelPromoWithCommitmentCurrency = ViewBindings.findChildViewById(rootView, id);
      if (labelPromoWithCommitmentCurrency == null) {
        break missingId;
      }

      id = R.id.label_promo_with_commitment_value;
      TextView labelPromoWithCommitmentValue = ViewBindings.findChildViewById(rootView, id);
      if (labelPromoWithCommitmentValue == null) {
        break missingId;
      }

      id = R.id.label_promotion_price_integer;
      TextView labelPromotionPriceInteger = ViewBindings.findChildViewById(rootView, id);
      if (labelPromotionPriceInteger == null) {
        break missingId;
      }

      id = R.id.label_subtotal_value;
      TextView labelSubtotalValue = ViewBindings.findChildViewById(rootView, id);
      if (labelSubtotalValue == null) {
        break missingId;
      }

      id = R.id.label_symb_plus;
      TextView labelSymbPlus = ViewBindings.findChildViewById(rootView, id);
      if (labelSymbPlus == null) {
        break missingId;
      }

      id = R.id.label_total_price_fraction;
      TextView labelTotalPriceFraction = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalPriceFraction == null) {
        break missingId;
      }

      id = R.id.label_total_price_integer;
      TextView labelTotalPriceInteger = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalPriceInteger == null) {
        break missingId;
      }

      id = R.id.label_total_price_with_commitment_full_fraction;
      TextView labelTotalPriceWithCommitmentFullFraction = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalPriceWithCommitmentFullFraction == null) {
        break missingId;
      }

      id = R.id.label_total_price_with_commitment_full_integer;
      TextView labelTotalPriceWithCommitmentFullInteger = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalPriceWithCommitmentFullInteger == null) {
        break missingId;
      }

      id = R.id.label_total_price_with_commitment_monthly_fraction;
      TextView labelTotalPriceWithCommitmentMonthlyFraction = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalPriceWithCommitmentMonthlyFraction == null) {
        break missingId;
      }

      id = R.id.label_total_price_with_commitment_monthly_integer;
      TextView labelTotalPriceWithCommitmentMonthlyInteger = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalPriceWithCommitmentMonthlyInteger == null) {
        break missingId;
      }

      id = R.id.label_total_price_with_commitment_upgrade_diff_fraction;
      TextView labelTotalPriceWithCommitmentUpgradeDiffFraction = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalPriceWithCommitmentUpgradeDiffFraction == null) {
        break missingId;
      }

      id = R.id.label_total_price_with_commitment_upgrade_diff_integer;
      TextView labelTotalPriceWithCommitmentUpgradeDiffInteger = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalPriceWithCommitmentUpgradeDiffInteger == null) {
        break missingId;
      }

      id = R.id.label_total_promotion_fraction;
      TextView labelTotalPromotionFraction = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalPromotionFraction == null) {
        break missingId;
      }

      id = R.id.label_total_value;
      TextView labelTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalValue == null) {
        break missingId;
      }

      id = R.id.label_unlimited_data_restrictions_note;
      TextView labelUnlimitedDataRestrictionsNote = ViewBindings.findChildViewById(rootView, id);
      if (labelUnlimitedDataRestrictionsNote == null) {
        break missingId;
      }

      id = R.id.layout_already_paid;
      LinearLayout layoutAlreadyPaid = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlreadyPaid == null) {
        break missingId;
      }

      // The two lock layouts are separate ids with separate checks; a layout that defines only
      // layout_lock_1 still fails, reporting layout_lock_2.
      id = R.id.layout_lock_1;
      FrameLayout layoutLock1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLock1 == null) {
        break missingId;
      }

      id = R.id.layout_lock_2;
      FrameLayout layoutLock2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLock2 == null) {
        break missingId;
      }

      id = R.id.layout_unlimited_data_restrictions_note;
      FrameLayout layoutUnlimitedDataRestrictionsNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnlimitedDataRestrictionsNote == null) {
        break missingId;
      }

      id = R.id.layout_upgrade_price;
      LinearLayout layoutUpgradePrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpgradePrice == null) {
        break missingId;
      }

      id = R.id.progress_data;
      ProgressWheel progressData = ViewBindings.findChildViewById(rootView, id);
      if (progressData == null) {
        break missingId;
      }

      id = R.id.progress_international;
      ProgressWheel progressInternational = ViewBindings.findChildViewById(rootView, id);
      if (progressInternational == null) {
        break missingId;
      }

      id = R.id.progress_local;
      ProgressWheel progressLocal = ViewBindings.findChildViewById(rootView, id);
      if (progressLocal == null) {
        break missingId;
      }

      id = R.id.stripe_online_exclusive_note;
      FrameLayout stripeOnlineExclusiveNote = ViewBindings.findChildViewById(rootView, id);
      if (stripeOnlineExclusiveNote == null) {
        break missingId;
      }

      id = R.id.table_promotion;
      TableLayout tablePromotion = ViewBindings.findChildViewById(rootView, id);
      if (tablePromotion == null) {
        break missingId;
      }

      // The custom view class must be on the classpath and must match this declared type, or the
      // cast at this assignment fails.
      id = R.id.view_banner_anghami;
      AnghamiBannerView viewBannerAnghami = ViewBindings.findChildViewById(rootView, id);
      if (viewBannerAnghami == null) {
        break missingId;
      }

      id = R.id.view_free_plan_badge_data;
      FreePlanBadgeView viewFreePlanBadgeData = ViewBindings.findChildViewById(rootView, id);
      if (viewFreePlanBadgeData == null) {
        break missingId;
      }

      id = R.id.view_free_plan_badge_international;
      FreePlanBadgeView viewFreePlanBadgeInternational = ViewBindings.findChildViewById(rootView, id);
      if (viewFreePlanBadgeInternational == null) {
        break missingId;
      }

      id = R.id.view_free_plan_badge_local;
      FreePlanBadgeView viewFreePlanBadgeLocal = ViewBindings.findChildViewById(rootView, id);
      if (viewFreePlanBadgeLocal == null) {
        break missingId;
      }

      // Accepts any View subclass for this id, so this check fails only when the id itself is
      // absent.
      id = R.id.view_price_with_commitment_monthly_separator;
      View viewPriceWithCommitmentMonthlySeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceWithCommitmentMonthlySeparator == null) {
        break missingId;
      }

      id = R.id.wheel_data;
      NumberSpinnerWheelView wheelData = ViewBindings.findChildViewById(rootView, id);
      if (wheelData == null) {
        break missingId;
      }

      id = R.id.wheel_international;
      NumberSpinnerWheelView wheelInternational = ViewBindings.findChildViewById(rootView, id);
      if (wheelInternational == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every id listed above was found, so every
      // constructor argument is non-null.
      id = R.id.wheel_local;
      NumberSpinnerWheelView wheelLocal = ViewBindings.findChildViewById(rootView, id);
      if (wheelLocal == null) {
        break missingId;
      }

      // rootView is cast only at this point, after all lookups. A root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-id message. The nested binding is
      // passed in place of its View.
      return new ViewPlanV2Binding((LinearLayout) rootView, animationViewLockData,
          animationViewLockInternational, animationViewLockLocal, btnNext, containerCallToActions,
          containerLockInfo, binding_containerPaymentFailed, containerPrice, containerPriceVat,
          containerPriceWithCommitment, containerPriceWithCommitmentMonthly,
          containerPriceWithCommitmentRegular, containerPriceWithCommitmentTotal,
          containerPriceWithCommitmentUpgrade, containerPriceWithPromotion,
          containerPromoWithCommitment, containerPromotionVat, containerWheels, imgDataThumb,
          imgInternationalThumb, imgLocalThumb, labelCarryOverNote, labelDataPlanUnit,
          labelInstallmentsAvailable, labelInternationalPlanUnit, labelInternationalRates,
          labelLocalPlanUnit, labelOnlineExclusiveNote, labelPayDiffForUpgrade, labelPayUpfront,
          labelPlanUpdateNotes, labelPriceOriginal, labelPriceWithCommitmentAlreadyPaid,
          labelPriceWithCommitmentFullOriginal, labelPriceWithCommitmentMonthlyOriginal,
          labelPriceWithCommitmentUpgradeDiff, labelPromoCurrency, labelPromoValue,
          labelPromoWithCommitmentCurrency, labelPromoWithCommitmentValue,
          labelPromotionPriceInteger, labelSubtotalValue, labelSymbPlus, labelTotalPriceFraction,
          labelTotalPriceInteger, labelTotalPriceWithCommitmentFullFraction,
          labelTotalPriceWithCommitmentFullInteger, labelTotalPriceWithCommitmentMonthlyFraction,
          labelTotalPriceWithCommitmentMonthlyInteger,
          labelTotalPriceWithCommitmentUpgradeDiffFraction,
          labelTotalPriceWithCommitmentUpgradeDiffInteger, labelTotalPromotionFraction,
          labelTotalValue, labelUnlimitedDataRestrictionsNote, layoutAlreadyPaid, layoutLock1,
          layoutLock2, layoutUnlimitedDataRestrictionsNote, layoutUpgradePrice, progressData,
          progressInternational, progressLocal, stripeOnlineExclusiveNote, tablePromotion,
          viewBannerAnghami, viewFreePlanBadgeData, viewFreePlanBadgeInternational,
          viewFreePlanBadgeLocal, viewPriceWithCommitmentMonthlySeparator, wheelData,
          wheelInternational, wheelLocal);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // returns the full name, for example <package>:id/btn_next, and throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that full name, so a log line points straight at
    // the layout entry that is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
