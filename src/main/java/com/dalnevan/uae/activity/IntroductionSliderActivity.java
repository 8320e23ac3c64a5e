/*
 * Shows a four-page introductory slider whose last page lets the user pick data, local voice and
 * international voice plans on spinner wheels, and prices the chosen combination. On creation the
 * activity requests commitment products, sorts them, and then requests the available plans for
 * their product codes. The plans callback keeps one ProductAvailablePlans per product, in product
 * order, and strips plans whose ids appear as lock triggers. Results sit in static fields that the
 * page fragments read and refill directly; onCreate recreates the plan lists and onDestroy nulls
 * them. The fourth page polls every second until plans arrive or loading fails, then builds
 * product tabs, fills the wheels and reprices whenever a tab or wheel changes.
 */
package com.dalnevan.uae.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelScrollListener;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import adapters.PlanSpinnerAdapter;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.viewpagerindicator.CirclePageIndicator;
import com.dalnevan.uae.R;
import com.dalnevan.uae.api.ApiCallback;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.fragment.BasicFragment;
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
import com.dalnevan.uae.util.ConfigManager;
import com.dalnevan.uae.util.DeepLinkUtil;
import com.dalnevan.uae.util.DialogUtils;
import com.dalnevan.uae.util.FeatureToggles;
import com.dalnevan.uae.util.FormatUtils;
import com.dalnevan.uae.view.CommitmentProductTabView;
import com.dalnevan.uae.view.FreePlanBadgeView;
import com.dalnevan.uae.view.TabsView;
import com.dalnevan.uae.view.spinner.NumberSpinnerWheelView;

import network.ApiCall;
import network.ApiResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import http.ApiFailure;

/**
 * Both network callbacks below check isFinishing and isDestroyed, so responses that arrive after
 * the screen has closed change nothing.
 */
@TargetApi(Build.VERSION_CODES.M)
public class IntroductionSliderActivity extends BaseActivity {

    /**
     * Static because IntroPageFragment is a static nested class with no reference to the activity.
     * bindPlansAndPacks refills these three lists from the selected product's plans and sorts each
     * by value, and the wheel positions index into them.
     */
    private static ArrayList<PlanDetails> dataPlans = new ArrayList<>();
    private static ArrayList<PlanDetails> localPlans = new ArrayList<>();
    private static ArrayList<PlanDetails> internationalPlans = new ArrayList<>();
    /**
     * Read in onCreate. adjustUiState uses it for default plan ids only when a reset is requested.
     */
    private static BusinessConfig businessConfig;
    /**
     * The pack price table of the selected product, set by bindPlansAndPacks. updatePriceView
     * matches it against the ids of the plans currently chosen.
     */
    private static ArrayList<PackPrice> packPrices;
    /**
     * Stays null until the plans request succeeds with a non-null result. setupPlansView keeps
     * polling while it is null.
     */
    private static ArrayList<ProductAvailablePlans> productAvailablePlans;
    /**
     * Commitment products in sorted order. Tab i of productTabs is built from products.get(i), so
     * the selected tab index is used directly as an index into this list.
     */
    private static ArrayList<Product> products;
    /**
     * Set when the plans request fails, which stops setupPlansView's one-second retry loop. It is
     * reset in onDestroy because statics outlive the activity instance.
     */
    private static boolean plansLoadFailed;
    /**
     * The rewards of the selected product. updatePriceView passes them to PackPrice.getRewards to
     * resolve the rewards of the matched pack.
     */
    private static RewardsCollection rewards;
    @BindView(R.id.pager)
    protected ViewPager pager;
    @BindView(R.id.pager_indicator)
    protected CirclePageIndicator pagerIndicator;
    @BindView(R.id.status_spacer)
    protected View spacer;
    private IntroPagerAdapter pagerAdapter;
    /**
     * The first step of the loading chain. On success it stores and sorts the products and starts
     * the plans request. On failure it only shows an error dialog, so productAvailablePlans stays
     * null.
     */
    private ApiCallback<ArrayList<Product>> productsCallback = new ApiCallback<ArrayList<Product>>() {

        @Override
        public void onFailure(ApiCall<ArrayList<Product>> apiCall, ApiFailure failure, @NonNull VirginError error) {
            if (!isFinishing() && !isDestroyed()) {
                DialogUtils.showErrorDialog(IntroductionSliderActivity.this, error);
            }
        }

        @Override
        public void onSuccess(ApiCall<ArrayList<Product>> apiCall, ArrayList<Product> result, ApiResponse rawResponse) {
            if (!isFinishing() && !isDestroyed()) {
                products = result;
                // The sort fixes the tab order, since setupTabsBar walks this list. Product's own
                // ordering decides that order.
                Collections.sort(products);
                // The plans request is chained here so that plans are fetched only for the product
                // codes FeatureToggles derives from the loaded products.
                loadPlansForProducts(FeatureToggles.getProductCodes(result));
            }
        }

    };

    private ApiCallback<ArrayList<ProductAvailablePlans>> plansCallback = new ApiCallback<ArrayList<ProductAvailablePlans>>() {

        @Override
        public void onFailure(ApiCall<ArrayList<ProductAvailablePlans>> apiCall, ApiFailure failure, VirginError error) {
            if (!isFinishing() && !isDestroyed()) {
                // The failure flag is set before the dialog so the fourth page stops polling and
                // keeps its progress view shown.
                plansLoadFailed = true;
                DialogUtils.showErrorDialog(IntroductionSliderActivity.this, error);
            }
        }

        @Override
        public void onSuccess(ApiCall<ArrayList<ProductAvailablePlans>> apiCall,
                              ArrayList<ProductAvailablePlans> result, ApiResponse rawResponse) {
            // A null result is ignored, which leaves productAvailablePlans null. The plan page
            // then keeps polling, because plansLoadFailed stays false.
            if (!isFinishing() && !isDestroyed() && result != null) {
                productAvailablePlans = new ArrayList<>();
                // The outer loop runs over products, so the kept entries follow the tab order.
                // Entries whose product code matches no product are dropped.
                for (Product product : products) {
                    for (ProductAvailablePlans available : result) {
                        if (available.getProductCode() == product.getProductCode()) {
                            productAvailablePlans.add(available);

                            ArrayList<Integer> idFilters = new ArrayList<>();

                            // Collects the trigger plan id of each non-null locked entry. For
                            // example, locked entries with trigger ids 7 and 12 make idFilters [7,
                            // 12].
                            for (LockedPlanDetails lockedPlanDetails : available.getLockedPlans()) {
                                if (lockedPlanDetails != null) {
                                    idFilters.add(lockedPlanDetails.getLockTriggerPlanId());
                                }
                            }

                            // Drop the plans that trigger a lock
                            if (idFilters.size() > 0) {
                                // The ListIterator's remove is used because removing inside a
                                // for-each loop over the same list would throw
                                // ConcurrentModificationException. For example, plans with ids 5,
                                // 7 and 9 and filters [7] leave 5 and 9.
                                ListIterator<PlanDetails> list = available.getPlans().listIterator();

                                while(list.hasNext()) {
                                    if(idFilters.contains(list.next().getId())) {
                                        list.remove();
                                    }
                                }
                            }

                            // Stops at the first match, so at most one entry per product is kept
                            // even if the response repeats a product code.
                            break;
                        }
                    }
                }
            }
        }

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lists are recreated because an earlier instance's onDestroy left them null, and the
        // fragments call clear and add on them.
        dataPlans = new ArrayList<>();
        localPlans = new ArrayList<>();
        internationalPlans = new ArrayList<>();

        // Starts the products-then-plans chain. Both responses arrive later through the callbacks,
        // so the pages must tolerate missing data at first.
        loadCommitmentProducts();

        businessConfig = ConfigManager.getInstance().getBusinessConfig();
    }

    @Override
    protected void onDestroy() {
        // The statics are cleared so the next launch does not reuse this instance's data.
        // plansLoadFailed is reset so a later instance polls again.
        businessConfig = null;
        dataPlans = null;
        localPlans = null;
        internationalPlans = null;
        packPrices = null;
        productAvailablePlans = null;
        plansLoadFailed = false;
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_introduction_slider;
    }

    @OnClick
    @Optional
    protected void onGetStartedClick() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Wires the four-page adapter to the pager and styles the circle indicator that tracks it.
     */
    @Override
    protected void setupPager() {
        super.setupPager();

        pagerAdapter = new IntroPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        // A limit of 10 exceeds the four pages, so every page fragment stays alive while swiping.
        // The plan page's wheel state and polling therefore survive moving to other slides.
        pager.setOffscreenPageLimit(10);
        pagerIndicator.setViewPager(pager);
        pagerIndicator.setRadius(10.0f);
        pagerIndicator.setPageColor(ContextCompat.getColor(this, R.color.welcome_screen_indicator_off));
        pagerIndicator.setFillColor(ContextCompat.getColor(this, R.color.welcome_screen_indicator_on));
        pagerIndicator.setStrokeWidth(0);
    }

    @Override
    @Nullable
    protected String getScreenName() {
        return "10.0_USP_sliders";
    }

    @Override
    public boolean allowsBackNavigation() {
        return true;
    }

    /**
     * Requests products of the commitment kind. Processing continues in productsCallback.
     */
    private void loadCommitmentProducts() {
        ApiClient.getProductsService(this)
                .getProducts("commitment")
                .enqueue(productsCallback);
    }

    /**
     * Clears the plan lists and pack prices before the request, so nothing from an earlier load is
     * priced while the new one is pending. Product codes and the three plan type values are sent
     * as comma-joined strings; for example, codes [3, 6] become "3,6". operators is passed as
     * null.
     */
    private void loadPlansForProducts(ArrayList<Integer> productIds) {
        dataPlans.clear();
        localPlans.clear();
        internationalPlans.clear();
        packPrices = null;

        final String operators = null;
        ApiClient.getPlansService(this)
                .getAvailablePlans(
                        operators,
                        TextUtils.join(",", productIds),
                        TextUtils.join(",", new Integer[]
                                {
                                        PlanType.DATA.getValue(),
                                        PlanType.VOICE_LOCAL.getValue(),
                                        PlanType.VOICE_INTERNATIONAL.getValue()
                                }))
                .enqueue(plansCallback);
    }

    /**
     * One slide of the intro. Its 1-based position comes from newInstance. Only position 4 shows
     * the plan builder, and it reads and writes the activity's static plan lists, so all plan
     * state is shared rather than held per fragment.
     */
    public static class IntroPageFragment extends BasicFragment {

        protected static final String ARG_POSITION = "ARG_POSITION";

        @BindView(R.id.label_total_price_with_commitment_monthly_integer)
        protected TextView totalMonthlyCommitmentPriceIntegerLabel;

        @BindView(R.id.label_promo_value)
        protected TextView promoValueLabel;

        @BindView(R.id.label_promo_currency)
        protected TextView promoCurrencyLabel;

        @BindView(R.id.progress_plans)
        protected View plansProgress;

        @BindView(R.id.progress_local)
        protected ProgressWheel localCircle;

        @BindView(R.id.progress_data)
        protected ProgressWheel dataCircle;

        @BindView(R.id.container_price)
        protected View priceContainer;

        @BindView(R.id.label_total_value)
        protected TextView totalWithPromoValueLabel;

        @BindView(R.id.label_total_price_fraction)
        protected TextView totalPriceFractionLabel;

        @BindView(R.id.tabs_products)
        protected TabsView productTabs;

        @BindView(R.id.wheel_data)
        protected NumberSpinnerWheelView dataWheel;

        @BindView(R.id.layout_plans)
        protected View plansContainers;

        @BindView(R.id.wheel_international)
        protected NumberSpinnerWheelView internationalWheel;

        @BindView(R.id.title)
        protected TextView titleLabel;

        @BindView(R.id.view_free_plan_badge_local)
        protected FreePlanBadgeView freePlanBadgeLocalView;

        @BindView(R.id.label_data_plan_unit)
        protected TextView dataPlanUnit;

        @BindView(R.id.label_local_plan_unit)
        protected TextView localPlanUnit;

        @BindView(R.id.label_total_price_with_commitment_full_fraction)
        protected TextView totalFullCommitmentPriceFractionLabel;

        @BindView(R.id.wheel_local)
        protected NumberSpinnerWheelView localWheel;

        @BindView(R.id.btn_link)
        protected Button linkButton;

        @BindView(R.id.label_total_price_with_commitment_monthly_fraction)
        protected TextView totalMonthlyCommitmentPriceFractionLabel;

        @BindView(R.id.container_promo_with_commitment)
        protected View promoWithCommitmentView;

        @BindView(R.id.label_total_price_with_commitment_full_integer)
        protected TextView totalFullCommitmentPriceIntegerLabel;

        @BindView(R.id.view_free_plan_badge_data)
        protected FreePlanBadgeView freePlanBadgeDataView;

        @BindView(R.id.container_price_with_promotion)
        protected View promotionPriceContainer;

        @BindView(R.id.view_free_plan_badge_international)
        protected FreePlanBadgeView freePlanBadgeInternationalView;

        @BindView(R.id.label_price_with_commitment_full_original)
        protected TextView originalFullCommitmentPriceLabel;

        @BindView(R.id.label_international_plan_unit)
        protected TextView internationalPlanUnit;

        @BindView(R.id.label_international_rates)
        protected TextView internationalTopLabel;

        @BindView(R.id.label_promo_with_commitment_value)
        protected TextView promoWithCommitmentValueLabel;

        @BindView(R.id.label_total_promotion_fraction)
        protected TextView totalPromotionFractionLabel;

        @BindView(R.id.label_subtotal_value)
        protected TextView subtotalWithPromoValueLabel;

        @BindView(R.id.img)
        protected ImageView imageView;

        @BindView(R.id.label_pay_upfront)
        protected TextView payUpfrontLabel;

        @BindView(R.id.container_price_with_commitment)
        protected View commitmentProductPriceContainer;

        @BindView(R.id.label_price_original)
        protected TextView originalPriceLabel;

        @BindView(R.id.progress_international)
        protected ProgressWheel internationalCircle;

        @BindView(R.id.label_promotion_price_integer)
        protected TextView totalPromotionIntegerLabel;

        @BindView(R.id.label_price_with_commitment_monthly_original)
        protected TextView originalMonthlyCommitmentPriceLabel;

        @BindView(R.id.label_promo_with_commitment_currency)
        protected TextView promoWithCommitmentCurrencyLabel;

        @BindView(R.id.label_total_price_integer)
        protected TextView totalPriceIntegerLabel;

        /**
         * The 1-based slide number taken from ARG_POSITION. It stays 0 without arguments, which
         * matches no case in setupView.
         */
        private int position;

        /**
         * True only for slide 4. setupPlansView hides the plan UI while it is false.
         */
        private boolean planViewFragment;

        /**
         * Created in setupPlansView once plans have loaded. bindPlansAndPacks and clearSpinners
         * use these adapters without null checks, so they must not run before that point.
         */
        private PlanSpinnerAdapter dataPlansAdapter;

        private PlanSpinnerAdapter localPlansAdapter;

        private PlanSpinnerAdapter internationalPlansAdapter;

        /**
         * The position is stored in the argument Bundle rather than a field, so it survives the
         * fragment being recreated from saved state.
         */
        public static IntroPageFragment newInstance(int position) {
            IntroPageFragment f = new IntroPageFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_POSITION, position);
            f.setArguments(args);

            return f;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            // Without arguments the position stays 0 and setupView leaves the slide as inflated.
            if (getArguments() != null) {
                position = getArguments().getInt(ARG_POSITION);
            }

            setupView();
        }

        /**
         * Builds one tab per product, in products order. One-month products get a plain text tab
         * labelled with the plural month string. Longer commitments get a CommitmentProductTabView
         * showing the duration and the discount percentage. A tab click rebinds the plans for the
         * new product, then refreshes units and price.
         */
        protected void setupTabsBar() {
            if (products != null) {
                ArrayList<TabsView.Tab> tabs;
                List<TabsView.Tab> tabsSelected;
                List<TabsView.Tab> tabsUnselected;

                tabs = new ArrayList<>();
                tabsSelected = new ArrayList<>();
                tabsUnselected = new ArrayList<>();

                for (Product product : products) {
                    if (product.getCommitmentDuration() == 1) {
                        tabs.add(new TabsView.TextTab(getResources().getQuantityString(R.plurals.label_month, product.getCommitmentDuration(), product.getCommitmentDuration()), R.color.MID_GRAY, R.color.WHITE, R.color.MID_GRAY, 15));
                        tabsSelected.add(new TabsView.TextTab(getResources().getQuantityString(R.plurals.label_month, product.getCommitmentDuration(), product.getCommitmentDuration()), R.color.VERY_LIGHT_GRAY, R.color.DARK_GRAY, R.color.MAIN_GRAY, 20));
                        tabsUnselected.add(new TabsView.TextTab(getResources().getQuantityString(R.plurals.label_month, product.getCommitmentDuration(), product.getCommitmentDuration()), R.color.MID_GRAY, R.color.WHITE, R.color.MID_GRAY, 15));
                    } else {
                        CommitmentProductTabView tabView = CommitmentProductTabView.create(getContext(), 15, 12);
                        tabView.showCommitment(product.getCommitmentDuration(), product.getCommitmentDiscountPercentage());
                        tabs.add(new TabsView.ViewTab(tabView));
                    }
                }

                // Existing tabs are cleared first because setupPlansView calls this on every poll
                // until plans arrive. Without the clear, tabs would pile up.
                productTabs.clearTabs();
                productTabs.addTabs(tabs);
                productTabs.setOnTabClickListener(new TabsView.OnTabClickListener() {

                    @Override
                    public void onTabClick(TabsView.Tab tab) {
                        bindPlansAndPacks();
                        adjustUiState(false);
                    }

                });
                // With a single product there is nothing to choose, so the bar is hidden.
                productTabs.setVisibility(tabs.size() == 1 ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        protected int getContentResource() {
            return R.layout.fragment_introduction_page;
        }

        /**
         * Does nothing unless the fragment is visible. For each non-empty list it shows the unit
         * text of the plan under that wheel. If reset is true, it moves the wheels to the business
         * config's default plan ids. updatePriceView runs last, so the price reflects the final
         * wheel positions.
         */
        private void adjustUiState(boolean reset) {
            if (!isVisible()) {
                return;
            }

            if (dataPlans != null && !dataPlans.isEmpty()) {
                // Relies on each wheel's current item being a valid index into its list.
                // bindPlansAndPacks ensures this after refilling the lists.
                final PlanDetails dataPlan = dataPlans.get(dataWheel.getCurrentItem());
                dataPlanUnit.setText(dataPlan.getUnitFormattedLong());
                dataPlanUnit.setVisibility(View.VISIBLE);
            }

            if (localPlans != null && !localPlans.isEmpty()) {
                final PlanDetails localPlan = localPlans.get(localWheel.getCurrentItem());

                localPlanUnit.setText(localPlan.getUnitFormattedLong());
                localPlanUnit.setVisibility(View.VISIBLE);
            }

            if (internationalPlans != null && !internationalPlans.isEmpty()) {
                final PlanDetails internationalPlan = internationalPlans.get(internationalWheel.getCurrentItem());
                internationalPlanUnit.setText(internationalPlan.getUnitFormattedLong());
                internationalPlanUnit.setVisibility(View.VISIBLE);

                // A value of 0 shows the rates text; otherwise the countries text.
                // onInternationalRatesClick applies the same test when it sets its extra.
                if (internationalPlan.getValue() == 0) {
                    internationalTopLabel.setText(R.string.label_rates);
                } else {
                    internationalTopLabel.setText(R.string.label_what_countries);
                }
            }

            if (reset) {
                bindBundleIntoView(businessConfig.getDefaultPlanIds());
            }

            updatePriceView();
        }

        /**
         * Opens ObteRexListActivity when international plans exist. The boolean extra is added
         * only when the selected international plan's value is non-zero, matching the label chosen
         * in adjustUiState.
         */
        @OnClick
        protected void onInternationalRatesClick() {
            if (internationalPlans != null && !internationalPlans.isEmpty()) {
                final Intent intent = new Intent(getActivity(), ObteRexListActivity.class);
                if (internationalPlans.get(internationalWheel.getCurrentItem()).getValue() != 0) {
                    intent.putExtra("extra_fetch_roaming_only_flag", true);
                }
                startActivity(intent);
            }
        }

        @OnClick
        protected void onLinkClick() {
            // Passes the "roaming-plans" link to DeepLinkUtil with the hosting activity.
            DeepLinkUtil.openDeepLink(getActivity(), "roaming-plans");
        }

        /**
         * Accepts exactly three ids and ignores anything else. Each id is tried against all three
         * lists, and the first id found in a list sets that wheel, so the ids need not come in
         * data, local, international order. For example, ids [40, 12, 7], with 40 in
         * internationalPlans, 12 in dataPlans and 7 in localPlans, set each wheel once. A list
         * holding none of the ids keeps its wheel where it was.
         */
        private void bindBundleIntoView(int[] ids) {
            int dataIndex = -1;
            int localIndex = -1;
            int internationalIndex = -1;
            boolean dataSet = false;
            boolean localSet = false;
            boolean internationalSet = false;

            if (ids == null || ids.length != 3) {
                return;
            }

            for (int index = 0; index < ids.length; index++) {
                if (!dataSet) {
                    dataIndex = searchPlanIndex(dataPlans, ids[index]);

                    if (dataIndex >= 0) {
                        dataWheel.setCurrentItem(dataIndex);
                        dataSet = true;
                    }
                }

                if (!localSet) {
                    localIndex = searchPlanIndex(localPlans, ids[index]);

                    if (localIndex >= 0) {
                        localWheel.setCurrentItem(localIndex);
                        localSet = true;
                    }
                }

                if (!internationalSet) {
                    internationalIndex = searchPlanIndex(internationalPlans, ids[index]);

                    if (internationalIndex >= 0) {
                        internationalWheel.setCurrentItem(internationalIndex);
                        internationalSet = true;
                    }
                }
            }
        }

        /**
         * Rebuilds the three lists from the selected product's plans while keeping the user's
         * choice where possible. The selected plan ids are read before the lists are cleared.
         * After refilling and sorting, each wheel moves to the new index of the same id, or to 0
         * if that id is gone. It returns early while plans are unloaded or the selected product
         * has no entry.
         */
        private void bindPlansAndPacks() {
            if (productAvailablePlans == null) {
                return;
            }

            final ProductAvailablePlans availablePlans = getCurrentlySelectedProductAvailablePlans();

            if (availablePlans == null) {
                return;
            }

            // The pack prices and rewards switch to the selected product here, so updatePriceView
            // prices against the right table.
            packPrices = availablePlans.getPackPrices();
            rewards = availablePlans.getRewards();

            // Remember current selection of plans
            int oldSelectedDataPlanId = -1;
            int oldSelectedLocalPlanId = -1;
            int oldSelectedInternationalPlanId = -1;

            // The bound check guards against a wheel position left over from a longer list of an
            // earlier product.
            if (dataPlans != null && !dataPlans.isEmpty() && dataWheel != null && dataWheel.getCurrentItem() < dataPlans.size()) {
                oldSelectedDataPlanId = dataPlans.get(dataWheel.getCurrentItem()).getId();
            }

            if (localPlans != null && !localPlans.isEmpty() && localWheel != null && localWheel.getCurrentItem() < localPlans.size()) {
                oldSelectedLocalPlanId = localPlans.get(localWheel.getCurrentItem()).getId();
            }

            if (internationalPlans != null && !internationalPlans.isEmpty() && internationalWheel != null && internationalWheel.getCurrentItem() < internationalPlans.size()) {
                oldSelectedInternationalPlanId = internationalPlans.get(internationalWheel.getCurrentItem()).getId();
            }

            // Empties both the lists and the adapters, so plans of the previously selected product
            // do not remain.
            clearSpinners();

            // Split plans amongst respective type arrays
            for (PlanDetails pd : availablePlans.getPlans()) {
                // Plans of any other type are skipped.
                switch (pd.getType()) {
                    case DATA:
                        dataPlans.add(pd);
                        break;
                    case VOICE_LOCAL:
                        localPlans.add(pd);
                        break;
                    case VOICE_INTERNATIONAL:
                        internationalPlans.add(pd);
                        break;
                    default:
                        break;
                }
            }

            // Sort
            Collections.sort(dataPlans, PlanDetails.PlanSortOrder.getComparator(PlanDetails.PlanSortOrder.VALUE_SORT));
            Collections.sort(localPlans, PlanDetails.PlanSortOrder.getComparator(PlanDetails.PlanSortOrder.VALUE_SORT));
            Collections.sort(internationalPlans, PlanDetails.PlanSortOrder.getComparator(PlanDetails.PlanSortOrder.VALUE_SORT));

            // The adapters get the refilled lists before any wheel position is set, so the
            // positions refer to the new contents.
            dataPlansAdapter.setPlans(dataPlans);
            localPlansAdapter.setPlans(localPlans);
            internationalPlansAdapter.setPlans(internationalPlans);

            // Restore previous selections
            int index = 0;

            // The index stays 0 when the old id was -1 or is no longer present, so that wheel
            // falls back to its first plan.
            for (PlanDetails pd : dataPlans) {
                if (pd.getId() == oldSelectedDataPlanId) {
                    index = dataPlans.indexOf(pd);
                    break;
                }
            }

            dataWheel.setCurrentItem(index);

            index = 0;

            for (PlanDetails pd : localPlans) {
                if (pd.getId() == oldSelectedLocalPlanId) {
                    index = localPlans.indexOf(pd);
                    break;
                }
            }

            localWheel.setCurrentItem(index);

            index = 0;

            for (PlanDetails pd : internationalPlans) {
                if (pd.getId() == oldSelectedInternationalPlanId) {
                    index = internationalPlans.indexOf(pd);
                    break;
                }
            }

            internationalWheel.setCurrentItem(index);
        }

        /**
         * Maps the selected tab index into products, relying on the tabs having been built in
         * products order. It then finds the entry with the same product code, or returns null if
         * there is none.
         */
        private ProductAvailablePlans getCurrentlySelectedProductAvailablePlans() {
            final Product product = products.get(productTabs.getSelectedIndex());

            for (ProductAvailablePlans plans : productAvailablePlans) {
                if (plans.getProductCode() == product.getProductCode()) {
                    return plans;
                }
            }

            return null;
        }

        /**
         * A linear search returning the position of the plan with the given id. It returns -1 for
         * a null list, a negative id or no match.
         */
        private int searchPlanIndex(ArrayList<PlanDetails> plans, int id) {
            if (plans != null && id >= 0) {
                for (int i = 0; i < plans.size(); i++) {
                    PlanDetails pd = plans.get(i);
                    if (pd.getId() == id) {
                        return i;
                    }
                }
            }

            return -1;
        }

        /**
         * Looks up the pack whose plan ids equal the current wheel selection and shows its price.
         * The selected ids go into a PackPrice used only as a key for equals, and the first
         * matching pack supplies the price and rewards. The free-plan badges are always updated
         * and show 0 when no pack matches. The price views are left untouched when no pack
         * matches.
         */
        private void updatePriceView() {
            final List<Integer> chosen = new ArrayList<>();
            final PlanDetails dataPlan = dataPlans != null && !dataPlans.isEmpty() && dataWheel != null ? dataPlans.get(dataWheel.getCurrentItem()) : null;
            final PlanDetails localPlan = localPlans != null && !localPlans.isEmpty() && localWheel != null ? localPlans.get(localWheel.getCurrentItem()) : null;
            final PlanDetails internationalPlan = internationalPlans != null && !internationalPlans.isEmpty() && internationalWheel != null ? internationalPlans.get(internationalWheel.getCurrentItem()) : null;
            PackagePrice prices = null;
            RewardsCollection rewardsCollection = null;
            RewardDetails discount = null;

            // Negative ids are left out of the key, so the key can hold fewer than three ids.
            if (dataPlan != null && dataPlan.getId() >= 0) {
                chosen.add(dataPlan.getId());
            }

            if (localPlan != null && localPlan.getId() >= 0) {
                chosen.add(localPlan.getId());
            }

            if (internationalPlan != null && internationalPlan.getId() >= 0) {
                chosen.add(internationalPlan.getId());
            }

            if (packPrices != null && packPrices.size() > 0) {
                final PackPrice selection = new PackPrice(chosen);

                for (PackPrice price : packPrices) {
                    if (price != null && price.equals(selection)) {
                        prices = price.getPackagePrice();
                        rewardsCollection = price.getRewards(rewards);
                        break;
                    }
                }
            }

            // Each badge shows the total free-plan reward value for its plan type, or 0f when no
            // pack matched.
            freePlanBadgeLocalView.showFreeValue(rewardsCollection != null ? rewardsCollection.getFreePlanRewardsTotalValue(PlanType.VOICE_LOCAL) : 0f, PlanType.VOICE_LOCAL);
            freePlanBadgeDataView.showFreeValue(rewardsCollection != null ? rewardsCollection.getFreePlanRewardsTotalValue(PlanType.DATA) : 0f, PlanType.DATA);
            freePlanBadgeInternationalView.showFreeValue(rewardsCollection != null ? rewardsCollection.getFreePlanRewardsTotalValue(PlanType.VOICE_INTERNATIONAL) : 0f, PlanType.VOICE_INTERNATIONAL);

            if (rewardsCollection != null) {
                discount = rewardsCollection.getPriceDiscountReward();
            }

            if (products != null && prices != null) {
                final Product product = products.get(productTabs.getSelectedIndex());

                // Products committed for more than one month use the layout with monthly and
                // full-term prices. One-month products use the single-price or promotion layout
                // below.
                if (product.getCommitmentDuration() > 1) {
                    originalFullCommitmentPriceLabel.setText(prices.getTotalPrice().getOriginalPriceWithoutVATFormatted());
                    totalFullCommitmentPriceIntegerLabel.setText(prices.getTotalPrice().getTotalPriceIntegerPart());
                    totalFullCommitmentPriceFractionLabel.setText(prices.getTotalPrice().getTotalPriceFractionPart());
                    originalMonthlyCommitmentPriceLabel.setText(prices.getMonthlyPrice().getOriginalPriceWithoutVATFormatted());
                    totalMonthlyCommitmentPriceIntegerLabel.setText(prices.getMonthlyPrice().getTotalPriceIntegerPart());
                    totalMonthlyCommitmentPriceFractionLabel.setText(prices.getMonthlyPrice().getTotalPriceFractionPart());

                    // The promo row needs both a discount on the price and a discount reward.
                    // Amount discounts show the price's discount amount with the negative currency
                    // label. Percent discounts multiply the reward value by 100 before formatting,
                    // so 0.15 becomes 15, shown with a leading minus and a trailing percent sign,
                    // and the currency text is cleared.
                    if (prices.hasDiscount() && discount != null) {
                        promoWithCommitmentView.setVisibility(View.VISIBLE);

                        if (discount.getCategory() == RewardCategory.AMOUNT_DISCOUNT) {
                            promoWithCommitmentValueLabel.setText(prices.getPromotionDiscountAmount().getOriginalPriceWithoutVATFormatted());
                            promoWithCommitmentCurrencyLabel.setText(R.string.label_currency_uae_negative);
                        } else if (discount.getCategory() == RewardCategory.PERCENT_DISCOUNT) {
                            promoWithCommitmentValueLabel.setText(String.format("-%s%%", FormatUtils.formatDecimal(discount.getValue() * 100f)));
                            promoWithCommitmentCurrencyLabel.setText("");
                        }
                    } else {
                        promoWithCommitmentView.setVisibility(View.GONE);
                    }

                    // The duration is formatted through formatIntPadded with a padding of 1 before
                    // it goes into the pay-upfront string. The compound drawables are removed from
                    // the label.
                    payUpfrontLabel.setText(getString(R.string.label_pay_upfront, FormatUtils.formatIntPadded(product.getCommitmentDuration(), 1)));
                    payUpfrontLabel.setCompoundDrawables(null, null, null, null);

                    // Exactly one of the three price containers is left visible for the commitment
                    // case.
                    commitmentProductPriceContainer.setVisibility(View.VISIBLE);
                    priceContainer.setVisibility(View.GONE);
                    promotionPriceContainer.setVisibility(View.GONE);
                } else {
                    // The promotion layout again needs both the price discount and a discount
                    // reward. Otherwise the plain price container is shown.
                    if (prices.hasDiscount() && discount != null) {
                        priceContainer.setVisibility(View.GONE);
                        promotionPriceContainer.setVisibility(View.VISIBLE);

                        subtotalWithPromoValueLabel.setText(prices.getTotalPrice().getOriginalPriceWithoutVATFormatted());

                        if (discount.getCategory() == RewardCategory.AMOUNT_DISCOUNT) {
                            promoValueLabel.setText(prices.getPromotionDiscountAmount().getOriginalPriceWithoutVATFormatted());
                            promoCurrencyLabel.setText(R.string.label_currency_uae_negative);
                        } else if (discount.getCategory() == RewardCategory.PERCENT_DISCOUNT) {
                            promoValueLabel.setText(String.format("-%s%%", FormatUtils.formatDecimal(discount.getValue() * 100f)));
                            promoCurrencyLabel.setText("");
                        }

                        totalWithPromoValueLabel.setText(prices.getTotalPrice().getOriginalPriceWithoutVATFormatted());
                        totalPromotionIntegerLabel.setText(prices.getTotalPrice().getTotalPriceIntegerPart());
                        totalPromotionFractionLabel.setText(prices.getTotalPrice().getTotalPriceFractionPart());
                    } else {
                        priceContainer.setVisibility(View.VISIBLE);
                        promotionPriceContainer.setVisibility(View.GONE);

                        originalPriceLabel.setText(prices.getTotalPrice().getOriginalPriceWithoutVATFormatted());
                        totalPriceIntegerLabel.setText(prices.getTotalPrice().getTotalPriceIntegerPart());
                        totalPriceFractionLabel.setText(prices.getTotalPrice().getTotalPriceFractionPart());
                    }

                    // The commitment container is hidden in both branches for one-month products,
                    // so only one price layout shows.
                    commitmentProductPriceContainer.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Acts only after the view exists. Slides other than the plan slide hide the plan UI. On
         * the plan slide, if plans have not arrived it shows the progress view and calls itself
         * again after 1000 ms, repeating until productAvailablePlans is set, plansLoadFailed is
         * true or the view is gone. Once plans are loaded it builds the adapters and wheels before
         * calling bindPlansAndPacks, which depends on them.
         */
        private void setupPlansView() {
            if (!isViewCreated()) {
                return;
            }

            if (!planViewFragment) {
                plansContainers.setVisibility(View.GONE);
                plansProgress.setVisibility(View.GONE);
                return;
            }

            setupTabsBar();

            if (productAvailablePlans != null) {
                dataPlansAdapter = new PlanSpinnerAdapter(getActivity(), dataPlans, R.layout.spinner_item_plan_build_your_own);
                dataPlansAdapter.setTextColor(ContextCompat.getColor(getActivity(), R.color.WHITE));

                localPlansAdapter = new PlanSpinnerAdapter(getActivity(), localPlans, R.layout.spinner_item_plan_build_your_own);
                localPlansAdapter.setTextColor(ContextCompat.getColor(getActivity(), R.color.WHITE));

                internationalPlansAdapter = new PlanSpinnerAdapter(getActivity(), internationalPlans, R.layout.spinner_item_plan_build_your_own);
                internationalPlansAdapter.setTextColor(ContextCompat.getColor(getActivity(), R.color.WHITE));


                // All three wheels share one scroll listener, which tells them apart by their view
                // tags.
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

                // Each progress circle is set to full at once, with no animation.
                dataCircle.setInstantProgress(1);
                localCircle.setInstantProgress(1);
                internationalCircle.setInstantProgress(1);

                plansContainers.setVisibility(View.VISIBLE);
                plansProgress.setVisibility(View.GONE);

                // Binding runs only after the adapters exist, because bindPlansAndPacks and
                // clearSpinners call them directly.
                bindPlansAndPacks();
                adjustUiState(false);
            } else {
                plansContainers.setVisibility(View.GONE);
                plansProgress.setVisibility(View.VISIBLE);

                // Plans are still loading, retry shortly unless loading failed
                if (!plansLoadFailed) {
                    // new Handler() uses the calling thread's looper, which here is the UI thread,
                    // so the retry runs where the views may be touched.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setupPlansView();
                        }
                    }, 1000);
                }
            }
        }

        /**
         * Empties the static lists and the adapters together, so a wheel never shows plans that
         * its list no longer holds.
         */
        private void clearSpinners() {
            dataPlans.clear();
            localPlans.clear();
            internationalPlans.clear();
            dataPlansAdapter.clearPlans();
            localPlansAdapter.clearPlans();
            internationalPlansAdapter.clearPlans();
        }

        /**
         * Positions 1 to 3 are picture slides with the link button hidden. Position 4 also turns
         * on the plan builder and shows the link button. Any other position leaves the layout as
         * inflated.
         */
        private void setupView() {
            switch (position) {
                case 1:
                    titleLabel.setText(R.string.title_introduction_slide_1);
                    imageView.setImageResource(R.drawable.img_introduction_slide_1);
                    linkButton.setVisibility(View.GONE);
                    break;
                case 2:
                    titleLabel.setText(R.string.title_introduction_slide_2);
                    imageView.setImageResource(R.drawable.img_introduction_slide_2);
                    linkButton.setVisibility(View.GONE);
                    break;
                case 3:
                    titleLabel.setText(R.string.title_introduction_slide_3);
                    imageView.setImageResource(R.drawable.img_introduction_slide_3);
                    linkButton.setVisibility(View.GONE);
                    break;
                case 4:
                    // The flag must be set before setupPlansView runs, or that call would hide the
                    // plan UI and return.
                    planViewFragment = true;
                    titleLabel.setText(R.string.title_introduction_slide_4);
                    imageView.setImageResource(R.drawable.img_introduction_slide_4);
                    linkButton.setVisibility(View.VISIBLE);
                    linkButton.setText(R.string.btn_available_roaming_plans);
                    setupPlansView();
                    break;
            }
        }

        /**
         * When a wheel starts scrolling, hides the unit label of that wheel, matched by its tag
         * "data", "local" or "international", so outdated unit text is not shown mid-scroll. A
         * wheel with no tag or another tag hides nothing. When scrolling ends, adjustUiState shows
         * the new unit and reprices.
         */
        private OnWheelScrollListener spinnerViewUpdater = new OnWheelScrollListener() {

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

            @Override
            public void onScrollingFinished(AbstractWheel wheel) {
                adjustUiState(false);
            }

        };
    }

    /**
     * Supplies the slider's pages. Being a state adapter, it may destroy page fragments and
     * recreate them later from their saved arguments.
     */
    private class IntroPagerAdapter extends FragmentStatePagerAdapter {

        public IntroPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Adds 1 so that fragment positions run from 1 to 4, matching the cases in setupView.
            return IntroPageFragment.newInstance(position + 1);
        }

        @Override
        public int getCount() {
            // Four pages, so the plan builder is the last slide.
            return 4;
        }

    }
}
