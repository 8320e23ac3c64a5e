/*
 * Lets the user enter a new email address and submits it together with the verification code
 * passed in the intent. The submit button follows email validity as the text changes, and a click
 * checks validity again before sendEmailChangeRequest shows a loading dialog and queues the
 * update. emailChangeCallback turns known server error codes into specific dialogs. On success it
 * reloads account info and shows a success dialog whose button leads to the user profile.
 * emailChanged switches the reported screen name once the change succeeds.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.uxcam.UXCam;
import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.fragment.AppDialog;
import com.dalnevan.uae.fragment.SuccessfullyEmailChangedDialogFragment;
import com.dalnevan.uae.model.UserProfile;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.util.ValidationUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ChangeEmailActivity extends BaseActivity {

    @BindView(R.id.edit_email)
    MaterialEditText emailEdit;
    @BindView(R.id.btn_submit)
    Button submitButton;
    @BindView(R.id.container_default_views)
    View defaultViews;
    @BindView(R.id.toolbar_actionbar)
    Toolbar toolbar;

    /**
     * The dialog argument is unused; resending leaves this screen for the SMS verification request
     * flow.
     */
    private void onResendSmsClicked(AppDialog dialog) {
        openSendDeepLinkScreen();
    }

    private void showSecurityLinkExpiredDialog() {
        // The resend button opens the SMS request screen, and cancel only dismisses the dialog.
        DialogFactory.showTwoButtonDialog(
                this,
                R.string.message_error_security_link_expierd,
                R.string.message_error_resend_sms,
                R.string.btn_resend_sms,
                this::onResendSmsClicked,
                R.string.btn_cancel, AppDialog::dismiss,
                false
        );
    }

    private void showEmailChangedSuccess(boolean isMigrationMode) {
        SuccessfullyEmailChangedDialogFragment
                .newInstance(emailEdit.getText().toString().trim(), new SuccessfullyEmailChangedDialogFragment.AnimationListener() {
                    public void onAnimationEnd() { }

                    @Override
                    public void onRequestClick() {
                        onSuccessDialogClosed(ChangeEmailActivity.this);
                    }

                    public void onShown() {
                        // Clearing the field also fires the text watcher, which re-evaluates the
                        // submit button.
                        emailEdit.setText("");
                    }
                })
                .show(getSupportFragmentManager(), SuccessfullyEmailChangedDialogFragment.class.getName());
        // This is set before trackScreen so that getScreenName reports the success screen; the
        // only shown caller passes true.
        emailChanged = isMigrationMode;
        com.dalnevan.uae.util.AnalyticsTracker.trackScreen(this, getScreenName());
    }

    private void closeScreen() {
        finish();
    }

    private void openSendDeepLinkScreen() {
        // The next screen is started before finish, so the flow moves on to the verification
        // request activity instead of returning here.
        startActivity(new Intent(this, com.dalnevan.uae.ui.profile.changeemail.verification.RequestChangeEmailVerificationSmsActivity.class));
        finish();
    }

    private void openUserProfile() {
        // finish does not stop this method, so the profile screen still starts after this screen
        // is closed.
        finish();
        startActivity(new Intent(this, UserProfileActivity2.class));
    }

    protected void sendEmailChangeRequest() {
        // The loading dialog is shown through the callback object before the request is queued.
        emailChangeCallback.showDialogWithTitle(this,
                R.string._loading, R.string._sending_request);
        ApiClient2.createAccountService(this)
                .updateEmail(emailEdit.getText().toString().trim(), verificationCode)
                .enqueue(emailChangeCallback);
    }

    // == SERVER CALLBACKS ================================================

    VirginCallback<Void> emailChangeCallback = new VirginCallback<Void>() {
        @Override
        public void onError(Call<Void> call, ResponseBody body, @NonNull VirginError error) {
            // Responses that arrive after the screen closed are ignored, so no dialog is attached
            // to a finishing or destroyed activity.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            switch (error.getErrorCode()) {
                // Security link expired
                case -7076:
                    onSecurityLinkExpired(ChangeEmailActivity.this);
                    break;
                // -567 and -566 each show a single OK dialog that can be dismissed; per their
                // string resources, one reports that the account already exists and the other that
                // the email is in use. Any other code gets the generic error dialog.
                case -567:
                    DialogFactory.showDialogWithCallback(ChangeEmailActivity.this,
                            ChangeEmailActivity.this.getString(R.string.message_error_account_already_exists),
                            ChangeEmailActivity.this.getString(R.string.message_error_this_account_already_in_use),
                            ChangeEmailActivity.this.getString(R.string.btn_ok),
                            AppDialog::dismiss, true);
                    break;
                case -566:
                    DialogFactory.showDialogWithCallback(ChangeEmailActivity.this,
                            ChangeEmailActivity.this.getString(R.string._blank),
                            ChangeEmailActivity.this.getString(R.string.message_error_email_already_in_use),
                            ChangeEmailActivity.this.getString(R.string.btn_ok),
                            AppDialog::dismiss, true);
                    break;
                default:
                    DialogFactory.errorDialogFor(ChangeEmailActivity.this, error);
            }
        }

        @Override
        public void onSuccess(Call<Void> call, Void nothing, Response t) {
            if (isFinishing() || isDestroyed()) {
                return;
            }

            // Account info is reloaded through the app instance before the success dialog is
            // shown.
            VirginApp.getInstance().loadAccountInfo();
            onEmailUpdated(ChangeEmailActivity.this, true);
        }
    };

    // == LIFECYCLE ==========================================

    @Nullable
    @Override
    protected String getScreenName() {
        // The entry screen name is returned until showEmailChangedSuccess sets emailChanged; after
        // that the success name is returned.
        if (emailChanged) {
            return "2.9_Change_email_success";
        }
        return "2.4.7_Change_email_new_email";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_enter_new_email;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("EXTRA_VERIFICATION_CODE")) {
            verificationCode = getIntent().getExtras().getString("EXTRA_VERIFICATION_CODE");
        }
        setStatusBarColorRes(R.color.VIRGIN_RED);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getTitle());
        }
        UXCam.occludeSensitiveView(emailEdit);
    }

    // == UI EVENTS ======================================================

    @OnClick
    protected void onCancelClick() {
        closeScreen();
    }

    @OnTextChanged
    protected void onEmailTextChange(CharSequence newText) {
        submitButton.setEnabled(ValidationUtils.isEmailValid(emailEdit));
    }

    // == FIELDS ========================================================

    protected String verificationCode;
    protected UserProfile userProfile;
    protected boolean emailChanged;

    /**
     * These static helpers only forward to private instance methods, which gives the anonymous
     * callback and the dialog listener named entry points.
     */
    static void onSecurityLinkExpired(ChangeEmailActivity activity) {
        activity.showSecurityLinkExpiredDialog();
    }

    static void onEmailUpdated(ChangeEmailActivity activity, boolean isMigrationMode) {
        activity.showEmailChangedSuccess(isMigrationMode);
    }

    static void onSuccessDialogClosed(ChangeEmailActivity activity) {
        activity.openUserProfile();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile is read again from the session on every resume.
        userProfile = SessionManager.getUserProfile();
    }

    @OnClick
    protected void onSubmitClick() {
        // Validity is checked again here, because the button's enabled state comes from the last
        // text change.
        if (ValidationUtils.isEmailValid(emailEdit)) {
            sendEmailChangeRequest();
        }
    }
}
