/*
 * Binds the views of the fragment_number_booking_select_plan_v2 layout to typed final fields, so
 * callers can reach each child without doing their own lookups. A caller gets an instance from one
 * of the inflate overloads, which build the view tree and pass it to bind, or calls bind directly
 * on a tree it already holds. bind resolves every child by ID and checks each one against null
 * before the private constructor runs, so any instance that exists holds a non-null reference in
 * every field. If a child is absent, no object is built and a NullPointerException names the
 * missing ID. The instance keeps only references to views owned by the tree it was given.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.viewpagerindicator.CirclePageIndicator;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.DropdownListView;
import com.dalnevan.uae.view.ExpandingViewPager;
import com.dalnevan.uae.view.FreePlanBadgeViewV2;
import com.dalnevan.uae.view.GreenSwitch;
import com.dalnevan.uae.view.PlanSelectorGauge;
import com.dalnevan.uae.view.TabsView;
import com.dalnevan.uae.view.VirginButton;
import com.dalnevan.uae.view.VirginProgress;
import com.dalnevan.uae.view.spinner.NumberSpinnerWheelView;

public final class FragmentNumberBookingSelectPlanV2Binding implements ViewBinding {
  /**
   * The top-level view returned by getRoot; bind casts the view it receives to RelativeLayout, so
   * that view must be one.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * Each public field is final and assigned once by the constructor, and bind never passes null,
   * so callers can use these fields without null checks for the life of this object.
   */
  @NonNull
  public final TextView anghamiFeatureLabel;

  @NonNull
  public final VirginButton btnConfirmPayg;

  @NonNull
  public final CheckBox btnTogglePaygBoosters;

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
  public final LinearLayout containerPayg;

  @NonNull
  public final LinearLayout containerValuePlans;

  @NonNull
  public final GreenSwitch customPlansVatToggle;

  /**
   * One of three PlanSelectorGauge fields; the same data, international and local trio recurs
   * below for the unit labels, progress wheels, free plan badges and spinner wheels, each bound
   * from its own ID.
   */
  @NonNull
  public final PlanSelectorGauge dataGauge;

  @NonNull
  public final PlanSelectorGauge internationalGauge;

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
  public final LinearLayout layoutPaygBoosters;

  @NonNull
  public final PlanSelectorGauge localGauge;

  @NonNull
  public final TextView monthlyPlanPriceLabel;

  @NonNull
  public final LinearLayout monthlyPlanPriceLayout;

  @NonNull
  public final DropdownListView optionsList;

  @NonNull
  public final ExpandingViewPager pager;

  @NonNull
  public final CirclePageIndicator pagerIndicator;

  @NonNull
  public final LinearLayout planDynamicFeaturesLayout;

  @NonNull
  public final CheckBox planFeaturesCheckbox;

  @NonNull
  public final LinearLayout planFeaturesLayout;

  @NonNull
  public final ProgressWheel progressData;

  @NonNull
  public final ProgressWheel progressInternational;

  @NonNull
  public final ProgressWheel progressLocal;

  @NonNull
  public final RadioGroup rgPaygRechargeValues;

  /**
   * Refers to the same RelativeLayout object as root: bind takes it from a cast of the root view,
   * not from a child lookup, so it is the root itself and not a descendant, and changes made
   * through either field act on one view.
   */
  @NonNull
  public final RelativeLayout rootAlias;

  @NonNull
  public final FrameLayout stripeOnlineExclusiveNote;

  @NonNull
  public final TabsView tabsProducts;

  @NonNull
  public final RecyclerView valuePlansRecycler;

  @NonNull
  public final GreenSwitch valuePlansVatToggle;

  @NonNull
  public final FreePlanBadgeViewV2 freePlanBadgeData;

  @NonNull
  public final FreePlanBadgeViewV2 freePlanBadgeInternational;

  @NonNull
  public final FreePlanBadgeViewV2 freePlanBadgeLocal;

  @NonNull
  public final VirginProgress viewProgress;

  @NonNull
  public final NumberSpinnerWheelView wheelData;

  @NonNull
  public final NumberSpinnerWheelView wheelInternational;

  @NonNull
  public final NumberSpinnerWheelView wheelLocal;

  /**
   * Receives every view already resolved and checked by bind, in the same order as the call there;
   * the arguments are positional and many share a type, so swapping two TextView or LinearLayout
   * arguments would still compile but bind the wrong views.
   */
  private FragmentNumberBookingSelectPlanV2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView anghamiFeatureLabel, @NonNull VirginButton btnConfirmPayg,
      @NonNull CheckBox btnTogglePaygBoosters, @NonNull TextView carryoverFeatureLabel,
      @NonNull VirginButton chooseCustomPlanButton, @NonNull TextView commitmentPlanDurationLabel,
      @NonNull TextView commitmentPlanMonthlyPriceLabel,
      @NonNull TextView commitmentPlanOriginalPriceLabel,
      @NonNull TextView commitmentPlanPriceLabel, @NonNull LinearLayout commitmentPlanPriceLayout,
      @NonNull LinearLayout containerBuildPlan, @NonNull LinearLayout containerPayg,
      @NonNull LinearLayout containerValuePlans, @NonNull GreenSwitch customPlansVatToggle,
      @NonNull PlanSelectorGauge dataGauge, @NonNull PlanSelectorGauge internationalGauge,
      @NonNull TextView labelDataPlanUnit, @NonNull TextView labelInternationalPlanUnit,
      @NonNull TextView labelInternationalRates, @NonNull TextView labelLocalPlanUnit,
      @NonNull TextView labelOnlineExclusiveNote, @NonNull LinearLayout layoutPaygBoosters,
      @NonNull PlanSelectorGauge localGauge, @NonNull TextView monthlyPlanPriceLabel,
      @NonNull LinearLayout monthlyPlanPriceLayout, @NonNull DropdownListView optionsList,
      @NonNull ExpandingViewPager pager, @NonNull CirclePageIndicator pagerIndicator,
      @NonNull LinearLayout planDynamicFeaturesLayout, @NonNull CheckBox planFeaturesCheckbox,
      @NonNull LinearLayout planFeaturesLayout, @NonNull ProgressWheel progressData,
      @NonNull ProgressWheel progressInternational, @NonNull ProgressWheel progressLocal,
      @NonNull RadioGroup rgPaygRechargeValues, @NonNull RelativeLayout rootAlias,
      @NonNull FrameLayout stripeOnlineExclusiveNote, @NonNull TabsView tabsProducts,
      @NonNull RecyclerView valuePlansRecycler, @NonNull GreenSwitch valuePlansVatToggle,
      @NonNull FreePlanBadgeViewV2 freePlanBadgeData,
      @NonNull FreePlanBadgeViewV2 freePlanBadgeInternational,
      @NonNull FreePlanBadgeViewV2 freePlanBadgeLocal, @NonNull VirginProgress viewProgress,
      @NonNull NumberSpinnerWheelView wheelData, @NonNull NumberSpinnerWheelView wheelInternational,
      @NonNull NumberSpinnerWheelView wheelLocal) {
    // Plain assignments with no checks; the non-null guarantee rests entirely on bind having
    // tested each argument first.
    this.root = rootView;
    this.anghamiFeatureLabel = anghamiFeatureLabel;
    this.btnConfirmPayg = btnConfirmPayg;
    this.btnTogglePaygBoosters = btnTogglePaygBoosters;
    this.carryoverFeatureLabel = carryoverFeatureLabel;
    this.chooseCustomPlanButton = chooseCustomPlanButton;
    this.commitmentPlanDurationLabel = commitmentPlanDurationLabel;
    this.commitmentPlanMonthlyPriceLabel = commitmentPlanMonthlyPriceLabel;
    this.commitmentPlanOriginalPriceLabel = commitmentPlanOriginalPriceLabel;
    this.commitmentPlanPriceLabel = commitmentPlanPriceLabel;
    this.commitmentPlanPriceLayout = commitmentPlanPriceLayout;
    this.containerBuildPlan = containerBuildPlan;
    this.containerPayg = containerPayg;
    this.containerValuePlans = containerValuePlans;
    this.customPlansVatToggle = customPlansVatToggle;
    this.dataGauge = dataGauge;
    this.internationalGauge = internationalGauge;
    this.labelDataPlanUnit = labelDataPlanUnit;
    this.labelInternationalPlanUnit = labelInternationalPlanUnit;
    this.labelInternationalRates = labelInternationalRates;
    this.labelLocalPlanUnit = labelLocalPlanUnit;
    this.labelOnlineExclusiveNote = labelOnlineExclusiveNote;
    this.layoutPaygBoosters = layoutPaygBoosters;
    this.localGauge = localGauge;
    this.monthlyPlanPriceLabel = monthlyPlanPriceLabel;
    this.monthlyPlanPriceLayout = monthlyPlanPriceLayout;
    this.optionsList = optionsList;
    this.pager = pager;
    this.pagerIndicator = pagerIndicator;
    this.planDynamicFeaturesLayout = planDynamicFeaturesLayout;
    this.planFeaturesCheckbox = planFeaturesCheckbox;
    this.planFeaturesLayout = planFeaturesLayout;
    this.progressData = progressData;
    this.progressInternational = progressInternational;
    this.progressLocal = progressLocal;
    this.rgPaygRechargeValues = rgPaygRechargeValues;
    this.rootAlias = rootAlias;
    this.stripeOnlineExclusiveNote = stripeOnlineExclusiveNote;
    this.tabsProducts = tabsProducts;
    this.valuePlansRecycler = valuePlansRecycler;
    this.valuePlansVatToggle = valuePlansVatToggle;
    this.freePlanBadgeData = freePlanBadgeData;
    this.freePlanBadgeInternational = freePlanBadgeInternational;
    this.freePlanBadgeLocal = freePlanBadgeLocal;
    this.viewProgress = viewProgress;
    this.wheelData = wheelData;
    this.wheelInternational = wheelInternational;
    this.wheelLocal = wheelLocal;
  }

  /**
   * Returns the object passed to the constructor as rootView, the same instance as rootAlias.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent; with a null parent the inflater has nothing to build LayoutParams
   * from, so the root's own layout attributes are not applied until the caller adds it to a
   * container.
   */
  @NonNull
  public static FragmentNumberBookingSelectPlanV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the attach branch in the overload
    // below is never taken on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and can add it to parent; when attachToParent is true, parent must be
   * non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentNumberBookingSelectPlanV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, even when the caller asks to attach: parent is
    // still used to create LayoutParams for the root, and the call returns the inflated root
    // itself, which bind needs; passing true would return parent and make bind search from the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_number_booking_select_plan_v2, parent, false);
    // The view is added before bind runs, so if a required child is missing, the exception is
    // thrown after the root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ID is resolved with ViewBindings.findChildViewById, which searches the views beneath
   * rootView, and the result is assigned to a typed local. A view found under an ID but of another
   * class therefore fails with ClassCastException, not with the missing-view message. If two
   * descendants share an ID, whichever the search reaches first is bound.
   */
  @NonNull
  public static FragmentNumberBookingSelectPlanV2Binding bind(@NonNull View rootView) {
    // Every required child view is looked up in turn; the first one missing aborts the bind.
    int id;
    // A labeled block: each failed lookup breaks out with id still holding the ID that was being
    // checked, and the final return is the only normal way out, so the statements after the block
    // run only when a lookup has failed.
    missingId: {
      // id is set before each lookup so that, on break, it names the view that failed; for
      // example, if anghamiFeatureLabel is present but btn_confirm_payg is not, the block exits at
      // the second check with id equal to R.ViewId.btn_confirm_payg.
      id = R.ViewId.anghamiFeatureLabel;
      TextView anghamiFeatureLabel = ViewBindings.findChildViewById(rootView, id);
      if (anghamiFeatureLabel == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are absent, only the earliest in
      // the sequence is reported; adding it and binding again reveals the next one.
      id = R.ViewId.btn_confirm_payg;
      VirginButton btnConfirmPayg = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmPayg == null) {
        break missingId;
      }

      id = R.ViewId.btn_toggle_payg_boosters;
      CheckBox btnTogglePaygBoosters = ViewBindings.findChildViewById(rootView, id);
      if (btnTogglePaygBoosters == null) {
        break missingId;
      }

      id = R.ViewId.carryoverFeatureLabel;
      TextView carryoverFeatureLabel = ViewBindings.findChildViewById(rootView, id);
      if (carryoverFeatureLabel == null) {
        break missingId;
      }

      id = R.ViewId.chooseCustomPlanButton;
      VirginButton chooseCustomPlanButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseCustomPlanButton == null) {
        break missingId;
      }

      id = R.ViewId.commitmentPlanDurationLabel;
      TextView commitmentPlanDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (commitmentPlanDurationLabel == null) {
        break missingId;
      }

      id = R.ViewId.commitmentPlanMonthlyPriceLabel;
      TextView commitmentPlanMonthlyPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (commitmentPlanMonthlyPriceLabel == null) {
        break missingId;
      }

      id = R.ViewId.commitmentPlanOriginalPriceLabel;
      TextView commitmentPlanOriginalPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (commitmentPlanOriginalPriceLabel == null) {
        break missingId;
      }

      id = R.ViewId.commitmentPlanPriceLabel;
      TextView commitmentPlanPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (commitmentPlanPriceLabel == null) {
        break missingId;
      }

      id = R.ViewId.commitmentPlanPriceLayout;
      LinearLayout commitmentPlanPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (commitmentPlanPriceLayout == null) {
        break missingId;
      }

      id = R.ViewId.container_build_plan;
      LinearLayout containerBuildPlan = ViewBindings.findChildViewById(rootView, id);
      if (containerBuildPlan == null) {
        break missingId;
      }

      id = R.ViewId.container_payg;
      LinearLayout containerPayg = ViewBindings.findChildViewById(rootView, id);
      if (containerPayg == null) {
        break missingId;
      }

      id = R.ViewId.container_value_plans;
      LinearLayout containerValuePlans = ViewBindings.findChildViewById(rootView, id);
      if (containerValuePlans == null) {
        break missingId;
      }

      id = R.ViewId.customPlansVATToggle;
      GreenSwitch customPlansVatToggle = ViewBindings.findChildViewById(rootView, id);
      if (customPlansVatToggle == null) {
        break missingId;
      }

      id = R.ViewId.dataGauge;
      PlanSelectorGauge dataGauge = ViewBindings.findChildViewById(rootView, id);
      if (dataGauge == null) {
        break missingId;
      }

      id = R.ViewId.internationalGauge;
      PlanSelectorGauge internationalGauge = ViewBindings.findChildViewById(rootView, id);
      if (internationalGauge == null) {
        break missingId;
      }

      id = R.ViewId.label_data_plan_unit;
      TextView labelDataPlanUnit = ViewBindings.findChildViewById(rootView, id);
      if (labelDataPlanUnit == null) {
        break missingId;
      }

      id = R.ViewId.label_international_plan_unit;
      TextView labelInternationalPlanUnit = ViewBindings.findChildViewById(rootView, id);
      if (labelInternationalPlanUnit == null) {
        break missingId;
      }

      id = R.ViewId.label_international_rates;
      TextView labelInternationalRates = ViewBindings.findChildViewById(rootView, id);
      if (labelInternationalRates == null) {
        break missingId;
      }

      id = R.ViewId.label_local_plan_unit;
      TextView labelLocalPlanUnit = ViewBindings.findChildViewById(rootView, id);
      if (labelLocalPlanUnit == null) {
        break missingId;
      }

      id = R.ViewId.label_online_exclusive_note;
      TextView labelOnlineExclusiveNote = ViewBindings.findChildViewById(rootView, id);
      if (labelOnlineExclusiveNote == null) {
        break missingId;
      }

      id = R.ViewId.layout_payg_boosters;
      LinearLayout layoutPaygBoosters = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaygBoosters == null) {
        break missingId;
      }

      id = R.ViewId.localGauge;
      PlanSelectorGauge localGauge = ViewBindings.findChildViewById(rootView, id);
      if (localGauge == null) {
        break missingId;
      }

      id = R.ViewId.monthlyPlanPriceLabel;
      TextView monthlyPlanPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPlanPriceLabel == null) {
        break missingId;
      }

      id = R.ViewId.monthlyPlanPriceLayout;
      LinearLayout monthlyPlanPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPlanPriceLayout == null) {
        break missingId;
      }

      id = R.ViewId.optionsList;
      DropdownListView optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      id = R.ViewId.pager;
      ExpandingViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.ViewId.pager_indicator;
      CirclePageIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.ViewId.planDynamicFeaturesLayout;
      LinearLayout planDynamicFeaturesLayout = ViewBindings.findChildViewById(rootView, id);
      if (planDynamicFeaturesLayout == null) {
        break missingId;
      }

      id = R.ViewId.planFeaturesCheckbox;
      CheckBox planFeaturesCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (planFeaturesCheckbox == null) {
        break missingId;
      }

      id = R.ViewId.planFeaturesLayout;
      LinearLayout planFeaturesLayout = ViewBindings.findChildViewById(rootView, id);
      if (planFeaturesLayout == null) {
        break missingId;
      }

      id = R.ViewId.progress_data;
      ProgressWheel progressData = ViewBindings.findChildViewById(rootView, id);
      if (progressData == null) {
        break missingId;
      }

      id = R.ViewId.progress_international;
      ProgressWheel progressInternational = ViewBindings.findChildViewById(rootView, id);
      if (progressInternational == null) {
        break missingId;
      }

      id = R.ViewId.progress_local;
      ProgressWheel progressLocal = ViewBindings.findChildViewById(rootView, id);
      if (progressLocal == null) {
        break missingId;
      }

      id = R.ViewId.rg_payg_recharge_values;
      RadioGroup rgPaygRechargeValues = ViewBindings.findChildViewById(rootView, id);
      if (rgPaygRechargeValues == null) {
        break missingId;
      }

      // rootAlias needs no lookup because it is the root itself, cast here. The cast runs only
      // after every lookup above has succeeded, so a root that is not a RelativeLayout but lacks
      // an earlier child reports that missing ID. Otherwise the bind fails here with
      // ClassCastException, and id is not reassigned for this step.
      RelativeLayout rootAlias = (RelativeLayout) rootView;

      // Lookups resume after the root cast, and each one again sets id first, so the failure
      // message still names the right view for every check from here to the end.
      id = R.ViewId.stripe_online_exclusive_note;
      FrameLayout stripeOnlineExclusiveNote = ViewBindings.findChildViewById(rootView, id);
      if (stripeOnlineExclusiveNote == null) {
        break missingId;
      }

      id = R.ViewId.tabs_products;
      TabsView tabsProducts = ViewBindings.findChildViewById(rootView, id);
      if (tabsProducts == null) {
        break missingId;
      }

      id = R.ViewId.valuePlansRecycler;
      RecyclerView valuePlansRecycler = ViewBindings.findChildViewById(rootView, id);
      if (valuePlansRecycler == null) {
        break missingId;
      }

      id = R.ViewId.valuePlansVATToggle;
      GreenSwitch valuePlansVatToggle = ViewBindings.findChildViewById(rootView, id);
      if (valuePlansVatToggle == null) {
        break missingId;
      }

      id = R.ViewId.view_free_plan_badge_data;
      FreePlanBadgeViewV2 freePlanBadgeData = ViewBindings.findChildViewById(rootView, id);
      if (freePlanBadgeData == null) {
        break missingId;
      }

      id = R.ViewId.view_free_plan_badge_international;
      FreePlanBadgeViewV2 freePlanBadgeInternational = ViewBindings.findChildViewById(rootView, id);
      if (freePlanBadgeInternational == null) {
        break missingId;
      }

      id = R.ViewId.view_free_plan_badge_local;
      FreePlanBadgeViewV2 freePlanBadgeLocal = ViewBindings.findChildViewById(rootView, id);
      if (freePlanBadgeLocal == null) {
        break missingId;
      }

      id = R.ViewId.view_progress;
      VirginProgress viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      id = R.ViewId.wheel_data;
      NumberSpinnerWheelView wheelData = ViewBindings.findChildViewById(rootView, id);
      if (wheelData == null) {
        break missingId;
      }

      id = R.ViewId.wheel_international;
      NumberSpinnerWheelView wheelInternational = ViewBindings.findChildViewById(rootView, id);
      if (wheelInternational == null) {
        break missingId;
      }

      // Last check; once wheel_local is found, every value the constructor needs is non-null.
      id = R.ViewId.wheel_local;
      NumberSpinnerWheelView wheelLocal = ViewBindings.findChildViewById(rootView, id);
      if (wheelLocal == null) {
        break missingId;
      }

      // The second cast of rootView to RelativeLayout cannot fail at this point, because the same
      // cast already succeeded when rootAlias was taken.
      return new FragmentNumberBookingSelectPlanV2Binding((RelativeLayout) rootView,
          anghamiFeatureLabel, btnConfirmPayg, btnTogglePaygBoosters, carryoverFeatureLabel,
          chooseCustomPlanButton, commitmentPlanDurationLabel, commitmentPlanMonthlyPriceLabel,
          commitmentPlanOriginalPriceLabel, commitmentPlanPriceLabel, commitmentPlanPriceLayout,
          containerBuildPlan, containerPayg, containerValuePlans, customPlansVatToggle, dataGauge,
          internationalGauge, labelDataPlanUnit, labelInternationalPlanUnit, labelInternationalRates,
          labelLocalPlanUnit, labelOnlineExclusiveNote, layoutPaygBoosters, localGauge,
          monthlyPlanPriceLabel, monthlyPlanPriceLayout, optionsList, pager, pagerIndicator,
          planDynamicFeaturesLayout, planFeaturesCheckbox, planFeaturesLayout, progressData,
          progressInternational, progressLocal, rgPaygRechargeValues, rootAlias,
          stripeOnlineExclusiveNote, tabsProducts, valuePlansRecycler, valuePlansVatToggle,
          freePlanBadgeData, freePlanBadgeInternational, freePlanBadgeLocal, viewProgress,
          wheelData, wheelInternational, wheelLocal);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name, so the message shows which view is missing instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object; concat
    // joins the fixed prefix and the resource name into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
