/*
 * Asks the user to confirm a sensitive action by retyping their password or by fingerprint, then
 * reports the outcome to the holding activity. newInstance stores the mode and dark-mode flag as
 * arguments. onViewCreated reads them back and calls setAuthenticationMode, which sets the header
 * and the fingerprint icon. A typed password, whether from the confirm button or the keyboard's Go
 * key, and a stored password released by a fingerprint match both go through
 * submitPasswordWithEmail. That method keeps the password in a field and calls verifyPassword.
 * passwordListeners may then save the password for later fingerprint use and delivers a result
 * code chosen by the mode.
 */
package com.dalnevan.uae.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.activity.ForgetPasswordActivity;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.KeyboardUtils;
import com.dalnevan.uae.util.PrefsHelper2;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.ValidationUtils;
import com.dalnevan.uae.view.VirginPasswordEditText;

import invitation.FingerprintCallback;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import security2.CredentialsHelper;
import security2.FingerprintHelper;

/**
 * Targets API 23, the level that introduced Context.FINGERPRINT_SERVICE, which onCreate queries.
 */
@TargetApi(Build.VERSION_CODES.M)
public class InsertPasswordSensitiveFragment extends ShiftableFragment {
    /**
     * The three values accepted by setAuthenticationMode; any other value read from the arguments
     * makes it throw.
     */
    public static final int MODE_SENSITIVE_ONLY = 1109171;
    public static final int MODE_FINGERPRINT_ONLY = 1109172;
    public static final int MODE_SENSITIVE_AND_FINGERPRINT = 1109173;

    /**
     * Argument keys written by newInstance and read back in onViewCreated.
     */
    private static final String ARG_FINGERPRINT_MODE = "arg_fingerprint_mode";
    private static final String ARG_IS_DARK_MODE = "arg_is_dark_mode";

    @BindView(R.id.btn_confirm)
    protected Button confirmBtn;
    @BindView(R.id.btn_fingerprint)
    protected ImageButton fingerprintIcon;
    @BindView(R.id.et_password)
    protected VirginPasswordEditText etPassword;
    @BindView(R.id.tv_header_text)
    protected TextView headerLabel;

    /**
     * Written only by setAuthenticationMode and read by passwordListeners.onSuccess to pick the
     * result code.
     */
    protected int authenticationMode;
    protected boolean isDarkMode;

    /**
     * Both helpers stay null when the device reports no fingerprint service, so callers check
     * fingerprintHelper for null before reaching them.
     */
    private FingerprintHelper fingerprintHelper;
    private CredentialsHelper credentialsHelper;

    /**
     * Last password sent for verification, whether typed or loaded from stored credentials, kept
     * so onSuccess can save it.
     */
    protected String password;

    /**
     * Handles the verifyPassword result; both branches do nothing once the activity is gone or the
     * view is not created, so no dialog is shown on a dead screen.
     */
    private final VirginCallback<Void> passwordListeners = new VirginCallback<Void>() {
        @Override
        public void onError(Call<Void> call, ResponseBody response, VirginError error) {
            if (isHolderActivityAlive() && isViewCreated()) {
                // The open dialog is closed before any error dialog is shown.
                dismissDialog();
                // When isError38 holds, the dialog offers the forgot-password screen instead
                // of the generic error dialog.
                if (error.isError38()) {
                    DialogFactory.wrongPasswordDialog(getActivity(), error, () -> goToForgetPassword());
                } else {
                    DialogFactory.errorDialogFor(getContext(), error);
                }
                // Re-enables the button that submitPasswordWithEmail disabled, so the user can try
                // again.
                confirmBtn.setEnabled(true);
            }
        }

        @Override
        public void onSuccess(Call<Void> call, Void data, Response response) {
            if (isHolderActivityAlive() && isViewCreated()) {
                // When credentials may be saved, store the entered password for fingerprint login and mark fingerprint as enabled
                if (SessionManager.isSaveCredentialsOrFingerprint(getActivity()) && !TextUtils.isEmpty(password)
                        && SessionManager.getUserProfile() != null
                        && !TextUtils.isEmpty(SessionManager.getUserProfile().getEmail())
                        && new CredentialsHelper(getActivity())
                                .saveCredentials(SessionManager.getUserProfile().getEmail(), password)) {
                    // The two flags are set only when saveCredentials returned true; because of
                    // short-circuit order, saveCredentials runs only after the password, profile
                    // and email checks pass.
                    PrefsHelper2.putBoolean2(getActivity(), "pref_fingerprint_enabled", true);
                    PrefsHelper2.putBoolean2(getActivity(), "pref_fingerprint_connect_displayed", true);
                }

                dismissDialog();

                // Fingerprint-only mode delivers 52483 at once; the combined mode shows a 1750 ms
                // confirmation dialog and delivers 52482 when it is dismissed; sensitive-only mode
                // delivers 52482 at once.
                if (authenticationMode == MODE_FINGERPRINT_ONLY) {
                    getHolderActivity().deliverResult(52483);
                } else if (authenticationMode == MODE_SENSITIVE_AND_FINGERPRINT) {
                    DialogFactory.showTimedDialog(getActivity(), R.layout.dialog_fingerprint_connected, true, true, 1750L)
                            .setOnDismissListener((dialog) -> finishWithResult(dialog));
                } else {
                    getHolderActivity().deliverResult(52482);
                }
            }
        }

        private void goToForgetPassword() {
            onForgetPasswordClicked();
        }

        // Checked because the timed dialog can be dismissed after the fragment has lost its
        // activity.
        private void finishWithResult(DialogInterface dialog) {
            if (getHolderActivity() != null) {
                getHolderActivity().deliverResult(52482);
            }
        }
    };

    /**
     * Fragments must be built through this factory so onViewCreated finds the mode argument.
     */
    public static Fragment newInstance(int fingerprintAuthenticationMode, boolean isDarkMode) {
        Fragment sensitiveFragment = new InsertPasswordSensitiveFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FINGERPRINT_MODE, fingerprintAuthenticationMode);
        args.putBoolean(ARG_IS_DARK_MODE, isDarkMode);
        sensitiveFragment.setArguments(args);
        return sensitiveFragment;
    }

    /**
     * Besides recording the mode, the combined mode turns on credential saving so the next
     * successful verification stores the password. setupView touches bound views, so this runs
     * only from onViewCreated or from the hint dialog.
     */
    private void setAuthenticationMode(int mode) {
        switch (mode) {
            case MODE_FINGERPRINT_ONLY:
                authenticationMode = MODE_FINGERPRINT_ONLY;
                setupView(true);
                break;
            case MODE_SENSITIVE_AND_FINGERPRINT:
                authenticationMode = MODE_SENSITIVE_AND_FINGERPRINT;
                SessionManager.setSaveCredentials(true);
                setupView(true);
                break;
            case MODE_SENSITIVE_ONLY:
                authenticationMode = MODE_SENSITIVE_ONLY;
                setupView(false);
                break;
            default:
                // For example, 0 or any value other than the three constants given to newInstance
                // ends here.
                throw new RuntimeException("INVALID Authentication mode!");
        }
    }

    private void showFingerprintHintIfNeeded() {
        // Offer to connect the fingerprint if it is not enabled yet
        boolean fingerprintEnabled = PrefsHelper2.getBoolean2(getActivity(), "pref_fingerprint_enabled", false);
        // The hint appears only when the sensor is ready and credentials are already stored;
        // otherwise the tap has no effect.
        if (!fingerprintEnabled && fingerprintHelper.isFingerprintReady() && credentialsHelper.hasStoredCredentials()) {
            DialogFactory.showDialogWithButtons(
                    requireActivity(),
                    getString(R.string.label_fingerprint_available),
                    getString(R.string.label_fingerprint_changeable),
                    R.drawable.ic_connect_fingerprint,
                    getString(R.string.btn_connect),
                    (dialog) -> {
                        dialog.dismiss();
                        // Connect switches to the combined mode; the enabled flag itself is set
                        // only after the next successful verification in onSuccess.
                        setAuthenticationMode(MODE_SENSITIVE_AND_FINGERPRINT);
                    },
                    getString(R.string.btn_cancel),
                    DialogFragment::dismiss);
        }
    }

    /**
     * Shared entry for typed and fingerprint-released passwords; disabling confirm blocks
     * duplicate submissions, and only onError turns it back on.
     */
    private void submitPasswordWithEmail(String password) {
        this.password = password;
        confirmBtn.setEnabled(false);
        ApiClient.createServiceD(getActivity())
                .verifyPassword(password)
                .enqueue(passwordListeners.showDialogWithTitleAndFlag(
                        getActivity(),
                        R.string._checking,
                        R.string._please_wait,
                        false));
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_sensitive_insert_password;
    }

    @OnClick
    protected void onConfirmedClicked() {
        if (ValidationUtils.validateRequiredPassword(etPassword)) {
            // The text is trimmed, so surrounding spaces are never sent; invalid input sends
            // nothing and refocuses the field, and the keyboard is hidden in both cases.
            final String password = etPassword.getText().toString().trim();
            submitPasswordWithEmail(password);
        } else {
            etPassword.requestFocus();
        }
        KeyboardUtils.hideSoftInput(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set up fingerprint authentication and the credentials helper when the device has a fingerprint service
        if (getActivity() != null && getActivity().getSystemService(Context.FINGERPRINT_SERVICE) != null) {
            fingerprintHelper = new FingerprintHelper(getActivity());
            fingerprintHelper.setCallback(fingerprintListeners);
            credentialsHelper = new CredentialsHelper(getActivity());
        }
    }

    /**
     * Using the fingerprintHelper we are going to start listening to the fingerprint sensor if the user has enabled it
     * or otherwise show a dialog to ask permission to connect the fingerprint
     */
    @OnClick
    protected void onFingerprintClicked() {
        // With no helper the device has no fingerprint service, so the tap is ignored.
        if (fingerprintHelper == null)
            return;

        boolean fingerprintEnabled = PrefsHelper2.getBoolean2(getActivity(), "pref_fingerprint_enabled", false);
        // If fingerprint login is already enabled, the scanner dialog opens; otherwise the connect
        // hint may be offered.
        if (fingerprintEnabled) {
            fingerprintHelper.showDialog(null, false);
        } else {
            showFingerprintHintIfNeeded();
        }
    }

    @OnClick
    protected void onForgetPasswordClicked() {
        // Opens the forgot-password screen with the profile email; the wrong-password dialog also
        // reaches this through goToForgetPassword.
        final Intent intent = new Intent(getActivity(), ForgetPasswordActivity.class);
        intent.putExtra("intent_is_primary_login_type_key", true);
        intent.putExtra("intent_user_email_key", SessionManager.getUserProfile().getEmail());
        intent.putExtra("intent_is_primary_login_type_key", false);
        getActivity().startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reports the screen to analytics, not only the first display.
        AnalyticsTracker.trackScreen(getActivity(), "Sensitive_action_password_required");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Show the fingerprint dialog right away when the fingerprint is enabled
        if (fingerprintHelper != null)  {
            // This runs on every start, so coming back to the screen reopens the scanner dialog.
            boolean fingerprintEnabled = PrefsHelper2.getBoolean2(getActivity(), "pref_fingerprint_enabled", false);
            if (fingerprintEnabled) {
                fingerprintHelper.showDialog(null, false);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Before going to another screen, we need to cancel all listening
        // to the sensor.
        if (fingerprintHelper != null && fingerprintHelper.isFingerprintReady()) {
            fingerprintHelper.dismissDialog();
            fingerprintHelper.cancelListening();
        }
    }

    /**
     * We are going to init view from here.
     */

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // The keyboard's Go action submits the same way as the confirm button; returning
                // true consumes the event, and other actions fall through.
                if (id == EditorInfo.IME_ACTION_GO) {
                    onConfirmedClicked();
                    return true;
                }
                return false;
            }
        });

        etPassword.setHint(R.string.s1_8_2_SensitiveAction_Password_Placeholder_Password);

        // A missing mode argument falls back to sensitive-only. isDarkMode is read before
        // setAuthenticationMode because setupView reads it.
        int mode = getArguments().getInt(ARG_FINGERPRINT_MODE, MODE_SENSITIVE_ONLY);
        isDarkMode = getArguments().getBoolean(ARG_IS_DARK_MODE);

        setAuthenticationMode(mode);
    }

    /**
     * This method will setup the view with a non-fingerprint or fingerprint message header
     * also takes care of the visibility of the fingerprint icon / button.
     */

    public void setupView(boolean isUsingFingerprint) {
        // Dark-mode colours are only applied, never reset, so a later call with the flag off keeps
        // them.
        if (isDarkMode) {
            headerLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.WHITE));
            etPassword.setTextColorId(R.color.WHITE);
        }

        // The fingerprint header and icon need both a helper and a ready sensor; for example,
        // fingerprint-only mode on a device without a sensor shows the plain password header and
        // hides the icon.
        if (fingerprintHelper != null && fingerprintHelper.isFingerprintReady()) {
            headerLabel.setText(isUsingFingerprint ?
                    R.string.message_action_fingerprint_password : R.string.message_action_require_password);
            fingerprintIcon.setVisibility(isUsingFingerprint ? View.VISIBLE : View.GONE);
        } else {
            headerLabel.setText(R.string.message_action_require_password);
            fingerprintIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Simple callback implementation required to handle a fingerprint listener callbacks when we are listening to the
     * fingerprint NOT to confuse with FingerprintHelper class.
     */
    FingerprintCallback fingerprintListeners = new FingerprintCallback() {
        // onError, onHelp and onUsePassword are empty, so those events leave the screen unchanged.
        @Override
        public void onError(CharSequence error) {

        }

        @Override
        public void onSuccess() {
            // A match submits the stored password only when credentials exist; without them the
            // match does nothing.
            if (credentialsHelper != null && credentialsHelper.hasStoredCredentials()) {
                String storedPassword = credentialsHelper.getFingerprintPassword();
                submitPasswordWithEmail(storedPassword);
            }
        }

        @Override
        public void onFailed() {
            // Start listening to the fingerprint sensor again
            fingerprintHelper.startListening();
        }

        @Override
        public void onHelp(CharSequence help) {

        }

        @Override
        public void onUsePassword() {

        }
    };
}
