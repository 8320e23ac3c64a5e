package com.dalnevan.uae.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelScrollListener;

import butterknife.Action;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTouch;
import butterknife.ViewCollections;

import com.airbnb.lottie.LottieAnimationView;
import com.apptimize.Apptimize;
import com.apptimize.ApptimizeTest;
import com.lokalise.sdk.LokaliseResources;
import com.viewpagerindicator.CirclePageIndicator;
import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.activity.ObteRexListActivity;
import com.dalnevan.uae.activity.PAYGSelectionActivity;
import com.dalnevan.uae.activity.PlanSubscriptionConfirmationActivity;
import com.dalnevan.uae.activity.RouterMultiStepActivity;
import com.dalnevan.uae.activity.RouterStepActivity;
import com.dalnevan.uae.activity.StarterPlanSelectionActivity;
import com.dalnevan.uae.api.ApiCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.model.AnalyticsParam;
import com.dalnevan.uae.model.BoosterDetails;
import com.dalnevan.uae.model.BusinessConfig;
import com.dalnevan.uae.model.LockedPlanDetails;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.model.OfferCategory;
import com.dalnevan.uae.model.OfferDetails;
import com.dalnevan.uae.model.PackPrice;
import com.dalnevan.uae.model.PackagePrice;
import com.dalnevan.uae.model.PlanDetails;
import com.dalnevan.uae.model.Product;
import com.dalnevan.uae.model.ProductAvailablePlans;
import com.dalnevan.uae.model.PromotionsEligibilityResponse;
import com.dalnevan.uae.model.RewardDetails;
import com.dalnevan.uae.model.RewardsCollection;
import com.dalnevan.uae.model.SavedNumbersPlans;
import com.dalnevan.uae.model.SavedPlans;
import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.model.enums.ProductCategory;
import com.dalnevan.uae.model.enums.EligibilityStatus;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.ConfigManager;
import com.dalnevan.uae.util.DialogUtils;
import com.dalnevan.uae.util.DialogUtils2;
import com.dalnevan.uae.util.FeatureToggles;
import com.dalnevan.uae.util.DimensionUtils;
import com.dalnevan.uae.util.IntPreferences;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.util.SessionUtils;
import com.dalnevan.uae.util.FormatUtils;
import com.dalnevan.uae.util.TextLinkUtils;
import com.dalnevan.uae.util.Logger;
import com.dalnevan.uae.util.NumberUtils;
import com.dalnevan.uae.util.AddOnDateProvider;
import com.dalnevan.uae.view.CommitmentProductTabViewV2;
import com.dalnevan.uae.view.FreePlanBadgeViewV2;
import com.dalnevan.uae.view.GreenSwitch;
import com.dalnevan.uae.view.PAYGPlanDetailsView;
import com.dalnevan.uae.view.PromotionsWidgetView;
import com.dalnevan.uae.view.TabsView;
import com.dalnevan.uae.view.VirginProgress;
import com.dalnevan.uae.view.PaymentCallbacks;
import com.dalnevan.uae.view.spinner.NumberSpinnerWheelView;

import callbacks.ActionCallback;

import iq.b;
import iq.t_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import so.e0_2;

import adapters.PlanSpinnerAdapter2;

/**
 * Plan selection step of the number booking flow, where the data, local and international
 * plans are picked on spinner wheels.
 */
public class NumberBookingPlanSelectionFragmentV3 extends BasicResultFragment implements PaymentCallbacks, VirginProgress.ProgressListener {

    /**
     * Bundle key written by newInstance and read back in onFirstLaunch to restore numberDetails.
     */
    private static final String ARG_NUMBER_DETAILS = "ARG_NUMBER_DETAILS";

    /**
     * Request codes tell apart the three screens whose results onActivityResult turns into a
     * savePlans call: starter plans, plan confirmation and PAYG selection.
     */
    private static final int REQUEST_CODE_SELECT_STARTER_PLAN = 9999;
    private static final int REQUEST_CODE_CONFIRM = 7777;
    private static final int REQUEST_CODE_SELECT_PAYG = 8888;

    /**
     * Applied to every view in planLockViews when the current bundle is not locked. INVISIBLE
     * rather than GONE keeps the lock views' space in the layout, so the wheels do not shift when
     * a lock appears or disappears.
     */
    public static final Action<View> HIDE = new Action<View>() {
        @Override
        public void apply(@NonNull View view, int index) {
            view.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * Counterpart of HIDE, applied to planLockViews by updatePriceView when planLocked is true.
     */
    public static final Action<View> SHOW = new Action<View>() {
        @Override
        public void apply(@NonNull View view, int index) {
            view.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Visible only while the selected bundle is locked and not eligible for data carryover;
     * updatePriceView decides this on each price refresh.
     */
    @BindView(R.id.container_lock_info) protected View planLockInfoView;
    @BindView(R.id.root) protected View rootView;

    @BindView(R.id.pager) protected ViewPager pager;
    @BindView(R.id.pager_indicator) protected CirclePageIndicator pagerIndicator;
    @BindView(R.id.customPlansVATToggle) protected GreenSwitch customPlansVATToggle;
    @BindView(R.id.localPlanHeaderLabel) protected TextView localPlanHeaderLabel;
    @BindView(R.id.wheel_local) protected NumberSpinnerWheelView localWheel;
    @BindView(R.id.label_local_plan_unit) protected TextView localPlanUnit;
    @BindView(R.id.localPlanCircleView) protected View localPlanCircleView;
    @BindView(R.id.dataPlanHeaderLabel) protected TextView dataPlanHeaderLabel;
    @BindView(R.id.wheel_data) protected NumberSpinnerWheelView dataWheel;
    @BindView(R.id.label_data_plan_unit) protected TextView dataPlanUnit;
    @BindView(R.id.monthlyPlanPriceLabel) protected TextView monthlyPlanPriceLabel;
    @BindView(R.id.dataPlanCircleView) protected View dataPlanCircleView;
    @BindView(R.id.internationalPlanHeaderLabel) protected TextView internationalPlanHeaderLabel;
    @BindView(R.id.wheel_international) protected NumberSpinnerWheelView internationalWheel;
    @BindView(R.id.label_international_plan_unit) protected TextView internationalPlanUnit;
    @BindView(R.id.internationalPlanCircleView) protected View internationalPlanCircleView;
    @BindView(R.id.tabs_products) protected TabsView productTabs;
    @BindView(R.id.view_progress) protected VirginProgress progressView;

    @BindView(R.id.animation_view_lock_local) protected LottieAnimationView localPlanLockAnimationView;
    @BindView(R.id.animation_view_lock_international) protected LottieAnimationView internationalPlanLockAnimationView;
    @BindView(R.id.animation_view_lock_data) protected LottieAnimationView dataPlanLockAnimationView;

    @BindView(R.id.view_free_plan_badge_local) protected FreePlanBadgeViewV2 freePlanBadgeLocalView;
    @BindView(R.id.view_free_plan_badge_international) protected FreePlanBadgeViewV2 freePlanBadgeInternationalView;
    @BindView(R.id.view_free_plan_badge_data) protected FreePlanBadgeViewV2 freePlanBadgeDataView;
    @BindView(R.id.carryoverFeatureLabel) protected TextView carryoverFeatureLabel;
    @BindView(R.id.anghamiFeatureLabel) protected TextView anghamiFeatureLabel;

    @BindView(R.id.promotionsWidgetView) protected PromotionsWidgetView promotionsWidgetView;

    /**
     * Views toggled together with SHOW or HIDE according to planLocked in updatePriceView.
     */
    @BindViews protected List<View> planLockViews;

    @BindView(R.id.label_international_rates) protected TextView internationalTopLabel;

    @BindView(R.id.commitmentPlanDurationLabel) protected TextView commitmentPlanDurationLabel;
    @BindView(R.id.commitmentPlanPriceLabel) protected TextView commitmentPlanPriceLabel;
    @BindView(R.id.commitmentPlanPriceLayout) protected View commitmentPlanPriceLayout;
    @BindView(R.id.commitmentPlanOriginalPriceLabel) protected TextView commitmentPlanOriginalPriceLabel;
    @BindView(R.id.commitmentPlanMonthlyPriceLabel) protected TextView commitmentPlanMonthlyPriceLabel;
    @BindView(R.id.monthlyPlanPriceLayout) protected View monthlyPlanPriceLayout;

    @BindView(R.id.container_build_plan) protected View buildPlanContainer;
    @BindView(R.id.starterPlansButton) protected View starterPlansButton;

    @BindView(R.id.btn_confirm_payg) protected Button confirmPayAsYouGoButton;
    @BindView(R.id.container_payg) protected View paygContainer;
    @BindView(R.id.rg_payg_recharge_values) protected RadioGroup paygRechargeValuesRadioGroup;
    @BindView(R.id.btn_toggle_payg_boosters) protected CheckBox togglePayAsYouGoButton;
    @BindView(R.id.layout_payg_boosters) protected View payAsYouGoBoostersLayout;

    @BindView(R.id.planDynamicFeaturesLayout) protected LinearLayout planDynamicFeaturesLayout;
    @BindView(R.id.planFeaturesCheckbox) protected CheckBox planFeaturesCheckbox;
    @BindView(R.id.planFeaturesLayout) protected LinearLayout planFeaturesLayout;
    @BindView(R.id.entertainerFeatureLayout) protected View entertainerFeatureLayout;

    @BindView(R.id.stripe_online_exclusive_note) protected View onlineExclusiveNoteStripe;
    @BindView(R.id.label_online_exclusive_note) protected TextView onlineExclusiveNoteLabel;
    @BindView(R.id.installmentsNoteLayout) protected View installmentsNoteLayout;
    @BindView(R.id.installmentsNoteLabel) protected TextView installmentsNoteLabel;

    /**
     * These three lists are the same objects handed to the adapters in onCreate and indexed by
     * each wheel's getCurrentItem. bindPlansAndPacks clears and refills them in place, so
     * assigning new lists here would leave the adapters pointing at stale data.
     */
    protected ArrayList<PlanDetails> dataPlans = new ArrayList<>();
    protected ArrayList<PlanDetails> localPlans = new ArrayList<>();
    protected ArrayList<PlanDetails> internationalPlans = new ArrayList<>();

    private PlanSpinnerAdapter2 localPlansAdapter;
    private PlanSpinnerAdapter2 dataPlansAdapter;
    private PlanSpinnerAdapter2 internationalPlansAdapter;

    /**
     * Products from the API, sorted and with the first PAYG product moved to the end. Because
     * setupTabsBar skips PAYG, a tab index equals the index of the same product here, and code
     * that wants the PAYG product reads the last element.
     */
    protected ArrayList<Product> availableProducts;
    /**
     * Plan availability per product, kept in the order of availableProducts; a product with no
     * entry in the response has no entry here, so lookups go by product code, not by index.
     */
    protected ArrayList<ProductAvailablePlans> productsAvailablePlans;
    /**
     * Pack prices of the selected product. A price is found by comparing a PackPrice built from
     * the selected plan IDs with each entry using equals.
     */
    protected ArrayList<PackPrice> combinationPrices;

    /**
     * Set by updatePriceView when the priced pack matches a locked bundle. While true,
     * bindPlansAndPacks moves every wheel to index 0, updatePlanFeatures shows the value-plan
     * feature texts and processNextClick saves without the confirmation screen.
     */
    boolean planLocked = false;

    protected BusinessConfig bizConfig;

    protected NumberDetails numberDetails;
    protected SavedNumbersPlans savedNumberPlan;
    /**
     * Locked bundles of the selected product; each entry lists the plan IDs of the bundle and the
     * trigger plan whose selection snaps the wheels onto it.
     */
    protected ArrayList<LockedPlanDetails> lockedPlans;

    /**
     * Both flags must be true for getAnalyticsScreenName to return a screen name, so a screen view
     * is only reported when the fragment is resumed and selected.
     */
    private boolean fragmentResumed;
    private boolean fragmentSelected;

    /* boosters */
    protected ArrayList<BoosterDetails> boosters = new ArrayList<>();

    /**
     * Forced to false in onViewCreated, so bindPlansAndPacks leaves lock trigger plans out of the
     * wheels.
     */
    protected boolean shouldIncludeLockedPlans;

    /* shows prices with or without VAT */
    protected boolean includeVAT = false;

    /* promotions */
    protected PromotionsEligibilityResponse promotionsEligibility;
    /**
     * Offers that are available on mobile or on all channels and carry a non-blank promo code;
     * filled by getPromotionsCallback and passed to the promotions widget.
     */
    protected ArrayList<OfferDetails> availablePromotions;

    /**
     * Rewards of the selected product; PackPrice.getRewards resolves a pack's rewards against this
     * collection when the price is shown.
     */
    protected RewardsCollection availableRewards;

    protected boolean shouldReturnToBundleSelection;
    /**
     * Plan IDs that updatePriceView priced last. Comparing them with the current wheels lets a
     * repeat wheel stop skip the refresh, and logPlanSelectionEvent uses them to find the logged
     * price.
     */
    protected ArrayList<Integer> selectedPlansIds;

    /**
     * Stores the number details in the arguments so they survive fragment re-creation;
     * onFirstLaunch reads them back.
     */
    public static NumberBookingPlanSelectionFragmentV3 newInstance(NumberDetails numberDetails) {
        NumberBookingPlanSelectionFragmentV3 fragment = new NumberBookingPlanSelectionFragmentV3();
        Bundle args = new Bundle();
        args.putParcelable(ARG_NUMBER_DETAILS, numberDetails);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Wheels are told apart only by their view tags "data", "local" and "international". Any other
     * tag, or a missing one, is ignored by onScrollingStarted and gives planId -1 in onScrollingFinished.
     */
    private OnWheelScrollListener spinnerViewUpdater = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(AbstractWheel wheel) {
            // The override onScrollingStarted hides the matching wheel's unit label. The override onScrollingFinished shows it again
            // together with the refreshed UI.
            if (wheel != null && wheel.getTag() != null) {
                if(wheel.getTag().equals("data")){
                    dataPlanUnit.setVisibility(View.INVISIBLE);
                }else if(wheel.getTag().equals("local")){
                    localPlanUnit.setVisibility(View.INVISIBLE);
                }else if(wheel.getTag().equals("international")){
                    internationalPlanUnit.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public void onScrollingFinished(AbstractWheel wheel) {
            // Stays -1 when the wheel's index is past the end of its list, for example while the
            // lists are empty or being refilled; adjustUiState then runs a full refresh instead of
            // a per-plan one.
            int planId = -1;
            if (wheel != null && wheel.getTag() != null) {
                if(wheel.getTag().equals("data") && wheel.getCurrentItem() < dataPlans.size()){
                    planId = dataPlans.get(wheel.getCurrentItem()).getId();
                    dataPlanUnit.setVisibility(View.VISIBLE);
                }else if(wheel.getTag().equals("local") && wheel.getCurrentItem() < localPlans.size()){
                    planId = localPlans.get(wheel.getCurrentItem()).getId();
                    localPlanUnit.setVisibility(View.VISIBLE);
                }else if(wheel.getTag().equals("international") &&  wheel.getCurrentItem() < internationalPlans.size()){
                    planId = internationalPlans.get(wheel.getCurrentItem()).getId();
                    internationalPlanUnit.setVisibility(View.VISIBLE);
                }
            }
            // Passing the stopped plan's ID lets updatePriceView skip work if the selection did
            // not change and snap the wheels onto a locked bundle if this plan triggers one.
            adjustUiState(false, planId);
        }

    };

    /**
     * Any touch on the wheel area stops the hint shake; returning false lets the touch continue to
     * the wheels so scrolling still works.
     */
    @OnTouch
    protected boolean onWheelsContainerTouched() {
        stopWheelsShakeAnimation();
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Adapters are built here, before the view exists, and wired to the wheels in
        // onViewCreated. The data adapter uses its default item layout while local and
        // international use the build-your-own layout.
        dataPlansAdapter = new PlanSpinnerAdapter2(getActivity());
        dataPlansAdapter.setPlans(dataPlans);
        dataPlansAdapter.setPrimaryTextColor(ContextCompat.getColor(getActivity(), R.color.DARK_GRAY));
        dataPlansAdapter.setSecondaryTextColor(ContextCompat.getColor(getActivity(), R.color.MID_GRAY));

        localPlansAdapter = new PlanSpinnerAdapter2(getActivity(), R.layout.spinner_item_plan_build_your_own_v3);
        localPlansAdapter.setPlans(localPlans);
        localPlansAdapter.setPrimaryTextColor(ContextCompat.getColor(getActivity(), R.color.DARK_GRAY));
        localPlansAdapter.setSecondaryTextColor(ContextCompat.getColor(getActivity(), R.color.MID_GRAY));

        internationalPlansAdapter = new PlanSpinnerAdapter2(getActivity(), R.layout.spinner_item_plan_build_your_own_v3);
        internationalPlansAdapter.setPlans(internationalPlans);
        internationalPlansAdapter.setPrimaryTextColor(ContextCompat.getColor(getActivity(), R.color.DARK_GRAY));
        internationalPlansAdapter.setSecondaryTextColor(ContextCompat.getColor(getActivity(), R.color.MID_GRAY));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only the first entry is applied below, so all three circles get the black background.
        int[] themes = new int[]{
                R.drawable.bg_plan_circle_black,
                R.drawable.bg_plan_circle_purple,
                R.drawable.bg_plan_circle_black
        };

        promotionsWidgetView.setVisibility(View.VISIBLE);
        starterPlansButton.setVisibility(View.VISIBLE);

        shouldIncludeLockedPlans = false;

        localPlanHeaderLabel.setText(getString(R.string.Generic_PlanSelector_Label_Voice_Lowercased));
        localPlanHeaderLabel.setTextSize(25f);
        dataPlanHeaderLabel.setText(getString(R.string.Generic_PlanSelector_Label_Data_Lowercased));
        dataPlanHeaderLabel.setTextSize(25f);
        internationalPlanHeaderLabel.setText(getString(R.string.Generic_PlanSelector_Label_Int_Lowercased));
        internationalPlanHeaderLabel.setTextSize(25f);

        // All three plan circles share the first theme entry.
        localPlanCircleView.setBackgroundResource(themes[0]);
        dataPlanCircleView.setBackgroundResource(themes[0]);
        internationalPlanCircleView.setBackgroundResource(themes[0]);

        /* data spinner */
        dataWheel.setViewAdapter(dataPlansAdapter);
        // One listener serves all three wheels; it tells them apart by the wheel's view tag.
        dataWheel.addScrollingListener(spinnerViewUpdater);
        // Five visible rows per wheel; the overshoot interpolator with tension 0.5 lets a stopping
        // wheel pass its target slightly before settling.
        dataWheel.setVisibleItems(5);
        dataWheel.setInterpolator(new OvershootInterpolator(0.5f));

        /* local spinner */
        localWheel.setViewAdapter(localPlansAdapter);
        localWheel.addScrollingListener(spinnerViewUpdater);
        localWheel.setVisibleItems(5);
        localWheel.setInterpolator(new OvershootInterpolator(0.5f));

        /* international spinner */
        internationalWheel.setViewAdapter(internationalPlansAdapter);
        internationalWheel.addScrollingListener(spinnerViewUpdater);
        internationalWheel.setVisibleItems(5);
        internationalWheel.setInterpolator(new OvershootInterpolator(0.5f));

        // Moves the wheels to the configured default plan IDs and refreshes the UI; the plan lists
        // may still be empty at this point, in which case only what does not depend on them
        // changes.
        adjustUiState(true);

        progressView.setVirginProgressListener(this);


        /* PAYG Recharge Values */
        float paygRechargeBtnElevation = DimensionUtils.dpToPx(8f, getActivity());
        int paygRechargeBtnMarginRight = (int) DimensionUtils.dpToPx(7f, getActivity());
        Typeface boldTypeface = ResourcesCompat.getFont(getContext(), R.font.tajawal_bold);
        // bizConfig is read in onFirstLaunch. One radio button is created per configured recharge
        // amount, tagged with the amount so the selected value can be read back from the button.
        if (bizConfig.getPayAsYouGoRechargeValues() != null) {
            paygRechargeValuesRadioGroup.removeAllViews();
            for (Integer amount : bizConfig.getPayAsYouGoRechargeValues()) {
                RadioButton rechargeValueRadioBtn = new RadioButton(getActivity());
                rechargeValueRadioBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                rechargeValueRadioBtn.setTypeface(boldTypeface);
                rechargeValueRadioBtn.setText(FormatUtils.formatPriceSpan(getActivity(), R.string.label_price, FormatUtils.formatPriceAmount(amount), 2f));
                rechargeValueRadioBtn.setTextColor(getResources().getColorStateList(R.color.txt_payg_recharge_v2));
                rechargeValueRadioBtn.setTag(amount);
                rechargeValueRadioBtn.setBackgroundResource(R.drawable.btn_payg_recharge_v2);
                rechargeValueRadioBtn.setGravity(Gravity.CENTER);
                rechargeValueRadioBtn.setButtonDrawable(null);
                rechargeValueRadioBtn.setElevation(paygRechargeBtnElevation);
                RadioGroup.LayoutParams rechargeBtnLayoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                // Every button except the last gets an end margin. indexOf returns the first
                // match, so with amounts [50, 100, 50] the final 50 resolves to index 0 and also
                // gets a margin.
                if (bizConfig.getPayAsYouGoRechargeValues().indexOf(amount) < bizConfig.getPayAsYouGoRechargeValues().size() - 1) {
                    rechargeBtnLayoutParams.setMarginEnd(paygRechargeBtnMarginRight);
                }
                rechargeValueRadioBtn.setLayoutParams(rechargeBtnLayoutParams);
                paygRechargeValuesRadioGroup.addView(rechargeValueRadioBtn);
            }
            // A checkedId of -1 means the group was cleared, which disables the PAYG confirm
            // button; any checked button enables it.
            paygRechargeValuesRadioGroup.setOnCheckedChangeListener(
                    (group, checkedId) -> confirmPayAsYouGoButton.setEnabled(checkedId != -1));
        }

        // The page margin is zero while the 24dp side padding, with clipToPadding off, leaves room
        // where the neighbouring booster pages are drawn.
        int planOfferPagerMargin = (int) DimensionUtils.dpToPx(0f, getActivity());
        int planOfferPagerConstantPadding = (int) DimensionUtils.dpToPx(24f, getActivity());
        pager.setClipToPadding(false);
        pager.setPageMargin(planOfferPagerMargin);
        pager.setPadding(planOfferPagerConstantPadding, 0, planOfferPagerConstantPadding, 0);
        pagerIndicator.setRadius(DimensionUtils.dpToPx(3f, getContext()));
        pagerIndicator.setPageColor(ContextCompat.getColor(getContext(), R.color.VERY_LIGHT_GRAY));
        pagerIndicator.setFillColor(ContextCompat.getColor(getContext(), R.color.BLACK));

        // Reported once per view creation, together with the current tracking origin.
        AnalyticsTracker.logEvent2("signup_plan_custom_viewed",
                new AnalyticsParam("item_variant", "Custom"),
                new AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()));

        // Changing VAT mode leaves the selection as it is, so updatePriceView is called without a
        // plan ID to force a full recompute and redraw the prices.
        customPlansVATToggle.setOnCheckChangeListener(isChecked -> {
            includeVAT = isChecked;
            updatePriceView();
        });

        // The applied offer is kept in the flow session under DATA_APPLIED_OFFER; both savePlans
        // overloads read that key to decide whether an eligibility check must run before saving.
        promotionsWidgetView.setOnApplyClick(appliedPromotion -> {
            VirginApp.getFlowSession().getParams().put("DATA_APPLIED_OFFER", appliedPromotion);
            promotionsWidgetView.applyPromotion(availablePromotions, appliedPromotion.getPromoCode());
            promotionsWidgetView.refresh();
            return hn.e0_2.a;
        });

        // Removing the key means the next save skips the promo eligibility check; the widget is
        // reset to the full promotion list.
        promotionsWidgetView.setOnRemoveClick(removedPromotion -> {
            VirginApp.getFlowSession().getParams().remove("DATA_APPLIED_OFFER");
            promotionsWidgetView.setPromotions(availablePromotions);
            promotionsWidgetView.refresh();
            return hn.e0_2.a;
        });

        // Shows the offer's image, title and terms in a one-button dialog attached to the child
        // fragment manager.
        promotionsWidgetView.setOnTermsAndConditionsClick(promotion -> {
            new AppDialog.Builder().setImageUrl(promotion.getImageUrl())
                    .setTitle(promotion.getTitle()).setDescription(promotion.getTermsAndConditionsDescription())
                    .setButtonText(getString(R.string.btn_i_got_it)).build().bring(getChildFragmentManager());
            return hn.e0_2.a;
        });
    }

    /**
     * The keyframes are spread evenly over the animation time: 20 values give 19 intervals, and
     * motion fills the first 9. With the 3000 ms set duration, each cycle moves for about 1421 ms
     * and then rests at 0 for about 1579 ms before repeating.
     */
    private ObjectAnimator createShakeAnimationForObject(View view, long startDelay) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationY", 0f, 20f, -20f, 20f, -20f, 10f, -10f, 3f, -3f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f);
        // Repeats without end until stopWheelsShakeAnimation ends it on touch or when the view is
        // destroyed.
        anim.setRepeatCount(ObjectAnimator.INFINITE);
        anim.setStartDelay(startDelay);
        return anim;
    }

    /**
     * Created once and never reset to null, so the shake hint runs at most once per fragment
     * instance, even after it was stopped.
     */
    private AnimatorSet shakeAnimatorSet;

    /**
     * Called when no saved plans exist, to hint that the wheels can be scrolled.
     */
    private void startWheelsShakeAnimationIfHasNot() {
        if (shakeAnimatorSet != null) { // already started once
            return;
        }
        shakeAnimatorSet = new AnimatorSet();
        // Each wheel shakes with its unit label; delays of 0, 300 and 500 ms give a staggered wave
        // from data to local to international.
        shakeAnimatorSet.playTogether(createShakeAnimationForObject(dataWheel, 0), createShakeAnimationForObject(dataPlanUnit, 0), createShakeAnimationForObject(localWheel, 300), createShakeAnimationForObject(localPlanUnit, 300), createShakeAnimationForObject(internationalWheel, 500), createShakeAnimationForObject(internationalPlanUnit, 500));
        // Sets a 3000 ms duration on every child animation, so each shake cycle lasts three
        // seconds.
        shakeAnimatorSet.setDuration(3000);
        shakeAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // end() jumps to the final values, but the wheels and labels are put back to zero
                // translation here as well, so no view stays offset when the shake stops.
                dataWheel.setTranslationY(0f);
                localWheel.setTranslationY(0f);
                internationalWheel.setTranslationY(0f);
                dataPlanUnit.setTranslationY(0f);
                localPlanUnit.setTranslationY(0f);
                internationalPlanUnit.setTranslationY(0f);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        shakeAnimatorSet.start();
    }

    /**
     * Only a running set is ended; calling this before the shake was created, or after it was
     * ended, does nothing.
     */
    private void stopWheelsShakeAnimation() {
        if (shakeAnimatorSet != null && shakeAnimatorSet.isRunning()) {
            shakeAnimatorSet.end();
        }
    }

    /**
     * Last request of the load chain; restores the plans saved earlier for this number and chooses
     * whether to start the shake hint.
     */
    private ApiCallback<SavedPlans> getSavedPlansCallback = new ApiCallback<SavedPlans>() {

        @Override
        public void onFailure(b<SavedPlans> call, e0_2 failure, VirginError error) {
            // Callbacks can arrive after the screen closed or the view was destroyed; the early
            // return keeps them from touching released views or dialogs.
            if (!isHolderActivityAlive() || !isViewCreated()) {
                return;
            }
            progressView.setLoading(false);
            DialogUtils.showErrorDialog(getActivity(), error);
        }

        @Override
        public void onSuccess(b<SavedPlans> call, SavedPlans result, t_2 response) {
            if (!isHolderActivityAlive() || !isViewCreated()) {
                return;
            }
            progressView.hide();
            if (result.getNumbersPlans() != null) {
                // Looks for the entry equal to the current number details; if none matches but
                // entries exist, the first entry is used instead.
                int index = result.getNumbersPlans().indexOf(getNumberDetails());
                if (index == -1 && !result.getNumbersPlans().isEmpty()) {
                    index = 0;
                }
                if (index != -1) {
                    savedNumberPlan = result.getNumbersPlans().get(index);

                    if (savedNumberPlan.getPlans() != null) {
                        // Slots hold the saved data, local and international IDs; a type with no
                        // saved plan leaves its slot at 0. Order does not matter because
                        // bindBundleIntoView searches every list for every ID.
                        int[] planIds = new int[3];

                        for (PlanDetails plan : savedNumberPlan.getPlans()) {
                            switch (plan.getType()) {
                                case DATA:
                                    planIds[0] = plan.getId();
                                    break;
                                case VOICE_LOCAL:
                                    planIds[1] = plan.getId();
                                    break;
                                case VOICE_INTERNATIONAL:
                                    planIds[2] = plan.getId();
                                    break;
                            }
                        }

                        // Saved IDs that are not in the current lists leave those wheels where
                        // they were.
                        bindBundleIntoView(planIds);

                        // Switches the tab to the saved product by matching product codes; the tab
                        // index equals the product's index in availableProducts.
                        for (Product product : availableProducts) {
                            if (product.getProductCode() == savedNumberPlan.getProductCode()) {
                                productTabs.setSelectedIndex(availableProducts.indexOf(product));
                                break;
                            }
                        }
                    }

                    // Refresh without a plan ID so prices, lock state and labels are fully
                    // recomputed for the restored wheels.
                    adjustUiState(false);
                }
            }

            // This checks the first entry of the response, not the one chosen above, so the shake
            // starts when the list is null, empty or its first entry has no plans.
            boolean dataAndDurationSavedPlansAvailable = result.getNumbersPlans() != null && !result.getNumbersPlans().isEmpty() && result.getNumbersPlans().get(0).getPlans() != null;
            if (!dataAndDurationSavedPlansAvailable) {
                startWheelsShakeAnimationIfHasNot();
            }
        }
    };

    /**
     * First request of the chain: fetches commitment and PAYG products, builds the tabs, then
     * starts the plans and boosters requests.
     */
    private ApiCallback<ArrayList<Product>> getProductsCallback = new ApiCallback<ArrayList<Product>>() {
        @Override
        public void onFailure(b<ArrayList<Product>> call, e0_2 failure, @NonNull VirginError error) {
            if (!isHolderActivityAlive() || !isViewCreated()) {
                return;
            }
            hideProgress();

            DialogUtils.showErrorDialog(getActivity(), error);
        }

        @Override
        public void onSuccess(b<ArrayList<Product>> call, ArrayList<Product> result, t_2 response) {
            if (!isHolderActivityAlive()) {
                return;
            }

            availableProducts = result;
            // Sorts by Product's natural order before PAYG is moved, so the commitment tabs follow
            // that order.
            Collections.sort(availableProducts);

            // Moves the first PAYG product to the end; the break right after the remove and add
            // stops the loop before it iterates the changed list again.
            for (Product product : availableProducts) {
                if (product.getProductCategory() == ProductCategory.PAYG) {
                    availableProducts.remove(product);
                    availableProducts.add(product);
                    break;
                }
            }

            // Tabs must exist before plans arrive, because the plans callback reads the selected
            // tab index.
            setupTabsBar();
            // The product codes sent are derived from the unsorted response by
            // FeatureToggles.productCodes, not from availableProducts.
            getAvailablePlansForProducts(FeatureToggles.productCodes(result));
            getBoosters();
        }
    };

    private ApiCallback<ArrayList<ProductAvailablePlans>> getProductAvailablePlansCallback = new ApiCallback<ArrayList<ProductAvailablePlans>>() {
        @Override
        public void onFailure(b<ArrayList<ProductAvailablePlans>> call, e0_2 failure, @NonNull VirginError error) {
            if (!isHolderActivityAlive() || !isViewCreated()) {
                return;
            }
            progressView.setLoading(false);

            DialogUtils.showErrorDialog(getActivity(), error);
        }

        // Second request of the chain: keeps the availability entries in availableProducts order,
        // fills the wheels, and then asks for saved plans.
        @Override
        public void onSuccess(b<ArrayList<ProductAvailablePlans>> call, ArrayList<ProductAvailablePlans> result, t_2 response) {
            if (!isHolderActivityAlive()) {
                return;
            }
            if (result != null) {
                // A product with no matching entry is skipped, so this list can be shorter than
                // availableProducts.
                productsAvailablePlans = new ArrayList<>();
                for (Product product : availableProducts) {
                    for (ProductAvailablePlans productAvailablePlans : result) {
                        if (productAvailablePlans.getProductCode() == product.getProductCode()) {
                            productsAvailablePlans.add(productAvailablePlans);
                            break;
                        }
                    }
                }

                bindPlansAndPacks();
                adjustUiState(true);
            }
            // Runs even when the response body is null, so saved plans are requested in both
            // cases.
            getSavedPlans();
        }
    };

    /**
     * Booster lookups form their own chain: regular boosters replace the list, then daily boosters
     * are appended, and the pager is bound only after both.
     */
    private ApiCallback<ArrayList<BoosterDetails>> getBoostersCallback = new ApiCallback<ArrayList<BoosterDetails>>() {
        @Override
        public void onFailure(b<ArrayList<BoosterDetails>> call, e0_2 failure, VirginError error) {
            if (!isHolderActivityAlive() || !isViewCreated()) {
                return;
            }
            DialogUtils.showErrorDialog(getActivity(), error);
        }

        @Override
        public void onSuccess(b<ArrayList<BoosterDetails>> call, ArrayList<BoosterDetails> result, t_2 response) {
            if (!isHolderActivityAlive() || !isViewCreated()) {
                return;
            }

            // Replaces any boosters from an earlier load before the daily request adds to them.
            boosters = result;
            getDailyBoosters();
        }
    };

    /**
     * Appends daily-allowance boosters to the regular ones and only then builds the booster pager.
     */
    private ApiCallback<ArrayList<BoosterDetails>> getDailyBoostersCallback = new ApiCallback<ArrayList<BoosterDetails>>() {
        @Override
        public void onFailure(b<ArrayList<BoosterDetails>> call, e0_2 failure, VirginError error) {
            if (!isHolderActivityAlive() || !isViewCreated()) {
                return;
            }
            DialogUtils.showErrorDialog(getActivity(), error);
        }

        @Override
        public void onSuccess(b<ArrayList<BoosterDetails>> call, ArrayList<BoosterDetails> result, t_2 response) {
            if (!isHolderActivityAlive() || !isViewCreated()) {
                return;
            }

            // Relies on getBoostersCallback having replaced the list first, so boosters from a
            // previous load are not counted twice.
            boosters.addAll(result);
            bindBoosters();
        }
    };

    /**
     * Uses the last product, which is the PAYG product after the reordering in
     * getProductsCallback; no request is sent when the number is null.
     */
    private void getBoosters() {
        String msisdn = getNumberDetails().getMobileNumber().getNumber();
        String productCode = String.valueOf(availableProducts.get(availableProducts.size() - 1).getProductCode());
        if (msisdn != null) {
            // Plan types are sent as the comma-joined values of the data, local and international
            // types; a null last argument asks for regular boosters.
            ApiClient.boostersService(getActivity()).boosters(msisdn, productCode, TextUtils.join(",", new Integer[]{
                    PlanType.DATA.getValue(),
                    PlanType.VOICE_LOCAL.getValue(),
                    PlanType.VOICE_INTERNATIONAL.getValue()
            }), null).enqueue(getBoostersCallback);
        }
    }

    /**
     * Same request as getBoosters with the "dailyallowance" filter, chained from
     * getBoostersCallback.
     */
    private void getDailyBoosters() {
        String msisdn = getNumberDetails().getMobileNumber().getNumber();
        String productCode = String.valueOf(availableProducts.get(availableProducts.size() - 1).getProductCode());
        if (msisdn != null) {
            ApiClient.boostersService(getActivity()).boosters(msisdn, productCode, TextUtils.join(",", new Integer[]{
                    PlanType.DATA.getValue(),
                    PlanType.VOICE_LOCAL.getValue(),
                    PlanType.VOICE_INTERNATIONAL.getValue()
            }), "dailyallowance").enqueue(getDailyBoostersCallback);
        }
    }

    /**
     * Keeps boosters of the given type whose daily flag equals isDailyAllowance, then sorts them
     * by BoosterDetails' natural order.
     */
    private ArrayList<BoosterDetails> getBoostersByType(PlanType planType, boolean isDailyAllowance) {
        ArrayList<BoosterDetails> boostersFiltered = new ArrayList<>();
        for (BoosterDetails booster : boosters) {
            // The two-sided flag test means a regular query never returns daily boosters and a
            // daily query never returns regular ones.
            if (booster.getType() == planType && ((isDailyAllowance && booster.isDailyAllowance()) || (!isDailyAllowance && !booster.isDailyAllowance()))) {
                boostersFiltered.add(booster);
            }
        }
        Collections.sort(boostersFiltered);
        return boostersFiltered;
    }

    /**
     * Checks whether the applied promo code is valid for this product and plan set before saving.
     * Both outcomes call savePlans with validatePromotion false, so the save does not loop back
     * into this check.
     */
    private void getPromoCodeEligibility(List<Integer> plans, final Product product, final int amount, OfferDetails appliedPromotion) {
        // Reads the account number from the flow session; the plans are sent as a comma-joined ID
        // string, for example [12, 5, 30] becomes "12,5,30".
        String accountNumber = (String) VirginApp.getFlowSession().getParams().get("account_number");
        ApiClient.eligibilityService(getActivity()).checkPromo(accountNumber, product.getProductCode(),
                appliedPromotion.getPromoCode(), TextUtils.join(",", plans)).enqueue(
                new ApiCallback<PromotionsEligibilityResponse>() {
                    @Override
                    public void onSuccess(b<PromotionsEligibilityResponse> apiCall, PromotionsEligibilityResponse result, t_2 response) {
                        if (!isHolderActivityAlive() || !isViewCreated()) {
                            return;
                        }

                        // Only the first promotion in the response decides; ELIGIBLE and
                        // REQUIRE_EID both let the save go ahead without asking.
                        if (result.getPromotions().get(0).getEligibilityStatus() == EligibilityStatus.ELIGIBLE ||
                                result.getPromotions().get(0).getEligibilityStatus() == EligibilityStatus.REQUIRE_EID) {
                            if (product.getProductCategory() == ProductCategory.PAYG) {
                                // PAYG goes through the recharge overload with the amount passed
                                // in; other products use the plain save.
                                savePlans(plans, product, amount, false);
                            } else {
                                savePlans(plans, product, false);
                            }
                        } else {
                            // The offer is read again from the session so the dialog shows its own
                            // non-eligibility text, or an empty body if it was removed meanwhile.
                            OfferDetails appliedPromotion = null;
                            if (VirginApp.getFlowSession().getParams().containsKey("DATA_APPLIED_OFFER")) {
                                appliedPromotion = (OfferDetails) VirginApp.getFlowSession().getParams().get("DATA_APPLIED_OFFER");
                            }
                            // Close just dismisses and keeps the user here; Continue dismisses and
                            // saves the plans as if the promotion had not been applied.
                            DialogUtils.showConfirmationDialog(getActivity(),
                                    getString(R.string.s12_5_Plan_Custom_PromoNotEligiblePopup_Label_Title),
                                    appliedPromotion != null ? appliedPromotion.getNonEligibilityDescription() : "",
                                    getString(R.string.s12_5_Plan_Custom_PromoNotEligiblePopup_Button_Close),
                                    AppDialog::dismiss,
                                    getString(R.string.s12_5_Plan_Custom_PromoNotEligiblePopup_Button_Continue),
                                    appDialog -> {
                                        appDialog.dismiss();
                                        if (product.getProductCategory() == ProductCategory.PAYG) {
                                            savePlans(plans, product, amount, false);
                                        } else {
                                            savePlans(plans, product, false);
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onFailure(b<PromotionsEligibilityResponse> apiCall, e0_2 apiFailure, @NonNull VirginError error) {
                        if (!isHolderActivityAlive() || !isViewCreated()) {
                            return;
                        }

                        DialogUtils.showErrorDialog(getActivity(), error);
                    }
                }.withProgress(getActivity(), R.string._checking));
    }

    /**
     * Runs only when plan offers are enabled in business config; see onSelected.
     */
    private void getPromotions() {
        ApiClient.promotionsService(getActivity()).promotions().enqueue(getPromotionsCallback);
    }

    /**
     * Flattens every offer category into one list and keeps the offers usable in this flow.
     */
    private final ApiCallback<List<OfferCategory>> getPromotionsCallback = new ApiCallback<List<OfferCategory>>() {
        @Override
        public void onSuccess(b<List<OfferCategory>> apiCall, List<OfferCategory> result, t_2 response) {
            if (!isHolderActivityAlive() || !isViewCreated()) {
                return;
            }

            availablePromotions = new ArrayList<>();
            for (OfferCategory category : result) {
                for (OfferDetails offer : category.getOffers()) {
                    // An offer is kept when it is available on mobile or on all channels and has a
                    // promo code that is not blank after trimming.
                    if ((offer.getAvailability() == (OfferDetails.OfferAvailability.MOBILE) || offer.getAvailability() == OfferDetails.OfferAvailability.ALL) && offer.getPromoCode() != null && !offer.getPromoCode().trim().isEmpty()) {
                        availablePromotions.add(offer);
                    }
                }
            }

            // The widget receives the full filtered list; applying or removing an offer later
            // reuses the same list.
            promotionsWidgetView.setPromotions(availablePromotions);
        }

        @Override
        public void onFailure(b<List<OfferCategory>> apiCall, e0_2 apiFailure, @NonNull VirginError error) {
            if (!isHolderActivityAlive() || !isViewCreated()) {
                return;
            }

            DialogUtils.showErrorDialog(getActivity(), error);
        }
    };

    /**
     * Last request of the load chain, started from the available plans callback.
     */
    private void getSavedPlans() {
        String accountNumber = (String) VirginApp.getFlowSession().getParams().get("account_number");
        // Uses the number details stored in the flow session under EXTRA_NUMBER_DETAILS, not
        // getNumberDetails, so it depends on that key being set earlier in the flow.
        NumberDetails numberDetails = ((NumberDetails) VirginApp.getFlowSession().getParams().get("EXTRA_NUMBER_DETAILS"));
        ApiClient.plansService(getActivity()).savedPlans(numberDetails.getMobileNumber().getNumber(), accountNumber).enqueue(getSavedPlansCallback);
    }

    /**
     * Shows the progress view, which getSavedPlansCallback hides at the end of a successful chain.
     */
    private void getProducts() {
        progressView.show();
        ApiClient.productsService(getActivity()).products("commitment,payg").enqueue(getProductsCallback);
    }

    /**
     * Asks for data, local and international plans for every product code at once; the answer is
     * mapped back to products in getProductAvailablePlansCallback.
     */
    private void getAvailablePlansForProducts(ArrayList<Integer> productsIds) {
        ApiClient.plansService(getActivity()).availablePlans(getNumberDetails().getMobileNumber().getNumber(),
                TextUtils.join(",", productsIds),
                TextUtils.join(",", new Integer[]{
                        PlanType.DATA.getValue(),
                        PlanType.VOICE_LOCAL.getValue(),
                        PlanType.VOICE_INTERNATIONAL.getValue()
                })).enqueue(getProductAvailablePlansCallback);
    }

    /**
     * Formats the first promotion reward saved for the number as "id - type name" for analytics,
     * or returns an empty string when there is none.
     */
    private String getCouponNameForAnalytics() {
        ArrayList<RewardDetails> rewards = getUserSavedRewards().getUserPromotionRewards();

        return rewards.size() > 0 ? String.format(Locale.US, "%s - %s", rewards.get(0).getId(), rewards.get(0).getType().getName()) : "";
    }

    /**
     * Logs the selected plan in several analytics events; any exception is caught and logged, so a
     * tracking error cannot stop the save callback that calls this from navigating.
     */
    private void logPlanSelectionEvent(Product product, int paygAmount) {
        try {
            // PAYG has no wheel selection, so zero-value placeholder plans of each type stand in
            // for the logged values.
            PlanDetails localPlan = product.getProductCategory() == ProductCategory.PAYG
                    ? new PlanDetails(0, PlanType.VOICE_LOCAL)
                    : localPlans.get(localWheel.getCurrentItem());

            PlanDetails internationalPlan = product.getProductCategory() == ProductCategory.PAYG
                    ? new PlanDetails(0, PlanType.VOICE_INTERNATIONAL)
                    : internationalPlans.get(internationalWheel.getCurrentItem());

            PlanDetails dataPlan = product.getProductCategory() == ProductCategory.PAYG
                    ? new PlanDetails(0, PlanType.DATA)
                    : dataPlans.get(dataWheel.getCurrentItem());

            // For a 12-month product the name reads "CUS 12m|local|data|international" with each
            // usage formatted; PAYG always logs "CUS PAYG|0|0|0".
            String itemName = product.getProductCategory() == ProductCategory.PAYG
                    ? "CUS PAYG|0|0|0"
                    : String.format(Locale.US, "CUS %dm|%s|%s|%s", product.getCommitmentDuration(),
                    FormatUtils.formatUsage(localPlan.getValue(), localPlan.getType()),
                    FormatUtils.formatPlanValueWithLabel(dataPlan.getValue(), dataPlan.getType(), true),
                    FormatUtils.formatUsage(internationalPlan.getValue(), internationalPlan.getType()));

            // PAYG logs the recharge amount. Other products log the original price without VAT of
            // the pack matching selectedPlansIds, or 0 if no pack matches.
            float price = product.getProductCategory() == ProductCategory.PAYG ? paygAmount : 0;
            // selectedPlansIds holds the IDs priced by the last updatePriceView, so the logged
            // price belongs to the pack last shown.
            if (product.getProductCategory() != ProductCategory.PAYG && combinationPrices != null && combinationPrices.size() > 0) {
                for (PackPrice packPrice : combinationPrices) {
                    if (packPrice != null && packPrice.equals(new PackPrice(selectedPlansIds))) {
                        price = packPrice.getPackagePrice().getTotalPrice().getOriginalPriceWithoutVAT();
                        break;
                    }
                }
            }

            AnalyticsParam[] params = new AnalyticsParam[]{
                    new AnalyticsParam("item_id", product.getProductCode()),
                    new AnalyticsParam("item_name", itemName),
                    new AnalyticsParam("item_category", product.getProductCategory().getValue()),
                    new AnalyticsParam("item_variant", "Custom"),
                    new AnalyticsParam("plan_duration", product.getCommitmentDuration()),
                    new AnalyticsParam("plan_local", FormatUtils.formatPlanValueForAnalytics(localPlan.getValue(), localPlan.getType())),
                    new AnalyticsParam("plan_data", FormatUtils.formatPlanValueForAnalytics(dataPlan.getValue(), dataPlan.getType())),
                    new AnalyticsParam("plan_international", FormatUtils.formatPlanValueForAnalytics(internationalPlan.getValue(), internationalPlan.getType())),
                    new AnalyticsParam("price", (double) price),
                    new AnalyticsParam("coupon", getCouponNameForAnalytics()),
                    new AnalyticsParam("currency", "AED"),
                    new AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag())
            };

            // The same itemName and price feed every event below, so they stay consistent with
            // each other.
            AnalyticsTracker.logEvent2("signup_plan_selected", params);
            // A second event carrying the number's vanity level is sent only when the session asks
            // for it.
            if (SessionUtils.shouldLogVanity()) {
                AnalyticsTracker.logEventWithParams("signup_plan_selected",
                        new AnalyticsParam("plan", itemName),
                        new AnalyticsParam("vanity", numberDetails.getVanityLevel().getName()));
            }

            // Durations of 1, 6 and 12 months and PAYG map to their own event; any other duration
            // leaves the string empty and that event is skipped.
            String event = "";
            if (product.getProductCategory() == ProductCategory.PAYG) {
                event = "signup_plan_payg";
            } else if (product.getCommitmentDuration() == 1) {
                event = "signup_plan_custom_1";
            } else if (product.getCommitmentDuration() == 6) {
                event = "signup_plan_custom_6";
            } else if (product.getCommitmentDuration() == 12) {
                event = "signup_plan_custom_12";
            }

            if (!TextUtils.isEmpty(event)) {
                AnalyticsTracker.logEvent2(event,
                        new AnalyticsParam("item_id", product.getProductCode()),
                        new AnalyticsParam("item_name", itemName),
                        new AnalyticsParam("item_category", product.getProductCategory().getValue()),
                        new AnalyticsParam("item_variant", "Custom"),
                        new AnalyticsParam("price", (double) price),
                        new AnalyticsParam("coupon", getCouponNameForAnalytics()),
                        new AnalyticsParam("currency", "AED"),
                        new AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()));
            }

            AnalyticsTracker.logEvent2("add_to_cart",
                    new AnalyticsParam("item_id", product.getProductCode()),
                    new AnalyticsParam("item_name", itemName),
                    new AnalyticsParam("item_category", "SIM"),
                    new AnalyticsParam("item_variant", product.getProductCategory().getValue()),
                    new AnalyticsParam("item_brand", "Northwind Telecom"),
                    new AnalyticsParam("price", (double) price),
                    new AnalyticsParam("coupon", getCouponNameForAnalytics()),
                    new AnalyticsParam("currency", "AED"),
                    new AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()));

            AnalyticsTracker.logValue("plan-selected-value", price);

        } catch (Exception e) {
            Logger.error("Error logging Firebase plan selection event", e);
        }
    }

    /**
     * Refills the three wheels for the selected product while keeping the user's choice: it
     * records the selected IDs, rebuilds and sorts the lists, then moves each wheel back to the
     * same ID, or to index 0 if it is gone.
     */
    private void bindPlansAndPacks() {
        ProductAvailablePlans productPlans = null;
        // Nothing is done before plans have loaded or when the selected product has no
        // availability entry.
        if (productsAvailablePlans != null) {
            productPlans = getCurrentlySelectedProductAvailablePlans();
        } else return;
        if (productPlans == null) {
            return;
        }

        // Pricing, lock and reward data are switched to the selected product before the lists are
        // rebuilt.
        combinationPrices = productPlans.getPackPrices();
        lockedPlans = productPlans.getLockedPlans();
        availableRewards = productPlans.getRewards();

        // IDs are captured before clearSpinners empties the lists, because after that the wheel
        // indexes no longer map to plans.
        int dataSelectedId = -1;
        int localSelectedId = -1;
        int internationalSelectedId = -1;

        if (dataPlans != null && !dataPlans.isEmpty() && dataWheel != null && dataWheel.getCurrentItem() < dataPlans.size()) {
            dataSelectedId = dataPlans.get(dataWheel.getCurrentItem()).getId();
        }

        if (localPlans != null && !localPlans.isEmpty() && localWheel != null && localWheel.getCurrentItem() < localPlans.size()) {
            localSelectedId = localPlans.get(localWheel.getCurrentItem()).getId();
        }

        if (internationalPlans != null && !internationalPlans.isEmpty() && internationalWheel != null && internationalWheel.getCurrentItem() < internationalPlans.size()) {
            internationalSelectedId = internationalPlans.get(internationalWheel.getCurrentItem()).getId();
        }

        // Clears the lists in place so the adapters keep referring to the same objects.
        clearSpinners();

        ArrayList<Integer> lockedTriggerPlanIds = new ArrayList<>();
        for (LockedPlanDetails lock : productPlans.getLockedPlans()) {
            if (lockedTriggerPlanIds.contains(lock.getLockTriggerPlanId())) {
                continue;
            }
            lockedTriggerPlanIds.add(lock.getLockTriggerPlanId());
        }

        // isLockedPlanTrigger reads lockedPlans, which was set above from this product, so trigger
        // plans are kept out of the wheels unless shouldIncludeLockedPlans is true.
        for (PlanDetails plan : productPlans.getPlans()) {
            if (shouldIncludeLockedPlans || !isLockedPlanTrigger(plan.getId())) {
                switch (plan.getType()) {
                    case DATA:
                        dataPlans.add(plan);
                        break;
                    case VOICE_LOCAL:
                        localPlans.add(plan);
                        break;
                    case VOICE_INTERNATIONAL:
                        internationalPlans.add(plan);
                        break;
                }
            }
        }

        // The three lists are sorted by plan value, so the wheels run from the smallest to the
        // largest plan.
        Collections.sort(dataPlans, PlanDetails.PlanSortOrder.getComparator(PlanDetails.PlanSortOrder.VALUE_SORT));
        Collections.sort(localPlans, PlanDetails.PlanSortOrder.getComparator(PlanDetails.PlanSortOrder.VALUE_SORT));
        Collections.sort(internationalPlans, PlanDetails.PlanSortOrder.getComparator(PlanDetails.PlanSortOrder.VALUE_SORT));

        // Hands the refilled lists back to the adapters after sorting.
        dataPlansAdapter.setPlans(dataPlans);
        localPlansAdapter.setPlans(localPlans);
        internationalPlansAdapter.setPlans(internationalPlans);

        // Example: if data plan 17 was selected and is now at index 3 of the sorted list, the data
        // wheel returns to 3; if 17 is gone, it goes to 0.
        int dataPlanSelectedIndex = 0;
        for (PlanDetails plan : dataPlans) {
            if (plan.getId() == dataSelectedId) {
                dataPlanSelectedIndex = dataPlans.indexOf(plan);
                break;
            }
        }

        // planLocked comes from the previous price refresh; while it is true, every wheel starts
        // at its first item instead of the restored one.
        dataWheel.setCurrentItem(planLocked ? 0 : dataPlanSelectedIndex);

        int localPlanSelectedIndex = 0;
        for (PlanDetails plan : localPlans) {
            if (plan.getId() == localSelectedId) {
                localPlanSelectedIndex = localPlans.indexOf(plan);
                break;
            }
        }

        localWheel.setCurrentItem(planLocked ? 0 : localPlanSelectedIndex);

        int internationalPlanSelectedIndex = 0;
        for (PlanDetails plan : internationalPlans) {
            if (plan.getId() == internationalSelectedId) {
                internationalPlanSelectedIndex = internationalPlans.indexOf(plan);
                break;
            }
        }

        internationalWheel.setCurrentItem(planLocked ? 0 : internationalPlanSelectedIndex);

        // Feature texts depend on the selected product's duration and on planLocked, so they are
        // rebuilt after every rebind.
        updatePlanFeatures();
    }

    /**
     * Maps the selected tab to its product, then to that product's availability entry by code;
     * returns null if the product has no entry.
     */
    private ProductAvailablePlans getCurrentlySelectedProductAvailablePlans() {
        Product selectedProduct = availableProducts.get(productTabs.getSelectedIndex());
        for (ProductAvailablePlans productPlans : productsAvailablePlans) {
            if (productPlans.getProductCode() == selectedProduct.getProductCode()) {
                return productPlans;
            }
        }
        return null;
    }

    /**
     * Clears both the backing lists and the adapters so the wheels have nothing stale to show
     * while the lists are refilled.
     */
    private void clearSpinners() {
        dataPlans.clear();
        localPlans.clear();
        internationalPlans.clear();

        dataPlansAdapter.clear();
        localPlansAdapter.clear();
        internationalPlansAdapter.clear();
    }

    /**
     * Rebuilds the feature list from up to eight localized strings looked up by key, skipping keys
     * that resolve to an empty text.
     */
    private void updatePlanFeatures() {
        if (productsAvailablePlans == null) {
            return;
        }

        planDynamicFeaturesLayout.removeAllViews();
        LokaliseResources resources = new LokaliseResources(getActivity());
        // Keys run from index 0 to 7 inclusive, so at most eight feature rows are added.
        for (int i = 0; i <= 7; i++) {
            String feature;
            if (planLocked) {
                // A locked bundle uses the value-plan texts; otherwise keys depend on duration,
                // for example a 6-month product reads Generic_PlanFeatures_Commitment6_Label_0
                // through _7.
                feature = resources.getString(String.format(Locale.US, "Generic_PlanFeatures_ValuePlans_Label_%d", i));
            } else {
                feature = resources.getString(String.format(Locale.US, "Generic_PlanFeatures_Commitment%d_Label_%d",
                        availableProducts.get(productTabs.getSelectedIndex()).getCommitmentDuration(), i));
            }

            // An empty string means the key has no text for this product, so no row is added.
            if (!TextUtils.isEmpty(feature)) {
                TextView featureView = new TextView(getContext());
                featureView.setText(feature);
                featureView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.tajawal_regular));
                featureView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                featureView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_green_tick_small, 0, 0, 0);
                featureView.setCompoundDrawablePadding((int) DimensionUtils.dpToPx(8f, getContext()));
                planDynamicFeaturesLayout.addView(featureView);
                // The layout params are read only after addView, because the LinearLayout gives
                // the child its params when it is added.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) featureView.getLayoutParams();
                layoutParams.topMargin = (int) DimensionUtils.dpToPx(10f, getContext());
                featureView.setLayoutParams(layoutParams);
            }

            // These visibility settings do not depend on the loop index, so each pass sets the
            // same values; the Anghami label also hides while the bundle is locked.
            anghamiFeatureLabel.setVisibility(ConfigManager.getInstance().getBusinessConfig().isAnghamiEnabled() && !planLocked ? View.VISIBLE : View.GONE);
            entertainerFeatureLayout.setVisibility(ConfigManager.getInstance().getBusinessConfig().isEntertainerEnabled()
                    && !SessionUtils.isExistingCustomer()
                    && availableProducts.get(productTabs.getSelectedIndex()).getCommitmentDuration() == 12 ? View.VISIBLE : View.GONE);
            planFeaturesLayout.setVisibility(planFeaturesCheckbox.isChecked() ? View.VISIBLE : View.GONE);
            if (planFeaturesCheckbox.isChecked()) {
                planFeaturesCheckbox.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_disclose_up_red, 0);
            } else {
                planFeaturesCheckbox.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_disclose_down_red, 0);
            }
        }
    }

    /**
     * Returns the index of the plan with this ID, or -1 when the list is null, the ID is negative
     * or no plan matches.
     */
    private int searchPlanIndex(ArrayList<PlanDetails> plansList, int planId) {
        if (plansList != null && planId >= 0) {
            for (int i = 0; i < plansList.size(); i++) {
                if (plansList.get(i).getId() == planId) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Moves the wheels to a bundle given as three plan IDs in any order: each wheel takes the
     * first ID found in its own list. Arrays of other lengths are ignored, and an ID found in no
     * list leaves the wheels as they were.
     */
    private void bindBundleIntoView(int[] bndToBind) {
        if (bndToBind != null && bndToBind.length == 3) {
            boolean isDataBound = false;
            boolean isLocalBound = false;
            boolean isInternationalBound = false;
            // Example: with IDs [30, 12, 5], where 12 is a data plan and 5 a local plan, the first
            // pass binds nothing, the second binds data to 12 and the third binds local to 5.
            for (int i = 0; i < 3; i++) {
                int planIndex;
                if (!isDataBound) {
                    planIndex = searchPlanIndex(dataPlans, bndToBind[i]);
                    if (planIndex >= 0) {
                        isDataBound = true;
                        dataWheel.setCurrentItem(planIndex);
                    }
                }

                if (!isLocalBound) {
                    planIndex = searchPlanIndex(localPlans, bndToBind[i]);
                    if (planIndex >= 0) {
                        isLocalBound = true;
                        localWheel.setCurrentItem(planIndex);
                    }
                }

                if (!isInternationalBound) {
                    planIndex = searchPlanIndex(internationalPlans, bndToBind[i]);
                    if (planIndex >= 0) {
                        isInternationalBound = true;
                        internationalWheel.setCurrentItem(planIndex);
                    }
                }
            }
        }
    }

    /**
     * The -1 ID bypasses the unchanged-selection shortcut and always recomputes, which is what the
     * VAT toggle needs.
     */
    private void updatePriceView() {
        updatePriceView(-1);
    }

    /**
     * Recomputes prices and lock state from the current wheels. A plan ID from a wheel stop may
     * first snap the wheels to a locked bundle or away from trigger plans; -1 runs a full pass
     * that snaps onto any bundle triggered by the current selection.
     */
    private void updatePriceView(int selectedPlanId) {
        // nothing to refresh while the selected plans stay the same
        if (selectedPlanId > -1 && selectedPlansIds != null && selectedPlansIds.equals(getSelectedPlansIdsList())) {
            return;
        }

        // Reset before the new IDs are gathered, so a later refresh compares against this pass's
        // selection.
        selectedPlansIds = new ArrayList<>();
        PackagePrice packagePrice = null;
        RewardsCollection discountAndRewards = new RewardsCollection();

        // The plans before any snapping are kept so the lock animation views can be told which
        // wheels moved.
        PlanDetails previousDataPlan = null;
        PlanDetails previousLocalPlan = null;
        PlanDetails previousInternationalPlan = null;

        if (dataPlans != null && !dataPlans.isEmpty() && dataWheel != null) {
            previousDataPlan = dataPlans.get(dataWheel.getCurrentItem());
        }

        if (localPlans != null && !localPlans.isEmpty() && localWheel != null) {
            previousLocalPlan = localPlans.get(localWheel.getCurrentItem());
        }

        if (internationalPlans != null && !internationalPlans.isEmpty() && internationalWheel != null) {
            previousInternationalPlan = internationalPlans.get(internationalWheel.getCurrentItem());
        }

        // A real ID comes from a wheel stop, where one plan changed; -1 means the whole selection
        // must be checked.
        if (selectedPlanId > -1) {
            // The stopped plan triggers a bundle, so all three wheels jump to that bundle's plans.
            if (isLockedPlanTrigger(selectedPlanId)) {
                if (lockedPlans != null && lockedPlans.size() > 0) {
                    for (LockedPlanDetails locked : lockedPlans) {
                        // A bundle matches only if the plan is both one of its IDs and its
                        // trigger.
                        if (locked == null || !locked.getPlansIds().contains(selectedPlanId) || locked.getLockTriggerPlanId() != selectedPlanId) {
                            continue;
                        }
                        // Only the first three IDs of the bundle are copied; bindBundleIntoView
                        // then places them by type.
                        int[] plansIds = new int[3];
                        for (int i = 0; i < 3; i++) {
                            plansIds[i] = locked.getPlansIds().get(i);
                        }
                        bindBundleIntoView(plansIds);
                        break;
                    }
                }
            } else {
                // prevents fast scrolled spinner wheels from stopping on locked plans
                // and re-centers them on valid plans
                if (planLocked) {
                    // data plan
                    if (dataPlans != null && !dataPlans.isEmpty() && dataWheel != null) {
                        // upwards
                        for (int i = dataWheel.getCurrentItem(); i < dataPlans.size(); i++) {
                            int itemId = dataPlans.get(i).getId();
                            if (!isLockedPlanTrigger(itemId)) {
                                dataWheel.setCurrentItem(i);
                                break;
                            }
                        }
                    }

                    // local plan
                    if (localPlans != null && !localPlans.isEmpty() && localWheel != null) {
                        for (int i = localWheel.getCurrentItem(); i < localPlans.size(); i++) {
                            int itemId = localPlans.get(i).getId();
                            if (!isLockedPlanTrigger(itemId)) {
                                localWheel.setCurrentItem(i);
                                break;
                            }
                        }
                    }

                    // international plan
                    if (internationalPlans != null && !internationalPlans.isEmpty() && internationalWheel != null) {
                        for (int i = internationalWheel.getCurrentItem(); i < internationalPlans.size(); i++) {
                            int itemId = internationalPlans.get(i).getId();
                            if (!isLockedPlanTrigger(itemId)) {
                                internationalWheel.setCurrentItem(i);
                                break;
                            }
                        }
                    }
                }
            }
        } else {
            // For each selected ID, any bundle it triggers is bound; a later ID in the loop can
            // override the first one's bundle.
            if (lockedPlans != null && lockedPlans.size() > 0) {
                for (Integer selectedPlansId : getSelectedPlansIdsList()) {
                    for (LockedPlanDetails locked : lockedPlans) {
                        if (locked == null || !locked.getPlansIds().contains(selectedPlansId) || locked.getLockTriggerPlanId() != selectedPlansId) {
                            continue;
                        }
                        int[] plansIds = new int[3];
                        for (int i = 0; i < 3; i++) {
                            plansIds[i] = locked.getPlansIds().get(i);
                        }
                        bindBundleIntoView(plansIds);
                        break;
                    }
                }
            }
        }

        // Plans are read again because the snapping above may have moved the wheels.
        PlanDetails dataPlan = null;
        PlanDetails localPlan = null;
        PlanDetails internationalPlan = null;

        if (dataPlans != null && !dataPlans.isEmpty() && dataWheel != null) {
            dataPlan = dataPlans.get(dataWheel.getCurrentItem());
        }

        if (localPlans != null && !localPlans.isEmpty() && localWheel != null) {
            localPlan = localPlans.get(localWheel.getCurrentItem());
        }

        if (internationalPlans != null && !internationalPlans.isEmpty() && internationalWheel != null) {
            internationalPlan = internationalPlans.get(internationalWheel.getCurrentItem());
        }

        // Negative IDs are left out, so the list can have fewer than three IDs and will then match
        // no pack.
        if (dataPlan != null && dataPlan.getId() >= 0) {
            selectedPlansIds.add(dataPlan.getId());
        }

        if (localPlan != null && localPlan.getId() >= 0) {
            selectedPlansIds.add(localPlan.getId());
        }

        if (internationalPlan != null && internationalPlan.getId() >= 0) {
            selectedPlansIds.add(internationalPlan.getId());
        }

        // Example: with IDs [12, 5, 30], the pack built from the same IDs is found here, giving
        // its price, non-promotion rewards and carryover flag.
        boolean eligibleForDataCarryOver = false;
        if (combinationPrices != null && combinationPrices.size() > 0) {
            for (PackPrice packPrice : combinationPrices) {
                // If no pack matches, planLocked keeps its earlier value and packagePrice stays
                // null, so the price labels keep their last text.
                if (packPrice == null || !packPrice.equals(new PackPrice(selectedPlansIds))) {
                    continue;
                }
                packagePrice = packPrice.getPackagePrice();
                discountAndRewards = new RewardsCollection();
                // Promotion rewards are left out; only rewards that are not user promotions feed
                // the free-plan badges.
                discountAndRewards.addAll(packPrice.getRewards(availableRewards).getNonUserPromotionRewards());
                eligibleForDataCarryOver = packPrice.isEligibleForDataCarryOver();
                // A matched pack is locked when its IDs equal those of any locked bundle of the
                // product.
                planLocked = false;
                for (LockedPlanDetails locked : lockedPlans) {
                    PackPrice tempPackPrice = new PackPrice(locked.getPlansIds());
                    if (!packPrice.equals(tempPackPrice)) {
                        continue;
                    }
                    planLocked = true;
                    break;
                }
                break;
            }
        }

        // The carryover label follows the matched pack; with no match it hides.
        carryoverFeatureLabel.setVisibility(eligibleForDataCarryOver ? View.VISIBLE : View.GONE);

        // Runs SHOW or HIDE over every view in planLockViews in one call.
        ViewCollections.run(planLockViews, planLocked ? SHOW : HIDE);
        // The carryover badge takes the place of the lock info, so the info view hides when the
        // pack is eligible for carryover.
        planLockInfoView.setVisibility(planLocked && !eligibleForDataCarryOver ? View.VISIBLE : View.GONE);

        // q() is called on each wheel's lock animation view only when that wheel's plan ID differs
        // from the one before this refresh.
        if (dataPlan != null && previousDataPlan != null && previousDataPlan.getId() != dataPlan.getId()) {
            dataPlanLockAnimationView.q();
        }

        if (localPlan != null && previousLocalPlan != null && previousLocalPlan.getId() != localPlan.getId()) {
            localPlanLockAnimationView.q();
        }

        if (internationalPlan != null && previousInternationalPlan != null && previousInternationalPlan.getId() != internationalPlan.getId()) {
            internationalPlanLockAnimationView.q();
        }

        // The data badge gets its carryover info action only when the pack is eligible for
        // carryover and has no free data reward; in every other case the click does nothing.
        boolean showFreePlanRewardDataView = eligibleForDataCarryOver && discountAndRewards.getFreePlanRewardsTotalValue(PlanType.DATA) <= 0;
        freePlanBadgeLocalView.setFreePlan(discountAndRewards.getFreePlanRewardsTotalValue(PlanType.VOICE_LOCAL), PlanType.VOICE_LOCAL, false, false);
        freePlanBadgeDataView.setFreePlan(discountAndRewards.getFreePlanRewardsTotalValue(PlanType.DATA), PlanType.DATA, eligibleForDataCarryOver, showFreePlanRewardDataView);
        // The listener is replaced on each refresh and captures this pass's flag, so a click
        // follows the last computed state.
        freePlanBadgeDataView.setOnClickListener(view -> {
            if (showFreePlanRewardDataView) {
                DataCarryOverInfoDialogFragment.newInstance().show(getActivity().getSupportFragmentManager(), DataCarryOverInfoDialogFragment.Companion.getTAG());
            }
        });
        freePlanBadgeInternationalView.setFreePlan(discountAndRewards.getFreePlanRewardsTotalValue(PlanType.VOICE_INTERNATIONAL), PlanType.VOICE_INTERNATIONAL, false, false);
        discountAndRewards.getPriceDiscountReward();

        // Prices need the selected product, so nothing below runs before products have loaded.
        if (availableProducts != null) {
            // The tab index is also the product index, because PAYG sits at the end of
            // availableProducts and has no tab.
            Product product = availableProducts.get(productTabs.getSelectedIndex());
            // Multi-month products show original, total and monthly prices with the duration
            // title; a one-month product shows a single monthly price.
            if (product.getCommitmentDuration() > 1) {
                if (packagePrice != null && packagePrice.getTotalOriginalPrice() != null) {
                    commitmentPlanOriginalPriceLabel.setText(getString(R.string.label_price, includeVAT ? packagePrice.getTotalOriginalPrice().getTotalPriceFormatted() : packagePrice.getTotalOriginalPrice().getOriginalPriceWithoutVATFormatted()));
                    commitmentPlanPriceLabel.setText(getString(R.string.label_price, includeVAT ? packagePrice.getTotalPrice().getTotalPriceFormatted() : packagePrice.getTotalPrice().getOriginalPriceWithoutVATFormatted()));
                    commitmentPlanMonthlyPriceLabel.setText(getString(R.string.s12_5_Plan_Custom_Price_BodyCommitment, includeVAT ? packagePrice.getMonthlyPrice().getTotalPriceFormatted() : packagePrice.getMonthlyPrice().getOriginalPriceWithoutVATFormatted()));
                }
                commitmentPlanDurationLabel.setText(getString(R.string.s12_5_Plan_Custom_Price_TitleCommitment, product.getCommitmentDuration()));
                commitmentPlanPriceLayout.setVisibility(View.VISIBLE);
                monthlyPlanPriceLayout.setVisibility(View.GONE);
            } else {
                if (packagePrice != null) {
                    monthlyPlanPriceLabel.setText(getString(R.string.label_price, includeVAT ? packagePrice.getTotalPrice().getTotalPriceFormatted() : packagePrice.getTotalPrice().getOriginalPriceWithoutVATFormatted()));
                }
                commitmentPlanPriceLayout.setVisibility(View.GONE);
                monthlyPlanPriceLayout.setVisibility(View.VISIBLE);
            }

            // The Entertainer note replaces the duration-based offer text and is tied to its own
            // dialog click.
            if (ConfigManager.getInstance().getBusinessConfig().isEntertainerEnabled() && !SessionUtils.isExistingCustomer()) {
                TextLinkUtils.linkify(getContext(), getString(R.string.s12_5_Plan_Custom_Text_EntertainerPromo), onlineExclusiveNoteLabel);
                onlineExclusiveNoteStripe.setVisibility(View.VISIBLE);
                onlineExclusiveNoteStripe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onEntertainerFeatureClick();
                    }
                });
            } else {
                // Only durations of 1, 6 and 12 months have a text; other durations leave the
                // label as it was.
                switch (product.getCommitmentDuration()) {
                    case 1:
                        TextLinkUtils.linkify(getContext(), getString(R.string.s12_5_1_Plan_DataUpgradePopup_Label_Bubble_1_Month), onlineExclusiveNoteLabel);
                        break;
                    case 6:
                        TextLinkUtils.linkify(getContext(), getString(R.string.s12_5_1_Plan_DataUpgradePopup_Label_Bubble_6_Months), onlineExclusiveNoteLabel);
                        break;
                    case 12:
                        TextLinkUtils.linkify(getContext(), getString(R.string.s12_5_1_Plan_DataUpgradePopup_Label_Bubble_12_Months), onlineExclusiveNoteLabel);
                        break;
                }
                // The stripe is hidden when there is no data plan. It is shown when the bundle is
                // not locked, the data plan is not unlimited, and its converted value is at least
                // 2. A converted value of 1.5 hides it.
                onlineExclusiveNoteStripe.setVisibility(dataPlan != null && !planLocked && !(dataPlan.getConvertedValue() < 2d) && !dataPlan.isUnlimited() ? View.VISIBLE : View.GONE);
            }

            // Same three durations as above; the note's visibility depends only on the business
            // config flag.
            switch (product.getCommitmentDuration()) {
                case 1:
                    TextLinkUtils.linkify(getActivity(), getString(R.string.s12_5_1_Plan_Installments_Label_Bubble_1_Month), installmentsNoteLabel);
                    break;
                case 6:
                    TextLinkUtils.linkify(getContext(), getString(R.string.s12_5_1_Plan_Installments_Label_Bubble_6_Months), installmentsNoteLabel);
                    break;
                case 12:
                    TextLinkUtils.linkify(getContext(), getString(R.string.s12_5_1_Plan_Installments_Label_Bubble_12_Months), installmentsNoteLabel);
                    break;
            }
            // Shown or hidden on each refresh according to the config, whatever the duration.
            installmentsNoteLayout.setVisibility(bizConfig.shouldShowInstallmentsAvailable() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * True only when some locked bundle contains the plan and names it as the trigger; a plan that
     * is just part of a bundle is not a trigger.
     */
    private boolean isLockedPlanTrigger(int planId) {
        if (lockedPlans != null && lockedPlans.size() > 0) {
            for (LockedPlanDetails locked : lockedPlans) {
                if (locked == null || !locked.getPlansIds().contains(planId) || locked.getLockTriggerPlanId() != planId) {
                    continue;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Shortcut for a full refresh without a stopped plan.
     */
    protected void adjustUiState(boolean resetAfterPlanActions) {
        adjustUiState(resetAfterPlanActions, -1);
    }

    /**
     * Refreshes the wheels, the price and the plan features after a selection change.
     *
     * @param resetAfterPlanActions true to move the wheels to the default plans first
     * @param selectedPlanId -1 to update just the visual elements, otherwise the ID of the plan that was just selected
     */
    @SuppressWarnings("resource")
    protected void adjustUiState(boolean resetAfterPlanActions, int selectedPlanId) {
        // Returns early while the fragment is not visible, so callbacks that arrive for a hidden
        // page leave the wheels and labels untouched.
        if (!isVisible()) {
            return;
        }

        // Default IDs come from business config; IDs missing from the current lists leave those
        // wheels unchanged.
        if (resetAfterPlanActions) {
            bindBundleIntoView(bizConfig.getDefaultPlanIds());
        }

        // Prices run before the features and unit labels because they can move the wheels and
        // change planLocked.
        updatePriceView(selectedPlanId);

        updatePlanFeatures();

        // Unit labels are set from the final wheel positions and made visible again after
        // scrolling hid them.
        if (dataPlans != null && !dataPlans.isEmpty()) {
            PlanDetails dataPlan = dataPlans.get(dataWheel.getCurrentItem());
            dataPlanUnit.setText(dataPlan.getUnitFormattedLong());
            dataPlanUnit.setVisibility(View.VISIBLE);
        }

        if (localPlans != null && !localPlans.isEmpty()) {
            PlanDetails localPlan = localPlans.get(localWheel.getCurrentItem());
            localPlanUnit.setText(localPlan.getUnitFormattedLong());
            localPlanUnit.setVisibility(View.VISIBLE);
        }

        if (internationalPlans != null && !internationalPlans.isEmpty()) {
            PlanDetails internationalPlan = internationalPlans.get(internationalWheel.getCurrentItem());
            internationalPlanUnit.setText(internationalPlan.getUnitFormattedLong());
            internationalPlanUnit.setVisibility(View.VISIBLE);
            // A value of 0 shows the rates label; any other value shows the countries label,
            // matching the roaming-only flag used by onInternationalRatesClick.
            if (internationalPlan.getValue() == 0) {
                internationalTopLabel.setText(R.string.Generic_PlanSelector_Button_IntRates_Lowercased);
            } else {
                internationalTopLabel.setText(R.string.Generic_PlanSelector_Button_IntCountries_Lowercased);
            }
        }
    }

    /**
     * A new adapter is set on each load so the pages read the booster list as it is now.
     */
    private void bindBoosters() {
        pager.setAdapter(new BoosterPagerAdapter(getContext()));
        pagerIndicator.setViewPager(pager);
    }

    /**
     * Expands or collapses the PAYG boosters section and flips the arrow drawable to match.
     */
    @OnCheckedChanged
    @SuppressWarnings("unused")
    protected void onTogglePAYGBoosters(CheckBox button, boolean isChecked) {
        if (isChecked) {
            payAsYouGoBoostersLayout.setVisibility(View.VISIBLE);
            togglePayAsYouGoButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_disclose_up_red, 0);
        } else {
            payAsYouGoBoostersLayout.setVisibility(View.GONE);
            togglePayAsYouGoButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_disclose_down_red, 0);
        }
    }

    /**
     * Same expand and collapse behaviour for the plan features section; updatePlanFeatures
     * reapplies it when the features are rebuilt.
     */
    @OnCheckedChanged
    @SuppressWarnings("unused")
    protected void onTogglePlanFeatures(CheckBox button, boolean isChecked) {
        if (isChecked) {
            planFeaturesLayout.setVisibility(View.VISIBLE);
            planFeaturesCheckbox.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_disclose_up_red, 0);
        } else {
            planFeaturesLayout.setVisibility(View.GONE);
            planFeaturesCheckbox.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_disclose_down_red, 0);
        }
    }

    /**
     * Builds one tab per non-PAYG product, in the order of availableProducts, so tab and product
     * indexes stay in line.
     */
    protected void setupTabsBar() {
        if (availableProducts == null) {
            return;
        }

        ArrayList<TabsView.Tab> tabViews = new ArrayList<>();
        // PAYG products get no tab; PAYG is reached through its own button.
        for (Product product : availableProducts) {
            if (product.getProductCategory() == ProductCategory.PAYG) {
                continue;
            }
            CommitmentProductTabViewV2 tabView = CommitmentProductTabViewV2.create(getContext());
            tabView.setBackgroundResource(R.drawable.bg_product_tab);
            tabView.bind(product.getCommitmentDuration(), product.getCommitmentDiscountPercentage());
            tabViews.add(new TabsView.ViewTab(tabView));
        }

        // Old tabs are removed first, so a repeated products load does not duplicate tabs.
        productTabs.clearTabs();
        productTabs.setTabs(tabViews);
        // Clicks are ignored until plans have loaded; after that a click logs the duration and
        // rebinds the wheels for the new product.
        productTabs.setOnTabClickListener(tab -> {
            if (productsAvailablePlans != null) {
                Product product = availableProducts.get(productTabs.getSelectedIndex());
                if (product != null) {
                    AnalyticsTracker.logEvent2("tab_selected", new AnalyticsParam("item_id", product.getCommitmentDuration()));
                    String itemText = "";
                    switch (product.getCommitmentDuration()) {
                        case 1:
                            itemText = "1month";
                            break;
                        case 6:
                            itemText = "6months";
                            break;
                        case 12:
                            itemText = "12months";
                            break;
                    }
                    AnalyticsTracker.logEvent2("button_clicked", new AnalyticsParam("item_text", itemText));
                }
                // Rebinding keeps the chosen plan IDs where the new product has them;
                // adjustUiState then reprices.
                bindPlansAndPacks();
                adjustUiState(false);
            }
        });

        // In the variation the first 12-month commitment product becomes the selected tab; the
        // baseline keeps the default selection.
        Apptimize.runTest("S178 - 12m default on plan selection", new ApptimizeTest() {
            public void variation1() {
                for (Product product : availableProducts) {
                    if (product.getProductCategory() != ProductCategory.PAYG && product.getCommitmentDuration() == 12) {
                        productTabs.setSelectedIndex(availableProducts.indexOf(product));
                        break;
                    }
                }
            }

            @Override
            public void baseline() {
            }
        });
    }

    /**
     * Returns an empty collection until saved plans have loaded.
     */
    private RewardsCollection getUserSavedRewards() {
        RewardsCollection savedNumberRewards = new RewardsCollection();
        if (savedNumberPlan != null) {
            savedNumberRewards = savedNumberPlan.getRewards();
        }
        return savedNumberRewards;
    }

    /**
     * Opens the confirmation screen for one-month products. It passes the three selected plans
     * and, for each product, a copy of its availability that keeps only the pack priced for those
     * plans.
     */
    protected void startPlanSelectionConfirmationActivity() {
        PlanDetails dataPlan = null;
        PlanDetails localPlan = null;
        PlanDetails internationalPlan = null;

        if (dataPlans != null && !dataPlans.isEmpty() && dataWheel != null) {
            dataPlan = dataPlans.get(dataWheel.getCurrentItem());
        }

        if (localPlans != null && !localPlans.isEmpty() && localWheel != null) {
            localPlan = localPlans.get(localWheel.getCurrentItem());
        }

        if (internationalPlans != null && !internationalPlans.isEmpty() && internationalWheel != null) {
            internationalPlan = internationalPlans.get(internationalWheel.getCurrentItem());
        }

        // Nothing opens unless all three wheels have a plan.
        if (dataPlan != null && localPlan != null && internationalPlan != null) {
            ArrayList<ProductAvailablePlans> productsAvailablePlans = new ArrayList<>();

            ArrayList<Integer> selectedPlansIds = new ArrayList<>();
            selectedPlansIds.add(dataPlan.getId());
            selectedPlansIds.add(localPlan.getId());
            selectedPlansIds.add(internationalPlan.getId());
            PackPrice selectedPackPrice = new PackPrice(selectedPlansIds);

            // The local productsAvailablePlans shadows the field; this loop reads the field
            // through this.
            for (ProductAvailablePlans productPlan : this.productsAvailablePlans) {
                // copy of the product's plans that keeps only the selected pack price
                ProductAvailablePlans productPlanClone = new ProductAvailablePlans();
                productPlanClone.setProductCode(productPlan.getProductCode());
                productPlanClone.setRecommendedPlansIDs(productPlan.getRecommendedPlansIDs());
                productPlanClone.setPlans(productPlan.getPlans());
                productPlanClone.setPackPrices(new ArrayList<>());
                productPlanClone.setRewards(productPlan.getRewards());

                for (PackPrice planPrice : productPlan.getPackPrices()) {
                    if (planPrice.equals(selectedPackPrice)) {
                        productPlanClone.getPackPrices().add(planPrice);
                    }
                }

                productsAvailablePlans.add(productPlanClone);
            }

            // Only commitment products are passed, so PAYG is not offered on the confirmation
            // screen.
            ArrayList<Product> commitmentProducts = new ArrayList<>();
            for (Product availableProduct : availableProducts) {
                if (availableProduct.getProductCategory() == ProductCategory.COMMITMENT) {
                    commitmentProducts.add(availableProduct);
                }
            }

            Intent intent = new Intent(getActivity(), PlanSubscriptionConfirmationActivity.class);
            intent.putExtra("SELECTED_PLAN_DATA", dataPlan);
            intent.putExtra("SELECTED_PLAN_LOCAL", localPlan);
            intent.putExtra("SELECTED_PLAN_INTERNATIONAL", internationalPlan);
            intent.putExtra("PRODUCTS_AVAILABLE_PLANS", productsAvailablePlans);
            intent.putExtra("PRODUCTS", commitmentProducts);
            intent.putExtra("EXTRA_TRIGGERED_FROM_FLOW", true);
            // The result comes back through onActivityResult, which may switch product and then
            // saves.
            startActivityForResult(intent, REQUEST_CODE_CONFIRM);
        }
    }

    /**
     * Saves plans for products without a recharge. An applied promotion with validatePromotion
     * true sends the call through getPromoCodeEligibility first, which comes back here with
     * validatePromotion false.
     */
    private void savePlans(List<Integer> plansId, final Product product, boolean validatePromotion) {
        if (getNumberDetails() != null && getNumberDetails().getMobileNumber() != null) {
            OfferDetails appliedPromotion = null;
            if (VirginApp.getFlowSession().getParams().containsKey("DATA_APPLIED_OFFER")) {
                appliedPromotion = (OfferDetails) VirginApp.getFlowSession().getParams().get("DATA_APPLIED_OFFER");
            }
            // The check is skipped when no offer is stored in the flow session.
            if (validatePromotion && appliedPromotion != null) {
                getPromoCodeEligibility(plansId, product, 0, appliedPromotion);
                return;
            }
            String accountNumber = (String) VirginApp.getFlowSession().getParams().get("account_number");

            // Sends the number, comma-joined plan IDs, product code and account number; the
            // progress dialog shows while the request runs.
            ApiClient.plansService(getActivity()).savePlans(getNumberDetails().getMobileNumber().getNumber(), TextUtils.join(",", plansId),
                    product.getProductCode(),
                    accountNumber).enqueue(
                    new ApiCallback<Void>() {
                        @Override
                        public void onSuccess(b<Void> apiCall, Void result, t_2 response) {
                            // inside step router
                            if (getActivity() instanceof RouterStepActivity || getActivity() instanceof RouterMultiStepActivity) {
                                logPlanSelectionEvent(product, 0);
                                Map<String, Object> extras = new HashMap<>();
                                VirginApp.getAppState().navigate(getActivity(), extras);

                            } else {// standalone
                                getActivity().setResult(Activity.RESULT_OK);
                                getActivity().finish();
                            }
                        }

                        @Override
                        public void onFailure(b<Void> apiCall, e0_2 apiFailure, VirginError error) {
                            if (!isHolderActivityAlive()) {
                                return;
                            }
                            DialogUtils.showErrorDialog(getActivity(), error);
                        }
                    }.withProgress(getActivity(), R.string._saving_your_plan));
        } else {
            // Without number details nothing is sent and a generic error dialog is shown.
            DialogUtils.showConfirmationDialog(requireActivity(), getString(R.string.label_error), getString(R.string.error_unknown), getString(R.string.btn_ok), AppDialog::dismiss);
        }
    }

    /**
     * PAYG version of savePlans that also sends the recharge amount; the promotion detour and the
     * result handling are the same as above.
     */
    private void savePlans(List<Integer> plansId, final Product product, final int rechargeAmount, boolean validatePromotion) {
        if (getNumberDetails() != null && getNumberDetails().getMobileNumber() != null) {
            OfferDetails appliedPromotion = null;
            if (VirginApp.getFlowSession().getParams().containsKey("DATA_APPLIED_OFFER")) {
                appliedPromotion = (OfferDetails) VirginApp.getFlowSession().getParams().get("DATA_APPLIED_OFFER");
            }
            // The recharge amount is passed on so the eligibility check can use this overload
            // again afterwards.
            if (validatePromotion && appliedPromotion != null) {
                getPromoCodeEligibility(plansId, product, rechargeAmount, appliedPromotion);
                return;
            }
            String accountNumber = (String) VirginApp.getFlowSession().getParams().get("account_number");

            // Same save request with the recharge amount added.
            ApiClient.plansService(getActivity()).savePlansWithRecharge(getNumberDetails().getMobileNumber().getNumber(), TextUtils.join(",", plansId),
                    product.getProductCode(),
                    accountNumber, rechargeAmount).enqueue(
                    new ApiCallback<Void>() {
                        @Override
                        public void onSuccess(b<Void> apiCall, Void result, t_2 response) {
                            // inside step router
                            if (getActivity() instanceof RouterStepActivity || getActivity() instanceof RouterMultiStepActivity) {
                                logPlanSelectionEvent(product, rechargeAmount);
                                Map<String, Object> extras = new HashMap<>();
                                VirginApp.getAppState().navigate(getActivity(), extras);

                            } else {// standalone
                                getActivity().setResult(Activity.RESULT_OK);
                                getActivity().finish();
                            }
                        }

                        @Override
                        public void onFailure(b<Void> apiCall, e0_2 apiFailure, VirginError error) {
                            if (!isHolderActivityAlive()) {
                                return;
                            }
                            DialogUtils.showErrorDialog(getActivity(), error);
                        }
                    }.withProgress(getActivity(), R.string._saving_your_plan));
        } else {
            DialogUtils.showConfirmationDialog(requireActivity(), getString(R.string.label_error), getString(R.string.error_unknown), getString(R.string.btn_ok), AppDialog::dismiss);
        }
    }

    /**
     * Opens PAYG selection for the last product, which is the PAYG product after reordering; the
     * result returns as REQUEST_CODE_SELECT_PAYG.
     */
    @OnClick
    protected void PAYGClick() {
        AnalyticsTracker.logEvent2("button_clicked", new AnalyticsParam("item_text", "PAYG"));

        Intent intent = new Intent(getActivity(), PAYGSelectionActivity.class);
        intent.putExtra("EXTRA_NUMBER_DETAILS", numberDetails);
        // If the response had no PAYG product, the last commitment product is passed instead.
        intent.putExtra("EXTRA_PAYG_PRODUCT", availableProducts.get(availableProducts.size() - 1));
        startActivityForResult(intent, REQUEST_CODE_SELECT_PAYG);
    }

    /**
     * Collects data for the starter screen from one-month products that have locked bundles: their
     * plans, their rewards and the pack prices whose IDs match those bundles.
     */
    @OnClick
    protected void starterPlanClick() {

        RewardsCollection availableRewards = new RewardsCollection();
        Product product = null;
        ArrayList<PackPrice> packPrices = new ArrayList<>();
        ArrayList<PlanDetails> planDetails = new ArrayList<>();

        // Products with a duration other than one month are skipped.
        for (Product fetchedProduct : availableProducts) {
            if (fetchedProduct.getCommitmentDuration() != 1) {
                continue;
            }
            for (ProductAvailablePlans productAvailablePlans : productsAvailablePlans) {
                if (productAvailablePlans.getProductCode() == fetchedProduct.getProductCode()) {
                    // An availability entry without locked bundles adds nothing, so it is skipped.
                    if (productAvailablePlans.getLockedPlans().isEmpty()) {
                        continue;
                    }
                    availableRewards = productAvailablePlans.getRewards();
                    planDetails.addAll(productAvailablePlans.getPlans());
                    for (LockedPlanDetails locked : productAvailablePlans.getLockedPlans()) {
                        boolean isPackPriceRepeated = false;

                        // Skips a bundle whose plan IDs already match a collected pack price, so
                        // each bundle's prices are added once.
                        for (PackPrice lockedPackPrice : packPrices) {
                            if (AddOnDateProvider.matchesPlanIds(lockedPackPrice.getPlanIdentification(), locked.getPlansIds())) {
                                isPackPriceRepeated = true;
                                break;
                            }
                        }

                        if (isPackPriceRepeated) {
                            continue;
                        }

                        List<PackPrice> availablePackPrices = productAvailablePlans.getPackPrices();
                        // Adds every pack of the product whose IDs match the bundle's IDs.
                        packPrices.addAll(availablePackPrices
                                .stream()
                                .filter(p -> AddOnDateProvider.matchesPlanIds(locked.getPlansIds(), p.getPlanIdentification()))
                                .collect(Collectors.toList()));
                    }

                    // If several products match, the last one wins; if none does, product stays
                    // null and the lists stay empty.
                    product = fetchedProduct;
                }
            }
        }
        // The rewards are cast to Parcelable for the extra; the result returns as
        // REQUEST_CODE_SELECT_STARTER_PLAN.
        Intent intent = new Intent(getActivity(), StarterPlanSelectionActivity.class);
        intent.putExtra("EXTRA_PRODUCT_PLANS", planDetails);
        intent.putExtra("EXTRA_PRODUCT", product);
        intent.putExtra("EXTRA_PACKAGE_PRICES", packPrices);
        intent.putExtra("EXTRA_REWARDS", (Parcelable) availableRewards);
        startActivityForResult(intent, REQUEST_CODE_SELECT_STARTER_PLAN);
    }

    @Override
    public String getHelpLinkSlug() {
        return "my-plan";
    }

    /**
     * The new-SIM flow has its own title; otherwise the packs step title is used.
     */
    @Override
    protected int getTitleResId() {
        return SessionUtils.isNewSimFlow() ? R.string.title_number_booking_step_plan_new_sim : R.string.title_number_booking_step_packs;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_number_booking_select_plan_v3;
    }

    @Nullable
    @Override
    protected String getAnalyticsScreenName() {
        // Returning null suppresses the screen name until the fragment is both selected and
        // resumed.
        if (!fragmentSelected || !fragmentResumed) {
            return null;
        }
        if (SessionUtils.isNewSimFlow()){
            return "12.5.f_New_plan_new_SIM";
        } else if(AnalyticsTracker.isStaticFlow()){
            return "ST_12.5_Plan";
        } else {
            return "OL_12.5_Plan";
        }
    }

    /**
     * bizConfig and numberDetails are set here from config and the arguments; onViewCreated and
     * the price code read bizConfig.
     */
    @Override
    protected void onFirstLaunch() {
        super.onFirstLaunch();

        bizConfig = ConfigManager.getInstance().getBusinessConfig();
        numberDetails = getArguments().getParcelable(ARG_NUMBER_DETAILS);
    }

    @Override
    public void onProgressStart() {

    }

    /**
     * Tabs appear only when the response has more than one product, counting PAYG.
     */
    @Override
    public void onProgressEnd() {
        // Example: one 12-month product plus PAYG makes two products, so the tab bar shows with a
        // single tab.
        productTabs.setVisibility(availableProducts != null && availableProducts.size() > 1 ? View.VISIBLE : View.GONE);
    }

    @OnClick
    protected void onCarryOverFeatureClick() {
        DataCarryOverInfoDialogFragment.newInstance().show(getActivity().getSupportFragmentManager(), DataCarryOverInfoDialogFragment.Companion.getTAG());
    }

    @OnClick
    protected void onAnghamiFeatureClick() {
        PlanOfferAnghamiDialogFragment.newInstance().show(getActivity().getSupportFragmentManager(), PlanOfferAnghamiDialogFragment.TAG);
    }

    /**
     * Clearing the flag stops getAnalyticsScreenName from reporting until the next onSelected.
     */
    public void onDeselected() {
        fragmentSelected = false;
    }

    public boolean isSelected() {
        return fragmentSelected;
    }

    /**
     * Called when this step becomes the current one; the screen update fires only on a change from
     * not selected, but the load is posted on every call.
     */
    @Override
    public void onSelected() {
        if (!fragmentSelected) {
            fragmentSelected = true;
            invokeAnalyticsScreenUpdate();
        }
        // Posting to a Handler runs the body after the current message finishes, so selection
        // handling returns first.
        new Handler().post(() -> {
            Bundle bundle = new Bundle();
            bundle.putString("fb_content_id", AnalyticsTracker.getContentId());
            bundle.putString("fb_content_type", "product");
            bundle.putString("fb_currency", "AED");
            bundle.putString("fb_description", "");
            VirginApp.getInstance().getFacebookEventsLogger().logEvent("fb_mobile_initiated_checkout", bundle);

            // Starts the products, plans, boosters and saved plans chain; each call to onSelected
            // loads everything again.
            getProducts();
            if (ConfigManager.getInstance().getBusinessConfig().isPlanOfferEnabled()) {
                getPromotions();
            }
            // The Entertainer dialog shows once per user: a preference keyed by user ID records
            // that it was seen, and it needs a profile, a started fragment, the feature on and a
            // new customer.
            if (SessionManager.getUserProfile() != null && isStarted() &&
                    !IntPreferences.getBoolean(getActivity(), getString(R.string.settings_specific_user_learned_about_entertainer_key) + SessionManager.getUserProfile().getUserId(), false)
                    && ConfigManager.getInstance().getBusinessConfig().isEntertainerEnabled() && !SessionUtils.isExistingCustomer()) {
                onEntertainerFeatureClick();
                IntPreferences.putBoolean(getActivity(), getString(R.string.settings_specific_user_learned_about_entertainer_key)
                        + SessionManager.getUserProfile().getUserId(), true);
            }
        });
    }

    /**
     * The flag is cleared so screen names stop until the next resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        fragmentResumed = false;
    }

    /**
     * Resuming reports the screen, but only if the fragment is also selected.
     */
    @Override
    public void onResume() {
        super.onResume();
        fragmentResumed = true;
        invokeAnalyticsScreenUpdate();
    }

    /**
     * The shake is ended before the views go, so its end listener still finds the wheels;
     * selection is cleared so the next onSelected reports again.
     */
    @Override
    public void onDestroyView() {
        stopWheelsShakeAnimation();
        super.onDestroyView();
        fragmentSelected = false;
    }

    @Override
    public boolean shouldShowCloseMenuOption() {
        return SessionUtils.isNewSimFlow();
    }

    /**
     * The close item asks first: one action finishes the activity, the other runs cancelNewSIM.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_close) {

            DialogUtils2.showCloseDialog(getActivity(), new ActionCallback() {
                @Override
                public void onAction() {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }, new ActionCallback() {
                @Override
                public void onAction() {
                    cancelNewSIM();
                }
            });
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean showInboxMenu() {
        return true;
    }

    @Override
    protected boolean shouldAutoManageTopBarsColor() {
        return false;
    }

    /**
     * Opens the rates list; a non-zero international plan asks for the roaming-only list.
     */
    @OnClick
    protected void onInternationalRatesClick() {
        if (internationalPlans == null || internationalPlans.isEmpty()) {
            return;
        }

        AnalyticsTracker.logEvent2("button_clicked", new AnalyticsParam("item_text", "Rates"));

        Intent intent = new Intent(getActivity(), ObteRexListActivity.class);
        // A value of 0 means the plain rates list; any other value sets the roaming-only flag.
        if (internationalPlans.get(internationalWheel.getCurrentItem()).getValue() != 0) {
            intent.putExtra("extra_fetch_roaming_only_flag", true);
        }
        startActivity(intent);
    }

    @OnClick
    protected void onOnlineExclusiveStripeClick() {
        OnlineExclusiveOfferDialogFragment.newInstance(availableProducts.get(productTabs.getSelectedIndex()).getCommitmentDuration()).show(getChildFragmentManager(), OnlineExclusiveOfferDialogFragment.TAG);
    }

    @OnClick
    protected void onEntertainerFeatureClick() {
        EntertainerInfoDialogFragment.Companion.newInstance(R.string.s10_21_2_Plan_EntertainerPopup_Label_Title).show(getActivity().getSupportFragmentManager(), EntertainerInfoDialogFragment.Companion.getTAG());
    }

    @OnClick
    protected void onInstallmentsNoteClick() {
        AnalyticsTracker.logEvent2("button_clicked", new AnalyticsParam("item_text", "Instalment available"));
        InstallmentsInfoDialogFragment.newInstance(false).show(getActivity().getSupportFragmentManager(), InstallmentsInfoDialogFragment.TAG);
    }

    /**
     * If an international plan is selected, a dialog offers to continue or to look at the covered
     * countries before moving on.
     */
    @OnClick
    protected void onNextClick() {
        PlanDetails internationalPlan = null;
        if (internationalPlans != null && !internationalPlans.isEmpty() && internationalWheel != null) {
            internationalPlan = internationalPlans.get(internationalWheel.getCurrentItem());
        }

        // With no international plan, or an empty one, the user goes straight on.
        if (internationalPlan == null || internationalPlan.isEmptyPlan()) {
            processNextClick();
            return;
        }

        // Continue dismisses and proceeds; the countries button opens the list and dismisses
        // without proceeding.
        DialogUtils.showConfirmationDialog(getActivity(),
                getString(R.string.s12_5_Plan_Custom_IntPopup_Label_Title),
                getString(R.string.s12_5_Plan_Custom_IntPopup_Label_Body),
                getString(R.string.s12_5_Plan_Custom_IntPopup_Button_Continue),
                appDialog -> {
                    appDialog.dismiss();
                    processNextClick();
                },
                getString(R.string.s12_5_Plan_Custom_IntPopup_Button_Countries),
                appDialog -> {
                    Intent intent = new Intent(getActivity(), ObteRexListActivity.class);
                    if (internationalPlans.get(internationalWheel.getCurrentItem()).getValue() != 0) {
                        intent.putExtra("extra_fetch_roaming_only_flag", true);
                    }
                    startActivity(intent);
                    appDialog.dismiss();
                });
    }

    /**
     * Multi-month products and locked bundles save straight away with a promo check; one-month
     * products go through the confirmation screen first.
     */
    protected void processNextClick() {
        Product selectedProduct = availableProducts.get(productTabs.getSelectedIndex());
        // A locked bundle skips confirmation even on a one-month product.
        if (selectedProduct.getCommitmentDuration() > 1 || planLocked) {
            savePlans(getSelectedPlansIdsList(), selectedProduct, true);
        } else {
            startPlanSelectionConfirmationActivity();
        }
    }

    /**
     * IDs come in data, local, international order from the wheels; a missing plan or a negative
     * ID is left out.
     */
    @NonNull
    private List<Integer> getSelectedPlansIdsList() {
        List<Integer> plansId = new ArrayList<>();
        PlanDetails dataPlan = null;
        PlanDetails localPlan = null;
        PlanDetails internationalPlan = null;
        if (dataPlans != null && !dataPlans.isEmpty() && dataWheel != null) {
            dataPlan = dataPlans.get(dataWheel.getCurrentItem());
        }

        if (localPlans != null && !localPlans.isEmpty() && localWheel != null) {
            localPlan = localPlans.get(localWheel.getCurrentItem());
        }

        if (internationalPlans != null && !internationalPlans.isEmpty() && internationalWheel != null) {
            internationalPlan = internationalPlans.get(internationalWheel.getCurrentItem());
        }

        // Each plan is added only when its wheel has one and its ID is not negative.
        if (dataPlan != null && dataPlan.getId() >= 0) {
            plansId.add(dataPlan.getId());
        }

        if (localPlan != null && localPlan.getId() >= 0) {
            plansId.add(localPlan.getId());
        }

        if (internationalPlan != null && internationalPlan.getId() >= 0) {
            plansId.add(internationalPlan.getId());
        }
        return plansId;
    }

    /**
     * Turns the results of the confirmation, PAYG and starter screens into a save; cancelled
     * results and missing data do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CONFIRM) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // A positive product code from the confirmation screen switches the tab to
                    // that product before saving.
                    int selectedProdCode = data.getIntExtra("SELECTED_PRODUCT_CODE", 0);
                    if (selectedProdCode > 0) {
                        for (Product product : availableProducts) {
                            if (product.getProductCode() == selectedProdCode) {
                                productTabs.setSelectedIndex(availableProducts.indexOf(product));
                                break;
                            }
                        }
                    }
                }
                // Saves the current wheels under the selected product, which may be the one just
                // switched to.
                savePlans(getSelectedPlansIdsList(), availableProducts.get(productTabs.getSelectedIndex()), true);
            }
        } else if (requestCode == REQUEST_CODE_SELECT_PAYG) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // The PAYG save sends every plan ID listed for the chosen PAYG product, with
                    // the recharge amount from the result or 0.
                    Product selectedPAYGProduct = data.getParcelableExtra("EXTRA_PAYG_PRODUCT");
                    int selectedPAYGRecharge = data.getIntExtra("EXTRA_RECHARGE_AMOUNT", 0);
                    List<Integer> addOnIds = new ArrayList<>();
                    // Codes are compared so the product from the result can be matched to its
                    // plans.
                    for (ProductAvailablePlans planAvailability : productsAvailablePlans) {
                        if (planAvailability.getProductCode() == selectedPAYGProduct.getProductCode()) {
                            for (PlanDetails plan : planAvailability.getPlans()) {
                                addOnIds.add(plan.getId());
                            }
                        }
                    }
                    savePlans(addOnIds, selectedPAYGProduct, selectedPAYGRecharge, true);
                }
            }
        } else if (requestCode == REQUEST_CODE_SELECT_STARTER_PLAN) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Product product = data.getParcelableExtra("EXTRA_PRODUCT");
                    // The starter screen returns the chosen plan IDs; they are saved with a promo
                    // check as a non-recharge product.
                    List<Integer> addOnIds = data.getIntegerArrayListExtra("EXTRA_SELECTED_PLANS_IDS");
                    savePlans(addOnIds, product, true);
                }
            }
        }
    }

    /**
     * Pager with three booster pages built from the boosters list: local voice, data with its
     * daily boosters, and international voice.
     */
    public class BoosterPagerAdapter extends PagerAdapter {

        private Context context;

        BoosterPagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // The count is fixed at three, one page per plan type in instantiateItem.
            return 3;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Each page object is its view, so identity comparison is enough.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup parent, int position) {
            // Pages read the boosters list when created, so bindBoosters sets a new adapter after
            // that list changes.
            PAYGPlanDetailsView paygPlanDetailsView = new PAYGPlanDetailsView(context);
            PlanType type = PlanType.VOICE_LOCAL;
            ArrayList<BoosterDetails> boosters = new ArrayList<>();
            ArrayList<BoosterDetails> dailyBoosters = new ArrayList<>();
            // Position 0 is local voice, 1 is data and 2 is international; only the data page also
            // gets daily boosters.
            switch (position) {
                case 0:
                    type = PlanType.VOICE_LOCAL;
                    boosters = getBoostersByType(type, false);
                    break;
                case 1:
                    type = PlanType.DATA;
                    boosters = getBoostersByType(type, false);
                    // Daily data boosters are kept apart from the regular ones by
                    // getBoostersByType's flag.
                    dailyBoosters = getBoostersByType(type, true);
                    break;
                case 2:
                    type = PlanType.VOICE_INTERNATIONAL;
                    boosters = getBoostersByType(type, false);
                    break;
            }
            paygPlanDetailsView.setBoosters(boosters, dailyBoosters, type);
            // The view is added to the parent here and removed in destroyItem.
            parent.addView(paygPlanDetailsView);

            return paygPlanDetailsView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup parent, int position, @NonNull Object object) {
            // Removes the view returned by instantiateItem.
            parent.removeView((View) object);
        }
    }

    /**
     * In the new-SIM flow or for a customer who is not existing, the number from the arguments is
     * used; an existing customer in other flows gets the default number from NumberUtils.
     */
    private NumberDetails getNumberDetails() {
        return SessionUtils.isNewSimFlow() || !SessionUtils.isExistingCustomer() ? numberDetails : NumberUtils.getDefaultNumberDetails();
    }
}
