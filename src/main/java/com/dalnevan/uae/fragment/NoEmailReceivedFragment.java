/*
 * Screen for users who did not get an expected email, letting them ask for it again. A newInstance
 * factory stores the arguments, and onCreate reads them into userEmail, isPrimary and
 * fromUserProfile. isPrimary picks the layout. fromUserProfile decides whether send-again requests
 * a password-reset email or a verification email. Both requests go through VirginCallback
 * instances that show a progress dialog while pending. A reset success hands an empty result back
 * and toasts the address, while failures show an error dialog.
 */
package com.dalnevan.uae.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.MobileNumber;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.PrefsHelper;
import com.dalnevan.uae.util.ValidationUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class NoEmailReceivedFragment extends BasicResultFragment {

    /**
     * Callback for the reset request; both branches check the host activity first, since the
     * response can arrive after the user has left.
     */
    private final VirginCallback<Void> restListeners = new VirginCallback<Void>() {
        @Override
        public void onError(Call<Void> call, ResponseBody responseBody, VirginError error) {
            if (isHolderActivityAlive()) {
                DialogFactory.errorDialogFor(getActivity(), error);
            }
        }

        @Override
        public void onSuccess(Call<Void> call, Void result, Response response) {
            if (isHolderActivityAlive()) {
                // The result is null, so the caller learns only that the resend succeeded.
                setResults(NoEmailReceivedFragment.this, null);
                String str = getString(R.string.message_password_recovery_email_header) +" "+userEmail;
                Toast.makeText(getActivity(),str,Toast.LENGTH_LONG).show();
            }
        }
    };
    protected boolean isPrimary;
    protected String userEmail;

    protected boolean fromUserProfile;

    /**
     * Leaves fromUserProfile out, so onCreate reads it as false and send-again takes the
     * password-reset path.
     */
    public static NoEmailReceivedFragment newInstance(boolean isPrimary, String userEmail) {
        Bundle b = new Bundle();
        b.putBoolean("intent_is_primary_login_type_key", isPrimary);
        b.putString("intent_user_email_key", userEmail);
        NoEmailReceivedFragment fragment = new NoEmailReceivedFragment();
        fragment.setArguments(b);
        return fragment;
    }

    public static NoEmailReceivedFragment newInstance(boolean isPrimary, String userEmail,boolean fromUserProfile) {
        Bundle b = new Bundle();
        b.putBoolean("intent_is_primary_login_type_key", isPrimary);
        b.putBoolean("fromUserProfile",fromUserProfile);
        b.putString("intent_user_email_key", userEmail);
        NoEmailReceivedFragment fragment = new NoEmailReceivedFragment();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Overwrites the single stored value under a fixed key in the default preferences; apply
     * writes it asynchronously.
     */
    private void saveUserEmailForDeepLinkUse(String userEmail) {
        SharedPreferences sharedPreferences = PrefsHelper.getDefaultPrefs();
        sharedPreferences.edit().putString("PREF_DEEP_LINK_EMAIL", userEmail).apply();
    }
    
    /**
     * The input may be an email or a UAE mobile. A valid mobile is sent in international form as
     * the second argument, with the email slot null. Anything else is sent as the email, with a
     * null mobile.
     */
    private void sendRecoveryEmailAgain(String emailOrMobile) {
        if (ValidationUtils.isValidUaeMobile(emailOrMobile)) {
            MobileNumber mobileNumber = new MobileNumber(emailOrMobile);

            ApiClient2.getAccountService(getActivity())
                    .sendResetPasswordEmail(null, mobileNumber.getInternationalMobileNumber())
                    .enqueue(
                            restListeners.showDialogWithTitle(getActivity(),
                                    R.string._sending_code, R.string._please_wait));
        } else {
            ApiClient2.getAccountService(getActivity())
                    .sendResetPasswordEmail(emailOrMobile, null)
                    .enqueue(
                            restListeners.showDialogWithTitle(getActivity(),
                                    R.string._sending_code, R.string._please_wait));
        }
        //Save email for deep link use
        saveUserEmailForDeepLinkUse(emailOrMobile);
    }


    /**
     * Verification path; its callback surfaces errors and does nothing on success.
     */
    private void sendVerifyEmail(String emailOrMobile) {
        ApiClient2.getAccountService(getActivity())
                .sendVerificationEmail(emailOrMobile)
                .enqueue(verifyEmailCallback.showDialogWithTitle(getActivity(),
                        R.string._sending_code, R.string._please_wait));
    }

    @Override
    protected int getContentResource() {
        return isPrimary ? R.layout.fragment_no_email_received_primary : R.layout.fragment_no_email_received;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an address there is nothing to resend, so the host activity is closed and the
        // fields keep their defaults.
        if (getArguments() == null || getArguments().getString("intent_user_email_key") == null) {
            Toast.makeText(getActivity(),
                    "INTENT_USER_EMAIL must be passed in the Activity Intent",
                    Toast.LENGTH_LONG).show();
            getActivity().finish();
        } else {
            userEmail = getArguments().getString("intent_user_email_key");
            // A missing flag reads as false, which selects the non-primary layout.
            isPrimary = getArguments().getBoolean("intent_is_primary_login_type_key", false);
            fromUserProfile = getArguments().getBoolean("fromUserProfile",false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow acts like back, and the event is still passed on to the superclass.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.trackScreen(getActivity(), "Verification_did_not_receive_email");
    }

    @OnClick
    protected void onSendAgainClicked() {
        // false means the reset email, true means the verification email for the same address.
        if (!fromUserProfile) sendRecoveryEmailAgain(userEmail);
        else sendVerifyEmail(userEmail);
    }


    private final VirginCallback<Void> verifyEmailCallback = new VirginCallback<Void>() {
        @Override
        public void onError(Call<Void> call, ResponseBody responseBody, VirginError error) {
            DialogFactory.errorDialogFor(getActivity(), error);
        }

        @Override
        public void onSuccess(Call<Void> call, Void result, Response response) {

        }
    };

}
