/*
 * Holds typed references to the views of the view_plan_dark layout so callers can reach them
 * without repeated lookups. The inflate overloads build that layout detached, optionally add it to
 * a parent, and pass its root to bind. bind looks up each child view by ID and hands the results,
 * together with the root, to the private constructor. Because bind is the only way to get an
 * instance, every public field is non-null once an object exists. One missing view stops binding
 * with a NullPointerException that names the absent ID, and the root must be a LinearLayout.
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

import com.pnikosis.materialishprogress.ProgressWheel;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.FreePlanBadgeView;
import com.dalnevan.uae.view.spinner.NumberSpinnerWheelView;

/**
 * All fields are final and set once in the constructor, so a binding keeps pointing at the same
 * view objects for its whole life. Re-inflating the layout needs a new binding, because the old
 * one still refers to the discarded views.
 */
public final class ViewPlanDarkBinding implements ViewBinding {
  /**
   * Kept private and typed LinearLayout because bind casts the view it receives to that class;
   * callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields let callers read and configure the views directly, while final stops anyone
   * swapping in a different view after binding.
   */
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

  /**
   * The declared type must match the class of the view that carries this ID in the layout. The
   * lookup's generic result is cast on assignment in bind, so a mismatch throws ClassCastException
   * there instead of returning null.
   */
  @NonNull
  public final RelativeLayout containerPriceWithPromotion;

  @NonNull
  public final LinearLayout containerPromoWithCommitment;

  @NonNull
  public final LinearLayout containerPromotionVat;

  @NonNull
  public final FrameLayout containerWheels;

  /**
   * The three ImageView fields accept the declared class or any subclass, and callers see only the
   * ImageView API through them.
   */
  @NonNull
  public final ImageView imgDataThumb;

  @NonNull
  public final ImageView imgInternationalThumb;

  @NonNull
  public final ImageView imgLocalThumb;

  /**
   * Each TextView field maps to its own distinct R.id constant, so no two fields refer to the same
   * view.
   */
  @NonNull
  public final TextView labelDataPlanUnit;

  @NonNull
  public final TextView labelInternationalPlanUnit;

  @NonNull
  public final TextView labelInternationalRates;

  @NonNull
  public final TextView labelLocalPlanUnit;

  @NonNull
  public final TextView labelPayUpfront;

  @NonNull
  public final TextView labelPriceOriginal;

  @NonNull
  public final TextView labelPriceWithCommitmentFullOriginal;

  @NonNull
  public final TextView labelPriceWithCommitmentMonthlyOriginal;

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

  @NonNull
  public final TextView labelTotalPriceFraction;

  @NonNull
  public final TextView labelTotalPriceInteger;

  @NonNull
  public final TextView labelTotalPriceWithCommitmentFullFraction;

  @NonNull
  public final TextView labelTotalPriceWithCommitmentFullInteger;

  @NonNull
  public final TextView labelTotalPriceWithCommitmentMonthlyFraction;

  @NonNull
  public final TextView labelTotalPriceWithCommitmentMonthlyInteger;

  @NonNull
  public final TextView labelTotalPromotionFraction;

  @NonNull
  public final TextView labelTotalValue;

  /**
   * Typed as the library's ProgressWheel, so the view with R.id.progress_data must be that class
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final ProgressWheel progressData;

  @NonNull
  public final ProgressWheel progressInternational;

  @NonNull
  public final ProgressWheel progressLocal;

  @NonNull
  public final TableLayout tablePromotion;

  /**
   * bind requires only that each badge view has the right class, so the badge views arrive in
   * whatever state inflation left them.
   */
  @NonNull
  public final FreePlanBadgeView viewFreePlanBadgeData;

  @NonNull
  public final FreePlanBadgeView viewFreePlanBadgeInternational;

  @NonNull
  public final FreePlanBadgeView viewFreePlanBadgeLocal;

  /**
   * Declared only as View, so bind accepts any view class under this ID, and callers get just the
   * base View API without a cast.
   */
  @NonNull
  public final View viewPriceWithCommitmentMonthlySeparator;

  /**
   * Each of the three wheel IDs is required separately: a layout that drops any one of them makes
   * bind throw, even if the other two are present.
   */
  @NonNull
  public final NumberSpinnerWheelView wheelData;

  @NonNull
  public final NumberSpinnerWheelView wheelInternational;

  @NonNull
  public final NumberSpinnerWheelView wheelLocal;

  /**
   * Called only from bind. Many neighbouring parameters share a type, TextView above all, so
   * swapping two arguments in bind's call still compiles but wires a field to the wrong view. Keep
   * that call's order identical to this parameter list.
   */
  private ViewPlanDarkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerPrice, @NonNull LinearLayout containerPriceVat,
      @NonNull LinearLayout containerPriceWithCommitment,
      @NonNull LinearLayout containerPriceWithCommitmentMonthly,
      @NonNull LinearLayout containerPriceWithCommitmentRegular,
      @NonNull LinearLayout containerPriceWithCommitmentTotal,
      @NonNull RelativeLayout containerPriceWithPromotion,
      @NonNull LinearLayout containerPromoWithCommitment,
      @NonNull LinearLayout containerPromotionVat, @NonNull FrameLayout containerWheels,
      @NonNull ImageView imgDataThumb, @NonNull ImageView imgInternationalThumb,
      @NonNull ImageView imgLocalThumb, @NonNull TextView labelDataPlanUnit,
      @NonNull TextView labelInternationalPlanUnit, @NonNull TextView labelInternationalRates,
      @NonNull TextView labelLocalPlanUnit, @NonNull TextView labelPayUpfront,
      @NonNull TextView labelPriceOriginal, @NonNull TextView labelPriceWithCommitmentFullOriginal,
      @NonNull TextView labelPriceWithCommitmentMonthlyOriginal,
      @NonNull TextView labelPromoCurrency, @NonNull TextView labelPromoValue,
      @NonNull TextView labelPromoWithCommitmentCurrency,
      @NonNull TextView labelPromoWithCommitmentValue,
      @NonNull TextView labelPromotionPriceInteger, @NonNull TextView labelSubtotalValue,
      @NonNull TextView labelTotalPriceFraction, @NonNull TextView labelTotalPriceInteger,
      @NonNull TextView labelTotalPriceWithCommitmentFullFraction,
      @NonNull TextView labelTotalPriceWithCommitmentFullInteger,
      @NonNull TextView labelTotalPriceWithCommitmentMonthlyFraction,
      @NonNull TextView labelTotalPriceWithCommitmentMonthlyInteger,
      @NonNull TextView labelTotalPromotionFraction, @NonNull TextView labelTotalValue,
      @NonNull ProgressWheel progressData, @NonNull ProgressWheel progressInternational,
      @NonNull ProgressWheel progressLocal, @NonNull TableLayout tablePromotion,
      @NonNull FreePlanBadgeView viewFreePlanBadgeData,
      @NonNull FreePlanBadgeView viewFreePlanBadgeInternational,
      @NonNull FreePlanBadgeView viewFreePlanBadgeLocal,
      @NonNull View viewPriceWithCommitmentMonthlySeparator,
      @NonNull NumberSpinnerWheelView wheelData,
      @NonNull NumberSpinnerWheelView wheelInternational,
      @NonNull NumberSpinnerWheelView wheelLocal) {
    this.rootView = rootView;
    this.containerPrice = containerPrice;
    this.containerPriceVat = containerPriceVat;
    this.containerPriceWithCommitment = containerPriceWithCommitment;
    this.containerPriceWithCommitmentMonthly = containerPriceWithCommitmentMonthly;
    this.containerPriceWithCommitmentRegular = containerPriceWithCommitmentRegular;
    this.containerPriceWithCommitmentTotal = containerPriceWithCommitmentTotal;
    this.containerPriceWithPromotion = containerPriceWithPromotion;
    this.containerPromoWithCommitment = containerPromoWithCommitment;
    this.containerPromotionVat = containerPromotionVat;
    this.containerWheels = containerWheels;
    this.imgDataThumb = imgDataThumb;
    this.imgInternationalThumb = imgInternationalThumb;
    this.imgLocalThumb = imgLocalThumb;
    this.labelDataPlanUnit = labelDataPlanUnit;
    this.labelInternationalPlanUnit = labelInternationalPlanUnit;
    this.labelInternationalRates = labelInternationalRates;
    this.labelLocalPlanUnit = labelLocalPlanUnit;
    this.labelPayUpfront = labelPayUpfront;
    this.labelPriceOriginal = labelPriceOriginal;
    this.labelPriceWithCommitmentFullOriginal = labelPriceWithCommitmentFullOriginal;
    this.labelPriceWithCommitmentMonthlyOriginal = labelPriceWithCommitmentMonthlyOriginal;
    this.labelPromoCurrency = labelPromoCurrency;
    this.labelPromoValue = labelPromoValue;
    this.labelPromoWithCommitmentCurrency = labelPromoWithCommitmentCurrency;
    this.labelPromoWithCommitmentValue = labelPromoWithCommitmentValue;
    this.labelPromotionPriceInteger = labelPromotionPriceInteger;
    this.labelSubtotalValue = labelSubtotalValue;
    this.labelTotalPriceFraction = labelTotalPriceFraction;
    this.labelTotalPriceInteger = labelTotalPriceInteger;
    this.labelTotalPriceWithCommitmentFullFraction = labelTotalPriceWithCommitmentFullFraction;
    this.labelTotalPriceWithCommitmentFullInteger = labelTotalPriceWithCommitmentFullInteger;
    this.labelTotalPriceWithCommitmentMonthlyFraction = labelTotalPriceWithCommitmentMonthlyFraction;
    this.labelTotalPriceWithCommitmentMonthlyInteger = labelTotalPriceWithCommitmentMonthlyInteger;
    this.labelTotalPromotionFraction = labelTotalPromotionFraction;
    this.labelTotalValue = labelTotalValue;
    this.progressData = progressData;
    this.progressInternational = progressInternational;
    this.progressLocal = progressLocal;
    this.tablePromotion = tablePromotion;
    this.viewFreePlanBadgeData = viewFreePlanBadgeData;
    this.viewFreePlanBadgeInternational = viewFreePlanBadgeInternational;
    this.viewFreePlanBadgeLocal = viewFreePlanBadgeLocal;
    this.viewPriceWithCommitmentMonthlySeparator = viewPriceWithCommitmentMonthlySeparator;
    this.wheelData = wheelData;
    this.wheelInternational = wheelInternational;
    this.wheelLocal = wheelLocal;
  }

  /**
   * Returns the same object bind received, so after a detached inflate this is the view the caller
   * must add to a hierarchy itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and attachToParent false. The view is left
   * detached, and with no parent the layout root's own layout_width and layout_height are not
   * turned into LayoutParams.
   */
  @NonNull
  public static ViewPlanDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With true,
    // LayoutInflater would return the parent instead of the inflated root, and bind needs the
    // root. The parent is still passed so the root gets matching LayoutParams.
    View root = inflater.inflate(R.layout.view_plan_dark, parent, false);
    // Attaching happens here instead, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so if a required view is missing, the exception is thrown with
    // the new view already added to parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere. Lookups search below rootView, not rootView itself,
   * and each lookup returns null when no descendant has the ID.
   */
  @NonNull
  public static ViewPlanDarkBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the ID that failed and the error
    // path below can name it.
    int id;
    // A failed lookup breaks out of this labeled block to the code after it instead of returning;
    // only a run where every view is found reaches the return inside. Lookups run in this fixed
    // order, so when several views are missing the message names the first one in sequence. For
    // example, with both container_price_vat and wheel_local absent, it reports
    // container_price_vat.
    missingId: {
      id = R.id.container_price;
      // Every child follows the same pattern: set id, look up, break on null. Binding a new view
      // means adding a field, a constructor parameter and assignment, and a block like this one.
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

      id = R.id.container_price_with_promotion;
      // Unlike its neighbours, this container is a RelativeLayout. Changing its tag in the layout
      // means changing the field, the constructor parameter and this local together.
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

      id = R.id.label_data_plan_unit;
      TextView labelDataPlanUnit = ViewBindings.findChildViewById(rootView, id);
      if (labelDataPlanUnit == null) {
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

      id = R.id.label_pay_upfront;
      TextView labelPayUpfront = ViewBindings.findChildViewById(rootView, id);
      if (labelPayUpfront == null) {
        break missingId;
      }

      id = R.id.label_price_original;
      TextView labelPriceOriginal = ViewBindings.findChildViewById(rootView, id);
      if (labelPriceOriginal == null) {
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

      id = R.id.table_promotion;
      // The TableLayout itself is required, but its rows are not bound here, so code that needs a
      // single row must reach it through this field.
      TableLayout tablePromotion = ViewBindings.findChildViewById(rootView, id);
      if (tablePromotion == null) {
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

      id = R.id.view_price_with_commitment_monthly_separator;
      // Kept as plain View, so this lookup can fail only on a missing ID, never on the view's
      // class.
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

      id = R.id.wheel_local;
      // Last required lookup; reaching the next statement means every view was found.
      NumberSpinnerWheelView wheelLocal = ViewBindings.findChildViewById(rootView, id);
      if (wheelLocal == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup has succeeded. A root that is not a
      // LinearLayout therefore throws ClassCastException instead of the missing-ID
      // NullPointerException.
      return new ViewPlanDarkBinding((LinearLayout) rootView, containerPrice, containerPriceVat,
          containerPriceWithCommitment, containerPriceWithCommitmentMonthly,
          containerPriceWithCommitmentRegular, containerPriceWithCommitmentTotal,
          containerPriceWithPromotion, containerPromoWithCommitment, containerPromotionVat,
          containerWheels, imgDataThumb, imgInternationalThumb, imgLocalThumb, labelDataPlanUnit,
          labelInternationalPlanUnit, labelInternationalRates, labelLocalPlanUnit, labelPayUpfront,
          labelPriceOriginal, labelPriceWithCommitmentFullOriginal,
          labelPriceWithCommitmentMonthlyOriginal, labelPromoCurrency, labelPromoValue,
          labelPromoWithCommitmentCurrency, labelPromoWithCommitmentValue,
          labelPromotionPriceInteger, labelSubtotalValue, labelTotalPriceFraction,
          labelTotalPriceInteger, labelTotalPriceWithCommitmentFullFraction,
          labelTotalPriceWithCommitmentFullInteger, labelTotalPriceWithCommitmentMonthlyFraction,
          labelTotalPriceWithCommitmentMonthlyInteger, labelTotalPromotionFraction, labelTotalValue,
          progressData, progressInternational, progressLocal, tablePromotion,
          viewFreePlanBadgeData, viewFreePlanBadgeInternational, viewFreePlanBadgeLocal,
          viewPriceWithCommitmentMonthlySeparator, wheelData, wheelInternational, wheelLocal);
    }
    // Reached only through a break. getResourceName gives the full name in package:type/entry
    // form, for example package:id/wheel_local, and throws Resources.NotFoundException if these
    // resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so callers that want to recover from a
    // mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
