/*
 * Shows a dialog that lists the customer's payment methods for a price, lets the user pick one,
 * and reports the choice through PaymentSelectionListener before dismissing. The values passed to
 * newInstance travel in the arguments Bundle and are read in setupDialogViews, which builds one
 * PaymentMethodItem per method. When the adapter reports a newly tokenized card, the card is
 * either kept locally and selected at once (deferCardRegistration), or registered with the server
 * after a JWT fetch. The server reply leads to an SDK challenge, a 3-D Secure web form, or
 * straight to reloading card info. Confirmation and the card-info fetch share two callbacks; a
 * successful fetch stores the card and selects the CARD method, while server errors go to
 * PaymentErrorHandlerActivity or an error dialog.
 */
package com.dalnevan.uae.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.payment2.CardinalAuthenticator;
import invitation.RetryAction;
import app.payment.PaymentMethodType;
import app.cardinal.session.CardinalSession;

import com.dalnevan.uae.R;
import com.dalnevan.uae.activity.PaymentErrorHandlerActivity;
import com.dalnevan.uae.adapter.PaymentMethodsRecyclerAdapter;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.databinding.ViewDialogPaymentMethodsBinding;
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod;
import com.dalnevan.uae.model.BalanceDetails;
import com.dalnevan.uae.model.CreditCardDetails;
import com.dalnevan.uae.model.OrderDetails;
import com.dalnevan.uae.model.PayForServices;
import com.dalnevan.uae.model.PaymentMethodItem;
import com.dalnevan.uae.model.PaymentMethodsInfo;
import com.dalnevan.uae.model.Price;
import com.dalnevan.uae.model.ThreeDSecureVerificationResult;
import com.dalnevan.uae.model.enums.CardType;
import com.dalnevan.uae.model.enums.ChangeAction;
import com.dalnevan.uae.ui.base.dialogs.ViewBindingDialogFragment;
import com.dalnevan.uae.util.AppLogger;
import com.dalnevan.uae.util.ClipboardUtils;
import com.dalnevan.uae.util.CreditCardStore;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.FormatUtils;
import com.dalnevan.uae.util.NumberStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Implements the adapter listener, so row taps arrive at onPaymentMethodSelected and entered cards
 * arrive at onCardTokenized.
 */
public class PaymentSelectionDialog extends ViewBindingDialogFragment<ViewDialogPaymentMethodsBinding> implements PaymentMethodsRecyclerAdapter.PaymentMethodListener {

    /**
     * Argument keys are written by newInstance and read back in setupDialogViews, so each pair
     * must stay identical.
     */
    private static final String ARG_PAYMENT_METHODS = "ARG_PAYMENT_METHODS";
    private static final String ARG_PRICE_DETAILS = "args_price_details";
    private static final String ARG_CREDIT_CARD_DETAILS = "args_credit_card_details";
    private static final String ARG_BALANCE_DETAILS = "args_balance_details";
    private static final String ARG_DEFER_CARD_REGISTRATION = "ARG_DEFER_CARD_REGISTRATION";
    private static final String ARG_SHOW_MAIN_BALANCE = "ARG_SHOW_MAIN_BALANCE";

    /**
     * When this is null, setupDialogViews stops before filling the list, and the wallet checks
     * compare balances against 0.
     */
    protected Price price;
    protected ArrayList<CustomerPaymentMethod> paymentMethods;
    protected boolean deferCardRegistration;
    protected boolean showMainBalance;
    /**
     * Set by setSelectedPaymentMethod to preselect a row and by onPaymentMethodSelected, then
     * compared with equals while building items.
     */
    protected CustomerPaymentMethod selectedPaymentMethod;
    /**
     * Replaced by onCardTokenized and onAddCreditCardSuccess; confirmCyberSource3DSPayment reads
     * its expiry date, so it must be set before any confirmation.
     */
    protected CreditCardDetails creditCardDetails;
    protected BalanceDetails balanceDetails;
    /**
     * Starts as the shared instance and is swapped for the session returned by
     * fetchCyberSourceJwt; addCreditCard's success path uses it for continueChallenge.
     */
    protected CardinalSession cardinal = CardinalSession.getInstance();
    /**
     * Filled in the JWT callback and sent with both manageCreditCard and the confirmPayment call
     * of createCyberSourceService.
     */
    protected String deviceFingerprintSessionId;
    private PaymentSelectionListener paymentSelection;
    private PaymentMethodsRecyclerAdapter adapter;
    private final RetryAction onRetryClickedListener = this::retryAddCall;

    /**
     * Both confirmation paths share this callback, and so does its progress dialog. On success it
     * ignores the PayForServices body and reloads payment methods, so the selected card comes from
     * getCreditCardInfo.
     */
    private final VirginCallback<PayForServices> confirm3DTransactionCallback = new VirginCallback<PayForServices>() {
        @Override
        public void onError(Call<PayForServices> call, ResponseBody body, VirginError error) {
            handleServerError(error);
        }

        @Override
        public void onSuccess(Call<PayForServices> call, PayForServices responseItem, retrofit2.Response response) {
            getCreditCardInfo();
        }
    };

    private final VirginCallback<List<PaymentMethodsInfo>> creditCardCallback = new VirginCallback<List<PaymentMethodsInfo>>() {
        @Override
        public void onError(Call<List<PaymentMethodsInfo>> call, ResponseBody body, VirginError error) {
            DialogFactory.errorDialogFor(getActivity(), error);
        }

        @Override
        public void onSuccess(Call<List<PaymentMethodsInfo>> call, List<PaymentMethodsInfo> responseItem, retrofit2.Response response) {
            // A null list and a list with no card entry end the same way: this callback's own
            // onError runs with a VirginError built from 100, which shows an error dialog, and a
            // log line is written.
            PaymentMethodsInfo cardInfo = responseItem == null ? null : PaymentMethodsInfo.getCreditCardInfo(responseItem);
            if (cardInfo == null) {
                onError(call, null, new VirginError(100));
                AppLogger.logMessage("creditCardCallback returned NULL");
                return;
            }

            // The card is stored before it is selected, so the next addCreditCard finds
            // CreditCardStore.hasCreditCard true and sends REPLACE instead of ADD.
            CreditCardStore.saveCreditCardDetails(cardInfo.getCreditCardDetails());
            onAddCreditCardSuccess(cardInfo.getCreditCardDetails());
        }
    };

    /**
     * Both flags default to false.
     */
    public static PaymentSelectionDialog newInstance(final ArrayList<CustomerPaymentMethod> paymentMethods, final Price price, final CreditCardDetails creditCardDetails, final BalanceDetails balanceDetails) {
        return newInstance(paymentMethods, price, creditCardDetails, balanceDetails, false, false);
    }

    /**
     * Keeps deferred registration off and passes the main-balance choice through.
     */
    public static PaymentSelectionDialog newInstance(final ArrayList<CustomerPaymentMethod> paymentMethods, final Price price, final CreditCardDetails creditCardDetails, final BalanceDetails balanceDetails, final boolean showMainBalance) {
        return newInstance(paymentMethods, price, creditCardDetails, balanceDetails, false, showMainBalance);
    }

    /**
     * Every value goes into the arguments Bundle rather than into fields, so the dialog can
     * rebuild its state from the arguments alone.
     */
    public static PaymentSelectionDialog newInstance(final ArrayList<CustomerPaymentMethod> paymentMethods, final Price price, final CreditCardDetails creditCardDetails, final BalanceDetails balanceDetails, final boolean deferCardRegistration, final boolean showMainBalance) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_PRICE_DETAILS, price);
        args.putParcelable(ARG_CREDIT_CARD_DETAILS, creditCardDetails);
        args.putParcelable(ARG_BALANCE_DETAILS, balanceDetails);
        args.putParcelableArrayList(ARG_PAYMENT_METHODS, paymentMethods);
        args.putBoolean(ARG_DEFER_CARD_REGISTRATION, deferCardRegistration);
        args.putBoolean(ARG_SHOW_MAIN_BALANCE, showMainBalance);

        PaymentSelectionDialog dialog = new PaymentSelectionDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void setupView() {
        setupDialogViews();
        // Turned off here and back on in onDestroy, so the setting lasts as long as the dialog
        // does.
        setBackgroundScreenshotEnabled(false);
    }

    @Override
    public void setupListeners() {
        getBinding().dismissButton.setOnClickListener(v -> dismiss());
    }

    private int getCreditCardIcon() {
        // Returns 0 when no card is known; otherwise it returns the card type's icon resource.
        return creditCardDetails == null ? 0 : creditCardDetails.getCardType().getIconResId();
    }

    private void setupDialogViews() {
        if (getArguments() != null) {
            paymentMethods = getArguments().getParcelableArrayList(ARG_PAYMENT_METHODS);
            price = getArguments().getParcelable(ARG_PRICE_DETAILS);
            creditCardDetails = getArguments().getParcelable(ARG_CREDIT_CARD_DETAILS);
            balanceDetails = getArguments().getParcelable(ARG_BALANCE_DETAILS);
            deferCardRegistration = getArguments().getBoolean(ARG_DEFER_CARD_REGISTRATION);
            showMainBalance = getArguments().getBoolean(ARG_SHOW_MAIN_BALANCE);
        }

        // Without a price nothing below runs: no price label, no layout manager and no adapter.
        if (price == null) return;

        getBinding().priceLabel.setText(getString(R.string.label_price, price.getTotalPriceFormatted()));

        /* recyclerview */
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        getBinding().list.setLayoutManager(linearLayoutManager);
        getBinding().list.setHasFixedSize(true);

        adapter = new PaymentMethodsRecyclerAdapter(this, creditCardDetails);
        // Items are built only after all argument fields are assigned, because
        // getPaymentMethodsDataSource reads every one of them.
        adapter.setItems(getPaymentMethodsDataSource());
        getBinding().list.setAdapter(adapter);

        if (deferCardRegistration) {
            // The title changes only in deferred mode; otherwise the layout's own title stays.
            getBinding().titleLabel.setText(R.string.label_select_your_payment_methods);
        }
    }

    /**
     * Builds one item per method, in list order; a null list yields an empty list.
     */
    private ArrayList<PaymentMethodItem> getPaymentMethodsDataSource() {
        ArrayList<PaymentMethodItem> paymentMethodsItems = new ArrayList<>();
        if (paymentMethods == null) return paymentMethodsItems;

        for (CustomerPaymentMethod paymentMethod : paymentMethods) {
            PaymentMethodItem item = new PaymentMethodItem();
            item.setPaymentMethod(paymentMethod);

            boolean paymentMethodEnabled = true;

            if (paymentMethod.getType() == PaymentMethodType.CARD) {
                if (creditCardDetails != null) {
                    String cardNumber = creditCardDetails.getCardNumber();
                    if (!TextUtils.isEmpty(cardNumber)) {
                        // Masks the card to its last four digits, so "4111111111111111" shows as
                        // "**** 1111".
                        item.setDetailsText(String.format("**** %s", cardNumber.substring(cardNumber.length() - 4)));
                        item.setDetailsIconResId(getCreditCardIcon());
                    }
                }

                // Expand if there is no card, or a card without number is the only payment method
                final boolean expanded = creditCardDetails == null || (TextUtils.isEmpty(creditCardDetails.getCardNumber()) && paymentMethods.size() == 1);
                // For example, a stored card with an empty number stays collapsed when a wallet
                // method is also listed, but expands when it is the only method.
                item.setExpanded(expanded);
            } else if (paymentMethod.getType() == PaymentMethodType.WALLET) {
                if (showMainBalance) {
                    // If balanceDetails or its current balance is null, the wallet row stays
                    // enabled with no details text.
                    if (balanceDetails != null && balanceDetails.getCurrentBalance() != null) {
                        item.setDetailsText(getString(R.string.label_price_with_remaining_balance,
                                FormatUtils.formatAmount(balanceDetails.getCurrentBalance().getRemainingMainBalance()),
                                FormatUtils.formatAmount(balanceDetails.getCurrentBalance().getRemainingBalance())));
                        // Enabled when the main balance is not below the total, so a main balance
                        // of 25 against a price of 25 stays enabled, while 20 against 25 disables
                        // the row.
                        paymentMethodEnabled = !(balanceDetails.getCurrentBalance().getRemainingMainBalance() < (price == null ? 0F : price.getTotalPrice()));
                    }
                } else {
                    if (balanceDetails != null && balanceDetails.getCurrentBalance() != null) {
                        // The same test as above, but against the overall remaining balance. For
                        // example, 10 against a price of 12.5 gives false and the row is disabled.
                        final boolean sufficientCurrentBalance = !(balanceDetails.getCurrentBalance().getRemainingBalance() < (price == null ? 0F : price.getTotalPrice()));
                        paymentMethodEnabled = sufficientCurrentBalance;
                        if (sufficientCurrentBalance) {
                            item.setDetailsText(getString(R.string.label_price, FormatUtils.formatAmount(balanceDetails.getCurrentBalance().getRemainingBalance())));
                        } else {
                            // The insufficient case prints the raw balance through String.valueOf,
                            // whereas the sufficient case formats it with
                            // FormatUtils.formatAmount.
                            item.setDetailsText(getString(R.string.label_insufficient_wallet_balance, String.valueOf(balanceDetails.getCurrentBalance().getRemainingBalance())));
                        }
                    }
                }
            }

            // A row is selected when it equals the chosen method, or when it is the only method
            // and no card number is known. In that second case any type qualifies, so a lone
            // WALLET row with no card is selected.
            item.setSelected(paymentMethod.equals(selectedPaymentMethod) || ((creditCardDetails == null || TextUtils.isEmpty(creditCardDetails.getCardNumber())) && paymentMethods.size() == 1));
            // APPLE_PAY rows are always disabled, whatever the balance.
            item.setDisabled(!paymentMethodEnabled || paymentMethod.getType() == PaymentMethodType.APPLE_PAY);

            paymentMethodsItems.add(item);
        }
        return paymentMethodsItems;
    }

    private void retryAddCall() {
    }

    /**
     * Stores the card, then selects the first CARD method, which notifies the listener with this
     * card and dismisses. With no CARD method, nothing is selected and the dialog stays open.
     */
    private void onAddCreditCardSuccess(CreditCardDetails creditCardDetails) {
        this.creditCardDetails = creditCardDetails;

        for (CustomerPaymentMethod paymentMethod : paymentMethods) {
            if (paymentMethod.getType() == PaymentMethodType.CARD) {
                onPaymentMethodSelected(paymentMethod);
                break;
            }
        }
    }

    protected void confirmCyberSource3DSPayment(final String jwtAuthorizationToken, final String orderId, final String paRes, final String cardToken) {
        confirm3DTransactionCallback.showDialogWithTitle(getActivity(), R.string._sending_request, R.string._please_wait);
        // The expiry goes out as a two-digit month, a slash and a four-digit year, so month 3 is
        // sent as "03".
        ApiClient2.createCyberSourceService(getActivity()).confirmPayment(
                jwtAuthorizationToken,
                orderId,
                paRes,
                cardToken,
                new SimpleDateFormat("MM/yyyy", Locale.US).format(creditCardDetails.getExpiryDate()),
                deviceFingerprintSessionId,
                null
        ).enqueue(confirm3DTransactionCallback);
    }

    /**
     * Checks the error predicates in order and the first match wins. Codes 10001 and 7100 share
     * ERROR_TYPE_OTHER. 7101 shows a payment error dialog with the retry listener, and any
     * unmatched error shows a generic error dialog. Only the mapped cases start the handler
     * activity.
     */
    private void handleServerError(final @NonNull VirginError error) {
        if (error == null) return;

        Intent intent = new Intent(getActivity(), PaymentErrorHandlerActivity.class);
        if (error.isError7109()) {
            intent.putExtra("extra_error_type", "ERROR_TYPE_CARD_EXPIRED");
        } else if (error.isError7011()) {
            intent.putExtra("extra_error_type", "ERROR_TYPE_INSUFFICIENT_FUNDS");
        } else if (error.isError10012()) {
            intent.putExtra("extra_error_type", "ERROR_TYPE_TRANS_DECLINED");
        } else if (error.isError10043()) {
            intent.putExtra("extra_error_type", "ERROR_TYPE_CC_BLOCKED");
        } else if (error.isError7106()) {
            intent.putExtra("extra_error_type", "ERROR_TYPE_TEMP");
        } else if (error.isError7103()) {
            intent.putExtra("extra_error_type", "ERROR_TYPE_FRAUD_CHECK");
        } else if (error.isError7105()) {
            intent.putExtra("extra_error_type", "ERROR_TYPE_INCORRECT_CVV");
        } else if (error.isError7150()) {
            intent.putExtra("extra_error_type", "ERROR_TYPE_UNSUPPORTED_TYPE");
        } else if (error.isError7108()) {
            intent.putExtra("extra_error_type", "ERROR_TYPE_INCORRECT_DETAILS");
        } else if (error.isError7099()) {
            intent.putExtra("extra_error_type", "ERROR_TYPE_NO_CARD");
        } else if (error.isError7200()) {
            intent.putExtra("extra_error_type", "ERROR_TYPE_NO_CARD_WALLET");
        } else if (error.isError10001() || error.isError7100()) {
            intent.putExtra("extra_error_type", "ERROR_TYPE_OTHER");
        } else if (error.isError7101()) {
            DialogFactory.paymentErrorDialog(getActivity(), error, onRetryClickedListener);
            return;
        } else {
            DialogFactory.errorDialogFor(getActivity(), error);
            return;
        }

        // Started for a result from this fragment with request code 736.
        startActivityForResult(intent, 736);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Re-enables what setupView turned off, and only after super.onDestroy runs.
        setBackgroundScreenshotEnabled(true);
    }

    @Override
    public void onCardTokenized(final String cardJwtToken, final String cardHolderName, final String cvv, final String cardNumber, final Date expiryDate) {
        // Deferred mode keeps the full card only in memory and makes no server call; the card is
        // selected at once through onAddCreditCardSuccess.
        if (deferCardRegistration) {
            CreditCardDetails creditCardDetails = new CreditCardDetails();
            creditCardDetails.setCardJwtToken(cardJwtToken);
            creditCardDetails.setHolderName(cardHolderName);
            creditCardDetails.setCardNumber(cardNumber);
            creditCardDetails.setCVV(cvv);
            creditCardDetails.setExpiryDate(expiryDate);

            // Determine Credit Card Type (VISA / MASTER / AMEX)
            // use first 4 digits
            final Pattern visa = Pattern.compile("^4[0-9]{3}$");
            final Pattern mastercard = Pattern.compile("^5[1-5][0-9]{2}$");
            final Pattern amex = Pattern.compile("^3[47][0-9]{2}$");
            // The type comes from the first four digits: 4111 gives VISA, 5412 gives MASTERCARD
            // and 3712 gives AMEX. 6011, a 2-series prefix, or fewer than four characters (null
            // included) give UNKNOWN.
            if (cardNumber != null && cardNumber.length() >= 4) {
                if (visa.matcher(cardNumber.substring(0, 4)).matches()) {
                    creditCardDetails.setCardType(CardType.VISA);
                } else if (mastercard.matcher(cardNumber.substring(0, 4)).matches()) {
                    creditCardDetails.setCardType(CardType.MASTERCARD);
                } else if (amex.matcher(cardNumber.substring(0, 4)).matches()) {
                    creditCardDetails.setCardType(CardType.AMEX);
                } else {
                    creditCardDetails.setCardType(CardType.UNKNOWN);
                }
            } else {
                creditCardDetails.setCardType(CardType.UNKNOWN);
            }

            onAddCreditCardSuccess(creditCardDetails);
        } else {
            // The card is assigned to the field before the asynchronous JWT fetch, because the
            // lambda below reads the field rather than a local copy.
            this.creditCardDetails = new CreditCardDetails();
            this.creditCardDetails.setCardJwtToken(cardJwtToken);
            this.creditCardDetails.setHolderName(cardHolderName);
            this.creditCardDetails.setCVV(cvv);
            this.creditCardDetails.setExpiryDate(expiryDate);
            this.creditCardDetails.setCardNumber(cardNumber);

            // The lambda parameter shadows the field, hence the explicit
            // PaymentSelectionDialog.this. The session and fingerprint ID must be saved before
            // addCreditCard, since the challenge and the confirmation read them.
            new CardinalAuthenticator().fetchCyberSourceJwt(getActivity(), null, (session, jwt, deviceFingerprintSessionId) -> {
                PaymentSelectionDialog.this.cardinal = session;
                PaymentSelectionDialog.this.deviceFingerprintSessionId = deviceFingerprintSessionId;

                // Month is formatted with "M", so month 3 becomes "3" here, unlike "03" in
                // confirmCyberSource3DSPayment.
                addCreditCard(
                        creditCardDetails.getCardJwtToken(),
                        creditCardDetails.getCVV(),
                        new SimpleDateFormat("M", Locale.US).format(creditCardDetails.getExpiryDate()),
                        new SimpleDateFormat("yyyy", Locale.US).format(creditCardDetails.getExpiryDate()),
                        creditCardDetails.getHolderName(),
                        jwt
                );
            });
        }
    }

    @Override
    public void onPaymentMethodSelected(final CustomerPaymentMethod paymentMethod) {
        this.selectedPaymentMethod = paymentMethod;
        adapter.notifyDataSetChanged();

        if (paymentSelection != null) {
            paymentSelection.onPaymentMethodSelected(selectedPaymentMethod, selectedPaymentMethod.getType() == PaymentMethodType.CARD ? creditCardDetails : null);
        }

        dismiss();
    }

    /**
     * Registers the card with the server; the reply decides whether a challenge, a web form or a
     * direct card-info reload follows.
     */
    private void addCreditCard(final String cardJwtToken, final String cvv, final String expiryMonth, final String expiryYear, final String holderName, final String cardinalJwt) {
        String msisdn = NumberStore.getSimDetails().getMobileNumber2().getNumber();

        final VirginCallback<OrderDetails> addCreditCardCallback = new VirginCallback<OrderDetails>() {
            @Override
            public void onError(Call<OrderDetails> call, ResponseBody body, VirginError error) {
                handleServerError(error);
            }

            @Override
            public void onSuccess(Call<OrderDetails> call, OrderDetails body, retrofit2.Response response) {
                // Drops the reply once the host activity is gone.
                if (!isHolderActivityAlive()) return;

                // Orders for createCyberSourceService that are not 3DS version one go through the
                // session's challenge. On success the authentication transaction ID is passed as
                // the first argument along with the card JWT token, and paRes is left null.
                if (body.isCyberSourceOrder() && !body.isThreeDSVersionOne()) {
                    final OrderDetails selectedOrderDetails = body;
                    cardinal.continueChallenge(body.getAuthenticationTransactionId(), body.getPaymentAuthorizationRequest(), getActivity(), (context, validateResponse, jwt) -> {
                        // The challenge result may arrive off the main thread, so the activity is
                        // checked again before switching to the UI thread.
                        if (getActivity() != null && isHolderActivityAlive()) {
                            getActivity().runOnUiThread(() -> {
                                if (validateResponse.isSuccessful()) {
                                    confirmCyberSource3DSPayment(selectedOrderDetails.getAuthenticationTransactionId(), selectedOrderDetails.getOrderID(), null, creditCardDetails.getCardJwtToken());
                                } else {
                                    DialogFactory.showMessage(getActivity(), getString(R.string.label_error), getString(R.string.error_txn_verification_code));
                                }
                            });
                        }
                    });
                } else if (!TextUtils.isEmpty(body.getThreeDSecureUrl())) {
                    ThreeDSecureWebFormFragment.newInstance(body.getThreeDSecureUrl(), body.getPaymentAuthorizationRequest(), new ThreeDSecureWebFormFragment.AuthorizationListener() {
                        @Override
                        public void onAuthorizationSucceeded(ThreeDSecureVerificationResult result) {
                            if (!isHolderActivityAlive()) return;
                            getActivity().runOnUiThread(() -> {
                                // These orders confirm with an empty token, the form's paRes and
                                // no card token; other orders send the result's order ID and
                                // response code through confirm3DTransaction.
                                if (body.isCyberSourceOrder()) {
                                    confirmCyberSource3DSPayment("", body.getOrderID(), result.paRes, null);
                                } else {
                                    confirm3DTransaction(result.getOrderID(), result.getResponseCode());
                                }
                            });
                        }

                        @Override
                        public void onAuthorizationFailed(ThreeDSecureVerificationResult result) {
                            if (!isHolderActivityAlive()) return;
                            getActivity().runOnUiThread(() -> {
                                if (body.isCyberSourceOrder()) {
                                    confirmCyberSource3DSPayment("", body.getOrderID(), result.paRes, null);
                                } else {
                                    confirm3DTransaction(result.getOrderID(), result.getResponseCode());
                                }
                            });
                        }
                    }).show(getFragmentManager(), ThreeDSecureWebFormFragment.TAG);
                } else {
                    // No challenge or form is needed, so the stored card is reloaded and selected
                    // directly.
                    getCreditCardInfo();
                }
            }
        };

        // The progress dialog is shown before the call is enqueued, so it covers the whole
        // request.
        addCreditCardCallback.showDialogWithTitle(getActivity(), R.string._loading, R.string._please_wait);

        boolean actionReplace = CreditCardStore.hasCreditCard();
        // ADD is sent for the first card and REPLACE once CreditCardStore holds one, which
        // creditCardCallback ensures after each successful fetch.
        final ChangeAction changeAction = (actionReplace) ? ChangeAction.REPLACE : ChangeAction.ADD;
        ApiClient2.createCreditCardService(getActivity()).manageCreditCard(
                cardJwtToken,
                cvv,
                expiryMonth,
                expiryYear,
                holderName,
                NumberStore.getFirstShortNumber(),
                msisdn,
                changeAction.getValue(),
                cardinalJwt,
                deviceFingerprintSessionId
        ).enqueue(addCreditCardCallback);
    }

    private void confirm3DTransaction(final String orderId, final String responseCode) {
        confirm3DTransactionCallback.showDialogWithTitle(getActivity(), R.string._sending_request, R.string._please_wait);
        // The false flag is passed through unchanged to confirmPayment.
        ApiClient2.createPaymentApi(getActivity()).confirmPayment(orderId, responseCode, false).enqueue(confirm3DTransactionCallback);
    }

    /**
     * Fetches the payment methods for the mobile number; creditCardCallback then stores the card
     * and selects the CARD method.
     */
    private void getCreditCardInfo() {
        final String msisdn = NumberStore.getSimDetails().getMobileNumber2().getNumber();
        creditCardCallback.showDialogWithTitle(getActivity(), R.string._loading, R.string._please_wait);
        ApiClient2.createBillingApi(getActivity()).getPaymentMethods(msisdn).enqueue(creditCardCallback);
    }

    /**
     * setupDialogViews reassigns price from the arguments whenever they are present, so a value
     * set here can be overwritten.
     */
    public void setPrice(Price price) {
        this.price = price;
    }

    /**
     * The listener is kept only in a field, not in the arguments Bundle; while it is null, a
     * selection only dismisses the dialog.
     */
    public void setPaymentSelection(final PaymentSelectionListener paymentSelection) {
        this.paymentSelection = paymentSelection;
    }

    @Override
    protected boolean shouldRegisterForBackPress() {
        // Returning false opts this dialog out of back-press registration in the base class.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        final FragmentActivity activity = getActivity();
        // Clears the clipboard each time the dialog pauses.
        ClipboardUtils.clearClipboard(activity);
    }

    /**
     * Affects which row starts selected only if called before setupDialogViews builds the items.
     */
    public void setSelectedPaymentMethod(CustomerPaymentMethod selectedPaymentMethod) {
        this.selectedPaymentMethod = selectedPaymentMethod;
    }

    public interface PaymentSelectionListener {
        /**
         * creditCard holds CreditCardDetails for the CARD type and null for every other type.
         */
        void onPaymentMethodSelected(CustomerPaymentMethod customerPaymentMethod, @Nullable Object creditCard);
    }
}
