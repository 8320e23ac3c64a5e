/*
 * Lets a user pick a plan for a mobile number in one of three modes chosen from a dropdown. The
 * modes are a custom bundle built on three wheels (data, local, international) under commitment
 * product tabs, ready-made value bundles, and pay-as-you-go with a recharge amount. Once the
 * fragment is selected, loading runs as a chain: products, then available plans per product, then
 * saved plans, while boosters are fetched alongside for the pay-as-you-go pager. Wheel scrolls
 * feed adjustUiState and updatePriceView, which price the chosen ids, snap wheels into locked
 * bundles and refresh badges and labels. Saving posts plan ids and a product code, then either
 * finishes the activity or opens the next flow screen.
 */
package com.dalnevan.uae.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelScrollListener;

import butterknife.Action;
import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTouch;

import ci.PlanSpinnerAdapter2;
import ci.ValuePlansAdapter;

import com.lokalise.sdk.LokaliseResources;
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
import com.dalnevan.uae.model.AnalyticsParam;
import com.dalnevan.uae.model.BoosterDetails;
import com.dalnevan.uae.model.BusinessConfig;
import com.dalnevan.uae.model.LockedPlanDetails;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.model.PackPrice;
import com.dalnevan.uae.model.PackagePrice;
import com.dalnevan.uae.model.PlanDetails;
import com.dalnevan.uae.model.Price;
import com.dalnevan.uae.model.Product;
import com.dalnevan.uae.model.ProductAvailablePlans;
import com.dalnevan.uae.model.RewardDetails;
import com.dalnevan.uae.model.RewardsCollection;
import com.dalnevan.uae.model.SavedNumbersPlans;
import com.dalnevan.uae.model.SavedPlans;
import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.model.enums.ProductCategory;
import com.dalnevan.uae.util.AddOnDateProvider;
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
import com.dalnevan.uae.view.CommitmentProductTabViewV2;
import com.dalnevan.uae.view.DropdownListView;
import com.dalnevan.uae.view.FreePlanBadgeViewV2;
import com.dalnevan.uae.view.GreenSwitch;
import com.dalnevan.uae.view.PAYGPlanDetailsView;
import com.dalnevan.uae.view.PaymentCallbacks;
import com.dalnevan.uae.view.PlanSelectorGauge;
import com.dalnevan.uae.view.TabsView;
import com.dalnevan.uae.view.VirginProgress;
import com.dalnevan.uae.view.spinner.NumberSpinnerWheelView;

import ij.ActionCallback;

import iq.ApiCall;
import iq.ApiResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import so.ApiFailure;

/**
 * Registered as the progress view's listener in onViewCreated, so onProgressEnd decides whether
 * the product tabs are shown once loading ends.
 */
public class NumberBookingPlanSelectionFragmentV2 extends BasicResultFragment implements PaymentCallbacks, VirginProgress.ProgressListener {
   /**
    * Bundle key for the number details. newInstance and onFirstLaunch write and read the same text
    * as a literal rather than through this constant, so all three must stay equal.
    */
   private static final String ARG_NUMBER_DETAILS = "ARG_NUMBER_DETAILS";
   /**
    * Positions in the options dropdown. They follow the order in which onViewCreated adds the
    * Standard, LowValue and PAYG labels, and the saved-plans callback selects positions 1 and 2 by
    * literal, so reordering the labels means changing both places.
    */
   private static final int OPTION_CUSTOM_PLANS = 0;
   private static final int OPTION_PAYG_PLANS = 2;
   private static final int OPTION_VALUE_PLANS = 1;
   /**
    * Request code for the confirmation screen. startPlanSelectionConfirmationActivity and
    * onActivityResult use the literal 7777, so they have to stay in step with this value.
    */
   private static final int REQUEST_CODE_CONFIRM = 7777;
   /**
    * ButterKnife view actions built in the static block at the end of the class: HIDE makes a view
    * INVISIBLE, which keeps its layout space, and SHOW makes it VISIBLE.
    */
   public static final Action<View> HIDE;
   public static final Action<View> SHOW;
   @BindView(R.id.anghamiFeatureLabel)
   protected TextView anghamiFeatureLabel;
   /**
    * All offered products, sorted, with the first pay-as-you-go product moved to the end. Tabs are
    * created only for non-PAYG products in this same order, so productTabs.getSelectedIndex() is
    * used directly as an index into this list.
    */
   protected ArrayList<Product> availableProducts;
   /**
    * Rewards of the currently selected product. bindPlansAndPacks sets it, and updatePriceView
    * uses it to turn a pack price into its reward list.
    */
   protected RewardsCollection availableRewards;
   protected BusinessConfig bizConfig;
   @BindView(R.id.container_build_plan)
   protected View buildPlanContainer;
   @BindView(R.id.carryoverFeatureLabel)
   protected TextView carryoverFeatureLabel;
   /**
    * Pack prices of the selected product's plan combinations. updatePriceView and
    * logPlanSelectionEvent look for the entry whose plan ids equal the wheel selection.
    */
   protected ArrayList<PackPrice> combinationPrices;
   @BindView(R.id.commitmentPlanDurationLabel)
   protected TextView commitmentPlanDurationLabel;
   @BindView(R.id.commitmentPlanMonthlyPriceLabel)
   protected TextView commitmentPlanMonthlyPriceLabel;
   @BindView(R.id.commitmentPlanOriginalPriceLabel)
   protected TextView commitmentPlanOriginalPriceLabel;
   @BindView(R.id.commitmentPlanPriceLabel)
   protected TextView commitmentPlanPriceLabel;
   @BindView(R.id.commitmentPlanPriceLayout)
   protected View commitmentPlanPriceLayout;
   @BindView(R.id.btn_confirm_payg)
   protected Button confirmPayAsYouGoButton;
   @BindView(R.id.customPlansVATToggle)
   protected GreenSwitch customPlansVATToggle;
   @BindView(R.id.progress_data)
   protected ProgressWheel dataCircle;
   @BindView(R.id.dataGauge)
   protected PlanSelectorGauge dataGauge;
   @BindView(R.id.label_data_plan_unit)
   protected TextView dataPlanUnit;
   /**
    * Each wheel adapter is created in onCreate, attached to its wheel in onViewCreated and
    * refilled by bindPlansAndPacks.
    */
   private PlanSpinnerAdapter2 dataPlansAdapter;
   @BindView(R.id.wheel_data)
   protected NumberSpinnerWheelView dataWheel;
   /**
    * Together with fragmentSelected this gates getAnalyticsScreenName. onResume and onPause set
    * and clear it, and selection is tracked by onSelected, onDeselected and onDestroyView.
    */
   private boolean fragmentResumed;
   private boolean fragmentSelected;
   @BindView(R.id.view_free_plan_badge_data)
   protected FreePlanBadgeViewV2 freePlanBadgeDataView;
   @BindView(R.id.view_free_plan_badge_international)
   protected FreePlanBadgeViewV2 freePlanBadgeInternationalView;
   @BindView(R.id.view_free_plan_badge_local)
   protected FreePlanBadgeViewV2 freePlanBadgeLocalView;
   @BindView(R.id.progress_international)
   protected ProgressWheel internationalCircle;
   @BindView(R.id.internationalGauge)
   protected PlanSelectorGauge internationalGauge;
   @BindView(R.id.label_international_plan_unit)
   protected TextView internationalPlanUnit;
   private PlanSpinnerAdapter2 internationalPlansAdapter;
   @BindView(R.id.label_international_rates)
   protected TextView internationalTopLabel;
   @BindView(R.id.wheel_international)
   protected NumberSpinnerWheelView internationalWheel;
   @BindView(R.id.progress_local)
   protected ProgressWheel localCircle;
   @BindView(R.id.localGauge)
   protected PlanSelectorGauge localGauge;
   @BindView(R.id.label_local_plan_unit)
   protected TextView localPlanUnit;
   private PlanSpinnerAdapter2 localPlansAdapter;
   @BindView(R.id.wheel_local)
   protected NumberSpinnerWheelView localWheel;
   /**
    * Locked bundles of the selected product. The code reads three plan ids from each one plus a
    * trigger id; choosing the trigger plan pulls the whole bundle onto the wheels.
    */
   protected ArrayList<LockedPlanDetails> lockedPlans;
   @BindView(R.id.monthlyPlanPriceLabel)
   protected TextView monthlyPlanPriceLabel;
   @BindView(R.id.monthlyPlanPriceLayout)
   protected View monthlyPlanPriceLayout;
   /**
    * Number passed in the arguments. getNumberDetails prefers a number selected in the session,
    * except in the new-SIM flow.
    */
   protected NumberDetails numberDetails;
   @BindView(R.id.label_online_exclusive_note)
   protected TextView onlineExclusiveNoteLabel;
   @BindView(R.id.stripe_online_exclusive_note)
   protected View onlineExclusiveNoteStripe;
   @BindView(R.id.optionsList)
   protected DropdownListView optionsList;
   @BindView(R.id.pager)
   protected ViewPager pager;
   @BindView(R.id.pager_indicator)
   protected CirclePageIndicator pagerIndicator;
   @BindView(R.id.layout_payg_boosters)
   protected View payAsYouGoBoostersLayout;
   @BindView(R.id.container_payg)
   protected View paygContainer;
   @BindView(R.id.rg_payg_recharge_values)
   protected RadioGroup paygRechargeValuesRadioGroup;
   @BindView(R.id.planDynamicFeaturesLayout)
   protected LinearLayout planDynamicFeaturesLayout;
   @BindView(R.id.planFeaturesCheckbox)
   protected CheckBox planFeaturesCheckbox;
   @BindView(R.id.planFeaturesLayout)
   protected LinearLayout planFeaturesLayout;
   @BindView(R.id.tabs_products)
   protected TabsView productTabs;
   protected ArrayList<ProductAvailablePlans> productsAvailablePlans;
   @BindView(R.id.view_progress)
   protected VirginProgress progressView;
   @BindView(R.id.root)
   protected View rootView;
   /**
    * Saved plan entry for this number from the last saved-plans response. It is null until that
    * response arrives, in which case getUserSavedRewards returns an empty collection.
    */
   protected SavedNumbersPlans savedNumberPlan;
   /**
    * Plan ids last priced by updatePriceView, in data, local, international order. It is compared
    * with the current wheel ids to skip repeated repricing, and it is matched against pack prices
    * for analytics.
    */
   protected ArrayList<Integer> selectedPlansIds;
   /**
    * Shake animation of the wheels. It stays null until first started and is reset in
    * onDestroyView.
    */
   private AnimatorSet shakeAnimatorSet;
   protected boolean shouldReturnToBundleSelection;
   @BindView(R.id.btn_toggle_payg_boosters)
   protected CheckBox togglePayAsYouGoButton;
   private ValuePlansAdapter valuePlansAdapter;
   @BindView(R.id.container_value_plans)
   protected View valuePlansContainer;
   @BindView(R.id.valuePlansRecycler)
   protected RecyclerView valuePlansRecycler;
   @BindView(R.id.valuePlansVATToggle)
   protected GreenSwitch valuePlansVATToggle;
   /**
    * Wheel contents for one plan type, sorted by value. Each list is the same instance handed to
    * its adapter, so wheel position i maps to element i.
    */
   protected ArrayList<PlanDetails> dataPlans;
   protected ArrayList<PlanDetails> localPlans;
   protected ArrayList<PlanDetails> internationalPlans;
   /**
    * True when the priced selection equals one of the locked bundles. updatePriceView sets it;
    * bindPlansAndPacks and processNextClick read it when rebinding wheels and when choosing
    * between the confirmation screen and a direct save.
    */
   boolean planLocked;
   /**
    * Regular boosters followed by daily-allowance ones. The first booster response replaces the
    * list and the second appends to it.
    */
   protected ArrayList<BoosterDetails> boosters;
   /**
    * One VAT choice shared by the custom and value plan toggles, so switching between dropdown
    * options keeps prices in the same mode.
    */
   protected boolean includeVAT;
   /**
    * A single scroll listener is shared by all three wheels and tells them apart by view tag.
    */
   private OnWheelScrollListener spinnerViewUpdater;
   /**
    * The callbacks are fields built once in the constructor and reused by every request of the
    * same kind.
    */
   private ApiCallback<Void> savePlansCallback;
   private ApiCallback<SavedPlans> getSavedPlansCallback;
   private ApiCallback<ArrayList<Product>> getProductsCallback;
   private ApiCallback<ArrayList<ProductAvailablePlans>> getProductAvailablePlansCallback;
   private ApiCallback<ArrayList<BoosterDetails>> getBoostersCallback;
   private ApiCallback<ArrayList<BoosterDetails>> getDailyBoostersCallback;

   public NumberBookingPlanSelectionFragmentV2() {
      this.dataPlans = new ArrayList<>();
      this.localPlans = new ArrayList<>();
      this.internationalPlans = new ArrayList<>();
      this.planLocked = false;
      this.boosters = new ArrayList<>();
      this.includeVAT = false;
      this.spinnerViewUpdater = new OnWheelScrollListener() {
         @Override
         public void onScrollingFinished(AbstractWheel wheel) {
            // The tag picks the plan list. An unknown tag, a missing tag or an index past the end
            // of that list gives -1, which adjustUiState treats as a full refresh rather than a
            // single changed plan. Example: the data wheel stops at item 2 of 5 plans, so planId
            // is dataPlans.get(2).getId() and the data unit label becomes visible again.
            int planId;
            if (wheel != null && wheel.getTag() != null) {
               if (wheel.getTag().equals("data") && wheel.getCurrentItem() < NumberBookingPlanSelectionFragmentV2.this.dataPlans.size()) {
                  planId = NumberBookingPlanSelectionFragmentV2.this.dataPlans.get(wheel.getCurrentItem()).getId();
                  NumberBookingPlanSelectionFragmentV2.this.dataPlanUnit.setVisibility(0);
               } else if (wheel.getTag().equals("local") && wheel.getCurrentItem() < NumberBookingPlanSelectionFragmentV2.this.localPlans.size()) {
                  planId = NumberBookingPlanSelectionFragmentV2.this.localPlans.get(wheel.getCurrentItem()).getId();
                  NumberBookingPlanSelectionFragmentV2.this.localPlanUnit.setVisibility(0);
               } else if (wheel.getTag().equals("international") && wheel.getCurrentItem() < NumberBookingPlanSelectionFragmentV2.this.internationalPlans.size()) {
                  planId = NumberBookingPlanSelectionFragmentV2.this.internationalPlans.get(wheel.getCurrentItem()).getId();
                  NumberBookingPlanSelectionFragmentV2.this.internationalPlanUnit.setVisibility(0);
               } else {
                  planId = -1;
               }
            } else {
               planId = -1;
            }

            NumberBookingPlanSelectionFragmentV2.this.adjustUiState(false, planId);
         }

         @Override
         public void onScrollingStarted(AbstractWheel wheel) {
            if (wheel != null && wheel.getTag() != null) {
               if (wheel.getTag().equals("data")) {
                  // INVISIBLE (4) rather than GONE keeps the label's space while the wheel spins,
                  // so the layout does not jump. The finish handler sets it back to VISIBLE.
                  NumberBookingPlanSelectionFragmentV2.this.dataPlanUnit.setVisibility(4);
               } else if (wheel.getTag().equals("local")) {
                  NumberBookingPlanSelectionFragmentV2.this.localPlanUnit.setVisibility(4);
               } else if (wheel.getTag().equals("international")) {
                  NumberBookingPlanSelectionFragmentV2.this.internationalPlanUnit.setVisibility(4);
               }
            }
         }
      };
      // Shared by custom, value and pay-as-you-go saves; a failure only shows an error dialog when
      // the activity is still alive.
      this.savePlansCallback = new ApiCallback<Void>() {
         @Override
         public void onFailure(ApiCall<Void> call, ApiFailure failure, VirginError error) {
            if (NumberBookingPlanSelectionFragmentV2.this.isHolderActivityAlive()) {
               DialogUtils.showErrorDialog(NumberBookingPlanSelectionFragmentV2.this.getActivity(), error);
            }

         }

         @Override
         public void onSuccess(ApiCall<Void> call, Void result, ApiResponse response) {
            // Outside the router step activities, it returns RESULT_OK (-1) to the caller and
            // closes. Inside a router flow it logs the selection and asks the app to open the next
            // step with an empty extras map.
            if (!(NumberBookingPlanSelectionFragmentV2.this.getActivity() instanceof RouterStepActivity) && !(NumberBookingPlanSelectionFragmentV2.this.getActivity() instanceof RouterMultiStepActivity)) {
               NumberBookingPlanSelectionFragmentV2.this.getActivity().setResult(-1);
               NumberBookingPlanSelectionFragmentV2.this.getActivity().finish();
            } else {
               // Logging runs before navigation and catches its own exceptions, so an analytics
               // error cannot stop the flow.
               NumberBookingPlanSelectionFragmentV2.this.logPlanSelectionEvent();
               HashMap<String, Object> extras = new HashMap<>();
               VirginApp.getInstance().openNextScreen(NumberBookingPlanSelectionFragmentV2.this.getActivity(), extras);
            }
         }
      };
      this.getSavedPlansCallback = new ApiCallback<SavedPlans>() {
         @Override
         public void onFailure(ApiCall<SavedPlans> call, ApiFailure failure, VirginError error) {
            // The callbacks check that the activity is alive and, where they touch views, that the
            // view exists, because a response can arrive after the user has left the screen.
            if (NumberBookingPlanSelectionFragmentV2.this.isHolderActivityAlive() && NumberBookingPlanSelectionFragmentV2.this.isViewCreated()) {
               NumberBookingPlanSelectionFragmentV2.this.progressView.setLoading(false);
               DialogUtils.showErrorDialog(NumberBookingPlanSelectionFragmentV2.this.getActivity(), error);
            }

         }

         @Override
         public void onSuccess(ApiCall<SavedPlans> call, SavedPlans savedPlans, ApiResponse response) {
            // Third step of the loading chain. It runs only after products and plans are bound, so
            // availableProducts and the wheel lists are already set when it restores the saved
            // selection.
            if (NumberBookingPlanSelectionFragmentV2.this.isHolderActivityAlive() && NumberBookingPlanSelectionFragmentV2.this.isViewCreated()) {
               NumberBookingPlanSelectionFragmentV2.this.progressView.hide();
               if (savedPlans.getNumbersPlans() != null) {
                  int index = savedPlans.getNumbersPlans().indexOf(NumberBookingPlanSelectionFragmentV2.this.getNumberDetails());
                  // fall back to the first saved number when the current one is not in the list
                  if (index == -1 && !savedPlans.getNumbersPlans().isEmpty()) {
                     index = 0;
                  }

                  if (index != -1) {
                     NumberBookingPlanSelectionFragmentV2.this.savedNumberPlan = savedPlans.getNumbersPlans().get(index);
                     if (NumberBookingPlanSelectionFragmentV2.this.savedNumberPlan.getPlans() != null) {
                        // Slots 0, 1 and 2 hold the saved data, local and international ids; a
                        // type with no saved plan keeps the array default. bindBundleIntoView
                        // tries every slot on every wheel, so slot order only matters when an id
                        // appears in more than one list.
                        int[] planIds = new int[3];

                        for (PlanDetails plan : NumberBookingPlanSelectionFragmentV2.this.savedNumberPlan.getPlans()) {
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
                           default:
                              break;
                           }
                        }

                        NumberBookingPlanSelectionFragmentV2.this.bindBundleIntoView(planIds);

                        // Selects the tab whose product code equals the saved one. When no product
                        // matches, the tab stays where it is.
                        for (Product product : NumberBookingPlanSelectionFragmentV2.this.availableProducts) {
                           if (product.getProductCode() == NumberBookingPlanSelectionFragmentV2.this.savedNumberPlan.getProductCode()) {
                              NumberBookingPlanSelectionFragmentV2.this.productTabs.setSelectedIndex(NumberBookingPlanSelectionFragmentV2.this.availableProducts.indexOf(product));
                              break;
                           }
                        }
                     }

                     // Runs even when the saved entry has no plans, so the price view reflects
                     // whatever the wheels show.
                     NumberBookingPlanSelectionFragmentV2.this.adjustUiState(false);
                  }
               }

               // The shake only starts when there is nothing usable saved: no entries, an empty
               // list, or a first entry without plans. This test looks at the first entry, not at
               // the entry matched above.
               if (savedPlans.getNumbersPlans() == null || savedPlans.getNumbersPlans().isEmpty() || savedPlans.getNumbersPlans().get(0).getPlans() == null) {
                  NumberBookingPlanSelectionFragmentV2.this.startWheelsShakeAnimationIfHasNot();
               }

               // A saved PAYG product opens the pay-as-you-go option (2). Otherwise, active
               // add-ons on the saved plan open the value plans option (1). In any other case the
               // dropdown is left unchanged.
               if (savedPlans.getProduct() != null && savedPlans.getProduct().getProductCategory() == ProductCategory.PAYG) {
                  NumberBookingPlanSelectionFragmentV2.this.optionsList.setSelectedItem(2);
               } else if (AddOnDateProvider.hasActiveAddOns(NumberBookingPlanSelectionFragmentV2.this.savedNumberPlan)) {
                  NumberBookingPlanSelectionFragmentV2.this.optionsList.setSelectedItem(1);
               }

            }
         }
      };
      this.getProductsCallback = new ApiCallback<ArrayList<Product>>() {
         @Override
         public void onFailure(ApiCall<ArrayList<Product>> call, ApiFailure failure, @NonNull VirginError error) {
            if (NumberBookingPlanSelectionFragmentV2.this.isHolderActivityAlive() && NumberBookingPlanSelectionFragmentV2.this.isViewCreated()) {
               NumberBookingPlanSelectionFragmentV2.this.progressView.setLoading(false);
               DialogUtils.showErrorDialog(NumberBookingPlanSelectionFragmentV2.this.getActivity(), error);
            }

         }

         @Override
         public void onSuccess(ApiCall<ArrayList<Product>> call, ArrayList<Product> products, ApiResponse response) {
            // First step of the loading chain. Only the activity's liveness is checked here,
            // because no view is touched before setupTabsBar.
            if (NumberBookingPlanSelectionFragmentV2.this.isHolderActivityAlive()) {
               NumberBookingPlanSelectionFragmentV2.this.availableProducts = products;
               // Collections.sort sorts the same list object in place using Product's natural
               // order, so availableProducts sees the new order.
               Collections.sort(products);

               // move the PAYG product to the end of the list
               for (Product product : NumberBookingPlanSelectionFragmentV2.this.availableProducts) {
                  if (product.getProductCategory() == ProductCategory.PAYG) {
                     // Removing inside the for-each is followed at once by break, so the iterator
                     // never advances after the change, and only the first PAYG product found is
                     // moved. Example: a sorted list [6m, PAYG, 12m] becomes [6m, 12m, PAYG], so
                     // tab index 1 maps to the 12m product.
                     NumberBookingPlanSelectionFragmentV2.this.availableProducts.remove(product);
                     NumberBookingPlanSelectionFragmentV2.this.availableProducts.add(product);
                     break;
                  }
               }

               // Tabs are built before any plans arrive; their click handler does nothing until
               // productsAvailablePlans is set.
               NumberBookingPlanSelectionFragmentV2.this.setupTabsBar();
               // Plans for all products and boosters are requested in parallel. Only the plans
               // response continues the chain on to saved plans.
               NumberBookingPlanSelectionFragmentV2.this.getAvailablePlansForProducts(FeatureToggles.toProductCodes(products));
               NumberBookingPlanSelectionFragmentV2.this.getBoosters();
            }
         }
      };
      this.getProductAvailablePlansCallback = new ApiCallback<ArrayList<ProductAvailablePlans>>() {
         @Override
         public void onFailure(ApiCall<ArrayList<ProductAvailablePlans>> call, ApiFailure failure, @NonNull VirginError error) {
            if (NumberBookingPlanSelectionFragmentV2.this.isHolderActivityAlive() && NumberBookingPlanSelectionFragmentV2.this.isViewCreated()) {
               NumberBookingPlanSelectionFragmentV2.this.progressView.setLoading(false);
               DialogUtils.showErrorDialog(NumberBookingPlanSelectionFragmentV2.this.getActivity(), error);
            }

         }

         @Override
         public void onSuccess(ApiCall<ArrayList<ProductAvailablePlans>> call, ArrayList<ProductAvailablePlans> plansList, ApiResponse response) {
            if (NumberBookingPlanSelectionFragmentV2.this.isHolderActivityAlive()) {
               if (plansList != null) {
                  // Rebuilds the list in availableProducts order, taking the first entry per
                  // product code and dropping products that have none. Positions may therefore
                  // differ from tab indexes, so lookups go through product codes instead.
                  NumberBookingPlanSelectionFragmentV2.this.productsAvailablePlans = new ArrayList<>();

                  for (Product product : NumberBookingPlanSelectionFragmentV2.this.availableProducts) {
                     for (ProductAvailablePlans productPlans : plansList) {
                        if (productPlans.getProductCode() == product.getProductCode()) {
                           NumberBookingPlanSelectionFragmentV2.this.productsAvailablePlans.add(productPlans);
                           break;
                        }
                     }
                  }

                  // Order matters: wheels are filled first, value plans next, and then
                  // adjustUiState(true) binds the configured default ids and prices them.
                  NumberBookingPlanSelectionFragmentV2.this.bindPlansAndPacks();
                  NumberBookingPlanSelectionFragmentV2.this.bindValuePlans();
                  NumberBookingPlanSelectionFragmentV2.this.adjustUiState(true);
               }

               // Saved plans are requested even when the plans list is null, so the restore step
               // still runs, against empty wheels.
               NumberBookingPlanSelectionFragmentV2.this.getSavedPlans();
            }
         }
      };
      this.getBoostersCallback = new ApiCallback<ArrayList<BoosterDetails>>() {
         @Override
         public void onFailure(ApiCall<ArrayList<BoosterDetails>> call, ApiFailure failure, VirginError error) {
            if (NumberBookingPlanSelectionFragmentV2.this.isHolderActivityAlive() && NumberBookingPlanSelectionFragmentV2.this.isViewCreated()) {
               DialogUtils.showErrorDialog(NumberBookingPlanSelectionFragmentV2.this.getActivity(), error);
            }

         }

         @Override
         public void onSuccess(ApiCall<ArrayList<BoosterDetails>> call, ArrayList<BoosterDetails> boosters, ApiResponse response) {
            if (NumberBookingPlanSelectionFragmentV2.this.isHolderActivityAlive() && NumberBookingPlanSelectionFragmentV2.this.isViewCreated()) {
               // The pager is built only after both the regular and the daily response arrive, so
               // a failure in either request leaves the pager without an adapter.
               NumberBookingPlanSelectionFragmentV2.this.boosters = boosters;
               NumberBookingPlanSelectionFragmentV2.this.getDailyBoosters();
            }

         }
      };
      this.getDailyBoostersCallback = new ApiCallback<ArrayList<BoosterDetails>>() {
         @Override
         public void onFailure(ApiCall<ArrayList<BoosterDetails>> call, ApiFailure failure, VirginError error) {
            if (NumberBookingPlanSelectionFragmentV2.this.isHolderActivityAlive() && NumberBookingPlanSelectionFragmentV2.this.isViewCreated()) {
               DialogUtils.showErrorDialog(NumberBookingPlanSelectionFragmentV2.this.getActivity(), error);
            }

         }

         @Override
         public void onSuccess(ApiCall<ArrayList<BoosterDetails>> call, ArrayList<BoosterDetails> dailyBoosters, ApiResponse response) {
            if (NumberBookingPlanSelectionFragmentV2.this.isHolderActivityAlive() && NumberBookingPlanSelectionFragmentV2.this.isViewCreated()) {
               NumberBookingPlanSelectionFragmentV2.this.boosters.addAll(dailyBoosters);
               NumberBookingPlanSelectionFragmentV2.this.bindBoosters();
            }

         }
      };
   }

   private void bindBoosters() {
      // A new adapter is made each time, and the indicator is reattached so it picks up the page
      // count.
      this.pager.setAdapter(new NumberBookingPlanSelectionFragmentV2.BoosterPagerAdapter(this.getContext()));
      this.pagerIndicator.setViewPager(this.pager);
   }

   /**
    * Moves each wheel to the first of the given ids that is found in that wheel's own list, so ids
    * can come in any order. Example: with {40, 12, 7}, where 40 is a data plan, 12 a local plan
    * and 7 an international plan, the data wheel is set on pass 0, local on pass 1 and
    * international on pass 2. A null array or one not of length three is ignored, and a wheel with
    * no match keeps its position.
    */
   private void bindBundleIntoView(int[] planIds) {
      if (planIds != null && planIds.length == 3) {
         boolean dataBound = false;
         boolean localBound = false;
         boolean internationalBound = false;

         for (int i = 0; i < 3; ++i) {
            if (!dataBound) {
               int index = this.searchPlanIndex(this.dataPlans, planIds[i]);
               if (index >= 0) {
                  this.dataWheel.setCurrentItem(index);
                  dataBound = true;
               }
            }

            if (!localBound) {
               int index = this.searchPlanIndex(this.localPlans, planIds[i]);
               if (index >= 0) {
                  this.localWheel.setCurrentItem(index);
                  localBound = true;
               }
            }

            if (!internationalBound) {
               int index = this.searchPlanIndex(this.internationalPlans, planIds[i]);
               if (index >= 0) {
                  this.internationalWheel.setCurrentItem(index);
                  internationalBound = true;
               }
            }
         }

      }
   }

   /**
    * Rebuilds the wheels for the selected product tab, keeping each wheel on the same plan id when
    * that id still exists for the new product.
    */
   private void bindPlansAndPacks() {
      if (this.productsAvailablePlans != null) {
         ProductAvailablePlans selectedProductPlans = this.getCurrentlySelectedProductAvailablePlans();
         this.combinationPrices = selectedProductPlans.getPackPrices();
         this.lockedPlans = selectedProductPlans.getLockedPlans();
         this.availableRewards = selectedProductPlans.getRewards();
         // Ids are captured before clearSpinners empties the lists, because after clearing the
         // wheel positions no longer point at the old plans.
         int dataPlanId;
         if (this.dataPlans != null && !this.dataPlans.isEmpty() && this.dataWheel != null && this.dataWheel.getCurrentItem() < this.dataPlans.size()) {
            dataPlanId = this.dataPlans.get(this.dataWheel.getCurrentItem()).getId();
         } else {
            dataPlanId = -1;
         }

         int localPlanId;
         if (this.localPlans != null && !this.localPlans.isEmpty() && this.localWheel != null && this.localWheel.getCurrentItem() < this.localPlans.size()) {
            localPlanId = this.localPlans.get(this.localWheel.getCurrentItem()).getId();
         } else {
            localPlanId = -1;
         }

         int internationalPlanId;
         if (this.internationalPlans != null && !this.internationalPlans.isEmpty() && this.internationalWheel != null && this.internationalWheel.getCurrentItem() < this.internationalPlans.size()) {
            internationalPlanId = this.internationalPlans.get(this.internationalWheel.getCurrentItem()).getId();
         } else {
            internationalPlanId = -1;
         }

         this.clearSpinners();
         ArrayList<Integer> lockTriggerPlanIds = new ArrayList<>();

         // Collects each distinct trigger id from the locked bundles; these plans are then kept
         // off the wheels.
         for (LockedPlanDetails lockedPlan : selectedProductPlans.getLockedPlans()) {
            if (!lockTriggerPlanIds.contains(lockedPlan.getLockTriggerPlanId())) {
               lockTriggerPlanIds.add(lockedPlan.getLockTriggerPlanId());
            }
         }

         // lock trigger plans are not offered on the wheels
         for (PlanDetails plan : selectedProductPlans.getPlans()) {
            if (!lockTriggerPlanIds.contains(plan.getId())) {
               switch (plan.getType()) {
               case DATA:
                  this.dataPlans.add(plan);
                  break;
               case VOICE_LOCAL:
                  this.localPlans.add(plan);
                  break;
               case VOICE_INTERNATIONAL:
                  this.internationalPlans.add(plan);
                  break;
               default:
                  break;
               }
            }
         }

         // Sorting by value fixes the wheel order. bindBundleIntoView and searchPlanIndex work by
         // id, so they do not depend on this order.
         PlanDetails.PlanSortOrder sortOrder = PlanDetails.PlanSortOrder.VALUE_SORT;
         Collections.sort(this.dataPlans, PlanDetails.PlanSortOrder.getComparator(sortOrder));
         Collections.sort(this.localPlans, PlanDetails.PlanSortOrder.getComparator(sortOrder));
         Collections.sort(this.internationalPlans, PlanDetails.PlanSortOrder.getComparator(sortOrder));
         this.dataPlansAdapter.setItems(this.dataPlans);
         this.localPlansAdapter.setItems(this.localPlans);
         this.internationalPlansAdapter.setItems(this.internationalPlans);
         // Local and data gauges take the plan count and the international gauge one less.
         // adjustUiState sets them to index+1 and to index respectively, so each gauge reaches its
         // maximum at the last plan. Example: with 5 plans and the wheel at index 4, data shows 5
         // of 5 and international shows 4 of 4.
         this.localGauge.setMaxValue(this.localPlans.size());
         this.dataGauge.setMaxValue(this.dataPlans.size());
         this.internationalGauge.setMaxValue(this.internationalPlans.size() - 1);

         // Index defaults to 0 when the old id is gone. While a locked bundle is active, every
         // wheel is reset to the first plan.
         int dataIndex = 0;
         for (PlanDetails plan : this.dataPlans) {
            if (plan.getId() == dataPlanId) {
               dataIndex = this.dataPlans.indexOf(plan);
               break;
            }
         }

         this.dataWheel.setCurrentItem(this.planLocked ? 0 : dataIndex);

         int localIndex = 0;
         for (PlanDetails plan : this.localPlans) {
            if (plan.getId() == localPlanId) {
               localIndex = this.localPlans.indexOf(plan);
               break;
            }
         }

         this.localWheel.setCurrentItem(this.planLocked ? 0 : localIndex);

         int internationalIndex = 0;
         for (PlanDetails plan : this.internationalPlans) {
            if (plan.getId() == internationalPlanId) {
               internationalIndex = this.internationalPlans.indexOf(plan);
               break;
            }
         }

         this.internationalWheel.setCurrentItem(this.planLocked ? 0 : internationalIndex);
         // Feature rows are rebuilt for the commitment duration of the product on the selected
         // tab.
         this.planDynamicFeaturesLayout.removeAllViews();
         LokaliseResources resources = new LokaliseResources(this.getActivity());

         // Up to eight localized strings are looked up by key, and empty ones are skipped.
         // Example: a 12-month product at index 3 uses the key
         // Generic_PlanFeatures_Commitment12_Label_3.
         for (int featureIndex = 0; featureIndex <= 7; ++featureIndex) {
            if (!TextUtils.isEmpty(resources.getString(String.format(Locale.US, "Generic_PlanFeatures_Commitment%d_Label_%d", this.availableProducts.get(this.productTabs.getSelectedIndex()).getCommitmentDuration(), featureIndex)))) {
               TextView featureView = new TextView(this.getContext());
               featureView.setText(resources.getString(String.format(Locale.US, "Generic_PlanFeatures_Commitment%d_Label_%d", this.availableProducts.get(this.productTabs.getSelectedIndex()).getCommitmentDuration(), featureIndex)));
               featureView.setTypeface(ResourcesCompat.getFont(this.getContext(), R.font.tajawal_regular));
               // Unit 2 is scaled pixels (sp), so the text follows the user's font size setting.
               featureView.setTextSize(2, 13.0F);
               featureView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_green_tick_small, 0, 0, 0);
               featureView.setCompoundDrawablePadding((int)DimensionUtils.dpToPx(8.0F, this.getContext()));
               this.planDynamicFeaturesLayout.addView(featureView);
               // The margin is set after addView because layout params exist only once the view is
               // inside the LinearLayout. Rows with an index above zero get 10dp of top spacing.
               if (featureIndex > 0) {
                  LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)featureView.getLayoutParams();
                  layoutParams.topMargin = (int)DimensionUtils.dpToPx(10.0F, this.getContext());
                  featureView.setLayoutParams(layoutParams);
               }
            }
         }

         // VISIBLE (0) or GONE (8), depending on a flag in the config.
         this.anghamiFeatureLabel.setVisibility(ConfigManager.getInstance().getConfig().isAnghamiEnabled() ? 0 : 8);
         // Keeps the feature panel and its arrow in step with the checkbox after a rebind, in the
         // same way onTogglePlanFeatures does.
         this.planFeaturesLayout.setVisibility(this.planFeaturesCheckbox.isChecked() ? 0 : 8);
         if (this.planFeaturesCheckbox.isChecked()) {
            this.planFeaturesCheckbox.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_disclose_up_red, 0);
         } else {
            this.planFeaturesCheckbox.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_disclose_down_red, 0);
         }
      }
   }

   /**
    * Builds the value plan list from the first product that has locked bundles. If no product has
    * any, the adapter stays unset and the recycler stays empty.
    */
   private void bindValuePlans() {
      ProductAvailablePlans lockedProductPlans = null;

      for (ProductAvailablePlans productPlans : this.productsAvailablePlans) {
         if (productPlans.getLockedPlans() != null && productPlans.getLockedPlans().size() > 0) {
            lockedProductPlans = productPlans;
            break;
         }
      }

      if (lockedProductPlans != null) {
         final ProductAvailablePlans valuePlans = lockedProductPlans;
         // The first lambda saves the plan ids chosen in a value plan card against the product
         // owning the bundles; the second opens the carry-over info dialog. Both return Unit
         // because the adapter takes Kotlin functions.
         this.valuePlansAdapter = new ValuePlansAdapter(valuePlans, (planIds) -> {
            Product matchingProduct = null;

            for (Product product : this.availableProducts) {
               if (product.getProductCode() == valuePlans.getProductCode()) {
                  matchingProduct = product;
                  break;
               }
            }

            this.savePlans(planIds, matchingProduct);
            return Unit.INSTANCE;
         }, () -> {
            DataCarryOverInfoDialogFragment.newInstance().show(this.getActivity().getSupportFragmentManager(), DataCarryOverInfoDialogFragment.Companion.getTag());
            return Unit.INSTANCE;
         });
         // Orientation 1 is vertical, and the list is not reversed.
         this.valuePlansRecycler.setLayoutManager(new LinearLayoutManager(this.getActivity(), 1, false));
         this.valuePlansRecycler.setAdapter(this.valuePlansAdapter);
      }
   }

   /**
    * Clears the lists and the adapters together, so wheel items and list entries never differ in
    * count.
    */
   private void clearSpinners() {
      this.dataPlans.clear();
      this.localPlans.clear();
      this.internationalPlans.clear();
      this.dataPlansAdapter.clearItems();
      this.localPlansAdapter.clearItems();
      this.internationalPlansAdapter.clearItems();
   }

   /**
    * Keyframes spread evenly over the 3000 ms that the AnimatorSet gives each child. That makes 19
    * intervals of about 158 ms: movement fills the first 9 (about 1.4 s) and the rest (about 1.6
    * s) is a pause before the repeat. startDelay staggers the wheels.
    */
   private ObjectAnimator createShakeAnimationForObject(View view, long startDelay) {
      // a short shake followed by a pause, repeated forever
      ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", new float[]{0.0F, 20.0F, -20.0F, 20.0F, -20.0F, 10.0F, -10.0F, 3.0F, -3.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F});
      animator.setRepeatCount(-1);
      animator.setStartDelay(startDelay);
      return animator;
   }

   /**
    * Sends the number, the comma-joined product codes and the three plan type values in one
    * request. Example: codes [10, 20] are sent as "10,20".
    */
   private void getAvailablePlansForProducts(ArrayList<Integer> productCodes) {
      ApiClient.planService(this.getActivity()).getAvailablePlans(this.getNumberDetails().getMobileNumber().getNumber(), TextUtils.join(",", productCodes), TextUtils.join(",", new Integer[]{PlanType.DATA.getValue(), PlanType.VOICE_LOCAL.getValue(), PlanType.VOICE_INTERNATIONAL.getValue()})).enqueue(this.getProductAvailablePlansCallback);
   }

   /**
    * Uses the last product's code, which after the reordering in the products callback is the PAYG
    * product when one exists. A null number skips the request, so the booster chain never starts.
    */
   private void getBoosters() {
      String number = this.getNumberDetails().getMobileNumber().getNumber();
      ArrayList<Product> products = this.availableProducts;
      String productCode = String.valueOf(products.get(products.size() - 1).getProductCode());
      if (number != null) {
         ApiClient.boosterService(this.getActivity()).fetchBoosters(number, productCode, TextUtils.join(",", new Integer[]{PlanType.DATA.getValue(), PlanType.VOICE_LOCAL.getValue(), PlanType.VOICE_INTERNATIONAL.getValue()}), (String)null).enqueue(this.getBoostersCallback);
      }

   }

   /**
    * Keeps the boosters of one type whose daily-allowance flag equals the argument, sorted in
    * their natural order. The booster pager calls it once per page.
    */
   private ArrayList<BoosterDetails> getBoostersByType(PlanType type, boolean dailyAllowance) {
      ArrayList result = new ArrayList<>();

      for (BoosterDetails booster : this.boosters) {
         if (booster.getType() == type && (dailyAllowance && booster.isDailyAllowance() || !dailyAllowance && !booster.isDailyAllowance())) {
            result.add(booster);
         }
      }

      Collections.sort(result);
      return result;
   }

   /**
    * Builds "id - typeName" from the first promotion reward saved for the number, or an empty
    * string when there is none.
    */
   private String getCouponNameForAnalytics() {
      ArrayList<RewardDetails> promotionRewards = this.getUserSavedRewards().getUserPromotionRewards();
      String couponName;
      if (promotionRewards.size() > 0) {
         couponName = String.format(Locale.US, "%s - %s", promotionRewards.get(0).getId(), promotionRewards.get(0).getType().getName());
      } else {
         couponName = "";
      }

      return couponName;
   }

   /**
    * Finds the plans entry whose product code equals the product on the selected tab, and returns
    * null when none matches.
    */
   private ProductAvailablePlans getCurrentlySelectedProductAvailablePlans() {
      Product selectedProduct = this.availableProducts.get(this.productTabs.getSelectedIndex());
      Iterator<ProductAvailablePlans> iterator = this.productsAvailablePlans.iterator();

      ProductAvailablePlans productPlans;
      do {
         if (!iterator.hasNext()) {
            return null;
         }

         productPlans = iterator.next();
      } while (productPlans.getProductCode() != selectedProduct.getProductCode());

      return productPlans;
   }

   /**
    * Same request as getBoosters, but with the daily-allowance filter. It runs only after the
    * regular boosters have arrived.
    */
   private void getDailyBoosters() {
      String number = this.getNumberDetails().getMobileNumber().getNumber();
      ArrayList<Product> products = this.availableProducts;
      String productCode = String.valueOf(products.get(products.size() - 1).getProductCode());
      if (number != null) {
         ApiClient.boosterService(this.getActivity()).fetchBoosters(number, productCode, TextUtils.join(",", new Integer[]{PlanType.DATA.getValue(), PlanType.VOICE_LOCAL.getValue(), PlanType.VOICE_INTERNATIONAL.getValue()}), "dailyallowance").enqueue(this.getDailyBoostersCallback);
      }

   }

   /**
    * Starts the loading chain. The progress view stays shown until the saved-plans response hides
    * it, or a failure clears loading.
    */
   private void getProducts() {
      this.progressView.show();
      ApiClient.productService(this.getActivity()).getProducts("commitment,payg").enqueue(this.getProductsCallback);
   }

   /**
    * Reads the account number and the number details from the flow session rather than from this
    * fragment's arguments.
    */
   private void getSavedPlans() {
      String accountNumber = (String)VirginApp.getFlowSession().getParams().get("account_number");
      NumberDetails details = (NumberDetails)VirginApp.getFlowSession().getParams().get("EXTRA_NUMBER_DETAILS");
      ApiClient.planService(this.getActivity()).getSavedPlans(details.getMobileNumber().getNumber(), accountNumber).enqueue(this.getSavedPlansCallback);
   }

   /**
    * Returns the ids under the three wheels in data, local, international order, leaving out empty
    * lists and negative ids. updatePriceView builds selectedPlansIds in the same order, so list
    * equality between the two works.
    */
   @NonNull
   private List<Integer> getSelectedPlansIdsList() {
      List<Integer> planIds = new ArrayList<>();
      PlanDetails dataPlan;
      if (this.dataPlans != null && !this.dataPlans.isEmpty() && this.dataWheel != null) {
         dataPlan = this.dataPlans.get(this.dataWheel.getCurrentItem());
      } else {
         dataPlan = null;
      }

      PlanDetails localPlan;
      if (this.localPlans != null && !this.localPlans.isEmpty() && this.localWheel != null) {
         localPlan = this.localPlans.get(this.localWheel.getCurrentItem());
      } else {
         localPlan = null;
      }

      PlanDetails internationalPlan = null;
      if (this.internationalPlans != null && !this.internationalPlans.isEmpty() && this.internationalWheel != null) {
         internationalPlan = this.internationalPlans.get(this.internationalWheel.getCurrentItem());
      }

      if (dataPlan != null && dataPlan.getId() >= 0) {
         planIds.add(Integer.valueOf(dataPlan.getId()));
      }

      if (localPlan != null && localPlan.getId() >= 0) {
         planIds.add(Integer.valueOf(localPlan.getId()));
      }

      if (internationalPlan != null && internationalPlan.getId() >= 0) {
         planIds.add(Integer.valueOf(internationalPlan.getId()));
      }

      return planIds;
   }

   /**
    * Falls back to a new empty collection when no saved plan is known.
    */
   private RewardsCollection getUserSavedRewards() {
      RewardsCollection rewards = new RewardsCollection();
      SavedNumbersPlans savedPlan = this.savedNumberPlan;
      if (savedPlan != null) {
         rewards = savedPlan.getRewards();
      }

      return rewards;
   }

   /**
    * True only when planId is the trigger of a locked bundle that also lists it among its plans.
    */
   private boolean isLockedPlanTrigger(int planId) {
      if (this.lockedPlans != null && this.lockedPlans.size() > 0) {
         for (LockedPlanDetails lockedPlan : this.lockedPlans) {
            if (lockedPlan != null && lockedPlan.getPlansIds().contains(planId) && lockedPlan.getLockTriggerPlanId() == planId) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * Logs the selected custom plan to analytics. Everything runs inside the try block, so a
    * missing item or an analytics error is only logged and never reaches the save callback.
    */
   private void logPlanSelectionEvent() {
      try {
         Product product = this.availableProducts.get(this.productTabs.getSelectedIndex());
         PlanDetails localPlan = this.localPlans.get(this.localWheel.getCurrentItem());
         PlanDetails internationalPlan = this.internationalPlans.get(this.internationalWheel.getCurrentItem());
         PlanDetails dataPlan = this.dataPlans.get(this.dataWheel.getCurrentItem());
         // The item name joins the duration and the three plan values. Example: a 12-month product
         // gives "CUS 12m|<local>|<data with unit>|<international>".
         String itemName = String.format(Locale.US, "CUS %dm|%s|%s|%s", product.getCommitmentDuration(), FormatUtils.formatValue(localPlan.getValue(), localPlan.getType()), FormatUtils.formatValueWithUnit(dataPlan.getValue(), dataPlan.getType(), true), FormatUtils.formatValue(internationalPlan.getValue(), internationalPlan.getType()));
         PackagePrice packagePrice = null;
         // The price comes from the pack whose ids equal selectedPlansIds, the last selection
         // priced by updatePriceView. With no match, 0 is reported.
         if (this.combinationPrices != null && this.combinationPrices.size() > 0) {
            for (PackPrice packPrice : this.combinationPrices) {
               if (packPrice != null && packPrice.equals(new PackPrice(this.selectedPlansIds))) {
                  packagePrice = packPrice.getPackagePrice();
                  break;
               }
            }
         }

         AnalyticsParam[] selectedParams = new AnalyticsParam[12];
         selectedParams[0] = new AnalyticsParam("item_id", (long)product.getProductCode());
         selectedParams[1] = new AnalyticsParam("item_name", itemName);
         selectedParams[2] = new AnalyticsParam("item_category", product.getProductCategory().getValue());
         selectedParams[3] = new AnalyticsParam("item_variant", "Custom");
         selectedParams[4] = new AnalyticsParam("plan_duration", (long)product.getCommitmentDuration());
         selectedParams[5] = new AnalyticsParam("plan_local", FormatUtils.valueAsDouble(localPlan.getValue(), localPlan.getType()));
         selectedParams[6] = new AnalyticsParam("plan_data", FormatUtils.valueAsDouble(dataPlan.getValue(), dataPlan.getType()));
         selectedParams[7] = new AnalyticsParam("plan_international", FormatUtils.valueAsDouble(internationalPlan.getValue(), internationalPlan.getType()));
         double price;
         if (packagePrice != null) {
            price = packagePrice.getTotalPrice().getOriginalPriceWithoutVAT();
         } else {
            price = 0.0D;
         }

         selectedParams[8] = new AnalyticsParam("price", price);
         selectedParams[9] = new AnalyticsParam("coupon", this.getCouponNameForAnalytics());
         selectedParams[10] = new AnalyticsParam("currency", "AED");
         selectedParams[11] = new AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag());
         AnalyticsTracker.logEvent2("signup_plan_selected", selectedParams);
         if (SessionUtils.hasVanity()) {
            AnalyticsTracker.trackEventWithExtras("signup_plan_selected", new AnalyticsParam[]{new AnalyticsParam("plan", itemName), new AnalyticsParam("vanity", this.numberDetails.getVanityLevel().getName())});
         }

         // Only durations of 1, 6 and 12 months have a dedicated event; any other duration skips
         // it.
         String customPlanEvent = "";
         if (product.getCommitmentDuration() == 1) {
            customPlanEvent = "signup_plan_custom_1";
         } else if (product.getCommitmentDuration() == 6) {
            customPlanEvent = "signup_plan_custom_6";
         } else if (product.getCommitmentDuration() == 12) {
            customPlanEvent = "signup_plan_custom_12";
         }

         if (!TextUtils.isEmpty(customPlanEvent)) {
            AnalyticsTracker.logEvent2(customPlanEvent, new AnalyticsParam[]{new AnalyticsParam("item_id", (long)product.getProductCode()), new AnalyticsParam("item_name", itemName), new AnalyticsParam("item_category", product.getProductCategory().getValue()), new AnalyticsParam("item_variant", "Custom"), new AnalyticsParam("price", packagePrice != null ? packagePrice.getTotalPrice().getOriginalPriceWithoutVAT() : 0.0D), new AnalyticsParam("coupon", this.getCouponNameForAnalytics()), new AnalyticsParam("currency", "AED"), new AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag())});
         }

         // The cart event reuses the same item name and price, with its own category and variant
         // fields.
         AnalyticsParam[] cartParams = new AnalyticsParam[9];
         cartParams[0] = new AnalyticsParam("item_id", (long)product.getProductCode());
         cartParams[1] = new AnalyticsParam("item_name", itemName);
         cartParams[2] = new AnalyticsParam("item_category", "SIM");
         cartParams[3] = new AnalyticsParam("item_variant", product.getProductCategory().getValue());
         cartParams[4] = new AnalyticsParam("item_brand", "Example Telecom");
         double cartPrice;
         if (packagePrice != null) {
            cartPrice = packagePrice.getTotalPrice().getOriginalPriceWithoutVAT();
         } else {
            cartPrice = 0.0D;
         }

         cartParams[5] = new AnalyticsParam("price", cartPrice);
         cartParams[6] = new AnalyticsParam("coupon", this.getCouponNameForAnalytics());
         cartParams[7] = new AnalyticsParam("currency", "AED");
         cartParams[8] = new AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag());
         AnalyticsTracker.logEvent2("add_to_cart", cartParams);
      } catch (Exception exception) {
         Logger.logError("Error logging Firebase plan selection event", exception);
      }
   }

   /**
    * Stores the number details in the arguments; onFirstLaunch reads them back.
    */
   public static NumberBookingPlanSelectionFragmentV2 newInstance(NumberDetails details) {
      NumberBookingPlanSelectionFragmentV2 fragment = new NumberBookingPlanSelectionFragmentV2();
      Bundle arguments = new Bundle();
      arguments.putParcelable("ARG_NUMBER_DETAILS", details);
      fragment.setArguments(arguments);
      return fragment;
   }

   /**
    * Joins the ids with commas and saves them with the product code. Example: [12, 30, 45] becomes
    * "12,30,45". withLoading shows a saving message while the request runs. Without a number, a
    * generic error dialog is shown instead.
    */
   private void savePlans(List<Integer> planIds, Product product) {
      if (this.getNumberDetails() != null && this.getNumberDetails().getMobileNumber() != null) {
         String accountNumber = (String)VirginApp.getFlowSession().getParams().get("account_number");
         String joinedPlanIds = TextUtils.join(",", planIds);
         ApiClient.planService(this.getActivity()).saveProductPlans(this.getNumberDetails().getMobileNumber().getNumber(), joinedPlanIds, product.getProductCode(), accountNumber).enqueue(this.savePlansCallback.withLoading(this.getActivity(), R.string._saving_your_plan));
      } else {
         DialogUtils.showConfirmationDialog(this.requireActivity(), this.getString(R.string.label_error), this.getString(R.string.error_unknown), this.getString(R.string.btn_ok), DialogFragment::dismiss);
      }

   }

   /**
    * Linear search by id. A null list or a negative id returns -1.
    */
   private int searchPlanIndex(ArrayList<PlanDetails> plans, int planId) {
      if (plans != null && planId >= 0) {
         for (int i = 0; i < plans.size(); ++i) {
            if (plans.get(i).getId() == planId) {
               return i;
            }
         }
      }

      return -1;
   }

   private void startWheelsShakeAnimationIfHasNot() {
      // Built once per view and cleared in onDestroyView, so once stopped the shake does not come
      // back for that view. The children repeat forever, so the set never ends on its own; it
      // stops only through stopWheelsShakeAnimation or onDestroyView.
      if (this.shakeAnimatorSet == null) {
         this.shakeAnimatorSet = new AnimatorSet();
         // Each wheel shakes together with its unit label. The local pair starts 300 ms and the
         // international pair 500 ms after the data pair.
         this.shakeAnimatorSet.playTogether(new Animator[]{this.createShakeAnimationForObject(this.dataWheel, 0L), this.createShakeAnimationForObject(this.dataPlanUnit, 0L), this.createShakeAnimationForObject(this.localWheel, 300L), this.createShakeAnimationForObject(this.localPlanUnit, 300L), this.createShakeAnimationForObject(this.internationalWheel, 500L), this.createShakeAnimationForObject(this.internationalPlanUnit, 500L)});
         this.shakeAnimatorSet.setDuration(3000L);
         this.shakeAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
               NumberBookingPlanSelectionFragmentV2.this.dataWheel.setTranslationY(0.0F);
               NumberBookingPlanSelectionFragmentV2.this.localWheel.setTranslationY(0.0F);
               NumberBookingPlanSelectionFragmentV2.this.internationalWheel.setTranslationY(0.0F);
               NumberBookingPlanSelectionFragmentV2.this.dataPlanUnit.setTranslationY(0.0F);
               NumberBookingPlanSelectionFragmentV2.this.localPlanUnit.setTranslationY(0.0F);
               NumberBookingPlanSelectionFragmentV2.this.internationalPlanUnit.setTranslationY(0.0F);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
         });
         this.shakeAnimatorSet.start();
      }

   }

   /**
    * Ending rather than cancelling the set runs onAnimationEnd, which resets the translations.
    */
   private void stopWheelsShakeAnimation() {
      if (this.shakeAnimatorSet != null && this.shakeAnimatorSet.isRunning()) {
         this.shakeAnimatorSet.end();
      }

   }

   /**
    * Full repricing with no single changed plan.
    */
   private void updatePriceView() {
      this.updatePriceView(-1);
   }

   /**
    * Refresh without a changed plan id. Passing true also binds the configured default plans
    * first.
    */
   protected void adjustUiState(boolean bindDefaultPlans) {
      this.adjustUiState(bindDefaultPlans, -1);
   }

   @Override
   @Nullable
   protected String getAnalyticsScreenName() {
      // Returns a name only while the fragment is both selected and resumed. Both onResume and
      // onSelected request an update, so whichever happens second reports the screen.
      if (this.fragmentSelected && this.fragmentResumed) {
         return SessionUtils.isNewSimFlow() ? "12.5.f_New_plan_new_SIM" : (AnalyticsTracker.isStandardFlow() ? "ST_12.5_Plan" : "OL_12.5_Plan");
      } else {
         return null;
      }
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Handles only RESULT_OK (-1) from the confirmation screen. A positive product code in the
      // result switches the tab first, so the save uses the product chosen there; then the current
      // wheel selection is saved.
      if (requestCode == 7777 && resultCode == -1) {
         if (data != null) {
            int selectedProductCode = data.getIntExtra("SELECTED_PRODUCT_CODE", 0);
            if (selectedProductCode > 0) {
               for (Product product : this.availableProducts) {
                  if (product.getProductCode() == selectedProductCode) {
                     this.productTabs.setSelectedIndex(this.availableProducts.indexOf(product));
                     break;
                  }
               }
            }
         }

         this.savePlans(this.getSelectedPlansIdsList(), this.availableProducts.get(this.productTabs.getSelectedIndex()));
      }

   }

   /**
    * Saves every plan of the pay-as-you-go product together with the checked recharge amount.
    */
   @OnClick({2131361970})
   protected void onConfirmPAYG() {
      Product selectedProduct = this.availableProducts.get(this.productTabs.getSelectedIndex());
      List<Integer> planIds = new ArrayList<>();
      int paygProductCode = 0;

      // The loop has no break, so with several PAYG products the last one wins. When there is
      // none, the code stays 0, no plans are collected and nothing is saved.
      for (Product product : this.availableProducts) {
         if (product.getProductCategory() == ProductCategory.PAYG) {
            paygProductCode = product.getProductCode();
         }
      }

      for (ProductAvailablePlans productPlans : this.productsAvailablePlans) {
         if (productPlans.getProductCode() == paygProductCode) {
            for (PlanDetails plan : productPlans.getPlans()) {
               planIds.add(Integer.valueOf(plan.getId()));
            }
         }
      }

      // The checked button's tag is the Integer recharge value set in onViewCreated, and the
      // confirm button is enabled only while a button is checked.
      if (planIds.size() > 0) {
         RadioGroup rechargeGroup = this.paygRechargeValuesRadioGroup;
         this.savePlans(planIds, paygProductCode, ((Integer)rechargeGroup.findViewById(rechargeGroup.getCheckedRadioButtonId()).getTag()).intValue());
      }

   }

   /**
    * Adapters are made here, before the view exists. They share the plan list instances that
    * bindPlansAndPacks refills.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.dataPlansAdapter = new PlanSpinnerAdapter2(this.getActivity(), R.layout.spinner_item_plan_build_your_own_v3);
      this.dataPlansAdapter.setItems(this.dataPlans);
      this.dataPlansAdapter.setPrimaryColor(ContextCompat.getColor(this.getActivity(), R.color.DARK_GRAY));
      this.dataPlansAdapter.setSecondaryColor(ContextCompat.getColor(this.getActivity(), R.color.MID_GRAY));
      this.localPlansAdapter = new PlanSpinnerAdapter2(this.getActivity(), R.layout.spinner_item_plan_build_your_own_v3);
      this.localPlansAdapter.setItems(this.localPlans);
      this.localPlansAdapter.setPrimaryColor(ContextCompat.getColor(this.getActivity(), R.color.DARK_GRAY));
      this.localPlansAdapter.setSecondaryColor(ContextCompat.getColor(this.getActivity(), R.color.MID_GRAY));
      this.internationalPlansAdapter = new PlanSpinnerAdapter2(this.getActivity(), R.layout.spinner_item_plan_build_your_own_v3);
      this.internationalPlansAdapter.setItems(this.internationalPlans);
      this.internationalPlansAdapter.setPrimaryColor(ContextCompat.getColor(this.getActivity(), R.color.DARK_GRAY));
      this.internationalPlansAdapter.setSecondaryColor(ContextCompat.getColor(this.getActivity(), R.color.MID_GRAY));
   }

   @Override
   public void onDestroyView() {
      // Ending the set runs its end listener while the views still exist, and nulling it lets a
      // new view start a fresh shake.
      if (this.shakeAnimatorSet != null) {
         this.shakeAnimatorSet.end();
         this.shakeAnimatorSet = null;
      }

      super.onDestroyView();
      this.fragmentSelected = false;
   }

   @Override
   protected void onFirstLaunch() {
      super.onFirstLaunch();
      // Runs once for the fragment. The config and number details read here are used later by
      // onViewCreated and by the API calls.
      this.bizConfig = ConfigManager.getInstance().getConfig();
      this.numberDetails = (NumberDetails)this.getArguments().getParcelable("ARG_NUMBER_DETAILS");
   }

   /**
    * Opens the rates list. A nonzero international plan asks that screen to fetch roaming entries
    * only.
    */
   @OnClick({2131361965})
   protected void onInternationalRatesClick() {
      if (this.internationalPlans != null && !this.internationalPlans.isEmpty()) {
         Intent intent = new Intent(this.getActivity(), ObteRexListActivity.class);
         if (this.internationalPlans.get(this.internationalWheel.getCurrentItem()).getValue() != 0.0F) {
            intent.putExtra("extra_fetch_roaming_only_flag", true);
         }

         this.startActivity(intent);
      }

   }

   /**
    * When an international plan with content is chosen, a dialog first offers to continue or to
    * view countries. Otherwise it goes straight to processNextClick.
    */
   @OnClick({2131361959})
   protected void onNextClick() {
      PlanDetails internationalPlan = null;
      if (this.internationalPlans != null && !this.internationalPlans.isEmpty() && this.internationalWheel != null) {
         internationalPlan = this.internationalPlans.get(this.internationalWheel.getCurrentItem());
      }

      if (internationalPlan != null && !internationalPlan.isEmptyPlan()) {
         DialogUtils.showConfirmationDialog(this.getActivity(), this.getString(R.string.s12_5_Plan_Custom_IntPopup_Label_Title), this.getString(R.string.s12_5_Plan_Custom_IntPopup_Label_Body), this.getString(R.string.s12_5_Plan_Custom_IntPopup_Button_Continue), (dialog) -> {
            dialog.dismiss();
            this.processNextClick();
         }, this.getString(R.string.s12_5_Plan_Custom_IntPopup_Button_Countries), (dialog) -> {
            Intent intent = new Intent(this.getActivity(), ObteRexListActivity.class);
            if (this.internationalPlans.get(this.internationalWheel.getCurrentItem()).getValue() != 0.0F) {
               intent.putExtra("extra_fetch_roaming_only_flag", true);
            }

            this.startActivity(intent);
            dialog.dismiss();
         });
      } else {
         this.processNextClick();
      }

   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // The close item asks for confirmation. One action finishes the activity; the other cancels
      // the new SIM.
      if (item.getItemId() == R.id.action_close) {
         DialogUtils2.showCancelConfirm(this.getActivity(), new ActionCallback() {
            @Override
            public void onAction() {
               if (NumberBookingPlanSelectionFragmentV2.this.getActivity() != null) {
                  NumberBookingPlanSelectionFragmentV2.this.getActivity().finish();
               }

            }
         }, new ActionCallback() {
            @Override
            public void onAction() {
               NumberBookingPlanSelectionFragmentV2.this.cancelNewSIM();
            }
         });
         return true;
      } else {
         return super.onOptionsItemSelected(item);
      }
   }

   /**
    * Cleared so that getAnalyticsScreenName stops reporting while the fragment is paused.
    */
   @Override
   public void onPause() {
      super.onPause();
      this.fragmentResumed = false;
   }

   @Override
   public void onResume() {
      super.onResume();
      this.fragmentResumed = true;
      this.invokeAnalyticsScreenUpdate();
   }

   /**
    * Reports the screen once per selection, then posts the rest to the current thread's queue so
    * it runs after the selection work. Every selection logs the checkout event and reloads
    * products, which restarts the whole loading chain.
    */
   @Override
   public void onSelected() {
      if (!this.fragmentSelected) {
         this.fragmentSelected = true;
         this.invokeAnalyticsScreenUpdate();
      }

      (new Handler()).post(() -> {
         Bundle eventParams = new Bundle();
         eventParams.putString("fb_content_id", AnalyticsTracker.getContentId());
         eventParams.putString("fb_content_type", "product");
         eventParams.putString("fb_currency", "AED");
         eventParams.putString("fb_description", "");
         VirginApp.getAnalytics().getEventsLogger().logEvent("fb_mobile_initiated_checkout", eventParams);
         this.getProducts();
         // show the plan offers once per user
         if (SessionManager.getUserProfile() != null && this.isStarted() && !IntPreferences.getFlag(this.getActivity(), this.getString(R.string.settings_specific_user_learned_about_select_plans_policy_key) + SessionManager.getUserProfile().getUserId(), false) && ConfigManager.getInstance().getConfig().isPlanOfferEnabled()) {
            this.startActivity(new Intent(this.getActivity(), PlanOfferListActivity.class));
            IntPreferences.setFlag(this.getActivity(), this.getString(R.string.settings_specific_user_learned_about_select_plans_policy_key) + SessionManager.getUserProfile().getUserId(), true);
         }

      });
   }

   /**
    * Shows or hides the boosters panel and flips the arrow icon to match.
    */
   @OnCheckedChanged({2131361971})
   protected void onTogglePAYGBoosters(CheckBox checkBox, boolean checked) {
      if (checked) {
         this.payAsYouGoBoostersLayout.setVisibility(0);
         this.togglePayAsYouGoButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_disclose_up_red, 0);
      } else {
         this.payAsYouGoBoostersLayout.setVisibility(8);
         this.togglePayAsYouGoButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_disclose_down_red, 0);
      }

   }

   @OnCheckedChanged({2131361880})
   protected void onTogglePlanFeatures(CheckBox checkBox, boolean checked) {
      if (checked) {
         this.planFeaturesLayout.setVisibility(0);
         this.planFeaturesCheckbox.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_disclose_up_red, 0);
      } else {
         this.planFeaturesLayout.setVisibility(8);
         this.planFeaturesCheckbox.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_disclose_down_red, 0);
      }

   }

   @Override
   public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Each wheel gets its adapter, the shared scroll listener, five visible rows and a mild
      // overshoot when it settles.
      this.dataWheel.setViewAdapter(this.dataPlansAdapter);
      this.dataWheel.addScrollingListener(this.spinnerViewUpdater);
      this.dataWheel.setVisibleItems(5);
      this.dataWheel.setInterpolator(new OvershootInterpolator(0.5F));
      this.localWheel.setViewAdapter(this.localPlansAdapter);
      this.localWheel.addScrollingListener(this.spinnerViewUpdater);
      this.localWheel.setVisibleItems(5);
      this.localWheel.setInterpolator(new OvershootInterpolator(0.5F));
      this.internationalWheel.setViewAdapter(this.internationalPlansAdapter);
      this.internationalWheel.addScrollingListener(this.spinnerViewUpdater);
      this.internationalWheel.setVisibleItems(5);
      this.internationalWheel.setInterpolator(new OvershootInterpolator(0.5F));
      // The progress circles are drawn full at once, with no animation.
      this.dataCircle.setInstantProgress(1.0F);
      this.localCircle.setInstantProgress(1.0F);
      this.internationalCircle.setInstantProgress(1.0F);
      // Called before any plans exist. adjustUiState does nothing unless the fragment is visible,
      // and its wheel steps are guarded by empty-list checks.
      this.adjustUiState(true);
      this.progressView.setVirginProgressListener(this);
      float buttonElevation = DimensionUtils.dpToPx(8.0F, this.getActivity());
      int buttonMarginEnd = (int)DimensionUtils.dpToPx(7.0F, this.getActivity());
      Typeface font = ResourcesCompat.getFont(this.getContext(), R.font.tajawal_bold);
      // One radio button per configured recharge value, with text in sp and the value formatted as
      // a price. Gravity 17 centers the text, and the default radio circle is removed so the
      // background drawable shows the checked state.
      if (this.bizConfig.getPayAsYouGoRechargeValues() != null) {
         this.paygRechargeValuesRadioGroup.removeAllViews();

         for (Integer rechargeValue : this.bizConfig.getPayAsYouGoRechargeValues()) {
            RadioButton button = new RadioButton(this.getActivity());
            button.setTextSize(2, 13.0F);
            button.setTypeface(font);
            button.setText(FormatUtils.formatWithSize(this.getActivity(), R.string.label_price, FormatUtils.formatRechargeValue(rechargeValue.intValue()), 2.0F));
            button.setTextColor(this.getResources().getColorStateList(R.color.txt_payg_recharge_v2));
            button.setTag(rechargeValue);
            button.setBackgroundResource(R.drawable.btn_payg_recharge_v2);
            button.setGravity(17);
            button.setButtonDrawable(null);
            button.setElevation(buttonElevation);
            // -2 is WRAP_CONTENT, and weight 1 makes the buttons share the row width equally.
            // Every button except the last gets a 7dp end margin. Example: values [20, 50, 100]
            // put margins after 20 and 50 only.
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(-2, -2, 1.0F);
            if (this.bizConfig.getPayAsYouGoRechargeValues().indexOf(rechargeValue) < this.bizConfig.getPayAsYouGoRechargeValues().size() - 1) {
               params.setMarginEnd(buttonMarginEnd);
            }

            button.setLayoutParams(params);
            this.paygRechargeValuesRadioGroup.addView(button);
         }

         // Confirm stays enabled only while a recharge value is checked; -1 means no button is
         // checked.
         this.paygRechargeValuesRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            this.confirmPayAsYouGoButton.setEnabled(checkedId != -1);
         });
      }

      // Side padding with clipToPadding turned off lets neighbouring booster pages show 24dp on
      // each side.
      int pageMargin = (int)DimensionUtils.dpToPx(0.0F, this.getActivity());
      int pagePadding = (int)DimensionUtils.dpToPx(24.0F, this.getActivity());
      this.pager.setClipToPadding(false);
      this.pager.setPageMargin(pageMargin);
      this.pager.setPadding(pagePadding, 0, pagePadding, 0);
      this.pagerIndicator.setRadius(DimensionUtils.dpToPx(3.0F, this.getContext()));
      this.pagerIndicator.setPageColor(ContextCompat.getColor(this.getContext(), R.color.VERY_LIGHT_GRAY));
      this.pagerIndicator.setFillColor(ContextCompat.getColor(this.getContext(), R.color.BLACK));
      AnalyticsTracker.logEvent2("signup_plan_custom_viewed", new AnalyticsParam[]{new AnalyticsParam("item_variant", "Custom"), new AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag())});
      // The order of these labels gives the option positions 0, 1 and 2 used by the constants.
      ArrayList<String> options = new ArrayList<>();
      options.add(this.getString(R.string.s12_5_Plan_Dropdown_Label_Standard));
      options.add(this.getString(R.string.s12_5_Plan_Dropdown_Label_LowValue));
      options.add(this.getString(R.string.s12_5_Plan_Dropdown_Label_PAYG));
      this.optionsList.setItems(options);
      // Each option shows one container and hides the other two. The VAT toggle is set in a posted
      // runnable after the visibility change, so the visible switch reflects the shared
      // includeVAT; its listener then writes the same value back.
      this.optionsList.setOnItemClick((option) -> {
         switch (option) {
         case OPTION_CUSTOM_PLANS:
            this.buildPlanContainer.setVisibility(0);
            this.valuePlansContainer.setVisibility(8);
            this.paygContainer.setVisibility(8);
            this.customPlansVATToggle.post(() -> {
               this.customPlansVATToggle.setChecked(this.includeVAT);
            });
            break;
         case OPTION_VALUE_PLANS:
            this.buildPlanContainer.setVisibility(8);
            this.valuePlansContainer.setVisibility(0);
            this.paygContainer.setVisibility(8);
            this.valuePlansVATToggle.post(() -> {
               this.valuePlansVATToggle.setChecked(this.includeVAT);
            });
            break;
         case OPTION_PAYG_PLANS:
            this.buildPlanContainer.setVisibility(8);
            this.valuePlansContainer.setVisibility(8);
            this.paygContainer.setVisibility(0);
            break;
         default:
            break;
         }

         return Unit.INSTANCE;
      });
      // The value plans toggle updates the prices in the adapter, while the custom toggle reprices
      // the wheels. Both write includeVAT.
      this.valuePlansVATToggle.setOnCheckChangeListener((checked) -> {
         this.includeVAT = checked;
         if (this.valuePlansAdapter != null) {
            this.valuePlansAdapter.setIncludeVat(checked);
         }
      });
      this.customPlansVATToggle.setOnCheckChangeListener((checked) -> {
         this.includeVAT = checked;
         this.updatePriceView();
      });
   }

   /**
    * One-month (or shorter) products without a locked bundle go through the confirmation screen;
    * longer commitments and locked bundles are saved straight away. Example: duration 1 with
    * planLocked false opens the confirmation screen, while duration 12 saves directly.
    */
   protected void processNextClick() {
      Product product = this.availableProducts.get(this.productTabs.getSelectedIndex());
      if (product.getCommitmentDuration() <= 1 && !this.planLocked) {
         this.startPlanSelectionConfirmationActivity();
      } else {
         this.savePlans(this.getSelectedPlansIdsList(), product);
      }

   }

   /**
    * Builds one tab per non-PAYG product. Because PAYG sits last in availableProducts, tab i
    * corresponds to product i.
    */
   protected void setupTabsBar() {
      if (this.availableProducts != null) {
         ArrayList<TabsView.Tab> tabs = new ArrayList<>();

         for (Product product : this.availableProducts) {
            if (product.getProductCategory() != ProductCategory.PAYG) {
               CommitmentProductTabViewV2 tabView = CommitmentProductTabViewV2.create(this.getContext());
               tabView.setBackgroundResource(R.drawable.bg_product_tab);
               tabView.setDetails(product.getCommitmentDuration(), product.getCommitmentDiscountPercentage());
               tabs.add(new TabsView.ViewTab(tabView));
            }
         }

         this.productTabs.clearTabs();
         this.productTabs.setTabs(tabs);
         // A tab click rebinds the wheels for the new product, keeping plan ids where possible,
         // then reprices. Before plans have loaded it does nothing.
         this.productTabs.setOnTabClickListener((tab) -> {
            if (this.productsAvailablePlans != null) {
               this.bindPlansAndPacks();
               this.adjustUiState(false);
            }
         });
      }

   }

   /**
    * Needs a plan on all three wheels; otherwise nothing happens.
    */
   protected void startPlanSelectionConfirmationActivity() {
      PlanDetails dataPlan;
      if (this.dataPlans != null && !this.dataPlans.isEmpty() && this.dataWheel != null) {
         dataPlan = this.dataPlans.get(this.dataWheel.getCurrentItem());
      } else {
         dataPlan = null;
      }

      PlanDetails localPlan;
      if (this.localPlans != null && !this.localPlans.isEmpty() && this.localWheel != null) {
         localPlan = this.localPlans.get(this.localWheel.getCurrentItem());
      } else {
         localPlan = null;
      }

      PlanDetails internationalPlan = null;
      if (this.internationalPlans != null && !this.internationalPlans.isEmpty() && this.internationalWheel != null) {
         internationalPlan = this.internationalPlans.get(this.internationalWheel.getCurrentItem());
      }

      if (dataPlan != null && localPlan != null && internationalPlan != null) {
         ArrayList<ProductAvailablePlans> filteredProductsPlans = new ArrayList<>();
         ArrayList<Integer> selectedIds = new ArrayList<>();
         selectedIds.add(Integer.valueOf(dataPlan.getId()));
         selectedIds.add(Integer.valueOf(localPlan.getId()));
         selectedIds.add(Integer.valueOf(internationalPlan.getId()));
         // A PackPrice built from the ids alone is the lookup key, matched against each product's
         // packs through PackPrice.equals.
         PackPrice selectedPackPrice = new PackPrice(selectedIds);

         // keep only the pack price of the selected combination for each product
         for (ProductAvailablePlans productPlans : this.productsAvailablePlans) {
            ProductAvailablePlans filteredPlans = new ProductAvailablePlans();
            filteredPlans.setProductCode(productPlans.getProductCode());
            filteredPlans.setRecommendedPlansIDs(productPlans.getRecommendedPlansIDs());
            filteredPlans.setPlans(productPlans.getPlans());
            filteredPlans.setPackPrices(new ArrayList<>());
            filteredPlans.setRewards(productPlans.getRewards());

            for (PackPrice packPrice : productPlans.getPackPrices()) {
               if (packPrice.equals(selectedPackPrice)) {
                  filteredPlans.getPackPrices().add(packPrice);
               }
            }

            filteredProductsPlans.add(filteredPlans);
         }

         // Only commitment products are passed to the confirmation screen, so PAYG is not offered
         // there.
         ArrayList<Product> commitmentProducts = new ArrayList<>();

         for (Product product : this.availableProducts) {
            if (product.getProductCategory() == ProductCategory.COMMITMENT) {
               commitmentProducts.add(product);
            }
         }

         Intent intent = new Intent(this.getActivity(), PlanSubscriptionConfirmationActivity.class);
         intent.putExtra("SELECTED_PLAN_DATA", dataPlan);
         intent.putExtra("SELECTED_PLAN_LOCAL", localPlan);
         intent.putExtra("SELECTED_PLAN_INTERNATIONAL", internationalPlan);
         intent.putExtra("PRODUCTS_AVAILABLE_PLANS", filteredProductsPlans);
         intent.putExtra("PRODUCTS", commitmentProducts);
         intent.putExtra("EXTRA_TRIGGERED_FROM_FLOW", true);
         // The result comes back to onActivityResult with the same request code.
         this.startActivityForResult(intent, 7777);
      }

   }

   /**
    * Reprices the current wheel selection and keeps locked bundles consistent. changedPlanId is
    * the plan a wheel stopped on, or -1 for a full pass.
    */
   private void updatePriceView(int changedPlanId) {
      // Skips the work when a specific plan changed but the selected ids still equal the last
      // priced ones, for example when a wheel is flung and stops where it started.
      if (changedPlanId <= -1 || this.selectedPlansIds == null || !this.selectedPlansIds.equals(this.getSelectedPlansIdsList())) {
         this.selectedPlansIds = new ArrayList<>();
         RewardsCollection rewards = new RewardsCollection();
         if (this.dataPlans != null && !this.dataPlans.isEmpty() && this.dataWheel != null) {
            this.dataPlans.get(this.dataWheel.getCurrentItem());
         }

         if (this.localPlans != null && !this.localPlans.isEmpty() && this.localWheel != null) {
            this.localPlans.get(this.localWheel.getCurrentItem());
         }

         if (this.internationalPlans != null && !this.internationalPlans.isEmpty() && this.internationalWheel != null) {
            this.internationalPlans.get(this.internationalWheel.getCurrentItem());
         }

         if (changedPlanId > -1) {
            if (this.isLockedPlanTrigger(changedPlanId)) {
               // selecting a trigger plan binds its whole locked bundle
               if (this.lockedPlans != null && this.lockedPlans.size() > 0) {
                  for (LockedPlanDetails lockedPlan : this.lockedPlans) {
                     if (lockedPlan != null && lockedPlan.getPlansIds().contains(changedPlanId) && lockedPlan.getLockTriggerPlanId() == changedPlanId) {
                        // Reads the first three ids of the bundle. bindBundleIntoView places each
                        // id on the wheel whose list holds it.
                        int[] bundlePlanIds = new int[3];

                        for (int i = 0; i < 3; ++i) {
                           bundlePlanIds[i] = lockedPlan.getPlansIds().get(i);
                        }

                        this.bindBundleIntoView(bundlePlanIds);
                        break;
                     }
                  }
               }
            } else if (this.planLocked) {
               // leaving a locked bundle moves each wheel to the next non-trigger plan
               if (this.dataPlans != null && !this.dataPlans.isEmpty() && this.dataWheel != null) {
                  // The search starts at the current item and only moves upward, so earlier plans
                  // are never picked. A wheel with no non-trigger plan ahead stays where it is.
                  for (int item = this.dataWheel.getCurrentItem(); item < this.dataPlans.size(); ++item) {
                     if (!this.isLockedPlanTrigger(this.dataPlans.get(item).getId())) {
                        this.dataWheel.setCurrentItem(item);
                        break;
                     }
                  }
               }

               if (this.localPlans != null && !this.localPlans.isEmpty() && this.localWheel != null) {
                  for (int item = this.localWheel.getCurrentItem(); item < this.localPlans.size(); ++item) {
                     if (!this.isLockedPlanTrigger(this.localPlans.get(item).getId())) {
                        this.localWheel.setCurrentItem(item);
                        break;
                     }
                  }
               }

               if (this.internationalPlans != null && !this.internationalPlans.isEmpty() && this.internationalWheel != null) {
                  for (int item = this.internationalWheel.getCurrentItem(); item < this.internationalPlans.size(); ++item) {
                     if (!this.isLockedPlanTrigger(this.internationalPlans.get(item).getId())) {
                        this.internationalWheel.setCurrentItem(item);
                        break;
                     }
                  }
               }
            }
         } else {
            // On a full pass, any selected id that is a trigger snaps its bundle in. This is how
            // default or saved ids that include a trigger become a locked bundle.
            if (this.lockedPlans != null && this.lockedPlans.size() > 0) {
               for (Integer selectedId : this.getSelectedPlansIdsList()) {
                  int planId = selectedId;

                  for (LockedPlanDetails lockedPlan : this.lockedPlans) {
                     if (lockedPlan != null && lockedPlan.getPlansIds().contains(planId) && lockedPlan.getLockTriggerPlanId() == planId) {
                        int[] bundlePlanIds = new int[3];

                        for (int i = 0; i < 3; ++i) {
                           bundlePlanIds[i] = lockedPlan.getPlansIds().get(i);
                        }

                        this.bindBundleIntoView(bundlePlanIds);
                        break;
                     }
                  }
               }
            }
         }

         // The wheels are read again because the binding above may have moved them.
         PlanDetails dataPlan;
         if (this.dataPlans != null && !this.dataPlans.isEmpty() && this.dataWheel != null) {
            dataPlan = this.dataPlans.get(this.dataWheel.getCurrentItem());
         } else {
            dataPlan = null;
         }

         PlanDetails localPlan;
         if (this.localPlans != null && !this.localPlans.isEmpty() && this.localWheel != null) {
            localPlan = this.localPlans.get(this.localWheel.getCurrentItem());
         } else {
            localPlan = null;
         }

         PlanDetails internationalPlan;
         if (this.internationalPlans != null && !this.internationalPlans.isEmpty() && this.internationalWheel != null) {
            internationalPlan = this.internationalPlans.get(this.internationalWheel.getCurrentItem());
         } else {
            internationalPlan = null;
         }

         if (dataPlan != null && dataPlan.getId() >= 0) {
            this.selectedPlansIds.add(Integer.valueOf(dataPlan.getId()));
         }

         if (localPlan != null && localPlan.getId() >= 0) {
            this.selectedPlansIds.add(Integer.valueOf(localPlan.getId()));
         }

         if (internationalPlan != null && internationalPlan.getId() >= 0) {
            this.selectedPlansIds.add(Integer.valueOf(internationalPlan.getId()));
         }

         // The matching pack supplies the price, the non-promotion rewards and carry-over
         // eligibility, and sets planLocked when its ids equal a locked bundle. With no match, the
         // price labels keep their old text, rewards stay empty and planLocked keeps its previous
         // value.
         PackagePrice packagePrice = null;
         boolean eligibleForDataCarryOver = false;
         if (this.combinationPrices != null && this.combinationPrices.size() > 0) {
            for (PackPrice packPrice : this.combinationPrices) {
               if (packPrice != null && packPrice.equals(new PackPrice(this.selectedPlansIds))) {
                  packagePrice = packPrice.getPackagePrice();
                  rewards = new RewardsCollection();
                  rewards.addAll(packPrice.getRewards(this.availableRewards).getNonUserPromotionRewards());
                  eligibleForDataCarryOver = packPrice.isEligibleForDataCarryOver();
                  this.planLocked = false;

                  for (LockedPlanDetails lockedPlan : this.lockedPlans) {
                     if (packPrice.equals(new PackPrice(lockedPlan.getPlansIds()))) {
                        this.planLocked = true;
                        break;
                     }
                  }

                  break;
               }
            }
         }

         // Carry-over info on the data badge appears only when the pack is eligible and there is
         // no free data reward. The badge click opens the info dialog only in that case.
         this.carryoverFeatureLabel.setVisibility(eligibleForDataCarryOver ? 0 : 8);
         final boolean showCarryOverInfo = eligibleForDataCarryOver && rewards.getFreePlanRewardsTotalValue(PlanType.DATA) <= 0.0F;
         this.freePlanBadgeLocalView.setBadge(rewards.getFreePlanRewardsTotalValue(PlanType.VOICE_LOCAL), PlanType.VOICE_LOCAL, false, false);
         this.freePlanBadgeDataView.setBadge(rewards.getFreePlanRewardsTotalValue(PlanType.DATA), PlanType.DATA, eligibleForDataCarryOver, showCarryOverInfo);
         this.freePlanBadgeDataView.setOnClickListener((badgeView) -> {
            if (showCarryOverInfo) {
               DataCarryOverInfoDialogFragment.newInstance().show(this.getActivity().getSupportFragmentManager(), DataCarryOverInfoDialogFragment.Companion.getTag());
            }

         });
         this.freePlanBadgeInternationalView.setBadge(rewards.getFreePlanRewardsTotalValue(PlanType.VOICE_INTERNATIONAL), PlanType.VOICE_INTERNATIONAL, false, false);
         rewards.getPriceDiscountReward();
         if (this.availableProducts != null) {
            Product product = this.availableProducts.get(this.productTabs.getSelectedIndex());
            // Commitments longer than one month show the original, total and monthly prices;
            // others show the total as the monthly price. includeVAT chooses between the price
            // with VAT and the price without it.
            if (product.getCommitmentDuration() > 1) {
               if (packagePrice != null && packagePrice.getTotalOriginalPrice() != null) {
                  this.commitmentPlanOriginalPriceLabel.setText(this.getString(R.string.label_price, this.includeVAT ? packagePrice.getTotalOriginalPrice().getTotalPriceFormatted() : packagePrice.getTotalOriginalPrice().getOriginalPriceWithoutVATFormatted()));
                  this.commitmentPlanPriceLabel.setText(this.getString(R.string.label_price, this.includeVAT ? packagePrice.getTotalPrice().getTotalPriceFormatted() : packagePrice.getTotalPrice().getOriginalPriceWithoutVATFormatted()));
                  Price monthlyPrice = packagePrice.getMonthlyPrice();
                  this.commitmentPlanMonthlyPriceLabel.setText(this.getString(R.string.s12_5_Plan_Custom_Price_BodyCommitment, this.includeVAT ? monthlyPrice.getTotalPriceFormatted() : monthlyPrice.getOriginalPriceWithoutVATFormatted()));
               }

               this.commitmentPlanDurationLabel.setText(this.getString(R.string.s12_5_Plan_Custom_Price_TitleCommitment, Integer.valueOf(product.getCommitmentDuration())));
               this.commitmentPlanPriceLayout.setVisibility(0);
               this.monthlyPlanPriceLayout.setVisibility(8);
            } else {
               if (packagePrice != null) {
                  Price totalPrice = packagePrice.getTotalPrice();
                  this.monthlyPlanPriceLabel.setText(this.getString(R.string.label_price, this.includeVAT ? totalPrice.getTotalPriceFormatted() : totalPrice.getOriginalPriceWithoutVATFormatted()));
               }

               this.commitmentPlanPriceLayout.setVisibility(8);
               this.monthlyPlanPriceLayout.setVisibility(0);
            }

            // The linked bubble text depends on the duration. Other durations keep the previous
            // text, yet the stripe is shown for every product.
            switch (product.getCommitmentDuration()) {
            case 1:
               TextLinkUtils.applyLink(this.getActivity(), this.getString(R.string.s12_5_1_Plan_Installments_Label_Bubble_1_Month), this.onlineExclusiveNoteLabel);
               break;
            case 6:
               TextLinkUtils.applyLink(this.getContext(), this.getString(R.string.s12_5_1_Plan_Installments_Label_Bubble_6_Months), this.onlineExclusiveNoteLabel);
               break;
            case 12:
               TextLinkUtils.applyLink(this.getContext(), this.getString(R.string.s12_5_1_Plan_Installments_Label_Bubble_12_Months), this.onlineExclusiveNoteLabel);
               break;
            default:
               break;
            }

            this.onlineExclusiveNoteStripe.setVisibility(0);
         }

      }
   }

   /**
    * Runs only while the fragment is visible. When asked, default ids come from the config. After
    * repricing, unit labels and gauges follow the wheels.
    */
   protected void adjustUiState(boolean bindDefaultPlans, int changedPlanId) {
      if (this.isVisible()) {
         if (bindDefaultPlans) {
            this.bindBundleIntoView(this.bizConfig.getDefaultPlanIds());
         }

         this.updatePriceView(changedPlanId);
         if (this.dataPlans != null && !this.dataPlans.isEmpty()) {
            PlanDetails dataPlan = this.dataPlans.get(this.dataWheel.getCurrentItem());
            this.dataPlanUnit.setText(dataPlan.getUnitFormattedLong());
            this.dataPlanUnit.setVisibility(0);
            this.dataGauge.setValue(this.dataWheel.getCurrentItem() + 1);
         }

         if (this.localPlans != null && !this.localPlans.isEmpty()) {
            PlanDetails localPlan = this.localPlans.get(this.localWheel.getCurrentItem());
            this.localPlanUnit.setText(localPlan.getUnitFormattedLong());
            this.localPlanUnit.setVisibility(0);
            this.localGauge.setValue(this.localWheel.getCurrentItem() + 1);
         }

         if (this.internationalPlans != null && !this.internationalPlans.isEmpty()) {
            PlanDetails internationalPlan = this.internationalPlans.get(this.internationalWheel.getCurrentItem());
            this.internationalPlanUnit.setText(internationalPlan.getUnitFormattedLong());
            this.internationalPlanUnit.setVisibility(0);
            // A zero-value international plan labels the link as rates and any other as countries;
            // the same test decides the roaming-only flag when the list opens.
            if (internationalPlan.getValue() == 0.0F) {
               this.internationalTopLabel.setText(R.string.Generic_PlanSelector_Button_IntRates_Lowercased);
            } else {
               this.internationalTopLabel.setText(R.string.Generic_PlanSelector_Button_IntCountries_Lowercased);
            }

            this.internationalGauge.setValue(this.internationalWheel.getCurrentItem());
         }

      }
   }

   /**
    * Pay-as-you-go save: joins the ids like the product save, but passes the product code and
    * recharge value to a separate service call.
    */
   private void savePlans(List<Integer> planIds, int productCode, int rechargeValue) {
      if (this.getNumberDetails() != null && this.getNumberDetails().getMobileNumber() != null) {
         String accountNumber = (String)VirginApp.getFlowSession().getParams().get("account_number");
         String joinedPlanIds = TextUtils.join(",", planIds);
         ApiClient.planService(this.getActivity()).savePaygPlans(this.getNumberDetails().getMobileNumber().getNumber(), joinedPlanIds, productCode, accountNumber, rechargeValue).enqueue(this.savePlansCallback.withLoading(this.getActivity(), R.string._saving_your_plan));
      } else {
         DialogUtils.showConfirmationDialog(this.requireActivity(), this.getString(R.string.label_error), this.getString(R.string.error_unknown), this.getString(R.string.btn_ok), DialogFragment::dismiss);
      }

   }

   /**
    * The new-SIM flow uses the argument. Otherwise a number selected in the session wins, with the
    * argument as fallback.
    */
   private NumberDetails getNumberDetails() {
      NumberDetails details;
      if (SessionUtils.isNewSimFlow()) {
         details = this.numberDetails;
      } else if (SessionUtils.isNumberSelected()) {
         details = NumberUtils.getSelectedNumber();
      } else {
         details = this.numberDetails;
      }

      return details;
   }

   @Override
   protected int getContentResource() {
      return R.layout.fragment_number_booking_select_plan_v2;
   }

   @Override
   public String getHelpLinkSlug() {
      return "my-plan";
   }

   /**
    * The title depends on whether this is the new-SIM flow.
    */
   @Override
   protected int getTitleResId() {
      return SessionUtils.isNewSimFlow() ? R.string.title_number_booking_step_plan_new_sim : R.string.title_number_booking_step_packs;
   }

   /**
    * Exposes the selection flag kept by onSelected, onDeselected and onDestroyView.
    */
   public boolean isSelected() {
      return this.fragmentSelected;
   }

   @OnClick({2131361849})
   protected void onAnghamiFeatureClick() {
      PlanOfferAnghamiDialogFragment.newInstance().show(this.getActivity().getSupportFragmentManager(), PlanOfferAnghamiDialogFragment.TAG);
   }

   @OnClick({2131361878})
   protected void onCarryOverFeatureClick() {
      DataCarryOverInfoDialogFragment.newInstance().show(this.getActivity().getSupportFragmentManager(), DataCarryOverInfoDialogFragment.Companion.getTag());
   }

   public void onDeselected() {
      this.fragmentSelected = false;
   }

   /**
    * Bound to two views; both open the installments dialog.
    */
   @OnClick({2131361963, 2131361964})
   protected void onOnlineExclusiveStripeClick() {
      InstallmentsInfoDialogFragment.newInstance(false).show(this.getActivity().getSupportFragmentManager(), InstallmentsInfoDialogFragment.TAG);
   }

   /**
    * Tabs are shown when there is more than one product, counting PAYG. Example: one commitment
    * product plus one PAYG product shows a single tab.
    */
   @Override
   public void onProgressEnd() {
      LinearLayout tabsLayout = this.productTabs;
      int visibility;
      if (this.availableProducts != null && this.availableProducts.size() > 1) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      tabsLayout.setVisibility(visibility);
   }

   @Override
   public void onProgressStart() {
   }

   /**
    * Any touch stops the shake. Returning false leaves the touch for the wheels to handle.
    */
   @OnTouch({2131362288})
   protected boolean onWheelsContainerTouched() {
      this.stopWheelsShakeAnimation();
      return false;
   }

   @Override
   protected boolean shouldAutoManageTopBarsColor() {
      return false;
   }

   /**
    * The close item is shown only in the new-SIM flow.
    */
   @Override
   public boolean shouldShowCloseMenuOption() {
      return SessionUtils.isNewSimFlow();
   }

   @Override
   public boolean showInboxMenu() {
      return true;
   }

   static {
      HIDE = new Action<View>() {
         @Override
         public void apply(View view, int index) {
            view.setVisibility(4);
         }
      };
      SHOW = new Action<View>() {
         @Override
         public void apply(View view, int index) {
            view.setVisibility(0);
         }
      };
   }

   /**
    * Three booster pages. Each page view is built from the fragment's booster list when
    * instantiated, so bindBoosters sets a new adapter after boosters change.
    */
   public class BoosterPagerAdapter extends PagerAdapter {
      private Context context;

      BoosterPagerAdapter(Context context) {
         this.context = context;
      }

      @Override
      public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
         container.removeView((View)object);
      }

      @Override
      public int getCount() {
         return 3;
      }

      @Override
      @NonNull
      public Object instantiateItem(@NonNull ViewGroup container, int position) {
         PAYGPlanDetailsView detailsView = new PAYGPlanDetailsView(this.context);
         PlanType type = PlanType.VOICE_LOCAL;
         ArrayList<BoosterDetails> boosters = new ArrayList<>();
         ArrayList<BoosterDetails> dailyBoosters = new ArrayList<>();
         // Page 0 is local, page 1 is data and also includes daily-allowance boosters, and page 2
         // is international. Any other position would bind an empty local page.
         switch (position) {
         case 0:
            boosters = NumberBookingPlanSelectionFragmentV2.this.getBoostersByType(type, false);
            break;
         case 1:
            type = PlanType.DATA;
            boosters = NumberBookingPlanSelectionFragmentV2.this.getBoostersByType(type, false);
            dailyBoosters = NumberBookingPlanSelectionFragmentV2.this.getBoostersByType(type, true);
            break;
         case 2:
            type = PlanType.VOICE_INTERNATIONAL;
            boosters = NumberBookingPlanSelectionFragmentV2.this.getBoostersByType(type, false);
            break;
         default:
            break;
         }

         detailsView.bind(boosters, dailyBoosters, type);
         container.addView(detailsView);
         return detailsView;
      }

      @Override
      public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
         return view == object;
      }
   }
}
