/*
 * Shows the price of the next renewal package and lets the user pay it by hand, with a title and
 * message chosen by intent flags for underage or no-credit-card renewal. On create it starts the
 * loyalty-profile request and, when a mobile number is known, the current-plans request.
 * setupViews needs the plans and runs again if the loyalty data arrives later, which adds a
 * cashback bubble. A pay click first goes through OTP verification when the business config
 * enables 2FA, or else goes straight to a PaymentHandler transaction. The OTP verification hash is
 * kept in a field and passed to both kinds of transaction, and the live PaymentHandler is kept so
 * activity results can be forwarded to it.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.dalnevan.uae.R;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod;
import com.dalnevan.uae.model.CurrentPlansInfo;
import com.dalnevan.uae.model.LoyaltyProfile;
import com.dalnevan.uae.model.Notification;
import com.dalnevan.uae.model.PayForServices;
import com.dalnevan.uae.model.enums.FeatureType2;
import com.dalnevan.uae.model.enums.OtpPurpose;
import com.dalnevan.uae.model.enums.ServiceType;
import com.dalnevan.uae.model.enums.ProductType;
import com.dalnevan.uae.ui.otp.OtpAuthenticationActivity;
import com.dalnevan.uae.util.BusinessConfigManager;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.FormatUtils;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.view.VirginPaymentView;

import googlepay.PlanActionHandler;

import app.navigation2.Navigator2;

import okhttp3.ResponseBody;

import checkout.PaymentHandler;

import app.payment.PaymentMethodType;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Activity showing payment options for manual payment.
 * This Activity is used for the following cases:
 * - underage user renewal,
 * - failed renewal scenario, (no credit card renewal).
 * Each of this cases will have the same logic for handling the View, but different texts.
 * These texts are set in setupViews() function depending on the type of action.
 */
public class ManualPaymentActivity extends ManualPaymentActivityBase implements
        PaymentHandler.PaymentCallback, VirginPaymentView.PayButtonClickListener {

    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;
    @BindView(R.id.title)
    protected TextView title;
    @BindView(R.id.message)
    protected TextView message;
    @BindView(R.id.view_payment)
    protected VirginPaymentView paymentView;
    @BindView(R.id.layout_info_bubble)
    protected View infoBubbleView;
    @BindView(R.id.label_info_bubble)
    protected TextView infoBubbleLabel;

    /**
     * Passed to launchCheckout on create and to setThreeDsHandler for card transactions.
     */
    protected PlanActionHandler presenter;
    protected CurrentPlansInfo currentPlansInfo;
    protected LoyaltyProfile loyaltyProfile;
    /**
     * These three flags are filled from the intent in getLayoutResId and read later by setupViews
     * and onPayClicked.
     */
    protected boolean isNotification;
    protected boolean isUnderageRenewal;
    protected boolean isNoCreditCardRenewal;

    private PaymentHandler paymentFlow;
    /**
     * Stays null until the OTP screen returns a hash; both transaction builders pass whatever
     * value it holds.
     */
    protected String verificationHash;
    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity is started; registering one later, for example inside a click
     * handler, throws.
     */
    private final ActivityResultLauncher<Intent> verificationLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    this::onVerificationResult);

    @Override
    protected boolean isNotificationRelevant(Notification notification) {
        // Only notifications whose topic type is PAYMENTS count; a null notification or null topic
        // gives false.
        return notification != null
                && notification.getTopic() != null
                && notification.getTopic().getType() == com.dalnevan.uae.model.enums.SignupFlowType.PAYMENTS;
    }

    @Override
    protected boolean requiresActiveUser() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        // The flags are read here as a side effect of choosing the layout: a notification launch
        // gets the light-toolbar layout, any other launch the dark one.
        isNotification = getIntent().getBooleanExtra("intent_is_notification", false);
        isUnderageRenewal = getIntent().getBooleanExtra("extra_underage_manual_payment", false);
        isNoCreditCardRenewal =
                getIntent().getBooleanExtra("extra_no_credit_card_manual_payment", false);

        return isNotification ? R.layout.activity_manual_payment_light_toolbar
                : R.layout.activity_manual_payment_dark_toolbar;
    }

    /**
     * The plans and loyalty requests run in parallel. The plans success always calls setupViews;
     * the loyalty success calls it only once the plans have arrived.
     */
    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.launchCheckout(this);
        fetchCurrentPlans();
        fetchLoyaltyProfile();
    }

    /**
     * The loading dialog is shown through the callback object, so the plans request and its dialog
     * are tied together.
     */
    protected void fetchCurrentPlans() {
        final String msisdn = NumberStore.getSimDetails().getMobileNumber().getNumber();
        // With no mobile number no request is sent, currentPlansInfo stays null and setupViews
        // never runs, because the loyalty callback also waits for the plans.
        if (msisdn != null) {
            currentPlansCallback.showDialogWithTitle(
                    this,
                    R.string._loading,
                    R.string._please_wait);
            ApiClient2.createPlansService(this)
                    .getCurrentPlans(msisdn)
                    .enqueue(currentPlansCallback);
        }
    }

    private void fetchLoyaltyProfile() {
        ApiClient2.createLoyaltyService(ManualPaymentActivity.this)
                .getProfile()
                .enqueue(loyaltyProfileCallback);
    }

    VirginCallback<CurrentPlansInfo> currentPlansCallback = new VirginCallback<CurrentPlansInfo>() {
        @Override
        public void onSuccess(
                final Call<CurrentPlansInfo> call,
                final CurrentPlansInfo plansList,
                final Response response) {

            // Skips view updates once the activity is no longer active or is finishing, since the
            // response can arrive after the user has left.
            if (!isActivityActive() || isFinishing()) return;

            currentPlansInfo = plansList;
            // If the plans arrive before the loyalty profile, this first pass hides the bubble
            // (loyaltyProfile is null), and the loyalty callback later runs setupViews again to
            // show it.
            setupViews();
        }

        @Override
        public void onError(
                final Call<CurrentPlansInfo> call,
                final ResponseBody errorResponse,
                final VirginError error) {

            // Unlike the success path this checks only isActivityActive, so an error can still
            // show a dialog while the activity is finishing.
            if (!isActivityActive()) return;

            DialogFactory.errorDialogFor(ManualPaymentActivity.this, error);
        }
    };

    VirginCallback<LoyaltyProfile> loyaltyProfileCallback = new VirginCallback<LoyaltyProfile>() {
        @Override
        public void onSuccess(
                final Call<LoyaltyProfile> call,
                final LoyaltyProfile response,
                final Response responseMetaData) {

            if (!isActivityActive() || isFinishing()) return;

            loyaltyProfile = response;
            // If the plans are still pending, the profile is only stored; the plans callback's
            // setupViews will then pick it up.
            if (currentPlansInfo != null) {
                setupViews();
            }
        }

        // Errors are ignored: loyaltyProfile stays null, so setupViews keeps the cashback bubble
        // hidden.
        @Override
        public void onError(
                final Call<LoyaltyProfile> call,
                final ResponseBody errorResponse,
                @NonNull final VirginError error) {
        }
    };

    private void onVerificationResult(final ActivityResult result) {
        // 36231 is the result code treated as a passed verification; any other code or a missing
        // intent, such as the user backing out, leaves the payment unstarted.
        if (result.getResultCode() == 36231 && result.getData() != null) {
            verificationHash = result.getData().getStringExtra("VERIFICATION_HASH_RESULT");
            // Same branching as onPayClicked takes when 2FA is off, now with verificationHash set.
            if (isNoCreditCardRenewal) {
                startPreferredTransaction();
            } else {
                startTransaction(null, false, paymentView.getCustomerPaymentMethod());
            }
        }
    }

    /**
     * Can run twice (plans, then loyalty), so every step here only sets state and is safe to
     * repeat.
     */
    private void setupViews() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(!isNotification);
            getSupportActionBar().setDisplayShowTitleEnabled(!isNotification);
        }

        // The underage texts win if both flags are set; with neither flag the layout's own texts
        // stay.
        if (isUnderageRenewal) {
            title.setText(R.string.s14_11_Payment_FailedRenewalUnderage_Label_Title);
            message.setText(R.string.s14_11_Payment_FailedRenewalUnderage_Label_Body);
        } else if (isNoCreditCardRenewal) {
            title.setText(R.string.s14_11_Payment_FailedRenewalNoCC_Label_Title);
            message.setText(R.string.s14_11_Payment_FailedRenewalNoCC_Label_Body);
        }

        // The pay listener is only attached here, after currentPlansInfo is set, which
        // startTransaction needs to read the amount.
        paymentView.setVirginPaymentViewClickListener(this);
        paymentView.setPrice(currentPlansInfo.getNextRenewalPackagePrice().getTotalPrice());
        // E.g. an estimated cashback of 0 hides the bubble, while any positive amount is formatted
        // into the loyalty info text.
        if (loyaltyProfile != null && loyaltyProfile.getData().getEstimatedCashback() > 0) {
            infoBubbleLabel.setText(getString(R.string.s14_11_Payment_FailedRenewal_Label_LoyaltyInfo,
                    FormatUtils.formatAmount(loyaltyProfile.getData().getEstimatedCashback())));
            infoBubbleView.setVisibility(View.VISIBLE);
        } else {
            infoBubbleView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // In notification mode a close item replaces the up arrow, which setupViews turned off.
        if (isNotification) {
            getMenuInflater().inflate(R.menu.menu_close_light, menu);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Close sends the user back to a restarted home screen rather than to the previous screen.
        if (item.getItemId() == R.id.action_close) {
            Navigator2.INSTANCE.restartHome(this, true);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPayButtonClick(final CustomerPaymentMethod paymentMethod) {
        // The method passed by the view is ignored; startTransaction reads the current method from
        // paymentView instead.
        onPayClicked();
    }

    private void onPayClicked() {
        if (BusinessConfigManager.getInstance().getConfig().isEnable2fa()) {
            // The OTP result comes back through onVerificationResult, which then starts the same
            // transaction as the branches below.
            verificationLauncher.launch(
                    OtpAuthenticationActivity.Companion
                            .createIntent(this, OtpPurpose.MFA_PAYMENT, ServiceType.RETRY_RENEWAL.getValue(),
                                    ""));
        } else if (isNoCreditCardRenewal) {
            startPreferredTransaction();
        } else {
            startTransaction(null, false, paymentView.getCustomerPaymentMethod());
        }
    }

    /**
     * From a pay click, cardToken is null and rememberCard false; performTransaction passes real
     * values. The first argument goes to setBillingAddress. The amount is the nested total price
     * of the next renewal package. The started handler replaces any earlier one in paymentFlow so
     * later activity results reach it.
     */
    protected void startTransaction(
            final String cardToken,
            final boolean rememberCard,
            final CustomerPaymentMethod paymentMethod) {

        paymentFlow = new PaymentHandler.Builder(this)
                .setChannel(ProductType.RETRY_RENEWAL)
                .setPaymentMethod(paymentMethod.getType())
                .setBillingAddress(cardToken)
                .setSaveCard(rememberCard)
                .setThreeDsHandler(presenter)
                .setAmount(currentPlansInfo.getNextRenewalPackagePrice().getTotalPrice()
                        .getTotalPrice())
                .setCallback(this)
                .setVerificationHash(verificationHash)
                .setVerificationType(OtpPurpose.MFA_PAYMENT)
                .build()
                .start();
    }

    /**
     * Pays with the preferred stored method: no amount, 3-D Secure handler or verification type is
     * set here, only the channel, callback and verification hash.
     */
    protected void startPreferredTransaction() {
        paymentFlow = new PaymentHandler.Builder(this)
                .setChannel(ProductType.RETRY_RENEWAL)
                .setPaymentMethod(PaymentMethodType.PREFERRED)
                .setCallback(this)
                .setVerificationHash(verificationHash)
                .build()
                .start();
    }

    @Override
    protected void onActivityResult(
            final int requestCode,
            final int resultCode,
            final Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Before any transaction has started, results go only to the superclass.
        if (paymentFlow != null) {
            paymentFlow.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void performTransaction(
            final String paymentMethodId,
            boolean freeze) {
        // Retry requested by the handler: the given method id becomes the card token and freeze
        // becomes the save-card flag, with the view's current payment method.
        startTransaction(
                paymentMethodId,
                freeze,
                paymentView.getCustomerPaymentMethod());
    }

    @Override
    public void performPostTransactionAction() {
        // Closes the screen when the handler reports its post-transaction step.
        finish();
    }

    @Override
    public void onFailure(final VirginError error) {
        // No implementation.
    }

    @Override
    public void handleOrderDetails(final PayForServices orderDetails) {
        // No implementation.
    }

    @Override
    public void startCardVerificationActivity() {
        // Request code 40000; the result reaches onActivityResult and from there the current
        // paymentFlow.
        startActivityForResult(
                new Intent(this, CardVerificationActivity.class),
                40000);
    }
}
