/*
 * Runs the last step of booking a mobile number: it loads the saved plan and its prices, lists the
 * customer's payment methods, applies promotions, then takes payment and commits the booked
 * number. Each API callback is kept as a field; it stores its result in shared fields and calls
 * setupViews to redraw, so the screen fills in as responses arrive. onSelected starts
 * getSavedPlans, and its callback goes on to fetch payment methods and promotions. The confirm
 * buttons run savePreferences and performCheckout, which branch into card, voucher, wallet,
 * pay-on-delivery or instalment paths. All but the voucher path end in commitNumber, which first
 * fetches the booking code through getMyNumbers when it is missing.
 */
package com.dalnevan.uae.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.dalnevan.uae.activity.EmptyApiCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.AnalyticsParam;
import com.dalnevan.uae.model.BalanceDetails;
import com.dalnevan.uae.model.BusinessConfig;
import com.dalnevan.uae.model.ConsentDetails;
import com.dalnevan.uae.model.CreditCardDetails;
import com.dalnevan.uae.model.CustomerPaymentMethod;
import com.dalnevan.uae.model.CustomerPaymentMethodOption;
import com.dalnevan.uae.model.FlowInfo;
import com.dalnevan.uae.model.InstallmentsDetails;
import com.dalnevan.uae.model.LoyaltyCheckoutPoints;
import com.dalnevan.uae.model.MyNumbers;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.model.OfferCategory;
import com.dalnevan.uae.model.OfferDetails;
import com.dalnevan.uae.model.OrderDetails;
import com.dalnevan.uae.model.PackagePrice;
import com.dalnevan.uae.model.PayForServices;
import com.dalnevan.uae.model.PlanDetails;
import com.dalnevan.uae.model.Preference;
import com.dalnevan.uae.model.Preferences;
import com.dalnevan.uae.model.Price;
import com.dalnevan.uae.model.Product;
import com.dalnevan.uae.model.PromotionResponse;
import com.dalnevan.uae.model.PromotionsEligibilityResponse;
import com.dalnevan.uae.model.RewardDetails;
import com.dalnevan.uae.model.RewardsCollection;
import com.dalnevan.uae.model.SavedNumbersPlans;
import com.dalnevan.uae.model.SavedPlans;
import com.dalnevan.uae.model.SpotiiRegistrationDetails;
import com.dalnevan.uae.model.ThreeDSecureVerificationResult;
import com.dalnevan.uae.model.UserProfile;
import com.dalnevan.uae.model.enums.ConsentGroupType;
import com.dalnevan.uae.model.enums.IdentityDocumentType;
import com.dalnevan.uae.model.enums.PaymentMethodType;
import com.dalnevan.uae.model.enums.PaymentOptionType;
import com.dalnevan.uae.model.enums.PaymentPurpose;
import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.model.enums.ProductCategory;
import com.dalnevan.uae.model.enums.RewardCategory;
import com.dalnevan.uae.model.enums.RewardType;
import com.dalnevan.uae.model.enums.SubscriptionType;
import com.dalnevan.uae.model.enums.VanityLevel;
import com.dalnevan.uae.util.AddOnDateProvider;
import com.dalnevan.uae.util.AnalyticsTracker;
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
import com.dalnevan.uae.view.PlanValueTextView;
import com.dalnevan.uae.view.PromotionsWidgetView;

import dialog.LoadingDialog;

import functions.VoidResult;

import http.ApiCall;
import http.ApiResponse;

import listeners.ActionCallback;
import listeners.RetryListener;

import payment.CardTokenizer;
import payment.PaymentViewHelper;

import threeds.ThreeDSController;

import transport.ApiFailure;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * This class is the listener for the promo-code entry dialog (onPromotionRedeemed), the payment
 * selection dialog (onPaymentMethodSelected) and the card tokenizer (performTransaction,
 * handleOrderDetails, performPostTransactionAction). Those components report back through these
 * methods, which change the same fields the confirm flow reads.
 */
public class NumberBookingConfirmationFragment extends BasicResultFragment
        implements PaymentCallbacks,
        PromoCodeEntryDialogFragment.OnPromotionCodeEntryListener,
        PaymentSelectionDialog.PaymentSelectionListener, CardTokenizer.PaymentProcessorListener {

    /**
     * The four option values are what selectedPaymentOption holds. setupViews stores PAY_NOW, POD
     * and SPOTII as tags on the matching buttons, and the click handlers read the tags back to
     * learn which option was picked.
     */
    public static final int NOT_SELECTED = 0;
    public static final int PAY_NOW = 1;
    public static final int POD = 2;
    public static final int SPOTII = 3;
    /**
     * Bundle keys written by newInstance and read once in onFirstLaunch.
     */
    private static final String ARG_NUMBER_DETAILS = "ARG_NUMBER_DETAILS";
    private static final String ARG_NUMBER_TRANSFER_DETAILS = "ARG_NUMBER_TRANSFER_DETAILS";
    private static final String ARG_NUMBER_TRANSFER_OPERATOR = "ARG_NUMBER_TRANSFER_OPERATOR";
    /**
     * Request codes for the activities started here. onActivityResult tells them apart, together
     * with 736 (used by handleServerError), 40000 (forwarded to the card tokenizer) and
     * CardTokenizer.REQUEST_CODE_CARD_VERIFICATION.
     */
    private final int REQUEST_CODE_UPDATE_PLAN = 30000;
    private final int REQUEST_CODE_VOUCHER_PAYMENT = 30001;
    private final int REQUEST_CODE_SCAN_ID = 30002;
    private final int REQUEST_CODE_SUBMIT_ID = 30003;
    private final int REQUEST_CODE_SPOTII = 30004;
    /**
     * The booked number. getMyNumbersCallback replaces it with the server's copy once that copy
     * carries a booking code, which commitNumber and both 3-D Secure confirm methods need before
     * they call the server.
     */
    protected NumberDetails numberDetails;
    /**
     * When numberTransferOperator is non-zero, setupViews shows numberTransferDetails as the main
     * number and numberDetails as the temporary one.
     */
    protected NumberDetails numberTransferDetails;
    protected int numberTransferOperator;
    /**
     * Starts as an empty PackagePrice rather than null, because setupViews reads its total price
     * on the first draw, before any saved plan has loaded. adjustPackagePrice later swaps in one
     * of the plan's prices.
     */
    protected PackagePrice packagePrice = new PackagePrice();
    /**
     * Holds NOT_SELECTED, PAY_NOW, POD or SPOTII. For PAY_NOW, selectedPaymentMethod names the
     * concrete method (card, wallet or voucher). payForPlan and setProgressDialogVisibility read
     * its type, so they rely on it being set under PAY_NOW.
     */
    protected int selectedPaymentOption = 0;
    protected CustomerPaymentMethod selectedPaymentMethod = null;
    protected UserProfile activeProfile;
    /**
     * Card picked in the payment selection dialog for this checkout only. getUserCreditCard
     * prefers it over the saved card.
     */
    protected CreditCardDetails tempCreditCardDetails;
    /**
     * The plans of the chosen saved entry. setupViews uses them for the plan labels, and the
     * analytics helpers use them for item names.
     */
    protected ArrayList<PlanDetails> packagePlans;
    protected BusinessConfig businessConfig;
    /**
     * Set together with savedNumberPlan by getSavedPlansCallback. Most price, title and analytics
     * logic branches on its category, vanity level and commitment duration.
     */
    protected Product selectedProduct;
    protected SavedNumbersPlans savedNumberPlan;
    protected boolean isBundlePlan;
    /**
     * Recomputed in setupViews from numberTransferOperator. getHelpLinkSlug uses it to pick the
     * help article.
     */
    protected boolean isMNPOperation;
    protected String dataUnit;
    /**
     * Written in setupViews from the DATA plan. A value of -1 shows the unlimited-data
     * restrictions note.
     */
    protected float dataValue;
    protected String internationalUnit;
    protected String internationalValue;
    protected String localUnit;
    protected String localValue;
    /**
     * Last 3-D Secure web-form result. The listener stores it before calling confirm3DSPayment
     * with its order ID and response code.
     */
    protected ThreeDSecureVerificationResult threeDSecureVerificationResult;
    /**
     * Wallet balance. It is used to drop a wallet selection that cannot cover the total, and to
     * block the family wallet checkout in performCheckout.
     */
    protected BalanceDetails balanceDetails;
    protected ArrayList<CustomerPaymentMethod> paymentMethods;
    protected String cutomerPaymentMethodText;
    /**
     * Instalment schedule. The SPOTII confirm, detail and selection actions do nothing while it is
     * null or empty.
     */
    protected InstallmentsDetails installmentsDetails;
    /**
     * Recreated on every setupViews. savePreferences fills it just before submitting.
     */
    protected Preferences preferences;
    /**
     * Offers with a usable promo code, filtered in getPromotionsCallback. They are sent to the
     * eligibility call and then shown in the promotions widget together with the eligibility
     * response.
     */
    protected ArrayList<OfferDetails> availablePromotions;
    protected PromotionsEligibilityResponse promotionsEligibility;
    /**
     * Becomes true on the first setupViews. getAnalyticsScreenName reports nothing until then.
     */
    protected boolean flagMNPUpdated;
    protected PaymentOptionType paymentMethod;
    /**
     * Kept only when the consent group is LEGAL_STUFF. savePreferences submits it when the
     * agreement box is checked.
     */
    protected ConsentDetails legalStuffConsentDetails;
    /**
     * Result of the instalment web flow. confirmSpotiiPayment reads its order ID, so it must be
     * set before that call.
     */
    protected SpotiiRegistrationDetails spotiiRegistrationDetails;
    /**
     * At most one progress dialog is tracked. setProgressDialogVisibility refuses to show a second
     * while this one is showing.
     */
    protected LoadingDialog progressDialog;
    /**
     * pending3DSecure tells getMyNumbersCallback whether to rerun pending3DSecureConfirmation or
     * to call commitNumber once the booking code arrives.
     */
    protected boolean pending3DSecure;
    private Runnable pending3DSecureConfirmation;
    /**
     * Checkout loyalty points. The rewards row appears only when this is non-null and above zero.
     */
    protected LoyaltyCheckoutPoints loyaltyPoints;
    /**
     * Both come from CardTokenizer.prepareCardPayment. The controller runs the challenge in
     * addCreditCardCallback, and the fingerprint session ID is sent again in
     * confirmCyberSource3DSPayment.
     */
    protected ThreeDSController cardinal;
    protected String deviceFingerprintSessionId;
    /**
     * The fields below are bound by ButterKnife from the layout. They are only usable while the
     * view exists, which is why the callbacks check isViewCreated before touching them.
     */
    @BindView(R.id.view_scroll)
    protected ScrollView scrollView;
    @BindView(R.id.label_mobile)
    protected TextView labelMobile;
    @BindView(R.id.container_temp_number)
    protected View transferTempNumberContainer;
    @BindView(R.id.label_temp_number)
    protected TextView transferTempNumber;
    @BindView(R.id.label_monthly_plan_title)
    protected TextView monthlyPlanTitleLabel;
    @BindView(R.id.label_monthly_plan_subtitle)
    protected TextView monthlyPlanSubtitleLabel;
    @BindView(R.id.label_monthly_plan_original)
    protected TextView monthlyPlanOriginalLabel;
    @BindView(R.id.label_price_total_integer)
    protected TextView totalPriceIntegerLabel;
    @BindView(R.id.label_price_total_fraction)
    protected TextView totalPriceFractionLabel;
    @BindView(R.id.layout_monthly_plan_total)
    protected View monthlyPlanTotalLayout;
    @BindView(R.id.view_data_plan_value)
    protected PlanValueTextView dataPlanLabel;
    @BindView(R.id.view_international_plan_value)
    protected PlanValueTextView internationalPlanLabel;
    @BindView(R.id.view_local_plan_value)
    protected PlanValueTextView localPlanLabel;
    @BindView(R.id.layout_unlimited_data_restrictions_note)
    protected View unlimitedDataRestrictionsNoteLayout;
    @BindView(R.id.label_unlimited_data_restrictions_note)
    protected TextView unlimitedDataRestrictionsNoteLabel;
    @BindView(R.id.label_on_delivery_payment_note)
    protected TextView podNoteLabel;
    @BindView(R.id.btn_promo_code)
    protected TextView promoCodeButton;
    @BindView(R.id.container_total_price)
    protected View totalPriceContainer;
    @BindView(R.id.container_spotii)
    protected View spotiiPriceContainer;
    @BindView(R.id.title_promo)
    protected View promotionTitle;
    @BindView(R.id.layout_promo)
    protected View promotionValueLayout;
    @BindView(R.id.label_promo_currency)
    protected TextView promoCurrencyLabel;
    @BindView(R.id.label_promo_value)
    protected TextView promoValueLabel;
    @BindView(R.id.title_vat)
    protected TextView vatTitle;
    @BindView(R.id.label_vat_integer)
    protected TextView vatInteger;
    @BindView(R.id.label_vat_fraction)
    protected TextView vatFraction;
    @BindView(R.id.label_price_subtotal)
    protected TextView subtotalPriceLabel;
    @BindView(R.id.label_payment_notes)
    protected TextView paymentNotesLabel;
    @BindView(R.id.label_passport_limitation_1)
    protected TextView passportLimitation1Label;
    @BindView(R.id.label_passport_limitation_2)
    protected TextView passportLimitation2Label;
    @BindView(R.id.label_passport_limitation_3)
    protected TextView passportLimitation3Label;
    /**
     * The callbacks disable and re-enable this box around network work.
     * setVisibilityOfBundlesProgress ties it to plan loading, and validateSelectionAndInput
     * requires it to be checked.
     */
    @BindView(R.id.check_agree_terms)
    protected CheckBox agreeCheckBox;
    @BindView(R.id.label_agree_terms)
    protected TextView agreeTermsLabel;
    @BindView(R.id.label_included_free_sim_delivery)
    protected TextView freeSimDeliveryIncludedLabel;
    @BindView(R.id.freebiesLayout)
    protected View freebiesLayout;
    @BindView(R.id.passportLimitation1Layout)
    protected View passportLimitation1Layout;
    @BindView(R.id.anghamiFreebieLayout)
    protected View anghamiFreebieLayout;
    @BindView(R.id.img_anghami)
    protected ImageView anghmaiImage;
    @BindView(R.id.entertainerFreebieLayout)
    protected View entertainerFreebieLayout;
    @BindView(R.id.container_keep_me_informed)
    protected View keepMeInformedContainer;
    @BindView(R.id.label_keep_me_informed)
    protected TextView keepMeInformedCheckboxLabel;
    @BindView(R.id.check_keep_me_informed)
    protected CheckBox keepMeInformedCheckBox;
    @BindView(R.id.layout_loyalty_reward)
    protected View loyaltyRewardLayout;
    @BindView(R.id.label_loyalty_reward_desc)
    protected TextView loyaltyRewardDescriptionLabel;
    @BindView(R.id.label_loyalty_reward_points)
    protected TextView loyaltyRewardPointsLabel;
    @BindView(R.id.iPhoneDetailsLayout)
    protected View iPhoneDetailsLayout;
    @BindView(R.id.iPhoneDeviceNameLabel)
    protected TextView iPhoneDeviceNameLabel;
    @BindView(R.id.iPhoneStorageValueLabel)
    protected TextView iPhoneStorageValueLabel;
    @BindView(R.id.iPhoneColorValueLabel)
    protected TextView iPhoneColorValueLabel;
    @BindView(R.id.iPhonePriceLabel)
    protected TextView iPhonePriceLabel;
    @BindView(R.id.iPhoneImage)
    protected ImageView iPhoneImage;
    @BindView(R.id.layout_pay_now_details)
    protected View payNowDetailsLayout;
    @BindView(R.id.label_pay_now_details)
    protected TextView payNowDetailsLabel;
    @BindView(R.id.label_pay_spotii_details)
    protected TextView spotiiDetailsLabel;
    @BindView(R.id.spotii_first_installment_label)
    protected TextView spotiiFirstInstallmentValueLabel;
    @BindView(R.id.btn_pay_now)
    protected View payNowButton;
    @BindView(R.id.btn_pay_spotii)
    protected View spotiiButton;
    @BindView(R.id.btn_on_delivery_payment)
    protected View onDeliveryPaymentButton;
    @BindView(R.id.label_pay_spotii)
    protected TextView spotiiTitleLabel;
    @BindView(R.id.rb_pay_now)
    protected RadioButton payNowRb;
    @BindView(R.id.rb_pay_spotii)
    protected RadioButton paySpotiiRb;
    @BindView(R.id.rb_on_delivery_payment)
    protected RadioButton onDeliveryPaymentRb;
    @BindView(R.id.container_accept_agreement)
    protected View acceptAgreementContainer;
    @BindView(R.id.btn_confirm)
    protected View confirmButton;
    @BindView(R.id.btn_confirmation_label)
    protected TextView confirmationButtonLabel;
    @BindView(R.id.layout_payg)
    protected View payAsYouGoLayout;
    @BindView(R.id.label_payg_recharge_desc)
    protected TextView payAsYouGoRechargeDescriptionLabel;
    @BindView(R.id.label_payg_recharge_value)
    protected TextView payAsYouGoRechargeValueLabel;
    /**
     * The widget's apply, enter, remove and terms actions are wired in onViewCreated.
     * getPromoCodesEligibilityCallback fills it with offers.
     */
    @BindView(R.id.promotionsWidgetView)
    protected PromotionsWidgetView promotionsWidgetView;
    /**
     * getAnalyticsScreenName returns a name only when both of these flags and flagMNPUpdated are
     * true. onResume, onPause, onSelected, onDeselected and onDestroyView keep the two flags
     * current.
     */
    private boolean fragmentResumed;
    private boolean fragmentSelected;
    /**
     * Becomes true after the first successful plan load. Until then updatePaymentNote keeps the
     * card payment note invisible, even with a card selected.
     */
    private boolean showPaymentNotesLabel;
    /**
     * The tokenizer last built in payForPlan. onActivityResult forwards request 40000 with result
     * 71717 to it, so it has to exist before such a result arrives.
     */
    private CardTokenizer paymentProcessor;
    /**
     * Handles the add-card response in sign-up card checkout. It either starts a device challenge,
     * shows a 3-D Secure web form, or commits the number directly. Every route ends in
     * commitNumber, through confirm3DSPaymentCallback or directly.
     */
    private ApiCallback<OrderDetails> addCreditCardCallback = new ApiCallback<OrderDetails>() {

        @Override
        public void onError(ApiCall<OrderDetails> call, ApiFailure failure, VirginError error) {
            // Callbacks can arrive after the screen is gone. This guard drops them rather than
            // touch destroyed views or a missing activity.
            if (!isHolderActivityAlive() || !isViewCreated()) {
                return;
            }
            setProgressDialogVisibility(false);
            agreeCheckBox.setEnabled(true);
            handleServerError(error);
        }

        @Override
        public void onSuccess(ApiCall<OrderDetails> call, OrderDetails order, ApiResponse response) {
            if (!isHolderActivityAlive() || !isViewCreated()) {
                return;
            }
            // This only hides the dialog; the message argument has no effect when show is false.
            setProgressDialogVisibility(false, R.string._waiting_for_your_bank);
            agreeCheckBox.setEnabled(true);
            // Orders that use the CyberSource confirmation and are not version one run the
            // challenge through the controller from prepareCardPayment, using the order's
            // authentication transaction ID and authorization request.
            if (order.isCyberSourceOrder() && !order.isThreeDSVersionOne()) {
                cardinal.startChallenge(order.getAuthenticationTransactionId(), order.getPaymentAuthorizationRequest(), getActivity(), (context, authResult, jwt) -> {
                    // The challenge result is moved onto the UI thread before any dialog or
                    // network call, and only while the activity is still alive.
                    if (getActivity() != null && isHolderActivityAlive()) {
                        getActivity().runOnUiThread(() -> {
                            if (authResult.isSuccessful()) {
                                // A passed challenge is confirmed with the transaction ID and the
                                // returned JWT; paRes is null on this route.
                                confirmCyberSource3DSPayment(order.getAuthenticationTransactionId(), order.getOrderID(), null, jwt);
                            } else {
                                DialogUtils.showErrorDialog(getActivity(), getString(R.string.label_error), getString(R.string.error_txn_verification_code));
                            }
                        });
                    }
                });
            } else if (!TextUtils.isEmpty(order.getThreeDSecureUrl())) {
                // Success and failure both forward the verification result to the server
                // confirmation. The listener does not judge the outcome itself; the confirm call's
                // response decides, and its error path goes through handleServerError.
                ThreeDSecureWebFormFragment.ThreeDSecureListener paymentListener = new ThreeDSecureWebFormFragment.ThreeDSecureListener() {

                    @Override
                    public void onVerificationSucceeded(ThreeDSecureVerificationResult paymentVerificationResult) {
                        if (!isHolderActivityAlive()) {
                            return;
                        }
                        getActivity().runOnUiThread(() -> confirmVerifiedPaymentOnUi(paymentVerificationResult, order));
                    }

                    private void confirmVerifiedPaymentOnUi(ThreeDSecureVerificationResult paymentVerificationResult, OrderDetails order) {
                        // Stored before the confirmation is sent.
                        threeDSecureVerificationResult = paymentVerificationResult;

                        // CyberSource orders confirm with an empty transaction ID and the form's
                        // paRes. Other orders confirm with the order ID and response code from the
                        // stored result.
                        if (order.isCyberSourceOrder()) {
                            confirmCyberSource3DSPayment("", order.getOrderID(), paymentVerificationResult.paRes, null);
                        } else {
                            confirm3DSPayment(threeDSecureVerificationResult.getOrderID(), threeDSecureVerificationResult.getResponseCode());
                        }
                    }

                    @Override
                    public void onVerificationFailed(ThreeDSecureVerificationResult paymentVerificationResult) {
                        if (!isHolderActivityAlive()) {
                            return;
                        }
                        getActivity().runOnUiThread(() -> confirmVerifiedPayment(paymentVerificationResult, order));
                    }

                    // Same steps as confirmVerifiedPaymentOnUi, used for the failure callback.
                    private void confirmVerifiedPayment(ThreeDSecureVerificationResult paymentVerificationResult, OrderDetails order) {
                        threeDSecureVerificationResult = paymentVerificationResult;

                        if (order.isCyberSourceOrder()) {
                            confirmCyberSource3DSPayment("", order.getOrderID(), paymentVerificationResult.paRes, null);
                        } else {
                            confirm3DSPayment(threeDSecureVerificationResult.getOrderID(), threeDSecureVerificationResult.getResponseCode());
                        }
                    }
                };

                // The form gets the challenge URL and the order's authorization request, and is
                // shown through the fragment manager under its TAG.
                ThreeDSecureWebFormFragment.newInstance(order.getThreeDSecureUrl(),
                        order.getPaymentAuthorizationRequest(), paymentListener).show(getFragmentManager(), ThreeDSecureWebFormFragment.TAG);
            } else {
                // No challenge was requested, so the card step is done and the number can be
                // committed.
                commitNumber();
            }
        }
    };
    /**
     * Final step of most checkout paths. On success it logs the purchase events, notes in the flow
     * session that a card was used, completes sign-up and then invalidates the session cache.
     */
    private ApiCallback<Void> commitNumberCallback = new ApiCallback<Void>() {
        @Override
        public void onError(ApiCall<Void> call, ApiFailure failure, VirginError error) {
            if (!isHolderActivityAlive() || !isViewCreated()) {
                return;
            }
            setProgressDialogVisibility(false);
            agreeCheckBox.setEnabled(true);
            handleServerError(error);
        }

        @Override
        public void onSuccess(ApiCall<Void> call, Void result, ApiResponse response) {
            if (!isHolderActivityAlive() || !isViewCreated()) {
                return;
            }
            setProgressDialogVisibility(false);
            agreeCheckBox.setEnabled(true);
            logCommerceEvent();

            // The flag is written only for CARD payments; other methods leave the flow params
            // unchanged.
            if (selectedPaymentMethod != null && selectedPaymentMethod.getType() == PaymentMethodType.CARD) {
                VirginApp.getFlowSession().getParams().put("has_credit_card", Boolean.TRUE);
            }

            VirginApp.getInstance().completeSignUp(getActivity());
            VirginApp.getSessionCache().invalidate();
        }
    };
    /**
     * Confirms the instalment order from spotiiRegistrationDetails, then commits the number on
     * success.
     */
    private ApiCallback<Void> confirmSpotiiPaymentCallback = new ApiCallback<Void>() {
        @Override
        public void onError(ApiCall<Void> call, ApiFailure failure, VirginError error) {
            if (!isHolderActivityAlive() || !isViewCreated()) {
                return;
            }
            handleServerError(error);
        }

        @Override
        public void onSuccess(ApiCall<Void> call, Void result, ApiResponse response) {
            if (!isHolderActivityAlive() || !isViewCreated()) {
                return;
            }

            commitNumber();
        }
    };
    /**
     * Applies a saved-plans response. It picks the entry for the booked number, sets the price,
     * plan list and product, redraws, and then starts the payment-method and promotion loads that
     * depend on them.
     */
    private ApiCallback<SavedPlans> getSavedPlansCallback = new ApiCallback<SavedPlans>() {
        @Override
        public void onError(ApiCall<SavedPlans> call, ApiFailure failure, VirginError error) {
            if (!isHolderActivityAlive() || !isViewCreated()) {
                return;
            }
            setVisibilityOfBundlesProgress(false);

            // An expired booking leads to a dialog that restarts the flow; other errors show a
            // plain error dialog.
            if (error.isBookingExpired()) {
                showBookingExpiredMessage();
            } else {
                DialogUtils.showErrorDialog(getActivity(), error);
            }
        }

        @Override
        public void onSuccess(ApiCall<SavedPlans> call, SavedPlans result, ApiResponse response) {
            if (!isHolderActivityAlive() || !isViewCreated()) {
                return;
            }
            // From now on updatePaymentNote may show the card payment note.
            showPaymentNotesLabel = true;
            setVisibilityOfBundlesProgress(false);
            if (result.getNumbersPlans() != null) {
                // Looks up the booked number among the returned entries by list equality. If it is
                // not found, the first entry is used. For example, three entries with no match
                // give index 0; an empty list keeps -1, so nothing is applied and only the
                // begin-checkout event is logged.
                int selectedNumberPlanIndex = result.getNumbersPlans().indexOf(numberDetails);
                if (selectedNumberPlanIndex == -1 && !result.getNumbersPlans().isEmpty()) {
                    selectedNumberPlanIndex = 0;
                }

                if (selectedNumberPlanIndex != -1) {
                    savedNumberPlan = result.getNumbersPlans().get(selectedNumberPlanIndex);
                    selectedProduct = result.getProduct();
                    if (savedNumberPlan != null) {
                        packagePlans = savedNumberPlan.getPlans();
                        // adjustPackagePrice needs savedNumberPlan and selectedPaymentOption, and
                        // it redraws on its own. isBundlePlan is set afterwards and feeds
                        // getItemNameForAnalytics.
                        adjustPackagePrice();
                        isBundlePlan = savedNumberPlan.isBundlePlan();
                    }

                    setupViews();
                    // Payment methods and promotions are requested only after a plan is chosen.
                    // setupViews' payment section and getPromoCodesEligibility both read
                    // savedNumberPlan and selectedProduct.
                    getCustomerAvailablePaymentMethods();
                    getPromotions();
                }
            }

            // Logged after every successful load, including reloads after a promotion is redeemed
            // or removed.
            logBeginCheckoutEvent();
        }
    };
    /**
     * Refreshes the user's numbers to get the booking code, then resumes either the deferred 3-D
     * Secure confirmation or commitNumber.
     */
    private ApiCallback<MyNumbers> getMyNumbersCallback = new ApiCallback<MyNumbers>() {
        @Override
        public void onError(ApiCall<MyNumbers> call, ApiFailure failure, VirginError error) {
            if (!isHolderActivityAlive() || !isViewCreated()) {
                return;
            }
            setProgressDialogVisibility(false);
            if (error.isBookingExpired()) {
                showBookingExpiredMessage();
            } else {
                DialogUtils.showErrorDialog(getActivity(), error);
            }
        }

        @Override
        public void onSuccess(ApiCall<MyNumbers> call, MyNumbers result, ApiResponse response) {
            if (!isHolderActivityAlive() || !isViewCreated()) {
                return;
            }
            // No numbers came back. It logs the user ID (or UNKNOWN) with the raw response as
            // JSON, then shows a generic server error. The pending step is not resumed.
            if (result == null || result.getNumbers() == null || result.getNumbers().size() <= 0) {
                final String UNKNOWN_USER = "UNKNOWN";
                Logger.log("Number details error in confirmation step getMyNumbersCallback Returned No number for the user " + ((SessionManager.getActiveProfile() != null ? SessionManager.getActiveProfile().getUserId() : UNKNOWN_USER))+ " result was: " +new Gson().toJson(result));
                setProgressDialogVisibility(false);
                DialogUtils2
                        .showMessageDialog(requireActivity(), getString(R.string.label_error), getString(R.string.error_server),
                                getString(R.string.btn_ok), DialogFragment::dismiss);
            } else {
                // NumberUtils.findBookedNumber picks the matching reservation. A match without a
                // booking code is handled like no match, because commitNumber would otherwise ask
                // for the numbers again.
                NumberDetails updatedNumberDetails = NumberUtils.findBookedNumber(numberDetails, result.getNumbers());
                if (updatedNumberDetails == null || TextUtils.isEmpty(updatedNumberDetails.getBookingCode())) {
                    final String UNKNOWN_USER = "UNKNOWN";
                    Logger.log("Number details error in confirmation step getMyNumbersCallback Returned a NO matching number for the reservation or number with no BookingCode for the user " + ((SessionManager.getActiveProfile() != null ? SessionManager.getActiveProfile().getUserId() : UNKNOWN_USER)) + " result was: " + new Gson().toJson(result));

                    setProgressDialogVisibility(false);
                    DialogUtils2
                            .showMessageDialog(requireActivity(), getString(R.string.label_error), getString(R.string.error_server),
                                    getString(R.string.btn_ok), DialogFragment::dismiss);
                } else {
                    // Replaces the local copy and saves the list, so the retried step finds a
                    // booking code and calls the server instead of coming back here.
                    numberDetails = updatedNumberDetails;
                    NumberUtils.saveNumbers(result.getNumbers());
                    // Resumes whichever step was waiting for the booking code. pending3DSecure is
                    // set by getMyNumbers: true means the 3-D Secure confirmation is retried with
                    // its saved arguments, false means the number is committed.
                    if (pending3DSecure && pending3DSecureConfirmation != null) {
                        pending3DSecureConfirmation.run();
                    } else {
                        commitNumber();
                    }
                }
            }
        }
    };
    /**
     * Pay-on-delivery path: once the payment method is recorded, the number is committed.
     */
    private ApiCallback<Void> setPaymentMethodCallback = new ApiCallback<Void>() {
        @Override
        public void onError(ApiCall<Void> call, ApiFailure failure, VirginError error) {
            if (!isHolderActivityAlive() || !isViewCreated()) {
                return;
            }
            setProgressDialogVisibility(false);
            agreeCheckBox.setEnabled(true);
            handleServerError(error);
        }

        @Override
        public void onSuccess(ApiCall<Void> call, Void result, ApiResponse response) {
            if (!isHolderActivityAlive() || !isViewCreated()) {
                return;
            }
            commitNumber();
        }
    };

    /**
     * Stores the customer's payment methods, picks a default, starts the wallet balance and
     * instalment loads when those methods are present, then redraws.
     */
    private ApiCallback<ArrayList<CustomerPaymentMethod>> customerPaymentMethodsCallback = new ApiCallback<ArrayList<CustomerPaymentMethod>>() {
        @Override
        public void onError(ApiCall<ArrayList<CustomerPaymentMethod>> call, ApiFailure failure, VirginError error) {
            if (!isHolderActivityAlive() || !isViewCreated()) {
                return;
            }
            DialogUtils.showErrorDialog(getActivity(), error);
        }

        @Override
        public void onSuccess(ApiCall<ArrayList<CustomerPaymentMethod>> call, ArrayList<CustomerPaymentMethod> paymentMethods, ApiResponse response) {
            if (!isHolderActivityAlive() || !isViewCreated()) {
                return;
            }
            NumberBookingConfirmationFragment.this.paymentMethods = paymentMethods;
            CustomerPaymentMethod defaultPaymentMethod = null;
            // The default is the first immediate-payment method flagged as default. If there is
            // none, it stays null and the user has to pick one before paying now.
            for (CustomerPaymentMethod customerPaymentMethod : paymentMethods) {
                if (customerPaymentMethod.getType().isImmediatePayment()) {
                    if (customerPaymentMethod.isDefault()) {
                        defaultPaymentMethod = customerPaymentMethod;
                        break;
                    }
                }
            }

            // A selection made earlier in this screen is kept across reloads; the server default
            // only fills an empty choice.
            if (selectedPaymentMethod == null) {
                selectedPaymentMethod = defaultPaymentMethod;
            }

            // A wallet method triggers a balance fetch, whose callback may clear a wallet
            // selection that cannot cover the total.
            for (CustomerPaymentMethod customerPaymentMethod : paymentMethods) {
                if (customerPaymentMethod.getType() == PaymentMethodType.WALLET) {
                    getBalanceDetails();
                    break;
                }
            }

            // An instalment method triggers the schedule fetch, without which the SPOTII actions
            // do nothing.
            for (CustomerPaymentMethod customerPaymentMethod : paymentMethods) {
                if (customerPaymentMethod.getType() == PaymentMethodType.SPOTII) {
                    getInstallmentsDetails();
                    break;
                }
            }

            // Draws with what is known now. The balance and instalment callbacks redraw again when
            // they land.
            setupViews();
        }
    };

    /**
     * Stores the wallet balance and drops a wallet selection the balance cannot cover.
     */
    private ApiCallback<BalanceDetails> getBalanceDetailsCallback = new ApiCallback<BalanceDetails>() {
        @Override
        public void onError(ApiCall<BalanceDetails> call, ApiFailure failure, VirginError error) {
            if (!isHolderActivityAlive() || !isViewCreated()) {
                return;
            }
            DialogUtils.showErrorDialog(getContext(), error);
        }

        @Override
        public void onSuccess(ApiCall<BalanceDetails> call, BalanceDetails balanceDetails, ApiResponse response) {
            if (!isHolderActivityAlive() || !isViewCreated()) {
                return;
            }
            NumberBookingConfirmationFragment.this.balanceDetails = balanceDetails;

            double walletBalance = balanceDetails.getCurrentBalance().getRemainingBalance();

            if (selectedPaymentMethod != null && selectedPaymentMethod.getType() == PaymentMethodType.WALLET) {
                // For example, a balance of 50 against a total of 105 clears
                // selectedPaymentMethod, so the pay-now row hides its details and checkout opens
                // the chooser again. A balance equal to the total keeps the wallet.
                if (walletBalance < packagePrice.getTotalPrice().getTotalPrice()) {
                    selectedPaymentMethod = null;
                }
            }
            setupViews();
        }
    };

    /**
     * Shared by confirm3DSPayment and confirmCyberSource3DSPayment. A confirmed payment moves on
     * to commitNumber.
     */
    private ApiCallback<PayForServices> confirm3DSPaymentCallback = new ApiCallback<PayForServices>() {
        @Override
        public void onError(ApiCall<PayForServices> call, ApiFailure failure, @NonNull VirginError error) {
            if (!isHolderActivityAlive() || !isViewCreated()) {
                return;
            }
            setProgressDialogVisibility(false);
            agreeCheckBox.setEnabled(true);
            handleServerError(error);
        }

        @Override
        public void onSuccess(ApiCall<PayForServices> call, PayForServices result, ApiResponse response) {
            if (!isHolderActivityAlive() || !isViewCreated()) {
                return;
            }
            setProgressDialogVisibility(false);
            agreeCheckBox.setEnabled(true);
            commitNumber();
        }
    };

    /**
     * Continues checkout once preferences are saved. In sign-up with SPOTII, the web flow has
     * already produced spotiiRegistrationDetails, so the order is confirmed; every other case goes
     * through performCheckout.
     */
    private ApiCallback<Void> savePreferencesCallback = new ApiCallback<Void>() {
        @Override
        public void onError(ApiCall<Void> call, ApiFailure failure, @NonNull VirginError error) {
            if (!isHolderActivityAlive() || !isViewCreated()) {
                return;
            }
            DialogUtils.showErrorDialog(getContext(), error);
        }

        @Override
        public void onSuccess(ApiCall<Void> call, Void result, ApiResponse response) {
            if (!isHolderActivityAlive() || !isViewCreated()) {
                return;
            }
            Logger.debug(SettingsActivity.class.getSimpleName(), "Settings saved successfully");
            if (selectedPaymentOption == SPOTII && SessionUtils.isSignUp()) {
                confirmSpotiiPayment();
            } else {
                performCheckout();
            }
        }
    };
    /**
     * Loyalty is optional. Errors are dropped and the rewards row simply stays hidden.
     */
    private ApiCallback<LoyaltyCheckoutPoints> getLoyaltyPointsCallback = new ApiCallback<LoyaltyCheckoutPoints>() {
        @Override
        public void onError(ApiCall<LoyaltyCheckoutPoints> call, ApiFailure failure, @NonNull VirginError error) {
            // silent
        }

        @Override
        public void onSuccess(ApiCall<LoyaltyCheckoutPoints> call, LoyaltyCheckoutPoints loyaltyPoints, ApiResponse response) {
            if (!isHolderActivityAlive() || !isViewCreated()) {
                return;
            }
            NumberBookingConfirmationFragment.this.loyaltyPoints = loyaltyPoints;
            setupViews();
        }
    };
    /**
     * Stores the instalment schedule and redraws, which fills the SPOTII text and lets the SPOTII
     * actions run.
     */
    private ApiCallback<InstallmentsDetails> installmentsDetailsCallback = new ApiCallback<InstallmentsDetails>() {
        @Override
        public void onError(ApiCall<InstallmentsDetails> call, ApiFailure failure, VirginError error) {
            if (!isHolderActivityAlive() || !isViewCreated()) {
                return;
            }
            DialogUtils.showErrorDialog(getActivity(), error);
        }

        @Override
        public void onSuccess(ApiCall<InstallmentsDetails> call, InstallmentsDetails installmentsDetails, ApiResponse response) {
            if (!isHolderActivityAlive() || !isViewCreated()) {
                return;
            }
            NumberBookingConfirmationFragment.this.installmentsDetails = installmentsDetails;
            setupViews();
        }
    };
    /**
     * Used by existing customers choosing SPOTII. The registration result opens the instalment web
     * flow, whose result comes back as REQUEST_CODE_SPOTII.
     */
    private ApiCallback<SpotiiRegistrationDetails> registerSpotiiPaymentCallback = new ApiCallback<SpotiiRegistrationDetails>() {
        @Override
        public void onError(ApiCall<SpotiiRegistrationDetails> call, ApiFailure failure, VirginError error) {
            if (!isHolderActivityAlive() || !isViewCreated()) {
                return;
            }
            handleServerError(error);
        }

        @Override
        public void onSuccess(ApiCall<SpotiiRegistrationDetails> call, SpotiiRegistrationDetails spotiiRegistrationResult, ApiResponse response) {
            if (!isHolderActivityAlive() || !isViewCreated()) {
                return;
            }
            startSpotiiWebFlow(spotiiRegistrationResult);
        }
    };
    /**
     * Collects offers available on MOBILE or ALL that carry a non-blank promo code, then asks
     * which of them are eligible. A code of only spaces is skipped because trim leaves it empty.
     */
    private final ApiCallback<List<OfferCategory>> getPromotionsCallback = new ApiCallback<List<OfferCategory>>() {
        @Override
        public void onError(ApiCall<List<OfferCategory>> call, ApiFailure failure, @NonNull VirginError error) {
            if (!isHolderActivityAlive() || !isViewCreated()) {
                return;
            }
            DialogUtils.showErrorDialog(getActivity(), error);
        }

        @Override
        public void onSuccess(ApiCall<List<OfferCategory>> call, List<OfferCategory> response, ApiResponse rawResponse) {
            if (!isHolderActivityAlive() || !isViewCreated()) {
                return;
            }
            availablePromotions = new ArrayList<>();
            for (OfferCategory offerCategory : response) {
                for (OfferDetails offerDetails : offerCategory.getOffers()) {
                    if (offerDetails.getAvailability() == OfferDetails.OfferAvailability.MOBILE ||
                            offerDetails.getAvailability() == OfferDetails.OfferAvailability.ALL) {
                        if (offerDetails.getPromoCode() != null && !offerDetails.getPromoCode().trim().isEmpty()) {
                            availablePromotions.add(offerDetails);
                        }
                    }
                }
            }

            // The widget is reset before the eligibility answer arrives, so it never shows offers
            // from an earlier load.
            promotionsWidgetView.reset();

            getPromoCodesEligibility(availablePromotions);
        }
    };

    /**
     * Fills the promotions widget and, when an offer was chosen earlier in the flow, validates
     * that offer's code once.
     */
    private final ApiCallback<PromotionsEligibilityResponse> getPromoCodesEligibilityCallback = new ApiCallback<PromotionsEligibilityResponse>() {
        @Override
        public void onError(ApiCall<PromotionsEligibilityResponse> call, ApiFailure failure, @NonNull VirginError error) {
            if (!isHolderActivityAlive() || !isViewCreated()) {
                return;
            }
            DialogUtils.showErrorDialog(getActivity(), error);
        }

        @Override
        public void onSuccess(ApiCall<PromotionsEligibilityResponse> call, PromotionsEligibilityResponse response, ApiResponse rawResponse) {
            if (!isHolderActivityAlive() || !isViewCreated()) {
                return;
            }
            promotionsEligibility = response;
            String appliedRewardCode = null;

            // The first user promotion reward on the saved plan is marked as already applied in
            // the widget. The call assumes savedNumberPlan is set, which holds here because
            // promotions are requested only after plans load.
            if (savedNumberPlan.getRewards().getUserPromotionRewards().size() > 0) {
                appliedRewardCode = savedNumberPlan.getRewards().getUserPromotionRewards().get(0).getCode();
            }
            promotionsWidgetView.setPromotions(availablePromotions, promotionsEligibility, appliedRewardCode, true);


            // An offer chosen earlier in the flow is kept in the flow session under
            // DATA_APPLIED_OFFER. It is validated as pre-selected, so no confirmation dialog
            // follows, and then removed so later reloads do not apply it again.
            OfferDetails preSelectedOffer = null;
            if (VirginApp.getFlowSession().getParams().containsKey("DATA_APPLIED_OFFER")) {
                preSelectedOffer = (OfferDetails) VirginApp.getFlowSession().getParams().get("DATA_APPLIED_OFFER");
            }
            if (preSelectedOffer != null) {
                validatePromoCode(preSelectedOffer.getPromoCode(), true);
                VirginApp.getFlowSession().getParams().remove("DATA_APPLIED_OFFER");
            }
        }
    };

    /**
     * Keeps the consent details only for the LEGAL_STUFF group. Errors are ignored, and
     * savePreferences then skips the consent submission.
     */
    private final ApiCallback<ConsentDetails> getConsentDetailsCallback = new ApiCallback<ConsentDetails>() {
        @Override
        public void onError(ApiCall<ConsentDetails> call, ApiFailure failure, @NonNull VirginError error) {
            // silent
        }

        @Override
        public void onSuccess(ApiCall<ConsentDetails> call, ConsentDetails consentDetails, ApiResponse rawResponse) {
            if (!isHolderActivityAlive() || !isViewCreated()) return;

            if (consentDetails.getGroupConsent().getCode() == ConsentGroupType.LEGAL_STUFF) {
                legalStuffConsentDetails = consentDetails;
            }
        }
    };

    /**
     * Runs again from the retry dialog, or from the error screen when it returns 81230. SPOTII
     * repeats the instalment confirmation. Other options re-save preferences, and call
     * performCheckout directly only if no preference request was sent.
     */
    private RetryListener onRetryClickedListener = () -> {
        if (isHolderActivityAlive() && isViewCreated()) {
            if (selectedPaymentOption == SPOTII) {
                onConfirmSpotiiClick();
            } else if (!savePreferences()) {
                performCheckout();
            }
        }
    };


    /**
     * Passing 0 as operatorId marks a plain booking without number transfer; setupViews and
     * getHelpLinkSlug branch on that.
     */
    public static NumberBookingConfirmationFragment newInstance(NumberDetails numberDetails, NumberDetails numberTransferDetails, @IdRes int operatorId) {
        NumberBookingConfirmationFragment fragment = new NumberBookingConfirmationFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_NUMBER_DETAILS, numberDetails);
        args.putParcelable(ARG_NUMBER_TRANSFER_DETAILS, numberTransferDetails);
        args.putInt(ARG_NUMBER_TRANSFER_OPERATOR, operatorId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleResId() {
        return SessionUtils.isFamilySignUp() ? R.string.title_number_booking_step_confirm_new_sim : R.string.title_number_booking_step_confirm;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_number_booking_confirmation;
    }

    /**
     * Reads the arguments and the business config once, on first launch. Later view recreations
     * reuse these fields.
     */
    @Override
    protected void onFirstLaunch() {
        super.onFirstLaunch();

        numberDetails = getArguments().getParcelable(ARG_NUMBER_DETAILS);
        numberTransferDetails = getArguments().getParcelable(ARG_NUMBER_TRANSFER_DETAILS);
        numberTransferOperator = getArguments().getInt(ARG_NUMBER_TRANSFER_OPERATOR, 0);

        businessConfig = ConfigManager.getInstance().getBusinessConfig();
    }

    @Override
    public void onViewCreated(View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // setupViews runs here with empty data, so the labels and default visibilities exist
        // before any network result arrives.
        activeProfile = SessionManager.getActiveProfile();
        promoCodeButton.setText(TextLinkUtils.getLinkedText(getActivity(), R.string.s4_12_Payment_Signup_Button_AddPromo));
        setupViews();

        // Applying from the widget validates with isPromoCodePreSelected false. The redeem step
        // then passes true as skipInformation, so the promotion confirmation dialog is shown.
        promotionsWidgetView.setOnApplyClick(offer -> {
            validatePromoCode(offer.getPromoCode(), false);
            return VoidResult.INSTANCE;
        });

        promotionsWidgetView.setOnEnterPromotionClick(() -> {
            // Family sign-ups and new customers use the booked number. Existing customers use
            // their current number.
            NumberDetails activeNumber = SessionUtils.isFamilySignUp() || !SessionUtils.isExistingCustomer() ? numberDetails : NumberUtils.getCurrentNumber();

            // Only products with a commitment longer than one month count: 12 months gives true, a
            // monthly plan false, and no product false.
            boolean isUpfrontEligibleForPromo = selectedProduct != null && selectedProduct.getCommitmentDuration() > 1;
            PromoCodeEntryDialogFragment.newInstance(activeNumber, isUpfrontEligibleForPromo)
                    .setOnPromotionCodeEntryListener(NumberBookingConfirmationFragment.this)
                    .show(getActivity().getSupportFragmentManager(), PromoCodeEntryDialogFragment.TAG);
            // The widget is reset right after opening the entry dialog; a code entered there is
            // reported back through onPromotionRedeemed.
            promotionsWidgetView.reset();
            return VoidResult.INSTANCE;
        });

        promotionsWidgetView.setOnRemoveClick(offer -> {
            // false reloads the plans after removal instead of cancelling the whole sign-up.
            cancelUserPromotions(false);
            return VoidResult.INSTANCE;
        });

        promotionsWidgetView.setOnTermsAndConditionsClick(offerDetails -> {
            AppDialog dialog = new AppDialog.Builder()
                    .setImageUrl(offerDetails.getImageUrl())
                    .setTitle(offerDetails.getTitle())
                    .setMessage(offerDetails.getTermsAndConditionsDescription())
                    .setPositiveButton(getString(R.string.btn_i_got_it))
                    .build();
            dialog.bring(getChildFragmentManager());
            return VoidResult.INSTANCE;
        });
    }

    @Override
    protected boolean shouldAutoManageTopBarsColor() {
        return false;
    }

    /**
     * The close item appears only in the family SIM flow, where onOptionsItemSelected handles it.
     */
    @Override
    public boolean shouldShowCloseMenuOption() {
        return SessionUtils.isFamilySignUp();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.action_close) {
            // The first action finishes the activity; the second calls cancelNewSIM.
            DialogUtils2.showCloseFlowDialog(getActivity(), new ActionCallback() {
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
    public boolean onBackPressed() {
        // With a promotion applied, back asks for confirmation. Confirming cancels all promotions,
        // and their callback then cancels the sign-up instead of just going back.
        if (getUserSavedRewards().hasUserPromotion()) {
            DialogUtils.showConfirmationDialog(getActivity(),
                    getString(R.string.s4_12_Payment_Signup_CancelPromoPopup_Label_Title),
                    getString(R.string.s4_12_Payment_Signup_CancelPromoPopup_Label_Body),
                    getString(R.string.s4_12_Payment_Signup_CancelPromoPopup_Button_Cancel),
                    DialogFragment::dismiss,
                    getString(R.string.s4_12_Payment_Signup_CancelPromoPopup_Button_Confirm),
                    dialog -> {
                        dialog.dismiss();
                        cancelUserPromotions(true);
                    });
            return true;
        }
        return super.onBackPressed();
    }


    @Override
    public String getHelpLinkSlug() {
        if (isMNPOperation) {
            return "payment-confirmation-mnp";
        } else {
            return "payment-confirmation";
        }
    }

    public boolean isSelected() {
        return this.fragmentSelected;
    }

    /**
     * Joins the option names of every PAYMENT_ON_DELIVERY method, with a newline after each option
     * except that method's last. For example, options A and B give "A\nB". Only setupViews calls
     * it, and only after paymentMethods is loaded.
     */
    private String getCustomerPaymentMethodsText() {
        StringBuilder stringBuilder = new StringBuilder();
        for (CustomerPaymentMethod pm : paymentMethods) {
            if (pm.getType() == PaymentMethodType.PAYMENT_ON_DELIVERY) {
                for (CustomerPaymentMethodOption option : pm.getOptions()) {
                    stringBuilder.append(getString(option.getOption().getName()));
                    if (pm.getOptions().indexOf(option) != pm.getOptions().size() - 1) {
                        stringBuilder.append("\n");
                    }
                }
            }

        }

        return stringBuilder.toString();
    }

    @Override
    @Nullable
    protected String getAnalyticsScreenName() {
        // Returns a name only once the tab is selected, resumed and drawn at least once. Otherwise
        // it returns null.
        if (fragmentSelected && fragmentResumed && flagMNPUpdated) {
            if (SessionUtils.isFamilySignUp()) {
                return "4.2.h_Checkout_new_SIM";
            } else if (AnalyticsTracker.isStoreFlow()) {
                return "ST_4.2_Confirm_all";
            } else {
                return "OL_4.2_Confirm_all";
            }
        }

        return null;
    }

    /**
     * The first selection reports the screen. Every selection reloads plans, loyalty points and
     * legal consent, posted to the Handler of the current thread's looper so they run after the
     * current message.
     */
    @Override
    public void onSelected() {
        if (!fragmentSelected) {
            fragmentSelected = true;
            invokeAnalyticsScreenUpdate();
        }
        new Handler().post(() -> {
            getSavedPlans();
            getLoyaltyPoints();
            getConsent(ConsentGroupType.LEGAL_STUFF);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        fragmentSelected = false;
    }

    /**
     * Unchecking the agreement means returning to this tab needs a fresh confirmation before
     * checkout.
     */
    public void onDeselected() {
        fragmentSelected = false;
        if (isHolderActivityAlive() && isViewCreated()) {
            agreeCheckBox.setChecked(false);
        }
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

    /**
     * A card picked in the selection dialog wins over the saved card; otherwise
     * CreditCardUtils.getSavedCard supplies it.
     */
    private CreditCardDetails getUserCreditCard() {
        return tempCreditCardDetails == null ? CreditCardUtils.getSavedCard() : tempCreditCardDetails;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!isHolderActivityAlive()) {
            return;
        }
        // 736 is the request code handleServerError uses for the payment error screen. Result
        // 81230 from that screen reruns the retry listener; any other result does nothing.
        if (requestCode == 736) {
            if (resultCode == 81230) {
                onRetryClickedListener.onRetry();
            }
        } else if (requestCode == REQUEST_CODE_UPDATE_PLAN && resultCode == Activity.RESULT_OK) {
            // An updated plan reloads the saved plans, which recomputes price and views.
            getSavedPlans();
        } else if (requestCode == REQUEST_CODE_VOUCHER_PAYMENT && resultCode == Activity.RESULT_OK) {
            // A voucher payment finishes sign-up here without commitNumber, after logging the
            // purchase.
            logCommerceEvent();
            VirginApp.getInstance().completeSignUp(getActivity());
            VirginApp.getSessionCache().invalidate();
        } else if (requestCode == 40000 && resultCode == 71717) {
            paymentProcessor.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == REQUEST_CODE_SCAN_ID && resultCode == Activity.RESULT_OK) {
            // The scanned ID is stored in the flow session under DATA_ID_DETAILS for the
            // submission screen, whose result returns as REQUEST_CODE_SUBMIT_ID.
            VirginApp.getFlowSession().getParams().put("DATA_ID_DETAILS", data.getParcelableExtra("EXTRA_ID_SCAN_RESULTS"));
            startActivityForResult(new Intent(requireActivity(), InstallmentsIDScanResultsActivity.class), REQUEST_CODE_SUBMIT_ID);
        } else if (requestCode == REQUEST_CODE_SUBMIT_ID && resultCode == Activity.RESULT_OK) {
            // A successful ID submission returns instalment registration details, which open the
            // web flow. A cancelled one returns an error for handleServerError.
            startSpotiiWebFlow(data.getParcelableExtra("EXTRA_RESULT"));
        } else if (requestCode == REQUEST_CODE_SUBMIT_ID && resultCode == Activity.RESULT_CANCELED) {
            handleServerError(data.getParcelableExtra("EXTRA_RESULT"));
        } else if (requestCode == REQUEST_CODE_SUBMIT_ID && resultCode == 545454) {
            // Result 545454 from the submission screen starts the ID scan again.
            startIDScan();
        } else if (requestCode == REQUEST_CODE_SPOTII && resultCode == Activity.RESULT_OK) {
            // Instalment web flow finished. In sign-up, preferences are saved first and their
            // callback confirms the order, unless no preference request was sent. In family
            // sign-up the order is confirmed directly.
            spotiiRegistrationDetails = data.getParcelableExtra("EXTRA_SPOTII_REG_DETAILS");
            if (SessionUtils.isSignUp()) {
                boolean preferencesSubmitted = savePreferences();
                if (!preferencesSubmitted) {
                    confirmSpotiiPayment();
                }
            } else if (SessionUtils.isFamilySignUp()) {
                confirmSpotiiPayment();
            }
        }
    }

    /**
     * Tokenizer failure: only the agreement box is re-enabled; no dialog is shown here.
     */
    @Override
    public void onFailure(VirginError error) {
        if (!isHolderActivityAlive() || !isViewCreated()) {
            return;
        }
        agreeCheckBox.setEnabled(true);
    }

    /**
     * performCheckout calls this only for POD, so the pay-on-delivery value is what gets sent
     * there. Success continues in setPaymentMethodCallback with commitNumber.
     */
    protected void setPaymentMethod() {
        setProgressDialogVisibility(true, R.string._finalizing_the_order);
        NumberDetails activeNumber = SessionUtils.isFamilySignUp() || !SessionUtils.isExistingCustomer() ? numberDetails : NumberUtils.getCurrentNumber();
        ApiClient.payments(getActivity())
                .setPaymentMethod(activeNumber.getMobileNumber().getNumber(),
                        selectedPaymentOption == PAY_NOW ? selectedPaymentMethod.getType().getValue() : PaymentMethodType.PAYMENT_ON_DELIVERY.getValue())
                .enqueue(setPaymentMethodCallback);
    }

    protected void getCustomerAvailablePaymentMethods() {
        SubscriptionType subType = SessionUtils.isFamilySignUp() ? SubscriptionType.FAMILY_SIGN_UP : SubscriptionType.SIGN_UP;
        // The number and account come from the flow session params, not from numberDetails, so
        // they must be set earlier in the flow.
        NumberDetails activeNumber = (NumberDetails) VirginApp.getFlowSession().getParams().get("EXTRA_NUMBER_DETAILS");
        String activeAccountNumber = (String) VirginApp.getFlowSession().getParams().get("account_number");
        ApiClient.payments(getActivity()).getCustomerPaymentMethods(activeAccountNumber, activeNumber.getMobileNumber().getNumber(), String.valueOf(subType.getValue()))
                .enqueue(customerPaymentMethodsCallback.showDialogWithTitle(getActivity(), R.string._loading, R.string._please_wait));
    }

    protected void getBalanceDetails() {
        // Family sign-ups ask for the balance of the current number and active account; other
        // flows pass nulls.
        String number = SessionUtils.isFamilySignUp() ? NumberUtils.getCurrentNumber().getMobileNumber().getNumber() : null;
        String activeAccountNumber = SessionUtils.isFamilySignUp() ? SessionManager.getActiveProfile().getAccountNumber() : null;
        ApiClient.balance(getContext()).getBalanceDetails(activeAccountNumber, number)
                .enqueue(getBalanceDetailsCallback.showDialogWithTitle(getActivity(), R.string._loading, R.string._please_wait));
    }

    protected void getInstallmentsDetails() {
        NumberDetails activeNumber = (NumberDetails) VirginApp.getFlowSession().getParams().get("EXTRA_NUMBER_DETAILS");
        ApiClient.payments(getActivity())
                .getInstallmentsDetails(activeNumber.getMobileNumber().getNumber())
                .enqueue(installmentsDetailsCallback.showDialogWithTitle(getActivity(), R.string._loading, R.string._please_wait));
    }

    /**
     * Records the chosen method and card, then clicks pay-now so the PAY_NOW option is selected
     * and priced. Because a method is now set, that click selects PAY_NOW instead of reopening
     * this dialog.
     */
    @Override
    public void onPaymentMethodSelected(CustomerPaymentMethod paymentMethod, Object paymentMethodReferenceDto) {
        selectedPaymentMethod = paymentMethod;
        if (paymentMethodReferenceDto instanceof CreditCardDetails) {
            tempCreditCardDetails = (CreditCardDetails) paymentMethodReferenceDto;
        }

        payNowButton.callOnClick();
        setupViews();
    }

    @OnClick
    protected void onChangePaymentMethodClicked() {
        CreditCardDetails creditCardDetails = getUserCreditCard();

        // Only immediate-payment methods are offered, with the PAYG recharge amount as the total
        // where it applies, so the dialog can judge wallet sufficiency against the balance.
        PaymentSelectionDialog paymentSelectionDialog = PaymentSelectionDialog.newInstance(getImmediatePaymentMethods(),
                getTotalPrice(), creditCardDetails, balanceDetails, SessionUtils.isSignUp(), false);
        paymentSelectionDialog.setSelectedPaymentMethod(selectedPaymentMethod);
        paymentSelectionDialog.setPaymentSelection(this);
        paymentSelectionDialog.show(((AppCompatActivity) getContext())
                .getSupportFragmentManager(), PaymentSelectionDialog.class.getSimpleName());
    }

    @OnClick
    protected void onConfirmButtonClick() {
        // Nothing is sent until an option is chosen and the agreement is checked.
        if (!validateSelectionAndInput()) return;

        DialogUtils2.showOrientedDialog(getActivity(), getString(R.string.label_confirm_your_order),
                getString(R.string.message_confirm_your_order),
                getString(R.string.btn_order), dialog -> {
                    // When savePreferences sends a request, its callback continues the checkout,
                    // so performCheckout runs here only when nothing was sent.
                    boolean preferencesSubmitted = savePreferences();
                    if (!preferencesSubmitted) {
                        performCheckout();
                    }
                }, getString(R.string.btn_cancel), DialogFragment::dismiss, AppDialog.ButtonOrientation.HORIZONTAL);

    }

    @OnClick
    protected void onConfirmSpotiiClick() {
        if (!validateSelectionAndInput()) return;

        // Without a loaded schedule the button does nothing.
        if (installmentsDetails == null || installmentsDetails.isEmpty()) {
            return;
        }

        InstallmentsConfirmationDialogFragment fragment = InstallmentsConfirmationDialogFragment.newInstance(SessionUtils.isFamilySignUp() || SessionUtils.isExistingCustomer());
        fragment.setOnConfirm(() -> {
            fragment.dismiss();
            // Family sign-up saves preferences and goes through performCheckout. Existing
            // customers register the instalment payment directly. New customers must scan their ID
            // first.
            if (SessionUtils.isFamilySignUp()) {
                boolean preferencesSubmitted = savePreferences();
                if (!preferencesSubmitted) {
                    performCheckout();
                }
            } else if (SessionUtils.isExistingCustomer()) {
                registerSpotiiPayment();
            } else {
                startIDScan();
            }
            return VoidResult.INSTANCE;
        });
        fragment.show(getChildFragmentManager(), InstallmentsConfirmationDialogFragment.TAG);
    }

    @OnClick
    protected void onMoreDetailsSpotiiClick() {
        // Needs a loaded schedule, as in onConfirmSpotiiClick.
        if (installmentsDetails == null || installmentsDetails.isEmpty()) {
            return;
        }

        InstallmentsScheduleDialogFragment.newInstance(installmentsDetails, packagePrice)
                .show(getChildFragmentManager(), InstallmentsScheduleDialogFragment.TAG);
    }

    @OnClick
    protected void onUsePromoCodeClick() {
        NumberDetails activeNumber = SessionUtils.isFamilySignUp() || !SessionUtils.isExistingCustomer() ? numberDetails : NumberUtils.getCurrentNumber();

        boolean isUpfrontEligibleForPromo = selectedProduct != null && selectedProduct.getCommitmentDuration() > 1;
        PromoCodeEntryDialogFragment.newInstance(activeNumber, isUpfrontEligibleForPromo)
                .setOnPromotionCodeEntryListener(NumberBookingConfirmationFragment.this)
                .show(getActivity().getSupportFragmentManager(), PromoCodeEntryDialogFragment.TAG);
    }

    @OnClick
    protected void onPaymentMethodClick(View stab) {
        // The tag was set in setupViews' payment loop and is one of PAY_NOW, POD or SPOTII.
        int paymentOption = (int) stab.getTag();

        // Picking pay-now with no method opens the chooser. onPaymentMethodSelected later clicks
        // this button again with a method set.
        if (paymentOption == PAY_NOW && selectedPaymentMethod == null) {
            onChangePaymentMethodClicked();
        } else {
            // Non-instalment options show the regular total and hide the instalment price block.
            totalPriceContainer.setVisibility(View.VISIBLE);
            spotiiPriceContainer.setVisibility(View.GONE);
            selectedPaymentOption = (int) stab.getTag();
            // adjustPackagePrice picks the price for the new option and redraws; adjustUI then
            // updates the radio buttons and label.
            adjustPackagePrice();
            adjustUI();

            // Analytics run only in the sign-up and family sign-up flows. A card pay-now logs both
            // the generic and the card-specific event.
            if (SessionUtils.isSignUp() || SessionUtils.isFamilySignUp()) {
                if (paymentOption == POD) {
                    AnalyticsTracker.logEvent2("add_payment_info_later",
                            new AnalyticsParam("method", getPaymentMethodNameForAnalytics()),
                            new AnalyticsParam("value", packagePrice.getTotalPrice().getOriginalPriceWithoutVAT()),
                            new AnalyticsParam("tax", packagePrice.getTotalPrice().getPriceVat()),
                            new AnalyticsParam("currency", "AED"),
                            new AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()));
                } else if (paymentOption == SPOTII) {
                    AnalyticsTracker.logEvent2("add_payment_info_instalment",
                            new AnalyticsParam("method", getPaymentMethodNameForAnalytics()),
                            new AnalyticsParam("value", packagePrice.getTotalPrice().getOriginalPriceWithoutVAT()),
                            new AnalyticsParam("tax", packagePrice.getTotalPrice().getPriceVat()),
                            new AnalyticsParam("currency", "AED"),
                            new AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()));
                } else if (selectedPaymentMethod != null) {
                    AnalyticsTracker.logEvent2("add_payment_info_now",
                            new AnalyticsParam("method", getPaymentMethodNameForAnalytics()),
                            new AnalyticsParam("value", packagePrice.getTotalPrice().getOriginalPriceWithoutVAT()),
                            new AnalyticsParam("tax", packagePrice.getTotalPrice().getPriceVat()),
                            new AnalyticsParam("currency", "AED"),
                            new AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()));

                    if (selectedPaymentMethod.getType() == PaymentMethodType.CARD) {
                        AnalyticsTracker.logEvent2("add_payment_info_now_card",
                                new AnalyticsParam("method", getPaymentMethodNameForAnalytics()),
                                new AnalyticsParam("value", packagePrice.getTotalPrice().getOriginalPriceWithoutVAT()),
                                new AnalyticsParam("tax", packagePrice.getTotalPrice().getPriceVat()),
                                new AnalyticsParam("currency", "AED"),
                                new AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()));
                    }
                }
            }
        }
    }

    @OnClick
    protected void onSpotiiPaymentMethodClick(View stab) {
        // SPOTII swaps the regular total for the instalment price block, then recomputes the price
        // and shows the schedule through adjustUI.
        totalPriceContainer.setVisibility(View.GONE);
        spotiiPriceContainer.setVisibility(View.VISIBLE);

        selectedPaymentOption = (int) stab.getTag();
        adjustPackagePrice();
        adjustUI();
    }

    @OnClick
    protected void onUnlimitedRestrictionsNoteClick() {
        DeepLinkUtil.openHelpArticle(getActivity(), "unl-data-offer");
    }

    @OnClick
    protected void onPAYGDescriptionClick() {
        DeepLinkUtil.openHelpArticle(getActivity(), "payg-wallet-recharge");
    }

    @OnClick
    protected void onLoyaltyRewardDescriptionClick() {
        DeepLinkUtil.openHelpArticle(getActivity(), "what-are-virgin-mobile-rewards");
    }

    /**
     * Redraws the whole screen from the current fields. It is safe to call with partial data:
     * sections whose data is not loaded are skipped or shown empty. It returns early once the
     * activity is gone.
     */
    protected void setupViews() {
        if (!isHolderActivityAlive()) {
            return;
        }

        // Until plans load, this is an empty collection, so the reward lookups below find nothing.
        final RewardsCollection userRewards = getUserSavedRewards();

        // Operator 0 is a plain booking. Otherwise the ported number becomes the main label and
        // the booked number is shown as the temporary one.
        if (numberTransferOperator == 0) {
            isMNPOperation = false;
            transferTempNumberContainer.setVisibility(View.GONE);
            labelMobile.setText(numberDetails != null ? numberDetails.getMobileNumber().getNumberForDisplay() : "");
        } else {
            isMNPOperation = true;
            transferTempNumberContainer.setVisibility(View.VISIBLE);
            labelMobile.setText(numberTransferDetails != null ? numberTransferDetails.getMobileNumber().getNumberForDisplay() : "");
            transferTempNumber.setText(numberDetails != null ? numberDetails.getMobileNumber().getNumberForDisplay() : "");
        }

        if (!flagMNPUpdated) {
            flagMNPUpdated = true;
            invokeAnalyticsScreenUpdate();
        }

        // Refreshes the menu, so the close item follows shouldShowCloseMenuOption.
        getActivity().invalidateOptionsMenu();

        // The tax title is filled from the configured VAT percentage.
        vatTitle.setText(getString(R.string.s4_12_Payment_Signup_Label_Taxes, String.valueOf(businessConfig.getVatPercentage())));

        if (packagePlans != null) {
            for (PlanDetails plan : packagePlans) {
                PlanValueTextView planLabel = null;
                // Only DATA, VOICE_INTERNATIONAL and VOICE_LOCAL plans have labels. Other types,
                // such as device plans, are skipped here.
                switch (plan.getType()) {
                    case DATA:
                        dataValue = plan.getValue();
                        dataUnit = plan.getUnitFormattedLong();
                        planLabel = dataPlanLabel;
                        break;
                    case VOICE_INTERNATIONAL:
                        internationalValue = plan.getValueFormatted();
                        internationalUnit = plan.getUnitFormattedLong();
                        planLabel = internationalPlanLabel;
                        break;
                    case VOICE_LOCAL:
                        localValue = plan.getValueFormatted();
                        localUnit = plan.getUnitFormattedLong();
                        planLabel = localPlanLabel;
                        break;
                }

                if (planLabel != null) {
                    // Each label also gets the total of free-plan rewards for that plan type, so a
                    // rewarded bonus appears next to the base value.
                    planLabel.setPlan(plan, userRewards.getFreePlanRewardsTotalValue(plan.getType()));
                }
            }

            if (dataValue == -1) {
                TextLinkUtils.setLinkedString(getActivity(), getString(R.string.s4_12_Payment_Signup_Label_PlanUnlimitedDataWarning), unlimitedDataRestrictionsNoteLabel);
                unlimitedDataRestrictionsNoteLayout.setVisibility(View.VISIBLE);
            } else {
                unlimitedDataRestrictionsNoteLayout.setVisibility(View.GONE);
            }
        }

        if (selectedProduct != null) {
            // Title by product. VIP shows the vanity name and commitment. PAYG and one-month plans
            // get fixed titles. Longer commitments, such as 12 months, get a commitment title and
            // a subtitle with the months and the monthly price without VAT.
            if (selectedProduct.getProductCategory() == ProductCategory.VIP) {
                monthlyPlanTitleLabel.setText(getString(R.string.s4_12_Payment_Signup_Label_VIPPlanCommitment,
                        selectedProduct.getVanityLevel().getName(),
                        selectedProduct.getCommitmentDuration()));
                monthlyPlanSubtitleLabel.setVisibility(View.GONE);
            } else if (selectedProduct.getProductCategory() == ProductCategory.PAYG) {
                monthlyPlanTitleLabel.setText(R.string.s4_12_Payment_Signup_Label_PlanPAYG);
                monthlyPlanSubtitleLabel.setVisibility(View.GONE);
            } else if (selectedProduct.getCommitmentDuration() == 1) {
                monthlyPlanTitleLabel.setText(R.string.s4_12_Payment_Signup_Label_PlanMonthly);
                monthlyPlanSubtitleLabel.setVisibility(View.GONE);
            } else {
                monthlyPlanTitleLabel.setText(getString(R.string.s4_12_Payment_Signup_Label_PlanCommitment,
                        Integer.parseInt(FormatUtils.formatIntPadded(selectedProduct.getCommitmentDuration(), 1))));
                monthlyPlanSubtitleLabel.setText(getString(R.string.label_payment_confirmation_plan_subtitle, FormatUtils.formatIntPadded(selectedProduct.getCommitmentDuration(), 1), packagePrice.getMonthlyPrice().getOriginalPriceWithoutVATFormatted()));
                monthlyPlanSubtitleLabel.setVisibility(View.VISIBLE);
            }
        } else {
            monthlyPlanTitleLabel.setText(R.string.s4_12_Payment_Signup_Label_PlanMonthly);
            monthlyPlanSubtitleLabel.setVisibility(View.GONE);
        }

        // The instalment view shows the total including VAT; other options show the price without
        // VAT.
        if (selectedPaymentOption == SPOTII) {
            monthlyPlanOriginalLabel.setText(packagePrice.getTotalPrice().getTotalPriceFormatted());
        } else {
            monthlyPlanOriginalLabel.setText(packagePrice.getTotalPrice().getOriginalPriceWithoutVATFormatted());
        }

        RewardDetails priceDiscountReward = userRewards.getPriceDiscountReward();
        // The promotion row needs both a discounted price and a discount reward. An amount
        // discount shows the discount amount with a negative-currency label. A percent reward of
        // 0.25 is multiplied to 25 and shown as "-" plus formatDecimal(25) plus "%".
        if (packagePrice.hasDiscount() && priceDiscountReward != null) {
            promotionTitle.setVisibility(View.VISIBLE);
            promotionValueLayout.setVisibility(View.VISIBLE);

            if (priceDiscountReward.getCategory() == RewardCategory.AMOUNT_DISCOUNT) {
                promoValueLabel.setText(packagePrice.getPromotionDiscountAmount().getOriginalPriceWithoutVATFormatted());
                promoCurrencyLabel.setText(R.string.label_currency_uae_negative);
            } else if (priceDiscountReward.getCategory() == RewardCategory.PERCENT_DISCOUNT) {
                promoValueLabel.setText(String.format("-%s%%", FormatUtils.formatDecimal(priceDiscountReward.getValue() * 100)));
                promoCurrencyLabel.setText("");
            }
        } else {
            promotionTitle.setVisibility(View.GONE);
            promotionValueLayout.setVisibility(View.GONE);
        }


        if (selectedProduct != null) {
            // getTotalPrice returns the recharge amount for PAYG products with extra charges. The
            // integer and fraction parts go to separate labels for both total and VAT.
            Price totalPrice = getTotalPrice();
            totalPriceIntegerLabel.setText(totalPrice.getTotalPriceIntegerPart());
            totalPriceFractionLabel.setText(totalPrice.getTotalPriceFractionPart());
            vatInteger.setText(totalPrice.getVatIntegerPart());
            vatFraction.setText(totalPrice.getVatFractionPart());
            subtotalPriceLabel.setText(totalPrice.getOriginalPriceWithoutVATFormatted());
        }

        // Agree terms
        TextLinkUtils.setLinkedText(getActivity(), SessionUtils.isSignUp() ? R.string.s4_12_Payment_Signup_Label_LegalBox : R.string.label_legal_agree, agreeTermsLabel);
        TextLinkUtils.setLinkedText(getActivity(), R.string.s4_12_Payment_Signup_Label_DelivCharges, freeSimDeliveryIncludedLabel);

        // INVISIBLE rather than GONE keeps the label's space in the layout for existing customers.
        if (SessionUtils.isExistingCustomer()) {
            freeSimDeliveryIncludedLabel.setVisibility(View.INVISIBLE);
        }

        adjustPromoCodeButtonVisibility();

        // Each freebie row needs both its feature flag in the business config and a matching
        // reward on the saved plan.
        if (savedNumberPlan != null && ConfigManager.getInstance().getBusinessConfig().isAnghamiEnabled()) {
            RewardDetails anghamiReward = userRewards.getAnghamiReward();
            if (anghamiReward != null) {
                anghamiFreebieLayout.setVisibility(View.VISIBLE);
            } else {
                anghamiFreebieLayout.setVisibility(View.GONE);
            }
        } else {
            anghamiFreebieLayout.setVisibility(View.GONE);
        }

        if (savedNumberPlan != null && ConfigManager.getInstance().getBusinessConfig().isEntertainerEnabled()) {
            RewardDetails entertainerReward = userRewards.getEntertainerReward();
            if (entertainerReward != null) {
                entertainerFreebieLayout.setVisibility(View.VISIBLE);
            } else {
                entertainerFreebieLayout.setVisibility(View.GONE);
            }
        } else {
            entertainerFreebieLayout.setVisibility(View.GONE);
        }

        // The freebies container hides when neither row is visible.
        if (anghamiFreebieLayout.getVisibility() != View.VISIBLE && entertainerFreebieLayout.getVisibility() != View.VISIBLE) {
            freebiesLayout.setVisibility(View.GONE);
        } else {
            freebiesLayout.setVisibility(View.VISIBLE);
        }

        // The payment section waits for the payment-methods response; before that the buttons keep
        // their layout defaults.
        if (paymentMethods != null) {
            boolean visibleCardPayment = false;
            boolean visiblePOD = false;
            boolean visibleSpotii = false;
            // Each method type shows its button and tags it with the option constant that
            // onPaymentMethodClick reads. Several immediate methods still share the single pay-now
            // button.
            for (CustomerPaymentMethod paymentMethod : paymentMethods) {
                if (paymentMethod.getType().isImmediatePayment()) {
                    visibleCardPayment = true;
                    payNowButton.setTag(PAY_NOW);
                } else if (paymentMethod.getType() == PaymentMethodType.PAYMENT_ON_DELIVERY) {
                    visiblePOD = true;
                    onDeliveryPaymentButton.setTag(POD);
                } else if (paymentMethod.getType() == PaymentMethodType.SPOTII) {
                    visibleSpotii = true;
                    spotiiButton.setTag(SPOTII);
                }
            }

            payNowButton.setVisibility(visibleCardPayment ? View.VISIBLE : View.GONE);
            onDeliveryPaymentButton.setVisibility(visiblePOD ? View.VISIBLE : View.GONE);
            spotiiButton.setVisibility(visibleSpotii ? View.VISIBLE : View.GONE);

            podNoteLabel.setText(getCustomerPaymentMethodsText());

            // Under pay-now, the details row names the selected method, or hides when none is
            // chosen.
            if (visibleCardPayment) {
                if (selectedPaymentMethod != null) {
                    if (selectedPaymentMethod.getType() == PaymentMethodType.CARD) {
                        CreditCardDetails creditCardDetails = getUserCreditCard();
                        if (creditCardDetails != null && !creditCardDetails.isEmpty()) {
                            String cardNumber = creditCardDetails.getCardNumber();

                            // Only the last four digits are shown, so "4111111111111111" becomes
                            // "**** 1111". A number of four characters or fewer leaves the label
                            // as it was.
                            if (cardNumber != null && cardNumber.length() > 4) {
                                payNowDetailsLabel.setText(String.format("**** %s", cardNumber.substring(cardNumber.length() - 4)));
                                Drawable cardIcon = ContextCompat.getDrawable(getContext(), creditCardDetails.getCardType().getIconResId());
                                if (cardIcon != null) {
                                    // setCompoundDrawablesRelative uses the drawable's own bounds,
                                    // so the icon is sized to 24 by 17 dp here first.
                                    cardIcon.setBounds(0, 0, (int) DimensionUtils.dpToPx(24, getContext()), (int) DimensionUtils.dpToPx(17, getContext()));
                                }
                                payNowDetailsLabel.setCompoundDrawablesRelative(cardIcon, null, null, null);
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

            if (visibleSpotii) {
                TextLinkUtils.setLinkedText(getContext(), R.string.s4_12_Payment_Signup_Label_PaySpotii, spotiiTitleLabel);
                // The text uses the first estimation: the number of its milestones and the first
                // milestone's amount. Four milestones with a first amount of 26.25 show a count of
                // 4 and 26.25.
                if (installmentsDetails != null && !installmentsDetails.isEmpty()) {
                    spotiiDetailsLabel.setText(getString(R.string.s4_12_Payment_Signup_Label_PaySpotiiInstalments, installmentsDetails.getInstallmentTimeline().getEstimations().get(0).getMilestones().size(), FormatUtils.formatAmount(installmentsDetails.getInstallmentTimeline().getEstimations().get(0).getMilestones().get(0).getAmount())));
                    spotiiFirstInstallmentValueLabel.setText(FormatUtils.formatPrice(requireActivity(), R.string.label_price, FormatUtils.formatAmount(installmentsDetails.getInstallmentTimeline().getEstimations().get(0).getMilestones().get(0).getAmount()), 1.67f));
                }
            }

            // With pay-now as the only option, it is clicked automatically so the user does not
            // have to pick it.
            if (visibleCardPayment && !visiblePOD && !visibleSpotii) {
                payNowButton.callOnClick();
            }

            updatePaymentNote();

            TextLinkUtils.setLinkedText(getActivity(), R.string.s4_12_Payment_Signup_Label_Terms1, passportLimitation1Label);
            TextLinkUtils.setLinkedText(getActivity(), R.string.s4_12_Payment_Signup_Label_Terms2, passportLimitation2Label);
            TextLinkUtils.setLinkedText(getActivity(), R.string.s4_12_Payment_Signup_Label_MoneyBackGuaranteeBox, passportLimitation3Label);

            PlanDetails phonePlan = null;
            // This block reads savedNumberPlan and selectedProduct without checks.
            // getSavedPlansCallback sets them before it requests the payment methods that lead
            // here.
            for (PlanDetails p : savedNumberPlan.getPlans()) {
                if (p.getType() == PlanType.BROADBAND_DEVICE) {
                    phonePlan = p;
                    break;
                }
            }

            // GOLD_IPHONE and BRONZE_IPHONE show device details when a device plan with extra
            // details exists.
            if ((selectedProduct.getVanityLevel() == VanityLevel.GOLD_IPHONE
                    || selectedProduct.getVanityLevel() == VanityLevel.BRONZE_IPHONE) && phonePlan != null && phonePlan.getExtraDetails() != null) {
                iPhoneDetailsLayout.setVisibility(View.VISIBLE);
                iPhoneDeviceNameLabel.setText(phonePlan.getExtraDetails().getName());
                iPhoneStorageValueLabel.setText(phonePlan.getExtraDetails().getStorage());
                iPhoneColorValueLabel.setText(phonePlan.getExtraDetails().getColour());
                iPhonePriceLabel.setText(getString(R.string.label_price, phonePlan.getPrice().getTotalPriceFormatted()));
                // Picasso loads the root path plus the first comma-separated image name: images
                // "a.png,b.png" load root + "a.png".
                Picasso.get()
                        .load(phonePlan.getExtraDetails().getImagesRootPath() + phonePlan.getExtraDetails().getImages().split(",")[0])
                        .into(iPhoneImage);

                passportLimitation1Layout.setVisibility(View.GONE);
                TextLinkUtils.setLinkedString(getActivity(), getString(R.string.s4_12_Payment_Signup_Label_Terms2VIP, selectedProduct.getCommitmentDuration()), passportLimitation2Label);
            } else {
                iPhoneDetailsLayout.setVisibility(View.GONE);
            }
        }

        keepMeInformedContainer.setVisibility(businessConfig.isShowMarketingCheckbox() ? View.VISIBLE : View.GONE);

        // A fresh instance each redraw; savePreferences fills it right before it is submitted.
        preferences = new Preferences();

        // PAYG products show the recharge amount from the price's extra charges; the same amount
        // is the checkout total in getTotalPrice.
        if (selectedProduct != null && selectedProduct.getProductCategory() == ProductCategory.PAYG) {
            TextLinkUtils.setLinkedText(getActivity(), R.string.s4_12_Payment_Signup_Label_PAYG_Info, payAsYouGoRechargeDescriptionLabel);
            payAsYouGoRechargeValueLabel.setText(FormatUtils.formatPrice(getActivity(), R.string.label_price_positive, packagePrice.getExtraCharges().getAmount().getTotalPriceFormatted(), 1.3f));
            payAsYouGoLayout.setVisibility(View.VISIBLE);
        } else {
            payAsYouGoLayout.setVisibility(View.GONE);
        }

        if (loyaltyPoints != null && loyaltyPoints.getPoints() > 0) {
            TextLinkUtils.setLinkedText(getActivity(), R.string.s4_12_Payment_Signup_Label_Loyalty_Info, loyaltyRewardDescriptionLabel);
            loyaltyRewardPointsLabel.setText(getString(R.string.s4_12_Payment_Signup_Label_Loyalty_Points, FormatUtils.formatIntPadded(loyaltyPoints.getPoints(), 1)));
            loyaltyRewardLayout.setVisibility(View.VISIBLE);
        } else {
            loyaltyRewardLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Codes entered in the entry dialog reload the plans and show the confirmation dialog.
     */
    @Override
    public void onPromotionRedeemed(PromotionResponse promotionResponse) {
        handlePromoRedemption(promotionResponse, true);
    }

    @OnClick
    protected void onPassportLimitationClick() {
        DeepLinkUtil.openHelpArticle(getActivity(), "passport-signup");
    }

    private void adjustUI() {
        // Syncs the radio buttons and confirm label with selectedPaymentOption. Pay-now is marked
        // at once. SPOTII is marked only when a schedule exists and its dialog opens. POD is
        // marked only after the user accepts the pay-later popup; declining shows the not-resident
        // message and leaves the radios unchanged.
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

                AnalyticsTracker.logEvent2("signup_add_payment_info",
                        new AnalyticsParam("plan", getItemNameForAnalytics()),
                        new AnalyticsParam("vanity", numberDetails.getVanityLevel().getName()),
                        new AnalyticsParam("payment_method", getPaymentMethodNameForAnalytics()));
                break;

            case SPOTII:
                if (installmentsDetails != null && !installmentsDetails.isEmpty()) {
                    InstallmentsScheduleDialogFragment.newInstance(installmentsDetails, packagePrice)
                            .show(getChildFragmentManager(), InstallmentsScheduleDialogFragment.TAG);

                    payNowRb.setChecked(false);
                    paySpotiiRb.setChecked(true);
                    onDeliveryPaymentRb.setChecked(false);
                }
                break;

            case POD:
                DialogUtils2.showChoiceDialog(getActivity(), R.string.s4_12_Payment_SignupPayLaterPopup_Label_Title,
                        R.string.s4_12_Payment_SignupPayLaterPopup_Label_Desc,
                        R.string.s4_12_Payment_SignupPayLaterPopup_Button_Accept,
                        dialog -> {
                            dialog.dismiss();

                            payNowRb.setChecked(false);
                            paySpotiiRb.setChecked(false);
                            onDeliveryPaymentRb.setChecked(true);
                            confirmationButtonLabel.setText(getString(R.string.btn_confirm_pipe));

                            AnalyticsTracker.logEvent2("signup_add_payment_info",
                                    new AnalyticsParam("plan", getItemNameForAnalytics()),
                                    new AnalyticsParam("vanity", numberDetails.getVanityLevel().getName()),
                                    new AnalyticsParam("payment_method", getPaymentMethodNameForAnalytics()));
                        }, R.string.s4_12_Payment_SignupPayLaterPopup_Button_Deny,
                        dialog -> {
                            dialog.dismiss();

                            DialogUtils.showMessageDialog(getActivity(), R.string.s4_12_Payment_SignupPayLaterPopup_NotResident_Label_Title,
                                    R.string.s4_12_Payment_SignupPayLaterPopup_NotResident_Label_Body,
                                    R.string.s4_12_Payment_SignupPayLaterPopup_NotResident_Button_Confirm,
                                    DialogFragment::dismiss, false);
                        }, false);
                break;
        }

        // Runs before the POD popup is answered, so the note reflects the option already stored.
        updatePaymentNote();
    }

    /**
     * Two passes over the plan's prices. The first takes the first entry with no payment type or
     * UNKNOWN as the base. The second swaps in the SPOTII or POD entry for those options. Under
     * PAY_NOW the first entry with the base's type is the base itself. Example: prices [POD,
     * untyped, SPOTII] give the untyped price for pay-now, the POD entry for POD, and the SPOTII
     * entry for SPOTII. With no untyped entry, the previous price stays the base.
     */
    private void adjustPackagePrice() {
        if (savedNumberPlan != null) {
            for (PackagePrice packagePrice : savedNumberPlan.getPackagePrices()) {
                if (packagePrice.getPaymentMethodType() == null || packagePrice.getPaymentMethodType() == PaymentMethodType.UNKNOWN) {
                    this.packagePrice = packagePrice;
                    break;
                }
            }

            for (PackagePrice packagePrice : savedNumberPlan.getPackagePrices()) {
                if (selectedPaymentOption == SPOTII && packagePrice.getPaymentMethodType() == PaymentMethodType.SPOTII) {
                    this.packagePrice = packagePrice;
                    break;
                } else if (selectedPaymentOption == POD && packagePrice.getPaymentMethodType() == PaymentMethodType.PAYMENT_ON_DELIVERY) {
                    this.packagePrice = packagePrice;
                    break;
                } else if (selectedPaymentOption == PAY_NOW && packagePrice.getPaymentMethodType() == this.packagePrice.getPaymentMethodType()) {
                    this.packagePrice = packagePrice;
                    break;
                }
            }

            setupViews();
        }
    }

    /**
     * Returns an empty list, not null, when methods are not loaded, so the selection dialog opens
     * empty.
     */
    private ArrayList<CustomerPaymentMethod> getImmediatePaymentMethods() {
        ArrayList<CustomerPaymentMethod> paymentMethods = new ArrayList<>();
        if (this.paymentMethods != null) {
            for (CustomerPaymentMethod paymentMethod : this.paymentMethods) {
                if (paymentMethod.getType().isImmediatePayment()) {
                    paymentMethods.add(paymentMethod);
                }
            }
        }

        return paymentMethods;
    }

    private void updatePaymentNote() {
        // The note shows only for a card pay-now after plans have loaded. INVISIBLE keeps its
        // space, so the layout does not jump when the option changes.
        if (selectedPaymentOption == PAY_NOW && selectedPaymentMethod != null && selectedPaymentMethod.getType() == PaymentMethodType.CARD && showPaymentNotesLabel) {
            paymentNotesLabel.setVisibility(View.VISIBLE);
        } else {
            paymentNotesLabel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * fromSavedOffer true suppresses the confirmation dialog; a redeemed reward of UNKNOWN type is
     * shown as an invalid code.
     */
    private void redeemPromoCode(final String promoCode, boolean fromSavedOffer) {
        ApiClient.promotions(getActivity())
                .redeemPromoCode(numberDetails.getMobileNumber().getNumber(), promoCode, null)
                .enqueue(new ApiCallback<PromotionResponse>() {
                    @Override
                    public void onError(ApiCall<PromotionResponse> call, ApiFailure failure, @NonNull VirginError error) {
                        if (isHolderActivityAlive()) {
                            DialogUtils.showErrorDialog(getActivity(), error);
                        }
                    }

                    @Override
                    public void onSuccess(ApiCall<PromotionResponse> call, PromotionResponse response, ApiResponse rawResponse) {
                        if (!isHolderActivityAlive()) {
                            return;
                        }

                        if (response.getRewardDetails().getType() == RewardType.UNKNOWN) {
                            DialogUtils2.showInvalidPromoCodeDialog(getActivity());
                            return;
                        }
                        handlePromoRedemption(response, !fromSavedOffer);
                    }
                });
    }

    /**
     * getSavedPlans is asynchronous, so the immediate setupViews draws the old plan and the
     * callback redraws with the discount. The confirmation dialog appears when skipInformation is
     * true.
     */
    private void handlePromoRedemption(PromotionResponse promotionResponse, boolean skipInformation) {
        getSavedPlans();
        setupViews();

        if (skipInformation) {
            PromoCodeConfirmationDialogFragment.newInstance(promotionResponse, selectedProduct)
                    .show(getActivity().getSupportFragmentManager(), PromoCodeConfirmationDialogFragment.TAG);
        }
    }

    /**
     * With removeAllPromotions true, a blocking progress dialog is shown and a successful removal
     * cancels the sign-up. With false, removal is silent and the plans reload to drop the
     * discount.
     */
    private void cancelUserPromotions(final boolean removeAllPromotions) {
        final String activeAccountNumber = (String) VirginApp.getFlowSession().getParams().get("account_number");

        ApiCallback<Void> removePromotionCallback = new ApiCallback<Void>() {
            @Override
            public void onError(ApiCall<Void> call, ApiFailure failure, @NonNull VirginError error) {
                if (!isHolderActivityAlive() || !isViewCreated()) return;
                setProgressDialogVisibility(false);
                handleServerError(error);
            }

            @Override
            public void onSuccess(ApiCall<Void> call, Void result, ApiResponse rawResponse) {
                if (!isHolderActivityAlive() || !isViewCreated()) return;
                setProgressDialogVisibility(false);
                if (removeAllPromotions) {
                    VirginApp.getInstance().cancelSignUp(getActivity());
                } else {
                    getSavedPlans();
                }
            }
        };

        if (removeAllPromotions) {
            removePromotionCallback.showDialogWithTitle(getActivity(), R.string._cancelling, R.string._please_wait);
        }

        ApiClient.promotions(getActivity()).cancelUserPromotions(activeAccountNumber).enqueue(removePromotionCallback);
    }

    /**
     * Checks run in order and the first match wins. Payment-type errors open
     * PaymentErrorHandlerActivity with a type string under request 736, whose result 81230 retries
     * through onRetryClickedListener. Retryable errors show a retry dialog, an expired booking
     * restarts the flow, and anything else shows a generic error dialog.
     */
    private void handleServerError(@NonNull VirginError error) {
        if (error.isOtherPaymentError() || error.isGenericPaymentError()) {
            Intent intent = new Intent(getActivity(), PaymentErrorHandlerActivity.class);
            intent.putExtra("extra_error_type", "ERROR_TYPE_OTHER");
            startActivityForResult(intent, 736);
        } else if (error.isRetryable()) {
            DialogUtils2.showRetryDialog(getActivity(), error.getDisplayMessage(getResources()), onRetryClickedListener);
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
        } else if (error.isNoCardInWallet()) {
            Intent intent = new Intent(getActivity(), PaymentErrorHandlerActivity.class);
            intent.putExtra("extra_error_type", "ERROR_TYPE_NO_CARD_WALLET");
            startActivityForResult(intent, 736);
        } else {
            DialogUtils.showErrorDialog(getActivity(), error);
        }
    }


    @Override
    public void handleOrderDetails(PayForServices payForServices) {
        // Family instalment checkout: the tokenizer's order carries registration details, which
        // open the web flow. Its REQUEST_CODE_SPOTII result then confirms the order.
        if (SessionUtils.isFamilySignUp() && selectedPaymentOption == SPOTII && payForServices.getSpotiiRegistrationDetails() != null) {
            startSpotiiWebFlow(payForServices.getSpotiiRegistrationDetails());
        }
    }

    @Override
    public void startCardVerificationActivity() {
        Intent cardVerificationIntent = new Intent(getActivity(), CardVerificationActivity.class);
        // The verification screen gets the same card getUserCreditCard would charge; its result is
        // forwarded to the tokenizer through onActivityResult.
        cardVerificationIntent.putExtra("CREDIT_CARD_DETAILS", getUserCreditCard());
        startActivityForResult(cardVerificationIntent, CardTokenizer.REQUEST_CODE_CARD_VERIFICATION);
    }

    protected void registerCreditCardAndCompleteSignUp() {
        // Sign-up card path. Preparation yields the challenge controller, a JWT and a fingerprint
        // session ID, which are stored for the challenge and confirm steps. The card is then added
        // with its expiry split into a two-digit month ("03" for March) and a four-digit year,
        // formatted in Locale.US so the digits do not depend on the device locale.
        CardTokenizer.prepareCardPayment(getActivity(), new CardTokenizer.TokenizerListener() {
            @Override
            public void onPrepared(final ThreeDSController cardinal, final String jwt, String deviceFingerprintSessionId) {
                NumberBookingConfirmationFragment.this.cardinal = cardinal;
                NumberBookingConfirmationFragment.this.deviceFingerprintSessionId = deviceFingerprintSessionId;
                CreditCardDetails creditCardDetails = getUserCreditCard();
                NumberBookingConfirmationFragment.this.setProgressDialogVisibility(true, R.string._waiting_for_your_bank);
                ApiClient.payments(NumberBookingConfirmationFragment.this.getActivity())
                        .addCreditCard(
                                creditCardDetails.getAlias(),
                                creditCardDetails.getHolderName(),
                                creditCardDetails.getCVV(),
                                new SimpleDateFormat("MM", Locale.US).format(creditCardDetails.getExpiryDate()),
                                new SimpleDateFormat("yyyy", Locale.US).format(creditCardDetails.getExpiryDate()),
                                jwt, deviceFingerprintSessionId)
                        .enqueue(addCreditCardCallback);
            }
        });
    }

    @Override
    public void performTransaction(String cardToken, boolean captureCVV) {
        // The tokenizer supplies the card token and CVV flag; payForPlan builds and starts the
        // payment with them.
        payForPlan(cardToken, captureCVV);
    }

    @Override
    public void performPostTransactionAction() {
        // Instalment orders are committed after the web flow confirms them, so only other options
        // commit here.
        if (selectedPaymentOption != SPOTII) {
            commitNumber();
        }
        new PaymentViewHelper().release(labelMobile);
    }

    private void performCheckout() {
        // Sign-up pay-now with no method opens the chooser; CARD registers the card and VOUCHER
        // opens the voucher screen.
        if (selectedPaymentOption == PAY_NOW) {
            if (SessionUtils.isSignUp()) {
                if (selectedPaymentMethod == null) {
                    onChangePaymentMethodClicked();
                } else if (selectedPaymentMethod.getType() == PaymentMethodType.CARD) {
                    registerCreditCardAndCompleteSignUp();
                } else if (selectedPaymentMethod.getType() == PaymentMethodType.VOUCHER) {
                    startVoucherPaymentActivity();
                }
            } else if (SessionUtils.isFamilySignUp()) {
                // Family pay-now: a wallet must cover the total, so a balance of 100 against 100
                // proceeds and 99.5 opens the chooser. Without loaded balance details the balance
                // counts as 0. Non-wallet methods proceed straight to the tokenizer.
                double walletBalance = balanceDetails != null ? balanceDetails.getCurrentBalance().getRemainingBalance() : 0;
                if (selectedPaymentMethod != null && (selectedPaymentMethod.getType() != PaymentMethodType.WALLET
                        || !(walletBalance < packagePrice.getTotalPrice().getTotalPrice()))) {
                    performTransaction(null, false);
                } else {
                    onChangePaymentMethodClicked();
                }
            }
        } else if (selectedPaymentOption == POD) {
            // Pay-on-delivery only records the method and then commits.
            setPaymentMethod();
        } else if (selectedPaymentOption == SPOTII && SessionUtils.isFamilySignUp()) {
            performTransaction(null, false);
        }
    }

    protected void payForPlan(final String cCPaymentToken, final boolean captureCVV) {
        // Plan IDs are sent as one comma-joined string: plans 101 and 205 give "101,205".
        ArrayList<Integer> planIds = new ArrayList<>();
        for (PlanDetails plan : savedNumberPlan.getPlans()) {
            planIds.add(plan.getId());
        }

        PaymentMethodType paymentMethodType = null;
        // Under PAY_NOW this relies on selectedPaymentMethod being set, which performCheckout
        // checks before calling in.
        if (selectedPaymentOption == PAY_NOW) {
            paymentMethodType = selectedPaymentMethod.getType();
        } else if (selectedPaymentOption == POD) {
            paymentMethodType = PaymentMethodType.PAYMENT_ON_DELIVERY;
        } else if (selectedPaymentOption == SPOTII) {
            paymentMethodType = PaymentMethodType.SPOTII;
        }

        // The tokenizer is kept in paymentProcessor so onActivityResult can forward its activity
        // results. It reports back through this fragment's listener methods.
        paymentProcessor = new CardTokenizer.Builder((AppCompatActivity) getActivity())
                .setPurpose(PaymentPurpose.CHILD_SUBSCRIPTION)
                .setPaymentMethodType(paymentMethodType)
                .setMobileNumber(numberDetails.getMobileNumber().getNumber())
                .setCardToken(cCPaymentToken)
                .setCaptureCvv(captureCVV)
                .setPlanIds(TextUtils.join(",", planIds))
                .setListener(this)
                .build()
                .start();
    }

    private void adjustPromoCodeButtonVisibility() {
        if (getUserSavedRewards().hasUserPromotion() || AddOnDateProvider.hasRestrictedPromotion(savedNumberPlan)) {
            promoCodeButton.setVisibility(View.GONE);
        } else {
            promoCodeButton.setVisibility(businessConfig.isPromoCodeFeatureEnabled() &&
                    numberDetails.getVanityLevel() != null && numberDetails.getVanityLevel().isFree() ? View.VISIBLE : View.INVISIBLE);
        }

        // The button ends up hidden regardless of the checks above
        promoCodeButton.setVisibility(View.GONE);
    }

    /**
     * Hides the plan values and disables the agreement until the callback. The number comes from
     * the flow session params, not from numberDetails.
     */
    protected void getSavedPlans() {
        setVisibilityOfBundlesProgress(true);
        String accountNumber = (String) VirginApp.getFlowSession().getParams().get("account_number");
        NumberDetails numberDetails = (NumberDetails) VirginApp.getFlowSession().getParams().get("EXTRA_NUMBER_DETAILS");
        ApiClient.plans(getActivity()).getSavedPlans(numberDetails.getMobileNumber().getNumber(), accountNumber)
                .enqueue(getSavedPlansCallback);
    }

    private void setVisibilityOfBundlesProgress(boolean visible) {
        if (isHolderActivityAlive() && isViewCreated()) {
            if (dataPlanLabel != null) { // View is initialized
                // INVISIBLE keeps the plan rows' space while loading, so the layout does not jump
                // when values arrive.
                dataPlanLabel.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
                localPlanLabel.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
                internationalPlanLabel.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
                monthlyPlanTotalLayout.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
                agreeCheckBox.setEnabled(!visible);
            }
        }
    }

    private void showBookingExpiredMessage() {
        // Choosing a new number clears stored numbers and the session, fetches fresh flow info and
        // starts the flow again from it.
        DialogUtils.showConfirmationDialog(getActivity(),
                getString(R.string.s4_12_ExpiredBookedNumberPopup_Label_Title),
                getString(R.string.s4_12_ExpiredBookedNumberPopup_Label_Body),
                getString(R.string.s4_12_ExpiredBookedNumberPopup_Button_NewNumber),
                dialog -> {
                    dialog.dismiss();

                    if (isHolderActivityAlive()) {
                        NumberUtils.clearNumbers();
                        SessionUtils.clear();
                        ApiClient.flow(getActivity()).getFlowInfo().enqueue(new ApiCallback<FlowInfo>() {
                            @Override
                            public void onError(ApiCall<FlowInfo> call, ApiFailure failure, VirginError error) {
                                if (!isHolderActivityAlive() || !isViewCreated()) {
                                    return;
                                }
                                DialogUtils.showErrorDialog(getActivity(), getString(R.string.label_error), error.getDisplayMessage(getResources()));
                            }

                            @Override
                            public void onSuccess(ApiCall<FlowInfo> call, FlowInfo result, ApiResponse rawResponse) {
                                if (!isHolderActivityAlive() || !isViewCreated()) {
                                    return;
                                }
                                SessionUtils.setFlowInfo(result);
                                SessionUtils.startFlow(getActivity());
                            }
                        }.showDialogWithTitle(getActivity(), R.string._preparing, R.string._please_wait));
                    }
                }, false);
    }

    private void startIDScan() {
        DialogUtils.showAnimationDialog(getActivity(),
                getString(R.string.Generic_IDScanInfoPopup_Label_Title),
                getString(R.string.Generic_IDScanInfoPopup_Label_Body),
                "id_update_in_progress",
                getString(R.string.Generic_IDScanInfoPopup_Button_CTA),
                dialog -> {
                    // Requests an EID scan that skips the front side and returns its result;
                    // onActivityResult takes it under REQUEST_CODE_SCAN_ID.
                    Intent intent = new Intent(requireActivity(), VerificationScanActivity.class);
                    intent.putExtra("EXTRA_ID_TYPE", IdentityDocumentType.EID);
                    intent.putExtra("EXTRA_SKIP_FRONT_SIDE", true);
                    intent.putExtra("EXTRA_RETURN_RESULT", true);
                    startActivityForResult(intent, REQUEST_CODE_SCAN_ID);
                    dialog.dismiss();
                });
    }

    private void startSpotiiWebFlow(SpotiiRegistrationDetails spotiiRegistrationDetails) {
        // The registration details go to the web flow; its result, with the same extra key,
        // returns under REQUEST_CODE_SPOTII.
        Intent intent = new Intent(requireActivity(), InstallmentsWebViewerActivity.class);
        intent.putExtra("EXTRA_SPOTII_REG_DETAILS", spotiiRegistrationDetails);
        startActivityForResult(intent, REQUEST_CODE_SPOTII);
    }

    private void startVoucherPaymentActivity() {
        Intent intent = new Intent(getActivity(), NumberBookingRechargeVoucherActivity.class);
        // The voucher screen gets the package total (not the PAYG recharge amount), the number
        // chosen by the same rule as commitNumber, and the plans. A successful result completes
        // sign-up in onActivityResult.
        intent.putExtra("EXTRA_PLAN_PRICE", packagePrice.getTotalPrice());
        intent.putExtra("EXTRA_NUMBER_DETAILS", SessionUtils.isFamilySignUp() || !SessionUtils.isExistingCustomer() ? numberDetails : NumberUtils.getCurrentNumber());
        intent.putExtra("EXTRA_PLANS", savedNumberPlan.getPlans());
        startActivityForResult(intent, REQUEST_CODE_VOUCHER_PAYMENT);
    }

    private void getPromotions() {
        ApiClient.offers(getActivity()).getPromotions().enqueue(getPromotionsCallback);
    }

    private void getLoyaltyPoints() {
        final String accountNumber = (String) VirginApp.getFlowSession().getParams().get("account_number");
        ApiClient.loyalty(getActivity()).getCheckoutPoints(accountNumber).enqueue(getLoyaltyPointsCallback);
    }

    /**
     * Only called from getPromotionsCallback, after plans load, because it reads savedNumberPlan
     * and selectedProduct. Codes and plan IDs are comma-joined: ["A","B"] gives "A,B", and an
     * empty list gives an empty string.
     */
    private void getPromoCodesEligibility(ArrayList<OfferDetails> filteredPromotions) {
        String accountNumber = (String) VirginApp.getFlowSession().getParams().get("account_number");
        ArrayList<Integer> planIds = new ArrayList<>();
        for (PlanDetails plan : savedNumberPlan.getPlans()) {
            planIds.add(plan.getId());
        }

        ArrayList<String> promoCodes = new ArrayList<>();
        for (OfferDetails offerDetails : filteredPromotions) {
            promoCodes.add(offerDetails.getPromoCode());
        }

        ApiClient.promotions(getActivity())
                .getPromoCodesEligibility(accountNumber, selectedProduct.getProductCode(), TextUtils.join(",", promoCodes), TextUtils.join(",", planIds))
                .enqueue(getPromoCodesEligibilityCallback);
    }

    private void validatePromoCode(final String promoCode, final boolean isPromoCodePreSelected) {
        ApiClient.promotions(getActivity())
                .validatePromoCode(numberDetails.getMobileNumber().getNumber(), promoCode)
                .enqueue(new ApiCallback<PromotionResponse>() {
                    @Override
                    public void onError(ApiCall<PromotionResponse> call, ApiFailure failure, @NonNull VirginError error) {
                        if (!isHolderActivityAlive()) {
                            return;
                        }

                        // Known promo errors get their own dialogs; others use the generic error
                        // dialog.
                        if (error.isInvalidPromoCode()) {
                            DialogUtils2.showInvalidPromoCodeDialog(getActivity());
                        } else if (error.isPromoCodeUsed()) {
                            PromoCodeUsedErrorDialogFragment.newInstance()
                                    .show(getActivity().getSupportFragmentManager(), PromoCodeUsedErrorDialogFragment.TAG);
                        } else if (error.isPromoCodeRestricted()) {
                            DialogUtils2.showPromoCodeRestrictedDialog(getActivity());
                        } else {
                            DialogUtils.showErrorDialog(getActivity(), error);
                        }
                    }

                    @Override
                    public void onSuccess(ApiCall<PromotionResponse> call, final PromotionResponse promotionResponse, ApiResponse rawResponse) {
                        if (!isHolderActivityAlive()) {
                            return;
                        }

                        // A response without reward details goes through this same onError with a
                        // VirginError built from code 100, so it ends in whichever dialog that
                        // error maps to.
                        if (promotionResponse.getRewardDetails() == null) {
                            VirginError e = new VirginError(100);
                            onError(call, null, e);
                            return;
                        }

                        if (promotionResponse.getRewardDetails().getType() == RewardType.UNKNOWN) {
                            DialogUtils2.showInvalidPromoCodeDialog(getActivity());
                        } else {
                            // Rewards flagged isShowId first ask for the ID and reopen code entry
                            // prefilled with the code. Other rewards are redeemed directly.
                            if (promotionResponse.getRewardDetails().isShowId()) {
                                DialogUtils2.showOrientedDialog(requireActivity(),
                                        getString(R.string.Generic_PromoRequireEIDPopup_Label_Title),
                                        getString(R.string.Generic_PromoRequireEIDPopup_Label_Body),
                                        getString(R.string.Generic_PromoRequireEIDPopup_Button_Confirm),
                                        dialog -> reopenPromoEntry(promoCode, dialog),
                                        getString(R.string.Generic_PromoRequireEIDPopup_Button_Cancel),
                                        DialogFragment::dismiss, AppDialog.ButtonOrientation.VERTICAL);
                            } else {
                                redeemPromoCode(promoCode, isPromoCodePreSelected);
                            }
                        }
                    }

                    private void reopenPromoEntry(String promotionCode, AppDialog dialog) {
                        dialog.dismiss();

                        NumberDetails activeNumber = SessionUtils.isFamilySignUp() || !SessionUtils.isExistingCustomer() ? numberDetails : NumberUtils.getCurrentNumber();

                        boolean isUpfrontEligibleForPromo = selectedProduct != null && selectedProduct.getCommitmentDuration() > 1;
                        PromoCodeEntryDialogFragment.newInstance(activeNumber, isUpfrontEligibleForPromo, promotionCode, true)
                                .setOnPromotionCodeEntryListener(NumberBookingConfirmationFragment.this)
                                .show(getActivity().getSupportFragmentManager(), PromoCodeEntryDialogFragment.TAG);
                    }
                });
    }

    /**
     * PAYG products with a recharge amount use that amount as the checkout total; everything else
     * uses the package total price.
     */
    private Price getTotalPrice() {
        if (selectedProduct != null && selectedProduct.getProductCategory() == ProductCategory.PAYG &&
                packagePrice.getExtraCharges() != null && packagePrice.getExtraCharges().getAmount() != null) {
            return packagePrice.getExtraCharges().getAmount();
        } else {
            return packagePrice.getTotalPrice();
        }
    }

    /**
     * Returns an empty collection before plans load, so callers can query rewards without null
     * checks.
     */
    private RewardsCollection getUserSavedRewards() {
        RewardsCollection savedRewards = new RewardsCollection();
        if (savedNumberPlan != null) {
            savedRewards = savedNumberPlan.getRewards();
        }
        return savedRewards;
    }

    /**
     * Needs the booking code before confirming. Without it, getMyNumbers(true) fetches the numbers
     * first, and getMyNumbersCallback calls back in here with the same orderId and responseCode.
     */
    protected void confirm3DSPayment(String orderId, String responseCode) {
        if (TextUtils.isEmpty(numberDetails.getBookingCode())) {
            pending3DSecureConfirmation = () -> confirm3DSPayment(orderId, responseCode);
            getMyNumbers(true);
        } else {
            setProgressDialogVisibility(true, R.string._waiting_for_your_bank);
            ApiClient.payments(getActivity())
                    .confirm3DSPayment(orderId, responseCode, false)
                    .enqueue(confirm3DSPaymentCallback);
        }
    }

    /**
     * Same deferral as confirm3DSPayment. Once a booking code exists, it sends the card expiry as
     * "MM/yyyy" in Locale.US and the fingerprint session ID from card preparation.
     */
    protected void confirmCyberSource3DSPayment(String authenticationTransactionId, String orderId, String paRes, String jwt) {
        if (TextUtils.isEmpty(numberDetails.getBookingCode())) {
            pending3DSecureConfirmation = () -> confirmCyberSource3DSPayment(authenticationTransactionId, orderId, paRes, jwt);
            getMyNumbers(true);
        } else {
            CreditCardDetails creditCardDetails = getUserCreditCard();
            setProgressDialogVisibility(true, R.string._waiting_for_your_bank);
            ApiClient.cyberSource(getActivity())
                    .confirm3DSPayment(authenticationTransactionId, orderId, paRes, jwt,
                            new SimpleDateFormat("MM/yyyy", Locale.US).format(creditCardDetails.getExpiryDate()),
                            deviceFingerprintSessionId)
                    .enqueue(confirm3DSPaymentCallback);
        }
    }

    /**
     * Nothing happens without a booked number. A missing booking code routes through
     * getMyNumbers(false), whose callback calls back here once the code is stored.
     */
    private void commitNumber() {
        if (numberDetails == null) {
            return;
        }

        if (TextUtils.isEmpty(numberDetails.getBookingCode())) {
            getMyNumbers(false);
        } else {
            String activeAccountNumber = (String) VirginApp.getFlowSession().getParams().get("account_number");
            setProgressDialogVisibility(true, R.string._finalizing_the_order);
            // Family sign-ups and new customers commit the booked number; existing customers
            // commit their current number.
            NumberDetails bookedNumber = SessionUtils.isFamilySignUp() || !SessionUtils.isExistingCustomer() ? numberDetails : NumberUtils.getCurrentNumber();

            ApiClient.numbers(getActivity()).commitNumber(
                    bookedNumber.getBookingCode(),
                    activeAccountNumber).enqueue(commitNumberCallback);
        }
    }

    /**
     * Needs spotiiRegistrationDetails from the web flow; its order ID identifies the instalment
     * order.
     */
    private void confirmSpotiiPayment() {
        final String orderId = spotiiRegistrationDetails.getOrderId();
        setProgressDialogVisibility(true, R.string._finalizing_the_order);

        ApiClient.payments(getActivity()).confirmSpotiiPayment(orderId).enqueue(confirmSpotiiPaymentCallback);
    }

    private void registerSpotiiPayment() {
        ApiClient.payments(getActivity()).registerSpotiiPayment()
                .enqueue(registerSpotiiPaymentCallback.withProgressMessage(requireActivity(), R.string._submitting));
    }

    private void getMyNumbers(boolean confirm3DSTransaction) {
        // Stored for getMyNumbersCallback, which reads it to decide what to resume.
        pending3DSecure = confirm3DSTransaction;
        setProgressDialogVisibility(true);
        ApiClient.numbers(getActivity()).getMyNumbers().enqueue(getMyNumbersCallback);
    }

    private void setProgressDialogVisibility(boolean show) {
        setProgressDialogVisibility(show, 0);
    }

    private void setProgressDialogVisibility(boolean show, @StringRes int stringRes) {
        // A show request while a dialog is already up is ignored, so overlapping steps never stack
        // dialogs.
        if (show && progressDialog != null && progressDialog.isShowing()) {
            return;
        }

        if (show) {
            // 0 means no message was given, so the default finalizing message is used.
            if (stringRes == 0) {
                stringRes = R.string._finalizing_the_order;
            }
            // Card pay-now shows the card-specific progress screen and ignores the message; this
            // branch reads selectedPaymentMethod, so it relies on a method being set under
            // PAY_NOW.
            if (selectedPaymentOption == PAY_NOW && selectedPaymentMethod.getType() == PaymentMethodType.CARD) {
                progressDialog = DialogUtils.showCardPaymentProgress(getContext());
            } else {
                progressDialog = DialogUtils.showProgress(getActivity(), getString(stringRes));
            }
        } else {
            // Dismiss errors are swallowed so that hiding never throws. The reference is cleared
            // either way, letting the next show create a new dialog.
            if (progressDialog != null && progressDialog.isShowing()) {
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                }
            }

            progressDialog = null;
        }
    }

    private void logBeginCheckoutEvent() {
        // Any exception, for example from a missing product, is logged and swallowed, so analytics
        // cannot break the plan load that calls it.
        try {
            if (SessionUtils.isSignUp() || SessionUtils.isFamilySignUp()) {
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
                        new AnalyticsParam("plan_duration", selectedProduct.getCommitmentDuration()));
            }
        } catch (Exception e) {
            Logger.logException("Error logging Firebase begin checkout event", e);
        }
    }

    private void logCommerceEvent() {
        try {
            if (SessionUtils.isSignUp() || SessionUtils.isFamilySignUp()) {
                // Extracts one plan of each counted type for the plan_local, plan_data and
                // plan_international values; a missing type sends 0.0.
                PlanDetails dataPlan = null;
                PlanDetails localPlan = null;
                PlanDetails internationalPlan = null;
                if (packagePlans != null) {
                    for (PlanDetails planDetails : packagePlans) {
                        switch (planDetails.getType()) {
                            case DATA:
                                dataPlan = planDetails;
                                break;
                            case VOICE_INTERNATIONAL:
                                internationalPlan = planDetails;
                                break;
                            case VOICE_LOCAL:
                                localPlan = planDetails;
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
                        new AnalyticsParam("plan_local", localPlan != null ? FormatUtils.getPlanValue(localPlan.getValue(), localPlan.getType()) : 0.0),
                        new AnalyticsParam("plan_data", dataPlan != null ? FormatUtils.getPlanValue(dataPlan.getValue(), dataPlan.getType()) : 0.0),
                        new AnalyticsParam("plan_international", internationalPlan != null ? FormatUtils.getPlanValue(internationalPlan.getValue(), internationalPlan.getType()) : 0.0));

                // The payment-flow event name follows the option: instalment, pay later, or pay
                // now.
                AnalyticsTracker.logEvent2(selectedPaymentOption == SPOTII ? "ecommerce_pay_instalment"
                                : selectedPaymentOption == POD ? "ecommerce_pay_later" : "ecommerce_pay_now",
                        new AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()));

                if (getUserSavedRewards().hasUserPromotion()) {
                    AnalyticsTracker.logEvent2("ecommerce_coupon",
                            new AnalyticsParam("coupon", getCouponNameForAnalytics()),
                            new AnalyticsParam("item_id", selectedProduct.getProductCode()),
                            new AnalyticsParam("item_name", getItemNameForAnalytics()),
                            new AnalyticsParam("item_category", "SIM"),
                            new AnalyticsParam("item_variant", selectedProduct.getProductCategory().getValue()),
                            new AnalyticsParam("item_brand", "Acme Telecom"),
                            new AnalyticsParam("method", getPaymentMethodNameForAnalytics()),
                            new AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()));
                }

                AnalyticsTracker.logEvent2("signup_payment_completed",
                        new AnalyticsParam("plan", getItemNameForAnalytics()),
                        new AnalyticsParam("vanity", numberDetails.getVanityLevel().getName()),
                        new AnalyticsParam("payment_method", getPaymentMethodNameForAnalytics()));
                AnalyticsTracker.trackValue("new-activation-value", packagePrice.getTotalPrice().getOriginalPriceWithoutVAT());
            }
        } catch (Exception e) {
            Logger.logException("Error logging Firebase commerce event", e);
        }

        // Logged outside the try block, so an exception in it reaches the commit callback.
        if (SessionUtils.isFamilySignUp()) {
            AnalyticsTracker.logEvent2("family_add_sim_payment_completed",
                    new AnalyticsParam("vanity", numberDetails.getVanityLevel().getName()),
                    new AnalyticsParam("plan", getItemNameForAnalytics()),
                    new AnalyticsParam("payment_method", getPaymentMethodNameForAnalytics()));
        }
    }

    private String getItemNameForAnalytics() {
        PlanDetails dataPlan = null;
        PlanDetails localPlan = null;
        PlanDetails internationalPlan = null;
        if (packagePlans != null) {
            for (PlanDetails planDetails : packagePlans) {
                switch (planDetails.getType()) {
                    case VOICE_LOCAL:
                        localPlan = planDetails;
                        break;
                    case VOICE_INTERNATIONAL:
                        internationalPlan = planDetails;
                        break;
                    case DATA:
                        dataPlan = planDetails;
                        break;
                }
            }
        }

        // The format is "PRD" or "CUS", the commitment months, then local, data and international
        // usage separated by "|". A custom plan with no product and no plans gives "CUS 0m|||".
        return String.format(Locale.US, "%s %dm|%s|%s|%s",
                isBundlePlan ? "PRD" : "CUS",
                selectedProduct != null ? selectedProduct.getCommitmentDuration() : 0,
                localPlan != null ? FormatUtils.formatUsage(localPlan.getValue(), localPlan.getType()) : "",
                dataPlan != null ? FormatUtils.formatUsageAmount(dataPlan.getValue(), dataPlan.getType(), true) : "",
                internationalPlan != null ? FormatUtils.formatUsage(internationalPlan.getValue(), internationalPlan.getType()) : "");
    }

    private String getPaymentMethodNameForAnalytics() {
        String paymentMethodName = "";

        // Names are fixed for SPOTII and POD. Pay-now uses "Card" or the method type's title, and
        // is empty when no method is chosen.
        if (selectedPaymentOption == SPOTII) {
            paymentMethodName = "Spotii";
        } else if (selectedPaymentOption == POD) {
            paymentMethodName = "Payment on delivery";
        } else if (selectedPaymentMethod != null) {
            paymentMethodName = selectedPaymentMethod.getType() == PaymentMethodType.CARD
                    ? "Card" : getString(selectedPaymentMethod.getType().getTitleResId());
        }

        return paymentMethodName;
    }

    private int getPrimaryPayment(String paymentOptions) {
        if (TextUtils.isEmpty(paymentOptions)) {
            return 0;
        }

        String[] paymentTypes = paymentOptions.split(",");
        return paymentTypes.length > 0 ? Integer.parseInt(paymentTypes[0]) : 0;
    }

    private String getCouponNameForAnalytics() {
        RewardsCollection userRewards = getUserSavedRewards();
        ArrayList<RewardDetails> promoRewards = userRewards.getUserPromotionRewards();
        // The first promotion reward is described as "id - type name"; with none, the coupon is an
        // empty string.
        return promoRewards.size() > 0 ?
                String.format(Locale.US, "%s - %s", promoRewards.get(0).getId(), promoRewards.get(0).getType().getName()) : "";
    }

    private void getConsent(ConsentGroupType consentGroupType) {
        ApiClient.consents(getActivity())
                .getConsent(consentGroupType.getId())
                .enqueue(getConsentDetailsCallback);
    }

    private void startWarningAnimation(View view) {
        // Scrolls toward the bottom, then shakes the view sideways with offsets shrinking from 40
        // to 12 pixels before settling back at 0.
        scrollView.scrollTo(0, scrollView.getBottom());
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator warningAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X,
                0, 40, -40, 40, -40, 25, -25, 12, -12, 0);
        animatorSet.play(warningAnimator);
        animatorSet.start();
    }

    @OnClick
    protected void onTermsTextClick() {
        // Opens the legal web view with a title and a fixed agreement document address.
        Intent intent = new Intent(getActivity(), LegalStuffWebViewActivity.class);
        intent.putExtra("EXTRA_TITLE", getString(R.string.s6_13_Terms_And_Conditions_Button_Link_3));
        intent.putExtra("EXTRA_URL", "https://www.telecom.example/legal/consumer-services-agreement.pdf");
        startActivity(intent);
    }

    private boolean validateSelectionAndInput() {
        // No option chosen shakes all three payment buttons; an unchecked agreement shakes its
        // container. Either case returns false and stops the confirm action.
        if (selectedPaymentOption == NOT_SELECTED) {
            startWarningAnimation(payNowButton);
            startWarningAnimation(spotiiButton);
            startWarningAnimation(onDeliveryPaymentButton);
            return false;
        } else if (!agreeCheckBox.isChecked()) {
            startWarningAnimation(acceptAgreementContainer);
            return false;
        } else {
            return true;
        }
    }

    private boolean savePreferences() {
        // Builds the preference list: the marketing preference always, with its value from the
        // checkbox, and the consent preference only for SPOTII. The legal consent is submitted
        // separately when agreed. The return value tells the caller whether a preference request
        // now continues the checkout through savePreferencesCallback.
        ArrayList<Preference> preferences = new ArrayList<>();

        Preference legalStuffPreference = new Preference();
        legalStuffPreference.setId(9);
        legalStuffPreference.setValue("true");
        legalStuffPreference.setLabelContent(getString(R.string.s4_13_3_Plan_InstalmentsConfirmationPopup_Checkbox_Consent));

        Preference infoPreference = new Preference();
        infoPreference.setId(3);
        infoPreference.setValue("false");
        infoPreference.setLabelContent(keepMeInformedCheckboxLabel.getText().toString());

        if (keepMeInformedCheckBox.isChecked()) {
            infoPreference.setValue("true");
        }

        preferences.add(infoPreference);

        if (selectedPaymentOption == SPOTII) {
            preferences.add(legalStuffPreference);
        }

        this.preferences.setPreferences(preferences);

        if (agreeCheckBox.isChecked() && legalStuffConsentDetails != null) {
            submitConsent(legalStuffConsentDetails);
        }

        if (this.preferences != null && !this.preferences.getPreferences().isEmpty()) {
            submitPreferences(new Gson().toJson(this.preferences.getPreferences()));
            return true;
        }
        return false;
    }

    private void submitConsent(ConsentDetails consentDetails) {
        // The number is sent when known and null otherwise. Nothing here waits for the consent
        // result.
        String msisdn = numberDetails != null && numberDetails.getMobileNumber() != null ? numberDetails.getMobileNumber().getNumber() : null;
        ApiClient.consents(getActivity())
                .submitConsent(new Gson().toJson(consentDetails.getSubmissionDetails(msisdn)))
                .enqueue(new EmptyApiCallback<>());
    }

    private void submitPreferences(String preferences) {
        // Family sign-ups with a booked number use that number; otherwise the saved number is
        // used. With neither, no request is sent.
        String msisdn = SessionUtils.isFamilySignUp() & numberDetails != null ? numberDetails.getMobileNumber().getNumber() : (NumberUtils.getSavedNumber() != null ? NumberUtils.getSavedNumber().getMobileNumber().getNumber() : null);

        if (msisdn == null) {
            return;
        }

        ApiClient.preferences(getActivity())
                .savePreferences(msisdn, preferences)
                .enqueue(savePreferencesCallback.showDialogWithTitle(getActivity(), R.string._saving, R.string._please_wait));
    }
}
