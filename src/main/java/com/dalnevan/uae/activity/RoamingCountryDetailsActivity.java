/*
 * Shows the roaming plans on offer for one country and plan type, lets the user pick one on a
 * wheel filtered by validity tabs, choose to activate now or from a chosen date, and pays through
 * PaymentHandler. onCreate reads the intent extras and wires the wheel to planList. onResume
 * fetches plans; the callback stores them in availablePlans and calls renderPlans. renderPlans
 * finds the region for the country, builds the tabs and calls filterPlansByTab, which refills
 * planList and refreshes the labels. A purchase goes pay button → confirmPurchase → confirmation
 * dialog → verifyAndPay → optional OTP → initiatePayment. PaymentHandler then calls back into
 * performTransaction, handleOrderDetails and performPostTransactionAction. Most methods read the
 * plan at the wheel's current index in planList, so the wheel and planList must stay in step.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.CalendarView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.DialogFragment;

import antistatic.spinnerwheel.AbstractWheel;

import com.dalnevan.uae.R;
import com.dalnevan.uae.adapter.PlanDetailsAdapter;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.databinding.ActivityRoamingCountryDetailsBinding;
import com.dalnevan.uae.domain.models.config.BusinessConfig;
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod;
import com.dalnevan.uae.fragment.CalenderDatePickerFragmentDialog;
import com.dalnevan.uae.model.AvailableRegion;
import com.dalnevan.uae.model.AvailableRoamingPlans;
import com.dalnevan.uae.model.Country;
import com.dalnevan.uae.model.PayForServices;
import com.dalnevan.uae.model.PaymentBreakdownItem;
import com.dalnevan.uae.model.PlanDetails;
import com.dalnevan.uae.model.PlanRegion;
import com.dalnevan.uae.model.Price;
import com.dalnevan.uae.model.enums.ServiceType;
import com.dalnevan.uae.model.enums.ProductType;
import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.model.enums.BundleType;
import com.dalnevan.uae.model.enums.OtpPurpose;
import com.dalnevan.uae.model.AnalyticsParam;
import com.dalnevan.uae.ui.otp.OtpAuthenticationActivity;
import com.dalnevan.uae.util.AppLogger;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.DimensionUtils;
import com.dalnevan.uae.util.BusinessConfigManager;
import com.dalnevan.uae.util.PlanCache;
import com.dalnevan.uae.util.FormatUtils;
import com.dalnevan.uae.util.CountryListType;
import com.dalnevan.uae.util.ViewUtils2;
import com.dalnevan.uae.util.ImageUtils;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.view.TabsView;
import com.dalnevan.uae.view.VirginDialog;
import com.dalnevan.uae.view.VirginPaymentView;

import googlepay.PlanActionHandler;


import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import okhttp3.ResponseBody;

import checkout.PaymentHandler;

import app.payment.PaymentMethodType;

import plans2.PlanRewardChecks;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the pay-button listener of its payment view and as the callback of the PaymentHandler it
 * builds, so payment results come back through the overridden methods below.
 */
public class RoamingCountryDetailsActivity extends RoamingCountryDetailsActivityBase implements VirginPaymentView.PayButtonClickListener, PaymentHandler.PaymentCallback {

    /**
     * True until a travel date is applied. applyTravelDate sets it false; clearDateSelection and
     * resetSelection set it back to true.
     */
    protected boolean activateNow = true;
    /**
     * Used twice: launchCheckout is called on it in onCreate, and each PaymentHandler receives it
     * as its 3-DS handler.
     */
    PlanActionHandler screenTracker;

    /**
     * Null means activate now. A picked date sets it, and initiatePayment sends it as whole epoch
     * seconds.
     */
    Date futureActivationDate;
    ActivityRoamingCountryDetailsBinding binding;
    protected boolean rememberCard;
    /**
     * Filled from the OTP result and passed to every PaymentHandler built afterwards. It stays
     * null when 2FA is off.
     */
    protected String verificationHash;
    protected Country country; //                        Country selected coming from Select country screen
    protected BundleType selectionType;
    protected PlanType planType;
    /**
     * Refreshed from the wheel by updateSelectedPlan and logPurchaseEvents. applyTravelDate reads
     * its validity, so a plan must be selected before a date is applied.
     */
    protected PlanDetails selectedPlan;
    protected CustomerPaymentMethod paymentMethod;
    /**
     * True while the step-two container is shown. onBackPressed uses it to go back to step one
     * instead of closing the screen.
     */
    protected boolean detailsShown;
    private PlanDetailsAdapter planAdapter;
    /**
     * Taken from the launching intent and handed on unchanged to the country search screen.
     */
    protected ArrayList<PlanDetails> currentPlans;
    private PaymentHandler paymentFlow;
    /**
     * Sum of the breakdown amounts from the last order details received. It is reset to 0 before
     * each sum.
     */
    protected float breakdownTotal = 0;
    /**
     * Registered as a field initializer, because the Activity Result API needs launchers
     * registered before the activity is started. Results go to handleOtpResult.
     */
    private final ActivityResultLauncher<Intent> otpLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleOtpResult);

    /**
     * One list instance shared with the wheel adapter since onCreate. filterPlansByTab therefore
     * clears and refills it in place and then refreshes the adapter; assigning a new list would
     * leave the wheel showing the old one.
     */
    protected ArrayList<PlanDetails> planList = new ArrayList<PlanDetails>();
    /**
     * Null until the plan request succeeds. While it is null, renderPlans hides the plans, payment
     * and unavailable layouts.
     */
    protected AvailableRoamingPlans availablePlans;
    /**
     * The region whose country list holds the country's ISO3 code. renderPlans sets it, and
     * filterPlansByTab, findUpsellPlan and the analytics read it.
     */
    protected AvailableRegion selectedRegion;
    /**
     * Controls the VAT-inclusive or VAT-exclusive price label, but only for plan types other than
     * DATA_ROAMING and VOICE_OUT_ROAMING.
     */
    protected boolean includeVat;
    /**
     * Read once in onCreate. updateSelectedPlan uses its data and minutes thresholds to decide
     * when to show the boost container.
     */
    private BusinessConfig businessConfig;

    /**
     * Each date change in the dialog is applied at once through applyTravelDate. onConfirm does
     * nothing, so the last date changed is the one that stays.
     */
    private void showDatePicker() {
        AnalyticsTracker.logEvent2("Roaming_pass_dateChanged");
        CalenderDatePickerFragmentDialog dateDialog = new CalenderDatePickerFragmentDialog(new CalenderDatePickerFragmentDialog.DateSelectedListener() {
            @Override
            public void onDateChanged(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
                applyTravelDate(year, month, dayOfMonth);
            }

            @Override
            public void onConfirm() {
            }
        });

        dateDialog.show(getSupportFragmentManager(), CalenderDatePickerFragmentDialog.TAG);
    }

    /**
     * Goes back to step one and drops any chosen date, so the next purchase defaults to activate
     * now.
     */
    private void resetSelection() {
        binding.mainContainer.setVisibility(View.VISIBLE);
        binding.viewPayment.setVisibility(View.GONE);
        binding.chooseThisButton.setVisibility(View.VISIBLE);
        binding.step2Container.setVisibility(View.GONE);
        futureActivationDate = null;
        binding.rbActivateNow.setChecked(true);
        binding.rbActivateLater.setChecked(false);
        binding.containerDateSelected.setVisibility(View.GONE);
        activateNow = true;
        detailsShown = false;
    }

    /**
     * The mapping does not follow the view names: chooseThisButton opens step two,
     * activateLaterButton and changeDateButton open the date picker, and activateButton goes to
     * the preferred-payment path.
     */
    private void bindClickListeners() {
        binding.btnChange.setOnClickListener(this::onCloseClick);
        binding.labelValidity.setOnClickListener(this::onInfoClick);
        binding.activateButton.setOnClickListener(this::onPreferredPaymentClick);
        binding.helpSlugButton.setOnClickListener(this::onHelpIconClick);
        binding.helpCenterButton.setOnClickListener(this::onHelpLinkClick);
        binding.chooseThisButton.setOnClickListener(this::onActivateLaterClick);
        binding.activateNowButton.setOnClickListener(this::onActivateNowClick);
        binding.activateLaterButton.setOnClickListener(this::onDatePickerClick);
        binding.changeDateButton.setOnClickListener(this::onDateLabelClick);
        binding.backArrow.setOnClickListener(this::onBackClick);
    }

    /**
     * Launches OTP verification before proceeding with payment, if 2FA is enabled.
     * <p>
     * When 2fa is not required send payment directly
     */
    private void verifyAndPay() {
        // The config is read on every call, so a change to the 2FA setting takes effect on the
        // next purchase. The plan id travels as the OTP extra fields, and a successful result
        // comes back to handleOtpResult, which then pays.
        if (BusinessConfigManager.getInstance().getConfig().isEnable2fa()) {
            PlanDetails selectedPlan = planList.get(binding.wheel.getCurrentItem());
            String extraFields = String.valueOf(selectedPlan.getId());
            Intent intent = OtpAuthenticationActivity.Companion.createIntent(
                    this, OtpPurpose.MFA_PAYMENT, ServiceType.ROAMING.getValue(), extraFields);
            otpLauncher.launch(intent);
        } else {
            // Without 2FA the payment starts at once, with no card saving and no token.
            initiatePayment(false, null);
        }

    }

    /**
     * Picks the price label text. A total of 0 shows the free-promotion text. DATA_ROAMING and
     * VOICE_OUT_ROAMING always show the VAT-inclusive total, whatever includeVat is. Pass types
     * follow includeVat, so turning the VAT toggle off shows the price without VAT.
     */
    private void updatePriceLabel() {
        PlanDetails planDetails = planList.get(binding.wheel.getCurrentItem());
        binding.viewPayment.setPrice(planDetails.getPriceDetails().getPrice());

        Price priceItem = planDetails.getPriceDetails().getPrice();

        if (priceItem.getTotalPrice() == 0.0f) {
            binding.labelSelectedPlanPrice.setText(getString(R.string.s10_7_Home_PlanCard_Label_PromotionFree));
        } else if (planDetails.getType() == PlanType.DATA_ROAMING || planDetails.getType() == PlanType.VOICE_OUT_ROAMING) {
            String labelPrice = priceItem.getTotalPriceFormatted();
            binding.labelSelectedPlanPrice.setText(labelPrice);
        } else {
            String labelPrice = includeVat
                    ? priceItem.getTotalPriceFormatted()
                    : priceItem.getOriginalPriceWithoutVATFormatted();
            binding.labelSelectedPlanPrice.setText(labelPrice);
        }
    }

    /**
     * CalendarView months are zero-based, and so is Calendar.set, so the month passes straight
     * through. The time of day stays at the current time. Expiry is start plus validity days: a
     * start on the 10th with a 7-day plan shows the 10th to the 17th.
     */
    private void applyTravelDate(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, day);
        // Stored before the calendar is moved on, so this keeps the start date while cal goes
        // forward to the expiry.
        futureActivationDate = new Date(cal.toInstant().toEpochMilli());
        cal.add(Calendar.DAY_OF_YEAR, selectedPlan.getValidityInt());
        Date futureExpiryDate = new Date(cal.toInstant().toEpochMilli());
        binding.containerDateSelected.setVisibility(View.VISIBLE);
        binding.selectedDateLabel.setText(String.format("%s - %s", FormatUtils.formatDateDotted(futureActivationDate), FormatUtils.formatDateDotted(futureExpiryDate)));
        activateNow = false;
        binding.rbActivateNow.setChecked(false);
        binding.rbActivateLater.setChecked(!activateNow);
    }

    /**
     * Also called from onCreate, so the screen opens in activate-now mode with the payment view
     * visible.
     */
    private void clearDateSelection() {
        activateNow = true;
        futureActivationDate = null;
        binding.rbActivateNow.setChecked(true);
        binding.rbActivateLater.setChecked(!activateNow);
        binding.viewPayment.setVisibility(View.VISIBLE);
        binding.containerDateSelected.setVisibility(View.GONE);
    }

    /**
     * Sends the payment through PaymentProcessor for the plan under the wheel. The two card flags
     * differ: setSaveCard takes the parameter, from the card-verification flow or false, while
     * setRecurring takes the rememberCard field. The token is null unless a verified card
     * supplied one.
     */
    private void initiatePayment(boolean rememberCard, String token) {
        // ArrayList.get throws when the wheel index is past the end of planList. confirmPurchase
        // and proceedWithPayment check the index before they get here.
        PlanDetails planDetails = planList.get(binding.wheel.getCurrentItem());
        if (planDetails != null) {
            // Kept in a field so onActivityResult can pass activity results to the running
            // payment. The activation time is whole seconds: 90,000 ms becomes "90". Activate now
            // sends null. The amount is the plan's total price.
            paymentFlow = new PaymentHandler.Builder(this)
                    .setChannel(ProductType.ROAMING)
                    .setPaymentMethod(paymentMethod.getType())
                    .setSaveCard(rememberCard)
                    .setRecurring(this.rememberCard)
                    .setBillingAddress(token)
                    .setPlanIds(String.valueOf(planDetails.getId()))
                    .setThreeDsHandler(screenTracker)
                    .setToken(futureActivationDate == null ? null : String.valueOf(futureActivationDate.getTime() / 1000))
                    .setAmount(planDetails.getPrice().getTotalPrice())
                    .setCallback(this)
                    .setVerificationHash(verificationHash)
                    .setVerificationType(OtpPurpose.MFA_PAYMENT)
                    .build()
                    .start();
        }

    }

    @Override
    public void onPayButtonClick(CustomerPaymentMethod paymentMethod) {
        // Stores the chosen method first, because initiatePayment reads its type once the
        // confirmation dialog is accepted.
        this.paymentMethod = paymentMethod;
        confirmPurchase();
    }

    /**
     * Called while the wheel moves, so the labels follow the plan under the wheel.
     */
    private void onWheelScroll(AbstractWheel ignored, int oldValue, int newValue) {
        updateSelectedPlan();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onCloseClick(View v) {
        openCountrySearch();
    }

    private void onDateLabelClick(View v) {
        showDatePicker();
    }

    private void syncVatCheckbox() {
        binding.vatToggle.setChecked(includeVat);
    }

    private void onVatToggled(boolean isChecked) {
        includeVat = isChecked;
        updatePriceLabel();
    }

    private void onDatePickerClick(View v) {
        showDatePicker();
    }

    private void onActivateNowClick(View v) {
        clearDateSelection();
    }

    private void onActivateLaterClick(View v) {
        showActivateLaterState();
    }

    private void onHelpLinkClick(View v) {
        onHelpSlugClick();
    }

    private void onHelpIconClick(View v) {
        onHelpSlugClick();
    }

    private void onPreferredPaymentClick(View v) {
        selectPreferredPayment();
    }

    private void onInfoClick(View v) {
        showRoamPassInfo();
    }

    @Override
    public void onBackPressed() {
        // In step two, back returns to step one instead of leaving the screen.
        if (detailsShown) {
            resetSelection();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The plan type and country extras are needed. planType is used without a null check
        // below, and renderPlans reads country on every resume.
        country = getIntent().getParcelableExtra("EXTRA_COUNTRY");
        planType = (PlanType) getIntent().getSerializableExtra("EXTRA_PLAN_TYPE");
        selectionType = (BundleType) getIntent().getSerializableExtra("EXTRA_SELECTION_TYPE");
        currentPlans = getIntent().getParcelableArrayListExtra("EXTRA_CURRENT_PLAN");
        binding = ActivityRoamingCountryDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbarActionbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            // Only runs when an action bar is set, so the title comes from the plan type.
            setTitle(planType.getTitleResId());
            getSupportActionBar().setTitle(getTitle());
        }
        // Starts the checkout tracking when the screen is created; RoamingCountryFieldInjector fills
        // screenTracker (on the graph) before this call.
        screenTracker.launchCheckout(this);
        // Roaming pass selections get their own title label instead of the country header.
        if (selectionType == BundleType.ROAMING_PASS_DATA || selectionType == BundleType.ROAMING_PASS_MINUTES) {
            binding.layoutHeader.setVisibility(View.GONE);
            binding.roamingPassTitleLabel.setVisibility(View.VISIBLE);
        } else {
            binding.layoutHeader.setVisibility(View.VISIBLE);
            binding.roamingPassTitleLabel.setVisibility(View.GONE);
        }

        binding.labelRoamingNotAvailable.setText(planType == PlanType.DATA_ROAMING ? R.string.label_roaming_data_not_available : R.string.label_roaming_calls_not_available);
        binding.labelMinutesHint.setVisibility(View.INVISIBLE);
        // The adapter is given planList once. Later updates refill that same list and call
        // refresh.
        planAdapter = new PlanDetailsAdapter(this, R.layout.spinner_item_plan_subscription);
        planAdapter.setPlans(planList);
        planAdapter.setDefaultColor(ContextCompat.getColor(this, R.color.DARK_GRAY));
        binding.wheel.setViewAdapter(planAdapter);
        binding.wheel.setVisibleItems(5);
        binding.wheel.setCurrentItem(0);
        binding.wheel.addChangingListener(this::onWheelScroll);
        // Overshoot makes the wheel bounce slightly past the target item before it settles.
        binding.wheel.setInterpolator(new OvershootInterpolator(0.5f));
        binding.wheel.setInterpolator(new OvershootInterpolator(0.5f));
        // mutate() gives this view its own copy of the background drawable, so the plan-type tint
        // does not spread to other views sharing that drawable.
        binding.layoutPlanPrice.getBackground().mutate().setColorFilter(ContextCompat.getColor(this, planType.getColorResId()), PorterDuff.Mode.SRC_IN);
        binding.layoutPlanValidity.getBackground().mutate().setColorFilter(ContextCompat.getColor(this, planType.getColorResId()), PorterDuff.Mode.SRC_IN);
        binding.progressWheel.setBarColor(ContextCompat.getColor(this, planType.getColorResId()));
        binding.progressWheel.setInstantProgress(1);
        businessConfig = BusinessConfigManager.getInstance().getConfig();
        // Posted, so the checkbox is synced only after onCreate has returned and the view is
        // attached.
        binding.vatToggle.post(this::syncVatCheckbox);
        binding.vatToggle.setOnCheckChangeListener(this::onVatToggled);
        clearDateSelection();
        bindClickListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Plans are fetched again on every resume, for example after coming back from the country
        // search. renderPlans runs at once with whatever availablePlans holds (null on first
        // start) and runs again when the response arrives.
        loadPlans();
        renderPlans();
        AnalyticsTracker.trackScreenView("Roaming_pass_checkout_viewed");
        // Pass types log one extra screen view each. DATA_ROAMING and VOICE_OUT_ROAMING log only
        // the general checkout view.
        if (planType != PlanType.DATA_ROAMING && planType != PlanType.VOICE_OUT_ROAMING) {
            if (planType == PlanType.ROAMING_PASS_VOICE) {
                AnalyticsTracker.trackScreenView("19.5.1.c_Roaming_pass_minutes");
            } else if (planType == PlanType.ROAMING_PASS_DATA) {
                AnalyticsTracker.trackScreenView("19.5.1.a_Roaming_pass_data");
            }
        }
    }

    @Override
    public void onFailure(VirginError error) {
        // no op
    }

    @Override
    public void startCardVerificationActivity() {
        // The result comes back through onActivityResult, which passes it to paymentFlow.
        Intent intent = new Intent(this, CardVerificationActivity.class);
        startActivityForResult(intent, 40000);
    }

    @Override
    public void performTransaction(String token, boolean shouldSave) {
        // Called with the card token and the save choice from card verification. The save flag
        // becomes the setSaveCard value of the new payment.
        initiatePayment(shouldSave, token);
    }

    @Override
    public void handleOrderDetails(PayForServices payForServices) {
        // Example: breakdown amounts 10.5 and 4.5 give a breakdownTotal of 15.0. A null object or
        // a null item list leaves the previous total unchanged.
        if (payForServices != null) {
            if (payForServices.getBreakdownItems() != null) {
                breakdownTotal = 0;
                for (PaymentBreakdownItem breakdownItem : payForServices.getBreakdownItems()) {
                    breakdownTotal += breakdownItem.getAmount();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to the payment first, whatever its request code, so card and 3-DS
        // steps can finish.
        if (paymentFlow != null) {
            paymentFlow.onActivityResult(requestCode, resultCode, data);
        }

        // 10102 is the request code used by showRegionCountries. Activity results arrive before
        // onResume, so the new country is shown when onResume calls renderPlans.
        if (requestCode == 10102 && resultCode == RESULT_OK && data != null) {
            if (!data.hasExtra("EXTRA_COUNTRY")) return;

            country = data.getParcelableExtra("EXTRA_COUNTRY");
        }
    }

    private void handleOtpResult(ActivityResult result) {
        // Only a result with this code and some data starts the payment. Any other outcome leaves
        // the screen as it was, with no payment.
        if (result.getResultCode() == 36231 && result.getData() != null) {
            this.verificationHash = result.getData().getStringExtra("VERIFICATION_HASH_RESULT");
            this.initiatePayment(false, null);
        }
    }

    private void onTabSelected(TabsView.TabItem item) {
        filterPlansByTab();
    }

    protected void onHelpSlugClick() {
        // Opens the help menu under the "roaming" key. Both help buttons lead here.
        com.dalnevan.uae.view.HelpMenuDialog.createDialog(this, "roaming", 0);
    }

    private void onBoosterClick(View v) {
        openBooster();
    }

    protected void openCountrySearch() {
        // Started without a request code, and this screen is not finished, so it stays on the back
        // stack.
        Intent intent = new Intent(this, RoamingCountriesSearchActivity.class);
        intent.putExtra("EXTRA_PLAN_TYPE", planType);
        intent.putExtra("EXTRA_SELECTION_TYPE", selectionType);
        intent.putExtra("EXTRA_CURRENT_PLANS", currentPlans);
        startActivity(intent);
    }

    private void logPurchaseEvents() {
        // Wrapped in a try block so an analytics failure is only logged and cannot stop
        // performPostTransactionAction, which finishes the screen right after this.
        try {
            String paymentMethodValue;
            if (this.paymentMethod.getType() == PaymentMethodType.CARD) {
                paymentMethodValue = "Card";
            } else {
                paymentMethodValue = getString(this.paymentMethod.getType().getTitleResId());
            }
            // Maps the plan type to a label. Any type other than the first three falls through to
            // "roaming pass minutes".
            String planTypeValue = planType == PlanType.DATA_ROAMING ? "roaming data" : planType == PlanType.VOICE_OUT_ROAMING ? "roaming minutes" : planType == PlanType.ROAMING_PASS_DATA ? "roaming pass data" : "roaming pass minutes";

            selectedPlan = planList.get(binding.wheel.getCurrentItem());
            // The region name is compared without case, so "gcc" also gives the GCC event. Any
            // other name gives the "other" event.
            String event = selectedRegion.getName().equalsIgnoreCase("GCC")
                    ? "roaming_GCC_purchased"
                    : selectedRegion.getName().equalsIgnoreCase("Preferred Partners")
                    ? "roaming_partners_purchased"
                    : "roaming_other_purchased";

            // ---- Main purchase event ----
            AnalyticsTracker.logEvent2(
                    (planType == PlanType.ROAMING_PASS_DATA || planType == PlanType.ROAMING_PASS_VOICE)
                            ? "Roamingpass_purchased" : "roaming_purchased",
                    new AnalyticsParam("item_id", selectedPlan.getName()),
                    new AnalyticsParam("item_name", planTypeValue),
                    new AnalyticsParam("item_category", "Roaming"),
                    new AnalyticsParam("quantity", FormatUtils.convertUsage(selectedPlan.getValue(), selectedPlan.getType())),
                    new AnalyticsParam("price", selectedPlan.getPrice().getTotalPrice()),
                    new AnalyticsParam("tax", 0),
                    new AnalyticsParam("method", paymentMethodValue),
                    new AnalyticsParam("destination", country.getName())
                    , new AnalyticsParam("item_variant", binding.rbActivateLater.isChecked() ? "activate later" : "activate now")
                    , new AnalyticsParam("plan_duration", selectedPlan.getValidityInt())
            );

            // ---- Regional GCC / partners / other event ----
            if (!TextUtils.isEmpty(event)) {
                AnalyticsTracker.logEvent2(
                        event,
                        new AnalyticsParam("item_id", selectedPlan.getName()),
                        new AnalyticsParam("item_name", planTypeValue),
                        new AnalyticsParam("item_category", "Roaming"),
                        new AnalyticsParam("quantity", FormatUtils.convertUsage(selectedPlan.getValue(), selectedPlan.getType())),
                        new AnalyticsParam("price", selectedPlan.getPrice().getTotalPrice()),
                        new AnalyticsParam("tax", 0),
                        new AnalyticsParam("method", paymentMethodValue)
                        , new AnalyticsParam("item_variant", binding.rbActivateLater.isChecked() ? "activate later" : "activate now")
                        , new AnalyticsParam("plan_duration", selectedPlan.getValidityInt())
                );
            }

            // ---- Revenue tracking ----
            AnalyticsTracker.trackApptimizeValue(planTypeValue, selectedPlan.getPrice().getOriginalPriceWithoutVAT());
        } catch (Exception e) {
            AppLogger.logExceptionWithTag("Error logging Firebase roaming_purchased event", e);
        }
    }

    @Override
    public void performPostTransactionAction() {
        // Guards the wheel index before building the confirmation screen. The charge shown is the
        // price last set on the payment view.
        if (binding.wheel.getCurrentItem() < planList.size()) {
            Intent intent = new Intent(this, RoamingPurchaseConfirmationActivity.class);
            intent.putExtra("EXTRA_CHARGE_AMOUNT", binding.viewPayment.getPrice().getTotalPriceFormatted());
            intent.putExtra("EXTRA_PLAN_TYPE", planType);
            intent.putExtra("EXTRA_UPSELL_PLAN", findUpsellPlan());
            intent.putExtra("EXTRA_COUNTRY", country);
            // The activation date is sent only when activate later is checked, so activate-now
            // purchases carry no date extra.
            if (binding.rbActivateLater.isChecked())
                intent.putExtra("EXTRA_FUTURE_ACTIVATION_DATE", FormatUtils.formatDate(futureActivationDate));
            startActivity(intent);
            logPurchaseEvents();
            // The screen closes after the confirmation screen starts and the events are logged, so
            // back does not return to this checkout.
            finish();
        }
    }

    protected void showRoamPassInfo() {
        if (planType == PlanType.ROAMING_PASS_DATA) {
            // Holders of an unlimited data plan see the unlimited wording instead of the data pass
            // wording.
            boolean showUnlimitedInfo = PlanRewardChecks.INSTANCE.hasUnlimitedDataPlan();
            String infoTitle = showUnlimitedInfo ? getString(R.string.s19_6_Roaming_RoamPassUnlimitedInfoPopup_Label_Title) : getString(R.string.s19_6_Roaming_RoamPassInfoPopup_Label_TitleData);
            String infoBody = showUnlimitedInfo ? getString(R.string.s19_6_Roaming_RoamPassUnlimitedInfoPopup_Label_Body) : getString(R.string.s19_6_Roaming_RoamPassInfoPopup_Label_BodyData);
            String infoButton = showUnlimitedInfo ? getString(R.string.s19_6_Roaming_RoamPassUnlimitedInfoPopup_Button_Close) : getString(R.string.s19_6_Roaming_RoamPassInfoPopup_Button_Close);

            DialogFactory.showDialogWithCallback(this,
                    infoTitle,
                    infoBody,
                    infoButton,
                    DialogFragment::dismiss, true);
        } else if (planType == PlanType.ROAMING_PASS_VOICE) {
            // Only the minutes pass logs a details-viewed event. Types that are not passes show no
            // popup at all.
            DialogFactory.showDialogWithCallback(this,
                    getString(R.string.s19_6_Roaming_RoamPassInfoPopup_Label_TitleMinutes),
                    getString(R.string.s19_6_Roaming_RoamPassInfoPopup_Label_BodyMinutes),
                    getString(R.string.s19_6_Roaming_RoamPassInfoPopup_Button_Close),
                    DialogFragment::dismiss, true);
            AnalyticsTracker.logEvent2("Roamingpass_details_viewed");
        }
    }

    protected void renderPlans() {

        ImageViewCompat.setImageTintList(binding.imgBg, ColorStateList.valueOf(ContextCompat.getColor(this, planType.getColorResId())));
        // The cast assumes the image views hold bitmap drawables. The fade mask is drawn onto the
        // current bitmap each time this runs.
        binding.imgBg.setImageBitmap(ImageUtils.applyFadeMask(((BitmapDrawable) binding.imgBg.getDrawable()).getBitmap()));
        ImageViewCompat.setImageTintList(binding.imgBg2, ColorStateList.valueOf(ContextCompat.getColor(this, planType.getColorResId())));
        binding.imgBg2.setImageBitmap(ImageUtils.applyFadeMask(((BitmapDrawable) binding.imgBg2.getDrawable()).getBitmap()));

        // Update data view
        if (country.getFlag() == -1) {
            country.setFlag(CountryListType.getCountryFlagResIdByName(this, country.getCode()));
        }
        binding.countryFlag.setImageResource(country.getFlag());
        binding.labelCountryName.setText(country.getName());

        // If no countries for selection type are available - show roaming country not available
        if (availablePlans != null) {

            if (availablePlans.getRegions() != null) {
                for (AvailableRegion region : availablePlans.getRegions()) {
                    if (region.getCountries() != null) {
                        for (String c : region.getCountries()) {
                            // Codes are matched without case, so "are" matches "ARE".
                            if (country.getCodeISO3().equalsIgnoreCase(c)) {
                                selectedRegion = region;
                                break;
                            }
                        }
                    }
                }
            }

            // Show plans only if the country belongs to a region with plans of this type
            if (selectedRegion != null && availablePlans.getPlans(selectedRegion.getId(), planType).size() > 0) {

                binding.layoutRoamingUnavailable.setVisibility(View.GONE);
                binding.layoutRoamingPlans.setVisibility(View.VISIBLE);
                binding.viewPayment.setVisibility(View.VISIBLE);
                ArrayList<TabsView.TabItem> tabs = new ArrayList<TabsView.TabItem>();
                // Only validities of 1, 7, 30 and 365 days get tabs, at fixed positions 0 to 3.
                // filterPlansByTab maps each position back to its validity. Example: plans of 7
                // and 30 days give two tabs at positions 1 and 2. Plans with any other validity
                // get no tab.
                String text1Day = "", text7Day = "", text30Day = "", text365Day = "";

                boolean show1Day = false, show7Day = false, show30Day = false, show365Day = false;

                for (PlanDetails plan : this.availablePlans.getPlans(selectedRegion.getId(), planType)) {
                    if (plan.getValidityInt() == 1) {
                        text1Day = getResources().getQuantityString(R.plurals.s19_5_1_Roaming_PurchasePass_Switch_Duration, plan.getValidityInt(), plan.getValidityInt());
                        show1Day = true;
                    }
                    if (plan.getValidityInt() == 7) {
                        text7Day = getResources().getQuantityString(R.plurals.s19_5_1_Roaming_PurchasePass_Switch_Duration, plan.getValidityInt(), plan.getValidityInt());
                        show7Day = true;
                    }
                    if (plan.getValidityInt() == 30) {
                        text30Day = getResources().getQuantityString(R.plurals.s19_5_1_Roaming_PurchasePass_Switch_Duration, plan.getValidityInt(), plan.getValidityInt());
                        show30Day = true;
                    }
                    if (plan.getValidityInt() == 365) {
                        text365Day = getResources().getQuantityString(R.plurals.s19_5_1_Roaming_PurchasePass_Switch_Duration, plan.getValidityInt(), plan.getValidityInt());
                        show365Day = true;
                    }
                }

                if (show1Day) {
                    TabsView.TabItem tab = new TabsView.TextTab(text1Day, R.color.GRAY, R.color.WHITE, R.color.GRAY, 15.0f);
                    tab.setPosition(0);
                    tabs.add(tab);
                }
                if (show7Day) {
                    TabsView.TabItem tab = new TabsView.TextTab(text7Day, R.color.GRAY, R.color.WHITE, R.color.GRAY, 15.0f);
                    tab.setPosition(1);
                    tabs.add(tab);
                }
                if (show30Day) {
                    TabsView.TabItem tab = new TabsView.TextTab(text30Day, R.color.GRAY, R.color.WHITE, R.color.GRAY, 15.0f);
                    tab.setPosition(2);
                    tabs.add(tab);
                }
                if (show365Day) {
                    TabsView.TabItem tab = new TabsView.TextTab(text365Day, R.color.GRAY, R.color.WHITE, R.color.GRAY, 15.0f);
                    tab.setPosition(3);
                    tabs.add(tab);
                    // The new badge appears only when a 365-day plan exists.
                    binding.newBadgeLabel.setVisibility(View.VISIBLE);
                } else {
                    binding.newBadgeLabel.setVisibility(View.GONE);
                }
                binding.tabsValidity.setSelectedTabBackgroundDrawable((planType == PlanType.DATA_ROAMING || planType == PlanType.ROAMING_PASS_DATA) ? R.drawable.bg_tab_selected_data : R.drawable.bg_tab_selected_calls);
                binding.tabsValidity.clearTabs();
                binding.tabsValidity.setTabs(tabs);
                binding.tabsValidity.setOnTabClickListener(this::onTabSelected);
                // A single tab is made INVISIBLE rather than GONE, so it still takes up its space.
                // The width is 195dp for three tabs and 130dp for any other count.
                binding.tabsValidity.setVisibility(tabs.size() == 1 ? View.INVISIBLE : View.VISIBLE);
                binding.tabsValidity.getLayoutParams().width = (int) DimensionUtils.dpToPx(tabs.size() == 3 ? 195 : 130, this);

                // Fills the wheel for the tab that is selected after setTabs.
                filterPlansByTab();
            } else {
                binding.layoutRoamingUnavailable.setVisibility(View.VISIBLE);
                binding.viewPayment.setVisibility(View.GONE);
                binding.layoutRoamingPlans.setVisibility(View.GONE);
            }

        } else {
            // Reached before the plan response arrives; nothing is shown until the callback
            // renders again.
            binding.viewPayment.setVisibility(View.GONE);
            binding.layoutRoamingPlans.setVisibility(View.GONE);
            binding.layoutRoamingUnavailable.setVisibility(View.GONE);
        }

        // Listeners are set again on every render. Setting one replaces the previous one, so they
        // do not pile up.
        binding.viewPayment.setVirginPaymentViewClickListener(this);
        binding.boostButton.setOnClickListener(this::onBoosterClick);
    }

    public void openBooster() {

        // The booster screen opens only when the cached renewal date, the next renewal info and
        // the client plans are all present. Otherwise the tap does nothing.
        if (PlanCache.getRenewalDate() != null && PlanCache.getNextRenewalInfo() != null) {
            if (PlanCache.getNextRenewalInfo() != null && PlanCache.getClientPlans() != null) {
                Intent intent = new Intent(this, BoosterPurchaseActivity.class);
                // A data pass leads to the data booster. Every other plan type leads to the
                // international voice booster.
                intent.putExtra("EXTRA_PLAN_TYPE", (planType == PlanType.ROAMING_PASS_DATA) ? PlanType.DATA : PlanType.VOICE_INTERNATIONAL);
                intent.putExtra("EXTRA_RENEWAL_DATE", PlanCache.getRenewalDate());
                intent.putExtra("EXTRA_RENEWAL_REMAINING_DAYS", PlanCache.getNextRenewalInfo().getRenewalRemainingDays());
                intent.putExtra("EXTRA_SHOW_DID_YOU_KNOW_INFO_IN_CONFIRMATION", false);
                intent.putExtra("EXTRA_SHOULD_SHOW_UNLIMITED_BOOSTER_TAB", false);
                startActivity(intent);
            }
        }
    }

    protected void updateSelectedPlan() {

        if (planList == null || planList.isEmpty()) {
            binding.viewPayment.setVisibility(View.GONE);
        }

        // Update data view
        selectedPlan = planList.get(binding.wheel.getCurrentItem());
        Price priceItem = selectedPlan.getPriceDetails().getPrice();
        // The popup reads the selectedPlan field when it is clicked, so it describes the plan
        // selected at that moment.
        binding.limitedTimeOfferLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String details = "";
                if (planType == PlanType.ROAMING_PASS_DATA) {
                    details = getString(R.string.s19_5_3_Roaming_RoamPassOfferPopup_Label_BodyData, FormatUtils.formatDateDotted(selectedPlan.getPromotionExpiryDate()), FormatUtils.formatDecimal(selectedPlan.getPriceDetails().getOriginalPriceVATExc()));
                } else if (planType == PlanType.ROAMING_PASS_VOICE) {
                    details = getString(R.string.s19_5_3_Roaming_RoamPassOfferPopup_Label_BodyMinutes, FormatUtils.formatDateDotted(selectedPlan.getPromotionExpiryDate()), FormatUtils.formatDecimal(selectedPlan.getPriceDetails().getOriginalPriceVATExc()));
                }

                DialogFactory.showDialogWithCallback(RoamingCountryDetailsActivity.this, getString(R.string.s19_5_3_Roaming_RoamPassOfferPopup_Label_Title),
                        details, getString(R.string.s19_5_3_Roaming_RoamPassOfferPopup_Button_Close), DialogFragment::dismiss, false);
            }
        });
        // For passes, a free plan swaps the payment view for activateButton, which pays through
        // the preferred method. A paid plan shows the VAT toggle instead.
        if (planType == PlanType.ROAMING_PASS_DATA || planType == PlanType.ROAMING_PASS_VOICE) {

            if (priceItem.getTotalPrice() == 0.0f) {
                binding.labelSelectedPlanPrice.setText(getString(R.string.s10_7_Home_PlanCard_Label_PromotionFree));
                binding.labelSelectedPlanUnit.setText(selectedPlan.getUnitFormatted());
                binding.planVatDetailsLabel.setVisibility(View.GONE);
                binding.unitLabel.setVisibility(View.GONE);
                binding.viewPayment.setFreeAmount(true);
                binding.viewPayment.setVisibility(View.INVISIBLE);

                binding.activateButton.setVisibility(View.VISIBLE);
                binding.vatToggleContainer.setVisibility(View.GONE);
                binding.limitedTimeOfferLabel.setVisibility(View.VISIBLE);


            } else {
                binding.labelSelectedPlanPrice.setText(priceItem.getTotalPriceFormatted());
                binding.labelSelectedPlanUnit.setText(selectedPlan.getUnitFormatted());
                binding.unitLabel.setVisibility(View.VISIBLE);
                binding.viewPayment.setFreeAmount(false);
                binding.viewPayment.setPrice(priceItem);

                binding.activateButton.setVisibility(View.GONE);
                binding.vatToggleContainer.setVisibility(View.VISIBLE);
                binding.limitedTimeOfferLabel.setVisibility(View.GONE);

            }

            if (planType == PlanType.ROAMING_PASS_DATA) {
                ViewUtils2.applyTextResource(this, R.string.s19_5_1_Roaming_PurchasePass_Label_DataNotes_1, binding.roamingPassNote1Label);
                ViewUtils2.applyTextResource(this, R.string.s19_5_1_Roaming_PurchasePass_Label_DataNotes_2, binding.roamingPassNote2Label);
                ViewUtils2.applyTextResource(this, R.string.s19_5_1_Roaming_PurchasePass_Label_DataNotes_3, binding.roamingPassNote3Label);
                binding.roamingPassNotesLayout.setVisibility(View.VISIBLE);
                binding.labelValidityDetails.setVisibility(View.GONE);
                ViewUtils2.applyTextResource(this, R.string.s19_5_1_Roaming_PurchasePass_Label_AvailableData, binding.labelValidity);
                binding.labelValidity.setPadding((int) DimensionUtils.dpToPx(16, this), 0, 0, 0);
            } else if (planType == PlanType.ROAMING_PASS_VOICE) {
                ViewUtils2.applyTextResource(this, R.string.s19_5_1_Roaming_PurchasePass_Label_MinutesNotes_1, binding.roamingPassNote1Label);
                ViewUtils2.applyTextResource(this, R.string.s19_5_1_Roaming_PurchasePass_Label_MinutesNotes_2, binding.roamingPassNote2Label);
                ViewUtils2.applyTextResource(this, R.string.s19_5_1_Roaming_PurchasePass_Label_MinutesNotes_3, binding.roamingPassNote3Label);
                binding.roamingPassNotesLayout.setVisibility(View.VISIBLE);
                binding.labelValidityDetails.setVisibility(View.GONE);
                ViewUtils2.applyTextResource(this, R.string.s19_5_1_Roaming_PurchasePass_Label_AvailableMinutes, binding.labelValidity);
                binding.labelValidity.setPadding((int) DimensionUtils.dpToPx(16, this), 0, 0, 0);
            }

            // For any pass, step one keeps the payment view hidden. chooseThisButton opens step
            // two, where showActivateLaterState makes it visible.
            binding.planVatDetailsLabel.setVisibility(View.GONE);
            binding.chooseThisButton.setVisibility(View.VISIBLE);
            binding.viewPayment.setVisibility(View.GONE);

        } else {
            // DATA_ROAMING and VOICE_OUT_ROAMING show the total price, the VAT details and the
            // payment view directly, with no step two.
            binding.vatToggleContainer.setVisibility(View.GONE);
            String labelPrice = priceItem.getTotalPriceFormatted();
            binding.labelSelectedPlanPrice.setText(labelPrice);
            binding.labelSelectedPlanUnit.setText(selectedPlan.getUnitFormatted());
            binding.planVatDetailsLabel.setVisibility(View.VISIBLE);
            binding.viewPayment.setPrice(priceItem);
            binding.viewPayment.setVisibility(View.VISIBLE);
            ViewUtils2.applyText(this, getResources().getQuantityString(R.plurals.s19_5_2_Roaming_PurchasePack_Label_ActivationData, selectedPlan.getValidityInt(), selectedPlan.getValidityInt()), binding.labelValidityDetails);
            binding.roamingPassNotesLayout.setVisibility(View.GONE);
            binding.labelValidityDetails.setVisibility(View.VISIBLE);
            binding.labelValidity.setText(getResources().getQuantityString(R.plurals.s19_5_2_Roaming_PurchasePack_Label_Duration, selectedPlan.getValidityInt(), selectedPlan.getValidityInt()));
        }


        // The region note is shown only for types that are not passes, and it names the plan's
        // first region.
        if (selectedPlan.getRegions() != null && !selectedPlan.getRegions().isEmpty()) {

            if ((planType == PlanType.ROAMING_PASS_DATA || planType == PlanType.ROAMING_PASS_VOICE)) {
                binding.labelRoamingRegionNote.setVisibility(View.GONE);
            } else {

                String regionName = selectedPlan.getRegions().get(0).getName();

                ViewUtils2.applyText(this, getString(R.string.s19_5_2_Roaming_PurchasePack_Label_Region, regionName), binding.labelRoamingRegionNote);
                binding.labelRoamingRegionNote.setOnClickListener(this::onRegionClick);
            }
        } else {
            binding.labelRoamingRegionNote.setVisibility(View.GONE);
        }

        // Shows the boost offer when the pass holds less data or fewer minutes than the configured
        // threshold. Only the data case logs analytics.
        if ((planType == PlanType.ROAMING_PASS_DATA) && (selectedPlan.getValue() < businessConfig.getRoamingPassDataThreshold())) {
            binding.roamingBoostContainer.setVisibility(View.VISIBLE);
            binding.roamingBoostLabel.setText(R.string.s19_5_1_Roaming_PurchasePass_Label_BoostData);
            AnalyticsTracker.trackScreenView("19.5.1.c_Roaming_pass_nodata_boost");
            AnalyticsTracker.logEvent2("Roamingpass_nodata_viewed", new AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()));
        } else if ((planType == PlanType.ROAMING_PASS_VOICE) && (selectedPlan.getValue() < businessConfig.getRoamingPassMinsThreshold())) {
            binding.roamingBoostContainer.setVisibility(View.VISIBLE);
            binding.roamingBoostLabel.setText(R.string.s19_5_1_Roaming_PurchasePass_Label_BoostMinutes);
        }

    }

    protected PlanDetails findUpsellPlan() {
        PlanDetails upsellPlan = null;

        if (availablePlans != null && selectedRegion != null) {
            // Looks for the opposite kind of plan in the same region. DATA_ROAMING looks for
            // VOICE_OUT_ROAMING, and every other type looks for DATA_ROAMING. Sorting by validity
            // and then value makes the first entry the upsell, and the result is null when no such
            // plan exists. The list from getPlans is sorted in place.
            ArrayList<PlanDetails> allPlans = availablePlans.getPlans(selectedRegion.getId(), planType == PlanType.DATA_ROAMING ? PlanType.VOICE_OUT_ROAMING : PlanType.DATA_ROAMING);
            Collections.sort(allPlans, PlanDetails.PlanSort.getComparator(PlanDetails.PlanSort.VALIDITY_SORT, PlanDetails.PlanSort.VALUE_SORT));
            upsellPlan = allPlans.size() > 0 ? allPlans.get(0) : null;
        }

        return upsellPlan;
    }

    protected void loadPlans() {
        // The loading dialog is opened on the callback object, which also handles the response.
        this.planCallback.showDialogWithTitle(this, R.string._loading, R.string._please_wait);
        // The plan type list is a single value joined by commas, so a value of 3 is sent as "3".
        ApiClient2.getService(this).getAvailableRoamingPlans(TextUtils.join(",", new Integer[]{planType.getValue()})).enqueue(planCallback);
    }

    VirginCallback<AvailableRoamingPlans> planCallback = new VirginCallback<AvailableRoamingPlans>() {
        @Override
        public void onSuccess(Call<AvailableRoamingPlans> call, AvailableRoamingPlans roamingPlans, Response raw) {
            // The response is stored before rendering, because renderPlans and filterPlansByTab
            // read availablePlans.
            availablePlans = roamingPlans;
            renderPlans();
        }

        @Override
        public void onError(Call<AvailableRoamingPlans> call, ResponseBody errorBody, VirginError error) {
            // On an error availablePlans keeps its last value, and only an error dialog is shown.
            DialogFactory.errorDialogFor(RoamingCountryDetailsActivity.this, error);
        }
    };

    protected void filterPlansByTab() {

        // Needs selectedRegion and a selected tab as well. renderPlans only calls this after it
        // has found a region and set the tabs.
        if (planList == null || availablePlans == null) return;
        planList.clear();

        for (PlanDetails plan : this.availablePlans.getPlans(selectedRegion.getId(), planType)) {

            if (plan.getRegions() != null) {
                for (PlanRegion region : plan.getRegions()) {
                    // A plan is kept when it lists the selected region and its validity matches
                    // the tab position: 1 day for 0, 7 for 1, 30 for 2 and 365 for 3.
                    if (region != null && region.getId() == selectedRegion.getId() && ((plan.getValidityInt() == 1 && binding.tabsValidity.getSelectedTab().getPosition() == 0) || (plan.getValidityInt() == 7 && binding.tabsValidity.getSelectedTab().getPosition() == 1) || (plan.getValidityInt() == 30 && binding.tabsValidity.getSelectedTab().getPosition() == 2) || (plan.getValidityInt() == 365 && binding.tabsValidity.getSelectedTab().getPosition() == 3))) {
                        planList.add(plan);
                    }
                }
            }
        }

        // Each tab remembers its wheel position. On the first visit it is index 1 when there are
        // at least two plans, otherwise 0. For example, 3 plans give min(2, 1) = 1 and one plan
        // gives 0. An empty list gives -1, which counts as unset and is worked out again next
        // time.
        int position = 0;
        switch (binding.tabsValidity.getSelectedTab().getPosition()) {
            case 0:
                if (oneDayTabIndex == -1)
                    oneDayTabIndex = Math.min(planList.size() - 1, 1);
                position = oneDayTabIndex;
                break;

            case 1:
                if (sevenDayTabIndex == -1)
                    sevenDayTabIndex = Math.min(planList.size() - 1, 1);
                position = sevenDayTabIndex;
                break;

            case 2:
                if (thirtyDayTabIndex == -1)
                    thirtyDayTabIndex = Math.min(planList.size() - 1, 1);
                position = thirtyDayTabIndex;
                break;

            case 3:
                if (yearTabIndex == -1)
                    yearTabIndex = Math.min(planList.size() - 1, 1);
                position = yearTabIndex;
                break;
        }
        // Sorted with the plans' natural ordering after the position is chosen, so the position
        // refers to the sorted list.
        Collections.sort(planList);

        // The adapter is refreshed before the current item is set, so the wheel has the new items
        // to point at.
        planAdapter.refresh();

        binding.wheel.setCurrentItem(position);
        // Both updates are needed: updateSelectedPlan sets the plan details, and updatePriceLabel
        // applies the VAT choice to the price label.
        updateSelectedPlan();
        updatePriceLabel();
    }

    /**
     * Remembered wheel positions for the 1-, 7-, 30- and 365-day tabs. -1 means not chosen yet.
     */
    protected int oneDayTabIndex = -1;
    protected int sevenDayTabIndex = -1;
    protected int thirtyDayTabIndex = -1;
    protected int yearTabIndex = -1;

    private void onRegionClick(View v) {
        showRegionCountries(selectedPlan);
    }

    /**
     * Show the list of countries of the region for given plan
     */
    protected void showRegionCountries(PlanDetails planDetails) {
        // Gathers the country codes of every available region that the plan lists. A country
        // listed under several matching regions appears more than once.
        ArrayList<String> countries = new ArrayList<String>();
        for (PlanRegion region : planDetails.getRegions()) {
            for (AvailableRegion avRegion : availablePlans.getRegions()) {
                if (avRegion.getId() == region.getId()) {
                    countries.addAll(avRegion.getCountries());
                }
            }
        }
        Intent intent = new Intent(this, ObteRexListActivity.class);
        intent.putExtra("extra_valid_countries_list", countries);
        intent.putExtra("extra_region_name", getString(R.string.s19_6_Roaming_RegionCountries_Navbar_Title));
        // Started with request code 10102. A country returned from the list replaces the current
        // one in onActivityResult.
        startActivityForResult(intent, 10102);
    }

    protected void selectPreferredPayment() {
        // A new method with the PREFERRED type replaces any earlier card choice. This path, used
        // by the free-plan activate button, skips both the confirmation dialog and OTP.
        paymentMethod = new CustomerPaymentMethod();
        paymentMethod.setType(PaymentMethodType.PREFERRED);
        proceedWithPayment();
    }

    protected void proceedWithPayment() {
        // Does nothing when the wheel index is past the end of planList or the plan there is null.
        if (binding.wheel.getCurrentItem() < planList.size()) {
            PlanDetails planDetails = planList.get(binding.wheel.getCurrentItem());
            if (planDetails == null) return;
            initiatePayment(false, null);
        }
    }

    /**
     * Step two: the plan picker is hidden and the activation options and payment view are shown.
     * detailsShown makes back return to step one.
     */
    private void showActivateLaterState() {
        binding.mainContainer.setVisibility(View.GONE);
        binding.step2Container.setVisibility(View.VISIBLE);
        binding.viewPayment.setVisibility(View.VISIBLE);
        detailsShown = true;
    }

    /**
     * Request to purchase plan confirmation before going to payment
     */
    protected void confirmPurchase() {

        // Checks the wheel index before reading the plan. The dialog's right action runs
        // verifyAndPay, which adds OTP when it is turned on.
        if (binding.wheel.getCurrentItem() < planList.size()) {
            PlanDetails planDetails = planList.get(binding.wheel.getCurrentItem());
            if (planDetails == null) return;

            new VirginDialog.Builder()
                    .setTitle(getString(R.string.label_confirm_your_purchase))
                    .setPrice(planDetails.getPrice())
                    .setRightAction(() -> verifyAndPay())
                    .create(this)
                    .show();
        }
    }
}
