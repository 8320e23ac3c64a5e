/*
 * Drives the final checkout screen for a mobile broadband order. It loads the saved plan for the
 * booked number and shows prices, the device, any promotion, the location map and the payment
 * options the server offers, then runs the chosen payment path and commits the number. Loading is
 * chained: selection calls getSavedPlans, whose callback loads payment methods, which may in turn
 * load wallet balance and installment details, and each callback calls setupViews to redraw from
 * the shared fields. Confirming validates the checkboxes and saves consent preferences before
 * performCheckout branches into card, voucher, wallet, pay-on-delivery or installment handling.
 * Most paths end in commitNumber and its callback, which completes the flow, while voucher payment
 * completes it from its activity result. Server and payment errors go through handleServerError,
 * and several activity results re-enter the same chain.
 */
package com.dalnevan.uae.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import c3.f_2;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.activity.CardVerificationActivity;
import com.dalnevan.uae.activity.InstallmentsIDScanResultsActivity;
import com.dalnevan.uae.activity.InstallmentsWebViewerActivity;
import com.dalnevan.uae.activity.LegalStuffWebViewActivity;
import com.dalnevan.uae.activity.NumberBookingRechargeVoucherActivity;
import com.dalnevan.uae.activity.PaymentErrorHandlerActivity;
import com.dalnevan.uae.activity.SettingsActivity;
import com.dalnevan.uae.activity.VerificationScanActivity;
import com.dalnevan.uae.api.ApiCallback;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.AnalyticsParam;
import com.dalnevan.uae.model.BalanceDetails;
import com.dalnevan.uae.model.BusinessConfig;
import com.dalnevan.uae.model.CreditCardDetails;
import com.dalnevan.uae.model.CustomerPaymentMethod;
import com.dalnevan.uae.model.CustomerPaymentMethodOption;
import com.dalnevan.uae.model.FlowInfo;
import com.dalnevan.uae.model.InstallmentsDetails;
import com.dalnevan.uae.model.LoyaltyCheckoutPoints;
import com.dalnevan.uae.model.MyNumbers;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.model.OrderDetails;
import com.dalnevan.uae.model.PackagePrice;
import com.dalnevan.uae.model.PayForServices;
import com.dalnevan.uae.model.PlanDetails;
import com.dalnevan.uae.model.Preference;
import com.dalnevan.uae.model.Preferences;
import com.dalnevan.uae.model.Price;
import com.dalnevan.uae.model.Product;
import com.dalnevan.uae.model.PromotionResponse;
import com.dalnevan.uae.model.RewardDetails;
import com.dalnevan.uae.model.RewardsCollection;
import com.dalnevan.uae.model.SavedNumbersPlans;
import com.dalnevan.uae.model.SavedPlans;
import com.dalnevan.uae.model.SpotiiRegistrationDetails;
import com.dalnevan.uae.model.ThreeDSecureVerificationResult;
import com.dalnevan.uae.model.UserProfile;
import com.dalnevan.uae.model.enums.IdentityDocumentType;
import com.dalnevan.uae.model.enums.FeatureFlag;
import com.dalnevan.uae.model.enums.PaymentActionType;
import com.dalnevan.uae.model.enums.PaymentMethodType;
import com.dalnevan.uae.model.enums.PaymentOptionType;
import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.model.enums.ProductCategory;
import com.dalnevan.uae.model.enums.RewardCategory;
import com.dalnevan.uae.model.enums.SubscriptionType;
import com.dalnevan.uae.service.FetchAddressIntentService;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.AppConstants;
import com.dalnevan.uae.util.ConfigManager;
import com.dalnevan.uae.util.CreditCardUtils;
import com.dalnevan.uae.util.DeepLinkUtil;
import com.dalnevan.uae.util.DialogUtils;
import com.dalnevan.uae.util.DialogUtils2;
import com.dalnevan.uae.util.DimensionUtils;
import com.dalnevan.uae.util.FormatUtils;
import com.dalnevan.uae.util.Logger;
import com.dalnevan.uae.util.NumberUtils;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.util.SessionUtils;
import com.dalnevan.uae.util.TextLinkUtils;
import com.dalnevan.uae.view.PaymentCallbacks;

import i.c_2;

import iq.b;
import iq.t_2;

import listener.ActionCallback;
import listener.RetryListener;

import payment.CardTokenizer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.xms.g.maps.CameraUpdateFactory;
import org.xms.g.maps.ExtensionMap;
import org.xms.g.maps.OnMapReadyCallback;
import org.xms.g.maps.SupportMapFragment;
import org.xms.g.maps.model.BitmapDescriptorFactory;
import org.xms.g.maps.model.LatLng;
import org.xms.g.maps.model.MapStyleOptions;
import org.xms.g.maps.model.MarkerOptions;

import z2.a_2;

/**
 * Implements the payment, promotion-entry, payment-selection, card-processor and map callbacks so
 * that each dialog, processor or map it starts reports back into this fragment's shared checkout
 * state rather than into separate objects.
 */
public class MBCheckoutFragment extends BasicResultFragment implements PaymentCallbacks,
        PromoCodeEntryDialogFragment.OnPromotionCodeEntryListener,
        PaymentSelectionDialog.PaymentSelectionListener, CardTokenizer.PaymentProcessorListener, OnMapReadyCallback {

    /**
     * Bundle key under which newInstance stores the booked NumberDetails; onFirstLaunch reads it
     * back into numberDetails.
     */
    private static final String ARG_NUMBER_DETAILS = "ARG_NUMBER_DETAILS";
    /**
     * Payment option codes held in selectedPaymentOption and also set as View tags on the pay-now,
     * pay-on-delivery and installment buttons in setupViews; onPaymentMethodClick reads the tag
     * back as an Integer, so the values must stay distinct. NOT_SELECTED is the start state, and
     * validateSelectionAndInput rejects it.
     */
    public static final int NOT_SELECTED = 0;
    public static final int PAY_NOW = 1;
    public static final int POD = 2;
    public static final int SPOTII = 3;

    protected UserProfile activeProfile;
    protected String dataUnit;
    protected float dataValue;
    protected String internationalUnit;
    protected String internationalValue;
    protected String localUnit;
    protected String localValue;
    @BindView(R.id.container_accept_agreement)
    protected View acceptAgreementContainer;
    @BindView(R.id.check_agree_terms)
    protected CheckBox agreeCheckBox;
    @BindView(R.id.label_agree_terms)
    protected TextView agreeTermsLabel;
    @BindView(R.id.btn_confirm)
    protected View confirmButton;
    @BindView(R.id.btn_confirmation_label)
    protected TextView confirmationButtonLabel;
    @BindView(R.id.img_device)
    protected ImageView deviceImage;
    @BindView(R.id.label_device_name)
    protected TextView deviceNameLabel;
    @BindView(R.id.label_device_price)
    protected TextView devicePriceLabel;
    @BindView(R.id.layout_device_price)
    protected View devicePriceLayout;
    @BindView(R.id.label_included_free_sim_delivery)
    protected TextView freeSimDeliveryIncludedLabel;
    @BindView(R.id.check_keep_me_informed)
    protected CheckBox keepMeInformedCheckBox;
    @BindView(R.id.check_location_legal_stuff)
    protected CheckBox locationLegalStuffCheckBox;

    @BindView(R.id.label_keep_me_informed)
    protected TextView keepMeInformedCheckboxLabel;
    @BindView(R.id.container_keep_me_informed)
    protected View keepMeInformedContainer;
    @BindView(R.id.container_location_legal_stuff)
    protected View locationLegalStuffContainer;
    @BindView(R.id.label_check_location)
    protected TextView locationLegalStuffCheckboxLabel;

    @BindView(R.id.container_total_price)
    protected View totalPriceContainer;
    @BindView(R.id.label_subscription)
    protected TextView monthlyPriceDescriptionLabel;
    @BindView(R.id.label_subscription_monthly_price)
    protected TextView monthlyPriceLabel;
    @BindView(R.id.label_subscription_monthly_price_frequency)
    protected TextView monthlyPriceFrequencyLabel;
    @BindView(R.id.label_price_subtotal)
    protected TextView subtotalPriceLabel;
    @BindView(R.id.btn_on_delivery_payment)
    protected View onDeliveryPaymentButton;
    @BindView(R.id.rb_on_delivery_payment)
    protected RadioButton onDeliveryPaymentRb;
    @BindView(R.id.btn_pay_spotii)
    protected View spotiiButton;
    @BindView(R.id.rb_pay_spotii)
    protected RadioButton paySpotiiRb;
    @BindView(R.id.btn_pay_now)
    protected View payNowButton;
    @BindView(R.id.label_pay_now_details)
    protected TextView payNowDetailsLabel;
    @BindView(R.id.layout_pay_now_details)
    protected View payNowDetailsLayout;
    @BindView(R.id.rb_pay_now)
    protected RadioButton payNowRb;
    @BindView(R.id.label_payment_notes)
    protected TextView paymentNotesLabel;
    @BindView(R.id.label_on_delivery_payment_note)
    protected TextView podNoteLabel;
    @BindView(R.id.btn_promo_code)
    protected TextView promoCodeButton;
    @BindView(R.id.label_promo_currency)
    protected TextView promoCurrencyLabel;
    @BindView(R.id.layout_promo)
    protected View promotionValueLayout;
    @BindView(R.id.label_promo_value)
    protected TextView promoValueLabel;
    @BindView(R.id.title_promo)
    protected View promotionTitle;
    @BindView(R.id.view_scroll)
    protected ScrollView scrollView;
    @BindView(R.id.container_spotii)
    protected View spotiiPriceContainer;
    @BindView(R.id.label_pay_spotii)
    protected TextView spotiiTitleLabel;
    @BindView(R.id.label_pay_spotii_details)
    protected TextView spotiiDetailsLabel;
    @BindView(R.id.spotii_first_installment_label)
    protected TextView spotiiFirstInstallmentValueLabel;

    @BindView(R.id.label_term1)
    protected TextView terms1Label;
    @BindView(R.id.label_term3)
    protected TextView terms3Label;
    @BindView(R.id.label_price_total_fraction)
    protected TextView totalPriceFractionLabel;
    @BindView(R.id.label_price_total_integer)
    protected TextView totalPriceIntegerLabel;
    @BindView(R.id.label_vat_fraction)
    protected TextView vatFraction;
    @BindView(R.id.label_vat_integer)
    protected TextView vatInteger;
    @BindView(R.id.title_vat)
    protected TextView vatTitle;
    @BindView(R.id.label_place_name)
    protected TextView placeNameLabel;
    /**
     * Request codes for activities started from here. onActivityResult tells results apart by
     * these together with the literal codes 736 and 40000, so they must not collide with those.
     */
    private final int REQUEST_CODE_VOUCHER_PAYMENT = 30001;
    private final int REQUEST_CODE_SCAN_ID = 30002;
    private final int REQUEST_CODE_SUBMIT_ID = 30003;
    private final int REQUEST_CODE_SPOTII = 30004;
    /**
     * flagMNPUpdated is one of the three flags getAnalyticsScreenName requires before it reports a
     * screen name; isMNPOperation only chooses the help slug.
     */
    protected boolean flagMNPUpdated;
    protected boolean isMNPOperation;
    private ExtensionMap googleMap = null;
    private SupportMapFragment mapFragment = null;
    /**
     * Both flags gate getAnalyticsScreenName. onResume and onPause toggle fragmentResumed;
     * onSelected sets fragmentSelected, and onDeselected and onDestroyView clear it.
     */
    private boolean fragmentResumed;
    private boolean fragmentSelected;
    protected boolean isBundlePlan;
    /**
     * Stays false until saved plans have loaded; updatePaymentNote shows the card payment note
     * only after that.
     */
    private boolean showPaymentNotesLabel;
    protected BalanceDetails balanceDetails;
    protected BusinessConfig businessConfig;
    /**
     * Set by registerCreditCardAndCompleteSignUp before addCreditCard is sent, so
     * addCreditCardCallback can use it on the CyberSource branch; deviceFingerprintSessionId is
     * captured at the same moment.
     */
    protected a_2 cardinal;
    protected String cutomerPaymentMethodText;
    protected LoyaltyCheckoutPoints loyaltyPoints;
    protected NumberDetails numberDetails;
    protected PaymentOptionType paymentMethod;
    protected ArrayList<CustomerPaymentMethod> paymentMethods;
    private CardTokenizer paymentProcessor;
    /**
     * Records whether getMyNumbers was called to resume a 3-D Secure confirmation (true) or a
     * plain commit (false); getMyNumbersCallback reads it to pick the next step.
     */
    protected boolean pending3DSecure;
    protected c_2 progressDialog;
    protected SavedNumbersPlans savedNumberPlan;
    protected Product selectedProduct;
    protected ThreeDSecureVerificationResult threeDSecureVerificationResult;
    /**
     * Starts as an empty instance so price reads in setupViews and the analytics calls have an
     * object before plans load; getSavedPlansCallback and adjustPackagePrice replace it with one
     * of the plan's prices.
     */
    protected PackagePrice packagePrice = new PackagePrice();
    protected ArrayList<PlanDetails> packagePlans;
    protected int selectedPaymentOption = NOT_SELECTED;
    /**
     * Null until the server marks a default immediate method, the user picks one in
     * PaymentSelectionDialog, or it is cleared because the wallet balance is too low.
     */
    protected CustomerPaymentMethod selectedPaymentMethod = null;
    protected InstallmentsDetails installmentsDetails;
    protected SpotiiRegistrationDetails spotiiRegistrationDetails;
    // communicate with webserver
    private ApiCallback<OrderDetails> addCreditCardCallback = new ApiCallback<OrderDetails>() {
        @Override
        public void onError(b<OrderDetails> call, so.e0_2 errorBody, @NonNull VirginError error) {
            // Like most callbacks in this file, it touches views only while the holder activity is
            // alive and the view exists, because the response can arrive after the user has left
            // the screen.
            if (isHolderActivityAlive() && isViewCreated()) {
                setProgressDialogVisibility(false);
                // The agreement checkbox is re-enabled here and on every other payment outcome, so
                // the user can confirm again after an error.
                agreeCheckBox.setEnabled(true);
                handleServerError(error);
            }
        }

        @Override
        public void onSuccess(b<OrderDetails> call, OrderDetails paymentData, t_2 response) {
            if (isHolderActivityAlive() && isViewCreated()) {
                // When hiding, the message resource is ignored; only the visible branch of
                // setProgressDialogVisibility uses it.
                setProgressDialogVisibility(false, R.string._waiting_for_your_bank);
                agreeCheckBox.setEnabled(true);

                if (paymentData.isCyberSourceOrder() && !paymentData.isThreeDSVersionOne()) {
                    // The lambda receives the context, the validation response and a JWT, and
                    // passes them on to postCardinalResult together with this order's paymentData.
                    cardinal.a(paymentData.getAuthenticationTransactionId(), paymentData.getPaymentAuthorizationRequest(), getActivity(), (context, validateResponse, jwt) -> postCardinalResult(paymentData, context, validateResponse, jwt));
                } else if (!TextUtils.isEmpty(paymentData.getThreeDSecureUrl())) {
                    // The web form reports back through ThreeDSecureListener; its result goes to
                    // confirmCyberSource3DSPayment for CyberSource orders and to confirm3DSPayment
                    // otherwise.
                    ThreeDSecureWebFormFragment.newInstance(
                            paymentData.getThreeDSecureUrl(),
                            paymentData.getPaymentAuthorizationRequest(),
                            new ThreeDSecureWebFormFragment.ThreeDSecureListener() {
                                @Override
                                public void onSuccess(ThreeDSecureVerificationResult threeDSecureVerificationResult) {
                                    if (isHolderActivityAlive()) {
                                        getActivity().runOnUiThread(() -> finishThreeDSecureOnUi(threeDSecureVerificationResult, paymentData));
                                    }
                                }

                                @Override
                                public void onFailure(ThreeDSecureVerificationResult threeDSecureVerificationResult) {
                                    if (isHolderActivityAlive()) {
                                        getActivity().runOnUiThread(() -> finishThreeDSecure(threeDSecureVerificationResult, paymentData));
                                    }
                                }

                                private void finishThreeDSecureOnUi(ThreeDSecureVerificationResult threeDSecureVerificationResult, OrderDetails paymentData) {
                                    // Stored on the fragment so that, if the booking code is still
                                    // missing, getMyNumbersCallback can later resume with this
                                    // result.
                                    MBCheckoutFragment.this.threeDSecureVerificationResult = threeDSecureVerificationResult;
                                    if (paymentData.isCyberSourceOrder()) {
                                        // The CyberSource form path passes an empty authentication
                                        // transaction id and a null JWT, sending the paRes from
                                        // the form instead.
                                        confirmCyberSource3DSPayment("", paymentData.getOrderID(), threeDSecureVerificationResult.paRes, null);
                                    } else {
                                        confirm3DSPayment(threeDSecureVerificationResult.getOrderID(), threeDSecureVerificationResult.getResponseCode());
                                    }
                                }

                                private void finishThreeDSecure(ThreeDSecureVerificationResult threeDSecureVerificationResult, OrderDetails paymentData) {
                                    MBCheckoutFragment.this.threeDSecureVerificationResult = threeDSecureVerificationResult;
                                    if (paymentData.isCyberSourceOrder()) {
                                        confirmCyberSource3DSPayment("", paymentData.getOrderID(), threeDSecureVerificationResult.paRes, null);
                                    } else {
                                        confirm3DSPayment(threeDSecureVerificationResult.getOrderID(), threeDSecureVerificationResult.getResponseCode());
                                    }
                                }
                            }
                    ).show(getFragmentManager(), ThreeDSecureWebFormFragment.TAG);
                } else {
                    // No challenge is needed, so the order goes straight to commitNumber.
                    commitNumber();
                }
            }
        }

        // Moves the callback onto the UI thread; getActivity is checked first because the fragment
        // may already be detached when the result arrives.
        private void postCardinalResult(OrderDetails paymentData, Context context, f_2 validateResponse, String jwt) {
            if (getActivity() != null && isHolderActivityAlive()) {
                getActivity().runOnUiThread(() -> handleCardinalVerification(validateResponse, paymentData, jwt));
            }
        }

        private void handleCardinalVerification(f_2 validateResponse, OrderDetails paymentData, String jwt) {
            // When validateResponse.b() is true, the payment is confirmed with the order's
            // authentication transaction id and the JWT, with paRes null; otherwise only an error
            // dialog is shown and nothing is committed.
            if (validateResponse.b()) {
                confirmCyberSource3DSPayment(paymentData.getAuthenticationTransactionId(), paymentData.getOrderID(), null, jwt);
            } else {
                DialogUtils.showConfirmationDialog(getActivity(), getString(R.string.label_error), getString(R.string.error_txn_verification_code));
            }
        }
    };
    /**
     * Final step of every committing path. On success it logs purchase analytics, marks the flow
     * session as having a credit card when a card was used, completes the flow and asks the app to
     * refresh.
     */
    private ApiCallback<Void> commitNumberCallback = new ApiCallback<Void>() {
        @Override
        public void onError(b<Void> call, so.e0_2 errorBody, @NonNull VirginError error) {
            if (isHolderActivityAlive() && isViewCreated()) {
                setProgressDialogVisibility(false);
                agreeCheckBox.setEnabled(true);

                handleServerError(error);
            }
        }

        @Override
        public void onSuccess(b<Void> call, Void nothing, t_2 response) {
            if (isHolderActivityAlive() && isViewCreated()) {
                setProgressDialogVisibility(false);
                agreeCheckBox.setEnabled(true);

                logCommerceEvent();
                // Writes has_credit_card into the shared flow params before completeFlow runs, so
                // later steps of the flow can read it.
                if (selectedPaymentMethod != null && selectedPaymentMethod.getType() == PaymentMethodType.CARD) {
                    VirginApp.getFlowSession().getParams().put("has_credit_card", true);
                }
                VirginApp.getFlowManager().completeFlow(getActivity());
                VirginApp.getRefreshManager().requestRefresh();
            }
        }
    };
    /**
     * Success does not hide the progress dialog. commitNumber's request to show it is ignored
     * because one is still showing, and commitNumberCallback or getMyNumbersCallback hides it
     * later.
     */
    private ApiCallback<Void> confirmSpotiiPaymentCallback = new ApiCallback<Void>() {
        @Override
        public void onError(b<Void> call, so.e0_2 errorBody, @NonNull VirginError error) {
            if (isHolderActivityAlive() && isViewCreated()) {
                setProgressDialogVisibility(false);
                handleServerError(error);
            }
        }

        @Override
        public void onSuccess(b<Void> call, Void nothing, t_2 response) {
            if (isHolderActivityAlive() && isViewCreated()) {
                commitNumber();
            }
        }
    };
    /**
     * Loads the plan saved for the booked number. It chooses the matching number plan, sets prices
     * and the product, creates the map, redraws, resolves the address text and then loads payment
     * methods, so everything that follows depends on this response.
     */
    private ApiCallback<SavedPlans> getSavedPlansCallback = new ApiCallback<SavedPlans>() {
        @Override
        public void onError(b<SavedPlans> call, so.e0_2 errorBody, @NonNull VirginError error) {
            if (isHolderActivityAlive() && isViewCreated()) {
                setVisibilityOfBundlesProgress(false);
                // An expired booking gets the dedicated dialog that restarts the flow; any other
                // error gets the generic error dialog.
                if (error.isBookingExpired()) {
                    showBookingExpiredMessage();
                } else {
                    DialogUtils.showErrorDialog(getActivity(), error);
                }
            }
        }

        @Override
        public void onSuccess(b<SavedPlans> call, SavedPlans response, t_2 response2) {
            if (isHolderActivityAlive() && isViewCreated()) {
                showPaymentNotesLabel = true;
                setVisibilityOfBundlesProgress(false);
                if (response.getNumbersPlans() != null) {
                    // indexOf relies on NumberDetails equality with the booked number. When there
                    // is no match but the list is not empty, the first plan is used, e.g. a list
                    // of one plan for a differently keyed number still yields that plan.
                    int index = response.getNumbersPlans().indexOf(numberDetails);
                    if (index == -1 && !response.getNumbersPlans().isEmpty()) {
                        index = 0;
                    }
                    if (index != -1) {
                        savedNumberPlan = response.getNumbersPlans().get(index);
                        selectedProduct = response.getProduct();
                        if (savedNumberPlan != null) {
                            packagePlans = savedNumberPlan.getPlans();
                            // The first package price is taken as a start value and then refined
                            // by adjustPackagePrice for the currently selected payment option.
                            packagePrice = savedNumberPlan.getPackagePrices().get(0);
                            adjustPackagePrice();

                            isBundlePlan = savedNumberPlan.isBundlePlan();
                        }
                        // A new SupportMapFragment replaces whatever sits in R.id.map on each
                        // successful load, and onMapReady later draws the pin from
                        // savedNumberPlan.
                        mapFragment = new SupportMapFragment();
                        getChildFragmentManager().beginTransaction().replace(R.id.map, mapFragment).commit();
                        mapFragment.getMapAsync(MBCheckoutFragment.this);

                        setupViews();
                        if (savedNumberPlan.getLocation() != null) {
                            fetchLocationAddress(new LatLng(savedNumberPlan.getLocation().getLatLng().latitude, savedNumberPlan.getLocation().getLatLng().longitude));
                        }
                        // Payment methods are requested only after a plan was chosen, because
                        // setupViews and the balance check compare against the plan's price.
                        getCustomerAvailablePaymentMethods();
                    }
                }

                // Runs even when the response had no usable plan; logBeginCheckoutEvent catches
                // its own exceptions.
                logBeginCheckoutEvent();
            }
        }
    };
    /**
     * Refreshes the user's numbers to obtain a booking code. It then resumes either the pending
     * 3-D Secure confirmation or the commit, and reports the issue and shows a server error when
     * no usable number comes back.
     */
    private ApiCallback<MyNumbers> getMyNumbersCallback = new ApiCallback<MyNumbers>() {
        @Override
        public void onError(b<MyNumbers> call, so.e0_2 errorBody, @NonNull VirginError error) {
            if (isHolderActivityAlive() && isViewCreated()) {
                setProgressDialogVisibility(false);
                if (error.isBookingExpired()) {
                    showBookingExpiredMessage();
                } else {
                    DialogUtils.showErrorDialog(getActivity(), error);
                }
            }
        }

        @Override
        public void onSuccess(b<MyNumbers> call, MyNumbers response, t_2 response2) {
            if (isHolderActivityAlive() && isViewCreated()) {
                if (response != null && response.getNumbers() != null && response.getNumbers().size() > 0) {

                    // get number details matching active order number
                    NumberDetails order = NumberUtils.findMatchingNumber(numberDetails, response.getNumbers());
                    // A number is usable only if it matches the order and has a booking code;
                    // without one commitNumber would simply fetch again, so this branch stops the
                    // chain instead.
                    if (order == null || TextUtils.isEmpty(order.getBookingCode())) {
                        // The user id, or UNKNOWN when there is no active profile, is attached to
                        // the report together with the whole response serialised as JSON.
                        String activeProfile = SessionManager.getActiveProfile() != null ? "" + SessionManager.getActiveProfile().getUserId() : "UNKNOWN";
                        Logger.reportIssue("Number details error in confirmation step getMyNumbersCallback Returned " +
                                "a NO matching number for the reservation or number with no BookingCode for the user "
                                + activeProfile + " result was: " + new Gson().toJson(response));
                        setProgressDialogVisibility(false);
                        DialogUtils.showConfirmationDialog(requireActivity(),
                                getString(R.string.label_error), getString(R.string.error_server), getString(R.string.btn_ok), dialog -> dialog.dismiss());
                    } else {
                        // Replacing numberDetails with the server copy gives it the booking code
                        // that commitNumber and the confirm methods check for, so calling them
                        // next does not loop back here.
                        numberDetails = order;
                        NumberUtils.saveNumbers(response.getNumbers());
                        // Resumes through confirm3DSPayment using the stored verification result,
                        // whichever 3-D Secure route first triggered the fetch.
                        if (pending3DSecure && threeDSecureVerificationResult != null) {
                            confirm3DSPayment(threeDSecureVerificationResult.getOrderID(), threeDSecureVerificationResult.getResponseCode());
                        } else {
                            commitNumber();
                        }
                    }
                } else {
                    String activeProfile = SessionManager.getActiveProfile() != null ? "" + SessionManager.getActiveProfile().getUserId() : "UNKNOWN";
                    Logger.reportIssue("Number details error in confirmation step getMyNumbersCallback Returned" +
                            " No number for the user "
                            + activeProfile + " result was: " + new Gson().toJson(response));
                    setProgressDialogVisibility(false);
                    DialogUtils.showConfirmationDialog(requireActivity(), getString(R.string.label_error), getString(R.string.error_server), getString(R.string.btn_ok), dialog -> dialog.dismiss());
                }
            }
        }
    };
    /**
     * Used on the pay-on-delivery path; once the server accepts the payment method, the order is
     * committed.
     */
    private ApiCallback<Void> setPaymentMethodCallback = new ApiCallback<Void>() {
        @Override
        public void onError(b<Void> call, so.e0_2 errorBody, @NonNull VirginError error) {
            if (isHolderActivityAlive() && isViewCreated()) {
                setProgressDialogVisibility(false);
                agreeCheckBox.setEnabled(true);

                handleServerError(error);
            }
        }

        @Override
        public void onSuccess(b<Void> call, Void response, t_2 response2) {
            if (isHolderActivityAlive() && isViewCreated()) {
                commitNumber();
            }
        }
    };
    /**
     * Stores the offered payment methods and fills in a default immediate method when none is
     * selected yet. It also starts the balance and installment lookups that only some methods
     * need, then redraws.
     */
    private ApiCallback<ArrayList<CustomerPaymentMethod>> customerPaymentMethodsCallback = new ApiCallback<ArrayList<CustomerPaymentMethod>>() {
        @Override
        public void onError(b<ArrayList<CustomerPaymentMethod>> call, so.e0_2 errorBody, @NonNull VirginError error) {
            if (isHolderActivityAlive() && isViewCreated()) {
                DialogUtils.showErrorDialog(getActivity(), error);
            }
        }

        @Override
        public void onSuccess(b<ArrayList<CustomerPaymentMethod>> call, ArrayList<CustomerPaymentMethod> response, t_2 response2) {
            if (isHolderActivityAlive() && isViewCreated()) {
                paymentMethods = response;

                CustomerPaymentMethod defaultPayment = null;
                // Picks the first method that is both immediate and marked default; with none,
                // defaultPayment stays null and the user must choose.
                for (CustomerPaymentMethod paymentMethod : response) {
                    if (paymentMethod.getType().isImmediatePayment() && paymentMethod.isDefault()) {
                        defaultPayment = paymentMethod;
                        break;
                    }
                }

                // An earlier choice, for example from PaymentSelectionDialog, survives a reload of
                // the methods.
                if (selectedPaymentMethod == null) {
                    selectedPaymentMethod = defaultPayment;
                }

                // The balance is requested once when any wallet method exists; break stops
                // duplicate requests for several wallet entries.
                for (CustomerPaymentMethod paymentMethod : response) {
                    if (paymentMethod.getType() == PaymentMethodType.WALLET) {
                        getBalanceDetails();
                        break;
                    }
                }

                // Installment details are fetched once when an installment method is offered;
                // setupViews and adjustUI need them to show the schedule.
                for (CustomerPaymentMethod paymentMethod : response) {
                    if (paymentMethod.getType() == PaymentMethodType.SPOTII) {
                        getInstallmentsDetails();
                        break;
                    }
                }

                setupViews();
            }
        }
    };
    /**
     * Stores the balance and drops a wallet selection that cannot cover the price. For example,
     * with a balance of 30 and a total of 99, selectedPaymentMethod becomes null and pay-now will
     * open the selector.
     */
    private ApiCallback<BalanceDetails> getBalanceDetailsCallback = new ApiCallback<BalanceDetails>() {
        @Override
        public void onError(b<BalanceDetails> call, so.e0_2 errorBody, @NonNull VirginError error) {
            if (isHolderActivityAlive() && isViewCreated()) {
                DialogUtils.showErrorDialog(getContext(), error);
            }
        }

        @Override
        public void onSuccess(b<BalanceDetails> call, BalanceDetails response, t_2 response2) {
            if (isHolderActivityAlive() && isViewCreated()) {
                balanceDetails = response;
                double balance = balanceDetails.getCurrentBalance().getRemainingBalance();

                if (selectedPaymentMethod != null && selectedPaymentMethod.getType() == PaymentMethodType.WALLET && balance < packagePrice.getTotalPrice().getTotalPrice()) {
                    selectedPaymentMethod = null;
                }

                setupViews();
            }
        }
    };
    /**
     * A card entered in PaymentSelectionDialog; getUserCreditCard prefers it over the card saved
     * by CreditCardUtils.
     */
    protected CreditCardDetails tempCreditCardDetails;
    /**
     * Comes from CardTokenizer initialisation and is sent again when a CyberSource 3-D Secure
     * result is confirmed.
     */
    protected String deviceFingerprintSessionId;
    /**
     * Shared by both 3-D Secure confirm calls; a confirmed payment proceeds to commitNumber.
     */
    private ApiCallback<PayForServices> confirm3DSPaymentCallback = new ApiCallback<PayForServices>() {
        @Override
        public void onError(b<PayForServices> call, so.e0_2 errorBody, @NonNull VirginError error) {
            if (isHolderActivityAlive() && isViewCreated()) {
                setProgressDialogVisibility(false);
                agreeCheckBox.setEnabled(true);

                handleServerError(error);
            }
        }

        @Override
        public void onSuccess(b<PayForServices> call, PayForServices response, t_2 response2) {
            if (isHolderActivityAlive() && isViewCreated()) {
                setProgressDialogVisibility(false);
                agreeCheckBox.setEnabled(true);

                commitNumber();
            }
        }
    };
    /**
     * Preferences are saved before payment; success is what starts performCheckout on every path
     * that calls savePreferences.
     */
    private ApiCallback<Void> savePreferencesCallback = new ApiCallback<Void>() {
        @Override
        public void onError(b<Void> call, so.e0_2 errorBody, @NonNull VirginError error) {
            if (isHolderActivityAlive() && isViewCreated()) {
                DialogUtils.showErrorDialog(getContext(), error);
            }
        }

        @Override
        public void onSuccess(b<Void> call, Void response, t_2 response2) {
            if (isHolderActivityAlive() && isViewCreated()) {
                Logger.logInfo(SettingsActivity.class.getSimpleName(), "Settings saved successfully");
                performCheckout();
            }
        }
    };
    /**
     * Used from the back-press dialog; once the promotion is cancelled, the flow navigates back
     * one step.
     */
    private ApiCallback<Void> cancelUserPromotionsCallback = new ApiCallback<Void>() {
        @Override
        public void onError(b<Void> call, so.e0_2 errorBody, @NonNull VirginError error) {
            if (isHolderActivityAlive() && isViewCreated()) {
                setProgressDialogVisibility(false);

                handleServerError(error);
            }
        }

        @Override
        public void onSuccess(b<Void> call, Void response, t_2 response2) {
            if (isHolderActivityAlive() && isViewCreated()) {
                setProgressDialogVisibility(false);

                VirginApp.getFlowManager().navigateBack(getActivity());
            }
        }
    };
    protected Preferences preferences;
    /**
     * Loyalty points are optional, so errors are ignored and success only stores the value and
     * redraws.
     */
    private ApiCallback<LoyaltyCheckoutPoints> getLoyaltyPointsCallback = new ApiCallback<LoyaltyCheckoutPoints>() {
        @Override
        public void onError(b<LoyaltyCheckoutPoints> call, so.e0_2 errorBody, @NonNull VirginError error) {
        }

        @Override
        public void onSuccess(b<LoyaltyCheckoutPoints> call, LoyaltyCheckoutPoints result, t_2 response) {
            if (isHolderActivityAlive() && isViewCreated()) {
                loyaltyPoints = result;
                setupViews();
            }
        }
    };
    /**
     * The address service replies through this receiver. Its Handler is created with the field, so
     * results are delivered on the looper of the thread that constructed the fragment.
     */
    private ResultReceiver fetchLocationAddressCallback = new ResultReceiver(new Handler()) {
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultBundle) {
            super.onReceiveResult(resultCode, resultBundle);

            // 0: the address was resolved
            if (resultCode == 0) {
                SpannableString spannableString = new SpannableString(resultBundle
                        .getString("com.dalnevan.uae.RESULT_DATA_KEY"));

                placeNameLabel.setText(spannableString);

            }
        }
    };
    /**
     * Stores the installment schedule; setupViews then shows the count and first amount, and the
     * installment option becomes usable in adjustUI and onConfirmSpotiiClick.
     */
    private ApiCallback<InstallmentsDetails> installmentsDetailsCallback = new ApiCallback<InstallmentsDetails>() {
        @Override
        public void onError(b<InstallmentsDetails> call, so.e0_2 errorBody, VirginError error) {
            if (isHolderActivityAlive() && isViewCreated()) {
                DialogUtils.showErrorDialog(getActivity(), error);
            }
        }

        @Override
        public void onSuccess(b<InstallmentsDetails> call, InstallmentsDetails response, t_2 response2) {
            if (isHolderActivityAlive() && isViewCreated()) {
                installmentsDetails = response;

                setupViews();
            }
        }
    };
    /**
     * After a successful registration, the installment web flow opens; its activity result later
     * confirms the payment.
     */
    private ApiCallback<SpotiiRegistrationDetails> registerSpotiiPaymentCallback = new ApiCallback<SpotiiRegistrationDetails>() {
        @Override
        public void onError(b<SpotiiRegistrationDetails> call, so.e0_2 errorBody, VirginError error) {
            if (isHolderActivityAlive() && isViewCreated()) {
                handleServerError(error);
            }
        }

        @Override
        public void onSuccess(b<SpotiiRegistrationDetails> call, SpotiiRegistrationDetails response, t_2 response2) {
            if (isHolderActivityAlive() && isViewCreated()) {
                startSpotiiWebFlow(response);
            }
        }
    };
    /**
     * Retrying repeats the whole confirm step, including validation and the confirmation dialog,
     * instead of resending the failed request.
     */
    private RetryListener onRetryClickedListener = new RetryListener() {
        @Override
        public void onRetry() {
            if (isHolderActivityAlive() && isViewCreated()) {
                onConfirmButtonClick();
            }
        }
    };

    /**
     * The number is passed through fragment arguments rather than a constructor, so it is restored
     * when the system recreates the fragment.
     */
    public static MBCheckoutFragment newInstance(NumberDetails selectedNumber) {
        MBCheckoutFragment fragment = new MBCheckoutFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_NUMBER_DETAILS, selectedNumber);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Chooses the package price for the current option in two passes. The first takes the first
     * price with no or UNKNOWN method type as the general price; the second overrides it with a
     * matching SPOTII or pay-on-delivery price. For example, prices [UNKNOWN 100, SPOTII 110, POD
     * 105] give 110 for SPOTII, 105 for POD and 100 when nothing is selected.
     */
    private void adjustPackagePrice() {
        if (savedNumberPlan == null) {
            return;
        }
        for (final PackagePrice price : savedNumberPlan.getPackagePrices()) {
            // If no general price exists, packagePrice keeps its previous value.
            if (price.getPaymentMethodType() == null || price.getPaymentMethodType() == PaymentMethodType.UNKNOWN) {
                packagePrice = price;
                break;
            }
        }
        for (final PackagePrice price : savedNumberPlan.getPackagePrices()) {
            if (selectedPaymentOption == SPOTII && price.getPaymentMethodType() == PaymentMethodType.SPOTII) {
                packagePrice = price;
                break;
            } else if (selectedPaymentOption == POD && price.getPaymentMethodType() == PaymentMethodType.PAYMENT_ON_DELIVERY) {
                packagePrice = price;
                break;
            } else if (selectedPaymentOption == PAY_NOW && price.getPaymentMethodType() == packagePrice.getPaymentMethodType()) {
                packagePrice = price;
                break;
            }
        }

        // Redraws at once, because totals, VAT and the subtotal all read packagePrice.
        setupViews();
    }

    private void adjustPromoCodeButtonVisibility() {
        // The promotion button is removed entirely when the product is unknown, the product
        // restricts checkout promotions, or a promotion is already applied; otherwise the business
        // config decides between visible and INVISIBLE, which keeps its space.
        if (selectedProduct == null ||
                selectedProduct.getProductRestrictions().contains(FeatureFlag.CHECKOUT_PROMOTION) ||
                getUserSavedRewards().hasUserPromotion()) {
            promoCodeButton.setVisibility(View.GONE);
        } else {
            promoCodeButton.setVisibility(businessConfig.isPromoCodeFeatureEnabled() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Reflects selectedPaymentOption in the radio buttons and the confirm label, logging analytics
     * for pay-now. The caller has already set the option, so the pay-on-delivery and installment
     * dialogs only update the visual state.
     */
    private void adjustUI() {
        switch (selectedPaymentOption) {
            case NOT_SELECTED:
                payNowRb.setChecked(false);
                paySpotiiRb.setChecked(false);
                onDeliveryPaymentRb.setChecked(false);
                break;
            case PAY_NOW:
                payNowRb.setChecked(true);
                paySpotiiRb.setChecked(false);
                onDeliveryPaymentRb.setChecked(false);
                confirmationButtonLabel.setText(getString(R.string.btn_pay_pipe));
                AnalyticsTracker.logEvent2("MBB_signup_add_payment_info",
                        new AnalyticsParam("plan", getItemNameForAnalytics()),
                        new AnalyticsParam("vanity", numberDetails.getVanityLevel().getName()),
                        new AnalyticsParam("payment_method", getPaymentMethodNameForAnalytics()));
                break;
            case POD:
                // selectedPaymentOption is already POD here; accepting updates the radio buttons
                // and label and logs analytics, while denying only closes the dialog.
                DialogUtils.showTwoButtonDialog(getActivity(),
                        R.string.s4_12_Payment_SignupPayLaterPopup_Label_Title,
                        R.string.s4_12_Payment_SignupPayLaterPopup_Label_Desc,
                        R.string.s4_12_Payment_SignupPayLaterPopup_Button_Accept,
                        dialog -> {
                            dialog.dismiss();
                            payNowRb.setChecked(false);
                            onDeliveryPaymentRb.setChecked(true);
                            confirmationButtonLabel.setText(getString(R.string.btn_confirm_pipe));

                            AnalyticsTracker.logEvent2("MBB_signup_add_payment_info",
                                    new AnalyticsParam("plan", getItemNameForAnalytics()),
                                    new AnalyticsParam("vanity", numberDetails.getVanityLevel().getName()),
                                    new AnalyticsParam("payment_method", getPaymentMethodNameForAnalytics()));
                        },
                        R.string.s4_12_Payment_SignupPayLaterPopup_Button_Deny, dialog -> {
                            dialog.dismiss();
                        }, false
                );
                break;
            case SPOTII:
                // With no installment details loaded, the installment option changes neither the
                // radio buttons nor shows a schedule.
                if (installmentsDetails != null && !installmentsDetails.isEmpty()) {
                    InstallmentsScheduleDialogFragment
                            .newInstance(installmentsDetails, packagePrice)
                            .show(getChildFragmentManager(), InstallmentsScheduleDialogFragment.TAG);

                    payNowRb.setChecked(false);
                    paySpotiiRb.setChecked(true);
                    onDeliveryPaymentRb.setChecked(false);
                }
                break;
        }

        // Runs after every branch because the note depends on both the option and the selected
        // method.
        updatePaymentNote();
    }

    /**
     * The account number comes from the shared flow session params, as in the other account-scoped
     * calls here.
     */
    private void cancelUserPromotions() {
        String accountNumber = (String) VirginApp.getFlowSession().getParams().get("account_number");

        ApiClient.getPromotionsService(getActivity())
                .cancelUserPromotions(accountNumber)
                .d(cancelUserPromotionsCallback.showDialogWithTitle(getActivity(), R.string._cancelling, R.string._please_wait));
    }

    /**
     * Finalises the booked number on the server. A missing booking code first triggers
     * getMyNumbers, whose callback calls back here once numberDetails has one, so only a number
     * with a booking code is committed.
     */
    private void commitNumber() {
        if (numberDetails == null) {
            return;
        }

        if (TextUtils.isEmpty(numberDetails.getBookingCode())) {
            getMyNumbers(false);
            return;
        }

        String accountNumber = (String) VirginApp.getFlowSession().getParams().get("account_number");
        setProgressDialogVisibility(true, R.string._finalizing_the_order);
        // The booking code comes from this order's number in the family flow or when not logged
        // in, and from the globally selected number otherwise; the same rule is used for vouchers,
        // promotions and setting the payment method.
        ApiClient.getNumbersService(getActivity()).commitNumber((SessionUtils.isFamilyFlow() || !SessionUtils.isLoggedInFlow() ? numberDetails : NumberUtils.getSelectedNumber()).getBookingCode(), accountNumber).d(commitNumberCallback);
    }

    /**
     * Needs spotiiRegistrationDetails, which is set from the installment web flow's result before
     * this is reached.
     */
    private void confirmSpotiiPayment() {
        String orderId = spotiiRegistrationDetails.getOrderId();
        setProgressDialogVisibility(true, R.string._finalizing_the_order);
        ApiClient.getPaymentService(getActivity()).confirmSpotiiPayment(orderId).d(confirmSpotiiPaymentCallback);
    }

    /**
     * Reverse geocoding runs in FetchAddressIntentService; the result text arrives in
     * fetchLocationAddressCallback and fills placeNameLabel.
     */
    private void fetchLocationAddress(LatLng location) {
        if (location == null) return;

        Intent intent = new Intent(requireActivity(), FetchAddressIntentService.class);
        intent.putExtra("com.dalnevan.uae.RECEIVER", fetchLocationAddressCallback);
        intent.putExtra("com.dalnevan.uae.LOCATION_DATA_EXTRA", location);
        requireActivity().startService(intent);
    }

    /**
     * Uses the first saved promotion reward as id plus type name, e.g. a reward with id 12 gives
     * "12 - " followed by the type name; with no rewards the coupon is an empty string.
     */
    private String getCouponNameForAnalytics() {
        ArrayList<RewardDetails> availableRewards = getUserSavedRewards().getUserPromotionRewards();
        return availableRewards.size() > 0 ? String.format(Locale.US, "%s - %s", availableRewards.get(0).getId(), availableRewards.get(0).getType().getName()) : "";
    }

    /**
     * Builds the pay-on-delivery note from the options of payment-on-delivery methods, putting a
     * newline between options and none after the last one; other method types add nothing.
     */
    private String getCustomerPaymentMethodsText() {
        StringBuilder builder = new StringBuilder();
        for (CustomerPaymentMethod paymentMethod : paymentMethods) {
            if (paymentMethod.getType() == PaymentMethodType.PAYMENT_ON_DELIVERY) {
                for (CustomerPaymentMethodOption option : paymentMethod.getOptions()) {
                    builder.append(getString(option.getOption().getName()));

                    if (paymentMethod.getOptions().indexOf(option) != paymentMethod.getOptions().size() - 1) {
                        builder.append("\n");
                    }
                }
            }
        }

        return builder.toString();
    }

    /**
     * Returns an empty list, never null, when methods have not loaded yet, so
     * PaymentSelectionDialog always gets a list.
     */
    private ArrayList<CustomerPaymentMethod> getImmediatePaymentMethods() {
        ArrayList<CustomerPaymentMethod> immediatePaymentMethods = new ArrayList<>();

        if (paymentMethods != null) {
            for (CustomerPaymentMethod paymentMethod : paymentMethods) {
                if (paymentMethod.getType().isImmediatePayment()) {
                    immediatePaymentMethods.add(paymentMethod);
                }
            }
        }

        return immediatePaymentMethods;
    }

    /**
     * Picks one plan of each kind; when a kind repeats, the last one wins, and other plan types
     * are ignored.
     */
    private String getItemNameForAnalytics() {
        PlanDetails localVoicePlan = null;
        PlanDetails dataPlan = null;
        PlanDetails intVoicePlan = null;

        if (packagePlans != null) {
            for (PlanDetails planDetails : packagePlans) {
                switch (planDetails.getType()) {
                    case DATA:
                        dataPlan = planDetails;
                        break;
                    case VOICE_INTERNATIONAL:
                        intVoicePlan = planDetails;
                        break;
                    case VOICE_LOCAL:
                        localVoicePlan = planDetails;
                        break;
                    default:
                        break;
                }
            }
        }

        // Produces "PRD" or "CUS", the commitment in months followed by m, then local, data and
        // international values separated by pipes. With no product and no plans this is "CUS
        // 0m|||".
        return String.format(
                Locale.US,
                "%s %dm|%s|%s|%s",
                isBundlePlan ? "PRD" : "CUS",
                selectedProduct != null ? selectedProduct.getCommitmentDuration() : 0,
                localVoicePlan != null ? FormatUtils.formatUsage(localVoicePlan.getValue(), localVoicePlan.getType()) : "",
                dataPlan != null ? FormatUtils.formatDataValue(dataPlan.getValue(), dataPlan.getType(), true) : "",
                intVoicePlan != null ? FormatUtils.formatUsage(intVoicePlan.getValue(), intVoicePlan.getType()) : ""
        );
    }

    /**
     * The result only feeds setupViews through getLoyaltyPointsCallback; failures are silent.
     */
    private void getLoyaltyPoints() {
        String accountNumber = (String) VirginApp.getFlowSession().getParams().get("account_number");

        ApiClient.getLoyaltyService(getActivity()).getLoyaltyPoints(accountNumber).d(getLoyaltyPointsCallback);
    }

    /**
     * Draws the pin drawable at its intrinsic size into an ARGB_8888 bitmap, because the map
     * marker takes a bitmap rather than a drawable; returns null when the drawable cannot be
     * loaded.
     */
    private Bitmap getMarkerBitmap() {
        final Drawable redMarkerDrawable = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_pin_red_small);
        if (redMarkerDrawable != null) {
            Bitmap bitmap = Bitmap.createBitmap(redMarkerDrawable.getIntrinsicWidth(),
                    redMarkerDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            redMarkerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            redMarkerDrawable.draw(canvas);
            return bitmap;
        }
        return null;
    }

    /**
     * The flag is stored before the request so getMyNumbersCallback knows whether to resume 3-D
     * Secure confirmation or a plain commit.
     */
    private void getMyNumbers(boolean pending3DSecure) {
        this.pending3DSecure = pending3DSecure;
        String accountNumber = (String) VirginApp.getFlowSession().getParams().get("account_number");
        setProgressDialogVisibility(true);
        ApiClient.getNumbersService(getActivity()).getMyNumbers(accountNumber, accountNumber).d(getMyNumbersCallback);
    }

    /**
     * Returns the first comma-separated value as an int, or 0 for empty input. For example "2,5"
     * gives 2, and "," gives 0 because String.split drops trailing empty strings and returns an
     * empty array; a non-numeric first value makes Integer.parseInt throw NumberFormatException.
     */
    private int getPrimaryPayment(String leadDetails) {
        if (TextUtils.isEmpty(leadDetails))
            return 0;
        String values[] = leadDetails.split(",");
        if (values.length > 0) {
            return Integer.parseInt(values[0]);
        } else {
            return 0;
        }
    }

    /**
     * PAYG products show only the extra charges when an amount for them exists; every other case
     * uses the package total.
     */
    private Price getTotalPrice() {
        Price totalPrice;
        if (selectedProduct != null && (selectedProduct.getProductCategory() == ProductCategory.PAYG)
                && (packagePrice.getExtraCharges() != null)
                && (packagePrice.getExtraCharges().getAmount() != null)) {
            totalPrice = packagePrice.getExtraCharges().getAmount();
        } else {
            totalPrice = packagePrice.getTotalPrice();
        }
        return totalPrice;
    }

    /**
     * A card entered during this checkout takes priority over the stored one.
     */
    private CreditCardDetails getUserCreditCard() {
        return tempCreditCardDetails == null ? CreditCardUtils.getSavedCreditCard() : tempCreditCardDetails;
    }

    /**
     * Returns an empty collection rather than null before plans load, so callers can call
     * hasUserPromotion and similar methods directly.
     */
    private RewardsCollection getUserSavedRewards() {
        RewardsCollection savedRewards = new RewardsCollection();
        if (savedNumberPlan != null) {
            savedRewards = savedNumberPlan.getRewards();
        }
        return savedRewards;
    }

    /**
     * Maps a server error to a handler; the first matching check wins, so order matters. Generic
     * or unknown payment errors open the error screen before the retry check is reached. Every
     * error screen uses request code 736, whose result code 81230 triggers a retry in
     * onActivityResult.
     */
    private void handleServerError(@NonNull VirginError error) {
        if (error.isGenericPaymentError() || error.isUnknownPaymentError()) {
            Intent intent = new Intent(getActivity(), PaymentErrorHandlerActivity.class);
            intent.putExtra("extra_error_type", "ERROR_TYPE_OTHER");
            startActivityForResult(intent, 736);
        } else if (error.isRetryableError()) {
            DialogUtils2.showRetryDialog(getActivity(), error.getErrorMessage(getResources()), onRetryClickedListener);
        } else if (error.isBookingExpired()) {
            showBookingExpiredMessage();
        } else if (error.isCardExpired()) {
            Intent intent = new Intent(getActivity(), PaymentErrorHandlerActivity.class);
            intent.putExtra("extra_error_type", "ERROR_TYPE_CARD_EXPIRED");
            startActivityForResult(intent, 736);
        } else if (error.isInsufficientFunds()) {
            Intent intent = new Intent(getActivity(), PaymentErrorHandlerActivity.class);
            intent.putExtra("extra_error_type", "ERROR_TYPE_INSUFFICIENT_FUNDS");
            startActivityForResult(intent, 736);
        } else if (error.isTransactionDeclined()) {
            Intent intent = new Intent(getActivity(), PaymentErrorHandlerActivity.class);
            intent.putExtra("extra_error_type", "ERROR_TYPE_TRANS_DECLINED");
            startActivityForResult(intent, 736);
        } else if (error.isCardBlocked()) {
            Intent intent = new Intent(getActivity(), PaymentErrorHandlerActivity.class);
            intent.putExtra("extra_error_type", "ERROR_TYPE_CC_BLOCKED");
            startActivityForResult(intent, 736);
        } else if (error.isTemporaryError()) {
            Intent intent = new Intent(getActivity(), PaymentErrorHandlerActivity.class);
            intent.putExtra("extra_error_type", "ERROR_TYPE_TEMP");
            startActivityForResult(intent, 736);
        } else if (error.isFraudCheckFailed()) {
            Intent intent = new Intent(getActivity(), PaymentErrorHandlerActivity.class);
            intent.putExtra("extra_error_type", "ERROR_TYPE_FRAUD_CHECK");
            startActivityForResult(intent, 736);
        } else if (error.isIncorrectCvv()) {
            Intent intent = new Intent(getActivity(), PaymentErrorHandlerActivity.class);
            intent.putExtra("extra_error_type", "ERROR_TYPE_INCORRECT_CVV");
            startActivityForResult(intent, 736);
        } else if (error.isUnsupportedCardType()) {
            Intent intent = new Intent(getActivity(), PaymentErrorHandlerActivity.class);
            intent.putExtra("extra_error_type", "ERROR_TYPE_UNSUPPORTED_TYPE");
            startActivityForResult(intent, 736);
        } else if (error.isIncorrectCardDetails()) {
            Intent intent = new Intent(getActivity(), PaymentErrorHandlerActivity.class);
            intent.putExtra("extra_error_type", "ERROR_TYPE_INCORRECT_DETAILS");
            startActivityForResult(intent, 736);
        } else if (error.isNoCard()) {
            Intent intent = new Intent(getActivity(), PaymentErrorHandlerActivity.class);
            intent.putExtra("extra_error_type", "ERROR_TYPE_NO_CARD");
            startActivityForResult(intent, 736);
        } else if (error.isNoCardWallet()) {
            Intent intent = new Intent(getActivity(), PaymentErrorHandlerActivity.class);
            intent.putExtra("extra_error_type", "ERROR_TYPE_NO_CARD_WALLET");
            startActivityForResult(intent, 736);
        } else {
            // Anything unmatched falls back to the standard error dialog.
            DialogUtils.showErrorDialog(getActivity(), error);
        }
    }

    /**
     * Sent only in sign-up and family flows. The try block keeps a failure in building the
     * parameters, such as a null selectedProduct, from interrupting the checkout.
     */
    private void logBeginCheckoutEvent() {
        try {
            if (SessionUtils.isSignUpFlow() || SessionUtils.isFamilyFlow()) {
                AnalyticsTracker.logEvent2("begin_checkout",
                        new AnalyticsParam("value", packagePrice.getTotalPrice().getOriginalPriceWithoutVAT()),
                        new AnalyticsParam("tax", packagePrice.getTotalPrice().getPriceVat()),
                        new AnalyticsParam("currency", "AED"),

                        new AnalyticsParam("coupon", getCouponNameForAnalytics()),

                        new AnalyticsParam("item_id", selectedProduct.getProductCode()),
                        new AnalyticsParam("item_name", getItemNameForAnalytics()),
                        new AnalyticsParam("item_category", "SIM"),
                        new AnalyticsParam("item_variant", selectedProduct.getProductCategory().getValue()),
                        new AnalyticsParam("item_brand", "Acme Telecom"),

                        new AnalyticsParam("plan_duration", selectedProduct.getCommitmentDuration())
                );
            }
        } catch (Exception e) {
            Logger.logException("Error logging Firebase begin checkout event", e);
        }
    }

    /**
     * Logs the purchase event with plan values and the payment method after a successful commit or
     * voucher payment; failures are logged as exceptions and do not stop completion of the flow.
     */
    private void logCommerceEvent() {
        try {
            if (SessionUtils.isSignUpFlow() || SessionUtils.isFamilyFlow()) {
                PlanDetails localVoicePlan = null;
                PlanDetails dataPlan = null;
                PlanDetails intVoicePlan = null;
                if (packagePlans != null) {
                    for (PlanDetails planDetails : packagePlans) {
                        switch (planDetails.getType()) {
                            case DATA:
                                dataPlan = planDetails;
                                break;
                            case VOICE_INTERNATIONAL:
                                intVoicePlan = planDetails;
                                break;
                            case VOICE_LOCAL:
                                localVoicePlan = planDetails;
                                break;
                            default:
                                break;
                        }
                    }
                }

                AnalyticsTracker.logEvent2("purchase",
                        new AnalyticsParam("value", packagePrice.getTotalPrice().getOriginalPriceWithoutVAT()),
                        new AnalyticsParam("tax", packagePrice.getTotalPrice().getPriceVat()),
                        new AnalyticsParam("currency", "AED"),

                        new AnalyticsParam("coupon", getCouponNameForAnalytics()),

                        new AnalyticsParam("item_id", selectedProduct.getProductCode()),
                        new AnalyticsParam("item_name", getItemNameForAnalytics()),
                        new AnalyticsParam("item_category", "SIM"),
                        new AnalyticsParam("item_variant", selectedProduct.getProductCategory().getValue()),
                        new AnalyticsParam("item_brand", "Acme Telecom"),

                        new AnalyticsParam("plan_duration", selectedProduct.getCommitmentDuration()),

                        new AnalyticsParam("method", getPaymentMethodNameForAnalytics()),

                        new AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()),
                        new AnalyticsParam("plan_local", localVoicePlan != null ? FormatUtils.toNumericValue(localVoicePlan.getValue(), localVoicePlan.getType()) : 0.0),
                        new AnalyticsParam("plan_data", dataPlan != null ? FormatUtils.toNumericValue(dataPlan.getValue(), dataPlan.getType()) : 0.0),
                        new AnalyticsParam("plan_international", intVoicePlan != null ? FormatUtils.toNumericValue(intVoicePlan.getValue(), intVoicePlan.getType()) : 0.0)
                );

                // The event name depends only on whether pay-on-delivery was chosen; the
                // installment option counts as pay-now here.
                AnalyticsTracker.logEvent2(selectedPaymentOption == POD ?
                        "MBB_ecommerce_pay_later" :
                        "MBB_ecommerce_pay_now", new AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()));

                AnalyticsTracker.logEvent2(selectedPaymentOption == POD ?
                        "MBB_ecommerce_pay_later" :
                        "MBB_ecommerce_pay_now");

                AnalyticsTracker.logEvent2("signup_payment_completed",
                        new AnalyticsParam("plan", getItemNameForAnalytics()),
                        new AnalyticsParam("vanity", numberDetails.getVanityLevel().getName()),
                        new AnalyticsParam("payment_method", getPaymentMethodNameForAnalytics()));
            }
        } catch (Exception e) {
            Logger.logException("Error logging Firebase commerce event", e);
        }

        // Family checkouts also get their own completion event with vanity level, plan and payment
        // method.
        if (SessionUtils.isFamilyFlow()) {
            AnalyticsTracker.logEvent2("family_add_sim_payment_completed",
                    new AnalyticsParam("vanity", numberDetails.getVanityLevel().getName()),
                    new AnalyticsParam("plan", getItemNameForAnalytics()),
                    new AnalyticsParam("payment_method", getPaymentMethodNameForAnalytics()));
        }
    }

    /**
     * Pay-on-delivery is named directly; otherwise the name comes from the selected method, "Card"
     * for cards or the method type's title string, and it is empty when nothing is selected.
     */
    private String getPaymentMethodNameForAnalytics() {
        String paymentMethodName = "";

        if (selectedPaymentOption == POD) {
            paymentMethodName = "Payment on delivery";
        } else {
            if (selectedPaymentMethod != null) {
                paymentMethodName = selectedPaymentMethod.getType() == PaymentMethodType.CARD ?
                        "Card" :
                        getString(selectedPaymentMethod.getType().getTitleResId());
            }
        }

        return paymentMethodName;
    }

    /**
     * Dispatches the confirmed order. Sign-up pay-now sends a card through card registration and a
     * voucher through its activity; with no method it opens the selector. Family pay-now goes
     * straight to the transaction when the method can pay. POD records the payment method. The
     * installment option confirms the payment after the sign-up web flow, and starts registration
     * in the family flow.
     */
    private void performCheckout() {
        // Pay-now in sign-up without a selected method opens the selector instead of paying; a
        // method type other than card or voucher does nothing on this path.
        if (selectedPaymentOption == PAY_NOW) {
            if (SessionUtils.isSignUpFlow()) {
                if (selectedPaymentMethod == null) {
                    onChangePaymentMethodClicked();
                } else if (selectedPaymentMethod.getType() == PaymentMethodType.CARD) {
                    registerCreditCardAndCompleteSignUp();
                } else if (selectedPaymentMethod.getType() == PaymentMethodType.VOUCHER) {
                    startVoucherPaymentActivity();
                }
            } else if (SessionUtils.isFamilyFlow()) {
                // With no balance loaded, the balance counts as 0, so a wallet selection is sent
                // to the selector whenever the price is above zero.
                double balance = balanceDetails != null ? balanceDetails.getCurrentBalance().getRemainingBalance() : 0;

                // Non-wallet methods go straight to payment; a wallet needs a balance of at least
                // the total. For example, a balance of 50 against a total of 80 opens the
                // selector.
                if (selectedPaymentMethod != null &&
                        (selectedPaymentMethod.getType() != PaymentMethodType.WALLET || !(balance < packagePrice.getTotalPrice().getTotalPrice()))) {
                    performTransaction(null, false);
                } else {
                    onChangePaymentMethodClicked();
                }
            }
        } else if (selectedPaymentOption == POD) {
            // Pay-on-delivery only records the method on the server; setPaymentMethodCallback then
            // commits the number.
            setPaymentMethod();
        } else if (selectedPaymentOption == SPOTII) {
            // In sign-up, the installment payment is confirmed only once the web flow has returned
            // registration details; the family flow starts registration here instead.
            if (SessionUtils.isSignUpFlow() && spotiiRegistrationDetails != null) {
                confirmSpotiiPayment();
            } else if (SessionUtils.isFamilyFlow()) {
                registerSpotiiPayment();
            }
        }
    }

    /**
     * Builds the marketing preference (id 3) and the location consent (id 8) as the strings "true"
     * or "false" from the two checkboxes. It needs savedNumberPlan and its location, and when the
     * stored list is not empty it submits the list and returns true, so performCheckout then runs
     * from savePreferencesCallback instead of from the caller.
     */
    private boolean savePreferences() {
        ArrayList<Preference> preferences = new ArrayList<>();

        Preference keepMeInformed = new Preference();
        keepMeInformed.setId(3);
        keepMeInformed.setValue("false");
        keepMeInformed.setLabelContent(keepMeInformedCheckboxLabel.getText().toString());
        LatLng latLng = new LatLng(savedNumberPlan.getLocation().getLatitude(), savedNumberPlan.getLocation().getLongitude());

        Preference locationConsent = new Preference();
        locationConsent.setId(8);
        locationConsent.setValue("false");
        // The coordinates are formatted with Locale.US and %f, e.g. a latitude of 25.2 appears as
        // 25.200000, so the decimal separator is always a dot.
        locationConsent.setLabelContent(String.format(Locale.US, "I understand, the router will be geo-locked to this address (%f,%f)", latLng.getLatitude(), latLng.getLongitude()));

        if (keepMeInformedCheckBox.isChecked()) {
            keepMeInformed.setValue("true");
        }
        if (locationLegalStuffCheckBox.isChecked()) {
            locationConsent.setValue("true");
        }

        preferences.add(keepMeInformed);
        preferences.add(locationConsent);

        // Writes into the Preferences object that setupViews recreates on each redraw, so earlier
        // values do not linger.
        this.preferences.setPreferences(preferences);

        if (this.preferences != null && !this.preferences.getPreferences().isEmpty()) {
            submitPreferences(new Gson().toJson(this.preferences.getPreferences()));
            return true;
        }
        return false;
    }

    /**
     * Passing 0 makes the visible branch fall back to the finalising-order message.
     */
    private void setProgressDialogVisibility(boolean visible) {
        setProgressDialogVisibility(visible, 0);
    }

    /**
     * Accepting clears the number selection and the current flow, then fetches fresh flow info and
     * starts the flow again so the user can book a new number.
     */
    private void showBookingExpiredMessage() {
        DialogUtils.showConfirmationDialog(getActivity(), getString(R.string.s4_12_ExpiredBookedNumberPopup_Label_Title),
                getString(R.string.s4_12_ExpiredBookedNumberPopup_Label_Body),
                getString(R.string.s4_12_ExpiredBookedNumberPopup_Button_NewNumber),
                dialog -> {
                    dialog.dismiss();
                    if (isHolderActivityAlive()) {
                        NumberUtils.clearSelection();
                        SessionUtils.clearFlow();
                        ApiClient.getFlowService(getActivity())
                                .getFlowInfo()
                                .d(new ApiCallback<FlowInfo>() {
                                    @Override
                                    public void onError(b<FlowInfo> call, so.e0_2 errorBody, @NonNull VirginError error) {
                                        if (isHolderActivityAlive() && isViewCreated()) {
                                            DialogUtils.showConfirmationDialog(getActivity(), getString(R.string.label_error), error.getErrorMessage(getResources()));
                                        }
                                    }

                                    @Override
                                    public void onSuccess(b<FlowInfo> call, FlowInfo flowInfo, t_2 response) {
                                        if (isHolderActivityAlive() && isViewCreated()) {
                                            SessionUtils.setFlowInfo(flowInfo);
                                            SessionUtils.startFlow(getActivity());
                                        }
                                    }
                                }.showDialogWithTitle(getActivity(), R.string._preparing, R.string._please_wait));
                    }
                }, false
        );
    }

    /**
     * Shows an info dialog first; its button opens the Emirates ID scan for the back side only and
     * asks the scan activity to return its result.
     */
    private void startIDScan() {
        DialogUtils.showAnimationDialog(getActivity(),
                getString(R.string.Generic_IDScanInfoPopup_Label_Title),
                getString(R.string.Generic_IDScanInfoPopup_Label_Body),
                "id_update_in_progress",
                getString(R.string.Generic_IDScanInfoPopup_Button_CTA),
                dialog -> {
                    Intent intent = new Intent(requireActivity(), VerificationScanActivity.class);
                    intent.putExtra("EXTRA_ID_TYPE", IdentityDocumentType.EID);
                    intent.putExtra("EXTRA_SKIP_FRONT_SIDE", true);
                    intent.putExtra("EXTRA_RETURN_RESULT", true);
                    startActivityForResult(intent, REQUEST_CODE_SCAN_ID);
                    dialog.dismiss();
                }
        );
    }

    /**
     * Starts the installment web flow with the registration details; REQUEST_CODE_SPOTII in
     * onActivityResult handles the outcome.
     */
    private void startSpotiiWebFlow(SpotiiRegistrationDetails response) {
        Intent intent = new Intent(requireActivity(), InstallmentsWebViewerActivity.class);
        intent.putExtra("EXTRA_SPOTII_REG_DETAILS", response);
        startActivityForResult(intent, REQUEST_CODE_SPOTII);
    }

    /**
     * Voucher payment runs in its own activity with the total price, the number and the saved
     * plans; RESULT_OK there completes the flow without commitNumber.
     */
    private void startVoucherPaymentActivity() {
        Intent intent = new Intent(getActivity(), NumberBookingRechargeVoucherActivity.class);
        intent.putExtra("EXTRA_PLAN_PRICE", packagePrice.getTotalPrice());
        intent.putExtra("EXTRA_NUMBER_DETAILS", SessionUtils.isFamilyFlow() || !SessionUtils.isLoggedInFlow() ? numberDetails : NumberUtils.getSelectedNumber());
        intent.putExtra("EXTRA_PLANS", savedNumberPlan.getPlans());
        startActivityForResult(intent, REQUEST_CODE_VOUCHER_PAYMENT);
    }

    /**
     * Scrolls the ScrollView down and shakes the given view sideways through offsets of 40, 25 and
     * 12 pixels that shrink back to 0, pointing the user at an unmet requirement.
     */
    private void startWarningAnimation(View warningView) {
        scrollView.scrollTo(0, scrollView.getBottom());
        AnimatorSet animator = new AnimatorSet();
        animator.play(ObjectAnimator.ofFloat(warningView, "translationX", 0, 40, -40, 40, -40, 25, -25, 12, -12, 0));
        animator.start();
    }

    /**
     * Preferences go to the order's line in sign-up and otherwise to the primary number; with
     * neither, nothing is sent and savePreferencesCallback never runs.
     */
    private void submitPreferences(String preferences) {
        String lineNumber = null;
        if (SessionUtils.isSignUpFlow() & numberDetails != null) {
            lineNumber = numberDetails.getMobileNumber().getNumber();
        } else if (NumberUtils.getPrimaryNumber() != null) {
            lineNumber = NumberUtils.getPrimaryNumber().getMobileNumber().getNumber();
        }
        if (lineNumber == null) {
            return;
        }
        ApiClient.getSettingsService(getActivity())
                .savePreferences(lineNumber, preferences)
                .d(savePreferencesCallback.showDialogWithTitle(getActivity(), R.string._saving, R.string._please_wait));
    }

    /**
     * The note shows only for pay-now with a card after plans have loaded; any other state hides
     * it with INVISIBLE, which keeps its space.
     */
    private void updatePaymentNote() {
        if (!(selectedPaymentOption == PAY_NOW && selectedPaymentMethod != null && selectedPaymentMethod.getType() == PaymentMethodType.CARD && showPaymentNotesLabel)) {
            paymentNotesLabel.setVisibility(View.INVISIBLE);
        } else {
            paymentNotesLabel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks location consent, then a chosen option, then the agreement, and stops at the first
     * failure so only one area shakes. With no option chosen, both the pay-now and pay-on-delivery
     * buttons shake.
     */
    private boolean validateSelectionAndInput() {

        if (!locationLegalStuffCheckBox.isChecked()) {
            startWarningAnimation(locationLegalStuffContainer);
            return false;
        }

        if (selectedPaymentOption == NOT_SELECTED) {
            startWarningAnimation(payNowButton);
            startWarningAnimation(onDeliveryPaymentButton);
            return false;

        }
        if (!agreeCheckBox.isChecked()) {
            startWarningAnimation(acceptAgreementContainer);
            return false;
        }

        return true;
    }

    /**
     * Without a booking code it fetches numbers first, with the pending flag set, and
     * getMyNumbersCallback resumes here using the stored verification result.
     */
    protected void confirm3DSPayment(String orderRef, String parRes) {
        if (TextUtils.isEmpty(numberDetails.getBookingCode())) {
            getMyNumbers(true);
        } else {
            setProgressDialogVisibility(true, R.string._waiting_for_your_bank);
            ApiClient.getPaymentService(getActivity()).confirm3DSPayment(orderRef, parRes, false).d(confirm3DSPaymentCallback);
        }
    }

    /**
     * Follows the same booking-code rule as confirm3DSPayment. The card's expiry date is sent as a
     * two-digit month, a slash and a four-digit year, with the fingerprint session id captured
     * when the card processor was initialised.
     */
    protected void confirmCyberSource3DSPayment(String authenticationTransactionId, String orderRef, String parRes, String jwt) {
        if (TextUtils.isEmpty(numberDetails.getBookingCode())) {
            getMyNumbers(true);
        } else {
            CreditCardDetails creditCardDetails = getUserCreditCard();

            setProgressDialogVisibility(true, R.string._waiting_for_your_bank);
            ApiClient.getCyberSourceService(getActivity()).confirmCyberSource3DSPayment(authenticationTransactionId, orderRef, parRes, jwt,
                    new SimpleDateFormat("MM/yyyy", Locale.US).format(creditCardDetails.getExpiryDate()), deviceFingerprintSessionId)
                    .d(confirm3DSPaymentCallback);

        }
    }

    /**
     * return the screen name/id to be posted as an Analytics update
     */
    @Override
    @Nullable
    protected String getAnalyticsScreenName() {
        // A name is returned only when the fragment is selected, resumed and flagMNPUpdated is
        // set; otherwise null, and onResume and onSelected call invokeAnalyticsScreenUpdate so the
        // check runs again.
        if (fragmentSelected && fragmentResumed && flagMNPUpdated) {
            if (SessionUtils.isFamilyFlow()) {
                return "4.2.h_Checkout_new_SIM";
            }
            return (AnalyticsTracker.isStoreFlow() ? "ST" : "OL") + "_4.2_Confirm_all";
        }
        return null;
    }

    /**
     * Only the family flow sends a line and account number; other flows pass null for both.
     */
    protected void getBalanceDetails() {
        String lineNumber = SessionUtils.isFamilyFlow() ? NumberUtils.getSelectedNumber().getMobileNumber().getNumber() : null;
        String accountNumber = SessionUtils.isFamilyFlow() ? SessionManager.getActiveProfile().getAccountNumber() : null;
        ApiClient.getBalanceService(getContext()).getBalanceDetails(accountNumber, lineNumber)
                .d(getBalanceDetailsCallback.showDialogWithTitle(getActivity(), R.string._loading, R.string._please_wait));
    }

    /**
     * The payment-method request uses the primary number in the family flow, the selected number
     * in logged-in flows, and this order's number otherwise, with an action type for family or
     * ordinary sign-up.
     */
    protected void getCustomerAvailablePaymentMethods() {
        PaymentActionType actionType = SessionUtils.isFamilyFlow() ? PaymentActionType.FAMILY_SIGN_UP : PaymentActionType.SIGN_UP;
        String lineNumber = (SessionUtils.isFamilyFlow() ? NumberUtils.getPrimaryNumber().getMobileNumber()
                : (SessionUtils.isLoggedInFlow() ? NumberUtils.getSelectedNumber() : numberDetails).getMobileNumber()).getNumber();
        ApiClient.getPaymentService(getActivity()).getCustomerPaymentMethods(lineNumber, String.valueOf(actionType.getValue()))
                .d(customerPaymentMethodsCallback.showDialogWithTitle(getActivity(), R.string._loading, R.string._please_wait));
    }

    /**
     * The number is read from the flow session params rather than from numberDetails.
     */
    protected void getInstallmentsDetails() {
        NumberDetails details = (NumberDetails) VirginApp.getFlowSession().getParams().get("EXTRA_NUMBER_DETAILS");
        ApiClient.getPaymentService(getActivity()).getInstallmentsDetails(details.getMobileNumber().getNumber())
                .d(installmentsDetailsCallback.showDialogWithTitle(getActivity(), R.string._loading, R.string._please_wait));
    }

    /**
     * Uses the number stored in the flow session params and the account number from the same map.
     */
    protected void getSavedPlans() {
        setVisibilityOfBundlesProgress(true);
        String accountNumber = (String) VirginApp.getFlowSession().getParams().get("account_number");
        NumberDetails details = (NumberDetails) VirginApp.getFlowSession().getParams().get("EXTRA_NUMBER_DETAILS");
        ApiClient.getPlansService(getActivity()).getSavedPlans(details.getMobileNumber().getNumber(), accountNumber)
                .d(getSavedPlansCallback);
    }

    /**
     * Routes results back into the checkout chain; nothing is handled once the holder activity is
     * gone.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (isHolderActivityAlive()) {
            // 736: payment error screen
            if (requestCode == 736) {
                // The error screen's result code 81230 repeats the confirm step; other results
                // just leave the screen as it is.
                if (resultCode == 81230) {
                    onRetryClickedListener.onRetry();
                }
            } else if (requestCode == REQUEST_CODE_VOUCHER_PAYMENT && resultCode == Activity.RESULT_OK) {
                logCommerceEvent();
                VirginApp.getFlowManager().completeFlow(getActivity());
                VirginApp.getRefreshManager().requestRefresh();
            } else if (requestCode == 40000 && resultCode == 71717) {
                paymentProcessor.handleActivityResult(requestCode, resultCode, data);
            } else if (requestCode == REQUEST_CODE_SCAN_ID && resultCode == Activity.RESULT_OK) {
                VirginApp.getFlowSession().getParams().put("DATA_ID_DETAILS", data.getParcelableExtra("EXTRA_ID_SCAN_RESULTS"));
                startActivityForResult(new Intent(requireActivity(), InstallmentsIDScanResultsActivity.class), REQUEST_CODE_SUBMIT_ID);
            } else if (requestCode == REQUEST_CODE_SUBMIT_ID && resultCode == Activity.RESULT_OK) {
                startSpotiiWebFlow((SpotiiRegistrationDetails) data.getParcelableExtra("EXTRA_RESULT"));
            } else if (requestCode == REQUEST_CODE_SUBMIT_ID && resultCode == Activity.RESULT_CANCELED) {
                handleServerError((VirginError) data.getParcelableExtra("EXTRA_RESULT"));
            } else if (requestCode == REQUEST_CODE_SUBMIT_ID && resultCode == 545454) {
                startIDScan();
            } else if (requestCode == REQUEST_CODE_SPOTII && resultCode == Activity.RESULT_OK) {
                spotiiRegistrationDetails = (SpotiiRegistrationDetails) data.getParcelableExtra("EXTRA_SPOTII_REG_DETAILS");
                // Sign-up saves preferences first; savePreferencesCallback then runs
                // performCheckout, which finds the registration details and calls
                // confirmSpotiiPayment. Family flow confirms directly.
                if (SessionUtils.isSignUpFlow()) {
                    if (!savePreferences()) {
                        confirmSpotiiPayment();
                    }
                } else if (SessionUtils.isFamilyFlow()) {
                    confirmSpotiiPayment();
                }
            }
        }
    }

    /**
     * Method to return Content resource ID to be rendered by superclass
     */
    @Override
    protected int getContentResource() {
        return R.layout.fragment_mobile_broadband_checkout;
    }

    /**
     * Method to return the help slug, depending on whether this is an MNP operation
     */
    @Override
    public String getHelpLinkSlug() {
        return isMNPOperation ? "payment-confirmation-mnp" : "payment-confirmation";
    }

    /**
     * Method to return title resource id
     */
    @Override
    @StringRes
    protected int getTitleResId() {
        return R.string.s4_12_Payment_Signup_Label_TitleBroadband;
    }

    /**
     * @return true only if this fragment is currently selected
     */
    public boolean isSelected() {
        return fragmentSelected;
    }

    @OnClick
    protected void onLocationLegalStuffClick() {
        MobileBroadbandLocationInfoDialogFragment
                .newInstance()
                .show(getChildFragmentManager(), MobileBroadbandLocationInfoDialogFragment.TAG);
    }

    @OnClick
    protected void onTermsClick() {
        DeepLinkUtil.openHelpArticle(getActivity(), "home-internet-everything-to-know");
    }

    @OnClick
    protected void onUsePromoCodeClick() {
        NumberDetails numberDetails = SessionUtils.isFamilyFlow() || !SessionUtils.isLoggedInFlow() ? this.numberDetails : NumberUtils.getSelectedNumber();
        // The second argument is true only when the product's commitment is longer than one month.
        PromoCodeEntryDialogFragment.newInstance(numberDetails, selectedProduct != null && selectedProduct.getCommitmentDuration() > 1)
                .setOnPromotionCodeEntryListener(this)
                .show(getActivity().getSupportFragmentManager(), PromoCodeEntryDialogFragment.TAG);
    }

    /**
     * Method to perform the post transaction logic.
     */
    @Override
    public void performPostTransactionAction() {
        // CardTokenizer, set up with this fragment as listener in payForPlan, calls this after a
        // successful payment, and the number is then committed.
        commitNumber();
    }

    /**
     * Method to perform the transaction with the given credit card token.
     *
     * @param creditCardToken the credit card token
     * @param saveCreditCard  will be set to true if the user opted to save the credit card otherwise false is passed
     */
    @Override
    public void performTransaction(String creditCardToken, boolean saveCreditCard) {
        // Every payment through the processor is built fresh in payForPlan, including the family
        // pay-now path that passes a null token.
        payForPlan(creditCardToken, saveCreditCard);
    }

    /**
     * Initialises the card processor asynchronously, stores the handles it returns, then registers
     * the card with its expiry month and year as separate fields; addCreditCardCallback continues
     * from there.
     */
    protected void registerCreditCardAndCompleteSignUp() {
        CardTokenizer.initializeCardinal(getActivity(), new CardTokenizer.CardinalInitCallback() {
            @Override
            public void onInitialized(a_2 cardinal, String referenceId, String deviceFingerprintSessionId) {
                MBCheckoutFragment.this.cardinal = cardinal;
                MBCheckoutFragment.this.deviceFingerprintSessionId = deviceFingerprintSessionId;

                CreditCardDetails creditCardDetails = getUserCreditCard();

                setProgressDialogVisibility(true, R.string._waiting_for_your_bank);
                ApiClient.getPaymentService(getActivity()).addCreditCard(creditCardDetails.getAlias(),
                        creditCardDetails.getHolderName(),
                        creditCardDetails.getCVV()
                        , new SimpleDateFormat("MM", Locale.US).format(creditCardDetails.getExpiryDate())
                        , new SimpleDateFormat("yyyy", Locale.US).format(creditCardDetails.getExpiryDate()),
                        referenceId, deviceFingerprintSessionId)
                        .d(addCreditCardCallback);
            }
        });
    }

    /**
     * Unchecks the agreement, so returning to this page requires agreeing again.
     */
    public void onDeselected() {
        fragmentSelected = false;
        if (isHolderActivityAlive() && isViewCreated()) {
            agreeCheckBox.setChecked(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        fragmentSelected = false;
    }

    @OnClick
    protected void onEditLocationClick() {
        // Works on a copy of the flow params, so the flags set for the restarted flow do not
        // change the current session's map.
        HashMap<String, Object> cacheMap = new HashMap<>(VirginApp.getFlowSession().getParams());
        // Editing the location also clears the number and plan selection flags, while editing the
        // plan clears only the plan selection.
        cacheMap.put("is_number_selected", false);
        cacheMap.put("is_plan_selected", false);
        cacheMap.put("product_type_selected", true);
        cacheMap.put("chose_mb", true);

        if (SessionUtils.isFamilyFlow()) {
            VirginApp.getFlow("6501b0ef50c97f0011f84bc8").start(getActivity(), cacheMap);
        } else if (SessionUtils.isSignUpFlow()) {
            VirginApp.getFlow(AppConstants.getSignUpFlowId()).start(getActivity(), cacheMap);
        }
    }

    @OnClick
    protected void onEditPlanClick() {
        HashMap<String, Object> cacheMap = new HashMap<>(VirginApp.getFlowSession().getParams());
        cacheMap.put("is_plan_selected", false);
        cacheMap.put("product_type_selected", true);
        cacheMap.put("chose_mb", true);

        if (SessionUtils.isFamilyFlow()) {
            VirginApp.getFlow("6501b0ef50c97f0011f84bc8").start(getActivity(), cacheMap);
        } else if (SessionUtils.isSignUpFlow()) {
            VirginApp.getFlow(AppConstants.getSignUpFlowId()).start(getActivity(), cacheMap);
        }
    }

    @Override
    public void onFailure(VirginError error) {
        if (isHolderActivityAlive() && isViewCreated()) {
            // Only re-enables the agreement checkbox; error display is left to the processor.
            agreeCheckBox.setEnabled(true);
        }
    }

    @Override
    protected void onFirstLaunch() {
        super.onFirstLaunch();

        // setupViews dereferences businessConfig, so this has to have run before views are drawn.
        numberDetails = getArguments().getParcelable(ARG_NUMBER_DETAILS);
        businessConfig = ConfigManager.getInstance().getBusinessConfig();
    }

    /**
     * The map is static: the location button and all gestures are disabled. When the plan has a
     * location, the map is cleared, a pin is placed and the camera moves there at zoom 14; the
     * custom style is applied in every case.
     */
    @Override
    public void onMapReady(ExtensionMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        this.googleMap.getUiSettings().setAllGesturesEnabled(false);

        // add a fixed marker at the saved location
        if (this.googleMap != null && savedNumberPlan != null && savedNumberPlan.getLocation() != null) {
            LatLng latLng = new LatLng(savedNumberPlan.getLocation().getLatitude(), savedNumberPlan.getLocation().getLongitude());

            this.googleMap.clear();
            // An anchor of (0.5, 1) puts the pin's bottom centre on the saved coordinates.
            this.googleMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .draggable(false)
                    .anchor(0.5f, 1f)
                    .icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmap())));
            this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.0f));
        }

        this.googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireActivity(), R.raw.google_map_skin));
    }

    @OnClick
    protected void onMoreDetailsSpotiiClick() {
        // Shows the schedule only once installment details have loaded and are not empty.
        if (installmentsDetails != null && !installmentsDetails.isEmpty()) {
            InstallmentsScheduleDialogFragment
                    .newInstance(installmentsDetails, packagePrice)
                    .show(getChildFragmentManager(), InstallmentsScheduleDialogFragment.TAG);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The close confirmation offers two actions: one finishes the activity, the other calls
        // cancelNewSIM.
        if (item.getItemId() == R.id.action_close) {
            DialogUtils2.showCloseConfirmation(getActivity(), new ActionCallback() {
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
    public void onPause() {
        super.onPause();
        fragmentResumed = false;
    }

    @OnClick
    protected void onPaymentMethodClick(View button) {
        // The tag is the option code that setupViews put on the button; a button without a tag
        // would make this cast fail.
        final int paymentOption = (Integer) button.getTag();

        // Pay-now without a selected method opens the selector instead of choosing the option, and
        // onPaymentMethodSelected redraws afterwards.
        if (paymentOption == PAY_NOW && selectedPaymentMethod == null) {
            onChangePaymentMethodClicked();
        } else {
            totalPriceContainer.setVisibility(View.VISIBLE);
            spotiiPriceContainer.setVisibility(View.GONE);
            // The option must be set before adjustPackagePrice, which reads it to pick the price.
            selectedPaymentOption = (Integer) button.getTag();
            adjustPackagePrice();
            adjustUI();

            // Analytics use the price after it was adjusted for the new option.
            if (SessionUtils.isSignUpFlow() || SessionUtils.isFamilyFlow()) {
                if (paymentOption == POD) {
                    AnalyticsTracker.logEvent2("MBB_add_payment_info_later",
                            new AnalyticsParam("method", getPaymentMethodNameForAnalytics()),
                            new AnalyticsParam("value", packagePrice.getTotalPrice().getOriginalPriceWithoutVAT()),
                            new AnalyticsParam("tax", packagePrice.getTotalPrice().getPriceVat()),
                            new AnalyticsParam("currency", "AED"),
                            new AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()));
                } else {
                    if (selectedPaymentMethod != null) {
                        AnalyticsTracker.logEvent2("MBB_signup_add_payment_info",
                                new AnalyticsParam("method", getPaymentMethodNameForAnalytics()),
                                new AnalyticsParam("value", packagePrice.getTotalPrice().getOriginalPriceWithoutVAT()),
                                new AnalyticsParam("tax", packagePrice.getTotalPrice().getPriceVat()),
                                new AnalyticsParam("currency", "AED"),
                                new AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()));
                        AnalyticsTracker.logEvent2("MBB_signup_add_payment_info");

                        if (selectedPaymentMethod.getType() == PaymentMethodType.CARD) {
                            AnalyticsTracker.logEvent2("MBB_add_payment_info_now_card",
                                    new AnalyticsParam("method", getPaymentMethodNameForAnalytics()),
                                    new AnalyticsParam("value", packagePrice.getTotalPrice().getOriginalPriceWithoutVAT()),
                                    new AnalyticsParam("tax", packagePrice.getTotalPrice().getPriceVat()),
                                    new AnalyticsParam("currency", "AED"),
                                    new AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()));
                            AnalyticsTracker.logEvent2("MBB_add_payment_info_now_card");
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onPaymentMethodSelected(CustomerPaymentMethod paymentMethod, Object extraData) {
        // The dialog's choice replaces the current method; a CreditCardDetails payload is kept as
        // the temporary card that getUserCreditCard prefers.
        selectedPaymentMethod = paymentMethod;
        if (extraData != null && extraData instanceof CreditCardDetails) {
            tempCreditCardDetails = (CreditCardDetails) extraData;
        }

        setupViews();
    }

    @Override
    public void onPromotionRedeemed(PromotionResponse promotionResponse) {
        // The redeemed promotion changes prices, so plans are fetched again; the immediate
        // setupViews still shows the old data until that response arrives.
        getSavedPlans();
        setupViews();

        PromoCodeConfirmationDialogFragment
                .newInstance(promotionResponse, selectedProduct)
                .show(getActivity().getSupportFragmentManager(), PromoCodeEntryDialogFragment.TAG);
    }

    @Override
    public void onResume() {
        super.onResume();

        // invokeAnalyticsScreenUpdate runs after the flag is set so getAnalyticsScreenName can
        // return a name.
        fragmentResumed = true;
        invokeAnalyticsScreenUpdate();
    }

    @Override
    public void onSelected() {
        // The screen update fires only on the first selection, but the data below is reloaded on
        // every selection.
        if (!fragmentSelected) {
            fragmentSelected = true;
            invokeAnalyticsScreenUpdate();
        }

        // Posting to a Handler runs the loads after the current message finishes instead of inside
        // the selection callback.
        new Handler().post(() -> {
            getSavedPlans();
            getLoyaltyPoints();
        });
    }

    @OnClick
    protected void onSpotiiPaymentMethodClick(View button) {
        // The installment option swaps the total price container for the installment price
        // container, the reverse of onPaymentMethodClick.
        totalPriceContainer.setVisibility(View.GONE);
        spotiiPriceContainer.setVisibility(View.VISIBLE);
        selectedPaymentOption = (Integer) button.getTag();
        adjustPackagePrice();
        adjustUI();
    }

    @OnClick
    protected void onTermsTextClick() {
        Intent intent = new Intent(getActivity(), LegalStuffWebViewActivity.class);
        intent.putExtra("EXTRA_TITLE", getString(R.string.s6_13_Terms_And_Conditions_Button_Link_3));
        intent.putExtra("EXTRA_URL", "https://www.acme-telecom.example/legal/consumer-services-agreement.pdf");
        startActivity(intent);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activeProfile = SessionManager.getActiveProfile();
        promoCodeButton.setText(TextLinkUtils.getUnderlinedText(getActivity(), R.string.s4_12_Payment_Signup_Label_EnterPromo));

        setupViews();
    }

    /**
     * Sends all of the saved plan's ids joined by commas, e.g. ids 12 and 15 become "12,15".
     * Pay-now uses the selected method's type and every other option pay-on-delivery; results come
     * back through this fragment's processor callbacks.
     */
    protected void payForPlan(String cardToken, boolean storeCard) {
        ArrayList<Integer> planIds = new ArrayList<>();
        for (PlanDetails planDetails : savedNumberPlan.getPlans()) {
            planIds.add(planDetails.getId());
        }

        paymentProcessor = new CardTokenizer.Builder((AppCompatActivity) getActivity())
                .setSubscriptionType(SubscriptionType.CHILD_SUBSCRIPTION)
                .setPaymentMethodType(selectedPaymentOption == PAY_NOW ? selectedPaymentMethod.getType() : PaymentMethodType.PAYMENT_ON_DELIVERY)
                .setMobileNumber(numberDetails.getMobileNumber().getNumber())
                .setCardToken(cardToken)
                .setStoreCard(storeCard)
                .setPlanIds(TextUtils.join(",", planIds))
                .setListener(this).build()
                .start();
    }

    /**
     * Pay-on-delivery uses this method; the pay-now branch would read selectedPaymentMethod, and
     * the number follows the same family or not-logged-in rule as commitNumber.
     */
    protected void setPaymentMethod() {
        setProgressDialogVisibility(true, R.string._finalizing_the_order);
        NumberDetails numberDetails = SessionUtils.isFamilyFlow() || !SessionUtils.isLoggedInFlow() ? this.numberDetails : NumberUtils.getSelectedNumber();
        ApiClient.getPaymentService(getActivity()).setPaymentMethod(
                numberDetails.getMobileNumber().getNumber(),
                selectedPaymentOption == PAY_NOW ? selectedPaymentMethod.getType().getValue() : PaymentMethodType.PAYMENT_ON_DELIVERY.getValue()
        ).d(setPaymentMethodCallback);
    }

    /**
     * Redraws the whole screen from the shared fields and is called after each load or selection
     * change. It ends by replacing preferences with a new object, so savePreferences always starts
     * from a clean container.
     */
    protected void setupViews() {
        if (!isHolderActivityAlive()) {
            return;
        }

        if (savedNumberPlan != null) {
            PlanDetails deviceDetails = null;
            // When several broadband device plans exist, the last one is shown.
            for (PlanDetails planDetails : savedNumberPlan.getPlans()) {
                if (planDetails.getType() == PlanType.BROADBAND_DEVICE) {
                    deviceDetails = planDetails;
                }
            }

            //monthly plan and upfront price
            monthlyPriceLabel.setText(FormatUtils.formatPrice(getActivity(), R.string.label_price, FormatUtils.formatAmount(packagePrice.getPlanTotalPrice().getOriginalPriceWithoutVAT()), 1.3f));
            // A 12-month commitment is shown as a one-time price with the 12-month plan name; any
            // other duration is shown per month.
            monthlyPriceFrequencyLabel.setText((selectedProduct != null && (selectedProduct.getCommitmentDuration() == 12)) ? R.string.s4_12_Payment_Signup_Label_BroadbandPlan_OneTime : R.string.s4_12_Payment_Signup_Label_BroadbandPlan_PerMonth);
            monthlyPriceDescriptionLabel.setText((selectedProduct != null && (selectedProduct.getCommitmentDuration() == 12)) ? R.string.s4_12_Payment_Signup_Label_BroadbandPlan_PlanName_12Months : R.string.s4_12_Payment_Signup_Label_BroadbandPlan_PlanName_1Month);

            // display attached device
            if (deviceDetails != null) {
                devicePriceLabel.setText(FormatUtils.formatPrice(getActivity(), R.string.label_price, FormatUtils.formatAmount(deviceDetails.getPrice().getOriginalPriceWithoutVAT()), 1.3f));
                deviceNameLabel.setText(deviceDetails.getExtraDetails().getName());
                // Picasso loads the device image from the plan's URL into deviceImage.
                Picasso.get().load(deviceDetails.getExtraDetails().getImageURL()).e().a().into(deviceImage);
                devicePriceLayout.setVisibility(View.VISIBLE);
            } else {
                devicePriceLayout.setVisibility(View.GONE);
            }
        }

        RewardsCollection rewards = getUserSavedRewards();

        // refresh overflow menu
        getActivity().invalidateOptionsMenu();

        //reward/promotion
        vatTitle.setText(getString(R.string.s4_12_Payment_Signup_Label_Taxes, String.valueOf(businessConfig.getVatPercentage())));
        RewardDetails priceDiscountReward = rewards.getPriceDiscountReward();
        // The promotion row shows only when the price carries a discount and a price discount
        // reward exists.
        if (packagePrice.hasDiscount() && priceDiscountReward != null) {
            promotionTitle.setVisibility(View.VISIBLE);
            promotionValueLayout.setVisibility(View.VISIBLE);
            if (priceDiscountReward.getCategory() == RewardCategory.AMOUNT_DISCOUNT) {
                promoValueLabel.setText(packagePrice.getPromotionDiscountAmount().getOriginalPriceWithoutVATFormatted());
                promoCurrencyLabel.setText(R.string.label_currency_uae_negative);
            } else if (priceDiscountReward.getCategory() == RewardCategory.PERCENT_DISCOUNT) {
                // Percent rewards are multiplied by 100 before formatting, e.g. 0.15 becomes 15,
                // shown with a leading minus and a percent sign; %% yields the literal percent
                // character.
                promoValueLabel.setText(String.format("-%s%%", FormatUtils.formatDecimal(priceDiscountReward.getValue() * 100)));
                promoCurrencyLabel.setText("");
            }
        } else {
            promotionTitle.setVisibility(View.GONE);
            promotionValueLayout.setVisibility(View.GONE);
        }

        //total price
        if (selectedProduct != null) {
            // The total and VAT fields wait for a loaded product, since getTotalPrice reads the
            // product category.
            Price totalPrice = getTotalPrice();
            totalPriceIntegerLabel.setText(totalPrice.getTotalPriceIntegerPart());
            totalPriceFractionLabel.setText(totalPrice.getTotalPriceFractionPart());
            vatInteger.setText(totalPrice.getVatIntegerPart());
            vatFraction.setText(totalPrice.getVatFractionPart());
            subtotalPriceLabel.setText(totalPrice.getOriginalPriceWithoutVATFormatted());
        }

        //payment
        TextLinkUtils.setLinkedText(getActivity(), R.string.s4_12_Payment_Signup_Label_LegalBox, agreeTermsLabel);
        TextLinkUtils.setLinkedText(getActivity(), R.string.s4_12_Payment_Signup_Label_DelivCharges, freeSimDeliveryIncludedLabel);
        TextLinkUtils.setLinkedText(getActivity(), R.string.s4_12_Payment_Signup_Label_BroadbandTerms1, terms1Label);
        TextLinkUtils.setLinkedText(getActivity(), R.string.s4_12_Payment_Signup_Label_MoneyBackGuaranteeBox, terms3Label);
        TextLinkUtils.setLinkedText(getActivity(), R.string.s4_12_Payment_Signup_Checkbox_BroadbandLocation_Text, locationLegalStuffCheckboxLabel);

        if (SessionUtils.isLoggedInFlow()) {
            freeSimDeliveryIncludedLabel.setVisibility(View.INVISIBLE);
        }

        adjustPromoCodeButtonVisibility();

        // Each button is tagged and shown only when a method of its kind is offered; several
        // immediate methods share the single pay-now button.
        boolean hasImmediate = false, hasPod = false, hasSpotii = false;

        if (paymentMethods != null) {
            for (CustomerPaymentMethod customerPaymentMethod : paymentMethods) {
                if (customerPaymentMethod.getType().isImmediatePayment()) {
                    payNowButton.setTag(PAY_NOW);
                    hasImmediate = true;
                } else if (customerPaymentMethod.getType() == PaymentMethodType.PAYMENT_ON_DELIVERY) {
                    onDeliveryPaymentButton.setTag(POD);
                    hasPod = true;
                } else if (customerPaymentMethod.getType() == PaymentMethodType.SPOTII) {
                    spotiiButton.setTag(SPOTII);
                    hasSpotii = true;
                }
            }

            payNowButton.setVisibility(hasImmediate ? View.VISIBLE : View.GONE);
            onDeliveryPaymentButton.setVisibility(hasPod ? View.VISIBLE : View.GONE);
            spotiiButton.setVisibility(hasSpotii ? View.VISIBLE : View.GONE);

            // The note lists the pay-on-delivery options built by getCustomerPaymentMethodsText.
            podNoteLabel.setText(getCustomerPaymentMethodsText());

            if (hasImmediate) {
                if (selectedPaymentMethod != null) {
                    if (selectedPaymentMethod.getType() == PaymentMethodType.CARD) {
                        CreditCardDetails creditCardDetails = getUserCreditCard();

                        if (creditCardDetails != null && !creditCardDetails.isEmpty()) {
                            String cardNumber = creditCardDetails.getCardNumber();
                            // Only the last four digits are shown, e.g. a 16-digit number appears
                            // as "**** " followed by its final four; a number of four digits or
                            // fewer changes nothing.
                            if (cardNumber != null && cardNumber.length() > 4) {
                                payNowDetailsLabel.setText(String.format("**** %s", cardNumber.substring(cardNumber.length() - 4)));

                                Drawable cardTypeIcon = ContextCompat.getDrawable(getContext(), creditCardDetails.getCardType().getIconResId());
                                if (cardTypeIcon != null) {
                                    // The card brand icon is sized to 24 by 17 dp before being set
                                    // as the start drawable.
                                    cardTypeIcon.setBounds(0, 0, (int) DimensionUtils.dpToPx(24f, getContext()), (int) DimensionUtils.dpToPx(17f, getContext()));
                                }
                                payNowDetailsLabel.setCompoundDrawablesRelative(cardTypeIcon, null, null, null);
                            }
                        } else {
                            payNowDetailsLabel.setText(R.string.label_payment_method_cc);
                            payNowDetailsLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        }
                    } else if (selectedPaymentMethod.getType() == PaymentMethodType.WALLET) {
                        payNowDetailsLabel.setText(R.string.label_balance_wallet);
                        payNowDetailsLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_payment_wallet, 0, 0, 0);
                    } else if (selectedPaymentMethod.getType() == PaymentMethodType.VOUCHER) {
                        payNowDetailsLabel.setText(R.string.label_voucher_payment);
                        payNowDetailsLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_payment_voucher, 0, 0, 0);
                    }

                    payNowDetailsLayout.setVisibility(View.VISIBLE);
                } else {
                    payNowDetailsLayout.setVisibility(View.GONE);
                }
            }

            if (hasSpotii) {
                TextLinkUtils.setLinkedText(context, R.string.s4_12_Payment_Signup_Label_PaySpotii, spotiiTitleLabel);

                // The text uses the first estimation: the number of its milestones and the amount
                // of the first milestone, which is also shown as the first installment value.
                if (installmentsDetails != null && !installmentsDetails.isEmpty()) {
                    spotiiDetailsLabel.setText(
                            getString(
                                    R.string.s4_12_Payment_Signup_Label_PaySpotiiInstalments,
                                    installmentsDetails.getInstallmentTimeline().getEstimations().get(0).getMilestones().size(),
                                    FormatUtils.formatAmount(installmentsDetails.getInstallmentTimeline().getEstimations().get(0).getMilestones().get(0).getAmount())
                            )
                    );

                    spotiiFirstInstallmentValueLabel.setText(
                            FormatUtils.formatPrice(
                                    requireActivity(),
                                    R.string.label_price,
                                    FormatUtils.formatAmount(installmentsDetails.getInstallmentTimeline().getEstimations().get(0).getMilestones().get(0).getAmount()),
                                    1.67f
                            )
                    );
                }
            }

            // auto select
            if (hasImmediate && !hasPod) {
                // When only one of pay-now and pay-on-delivery is offered, it is chosen by
                // simulating a click on its button, which runs that button's click handling.
                payNowButton.callOnClick();
            } else if (!hasImmediate && hasPod) {
                onDeliveryPaymentButton.callOnClick();
            }
        }

        updatePaymentNote();

        // The marketing checkbox appears only when the business config enables it.
        keepMeInformedContainer.setVisibility(businessConfig.isShowMarketingCheckbox() ? View.VISIBLE : View.GONE);

        preferences = new Preferences();
    }

    @Override
    public void startCardVerificationActivity() {
        // The processor asks for verification through this; the result comes back under
        // CardTokenizer.REQUEST_CODE_CARD_VERIFICATION.
        Intent intent = new Intent(getActivity(), CardVerificationActivity.class);
        intent.putExtra("CREDIT_CARD_DETAILS", getUserCreditCard());

        startActivityForResult(intent, CardTokenizer.REQUEST_CODE_CARD_VERIFICATION);
    }

    private void setProgressDialogVisibility(boolean visible, @StringRes int messageRes) {
        // A request to show while a dialog is already showing is ignored, so the message is not
        // updated and the existing dialog is reused across chained calls.
        if (visible && progressDialog != null && progressDialog.isShowing()) {
            return;
        }

        if (visible) {
            messageRes = messageRes == 0 ? R.string._finalizing_the_order : messageRes;
            // Pay-now by card gets the card-specific progress dialog, which ignores the message;
            // every other case shows the message, by default the finalising-order text.
            progressDialog = (selectedPaymentOption == MBCheckoutFragment.PAY_NOW && selectedPaymentMethod.getType() == PaymentMethodType.CARD) ?
                    DialogUtils.showCardPaymentProgress(getContext()) :
                    DialogUtils.showProgress(getActivity(), getString(messageRes));
        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                // Dismiss failures are ignored, and the reference is cleared in every case so the
                // next show creates a new dialog.
                try {
                    progressDialog.dismiss();
                } catch (Exception ignored) {
                }
            }
            progressDialog = null;
        }
    }

    private void registerSpotiiPayment() {
        // Progress here is shown by the callback's own progress message instead of
        // setProgressDialogVisibility.
        ApiClient.getPaymentService(getActivity()).registerSpotiiPayment().d(
                registerSpotiiPaymentCallback.withProgressMessage(requireActivity(), R.string._submitting)
        );
    }

    private void setVisibilityOfBundlesProgress(boolean visibility) {
    }

    @Override
    public com.google.android.gms.maps.OnMapReadyCallback getGInstanceOnMapReadyCallback() {
        return OnMapReadyCallback.a(this);
    }

    @Override
    public com.huawei.hms.maps.OnMapReadyCallback getHInstanceOnMapReadyCallback() {
        return OnMapReadyCallback.b(this);
    }

    @Override
    public Object getZInstanceOnMapReadyCallback() {
        return OnMapReadyCallback.c(this);
    }

    @Override
    public void handleOrderDetails(PayForServices orderDetails) {
    }

    @Override
    public boolean onBackPressed() {
        // With a promotion applied, back asks first; confirming cancels the promotion, and
        // cancelUserPromotionsCallback navigates back. Returning true consumes the back press
        // either way.
        if (getUserSavedRewards().hasUserPromotion()) {
            DialogUtils.showConfirmationDialog(getActivity(), getString(R.string.s4_12_Payment_Signup_CancelPromoPopup_Label_Title), getString(R.string.s4_12_Payment_Signup_CancelPromoPopup_Label_Body),
                    getString(R.string.s4_12_Payment_Signup_CancelPromoPopup_Button_Confirm),
                    (dialog) -> {
                        dialog.dismiss();
                        cancelUserPromotions();
                    }, getString(R.string.s4_12_Payment_Signup_CancelPromoPopup_Button_Cancel),
                    (dialog) -> {
                        dialog.dismiss();
                    }
            );
            return true;

        } else {
            return super.onBackPressed();
        }
    }

    @OnClick
    protected void onChangePaymentMethodClicked() {
        CreditCardDetails creditCardDetails = getUserCreditCard();

        // The dialog gets only immediate methods, the current total, the card in use and the
        // balance, so it can judge which methods can pay.
        PaymentSelectionDialog dialog = PaymentSelectionDialog.newInstance(getImmediatePaymentMethods(), getTotalPrice(), creditCardDetails, balanceDetails, SessionUtils.isSignUpFlow(), false);
        dialog.setSelectedPaymentMethod(selectedPaymentMethod);
        dialog.setPaymentSelection(this);
        dialog.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), PaymentSelectionDialog.class.getSimpleName());
    }

    @OnClick
    protected void onConfirmButtonClick() {
        // Confirmation is asked only after validation passes.
        if (validateSelectionAndInput()) {
            DialogUtils.showConfirmationDialog(getActivity(),
                    getString(R.string.label_confirm_your_order),
                    getString(R.string.message_confirm_your_order),
                    getString(R.string.btn_order),
                    (dialog) -> {
                        // When preferences are submitted, checkout continues from
                        // savePreferencesCallback; otherwise it starts directly.
                        if (!savePreferences()) {
                            performCheckout();
                        }
                    },
                    getString(R.string.btn_cancel),
                    (dialog) -> {
                        dialog.dismiss();
                    });
        }
    }

    @OnClick
    protected void onConfirmSpotiiClick() {
        // Needs valid input and a loaded, non-empty installment schedule. On confirm, the family
        // flow saves preferences then checks out, the logged-in flow registers directly, and other
        // flows scan the ID first.
        if (validateSelectionAndInput() && installmentsDetails != null && !installmentsDetails.isEmpty()) {
            InstallmentsConfirmationDialogFragment fragment = InstallmentsConfirmationDialogFragment.newInstance(SessionUtils.isFamilyFlow() || SessionUtils.isLoggedInFlow());
            fragment.setOnConfirm(() -> {
                fragment.dismiss();
                if (SessionUtils.isFamilyFlow()) {
                    if (!savePreferences()) {
                        performCheckout();
                    }
                } else if (SessionUtils.isLoggedInFlow()) {
                    registerSpotiiPayment();
                } else {
                    startIDScan();
                }
                return hn.e0_2.a;
            });
            fragment.show(getChildFragmentManager(), InstallmentsConfirmationDialogFragment.TAG);
        }
    }

    @Override
    protected boolean shouldAutoManageTopBarsColor() {
        return false;
    }

    @Override
    public boolean shouldShowCloseMenuOption() {
        // The close menu option is offered only in the family flow.
        return SessionUtils.isFamilyFlow() ? true : false;
    }
}
