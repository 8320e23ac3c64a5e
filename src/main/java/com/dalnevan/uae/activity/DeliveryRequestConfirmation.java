/*
 * Shows the screen that confirms an ID-update delivery request and picks between a fee-payment
 * path and a direct request-driver path. On creation it launches checkout through the presenter
 * and fetches the delivery fees. The fee callback stores the result and builds the views. When a
 * fee is due, a click in the payment view opens a confirmation dialog, and confirming it starts a
 * PaymentHandler transaction. When the transaction finishes, its callback sets a flag and rebuilds
 * the views into the no-fee layout, whose driver button moves on to choosing a delivery location
 * and closes this screen.
 */
package com.dalnevan.uae.activity;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import googlepay.PlanActionHandler;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.dalnevan.uae.R;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod;
import com.dalnevan.uae.model.FeesDetails;
import com.dalnevan.uae.model.IDUpdateStatusDetails;
import com.dalnevan.uae.model.PayForServices;
import com.dalnevan.uae.model.enums.ProductType;
import com.dalnevan.uae.model.enums.SimChangeReason;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.view.VirginDialog;
import com.dalnevan.uae.view.VirginPaymentView;

import checkout.PaymentHandler;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;


public class DeliveryRequestConfirmation extends DeliveryRequestConfirmationBase implements PaymentHandler.PaymentCallback {

    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;

    @BindView(R.id.titleLabel)
    protected TextView titleLabel;

    @BindView(R.id.bodyLabel)
    protected TextView bodyLabel;

    @BindView(R.id.btn_request_driver)
    protected Button requestDriverButton;

    @BindView(R.id.paymentView)
    protected VirginPaymentView paymentView;

    @BindView(R.id.animation_view_delivery)
    protected LottieAnimationView animationView;

    /**
     * Used in two ways: to launch checkout in onCreate, and as the 3-D Secure handler for each
     * transaction.
     */
    protected PlanActionHandler presenter;

    /**
     * Set only by a successful fee response. Both setupViews and startTransaction read it, so both
     * depend on that response having arrived first.
     */
    private FeesDetails feesDetails;

    /**
     * Optional status taken from the launching intent; a PAID_FEES status sends setupViews to the
     * no-fee layout even when a fee exists.
     */
    private IDUpdateStatusDetails idUpdateStatus;

    /**
     * Becomes true after a finished transaction, so that setupViews shows the driver button
     * instead of the payment view.
     */
    private boolean postTransactionDone;

    /**
     * Remembered by confirmPayment, because the dialog action later calls startTransaction without
     * arguments and it needs to know which method type to charge.
     */
    private CustomerPaymentMethod selectedPaymentMethod;

    /**
     * Kept so that activity results, such as the card verification result, reach the running
     * transaction; it is null until the first transaction starts.
     */
    private PaymentHandler transactionManager;

    @Override
    public void handleOrderDetails(PayForServices services) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_delivery_request_confirmation;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that arrive before any transaction exists go only to the superclass.
        if (transactionManager != null) {
            transactionManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter.launchCheckout(this);

        // The views are not built here but only once the fee response arrives in feesCallback.
        fetchFees();
    }

    @Override
    public void onFailure(VirginError error) {

    }

    @OnClick
    protected void onRequestDriverClick() {
        Intent intent = new Intent(this, DeliveryChooseLocationActivity.class);
        // Tells the next screen that the operation is an ID verification.
        intent.putExtra("EXTRA_OPERATION_TYPE", SimChangeReason.ID_VERIFICATION);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so pressing back on the location
        // screen does not return here.
        finish();
    }

    @Override
    public void performPostTransactionAction() {
        // Setting the flag before rebuilding makes the no-fee branch win: the payment view is
        // hidden and the driver button is shown.
        postTransactionDone = true;
        setupViews();
    }

    @Override
    public void performTransaction(String s, boolean b) {
        // Passes the billing address and save-card flag given by the payment handler, unlike the
        // dialog path, which passes null and false.
        startTransaction(s, b);
    }

    @Override
    public void startCardVerificationActivity() {
        Intent intent = new Intent(this, CardVerificationActivity.class);
        // The result comes back through onActivityResult, which forwards it to transactionManager.
        startActivityForResult(intent, 40000);
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();

        // Without this extra, idUpdateStatus stays null, and only the fee data and the transaction
        // flag decide the layout.
        if (getIntent().hasExtra("EXTRA_ID_UPDATE_STATUS_DETAILS")) {
            idUpdateStatus =
                    getIntent().getExtras().getParcelable("EXTRA_ID_UPDATE_STATUS_DETAILS");
        }
    }

    private void fetchFees() {
        // Requests the fees for the ID-update delivery type. The response goes to feesCallback,
        // which is wrapped by showDialogWithTitle with the loading and please-wait strings.
        ApiClient.getFeesApi(this).getFees(FeesDetails.DeliveryRequestType.ID_UPDATE_DELIVERY.getValue()).enqueue(feesCallback
                .showDialogWithTitle(this, R.string._loading, R.string._please_wait));
    }

    private void startTransactionDefault() {
        // Entry point for the confirmation dialog's right action: no billing address and no card
        // saving.
        startTransaction(null, false);
    }

    private void confirmPayment(CustomerPaymentMethod customerPaymentMethod) {
        // Stored before the dialog appears, because the dialog's action takes no arguments.
        selectedPaymentMethod = customerPaymentMethod;

        VirginDialog.Builder builder = new VirginDialog.Builder();
        builder.setTitle(getString(R.string.message_are_you_sure))
                .setPrice(paymentView.getPrice())
                .setRightAction(this::startTransactionDefault)
                .create(this)
                .show();
    }

    private void startTransaction(String str, boolean z) {
        // Charges the total price from the fetched fees. Each call replaces the earlier handler,
        // so only the latest transaction receives forwarded activity results.
        transactionManager = new PaymentHandler.Builder(this)
                .setChannel(ProductType.ID_UPDATE_DELIVERY)
                .setPaymentMethod(selectedPaymentMethod.getType())
                .setSaveCard(z)
                .setBillingAddress(str)
                .setCallback(this)
                .setAmount(feesDetails.getPrice().getTotalPrice())
                .setThreeDsHandler(presenter)
                .build()
                .start();
    }

    private void setupViews() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(getTitle());
        }

        // Because && binds tighter than ||, the third test means that idUpdateStatus is non-null
        // and PAID_FEES. For example, with non-free fees, no finished transaction and status
        // PAID_FEES, the no-fee layout is shown.
        if (feesDetails.isFree() ||
                postTransactionDone ||
                idUpdateStatus != null && idUpdateStatus.getStatus() == IDUpdateStatusDetails.IDUpdateStatus.PAID_FEES) {
            titleLabel.setText(getString(R.string.s18_4_4_request_driver_id_update_delivery_without_fees_title));
            bodyLabel.setText(R.string.s18_4_4_request_driver_id_update_delivery_without_fees_v2_body);

            paymentView.setVisibility(View.GONE);
            requestDriverButton.setVisibility(View.VISIBLE);

        } else {
            titleLabel.setText(getString(R.string.s18_4_4_request_driver_id_update_delivery_with_fees_title));
            // The body text has the formatted total price inserted into the with-fees message.
            bodyLabel.setText(getString(R.string.s18_4_4_request_driver_id_update_delivery_with_fees_body,
                    feesDetails.getPrice().getTotalPriceFormatted()));

            paymentView.setVisibility(View.VISIBLE);
            requestDriverButton.setVisibility(View.GONE);

            paymentView.setPrice(feesDetails.getPrice());
            // Each payment-method click goes through confirmPayment, so no charge starts without
            // the dialog being confirmed.
            paymentView.setVirginPaymentViewClickListener(this::confirmPayment);
        }


        // The first animation plays once; when it ends, this listener loads the looping asset and
        // swaps it in.
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            private void b(LottieComposition str) {
                // Removes every animator listener, this one included, so that the end of the
                // looping animation does not load the asset again.
                animationView.removeAllAnimatorListeners();
                animationView.setComposition(str);
                // loop forever
                animationView.setRepeatCount(-1);
                animationView.playAnimation();
            }

            @Override
            public void onAnimationCancel(Animator valueAnimator) {
            }

            // Once the intro animation finishes, switch to the looping one.
            @Override
            public void onAnimationEnd(Animator animator) {
                // The asset loads asynchronously, and b receives the composition once it is ready.
                LottieCompositionFactory.fromAsset(DeliveryRequestConfirmation.this, "lottie/delivery_available_loop.json").addListener(this::b);
            }

            @Override
            public void onAnimationRepeat(Animator valueAnimator) {
            }

            @Override
            public void onAnimationStart(Animator valueAnimator) {
            }
        });

    }

    private VirginCallback<FeesDetails> feesCallback = new VirginCallback<FeesDetails>() {
        @Override
        public void onError(Call<FeesDetails> call, ResponseBody responseBody, @NonNull VirginError virginError) {
            // Responses can arrive after the screen has gone, so late errors are dropped instead
            // of showing a dialog on a finishing activity.
            if (!isActivityActive() || isFinishing()) {
                return;
            }

            DialogFactory.errorDialogFor(DeliveryRequestConfirmation.this, virginError);
        }

        @Override
        public void onSuccess(Call<FeesDetails> call, FeesDetails str, Response response) {
            // The same guard keeps setupViews from touching the views of an inactive or finishing
            // activity.
            if (!isActivityActive() || isFinishing()) {
                return;
            }

            feesDetails = str;

            setupViews();
        }
    };
}
