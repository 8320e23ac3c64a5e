/*
 * Binds a plan-selection fragment to its layout with Butter Knife. The constructor resolves every
 * required view under source by id and assigns all but one of them to the fragment's fields. It
 * then wires touch, debounced click and checked-change listeners that forward to the fragment's
 * handlers. Every view that carries a listener is also held in this class's own fields so unbind
 * can detach it; the custom-plan button is kept only here and not on the fragment. unbind clears
 * the fragment's fields and the listeners once; calling it again throws IllegalStateException.
 */
package com.dalnevan.uae.fragment;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.viewpagerindicator.CirclePageIndicator;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.DropdownListView;
import com.dalnevan.uae.view.FreePlanBadgeViewV2;
import com.dalnevan.uae.view.GreenSwitch;
import com.dalnevan.uae.view.PlanSelectorGauge;
import com.dalnevan.uae.view.TabsView;
import com.dalnevan.uae.view.VirginProgress;
import com.dalnevan.uae.view.spinner.NumberSpinnerWheelView;

public class NumberBookingPlanSelectionFragmentV2_ViewBinding implements Unbinder {
  /**
   * Non-null between the constructor and unbind; unbind uses null as its already-cleared marker.
   */
  private NumberBookingPlanSelectionFragmentV2 target;

  /**
   * This and the following View fields keep the views that got listeners, so unbind can remove
   * each listener with the matching setter.
   */
  private View viewWheelData;

  private View viewWheelLocal;

  private View viewWheelInternational;

  private View viewInternationalRates;

  private View viewConfirmPayg;

  private View viewTogglePaygBoosters;

  private View viewPlanFeaturesCheckbox;

  private View viewAnghamiFeature;

  private View viewCarryoverFeature;

  private View viewOnlineExclusiveStripe;

  private View viewChooseCustomPlan;

  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public NumberBookingPlanSelectionFragmentV2_ViewBinding(
      final NumberBookingPlanSelectionFragmentV2 target, View source) {
    this.target = target;

    View view;
    // Lookups run in order, so if any id is missing, findRequiredView throws while the fragment
    // fields and listeners bound before it stay in place.
    target.rootView = Utils.findRequiredView(source, R.id.root, "field 'rootView'");
    view = Utils.findRequiredView(source, R.id.wheel_data, "field 'dataWheel' and method 'onWheelsContainerTouched'");
    target.dataWheel = Utils.castView(view, R.id.wheel_data, "field 'dataWheel'", NumberSpinnerWheelView.class);
    viewWheelData = view;
    // The three wheels share one touch handler that ignores the event details. Its boolean result
    // decides consumption: true stops the wheel's own onTouchEvent from running, and false lets
    // the wheel handle the touch.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onWheelsContainerTouched();
      }
    });
    view = Utils.findRequiredView(source, R.id.wheel_local, "field 'localWheel' and method 'onWheelsContainerTouched'");
    target.localWheel = Utils.castView(view, R.id.wheel_local, "field 'localWheel'", NumberSpinnerWheelView.class);
    viewWheelLocal = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onWheelsContainerTouched();
      }
    });
    view = Utils.findRequiredView(source, R.id.wheel_international, "field 'internationalWheel' and method 'onWheelsContainerTouched'");
    target.internationalWheel = Utils.castView(view, R.id.wheel_international, "field 'internationalWheel'", NumberSpinnerWheelView.class);
    viewWheelInternational = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onWheelsContainerTouched();
      }
    });
    // findRequiredViewAsType both finds the view and checks its class, throwing if the layout
    // holds a different type under this id.
    target.dataCircle = Utils.findRequiredViewAsType(source, R.id.progress_data, "field 'dataCircle'", ProgressWheel.class);
    target.localCircle = Utils.findRequiredViewAsType(source, R.id.progress_local, "field 'localCircle'", ProgressWheel.class);
    target.internationalCircle = Utils.findRequiredViewAsType(source, R.id.progress_international, "field 'internationalCircle'", ProgressWheel.class);
    target.dataPlanUnit = Utils.findRequiredViewAsType(source, R.id.label_data_plan_unit, "field 'dataPlanUnit'", TextView.class);
    target.localPlanUnit = Utils.findRequiredViewAsType(source, R.id.label_local_plan_unit, "field 'localPlanUnit'", TextView.class);
    target.internationalPlanUnit = Utils.findRequiredViewAsType(source, R.id.label_international_plan_unit, "field 'internationalPlanUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.label_international_rates, "field 'internationalTopLabel' and method 'onInternationalRatesClick'");
    target.internationalTopLabel = Utils.castView(view, R.id.label_international_rates, "field 'internationalTopLabel'", TextView.class);
    viewInternationalRates = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onInternationalRatesClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInternationalRatesClick();
      }
    });
    target.freePlanBadgeLocalView = Utils.findRequiredViewAsType(source, R.id.view_free_plan_badge_local, "field 'freePlanBadgeLocalView'", FreePlanBadgeViewV2.class);
    target.freePlanBadgeDataView = Utils.findRequiredViewAsType(source, R.id.view_free_plan_badge_data, "field 'freePlanBadgeDataView'", FreePlanBadgeViewV2.class);
    target.freePlanBadgeInternationalView = Utils.findRequiredViewAsType(source, R.id.view_free_plan_badge_international, "field 'freePlanBadgeInternationalView'", FreePlanBadgeViewV2.class);
    target.productTabs = Utils.findRequiredViewAsType(source, R.id.tabs_products, "field 'productTabs'", TabsView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.view_progress, "field 'progressView'", VirginProgress.class);
    // Stored as a plain View, so only its presence is checked, not its type.
    target.paygContainer = Utils.findRequiredView(source, R.id.container_payg, "field 'paygContainer'");
    target.paygRechargeValuesRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_payg_recharge_values, "field 'paygRechargeValuesRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_payg, "field 'confirmPayAsYouGoButton' and method 'onConfirmPAYG'");
    target.confirmPayAsYouGoButton = Utils.castView(view, R.id.btn_confirm_payg, "field 'confirmPayAsYouGoButton'", Button.class);
    viewConfirmPayg = view;
    // Debounced like the other click handlers, so a fast double tap on confirm triggers
    // onConfirmPAYG once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmPAYG();
      }
    });
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'pagerIndicator'", CirclePageIndicator.class);
    view = Utils.findRequiredView(source, R.id.btn_toggle_payg_boosters, "field 'togglePayAsYouGoButton' and method 'onTogglePAYGBoosters'");
    target.togglePayAsYouGoButton = Utils.castView(view, R.id.btn_toggle_payg_boosters, "field 'togglePayAsYouGoButton'", CheckBox.class);
    viewTogglePaygBoosters = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // castParam checks that the button is a CheckBox before passing it on with the new state;
        // any other type throws.
        target.onTogglePAYGBoosters(Utils.castParam(button, "onCheckedChanged", 0, "onTogglePAYGBoosters", 0, CheckBox.class), isChecked);
      }
    });
    target.payAsYouGoBoostersLayout = Utils.findRequiredView(source, R.id.layout_payg_boosters, "field 'payAsYouGoBoostersLayout'");
    target.optionsList = Utils.findRequiredViewAsType(source, R.id.optionsList, "field 'optionsList'", DropdownListView.class);
    target.valuePlansContainer = Utils.findRequiredView(source, R.id.container_value_plans, "field 'valuePlansContainer'");
    target.buildPlanContainer = Utils.findRequiredView(source, R.id.container_build_plan, "field 'buildPlanContainer'");
    target.valuePlansRecycler = Utils.findRequiredViewAsType(source, R.id.valuePlansRecycler, "field 'valuePlansRecycler'", RecyclerView.class);
    target.valuePlansVATToggle = Utils.findRequiredViewAsType(source, R.id.valuePlansVATToggle, "field 'valuePlansVATToggle'", GreenSwitch.class);
    target.customPlansVATToggle = Utils.findRequiredViewAsType(source, R.id.customPlansVATToggle, "field 'customPlansVATToggle'", GreenSwitch.class);
    target.planDynamicFeaturesLayout = Utils.findRequiredViewAsType(source, R.id.planDynamicFeaturesLayout, "field 'planDynamicFeaturesLayout'", LinearLayout.class);
    target.planFeaturesLayout = Utils.findRequiredViewAsType(source, R.id.planFeaturesLayout, "field 'planFeaturesLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.planFeaturesCheckbox, "field 'planFeaturesCheckbox' and method 'onTogglePlanFeatures'");
    target.planFeaturesCheckbox = Utils.castView(view, R.id.planFeaturesCheckbox, "field 'planFeaturesCheckbox'", CheckBox.class);
    viewPlanFeaturesCheckbox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onTogglePlanFeatures(Utils.castParam(button, "onCheckedChanged", 0, "onTogglePlanFeatures", 0, CheckBox.class), isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.anghamiFeatureLabel, "field 'anghamiFeatureLabel' and method 'onAnghamiFeatureClick'");
    target.anghamiFeatureLabel = Utils.castView(view, R.id.anghamiFeatureLabel, "field 'anghamiFeatureLabel'", TextView.class);
    viewAnghamiFeature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnghamiFeatureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.carryoverFeatureLabel, "field 'carryoverFeatureLabel' and method 'onCarryOverFeatureClick'");
    target.carryoverFeatureLabel = Utils.castView(view, R.id.carryoverFeatureLabel, "field 'carryoverFeatureLabel'", TextView.class);
    viewCarryoverFeature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCarryOverFeatureClick();
      }
    });
    // The price layouts are typed as View and only need to exist; the labels and gauges after them
    // are checked against TextView and PlanSelectorGauge.
    target.monthlyPlanPriceLayout = Utils.findRequiredView(source, R.id.monthlyPlanPriceLayout, "field 'monthlyPlanPriceLayout'");
    target.monthlyPlanPriceLabel = Utils.findRequiredViewAsType(source, R.id.monthlyPlanPriceLabel, "field 'monthlyPlanPriceLabel'", TextView.class);
    target.commitmentPlanPriceLayout = Utils.findRequiredView(source, R.id.commitmentPlanPriceLayout, "field 'commitmentPlanPriceLayout'");
    target.commitmentPlanDurationLabel = Utils.findRequiredViewAsType(source, R.id.commitmentPlanDurationLabel, "field 'commitmentPlanDurationLabel'", TextView.class);
    target.commitmentPlanOriginalPriceLabel = Utils.findRequiredViewAsType(source, R.id.commitmentPlanOriginalPriceLabel, "field 'commitmentPlanOriginalPriceLabel'", TextView.class);
    target.commitmentPlanPriceLabel = Utils.findRequiredViewAsType(source, R.id.commitmentPlanPriceLabel, "field 'commitmentPlanPriceLabel'", TextView.class);
    target.commitmentPlanMonthlyPriceLabel = Utils.findRequiredViewAsType(source, R.id.commitmentPlanMonthlyPriceLabel, "field 'commitmentPlanMonthlyPriceLabel'", TextView.class);
    target.localGauge = Utils.findRequiredViewAsType(source, R.id.localGauge, "field 'localGauge'", PlanSelectorGauge.class);
    target.dataGauge = Utils.findRequiredViewAsType(source, R.id.dataGauge, "field 'dataGauge'", PlanSelectorGauge.class);
    target.internationalGauge = Utils.findRequiredViewAsType(source, R.id.internationalGauge, "field 'internationalGauge'", PlanSelectorGauge.class);
    view = Utils.findRequiredView(source, R.id.stripe_online_exclusive_note, "field 'onlineExclusiveNoteStripe' and method 'onOnlineExclusiveStripeClick'");
    // Assigned without castView because the field takes the found View as it is.
    target.onlineExclusiveNoteStripe = view;
    viewOnlineExclusiveStripe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOnlineExclusiveStripeClick();
      }
    });
    target.onlineExclusiveNoteLabel = Utils.findRequiredViewAsType(source, R.id.label_online_exclusive_note, "field 'onlineExclusiveNoteLabel'", TextView.class);
    // This button has no fragment field; its view is kept only in viewChooseCustomPlan, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.chooseCustomPlanButton, "method 'onNextClick'");
    viewChooseCustomPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NumberBookingPlanSelectionFragmentV2 target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Nulled first so that a second unbind call fails fast in the check above.
      this.target = null;

      // Clearing the fragment's view fields means the fragment no longer holds any view from this
      // hierarchy once unbind returns.
      target.rootView = null;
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
      target.freePlanBadgeLocalView = null;
      target.freePlanBadgeDataView = null;
      target.freePlanBadgeInternationalView = null;
      target.productTabs = null;
      target.progressView = null;
      target.paygContainer = null;
      target.paygRechargeValuesRadioGroup = null;
      target.confirmPayAsYouGoButton = null;
      target.pager = null;
      target.pagerIndicator = null;
      target.togglePayAsYouGoButton = null;
      target.payAsYouGoBoostersLayout = null;
      target.optionsList = null;
      target.valuePlansContainer = null;
      target.buildPlanContainer = null;
      target.valuePlansRecycler = null;
      target.valuePlansVATToggle = null;
      target.customPlansVATToggle = null;
      target.planDynamicFeaturesLayout = null;
      target.planFeaturesLayout = null;
      target.planFeaturesCheckbox = null;
      target.anghamiFeatureLabel = null;
      target.carryoverFeatureLabel = null;
      target.monthlyPlanPriceLayout = null;
      target.monthlyPlanPriceLabel = null;
      target.commitmentPlanPriceLayout = null;
      target.commitmentPlanDurationLabel = null;
      target.commitmentPlanOriginalPriceLabel = null;
      target.commitmentPlanPriceLabel = null;
      target.commitmentPlanMonthlyPriceLabel = null;
      target.localGauge = null;
      target.dataGauge = null;
      target.internationalGauge = null;
      target.onlineExclusiveNoteStripe = null;
      target.onlineExclusiveNoteLabel = null;

      // Each listener captured the final target parameter, so detaching them here stops the views
      // from keeping the fragment reachable. Each view must be cleared with the same kind of
      // setter that registered its listener.
      viewWheelData.setOnTouchListener(null);
      viewWheelData = null;
      viewWheelLocal.setOnTouchListener(null);
      viewWheelLocal = null;
      viewWheelInternational.setOnTouchListener(null);
      viewWheelInternational = null;
      viewInternationalRates.setOnClickListener(null);
      viewInternationalRates = null;
      viewConfirmPayg.setOnClickListener(null);
      viewConfirmPayg = null;
      ((CompoundButton) viewTogglePaygBoosters).setOnCheckedChangeListener(null);
      viewTogglePaygBoosters = null;
      ((CompoundButton) viewPlanFeaturesCheckbox).setOnCheckedChangeListener(null);
      viewPlanFeaturesCheckbox = null;
      viewAnghamiFeature.setOnClickListener(null);
      viewAnghamiFeature = null;
      viewCarryoverFeature.setOnClickListener(null);
      viewCarryoverFeature = null;
      viewOnlineExclusiveStripe.setOnClickListener(null);
      viewOnlineExclusiveStripe = null;
      // This is the last listener removed; after it the binding holds neither views nor the
      // target.
      viewChooseCustomPlan.setOnClickListener(null);
      viewChooseCustomPlan = null;
    }
  }
}
