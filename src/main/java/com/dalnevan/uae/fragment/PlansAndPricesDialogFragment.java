/*
 * Shows a dialog that lets the user assemble a plan from three spinner wheels (data, local voice,
 * international voice) and see the price for that combination under each commitment product.
 * onStart requests the commitment products, and their callback builds one tab per product and then
 * requests the available plans for all of them. The plans callback drops lock-trigger plans, fills
 * the wheels for the selected tab and moves them to the configured default plan ids. From then on,
 * a tab click or a stopped wheel refills or rereads the wheels and looks up the matching pack
 * price and rewards. The plan lists, the wheel positions, combinationPrices, availableRewards and
 * the selected tab index are shared state read by every refresh step.
 */
package com.dalnevan.uae.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelScrollListener;

import butterknife.BindView;
import butterknife.OnClick;

import adapter.PlanSpinnerAdapter;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.dalnevan.uae.R;
import com.dalnevan.uae.api.ApiCallback;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.BusinessConfig;
import com.dalnevan.uae.model.LockedPlanDetails;
import com.dalnevan.uae.model.PackPrice;
import com.dalnevan.uae.model.PackagePrice;
import com.dalnevan.uae.model.PlanDetails;
import com.dalnevan.uae.model.Product;
import com.dalnevan.uae.model.ProductAvailablePlans;
import com.dalnevan.uae.model.RewardDetails;
import com.dalnevan.uae.model.RewardsCollection;
import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.model.enums.RewardCategory;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.ConfigManager;
import com.dalnevan.uae.util.DeepLinkUtil;
import com.dalnevan.uae.util.DialogUtils2;
import com.dalnevan.uae.util.FeatureToggles;
import com.dalnevan.uae.util.FormatUtils;
import com.dalnevan.uae.util.TextLinkUtils;
import com.dalnevan.uae.view.AnghamiBannerView;
import com.dalnevan.uae.view.CommitmentProductTabView;
import com.dalnevan.uae.view.FreePlanBadgeView;
import com.dalnevan.uae.view.TabsView;
import com.dalnevan.uae.view.VirginProgress;
import com.dalnevan.uae.view.spinner.NumberSpinnerWheelView;

import iq.b;
import iq.t_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import so.e0_2;

/**
 * Each price refresh reads the current wheel positions and selected tab, so the lists and wheels
 * below must stay index-aligned.
 */
public class PlansAndPricesDialogFragment extends BasicDialogFragment {
    public static final String TAG = PlansAndPricesDialogFragment.class.getName();
    @BindView(R.id.tabs_products)
    protected TabsView productTabs;
    @BindView(R.id.view_progress)
    protected VirginProgress progressView;
    @BindView(R.id.stripe_online_exclusive_note)
    protected View onlineExclusiveNoteStripe;
    @BindView(R.id.label_online_exclusive_note)
    protected TextView onlineExclusiveNoteLabel;
    @BindView(R.id.label_price_original)
    protected TextView originalPriceLabel;
    @BindView(R.id.label_price_with_commitment_full_original)
    protected TextView originalFullCommitmentPriceLabel;
    @BindView(R.id.label_price_with_commitment_monthly_original)
    protected TextView originalMonthlyCommitmentPriceLabel;
    @BindView(R.id.label_total_price_with_commitment_full_integer)
    protected TextView totalFullCommitmentPriceIntegerLabel;
    @BindView(R.id.label_total_price_with_commitment_full_fraction)
    protected TextView totalFullCommitmentPriceFractionLabel;
    @BindView(R.id.label_total_price_with_commitment_monthly_integer)
    protected TextView totalMonthlyCommitmentPriceIntegerLabel;
    @BindView(R.id.label_total_price_with_commitment_monthly_fraction)
    protected TextView totalMonthlyCommitmentPriceFractionLabel;
    @BindView(R.id.container_promo_with_commitment)
    protected View promoWithCommitmentView;
    @BindView(R.id.label_promo_with_commitment_value)
    protected TextView promoWithCommitmentValueLabel;
    @BindView(R.id.label_promo_with_commitment_currency)
    protected TextView promoWithCommitmentCurrencyLabel;
    @BindView(R.id.label_pay_upfront)
    protected TextView payUpfrontLabel;
    @BindView(R.id.container_price)
    protected View priceContainer;
    @BindView(R.id.label_total_price_integer)
    protected TextView totalPriceIntegerLabel;
    @BindView(R.id.label_total_price_fraction)
    protected TextView totalPriceFractionLabel;
    @BindView(R.id.label_promo_value)
    protected TextView promoValueLabel;
    @BindView(R.id.label_promo_currency)
    protected TextView promoCurrencyLabel;
    @BindView(R.id.label_subtotal_value)
    protected TextView subtotalWithPromoValueLabel;
    @BindView(R.id.label_total_value)
    protected TextView totalWithPromoValueLabel;
    @BindView(R.id.label_promotion_price_integer)
    protected TextView totalPromotionIntegerLabel;
    @BindView(R.id.label_total_promotion_fraction)
    protected TextView totalPromotionFractionLabel;
    @BindView(R.id.container_price_with_promotion)
    protected View promotionPriceContainer;
    @BindView(R.id.container_price_with_commitment)
    protected View commitmentProductPriceContainer;
    @BindView(R.id.wheel_data)
    protected NumberSpinnerWheelView dataWheel;
    @BindView(R.id.wheel_local)
    protected NumberSpinnerWheelView localWheel;
    @BindView(R.id.wheel_international)
    protected NumberSpinnerWheelView internationalWheel;
    @BindView(R.id.label_data_plan_unit)
    protected TextView dataPlanUnit;
    @BindView(R.id.label_local_plan_unit)
    protected TextView localPlanUnit;
    @BindView(R.id.label_international_plan_unit)
    protected TextView internationalPlanUnit;
    @BindView(R.id.label_international_rates)
    protected TextView internationalTopLabel;
    @BindView(R.id.layout_spinners)
    protected View plansContainer;
    @BindView(R.id.btn_available_roaming_plans)
    protected Button availableRoamingPlansButton;
    @BindView(R.id.progress_data)
    protected ProgressWheel dataCircle;
    @BindView(R.id.progress_local)
    protected ProgressWheel localCircle;
    @BindView(R.id.progress_international)
    protected ProgressWheel internationalCircle;
    @BindView(R.id.layout_lock_1)
    protected View lockLayout1;
    @BindView(R.id.layout_lock_2)
    protected View lockLayout2;
    @BindView(R.id.view_free_plan_badge_data)
    protected FreePlanBadgeView freePlanBadgeDataView;
    @BindView(R.id.view_free_plan_badge_local)
    protected FreePlanBadgeView freePlanBadgeLocalView;
    @BindView(R.id.view_free_plan_badge_international)
    protected FreePlanBadgeView freePlanBadgeInternationalView;
    @BindView(R.id.view_banner_anghami)
    protected AnghamiBannerView anghamiBannerView;
    /**
     * Read once in onCreate; supplies the default plan ids applied on the first load of plans.
     */
    protected BusinessConfig bizConfig;
    /**
     * These three lists are passed to the adapters with setItems and indexed by the wheels'
     * current item, so a wheel position is an index into the matching list.
     */
    protected ArrayList<PlanDetails> dataPlans = new ArrayList<>();
    protected ArrayList<PlanDetails> localPlans = new ArrayList<>();
    protected ArrayList<PlanDetails> internationalPlans = new ArrayList<>();
    /**
     * Pack prices of the currently selected product, each for one combination of plan ids;
     * replaced whenever bindPlansAndPacks runs.
     */
    protected ArrayList<PackPrice> combinationPrices;
    /**
     * Rewards of the selected product, passed to PackPrice.getRewards to resolve a matched pack's
     * rewards.
     */
    protected RewardsCollection availableRewards;
    private PlanSpinnerAdapter dataPlansAdapter;
    private PlanSpinnerAdapter localPlansAdapter;
    private PlanSpinnerAdapter internationalPlansAdapter;
    /**
     * Sorted on arrival, and tabs are created in this same order, so
     * productTabs.getSelectedIndex() is used directly as an index into this list.
     */
    protected ArrayList<Product> commitmentProducts;
    /**
     * Set by updatePriceView only when a pack price matched; read by the online-exclusive click to
     * get the commitment duration.
     */
    private Product selectedProduct;
    /**
     * Built in product order with at most one entry per product; products with no entry in the
     * response are left out, so it can be shorter than commitmentProducts.
     */
    protected ArrayList<ProductAvailablePlans> productsAvailablePlans;

    public static PlansAndPricesDialogFragment newInstance() {
        return new PlansAndPricesDialogFragment();
    }

    @Nullable
    @Override
    protected String getAnalyticsScreenName() {
        // Picks the analytics screen name by whether the tracker reports a staging build.
        return AnalyticsTracker.isStaging() ? "ST_1.10_Login_secondary_prices" : "OL_1.10_Login_secondary_prices";

    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_dialog_plans_and_prices;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bizConfig = ConfigManager.getInstance().getBusinessConfig();

        // All three adapters share the same item layout and dark gray text for both the wheel item
        // and the drop-down.
        dataPlansAdapter = new PlanSpinnerAdapter(getActivity(), R.layout.spinner_item_plan_build_your_own);
        dataPlansAdapter.setItems(dataPlans);
        dataPlansAdapter.setItemTextColor(ContextCompat.getColor(getActivity(), R.color.DARK_GRAY));
        dataPlansAdapter.setDropDownTextColor(ContextCompat.getColor(getActivity(), R.color.DARK_GRAY));

        localPlansAdapter = new PlanSpinnerAdapter(getActivity(), R.layout.spinner_item_plan_build_your_own);
        localPlansAdapter.setItems(localPlans);
        localPlansAdapter.setItemTextColor(ContextCompat.getColor(getActivity(), R.color.DARK_GRAY));
        localPlansAdapter.setDropDownTextColor(ContextCompat.getColor(getActivity(), R.color.DARK_GRAY));

        internationalPlansAdapter = new PlanSpinnerAdapter(getActivity(), R.layout.spinner_item_plan_build_your_own);
        internationalPlansAdapter.setItems(internationalPlans);
        internationalPlansAdapter.setItemTextColor(ContextCompat.getColor(getActivity(), R.color.DARK_GRAY));
        internationalPlansAdapter.setDropDownTextColor(ContextCompat.getColor(getActivity(), R.color.DARK_GRAY));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        //noinspection ConstantConditions
        dialog.getWindow().setGravity(Gravity.CENTER);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every onStart starts a fresh products request, so each return to the dialog reloads
        // products, tabs and plans.
        getProducts();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // data spinner initialization
        dataWheel.setViewAdapter(dataPlansAdapter);
        // One listener serves all three wheels; it tells them apart by the wheel's view tag.
        dataWheel.addScrollingListener(spinnerViewUpdater);
        // Shows five items per wheel; the overshoot tension of 0.5 gives a light bounce when a
        // wheel settles.
        dataWheel.setVisibleItems(5);
        dataWheel.setInterpolator(new OvershootInterpolator(0.5f));

        // local spinner initialization
        localWheel.setViewAdapter(localPlansAdapter);
        localWheel.addScrollingListener(spinnerViewUpdater);
        localWheel.setVisibleItems(5);
        localWheel.setInterpolator(new OvershootInterpolator(0.5f));

        // international spinner initialization
        internationalWheel.setViewAdapter(internationalPlansAdapter);
        internationalWheel.addScrollingListener(spinnerViewUpdater);
        internationalWheel.setVisibleItems(5);
        internationalWheel.setInterpolator(new OvershootInterpolator(0.5f));

        // Fills each progress ring completely at once, without animation.
        dataCircle.setInstantProgress(1);
        localCircle.setInstantProgress(1);
        internationalCircle.setInstantProgress(1);

        // Starts hidden; adjustUiState later changes only its text.
        internationalTopLabel.setVisibility(View.GONE);

        // Width 0 with weight 1 makes the two lock layouts split the parent LinearLayout's width
        // equally; the cast requires that parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) lockLayout1.getLayoutParams();
        layoutParams1.width = 0;
        layoutParams1.weight = 1;
        lockLayout1.setLayoutParams(layoutParams1);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) lockLayout2.getLayoutParams();
        layoutParams2.width = 0;
        layoutParams2.weight = 1;
        lockLayout2.setLayoutParams(layoutParams2);
    }

    /**
     * Does nothing until products have loaded. A one-month product gets a plain text tab with a
     * pluralized month label; any other duration gets a view tab showing the duration and discount
     * percentage.
     */
    protected void setupTabsBar() {
        if (commitmentProducts != null) {
            ArrayList<TabsView.Tab> tabs = new ArrayList<>();
            for (Product product : commitmentProducts) {
                if (product.getCommitmentDuration() == 1) {
                    tabs.add(new TabsView.TextTab(
                            getResources().getQuantityString(R.plurals.label_month,
                                    product.getCommitmentDuration(),
                                    product.getCommitmentDuration()),
                            R.color.VERY_LIGHT_GRAY,
                            R.color.DARK_GRAY
                    ));
                } else {
                    CommitmentProductTabView tabView = CommitmentProductTabView.create(getContext());
                    tabView.setData(product.getCommitmentDuration(), product.getCommitmentDiscountPercentage());
                    tabs.add(new TabsView.ViewTab(tabView));
                }
            }
            // Clears before setting so repeated calls do not stack duplicate tabs.
            productTabs.clearTabs();
            productTabs.setTabs(tabs);
            // A tab change refills the wheels for the new product and refreshes with false, so the
            // previous plan ids are kept where the new product offers them instead of jumping to
            // the defaults.
            productTabs.setOnTabClickListener(new TabsView.OnTabClickListener() {
                @Override
                public void onTabClick(TabsView.Tab tab) {
                    bindPlansAndPacks();
                    adjustUiState(false);
                }
            });
        }
    }

    /**
     * Returns early while the dialog is not visible. Otherwise it shows the unit of each wheel's
     * current plan, optionally applies the default bundle, then recomputes prices.
     */
    protected void adjustUiState(boolean updateSpinnersFromPacks) {
        if (!isVisible()) {
            return;
        }
        if (dataPlans != null && !dataPlans.isEmpty()) {
            // Relies on the wheel position being inside the list; bindPlansAndPacks resets
            // positions after every refill.
            PlanDetails details = dataPlans.get(dataWheel.getCurrentItem());
            dataPlanUnit.setText(details.getUnitFormattedLong());
            dataPlanUnit.setVisibility(View.VISIBLE);
        }
        if (localPlans != null && !localPlans.isEmpty()) {
            PlanDetails details = localPlans.get(localWheel.getCurrentItem());
            localPlanUnit.setText(details.getUnitFormattedLong());
            localPlanUnit.setVisibility(View.VISIBLE);
        }
        if (internationalPlans != null && !internationalPlans.isEmpty()) {
            PlanDetails details = internationalPlans.get(internationalWheel.getCurrentItem());
            internationalPlanUnit.setText(details.getUnitFormattedLong());
            internationalPlanUnit.setVisibility(View.VISIBLE);
            // An international plan with value 0 switches the top label text to rates; any other
            // value uses the countries text.
            if (details.getValue() == 0) {
                internationalTopLabel.setText(R.string.label_rates);
            } else {
                internationalTopLabel.setText(R.string.label_what_countries);
            }
        }
        // Only the plans callback passes true, so default plan ids are applied once per load and
        // not on later tab clicks or scrolls.
        if (updateSpinnersFromPacks) {
            bindBundleIntoView(bizConfig.getDefaultPlanIds());
        }
        updatePriceView();
    }

    /**
     * Handles the products response: stores and sorts the products, builds the tabs, then chains
     * the available-plans request. The progress view stays up until that second request finishes.
     */
    private ApiCallback<ArrayList<Product>> getProductsCallback = new ApiCallback<ArrayList<Product>>() {
        @Override
        public void onSuccess(b<ArrayList<Product>> call, ArrayList<Product> result, t_2 response) {
            // Skips all UI work when the hosting activity is gone, for example after the user left
            // during the request.
            if (!isHolderActivityAlive()) return;
            commitmentProducts = result;
            // Sorting here fixes the order shared by the tabs and by productsAvailablePlans.
            Collections.sort(commitmentProducts);
            setupTabsBar();
            // The request covers every product id that FeatureToggles.getProductIds returns, so
            // all tabs' plans arrive in one response.
            getAvailablePlansForProducts(FeatureToggles.getProductIds(commitmentProducts));
        }

        @Override
        public void onFailure(b<ArrayList<Product>> call, e0_2 failure, @NonNull VirginError error) {
            if (!isHolderActivityAlive()) return;
            progressView.hide();
            DialogUtils2.showError(getActivity(), error);
        }
    };

    /**
     * For each product in sorted order it takes the first response entry with the same product
     * code and strips lock-trigger plans from that entry's plan list. It then fills the wheels,
     * applies defaults and reveals the plan UI.
     */
    private ApiCallback<ArrayList<ProductAvailablePlans>> availablePlansCallback = new ApiCallback<ArrayList<ProductAvailablePlans>>() {
        @Override
        public void onSuccess(b<ArrayList<ProductAvailablePlans>> call, ArrayList<ProductAvailablePlans> result, t_2 response) {
            if (!isHolderActivityAlive()) return;
            // With a null result, productsAvailablePlans keeps its previous value (null on the
            // first load), so bindPlansAndPacks returns early, yet the plan UI below is still
            // revealed.
            if (result != null) {
                productsAvailablePlans = new ArrayList<>();
                for (Product product : commitmentProducts) {
                    for (ProductAvailablePlans productAvailablePlans : result) {
                        if (productAvailablePlans.getProductCode() == product.getProductCode()) {
                            productsAvailablePlans.add(productAvailablePlans);

                            List<Integer> lockedPlans = new ArrayList<>();
                            // Collects the trigger plan id of each non-null locked plan; for
                            // example, locked entries with trigger ids 7 and 9 give the list [7,
                            // 9].
                            for (LockedPlanDetails lockedPlanDetails : productAvailablePlans.getLockedPlans()) {
                                if (lockedPlanDetails != null) {
                                    lockedPlans.add(lockedPlanDetails.getLockTriggerPlanId());
                                }
                            }
                            // remove trigger plan if a plan is locked
                            if (lockedPlans.size() > 0) {
                                // Removes in place from the entry's own plan list through the
                                // iterator, so with [7, 9] any plan whose id is 7 or 9 never
                                // reaches a wheel.
                                ListIterator<PlanDetails> dataListIter = productAvailablePlans.getPlans().listIterator();
                                while (dataListIter.hasNext()) {
                                    if (lockedPlans.contains(dataListIter.next().getId())) {
                                        dataListIter.remove();
                                    }
                                }
                            }
                            // Stops at the first matching entry, so a second entry with the same
                            // product code is ignored.
                            break;
                        }
                    }
                }
            }
            // Must run before adjustUiState so the wheels hold the new lists when the defaults are
            // applied and prices are computed.
            bindPlansAndPacks();
            adjustUiState(true);
            progressView.hide();
            // The second call decides: the tabs stay visible only when there is more than one
            // product.
            productTabs.setVisibility(View.VISIBLE);
            productTabs.setVisibility(commitmentProducts != null && commitmentProducts.size() > 1 ? View.VISIBLE : View.GONE);
            plansContainer.setVisibility(View.VISIBLE);
            availableRoamingPlansButton.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFailure(b<ArrayList<ProductAvailablePlans>> call, e0_2 failure, VirginError error) {
            if (!isHolderActivityAlive()) return;
            progressView.hide();
            DialogUtils2.showError(getActivity(), error);
        }
    };

    private void getProducts() {
        // Shown here and hidden by either failure callback, or by the plans success once
        // everything is bound.
        progressView.show();
        ApiClient.getProductsApi(getActivity())
                .withCategory("commitment")
                .enqueue(getProductsCallback);
    }

    private void getAvailablePlansForProducts(ArrayList<Integer> productIds) {
        // Requests four plan types as comma-separated values, but bindPlansAndPacks places only
        // data, local and international plans into wheels; plans of other types are dropped there.
        Integer[] planTypesArray = new Integer[]{PlanType.DATA.getValue(), PlanType.VOICE_LOCAL.getValue(), PlanType.VOICE_INTERNATIONAL.getValue(), PlanType.DATA_SOCIAL.getValue()};
        ApiClient.getInstance(getActivity()).getAvailablePlans(null, TextUtils.join(",", productIds), TextUtils.join(",",planTypesArray)).enqueue(availablePlansCallback);
    }

    /**
     * Empties both the backing lists and the adapters, so nothing from the previous product
     * remains before the refill.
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
     * Resolves the current plan of each wheel, builds the id list in data, local, international
     * order, and finds the first pack price equal to a PackPrice made from those ids. It then
     * updates rewards, badges and the price labels.
     */
    private void updatePriceView() {
        PlanDetails dataPlan = (dataPlans != null && !dataPlans.isEmpty() && dataWheel != null) ? dataPlans.get(dataWheel.getCurrentItem()) : null;

        PlanDetails localPlan = (localPlans != null && !localPlans.isEmpty() && localWheel != null) ? localPlans.get(localWheel.getCurrentItem()) : null;

        PlanDetails internationalPlan = (internationalPlans != null && !internationalPlans.isEmpty() && internationalWheel != null) ? internationalPlans.get(internationalWheel.getCurrentItem()) : null;

        List<Integer> planIds = new ArrayList<>();
        // Plans with negative ids are left out of the combination, so such a wheel does not take
        // part in the price lookup.
        if (dataPlan != null && dataPlan.getId() >= 0) {
            planIds.add(dataPlan.getId());
        }
        if (localPlan != null && localPlan.getId() >= 0) {
            planIds.add(localPlan.getId());
        }
        if (internationalPlan != null && internationalPlan.getId() >= 0) {
            planIds.add(internationalPlan.getId());
        }
        PackagePrice packPrice = null;
        RewardsCollection rewardsCollection = null;
        if (combinationPrices != null && combinationPrices.size() > 0) {
            for (PackPrice price : combinationPrices) {
                // Matching relies on PackPrice.equals; a fresh key is built for each comparison
                // from the same planIds.
                if (price != null && price.equals(new PackPrice(planIds))) {
                    packPrice = price.getPackagePrice();
                    rewardsCollection = price.getRewards(availableRewards);
                    break;
                }
            }
        }
        // The banner is enabled only when a pack matched and its rewards include that banner's
        // reward; with no match it is disabled.
        anghamiBannerView.setEnable(!(rewardsCollection == null || rewardsCollection.getAnghamiReward() == null));
        // Each free-plan badge gets the total free value for its plan type, or 0 when no pack
        // matched.
        freePlanBadgeLocalView.setValue(rewardsCollection != null ? rewardsCollection.getFreePlanRewardsTotalValue(PlanType.VOICE_LOCAL) : 0, PlanType.VOICE_LOCAL);
        freePlanBadgeDataView.setValue(rewardsCollection != null ? rewardsCollection.getFreePlanRewardsTotalValue(PlanType.DATA) : 0, PlanType.DATA);
        freePlanBadgeInternationalView.setValue(rewardsCollection != null ? rewardsCollection.getFreePlanRewardsTotalValue(PlanType.VOICE_INTERNATIONAL) : 0, PlanType.VOICE_INTERNATIONAL);

        RewardDetails reward = rewardsCollection != null ? rewardsCollection.getPriceDiscountReward() : null;
        // Without a matching pack, none of the price labels below are touched and they keep the
        // previous values.
        if (commitmentProducts != null && packPrice != null) {
            // The selected tab index doubles as the product index because tabs were built in
            // product order.
            selectedProduct = commitmentProducts.get(productTabs.getSelectedIndex());

            // Products longer than one month use the commitment container with both full and
            // monthly prices; one-month products use the plain or promotion container.
            if (selectedProduct.getCommitmentDuration() > 1) {
                originalFullCommitmentPriceLabel.setText(packPrice.getTotalPrice().getOriginalPriceWithoutVATFormatted());
                totalFullCommitmentPriceIntegerLabel.setText(packPrice.getTotalPrice().getTotalPriceIntegerPart());
                totalFullCommitmentPriceFractionLabel.setText(packPrice.getTotalPrice().getTotalPriceFractionPart());

                originalMonthlyCommitmentPriceLabel.setText(packPrice.getMonthlyPrice().getOriginalPriceWithoutVATFormatted());
                totalMonthlyCommitmentPriceIntegerLabel.setText(packPrice.getMonthlyPrice().getTotalPriceIntegerPart());
                totalMonthlyCommitmentPriceFractionLabel.setText(packPrice.getMonthlyPrice().getTotalPriceFractionPart());

                // The promo row needs both a pack discount and a price-discount reward. A reward
                // of another category leaves the promo labels as they were, while the row is still
                // shown.
                if (packPrice.hasDiscount() && reward != null) {
                    promoWithCommitmentView.setVisibility(View.VISIBLE);
                    if (reward.getCategory() == RewardCategory.AMOUNT_DISCOUNT) {
                        promoWithCommitmentValueLabel.setText(packPrice.getPromotionDiscountAmount().getOriginalPriceWithoutVATFormatted());
                        promoWithCommitmentCurrencyLabel.setText(R.string.label_currency_uae_negative);
                    } else if (reward.getCategory() == RewardCategory.PERCENT_DISCOUNT) {
                        // The percent reward is a fraction: a value of 0.15 becomes 15 before
                        // formatting, then gets a leading minus and a literal percent sign.
                        promoWithCommitmentValueLabel.setText(String.format("-%s%%", FormatUtils.formatDecimal(reward.getValue() * 100)));
                        promoWithCommitmentCurrencyLabel.setText("");
                    }
                } else {
                    promoWithCommitmentView.setVisibility(View.GONE);
                }
                // The duration is formatted into the pay-upfront text, and any compound drawables
                // on that label are removed.
                payUpfrontLabel.setText(getString(R.string.label_pay_upfront, FormatUtils.formatDuration(selectedProduct.getCommitmentDuration(), 1)));
                payUpfrontLabel.setCompoundDrawables(null, null, null, null);
                commitmentProductPriceContainer.setVisibility(View.VISIBLE);
                priceContainer.setVisibility(View.GONE);
                promotionPriceContainer.setVisibility(View.GONE);
            } else {
                // For one-month products a discounted pack shows subtotal, promo and total in the
                // promotion container; otherwise only the plain price container is shown.
                if (packPrice.hasDiscount() && reward != null) {
                    priceContainer.setVisibility(View.GONE);
                    promotionPriceContainer.setVisibility(View.VISIBLE);
                    subtotalWithPromoValueLabel.setText(packPrice.getTotalPrice().getOriginalPriceWithoutVATFormatted());
                    if (reward.getCategory() == RewardCategory.AMOUNT_DISCOUNT) {
                        promoValueLabel.setText(packPrice.getPromotionDiscountAmount().getOriginalPriceWithoutVATFormatted());
                        promoCurrencyLabel.setText(R.string.label_currency_uae_negative);
                    } else if (reward.getCategory() == RewardCategory.PERCENT_DISCOUNT) {
                        promoValueLabel.setText(String.format("-%s%%", FormatUtils.formatDecimal(reward.getValue() * 100)));
                        promoCurrencyLabel.setText("");
                    }
                    totalWithPromoValueLabel.setText(packPrice.getTotalPrice().getOriginalPriceWithoutVATFormatted());
                    totalPromotionIntegerLabel.setText(packPrice.getTotalPrice().getTotalPriceIntegerPart());
                    totalPromotionFractionLabel.setText(packPrice.getTotalPrice().getTotalPriceFractionPart());
                } else {
                    priceContainer.setVisibility(View.VISIBLE);
                    promotionPriceContainer.setVisibility(View.GONE);
                    originalPriceLabel.setText(packPrice.getTotalPrice().getOriginalPriceWithoutVATFormatted());
                    totalPriceIntegerLabel.setText(packPrice.getTotalPrice().getTotalPriceIntegerPart());
                    totalPriceFractionLabel.setText(packPrice.getTotalPrice().getTotalPriceFractionPart());
                }
                commitmentProductPriceContainer.setVisibility(View.GONE);
            }

            // setTextSize with a bare number uses scaled pixels, so this is 11sp.
            onlineExclusiveNoteLabel.setTextSize(11);
            // Only durations 1, 6 and 12 set bubble text; any other duration leaves the note label
            // unchanged.
            switch (selectedProduct.getCommitmentDuration()) {
                case 1:
                    TextLinkUtils.showBubble(getActivity(), getString(R.string.s12_5_1_Plan_DataUpgradePopup_Label_Bubble_1_Month), onlineExclusiveNoteLabel);
                    break;
                case 6:
                    TextLinkUtils.showBubble(getContext(), getString(R.string.s12_5_1_Plan_DataUpgradePopup_Label_Bubble_6_Months), onlineExclusiveNoteLabel);
                    break;
                case 12:
                    TextLinkUtils.showBubble(getContext(), getString(R.string.s12_5_1_Plan_DataUpgradePopup_Label_Bubble_12_Months), onlineExclusiveNoteLabel);
                    break;
            }

            // The stripe is shown only when the selected data plan's converted value is at least
            // 2.0; with no data plan the value is 0 and the stripe stays hidden.
            double value = (dataPlan != null ? dataPlan.getConvertedValue() : 0);
            onlineExclusiveNoteStripe.setVisibility(value < 2.0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Maps the selected tab to its product, then to the entry with the same product code. Returns
     * null when that product had no entry, and expects both lists to be loaded.
     */
    private ProductAvailablePlans getCurrentlySelectedProductAvailablePlans() {
        Product product = commitmentProducts.get(productTabs.getSelectedIndex());
        for (ProductAvailablePlans productAvailablePlans : productsAvailablePlans) {
            if (productAvailablePlans.getProductCode() == product.getProductCode()) {
                return productAvailablePlans;
            }
        }
        return null;
    }

    /**
     * Rebuilds the three wheels for the selected product. It keeps each wheel on its previous plan
     * id when the new list contains it, otherwise on the first item.
     */
    private void bindPlansAndPacks() {
        if (productsAvailablePlans == null) return;
        ProductAvailablePlans productAvailablePlans = getCurrentlySelectedProductAvailablePlans();
        if (productAvailablePlans == null) return;
        combinationPrices = productAvailablePlans.getPackPrices();
        availableRewards = productAvailablePlans.getRewards();

        // Each id is read only when the wheel position is inside the current list; otherwise -1
        // marks no previous selection.
        int dataId = (dataPlans != null && !dataPlans.isEmpty() && dataWheel != null && dataWheel.getCurrentItem() < dataPlans.size()) ? dataPlans.get(dataWheel.getCurrentItem()).getId() : -1;
        int localId = (localPlans != null && !localPlans.isEmpty() && localWheel != null && localWheel.getCurrentItem() < localPlans.size()) ? localPlans.get(localWheel.getCurrentItem()).getId() : -1;
        int internationalId = (internationalPlans != null && !internationalPlans.isEmpty() && internationalWheel != null && internationalWheel.getCurrentItem() < internationalPlans.size()) ? internationalPlans.get(internationalWheel.getCurrentItem()).getId() : -1;

        // The previous ids must be read before this call, because clearing empties the lists they
        // are read from.
        clearSpinners();
        // Plans are sorted into wheels by type; types other than the three wheel types are
        // skipped.
        for (PlanDetails details : productAvailablePlans.getPlans()) {
            switch (details.getType()) {
                case DATA:
                    dataPlans.add(details);
                    break;
                case VOICE_LOCAL:
                    localPlans.add(details);
                    break;
                case VOICE_INTERNATIONAL:
                    internationalPlans.add(details);
                    break;
            }
        }
        // Sorting by value before binding is what makes wheel positions run from smallest to
        // largest plan.
        Collections.sort(dataPlans, PlanDetails.PlanSortOrder.getComparator(PlanDetails.PlanSortOrder.VALUE_SORT));
        Collections.sort(localPlans, PlanDetails.PlanSortOrder.getComparator(PlanDetails.PlanSortOrder.VALUE_SORT));
        Collections.sort(internationalPlans, PlanDetails.PlanSortOrder.getComparator(PlanDetails.PlanSortOrder.VALUE_SORT));

        dataPlansAdapter.setItems(dataPlans);
        localPlansAdapter.setItems(localPlans);
        internationalPlansAdapter.setItems(internationalPlans);

        // Example: the data wheel was on id 12; if id 12 is at index 1 of the new sorted list, the
        // wheel moves to 1, and if id 12 is absent it moves to 0.
        int defaultDataId = 0;
        for (PlanDetails planDetails : dataPlans) {
            if (planDetails.getId() == dataId) {
                defaultDataId = dataPlans.indexOf(planDetails);
                break;
            }
        }
        dataWheel.setCurrentItem(defaultDataId);

        int defaultLocalId = 0;
        for (PlanDetails planDetails : localPlans) {
            if (planDetails.getId() == localId) {
                defaultLocalId = localPlans.indexOf(planDetails);
                break;
            }
        }
        localWheel.setCurrentItem(defaultLocalId);

        int defaultInternationalId = 0;
        for (PlanDetails planDetails : internationalPlans) {
            if (planDetails.getId() == internationalId) {
                defaultInternationalId = internationalPlans.indexOf(planDetails);
                break;
            }
        }
        internationalWheel.setCurrentItem(defaultInternationalId);
    }

    /**
     * Expects exactly three plan ids and otherwise does nothing. For each id in order, every wheel
     * not yet set takes it if its list contains that id, so each wheel ends on the first listed id
     * it offers.
     */
    private void bindBundleIntoView(int[] offer) {
        if (offer == null || offer.length != 3) {
            return;
        }

        boolean hasBindedData = false;
        boolean hasBindedLocal = false;
        boolean hasBindedInternational = false;

        // each wheel takes the first of the given plan ids that it contains
        for (int i = 0; i < offer.length; i++) {
            if (!hasBindedData) {
                int index = searchPlanIndex(dataPlans, offer[i]);
                if (index >= 0) {
                    dataWheel.setCurrentItem(index);
                    hasBindedData = true;
                }
            }
            if (!hasBindedLocal) {
                int index = searchPlanIndex(localPlans, offer[i]);
                if (index >= 0) {
                    localWheel.setCurrentItem(index);
                    hasBindedLocal = true;
                }
            }
            if (!hasBindedInternational) {
                int index = searchPlanIndex(internationalPlans, offer[i]);
                if (index >= 0) {
                    internationalWheel.setCurrentItem(index);
                    hasBindedInternational = true;
                }
            }
        }
    }

    /**
     * Linear scan returning the index of the first plan with the given id. Returns -1 for a null
     * list, a negative id or no match.
     */
    private int searchPlanIndex(ArrayList<PlanDetails> planSet, int planId) {
        if (planSet != null && planId >= 0) {
            int defaultId = -1;
            for (int i = 0; i < planSet.size(); i++) {
                if (planSet.get(i).getId() == planId) {
                    defaultId = i;
                    break;
                }
            }
            return defaultId;
        }
        return -1;
    }

    /**
     * The wheels' view tags must equal these exact strings for the matching unit label to hide
     * while scrolling.
     */
    private OnWheelScrollListener spinnerViewUpdater = new OnWheelScrollListener() {
        // hides the unit label of the wheel that starts moving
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

        // refreshes units and prices once the wheel stops
        @Override
        public void onScrollingFinished(AbstractWheel wheel) {
            // Passes false so the user's new wheel choice is kept and only units and prices are
            // refreshed.
            adjustUiState(false);
        }
    };

    @OnClick
    protected void onCloseClick() {
        dismiss();
    }

    @OnClick
    protected void onOnlineExclusiveOfferClick() {
        // Opens the offer dialog with the commitment duration of the product chosen by the last
        // successful price update.
        OnlineExclusiveOfferDialogFragment.newInstance(selectedProduct.getCommitmentDuration()).show(getChildFragmentManager(), OnlineExclusiveOfferDialogFragment.TAG);
    }

    @OnClick
    protected void onAvailableRoamingPlansClick() {
        // Opens the roaming-plans deep link through DeepLinkUtil.
        DeepLinkUtil.open(getActivity(), "roaming-plans");
    }
}
