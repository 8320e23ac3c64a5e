/*
 * Routes an incoming app link to the right screen, using Branch when the link's host matches the
 * configured Branch host and otherwise treating the link's last path segment as a screen name. For
 * Branch links, branchCallback reads type, screen name, email and verification code from the
 * referring params into shared fields; handleDeepLink either opens a screen directly or verifies
 * the code with the server. verifyCallback then uses deepLinkType to pick the follow-up activity.
 * Every failure ends in a dialog that hides the progress view and then finishes the activity,
 * resends a code, or returns to the intro screen.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.uxcam.UXCam;
import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.api.ApiCallback;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.fragment.AppDialog;
import com.dalnevan.uae.model.MobileNumber;
import com.dalnevan.uae.ui.intro.IntroActivity;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.AppConstants;
import com.dalnevan.uae.util.DeepLinkUtil;
import com.dalnevan.uae.util.DialogUtils;
import com.dalnevan.uae.util.InputValidator;
import com.dalnevan.uae.util.Logger;
import com.dalnevan.uae.util.PreferenceStore;
import com.dalnevan.uae.util.SessionManager;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import iq.b;
import iq.t_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.e0_2;

public class BranchIoGatewayActivity extends BaseActivity {

    @BindView(R.id.container_progress)
    protected View progressContainer;
    @BindView(R.id.label_loading_message)
    protected TextView progressMessage;

    /**
     * These four fields are shared state: branchCallback fills them, handleDeepLink may replace
     * email, verifyCallback reads deepLinkType, screenName and verificationCode, and the resend
     * dialogs reuse email.
     */
    protected String email;
    protected String screenName;
    protected String deepLinkType;
    protected String verificationCode;
    /**
     * Runs once Branch finishes resolving the link; its four lookups are independent, so a missing
     * value becomes null without blocking the others.
     */
    Branch.BranchReferralInitListener branchCallback = new Branch.BranchReferralInitListener() {
        @Override
        public void onInitFinished(JSONObject referringParams, BranchError error) {
            // The callback is asynchronous, so UI work is skipped if the user has already left the
            // activity.
            if (isDestroyed() || isFinishing()) return;
            if (error == null && referringParams != null) {
                try {
                    // extractEmail throws when no "email" entry exists, so a null here means the
                    // link carried no usable email; handleDeepLink may fill it in later.
                    email = extractEmail(referringParams);
                } catch (JSONException ex) {
                    email = null;
                }

                try {
                    deepLinkType = referringParams.getString("type");
                } catch (JSONException ex) {
                    deepLinkType = null;
                }

                try {
                    screenName = referringParams.getString("screen_name");
                } catch (JSONException ex) {
                    screenName = null;
                }

                try {
                    verificationCode = extractVerificationCode(referringParams);
                } catch (JSONException ex) {
                    verificationCode = null;
                }

                // Only the type is mandatory at this point; an empty or missing screen name or
                // code is dealt with further down the flow.
                if (!TextUtils.isEmpty(deepLinkType)) {
                    handleDeepLink(deepLinkType, screenName, verificationCode);
                } else {
                    showTypeMissing();
                }

            } else {
                // A Branch error or absent params leads to the failure dialog, whose OK button
                // goes to the intro screen.
                showDeepLinkFailed();
            }
        }
    };
    /**
     * Receives the result of verifyCode; only after a successful verification does the link type
     * pick the next screen.
     */
    ApiCallback<Void> verifyCallback = new ApiCallback<Void>() {
        @Override
        public void onError(b<Void> call, e0_2 failure, VirginError error) {
            if (!isFinishing() && !isDestroyed()) {
                // A link-code error offers an SMS resend through resendLinkCode; any other error
                // offers a new code through sendVerificationCode.
                if (error.isLinkCodeError()) {
                    showExpiredLinkCode();
                } else {
                    showExpiredCode();
                }
            }
        }

        @Override
        public void onSuccess(b<Void> call, Void body, t_2 response) {
            if (!isFinishing() && !isDestroyed()) {
                // Matching ignores case, so "Forgot_Password" follows the same path as
                // "forgot_password"; an unknown type is logged and treated as a failed link.
                if (deepLinkType.equalsIgnoreCase("forgot_password")) {
                    openSetPasswordForgot(screenName, verificationCode, email);
                } else if (deepLinkType.equalsIgnoreCase("set_password")) {
                    openSetPassword(verificationCode, email);
                } else if (deepLinkType.equalsIgnoreCase("change_email")) {
                    openChangeEmail(verificationCode);
                } else if (deepLinkType.equalsIgnoreCase("verify_email_only")) {
                    openUserProfile();
                } else {
                    Logger.log("BranchIo", "Unhandled type:" + deepLinkType);
                    showDeepLinkFailed();
                }
            }
        }
    };

    /**
     * Used by sendVerificationCode: success simply closes the gateway, while an error shows the
     * server's message and finishes once it is acknowledged.
     */
    private ApiCallback<Void> errorFinishCallback = new ApiCallback<Void>() {
        @Override
        public void onError(b<Void> call, e0_2 failure, VirginError error) {
            if (!isFinishing() && !isDestroyed()) {
                DialogUtils.showConfirmationDialog(
                        BranchIoGatewayActivity.this,
                        getString(R.string.label_error),
                        error.getErrorMessage(getResources()),
                        getString(R.string.btn_ok),
                        this::closeDialog
                );
            }
        }

        @Override
        public void onSuccess(b<Void> call, Void body, t_2 response) {
            if (!isFinishing() && !isDestroyed()) {
                finish();
            }
        }

        // Both steps are needed: dismissing alone would leave the empty loading screen open.
        private void closeDialog(AppDialog dialog) {
            dialog.dismiss();
            finish();
        }
    };
    /**
     * Used by resendLinkCode; it ends the same way as errorFinishCallback on success and on error.
     */
    private ApiCallback<Void> finishCallback = new ApiCallback<Void>() {
        @Override
        public void onError(b<Void> call, e0_2 failure, VirginError error) {
            if (!isFinishing() && !isDestroyed()) {
                DialogUtils.showConfirmationDialog(
                        BranchIoGatewayActivity.this,
                        getString(R.string.label_error),
                        error.getErrorMessage(getResources()),
                        getString(R.string.btn_ok),
                        this::closeDialog
                );
            }
        }

        @Override
        public void onSuccess(b<Void> call, Void body, t_2 response) {
            if (!isFinishing() && !isDestroyed()) {
                finish();
            }
        }

        private void closeDialog(AppDialog dialog) {
            dialog.dismiss();
            finish();
        }
    };

    /**
     * Returns null when no email was stored for deep links; handleDeepLink falls back to this only
     * for users who are not logged in.
     */
    private String getDeepLinkEmailPref() {
        return PreferenceStore.getPreferences().getString("PREF_DEEP_LINK_EMAIL", null);
    }

    /**
     * Opening the change-email screen needs an existing session; without one the link is reported
     * as failed.
     */
    private void openChangeEmail(String verCode) {
        if (SessionManager.hasSession()) {
            Intent intent = new Intent(this, ChangeEmailActivity.class);
            intent.putExtra("EXTRA_VERIFICATION_CODE", verCode);
            startActivity(intent);
            finish();
        } else {
            showDeepLinkFailed();
        }
    }

    /**
     * Unlike the other open methods, this one needs no session because it serves forgot-password
     * links. A screen of "primary" passes flag 4523 and "secondary" passes 4521; any other value
     * passes no flag at all.
     */
    private void openSetPasswordForgot(String screen, String verCode, String userEmail) {
        Intent intent = new Intent(this, SetPasswordActivity.class);
        intent.putExtra("intent_user_email_key", userEmail);
        intent.putExtra("intent_verification_code_key", verCode);

        if ("primary".equalsIgnoreCase(screen)) {
            intent.putExtra("intent_is_password_set_flag_key", 4523);
        } else if ("secondary".equalsIgnoreCase(screen)) {
            intent.putExtra("intent_is_password_set_flag_key", 4521);
        }

        startActivity(intent);
        finish();
    }

    /**
     * Handles three kinds of link: plain app open, named screen, and everything else, which goes
     * through code verification.
     */
    private void handleDeepLink(String type, String screen, String verCode) {
        if (type.equalsIgnoreCase("open_app")) {
            startActivity(new Intent(this, IntroActivity.class));
            finish();
        } else if (type.equalsIgnoreCase("open_screen") && !TextUtils.isEmpty(screen)) {
            // Logged-out users get the welcome flow, which receives the screen name so it can be
            // opened later.
            if (!SessionManager.isLoggedIn()) {
                Intent intent = new Intent(this, ConsiderationWelcomeActivity.class);
                intent.putExtra("INTENT_DEFERRED_DEEPLINK_SCREEN_NAME", screen);
                startActivity(intent);
            } else if (!DeepLinkUtil.openScreen(this, screen)) {
                startActivity(new Intent(this, IntroActivity.class));
            }
            finish();
        } else {
            // Email resolution order: the link's own email, then the logged-in user's email, then
            // the stored deep-link preference. For example, with no email in the link and nobody
            // logged in, the stored preference is used.
            if (email == null) {
                if (SessionManager.isLoggedIn()) {
                    email = SessionManager.getUser().getEmail();
                } else {
                    email = getDeepLinkEmailPref();
                }
            }
            // Verification needs an email; an empty result stops here with the email-missing
            // dialog.
            if (!TextUtils.isEmpty(email)) {
                verifyCode(verCode, email);
            } else {
                showEmailMissing();
            }
        }
    }

    /**
     * Always passes flag 4521 and requires an existing session, unlike openSetPasswordForgot.
     */
    private void openSetPassword(String verCode, String userEmail) {
        if (SessionManager.hasSession()) {
            Intent intent = new Intent(this, SetPasswordActivity.class);
            intent.putExtra("intent_is_password_set_flag_key", 4521);
            intent.putExtra("intent_user_email_key", userEmail);
            intent.putExtra("intent_verification_code_key", verCode);
            startActivity(intent);
            finish();
        } else {
            showDeepLinkFailed();
        }
    }

    /**
     * The boolean extra tells the profile screen that it was opened from a link; without a session
     * the link is reported as failed.
     */
    private void openUserProfile() {
        if (SessionManager.hasSession()) {
            Intent intent = new Intent(this, UserProfileActivity2.class);
            intent.putExtra("isFromDeepLink", true);
            startActivity(intent);
            finish();
        } else {
            showDeepLinkFailed();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_loading;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UXCam.startWithKey(AppConstants.UXCAM_KEY);
        VirginApp.initialize();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent() calls read the newest link rather
        // than the one that first launched the activity.
        setIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only links on the configured Branch host go through Branch; the comparison ignores case.
        if (getIntent().getData().getHost().equalsIgnoreCase(getString(R.string.settings_app_link_branch_io_host))) {
            // A false return means Branch could not start the session, so the init-failed dialog
            // is shown and branchCallback is not relied on.
            if (!Branch.getInstance().initSession(branchCallback, getIntent().getData(), this)) {
                showInitFailed();
            }
        } else {
            // For non-Branch links the last path segment acts as the screen name; for example a
            // link ending in "/offers" opens screen "offers" through handleDeepLink.
            handleDeepLink("open_screen", getIntent().getData().getLastPathSegment(), null);
        }
    }

    /**
     * The finishOn… and closeOn… handlers below all dismiss and finish; they are kept separate so
     * each dialog has its own handler.
     */
    private void finishOnDialog(AppDialog dialog) {
        dialog.dismiss();
        finish();
    }

    /**
     * The only dialog handler that leaves the user somewhere in the app, by opening the intro
     * screen before finishing.
     */
    private void goToIntroOnDialog(AppDialog dialog) {
        dialog.dismiss();
        startActivity(new Intent(BranchIoGatewayActivity.this, IntroActivity.class));
        finish();
    }

    private void finishOnEmailMissing(AppDialog dialog) {
        dialog.dismiss();
        finish();
    }

    /**
     * Uses the email resolved in handleDeepLink, which may hold a mobile number;
     * sendVerificationCode checks for that.
     */
    private void resendCodeOnDialog(AppDialog dialog) {
        dialog.dismiss();
        sendVerificationCode(email);
    }

    private void closeOnExpiredCode(AppDialog dialog) {
        dialog.dismiss();
        finish();
    }

    /**
     * Resends the link code by SMS to the same value held in email.
     */
    private void resendLinkCodeOnDialog(AppDialog dialog) {
        dialog.dismiss();
        resendLinkCode(email);
    }

    private void finishOnLinkExpired(AppDialog dialog) {
        dialog.dismiss();
        finish();
    }

    private void finishOnInitFailed(AppDialog dialog) {
        dialog.dismiss();
        finish();
    }

    private void finishOnTypeMissing(AppDialog dialog) {
        dialog.dismiss();
        finish();
    }

    /**
     * Scans the whole "params" array and keeps the last entry whose key is "email", ignoring case.
     * For example, [{key:"EMAIL",value:"a"},{key:"email",value:"b"}] yields "b". An entry without
     * "key" or "value" throws and aborts the whole extraction.
     */
    private String extractEmail(JSONObject referringParams) throws JSONException {
        JSONArray paramsArray = referringParams.getJSONArray("params");
                    /*
                        {
                            "key":"email",
                            "value":"<email>"
                        }
                     */
        String tempEmail = null;
        for (int i = 0; i < paramsArray.length(); i++) {
            JSONObject obj = paramsArray.getJSONObject(i);
            String key = obj.getString("key");
            if (key.equalsIgnoreCase("email")) {
                tempEmail = obj.getString("value");
            }
        }

        // Turning a missing entry into JSONException lets the caller treat "not present" and
        // "malformed" the same way, as null.
        if (tempEmail == null) {
            throw new JSONException("email is not presented in the prams list");
        }

        return tempEmail;
    }

    /**
     * Follows the same scan as extractEmail, but accepts either "verification_code" or "code" as
     * the key; the last match wins.
     */
    private String extractVerificationCode(JSONObject referringParams) throws JSONException {
        JSONArray paramsArray = referringParams.getJSONArray("params");
                    /*
                        {
                            "key":"verification_code",
                            "value":"1234"
                        }
                     */
        String tempVerificationCode = null;
        for (int i = 0; i < paramsArray.length(); i++) {
            JSONObject obj = paramsArray.getJSONObject(i);
            String key = obj.getString("key");
            if (key.equalsIgnoreCase("verification_code") || key.equalsIgnoreCase("code")) {
                tempVerificationCode = obj.getString("value");
            }
        }

        if (tempVerificationCode == null) {
            throw new JSONException("verification_code is not presented in the prams list");
        }

        return tempVerificationCode;
    }

    /**
     * The email value can hold a phone number; in that case the number is converted to
     * international format and sent as the second argument with a null email.
     */
    private void sendVerificationCode(final String email) {
        if (InputValidator.isMobileNumber(email)) {
            // Change to mobile number
            MobileNumber mobileNumber = new MobileNumber(email);
            final b<Void> sendVerificationCallVoice = ApiClient.getInstance(this).sendVerificationCode(null, mobileNumber.getInternationalMobileNumber());
            sendVerificationCallVoice.d(errorFinishCallback
                    .showDialogWithTitle(BranchIoGatewayActivity.this, R.string._sending_code,
                            R.string._please_wait));
        } else {
            // In the email case the second argument is an empty string rather than a phone number.
            final b<Void> sendVerificationCall = ApiClient.getInstance(this).sendVerificationCode(email, "");
            sendVerificationCall.d(errorFinishCallback
                    .showDialogWithTitle(BranchIoGatewayActivity.this, R.string._sending_code,
                            R.string._please_wait));
        }
    }

    /**
     * Unlike sendVerificationCode, this passes the value straight to resendVerificationSms without
     * checking whether it is a mobile number.
     */
    private void resendLinkCode(final String email) {
        final b<Void> sendVerificationCall = ApiClient.getInstance(this).resendVerificationSms(email);
        sendVerificationCall.d(finishCallback
                .showDialogWithTitle(BranchIoGatewayActivity.this, R.string._sending_code,
                        R.string._please_wait));
    }

    /**
     * Every show… method hides the progress view first, so the dialog does not appear above a
     * spinner that will never stop.
     */
    private void showDeepLinkCodeMissing() {
        progressContainer.setVisibility(View.INVISIBLE);
        DialogUtils.showMessageDialog(
                BranchIoGatewayActivity.this,
                R.string.error_deep_link,
                R.string.message_deeplink_code_missing,
                R.string.btn_ok,
                this::finishOnDialog,
                false
        );
    }

    /**
     * Shown for Branch errors, missing sessions and unknown types; acknowledging it opens the
     * intro screen.
     */
    private void showDeepLinkFailed() {
        progressContainer.setVisibility(View.INVISIBLE);
        DialogUtils.showMessageDialog(
                BranchIoGatewayActivity.this,
                R.string.error_deep_link,
                R.string.message_deep_link_failed,
                R.string.btn_ok,
                this::goToIntroOnDialog,
                false
        );
    }

    private void showEmailMissing() {
        progressContainer.setVisibility(View.INVISIBLE);
        DialogUtils.showMessageDialog(
                BranchIoGatewayActivity.this,
                R.string.error_email_missing,
                R.string.message_deeplink_email_missing,
                R.string.btn_ok,
                this::finishOnEmailMissing,
                false
        );
    }

    /**
     * This dialog has two outcomes: send a new code, or close the gateway. An analytics event is
     * logged in either case.
     */
    private void showExpiredCode() {
        progressContainer.setVisibility(View.INVISIBLE);
        DialogUtils.showConfirmationDialog(
                BranchIoGatewayActivity.this,
                getString(R.string.error_expired_code),
                getString(R.string.message_deeplink_invalid_code),
                getString(R.string.btn_send_again),
                this::resendCodeOnDialog,
                getString(R.string.action_close),
                this::closeOnExpiredCode,
                false
        );
        // The analytics event name depends on the user type reported by
        // AnalyticsTracker.isStUser().
        AnalyticsTracker.logEvent(this,
                AnalyticsTracker.isStUser() ?
                        "ST_1.9.3_Link_expired"
                        : "OL_1.9.3_Link_expired");
    }

    /**
     * Reached when the server flags the error as a link-code error; it offers an SMS resend or
     * cancel.
     */
    private void showExpiredLinkCode() {
        progressContainer.setVisibility(View.INVISIBLE);
        DialogUtils.showConfirmationDialog(
                BranchIoGatewayActivity.this,
                getString(R.string.error_expired_link_code),
                getString(R.string.message_deeplink_link_invalid_code),
                getString(R.string.btn_resend_sms),
                this::resendLinkCodeOnDialog,
                getString(R.string.btn_cancel),
                this::finishOnLinkExpired,
                false
        );
    }

    /**
     * The same string serves as both title and message.
     */
    private void showInitFailed() {
        progressContainer.setVisibility(View.INVISIBLE);
        DialogUtils.showMessageDialog(
                BranchIoGatewayActivity.this,
                R.string.error_deep_link_Initialization_failed,
                R.string.error_deep_link_Initialization_failed,
                R.string.btn_ok,
                this::finishOnInitFailed,
                false
        );
    }

    /**
     * Reached when a Branch link resolves but carries no "type", so there is no way to choose a
     * destination.
     */
    private void showTypeMissing() {
        progressContainer.setVisibility(View.INVISIBLE);

        DialogUtils.showMessageDialog(
                BranchIoGatewayActivity.this,
                R.string.error_deep_link,
                R.string.message_deeplink_type_missing,
                R.string.btn_ok,
                this::finishOnTypeMissing,
                false
        );
    }

    /**
     * The progress text changes before the request is sent, so the user sees "verifying" while
     * verifyCallback is pending.
     */
    private void verifyCode(String verificationCode, String email) {
        progressMessage.setText(R.string._verifying);
        // An empty or null code skips the request entirely and shows the code-missing dialog,
        // which only finishes the activity.
        if (!TextUtils.isEmpty(verificationCode)) {
            ApiClient.getInstance(this)
                    .verifyCode(verificationCode, email)
                    .d(verifyCallback);
        } else {
            showDeepLinkCodeMissing();
        }
    }

}
