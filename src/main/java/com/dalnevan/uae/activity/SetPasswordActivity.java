/*
 * Drives one password screen through three flows chosen by an intent extra: setting a new password
 * after recovery, either for the primary sign-in or for the other primary flow, and changing the
 * password from the profile. getLayoutResId reads the extras and picks the theme and layout, then
 * onCreate resolves the email and sets up the views. onConfirmClicked validates the typed text and
 * sends it to verifyCode, changePassword or setNewPassword. In the change flow the same field is
 * used twice: first for the current password, which the server checks through verifyCodeCallback,
 * then for the new one once enterNewPasswordMode sets changingPassword. A successful set or change
 * ends in setPasswordCallback and onPasswordSetComplete, which finishes, continues the current
 * flow, opens the intro screen, or signs in through loginCallback.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.uxcam.UXCam;
import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.fragment.AppDialog;
import com.dalnevan.uae.fragment.BaseBindingDialogFragment;
import com.dalnevan.uae.fragment.SuccessfullyAnimationDialog;
import com.dalnevan.uae.model.LoginResponse;
import com.dalnevan.uae.ui.intro.IntroActivity;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.AppInfoProvider;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.FlowManager;
import com.dalnevan.uae.util.LocaleUtils;
import com.dalnevan.uae.util.ProgressDialogs;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.util.ValidationUtils;
import com.dalnevan.uae.view.VirginPasswordEditText;

import security2.CredentialsHelper;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import com.afollestad.materialdialogs.MaterialDialog;

public class SetPasswordActivity extends VirginBaseActivity {

    // Class' constants
    public static final int SET_PASSWORD_FOR_PRIMARY_OPERATION = 4521;
    public static final int SET_PASSWORD_FOR_CHANGE_OPERATION = 4522;
    public static final int SET_PASSWORD_FOR_PRIMARY_SIGN_IN_OPERATION = 4523;

    @BindView(R.id.label_password_rules)
    protected TextView labelPasswordRules;

    @BindView(R.id.btn_confirm)
    protected Button confirmBtn;

    @BindView(R.id.et_password)
    protected VirginPasswordEditText newPasswordEdit;

    @BindView(R.id.label_email)
    @Nullable
    protected TextView emailLabel;

    @BindView(R.id.btn_forgotten_password)
    @Nullable
    protected View forgetPasswordBtn;

    @BindView(R.id.container_password_constrains)
    protected View passwordConstrainsContainer;

    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;

    /**
     * Set in getLayoutResId from the extra, defaulting to -1 when the extra is absent; it stays 0
     * if there is no intent at all.
     */
    protected int flowType;

    /**
     * In the change flow, holds the current password entered in the first step. It is later sent
     * to changePassword and restored into the field when the user goes back to that step.
     */
    protected String oldPassword;
    protected String verificationCode;
    protected String userEmail;
    /**
     * False while the field asks for the current password, true once the server has accepted it;
     * it decides validation, the confirm button state, back handling and which request confirm
     * sends.
     */
    protected boolean changingPassword;
    protected MaterialDialog progressDialog;
    /**
     * Blocks a second concurrent login in loginWithCredentials; both loginCallback branches clear
     * it before onLoginFinished runs.
     */
    private boolean loginInProgress;

    /**
     * Copies of what changePassword or setNewPassword last submitted, read afterwards by
     * setPasswordCallback to save credentials and by onPasswordSetComplete to sign in.
     */
    private String email;
    private String password;

    @Override
    protected int getLayoutResId() {
        // The intent extras are read here as well as choosing the layout, so flowType,
        // verificationCode and userEmail are set whenever the layout is requested. Only the
        // primary sign-in flow gets the light theme and its own layout; any other value, even an
        // invalid one, gets the default pair.
        Intent intent = getIntent();
        if (intent != null) {
            flowType = intent.getIntExtra("intent_is_password_set_flag_key", -1);
            verificationCode = intent.getStringExtra("intent_verification_code_key");
            userEmail = intent.getStringExtra("intent_user_email_key");
        }

        if (flowType == SET_PASSWORD_FOR_PRIMARY_SIGN_IN_OPERATION) {
            setTheme(R.style.VirginTheme_NoActionBar_Light);
            return R.layout.activity_set_password_primary;
        }

        setTheme(R.style.VirginTheme_NoActionBar);
        return R.layout.activity_set_password;
    }

    @Override
    protected boolean isBackEnabled() {
        return true;
    }

    protected boolean isBackBlocked() {
        if ((this.flowType == SetPasswordActivity.SET_PASSWORD_FOR_PRIMARY_SIGN_IN_OPERATION)) {
            return false;
        }

        return false;
    }

    public boolean isSecondaryFlow() {
        if ((this.flowType == SetPasswordActivity.SET_PASSWORD_FOR_PRIMARY_SIGN_IN_OPERATION)) {
            return true;
        }

        return false;
    }

    /**
     * Bound only when the layout has the forgotten-password button, and also reached from
     * verifyCodeCallback on error 38. It passes on whether this is the primary sign-in flow along
     * with the email, then finishes so that back does not return here.
     */
    @OnClick
    @Optional
    protected void onForgetPasswordClicked() {
        Intent intent = new Intent(this, ForgetPasswordActivity.class);
        intent.putExtra("intent_is_primary_login_type_key", this.flowType == SetPasswordActivity.SET_PASSWORD_FOR_PRIMARY_SIGN_IN_OPERATION);
        intent.putExtra("intent_user_email_key", userEmail);
        startActivity(intent);
        finish();
    }

    /**
     * Works on the trimmed text. A valid entry goes to changePassword in the second change step
     * and to setNewPassword in either primary flow; in the first change step it is kept in
     * oldPassword and sent for verification. Example: in the change flow, typing the current
     * password calls verifyCode, and after success the same button with a new password calls
     * changePassword(oldPassword, new).
     */
    @OnClick
    protected void onConfirmClicked() {
        String password = newPasswordEdit.getText().toString().trim();

        if (isValidPassword(password)) {
            if (changingPassword) {
                changePassword(oldPassword, password);
            } else if ((this.flowType == SetPasswordActivity.SET_PASSWORD_FOR_PRIMARY_SIGN_IN_OPERATION)
                    || (this.flowType == SetPasswordActivity.SET_PASSWORD_FOR_PRIMARY_OPERATION)) {
                setNewPassword(verificationCode, userEmail, password);
            } else {
                oldPassword = password;
                verifyCode(password);
            }
        } else {
            // Invalid input only reaches here when a strong password is required; the dialog's
            // button just dismisses it.
            DialogFactory.showDialogWithCallback(
                    this,
                    getString(R.string.error_invalid_password_title),
                    getString(R.string.error_invalid_password_message),
                    getString(R.string.btn_ok),
                    DialogFragment::dismiss, true
            );
        }
    }

    /**
     * In the first change step the current password is sent for verification as typed, without
     * strength rules. Every other case, including both primary flows, must pass
     * ValidationUtils.isStrongPassword.
     */
    private boolean isValidPassword(String password) {
        if (flowType == SET_PASSWORD_FOR_CHANGE_OPERATION) {
            if (!changingPassword) { // to avoid current password validation
                return true;
            }
        }

        return ValidationUtils.isStrongPassword(password);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The email is taken from the intent first, then from the latest logged email, then from
        // the profile if the user is fully logged in. If all three are null, the dialog's button
        // finishes the activity.
        super.onCreate(savedInstanceState);

        // Fill user's email if not already available
        if (userEmail == null)
            userEmail = SessionManager.getLatestLoggedEmail();

        if (userEmail == null && SessionManager.isFullyLoggedIn()) {
            userEmail = SessionManager.getUserProfile().getEmail();
        }

        // Handle potential missing email
        if (userEmail == null) {
            // Email is supposed to be either not missing or fetched from other sources
            showMissingEmailError();
        }

        // Rejects flow codes outside 4521 to 4523, such as -1 when the extra is absent or 0 when
        // there was no intent.
        if (flowType < SET_PASSWORD_FOR_PRIMARY_OPERATION || flowType > SET_PASSWORD_FOR_PRIMARY_SIGN_IN_OPERATION) {
            Toast.makeText(this, "SetPasswordActivity must has defined operation passed with the startIntent key 'Constants.INTENT_IS_PASSWORD_SET_OPERATION' ", Toast.LENGTH_LONG).show();
            finish();
        }

        // Hide UserSession from all parts containing emails
        UXCam.occludeSensitiveView(emailLabel);

        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports one screen name per flow. In the change flow the name follows changingPassword,
        // so resuming mid-flow reports the current step.
        if (this.flowType == SetPasswordActivity.SET_PASSWORD_FOR_PRIMARY_SIGN_IN_OPERATION)
            AnalyticsTracker.trackScreenView("Login_primary_new_password_after_recovery");
        else if (this.flowType == SetPasswordActivity.SET_PASSWORD_FOR_PRIMARY_OPERATION)
                AnalyticsTracker.trackScreenView("Login_secondary_new_password_after_recovery");
        else if (this.flowType == SetPasswordActivity.SET_PASSWORD_FOR_CHANGE_OPERATION)
            AnalyticsTracker.trackScreenView((changingPassword) ?
                    "Profile_change_password_new_password" : "Profile_change_password_old_password");
    }

    /**
     * The change flow starts on the current-password step with a titled toolbar and a red status
     * bar. The primary flows show the password rules and a new-password hint, hide the
     * forgotten-password button, and show no title.
     */
    private void setupViews() {
        if (flowType == SET_PASSWORD_FOR_CHANGE_OPERATION) {
            enterOldPasswordMode();
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(true);
                getSupportActionBar().setTitle(getTitle());
            }

            setStatusBarColorRes(R.color.VIRGIN_RED);
        } else {
            passwordConstrainsContainer.setVisibility(View.VISIBLE);
            newPasswordEdit.setHint(R.string.s1_6_1_Login_RecoveryNew_Placeholder_Pwd);
            if (forgetPasswordBtn != null) {
                forgetPasswordBtn.setVisibility(View.GONE);
            }
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }

        newPasswordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return onPasswordEditorAction();
            }
        });
        // Re-evaluates the rules label and the confirm button after each edit.
        newPasswordEdit.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                validatePasswordInput(s);
            }
        });

        if (emailLabel != null) {
            emailLabel.setText(userEmail);
        }
    }

    /**
     * Example: "abc12345" has a letter, a digit and 8 characters, so the rules label hides and
     * confirm is enabled; "abc123" is too short, so the label shows.
     */
    protected void validatePasswordInput(CharSequence s) {
        // Both character rules plus a minimum length of 8
        boolean matched = ValidationUtils.containsLetter(s) && ValidationUtils.containsDigit(s) && s.length() >= 8;

        if (matched) {
            labelPasswordRules.setVisibility(View.GONE);
        } else {
            labelPasswordRules.setVisibility(View.VISIBLE);
        }

        // In the first change step any non-empty text enables confirm, so a current password that
        // breaks the rules can still be submitted. In the second step and in the primary flows
        // only a matching entry enables it.
        confirmBtn.setEnabled(matched || (!changingPassword && ValidationUtils.isNotEmpty(s != null ? s.toString() : null)));

        if (s != null)
            newPasswordEdit.updateRequirements(s.toString());
    }

    @Override
    public void onBackPressed() {
        // In the second change step, back returns to the current-password step with oldPassword
        // refilled instead of leaving the screen.
        if (flowType == SET_PASSWORD_FOR_CHANGE_OPERATION && changingPassword) {
            enterOldPasswordMode();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returns true in both cases, so the keyboard action is consumed even when blank text submits
     * nothing.
     */
    protected boolean onPasswordEditorAction() {
        if (newPasswordEdit.getText().toString().trim().length() > 0) {
            onConfirmClicked();
        }

        return true;
    }

    /**
     * Called only when verifyCodeCallback succeeds. It tracks the new-password screen itself
     * because onResume runs only when the activity resumes, not on this in-place switch.
     */
    private void enterNewPasswordMode() {
        AnalyticsTracker.trackScreenView("Profile_change_password_new_password");

        changingPassword = true;
        newPasswordEdit.setHint(getString(R.string.s2_1_3_ChangePassword_NewPassword_Placeholder_Password));
        newPasswordEdit.setText("");
        if (forgetPasswordBtn != null) {
            forgetPasswordBtn.setVisibility(View.GONE);
        }
        newPasswordEdit.showHintView();
    }

    /**
     * Used when the change flow starts and on back from the second step. It restores the verified
     * password with the cursor at its end and hides the rules container, which only the primary
     * flows show.
     */
    private void enterOldPasswordMode() {
        changingPassword = false;
        newPasswordEdit.setHint(getString(R.string.s2_1_2_ChangePassword_OldPassword_Placeholder_Password));

        if (!TextUtils.isEmpty(oldPassword)) {
            newPasswordEdit.setText(oldPassword);
            newPasswordEdit.setSelection(oldPassword.length());
        }

        if (forgetPasswordBtn != null) {
            forgetPasswordBtn.setVisibility(View.VISIBLE);
        }

        passwordConstrainsContainer.setVisibility(View.GONE);
    }


    /**
     * Like setNewPassword, this stores the email and new password in the fields that
     * setPasswordCallback reads.
     */
    private void changePassword(String oldPassword, String newPassword) {
        this.email = userEmail;
        this.password = newPassword;

        // The current password travels with the new one, and the success path is shared with
        // setNewPassword through setPasswordCallback, enqueued with a loading message.
        ApiClient2.createServiceD(this).changePassword(oldPassword, newPassword)
                .enqueue(setPasswordCallback
                        .showDialog(this, R.string.s1_6_1_Login_RecoveryNew_Loading_SettingPassword));
    }

    /**
     * Used by both primary flows. It sends the verification code from the intent with the email
     * and the app's language code, and stores email and password before enqueuing so they are set
     * before any response arrives.
     */
    protected void setNewPassword(String verificationCode, String email, String password) {

        this.email = email;
        this.password = password;

        ApiClient2.createServiceD(this)
                .setPassword(verificationCode, email, password, LocaleUtils.getLanguageCode())
                .enqueue(setPasswordCallback
                        .showDialog(this, R.string.s1_6_1_Login_RecoveryNew_Loading_SettingPassword));
    }

    /**
     * The server checks the current password. Success switches to the second step; failure leaves
     * the first step in place.
     */
    protected void verifyCode(final String password) {
        ApiClient2.createServiceD(this).verifyPassword(password)
                .enqueue(verifyCodeCallback
                        .showDialog(this, R.string._verifying));
    }

    /**
     * Called only from onPasswordSetComplete in the primary sign-in flow when the user is not
     * fully logged in. The flag is set before enqueuing, so a repeated call while waiting returns
     * at once.
     */
    protected void loginWithCredentials(String email, String password) {
        if (loginInProgress) {
            return;
        }

        showProgressDialog();
        loginInProgress = true;

        ApiClient2.createServiceD(this).login(email, null, password, LocaleUtils.getLanguageCode(), AppInfoProvider.getDeviceInfo())
                .enqueue(loginCallback);
    }

    protected void showProgressDialog() {
        // An already visible dialog is reused rather than stacked; onLoginFinished dismisses and
        // clears it.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }

        progressDialog = ProgressDialogs.showProgressWithTitle(this, getString(R.string._signing_in), getString(R.string._please_wait));
    }

    /**
     * Button handler for the missing-email dialog; the screen does not continue without an email.
     */
    private void dismissAndFinish(AppDialog dialog) {
        dialog.dismiss();
        finish();
    }

    private void showMissingEmailError() {
        DialogFactory.showOneButtonDialog(this,
                R.string.error_email_missing,
                R.string.message_deeplink_email_missing,
                R.string.btn_ok,
                this::dismissAndFinish,
                false);
    }

    /**
     * A success with no result, session id or profile is routed into onError, so it shares the
     * error dialog path. On real success the session is stored before onLoginFinished opens the
     * intro screen.
     */
    private final VirginCallback<LoginResponse> loginCallback = new VirginCallback<LoginResponse>() {

        @Override
        public void onSuccess(Call<LoginResponse> call, LoginResponse result, Response rawResponse) {
            loginInProgress = false;
            if (result == null || result.getSessionId() == null || result.getUserProfile() == null) {
                this.onError(call, rawResponse.errorBody(),
                        new VirginError("Login failed! no user data provided"));
                return;
            }
            SessionManager.setSessionId(result.getSessionId());
            SessionManager.setUserProfile(result.getUserProfile());
            SetPasswordActivity.this.onLoginFinished(true);
        }

        @Override
        public void onError(Call<LoginResponse> call, ResponseBody rawError, VirginError error) {
            // The flag is cleared before the activity check, so it is reset even when the screen
            // is no longer active.
            loginInProgress = false;
            if (!isActivityActive()) {
                return;
            }
            SetPasswordActivity.this.onLoginFinished(false);
            DialogFactory.errorDialogFor(SetPasswordActivity.this, error);
        }
    };

    VirginCallback<Void> setPasswordCallback = new VirginCallback<Void>() {
        @Override
        public void onSuccess(Call<Void> call, Void result, final Response rawResponse) {
            // The stored credentials are rewritten only when saving credentials or fingerprint is
            // enabled. Then account info is reloaded, and onPasswordSetComplete runs only once the
            // success animation reports it has finished.
            if (SessionManager.isSaveCredentialsOrFingerprint(SetPasswordActivity.this)) {
                // Update credentials to use new password
                new CredentialsHelper(SetPasswordActivity.this).saveCredentials(email, password);
            }

            VirginApp.getInstance().loadAccountInfo();

            SuccessfullyAnimationDialog.newInstance((dialog) -> {
                    onAnimationFinished(dialog); },
                    getString(R.string.s2_1_3_ChangePassword_NewPassword_Label_Success), true)
                    .show(getSupportFragmentManager(), BaseBindingDialogFragment.TAG);
        }

        private void onAnimationFinished(SuccessfullyAnimationDialog dialog) {
            SetPasswordActivity.this.onPasswordSetComplete();
        }

        @Override
        public void onError(Call<Void> call, ResponseBody rawError, VirginError error) {
            DialogFactory.errorDialogFor(SetPasswordActivity.this, error);
        }
    };


    /**
     * A fully logged-in user simply finishes. Otherwise the primary sign-in flow signs in with the
     * stored email and password, the other primary flow resumes FlowManager's current flow, and
     * the change flow without a session opens the intro screen.
     */
    private void onPasswordSetComplete() {
        // In case we have logged in
        if (SessionManager.isFullyLoggedIn()) {
            AnalyticsTracker.trackScreenView("Profile_new_password_after_verification ");
            finish();
            return;
        }

        if (flowType == SET_PASSWORD_FOR_PRIMARY_SIGN_IN_OPERATION) {
            loginWithCredentials(email, password);
        } else if (flowType == SET_PASSWORD_FOR_PRIMARY_OPERATION) {
            FlowManager.startCurrentFlow(this);
            finish();
        } else {
            startActivity(new Intent(this, IntroActivity.class));
            finish();
        }
    }


    /**
     * Both loginCallback branches clear loginInProgress before calling here, so in practice the
     * early return happens only when no progress dialog exists. An exception from dismissing is
     * swallowed, so the reference is still cleared and navigation still happens. On failure the
     * activity stays open for the error dialog.
     */
    protected void onLoginFinished(boolean success) {
        // Nothing to do without a progress dialog or while a login is still running
        if (progressDialog == null || loginInProgress) {
            return;
        }

        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
        }
        progressDialog = null;

        if (success) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
        }
    }

    VirginCallback<Void> verifyCodeCallback = new VirginCallback<Void>() {
        @Override
        public void onSuccess(Call<Void> call, Void result, final Response rawResponse) {
            enterNewPasswordMode();
        }

        @Override
        public void onError(Call<Void> call, ResponseBody rawError, VirginError error) {
            // On error 38 a wrong-password dialog offers the forgotten-password route through
            // onForgetPasswordClicked; any other error shows the general error dialog.
            if (error.isError38()) {
                DialogFactory.wrongPasswordDialog(SetPasswordActivity.this, error, () -> onForgetPassword());
            } else {
                DialogFactory.errorDialogFor(SetPasswordActivity.this, error);
            }
        }

        private void onForgetPassword() {
            onForgetPasswordClicked();
        }
    };
}
