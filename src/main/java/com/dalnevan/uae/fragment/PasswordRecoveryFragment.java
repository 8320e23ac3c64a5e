/*
 * Screen shown after a password reset is requested. It reads the identifier and masked contact
 * details from its arguments. On first launch it sends a reset request for that identifier and
 * saves the identifier to preferences for deep-link use. The request goes by mobile number when
 * the identifier is a valid UAE mobile and as an email otherwise. Tapping the not-received label
 * resends after a confirming dialog, and only a resend starts a 60-second countdown that keeps the
 * label unclickable until it ends. Back finishes the whole activity.
 */
package com.dalnevan.uae.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.uxcam.UXCam;
import com.dalnevan.uae.R;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.MobileNumber;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.IntentHelper;
import com.dalnevan.uae.util.PrefsHelper;
import com.dalnevan.uae.util.ValidationUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class PasswordRecoveryFragment extends BasicResultFragment {

    @BindView(R.ViewIds.missing_email_label)
    protected TextView missingEmailLabel;
    @BindView(R.ViewIds.email_message_label)
    protected TextView tvEmail;

    /**
     * timerStart is set by each tick and cleared on finish, so start60SecondTimer ignores calls
     * while a countdown is running.
     */
    protected CountDownTimer timer;
    protected boolean timerStart;

    protected boolean isPrimary;
    protected String identifier;

    protected String userEmail;
    protected String userNumber;

    /**
     * Stays true until the user asks for a resend, so the automatic first request starts no timer.
     */
    boolean firstRestPasswordCall = true;

    public static PasswordRecoveryFragment newInstance(boolean isPrimary, String identifier, String userEmail, String userNumber) {
        PasswordRecoveryFragment fragment = new PasswordRecoveryFragment();
        Bundle args = new Bundle();
        // The identifier, whether email or mobile, is stored under the email key; the masked email
        // and masked number get their own keys.
        args.putBoolean("intent_is_primary_login_type_key", isPrimary);
        args.putString("intent_user_email_key", identifier);
        args.putString("intent_user_masked_email_key", userEmail);
        args.putString("intent_user_masked_number_key", userNumber);
        fragment.setArguments(args);
        return fragment;
    }

    private void saveUserEmailForDeepLinkUse(String email) {
        PrefsHelper.getDefaultPrefs().edit()
            .putString("PREF_DEEP_LINK_EMAIL", email)
            .apply();
    }

    private void sentPasswordRestRequest(String identifier) {
        // A valid UAE mobile goes in international form as the second argument with the first
        // null; any other identifier goes as the first argument.
        if (ValidationUtils.isValidUaeMobile(identifier)) {
            MobileNumber userMobile = new MobileNumber(identifier);
            ApiClient2.createAuthService(getActivity()).sendResetPasswordEmail(null, userMobile.getInternationalMobileNumber())
                .enqueue(passwordRestListeners.showDialogWithTitle(getActivity(), R.string._sending_code, R.string._please_wait));
        } else {
            ApiClient2.createAuthService(getActivity()).sendResetPasswordEmail(identifier, null)
                .enqueue(passwordRestListeners.showDialogWithTitle(getActivity(), R.string._sending_code, R.string._please_wait));
        }
        // Saved right after the request is queued, whatever the request's outcome.
        saveUserEmailForDeepLinkUse(identifier);
    }

    private void start60SecondTimer() {
        if (timerStart) {
            return;
        }
        missingEmailLabel.setClickable(false);
        // Ticks every 1000 ms for 60000 ms; seconds is floor-divided, so a tick with 59400 ms left
        // shows 59.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onFinish() {
                timerStart = false;
                // timerStart is cleared before the activity check, so a later resend can still
                // start a new timer.
                if (!isHolderActivityAlive()) {
                    return;
                }
                missingEmailLabel.setText(R.string.s1_6_2_Login_Recovery_Label_Retry);
                missingEmailLabel.setClickable(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                timerStart = true;
                final long seconds = millisUntilFinished / 1000;
                if (!isHolderActivityAlive()) {
                    return;
                }
                missingEmailLabel.setText(getString(R.string.s1_6_2_Login_Recovery_ResendTimer_Label, seconds));
                missingEmailLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.GRAY));
            }
        };
        timer.start();
    }

    @Override
    protected int getContentResource() {
        // isPrimary is read from the arguments right here, so the layout choice does not depend on
        // onCreate; missing arguments give the non-primary layout.
        if (getArguments() != null) {
            isPrimary = getArguments().getBoolean("intent_is_primary_login_type_key", false);
        }
        return isPrimary ? R.layout.fragment_password_recovery_primary : R.layout.fragment_password_recovery;
    }

    private final VirginCallback<Void> passwordRestListeners = new VirginCallback<Void>() {
        @Override
        public void onError(Call<Void> call, ResponseBody responseBody, VirginError error) {
            // Errors flagged by isError2 show the server's message with a dismiss button; all
            // others go through the general error dialog.
            if(error.isError2()) {
                DialogFactory.showMessage(getActivity(), error.getErrorMessage(), getString(R.string.btn_dismiss));
            }
            else {
                DialogFactory.errorDialogFor(getActivity(), error);
            }
        }

        @Override
        public void onSuccess(Call<Void> call, Void aVoid, Response response) {
            // Success starts the countdown only for resends.
            if (!firstRestPasswordCall){
                start60SecondTimer();
            }
        }
    };

    @Override
    public boolean onBackPressed() {
        // Finishes the activity instead of popping back, and returns true to mark the press as
        // handled.
        getActivity().finish();
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            identifier = getArguments().getString("intent_user_email_key");
            userEmail = getArguments().getString("intent_user_masked_email_key");
            userNumber = getArguments().getString("intent_user_masked_number_key");
        }
    }

    @OnClick(R.ViewIds.email_back_button)
    @Optional
    protected void onEmailBackClicked() {
        onBackPressed();
    }

    @OnClick(R.ViewIds.missing_email_label)
    protected void onEmailNotReceivedClicked() {
        // Set before the dialog opens, so the success of the resend it triggers starts the
        // countdown.
        firstRestPasswordCall = false;
        // The request is sent only from the dialog's listener, not on this tap itself.
        new DidNotReceiveAnEmailDialogFragment.Builder().withListener(dialog -> sentPasswordRestRequest(identifier))
            .build()
            .bring(getChildFragmentManager());
    }

    @Override
    protected void onFirstLaunch() {
        super.onFirstLaunch();
        if (getArguments() == null) {
            return;
        }
        // Without an identifier in the arguments, nothing is sent automatically.
        if (!getArguments().containsKey("intent_user_email_key")) {
            return;
        }
        identifier = getArguments().getString("intent_user_email_key");
        userEmail = getArguments().getString("intent_user_masked_email_key");
        userNumber = getArguments().getString("intent_user_masked_number_key");
        sentPasswordRestRequest(identifier);
    }

    @OnClick(R.ViewIds.open_email_button)
    protected void onOpenEmailClicked() {
        IntentHelper.openEmailClient(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.trackScreenView("s1.2_Login_primary_password_recovery_popup");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A mobile identifier shows the masked email first and then the number; an email
        // identifier shows the email and then the masked number; a missing mask leaves only the
        // identifier.
        if (ValidationUtils.isValidUaeMobile(identifier)) {
            if (userEmail != null) {
                tvEmail.setText(userEmail.concat("\n").concat(identifier));
            } else {
                tvEmail.setText(identifier.concat("\n"));
            }
        } else {
            if (userNumber != null) {
                tvEmail.setText(identifier.concat("\n").concat(userNumber));
            } else {
                tvEmail.setText(identifier);
            }
        }
        // Marks the label as sensitive for the session-recording library, so its contents are
        // hidden in recordings.
        UXCam.occludeSensitiveView(tvEmail);
    }
}
