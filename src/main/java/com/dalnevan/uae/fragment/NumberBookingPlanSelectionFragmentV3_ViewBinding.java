/*
 * Wires the plan-selection fragment's layout to it: the constructor looks up each view by id in
 * source, stores it in a field of the target fragment, and attaches touch, click or checked-change
 * listeners that forward to methods on that fragment. unbind undoes both steps by nulling every
 * view field on the fragment and removing each listener this binding attached. The two calls must
 * come in that order and unbind only once, since a second call throws. Both are marked to run on
 * the UI thread, where Android view listeners must be set.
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
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.viewpagerindicator.CirclePageIndicator;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.FreePlanBadgeViewV2;
import com.dalnevan.uae.view.GreenSwitch;
import com.dalnevan.uae.view.PromotionsWidgetView;
import com.dalnevan.uae.view.TabsView;
import com.dalnevan.uae.view.VirginProgress;
import com.dalnevan.uae.view.spinner.NumberSpinnerWheelView;

public class NumberBookingPlanSelectionFragmentV3_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null and uses that null to detect a repeated
     * call.
     */
    private NumberBookingPlanSelectionFragmentV3 target;

    /**
     * Each of these keeps a view that got a listener, so unbind can detach it; for the
     * choose-custom-plan, entertainer-label and PAYG buttons they are the only references, as the
     * fragment gets no field for those views.
     */
    private View viewWheelData;
    private View viewWheelLocal;
    private View viewWheelInternational;
    private View viewInternationalRates;
    private View viewTogglePaygBoosters;
    private View viewPlanFeaturesCheckbox;
    private View viewAnghamiFeature;
    private View viewCarryoverFeature;
    private View viewOnlineExclusiveNote;
    private View viewInstallmentsNote;
    private View viewStarterPlans;
    private View viewChooseCustomPlan;
    private View viewEntertainerFeature;
    private View viewPaygButton;

    /**
     * The wheel touch listeners below forward events without calling performClick, which lint
     * reports for touch listeners; this suppresses that warning.
     */
    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public NumberBookingPlanSelectionFragmentV3_ViewBinding(final NumberBookingPlanSelectionFragmentV3 target, View source) {
        this.target = target;

        // Reused scratch variable for each view that needs both a field and a listener.
        View view;
        // findRequiredView throws IllegalStateException, quoting the description string, when the
        // id is absent from source; fields assigned and listeners attached before the failing
        // lookup stay in place.
        target.rootView = Utils.findRequiredView(source, R.id.root, "field 'rootView'");
        view = Utils.findRequiredView(source, R.id.wheel_data, "field 'dataWheel' and method 'onWheelsContainerTouched'");
        // castView checks that the found view is a NumberSpinnerWheelView and throws with the
        // description if not.
        target.dataWheel = Utils.castView(view, R.id.wheel_data, "field 'dataWheel'", NumberSpinnerWheelView.class);
        viewWheelData = view;
        // The listener returns whatever onWheelsContainerTouched returns; true consumes the event
        // so the wheel's own onTouchEvent does not run, false lets the wheel scroll as usual.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // The handler gets neither the view nor the event, so all three wheels call it
                // identically and it runs for every motion event, down, move and up alike.
                return target.onWheelsContainerTouched();
            }
        });
        view = Utils.findRequiredView(source, R.id.wheel_local, "field 'localWheel' and method 'onWheelsContainerTouched'");
        target.localWheel = Utils.castView(view, R.id.wheel_local, "field 'localWheel'", NumberSpinnerWheelView.class);
        viewWheelLocal = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return target.onWheelsContainerTouched();
            }
        });
        view = Utils.findRequiredView(source, R.id.wheel_international, "field 'internationalWheel' and method 'onWheelsContainerTouched'");
        target.internationalWheel = Utils.castView(view, R.id.wheel_international, "field 'internationalWheel'", NumberSpinnerWheelView.class);
        viewWheelInternational = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return target.onWheelsContainerTouched();
            }
        });
        // These three are bound as plain View, so no type check is made beyond the id lookup.
        target.localPlanCircleView = Utils.findRequiredView(source, R.id.localPlanCircleView, "field 'localPlanCircleView'");
        target.dataPlanCircleView = Utils.findRequiredView(source, R.id.dataPlanCircleView, "field 'dataPlanCircleView'");
        target.internationalPlanCircleView = Utils.findRequiredView(source, R.id.internationalPlanCircleView, "field 'internationalPlanCircleView'");
        target.dataPlanUnit = Utils.findRequiredViewAsType(source, R.id.label_data_plan_unit, "field 'dataPlanUnit'", TextView.class);
        target.localPlanUnit = Utils.findRequiredViewAsType(source, R.id.label_local_plan_unit, "field 'localPlanUnit'", TextView.class);
        target.internationalPlanUnit = Utils.findRequiredViewAsType(source, R.id.label_international_plan_unit, "field 'internationalPlanUnit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.label_international_rates, "field 'internationalTopLabel' and method 'onInternationalRatesClick'");
        target.internationalTopLabel = Utils.castView(view, R.id.label_international_rates, "field 'internationalTopLabel'", TextView.class);
        viewInternationalRates = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances and
        // re-enables it by posting to the main thread, so after one click any other debounced
        // click arriving before that post runs is dropped, even on a different view here.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onInternationalRatesClick();
            }
        });
        target.freePlanBadgeLocalView = Utils.findRequiredViewAsType(source, R.id.view_free_plan_badge_local, "field 'freePlanBadgeLocalView'", FreePlanBadgeViewV2.class);
        target.freePlanBadgeDataView = Utils.findRequiredViewAsType(source, R.id.view_free_plan_badge_data, "field 'freePlanBadgeDataView'", FreePlanBadgeViewV2.class);
        target.freePlanBadgeInternationalView = Utils.findRequiredViewAsType(source, R.id.view_free_plan_badge_international, "field 'freePlanBadgeInternationalView'", FreePlanBadgeViewV2.class);
        target.productTabs = Utils.findRequiredViewAsType(source, R.id.tabs_products, "field 'productTabs'", TabsView.class);
        target.progressView = Utils.findRequiredViewAsType(source, R.id.view_progress, "field 'progressView'", VirginProgress.class);
        target.paygContainer = Utils.findRequiredView(source, R.id.container_payg, "field 'paygContainer'");
        target.paygRechargeValuesRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_payg_recharge_values, "field 'paygRechargeValuesRadioGroup'", RadioGroup.class);
        target.confirmPayAsYouGoButton = Utils.findRequiredViewAsType(source, R.id.btn_confirm_payg, "field 'confirmPayAsYouGoButton'", Button.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'pagerIndicator'", CirclePageIndicator.class);
        // The description names both the field and the handler because this one view supplies
        // both.
        view = Utils.findRequiredView(source, R.id.btn_toggle_payg_boosters, "field 'togglePayAsYouGoButton' and method 'onTogglePAYGBoosters'");
        target.togglePayAsYouGoButton = Utils.castView(view, R.id.btn_toggle_payg_boosters, "field 'togglePayAsYouGoButton'", CheckBox.class);
        // The CompoundButton cast in the next statement holds because castView has just checked
        // the view is a CheckBox; the listener fires on user taps and on setChecked calls that
        // change the state.
        viewTogglePaygBoosters = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                // castParam casts the callback's CompoundButton to CheckBox, throwing if it is not
                // one, and passes the new checked state through unchanged.
                target.onTogglePAYGBoosters(Utils.castParam(view, "onCheckedChanged", 0, "onTogglePAYGBoosters", 0, CheckBox.class), isChecked);
            }
        });
        target.payAsYouGoBoostersLayout = Utils.findRequiredView(source, R.id.layout_payg_boosters, "field 'payAsYouGoBoostersLayout'");
        target.buildPlanContainer = Utils.findRequiredView(source, R.id.container_build_plan, "field 'buildPlanContainer'");
        target.customPlansVATToggle = Utils.findRequiredViewAsType(source, R.id.customPlansVATToggle, "field 'customPlansVATToggle'", GreenSwitch.class);
        target.planDynamicFeaturesLayout = Utils.findRequiredViewAsType(source, R.id.planDynamicFeaturesLayout, "field 'planDynamicFeaturesLayout'", LinearLayout.class);
        target.planFeaturesLayout = Utils.findRequiredViewAsType(source, R.id.planFeaturesLayout, "field 'planFeaturesLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.planFeaturesCheckbox, "field 'planFeaturesCheckbox' and method 'onTogglePlanFeatures'");
        target.planFeaturesCheckbox = Utils.castView(view, R.id.planFeaturesCheckbox, "field 'planFeaturesCheckbox'", CheckBox.class);
        // As with the PAYG toggle, a setChecked from the fragment that changes the state will call
        // onTogglePlanFeatures too, so that handler also runs for changes made in code.
        viewPlanFeaturesCheckbox = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                target.onTogglePlanFeatures(Utils.castParam(view, "onCheckedChanged", 0, "onTogglePlanFeatures", 0, CheckBox.class), isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.anghamiFeatureLabel, "field 'anghamiFeatureLabel' and method 'onAnghamiFeatureClick'");
        target.anghamiFeatureLabel = Utils.castView(view, R.id.anghamiFeatureLabel, "field 'anghamiFeatureLabel'", TextView.class);
        viewAnghamiFeature = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAnghamiFeatureClick();
            }
        });
        // The entertainer layout is stored as a field, while the entertainer label further down
        // only gets a click listener and no field.
        target.entertainerFeatureLayout = Utils.findRequiredView(source, R.id.entertainerFeatureLayout, "field 'entertainerFeatureLayout'");
        view = Utils.findRequiredView(source, R.id.carryoverFeatureLabel, "field 'carryoverFeatureLabel' and method 'onCarryOverFeatureClick'");
        target.carryoverFeatureLabel = Utils.castView(view, R.id.carryoverFeatureLabel, "field 'carryoverFeatureLabel'", TextView.class);
        viewCarryoverFeature = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCarryOverFeatureClick();
            }
        });
        target.monthlyPlanPriceLayout = Utils.findRequiredView(source, R.id.monthlyPlanPriceLayout, "field 'monthlyPlanPriceLayout'");
        target.monthlyPlanPriceLabel = Utils.findRequiredViewAsType(source, R.id.monthlyPlanPriceLabel, "field 'monthlyPlanPriceLabel'", TextView.class);
        target.commitmentPlanPriceLayout = Utils.findRequiredView(source, R.id.commitmentPlanPriceLayout, "field 'commitmentPlanPriceLayout'");
        target.commitmentPlanDurationLabel = Utils.findRequiredViewAsType(source, R.id.commitmentPlanDurationLabel, "field 'commitmentPlanDurationLabel'", TextView.class);
        target.commitmentPlanOriginalPriceLabel = Utils.findRequiredViewAsType(source, R.id.commitmentPlanOriginalPriceLabel, "field 'commitmentPlanOriginalPriceLabel'", TextView.class);
        target.commitmentPlanPriceLabel = Utils.findRequiredViewAsType(source, R.id.commitmentPlanPriceLabel, "field 'commitmentPlanPriceLabel'", TextView.class);
        target.commitmentPlanMonthlyPriceLabel = Utils.findRequiredViewAsType(source, R.id.commitmentPlanMonthlyPriceLabel, "field 'commitmentPlanMonthlyPriceLabel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.stripe_online_exclusive_note, "field 'onlineExclusiveNoteStripe' and method 'onOnlineExclusiveStripeClick'");
        // The view is stored uncast, so any view type with this id is accepted.
        target.onlineExclusiveNoteStripe = view;
        viewOnlineExclusiveNote = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onOnlineExclusiveStripeClick();
            }
        });
        target.onlineExclusiveNoteLabel = Utils.findRequiredViewAsType(source, R.id.label_online_exclusive_note, "field 'onlineExclusiveNoteLabel'", TextView.class);
        // Like the stripe above, the installments layout is stored as a plain View and is itself
        // the click target.
        view = Utils.findRequiredView(source, R.id.installmentsNoteLayout, "field 'installmentsNoteLayout' and method 'onInstallmentsNoteClick'");
        target.installmentsNoteLayout = view;
        viewInstallmentsNote = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onInstallmentsNoteClick();
            }
        });
        target.installmentsNoteLabel = Utils.findRequiredViewAsType(source, R.id.installmentsNoteLabel, "field 'installmentsNoteLabel'", TextView.class);
        target.promotionsWidgetView = Utils.findRequiredViewAsType(source, R.id.promotionsWidgetView, "field 'promotionsWidgetView'", PromotionsWidgetView.class);
        target.planLockInfoView = Utils.findRequiredView(source, R.id.container_lock_info, "field 'planLockInfoView'");
        target.dataPlanLockAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view_lock_data, "field 'dataPlanLockAnimationView'", LottieAnimationView.class);
        target.localPlanLockAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view_lock_local, "field 'localPlanLockAnimationView'", LottieAnimationView.class);
        target.internationalPlanLockAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view_lock_international, "field 'internationalPlanLockAnimationView'", LottieAnimationView.class);
        // The starter-plans view is stored without a cast and also forwards clicks to
        // starterPlanClick.
        view = Utils.findRequiredView(source, R.id.starterPlansButton, "field 'starterPlansButton' and method 'starterPlanClick'");
        target.starterPlansButton = view;
        viewStarterPlans = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.starterPlanClick();
            }
        });
        target.localPlanHeaderLabel = Utils.findRequiredViewAsType(source, R.id.localPlanHeaderLabel, "field 'localPlanHeaderLabel'", TextView.class);
        target.dataPlanHeaderLabel = Utils.findRequiredViewAsType(source, R.id.dataPlanHeaderLabel, "field 'dataPlanHeaderLabel'", TextView.class);
        target.internationalPlanHeaderLabel = Utils.findRequiredViewAsType(source, R.id.internationalPlanHeaderLabel, "field 'internationalPlanHeaderLabel'", TextView.class);
        // Only a handler is named here, as the fragment holds no field for this button;
        // onNextClick runs on each debounced click.
        view = Utils.findRequiredView(source, R.id.chooseCustomPlanButton, "method 'onNextClick'");
        viewChooseCustomPlan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onNextClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.entertainerFeatureLabel, "method 'onEntertainerFeatureClick'");
        viewEntertainerFeature = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEntertainerFeatureClick();
            }
        });
        // Clicks on this view go to PAYGClick; the fragment gets no reference to the view.
        view = Utils.findRequiredView(source, R.id.paygButton, "method 'PAYGClick'");
        viewPaygButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.PAYGClick();
            }
        });
        // The array keeps lookup order, so index 0 is layout_lock_1 and index 1 is layout_lock_2;
        // either id missing throws before the field is set.
        target.planLockViews = Utils.arrayOf(
                Utils.findRequiredView(source, R.id.layout_lock_1, "field 'planLockViews'"),
                Utils.findRequiredView(source, R.id.layout_lock_2, "field 'planLockViews'"));
    }

    /**
     * Subclasses overriding unbind must call this implementation, as required by CallSuper.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local so the field can be cleared before the rest of the work
        // runs.
        NumberBookingPlanSelectionFragmentV3 target = this.target;
        // A second unbind, or one after the field was cleared, fails here before anything else is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field first makes any later unbind call throw on the check above.
        this.target = null;

        // Nulling each view field lets the fragment outlive its view hierarchy without holding
        // those views; code in the fragment that reads these fields after unbind sees null.
        target.rootView = null;
        target.dataWheel = null;
        target.localWheel = null;
        target.internationalWheel = null;
        target.localPlanCircleView = null;
        target.dataPlanCircleView = null;
        target.internationalPlanCircleView = null;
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
        target.buildPlanContainer = null;
        target.customPlansVATToggle = null;
        target.planDynamicFeaturesLayout = null;
        target.planFeaturesLayout = null;
        target.planFeaturesCheckbox = null;
        target.anghamiFeatureLabel = null;
        target.entertainerFeatureLayout = null;
        target.carryoverFeatureLabel = null;
        target.monthlyPlanPriceLayout = null;
        target.monthlyPlanPriceLabel = null;
        target.commitmentPlanPriceLayout = null;
        target.commitmentPlanDurationLabel = null;
        target.commitmentPlanOriginalPriceLabel = null;
        target.commitmentPlanPriceLabel = null;
        target.commitmentPlanMonthlyPriceLabel = null;
        target.onlineExclusiveNoteStripe = null;
        target.onlineExclusiveNoteLabel = null;
        target.installmentsNoteLayout = null;
        target.installmentsNoteLabel = null;
        target.promotionsWidgetView = null;
        target.planLockInfoView = null;
        target.dataPlanLockAnimationView = null;
        target.localPlanLockAnimationView = null;
        target.internationalPlanLockAnimationView = null;
        target.starterPlansButton = null;
        target.localPlanHeaderLabel = null;
        target.dataPlanHeaderLabel = null;
        target.internationalPlanHeaderLabel = null;
        target.planLockViews = null;

        // The anonymous listeners captured the constructor's target parameter, not the field, so
        // nulling this.target does not release the fragment; removing each listener drops that
        // reference from the views.
        viewWheelData.setOnTouchListener(null);
        viewWheelData = null;
        viewWheelLocal.setOnTouchListener(null);
        viewWheelLocal = null;
        viewWheelInternational.setOnTouchListener(null);
        viewWheelInternational = null;
        viewInternationalRates.setOnClickListener(null);
        // The field is typed View, so it is cast again to reach setOnCheckedChangeListener; the
        // constructor has already checked it is a CheckBox.
        viewInternationalRates = null;
        ((CompoundButton) viewTogglePaygBoosters).setOnCheckedChangeListener(null);
        viewTogglePaygBoosters = null;
        ((CompoundButton) viewPlanFeaturesCheckbox).setOnCheckedChangeListener(null);
        viewPlanFeaturesCheckbox = null;
        // Passing null to setOnClickListener removes the debounced listener attached in the
        // constructor.
        viewAnghamiFeature.setOnClickListener(null);
        viewAnghamiFeature = null;
        viewCarryoverFeature.setOnClickListener(null);
        viewCarryoverFeature = null;
        viewOnlineExclusiveNote.setOnClickListener(null);
        viewOnlineExclusiveNote = null;
        viewInstallmentsNote.setOnClickListener(null);
        viewInstallmentsNote = null;
        viewStarterPlans.setOnClickListener(null);
        viewStarterPlans = null;
        // These last three views have no field on the fragment, so this is the only place their
        // listeners are removed.
        viewChooseCustomPlan.setOnClickListener(null);
        viewChooseCustomPlan = null;
        viewEntertainerFeature.setOnClickListener(null);
        viewEntertainerFeature = null;
        viewPaygButton.setOnClickListener(null);
        viewPaygButton = null;
    }
}
