/*
 * Shows a four-field card form (number, expiry, CVV, holder) and keeps one validity flag per
 * field, updated from text-change callbacks. The confirm button is enabled, and the listener told,
 * only when all four flags hold. Submitting runs a chain of asynchronous calls. It fetches a flex
 * key whose key ID is a signed JWT, then the RSA key named in that JWT's header to verify it, then
 * posts the card data encrypted as a JWE to the key carried in the verified payload, getting a
 * token back. The token is then checked for eligibility by BIN and expiry before it is handed to
 * the listener, and each network callback returns early when the hosting activity is finishing or
 * destroyed.
 */
package com.dalnevan.uae.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.jwk.RSAKey;
import com.nimbusds.jose.util.Base64URL;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.uxcam.UXCam;
import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.fragment.AppDialog;
import com.dalnevan.uae.model.Card;
import com.dalnevan.uae.model.CaptureContextPayload;
import com.dalnevan.uae.model.CreditCardEligibilityResponse;
import com.dalnevan.uae.model.CyberSourceFlexKeyResponse;
import com.dalnevan.uae.model.CyberSourceJWEPayload;
import com.dalnevan.uae.model.CyberSourceJwePayloadData;
import com.dalnevan.uae.model.JwkResponse;
import com.dalnevan.uae.model.PaymentInformation;
import com.dalnevan.uae.util.CreditCardStore;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.FlowManager;
import com.dalnevan.uae.util.KeyboardUtils;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.ValidationUtils;

import java.security.interfaces.RSAPublicKey;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.nimbusds.jose.crypto.RSAEncrypter;
import com.nimbusds.jose.crypto.RSASSAVerifier;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import com.nimbusds.jwt.SignedJWT;

public class CreditCardFormView extends FrameLayout {

    @BindView(R.id.edit_view_card_number) protected VirginEditView cardNumberEditView;
    @BindView(R.id.edit_view_card_expires) protected VirginEditView cardExpiresEditView;
    @BindView(R.id.edit_view_card_cvv) protected VirginEditView cardCvvEditView;
    @BindView(R.id.edit_view_card_holder) protected VirginEditView cardHolderEditView;
    @BindView(R.id.label_note) protected TextView noteLabel;
    @BindView(R.id.btn_continue) protected Button confirmButton;
    @BindView(R.id.btn_cancel) protected Button cancelButton;

    /**
     * Inner edit texts taken from the bound wrappers in setupFieldsAndListeners. They stay null
     * until then, which is what clearFields checks.
     */
    protected MaskedEditText cardNumberField;
    protected MaskedEditText cardExpiryField;
    protected MaskedEditText cardCvvField;
    protected MaskedEditText cardHolderField;

    private InteractionListener listener;
    private com.afollestad.materialdialogs.MaterialDialog progressDialog = null;
    /**
     * One flag per field, each written only by its matching on...Changed handler.
     * updateConfirmButton combines them.
     */
    private boolean numberValid;
    private boolean expiryValid;
    private boolean cvvValid;
    private boolean holderValid;

    public CreditCardFormView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation and binding run in the constructor body, so the bound views and inner fields exist
     * as soon as construction returns.
     */
    public CreditCardFormView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    protected void initView() {
        // The layout must be inflated into this view before binding, since the bound views are
        // looked up by id under it.
        inflate(getContext(), R.layout.view_credit_card_form, this);

        ButterKnife.bind(this);

        setupFieldsAndListeners();
    }

    private void setupFieldsAndListeners() {
        // Masks all four field wrappers from UXCam session capture.
        UXCam.occludeSensitiveView(cardNumberEditView);
        UXCam.occludeSensitiveView(cardExpiresEditView);
        UXCam.occludeSensitiveView(cardCvvEditView);
        UXCam.occludeSensitiveView(cardHolderEditView);

        // Validation and focus moves work on the inner edit texts, while errors and masks are set
        // on the wrappers.
        cardNumberField = cardNumberEditView.getEditText();
        cardExpiryField = cardExpiresEditView.getEditText();
        cardCvvField = cardCvvEditView.getEditText();
        cardHolderField = cardHolderEditView.getEditText();

        // The number listener is a field so that onNumberChanged can detach and reattach the same
        // instance. Field initializers run before the constructor body, so it is already set here.
        cardNumberEditView.setVirginEditViewListener(numberListener);
        // Gaining focus on a later field re-checks the earlier ones. Expiry flags a bad number,
        // CVV flags expiry and number, and holder flags CVV, expiry and number.
        cardExpiresEditView.setVirginEditViewListener(new VirginEditView.EditViewListener() {
            @Override
            public void onIconClick() {

            }

            @Override
            public void onFocusChange(boolean gainFocus) {
                onNumberFocusChanged(gainFocus);
            }

            @Override
            public void onEditorAction(final int actionId) {

            }

            @Override
            public void onTextChange(CharSequence text) {
                onExpiryChanged(text);
            }
        });
        cardCvvEditView.setVirginEditViewListener(new VirginEditView.EditViewListener() {
            @Override
            public void onIconClick() {

            }

            @Override
            public void onFocusChange(boolean gainFocus) {
                onExpiryFocusChanged(gainFocus);
                onNumberFocusChanged(gainFocus);
            }

            @Override
            public void onEditorAction(final int actionId) {

            }

            @Override
            public void onTextChange(CharSequence text) {
                onCvvChanged(text);
            }
        });
        cardHolderEditView.setVirginEditViewListener(new VirginEditView.EditViewListener() {
            @Override
            public void onIconClick() {

            }

            @Override
            public void onFocusChange(boolean gainFocus) {
                onCvvFocusChanged(gainFocus);
                onExpiryFocusChanged(gainFocus);
                onNumberFocusChanged(gainFocus);
            }

            @Override
            public void onEditorAction(final int actionId) {
                // The keyboard's Next action in the holder field submits the form the same way the
                // confirm button does.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    addCreditCardClick();
                }
            }

            @Override
            public void onTextChange(CharSequence text) {
                onHolderChanged(text);
            }
        });

        // The note is blank in the alternate environment.
        noteLabel.setText(FlowManager.isAlternateEnvironment() ? R.string._blank : R.string.label_will_save_your_card_and_block_1_aed);
    }

    protected void onNumberFocusChanged(boolean gainFocus) {
        // The error is set only on gaining focus. Losing focus, or a valid number, leaves any
        // shown error as it is.
        if (gainFocus && !ValidationUtils.validateCreditCard(cardNumberField, false)) {
            cardNumberEditView.setError(getContext().getString(R.string.error_creditcard_invalid_cc_number));
        }
    }

    protected void onNumberChanged(CharSequence text) {
        // The CVV mask follows the current prefix, so typing 34 or 37 switches it to four digits.
        cardCvvEditView.setMask(isAmexCard() ? "####" : "###");

        // The listener is detached while the text is rewritten, so the two setText calls do not
        // re-enter this method.
        cardNumberEditView.setVirginEditViewListener(null);
        if(isAmexCard()){
            // For example, an Amex number with 16 raw digits is emptied and then reset to its
            // first 15.
            if(cardNumberEditView.getEditText().getRawText().getText().length() > 15){
                String rawNumber = cardNumberEditView.getEditText().getRawText().getText();
                cardNumberEditView.getEditText().setText("");
                cardNumberEditView.getEditText().setText(rawNumber.substring(0,15));
            }
        }
        cardNumberEditView.setVirginEditViewListener(numberListener);

        // A valid number moves focus to expiry. The flag is recomputed on every change, so editing
        // a valid number back to an invalid one clears it.
        if (ValidationUtils.validateCreditCard(cardNumberField, false)) {
            numberValid = true;
            cardExpiryField.requestFocus();
        } else {
            numberValid = false;
        }
        updateConfirmButton();
    }

    protected void onExpiryFocusChanged(boolean gainFocus) {
        if (gainFocus && !ValidationUtils.validateExpiry(cardExpiryField, false)) {
            cardExpiresEditView.setError(getContext().getString(R.string.error_creditcard_invalid_expiry));
        }
    }

    protected void onExpiryChanged(CharSequence text) {
        // A valid expiry moves focus to the CVV field.
        if (ValidationUtils.validateExpiry(cardExpiryField, false)) {
            expiryValid = true;
            cardCvvField.requestFocus();
        } else {
            expiryValid = false;
        }
        updateConfirmButton();
    }

    protected void onCvvFocusChanged(boolean gainFocus) {
        if (gainFocus && !ValidationUtils.validateMinLength(cardCvvField, isAmexCard() ? 4 : 3, false)) {
            cardCvvEditView.setError(getContext().getString(R.string.error_creditcard_invalid_cvv));
        }
    }

    protected void onCvvChanged(CharSequence text) {
        // The needed CVV length is 4 for Amex and 3 otherwise. Reaching it moves focus to the
        // holder field.
        if (ValidationUtils.validateMinLength(cardCvvField, isAmexCard() ? 4 : 3, false)) {
            cvvValid = true;
            cardHolderField.requestFocus();
        } else {
            cvvValid = false;
        }
        updateConfirmButton();
    }

    protected void onHolderChanged(CharSequence text) {
        // The holder is valid once it is non-empty. There is no focus move because this is the
        // last field.
        holderValid = text != null && ValidationUtils.isNotEmpty(text.toString());
        updateConfirmButton();
    }

    private void updateConfirmButton() {
        // Runs after every field change, so the listener may receive the same value many times in
        // a row.
        boolean enable = numberValid && expiryValid && cvvValid && holderValid;
        confirmButton.setEnabled(enable);
        if (listener != null) {
            listener.onValidityChanged(enable);
        }
    }

    protected boolean isAmexCard() {
        // The brand is judged from the leading digits only: 34 or 37 counts as Amex.
        return cardNumberEditView.getText().startsWith("37") || cardNumberEditView.getText().startsWith("34");
    }

    @OnClick
    protected void addCreditCardClick() {
        // The checks are repeated here independently of the flags, so a Next action on an
        // incomplete form only focuses the first bad field and stops.
        if (!isFormValid()) {
            return;
        }
        // Disabled to block a second submit while requests run. The flex-key and tokenize error
        // paths, and the card list's refused card check, turn it back on.
        confirmButton.setEnabled(false);

        Bundle bundle = new Bundle();
        bundle.putBoolean("fb_payment_info_available", true);
        // Records an add-payment-info analytics event.
        VirginApp.getInstance().getFacebookEventsLogger().logEvent("fb_mobile_add_payment_info", bundle);

        // Starts the chain: flex key, then its signing key, then tokenization.
        fetchFlexKey();
        KeyboardUtils.hideSoftInput(getActivity());
    }

    @OnClick
    protected void onCancelButtonClick() {
        // The fields are cleared before the listener hears of the cancel.
        clearFields();
        if (listener != null) {
            listener.onCancel2();
        }
    }

    protected boolean isFormValid() {
        // Checks run in the order number, holder, expiry, CVV, and the first failing field gets
        // focus.
        if (!ValidationUtils.validateCreditCard(cardNumberField, false)) {
            cardNumberField.requestFocus();
            return false;
        }
        if (!ValidationUtils.validateRequired(cardHolderField)) {
            cardHolderField.requestFocus();
            return false;
        }
        if (!ValidationUtils.validateExpiry(cardExpiryField, false)) {
            cardExpiryField.requestFocus();
            return false;
        }
        if (!ValidationUtils.validateMinLength(cardCvvField, isAmexCard() ? 4 : 3, false)) {
            cardCvvField.requestFocus();
            return false;
        }
        return true;
    }

    public void clearFields() {
        // All four inner fields are assigned together in setup, so one null check covers them all.
        if (cardNumberField != null) {
            cardNumberField.setText("");
            cardHolderField.setText("");
            cardExpiryField.setText("");
            cardCvvField.setText("");
        }
    }

    VirginEditView.EditViewListener numberListener = new VirginEditView.EditViewListener() {
        @Override
        public void onIconClick() {

        }

        @Override
        public void onFocusChange(boolean gainFocus) {

        }

        @Override
        public void onEditorAction(final int actionId) {

        }

        @Override
        public void onTextChange(CharSequence text) {
            onNumberChanged(text);
        }
    };

    public void setInteractionListener(InteractionListener listener) {
        this.listener = listener;
    }

    private Activity getActivity() {
        // Walks the ContextWrapper chain to the first Activity. It returns null if the chain ends
        // without one.
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public boolean isActivityAlive() {
        Activity activity = getActivity();
        // Every network callback checks this before it touches dialogs or views.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    // CYBERSOURCE
    VirginCallback<CyberSourceFlexKeyResponse> flexKeyCallback = new VirginCallback<CyberSourceFlexKeyResponse>() {

        @Override
        public void onError(Call<CyberSourceFlexKeyResponse> call, ResponseBody errorBody, @NonNull VirginError error) {
            if (!isActivityAlive()) return;
            // Re-enables confirm so the user can retry after a failed key request.
            confirmButton.setEnabled(true);
            DialogFactory.errorDialogFor(getActivity(), error);
        }

        @Override
        public void onSuccess(Call<CyberSourceFlexKeyResponse> call, final CyberSourceFlexKeyResponse flexCallResponse, Response response) {
            if (!isActivityAlive()) return;
            // The key ID here is a compact signed JWT, not a plain identifier. A parse failure is
            // rethrown unchecked.
            final String keyId = flexCallResponse.getKeyId();
            JWSObject signedJWT;
            try {
                signedJWT = SignedJWT.parse(keyId);
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
            // The kid in the JWT header names the RSA key used to check its signature.
            String kID = signedJWT.getHeader().getKeyID();

            Call<JwkResponse> getJWKsCall = ApiClient.getApiService(getContext()).getPublicKey(kID);
            // public key for jwt.
            getJWKsCall.enqueue(new VirginCallback<JwkResponse>() {
                @Override
                public void onError(Call<JwkResponse> call, ResponseBody errorBody, @NonNull VirginError error) {
                    if (isActivityAlive()) {
                        DialogFactory.errorDialogFor(getActivity(), error);
                    }
                }

                @Override
                public void onSuccess(Call<JwkResponse> call, JwkResponse getJWKresponse, Response response) {
                    if (!isActivityAlive()) return;
                    try {
                        SignedJWT verifier = SignedJWT.parse(keyId);

                        // Builds an RSA public key from the fetched Base64URL modulus n and
                        // exponent e, and checks the JWT's signature with it.
                        RSAKey rsa_publicKey = new RSAKey.Builder(new Base64URL(getJWKresponse.getN()), new Base64URL(getJWKresponse.getE()))
                                .keyID(getJWKresponse.getKid()).build();
                        if (verifier.verify(new RSASSAVerifier(rsa_publicKey))) {

                            // The verified payload JSON carries, under flx.jwk, the key the card
                            // data is encrypted to. The original keyId string is passed along into
                            // the request.
                            String jwt = verifier.getPayload().toString();
                            CaptureContextPayload captureContextPayload =
                                    new Gson().fromJson(jwt, CaptureContextPayload.class);

                            JwkResponse flexJwkResponse = captureContextPayload.getFlx().getJwk();
                            sendCardToken(flexJwkResponse, keyId);

                        } else {
                            DialogFactory.showMessage(getActivity(), getContext().getString(R.string.error_payment),
                                    "Unverified token");
                        }
                    } catch (Exception e) {
                        // Any failure in parsing, key building, verification or payload mapping
                        // shows this message, including a null flx or jwk. Unchecked exceptions
                        // rethrown by sendCardToken are also caught here.
                        DialogFactory.showMessage(getActivity(), getContext().getString(R.string.error_payment),
                                "Invalid token");
                    }

                }
            }.showDialog(getContext(), R.string._checking));
        }
    };

    private void sendCardToken(JwkResponse getJWKresponse, String keyId) {
        // Maps the brand to a type code: VISA gives 001, MASTERCARD 002, AMEX 003, and any other
        // brand an empty string.
        String SourceCardType = CreditCardStore.getCardBrand(cardNumberField.getRawText().getText()).equals(CreditCardStore.CardBrand.VISA)
                ? "001"
                : (CreditCardStore.getCardBrand(cardNumberField.getRawText().getText()).equals(CreditCardStore.CardBrand.MASTERCARD))
                ? "002"
                : (CreditCardStore.getCardBrand(cardNumberField.getRawText().getText()).equals(CreditCardStore.CardBrand.AMEX))
                ? "003"
                : "";

        // The expiry text is read as MM/YY, with characters 0-1 as the month and 3-4 as the year,
        // so the slash must sit at index 2. Number and CVV use the unmasked raw text.
        Card card = new Card(cardNumberField.getRawText().getText(), cardExpiryField.getText().toString().substring(0, 2),
                cardExpiryField.getText().toString().substring(3, 5), SourceCardType, cardCvvField.getRawText().getText());
        PaymentInformation paymentInformation = new PaymentInformation(card);
        CyberSourceJwePayloadData jwePayloadData = new CyberSourceJwePayloadData(paymentInformation);
        // Nesting the Card in PaymentInformation, then the payload data, then the request sets the
        // JSON shape Gson writes below. The request also carries keyId and 0.
        CyberSourceJWEPayload jweRequest = new CyberSourceJWEPayload(jwePayloadData, keyId, 0);

        Gson gson = new Gson();
        String jsonPayload = gson.toJson(jweRequest);
        // The header names RSA-OAEP-256 key wrapping and AES-256-GCM content encryption, plus the
        // kid of the flex JWK.
        JWEHeader jwsHeader =
                new JWEHeader.Builder(JWEAlgorithm.RSA_OAEP_256, EncryptionMethod.A256GCM)
                        .keyID(getJWKresponse.getKid())
                        .build();
        Payload payload = new Payload(jsonPayload);
        JWEObject jwsObject = new JWEObject(jwsHeader, payload);

        RSAKey rsa_publicKey = new RSAKey.Builder(new Base64URL(getJWKresponse.getN()), new Base64URL(getJWKresponse.getE()))
                .keyID(getJWKresponse.getKid())
                .build();

        RSAPublicKey publicKey;
        try {
            // Conversion and encryption errors are rethrown unchecked. Reached from the JWK
            // callback, they are caught there and shown as an invalid token.
            publicKey = rsa_publicKey.toRSAPublicKey();
        } catch (JOSEException e) {
            throw new RuntimeException(e);
        }
        RSAEncrypter signer = new RSAEncrypter(publicKey);
        try {
            jwsObject.encrypt(signer);
        } catch (JOSEException e) {
            throw new RuntimeException(e);
        }

        // The compact JWE serialization is posted as an application/jwt body.
        RequestBody signedJWSPayload = RequestBody.create(jwsObject.serialize(), MediaType.parse("application/jwt"));

        Call<String> call = ApiClient.getApiService(getContext()).createToken(signedJWSPayload);
        call.enqueue(tokenCallback.showDialog(getContext(), R.string._checking));
    }


    VirginCallback<String> tokenCallback = new VirginCallback<String>() {
        @Override
        public void onError(Call<String> call, ResponseBody errorBody, @NonNull VirginError error) {
            if (!isActivityAlive()) return;
            // Re-enables confirm and closes any progress dialog before showing the error.
            confirmButton.setEnabled(true);
            dismissProgress();
            DialogFactory.errorDialogFor(getActivity(), error);
        }

        @Override
        public void onSuccess(Call<String> call, final String token, Response response) {
            if (!isActivityAlive()) return;

            // Eligibility uses the first six raw digits and the expiry as MM/20YY. For example, a
            // raw number starting 411111 sends 411111, and expiry text MM/YY becomes MM/20YY.
            Call<CreditCardEligibilityResponse> call2 = ApiClient2.getBalanceApi(getContext()).checkCreditCardEligibility(
                    cardNumberField.getRawText().getText().substring(0, 6), /*0 - 5*/
                    String.format("%s/20%s", cardExpiryField.getText().toString().substring(0, 2) /*mm*/,
                            cardExpiryField.getText().toString().substring(3, 5)) /*yy*/);

            call2.enqueue(new VirginCallback<CreditCardEligibilityResponse>() {
                @Override
                public void onError(Call<CreditCardEligibilityResponse> call, ResponseBody errorBody, @NonNull VirginError error) {
                    if (isActivityAlive()) {
                        DialogFactory.errorDialogFor(getActivity(), error);
                    }
                }

                @Override
                public void onSuccess(Call<CreditCardEligibilityResponse> call, CreditCardEligibilityResponse response, Response RawResponse) {
                    if (!isActivityAlive()) {
                        return;
                    }
                    // A null response counts as not eligible and shows an empty message.
                    if (response != null && response.isEligible()) {

                        // Cards that support recurring payment go straight to the listener, as
                        // does any card when NumberStore.hasVanityPlan() is true. Otherwise the
                        // user must choose to continue or to change the card.
                        if (response.supportRecurringPayment() || NumberStore.hasVanityPlan()) {
                            notifyCardTokenized(token, cardHolderField.getText().toString());
                        } else {

                            DialogFactory.showDialogWithCancel(getActivity(), null,
                                    getContext().getString(R.string.message_non_recurring_card),
                                    getContext().getString(R.string.btn_continue),
                                    (dialog) -> {
                                        continueWithCard(token, dialog);
                                    },
                                    getContext().getString(R.string.btn_change_card),
                                    (dialog) -> {
                                        changeCard(dialog);
                                    });
                        }

                    } else {
                        DialogFactory.showMessage(getActivity(), getContext().getString(R.string.error_payment),
                                response != null ? response.getMessage() : "");
                    }

                }

                private void continueWithCard(final String token, AppDialog dialog) {
                    // Continue closes the dialog and hands on the token with the holder text as it
                    // is now.
                    dialog.dismiss();
                    notifyCardTokenized(token, cardHolderField.getText().toString());
                }

                private void changeCard(AppDialog dialog) {
                    // Change card empties all four fields, and the token is not passed on.
                    clearFields();
                    dialog.dismiss();
                }


            }.showDialog(getContext(), R.string._checking));
        }
    };

    private void notifyCardTokenized(String token, String holderName) {
        if (listener != null) {
            Date expiry = null;
            // The expiry is parsed again as MM/yy in the US locale. On any parse failure it stays
            // null, and the listener is still called. Nothing happens when no listener is set.
            try {
                SimpleDateFormat format = new SimpleDateFormat("MM/yy", Locale.US);
                expiry = format.parse(cardExpiryField.getText().toString());
            } catch (Exception ignored) {
            }
            listener.onCardTokenized(token, holderName, cardCvvField.getRawText().getText(),
                    cardNumberField.getRawText().getText(), expiry);
        }
    }

    private void fetchFlexKey() {
        // The callback's dialog is set up before the key request is enqueued.
        flexKeyCallback.showDialog(getContext(), R.string._checking);
        ApiClient2.getFlexKeyService(getContext()).createFlexKey().enqueue(flexKeyCallback);
    }

    protected void dismissProgress() {
        if (progressDialog != null) {
            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception ignored) {
            }
            progressDialog = null;
        }
    }

    /**
     * Host callbacks: onCancel2 after the form is cleared, and onValidityChanged after every field
     * change. onCardTokenized gets the token, the holder text, the raw CVV and number, and the
     * parsed expiry, which may be null.
     */
    public interface InteractionListener {
        void onCancel2();

        void onValidityChanged(boolean isValid);

        void onCardTokenized(String cardToken, String cardHolder, String cvv, String cardNumber, Date ccExpiry);
    }
}
