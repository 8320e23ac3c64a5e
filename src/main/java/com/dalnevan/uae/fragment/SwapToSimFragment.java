/*
 * Drives a two-stage screen for moving the active number off an embedded SIM. Without the passed
 * flag, the first container shows. The in-store button, enabled only while both checkboxes are
 * ticked, sends the user through SensitiveTransactionActivity toward ShiftingToeSIMActivity with
 * EMBEDDED_TO_PHYSICAL, then finishes this activity. With the flag set, the deactivation container
 * shows instead: the deactivate checkbox enables confirm, a confirmation dialog sends
 * deactivateSim, and success renders the profile email as a QR code. The continue button queries
 * activation status for the active number's booking code and finishes the activity once it reports
 * activated.
 */
package com.dalnevan.uae.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import ce.QrEncoder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.dalnevan.uae.R;
import com.dalnevan.uae.activity.SensitiveTransactionActivity;
import com.dalnevan.uae.activity.ShiftingToeSIMActivity;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.ActivationStatus;
import com.dalnevan.uae.model.MobileNumber;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.model.PayForServices;
import com.dalnevan.uae.model.UserProfile;
import com.dalnevan.uae.model.enums.SimMigrationType;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.view.VirginDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import y9.BitGrid;

public class SwapToSimFragment extends ShiftableFragment {

    /**
     * Bundle key shared by newInstance, which writes the flag, and onFirstLaunch, which reads it
     * back.
     */
    private static final String ARGS_SENSITIVE_TRANSACTION_PASSED = "args_sensitive_transaction_passed";

    @BindView(R.id.container_qr_code) protected View swapToSimContainer, simDeactivateContainer, qrCodeContainer;
    @BindView(R.id.btn_im_in_store) protected Button confirmButton, imInStoreButton;
    @BindView(R.id.img_qr_code) protected ImageView imgQRCode;
    @BindView(R.id.check_2) protected CheckBox check1, check2;

    /**
     * Read from the arguments in onFirstLaunch; setupViews uses it to choose which container is
     * visible.
     */
    protected boolean sensitiveTransactionPassed;
    /**
     * Captured once at first launch; onConfirmClick dereferences it, so confirming relies on
     * NumberStore having had an active number at that moment.
     */
    protected NumberDetails numberDetails;

    /**
     * On success the QR code is generated. On error only a dialog appears, and the deactivation
     * container stays hidden because confirmSIMDeactivation hid it before sending.
     */
    VirginCallback<PayForServices> deactivateCallback = new VirginCallback<PayForServices>() {
        @Override public void onError(Call<PayForServices> call, ResponseBody body, VirginError error) {
            DialogFactory.errorDialogFor(getActivity(), error);
        }

        @Override public void onSuccess(Call<PayForServices> call, PayForServices payForServices, Response response) {
            generateQRCode();
        }
    };

    /**
     * Both checkboxes must be ticked; unticking either one disables the button again, since both
     * change handlers call this.
     */
    private void adjustImInStoreButton() {
        imInStoreButton.setEnabled(check1.isChecked() && check2.isChecked());
    }

    /**
     * A null status or a not-yet-activated status keeps the screen open with a message, so the
     * user can press continue again; only a positive status closes the activity.
     */
    VirginCallback<ActivationStatus> checkIfNumberActivatedCallback = new VirginCallback<ActivationStatus>() {
        @Override public void onError(Call<ActivationStatus> call, ResponseBody body, VirginError error) {
            DialogFactory.errorDialogFor(getActivity(), error);
        }

        @Override public void onSuccess(Call<ActivationStatus> call, ActivationStatus status, Response response) {
            if (status != null && status.isActivated()) {
                getActivity().finish();
            } else {
                DialogFactory.showMessage(getActivity(), getString(R.string.label_error), getString(R.string.error_number_not_activated_yet));
            }
        }
    };

    /**
     * Looks the number up by its booking code; the outcome arrives in
     * checkIfNumberActivatedCallback.
     */
    private void checkIfNumberActivated(NumberDetails numberDetails) {
        checkIfNumberActivatedCallback.showDialogWithTitle(getActivity(), R.string._checking, R.string._please_wait);
        ApiClient2.createService(getActivity()).getActivationStatus(numberDetails.getBookingCode()).enqueue(checkIfNumberActivatedCallback);
    }

    /**
     * Nothing is sent unless the dialog's right action is chosen. Then the deactivation container
     * is hidden and the short number, without spacing, is sent.
     */
    private void confirmSIMDeactivation(MobileNumber mobileNumber, View view) {
        new VirginDialog.Builder()
                .setTitle(getString(R.string.message_are_you_sure))
                .setRightAction(new VirginDialog.ActionListener() {
                    @Override public void onAction() {
                        simDeactivateContainer.setVisibility(View.GONE);
                        deactivateSIM(mobileNumber.getShortNumberWithoutSpacing());
                    }
                })
                .create(getActivity())
                .show();
    }

    /**
     * The container is made visible before encoding. With no user profile it stays empty, and if
     * encoding throws it stays without an image while an error message appears. The content is the
     * profile email at 500 by 500.
     */
    private void generateQRCode() {
        qrCodeContainer.setVisibility(View.VISIBLE);
        UserProfile userProfile = SessionManager.getUserProfile();
        if (userProfile != null) {
            try {
                QrEncoder encoder = new QrEncoder();
                Map<EncodeHintType, Object> hintMap = new HashMap<EncodeHintType, Object>();
                // Asks the ZXing-style encoder for a zero quiet-zone margin, so the code fills the
                // whole 500 by 500 area.
                hintMap.put(EncodeHintType.MARGIN, 0);
                BitGrid byteMatrix = encoder.encode(userProfile.getEmail(), BarcodeFormat.QR_CODE, 500, 500, hintMap);
                imgQRCode.setImageBitmap(createBitmap(byteMatrix));
            } catch (Exception e) {
                DialogFactory.showMessage(getActivity(), getString(R.string.label_error), getString(R.string.error_generating_qr_code));
            }
        }
    }

    /**
     * The flag is stored as a Serializable, which is a boxed Boolean, so the getBoolean call in
     * onFirstLaunch reads it back as a boolean.
     */
    public static Fragment newInstance(boolean sensitiveTransactionPassed) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_SENSITIVE_TRANSACTION_PASSED, sensitiveTransactionPassed);
        Fragment instance = new SwapToSimFragment();
        instance.setArguments(args);

        return instance;
    }

    @Override protected int getContentResource() {
        return R.layout.fragment_swap_to_sim;
    }

    @OnCheckedChanged protected void onCheck1Changed() {
        adjustImInStoreButton();
    }

    @OnCheckedChanged protected void onCheck2Changed() {
        adjustImInStoreButton();
    }

    @OnClick protected void onConfirmClick(View view) {
        confirmSIMDeactivation(numberDetails.getMobileNumber(), view);
    }

    /**
     * Reads NumberStore at click time rather than using numberDetails. It does nothing when there
     * is no active number or its booking code is empty.
     */
    @OnClick protected void onContinueButtonClick() {
        NumberDetails activeNumber = NumberStore.getActiveNumber();
        if (activeNumber != null && !activeNumber.getBookingCode().isEmpty()) {
            checkIfNumberActivated(activeNumber);
        }
    }

    /**
     * The confirm button's enabled state simply mirrors the deactivate checkbox.
     */
    @OnCheckedChanged protected void onDeactivateChecked(CheckBox checkBox) {
        confirmButton.setEnabled(checkBox.isChecked());
    }

    /**
     * Both fields must be set before setupViews, which reads sensitiveTransactionPassed.
     */
    @Override protected void onFirstLaunch() {
        super.onFirstLaunch();

        sensitiveTransactionPassed = getArguments().getBoolean(ARGS_SENSITIVE_TRANSACTION_PASSED, false);
        numberDetails = NumberStore.getActiveNumber();

        setupViews();
    }

    /**
     * The extras tell SensitiveTransactionActivity which activity to open and the migration
     * direction. This activity is finished right after starting it, so this screen is not left
     * beneath the new one.
     */
    @OnClick protected void onSwapToSimClick() {
        Intent intent = new Intent(getActivity(), SensitiveTransactionActivity.class);
        intent.putExtra("intent_sensitive_trans_class_key", ShiftingToeSIMActivity.class);
        intent.putExtra("EXTRA_SENSITIVE_ACTION_PASSED", true);
        intent.putExtra("EXTRA_SHIFTING_TYPE", SimMigrationType.EMBEDDED_TO_PHYSICAL);
        intent.putExtra("EXTRA_IS_DARK_MODE", true);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Changes visibility only when the flag is true; otherwise the layout's own visibility stands.
     */
    private void setupViews() {
        if (sensitiveTransactionPassed) {
            swapToSimContainer.setVisibility(View.GONE);
            simDeactivateContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills a row-major pixel array where cell (x, y) goes to index y * width + x. For example, at
     * width 500, cell (3, 2) lands at index 1003. Set cells become black and unset cells become
     * transparent, and ARGB_8888 keeps that transparency. setPixels uses width as the stride to
     * match this layout.
     */
    protected Bitmap createBitmap(BitGrid matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.TRANSPARENT;
            }
        }

        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bmp.setPixels(pixels, 0, width, 0, 0, width, height);

        return bmp;
    }

    /**
     * The request result is delivered to deactivateCallback.
     */
    protected void deactivateSIM(String shortNumberWithoutSpacing) {
        deactivateCallback.showDialogWithTitle(getActivity(), R.string._sending_request, R.string._please_wait);
        ApiClient2.createService(getActivity()).deactivateSim(shortNumberWithoutSpacing).enqueue(deactivateCallback);
    }
}
