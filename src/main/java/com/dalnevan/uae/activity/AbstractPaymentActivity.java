/*
 * Shared base for activities that pay for services. It is built around three callbacks for
 * pay-for-services responses. paymentCallback and pendingCallback turn a success body into
 * OrderDetails for onOrderDetailsReady. pendingCallback then shows a 3-D Secure web form when a
 * URL comes back, and that form's result goes through confirmPayment to confirmationCallback
 * before performPostTransactionAction runs. Errors lead to card verification, to a dialog that
 * resends the payment with confirmation, or to PaymentErrorRouter. The CVV returned by card
 * verification is kept in cvv and passed by every resend here to performTransaction, which
 * subclasses implement.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalnevan.uae.R;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.fragment.AppDialog;
import com.dalnevan.uae.fragment.ThreeDSecureWebFormFragment;
import com.dalnevan.uae.model.OrderDetails;
import com.dalnevan.uae.model.PayForServices;
import com.dalnevan.uae.model.PaymentBreakdownItem;
import com.dalnevan.uae.model.PaymentResponse;
import com.dalnevan.uae.model.ThreeDSecureVerificationResult;
import com.dalnevan.uae.util.DialogFactory;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import app.payment2.PaymentErrorRouter;

import retrofit2.Call;
import retrofit2.Response;

public abstract class AbstractPaymentActivity extends BaseActivity {

    /**
     * Request code used when starting CardVerificationActivity after error 10013; a 71717 result
     * for it stores the CVV and resends with needsConfirmation false.
     */
    protected final int cardVerificationRequestCode = 40000;
    /**
     * Request code whose 71717 result stores the returned CVV and resends with needsConfirmation
     * true; launchCardVerification accepts it as its argument.
     */
    protected final int cvvRetryRequestCode = 50000;

    /**
     * Most recent CVV from a verification result; it is null until one arrives, so dialog retries
     * made before that pass null to performTransaction.
     */
    protected String cvv;

    /**
     * Invoked when a result with request code 736 and result code 81230 comes back.
     */
    protected abstract void onRetryRequested();

    /**
     * Sends the payment. The callbacks here pass true after the user chose to pay anyway or
     * continue, and onActivityResult passes false only after the first card verification.
     */
    protected abstract void performTransaction(String cvv, boolean needsConfirmation);

    /**
     * Final step after a successful response that needs no 3-D Secure form, and after a confirmed
     * 3-D Secure payment.
     */
    protected abstract void performPostTransactionAction();

    protected abstract void setProcessingState(boolean state);

    /**
     * Hook that does nothing by default. It is called before performPostTransactionAction or the
     * 3-D Secure form, with null id, status and URL when the response lacks an order id.
     */
    protected void onOrderDetailsReady(OrderDetails orderDetails) {
    }

    /**
     * Handles the first payment request; success ends in performPostTransactionAction, never in a
     * 3-D Secure form, unless the activity is already finishing.
     */
    VirginCallback<PayForServices> paymentCallback = new VirginCallback<PayForServices>() {
        @Override
        public void onSuccess(Call<PayForServices> call, PayForServices payForServices, Response<PayForServices> response) {

            // Once the activity is finishing or destroyed, nothing is shown or started.
            if (isFinishing() || isDestroyed()) {
                return;
            }

            if (payForServices != null) {
                PaymentResponse paymentResponse = payForServices.getPaymentResponse();
                ArrayList<PaymentBreakdownItem> paymentBreakdownItems = payForServices.getBreakdownItems();
                // An order id is required for a full OrderDetails. For example, an empty id fails
                // the TextUtils.isEmpty check and only the breakdown items are passed on.
                if (paymentResponse != null && !TextUtils.isEmpty(paymentResponse.getOrderID())) {
                    OrderDetails orderDetails = new OrderDetails(paymentResponse.getOrderID(), paymentResponse.getStatus(), paymentResponse.getThreeDSecureUrl(), paymentBreakdownItems);
                    onOrderDetailsReady(orderDetails);
                } else { // handle the scenario where paymentResponse object is empty
                    OrderDetails orderDetails = new OrderDetails(null, null, null, paymentBreakdownItems);
                    onOrderDetailsReady(orderDetails);
                }
            }

            // Runs even when the body is null, so the flow still reaches its final step.
            performPostTransactionAction();
        }

        @Override
        public void onError(Call<PayForServices> call, ResponseBody jError, VirginError error) {
            if (isFinishing() || isDestroyed()) {
                return;
            }

            // 10013 asks for card verification; its result returns through onActivityResult with
            // cardVerificationRequestCode.
            if (error.isError10013()) {
                launchCardVerification(cardVerificationRequestCode);
            } else if (error.isError586()) {
                // 586 is shown as a duplicate-purchase prompt; only the pay-anyway button has a
                // listener.
                DialogFactory.showDialogWithCancel(
                        AbstractPaymentActivity.this,
                        null,
                        getString(R.string.title_multiple_manual_purchases),
                        getString(R.string.btn_pay_any_way),
                        dialog -> onPayAnywayClicked(dialog),
                        getString(R.string.btn_ok),
                        null);
            } else {
                PaymentErrorRouter.launchPaymentErrorHandler(AbstractPaymentActivity.this, error);
            }
        }

        // Marks the activity as processing before resending with needsConfirmation true and the
        // stored cvv.
        private void onPayAnywayClicked(AppDialog dialog) {
            setProcessingState(true);
            performTransaction(cvv, true);
        }
    };

    /**
     * Handles payments that may need 3-D Secure. Order details are reported as in paymentCallback,
     * then either the web form or performPostTransactionAction follows.
     */
    final VirginCallback<PayForServices> pendingCallback = new VirginCallback<PayForServices>() {
        @Override
        public void onSuccess(Call<PayForServices> call, PayForServices payForServices, Response<PayForServices> response) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            PaymentResponse paymentResponse = payForServices != null ? payForServices.getPaymentResponse() : null;

            if (payForServices != null) {
                ArrayList<PaymentBreakdownItem> paymentBreakdownItems = payForServices.getBreakdownItems();
                if (paymentResponse != null && !TextUtils.isEmpty(paymentResponse.getOrderID())) {
                    OrderDetails orderDetails = new OrderDetails(paymentResponse.getOrderID(), paymentResponse.getStatus(), paymentResponse.getThreeDSecureUrl(), paymentBreakdownItems);
                    onOrderDetailsReady(orderDetails);
                } else { // handle the scenario where paymentResponse object is empty
                    OrderDetails orderDetails = new OrderDetails(null, null, null, paymentBreakdownItems);
                    onOrderDetailsReady(orderDetails);
                }
            }

            // A non-empty URL opens ThreeDSecureWebFormFragment instead of finishing; the flow
            // continues through confirmPayment and confirmationCallback.
            if (paymentResponse != null && !TextUtils.isEmpty(paymentResponse.getThreeDSecureUrl())) {
                ThreeDSecureWebFormFragment.newInstance(paymentResponse.getThreeDSecureUrl(), new ThreeDSecureWebFormFragment.AuthorizationListener() {
                    @Override
                    public void onAuthorizationSucceeded(final ThreeDSecureVerificationResult verificationResult) {
                        // runOnUiThread makes confirmPayment, which enqueues a call wrapped with a
                        // please-wait dialog, run on the UI thread whichever thread calls the
                        // listener.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                confirmPayment(verificationResult.getOrderID(), verificationResult.getResponseCode());
                            }
                        });
                    }

                    // Failure takes the same route as success: the order id and response code are
                    // still sent for confirmation.
                    @Override
                    public void onAuthorizationFailed(final ThreeDSecureVerificationResult verificationResult) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                confirmPayment(verificationResult.getOrderID(), verificationResult.getResponseCode());
                            }
                        });
                    }
                }).show(getSupportFragmentManager(), ThreeDSecureWebFormFragment.TAG);

            } else {
                performPostTransactionAction();
            }
        }

        @Override
        public void onError(Call<PayForServices> call, ResponseBody jError, VirginError error) {

            if (isFinishing() || isDestroyed()) {
                return;
            }

            // 10015 shows a payment-pending dialog whose Continue button resends with
            // needsConfirmation true.
            if (error.isError10015()) {

                DialogFactory.showOrientedDialogWithCancel(
                        AbstractPaymentActivity.this,
                        getString(R.string.message_payment_pending_title),
                        getString(R.string.message_payment_pending_body),
                        getString(R.string.btn_continue),
                        dialog -> onContinueClicked(dialog),
                        getString(R.string.btn_close),
                        null,
                        AppDialog.Orientation.HORIZONTAL);

            } else if (error.isError586()) {
                // Same duplicate-purchase case as in paymentCallback, but with inline text and
                // without setting the processing state.
                DialogFactory.showDialogWithCancel(
                        AbstractPaymentActivity.this,
                        null,
                        "Looks like you made a similar purchase few minutes ago. Do you want to make a new one?",
                        "PAY ANYWAY",
                        dialog -> onPayAnywayClicked(dialog),
                        getString(R.string.btn_ok),
                        null);
            } else {
                PaymentErrorRouter.launchPaymentErrorHandler(AbstractPaymentActivity.this, error);
            }
        }

        private void onContinueClicked(AppDialog dialog) {
            performTransaction(cvv, true);
        }

        private void onPayAnywayClicked(AppDialog dialog) {
            performTransaction(cvv, true);
        }
    };

    /**
     * Receives the 3-D Secure confirmation result; the response body is not read, and success only
     * triggers performPostTransactionAction.
     */
    VirginCallback<PayForServices> confirmationCallback = new VirginCallback<PayForServices>() {

        @Override
        public void onSuccess(Call<PayForServices> call, PayForServices payForServices, Response<PayForServices> response) {

            if (isFinishing() || isDestroyed()) {
                return;
            }

            performPostTransactionAction();
        }

        @Override
        public void onError(Call<PayForServices> call, ResponseBody jError, @NonNull VirginError error) {

            if (isFinishing() || isDestroyed()) {
                return;
            }

            // Every confirmation error goes to PaymentErrorRouter; codes 10013 and 586 get no
            // special handling here.
            PaymentErrorRouter.launchPaymentErrorHandler(AbstractPaymentActivity.this, error);
        }
    };

    /**
     * Sends the order id and 3-D Secure response code with false as the third argument, wrapping
     * confirmationCallback with a titled please-wait dialog.
     */
    protected void confirmPayment(String orderId, String responseCode) {
        ApiClient2.createServiceX(this).confirmThreeDSecurePayment(orderId, responseCode, false).enqueue(confirmationCallback.showDialogWithTitle(this, R.string._confirming, R.string._please_wait));
    }

    /**
     * Starts CardVerificationActivity for a result; the request code decides how onActivityResult
     * resends.
     */
    protected void launchCardVerification(int requestCode) {
        Intent intent = new Intent(this, CardVerificationActivity.class);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 71717 marks a returned CVV; data must be non-null here, because getStringExtra is called
        // on it.
        if (requestCode == cardVerificationRequestCode && resultCode == 71717) {
            cvv = data.getStringExtra("EXTRA_CVV");
            performTransaction(cvv, false);
        } else if (requestCode == cvvRetryRequestCode && resultCode == 71717) {
            cvv = data.getStringExtra("EXTRA_CVV");
            performTransaction(cvv, true);
        } else if (requestCode == 736 && resultCode == 81230) {
            onRetryRequested();
        }
    }


}
