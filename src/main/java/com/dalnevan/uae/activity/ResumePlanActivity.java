/*
 * Lets the user build a plan from three wheels (data, local voice, international voice) for each
 * commitment product and pay to resume the active number's plan. Setup runs as a chain of
 * requests: onCreate builds the views and asks for commitment products, productsCallback sorts
 * them and builds the tabs, then requests their plans. availablePlansCallback fills the wheels and
 * requests the number's latest plans, and latestPlansCallback moves the wheels onto them. Each
 * wheel stop or tab change goes through updatePlanSelection, which finds the matching pack and
 * sets prices, rewards and lock state in the shared fields. Resuming goes straight to payment or
 * through a confirmation screen first, and a finished transaction opens the success screen.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelScrollListener;

import butterknife.Action;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import butterknife.ViewCollections;

import com.airbnb.lottie.LottieAnimationView;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.uxcam.UXCam;
import com.dalnevan.uae.R;
import com.dalnevan.uae.adapter.PlanDetailsAdapter;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.domain.models.product.Product;
import com.dalnevan.uae.fragment.CommitmentProductsInfoDialogFragment;
import com.dalnevan.uae.fragment.DataCarryOverInfoDialogFragment;
import com.dalnevan.uae.model.AnalyticsParam;
import com.dalnevan.uae.model.LatestPlansInfo;
import com.dalnevan.uae.model.LockedPlanDetails;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.model.PackPrice;
import com.dalnevan.uae.model.PackagePrice;
import com.dalnevan.uae.model.PayForServices;
import com.dalnevan.uae.model.PaymentBreakdownItem;
import com.dalnevan.uae.model.PlanDetails;
import com.dalnevan.uae.model.ProductAvailablePlans;
import com.dalnevan.uae.model.RewardDetails;
import com.dalnevan.uae.model.RewardsCollection;
import com.dalnevan.uae.model.enums.OfferType;
import com.dalnevan.uae.model.enums.DiscountType;
import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.model.enums.ServiceType;
import com.dalnevan.uae.model.enums.ProductType;
import com.dalnevan.uae.ui.country_rates.CountryListTab;
import com.dalnevan.uae.ui.plans.PlanSubscriptionConfirmationActivity;
import com.dalnevan.uae.util.AppLogger;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.FormatUtils;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.BusinessConfigManager;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.util.ProductStore;
import com.dalnevan.uae.util.ProgressDialogs;
import com.dalnevan.uae.util.PrefsHelper2;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.view.AnghamiBannerView;
import com.dalnevan.uae.view.CommitmentProductTabView;
import com.dalnevan.uae.view.FreePlanBadgeView;
import com.dalnevan.uae.view.PlanPriceAndPacksHeaderView;
import com.dalnevan.uae.view.TabsView;
import com.dalnevan.uae.view.spinner.NumberSpinnerWheelView;

import alerts.ErrorDialogs;

import googlepay.PlanActionHandler;

import kotlin.Unit;

import app.payment.PaymentMethodType;

import checkout.PaymentHandler;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ResumePlanActivity extends ResumePlanActivityBase implements PaymentHandler.PaymentCallback {
    /**
     * Key of the boolean intent extra that readIntentExtras stores in showNetflixPopup; it
     * defaults to false when absent.
     */
    public static String showNetflixPopupExtra = "EXTRA_SHOW_NETFLIX_POPUP";
    /**
     * ButterKnife action that ViewCollections.run applies to every view of planLockViews when the
     * matched pack is a locked plan set.
     */
    public static final Action<View> showAction = new Action<View>() {
        @Override
        public void apply(@NonNull View view, int index) {
            view.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Uses INVISIBLE rather than GONE, so the lock views keep their space in the layout and the
     * views around them do not move when a lock is shown or hidden.
     */
    public static final Action<View> hideAction = new Action<View>() {
        @Override
        public void apply(@NonNull View view, int index) {
            view.setVisibility(View.INVISIBLE);
        }
    };
    /**
     * The thumb images are visible only while the plan under their wheel is flagged recommended,
     * and they are hidden as soon as that wheel starts scrolling.
     */
    @BindView(R.id.img_data_thumb)
    protected ImageView dataThumbImage;
    @BindView(R.id.img_local_thumb)
    protected ImageView localThumbImage;
    @BindView(R.id.img_international_thumb)
    protected ImageView internationalThumbImage;
    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    protected TextView toolbarTitle;
    @BindView(R.id.toolbar_subtitle)
    protected TextView toolbarSubtitle;
    @BindView(R.id.layout_container)
    protected View containerLayout;
    /**
     * wheelListener tells the three wheels apart only by comparing each wheel's tag with the
     * strings "data", "local" and "international".
     */
    @BindView(R.id.wheel_data)
    protected NumberSpinnerWheelView dataWheel;
    @BindView(R.id.wheel_local)
    protected NumberSpinnerWheelView localWheel;
    @BindView(R.id.wheel_international)
    protected NumberSpinnerWheelView internationalWheel;
    @BindView(R.id.label_international_rates)
    protected TextView internationalTopLabel;
    /**
     * Unit labels are hidden while their wheel scrolls and are shown again with the new plan's
     * long unit text once it stops.
     */
    @BindView(R.id.label_data_plan_unit)
    protected TextView dataPlanUnit;
    @BindView(R.id.label_local_plan_unit)
    protected TextView localPlanUnit;
    @BindView(R.id.label_international_plan_unit)
    protected TextView internationalPlanUnit;
    /**
     * These circles are set to full progress in setupViews and are not changed anywhere else in
     * this class.
     */
    @BindView(R.id.progress_data)
    protected ProgressWheel dataCircle;
    @BindView(R.id.progress_local)
    protected ProgressWheel localCircle;
    @BindView(R.id.progress_international)
    protected ProgressWheel internationalCircle;
    @BindView(R.id.label_price_original)
    protected TextView originalPriceLabel;
    @BindView(R.id.label_total_price_integer)
    protected TextView totalPriceIntegerLabel;
    @BindView(R.id.label_total_price_fraction)
    protected TextView totalPriceFractionLabel;
    @BindView(R.id.label_subtotal_value)
    protected TextView subtotalWithPromoValueLabel;
    @BindView(R.id.label_promo_currency)
    protected TextView promoCurrencyLabel;
    @BindView(R.id.label_promo_value)
    protected TextView promoValueLabel;
    @BindView(R.id.label_total_value)
    protected TextView totalWithPromoValueLabel;
    @BindView(R.id.label_promotion_price_integer)
    protected TextView totalPromotionIntegerLabel;
    @BindView(R.id.label_total_promotion_fraction)
    protected TextView totalPromotionFractionLabel;
    @BindView(R.id.container_promo_with_commitment)
    protected View promoWithCommitmentView;
    @BindView(R.id.label_price_with_commitment_full_original)
    protected TextView originalFullCommitmentPriceLabel;
    @BindView(R.id.label_total_price_with_commitment_full_integer)
    protected TextView totalFullCommitmentPriceIntegerLabel;
    @BindView(R.id.label_total_price_with_commitment_full_fraction)
    protected TextView totalFullCommitmentPriceFractionLabel;
    @BindView(R.id.label_price_with_commitment_monthly_original)
    protected TextView originalMonthlyCommitmentPriceLabel;
    @BindView(R.id.label_total_price_with_commitment_monthly_integer)
    protected TextView totalMonthlyCommitmentPriceIntegerLabel;
    @BindView(R.id.label_total_price_with_commitment_monthly_fraction)
    protected TextView totalMonthlyCommitmentPriceFractionLabel;
    @BindView(R.id.label_promo_with_commitment_value)
    protected TextView promoWithCommitmentValueLabel;
    @BindView(R.id.label_promo_with_commitment_currency)
    protected TextView promoWithCommitmentCurrencyLabel;
    @BindView(R.id.label_pay_upfront)
    protected TextView payUpfrontLabel;
    /**
     * Only one price container is visible after a pack matches: this one for a single-month
     * product without a discount, the promotion container for a discounted single-month product,
     * and the commitment container for any duration above one.
     */
    @BindView(R.id.container_price)
    protected View priceContainer;
    @BindView(R.id.container_price_with_promotion)
    protected View promotionPriceContainer;
    @BindView(R.id.container_price_with_commitment)
    protected View commitmentProductPriceContainer;
    @BindView(R.id.label_carry_over_note)
    protected View carryOverNoteLabel;
    /**
     * Each lock animation plays from updatePlanSelection when the plan id under its wheel differs
     * from the id there before that update began.
     */
    @BindView(R.id.animation_view_lock_data)
    protected LottieAnimationView dataPlanLockAnimationView;
    @BindView(R.id.animation_view_lock_local)
    protected LottieAnimationView localPlanLockAnimationView;
    @BindView(R.id.animation_view_lock_international)
    protected LottieAnimationView internationalPlanLockAnimationView;
    @BindView(R.id.container_lock_info)
    protected View planLockInfoView;
    /**
     * Both lock layouts are shown or hidden together, depending on whether the matched pack equals
     * a locked plan set.
     */
    @BindViews({R.id.layout_lock_1, R.id.layout_lock_2})
    protected List<View> planLockViews;
    @BindView(R.id.view_plan_price_and_packs)
    protected PlanPriceAndPacksHeaderView planPriceAndPacksView;
    @BindView(R.id.view_banner_anghami)
    protected AnghamiBannerView anghamiBannerView;
    @BindView(R.id.view_free_plan_badge_local)
    protected FreePlanBadgeView freePlanBadgeLocalView;
    @BindView(R.id.view_free_plan_badge_data)
    protected FreePlanBadgeView freePlanBadgeDataView;
    @BindView(R.id.view_free_plan_badge_international)
    protected FreePlanBadgeView freePlanBadgeInternationalView;
    @BindView(R.id.tabs_products)
    protected TabsView productTabs;
    /**
     * Taken from NumberStore in readIntentExtras, and the activity finishes when it is null;
     * refreshLatestPlans and the toolbar subtitle read its number.
     */
    protected NumberDetails numberDetails;
    /**
     * Price of the pack that matches the current wheel selection. It is reset to null at the start
     * of each full update, and while it is null the price labels keep their previous text.
     */
    protected PackagePrice packagePrice;
    protected String startingActivityName;
    protected boolean fromNotification;
    protected boolean showNetflixPopup;
    protected int appConfigValue;
    /**
     * Commitment products in natural sort order. A tab's selected index is used directly as a
     * position in this list, so the tabs must be built from this same order.
     */
    protected ArrayList<Product> products;
    /**
     * Plan sets for each product, kept in the order of products. Products with no plan set are
     * left out, so positions here may not match tab positions.
     */
    protected ArrayList<ProductAvailablePlans> productAvailablePlans;
    /**
     * packPrices, recommendedPlanIds, lockedPlans and rewards all describe the product selected
     * when populateWheels last ran.
     */
    protected ArrayList<PackPrice> packPrices;
    protected ArrayList<LockedPlanDetails> lockedPlans;
    /**
     * Plan ids selected at the last full run of updatePlanSelection; a user pick that yields the
     * same list skips the update.
     */
    protected ArrayList<Integer> selectedPlanIds;
    protected int[] recommendedPlanIds;
    protected RewardsCollection rewards;
    /**
     * These lists back the wheel adapters and are cleared and refilled in place, so their order is
     * the order of the wheel items.
     */
    protected ArrayList<PlanDetails> dataPlans = new ArrayList<>();
    protected ArrayList<PlanDetails> localPlans = new ArrayList<>();
    protected ArrayList<PlanDetails> internationalPlans = new ArrayList<>();
    /**
     * Passed to every PaymentHandler as its three-D-Secure handler; onCreate calls launchCheckout
     * on it before anything else runs.
     */
    PlanActionHandler paymentHelper;
    /**
     * Sum of the order breakdown amounts from handleOrderDetails. It is sent as the payment amount
     * and passed to the success screen, and stays 0 until order details arrive.
     */
    protected float chargeAmount = 0;
    /**
     * True when the matched pack equals a locked plan set. While true, populateWheels moves every
     * wheel to its first item, a user move goes to the next non-trigger plan, and resuming skips
     * the confirmation screen.
     */
    boolean planLocked = false;
    private PlanDetailsAdapter dataAdapter;
    private PlanDetailsAdapter localAdapter;
    private PlanDetailsAdapter internationalAdapter;
    /**
     * At most one loading dialog exists at a time, because showLoadingDialog returns early while
     * this one is showing.
     */
    private MaterialDialog progressDialog;
    /**
     * The payment run started last; activity results other than a confirmed plan choice are
     * forwarded to it.
     */
    private PaymentHandler paymentFlow;
    /**
     * A single listener is shared by all three wheels. A stop reports the id of the plan under the
     * wheel, and a start hides that wheel's unit label and thumb.
     */
    private final OnWheelScrollListener wheelListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingFinished(AbstractWheel wheel) {
            // -1 means no plan was picked, which updatePlanSelection handles as a full refresh; a
            // null wheel or unknown tag still sends -1.
            int newPlanId = -1;
            if (wheel != null && wheel.getTag() != null) {
                if (wheel.getTag().equals("data")) {
	                // The plan id is read at the wheel's current index, and the unit label that
	                // onScrollingStarted hid is shown again.
	                newPlanId = dataPlans.get(wheel.getCurrentItem()).getId();
                    dataPlanUnit.setVisibility(View.VISIBLE);
                } else if (wheel.getTag().equals("local")) {
	                newPlanId = localPlans.get(wheel.getCurrentItem()).getId();
                    localPlanUnit.setVisibility(View.VISIBLE);
                } else if (wheel.getTag().equals("international")) {
	                newPlanId = internationalPlans.get(wheel.getCurrentItem()).getId();
                    internationalPlanUnit.setVisibility(View.VISIBLE);
                }
            }

            // Called for every stop, including ones that land on the same plan;
            // updatePlanSelection itself skips an update that changes nothing.
            updatePlanSelection(newPlanId);
        }

        @Override
        public void onScrollingStarted(AbstractWheel wheel) {

            // The unit labels are null-checked here, but the stop handler above uses them without
            // a check.
            if (wheel != null && wheel.getTag() != null) {
                if (wheel.getTag().equals("data") && dataPlanUnit != null) {
                    dataPlanUnit.setVisibility(View.INVISIBLE);
                    dataThumbImage.setVisibility(View.INVISIBLE);
                } else if (wheel.getTag().equals("local") && localPlanUnit != null) {
                    localPlanUnit.setVisibility(View.INVISIBLE);
                    localThumbImage.setVisibility(View.INVISIBLE);
                } else if (wheel.getTag().equals("international") && internationalPlanUnit != null) {
                    internationalPlanUnit.setVisibility(View.INVISIBLE);
                    internationalThumbImage.setVisibility(View.INVISIBLE);
                }
            }
        }

    };

    /**
     * Handles the number's latest plans. It moves the wheels onto those plans, fills the header,
     * selects the next renewal product's tab and reveals the main layout.
     */
    VirginCallback<LatestPlansInfo> latestPlansCallback = new VirginCallback<LatestPlansInfo>() {
        @Override
        public void onSuccess(Call<LatestPlansInfo> call, LatestPlansInfo latestPlansInfo,
                              Response response) {
            // The response can arrive after the activity has gone away, so nothing is touched
            // unless it is still active.
            if (!isActivityActive())
				return;

            // Slots 0, 1 and 2 hold the data, local and international ids. Unset slots stay 0, and
            // indexOfPlan searches any id of 0 or more.
            int[] latestPlanIds = new int[3];
            if (latestPlansInfo != null) {
                if (latestPlansInfo.getLatestPlansDetails() != null && !latestPlansInfo.getLatestPlansDetails().isEmpty()) {
                    Product tabInfo = null;
                    for (PlanDetails plan : latestPlansInfo.getLatestPlansDetails()) {
	                    if (plan == null)
		                    continue;
	                    // Plans of other types are ignored, and a later plan of the same type
	                    // overwrites the earlier id.
	                    switch (plan.getType()) {
		                    case DATA:
			                    latestPlanIds[0] = plan.getId();
			                    break;
		                    case VOICE_LOCAL:
			                    latestPlanIds[1] = plan.getId();
			                    break;
		                    case VOICE_INTERNATIONAL:
			                    latestPlanIds[2] = plan.getId();
			                    break;
	                    }
                    }

                    // Finds the product whose code equals the latest plans' product code for the
                    // header view; tabInfo stays null when none matches.
                    for (Product tabItem : products) {
                        if (tabItem.getProductCode() == latestPlansInfo.getProductCode()) {
                            tabInfo = tabItem;
                            break;
                        }
                    }
                    planPriceAndPacksView.setData(latestPlansInfo.getPackagePrice(), getString(R.string.label_your_pause_plan_with_colon), latestPlansInfo.getLatestPlansDetails(), latestPlansInfo.getRewards(), tabInfo);
                }

                // Runs even when the detail list was null or empty, in which case the array holds
                // only zeros.
                selectWheelItems(latestPlanIds);

                // Recomputes the price after the wheels have moved. The -1 passed inside bypasses
                // the unchanged-selection check.
                refreshPriceDisplay();


                // When next plan info is present, the tab whose product code equals the next
                // renewal product code is selected.
                if (latestPlansInfo.getNextPlansInfo() != null) {
                    for (Product tabItem : products) {
                        if (tabItem.getProductCode() == latestPlansInfo.getNextRenewalInfo().getNextRenewalProductCode()) {
                            productTabs.setSelectedIndex(products.indexOf(tabItem));
                            break;
                        }
                    }
                }

                // The main layout is revealed only for a non-null result, so it stays hidden after
                // a null response.
                containerLayout.setVisibility(View.VISIBLE);
            }

            dismissProgressDialog();
        }

        @Override
        public void onError(Call<LatestPlansInfo> call, ResponseBody errorBody, VirginError error) {
            if (!isActivityActive())
				return;

            dismissProgressDialog();
            DialogFactory.errorDialogFor(ResumePlanActivity.this, error);
        }
    };
    /**
     * Second step of setup: it stores the commitment products, builds their tabs, then asks for
     * plans of all of them in one request.
     */
    VirginCallback<ArrayList<Product>> productsCallback = new VirginCallback<ArrayList<Product>>() {
        @Override
        public void onSuccess(Call<ArrayList<Product>> call, ArrayList<Product> result, Response response) {
            if (isFinishing() || isDestroyed())
				return;

            products = result;
            // Sorts the received list in place using Product's natural ordering, and tab positions
            // follow this order.
            Collections.sort(products);

            setupProductTabs();

            fetchAvailablePlans(ProductStore.getProductIds(products));
        }

        @Override
        public void onError(Call<ArrayList<Product>> call, ResponseBody errorBody, @NonNull VirginError error) {
            if (isFinishing() || isDestroyed())
				return;

            dismissProgressDialog();
            DialogFactory.errorDialogFor(ResumePlanActivity.this, error);
        }
    };

    /**
     * Third step of setup: it orders the plan sets like products, fills the wheels, then requests
     * the latest plans for the number.
     */
    VirginCallback<ArrayList<ProductAvailablePlans>> availablePlansCallback = new VirginCallback<ArrayList<ProductAvailablePlans>>() {
        @Override
        public void onSuccess(Call<ArrayList<ProductAvailablePlans>> call, ArrayList<ProductAvailablePlans> result, Response response) {
            if (isFinishing() || isDestroyed())
				return;

            if (result != null) {
                // Keeps the first plan set per product in products order. Because missing products
                // leave gaps, findSelectedAvailablePlans matches by product code rather than by
                // index.
                productAvailablePlans = new ArrayList<>();
                for (Product product : products) {
                    for (ProductAvailablePlans availableProductPlans : result) {
                        if (availableProductPlans.getProductCode() == product.getProductCode()) {
                            productAvailablePlans.add(availableProductPlans);
                            break;
                        }
                    }
                }

                // Wheels are filled before refreshLatestPlans so its response finds the plan lists
                // ready. The loading dialog from fetchAvailablePlans is still up, so
                // showLoadingDialog does not open a second one.
                populateWheels();
                refreshLatestPlans();
            } else {
                // A null body is shown as a server error; the dialog's button simply dismisses it.
                refreshPriceDisplay();
                DialogFactory.showDialogWithCallback(ResumePlanActivity.this, getString(R.string.label_error), getString(R.string.error_server), getString(R.string.btn_ok), DialogFragment::dismiss, true);
            }
        }

        @Override
        public void onError(Call<ArrayList<ProductAvailablePlans>> call, ResponseBody errorBody, @NonNull VirginError error) {
            if (isFinishing() || isDestroyed())
				return;

            dismissProgressDialog();
            DialogFactory.errorDialogFor(ResumePlanActivity.this, error);
        }
    };

    /**
     * Looks up the plan set whose product code equals that of the selected tab's product, and
     * returns null when none matches.
     */
    private ProductAvailablePlans findSelectedAvailablePlans() {
        // find packages configured for this product
        Product tabInfo = products.get(productTabs.getSelectedIndex());
        ProductAvailablePlans productPlans = null;
        for (ProductAvailablePlans plans : productAvailablePlans) {
            if (plans.getProductCode() == tabInfo.getProductCode()) {
                productPlans = plans;
                break;
            }
        }
        return productPlans;
    }

    /**
     * Example: a 12-month product with local, data and international plans gives "12m|" plus the
     * three formatted values joined by "|". A null product and no plans give "0m|||", since
     * missing parts become empty strings.
     */
    private String buildItemName(Product product, ArrayList<PlanDetails> plans) {
        // build the item name in the format: [duration]m|[local]|[data]|[international]

        PlanDetails dataPlanInfo = null;
        PlanDetails localPlanInfo = null;
        PlanDetails internationalPlanInfo = null;
        if (plans != null) {
            for (PlanDetails planInfo : plans) {
                switch (planInfo.getType()) {
                    case DATA:
                        dataPlanInfo = planInfo;
                        break;
                    case VOICE_LOCAL:
                        localPlanInfo = planInfo;
                        break;
                    case VOICE_INTERNATIONAL:
                        internationalPlanInfo = planInfo;
                        break;
                }
            }
        }

        // Locale.US keeps the duration in ASCII digits whatever the device locale.
        return String.format(Locale.US, "%dm|%s|%s|%s",
	        product != null ? product.getCommitmentDuration() : 0,
	        localPlanInfo != null ? FormatUtils.formatUsage(localPlanInfo.getValue(), localPlanInfo.getType()) : "",
	        dataPlanInfo != null ? FormatUtils.formatUsageAmount(dataPlanInfo.getValue(), dataPlanInfo.getType(), true) : "",
	        internationalPlanInfo != null ? FormatUtils.formatUsage(internationalPlanInfo.getValue(), internationalPlanInfo.getType()) : "");
    }

    /**
     * Uses the number held in numberDetails, while fetchAvailablePlans reads the active number
     * from NumberStore again.
     */
    private void refreshLatestPlans() {
        showLoadingDialog();
        ApiClient2.plansApi(this)
		        .getLatestPlans(numberDetails.getMobileNumber().getNumber())
		        .enqueue(latestPlansCallback);
    }

    /**
     * First step of the setup chain. Its response, in productsCallback, triggers the plan request.
     */
    private void fetchCommitmentProducts() {
        showLoadingDialog();
        ApiClient2.productsApi(this)
		        .getAvailableProducts("commitment")
		        .enqueue(productsCallback);
    }

    /**
     * Loads the selected product's plans into the three wheels and keeps each wheel on the same
     * plan id where the new list still has it. It does nothing until plan sets are loaded or when
     * the tab's product has none.
     */
    private void populateWheels() {
        if (productAvailablePlans == null) return;
        ProductAvailablePlans productPlans = findSelectedAvailablePlans();
        if (productPlans == null) return;
        packPrices = productPlans.getPackPrices();
        recommendedPlanIds = productPlans.getRecommendedPlansIDs();
        lockedPlans = productPlans.getLockedPlans();
        rewards = productPlans.getRewards();

        // Ids are captured before the lists are cleared. The size check guards a wheel index left
        // over from a longer list.
        int currentDataPlanId = -1, currentLocalPlanId = -1, currentIntlPlanId = -1;
        if (dataPlans != null && !dataPlans.isEmpty() && dataWheel != null) {
            if (dataWheel.getCurrentItem() < dataPlans.size())
                currentDataPlanId = dataPlans.get(dataWheel.getCurrentItem()).getId();
        }
        if (localPlans != null && !localPlans.isEmpty() && localWheel != null) {
            if (localWheel.getCurrentItem() < localPlans.size())
                currentLocalPlanId = localPlans.get(localWheel.getCurrentItem()).getId();
        }
        if (internationalPlans != null && !internationalPlans.isEmpty() && internationalWheel != null) {
            if (internationalWheel.getCurrentItem() < internationalPlans.size())
                currentIntlPlanId = internationalPlans.get(internationalWheel.getCurrentItem()).getId();
        }

        // Empties the lists and refreshes the adapters before they are refilled, so no stale plan
        // from the previous product stays in a wheel.
        clearWheelData();

        // organise plans into (data / local / international) collections
        for (PlanDetails plan : productPlans.getPlans()) {
			if (plan == null)
				continue;
			
	        // The recommended flag is written onto the plan objects themselves, and the adapters
	        // use it for highlighting.
	        plan.setRecommended(isRecommendedPlan(plan.getId()));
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

        // sort each category of plans by value
	    Collections.sort(dataPlans, PlanDetails.PlanSort.getComparator(PlanDetails.PlanSort.VALUE_SORT));
	    Collections.sort(localPlans, PlanDetails.PlanSort.getComparator(PlanDetails.PlanSort.VALUE_SORT));
	    Collections.sort(internationalPlans, PlanDetails.PlanSort.getComparator(PlanDetails.PlanSort.VALUE_SORT));

        // refresh the wheels with the new data
	    dataAdapter.setPlans(dataPlans);
	    localAdapter.setPlans(localPlans);
	    internationalAdapter.setPlans(internationalPlans);

        // set the current selected value to be the same as before refresh
        int dataItem = 0;
        // Example: if the old data plan id was 42 and it sits at index 3 in the new sorted list,
        // the wheel goes to 3. If 42 is absent, the wheel goes to 0.
        for (PlanDetails plan : dataPlans) {
            if (plan.getId() == currentDataPlanId) {
                dataItem = dataPlans.indexOf(plan);
                break;
            }
        }
	    // While a locked plan set is active, every wheel goes back to its first item instead of
	    // keeping the previous plan.
	    dataWheel.setCurrentItem(planLocked ? 0 : dataItem);
        int localItem = 0;
        for (PlanDetails plan : localPlans) {
            if (plan.getId() == currentLocalPlanId) {
                localItem = localPlans.indexOf(plan);
                break;
            }
        }
	    localWheel.setCurrentItem(planLocked ? 0 : localItem);
        int internationalItem = 0;
        for (PlanDetails plan : internationalPlans) {
            if (plan.getId() == currentIntlPlanId) {
                internationalItem = internationalPlans.indexOf(plan);
                break;
            }
        }
	    internationalWheel.setCurrentItem(planLocked ? 0 : internationalItem);
    }

    /**
     * Sends the product ids and the three plan type values, each joined with commas, and the
     * response goes to availablePlansCallback.
     */
    private void fetchAvailablePlans(ArrayList<Integer> productIDs) {
        String msisdn = NumberStore.getActiveNumber().getMobileNumber().getNumber();
        showLoadingDialog();
        ApiClient2.plansApi(this)
		        .getAvailableProductPlans(msisdn,
				        TextUtils.join(",", productIDs),
				        TextUtils.join(",", new Integer[]{PlanType.DATA.getValue(), PlanType.VOICE_LOCAL.getValue(), PlanType.VOICE_INTERNATIONAL.getValue()}))
		        .enqueue(availablePlansCallback);
    }

    /**
     * Plan lists are cleared and each adapter is refreshed, so the wheels show no items until they
     * are refilled.
     */
    private void clearWheelData() {
	    dataPlans.clear();
	    localPlans.clear();
	    internationalPlans.clear();
	    dataAdapter.refresh();
        localAdapter.refresh();
	    internationalAdapter.refresh();
    }

    /**
     * Any exception from the dismiss is swallowed. The field is nulled either way, so the next
     * showLoadingDialog creates a new dialog.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null) {
            try {
                if (progressDialog.isShowing())
					progressDialog.dismiss();
            } catch (Exception ignored) {
            }
            progressDialog = null;
        }
    }

    /**
     * Tries every id against all three lists, and the first id found in a list sets that wheel.
     * Example: for {5, 9, 0}, if 5 is the data plan at index 2 and 9 the local plan at index 1,
     * those wheels go to 2 and 1. The international wheel moves only if it holds id 0.
     */
    private void selectWheelItems(int[] planIds) {
        if (planIds != null) {
            boolean foundDataPlan = false, foundLocalPlan = false, foundInternationalPlan = false;
            for (int i = 0; i < planIds.length; i++) {
                if (!foundDataPlan) {
                    int index = indexOfPlan(dataPlans, planIds[i]);
                    if (index >= 0) {
                        dataWheel.setCurrentItem(index);
                        foundDataPlan = true;
                    }
                }
                if (!foundLocalPlan) {
                    int index = indexOfPlan(localPlans, planIds[i]);
                    if (index >= 0) {
                        localWheel.setCurrentItem(index);
                        foundLocalPlan = true;
                    }
                }
                if (!foundInternationalPlan) {
                    int index = indexOfPlan(internationalPlans, planIds[i]);
                    if (index >= 0) {
                        internationalWheel.setCurrentItem(index);
                        foundInternationalPlan = true;
                    }
                }
            }
        }
    }

    /**
     * Returns the ids under the wheels in data, local, international order. Empty lists and
     * negative ids are skipped, so the list can have fewer than three entries.
     */
    @NonNull
    private List<Integer> getSelectedPlanIds() {
        PlanDetails currentDataPlanInfo = null;
        if (dataPlans != null && !dataPlans.isEmpty() && dataWheel != null)
	        currentDataPlanInfo = dataPlans.get(dataWheel.getCurrentItem());
        PlanDetails currentLocalPlanInfo = null;
        if (localPlans != null && !localPlans.isEmpty() && localWheel != null)
	        currentLocalPlanInfo = localPlans.get(localWheel.getCurrentItem());
        PlanDetails currentInternationalPlanInfo = null;
        if (internationalPlans != null && !internationalPlans.isEmpty() && internationalWheel != null)
	        currentInternationalPlanInfo = internationalPlans.get(internationalWheel.getCurrentItem());

        List<Integer> selectedPlanIds = new ArrayList<>();
        if (currentDataPlanInfo != null && currentDataPlanInfo.getId() >= 0)
            selectedPlanIds.add(currentDataPlanInfo.getId());
        if (currentLocalPlanInfo != null && currentLocalPlanInfo.getId() >= 0)
            selectedPlanIds.add(currentLocalPlanInfo.getId());
        if (currentInternationalPlanInfo != null && currentInternationalPlanInfo.getId() >= 0)
            selectedPlanIds.add(currentInternationalPlanInfo.getId());

        return selectedPlanIds;
    }

    /**
     * Unlike getSelectedPlanIds, this keeps plans with negative ids and returns plan objects; it
     * is used only to build the analytics item name.
     */
    private ArrayList<PlanDetails> getSelectedPlans() {
        ArrayList<PlanDetails> selectedPlans = new ArrayList<>();
        if (dataPlans != null && !dataPlans.isEmpty() && dataWheel != null)
	        selectedPlans.add(dataPlans.get(dataWheel.getCurrentItem()));
        if (localPlans != null && !localPlans.isEmpty() && localWheel != null)
	        selectedPlans.add(localPlans.get(localWheel.getCurrentItem()));
        if (internationalPlans != null && !internationalPlans.isEmpty() && internationalWheel != null)
	        selectedPlans.add(internationalPlans.get(internationalWheel.getCurrentItem()));
        return selectedPlans;
    }

    /**
     * True only when the id is the trigger plan of a locked set that also contains it. A plan that
     * is only a member of a set is not locked.
     */
    private boolean isPlanLocked(int planId) {
        if (lockedPlans == null || lockedPlans.size() <= 0) return false;

        for (LockedPlanDetails lockedPlanDetails : lockedPlans) {
            if (lockedPlanDetails == null || !lockedPlanDetails.getPlansIds().contains(planId))
				continue;
            if (lockedPlanDetails.getLockTriggerPlanId() == planId)
				return true;
        }
        return false;
    }

    /**
     * Linear search over the recommended ids; null or empty means no plan is recommended.
     */
    private boolean isRecommendedPlan(int planId) {
        if (recommendedPlanIds == null || recommendedPlanIds.length <= 0) return false;
        for (int i = 0; i < recommendedPlanIds.length; i++) {
            if (planId == recommendedPlanIds[i]) {
				return true;
			}
        }
        return false;
    }

    /**
     * Returns Unit so it can be passed as the Kotlin lambda to the confirmation navigator. Request
     * code 7777 is what onActivityResult checks to start payment.
     */
    private Unit startForResult(Intent i) {
        startActivityForResult(i, 7777);
        return Unit.INSTANCE;
    }

    /**
     * Any exception, such as a null packagePrice, is logged and not rethrown, so the success
     * screen still opens afterwards.
     */
    private void logPlanUnpausedEvent() {
        try {
            Product tabInfo = products.get(productTabs.getSelectedIndex());
            AnalyticsTracker.logEvent2("plan_unpaused",
					new AnalyticsParam("item_id", tabInfo.getProductCode()),
					new AnalyticsParam("item_name", buildItemName(tabInfo, getSelectedPlans())),
					new AnalyticsParam("price", packagePrice.getTotalPrice().getTotalPrice()),
					new AnalyticsParam("plan_duration", tabInfo.getCommitmentDuration()));
        } catch (Exception e) {
            AppLogger.logExceptionWithTag("Error logging Firebase plan_unpaused event", e);
        }
    }

    /**
     * Starts a resume-plan payment for the selected tab's product with the plan ids now under the
     * wheels. The card token goes through setBillingAddress and the product code, as text, through
     * setCustomerName.
     */
    private void startPayment(PaymentMethodType paymentMethodType, boolean markAsDefaultCard, String cardToken) {
        Product tabInfo = products.get(productTabs.getSelectedIndex());

        // The amount is whatever chargeAmount holds when this runs, and results come back through
        // this activity's PaymentCallback methods.
        paymentFlow = new PaymentHandler.Builder(this)
                .setChannel(ProductType.RESUME_PLAN)
                .setPaymentMethod(paymentMethodType)
                .setSaveCard(markAsDefaultCard)
                .setBillingAddress(cardToken)
                .setCustomerName(String.valueOf(tabInfo.getProductCode()))
                .setPlanIds(TextUtils.join(",", getSelectedPlanIds()))
                .setAmount(chargeAmount)
                .setThreeDsHandler(paymentHelper)
                .setCallback(this)
                .build()
                .start();
    }

    /**
     * Returns the position of the first plan with that id, or -1 when the list is null, the id is
     * negative or nothing matches.
     */
    private int indexOfPlan(ArrayList<PlanDetails> plans, int planId) {
        int index = -1;
        if (plans != null && planId >= 0) {
            for (int i = 0; i < plans.size(); i++) {
                if (plans.get(i).getId() == planId) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Must run before the first request, because the callbacks call populateWheels and
     * clearWheelData, which use the adapters created here.
     */
    private void setupViews() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            toolbarTitle.setText(getTitle());
            // The subtitle is the display number, followed by " | " and the number's name when
            // that name is not empty.
            StringBuilder subtitle = new StringBuilder();
            subtitle.append(numberDetails.getMobileNumber().getNumberForDisplay());
            if (!TextUtils.isEmpty(numberDetails.getNumberName()))
				subtitle.append(" | ").append(numberDetails.getNumberName());
            toolbarSubtitle.setText(subtitle.toString());
            // Asks UXCam to occlude the subtitle because it shows the phone number.
            UXCam.occludeSensitiveView(toolbarSubtitle);
        }

        // The three adapters share one item layout and colour setup, and each one wraps its own
        // plan list.
        dataAdapter = new PlanDetailsAdapter(this, R.layout.spinner_item_plan_build_your_own);
	    dataAdapter.setPlans(dataPlans);
	    dataAdapter.setRecommendedColor(ContextCompat.getColor(this, R.color.plan_recommended));
	    dataAdapter.setDefaultColor(ContextCompat.getColor(this, R.color.DARK_GRAY));
	    dataAdapter.setHighlightRecommended(true);
        localAdapter = new PlanDetailsAdapter(this, R.layout.spinner_item_plan_build_your_own);
	    localAdapter.setPlans(localPlans);
	    localAdapter.setRecommendedColor(ContextCompat.getColor(this, R.color.plan_recommended));
	    localAdapter.setDefaultColor(ContextCompat.getColor(this, R.color.DARK_GRAY));
	    localAdapter.setHighlightRecommended(true);
        internationalAdapter = new PlanDetailsAdapter(this, R.layout.spinner_item_plan_build_your_own);
	    internationalAdapter.setPlans(internationalPlans);
	    internationalAdapter.setRecommendedColor(ContextCompat.getColor(this, R.color.plan_recommended));
	    internationalAdapter.setDefaultColor(ContextCompat.getColor(this, R.color.DARK_GRAY));
	    internationalAdapter.setHighlightRecommended(true);
        dataWheel.setViewAdapter(dataAdapter);
        dataWheel.addScrollingListener(wheelListener);
        // Each wheel shows five items and uses a mild overshoot of 0.5 when it settles.
        dataWheel.setVisibleItems(5);
        dataWheel.setInterpolator(new OvershootInterpolator(0.5f));
        localWheel.setViewAdapter(localAdapter);
        localWheel.addScrollingListener(wheelListener);
        localWheel.setVisibleItems(5);
        localWheel.setInterpolator(new OvershootInterpolator(0.5f));
        internationalWheel.setViewAdapter(internationalAdapter);
        internationalWheel.addScrollingListener(wheelListener);
        internationalWheel.setVisibleItems(5);
        internationalWheel.setInterpolator(new OvershootInterpolator(0.5f));

        dataCircle.setInstantProgress(1f);
        localCircle.setInstantProgress(1f);
        internationalCircle.setInstantProgress(1f);

        // The banner stays disabled until a matched pack's rewards include the reward that
        // updatePlanSelection checks for.
        anghamiBannerView.setEnable(false);
    }

    /**
     * A dialog that is still showing is kept, so the chained requests reuse one loading dialog.
     */
    private void showLoadingDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
			return;
		}

        progressDialog = ProgressDialogs.showProgressWithTitle(this, getString(R.string._loading), getString(R.string._please_wait));
    }

    /**
     * The activity finishes after starting the success screen, so going back does not return to
     * plan selection.
     */
    private void openSuccessScreen() {
        Intent intent = new Intent(this, ResumePlanSuccessActivity.class);
        intent.putExtra("EXTRA_CHARGE_AMOUNT", chargeAmount);
        startActivity(intent);
        finish();
    }

    /**
     * Reads the starting activity name and the notification and popup flags from the intent.
     * numberDetails comes from NumberStore, not from the intent, and a null value shows a toast,
     * logs and finishes the activity.
     */
    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        if (getIntent() != null) {
            startingActivityName = getIntent().getStringExtra("intent_starting_activity_name");
            fromNotification = getIntent().getBooleanExtra("intent_is_notification", false);
            showNetflixPopup = getIntent().getBooleanExtra(showNetflixPopupExtra, false);
        }
        numberDetails = NumberStore.getActiveNumber();

        if (numberDetails == null) {
            Toast.makeText(this, "numberDetails MUST be passed to start the activity", Toast.LENGTH_LONG).show();
            AppLogger.logMessageWithTag("UpdatePlanActivity.onFirstLaunch", "numberDetails MUST be passed to start the activity");
            finish();
        }
    }

    /**
     * -1 marks a refresh with no user pick. It bypasses the unchanged-selection check and moves
     * the wheels onto any locked set whose trigger is already selected.
     */
    protected void refreshPriceDisplay() {
        updatePlanSelection(-1);
    }

	/**
	 * Applies the lock rules to the wheels, updates the labels under each wheel, and finds the
	 * pack matching the resulting selection. From that pack it takes price, rewards, carry-over
	 * eligibility and lock state, and fills the price container for the selected product.
	 */
	protected void updatePlanSelection(int recentlySelectedPlanId) {

		if (isFinishing() || isDestroyed()) {
			return;
		}

		// skip update if it would be no change
		if (recentlySelectedPlanId > -1 && selectedPlanIds != null && selectedPlanIds.equals(getSelectedPlanIds())) {
			return;
		}

		// find data for selection
		RewardsCollection rewardsList = new RewardsCollection();
		// planLocked is reassigned only when a pack matches, so without a match it keeps its
		// previous value.
		packagePrice = null;
		boolean promotionsApply = false;
		selectedPlanIds = new ArrayList<>();

		PlanDetails lastDataPlanInfo = null;
		PlanDetails lastLocalPlanInfo = null;
		PlanDetails lastInternationalPlanInfo = null;
		// Plans under the wheels before any lock handling; they are compared later to decide which
		// lock animations play.
		if (dataPlans != null && !dataPlans.isEmpty() && dataWheel != null)
			lastDataPlanInfo = dataPlans.get(dataWheel.getCurrentItem());
		if (localPlans != null && !localPlans.isEmpty() && localWheel != null)
			lastLocalPlanInfo = localPlans.get(localWheel.getCurrentItem());
		if (internationalPlans != null && !internationalPlans.isEmpty() && internationalWheel != null)
			lastInternationalPlanInfo = internationalPlans.get(internationalWheel.getCurrentItem());


		// select plans
		PlanDetails dataPlanInfo = null;
		PlanDetails localPlanInfo = null;
		PlanDetails internationalPlanInfo = null;

		// A user pick that is a lock trigger moves all three wheels onto the first three plan ids
		// of that trigger's locked set.
		if (recentlySelectedPlanId > -1 && isPlanLocked(recentlySelectedPlanId)) {
			if (lockedPlans != null && lockedPlans.size() > 0) {
				LockedPlanDetails selectedLockedPlanDetails = null;
				for (LockedPlanDetails lockedPlanDetails : lockedPlans) {
					if (lockedPlanDetails == null || !lockedPlanDetails.getPlansIds().contains(recentlySelectedPlanId))
						continue;
					if (lockedPlanDetails.getLockTriggerPlanId() == recentlySelectedPlanId) {
						selectedLockedPlanDetails = lockedPlanDetails;
						break;
					}
				}
				if (selectedLockedPlanDetails != null) {
					// selectWheelItems places each id in whichever list holds it, so the order of
					// ids within the locked set does not matter.
					int[] latestPlanIds = new int[3];
					for (int i = 0; i < 3; i++) {
						latestPlanIds[i] = selectedLockedPlanDetails.getPlansIds().get(i);
					}

					selectWheelItems(latestPlanIds);
				}
			}
		} else if (recentlySelectedPlanId > -1 && planLocked) {
			// Select the next unlocked plans
			if (dataPlans != null && !dataPlans.isEmpty() && dataWheel != null) {
				int currentItem = dataWheel.getCurrentItem();
				for (int i = currentItem; i < dataPlans.size(); i++) {
					PlanDetails plan = dataPlans.get(i);
					if (isPlanLocked(plan.getId()))
						continue;
					dataWheel.setCurrentItem(i);
					break;
				}
			}
			if (localPlans != null && !localPlans.isEmpty() && localWheel != null) {
				int currentItem = localWheel.getCurrentItem();
				for (int i = currentItem; i < localPlans.size(); i++) {
					PlanDetails plan = localPlans.get(i);
					if (isPlanLocked(plan.getId()))
						continue;
					localWheel.setCurrentItem(i);
					break;
				}
			}
			if (internationalPlans != null && !internationalPlans.isEmpty() && internationalWheel != null) {
				int currentItem = internationalWheel.getCurrentItem();
				for (int i = currentItem; i < internationalPlans.size(); i++) {
					PlanDetails plan = internationalPlans.get(i);
					if (isPlanLocked(plan.getId()))
						continue;
					internationalWheel.setCurrentItem(i);
					break;
				}
			}
		} else if (recentlySelectedPlanId < 0 && lockedPlans != null && lockedPlans.size() > 0) {
			// Every selected id that triggers a locked set moves the wheels onto that set. When
			// several do, the set handled last wins.
			List<Integer> currentSelection = getSelectedPlanIds();
			for (int selectedPlanId : currentSelection) {
				LockedPlanDetails selectedLockedPlanDetails = null;
				for (LockedPlanDetails lockedPlanDetails : lockedPlans) {
					if (lockedPlanDetails == null || !lockedPlanDetails.getPlansIds().contains(selectedPlanId))
						continue;
					if (lockedPlanDetails.getLockTriggerPlanId() == selectedPlanId) {
						selectedLockedPlanDetails = lockedPlanDetails;
						break;
					}
				}
				if (selectedLockedPlanDetails == null)
					continue;

				int[] latestPlanIds = new int[3];
				for (int i = 0; i < 3; i++) {
					latestPlanIds[i] = selectedLockedPlanDetails.getPlansIds().get(i);
				}

				selectWheelItems(latestPlanIds);
			}
		}


		// Positions are read again after lock handling, so labels, thumbs and the pack lookup use
		// the final selection.
		if (dataPlans != null && !dataPlans.isEmpty() && dataWheel != null) {
			dataPlanInfo = dataPlans.get(dataWheel.getCurrentItem());
			dataPlanUnit.setText(dataPlanInfo.getUnitFormattedLong());
			dataPlanUnit.setVisibility(View.VISIBLE);
			dataThumbImage.setVisibility(dataPlanInfo.isRecommended() ? View.VISIBLE : View.INVISIBLE);
		}
		if (localPlans != null && !localPlans.isEmpty() && localWheel != null) {
			localPlanInfo = localPlans.get(localWheel.getCurrentItem());
			localPlanUnit.setText(localPlanInfo.getUnitFormattedLong());
			localPlanUnit.setVisibility(View.VISIBLE);
			localThumbImage.setVisibility(localPlanInfo.isRecommended() ? View.VISIBLE : View.INVISIBLE);
		}
		if (internationalPlans != null && !internationalPlans.isEmpty() && internationalWheel != null) {
			internationalPlanInfo = internationalPlans.get(internationalWheel.getCurrentItem());
			internationalPlanUnit.setText(internationalPlanInfo.getUnitFormattedLong());
			internationalPlanUnit.setVisibility(View.VISIBLE);
			internationalThumbImage.setVisibility(internationalPlanInfo.isRecommended() ? View.VISIBLE : View.INVISIBLE);
			// A zero-value international plan gets the rates label; onInternationalRatesClick
			// opens the all-countries list for it and the roaming list otherwise.
			if (internationalPlanInfo.getValue() == 0) {
				internationalTopLabel.setText(R.string.label_rates);
			} else {
				internationalTopLabel.setText(R.string.label_what_countries);
			}
		}


		// start processing updated values

		if (dataPlanInfo != null && dataPlanInfo.getId() >= 0)
			selectedPlanIds.add(dataPlanInfo.getId());

		if (localPlanInfo != null && localPlanInfo.getId() >= 0)
			selectedPlanIds.add(localPlanInfo.getId());

		if (internationalPlanInfo != null && internationalPlanInfo.getId() >= 0)
			selectedPlanIds.add(internationalPlanInfo.getId());


		// selectedPlanIds, filled just above, is compared through PackPrice.equals with each pack,
		// and the first pack equal to a PackPrice built from these ids wins. The ids are also kept
		// for the next unchanged-selection check.
		if (packPrices != null && packPrices.size() > 0) {
			for (PackPrice packPrice : packPrices) {
				if (packPrice == null)
					continue;
				if (packPrice.equals(new PackPrice(selectedPlanIds))) {
					packagePrice = packPrice.getPackagePrice();
					// Rewards of this pack are taken from the selected product's reward
					// collection.
					rewardsList = packPrice.getRewards(rewards);
					promotionsApply = packPrice.isEligibleForDataCarryOver();
					planLocked = false;

					// The pack is locked if it also equals a PackPrice built from any locked set's
					// plan ids; a null lockedPlans is treated as no sets.
					for (LockedPlanDetails lockedPlanDetails : lockedPlans != null ? lockedPlans : new ArrayList<LockedPlanDetails>()) {
						if (packPrice.equals(new PackPrice(lockedPlanDetails.getPlansIds()))) {
							planLocked = true;
							break;
						}
					}
					break;
				}
			}
		}

		// With no matching pack, rewardsList stays the empty collection created above, so the
		// banner is disabled and every badge gets that empty collection's totals.
		anghamiBannerView.setEnable(rewardsList.getAnghamiReward() != null);

		carryOverNoteLabel.setVisibility(promotionsApply ? View.VISIBLE : View.GONE);

		// The lock info view is shown only for a locked pack that is not also eligible for data
		// carry-over.
		ViewCollections.run(planLockViews, planLocked ? showAction : hideAction);
		planLockInfoView.setVisibility(planLocked && !promotionsApply ? View.VISIBLE : View.GONE);

		// No animation plays on the first fill, because the snapshot is null while a list is
		// empty.
		if (dataPlanInfo != null && lastDataPlanInfo != null && lastDataPlanInfo.getId() != dataPlanInfo.getId()) {
			dataPlanLockAnimationView.playAnimation();
		}

		if (localPlanInfo != null && lastLocalPlanInfo != null && lastLocalPlanInfo.getId() != localPlanInfo.getId()) {
			localPlanLockAnimationView.playAnimation();
		}

		if (internationalPlanInfo != null && lastInternationalPlanInfo != null && lastInternationalPlanInfo.getId() != internationalPlanInfo.getId()) {
			internationalPlanLockAnimationView.playAnimation();
		}

		// show free plan badges
		freePlanBadgeLocalView.setAmount(rewardsList.getFreePlanRewardsTotalValue(PlanType.VOICE_LOCAL), PlanType.VOICE_LOCAL);
		// Each badge receives the summed value of the free-plan rewards of its own plan type.
		freePlanBadgeDataView.setAmount(rewardsList.getFreePlanRewardsTotalValue(PlanType.DATA), PlanType.DATA);
		freePlanBadgeInternationalView.setAmount(rewardsList.getFreePlanRewardsTotalValue(PlanType.VOICE_INTERNATIONAL), PlanType.VOICE_INTERNATIONAL);

		// show promotion
		RewardDetails priceReward = rewardsList.getPriceDiscountReward();
		// Price labels are filled only once products are loaded and a pack matched the selection.
		if (products != null && packagePrice != null) {
			Product tabInfo = products.get(productTabs.getSelectedIndex());
			// A product of more than one month shows both the full-commitment total and the
			// monthly price.
			if (tabInfo.getCommitmentDuration() > 1) {

				originalFullCommitmentPriceLabel.setText(packagePrice.getTotalPrice().getOriginalPriceWithoutVATFormatted());
				totalFullCommitmentPriceIntegerLabel.setText(packagePrice.getTotalPrice().getTotalPriceIntegerPart());
				totalFullCommitmentPriceFractionLabel.setText(packagePrice.getTotalPrice().getTotalPriceFractionPart());

				originalMonthlyCommitmentPriceLabel.setText(packagePrice.getMonthlyPrice().getOriginalPriceWithoutVATFormatted());
				totalMonthlyCommitmentPriceIntegerLabel.setText(packagePrice.getMonthlyPrice().getTotalPriceIntegerPart());
				totalMonthlyCommitmentPriceFractionLabel.setText(packagePrice.getMonthlyPrice().getTotalPriceFractionPart());

				// The promotion row needs both a discount in the package price and a price
				// discount reward.
				if (packagePrice.hasDiscount() && priceReward != null) {
					promoWithCommitmentView.setVisibility(View.VISIBLE);

					// An amount discount shows the discount amount with the negative currency
					// label, and a percent discount shows the reward value times 100 with no
					// currency. Other categories leave both labels as they were.
					if (priceReward.getCategory() == DiscountType.AMOUNT_DISCOUNT) {
						promoWithCommitmentValueLabel.setText(packagePrice.getPromotionDiscountAmount().getOriginalPriceWithoutVATFormatted());
						promoWithCommitmentCurrencyLabel.setText(R.string.label_currency_uae_negative);
					} else if (priceReward.getCategory() == DiscountType.PERCENT_DISCOUNT) {
						// Example: a reward value of 0.15 becomes 15 before formatting, and "%%"
						// adds a literal percent sign after the minus and the number.
						promoWithCommitmentValueLabel.setText(String.format("-%s%%", FormatUtils.formatDecimal(priceReward.getValue() * 100)));
						promoWithCommitmentCurrencyLabel.setText("");
					}
				} else {
					promoWithCommitmentView.setVisibility(View.GONE);
				}

				// The pay-upfront text takes the commitment duration, padded by formatIntPadded
				// with a width of 1.
				payUpfrontLabel.setText(getString(R.string.label_pay_upfront, (FormatUtils.formatIntPadded(tabInfo.getCommitmentDuration(), 1))));

				commitmentProductPriceContainer.setVisibility(View.VISIBLE);
				priceContainer.setVisibility(View.GONE);
				promotionPriceContainer.setVisibility(View.GONE);
			} else {

				// A single-month product shows the promotion layout only when both the price
				// discount and the reward are present, and the plain price layout otherwise.
				if (packagePrice.hasDiscount() && priceReward != null) {
					priceContainer.setVisibility(View.GONE);
					promotionPriceContainer.setVisibility(View.VISIBLE);

					subtotalWithPromoValueLabel.setText(packagePrice.getTotalPrice().getOriginalPriceWithoutVATFormatted());

					if (priceReward.getCategory() == DiscountType.AMOUNT_DISCOUNT) {
						promoValueLabel.setText(packagePrice.getPromotionDiscountAmount().getOriginalPriceWithoutVATFormatted());
						promoCurrencyLabel.setText(R.string.label_currency_uae_negative);
					} else if (priceReward.getCategory() == DiscountType.PERCENT_DISCOUNT) {
						promoValueLabel.setText(String.format("-%s%%", FormatUtils.formatDecimal(priceReward.getValue() * 100)));
						promoCurrencyLabel.setText("");
					}

					totalWithPromoValueLabel.setText(packagePrice.getTotalPrice().getOriginalPriceWithoutVATFormatted());

					totalPromotionIntegerLabel.setText(packagePrice.getTotalPrice().getTotalPriceIntegerPart());
					totalPromotionFractionLabel.setText(packagePrice.getTotalPrice().getTotalPriceFractionPart());
				} else {
					priceContainer.setVisibility(View.VISIBLE);
					promotionPriceContainer.setVisibility(View.GONE);

					originalPriceLabel.setText(packagePrice.getTotalPrice().getOriginalPriceWithoutVATFormatted());

					totalPriceIntegerLabel.setText(packagePrice.getTotalPrice().getTotalPriceIntegerPart());
					totalPriceFractionLabel.setText(packagePrice.getTotalPrice().getTotalPriceFractionPart());
				}

				commitmentProductPriceContainer.setVisibility(View.GONE);
			}
		}
	}

    /**
     * Builds one tab per product in products order, so a tab's index is a position in products.
     * Single-month products get a text tab with a plural month label, and the others get a
     * commitment view showing duration and discount.
     */
    protected void setupProductTabs() {
        if (products == null) {
			return;
		}

        ArrayList<TabsView.TabItem> tabs = new ArrayList<>();
        for (Product tabItem : products) {
            if (tabItem.getCommitmentDuration() == 1) {
                tabs.add(new TabsView.TextTab(getResources().getQuantityString(R.plurals.label_month, tabItem.getCommitmentDuration(), tabItem.getCommitmentDuration()), R.color.MID_GRAY, R.color.WHITE));
            } else {
                CommitmentProductTabView tabView = CommitmentProductTabView.createSecondary(this);
                tabView.setCommitment(tabItem.getCommitmentDuration(), tabItem.getCommitmentDiscountPercentage());
                tabs.add(new TabsView.ViewTab(tabView));
            }
        }
        productTabs.clearTabs();
        productTabs.setTabs(tabs);
        productTabs.setOnTabClickListener(new TabsView.OnTabClickListener() {
            @Override
            public void onTabClick(TabsView.TabItem tab) {
                // Switching tabs reloads the wheels with the new product's plans, then recomputes
                // the price through a full refresh.
                populateWheels();
                refreshPriceDisplay();
            }
        });
        // The tabs are hidden when there is only one product to choose from.
        productTabs.setVisibility(tabs.size() == 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Opens the confirmation screen for the selected plans. Each product's plan set is copied
     * there with only the packs equal to the current three-plan selection.
     */
    protected void showPlanConfirmation(Product selectedItem) {
        PlanDetails dataPlanInfo = null;
        PlanDetails localPlanInfo = null;
        PlanDetails internationalPlanInfo = null;
        if (dataPlans != null && !dataPlans.isEmpty() && dataWheel != null)
            dataPlanInfo = dataPlans.get(dataWheel.getCurrentItem());
        if (localPlans != null && !localPlans.isEmpty() && localWheel != null)
            localPlanInfo = localPlans.get(localWheel.getCurrentItem());
        if (internationalPlans != null && !internationalPlans.isEmpty() && internationalWheel != null)
            internationalPlanInfo = internationalPlans.get(internationalWheel.getCurrentItem());

        ArrayList<ProductAvailablePlans> selectedProductAvailablePlans = new ArrayList<>();
        ArrayList<Integer> planIds = new ArrayList<>();
        // The ids are read directly, so a plan must be selected in all three categories.
        planIds.add(dataPlanInfo.getId());
        planIds.add(localPlanInfo.getId());
        planIds.add(internationalPlanInfo.getId());
        PackPrice selectedPackPrice = new PackPrice(planIds);

        for (ProductAvailablePlans plans : productAvailablePlans) {
            ProductAvailablePlans selectedProductPlans = new ProductAvailablePlans();
            selectedProductPlans.setProductCode(plans.getProductCode());
	        selectedProductPlans.setRecommendedPlansIDs(plans.getRecommendedPlansIDs());
	        selectedProductPlans.setPlans(plans.getPlans());
	        selectedProductPlans.setPackPrices(new ArrayList<>());
	        selectedProductPlans.setRewards(plans.getRewards());
            // PackPrice.equals decides which packs survive the filter, so a product with no equal
            // pack is passed with an empty pack list.
            for (PackPrice packPrice : plans.getPackPrices()) {
                if (packPrice.equals(selectedPackPrice)) {
	                selectedProductPlans.getPackPrices().add(packPrice);
                }
            }

	        selectedProductAvailablePlans.add(selectedProductPlans);
        }

        // The screen is started through startForResult, so a confirmed choice comes back with
        // request code 7777.
        PlanSubscriptionConfirmationActivity.PlanNavigator.launch(this, dataPlanInfo, localPlanInfo, internationalPlanInfo, selectedProductAvailablePlans, products, selectedItem, true, false, intent -> startForResult(intent));
    }

    /**
     * Sums every breakdown item into chargeAmount; for example, items of 100 and 5 give 105. A
     * null order or null breakdown keeps the previous amount.
     */
    @Override
    public void handleOrderDetails(PayForServices payForServices) {
        if (payForServices != null && payForServices.getBreakdownItems() != null) {
            chargeAmount = 0;
            for (PaymentBreakdownItem breakdownItem : payForServices.getBreakdownItems()) {
                chargeAmount += breakdownItem.getAmount();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A confirmed choice may name a different product. Its tab is selected when the code is
        // positive and found, then payment starts. Cancelled results and any other request codes
        // go to the payment run.
        if (requestCode == 7777 && resultCode == RESULT_OK) {
            if (data != null) {
                int selectedProductCode = data.getIntExtra("SELECTED_PRODUCT_CODE", 0);
                if (selectedProductCode > 0) {
					for (Product tabInfo : products) {
						if (tabInfo.getProductCode() == selectedProductCode) {
							int pos = products.indexOf(tabInfo);
							productTabs.setSelectedIndex(pos);
							break;
						}
					}
				}
            }
            // Payment starts even when no extras came back, using the tab selected at that moment.
            startPayment(PaymentMethodType.PREFERRED, false, null);
        } else {
            // Results for other requests, such as card verification, go to the current payment run
            // if one has started.
            if (paymentFlow != null) {
	            paymentFlow.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @OnClick
    protected void onCarryOverNoteClick() {
        DataCarryOverInfoDialogFragment
                .newInstance()
                .show(getSupportFragmentManager(), DataCarryOverInfoDialogFragment.Companion.getTag());
    }

    @OnClick
    protected void onCommitmentPriceClick() {
        CommitmentProductsInfoDialogFragment
                .newInstance()
                .show(getSupportFragmentManager(), CommitmentProductsInfoDialogFragment.TAG);
    }

	/**
	 * paymentHelper is set up before the views, and the views before the first request, so the
	 * adapters exist when responses arrive.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		paymentHelper.launchCheckout(this);
		setupViews();
		fetchCommitmentProducts();
	}

    @Override
    public void onFailure(VirginError virginError) {
    }

    /**
     * Opens the roaming country list for a non-zero international plan and the full list for a
     * zero-value one. It does nothing while no international plans are loaded.
     */
    @OnClick
    protected void onInternationalRatesClick() {
        if (internationalPlans != null && !internationalPlans.isEmpty()) {
            PlanDetails internationalPlanInfo = internationalPlans.get(internationalWheel.getCurrentItem());
            if (internationalPlanInfo.getValue() != 0) {
                ErrorDialogs.INSTANCE.showCountryList(this, CountryListTab.ROAMING);
            } else {
                ErrorDialogs.INSTANCE.showCountryList(this, CountryListTab.ALL_COUNTRIES);
            }
        }

    }

    /**
     * Pays at once for a product of more than one month, for a locked pack, or when the user has
     * dismissed the confirmation screen. That preference key is the setting string followed by the
     * user id, and every other case shows the confirmation screen first.
     */
    @OnClick
    protected void onResumeClicked(View view) {
        Product tabInfo = products.get(productTabs.getSelectedIndex());
        if (tabInfo.getCommitmentDuration() > 1 ||
                planLocked ||
                PrefsHelper2.getBoolean(this, getString(R.string.settings_user_dismissed_commitment_products_confirmation_screen) + SessionManager.getUserProfile().getUserId(), false)) {
            startPayment(PaymentMethodType.PREFERRED, false, null);
        } else {
            showPlanConfirmation(tabInfo);
        }
    }

    /**
     * The event is logged before the success screen opens, because opening it finishes this
     * activity.
     */
    @Override
    public void performPostTransactionAction() {
        logPlanUnpausedEvent();

        openSuccessScreen();
    }


    /**
     * Without a card token the preferred method is used, and with one the card method, passing the
     * token and the default-card flag.
     */
    @Override
    public void performTransaction(String cardToken, boolean markCardAsDefault) {
        startPayment(cardToken == null ? PaymentMethodType.PREFERRED : PaymentMethodType.CARD, markCardAsDefault, cardToken);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_resume_plan;
    }

    /**
     * The result for request code 40000 reaches onActivityResult's forwarding branch and goes to
     * the current payment run.
     */
    @Override
    public void startCardVerificationActivity() {
        startActivityForResult(new Intent(this, CardVerificationActivity.class), 40000);
    }

    @Override
    protected boolean requiresActiveUser() {
        return true;
    }

}
