/*
 * Handles entry of a six-character one-time code. On first launch it reads the optional shifting
 * type from the arguments, sends an SMS code without any alert, and opens the keyboard after a
 * short delay. Each text change stores the code and enables Confirm only when the trimmed code is
 * exactly six characters long. Confirm sends the code with the session profile's email; success
 * replaces this fragment with the eSIM download fragment, and an error shows an error dialog.
 * Resend sends the SMS again and confirms with an alert.
 */
package com.dalnevan.uae.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dalnevan.uae.R;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.enums.SimMigrationType;
import com.dalnevan.uae.model.enums.OtpPurpose;
import com.dalnevan.uae.model.enums.VerificationChannel;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.KeyboardUtils;
import com.dalnevan.uae.util.SessionManager;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTPVerificationFragment extends ShiftableFragment {
    private static final String ARGS_SHIFTING_TYPE = "ARGS_SHIFTING_TYPE";
    /**
     * Compared with the trimmed length of code in adjustConfirmButton.
     */
    private static final int CODE_LENGTH = 6;

    @BindView(R.id.edit_otp_code) protected EditText otpCodeEdit;
    @BindView(R.id.btn_confirm) protected Button confirmButton;

    protected SimMigrationType shiftingType;
    /**
     * Written by onOTPCodeTextChanged and again by onConfirmButtonClick from the field text;
     * verifyOTPCode sends it untrimmed.
     */
    protected String code;

    private void adjustConfirmButton() {
        boolean enabled = false;
        // Example: "12345" trims to 5 characters, so Confirm stays disabled; "123456" has 6, so it
        // is enabled. Null or empty text disables the button.
        if (!TextUtils.isEmpty(code) && code.trim().length() == CODE_LENGTH) {
            enabled = true;
        }
        confirmButton.setEnabled(enabled);
    }

    public static OTPVerificationFragment newInstance(SimMigrationType shiftingType) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_SHIFTING_TYPE, shiftingType);

        OTPVerificationFragment fragment = new OTPVerificationFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void sendOTPSms(final boolean needAlert) {
        // Requests a verification code over the SMS channel for the logged-in profile's email,
        // with null as the last argument.
        Call<Void> sendOtpSms = ApiClient2.createService(getActivity()).sendOtp(SessionManager.getUserProfile().getEmail(),
                OtpPurpose.VERIFICATION_CODE_OTP.getValue(), VerificationChannel.SMS.id, null);
        sendOtpSms.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // The alert appears only for user-triggered resends, and only while the activity
                // is alive and the view exists, since the reply can arrive later.
                if (needAlert && isHolderActivityAlive() && isViewCreated()) {
                    DialogFactory.showDialogWithCallback(getActivity(), null, getString(R.string.label_sms_has_been_sent_successfully),
                            getString(R.string.btn_ok), OTPVerificationFragment::dismissDialog, true);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // A network failure shows the unknown-error dialog even for the silent first send.
                if (isHolderActivityAlive() && isViewCreated()) {
                    DialogFactory.showDialogWithCallback(getActivity(), null, getString(R.string.error_unknown),
                            getString(R.string.btn_ok), OTPVerificationFragment::dismissDialog, true);
                }
            }
        });
    }

    /**
     * Used as the dialog's button callback; it just closes the dialog.
     */
    private static void dismissDialog(AppDialog dialog) {
        dialog.dismiss();
    }

    private void verifyOTPCode() {
        // The verifying dialog is opened through the same callback object that receives the
        // result.
        verifyOTPCodeCallback.showDialogWithTitle(getActivity(), R.string._verifying, R.string._loading);
        Call<Void> verifyOtpCall = ApiClient2.createService(getActivity()).verifyOtp(code, SessionManager.getUserProfile().getEmail());
        verifyOtpCall.enqueue(verifyOTPCodeCallback);
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_otp_verification;
    }

    @OnClick
    protected void onConfirmButtonClick() {
        code = otpCodeEdit.getText().toString();
        verifyOTPCode();
    }

    @Override
    protected void onFirstLaunch() {
        super.onFirstLaunch();

        // Fetch shifting type
        if (getArguments().containsKey(ARGS_SHIFTING_TYPE)) {
            shiftingType = (SimMigrationType) getArguments().getSerializable(ARGS_SHIFTING_TYPE);
        }

        sendOTPSms(false);

        // The keyboard opens 300 ms later, posted through a Handler on the current thread's
        // looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput2(getActivity(), otpCodeEdit);
            }
        }, 300);
    }

    @OnTextChanged
    protected void onOTPCodeTextChanged(CharSequence sequence) {
        // Every edit updates code, so the Confirm state always reflects the latest text.
        code = sequence.toString();
        adjustConfirmButton();
    }

    @OnClick
    protected void onResendClicked() {
        sendOTPSms(true);
    }

    VirginCallback<Void> verifyOTPCodeCallback = new VirginCallback<Void>() {
        @Override
        public void onError(Call<Void> call, ResponseBody responseBody, @NonNull VirginError error) {
            DialogFactory.errorDialogFor(getActivity(), error);
        }

        @Override
        public void onSuccess(Call<Void> call, Void result, Response response) {
            // On success the holder activity swaps this screen for a new
            // DownloadEsimProfileFragment.
            getHolderActivity().replaceFragment(DownloadEsimProfileFragment.newInstance());
        }
    };
}
