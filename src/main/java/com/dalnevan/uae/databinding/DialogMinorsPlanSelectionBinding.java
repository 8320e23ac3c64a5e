/*
 * Maps the layout R.layout.dialog_minors_plan_selection onto 53 typed, non-null view references
 * under a LinearLayout root. Most references come in parallel sets for three plan categories,
 * data, international and local, each with a number wheel, thumbnail, circle view, header and unit
 * labels, free-plan badge and lock animation. The rest cover titles, descriptions, prices, a VAT
 * switch, feature lists, a continue button and a progress view. Both inflate overloads end in
 * bind, which resolves every child by id in a fixed order and hands them to the private
 * constructor, or throws naming the first id that is absent.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.FreePlanBadgeViewV2;
import com.dalnevan.uae.view.GreenSwitch;
import com.dalnevan.uae.view.VirginButton;
import com.dalnevan.uae.view.VirginProgress;
import com.dalnevan.uae.view.spinner.NumberSpinnerWheelView;

/**
 * Instances exist only through bind, so holding one means every listed view was present with the
 * expected type when bind ran. The fields are final and never re-pointed, so they stay tied to
 * that one view tree.
 */
public final class DialogMinorsPlanSelectionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView anghamiFeatureLabel;

  /**
   * The three lock animations are Lottie views, one per plan category, looked up by the
   * animation_view_lock_* ids.
   */
  @NonNull
  public final LottieAnimationView animationViewLockData;

  @NonNull
  public final LottieAnimationView animationViewLockInternational;

  @NonNull
  public final LottieAnimationView animationViewLockLocal;

  /**
   * The lookup in bind assigns to this declared button type, so a view of another class under
   * btn_continue fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final VirginButton btnContinue;

  @NonNull
  public final TextView carryoverFeatureLabel;

  /**
   * A plain ImageView under closeButton; bind attaches no click handling, so closing behaviour has
   * to be wired by the code that uses the binding.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout commitmentPlanPriceLayout;

  /**
   * A ConstraintLayout found under the constraint_root id below the LinearLayout root; it is a
   * separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final LinearLayout containerLockInfo;

  @NonNull
  public final LinearLayout containerPlanDescription;

  @NonNull
  public final LinearLayout containerPlanSelection;

  @NonNull
  public final LinearLayout containerVatToggle;

  /**
   * The switch is only stored here; bind does not read or change its checked state and attaches no
   * listeners.
   */
  @NonNull
  public final GreenSwitch customPlansVATToggle;

  /**
   * Declared as plain View, like the other two circle views, so bind accepts any widget type under
   * that id.
   */
  @NonNull
  public final View dataPlanCircleView;

  @NonNull
  public final TextView dataPlanHeaderLabel;

  @NonNull
  public final TextView entertainerFeatureLabel;

  @NonNull
  public final RelativeLayout entertainerFeatureLayout;

  @NonNull
  public final ImageView imgDataThumb;

  @NonNull
  public final ImageView imgDescription1;

  @NonNull
  public final ImageView imgDescription2;

  @NonNull
  public final ImageView imgInternationalThumb;

  @NonNull
  public final ImageView imgLocalThumb;

  @NonNull
  public final View internationalPlanCircleView;

  @NonNull
  public final TextView internationalPlanHeaderLabel;

  @NonNull
  public final TextView labelDataPlanUnit;

  @NonNull
  public final TextView labelDiscount;

  @NonNull
  public final TextView labelInternationalPlanUnit;

  @NonNull
  public final TextView labelInternationalRates;

  @NonNull
  public final TextView labelLocalPlanUnit;

  @NonNull
  public final TextView labelOnlineExclusiveNote;

  /**
   * Only two lock frames exist, numbered 1 and 2, against three lock animations; nothing here ties
   * either frame to a particular category.
   */
  @NonNull
  public final FrameLayout layoutLock1;

  @NonNull
  public final FrameLayout layoutLock2;

  /**
   * Two description rows, numbered 1 and 2, each backed by an image field and a text field with
   * the matching number.
   */
  @NonNull
  public final TextView lblDescription1;

  @NonNull
  public final TextView lblDescription2;

  @NonNull
  public final TextView lblSubtitle;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final View localPlanCircleView;

  @NonNull
  public final TextView localPlanHeaderLabel;

  @NonNull
  public final TextView monthlyPlanPriceLabel;

  @NonNull
  public final LinearLayout monthlyPlanPriceLayout;

  @NonNull
  public final TextView originalPriceLabel;

  @NonNull
  public final LinearLayout planDynamicFeaturesLayout;

  @NonNull
  public final CheckBox planFeaturesCheckbox;

  @NonNull
  public final LinearLayout planFeaturesLayout;

  @NonNull
  public final FrameLayout stripeOnlineExclusiveNote;

  /**
   * The three free-plan badges use FreePlanBadgeViewV2, one per category, in the same data,
   * international, local order as the wheels.
   */
  @NonNull
  public final FreePlanBadgeViewV2 viewFreePlanBadgeData;

  @NonNull
  public final FreePlanBadgeViewV2 viewFreePlanBadgeInternational;

  @NonNull
  public final FreePlanBadgeViewV2 viewFreePlanBadgeLocal;

  @NonNull
  public final VirginProgress viewProgress;

  /**
   * The three number wheels are NumberSpinnerWheelView instances, one for each plan category.
   */
  @NonNull
  public final NumberSpinnerWheelView wheelData;

  @NonNull
  public final NumberSpinnerWheelView wheelInternational;

  @NonNull
  public final NumberSpinnerWheelView wheelLocal;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so no
   * field can be left null. Arguments are positional: rootView first, then the 53 children in the
   * alphabetical-by-id order bind uses. Adding or removing a view therefore means changing the
   * fields, this parameter list, the assignments and the call in bind together.
   */
  private DialogMinorsPlanSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView anghamiFeatureLabel, @NonNull LottieAnimationView animationViewLockData,
      @NonNull LottieAnimationView animationViewLockInternational,
      @NonNull LottieAnimationView animationViewLockLocal, @NonNull VirginButton btnContinue,
      @NonNull TextView carryoverFeatureLabel, @NonNull ImageView closeButton,
      @NonNull LinearLayout commitmentPlanPriceLayout, @NonNull ConstraintLayout constraintRoot,
      @NonNull LinearLayout containerLockInfo, @NonNull LinearLayout containerPlanDescription,
      @NonNull LinearLayout containerPlanSelection, @NonNull LinearLayout containerVatToggle,
      @NonNull GreenSwitch customPlansVATToggle, @NonNull View dataPlanCircleView,
      @NonNull TextView dataPlanHeaderLabel, @NonNull TextView entertainerFeatureLabel,
      @NonNull RelativeLayout entertainerFeatureLayout, @NonNull ImageView imgDataThumb,
      @NonNull ImageView imgDescription1, @NonNull ImageView imgDescription2,
      @NonNull ImageView imgInternationalThumb, @NonNull ImageView imgLocalThumb,
      @NonNull View internationalPlanCircleView, @NonNull TextView internationalPlanHeaderLabel,
      @NonNull TextView labelDataPlanUnit, @NonNull TextView labelDiscount,
      @NonNull TextView labelInternationalPlanUnit, @NonNull TextView labelInternationalRates,
      @NonNull TextView labelLocalPlanUnit, @NonNull TextView labelOnlineExclusiveNote,
      @NonNull FrameLayout layoutLock1, @NonNull FrameLayout layoutLock2,
      @NonNull TextView lblDescription1, @NonNull TextView lblDescription2,
      @NonNull TextView lblSubtitle, @NonNull TextView lblTitle, @NonNull View localPlanCircleView,
      @NonNull TextView localPlanHeaderLabel, @NonNull TextView monthlyPlanPriceLabel,
      @NonNull LinearLayout monthlyPlanPriceLayout, @NonNull TextView originalPriceLabel,
      @NonNull LinearLayout planDynamicFeaturesLayout, @NonNull CheckBox planFeaturesCheckbox,
      @NonNull LinearLayout planFeaturesLayout, @NonNull FrameLayout stripeOnlineExclusiveNote,
      @NonNull FreePlanBadgeViewV2 viewFreePlanBadgeData,
      @NonNull FreePlanBadgeViewV2 viewFreePlanBadgeInternational,
      @NonNull FreePlanBadgeViewV2 viewFreePlanBadgeLocal, @NonNull VirginProgress viewProgress,
      @NonNull NumberSpinnerWheelView wheelData,
      @NonNull NumberSpinnerWheelView wheelInternational,
      @NonNull NumberSpinnerWheelView wheelLocal) {
    // Plain assignments with no checks; the non-null guarantee comes from bind, not from here.
    this.rootView = rootView;
    this.anghamiFeatureLabel = anghamiFeatureLabel;
    this.animationViewLockData = animationViewLockData;
    this.animationViewLockInternational = animationViewLockInternational;
    this.animationViewLockLocal = animationViewLockLocal;
    this.btnContinue = btnContinue;
    this.carryoverFeatureLabel = carryoverFeatureLabel;
    this.closeButton = closeButton;
    this.commitmentPlanPriceLayout = commitmentPlanPriceLayout;
    this.constraintRoot = constraintRoot;
    this.containerLockInfo = containerLockInfo;
    this.containerPlanDescription = containerPlanDescription;
    this.containerPlanSelection = containerPlanSelection;
    this.containerVatToggle = containerVatToggle;
    this.customPlansVATToggle = customPlansVATToggle;
    this.dataPlanCircleView = dataPlanCircleView;
    this.dataPlanHeaderLabel = dataPlanHeaderLabel;
    this.entertainerFeatureLabel = entertainerFeatureLabel;
    this.entertainerFeatureLayout = entertainerFeatureLayout;
    this.imgDataThumb = imgDataThumb;
    this.imgDescription1 = imgDescription1;
    this.imgDescription2 = imgDescription2;
    this.imgInternationalThumb = imgInternationalThumb;
    this.imgLocalThumb = imgLocalThumb;
    this.internationalPlanCircleView = internationalPlanCircleView;
    this.internationalPlanHeaderLabel = internationalPlanHeaderLabel;
    this.labelDataPlanUnit = labelDataPlanUnit;
    this.labelDiscount = labelDiscount;
    this.labelInternationalPlanUnit = labelInternationalPlanUnit;
    this.labelInternationalRates = labelInternationalRates;
    this.labelLocalPlanUnit = labelLocalPlanUnit;
    this.labelOnlineExclusiveNote = labelOnlineExclusiveNote;
    this.layoutLock1 = layoutLock1;
    this.layoutLock2 = layoutLock2;
    this.lblDescription1 = lblDescription1;
    this.lblDescription2 = lblDescription2;
    this.lblSubtitle = lblSubtitle;
    this.lblTitle = lblTitle;
    this.localPlanCircleView = localPlanCircleView;
    this.localPlanHeaderLabel = localPlanHeaderLabel;
    this.monthlyPlanPriceLabel = monthlyPlanPriceLabel;
    this.monthlyPlanPriceLayout = monthlyPlanPriceLayout;
    this.originalPriceLabel = originalPriceLabel;
    this.planDynamicFeaturesLayout = planDynamicFeaturesLayout;
    this.planFeaturesCheckbox = planFeaturesCheckbox;
    this.planFeaturesLayout = planFeaturesLayout;
    this.stripeOnlineExclusiveNote = stripeOnlineExclusiveNote;
    this.viewFreePlanBadgeData = viewFreePlanBadgeData;
    this.viewFreePlanBadgeInternational = viewFreePlanBadgeInternational;
    this.viewFreePlanBadgeLocal = viewFreePlanBadgeLocal;
    this.viewProgress = viewProgress;
    this.wheelData = wheelData;
    this.wheelInternational = wheelInternational;
    this.wheelLocal = wheelLocal;
  }

  /**
   * Returns the same LinearLayout that was passed to bind; on the inflate paths that is the
   * freshly inflated root view, not the parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * parent, and the caller must add it to a container itself.
   */
  @NonNull
  public static DialogMinorsPlanSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMinorsPlanSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets LayoutInflater build layout parameters for the
    // root from the parent, yet still returns the inflated view itself. Attaching afterwards with
    // addView keeps root pointing at the new tree. With attachToParent true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_minors_plan_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so when a view is missing the exception is thrown after root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts either a freshly inflated root or an existing view tree. The root must be a
   * LinearLayout, as the cast before the constructor call requires, and must contain all 53 ids;
   * otherwise the method throws instead of returning a partial binding.
   */
  @NonNull
  public static DialogMinorsPlanSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any break jumps past the return at the end of this block straight to the throw below, with
    // id still holding the id of the lookup that just failed. Only the successful completion of
    // every lookup reaches the return.
    missingId: {
      // Lookups run in alphabetical order of the id names, so when several views are missing, the
      // error names the alphabetically first one and the rest are never checked.
      id = R.ViewIds.anghamiFeatureLabel;
      TextView anghamiFeatureLabel = ViewBindings.findChildViewById(rootView, id);
      if (anghamiFeatureLabel == null) {
        break missingId;
      }

      id = R.ViewIds.animation_view_lock_data;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of another class with this id throws ClassCastException here instead of reaching the
      // missing-view message.
      LottieAnimationView animationViewLockData = ViewBindings.findChildViewById(rootView, id);
      if (animationViewLockData == null) {
        break missingId;
      }

      id = R.ViewIds.animation_view_lock_international;
      LottieAnimationView animationViewLockInternational = ViewBindings.findChildViewById(rootView, id);
      if (animationViewLockInternational == null) {
        break missingId;
      }

      id = R.ViewIds.animation_view_lock_local;
      LottieAnimationView animationViewLockLocal = ViewBindings.findChildViewById(rootView, id);
      if (animationViewLockLocal == null) {
        break missingId;
      }

      id = R.ViewIds.btn_continue;
      VirginButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.ViewIds.carryoverFeatureLabel;
      TextView carryoverFeatureLabel = ViewBindings.findChildViewById(rootView, id);
      if (carryoverFeatureLabel == null) {
        break missingId;
      }

      id = R.ViewIds.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.ViewIds.commitmentPlanPriceLayout;
      LinearLayout commitmentPlanPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (commitmentPlanPriceLayout == null) {
        break missingId;
      }

      // Nested layouts such as constraint_root are resolved the same way as leaf widgets. bind
      // does not check where in the tree each view sits, only that the id is found under rootView.
      id = R.ViewIds.constraint_root;
      ConstraintLayout constraintRoot = ViewBindings.findChildViewById(rootView, id);
      if (constraintRoot == null) {
        break missingId;
      }

      id = R.ViewIds.container_lock_info;
      LinearLayout containerLockInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerLockInfo == null) {
        break missingId;
      }

      id = R.ViewIds.container_plan_description;
      LinearLayout containerPlanDescription = ViewBindings.findChildViewById(rootView, id);
      if (containerPlanDescription == null) {
        break missingId;
      }

      id = R.ViewIds.container_plan_selection;
      LinearLayout containerPlanSelection = ViewBindings.findChildViewById(rootView, id);
      if (containerPlanSelection == null) {
        break missingId;
      }

      id = R.ViewIds.container_vat_toggle;
      LinearLayout containerVatToggle = ViewBindings.findChildViewById(rootView, id);
      if (containerVatToggle == null) {
        break missingId;
      }

      id = R.ViewIds.customPlansVATToggle;
      GreenSwitch customPlansVATToggle = ViewBindings.findChildViewById(rootView, id);
      if (customPlansVATToggle == null) {
        break missingId;
      }

      // This lookup assigns into a plain View variable, so no cast can fail; only the absence of
      // the id stops bind here.
      id = R.ViewIds.dataPlanCircleView;
      View dataPlanCircleView = ViewBindings.findChildViewById(rootView, id);
      if (dataPlanCircleView == null) {
        break missingId;
      }

      id = R.ViewIds.dataPlanHeaderLabel;
      TextView dataPlanHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (dataPlanHeaderLabel == null) {
        break missingId;
      }

      id = R.ViewIds.entertainerFeatureLabel;
      TextView entertainerFeatureLabel = ViewBindings.findChildViewById(rootView, id);
      if (entertainerFeatureLabel == null) {
        break missingId;
      }

      id = R.ViewIds.entertainerFeatureLayout;
      RelativeLayout entertainerFeatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (entertainerFeatureLayout == null) {
        break missingId;
      }

      id = R.ViewIds.img_data_thumb;
      ImageView imgDataThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgDataThumb == null) {
        break missingId;
      }

      id = R.ViewIds.img_description_1;
      ImageView imgDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (imgDescription1 == null) {
        break missingId;
      }

      id = R.ViewIds.img_description_2;
      ImageView imgDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (imgDescription2 == null) {
        break missingId;
      }

      id = R.ViewIds.img_international_thumb;
      ImageView imgInternationalThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgInternationalThumb == null) {
        break missingId;
      }

      id = R.ViewIds.img_local_thumb;
      ImageView imgLocalThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgLocalThumb == null) {
        break missingId;
      }

      id = R.ViewIds.internationalPlanCircleView;
      View internationalPlanCircleView = ViewBindings.findChildViewById(rootView, id);
      if (internationalPlanCircleView == null) {
        break missingId;
      }

      id = R.ViewIds.internationalPlanHeaderLabel;
      TextView internationalPlanHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (internationalPlanHeaderLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_data_plan_unit;
      TextView labelDataPlanUnit = ViewBindings.findChildViewById(rootView, id);
      if (labelDataPlanUnit == null) {
        break missingId;
      }

      id = R.ViewIds.label_discount;
      TextView labelDiscount = ViewBindings.findChildViewById(rootView, id);
      if (labelDiscount == null) {
        break missingId;
      }

      id = R.ViewIds.label_international_plan_unit;
      TextView labelInternationalPlanUnit = ViewBindings.findChildViewById(rootView, id);
      if (labelInternationalPlanUnit == null) {
        break missingId;
      }

      id = R.ViewIds.label_international_rates;
      TextView labelInternationalRates = ViewBindings.findChildViewById(rootView, id);
      if (labelInternationalRates == null) {
        break missingId;
      }

      id = R.ViewIds.label_local_plan_unit;
      TextView labelLocalPlanUnit = ViewBindings.findChildViewById(rootView, id);
      if (labelLocalPlanUnit == null) {
        break missingId;
      }

      id = R.ViewIds.label_online_exclusive_note;
      TextView labelOnlineExclusiveNote = ViewBindings.findChildViewById(rootView, id);
      if (labelOnlineExclusiveNote == null) {
        break missingId;
      }

      id = R.ViewIds.layout_lock_1;
      FrameLayout layoutLock1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLock1 == null) {
        break missingId;
      }

      id = R.ViewIds.layout_lock_2;
      FrameLayout layoutLock2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLock2 == null) {
        break missingId;
      }

      id = R.ViewIds.lbl_description_1;
      TextView lblDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (lblDescription1 == null) {
        break missingId;
      }

      id = R.ViewIds.lbl_description_2;
      TextView lblDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (lblDescription2 == null) {
        break missingId;
      }

      id = R.ViewIds.lbl_subtitle;
      TextView lblSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (lblSubtitle == null) {
        break missingId;
      }

      id = R.ViewIds.lbl_title;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.ViewIds.localPlanCircleView;
      View localPlanCircleView = ViewBindings.findChildViewById(rootView, id);
      if (localPlanCircleView == null) {
        break missingId;
      }

      id = R.ViewIds.localPlanHeaderLabel;
      TextView localPlanHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (localPlanHeaderLabel == null) {
        break missingId;
      }

      id = R.ViewIds.monthlyPlanPriceLabel;
      TextView monthlyPlanPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPlanPriceLabel == null) {
        break missingId;
      }

      id = R.ViewIds.monthlyPlanPriceLayout;
      LinearLayout monthlyPlanPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPlanPriceLayout == null) {
        break missingId;
      }

      id = R.ViewIds.originalPriceLabel;
      TextView originalPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceLabel == null) {
        break missingId;
      }

      id = R.ViewIds.planDynamicFeaturesLayout;
      LinearLayout planDynamicFeaturesLayout = ViewBindings.findChildViewById(rootView, id);
      if (planDynamicFeaturesLayout == null) {
        break missingId;
      }

      // The checkbox is bound like the other widgets; bind leaves its checked state untouched,
      // because it only looks views up and sets no values.
      id = R.ViewIds.planFeaturesCheckbox;
      CheckBox planFeaturesCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (planFeaturesCheckbox == null) {
        break missingId;
      }

      id = R.ViewIds.planFeaturesLayout;
      LinearLayout planFeaturesLayout = ViewBindings.findChildViewById(rootView, id);
      if (planFeaturesLayout == null) {
        break missingId;
      }

      id = R.ViewIds.stripe_online_exclusive_note;
      FrameLayout stripeOnlineExclusiveNote = ViewBindings.findChildViewById(rootView, id);
      if (stripeOnlineExclusiveNote == null) {
        break missingId;
      }

      // The badge lookups follow the category order data, international, local because that is
      // also the alphabetical order of their ids.
      id = R.ViewIds.view_free_plan_badge_data;
      FreePlanBadgeViewV2 viewFreePlanBadgeData = ViewBindings.findChildViewById(rootView, id);
      if (viewFreePlanBadgeData == null) {
        break missingId;
      }

      id = R.ViewIds.view_free_plan_badge_international;
      FreePlanBadgeViewV2 viewFreePlanBadgeInternational = ViewBindings.findChildViewById(rootView, id);
      if (viewFreePlanBadgeInternational == null) {
        break missingId;
      }

      id = R.ViewIds.view_free_plan_badge_local;
      FreePlanBadgeViewV2 viewFreePlanBadgeLocal = ViewBindings.findChildViewById(rootView, id);
      if (viewFreePlanBadgeLocal == null) {
        break missingId;
      }

      // The progress view is required like every other view, so even a layout that never shows it
      // must still declare view_progress.
      id = R.ViewIds.view_progress;
      VirginProgress viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      id = R.ViewIds.wheel_data;
      NumberSpinnerWheelView wheelData = ViewBindings.findChildViewById(rootView, id);
      if (wheelData == null) {
        break missingId;
      }

      id = R.ViewIds.wheel_international;
      NumberSpinnerWheelView wheelInternational = ViewBindings.findChildViewById(rootView, id);
      if (wheelInternational == null) {
        break missingId;
      }

      // Last lookup. Worked case: if the layout lacked lbl_title, the 36 lookups before it succeed
      // and the 37th returns null. id then keeps the lbl_title value, and the break skips this and
      // all 15 other later lookups, so the message names lbl_title alone.
      id = R.ViewIds.wheel_local;
      NumberSpinnerWheelView wheelLocal = ViewBindings.findChildViewById(rootView, id);
      if (wheelLocal == null) {
        break missingId;
      }

      // Reached only when all 53 lookups returned non-null views. The cast throws
      // ClassCastException if rootView is not a LinearLayout, and that happens only after every
      // lookup has run.
      return new DialogMinorsPlanSelectionBinding((LinearLayout) rootView, anghamiFeatureLabel,
          animationViewLockData, animationViewLockInternational, animationViewLockLocal, btnContinue,
          carryoverFeatureLabel, closeButton, commitmentPlanPriceLayout, constraintRoot,
          containerLockInfo, containerPlanDescription, containerPlanSelection, containerVatToggle,
          customPlansVATToggle, dataPlanCircleView, dataPlanHeaderLabel, entertainerFeatureLabel,
          entertainerFeatureLayout, imgDataThumb, imgDescription1, imgDescription2,
          imgInternationalThumb, imgLocalThumb, internationalPlanCircleView,
          internationalPlanHeaderLabel, labelDataPlanUnit, labelDiscount, labelInternationalPlanUnit,
          labelInternationalRates, labelLocalPlanUnit, labelOnlineExclusiveNote, layoutLock1,
          layoutLock2, lblDescription1, lblDescription2, lblSubtitle, lblTitle, localPlanCircleView,
          localPlanHeaderLabel, monthlyPlanPriceLabel, monthlyPlanPriceLayout, originalPriceLabel,
          planDynamicFeaturesLayout, planFeaturesCheckbox, planFeaturesLayout,
          stripeOnlineExclusiveNote, viewFreePlanBadgeData, viewFreePlanBadgeInternational,
          viewFreePlanBadgeLocal, viewProgress, wheelData, wheelInternational, wheelLocal);
    }
    // getResourceName turns the numeric id into its package:type/entry resource name, so the
    // message shows a readable id. If the id cannot be resolved, Resources.NotFoundException is
    // thrown instead of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, so callers
    // that must survive a mismatched layout have to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
