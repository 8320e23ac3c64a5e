/*
 * Collects a handwritten signature for moving the old number to a transferred number, then uploads
 * it. readExtras takes the old and transfer NumberDetails and the operator. onCreate sets up the
 * toolbar, listens to the signature pad, puts the transfer number into the agreement text and
 * wires the continue button. The pad's listener callbacks keep the hint label and the button state
 * in step through updateSignatureState. On continue, a signature that passes hasValidSignature is
 * PNG-encoded to Base64 and sent with the account number, short transfer number and SIM change
 * reason; a smaller one gets an explanatory dialog. A successful response opens
 * NumberChangeConfirmationActivity, and an error shows a dialog.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import kotlin.Unit;

import butterknife.BindView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.dalnevan.uae.R;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.model.enums.SimChangeReason;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.DialogUtils;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.util.ViewExtensionsKt;

import java.io.ByteArrayOutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Displays signature pad and collects signature for completing an MNP on a different number.
 */
public class NumberChangeTransferSignatureActivity extends BaseActivity2 implements SignaturePad.OnSignedListener {

    // region injected views

    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;

    @BindView(R.id.signature_pad)
    protected SignaturePad signaturePad;

    @BindView(R.id.label_signature_here)
    protected TextView signatureHereLabel;

    @BindView(R.id.label_agree)
    protected TextView transferAgreementLabel;

    @BindView(R.id.btn_continue)
    protected Button continueButton;

    // endregion

    // region private attributes

    public static final String confirmationClassname = NumberChangeTransferConfirmationActivity.class.getName();

    /**
     * True between onStartSigning and either onSigned or onClear; while it is true the hint label
     * stays hidden even on an empty pad.
     */
    protected boolean signing = false;

    /**
     * Used for each submission: an error shows a dialog, and success moves on to the confirmation
     * screen.
     */
    private VirginCallback<Void> submitCallback = new VirginCallback<Void>() {
        @Override
        public void onError(Call<Void> call, ResponseBody responseBody, VirginError error) {
            DialogUtils.showErrorDialog(NumberChangeTransferSignatureActivity.this, error);
        }

        @Override
        public void onSuccess(Call<Void> call, Void response, Response raw) {
            onSubmitSuccess();
        }
    };

    // endregion

    // region input

    protected NumberDetails oldNumberDetails;
    protected NumberDetails transferNumberDetails;
    /**
     * Operator id from the extra, 0 when absent; it is used only when forwarding to the
     * confirmation screen, under a different key.
     */
    @IdRes
    protected int transferOperator;

    // endregion

    // region activity overrides

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_number_change_transfer_signature;
    }

    @Override
    protected void readExtras() {
        super.readExtras();

        // Both numbers are needed: the transfer number for the agreement text and the upload, and
        // the old number for the confirmation screen.
        if (!getIntent().hasExtra("EXTRA_OLD_NUMBER_DETAILS") ||
                !getIntent().hasExtra("EXTRA_TRANSFER_NUMBER_DETAILS")) {
            Toast.makeText(
                    this,
                    "Please pass EXTRA_OLD_NUMBER_DETAILS and EXTRA_TRANSFER_NUMBER_DETAILS",
                    Toast.LENGTH_SHORT)
                    .show();
            finish();
            return;
        }

        oldNumberDetails = getIntent().getParcelableExtra("EXTRA_OLD_NUMBER_DETAILS");
        transferNumberDetails = getIntent().getParcelableExtra("EXTRA_TRANSFER_NUMBER_DETAILS");
        transferOperator = getIntent().getIntExtra("EXTRA_TRANSFER_NUMBER_OPERATOR", 0);
    }

    // endregion

    // region view

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(getTitle());
        }

        signaturePad.setOnSignedListener(this);
        // Reads the transfer number through getMobileNumber, so transferNumberDetails must already
        // be set by readExtras at this point.
        transferAgreementLabel.setText(
                getString(
                        R.string.s21_3_Number_MNPSign_Label_Desc,
                        transferNumberDetails.getMobileNumber().getNumberForDisplay()));

        // The extension takes a Kotlin function, which is why onContinueClick returns Unit.
        ViewExtensionsKt.setDebouncedClickListener(
                continueButton,
                this::onContinueClick,
                1500L);

        // Sets the starting state: an empty pad shows the hint and disables continue.
        updateSignatureState();
    }

    @Override
    protected void onResume() {
        super.onResume();

        AnalyticsTracker.logEvent2("MNP_signature");
    }

    @Override
    public void onBackPressed() {
        // Back first clears a drawn signature; only a press on an empty pad leaves the screen.
        if (! signaturePad.isEmpty()) {
            signaturePad.clear();
            return;
        }

        super.onBackPressed();
    }

    // endregion

    // region signature

    private void updateSignatureState() {
        // The hint shows only when nothing is drawn and no stroke is in progress.
        if (signaturePad.isEmpty() && !signing) {
            signatureHereLabel.setVisibility(View.VISIBLE);
        } else {
            signatureHereLabel.setVisibility(View.GONE);
        }

        // The button depends only on whether the pad is empty, so a signature that is too small
        // still enables it and is caught later by hasValidSignature.
        continueButton.setEnabled(! signaturePad.isEmpty());
    }

    // The trimmed signature must cover at least a fifth of the pad in both directions
    private boolean hasValidSignature() {

        // With no pad there is nothing to measure, so the signature counts as invalid.
        if (signaturePad == null) {
            return false;
        }

        // The untrimmed bitmap has the pad's full size and the one requested with true is trimmed
        // to the drawn strokes, so comparing the two gives the signature's extent.
        Bitmap transparentBitmap = signaturePad.getTransparentSignatureBitmap();
        Bitmap signatureBitmap = signaturePad.getTransparentSignatureBitmap(true);

        if (transparentBitmap == null || signatureBitmap == null) {
            return false;
        }

        // Example: on a 1000 x 400 pad the trimmed signature must be at least 200 wide and 80
        // high, so a 300 x 60 scribble fails on height.
        return signatureBitmap.getWidth() >= (0.2 * transparentBitmap.getWidth()) && signatureBitmap.getHeight() >= (0.2 * transparentBitmap.getHeight());
    }

    private String encodeSignature() {

        // Returns null when the pad or its bitmap is absent.
        if (signaturePad == null || signaturePad.getTransparentSignatureBitmap() == null) {
            return null;
        }

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Encodes the trimmed bitmap, the same one hasValidSignature measured; PNG is lossless, so
        // the quality value of 100 does not change the output.
        signaturePad.getTransparentSignatureBitmap(true).compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();

        // Base64.DEFAULT inserts line breaks into the output, and the string is sent unchanged.
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    // endregion

    // region actions

    protected Unit onContinueClick(View view) {
        // A signature that is too small is not sent; the dialog's only button just dismisses it,
        // so the user can draw again.
        if (hasValidSignature()) {
            submitSignature();
        } else {
            DialogUtils.showConfirmationDialog(this,
                    // Title
                    getString(R.string.s21_3_Number_MNPSignPopup_Label_Title),
                    // Description
                    getString(R.string.s21_3_Number_MNPSignPopup_Label_Body),
                    // Button text
                    getString(R.string.s21_3_Number_MNPSignPopup_Button_Close),
                    DialogFragment::dismiss);
        }

        return Unit.INSTANCE;
    }

    private void submitSignature() {
        // The account number from the stored user profile is passed as the service token argument.
        String serviceToken = SessionManager.getUserProfile().getAccountNumber();
        // The callback's progress dialog is shown before the request is queued.
        submitCallback.showDialogWithTitle(this, R.string._saving, R.string._please_wait);
        // The transfer number is sent in its short form without spaces.
        String transferNumber = transferNumberDetails.getMobileNumber().getShortNumberWithoutSpacing();

        // The reason is sent as its numeric value, marking this upload as part of a number change.
        int simChangeReason = SimChangeReason.MNP_CHANGE_NUMBER.getValue();
        Call<Void> call = ApiClient.getMnpService(this).saveSignature(serviceToken, transferNumber, encodeSignature(), simChangeReason);
        call.enqueue(submitCallback);
    }

    private void onSubmitSuccess() {
        openConfirmation();
    }

    private void openConfirmation() {
        // The confirmation screen receives the transfer number and operator as the new number,
        // under keys different from those this screen read.
        Intent intent = new Intent(this, NumberChangeConfirmationActivity.class);

        intent.putExtra("EXTRA_OLD_NUMBER_DETAILS", oldNumberDetails);
        intent.putExtra("EXTRA_NEW_NUMBER_DETAILS", transferNumberDetails);
        intent.putExtra("EXTRA_NEW_NUMBER_OPERATOR", transferOperator);

        startActivity(intent);
    }

    // endregion

    // region SignaturePad.OnSignedListener

    @Override
    public void onStartSigning() {
        // A stroke has started, so the hint is hidden while it is drawn.
        signing = true;
        updateSignatureState();
    }

    @Override
    public void onSigned() {
        // The stroke is finished and the pad now holds a signature, so continue becomes enabled.
        signing = false;
        updateSignatureState();
    }

    @Override
    public void onClear() {
        // The pad was cleared, for example by back, so the hint returns and continue is disabled.
        signing = false;
        updateSignatureState();
    }

    // endregion
}
