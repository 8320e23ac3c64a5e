/*
 * Loads in a chain of three requests, each started by the previous one's success: the commitment
 * products (sorted, then made into tabs), the plans those products offer in the data, local and
 * international types, and the customer's latest plans, after which showLatestPlans lays out the
 * screen. populateWheels refills the three plan lists shared with the wheel adapters and sets the
 * pack prices, recommended ids and rewards that refreshPriceDisplay reads, so it must run first.
 * refreshPriceDisplay derives packagePrice and rewardsForSelection, which showPrice,
 * isSelectionChanged and onUpdateClicked read. A failed step hides the progress, shows an error
 * and ends the chain.
 */
package com.dalnevan.uae.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import antistatic.spinnerwheel.OnWheelChangedListener;

import com.airbnb.lottie.LottieAnimationView;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.dalnevan.uae.R;
import com.dalnevan.uae.adapter.PlanDetailsAdapter;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.domain.models.product.Product;
import com.dalnevan.uae.fragment.CommitmentProductsInfoDialogFragment;
import com.dalnevan.uae.fragment.DataCarryOverInfoDialogFragment;
import com.dalnevan.uae.model.LatestPlansInfo;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.model.PackPrice;
import com.dalnevan.uae.model.PackagePrice;
import com.dalnevan.uae.model.PaymentBreakdown;
import com.dalnevan.uae.model.PlanDetails;
import com.dalnevan.uae.model.ProductAvailablePlans;
import com.dalnevan.uae.model.RewardDetails;
import com.dalnevan.uae.model.RewardsCollection;
import com.dalnevan.uae.model.enums.CustomerSegment;
import com.dalnevan.uae.model.enums.DiscountType;
import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.ui.country_rates.CountryListTab;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.FormatUtils;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.ProductStore;
import com.dalnevan.uae.util.ProgressDialogs;
import com.dalnevan.uae.view.AnghamiBannerView;
import com.dalnevan.uae.view.CommitmentProductTabView;
import com.dalnevan.uae.view.FreePlanBadgeView;
import com.dalnevan.uae.view.PausePlanDiscoveryFrameLayout;
import com.dalnevan.uae.view.PlanPriceAndPacksHeaderView;
import com.dalnevan.uae.view.TabsView;
import com.dalnevan.uae.view.spinner.NumberSpinnerWheelView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import alerts.ErrorDialogs;
import app.nav.AppNavigator;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Screen for changing the plan of the next renewal: a product (commitment length) tab and a data,
 * local and international wheel, priced from the product's pricing table. Confirming opens the
 * plan confirmation; once it returns RESULT_OK the new plans are sent and the summary opens. The
 * tab index in productTabs is an index into products throughout, as in ResumePlanActivity.
 */
public class UpdatePlanActivity extends VirginBaseActivity {
    /**
     * onActivityResult checks this code so that it only acts on the reply from the plan
     * confirmation screen.
     */
    private static final int REQUEST_CONFIRM_PLAN = 7777;

    protected View containerLayout;
    protected NumberSpinnerWheelView dataWheel;
    protected NumberSpinnerWheelView localWheel;
    protected NumberSpinnerWheelView internationalWheel;
    protected ProgressWheel dataCircle;
    protected ProgressWheel localCircle;
    protected ProgressWheel internationalCircle;
    protected TextView dataPlanUnit;
    protected TextView localPlanUnit;
    protected TextView internationalPlanUnit;
    protected TextView internationalTopLabel;
    protected PlanPriceAndPacksHeaderView planPriceAndPacksView;
    protected TextView planUpdateNotesLabel;
    protected View paymentFailedContainer;
    protected TextView paymentFailedLabel;
    protected TextView paymentFailedBtn;
    protected Button confirmButton;
    protected PausePlanDiscoveryFrameLayout pauseDiscoveryHint;
    protected ImageView localThumbImage;
    protected ImageView dataThumbImage;
    protected ImageView internationalThumbImage;
    protected View progressOverlay;
    protected View priceContainer;
    protected TextView originalPriceLabel;
    protected TextView totalPriceIntegerLabel;
    protected TextView totalPriceFractionLabel;
    protected View promotionPriceContainer;
    protected TextView subtotalWithPromoValueLabel;
    protected TextView promoValueLabel;
    protected TextView promoCurrencyLabel;
    protected TextView totalWithPromoValueLabel;
    protected TextView totalPromotionIntegerLabel;
    protected TextView totalPromotionFractionLabel;
    protected View commitmentProductPriceContainer;
    protected View commitmentProductPriceRegularContainer;
    protected View commitmentProductPriceRegularMonthlyContainer;
    protected View commitmentProductPriceRegularMonthlySeparator;
    protected LinearLayout commitmentProductPriceRegularTotalContainer;
    protected TextView originalMonthlyCommitmentPriceLabel;
    protected TextView totalMonthlyCommitmentPriceIntegerLabel;
    protected TextView totalMonthlyCommitmentPriceFractionLabel;
    protected TextView originalFullCommitmentPriceLabel;
    protected TextView totalFullCommitmentPriceIntegerLabel;
    protected TextView totalFullCommitmentPriceFractionLabel;
    protected View promoWithCommitmentView;
    protected TextView promoWithCommitmentValueLabel;
    protected TextView promoWithCommitmentCurrencyLabel;
    protected TextView payUpfrontLabel;
    protected View commitmentProductPriceUpgradeContainer;
    protected TextView alreadyPaidPriceLabel;
    protected TextView upgradeDifferencePriceLabel;
    protected TextView upgradeDifferencePriceIntegerLabel;
    protected TextView upgradeDifferencePriceFractionLabel;
    protected TextView upgradeDifferenceNoticeLabel;
    protected TabsView productTabs;
    protected FreePlanBadgeView freePlanBadgeLocalView;
    protected FreePlanBadgeView freePlanBadgeDataView;
    protected FreePlanBadgeView freePlanBadgeInternationalView;
    protected View planLockInfoView;
    protected LottieAnimationView dataPlanLockAnimationView;
    protected LottieAnimationView localPlanLockAnimationView;
    protected LottieAnimationView internationalPlanLockAnimationView;
    protected AnghamiBannerView anghamiBannerView;
    protected View carryOverNoteLabel;
    protected View unlimitedDataRestrictionsNoteLayout;
    protected TextView unlimitedDataRestrictionsNoteLabel;
    /**
     * Each view in this list is hidden on every re-price, so the list has to be set before the
     * first call to refreshPriceDisplay.
     */
    protected List<View> planLockViews;

    /**
     * Comes from the intent or, failing that, from the active number. Every request on this screen
     * is sent for its mobile number.
     */
    protected NumberDetails numberDetails;
    protected boolean fromNotification;
    /**
     * Chooses the full-screen progress overlay over a progress dialog while the screen loads.
     */
    protected boolean progressMode;
    /**
     * When set, the wheels open on the recommended plans of the selected product instead of the
     * plans of the next renewal.
     */
    protected boolean setRecommended;
    /**
     * Switches the commitment price block to what was already paid and the difference still to
     * pay, and is passed on to the confirmation and summary screens.
     */
    protected boolean isUpgradeMode;
    protected ArrayList<Product> products;
    protected ArrayList<ProductAvailablePlans> productAvailablePlans;
    protected LatestPlansInfo latestPlansInfo;
    /**
     * These three lists are created once and handed to the adapters in setupViews. populateWheels
     * clears and refills them in place, so wheel item i is always list element i.
     */
    protected ArrayList<PlanDetails> dataPlans = new ArrayList<>();
    protected ArrayList<PlanDetails> localPlans = new ArrayList<>();
    protected ArrayList<PlanDetails> internationalPlans = new ArrayList<>();
    /**
     * The price of the current wheel selection. It is null when no pack price matches, and that
     * hides every price block and keeps confirm disabled.
     */
    protected PackagePrice packagePrice;
    /**
     * Rebuilt on every re-price, starting empty and then filled from the matching pack price.
     */
    protected RewardsCollection rewardsForSelection = new RewardsCollection();
    /**
     * This field and the next two are set by populateWheels from the selected product's available
     * plans. All three are null when that product has no entry.
     */
    private ArrayList<PackPrice> packPrices;
    private int[] recommendedPlanIds;
    private RewardsCollection rewards;
    private PlanDetailsAdapter dataAdapter;
    private PlanDetailsAdapter localAdapter;
    private PlanDetailsAdapter internationalAdapter;
    /**
     * Only set when progressMode is off. hideProgress dismisses it and clears it again.
     */
    private MaterialDialog progressDialog;

    /** Any wheel moving to another plan re-prices the selection. */
    private final OnWheelChangedListener wheelListener = (wheel, oldValue, newValue) -> refreshPriceDisplay();

    private final VirginCallback<ArrayList<Product>> productsCallback = new VirginCallback<ArrayList<Product>>() {
        @Override
        public void onSuccess(Call<ArrayList<Product>> call, ArrayList<Product> result, Response response) {
            if (isFinishing() || isDestroyed()) return;
            // A null result becomes an empty list so the later steps can iterate. With no products
            // there are no tabs, and selectedProduct returns null.
            products = result != null ? result : new ArrayList<>();
            // Sorted once; the tabs are built in this order, so tab index equals list index.
            Collections.sort(products);
            setupProductTabs();
            // The plan request needs the product ids, so it can only start once the products are
            // in.
            fetchAvailablePlans();
        }

        @Override
        public void onError(Call<ArrayList<Product>> call, ResponseBody errorBody, @NonNull VirginError error) {
            onLoadFailed(error);
        }
    };

    private final VirginCallback<ArrayList<ProductAvailablePlans>> availablePlansCallback = new VirginCallback<ArrayList<ProductAvailablePlans>>() {
        @Override
        public void onSuccess(Call<ArrayList<ProductAvailablePlans>> call, ArrayList<ProductAvailablePlans> result, Response response) {
            if (isFinishing() || isDestroyed()) return;
            // A null reply is treated as no plans, so populateWheels leaves every wheel empty.
            productAvailablePlans = result != null ? result : new ArrayList<>();
            fetchLatestPlans();
        }

        @Override
        public void onError(Call<ArrayList<ProductAvailablePlans>> call, ResponseBody errorBody, @NonNull VirginError error) {
            onLoadFailed(error);
        }
    };

    private final VirginCallback<LatestPlansInfo> latestPlansCallback = new VirginCallback<LatestPlansInfo>() {
        @Override
        public void onSuccess(Call<LatestPlansInfo> call, LatestPlansInfo info, Response response) {
            if (isFinishing() || isDestroyed()) return;
            latestPlansInfo = info;
            // The progress is hidden before the screen is laid out. The container only becomes
            // visible at the end of showLatestPlans.
            hideProgress();
            showLatestPlans();
        }

        @Override
        public void onError(Call<LatestPlansInfo> call, ResponseBody errorBody, @NonNull VirginError error) {
            onLoadFailed(error);
        }
    };

    private final VirginCallback<PaymentBreakdown> planUpdateCallback = new VirginCallback<PaymentBreakdown>() {
        @Override
        public void onSuccess(Call<PaymentBreakdown> call, PaymentBreakdown breakdown, Response response) {
            if (isFinishing() || isDestroyed()) return;
            // The plans of the next renewal are now changed on the server, so the summary opens in
            // place of this screen.
            openPlanSummary();
        }

        @Override
        public void onError(Call<PaymentBreakdown> call, ResponseBody errorBody, @NonNull VirginError error) {
            if (isFinishing() || isDestroyed()) return;
            DialogFactory.errorDialogFor(UpdatePlanActivity.this, error);
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_update_plan;
    }

    @Override
    protected boolean requiresActiveUser() {
        return true;
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        // The four flags default to false when the caller does not pass them.
        fromNotification = getIntent().getBooleanExtra("intent_is_notification", false);
        progressMode = getIntent().getBooleanExtra("extra_router_progress_mode", false);
        setRecommended = getIntent().getBooleanExtra("extra_set_recommended", false);
        isUpgradeMode = getIntent().getBooleanExtra("EXTRA_IS_UPGRADE_MODE", false);
        // Links and notifications pass the number; the home screen and the menu leave it to the
        // active number.
        numberDetails = getIntent().getParcelableExtra("intent_number_details");
        if (numberDetails == null) {
            numberDetails = NumberStore.getActiveNumber();
        }
        // finish alone does not stop creation, so onCreate checks the same field again before
        // touching any view.
        if (numberDetails == null) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no number there is nothing to load, so the views are not set up and no request is
        // sent.
        if (numberDetails == null) return;
        setupViews();
        showProgress();
        // Asks only for commitment products. This is the first step of the load chain.
        ApiClient2.productsApi(this).getAvailableProducts("commitment").enqueue(productsCallback);
    }

    private void setupViews() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.plans24_update_plan_title);
        }
        // Each adapter wraps one of the shared lists, which are still empty at this point; the
        // wheels fill once the plans have loaded.
        dataAdapter = wheelAdapter(dataPlans);
        localAdapter = wheelAdapter(localPlans);
        internationalAdapter = wheelAdapter(internationalPlans);
        setupWheel(dataWheel, dataAdapter, "data");
        setupWheel(localWheel, localAdapter, "local");
        setupWheel(internationalWheel, internationalAdapter, "international");
        // The three circles are drawn full at once, without animating.
        dataCircle.setInstantProgress(1f);
        localCircle.setInstantProgress(1f);
        internationalCircle.setInstantProgress(1f);
        anghamiBannerView.setEnable(false);
        pauseDiscoveryHint.setVisibility(View.GONE);
        paymentFailedContainer.setVisibility(View.GONE);
        // Nothing can be confirmed until the selection differs from the plans of the next renewal.
        confirmButton.setEnabled(false);
        // INVISIBLE keeps the layout's space while the data loads; showLatestPlans makes it
        // visible.
        containerLayout.setVisibility(View.INVISIBLE);
    }

    private PlanDetailsAdapter wheelAdapter(ArrayList<PlanDetails> plans) {
        PlanDetailsAdapter adapter = new PlanDetailsAdapter(this, R.layout.spinner_item_plan_build_your_own);
        adapter.setPlans(plans);
        adapter.setRecommendedColor(ContextCompat.getColor(this, R.color.plan_recommended));
        adapter.setDefaultColor(ContextCompat.getColor(this, R.color.DARK_GRAY));
        // Recommended plans are drawn in the recommended colour and the others in dark grey.
        adapter.setHighlightRecommended(true);
        return adapter;
    }

    private void setupWheel(NumberSpinnerWheelView wheel, PlanDetailsAdapter adapter, String tag) {
        wheel.setTag(tag);
        wheel.setViewAdapter(adapter);
        // Every wheel shares the one listener, so moving any of them re-prices the whole
        // selection.
        wheel.addChangingListener(wheelListener);
        // Five rows show at a time, and a scroll overshoots slightly (tension 0.5) before it
        // settles.
        wheel.setVisibleItems(5);
        wheel.setInterpolator(new OvershootInterpolator(0.5f));
    }

    private void fetchAvailablePlans() {
        // Product ids and plan types are sent as comma-joined lists; for example, product ids 3
        // and 12 go as "3,12".
        ApiClient2.plansApi(this)
                .getAvailableProductPlans(numberDetails.getMobileNumber().getNumber(),
                        TextUtils.join(",", ProductStore.getProductIds(products)),
                        TextUtils.join(",", new Integer[]{PlanType.DATA.getValue(), PlanType.VOICE_LOCAL.getValue(), PlanType.VOICE_INTERNATIONAL.getValue()}))
                .enqueue(availablePlansCallback);
    }

    private void fetchLatestPlans() {
        ApiClient2.plansApi(this).getLatestPlans(numberDetails.getMobileNumber().getNumber()).enqueue(latestPlansCallback);
    }

    /**
     * The shared failure path of all three load steps. Nothing after it starts the next step, so
     * the screen stays hidden behind the error.
     */
    private void onLoadFailed(VirginError error) {
        if (isFinishing() || isDestroyed()) return;
        hideProgress();
        DialogFactory.errorDialogFor(this, error);
    }

    /**
     * Opens on the product and plans of the next renewal (or the recommended plans when asked
     * for), shows what the customer has now and whether the last renewal payment failed.
     */
    private void showLatestPlans() {
        // The tab to open is the product of the next renewal when renewal info exists, otherwise
        // the current product code. The first product with that code is selected; with no match
        // the tab index is left as it is.
        int nextProductCode = latestPlansInfo.getNextRenewalInfo() != null
                ? latestPlansInfo.getNextRenewalInfo().getNextRenewalProductCode() : latestPlansInfo.getProductCode();
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).getProductCode() == nextProductCode) {
                productTabs.setSelectedIndex(i);
                break;
            }
        }
        // The wheels must be filled first, both so that the ids below can be found in them and
        // because populateWheels is what sets recommendedPlanIds.
        populateWheels();
        selectWheelItems(setRecommended && recommendedPlanIds != null ? recommendedPlanIds : idsOf(latestPlansInfo.getNextPlansInfo()));
        // The header shows what the customer has now: the latest package price, plans and rewards,
        // under the "current" label.
        if (planPriceAndPacksView != null) {
            planPriceAndPacksView.setData(latestPlansInfo.getPackagePrice(), getString(R.string.plans24_update_plan_current),
                    latestPlansInfo.getLatestPlansDetails(), latestPlansInfo.getRewards(), selectedProduct());
        }
        // The renewal note and the failed-payment banner depend on renewal info. Without it the
        // banner stays as setupViews left it, hidden.
        if (latestPlansInfo.getNextRenewalInfo() != null) {
            planUpdateNotesLabel.setText(getString(R.string.plans24_update_plan_notes,
                    FormatUtils.formatDateDotted(latestPlansInfo.getNextRenewalInfo().getNextRenewalDate())));
            boolean paymentFailed = latestPlansInfo.getNextRenewalInfo().getLastRenewalFailed();
            paymentFailedContainer.setVisibility(paymentFailed ? View.VISIBLE : View.GONE);
            paymentFailedLabel.setText(R.string.plans24_update_plan_payment_failed);
            paymentFailedBtn.setText(R.string.btn_retry);
        }
        // Runs once the wheels sit on their starting plans, so the first price and the confirm
        // state match what is shown.
        refreshPriceDisplay();
        containerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * A null list gives an empty array. A null entry becomes -1 so the other ids keep their
     * positions; for example, plans 4, null and 9 give {4, -1, 9}.
     */
    private static int[] idsOf(List<PlanDetails> plans) {
        if (plans == null) return new int[0];
        int[] ids = new int[plans.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = plans.get(i) != null ? plans.get(i).getId() : -1;
        }
        return ids;
    }

    /**
     * An out-of-range tab index falls back to the first product; for example, index -1 or an index
     * equal to the list size gives products.get(0).
     */
    private Product selectedProduct() {
        if (products == null || products.isEmpty()) return null;
        int index = productTabs.getSelectedIndex();
        return products.get(index >= 0 && index < products.size() ? index : 0);
    }

    /**
     * Finds the first available-plans entry whose product code equals the selected product's, or
     * null if there is none.
     */
    private ProductAvailablePlans selectedProductPlans() {
        Product product = selectedProduct();
        if (product == null || productAvailablePlans == null) return null;
        for (ProductAvailablePlans plans : productAvailablePlans) {
            if (plans.getProductCode() == product.getProductCode()) return plans;
        }
        return null;
    }

    /** Rebuilds the three wheels for the selected tab, keeping each wheel on the same plan id where it still exists. */
    private void populateWheels() {
        ProductAvailablePlans productPlans = selectedProductPlans();
        // The old ids must be read before the lists are cleared, because selectedPlans reads them
        // from the same lists.
        int[] previous = idsOf(selectedPlans());
        dataPlans.clear();
        localPlans.clear();
        internationalPlans.clear();
        // With nothing offered for this product, all three wheels end up empty and no price can
        // match, so showPrice hides every price block.
        if (productPlans == null) {
            packPrices = null;
            recommendedPlanIds = null;
            rewards = null;
        } else {
            packPrices = productPlans.getPackPrices();
            recommendedPlanIds = productPlans.getRecommendedPlansIDs();
            rewards = productPlans.getRewards();
            for (PlanDetails plan : productPlans.getPlans()) {
                if (plan == null) continue;
                // The recommended flag is set on the plan object itself; the adapter's highlight
                // and the thumb icon in showUnit both read it.
                plan.setRecommended(contains(recommendedPlanIds, plan.getId()));
                // Plans of any type other than these three are left off the wheels.
                if (plan.getType() == PlanType.DATA) dataPlans.add(plan);
                else if (plan.getType() == PlanType.VOICE_LOCAL) localPlans.add(plan);
                else if (plan.getType() == PlanType.VOICE_INTERNATIONAL) internationalPlans.add(plan);
            }
        }
        // Each wheel is ordered by the plan-value comparator.
        Collections.sort(dataPlans, PlanDetails.PlanSort.getComparator(PlanDetails.PlanSort.VALUE_SORT));
        Collections.sort(localPlans, PlanDetails.PlanSort.getComparator(PlanDetails.PlanSort.VALUE_SORT));
        Collections.sort(internationalPlans, PlanDetails.PlanSort.getComparator(PlanDetails.PlanSort.VALUE_SORT));
        dataAdapter.setPlans(dataPlans);
        localAdapter.setPlans(localPlans);
        internationalAdapter.setPlans(internationalPlans);
        // Each wheel first goes back to its first item, then moves to the previous plan id if the
        // new list has it. For example, a previous data id of 12 and new data plans 10, 12 and 15
        // leave the data wheel on item 1.
        dataWheel.setCurrentItem(0);
        localWheel.setCurrentItem(0);
        internationalWheel.setCurrentItem(0);
        selectWheelItems(previous);
    }

    private static boolean contains(int[] ids, int id) {
        // A null id array contains nothing, so no plan is marked recommended.
        if (ids == null) return false;
        for (int candidate : ids) {
            if (candidate == id) return true;
        }
        return false;
    }

    /** For each wheel, the first id that is in that wheel's list wins; wheels with no match keep their item. */
    private void selectWheelItems(int[] planIds) {
        // Each id is offered to all three wheels, and a wheel moves only for an id found in its
        // own list.
        for (int id : planIds) {
            selectIn(dataWheel, dataPlans, id);
            selectIn(localWheel, localPlans, id);
            selectIn(internationalWheel, internationalPlans, id);
        }
    }

    /**
     * Moves the wheel to the first plan with this id; with no match the wheel stays where it is.
     */
    private static void selectIn(NumberSpinnerWheelView wheel, ArrayList<PlanDetails> plans, int planId) {
        for (int i = 0; i < plans.size(); i++) {
            if (plans.get(i).getId() == planId) {
                wheel.setCurrentItem(i);
                return;
            }
        }
    }

    private static PlanDetails currentOf(NumberSpinnerWheelView wheel, ArrayList<PlanDetails> plans) {
        // The wheel's item is clamped to the last index, so item 4 on a three-plan list gives
        // plans.get(2). An empty list gives null.
        return plans.isEmpty() ? null : plans.get(Math.min(wheel.getCurrentItem(), plans.size() - 1));
    }

    /** The plans on the wheels, in the order data, local, international; empty wheels are left out. */
    private ArrayList<PlanDetails> selectedPlans() {
        ArrayList<PlanDetails> selected = new ArrayList<>();
        for (PlanDetails plan : new PlanDetails[]{currentOf(dataWheel, dataPlans), currentOf(localWheel, localPlans), currentOf(internationalWheel, internationalPlans)}) {
            if (plan != null) selected.add(plan);
        }
        return selected;
    }

    /**
     * The ids come in wheel order. They are sent comma-joined, both to the confirmation screen and
     * in the update request.
     */
    private List<Integer> selectedPlanIds() {
        List<Integer> ids = new ArrayList<>();
        for (PlanDetails plan : selectedPlans()) {
            ids.add(plan.getId());
        }
        return ids;
    }

    /** True when the product or the plans picked differ from those of the next renewal. */
    private boolean isSelectionChanged() {
        // Also false while no pack price matches the selection, so a combination that cannot be
        // priced can never be confirmed.
        if (latestPlansInfo == null || selectedProduct() == null || packagePrice == null) return false;
        List<Integer> next = new ArrayList<>();
        for (int id : idsOf(latestPlansInfo.getNextPlansInfo())) {
            next.add(id);
        }
        int nextProductCode = latestPlansInfo.getNextRenewalInfo() != null
                ? latestPlansInfo.getNextRenewalInfo().getNextRenewalProductCode() : latestPlansInfo.getProductCode();
        // Both id lists are wrapped in PackPrice and compared with its equals, the same comparison
        // refreshPriceDisplay uses to find a price.
        return selectedProduct().getProductCode() != nextProductCode || !new PackPrice(next).equals(new PackPrice(selectedPlanIds()));
    }

    protected void refreshPriceDisplay() {
        if (isFinishing() || isDestroyed()) return;
        // Both fields are reset first, so a selection with no matching pack price shows no price
        // and disables confirm.
        packagePrice = null;
        rewardsForSelection = new RewardsCollection();
        boolean carryOver = false;
        if (packPrices != null) {
            // The first pack price equal to the selected ids supplies the price, the rewards
            // (drawn from the product's rewards) and the carry-over eligibility.
            PackPrice selection = new PackPrice(selectedPlanIds());
            for (PackPrice packPrice : packPrices) {
                if (packPrice != null && packPrice.equals(selection)) {
                    packagePrice = packPrice.getPackagePrice();
                    rewardsForSelection = packPrice.getRewards(rewards);
                    carryOver = packPrice.isEligibleForDataCarryOver();
                    break;
                }
            }
        }
        showUnit(currentOf(dataWheel, dataPlans), dataPlanUnit, dataThumbImage);
        showUnit(currentOf(localWheel, localPlans), localPlanUnit, localThumbImage);
        PlanDetails international = currentOf(internationalWheel, internationalPlans);
        showUnit(international, internationalPlanUnit, internationalThumbImage);
        if (international != null) {
            // A zero-value international plan is labelled with rates; any other value asks which
            // countries are covered. onInternationalRatesClick splits on the same value.
            internationalTopLabel.setText(international.getValue() == 0 ? R.string.label_rates : R.string.label_what_countries);
        }
        PlanDetails data = currentOf(dataWheel, dataPlans);
        // The unlimited-data note shows only while the data wheel is on an unlimited plan.
        unlimitedDataRestrictionsNoteLayout.setVisibility(data != null && data.isUnlimited() ? View.VISIBLE : View.GONE);
        unlimitedDataRestrictionsNoteLabel.setText(R.string.s12_5_UnlimitedData_PlansPicker_Label_UnlimitedDataPromo);
        carryOverNoteLabel.setVisibility(carryOver ? View.VISIBLE : View.GONE);
        // The lock info and lock animations are hidden on every re-price.
        planLockInfoView.setVisibility(View.GONE);
        for (View lock : planLockViews) {
            lock.setVisibility(View.INVISIBLE);
        }
        // The banner is enabled only while the selection carries that reward.
        anghamiBannerView.setEnable(rewardsForSelection.getAnghamiReward() != null);
        // Each badge shows the total value of the free-plan rewards of its own plan type.
        freePlanBadgeLocalView.setAmount(rewardsForSelection.getFreePlanRewardsTotalValue(PlanType.VOICE_LOCAL), PlanType.VOICE_LOCAL);
        freePlanBadgeDataView.setAmount(rewardsForSelection.getFreePlanRewardsTotalValue(PlanType.DATA), PlanType.DATA);
        freePlanBadgeInternationalView.setAmount(rewardsForSelection.getFreePlanRewardsTotalValue(PlanType.VOICE_INTERNATIONAL), PlanType.VOICE_INTERNATIONAL);
        // Confirm is set last because isSelectionChanged reads the packagePrice found above.
        showPrice();
        confirmButton.setEnabled(isSelectionChanged());
    }

    private static void showUnit(PlanDetails plan, TextView unit, ImageView thumb) {
        if (plan == null) return;
        unit.setText(plan.getUnitFormattedLong());
        unit.setVisibility(View.VISIBLE);
        thumb.setVisibility(plan.isRecommended() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * One-month products show the plain or the promotion price; longer products the commitment
     * prices, or in upgrade mode what was paid and the difference still to pay.
     */
    private void showPrice() {
        Product product = selectedProduct();
        // Without a product or a price, all four price blocks are hidden.
        if (product == null || packagePrice == null) {
            priceContainer.setVisibility(View.GONE);
            promotionPriceContainer.setVisibility(View.GONE);
            commitmentProductPriceContainer.setVisibility(View.GONE);
            commitmentProductPriceUpgradeContainer.setVisibility(View.GONE);
            return;
        }
        RewardDetails priceReward = rewardsForSelection.getPriceDiscountReward();
        // A promotion needs both a discount in the price and a price-discount reward on the
        // selection.
        boolean promotion = packagePrice.hasDiscount() && priceReward != null;
        if (product.getCommitmentDuration() > 1) {
            priceContainer.setVisibility(View.GONE);
            promotionPriceContainer.setVisibility(View.GONE);
            commitmentProductPriceContainer.setVisibility(View.VISIBLE);
            // The upgrade block also needs the latest plans, because the amount already paid comes
            // from them.
            boolean upgrade = isUpgradeMode && latestPlansInfo != null;
            commitmentProductPriceRegularContainer.setVisibility(upgrade ? View.GONE : View.VISIBLE);
            commitmentProductPriceUpgradeContainer.setVisibility(upgrade ? View.VISIBLE : View.GONE);
            if (upgrade) {
                alreadyPaidPriceLabel.setText(latestPlansInfo.getPackagePrice().getTotalPrice().getTotalPriceFormatted());
                upgradeDifferencePriceLabel.setText(packagePrice.getChangePlanPriceDifference().getOriginalPriceWithoutVATFormatted());
                upgradeDifferencePriceIntegerLabel.setText(packagePrice.getChangePlanPriceDifference().getTotalPriceIntegerPart());
                upgradeDifferencePriceFractionLabel.setText(packagePrice.getChangePlanPriceDifference().getTotalPriceFractionPart());
                // The notice counts the months left in the renewal, or 0 when there is no renewal
                // info.
                upgradeDifferenceNoticeLabel.setText(getString(R.string.plans24_update_plan_upgrade_notice,
                        latestPlansInfo.getNextRenewalInfo() != null ? latestPlansInfo.getNextRenewalInfo().getRenewalRemainingMonths() : 0));
            }
            originalFullCommitmentPriceLabel.setText(packagePrice.getTotalPrice().getOriginalPriceWithoutVATFormatted());
            totalFullCommitmentPriceIntegerLabel.setText(packagePrice.getTotalPrice().getTotalPriceIntegerPart());
            totalFullCommitmentPriceFractionLabel.setText(packagePrice.getTotalPrice().getTotalPriceFractionPart());
            originalMonthlyCommitmentPriceLabel.setText(packagePrice.getMonthlyPrice().getOriginalPriceWithoutVATFormatted());
            totalMonthlyCommitmentPriceIntegerLabel.setText(packagePrice.getMonthlyPrice().getTotalPriceIntegerPart());
            totalMonthlyCommitmentPriceFractionLabel.setText(packagePrice.getMonthlyPrice().getTotalPriceFractionPart());
            promoWithCommitmentView.setVisibility(promotion ? View.VISIBLE : View.GONE);
            if (promotion) {
                showDiscount(priceReward, promoWithCommitmentValueLabel, promoWithCommitmentCurrencyLabel);
            }
            // The upfront label carries the commitment length, padded by
            // FormatUtils.formatIntPadded.
            payUpfrontLabel.setText(getString(R.string.label_pay_upfront, FormatUtils.formatIntPadded(product.getCommitmentDuration(), 1)));
        } else {
            commitmentProductPriceContainer.setVisibility(View.GONE);
            commitmentProductPriceUpgradeContainer.setVisibility(View.GONE);
            // For one-month products exactly one of the plain and the promotion price blocks is
            // visible.
            priceContainer.setVisibility(promotion ? View.GONE : View.VISIBLE);
            promotionPriceContainer.setVisibility(promotion ? View.VISIBLE : View.GONE);
            if (promotion) {
                subtotalWithPromoValueLabel.setText(packagePrice.getTotalPrice().getOriginalPriceWithoutVATFormatted());
                showDiscount(priceReward, promoValueLabel, promoCurrencyLabel);
                totalWithPromoValueLabel.setText(packagePrice.getTotalPrice().getOriginalPriceWithoutVATFormatted());
                totalPromotionIntegerLabel.setText(packagePrice.getTotalPrice().getTotalPriceIntegerPart());
                totalPromotionFractionLabel.setText(packagePrice.getTotalPrice().getTotalPriceFractionPart());
            } else {
                originalPriceLabel.setText(packagePrice.getTotalPrice().getOriginalPriceWithoutVATFormatted());
                totalPriceIntegerLabel.setText(packagePrice.getTotalPrice().getTotalPriceIntegerPart());
                totalPriceFractionLabel.setText(packagePrice.getTotalPrice().getTotalPriceFractionPart());
            }
        }
    }

    private void showDiscount(RewardDetails priceReward, TextView value, TextView currency) {
        // Amount discounts show the promotion discount amount with the negative currency label.
        // Percent discounts multiply the stored value by 100, so 0.15 becomes 15, and show it with
        // a leading minus and a percent sign. Any other category leaves both labels unchanged.
        if (priceReward.getCategory() == DiscountType.AMOUNT_DISCOUNT) {
            value.setText(packagePrice.getPromotionDiscountAmount().getOriginalPriceWithoutVATFormatted());
            currency.setText(R.string.label_currency_uae_negative);
        } else if (priceReward.getCategory() == DiscountType.PERCENT_DISCOUNT) {
            value.setText(String.format("-%s%%", FormatUtils.formatDecimal(priceReward.getValue() * 100)));
            currency.setText("");
        }
    }

    /** A text tab for a one-month product and a commitment tab for longer ones; hidden with a single product. */
    protected void setupProductTabs() {
        ArrayList<TabsView.TabItem> tabs = new ArrayList<>();
        for (Product product : products) {
            // A one-month product gets a plain "1 month" text tab; a longer one gets a commitment
            // tab showing its length and discount percentage.
            if (product.getCommitmentDuration() == 1) {
                tabs.add(new TabsView.TextTab(getResources().getQuantityString(R.plurals.label_month, 1, 1), R.color.MID_GRAY, R.color.WHITE));
            } else {
                CommitmentProductTabView tabView = CommitmentProductTabView.createSecondary(this);
                tabView.setCommitment(product.getCommitmentDuration(), product.getCommitmentDiscountPercentage());
                tabs.add(new TabsView.ViewTab(tabView));
            }
        }
        // Tabs are built in the sorted product order, which keeps the tab index equal to the
        // products index.
        productTabs.clearTabs();
        productTabs.setTabs(tabs);
        // A tab change refills the wheels, keeping plan ids where they still exist, then
        // re-prices.
        productTabs.setOnTabClickListener(tab -> {
            populateWheels();
            refreshPriceDisplay();
        });
        // Hidden only when there is exactly one product; with none, the empty tab bar stays
        // visible.
        productTabs.setVisibility(tabs.size() == 1 ? View.GONE : View.VISIBLE);
    }

    private void showProgress() {
        // From the router (a link or a notification) the full-screen progress shows; otherwise a dialog.
        if (progressMode) {
            progressOverlay.setVisibility(View.VISIBLE);
        } else if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = ProgressDialogs.showProgressWithTitle(this, getString(R.string._loading), getString(R.string._please_wait));
        }
    }

    private void hideProgress() {
        // The overlay is hidden in either mode, since it may or may not have been shown.
        progressOverlay.setVisibility(View.GONE);
        if (progressDialog != null) {
            // Any exception from dismiss is swallowed; the field is cleared either way so the next
            // showProgress can open a fresh dialog.
            try {
                progressDialog.dismiss();
            } catch (Exception ignored) {
            }
            progressDialog = null;
        }
    }

    protected void onUpdateClicked() {
        // Returns without action unless the selection is priced and differs from the next renewal.
        if (!isSelectionChanged()) return;
        PlanDetails data = currentOf(dataWheel, dataPlans);
        PlanDetails local = currentOf(localWheel, localPlans);
        PlanDetails international = currentOf(internationalWheel, internationalPlans);
        // The confirmation screen receives the product, the three plans, the price, the
        // comma-joined ids, the renewal info, the upgrade flag and the selection's rewards.
        Intent intent = new Intent(this, UpdatePlanConfirmationActivity.class);
        intent.putExtra("EXTRA_PLAN_PRODUCT", selectedProduct());
        intent.putExtra("EXTRA_PLAN_DETAILS_LOCAL", local);
        intent.putExtra("EXTRA_PLAN_DETAILS_DATA", data);
        intent.putExtra("EXTRA_PLAN_DETAILS_INTERNATIONAL", international);
        intent.putExtra("EXTRA_PLAN_PRICE", packagePrice);
        intent.putExtra("EXTRA_PLAN_SELECTED_IDS", TextUtils.join(",", selectedPlanIds()));
        intent.putExtra("EXTRA_NEXT_RENEWAL_INFO", latestPlansInfo.getNextRenewalInfo());
        intent.putExtra("EXTRA_IS_UPGRADE_MODE", isUpgradeMode);
        intent.putParcelableArrayListExtra("EXTRA_PLAN_INFO", rewardsForSelection);
        startActivityForResult(intent, REQUEST_CONFIRM_PLAN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the confirmation screen goes on; a cancel leaves the selection on
        // screen.
        if (requestCode != REQUEST_CONFIRM_PLAN || resultCode != Activity.RESULT_OK) return;
        // A pay-as-you-go customer has paid for the new plan on the confirmation screen, which
        // opens its own success screen; everyone else has the plans of the next renewal changed.
        Product current = ProductStore.getCurrentProduct();
        if (current != null && current.getProductCategory() == CustomerSegment.PAYG) {
            finish();
            return;
        }
        // The screen was recreated and the plans have not loaded again: there is no selection to send.
        if (latestPlansInfo == null) return;
        // The update keeps auto-payment switched on only when the next renewal has it enabled;
        // without renewal info it is sent as off.
        boolean autoPayment = latestPlansInfo.getNextRenewalInfo() != null && latestPlansInfo.getNextRenewalInfo().isAutoPaymentEnabled();
        // The update is sent with the ids and product on the wheels now, not with extras from the
        // confirmation screen.
        ApiClient2.plansApi(this)
                .updatePlan(numberDetails.getMobileNumber().getNumber(), TextUtils.join(",", selectedPlanIds()),
                        selectedProduct().getProductCode(), autoPayment)
                .enqueue(planUpdateCallback.showDialogWithTitle(this, R.string._updating, R.string._please_wait));
    }

    private void openPlanSummary() {
        Intent intent = new Intent(this, UpdatePlanSummaryActivity.class);
        // With renewal info, the summary gets the days and months remaining, the failed-payment
        // flag and the next payment date; without it, only 0 days.
        if (latestPlansInfo.getNextRenewalInfo() != null) {
            intent.putExtra("extra_days_to_to_activate", latestPlansInfo.getNextRenewalInfo().getRenewalRemainingDays());
            intent.putExtra("extra_last_payment_failed", latestPlansInfo.getNextRenewalInfo().getLastRenewalFailed());
            intent.putExtra("EXTRA_PAYMENT_DATE", latestPlansInfo.getNextRenewalInfo().getNextPaymentDate());
            intent.putExtra("EXTRA_REMAINING_MONTHS", latestPlansInfo.getNextRenewalInfo().getRenewalRemainingMonths());
        } else {
            intent.putExtra("extra_days_to_to_activate", 0);
        }
        PlanDetails data = currentOf(dataWheel, dataPlans);
        intent.putExtra("extra_switched_to_social", data != null && data.getType() == PlanType.DATA_SOCIAL);
        intent.putExtra("extra_plan_price", packagePrice);
        intent.putExtra("extra_plan_selected_product", selectedProduct());
        intent.putExtra("EXTRA_SHOW_NETFLIX_PROMO", false);
        intent.putExtra("EXTRA_IS_UPGRADE", isUpgradeMode);
        startActivity(intent);
        // Back from the summary does not come back here.
        finish();
    }

    protected void onInternationalRatesClick() {
        PlanDetails international = currentOf(internationalWheel, internationalPlans);
        if (international != null) {
            // A plan with a nonzero value opens the roaming tab of the country list; a zero-value
            // plan opens all countries.
            ErrorDialogs.INSTANCE.showCountryList(this, international.getValue() != 0 ? CountryListTab.ROAMING : CountryListTab.ALL_COUNTRIES);
        }
    }

    protected void onPaymentRetryClicked() {
        // The retry opens the failed-payment screen with no extra argument.
        AppNavigator.INSTANCE.openPaymentFailed(this, null);
    }

    protected void onCommitmentPriceClick() {
        // Explains the commitment products in a dialog fragment registered under its own tag.
        CommitmentProductsInfoDialogFragment.newInstance().show(getSupportFragmentManager(), CommitmentProductsInfoDialogFragment.TAG);
    }

    protected void onCarryOverNoteClick() {
        DataCarryOverInfoDialogFragment.Companion.newInstance().show(getSupportFragmentManager(), DataCarryOverInfoDialogFragment.Companion.getTag());
    }

    protected void onUnlimitedRestrictionsNoteClick() {
        // Shows the unlimited data warning under the unlimited plan title.
        DialogFactory.showMessage(this, getString(R.string.Generic_PlanValues_Unlimited), getString(R.string.s4_12_Payment_Signup_Label_PlanUnlimitedDataWarning));
    }
}
