package com.dalnevan.uae.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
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

import adapter.PlanSpinnerAdapter;

import callback.ActionCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.viewpagerindicator.CirclePageIndicator;
import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.activity.ObteRexListActivity;
import com.dalnevan.uae.activity.PlanOfferListActivity;
import com.dalnevan.uae.activity.PlanSubscriptionConfirmationActivity;
import com.dalnevan.uae.activity.RouterMultiStepActivity;
import com.dalnevan.uae.activity.RouterStepActivity;
import com.dalnevan.uae.api.ApiCallback;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.api.VirginError;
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
import com.dalnevan.uae.model.RewardDetails;
import com.dalnevan.uae.model.RewardsCollection;
import com.dalnevan.uae.model.SavedNumbersPlans;
import com.dalnevan.uae.model.SavedPlans;
import com.dalnevan.uae.model.AnalyticsParam;
import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.model.enums.ProductCategory;
import com.dalnevan.uae.model.enums.RewardCategory;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.ConfigManager;
import com.dalnevan.uae.util.DialogUtils;
import com.dalnevan.uae.util.DialogUtils2;
import com.dalnevan.uae.util.DimensionUtils;
import com.dalnevan.uae.util.FeatureToggles;
import com.dalnevan.uae.util.FormatUtils;
import com.dalnevan.uae.util.IntPreferences;
import com.dalnevan.uae.util.Logger;
import com.dalnevan.uae.util.NumberUtils;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.util.SessionUtils;
import com.dalnevan.uae.util.TextLinkUtils;
import com.dalnevan.uae.view.AnghamiBannerView;
import com.dalnevan.uae.view.CommitmentProductTabView;
import com.dalnevan.uae.view.FreePlanBadgeView;
import com.dalnevan.uae.view.PAYGPlanDetailsView;
import com.dalnevan.uae.view.PaymentCallbacks;
import com.dalnevan.uae.view.TabsView;
import com.dalnevan.uae.view.VirginProgress;
import com.dalnevan.uae.view.spinner.NumberSpinnerWheelView;

import iq.b;
import iq.t_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import so.e0_2;

/**
 * Also acts as the progress view's listener: onProgressEnd reveals the plan containers once the
 * loading indicator finishes. It implements the payment callbacks interface without adding methods
 * for it in this class.
 */
public class NumberBookingPlanSelectionFragment extends BasicResultFragment implements PaymentCallbacks, VirginProgress.ProgressListener{

    /**
     * Bundle key written by newInstance and read back in onFirstLaunch, so both must use this same
     * constant.
     */
    private static final String ARG_NUMBER_DETAILS = "ARG_NUMBER_DETAILS";

    /**
     * Request code for the plan confirmation screen; onActivityResult ignores any result that does
     * not carry it.
     */
    private static final int REQUEST_CODE_CONFIRM = 7777;
    /**
     * Loaded in onFirstLaunch. It supplies the default wheel plan IDs, the pay-as-you-go recharge
     * values and several feature flags, and onViewCreated and updatePriceView dereference it
     * without a null check.
     */
    protected BusinessConfig bizConfig;
    /**
     * Set by the products callback, which sorts it and moves the pay-as-you-go product to the end.
     * setupTabsBar adds one tab per entry in this order, so productTabs.getSelectedIndex() is used
     * directly as an index into this list everywhere.
     */
    protected ArrayList<Product> availableProducts;
    /**
     * Rebuilt by the available-plans callback in the order of availableProducts. Products with no
     * matching entry in the response are left out, so lookups go by product code rather than by
     * tab index.
     */
    protected ArrayList<ProductAvailablePlans> productsAvailablePlans;

    /**
     * The three lock icons, shown or hidden together through ViewCollections.run with SHOW or HIDE
     * whenever updatePriceView recomputes planLocked.
     */
    @BindViews({R.id.icon_lock_0, R.id.icon_lock_1, R.id.icon_lock_2})
    protected List<View> planLockViews;
    @BindView(R.id.plan_lock_info_view)
    protected View planLockInfoView;

    @BindView(R.id.tabs_plan)
    protected TabsView productTabs;
    @BindView(R.id.root_view)
    protected View rootView;

    @BindView(R.id.plan_view)
    protected View plansContainer;

    @BindView(R.id.container_call_to_action_btns)
    protected View callToActionsContainer;

    @BindView(R.id.eco_note_label)
    protected TextView ecoNoteLabel;

    @BindView(R.id.progress_view)
    protected VirginProgress progressView;

    @BindView(R.id.wheel_data)
    protected NumberSpinnerWheelView dataWheel;
    @BindView(R.id.data_circle)
    protected ProgressWheel dataCircle;
    @BindView(R.id.data_plan_unit)
    protected TextView dataPlanUnit;
    @BindView(R.id.free_plan_badge_data_view)
    protected FreePlanBadgeView freePlanBadgeDataView;
    @BindView(R.id.data_plan_lock_animation_view)
    protected LottieAnimationView dataPlanLockAnimationView;

    @BindView(R.id.wheel_local)
    protected NumberSpinnerWheelView localWheel;
    @BindView(R.id.local_circle)
    protected ProgressWheel localCircle;
    @BindView(R.id.local_plan_unit)
    protected TextView localPlanUnit;
    @BindView(R.id.free_plan_badge_local_view)
    protected FreePlanBadgeView freePlanBadgeLocalView;
    @BindView(R.id.local_plan_lock_animation_view)
    protected LottieAnimationView localPlanLockAnimationView;

    @BindView(R.id.wheel_international)
    protected NumberSpinnerWheelView internationalWheel;
    @BindView(R.id.international_circle)
    protected ProgressWheel internationalCircle;
    @BindView(R.id.free_plan_badge_international_view)
    protected FreePlanBadgeView freePlanBadgeInternationalView;
    @BindView(R.id.international_plan_unit)
    protected TextView internationalPlanUnit;
    @BindView(R.id.international_top_label)
    protected TextView internationalTopLabel;
    @BindView(R.id.international_plan_lock_animation_view)
    protected LottieAnimationView internationalPlanLockAnimationView;

    @BindView(R.id.container_price)
    protected View priceContainer;

    @BindView(R.id.label_promotion_prices)
    protected View promotionPriceContainer;
    @BindView(R.id.label_subtotal_promo_value)
    protected TextView subtotalWithPromoValueLabel;
    @BindView(R.id.label_promo_currency)
    protected TextView promoCurrencyLabel;
    @BindView(R.id.label_promo_value)
    protected TextView promoValueLabel;
    @BindView(R.id.label_total_with_promo_value)
    protected TextView totalWithPromoValueLabel;
    @BindView(R.id.label_payable_price_integer)
    protected TextView totalPromotionIntegerLabel;
    @BindView(R.id.label_payable_price_fraction)
    protected TextView totalPromotionFractionLabel;
    @BindView(R.id.label_original_price)
    protected TextView originalPriceLabel;
    @BindView(R.id.label_payable_vat_price_integer)
    protected TextView totalPriceIntegerLabel;
    @BindView(R.id.label_payable_vat_price_fraction)
    protected TextView totalPriceFractionLabel;

    @BindView(R.id.container_payg)
    protected View paygContainer;
    @BindView(R.id.button_confirm)
    protected Button confirmPayAsYouGoButton;
    @BindView(R.id.button_next)
    protected Button nextButton;
    @BindView(R.id.toggle_payg_boosters)
    protected CheckBox togglePayAsYouGoButton;

    @BindView(R.id.pay_as_you_go_boosters_layout)
    protected View payAsYouGoBoostersLayout;

    @BindView(R.id.view_pager_booster)
    protected ViewPager pager;
    @BindView(R.id.indicator_pager)
    protected CirclePageIndicator pagerIndicator;

    @BindView(R.id.label_onlineExclusive_note)
    protected TextView onlineExclusiveNoteLabel;
    @BindView(R.id.label_onlineExclusive_note_stripe)
    protected View onlineExclusiveNoteStripe;
    @BindView(R.id.label_installments_available)
    protected TextView installmentsAvailableLabel;
    @BindView(R.id.offers_link_layout)
    protected View offersLinkLayout;
    @BindView(R.id.offers_link_label)
    protected TextView offersLinkLabel;

    @BindView(R.id.label_installments_price)
    protected TextView payUpfrontLabel;

    @BindView(R.id.anghami_banner_view)
    protected AnghamiBannerView anghamiBannerView;

    @BindView(R.id.promo_with_commitment_layout)
    protected View promoWithCommitmentView;
    @BindView(R.id.label_subtotal_installment_value)
    protected TextView originalFullCommitmentPriceLabel;
    @BindView(R.id.label_installment_value)
    protected TextView originalMonthlyCommitmentPriceLabel;
    @BindView(R.id.label_promo_with_commitment_value)
    protected TextView promoWithCommitmentValueLabel;
    @BindView(R.id.label_promo_with_commitment_currency)
    protected TextView promoWithCommitmentCurrencyLabel;

    @BindView(R.id.container_installments_price)
    protected View commitmentProductPriceContainer;

    @BindView(R.id.label_total_installment_price_integer)
    protected TextView totalFullCommitmentPriceIntegerLabel;
    @BindView(R.id.label_total_installment_price_fraction)
    protected TextView totalFullCommitmentPriceFractionLabel;
    @BindView(R.id.label_payable_installment_price_integer)
    protected TextView totalMonthlyCommitmentPriceIntegerLabel;
    @BindView(R.id.label_payable_installment_price_fraction)
    protected TextView totalMonthlyCommitmentPriceFractionLabel;

    /**
     * Created in onCreate around the shared plan lists and attached to the wheels in
     * onViewCreated. bindPlansAndPacks resets them and hands them the refilled lists each time the
     * selected product changes.
     */
    private PlanSpinnerAdapter dataPlansAdapter;
    private PlanSpinnerAdapter localPlansAdapter;
    private PlanSpinnerAdapter internationalPlansAdapter;

    @BindView(R.id.group_radio_pay_as_you_go)
    protected RadioGroup paygRechargeValuesRadioGroup;

    /**
     * Number being booked, read from the fragment arguments. getNumberDetails ignores it for a
     * logged-in user outside the new-SIM flow.
     */
    protected NumberDetails numberDetails;
    /**
     * Entry picked from the saved-plans response. Its rewards are the only source of the coupon
     * name that analytics reports; while it is null, an empty rewards collection is used.
     */
    protected SavedNumbersPlans savedNumberPlan;

    /**
     * Product behind the selected tab, refreshed by updatePriceView whenever products exist. The
     * online-exclusive stripe click reads its commitment duration, so it stays null until the
     * first price update with products.
     */
    private Product selectedProduct;
    protected boolean shouldReturnToBundleSelection;

    /**
     * Shared with the spinner adapters and indexed by each wheel's current item. They are cleared
     * in place rather than replaced, so the adapters and the wheels keep pointing at the same list
     * objects.
     */
    protected ArrayList<PlanDetails> dataPlans = new ArrayList<>();
    protected ArrayList<PlanDetails> localPlans = new ArrayList<>();
    protected ArrayList<PlanDetails> internationalPlans = new ArrayList<>();
    /**
     * True after updatePriceView finds that the priced combination equals one of the locked
     * bundles. While true, Next saves directly, bindPlansAndPacks moves every wheel to index 0 on
     * a product change, and a wheel scroll onto a non-trigger plan moves the other wheels off
     * trigger plans.
     */
    boolean planLocked = false;
    /**
     * Pack prices of the selected product; updatePriceView and the analytics logging look up the
     * price of a combination here.
     */
    protected ArrayList<PackPrice> combinationPrices;
    /**
     * Locked bundles of the selected product. Each holds three plan IDs plus the ID of the plan
     * whose selection pulls the whole bundle into the wheels.
     */
    protected ArrayList<LockedPlanDetails> lockedPlans;
    /**
     * Replaced by the regular boosters response and then extended with the daily-allowance
     * response before the pager is bound.
     */
    protected ArrayList<BoosterDetails> boosters = new ArrayList<>();
    /**
     * Plan IDs of the combination last priced by updatePriceView, in data, local, international
     * order. A wheel-triggered update whose current IDs equal this list is skipped, and analytics
     * looks up the price with it.
     */
    protected ArrayList<Integer> selectedPlansIds;

    /**
     * Rewards of the selected product; PackPrice.getRewards resolves a combination's rewards
     * against this collection.
     */
    protected RewardsCollection availableRewards;
    /**
     * Created on the first start and never set back to null, so each fragment instance starts the
     * shake at most once.
     */
    private AnimatorSet shakeAnimatorSet;
    /**
     * The analytics screen name is reported only while both this and fragmentResumed are true, so
     * a screen view needs the fragment to be both selected and resumed.
     */
    private boolean fragmentSelected;
    private boolean fragmentResumed;

    /** Shows or hides the plan units while a wheel scrolls and updates the UI state when it stops **/
    private OnWheelScrollListener spinnerViewUpdater = new OnWheelScrollListener() {
        // Reads the plan under the stopped wheel and passes its ID as the trigger. The index is
        // checked against the list size because the wheel's item can lag behind a list that was
        // just rebuilt. If the tag matches no wheel or the index is out of range, planId stays -1,
        // which makes updatePriceView run without a trigger and check every current selection
        // against the locks.
        @Override
        public void onScrollingFinished(AbstractWheel wheel) {
            int planId = -1;
            if (wheel != null && wheel.getTag() != null) {
                if (wheel.getTag().equals("data") && wheel.getCurrentItem() < dataPlans.size()) {
                    planId = dataPlans.get(wheel.getCurrentItem()).getId();
                    dataPlanUnit.setVisibility(View.VISIBLE);
                } else if (wheel.getTag().equals("local") && wheel.getCurrentItem() < localPlans.size()) {
                    planId = localPlans.get(wheel.getCurrentItem()).getId();
                    localPlanUnit.setVisibility(View.VISIBLE);
                } else if (wheel.getTag().equals("international") && wheel.getCurrentItem() < internationalPlans.size()) {
                    planId = internationalPlans.get(wheel.getCurrentItem()).getId();
                    internationalPlanUnit.setVisibility(View.VISIBLE);
                }
            }

            // A trigger ID lets updatePriceView skip work when the selection did not really
            // change, and lets it pull in a locked bundle when the new plan is a lock trigger.
            adjustUiState(false, planId);
        }

        @Override
        public void onScrollingStarted(AbstractWheel wheel) {
            if (wheel != null && wheel.getTag() != null) {
                if (wheel.getTag().equals("data")) {
                    dataPlanUnit.setVisibility(View.INVISIBLE);
                } else if (wheel.getTag().equals("local")) {
                    localPlanUnit.setVisibility(View.INVISIBLE);
                } else if (wheel.getTag().equals("international")) {
                    internationalPlanUnit.setVisibility(View.INVISIBLE);
                }
            }
        }
    };

    /* View collection actions for VISIBLE / INVISIBLE states */
    public static final Action<View> SHOW = new Action<View>() {
        @Override
        public void apply(View view, int index) {
            view.setVisibility(View.VISIBLE);
        }
    };

    public static final Action<View> HIDE = new Action<View>() {
        @Override
        public void apply(View view, int index) {
            view.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * Keyframes of vertical offset in pixels. They are spread evenly over the cycle: 20 values
     * give 19 equal spans, the motion fills the first 9 spans and the last 10 spans hold at 0.
     * With the set's 3000 ms duration that is roughly 1.4 s of shaking and 1.6 s of rest per
     * cycle, before interpolation.
     */
    private ObjectAnimator createShakeAnimationForObject(View view, long startDelay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0, 20, -20, 20, -20, 10, -10, 3, -3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Repeats without end, so the animator set never finishes by itself and onAnimationEnd
        // fires only after end() is called.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // Delays of 0, 300 and 500 ms make the data, local and international wheels start one
        // after another. A start delay applies before the first cycle only, not before each
        // repeat.
        animator.setStartDelay(startDelay);
        return animator;
    }

    /**
     * The early return keeps a second saved-plans response from starting a second set on top of
     * the first.
     */
    private void startWheelsShakeAnimationIfHasNot() {
        if (shakeAnimatorSet != null) {
            return;
        }

        shakeAnimatorSet = new AnimatorSet();
        shakeAnimatorSet.playTogether(
                createShakeAnimationForObject(dataWheel, 0),
                createShakeAnimationForObject(dataPlanUnit, 0),

                createShakeAnimationForObject(localWheel, 300),
                createShakeAnimationForObject(localPlanUnit, 300),

                createShakeAnimationForObject(internationalWheel, 500),
                createShakeAnimationForObject(internationalPlanUnit, 500)
        );
        // The set's duration overrides each child's duration, so every wheel and unit label uses
        // the same 3000 ms cycle.
        shakeAnimatorSet.setDuration(3000);
        // On end, all six views go back to a translation of 0, so the wheels and unit labels rest
        // at their layout positions whatever the point in the cycle.
        shakeAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                dataWheel.setTranslationY(0);
                localWheel.setTranslationY(0);
                internationalWheel.setTranslationY(0);

                dataPlanUnit.setTranslationY(0);
                localPlanUnit.setTranslationY(0);
                internationalPlanUnit.setTranslationY(0);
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
     * end() rather than cancel() moves the animators to their end values and fires onAnimationEnd,
     * which resets the translations.
     */
    private void stopWheelsShakeAnimation() {
        // The only way the repeating set ends is through this method, reached from a touch on the
        // wheels container or when the view is destroyed.
        if (shakeAnimatorSet != null && shakeAnimatorSet.isRunning()) {
            shakeAnimatorSet.end();
        }
    }

    /* Methods
    ----------------------------------------------------------------------------------------------------------------------------*/

    protected void setupTabsBar() {
        if (availableProducts != null) {
            ArrayList<TabsView.Tab> tabs = new ArrayList<>();
            for (Product availableProduct : availableProducts) {
                if (availableProduct.getProductCategory() == ProductCategory.PAYG) {
                    tabs.add(new TabsView.TextTab(getString(R.string.label_pay_as_you_go), R.color.VERY_LIGHT_GRAY, R.color.DARK_GRAY));
                } else {
                    if(availableProduct.getCommitmentDuration() == 1){
                        tabs.add(new TabsView.TextTab(getResources().getQuantityString(R.plurals.label_month, availableProduct.getCommitmentDuration(), availableProduct.getCommitmentDuration()), R.color.VERY_LIGHT_GRAY, R.color.DARK_GRAY));
                    }else{
                        CommitmentProductTabView commitmentProductTabView = CommitmentProductTabView.create(getContext());
                        commitmentProductTabView.bind(availableProduct.getCommitmentDuration(), availableProduct.getCommitmentDiscountPercentage());
                        tabs.add(new TabsView.ViewTab(commitmentProductTabView));
                    }
                }
            }
            // Clearing first means a repeated products response replaces the tabs instead of
            // adding a second set.
            productTabs.clearTabs();
            productTabs.addTabs(tabs);

            // Tab clicks do nothing until the available-plans callback has filled
            // productsAvailablePlans. The pay-as-you-go tab swaps the plan wheels and actions for
            // the pay-as-you-go container; any other tab rebuilds the wheels for that product and
            // reprices them.
            productTabs.setOnTabClickListener(new TabsView.OnTabClickListener() {
                @Override
                public void onTabClick(TabsView.Tab tab) {
                    if (productsAvailablePlans != null) {
                        if (availableProducts.get(productTabs.getSelectedIndex()).getProductCategory() == ProductCategory.PAYG) {
                            paygContainer.setVisibility(View.VISIBLE);
                            plansContainer.setVisibility(View.GONE);
                            callToActionsContainer.setVisibility(View.GONE);
                            ecoNoteLabel.setVisibility(View.GONE);
                        } else {
                            paygContainer.setVisibility(View.GONE);
                            plansContainer.setVisibility(View.VISIBLE);
                            callToActionsContainer.setVisibility(View.VISIBLE);
                            ecoNoteLabel.setVisibility(View.VISIBLE);
                            // The wheels must be rebuilt for the new product before adjustUiState
                            // reads their positions; in the other order prices would be looked up
                            // in the previous product's lists.
                            bindPlansAndPacks();
                            adjustUiState(false);
                        }
                    }
                }
            });
        }
    }

    /**
     * Uses -1 as "no trigger", so updatePriceView never skips and checks every current selection
     * against the locks.
     */
    protected void adjustUiState(boolean applyDefaults) {
        adjustUiState(applyDefaults, -1);
    }

    /**
     * Returns early while the fragment is not visible, so calls made then change nothing; the
     * callbacks call it again later. The order matters: defaults are applied first, then the price
     * update may move wheels for locks, and the unit labels are read last so they match the final
     * wheel positions.
     */
    protected void adjustUiState(boolean applyDefaults, final int triggerPlanId) {

        if (!isVisible()) {
            return;
        }

        if (applyDefaults) {
            // 1. Bind Default plans
            bindBundleIntoView(bizConfig.getDefaultPlanIds());
        }

        // 2. Update Price layout with selected plans
        updatePriceView(triggerPlanId);

        // 3. Set proper units
        PlanDetails selectedDataPlanDetails;
        // Visibility is forced on here because onScrollingStarted may have hidden the label, and
        // onScrollingFinished restores it only for a valid index.
        if (dataPlans != null && !dataPlans.isEmpty()) {
            selectedDataPlanDetails = dataPlans.get(dataWheel.getCurrentItem());
            dataPlanUnit.setText(selectedDataPlanDetails.getUnitFormattedLong());
            dataPlanUnit.setVisibility(View.VISIBLE);
        }

        PlanDetails selectedLocalPlanDetails;
        if (localPlans != null && !localPlans.isEmpty()) {
            selectedLocalPlanDetails = localPlans.get(localWheel.getCurrentItem());
            localPlanUnit.setText(selectedLocalPlanDetails.getUnitFormattedLong());
            localPlanUnit.setVisibility(View.VISIBLE);
        }

        PlanDetails selectedInternationalPlanDetails;
        if (internationalPlans != null && !internationalPlans.isEmpty()) {
            selectedInternationalPlanDetails = internationalPlans.get(internationalWheel.getCurrentItem());
            internationalPlanUnit.setText(selectedInternationalPlanDetails.getUnitFormattedLong());
            internationalPlanUnit.setVisibility(View.VISIBLE);
            // An international plan with value 0 changes the top label to the rates text; any
            // other value shows the countries text.
            if (selectedInternationalPlanDetails.getValue() == 0) {
                internationalTopLabel.setText(R.string.label_rates);
            } else {
                internationalTopLabel.setText(R.string.label_what_countries);
            }
        }
    }

    /**
     * Convenience overload that runs a full, unskippable price update.
     */
    private void updatePriceView() {
        updatePriceView(-1);
    }

    /**
     * Linear search by plan ID. It returns -1 for a null list, a negative ID or no match, so
     * callers use a negative result to leave a wheel where it is.
     */
    private int searchPlanIndex(ArrayList<PlanDetails> planDetails, int planId) {
        if (planDetails == null || planId < 0) {
            return -1;
        }

        for (int i = 0; i < planDetails.size(); ++i) {
            if (planDetails.get(i).getId() == planId) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Bind plan set into the 3 wheels
     * @param planIds Plan's IDs
     */
    private void bindBundleIntoView(int[] planIds) {

        if (planIds == null || planIds.length != 3) {
            return;
        }

        boolean dataUpdated = false;
        boolean localUpdated = false;
        boolean internationalUpdated = false;

        // Each pass checks the same ID against all three lists; the flags stop a wheel from being
        // moved twice once it has matched.
        for (int i = 0; i < 3; ++i) {

            if (!dataUpdated) {
                int dataPlanID = searchPlanIndex(dataPlans, planIds[i]);
                if (dataPlanID >= 0) {
                    dataWheel.setCurrentItem(dataPlanID);
                    dataUpdated = true;
                }
            }

            if (!localUpdated) {
                int localPlanID = searchPlanIndex(localPlans, planIds[i]);
                if (localPlanID >= 0) {
                    localWheel.setCurrentItem(localPlanID);
                    localUpdated = true;
                }
            }

            if (!internationalUpdated) {
                int internationalPlanID = searchPlanIndex(internationalPlans, planIds[i]);
                if (internationalPlanID >= 0) {
                    internationalWheel.setCurrentItem(internationalPlanID);
                    internationalUpdated = true;
                }
            }
        }
    }

    private void updatePriceView(int triggerPlanId){
        /**
         *    Skip the pricing update when a wheel selection leaves the selected plans unchanged
         */
        if(
            triggerPlanId > -1 // A wheel selection triggered the update
            && selectedPlansIds != null && selectedPlansIds.equals(getSelectedPlansIdsList())
        ) return;

        // A new list each run, filled only after the lock handling below, so it holds the IDs the
        // wheels show at the end rather than the ones the user scrolled to.
        selectedPlansIds = new ArrayList<>();

        PackagePrice selPackagePrice = null;
        // Starts empty so the free-plan badges get zero totals and no promo reward is found when
        // no combination matches.
        RewardsCollection selProductRewards = new RewardsCollection();

        // Snapshot of the wheels before any lock handling. It is compared later with the positions
        // after lock handling to find the wheels the lock logic moved.
        PlanDetails selectedDataPlanDetails;
        if (dataPlans != null && !dataPlans.isEmpty() && dataWheel != null) {
            selectedDataPlanDetails = dataPlans.get(dataWheel.getCurrentItem());
        } else {
            selectedDataPlanDetails = null;
        }

        PlanDetails selectedLocalPlanDetails;
        if (localPlans != null && !localPlans.isEmpty() && localWheel != null) {
            selectedLocalPlanDetails = localPlans.get(localWheel.getCurrentItem());
        } else {
            selectedLocalPlanDetails = null;
        }

        PlanDetails selectedInternationalPlanDetails;
        if (internationalPlans != null && !internationalPlans.isEmpty() && internationalWheel != null) {
            selectedInternationalPlanDetails = internationalPlans.get(internationalWheel.getCurrentItem());
        } else {
            selectedInternationalPlanDetails = null;
        }
        /**
         * If the triggering plan is a lock trigger, bind its locked bundle.
         * If a bundle is currently locked, move each wheel to the next plan that is not a lock trigger.
         */

        if(triggerPlanId > -1){ // A wheel selection triggered the update
            // When the user lands on a lock trigger, the bundle that names that plan as its
            // trigger is bound to all three wheels. For a bundle [10, 20, 30] with trigger 20,
            // scrolling the local wheel onto 20 moves data to 10 and international to 30.
            if(isLockedPlanTrigger(triggerPlanId) && lockedPlans != null && lockedPlans.size() > 0){
                locksLookup:
                for (LockedPlanDetails lockedPlanDetails : lockedPlans) {
                    if (lockedPlanDetails != null && lockedPlanDetails.getPlansIds().contains(triggerPlanId) && lockedPlanDetails.getLockTriggerPlanId() == triggerPlanId) {
                        int[] planIds = new int[3];
                        for(int i = 0; i < 3; i++){
                            // Copies the first three IDs; bindBundleIntoView needs exactly three,
                            // so a bundle with fewer IDs would throw here.
                            planIds[i] = lockedPlanDetails.getPlansIds().get(i);
                        }
                        bindBundleIntoView(planIds);
                        break locksLookup;
                    }
                }
            }else if (planLocked){
                //Check other plans
                if (dataPlans != null && !dataPlans.isEmpty() && dataWheel != null) {
                    // The previous price update had a locked bundle and the user scrolled onto a
                    // plan that is not a trigger, so each wheel steps forward from its position to
                    // the first non-trigger plan. A wheel already on a non-trigger plan stays; if
                    // every later plan is a trigger, the wheel does not move.
                    startLookForValidPlan:
                    for (int i = dataWheel.getCurrentItem(); i < dataPlans.size(); i++) {
                        if(!isLockedPlanTrigger(dataPlans.get(i).getId())){
                            dataWheel.setCurrentItem(i);
                            break startLookForValidPlan;
                        }
                    }
                }
                if (localPlans != null && !localPlans.isEmpty() && localWheel != null) {
                    startLookForValidPlan:
                    for (int i = localWheel.getCurrentItem(); i < localPlans.size(); i++) {
                        if(!isLockedPlanTrigger(localPlans.get(i).getId())){
                            localWheel.setCurrentItem(i);
                            break startLookForValidPlan;
                        }
                    }
                }
                if (internationalPlans != null && !internationalPlans.isEmpty() && internationalWheel != null) {
                    startLookForValidPlan:
                    for (int i = internationalWheel.getCurrentItem(); i < internationalPlans.size(); i++) {
                        if(!isLockedPlanTrigger(internationalPlans.get(i).getId())){
                            internationalWheel.setCurrentItem(i);
                            break startLookForValidPlan;
                        }
                    }
                }
            }
        }else if(lockedPlans != null && lockedPlans.size() > 0)
        {// No triggering plan: apply locks for the current selection
            // Without a trigger (defaults, tab change, restored saved plans), each selected plan
            // that is a lock trigger binds its bundle. The IDs are read once, in data, local,
            // international order, so if several are triggers the last bound bundle wins.
            for (Integer userSelectedPlanId : getSelectedPlansIdsList()) {
                locksLookup:
                for (LockedPlanDetails lockedPlanDetails : lockedPlans) {
                    if (lockedPlanDetails != null && lockedPlanDetails.getPlansIds().contains(userSelectedPlanId) && lockedPlanDetails.getLockTriggerPlanId() == userSelectedPlanId) {
                        int[] planIds = new int[3];
                        for(int i = 0; i < 3; i++){
                            planIds[i] = lockedPlanDetails.getPlansIds().get(i);
                        }
                        bindBundleIntoView(planIds);
                        break locksLookup;
                    }
                }
            }
        }

        // Positions after lock handling; these decide the priced IDs and which wheels count as
        // moved.
        PlanDetails boundDataPlanDetails;
        if (dataPlans != null && !dataPlans.isEmpty() && dataWheel != null) {
            boundDataPlanDetails = dataPlans.get(dataWheel.getCurrentItem());
        } else {
            boundDataPlanDetails = null;
        }

        PlanDetails boundLocalPlanDetails;
        if (localPlans != null && !localPlans.isEmpty() && localWheel != null) {
            boundLocalPlanDetails = localPlans.get(localWheel.getCurrentItem());
        } else {
            boundLocalPlanDetails = null;
        }

        PlanDetails boundInternationalPlanDetails;
        if (internationalPlans != null && !internationalPlans.isEmpty() && internationalWheel != null) {
            boundInternationalPlanDetails = internationalPlans.get(internationalWheel.getCurrentItem());
        } else {
            boundInternationalPlanDetails = null;
        }

        // A negative ID or an empty list leaves that slot out, so the list can have fewer than
        // three IDs and then matches no three-plan combination.
        if (boundDataPlanDetails != null && boundDataPlanDetails.getId() >= 0) {
            selectedPlansIds.add(boundDataPlanDetails.getId());
        }
        if (boundLocalPlanDetails != null && boundLocalPlanDetails.getId() >= 0) {
            selectedPlansIds.add(boundLocalPlanDetails.getId());
        }
        if (boundInternationalPlanDetails != null && boundInternationalPlanDetails.getId() >= 0) {
            selectedPlansIds.add(boundInternationalPlanDetails.getId());
        }

        /* 3. Based on selected IDS, find the combination price */
        boolean eligibleForDataCarryOver = false;
        // Compares each pack with one built from the selected IDs through PackPrice.equals. The
        // first match gives the price, the rewards and the carry-over flag.
        if(combinationPrices != null && combinationPrices.size() > 0){
            for (PackPrice combinationPrice : combinationPrices) {
                if (combinationPrice != null && combinationPrice.equals(new PackPrice(selectedPlansIds))) {
                    selPackagePrice = combinationPrice.getPackagePrice();
                    selProductRewards = new RewardsCollection();
                    RewardsCollection rewardsCollection = combinationPrice.getRewards(availableRewards);
                    // Only rewards that are not user promotions go into the badges and promo rows;
                    // user promotions are reported through the coupon field in analytics.
                    selProductRewards.addAll(rewardsCollection.getNonUserPromotionRewards());
                    eligibleForDataCarryOver = combinationPrice.isEligibleForDataCarryOver();
                    // planLocked is recalculated only when a combination matches, so with no match
                    // it keeps its value from the previous update.
                    planLocked = false;
                    for (LockedPlanDetails lpd : lockedPlans) {
                        if(combinationPrice.equals(new PackPrice(lpd.getPlansIds()))){
                            planLocked = true;
                            break;
                        }
                    }
                    break;
                }
            }
        }
        ViewCollections.run(planLockViews, planLocked ? SHOW : HIDE);

        // The lock info row needs a locked bundle that is not eligible for data carry-over; a
        // carry-over bundle shows only the lock icons.
        planLockInfoView.setVisibility(planLocked && !eligibleForDataCarryOver ?  View.VISIBLE : View.GONE);

        // Runs only for wheels that lock handling moved, meaning their plan after handling differs
        // from the one the user left them on.
        if(boundDataPlanDetails != null && selectedDataPlanDetails != null && selectedDataPlanDetails.getId() != boundDataPlanDetails.getId()){
            dataPlanLockAnimationView.q();
        }
        if(boundLocalPlanDetails != null && selectedLocalPlanDetails != null && selectedLocalPlanDetails.getId() != boundLocalPlanDetails.getId()){
            localPlanLockAnimationView.q();
        }
        if(boundInternationalPlanDetails != null && selectedInternationalPlanDetails != null && selectedInternationalPlanDetails.getId() != boundInternationalPlanDetails.getId()){
            internationalPlanLockAnimationView.q();
        }

        // Each badge gets the total free value of its plan type from the matched combination's
        // rewards, or the empty collection's total when nothing matched.
        freePlanBadgeLocalView.bind(selProductRewards.getFreePlanRewardsTotalValue(PlanType.VOICE_LOCAL), PlanType.VOICE_LOCAL);
        freePlanBadgeDataView.bind(selProductRewards.getFreePlanRewardsTotalValue(PlanType.DATA), PlanType.DATA);
        freePlanBadgeInternationalView.bind(selProductRewards.getFreePlanRewardsTotalValue(PlanType.VOICE_INTERNATIONAL), PlanType.VOICE_INTERNATIONAL);

        RewardDetails anghamiRewardDetails = selProductRewards.getAnghamiReward();
        // The banner shows only when the installments label is hidden and the feature flag is on.
        // It is enabled only if the combination carries that reward. The click listener is set
        // again on every update.
        anghamiBannerView.setVisibility(!bizConfig.shouldShowInstallmentsAvailable() && bizConfig.isAnghamiEnabled() ? View.VISIBLE : View.GONE);
        anghamiBannerView.setEnable(anghamiRewardDetails != null);
        anghamiBannerView.setExpanded(true);
        anghamiBannerView.setOnAnghamiClickListener(() -> PlanOfferAnghamiDialogFragment.newInstance()
                .show(getActivity().getSupportFragmentManager(), PlanOfferAnghamiDialogFragment.TAG));

        installmentsAvailableLabel.setVisibility(bizConfig.shouldShowInstallmentsAvailable() ? View.VISIBLE : View.GONE);
        installmentsAvailableLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InstallmentsInfoDialogFragment.newInstance(false).show(getActivity().getSupportFragmentManager(), InstallmentsInfoDialogFragment.TAG);
            }
        });

        RewardDetails priceRewardDetails = selProductRewards.getPriceDiscountReward();
        if (availableProducts != null) {
            // The tab index picks the product whose prices are shown, so the pricing layout
            // follows the tab and not the product of the pack list.
            selectedProduct = availableProducts.get(productTabs.getSelectedIndex());
            // Products longer than one month show full-term and monthly prices in the commitment
            // layout and hide both single-price containers; all other products use the
            // single-price layout.
            if(selectedProduct.getCommitmentDuration() > 1){
                // The labels change only when both total and monthly prices exist; otherwise they
                // keep their previous text.
                if (selPackagePrice != null && selPackagePrice.getTotalPrice() != null && selPackagePrice.getMonthlyPrice() != null) {
                    originalFullCommitmentPriceLabel.setText(selPackagePrice.getTotalPrice().getOriginalPriceWithoutVATFormatted());
                    totalFullCommitmentPriceIntegerLabel.setText(selPackagePrice.getTotalPrice().getTotalPriceIntegerPart());
                    totalFullCommitmentPriceFractionLabel.setText(selPackagePrice.getTotalPrice().getTotalPriceFractionPart());

                    originalMonthlyCommitmentPriceLabel.setText(selPackagePrice.getMonthlyPrice().getOriginalPriceWithoutVATFormatted());
                    totalMonthlyCommitmentPriceIntegerLabel.setText(selPackagePrice.getMonthlyPrice().getTotalPriceIntegerPart());
                    totalMonthlyCommitmentPriceFractionLabel.setText(selPackagePrice.getMonthlyPrice().getTotalPriceFractionPart());
                }

                // Promotional price logic.
                if (selPackagePrice != null && selPackagePrice.hasDiscount() && priceRewardDetails != null) {
                    promoWithCommitmentView.setVisibility(View.VISIBLE);

                    if (priceRewardDetails.getCategory() == RewardCategory.AMOUNT_DISCOUNT) {
                        promoWithCommitmentValueLabel.setText(selPackagePrice.getPromotionDiscountAmount().getOriginalPriceWithoutVATFormatted());
                        promoWithCommitmentCurrencyLabel.setText(R.string.label_currency_uae_negative);
                    } else if (priceRewardDetails.getCategory() == RewardCategory.PERCENT_DISCOUNT) {
                        promoWithCommitmentValueLabel.setText(String.format("-%s%%", FormatUtils.formatDecimal(priceRewardDetails.getValue() * 100)));
                        promoWithCommitmentCurrencyLabel.setText("");
                    }
                } else {
                    promoWithCommitmentView.setVisibility(View.GONE);
                }

                payUpfrontLabel.setText(getString(R.string.label_pay_upfront, FormatUtils.formatIntPadded(selectedProduct.getCommitmentDuration(), 1)));

                commitmentProductPriceContainer.setVisibility(View.VISIBLE);
                priceContainer.setVisibility(View.GONE);
                promotionPriceContainer.setVisibility(View.GONE);
            }else{
                // Single-price layout: with a discount and a price reward the promotion container
                // replaces the plain price container, and the subtotal, discount and split total
                // come from the pack's total price.
                if (selPackagePrice != null && selPackagePrice.hasDiscount() && priceRewardDetails != null) {
                    priceContainer.setVisibility(View.GONE);
                    promotionPriceContainer.setVisibility(View.VISIBLE);

                    subtotalWithPromoValueLabel.setText(selPackagePrice.getTotalPrice().getOriginalPriceWithoutVATFormatted());
                    if (priceRewardDetails.getCategory() == RewardCategory.AMOUNT_DISCOUNT) {
                        promoValueLabel.setText(selPackagePrice.getPromotionDiscountAmount().getOriginalPriceWithoutVATFormatted());
                        promoCurrencyLabel.setText(R.string.label_currency_uae_negative);
                    } else if (priceRewardDetails.getCategory() == RewardCategory.PERCENT_DISCOUNT) {
                        promoValueLabel.setText(String.format("-%s%%", FormatUtils.formatDecimal(priceRewardDetails.getValue() * 100)));
                        promoCurrencyLabel.setText("");
                    }
                    totalWithPromoValueLabel.setText(selPackagePrice.getTotalPrice().getOriginalPriceWithoutVATFormatted());

                    totalPromotionIntegerLabel.setText(selPackagePrice.getTotalPrice().getTotalPriceIntegerPart());
                    totalPromotionFractionLabel.setText(selPackagePrice.getTotalPrice().getTotalPriceFractionPart());
                } else {
                    // With no matching pack, the plain container still shows, but its labels keep
                    // the text from the last matched combination.
                    priceContainer.setVisibility(View.VISIBLE);
                    promotionPriceContainer.setVisibility(View.GONE);

                    if(selPackagePrice != null){
                        originalPriceLabel.setText(selPackagePrice.getTotalPrice().getOriginalPriceWithoutVATFormatted());
                        totalPriceIntegerLabel.setText(selPackagePrice.getTotalPrice().getTotalPriceIntegerPart());
                        totalPriceFractionLabel.setText(selPackagePrice.getTotalPrice().getTotalPriceFractionPart());
                    }
                }

                commitmentProductPriceContainer.setVisibility(View.GONE);
            }
            // Only 1, 6 and 12 months have note texts; for any other duration the label keeps its
            // previous text.
            switch(selectedProduct.getCommitmentDuration()){
                case 1:
                    TextLinkUtils.setLinkifiedText(getContext(), getString(R.string.s12_5_1_Plan_DataUpgradePopup_Label_Bubble_1_Month), onlineExclusiveNoteLabel);
                    break;
                case 6:
                    TextLinkUtils.setLinkifiedText(getContext(), getString(R.string.s12_5_1_Plan_DataUpgradePopup_Label_Bubble_6_Months), onlineExclusiveNoteLabel);
                    break;
                case 12:
                    TextLinkUtils.setLinkifiedText(getContext(), getString(R.string.s12_5_1_Plan_DataUpgradePopup_Label_Bubble_12_Months), onlineExclusiveNoteLabel);
                    break;
            }
            // The stripe is hidden while a bundle is locked, when there is no data plan, or when
            // the data plan's converted value is below 2. For example, 1.5 hides it and 2 shows
            // it.
            onlineExclusiveNoteStripe.setVisibility((planLocked || boundDataPlanDetails == null || boundDataPlanDetails.getConvertedValue() < 2) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Sends the plan-selected events after a successful save. Any exception is caught and logged,
     * so a problem building the analytics data never interrupts the flow that follows.
     */
    private void logPlanSelectionEvent() {
        // Filled with the commitment duration and three plan strings, giving a shape such as "CUS
        // 12m|a|b|c".
        final String productCategoryFormat = "CUS %dm|%s|%s|%s"; // Under Item Name
        try {
            Product product = availableProducts.get(productTabs.getSelectedIndex());
            // These names do not match the wheels they read: selectedDataPlan holds the local
            // wheel's plan, selectedLocalPlan the international one and selectedInternationalPlan
            // the data one. For pay-as-you-go each becomes a zero-valued plan of that same wheel's
            // type. The item name and the plan_* parameters below use them consistently with their
            // contents.
            PlanDetails selectedDataPlan = product.getProductCategory() == ProductCategory.PAYG ? new PlanDetails(0, PlanType.VOICE_LOCAL) : localPlans.get(localWheel.getCurrentItem());
            PlanDetails selectedLocalPlan = product.getProductCategory() == ProductCategory.PAYG ? new PlanDetails(0, PlanType.VOICE_INTERNATIONAL) : internationalPlans.get(internationalWheel.getCurrentItem());
            PlanDetails selectedInternationalPlan = product.getProductCategory() == ProductCategory.PAYG ? new PlanDetails(0, PlanType.DATA) : dataPlans.get(dataWheel.getCurrentItem());
            String itemName = product.getProductCategory() == ProductCategory.PAYG ? "CUS PAYG|0|0|0" : String.format(Locale.US, productCategoryFormat, product.getCommitmentDuration(), FormatUtils.formatUsage(selectedDataPlan.getValue(), selectedDataPlan.getType()),
                    FormatUtils.formatPlanValueWithUnit(selectedInternationalPlan.getValue(), selectedInternationalPlan.getType(), true), FormatUtils.formatUsage(selectedLocalPlan.getValue(), selectedLocalPlan.getType()));

            float itemPrice = 0;
            if (product.getProductCategory() == ProductCategory.PAYG) {
                // For pay-as-you-go the price is the integer tag of the checked recharge button.
                itemPrice = ((Integer) paygRechargeValuesRadioGroup.findViewById(paygRechargeValuesRadioGroup.getCheckedRadioButtonId()).getTag()).intValue();
            } else if (combinationPrices != null && combinationPrices.size() > 0) {
                for (PackPrice combinationPrice : combinationPrices) {
                    if (combinationPrice != null && combinationPrice.equals(new PackPrice(selectedPlansIds))) {
                        itemPrice = combinationPrice.getPackagePrice().getTotalPrice().getOriginalPriceWithoutVAT();
                        break;
                    }
                }
            }
            final double finalItemPrice = itemPrice;
            // Three item events go out: the general plan selection, a duration-specific one and
            // add_to_cart, each with the same item name, price and coupon.
            AnalyticsTracker.logEvent2("signup_plan_selected", new AnalyticsParam("item_id", product.getProductCode()), new AnalyticsParam("item_name", itemName), new AnalyticsParam("item_category", product.getProductCategory().getValue()),
                    new AnalyticsParam("item_variant", "Custom"), new AnalyticsParam("plan_duration", product.getCommitmentDuration()), new AnalyticsParam("plan_local", FormatUtils.formatPlanValueForAnalytics(selectedDataPlan.getValue(),
                            selectedDataPlan.getType())), new AnalyticsParam("plan_data", FormatUtils.formatPlanValueForAnalytics(selectedInternationalPlan.getValue(), selectedInternationalPlan.getType())), new AnalyticsParam("plan_international",
                            FormatUtils.formatPlanValueForAnalytics(selectedLocalPlan.getValue(), selectedLocalPlan.getType())), new AnalyticsParam("price", finalItemPrice), new AnalyticsParam("coupon", getCouponNameForAnalytics()),
                    new AnalyticsParam("currency", "AED"), new AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()));


            // The user-level event is sent only in the signup flow and also carries the booked
            // number's vanity level name.
            if (SessionUtils.isSignupFlow()) {
                AnalyticsTracker.logUserEvent("signup_plan_selected", new AnalyticsParam("plan", itemName), new AnalyticsParam("vanity", numberDetails.getVanityLevel().getName()));
            }

            // Durations other than 1, 6 and 12 leave the key empty, and the duration-specific
            // event is skipped.
            String customEventKey = "";
            if (product.getProductCategory() == ProductCategory.PAYG) {
                customEventKey = "signup_plan_payg";
            } else {
                if (product.getCommitmentDuration() == 1)
                    customEventKey = "signup_plan_custom_1";
                else if (product.getCommitmentDuration() == 6)
                    customEventKey = "signup_plan_custom_6";
                else if (product.getCommitmentDuration() == 12)
                    customEventKey = "signup_plan_custom_12";
            }

            if (!TextUtils.isEmpty(customEventKey)) {
                AnalyticsTracker.logEvent2(customEventKey, new AnalyticsParam("item_id", product.getProductCode()), new AnalyticsParam("item_name", itemName), new AnalyticsParam("item_category", product.getProductCategory().getValue()),
                        new AnalyticsParam("item_variant", "Custom"), new AnalyticsParam("price", finalItemPrice), new AnalyticsParam("coupon", getCouponNameForAnalytics()),
                        new AnalyticsParam("currency", "AED"), new AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()));
            }

            AnalyticsTracker.logEvent2("add_to_cart", new AnalyticsParam("item_id", product.getProductCode()), new AnalyticsParam("item_name", itemName), new AnalyticsParam("item_category", "SIM"),
                    new AnalyticsParam("item_variant", product.getProductCategory().getValue()), new AnalyticsParam("item_brand", "Sample Telecom"), new AnalyticsParam("price", finalItemPrice),
                    new AnalyticsParam("coupon", getCouponNameForAnalytics()),
                    new AnalyticsParam("currency", "AED"), new AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()));

            AnalyticsTracker.logValue("plan-selected-value", itemPrice);

        } catch (Exception ex) {
            Logger.error("Error logging Firebase plan selection event", ex);
        }
    }

    /**
     * Uses only the first user promotion reward of the saved plan and formats it as "<id> - <type
     * name>". It returns an empty string when there is none.
     */
    private String getCouponNameForAnalytics() {
        RewardsCollection rewardsCollection = getUserSavedRewards();
        ArrayList<RewardDetails> userRewards = rewardsCollection.getUserPromotionRewards();
        String coupon = "";
        if (userRewards.size() > 0) {
            coupon = String.format(Locale.US, "%s - %s", userRewards.get(0).getId(), userRewards.get(0).getType().getName());
        }
        return coupon;
    }

    /**
     * Falls back to an empty collection while no saved plan has been picked. Otherwise it returns
     * the saved plan's own rewards.
     */
    private RewardsCollection getUserSavedRewards() {
        RewardsCollection rewardsCollection = new RewardsCollection();
        if (savedNumberPlan != null) {
            rewardsCollection = savedNumberPlan.getRewards();
        }
        return rewardsCollection;
    }

    /**
     * @param planId The plan id to check whether it's trigger for locks
     * @return true if it's trigger for locks
     */
    private boolean isLockedPlanTrigger(int planId) {
        // True only when some bundle both contains the ID and names it as its trigger. A null or
        // empty bundle list gives false.
        boolean hasSelectedPlanBeenPreviouslyLocked = false;
        if(lockedPlans != null && lockedPlans.size() > 0){
            locksLookup:
            for (LockedPlanDetails lockedPlanDetails : lockedPlans) {
                if (
                    lockedPlanDetails != null
                    && lockedPlanDetails.getPlansIds().contains(planId)
                    && lockedPlanDetails.getLockTriggerPlanId() == planId
                ) {
                    hasSelectedPlanBeenPreviouslyLocked = true;
                    break locksLookup;
                }
            }
        }
        return hasSelectedPlanBeenPreviouslyLocked;
    }

    /* Adapter bindings
    ----------------------------------------------------------------------------------------------------------------------------*/

    private void bindPlansAndPacks() {
        if (productsAvailablePlans == null) {
            return;
        }

        ProductAvailablePlans currentlyAvailablePlans = getCurrentlySelectedProductAvailablePlans();
        if (currentlyAvailablePlans == null) {
            return;
        }
        // The pack prices, locked bundles and rewards used by updatePriceView are switched here
        // together with the wheel contents.
        combinationPrices = currentlyAvailablePlans.getPackPrices();
        lockedPlans = currentlyAvailablePlans.getLockedPlans();
        availableRewards = currentlyAvailablePlans.getRewards();

        int lastSelectedDataPlanId = -1;
        if (dataPlans != null && !dataPlans.isEmpty() && dataWheel != null && (dataWheel.getCurrentItem() < dataPlans.size())) {
            lastSelectedDataPlanId = dataPlans.get(dataWheel.getCurrentItem()).getId();
        }

        int lastSelectedLocalPlanId = -1;
        if (localPlans != null && !localPlans.isEmpty() && localWheel != null && (localWheel.getCurrentItem() < localPlans.size())) {
            lastSelectedLocalPlanId = localPlans.get(localWheel.getCurrentItem()).getId();
        }

        int lastSelectedInternationalPlanId = -1;
        if (internationalPlans != null && !internationalPlans.isEmpty() && internationalWheel != null && (internationalWheel.getCurrentItem() < internationalPlans.size())) {
            lastSelectedInternationalPlanId = internationalPlans.get(internationalWheel.getCurrentItem()).getId();
        }

        // Must run after the previous IDs are captured; until the lists are refilled, wheel
        // positions point at nothing.
        clearSpinners();

        // Plans of any other type are ignored, so each wheel only sees its own type.
        for (PlanDetails planDetails : currentlyAvailablePlans.getPlans()) {
            switch (planDetails.getType()) {
                case DATA:
                    dataPlans.add(planDetails);
                    break;
                case VOICE_LOCAL:
                    localPlans.add(planDetails);
                    break;
                case VOICE_INTERNATIONAL:
                    internationalPlans.add(planDetails);
                    break;
            }
        }

        /* Sort the wheels! */
        Collections.sort(dataPlans, PlanDetails.PlanSortOrder.getComparator(PlanDetails.PlanSortOrder.VALUE_SORT));
        // Wheel order follows the VALUE_SORT comparator, which is why selections are restored by
        // plan ID and not by old index.
        Collections.sort(localPlans, PlanDetails.PlanSortOrder.getComparator(PlanDetails.PlanSortOrder.VALUE_SORT));
        Collections.sort(internationalPlans, PlanDetails.PlanSortOrder.getComparator(PlanDetails.PlanSortOrder.VALUE_SORT));

        /* Bind adapters */
        dataPlansAdapter.setPlans(dataPlans);
        // The adapters get the refilled lists again after reset so they draw the new contents.
        localPlansAdapter.setPlans(localPlans);
        internationalPlansAdapter.setPlans(internationalPlans);

        /* Restore the previous selections */
        int dataIndex = 0, localIndex = 0, internationalIndex = 0;

        for (PlanDetails planDetails : dataPlans) {
            if (planDetails.getId() == lastSelectedDataPlanId) {
                dataIndex = dataPlans.indexOf(planDetails);
                break;
            }
        }

        // Positions are set only after the adapter holds the new list, so the index matches the
        // sorted contents.
        dataWheel.setCurrentItem(planLocked ? 0 : dataIndex);

        for (PlanDetails planDetails : localPlans) {
            if (planDetails.getId() == lastSelectedLocalPlanId) {
                localIndex = localPlans.indexOf(planDetails);
                break;
            }
        }

        localWheel.setCurrentItem(planLocked ? 0 : localIndex);


        for (PlanDetails planDetails : internationalPlans) {
            if (planDetails.getId() == lastSelectedInternationalPlanId) {
                internationalIndex = internationalPlans.indexOf(planDetails);
                break;
            }
        }

        internationalWheel.setCurrentItem(planLocked ? 0 : internationalIndex);
    }

    /**
     * Clears in place so the adapters' references remain valid, then resets the adapters so no old
     * rows are drawn.
     */
    private void clearSpinners() {
        dataPlans.clear();
        localPlans.clear();
        internationalPlans.clear();

        dataPlansAdapter.reset();
        localPlansAdapter.reset();
        internationalPlansAdapter.reset();
    }

    /**
     * Matches the selected tab's product by product code and returns null if no plans arrived for
     * it. availableProducts and a valid tab index are required.
     */
    private ProductAvailablePlans getCurrentlySelectedProductAvailablePlans() {
        Product currentProduct = availableProducts.get(productTabs.getSelectedIndex());
        for (ProductAvailablePlans availablePlans : productsAvailablePlans) {
            if (availablePlans.getProductCode() == currentProduct.getProductCode()) {
                return availablePlans;
            }
        }
        return null;
    }

    /**
     * A new adapter each time, so the pages read the current boosters list; the indicator is
     * attached after the adapter so it counts the pages.
     */
    private void bindBoosters() {
        BoosterPagerAdapter boosterPagerAdapter = new BoosterPagerAdapter(getContext());
        pager.setAdapter(boosterPagerAdapter);

        pagerIndicator.setViewPager(pager);
    }

    /**
     * Always three pages: 0 is local voice, 1 is data with a second list of daily-allowance
     * boosters, and 2 is international voice. Each page filters the boosters field when it is
     * created.
     */
    public class BoosterPagerAdapter extends PagerAdapter {

        private Context context;

        BoosterPagerAdapter(Context context) {
            this.context = context;
        }


        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup collection, int position) {
            PAYGPlanDetailsView planDetailsView = new PAYGPlanDetailsView(context);
            PlanType type = PlanType.VOICE_LOCAL;
            ArrayList<BoosterDetails> availableBoosters = new ArrayList<>();
            ArrayList<BoosterDetails> availableDailyAllowanceBoosters = new ArrayList<>();

            switch (position) {
                case 0:
                    type = PlanType.VOICE_LOCAL;
                    availableBoosters = getBoostersByType(type, false);
                    break;
                case 1:
                    type = PlanType.DATA;
                    availableBoosters = getBoostersByType(type, false);
                    availableDailyAllowanceBoosters = getBoostersByType(type, true);
                    break;
                case 2:
                    type = PlanType.VOICE_INTERNATIONAL;
                    availableBoosters = getBoostersByType(type, false);
                    break;
            }

            planDetailsView.bind(availableBoosters, availableDailyAllowanceBoosters, type);

            collection.addView(planDetailsView);

            // The page view itself is returned as the key object, which isViewFromObject compares
            // by identity and destroyItem removes.
            return planDetailsView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup collection, int position, @NonNull Object view) {
            collection.removeView((View) view);
        }

        @Override
        public int getCount() {
            // Fixed page count matching the three cases of instantiateItem; any other position
            // would fall back to an empty local-voice page.
            return 3;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /**
     * Keeps boosters of the given type whose daily-allowance flag equals the argument, so regular
     * and daily boosters never mix. The result is sorted by the boosters' natural order.
     */
    private ArrayList<BoosterDetails> getBoostersByType(PlanType type, boolean dailyAllowance) {
        ArrayList<BoosterDetails> boosterDetails = new ArrayList<>();
        for (BoosterDetails details : boosters) {
            if (details.getType() == type) {
                if ((dailyAllowance && details.isDailyAllowance()) || (!dailyAllowance && !details.isDailyAllowance())) {
                    boosterDetails.add(details);
                }
            }
        }
        Collections.sort(boosterDetails);
        return boosterDetails;
    }

    @Override
    protected void onFirstLaunch() {
        super.onFirstLaunch();

        bizConfig = ConfigManager.getInstance().getBusinessConfig();
        numberDetails = getArguments().getParcelable(ARG_NUMBER_DETAILS);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dataPlansAdapter = new PlanSpinnerAdapter(getActivity(), R.layout.spinner_item_plan_build_your_own);
        dataPlansAdapter.setPlans(dataPlans);
        dataPlansAdapter.setSelectedTextColor(ContextCompat.getColor(getActivity(), R.color.DARK_GRAY));
        dataPlansAdapter.setTextColor(ContextCompat.getColor(getActivity(), R.color.MID_GRAY));

        localPlansAdapter = new PlanSpinnerAdapter(getActivity(), R.layout.spinner_item_plan_build_your_own);
        localPlansAdapter.setPlans(localPlans);
        localPlansAdapter.setSelectedTextColor(ContextCompat.getColor(getActivity(), R.color.DARK_GRAY));
        localPlansAdapter.setTextColor(ContextCompat.getColor(getActivity(), R.color.MID_GRAY));

        internationalPlansAdapter = new PlanSpinnerAdapter(getActivity(), R.layout.spinner_item_plan_build_your_own);
        internationalPlansAdapter.setPlans(internationalPlans);
        internationalPlansAdapter.setSelectedTextColor(ContextCompat.getColor(getActivity(), R.color.DARK_GRAY));
        internationalPlansAdapter.setTextColor(ContextCompat.getColor(getActivity(), R.color.MID_GRAY));
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_number_booking_select_plan;
    }

    @Override
    protected int getTitleResId() {
        // The new-SIM flow gets its own title; every other flow uses the packs title.
        return SessionUtils.isNewSimFlow() ? R.string.title_number_booking_step_plan_new_sim : R.string.title_number_booking_step_packs;
    }

    @Override
    public boolean shouldShowCloseMenuOption() {
        // The close action exists only in the new-SIM flow, matching the close handling in
        // onOptionsItemSelected.
        return SessionUtils.isNewSimFlow();
    }

    @Override
    public boolean showInboxMenu() {
        return true;
    }

    @Override
    protected boolean shouldAutoManageTopBarsColor() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_close) {
            DialogUtils2.showCloseConfirmation(getActivity(), new ActionCallback() {
                @Override
                public void onAction() {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }, () -> cancelNewSIM());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        dataWheel.setViewAdapter(dataPlansAdapter);
        dataWheel.addScrollingListener(spinnerViewUpdater);
        dataWheel.setVisibleItems(5);
        dataWheel.setInterpolator(new OvershootInterpolator(0.5f));

        localWheel.setViewAdapter(localPlansAdapter);
        localWheel.addScrollingListener(spinnerViewUpdater);
        localWheel.setVisibleItems(5);
        localWheel.setInterpolator(new OvershootInterpolator(0.5f));

        internationalWheel.setViewAdapter(internationalPlansAdapter);
        internationalWheel.addScrollingListener(spinnerViewUpdater);
        internationalWheel.setVisibleItems(5);
        internationalWheel.setInterpolator(new OvershootInterpolator(0.5f));

        dataCircle.setInstantProgress(1.0f);
        localCircle.setInstantProgress(1.0f);
        internationalCircle.setInstantProgress(1.0f);

        adjustUiState(true);

        progressView.setVirginProgressListener(this);

        // Unchecked recharge buttons are raised 8dp and the checked one drops to 0; buttons are
        // separated by a 7dp end margin.
        final float elevation = DimensionUtils.dpToPx(8f, getActivity());
        final int rightMargin = (int) DimensionUtils.dpToPx(7f, getActivity());
        final Typeface boldTypeface = ResourcesCompat.getFont(getContext(), R.font.tajawal_bold);

        if (bizConfig.getPayAsYouGoRechargeValues() != null) {
            paygRechargeValuesRadioGroup.removeAllViews();

            // One button per configured value. The Integer tag is what onConfirmPAYG and the
            // analytics read back as the recharge amount.
            for (Integer val : bizConfig.getPayAsYouGoRechargeValues()) {
                RadioButton radioButton = new RadioButton(getActivity());
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                radioButton.setTypeface(boldTypeface);
                radioButton.setText(FormatUtils.buildPriceText(getActivity(), R.string.label_price, FormatUtils.formatAmount(val), 2));
                radioButton.setTextColor(getResources().getColorStateList(R.color.txt_payg_recharge));
                radioButton.setTag(val);
                radioButton.setBackgroundResource(R.drawable.btn_payg_recharge);
                radioButton.setGravity(Gravity.CENTER);
                radioButton.setButtonDrawable(null);
                radioButton.setElevation(elevation);

                // A weight of 1 makes the buttons share the row width equally.
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT, 1);
                // Every button except the last gets the end margin. indexOf returns the first
                // position, so if the last value repeats an earlier one, that last button gets the
                // margin too.
                if (bizConfig.getPayAsYouGoRechargeValues().indexOf(val) < bizConfig.getPayAsYouGoRechargeValues().size() - 1) {
                    params.setMarginEnd(rightMargin);
                }

                radioButton.setLayoutParams(params);
                paygRechargeValuesRadioGroup.addView(radioButton);
            }

            // Confirm is enabled only while a button is checked, which is what lets onConfirmPAYG
            // read the checked button's tag. Elevations are swapped so only the checked button
            // sits flat.
            paygRechargeValuesRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                confirmPayAsYouGoButton.setEnabled(checkedId != -1);
                for (int i = 0; i < paygRechargeValuesRadioGroup.getChildCount(); i++) {
                    if (paygRechargeValuesRadioGroup.getChildAt(i) instanceof RadioButton) {
                        if (paygRechargeValuesRadioGroup.getChildAt(i).getId() == paygRechargeValuesRadioGroup.getCheckedRadioButtonId()) {
                            paygRechargeValuesRadioGroup.getChildAt(i).setElevation(0);
                        } else {
                            paygRechargeValuesRadioGroup.getChildAt(i).setElevation(elevation);
                        }
                    }
                }
            });
        }

        // Zero page margin with 24dp side padding and clipping disabled lets the neighbouring
        // booster pages show at the edges.
        final int pageMargin = (int) DimensionUtils.dpToPx(0f, getActivity());
        final int pagePadding = (int) DimensionUtils.dpToPx(24f, getActivity());

        pager.setClipToPadding(false);
        pager.setPageMargin(pageMargin);
        pager.setPadding(pagePadding, 0, pagePadding, 0);

        pagerIndicator.setRadius(DimensionUtils.dpToPx(3f, getContext()));
        pagerIndicator.setPageColor(ContextCompat.getColor(getContext(),R.color.VERY_LIGHT_GRAY));

        pagerIndicator.setFillColor(ContextCompat.getColor(getContext(),R.color.BLACK));
         // Logs the custom-plan view event each time the view is created, not only on first
         // launch.
         AnalyticsTracker.logEvent2("signup_plan_custom_viewed",
                 new AnalyticsParam("item_variant","Custom"),
                 new AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()));

        nextButton.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.button_confirm)
    protected void onConfirmPAYG() {
        Product product = availableProducts.get(productTabs.getSelectedIndex());

        final List<Integer> selectedPlansIds = new ArrayList<>();
        final ProductAvailablePlans currentlyAvailablePlans = getCurrentlySelectedProductAvailablePlans();
        if (currentlyAvailablePlans != null) {
            for(PlanDetails planDetails : currentlyAvailablePlans.getPlans()){
                    selectedPlansIds.add(planDetails.getId());
            }
        }

        savePlans(selectedPlansIds, product, ((Integer) paygRechargeValuesRadioGroup.findViewById(paygRechargeValuesRadioGroup.getCheckedRadioButtonId()).getTag()).intValue());
    }

    @OnClick(R.id.button_next)
    protected void onNextClick() {
        PlanDetails selectedInternationalPlanDetails;

        if (internationalPlans != null && !internationalPlans.isEmpty() && internationalWheel != null) {
            selectedInternationalPlanDetails = internationalPlans.get(internationalWheel.getCurrentItem());
        } else {
            selectedInternationalPlanDetails = null;
        }

        if (selectedInternationalPlanDetails != null && !selectedInternationalPlanDetails.isEmptyPlan()) {
            DialogUtils.showConfirmationDialog(getActivity(),
                    getString(R.string.s12_5_Plan_Custom_IntPopup_Label_Title),
                    getString(R.string.s12_5_Plan_Custom_IntPopup_Label_Body),
                    getString(R.string.s12_5_Plan_Custom_IntPopup_Button_Continue), dialog -> {
                        dialog.dismiss();
                        processNextClick();
                    }, getString(R.string.s12_5_Plan_Custom_IntPopup_Button_Countries), dialog -> {
                        Intent rateIntent = new Intent(getActivity(), ObteRexListActivity.class);
                        if (internationalPlans.get(internationalWheel.getCurrentItem()).getValue() != 0) {
                            rateIntent.putExtra("extra_fetch_roaming_only_flag", true);
                        }
                        startActivity(rateIntent);
                        dialog.dismiss();
                    });
        } else {
            processNextClick();
        }
    }

    /**
     * Multi-month products and locked bundles are saved at once; other products go through the
     * confirmation screen, whose OK result saves in onActivityResult.
     */
    protected void processNextClick() {
        Product product = availableProducts.get(productTabs.getSelectedIndex());

        final List<Integer> selectedPlansIds = getSelectedPlansIdsList();

        if (product.getCommitmentDuration() > 1 || planLocked) {
            savePlans(selectedPlansIds, product);
        } else {
            startPlanSelectionConfirmationActivity();
        }
    }

    /**
     * Does nothing unless all three wheels have a plan. For each product it passes a copy that
     * keeps that product's plans and rewards but only the packs equal to the chosen combination,
     * together with the commitment products only.
     */
    protected void startPlanSelectionConfirmationActivity() {
        PlanDetails dataPlan = null, localPlan = null, internationalPlan = null;

        if (dataPlans != null && !dataPlans.isEmpty() && dataWheel != null) {
            dataPlan = dataPlans.get(dataWheel.getCurrentItem());
        }

        if (localPlans != null && !localPlans.isEmpty() && localWheel != null) {
            localPlan = localPlans.get(localWheel.getCurrentItem());
        }

        if (internationalPlans != null && !internationalPlans.isEmpty() && internationalWheel != null) {
            internationalPlan = internationalPlans.get(internationalWheel.getCurrentItem());
        }

        if (dataPlan != null && localPlan != null && internationalPlan != null) {

            // Build available packs only for the selected combination.
            final ArrayList<ProductAvailablePlans> availablePlansArrayList = new ArrayList<>();
            final ArrayList<Integer> selectedPlanIds = new ArrayList<>();
            selectedPlanIds.add(dataPlan.getId());
            selectedPlanIds.add(localPlan.getId());
            selectedPlanIds.add(internationalPlan.getId());
            final PackPrice searchPackPrice = new PackPrice(selectedPlanIds);
            for (ProductAvailablePlans plansArrayList : productsAvailablePlans) {
                final ProductAvailablePlans tempAvailablePlans = new ProductAvailablePlans();
                tempAvailablePlans.setProductCode(plansArrayList.getProductCode());
                tempAvailablePlans.setRecommendedPlansIDs(plansArrayList.getRecommendedPlansIDs());
                tempAvailablePlans.setPlans(plansArrayList.getPlans());
                tempAvailablePlans.setPackPrices(new ArrayList<PackPrice>());
                tempAvailablePlans.setRewards(plansArrayList.getRewards());
                for (PackPrice combinationPrice : plansArrayList.getPackPrices()) {
                    if (combinationPrice.equals(searchPackPrice)) {
                        tempAvailablePlans.getPackPrices().add(combinationPrice);
                    }
                }

                // Every product is added, even one whose packs have no match, which then carries
                // an empty pack list.
                availablePlansArrayList.add(tempAvailablePlans);
            }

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
            intent.putExtra("PRODUCTS_AVAILABLE_PLANS", availablePlansArrayList);
            intent.putExtra("PRODUCTS", commitmentProducts);
            intent.putExtra("EXTRA_TRIGGERED_FROM_FLOW", true);
            startActivityForResult(intent, REQUEST_CODE_CONFIRM);
        }
    }

    @OnCheckedChanged(R.id.toggle_payg_boosters)
    protected void onTogglePAYGBoosters(CheckBox toggleButton, boolean checked) {
        if (checked) {
            payAsYouGoBoostersLayout.setVisibility(View.VISIBLE);
            togglePayAsYouGoButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_disclose_up_red, 0);
        } else {
            payAsYouGoBoostersLayout.setVisibility(View.GONE);
            togglePayAsYouGoButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_disclose_down_red, 0);
        }
    }

    @OnTouch({R.id.wheels_container})
    protected boolean onWheelsContainerTouched() {
        stopWheelsShakeAnimation();
        return false;
    }

    @OnClick(R.id.link_international_rates)
    protected void onInternationalRatesClick() {
        if(internationalPlans != null && !internationalPlans.isEmpty()) {
            Intent rateIntent = new Intent(getActivity(), ObteRexListActivity.class);
            if (internationalPlans.get(internationalWheel.getCurrentItem()).getValue() != 0) {
                rateIntent.putExtra("extra_fetch_roaming_only_flag", true);
            }

            startActivity(rateIntent);
        }
    }

    /**
     * The only way the number is passed in; onFirstLaunch reads it back with the same key.
     */
    public static NumberBookingPlanSelectionFragment newInstance(NumberDetails numberDetails) {
        final NumberBookingPlanSelectionFragment fragment = new NumberBookingPlanSelectionFragment();
        final Bundle args = new Bundle();
        args.putParcelable(ARG_NUMBER_DETAILS, numberDetails);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CONFIRM) {
            if (resultCode == Activity.RESULT_OK) {

                if (data != null) {
                    int preferredProductCode = data.getIntExtra("SELECTED_PRODUCT_CODE", 0);
                    if (preferredProductCode > 0) {
                        for (Product availableProduct : availableProducts) {
                            if (availableProduct.getProductCode() == preferredProductCode) {
                                productTabs.setSelectedIndex(availableProducts.indexOf(availableProduct));
                                break;
                            }
                        }
                    }
                }

                savePlans(getSelectedPlansIdsList(), availableProducts.get(productTabs.getSelectedIndex()));
            }
        }
    }

    @NonNull
    private List<Integer> getSelectedPlansIdsList() {
        final List<Integer> selectedPlansIds = new ArrayList<>();
        PlanDetails selectedDataPlanDetails;
        if (dataPlans != null && !dataPlans.isEmpty() && dataWheel != null) {
            selectedDataPlanDetails = dataPlans.get(dataWheel.getCurrentItem());
        } else {
            selectedDataPlanDetails = null;
        }

        PlanDetails selectedLocalPlanDetails;
        if (localPlans != null && !localPlans.isEmpty() && localWheel != null) {
            selectedLocalPlanDetails = localPlans.get(localWheel.getCurrentItem());
        } else {
            selectedLocalPlanDetails = null;
        }

        PlanDetails selectedInternationalPlanDetails;
        if (internationalPlans != null && !internationalPlans.isEmpty() && internationalWheel != null) {
            selectedInternationalPlanDetails = internationalPlans.get(internationalWheel.getCurrentItem());
        } else {
            selectedInternationalPlanDetails = null;
        }

        if (selectedDataPlanDetails != null && selectedDataPlanDetails.getId() >= 0) {
            selectedPlansIds.add(selectedDataPlanDetails.getId());
        }
        if (selectedLocalPlanDetails != null && selectedLocalPlanDetails.getId() >= 0) {
            selectedPlansIds.add(selectedLocalPlanDetails.getId());
        }
        if (selectedInternationalPlanDetails != null && selectedInternationalPlanDetails.getId() >= 0) {
            selectedPlansIds.add(selectedInternationalPlanDetails.getId());
        }
        return selectedPlansIds;
    }

    /**
     * Starts the progress view before the request; the products error path dismisses it, and the
     * saved-plans callback completes it.
     */
    private void getProducts() {
        progressView.startProgress();
        ApiClient.getProductsApi(getActivity()).getProducts("commitment,payg").enqueue(getProductsCallback);
    }

    /**
     * Sends the number, the product codes and the three plan type values as comma-separated
     * strings.
     */
    private void getAvailablePlansForProducts(final ArrayList<Integer> productCodes) {
        ApiClient.getPlansApi(getActivity()).getAvailablePlans(getNumberDetails().getMobileNumber().getNumber(),
                TextUtils.join(",", productCodes), TextUtils.join(",", new Integer[]{PlanType.DATA.getValue(), PlanType.VOICE_LOCAL.getValue(), PlanType.VOICE_INTERNATIONAL.getValue()})).enqueue(getProductAvailablePlansCallback);
    }

    /**
     * Uses the number stored in the flow session rather than getNumberDetails; the account number
     * from the session is sent along with it.
     */
    private void getSavedPlans() {
        final String fieldsToReturn = (String) VirginApp.getFlowSession().getParams().get("account_number");
        final NumberDetails bookedNumberDetails = (NumberDetails) VirginApp.getFlowSession().getParams().get("EXTRA_NUMBER_DETAILS");
        ApiClient.getPlansApi(getActivity()).getSavedPlans(bookedNumberDetails.getMobileNumber().getNumber(), fieldsToReturn).enqueue(getSavedPlansCallback);
    }

    /**
     * Uses the code of the last product in availableProducts, which is the pay-as-you-go product
     * when one exists because the products callback moves it last. Without a number no request is
     * sent, and the daily-allowance request, which is chained after it, is never made.
     */
    private void getBoosters() {
        String number = getNumberDetails().getMobileNumber().getNumber();

        int highestAvailablePlanId = availableProducts.get(availableProducts.size() - 1).getProductCode();

        if (number != null) {
            ApiClient.getBoostersApi(getActivity()).getBoosters(number, String.valueOf(highestAvailablePlanId), TextUtils.join(",", new Integer[]{PlanType.DATA.getValue(), PlanType.VOICE_LOCAL.getValue(), PlanType.VOICE_INTERNATIONAL.getValue()}), null).enqueue(getBoostersCallback);
        }
    }

    /**
     * Same request as getBoosters with the daily-allowance filter. It is called only from the
     * regular boosters success callback.
     */
    private void getDailyBoosters() {
        String number = getNumberDetails().getMobileNumber().getNumber();

        int highestAvailablePlanId = availableProducts.get(availableProducts.size() - 1).getProductCode();

        if (number != null) {
            ApiClient.getBoostersApi(getActivity()).getBoosters(number, String.valueOf(highestAvailablePlanId), TextUtils.join(",", new Integer[]{PlanType.DATA.getValue(), PlanType.VOICE_LOCAL.getValue(), PlanType.VOICE_INTERNATIONAL.getValue()}), "dailyallowance").enqueue(getDailyBoostersCallback);
        }
    }

    /**
     * A logged-in user outside the new-SIM flow gets the current account's number; in all other
     * cases the number passed in the arguments is used.
     */
    private NumberDetails getNumberDetails() {
        return !SessionUtils.isNewSimFlow() && SessionUtils.isLoggedIn() ? NumberUtils.getCurrentNumberDetails() : numberDetails;
    }

    private void getOffers() {
        ApiClient.getOffersApi(getActivity()).getOffers().enqueue(getOffersCallback);
    }

    /**
     * Stops with an error dialog when there is no number, otherwise saves the plan IDs for the
     * product. The callback is wrapped with a progress dialog showing the saving message.
     */
    private void savePlans(final List<Integer> planIds, final Product product) {

        if(getNumberDetails() == null || getNumberDetails().getMobileNumber() == null){
            DialogUtils.showConfirmationDialog(requireActivity(), getString(R.string.label_error), getString(R.string.error_unknown), getString(R.string.btn_ok), DialogFragment::dismiss);
            return;
        }

        final String fieldsToReturn = (String) VirginApp.getFlowSession().getParams().get("account_number");
        final String planIdsString = TextUtils.join(",", planIds);
        ApiClient.getPlansApi(getActivity()).savePlans(getNumberDetails().getMobileNumber().getNumber(), planIdsString, product.getProductCode(), fieldsToReturn).enqueue(savePlansCallback.withProgress(getActivity(), R.string._saving_your_plan));
    }

    /**
     * Pay-as-you-go variant that also sends the chosen recharge value; the number guard and
     * callback are the same as above.
     */
    private void savePlans(final List<Integer> planIds, final Product product, final int rechargeValue) {
        if(getNumberDetails() == null || getNumberDetails().getMobileNumber() == null){
            DialogUtils.showConfirmationDialog(requireActivity(), getString(R.string.label_error), getString(R.string.error_unknown), getString(R.string.btn_ok), DialogFragment::dismiss);
            return;
        }

        final String fieldsToReturn = (String) VirginApp.getFlowSession().getParams().get("account_number");
        final String planIdsString = TextUtils.join(",", planIds);
        ApiClient.getPlansApi(getActivity()).savePaygPlans(getNumberDetails().getMobileNumber().getNumber(), planIdsString, product.getProductCode(), fieldsToReturn, rechargeValue).enqueue(savePlansCallback.withProgress(getActivity(), R.string._saving_your_plan));
    }

    /**
     * On success inside a router step activity it logs analytics and hands control to the router
     * with an empty info map; any other host is finished with RESULT_OK.
     */
    private ApiCallback<Void> savePlansCallback = new ApiCallback<Void>() {
        @Override
        public void onError(b<Void> call, e0_2 cause, VirginError error) {
            if (isHolderActivityAlive()) {
                DialogUtils.showErrorDialog(getActivity(), error);
            }
        }

        @Override
        public void onSuccess(b<Void> call, Void response, t_2 raw) {
            if (getActivity() instanceof RouterStepActivity || getActivity() instanceof RouterMultiStepActivity) {
                logPlanSelectionEvent();

                HashMap<String, Object> userInfo = new HashMap<>();
                VirginApp.getRouter().proceed(getActivity(), userInfo);
            } else {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }
    };

    /**
     * Runs last in the plans chain, after the wheels have been built. It restores the saved
     * selection and product tab, starts the shake when there is nothing saved, and may then move
     * the tab again based on the response's product.
     */
    private ApiCallback<SavedPlans> getSavedPlansCallback = new ApiCallback<SavedPlans>() {
        @Override
        public void onError(b<SavedPlans> call, e0_2 cause, VirginError error) {
            if (isHolderActivityAlive() && isViewCreated()) {
                progressView.stopProgress(false);

                DialogUtils.showErrorDialog(getActivity(), error);
            }
        }

        @Override
        public void onSuccess(b<SavedPlans> call, SavedPlans response, t_2 raw) {
            if (isHolderActivityAlive() && isViewCreated()) {
                progressView.completeProgress();

                // Get default selected plan from numbers
                if (response.getNumbersPlans() != null) {
                    int selectedPlanPosition = -1;
                    // Looks for the entry equal to the current number; if none matches, the first
                    // entry is used.
                    selectedPlanPosition = response.getNumbersPlans().indexOf(getNumberDetails());
                    if(selectedPlanPosition==-1 && !response.getNumbersPlans().isEmpty())
                        selectedPlanPosition=0;
                    if (selectedPlanPosition != -1) {
                        savedNumberPlan = response.getNumbersPlans().get(selectedPlanPosition);

                        if (savedNumberPlan.getPlans() != null) {
                            // Slots are data, local and international; a type missing from the
                            // saved plans leaves its slot at 0.
                            int[] mobileNumberPlansArray = new int[3];
                            for (PlanDetails planDetails : savedNumberPlan.getPlans()) {
                                switch (planDetails.getType()) {
                                    case DATA:
                                        mobileNumberPlansArray[0] = planDetails.getId();
                                        break;
                                    case VOICE_LOCAL:
                                        mobileNumberPlansArray[1] = planDetails.getId();
                                        break;
                                    case VOICE_INTERNATIONAL:
                                        mobileNumberPlansArray[2] = planDetails.getId();
                                        break;
                                }
                            }
                            // Moves the wheels before the tab changes, so adjustUiState below
                            // prices the restored IDs.
                            bindBundleIntoView(mobileNumberPlansArray);

                            productSelectionLookup :
                            for(Product availableProduct : availableProducts){
                                if(availableProduct.getProductCode() == savedNumberPlan.getProductCode()){
                                    productTabs.setSelectedIndex(availableProducts.indexOf(availableProduct));
                                    break productSelectionLookup;
                                }
                            }
                        }

                        adjustUiState(false);
                    }
                }
                // Shakes the wheels only when the first saved entry has no plans or the list is
                // empty or missing, as a hint to pick a plan.
                if (response.getNumbersPlans() == null || response.getNumbersPlans().isEmpty() || response.getNumbersPlans().get(0).getPlans() == null) {
                    startWheelsShakeAnimationIfHasNot();
                }
                // Runs after the saved-plan tab choice and can override it: pay-as-you-go selects
                // the pay-as-you-go tab, and a commitment product selects the first tab with the
                // same duration.
                if (response.getProduct() != null && response.getProduct().getProductCategory() == ProductCategory.PAYG) {
                    for (Product availableProduct : availableProducts) {
                        if (availableProduct.getProductCategory() == ProductCategory.PAYG) {
                            productTabs.setSelectedIndex(availableProducts.indexOf(availableProduct));
                            break;
                        }
                    }
                } else if (response.getProduct() != null && response.getProduct().getProductCategory() == ProductCategory.COMMITMENT) {
                    for (Product availableProduct : availableProducts) {
                        if (availableProduct.getCommitmentDuration() == response.getProduct().getCommitmentDuration()) {
                            productTabs.setSelectedIndex(availableProducts.indexOf(availableProduct));
                            break;
                        }
                    }
                }
            }
        }
    };

    private ApiCallback<ArrayList<Product>> getProductsCallback = new ApiCallback<ArrayList<Product>>() {
        @Override
        public void onError(b<ArrayList<Product>> call, e0_2 cause, @NonNull VirginError error) {
            if (isHolderActivityAlive() && isViewCreated()) {
                dismissProgress();

                DialogUtils.showErrorDialog(getActivity(), error);
            }
        }

        @Override
        public void onSuccess(b<ArrayList<Product>> call, ArrayList<Product> response, t_2 raw) {
            // Only the activity is checked here; later code touches tab views, so a response after
            // the view is gone reaches them.
            if (!isHolderActivityAlive()) {
                return;
            }

            availableProducts = response;
            // Sorted by the products' natural order, then pay-as-you-go is moved last so it is the
            // final tab and the last list entry.
            Collections.sort(availableProducts);

            // Move PAYG to end of array
            Product paygProduct = null;
            for (Product product : availableProducts) {
                if (product.getProductCategory() == ProductCategory.PAYG) {
                    paygProduct = product;
                    break;
                }
            }
            if (paygProduct != null) {
                availableProducts.remove(paygProduct);
                availableProducts.add(paygProduct);
            }
            setupTabsBar();
            // response and availableProducts are the same list object, so the product codes come
            // from the reordered list.
            getAvailablePlansForProducts(FeatureToggles.getProductCodes(response));
            getBoosters();

        }
    };
    private ApiCallback<ArrayList<ProductAvailablePlans>> getProductAvailablePlansCallback = new ApiCallback<ArrayList<ProductAvailablePlans>>() {
        @Override
        public void onError(b<ArrayList<ProductAvailablePlans>> call, e0_2 cause, @NonNull VirginError error) {
            if (isHolderActivityAlive() && isViewCreated()) {
                progressView.stopProgress(false);

                DialogUtils.showErrorDialog(getActivity(), error);
            }
        }

        @Override
        public void onSuccess(b<ArrayList<ProductAvailablePlans>> call, ArrayList<ProductAvailablePlans> response, t_2 raw) {
            if (!isHolderActivityAlive()) {
                return;
            }

            // Keeps the response in availableProducts order, one entry per product code. Then it
            // builds the wheels and applies the default plans.
            if (response != null) {
                productsAvailablePlans = new ArrayList<>();

                for (Product product : availableProducts) {
                    for (ProductAvailablePlans availablePlans : response) {
                        if (availablePlans.getProductCode() == product.getProductCode()) {
                            productsAvailablePlans.add(availablePlans);
                            break;
                        }
                    }
                }

                bindPlansAndPacks();
                adjustUiState(true);
            }

            // Saved plans are requested even when the response is null, so the chain always
            // reaches the saved-plans step on success.
            getSavedPlans();
        }
    };

    private ApiCallback<ArrayList<BoosterDetails>> getBoostersCallback = new ApiCallback<ArrayList<BoosterDetails>>() {
        @Override
        public void onError(b<ArrayList<BoosterDetails>> call, e0_2 cause, VirginError error) {
            if (isHolderActivityAlive() && isViewCreated()) {
                DialogUtils.showErrorDialog(getActivity(), error);
            }
        }

        @Override
        public void onSuccess(b<ArrayList<BoosterDetails>> call, ArrayList<BoosterDetails> response, t_2 raw) {
            if (isHolderActivityAlive() && isViewCreated()) {
                // Replaces the list, dropping anything bound before; the daily-allowance request
                // then appends to it.
                boosters = response;
                getDailyBoosters();
            }
        }
    };

    private ApiCallback<ArrayList<BoosterDetails>> getDailyBoostersCallback = new ApiCallback<ArrayList<BoosterDetails>>() {
        @Override
        public void onError(b<ArrayList<BoosterDetails>> call, e0_2 cause, VirginError error) {
            if (isHolderActivityAlive() && isViewCreated()) {
                DialogUtils.showErrorDialog(getActivity(), error);
            }
        }

        @Override
        public void onSuccess(b<ArrayList<BoosterDetails>> call, ArrayList<BoosterDetails> response, t_2 raw) {
            if (isHolderActivityAlive() && isViewCreated()) {
                // The pager is bound only after both requests succeed, so a failure in either
                // leaves the pager without pages.
                boosters.addAll(response);
                bindBoosters();
            }
        }

    };

    private ApiCallback<List<OfferCategory>> getOffersCallback = new ApiCallback<List<OfferCategory>>() {
        @Override
        public void onError(b<List<OfferCategory>> call, e0_2 cause, @NonNull VirginError error) {
            if (isHolderActivityAlive() && isViewCreated()) {
                offersLinkLayout.setVisibility(View.GONE);
                DialogUtils.showErrorDialog(getActivity(), error);
            }
        }

        @Override
        public void onSuccess(b<List<OfferCategory>> call, List<OfferCategory> response, t_2 raw) {
            // Counts only offers available on mobile or on all channels, and hides the link when
            // none remain.
            if (isHolderActivityAlive() && isViewCreated()) {
                final List<OfferDetails> filteredOffers = new ArrayList<>();
                for (OfferCategory category : response) {
                    for (OfferDetails details : category.getOffers()) {
                        if (details.getAvailability() == OfferDetails.OfferAvailability.MOBILE || details.getAvailability() == OfferDetails.OfferAvailability.ALL) {
                            filteredOffers.add(details);
                        }
                    }
                }

                if (filteredOffers.size() > 0) {
                    offersLinkLabel.setText(getString(R.string.s12_5_Plan_Custom_Offers_Label_Title, filteredOffers.size()));
                    offersLinkLayout.setVisibility(View.VISIBLE);
                } else {
                    offersLinkLayout.setVisibility(View.GONE);
                }
            }
        }
    };

    /* Callbacks
    ----------------------------------------------------------------------------------------------------------------------------*/

    @Override
    @Nullable
    protected String getAnalyticsScreenName() {
        // Reports a name only while the fragment is both selected and resumed; the name depends on
        // new-SIM, store or online flow.
        if(fragmentSelected && fragmentResumed) {
            if (SessionUtils.isNewSimFlow()) {
                return "12.5.f_New_plan_new_SIM";
            } else if (AnalyticsTracker.isStoreFlow()) {
                return "ST_12.5_Plan";
            } else {
                return "OL_12.5_Plan";
            }
        }else{
            return null;
        }
    }

    /**
     * Clearing the flag makes the next onSelected report the screen again.
     */
    public void onDeselected() {
        fragmentSelected = false;
    }

    @Override
    public void onSelected() {
        // The screen update is sent only on the change from unselected to selected, but the posted
        // work below runs on every call.
        if(!fragmentSelected) {
            fragmentSelected = true;
            invokeAnalyticsScreenUpdate();
        }
        // Posts to the current thread's looper, so the events, product and offer requests, and the
        // offer screen run after onSelected returns. Each selection fetches products again.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Bundle fbParams = new Bundle();
                fbParams.putString("fb_content_id", AnalyticsTracker.getContentId());
                fbParams.putString("fb_content_type", "product");
                fbParams.putString("fb_currency", "AED");
                fbParams.putString("fb_description", "");
                VirginApp.getInstance().getFacebookEventsLogger().logEvent("fb_mobile_initiated_checkout", fbParams);
                getProducts();
                if(ConfigManager.getInstance().getBusinessConfig().isPlanOfferEnabled())
                    getOffers();
                // The offer list opens once per user: a preference key made of the settings key
                // plus the user ID is set to true right after opening. It needs a profile, a
                // started fragment and the offer feature enabled.
                if (SessionManager.getUserProfile() != null && isStarted() && !IntPreferences.getBoolean(getActivity(), getString(R.string.settings_specific_user_learned_about_select_plans_policy_key) + SessionManager.getUserProfile().getUserId(), false)) {
                    if(ConfigManager.getInstance().getBusinessConfig().isPlanOfferEnabled()) {
                        startActivity(new Intent(getActivity(), PlanOfferListActivity.class));
                        IntPreferences.putBoolean(getActivity(), getString(R.string.settings_specific_user_learned_about_select_plans_policy_key) + SessionManager.getUserProfile().getUserId(), true);
                    }
                }
            }
        });

    }

    @OnClick(R.id.label_installments_price)
    protected void onCommitmentPriceClick() {
        CommitmentProductsInfoDialogFragment.newInstance().show(getActivity().getSupportFragmentManager(), CommitmentProductsInfoDialogFragment.TAG);
    }

    @Override
    public void onResume() {
        super.onResume();

        fragmentResumed = true;
        invokeAnalyticsScreenUpdate();
    }

    @Override
    public void onPause() {
        super.onPause();

        fragmentResumed = false;
    }

    @Override
    public void onDestroyView() {
        stopWheelsShakeAnimation();
        super.onDestroyView();

        fragmentSelected = false;
    }

    public boolean isSelected() {
        return fragmentSelected;
    }

    @Override
    public void onProgressEnd() {
        productTabs.setVisibility(availableProducts != null && availableProducts.size() > 1 ? View.VISIBLE : View.GONE);

        plansContainer.setVisibility(View.VISIBLE);
        callToActionsContainer.setVisibility(View.VISIBLE);
        ecoNoteLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgressStart() {
    }

    @OnClick(R.id.offers_link_layout)
    protected void onOffersLinkClick() {
        startActivity(new Intent(getActivity(), PlanOfferListActivity.class));
    }

    @OnClick(R.id.label_onlineExclusive_note_stripe)
    protected void onOnlineExclusiveStripeClick() {
        OnlineExclusiveOfferDialogFragment.newInstance(selectedProduct.getCommitmentDuration()).show(getChildFragmentManager(), OnlineExclusiveOfferDialogFragment.TAG);
    }

    @Override
    public String getHelpLinkSlug() {
        return "my-plan";
    }
}
