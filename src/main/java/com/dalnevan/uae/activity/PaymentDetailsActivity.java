/*
 * Lists the customer's payment methods through PaymentDetailsAdapter and lets the user choose a
 * default, add, replace or remove a card, and pay with 3-D Secure checks. setupViews() starts
 * fetchPaymentMethods(), whose callback fills paymentMethods. A tokenized card runs through
 * onCardTokenized(), a CardTokenizer session, saveCard() and updateCard(). orderCallback then
 * continues a Cardinal challenge, shows a 3-D Secure web form, or treats the payment as done.
 * Completed or verified payments pass through servicesCallback to fetchBalance(), and
 * balanceCallback saves the card and re-sends the default method through walletCallback, with all
 * callbacks sharing creditCardDetails, cardId, selectedMethod, walletRemoved and paymentMethods.
 */
package com.dalnevan.uae.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.cardinal.models.ValidateResponse;

import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.adapter.PaymentDetailsAdapter;
import com.dalnevan.uae.api.ApiCallback;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.fragment.ThreeDSecureWebFormFragment;
import com.dalnevan.uae.model.BalanceDetails;
import com.dalnevan.uae.model.CreditCardDetails;
import com.dalnevan.uae.model.CustomerPaymentMethod;
import com.dalnevan.uae.model.OrderDetails;
import com.dalnevan.uae.model.PayForServices;
import com.dalnevan.uae.model.PaymentMethodItem;
import com.dalnevan.uae.model.ThreeDSecureVerificationResult;
import com.dalnevan.uae.model.enums.CardAction;
import com.dalnevan.uae.model.enums.PaymentActionType;
import app.payment.PaymentMethodType;
import com.dalnevan.uae.util.CreditCardUtils;
import com.dalnevan.uae.util.DialogUtils;
import com.dalnevan.uae.util.NumberUtils;
import com.dalnevan.uae.view.VirginDialog;

import gj.CardTokenizer;

import retrofit2.Call;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import okhttp3.ResponseBody;

import ui.PaymentCompletedEvent;

import app.cardinal.session.CardinalSession;

public class PaymentDetailsActivity extends BaseActivity implements PaymentDetailsAdapter.PaymentMethodListener {
    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;

    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    /**
     * Item last sent as the default; onPaymentMethodSelected() compares its type with a new
     * choice, and a wallet error nulls it so the refetch can set it again.
     */
    protected PaymentMethodItem selectedMethod;
    /**
     * Only set by onCardTokenized(); saveCard() and submitPayment() read its expiry date, so they
     * need a tokenized card first.
     */
    protected CreditCardDetails creditCardDetails;
    /**
     * Set from the tokenizer session callback in saveCard() and sent with every updateCard() and
     * completePayment() request, card removal included.
     */
    protected String cardId;
    /**
     * Set only by onRemoveCard() and never cleared here, so after one removal each successful
     * default-method reply also removes the WALLET entry from the adapter.
     */
    protected boolean walletRemoved;
    /**
     * Starts as the shared CardinalSession instance and is replaced by the session the tokenizer
     * hands to saveCard(); orderCallback uses it to continue challenges.
     */
    protected CardinalSession threeDSecureController = CardinalSession.getInstance();
    /**
     * methodsCallback appends to this list, so it must be cleared before a refetch, as
     * walletCallback does, or entries would repeat.
     */
    ArrayList<PaymentMethodItem> paymentMethods = new ArrayList<>();
    /**
     * Reply to updateCard() for add, replace and remove alike.
     */
    ApiCallback<OrderDetails> orderCallback = new ApiCallback<OrderDetails>() {
        @Override
        public void onSuccess(Call<OrderDetails> apiCall, final OrderDetails orderDetails, Response apiResponse) {
            // Replies that arrive after the activity has closed are dropped, so no dialog or
            // fragment is attached to a finished activity.
            if (PaymentDetailsActivity.this.isFinishing() || !PaymentDetailsActivity.this.isActivityActive()) {
                return;
            }
            // Branches are tried in order: a CyberSource order that is not 3-D Secure version one
            // continues the challenge in the SDK; otherwise a non-empty 3-D Secure URL opens the
            // web form; otherwise no check is needed and the payment is treated as complete.
            if (orderDetails.isCyberSourceOrder() && !orderDetails.isThreeDSVersionOne()) {
                // The SDK's result reaches onValidated(), which hands it to the UI thread before
                // anything is submitted.
                PaymentDetailsActivity.this.threeDSecureController.continueChallenge(orderDetails.getAuthenticationTransactionId(), orderDetails.getPaymentAuthorizationRequest(), PaymentDetailsActivity.this, (context, authResult, str) -> onValidated(orderDetails, context, authResult, str));
            } else if (!TextUtils.isEmpty(orderDetails.getThreeDSecureUrl())) {
                ThreeDSecureWebFormFragment.newInstance(orderDetails.getThreeDSecureUrl(), orderDetails.getPaymentAuthorizationRequest(), new ThreeDSecureWebFormFragment.ThreeDSecureListener() {
                    @Override
                    public void onVerificationSuccess(ThreeDSecureVerificationResult threeDSecureVerificationResult) {
                        if (PaymentDetailsActivity.this.isFinishing() || !PaymentDetailsActivity.this.isActivityActive()) {
                            return;
                        }
                        PaymentDetailsActivity.this.runOnUiThread(() -> handleSuccess(orderDetails, threeDSecureVerificationResult));
                    }

                    @Override
                    public void onVerificationFailure(ThreeDSecureVerificationResult threeDSecureVerificationResult) {
                        if (PaymentDetailsActivity.this.isFinishing() || !PaymentDetailsActivity.this.isActivityActive()) {
                            return;
                        }
                        PaymentDetailsActivity.this.runOnUiThread(() -> handleFailure(orderDetails, threeDSecureVerificationResult));
                    }

                    // Failure takes the same path as success, so the server decides the outcome
                    // from paRes or the response code.
                    private void handleFailure(OrderDetails orderDetails2, ThreeDSecureVerificationResult threeDSecureVerificationResult) {
                        if (orderDetails2.isCyberSourceOrder()) {
                            // CyberSource orders send an empty transaction id with the form's
                            // paRes; other orders verify by order id and response code instead.
                            PaymentDetailsActivity.this.submitPayment("", orderDetails2.getOrderID(), threeDSecureVerificationResult.paRes, null);
                        } else {
                            PaymentDetailsActivity.this.verifyThreeDSecure(threeDSecureVerificationResult.getOrderID(), threeDSecureVerificationResult.getResponseCode());
                        }
                    }

                    private void handleSuccess(OrderDetails orderDetails2, ThreeDSecureVerificationResult threeDSecureVerificationResult) {
                        if (orderDetails2.isCyberSourceOrder()) {
                            PaymentDetailsActivity.this.submitPayment("", orderDetails2.getOrderID(), threeDSecureVerificationResult.paRes, null);
                        } else {
                            PaymentDetailsActivity.this.verifyThreeDSecure(threeDSecureVerificationResult.getOrderID(), threeDSecureVerificationResult.getResponseCode());
                        }
                    }
                }).show(PaymentDetailsActivity.this.getSupportFragmentManager(), ThreeDSecureWebFormFragment.TAG);
            } else {
                // Same finish as servicesCallback: notify subscribers, reload account info, then
                // refresh the balance.
                EventBus.getDefault().post(new PaymentCompletedEvent(new Bundle()));
                VirginApp.getInstance().loadAccountInfo();
                PaymentDetailsActivity.this.fetchBalance();
            }
        }

        @Override
        public void onError(Call<OrderDetails> apiCall, ResponseBody apiFailure, VirginError virginError) {
            // handleError() turns the failure into an error screen, a dialog or nothing.
            PaymentDetailsActivity.this.handleError(virginError);
        }

        private void onValidated(final OrderDetails orderDetails, Context context, final ValidateResponse authResult, String str) {
            // Results that arrive once the activity is inactive are dropped.
            if (PaymentDetailsActivity.this.isActivityActive()) {
                PaymentDetailsActivity.this.runOnUiThread(() -> handleValidationResult(authResult, orderDetails, str));
            }
        }

        private void handleValidationResult(ValidateResponse authResult, OrderDetails orderDetails, String str) {
            // A successful validation submits with the authentication transaction id and the
            // string from the SDK callback; a failed one only shows an error dialog and submits
            // nothing.
            if (authResult.isSuccessful()) {
                PaymentDetailsActivity.this.submitPayment(orderDetails.getAuthenticationTransactionId(), orderDetails.getOrderID(), null, str);
            } else {
                DialogUtils.showConfirmationDialog(PaymentDetailsActivity.this, PaymentDetailsActivity.this.getString(R.string.label_error), PaymentDetailsActivity.this.getString(R.string.error_txn_verification_code));
            }
        }
    };
    private PaymentDetailsAdapter adapter;
    /**
     * Reply shared by submitPayment() and verifyThreeDSecure(); success ends in fetchBalance().
     */
    ApiCallback<PayForServices> servicesCallback = new ApiCallback<PayForServices>() {
        @Override
        public void onSuccess(Call<PayForServices> apiCall, PayForServices payForServices, Response apiResponse) {
            EventBus.getDefault().post(new PaymentCompletedEvent(new Bundle()));
            VirginApp.getInstance().loadAccountInfo();
            PaymentDetailsActivity.this.fetchBalance();
        }

        @Override
        public void onError(Call<PayForServices> apiCall, ResponseBody apiFailure, VirginError virginError) {
            PaymentDetailsActivity.this.handleError(virginError);
        }
    };
    ApiCallback<ArrayList<CustomerPaymentMethod>> methodsCallback = new ApiCallback<ArrayList<CustomerPaymentMethod>>() {
        @Override
        public void onSuccess(Call<ArrayList<CustomerPaymentMethod>> apiCall, ArrayList<CustomerPaymentMethod> arrayList, Response apiResponse) {
            PaymentMethodItem paymentMethodItem;
            // Example: a reply of [WALLET marked default, CARD, APPLE_PAY, UNKNOWN] becomes [CARD,
            // WALLET, APPLE_PAY disabled] with selectedMethod on the WALLET item; if several are
            // marked default, the last one wins.
            for (CustomerPaymentMethod customerPaymentMethod : arrayList) {
                PaymentMethodItem paymentMethodItem2 = new PaymentMethodItem();
                paymentMethodItem2.setPaymentMethod(customerPaymentMethod);
                paymentMethodItem2.setSelected(customerPaymentMethod.isDefault());
                if (customerPaymentMethod.isDefault()) {
                    PaymentDetailsActivity.this.selectedMethod = paymentMethodItem2;
                }
                // Cards go first; unknown methods are skipped and Apple Pay is shown disabled
                if (customerPaymentMethod.getType() == PaymentMethodType.CARD) {
                    // Inserting at index 0 puts cards ahead of everything else, so cards A then B
                    // from the server end up in the order B, A.
                    PaymentDetailsActivity.this.paymentMethods.add(0, paymentMethodItem2);
                    paymentMethodItem = paymentMethodItem2;
                    paymentMethodItem.setExpanded(CreditCardUtils.shouldExpandCardForm());
                } else if (customerPaymentMethod.getType() != PaymentMethodType.UNKNOWN) {
                    paymentMethodItem = paymentMethodItem2;
                    paymentMethodItem.setDisabled(customerPaymentMethod.getType() == PaymentMethodType.APPLE_PAY);
                    PaymentDetailsActivity.this.paymentMethods.add(paymentMethodItem2);
                }
            }
            // The adapter is given this same list instance.
            PaymentDetailsActivity.this.adapter.setPaymentMethods(PaymentDetailsActivity.this.paymentMethods);
        }

        @Override
        public void onError(Call<ArrayList<CustomerPaymentMethod>> apiCall, ResponseBody apiFailure, @NonNull VirginError virginError) {
            if (PaymentDetailsActivity.this.isFinishing() || !PaymentDetailsActivity.this.isActivityActive()) {
                return;
            }
            DialogUtils.showErrorDialog(PaymentDetailsActivity.this, virginError);
        }
    };
    /**
     * Reply to fetchBalance(), which runs after a payment completes.
     */
    ApiCallback<BalanceDetails> balanceCallback = new ApiCallback<BalanceDetails>() {
        @Override
        public void onError(Call<BalanceDetails> apiCall, ResponseBody apiFailure, VirginError virginError) {
            if (PaymentDetailsActivity.this.isFinishing() || !PaymentDetailsActivity.this.isActivityActive()) {
                return;
            }
            DialogUtils.showErrorDialog(PaymentDetailsActivity.this, virginError);
        }

        @Override
        public void onSuccess(Call<BalanceDetails> apiCall, BalanceDetails balanceDetails, Response apiResponse) {
            // Card details from the balance are saved locally and the form is closed, then the
            // adapter's current choice is re-sent as the default, which leads into walletCallback.
            CreditCardUtils.saveCreditCardDetails(balanceDetails.getCreditCardDetails());
            PaymentDetailsActivity.this.adapter.setCardFormExpanded(false);
            PaymentDetailsActivity.this.adapter.setCreditCardDetails(balanceDetails.getCreditCardDetails());
            PaymentDetailsActivity.this.setDefaultPaymentMethod(PaymentDetailsActivity.this.adapter.getSelectedMethodValue());
        }
    };
    /**
     * Reply to setDefaultPaymentMethod. Errors are shown and the list is reloaded from the server.
     */
    ApiCallback<Void> walletCallback = new ApiCallback<Void>() {
        @Override
        public void onSuccess(Call<Void> apiCall, Void result, Response apiResponse) {
            if (PaymentDetailsActivity.this.walletRemoved) {
                PaymentDetailsActivity.this.adapter.removePaymentMethod(PaymentMethodType.WALLET);
            }
        }

        @Override
        public void onError(Call<Void> apiCall, ResponseBody apiFailure, VirginError virginError) {
            if (PaymentDetailsActivity.this.isFinishing() || !PaymentDetailsActivity.this.isActivityActive()) {
                return;
            }
            DialogUtils.showErrorDialog(PaymentDetailsActivity.this, virginError);
            // The list is reloaded so the default shown is the one the server holds.
            PaymentDetailsActivity.this.selectedMethod = null;
            PaymentDetailsActivity.this.paymentMethods.clear();
            PaymentDetailsActivity.this.fetchPaymentMethods();
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_payment_details;
    }

    @Override
    protected boolean isCardPaymentAllowed() {
        return true;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupViews();
    }

    /**
     * The locally saved card prefills the adapter before the server list arrives;
     * fetchPaymentMethods() runs last because its callback writes to the adapter.
     */
    protected void setupViews() {
        setSupportActionBar(this.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(getTitle());
        }
        CreditCardDetails savedCard = CreditCardUtils.getCreditCardDetails();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new PaymentDetailsAdapter(this, savedCard);
        this.recyclerView.setAdapter(this.adapter);
        fetchPaymentMethods();
    }

    /**
     * The balance is fetched only when the current account has a mobile number; the account and
     * its mobile number object must exist, as they are dereferenced first.
     */
    private void fetchBalance() {
        String number = NumberUtils.getCurrentAccount().getMobileNumber().getNumber();
        String accountNumber = NumberUtils.getCurrentAccount().getAccountNumber();
        if (number != null) {
            ApiClient.balance(this).getBalanceDetails(accountNumber, number).enqueue(this.balanceCallback);
        }
    }

    /**
     * str is the order id and str2 the response code taken from the web form result.
     */
    private void verifyThreeDSecure(String str, String str2) {
        this.servicesCallback.showDialogWithTitle(this, R.string._sending_request, R.string._please_wait);
        ApiClient.payments(this).verifyThreeDSecure(str, str2, false).enqueue(this.servicesCallback);
    }

    private void fetchPaymentMethods() {
        String number = NumberUtils.getCurrentAccount().getMobileNumber().getNumber();
        if (number != null) {
            this.methodsCallback.showDialogWithTitle(this, R.string._loading, R.string._please_wait);
            // Asks for methods of every action type, sent as the enum's numeric value in string
            // form.
            ApiClient.payments(this).getPaymentMethods(number, String.valueOf(PaymentActionType.ALL.getValue())).enqueue(this.methodsCallback);
        }
    }

    /**
     * The first matching check picks the error type, so an error flagged both expired and
     * insufficient funds reports ERROR_TYPE_CARD_EXPIRED. Ignorable errors end silently, unmatched
     * ones show a dialog, and a null error does nothing.
     */
    private void handleError(@NonNull VirginError virginError) {
        if (virginError != null) {
            Intent intent = new Intent(this, PaymentErrorHandlerActivity.class);
            if (virginError.isCardExpired()) {
                intent.putExtra("extra_error_type", "ERROR_TYPE_CARD_EXPIRED");
            } else if (virginError.isInsufficientFunds()) {
                intent.putExtra("extra_error_type", "ERROR_TYPE_INSUFFICIENT_FUNDS");
            } else if (virginError.isTransactionDeclined()) {
                intent.putExtra("extra_error_type", "ERROR_TYPE_TRANS_DECLINED");
            } else if (virginError.isCardBlocked()) {
                intent.putExtra("extra_error_type", "ERROR_TYPE_CC_BLOCKED");
            } else if (virginError.isTemporaryError()) {
                intent.putExtra("extra_error_type", "ERROR_TYPE_TEMP");
            } else if (virginError.isFraudCheckFailed()) {
                intent.putExtra("extra_error_type", "ERROR_TYPE_FRAUD_CHECK");
            } else if (virginError.isIncorrectCvv()) {
                intent.putExtra("extra_error_type", "ERROR_TYPE_INCORRECT_CVV");
            } else if (virginError.isUnsupportedCardType()) {
                intent.putExtra("extra_error_type", "ERROR_TYPE_UNSUPPORTED_TYPE");
            } else if (virginError.isIncorrectDetails()) {
                intent.putExtra("extra_error_type", "ERROR_TYPE_INCORRECT_DETAILS");
            } else if (virginError.isNoCard()) {
                intent.putExtra("extra_error_type", "ERROR_TYPE_NO_CARD");
            } else if (virginError.isNoCardWallet()) {
                intent.putExtra("extra_error_type", "ERROR_TYPE_NO_CARD_WALLET");
            } else if (virginError.isOtherPaymentError() || virginError.isPaymentFailure()) {
                intent.putExtra("extra_error_type", "ERROR_TYPE_OTHER");
            } else if (virginError.isIgnorable()) {
                return;
            } else {
                DialogUtils.showErrorDialog(this, virginError);
                return;
            }
            // Request code for the payment error screen
            startActivityForResult(intent, 736);
        }
    }

    /**
     * The month is formatted with "M", so month 3 becomes "3" rather than "03", and the year with
     * four digits; a saved card makes this a REPLACE, otherwise an ADD. str goes in as
     * updateCard's last argument and str2 becomes cardId.
     */
    private void saveCard(CardinalSession threeDSController, String str, String str2) {
        this.threeDSecureController = threeDSController;
        this.cardId = str2;
        updateCard(this.creditCardDetails.getAlias(), this.creditCardDetails.getCVV(), new SimpleDateFormat("M", Locale.US).format(this.creditCardDetails.getExpiryDate()), new SimpleDateFormat("yyyy", Locale.US).format(this.creditCardDetails.getExpiryDate()), this.creditCardDetails.getHolderName(), CreditCardUtils.hasCreditCard() ? CardAction.REPLACE : CardAction.ADD, str);
    }

    @Override
    public void onRemoveCard() {
        // Removal sends no card fields but still includes the current cardId, and its reply goes
        // through orderCallback like an add.
        updateCard(null, null, null, null, null, CardAction.REMOVE, null);
        // Both flags are set after the request is queued; walletCallback reads walletRemoved
        // later.
        this.walletRemoved = true;
        this.adapter.setCardRemoved(true);
    }

    @Override
    public void onCardCollapsed(PaymentMethodItem paymentMethodItem) {
        paymentMethodItem.setExpanded(false);
        this.adapter.setCardFormExpanded(false);
    }

    @Override
    public void onPaymentMethodSelected(PaymentMethodItem paymentMethodItem) {
        // Only a change of type sends a request: with CARD selected, tapping CARD again does
        // nothing, while tapping WALLET sends the adapter's selected value and records the item.
        if (this.selectedMethod == null || !this.selectedMethod.getPaymentMethod().getType().equals(paymentMethodItem.getPaymentMethod().getType())) {
            setDefaultPaymentMethod(this.adapter.getSelectedMethodValue());
            this.selectedMethod = paymentMethodItem;
        }
    }

    /**
     * str is the authentication transaction id, str2 the order id, str3 paRes and str4 the SDK
     * string; the expiry goes as "MM/yyyy", so month 3 is sent as "03/" followed by the year.
     */
    protected void submitPayment(String str, String str2, String str3, String str4) {
        this.servicesCallback.showDialogWithTitle(this, R.string._sending_request, R.string._please_wait);
        ApiClient.checkout(this).completePayment(str, str2, str3, str4, new SimpleDateFormat("MM/yyyy", Locale.US).format(this.creditCardDetails.getExpiryDate()), this.cardId).enqueue(this.servicesCallback);
    }

    @Override
    public void onCardTokenized(String str, String str2, String str3, String str4, Date date) {
        // Arguments are alias, holder name, CVV, card number and expiry; the new details replace
        // any earlier ones before the tokenizer session opens, and its callback continues in
        // saveCard().
        this.creditCardDetails = new CreditCardDetails();
        this.creditCardDetails.setAlias(str);
        this.creditCardDetails.setHolderName(str2);
        this.creditCardDetails.setCVV(str3);
        this.creditCardDetails.setExpiryDate(date);
        this.creditCardDetails.setCardNumber(str4);
        CardTokenizer.createSession(this, (controller, str5, str6) -> saveCard(controller, str5, str6));
    }

    @Override
    public void onChangeClick() {
        // Only the positive button reopens the card form; dismissing the dialog leaves it as it
        // is.
        new VirginDialog.VirginDialogBuilder().setMessage(getString(R.string.message_are_you_sure)).setListener(new VirginDialog.VirginDialogListener() {
            @Override
            public void onPositiveClick() {
                PaymentDetailsActivity.this.adapter.setCardFormExpanded(true);
            }
        }).build(this).show();
    }

    /**
     * API argument order: alias, CVV, expiry month, expiry year, holder name, then the account's
     * mobile number and account number, the action value, str6 and cardId.
     */
    protected void updateCard(String str, String str2, String str3, String str4, String str5, CardAction cardAction, String str6) {
        String number = NumberUtils.getCurrentAccount().getMobileNumber().getNumber();
        String accountNumber = NumberUtils.getCurrentAccount().getAccountNumber();
        this.orderCallback.showDialogWithTitle(this, R.string._sending_request, R.string._please_wait);
        ApiClient.payments(this).updateCard(str, str2, str3, str4, str5, number, accountNumber, cardAction.getValue(), str6, this.cardId).enqueue(this.orderCallback);
    }

    protected void setDefaultPaymentMethod(String str) {
        // Nothing is sent without a mobile number; the reply goes to walletCallback.
        String number = NumberUtils.getCurrentAccount().getMobileNumber().getNumber();
        if (number != null) {
            this.walletCallback.showDialogWithTitle(this, R.string._loading, R.string._please_wait);
            ApiClient.payments(this).setDefaultPaymentMethod(number, str).enqueue(this.walletCallback);
        }
    }
}
