/*
 * Maps the views of the fragment_number_booking_select_plan_v3 layout onto typed final fields, so
 * a screen can reach them without its own findViewById calls. Either inflate overload creates the
 * view tree and hands its root to bind. bind looks up each required child by id in a fixed order
 * and builds an instance only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first id it could not find. The private constructor only stores
 * the references, so bind is the one path to an instance. The root RelativeLayout is held twice:
 * as rootView for getRoot, and as the public rootLayout field.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.viewpagerindicator.CirclePageIndicator;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.ExpandingViewPager;
import com.dalnevan.uae.view.FreePlanBadgeViewV2;
import com.dalnevan.uae.view.GreenSwitch;
import com.dalnevan.uae.view.PromotionsWidgetView;
import com.dalnevan.uae.view.TabsView;
import com.dalnevan.uae.view.VirginButton;
import com.dalnevan.uae.view.VirginProgress;
import com.dalnevan.uae.view.spinner.NumberSpinnerWheelView;

public final class FragmentNumberBookingSelectPlanV3Binding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns. bind fills it with the same object as
   * rootLayout, so both fields always refer to one RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView anghamiFeatureLabel;

  /**
   * The lock animations, like the badges, thumbnails, wheels, circle views and header labels
   * further down, come in data, international and local variants, each bound to its own id. Adding
   * or removing a variant means changing a field, a constructor parameter, an assignment and a
   * lookup in bind.
   */
  @NonNull
  public final LottieAnimationView animationViewLockData;

  @NonNull
  public final LottieAnimationView animationViewLockInternational;

  @NonNull
  public final LottieAnimationView animationViewLockLocal;

  /**
   * Bound to the id btn_confirm_payg, which is not spelled like this field, so searching the
   * layout for the field name will not find its entry.
   */
  @NonNull
  public final VirginButton confirmPaygButton;

  /**
   * Bound to btn_toggle_payg_boosters. bind expects the view under that id to be a CheckBox; a
   * view of another class fails at the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final CheckBox togglePaygBoostersCheckbox;

  @NonNull
  public final TextView carryoverFeatureLabel;

  @NonNull
  public final VirginButton chooseCustomPlanButton;

  @NonNull
  public final TextView commitmentPlanDurationLabel;

  @NonNull
  public final TextView commitmentPlanMonthlyPriceLabel;

  @NonNull
  public final TextView commitmentPlanOriginalPriceLabel;

  @NonNull
  public final TextView commitmentPlanPriceLabel;

  @NonNull
  public final LinearLayout commitmentPlanPriceLayout;

  @NonNull
  public final LinearLayout containerBuildPlan;

  @NonNull
  public final LinearLayout containerLockInfo;

  @NonNull
  public final LinearLayout containerPayg;

  @NonNull
  public final FrameLayout containerWheels;

  /**
   * Bound to customPlansVATToggle, whose upper-case letters differ from the field name, which
   * matters when searching the layout.
   */
  @NonNull
  public final GreenSwitch customPlansVatToggle;

  /**
   * Typed as plain View, so callers get no subclass methods without a cast. The same holds for the
   * international and local circle views.
   */
  @NonNull
  public final View dataPlanCircleView;

  @NonNull
  public final TextView dataPlanHeaderLabel;

  @NonNull
  public final TextView entertainerFeatureLabel;

  @NonNull
  public final ConstraintLayout iPhoneImageLayout;

  @NonNull
  public final ImageView imgDataThumb;

  @NonNull
  public final ImageView imgInternationalThumb;

  @NonNull
  public final ImageView imgLocalThumb;

  @NonNull
  public final View internationalPlanCircleView;

  @NonNull
  public final TextView internationalPlanHeaderLabel;

  @NonNull
  public final ImageView iphoneImage;

  @NonNull
  public final TextView labelDataPlanUnit;

  @NonNull
  public final TextView labelInternationalPlanUnit;

  @NonNull
  public final TextView labelInternationalRates;

  @NonNull
  public final TextView labelLocalPlanUnit;

  @NonNull
  public final TextView labelOnlineExclusiveNote;

  @NonNull
  public final FrameLayout layoutLock1;

  @NonNull
  public final FrameLayout layoutLock2;

  @NonNull
  public final LinearLayout layoutPaygBoosters;

  @NonNull
  public final View localPlanCircleView;

  @NonNull
  public final TextView localPlanHeaderLabel;

  @NonNull
  public final FrameLayout minorPlansButton;

  @NonNull
  public final TextView monthlyPlanPriceLabel;

  @NonNull
  public final LinearLayout monthlyPlanPriceLayout;

  @NonNull
  public final ExpandingViewPager pager;

  /**
   * Held separately from pager, and nothing here connects the two. Any link between the indicator
   * and the pager has to be set up by the code that uses the binding.
   */
  @NonNull
  public final CirclePageIndicator pagerIndicator;

  @NonNull
  public final FrameLayout paygButton;

  @NonNull
  public final LinearLayout planDynamicFeaturesLayout;

  @NonNull
  public final CheckBox planFeaturesCheckbox;

  @NonNull
  public final LinearLayout planFeaturesLayout;

  @NonNull
  public final PromotionsWidgetView promotionsWidgetView;

  /**
   * Bound to rg_payg_recharge_values, so the id and the field name share only some of their words.
   */
  @NonNull
  public final RadioGroup rechargeValuesGroup;

  /**
   * Not looked up by id. bind sets it by casting the root itself, so it is the same object as
   * rootView and as the value of getRoot().
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout starterPlansButton;

  @NonNull
  public final FrameLayout stripeOnlineExclusiveNote;

  @NonNull
  public final TabsView tabsProducts;

  @NonNull
  public final FrameLayout touristButton;

  /**
   * The three badge fields share one type, so the constructor cannot tell them apart by type.
   * Their meaning comes only from the ids looked up in bind and from the position of each
   * argument.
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
   * Like the badges, the three wheels share a type, so swapping their ids or their constructor
   * arguments still compiles but binds each wheel to the wrong view.
   */
  @NonNull
  public final NumberSpinnerWheelView wheelData;

  @NonNull
  public final NumberSpinnerWheelView wheelInternational;

  @NonNull
  public final NumberSpinnerWheelView wheelLocal;

  /**
   * Last field, last constructor parameter and last lookup in bind. A new field needs its
   * parameter, assignment, lookup and argument added consistently in all four places.
   */
  @NonNull
  public final FrameLayout deviceAddonBanner;

  /**
   * Stores the views exactly as given and checks nothing, relying on bind to pass only non-null
   * views. The parameters are positional and many share a type, such as the TextView labels, so
   * swapping two arguments in the call from bind still compiles but crosses the fields. Keep the
   * parameter order, the assignment list and the argument list in bind aligned.
   */
  private FragmentNumberBookingSelectPlanV3Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView anghamiFeatureLabel, @NonNull LottieAnimationView animationViewLockData,
      @NonNull LottieAnimationView animationViewLockInternational,
      @NonNull LottieAnimationView animationViewLockLocal, @NonNull VirginButton confirmPaygButton,
      @NonNull CheckBox togglePaygBoostersCheckbox, @NonNull TextView carryoverFeatureLabel,
      @NonNull VirginButton chooseCustomPlanButton,
      @NonNull TextView commitmentPlanDurationLabel,
      @NonNull TextView commitmentPlanMonthlyPriceLabel,
      @NonNull TextView commitmentPlanOriginalPriceLabel,
      @NonNull TextView commitmentPlanPriceLabel, @NonNull LinearLayout commitmentPlanPriceLayout,
      @NonNull LinearLayout containerBuildPlan, @NonNull LinearLayout containerLockInfo,
      @NonNull LinearLayout containerPayg, @NonNull FrameLayout containerWheels,
      @NonNull GreenSwitch customPlansVatToggle, @NonNull View dataPlanCircleView,
      @NonNull TextView dataPlanHeaderLabel, @NonNull TextView entertainerFeatureLabel,
      @NonNull ConstraintLayout iPhoneImageLayout, @NonNull ImageView imgDataThumb,
      @NonNull ImageView imgInternationalThumb, @NonNull ImageView imgLocalThumb,
      @NonNull View internationalPlanCircleView,
      @NonNull TextView internationalPlanHeaderLabel, @NonNull ImageView iphoneImage,
      @NonNull TextView labelDataPlanUnit, @NonNull TextView labelInternationalPlanUnit,
      @NonNull TextView labelInternationalRates, @NonNull TextView labelLocalPlanUnit,
      @NonNull TextView labelOnlineExclusiveNote, @NonNull FrameLayout layoutLock1,
      @NonNull FrameLayout layoutLock2, @NonNull LinearLayout layoutPaygBoosters,
      @NonNull View localPlanCircleView, @NonNull TextView localPlanHeaderLabel,
      @NonNull FrameLayout minorPlansButton, @NonNull TextView monthlyPlanPriceLabel,
      @NonNull LinearLayout monthlyPlanPriceLayout, @NonNull ExpandingViewPager pager,
      @NonNull CirclePageIndicator pagerIndicator, @NonNull FrameLayout paygButton,
      @NonNull LinearLayout planDynamicFeaturesLayout, @NonNull CheckBox planFeaturesCheckbox,
      @NonNull LinearLayout planFeaturesLayout, @NonNull PromotionsWidgetView promotionsWidgetView,
      @NonNull RadioGroup rechargeValuesGroup, @NonNull RelativeLayout rootLayout,
      @NonNull FrameLayout starterPlansButton, @NonNull FrameLayout stripeOnlineExclusiveNote,
      @NonNull TabsView tabsProducts, @NonNull FrameLayout touristButton,
      @NonNull FreePlanBadgeViewV2 viewFreePlanBadgeData,
      @NonNull FreePlanBadgeViewV2 viewFreePlanBadgeInternational,
      @NonNull FreePlanBadgeViewV2 viewFreePlanBadgeLocal, @NonNull VirginProgress viewProgress,
      @NonNull NumberSpinnerWheelView wheelData,
      @NonNull NumberSpinnerWheelView wheelInternational,
      @NonNull NumberSpinnerWheelView wheelLocal,
      @NonNull FrameLayout deviceAddonBanner) {
    // Plain reference stores: the binding points at the live views in the tree, so changes made
    // through a field show on screen.
    this.rootView = rootView;
    this.anghamiFeatureLabel = anghamiFeatureLabel;
    this.animationViewLockData = animationViewLockData;
    this.animationViewLockInternational = animationViewLockInternational;
    this.animationViewLockLocal = animationViewLockLocal;
    this.confirmPaygButton = confirmPaygButton;
    this.togglePaygBoostersCheckbox = togglePaygBoostersCheckbox;
    this.carryoverFeatureLabel = carryoverFeatureLabel;
    this.chooseCustomPlanButton = chooseCustomPlanButton;
    this.commitmentPlanDurationLabel = commitmentPlanDurationLabel;
    this.commitmentPlanMonthlyPriceLabel = commitmentPlanMonthlyPriceLabel;
    this.commitmentPlanOriginalPriceLabel = commitmentPlanOriginalPriceLabel;
    this.commitmentPlanPriceLabel = commitmentPlanPriceLabel;
    this.commitmentPlanPriceLayout = commitmentPlanPriceLayout;
    this.containerBuildPlan = containerBuildPlan;
    this.containerLockInfo = containerLockInfo;
    this.containerPayg = containerPayg;
    this.containerWheels = containerWheels;
    this.customPlansVatToggle = customPlansVatToggle;
    this.dataPlanCircleView = dataPlanCircleView;
    this.dataPlanHeaderLabel = dataPlanHeaderLabel;
    this.entertainerFeatureLabel = entertainerFeatureLabel;
    this.iPhoneImageLayout = iPhoneImageLayout;
    this.imgDataThumb = imgDataThumb;
    this.imgInternationalThumb = imgInternationalThumb;
    this.imgLocalThumb = imgLocalThumb;
    this.internationalPlanCircleView = internationalPlanCircleView;
    this.internationalPlanHeaderLabel = internationalPlanHeaderLabel;
    this.iphoneImage = iphoneImage;
    this.labelDataPlanUnit = labelDataPlanUnit;
    this.labelInternationalPlanUnit = labelInternationalPlanUnit;
    this.labelInternationalRates = labelInternationalRates;
    this.labelLocalPlanUnit = labelLocalPlanUnit;
    this.labelOnlineExclusiveNote = labelOnlineExclusiveNote;
    this.layoutLock1 = layoutLock1;
    this.layoutLock2 = layoutLock2;
    this.layoutPaygBoosters = layoutPaygBoosters;
    this.localPlanCircleView = localPlanCircleView;
    this.localPlanHeaderLabel = localPlanHeaderLabel;
    this.minorPlansButton = minorPlansButton;
    this.monthlyPlanPriceLabel = monthlyPlanPriceLabel;
    this.monthlyPlanPriceLayout = monthlyPlanPriceLayout;
    this.pager = pager;
    this.pagerIndicator = pagerIndicator;
    this.paygButton = paygButton;
    this.planDynamicFeaturesLayout = planDynamicFeaturesLayout;
    this.planFeaturesCheckbox = planFeaturesCheckbox;
    this.planFeaturesLayout = planFeaturesLayout;
    this.promotionsWidgetView = promotionsWidgetView;
    this.rechargeValuesGroup = rechargeValuesGroup;
    this.rootLayout = rootLayout;
    this.starterPlansButton = starterPlansButton;
    this.stripeOnlineExclusiveNote = stripeOnlineExclusiveNote;
    this.tabsProducts = tabsProducts;
    this.touristButton = touristButton;
    this.viewFreePlanBadgeData = viewFreePlanBadgeData;
    this.viewFreePlanBadgeInternational = viewFreePlanBadgeInternational;
    this.viewFreePlanBadgeLocal = viewFreePlanBadgeLocal;
    this.viewProgress = viewProgress;
    this.wheelData = wheelData;
    this.wheelInternational = wheelInternational;
    this.wheelLocal = wheelLocal;
    this.deviceAddonBanner = deviceAddonBanner;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers can use
   * RelativeLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so LayoutInflater ignores the layout_ attributes on the layout's
   * root. Use the three-argument overload when the view will be placed in a known ViewGroup.
   */
  @NonNull
  public static FragmentNumberBookingSelectPlanV3Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent together with false, so that null parent never reaches addView.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. parent may be null only when attachToParent is false; with
   * true and a null parent, addView throws a NullPointerException after inflation.
   */
  @NonNull
  public static FragmentNumberBookingSelectPlanV3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent to the inflater but always with attachToRoot false, so parent is used only to
    // build the root's layout parameters. The inflater then returns the inflated root itself, not
    // parent.
    View root = inflater.inflate(R.layout.fragment_number_booking_select_plan_v3, parent, false);
    if (attachToParent) {
      // Attaching here, not through the inflater, keeps root as the inflated layout root, which
      // bind casts to RelativeLayout. Had the inflater attached it, the inflater would have
      // returned parent instead.
      parent.addView(root);
    }
    // Binding runs after attaching, so when a view cannot be found the exception is thrown even
    // though the root has already been added to parent.
    return bind(root);
  }

  /**
   * Builds a binding from an existing tree whose root must be a RelativeLayout holding a view for
   * every id looked up below. The first lookup that returns null ends the block, and the code
   * after it throws, so later ids are never tried and one call reports one id. Each successful
   * call returns a new instance; binding one tree twice gives two bindings that share the same
   * view objects.
   */
  @NonNull
  public static FragmentNumberBookingSelectPlanV3Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Labeled block used as a single exit for every failed lookup: break missingId jumps past the
    // return, leaving id set to the id that was not found. Only a run through every lookup reaches
    // the return, so leaving the block without returning always means failure.
    missingId: {
      // The lookups run in a fixed order, which decides which id is reported when several are
      // absent. For example, if both pager and wheel_data were absent, the pager lookup comes
      // first, breaks with id set to R.id.pager, and the message names pager. wheel_data is
      // reported only once pager is present again.
      id = R.id.anghamiFeatureLabel;
      TextView anghamiFeatureLabel = ViewBindings.findChildViewById(rootView, id);
      if (anghamiFeatureLabel == null) {
        break missingId;
      }

      id = R.id.animation_view_lock_data;
      LottieAnimationView animationViewLockData = ViewBindings.findChildViewById(rootView, id);
      if (animationViewLockData == null) {
        break missingId;
      }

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

      id = R.id.btn_confirm_payg;
      VirginButton confirmPaygButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmPaygButton == null) {
        break missingId;
      }

      id = R.id.btn_toggle_payg_boosters;
      CheckBox togglePaygBoostersCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (togglePaygBoostersCheckbox == null) {
        break missingId;
      }

      id = R.id.carryoverFeatureLabel;
      TextView carryoverFeatureLabel = ViewBindings.findChildViewById(rootView, id);
      if (carryoverFeatureLabel == null) {
        break missingId;
      }

      id = R.id.chooseCustomPlanButton;
      VirginButton chooseCustomPlanButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseCustomPlanButton == null) {
        break missingId;
      }

      id = R.id.commitmentPlanDurationLabel;
      TextView commitmentPlanDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (commitmentPlanDurationLabel == null) {
        break missingId;
      }

      id = R.id.commitmentPlanMonthlyPriceLabel;
      TextView commitmentPlanMonthlyPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (commitmentPlanMonthlyPriceLabel == null) {
        break missingId;
      }

      id = R.id.commitmentPlanOriginalPriceLabel;
      TextView commitmentPlanOriginalPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (commitmentPlanOriginalPriceLabel == null) {
        break missingId;
      }

      id = R.id.commitmentPlanPriceLabel;
      TextView commitmentPlanPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (commitmentPlanPriceLabel == null) {
        break missingId;
      }

      id = R.id.commitmentPlanPriceLayout;
      LinearLayout commitmentPlanPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (commitmentPlanPriceLayout == null) {
        break missingId;
      }

      id = R.id.container_build_plan;
      LinearLayout containerBuildPlan = ViewBindings.findChildViewById(rootView, id);
      if (containerBuildPlan == null) {
        break missingId;
      }

      id = R.id.container_lock_info;
      LinearLayout containerLockInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerLockInfo == null) {
        break missingId;
      }

      id = R.id.container_payg;
      LinearLayout containerPayg = ViewBindings.findChildViewById(rootView, id);
      if (containerPayg == null) {
        break missingId;
      }

      id = R.id.container_wheels;
      FrameLayout containerWheels = ViewBindings.findChildViewById(rootView, id);
      if (containerWheels == null) {
        break missingId;
      }

      id = R.id.customPlansVATToggle;
      GreenSwitch customPlansVatToggle = ViewBindings.findChildViewById(rootView, id);
      if (customPlansVatToggle == null) {
        break missingId;
      }

      // No subclass type is asked for here, so any View with this id is accepted.
      id = R.id.dataPlanCircleView;
      View dataPlanCircleView = ViewBindings.findChildViewById(rootView, id);
      if (dataPlanCircleView == null) {
        break missingId;
      }

      id = R.id.dataPlanHeaderLabel;
      TextView dataPlanHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (dataPlanHeaderLabel == null) {
        break missingId;
      }

      id = R.id.entertainerFeatureLabel;
      TextView entertainerFeatureLabel = ViewBindings.findChildViewById(rootView, id);
      if (entertainerFeatureLabel == null) {
        break missingId;
      }

      id = R.id.iPhoneImageLayout;
      ConstraintLayout iPhoneImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (iPhoneImageLayout == null) {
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

      id = R.id.internationalPlanCircleView;
      View internationalPlanCircleView = ViewBindings.findChildViewById(rootView, id);
      if (internationalPlanCircleView == null) {
        break missingId;
      }

      id = R.id.internationalPlanHeaderLabel;
      TextView internationalPlanHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (internationalPlanHeaderLabel == null) {
        break missingId;
      }

      id = R.id.iphoneImage;
      ImageView iphoneImage = ViewBindings.findChildViewById(rootView, id);
      if (iphoneImage == null) {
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

      id = R.id.label_online_exclusive_note;
      TextView labelOnlineExclusiveNote = ViewBindings.findChildViewById(rootView, id);
      if (labelOnlineExclusiveNote == null) {
        break missingId;
      }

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

      id = R.id.layout_payg_boosters;
      LinearLayout layoutPaygBoosters = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaygBoosters == null) {
        break missingId;
      }

      id = R.id.localPlanCircleView;
      View localPlanCircleView = ViewBindings.findChildViewById(rootView, id);
      if (localPlanCircleView == null) {
        break missingId;
      }

      id = R.id.localPlanHeaderLabel;
      TextView localPlanHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (localPlanHeaderLabel == null) {
        break missingId;
      }

      id = R.id.minorPlansButton;
      FrameLayout minorPlansButton = ViewBindings.findChildViewById(rootView, id);
      if (minorPlansButton == null) {
        break missingId;
      }

      id = R.id.monthlyPlanPriceLabel;
      TextView monthlyPlanPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPlanPriceLabel == null) {
        break missingId;
      }

      id = R.id.monthlyPlanPriceLayout;
      LinearLayout monthlyPlanPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPlanPriceLayout == null) {
        break missingId;
      }

      // A custom pager type. The view under this id must be an ExpandingViewPager or a subclass of
      // it, or the assignment throws ClassCastException.
      id = R.id.pager;
      ExpandingViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      CirclePageIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.paygButton;
      FrameLayout paygButton = ViewBindings.findChildViewById(rootView, id);
      if (paygButton == null) {
        break missingId;
      }

      id = R.id.planDynamicFeaturesLayout;
      LinearLayout planDynamicFeaturesLayout = ViewBindings.findChildViewById(rootView, id);
      if (planDynamicFeaturesLayout == null) {
        break missingId;
      }

      id = R.id.planFeaturesCheckbox;
      CheckBox planFeaturesCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (planFeaturesCheckbox == null) {
        break missingId;
      }

      id = R.id.planFeaturesLayout;
      LinearLayout planFeaturesLayout = ViewBindings.findChildViewById(rootView, id);
      if (planFeaturesLayout == null) {
        break missingId;
      }

      id = R.id.promotionsWidgetView;
      PromotionsWidgetView promotionsWidgetView = ViewBindings.findChildViewById(rootView, id);
      if (promotionsWidgetView == null) {
        break missingId;
      }

      id = R.id.rg_payg_recharge_values;
      RadioGroup rechargeValuesGroup = ViewBindings.findChildViewById(rootView, id);
      if (rechargeValuesGroup == null) {
        break missingId;
      }

      // A cast, not a lookup, so there is no null check. If the root is not a RelativeLayout, this
      // throws ClassCastException here, and only once every earlier lookup has succeeded; an id
      // that cannot be found earlier in the list is reported first.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.starterPlansButton;
      FrameLayout starterPlansButton = ViewBindings.findChildViewById(rootView, id);
      if (starterPlansButton == null) {
        break missingId;
      }

      id = R.id.stripe_online_exclusive_note;
      FrameLayout stripeOnlineExclusiveNote = ViewBindings.findChildViewById(rootView, id);
      if (stripeOnlineExclusiveNote == null) {
        break missingId;
      }

      id = R.id.tabs_products;
      TabsView tabsProducts = ViewBindings.findChildViewById(rootView, id);
      if (tabsProducts == null) {
        break missingId;
      }

      id = R.id.touristButton;
      FrameLayout touristButton = ViewBindings.findChildViewById(rootView, id);
      if (touristButton == null) {
        break missingId;
      }

      id = R.id.view_free_plan_badge_data;
      FreePlanBadgeViewV2 viewFreePlanBadgeData = ViewBindings.findChildViewById(rootView, id);
      if (viewFreePlanBadgeData == null) {
        break missingId;
      }

      id = R.id.view_free_plan_badge_international;
      FreePlanBadgeViewV2 viewFreePlanBadgeInternational = ViewBindings.findChildViewById(rootView, id);
      if (viewFreePlanBadgeInternational == null) {
        break missingId;
      }

      id = R.id.view_free_plan_badge_local;
      FreePlanBadgeViewV2 viewFreePlanBadgeLocal = ViewBindings.findChildViewById(rootView, id);
      if (viewFreePlanBadgeLocal == null) {
        break missingId;
      }

      id = R.id.view_progress;
      VirginProgress viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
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
      NumberSpinnerWheelView wheelLocal = ViewBindings.findChildViewById(rootView, id);
      if (wheelLocal == null) {
        break missingId;
      }

      // Final lookup. Once it succeeds, every variable passed to the constructor is non-null.
      id = R.id.device_addon_banner;
      FrameLayout deviceAddonBanner = ViewBindings.findChildViewById(rootView, id);
      if (deviceAddonBanner == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters one for one. The root is cast again
      // to RelativeLayout for rootView, giving the same object as rootLayout.
      return new FragmentNumberBookingSelectPlanV3Binding((RelativeLayout) rootView,
          anghamiFeatureLabel, animationViewLockData, animationViewLockInternational,
          animationViewLockLocal, confirmPaygButton, togglePaygBoostersCheckbox,
          carryoverFeatureLabel, chooseCustomPlanButton, commitmentPlanDurationLabel,
          commitmentPlanMonthlyPriceLabel, commitmentPlanOriginalPriceLabel,
          commitmentPlanPriceLabel, commitmentPlanPriceLayout, containerBuildPlan,
          containerLockInfo, containerPayg, containerWheels, customPlansVatToggle,
          dataPlanCircleView, dataPlanHeaderLabel, entertainerFeatureLabel, iPhoneImageLayout,
          imgDataThumb, imgInternationalThumb, imgLocalThumb, internationalPlanCircleView,
          internationalPlanHeaderLabel, iphoneImage, labelDataPlanUnit, labelInternationalPlanUnit,
          labelInternationalRates, labelLocalPlanUnit, labelOnlineExclusiveNote, layoutLock1,
          layoutLock2, layoutPaygBoosters, localPlanCircleView, localPlanHeaderLabel,
          minorPlansButton, monthlyPlanPriceLabel, monthlyPlanPriceLayout, pager, pagerIndicator,
          paygButton, planDynamicFeaturesLayout, planFeaturesCheckbox, planFeaturesLayout,
          promotionsWidgetView, rechargeValuesGroup, rootLayout, starterPlansButton,
          stripeOnlineExclusiveNote, tabsProducts, touristButton, viewFreePlanBadgeData,
          viewFreePlanBadgeInternational, viewFreePlanBadgeLocal, viewProgress, wheelData,
          wheelInternational, wheelLocal, deviceAddonBanner);
    }
    // Reached only through a break, so id holds the id that failed. getResourceName turns it into
    // its package:type/entry form, for example a name ending in id/pager for the pager lookup,
    // which is easier to trace to the layout than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound instance. A caller
    // that must handle a layout without one of these views has to catch the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
