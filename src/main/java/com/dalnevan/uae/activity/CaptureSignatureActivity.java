/*
 * Collects a hand-drawn signature. The continue button is enabled only when the pad has strokes
 * and the agreement box is ticked. On continue, the signature must pass a size check before its
 * trimmed PNG bytes are returned as EXTRA_SIGNATURE with RESULT_OK. Pad events, checkbox changes
 * and clears all funnel into updateButtonStates, which recomputes the hint label and the continue
 * and clear controls. In ID-mismatch mode the checkbox text changes, the terms link does nothing
 * and screen analytics are skipped.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.dalnevan.uae.R;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.ViewExtensionsKt;
import com.dalnevan.uae.util.ViewUtils2;

import kotlin.Unit;

import java.io.ByteArrayOutputStream;

public class CaptureSignatureActivity extends VirginBaseActivity implements SignaturePad.OnSignedListener {

    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;
    @BindView(R.id.signature_pad)
    protected SignaturePad signaturePad;
    @BindView(R.id.label_signature_here)
    protected TextView signatureHereLabel;
    @BindView(R.id.label_agree)
    protected TextView agreeTermsLabel;
    @BindView(R.id.btn_continue)
    protected Button continueButton;
    @BindView(R.id.cb_agree_to_terms)
    protected CheckBox agreeToTermsCheckbox;
    @BindView(R.id.btn_clear)
    protected Button clearButton;

    /**
     * True between the first stroke and onSigned or onClear, and hides the sign-here hint while
     * drawing.
     */
    protected boolean isSigning = false;
    protected boolean idMismatchMode;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_capture_signature;
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        idMismatchMode = getIntent().getBooleanExtra("EXTRA_ID_MISMATCH_MODE", false);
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
        signaturePad.setOnSignedListener(this);
        if (idMismatchMode) {
            agreeTermsLabel.setText(R.string.message_partial_id_mismatch_signature_checkbox);
        } else {
            ViewUtils2.setLinkText(this, R.string.s18_5_4_Video_Signature_Button_Legal, agreeTermsLabel);
        }

        // Confirmation goes through a debounced listener with 1500 as its debounce value; the
        // lambda returns Unit because the listener takes a Kotlin function.
        ViewExtensionsKt.setDebouncedClickListener(continueButton, view -> { confirmSignature(view); return kotlin.Unit.INSTANCE; }, 1500);

        // Sets the starting state: the empty pad shows the hint, clear is hidden and continue
        // stays disabled.
        updateButtonStates();
    }

    protected Unit confirmSignature(View view) {
        if (isSignatureValid()) {
            Intent result = new Intent();
            result.putExtra("EXTRA_SIGNATURE", getSignatureBytes());
            setResult(RESULT_OK, result);
            finish();
        } else {
            // A signature that fails the size check is rejected with a dialog whose button only
            // dismisses it, and the pad keeps its strokes.
            DialogFactory.showDialogWithCallback(this, getString(R.string.s21_3_Number_MNPSignPopup_Label_Title), getString(R.string.s21_3_Number_MNPSignPopup_Label_Body), getString(R.string.s21_3_Number_MNPSignPopup_Button_Close), DialogFragment::dismiss, true);

        }
        return Unit.INSTANCE;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!idMismatchMode) {
            AnalyticsTracker.trackScreenView("18.5.4_Video_signature");
            AnalyticsTracker.logEvent2("signup_vv_signature");
        }
    }

    @OnClick
    protected void onClearClick() {
        if (!signaturePad.isEmpty())
            signaturePad.clear();
    }

    @Override
    public void onBackPressed() {
        // Back first clears any strokes; only a press on an empty pad leaves the screen.
        if (!signaturePad.isEmpty())
            signaturePad.clear();
        else
            super.onBackPressed();
    }

    @OnCheckedChanged
    protected void onAgreeToTermsCheckChange() {
        updateButtonStates();
    }

    @OnClick
    protected void onTermsClick() {
        if (!idMismatchMode)
            startActivity(new Intent(this, TermsAndConditionsActivity.class));
    }

    private void updateButtonStates() {
        signatureHereLabel.setVisibility(signaturePad.isEmpty() && !isSigning
                ? View.VISIBLE : View.GONE);
        // Both conditions are needed; for example, a drawn signature with the box unticked keeps
        // continue disabled.
        continueButton.setEnabled(!signaturePad.isEmpty() && agreeToTermsCheckbox.isChecked());
        clearButton.setVisibility(!signaturePad.isEmpty() ? View.VISIBLE : View.GONE);
    }

    // The trimmed signature must cover at least 20% of the pad in both dimensions
    private boolean isSignatureValid() {
        if (signaturePad == null) return false;
        Bitmap fullSignatureBitmap = signaturePad.getTransparentSignatureBitmap();
        Bitmap fullTrimSigBitmap = signaturePad.getTransparentSignatureBitmap(true);
        // Example: on a 1000×500 pad a trimmed signature of 150×120 fails because 150 < 200, while
        // 250×120 passes since 250 ≥ 200 and 120 ≥ 100. A missing bitmap also fails.
        return fullSignatureBitmap != null && fullTrimSigBitmap != null
                && (fullTrimSigBitmap.getWidth() >= fullSignatureBitmap.getWidth() * 0.20
                && fullTrimSigBitmap.getHeight() >= fullSignatureBitmap.getHeight() * 0.20);
    }

    @Override
    public void onStartSigning() {
        isSigning = true;
        updateButtonStates();
    }

    @Override
    public void onSigned() {
        isSigning = false;
        updateButtonStates();
    }

    @Override
    public void onClear() {
        // Fires when the pad is cleared, by the clear button or by back, so the controls return to
        // the empty state.
        isSigning = false;
        updateButtonStates();
    }

    private byte[] getSignatureBytes() {
        // Returns null when there is no signature bitmap. Otherwise the trimmed bitmap is encoded
        // as PNG, for which the quality argument has no effect.
        if (signaturePad == null || signaturePad.getTransparentSignatureBitmap() == null) return null;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        signaturePad.getTransparentSignatureBitmap(true).compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

}
