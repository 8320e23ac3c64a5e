/*
 * Shows the user's credit card and collects its security code, then returns that code to the
 * caller as the activity result. Card details come from the launching intent, else from
 * CreditCardStore, else from a payment-methods request whose callback saves them and redraws the
 * card. requestInFlight is shared by requestCreditCardDetails and both callback branches, so only
 * one request runs at a time. showCardDetails runs in onCreate and again after a successful fetch,
 * and the mask and onTextChange both expect four digits for AMEX and three for other cards.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.uxcam.UXCam;
import com.dalnevan.uae.R;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.model.CreditCardDetails;
import com.dalnevan.uae.model.PaymentMethodsInfo;
import com.dalnevan.uae.model.enums.CardType;
import com.dalnevan.uae.util.AppLogger;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.CreditCardStore;
import com.dalnevan.uae.util.ValidationUtils;
import com.dalnevan.uae.view.CreditCardView;
import com.dalnevan.uae.view.VirginEditView;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Displays user`s credit card and its verification code field.
 * In case credit card info is neither passed in the intent upon its creation
 * nor stored, a request for the user's payment methods is sent.
 */
public class CardVerificationActivity extends BaseActivity
        implements VirginEditView.EditViewListener {

    // views
    @BindView(R.id.toolbar_actionbar) protected Toolbar toolbar;
    @BindView(R.id.view_credit_card) protected CreditCardView creditCardView;
    @BindView(R.id.edit_cvv) protected VirginEditView editCVV;
    @BindView(R.id.btn_confirm) protected Button confirmButton;
    // fields
    protected CreditCardDetails cardDetails;
    /**
     * True from the start of a request until either callback branch runs; clearing it in both
     * branches lets a failed or finished fetch be sent again.
     */
    protected boolean requestInFlight;

    // server callbacks

    private final VirginCallback<List<PaymentMethodsInfo>> paymentMethodsCallback =
            new VirginCallback<List<PaymentMethodsInfo>>() {

        @Override
        public void onError(
                Call<List<PaymentMethodsInfo>> call,
                ResponseBody errorBody,
                VirginError error) {
            requestInFlight = false;
            // The response can arrive after the screen has closed, so no dialog is shown on a
            // finishing or destroyed activity.
            if (!isFinishing() && !isDestroyed()) {
                DialogFactory.errorDialogFor(CardVerificationActivity.this, error);
            }
        }

        @Override
        public void onSuccess(Call<List<PaymentMethodsInfo>> call,
                              List<PaymentMethodsInfo> response, Response t) {

            requestInFlight = false;

            // A null body is sent through onError with a VirginError built from code 100, so the
            // flag reset and the error dialog happen there before the event is logged.
            if (response == null) {
                onError(call, null, new VirginError(100));
                AppLogger.logMessage("creditCardCallback returned NULL");
                return;
            }

            PaymentMethodsInfo info = PaymentMethodsInfo.getCreditCardInfo(response);

            // If no credit-card entry is found, cardDetails keeps its earlier value, which is null
            // here because the request is only sent when it was null.
            if (info != null) {
                cardDetails = info.getCreditCardDetails();
            }

            if (cardDetails != null) {
                // The card is saved before the lifecycle check, so it is stored even when this
                // screen has already closed.
                CreditCardStore.saveCreditCardDetails(cardDetails);
            }

            if (isFinishing() || isDestroyed()) {
                return;
            }

            showCardDetails();
        }
    };

    /**
     * Requests the user's payment methods to load {@code cardDetails}.
     */
    protected void requestCreditCardDetails() {
        if (requestInFlight) {
            // credit card request already in progress
            return;
        }

        requestInFlight = true;

        ApiClient2.createPaymentService(this)
                .getPaymentMethods(NumberStore.getSimDetails().getAccountNumber())
                .enqueue(paymentMethodsCallback);
    }

    @Override
    protected void readExtras() {
        super.readExtras();

        // The intent extra takes priority over the stored card; the store is read only when the
        // extra is absent, and a network fetch follows only if both give nothing.
        if (getIntent().hasExtra("CREDIT_CARD_DETAILS")) {
            cardDetails = getIntent().getParcelableExtra("CREDIT_CARD_DETAILS");
        } else {
            cardDetails = CreditCardStore.getCreditCardDetails();
        }

        if (cardDetails == null) {
            requestCreditCardDetails();
        }
    }

    protected void showCardDetails() {
        editCVV.setVirginEditViewListener(this);
        // The listener is attached before this check, so CVV input still drives the confirm button
        // when no card is shown; a missing card or card number leaves the card view unbound.
        if (cardDetails == null || cardDetails.getCardNumber() == null) {
            return;
        }
        creditCardView.bindDetails(cardDetails);
        // AMEX codes take four digits and every other card type three, matching the minimum length
        // checked in onTextChange.
        editCVV.setMask(
                cardDetails.getCardType() == CardType.AMEX ? "####" : "###");
    }

    @Override
    public void onTextChange(CharSequence text) {
        // The && binds before ?:, so the minimum is 4 only for a known AMEX card; with cardDetails
        // null it is 3, so typing 123 enables confirm.
        confirmButton.setEnabled(
                ValidationUtils.validateMinLength(
                        editCVV.getEditText(),
                        cardDetails != null
                                && cardDetails.getCardType() == CardType.AMEX ? 4 : 3,
                        false));
    }

    @Override
    public void onIconClick() {
        // nothing happens here
    }

    @Override
    public void onEditorAction(int actionId) {
        // Only action id 5 submits; other keyboard actions are ignored.
        if (actionId == 5) {
            onConfirmClicked();
        }
    }

    @Override
    public void onFocusChange(boolean hasFocus) {

    }

    @OnClick
    protected void onConfirmClicked() {
        Intent intent = new Intent();
        // The trimmed code goes back under EXTRA_VERIFICATION-free key EXTRA_CVV with result code
        // 71717, so the caller must match that code to read it.
        intent.putExtra("EXTRA_CVV", editCVV.getText().trim());
        setResult(71717, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(getTitle());
        }
        // Marks the CVV field as sensitive for UXCam session recording so its content is hidden.
        UXCam.occludeSensitiveView(editCVV);
        // When cardDetails is still null here, this call only attaches the listener; the
        // payment-methods callback calls showCardDetails again once data arrives.
        showCardDetails();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_card_verification;
    }
}
