/*
 * The form is a ViewFlipper whose child 0 holds the e-mail step and child 1 the password step. The
 * e-mail check, the password login and both social logins each enqueue a request whose callback
 * starts the next one. Login stores the session id and profile, then loads the numbers and saves
 * them through NumberStore, then loads the flow status, which FlowManager saves and routes. Every
 * request shows a loading dialog through showDialogWithTitle, and a failure at any step shows an
 * error dialog and stops the chain. Facebook results arrive through facebookCallbackManager,
 * Google ones through onActivityResult.
 */
package com.dalnevan.uae.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.activity.ForgetPasswordActivity;
import com.dalnevan.uae.activity.TermsAndConditionsActivity;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.CheckEmailResponse;
import com.dalnevan.uae.model.FlowInfo;
import com.dalnevan.uae.model.LoginResponse;
import com.dalnevan.uae.model.MyNumbers;
import com.dalnevan.uae.util.AppInfoProvider;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.FlowManager;
import com.dalnevan.uae.util.LocaleUtils;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.util.ValidationUtils;
import com.dalnevan.uae.util.ViewUtils2;
import com.dalnevan.uae.view.VirginPasswordEditText;

import java.util.Arrays;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Sign-in form of LoginActivity. Step one checks the e-mail with the server; a registered e-mail
 * opens step two, the password. Google and Facebook sign in directly. A successful sign-in keeps
 * the session, loads the numbers and the flow status, and lets FlowManager open the next screen.
 */
public class LoginFragment extends BasicFragment {

    /**
     * Request code of the Google sign-in intent, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_SIGN_IN = 9001;

    protected ViewFlipper viewFlipper;
    protected EditText txtEmail;
    protected TextView termsLabel;
    protected VirginPasswordEditText txtPassword;
    protected TextView lblEmail;
    protected ImageButton googleButton;
    protected TextView underAgeLabel;

    /**
     * Created in onCreate, before any login can start, and given every activity result so the
     * registered Facebook callback fires.
     */
    protected CallbackManager facebookCallbackManager;

    @Override
    protected int getContentResource() {
        return R.layout.fragment_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        facebookCallbackManager = CallbackManager.Factory.create();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the legal and age-restriction labels from string resources once the views exist.
        ViewUtils2.setTextResource(getActivity(), R.string.s1_10_Register_Account_Label_Legal, termsLabel);
        ViewUtils2.setTextResource(getActivity(), R.string.s1_10_Register_Account_Secondary_Label_Age_Restriction, underAgeLabel);
    }

    private String getEmail() {
        return txtEmail.getText().toString().trim();
    }

    protected boolean onCheckEmailEditorAction(int actionId) {
        // Only Next and Done submit the e-mail; returning false for other actions leaves them to
        // the default editor handling.
        if (actionId != EditorInfo.IME_ACTION_NEXT && actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        onCheckEmail();
        // true tells the editor the action was consumed.
        return true;
    }

    protected void onCheckEmail() {
        // An invalid field stops here with no request; the field check uses the same error text as
        // the INVALID_EMAIL case below.
        if (!ValidationUtils.validateEmailField(txtEmail, R.string.s1_10_Register_Account_Popup_Body_EmailInvalid)) {
            return;
        }
        ApiClient2.createAccountService(getActivity()).checkEmail(getEmail())
                .enqueue(checkEmailCallback.showDialogWithTitle(getActivity(), R.string._loading, R.string.s1_10_Register_Account_Loading_VerifyingEmail));
    }

    protected void onBackToCheckEmail() {
        // Child 0 is the e-mail step.
        viewFlipper.setDisplayedChild(0);
    }

    protected void onLogin() {
        // The password login sends the trimmed e-mail with the untrimmed password, plus the
        // language code and device info.
        ApiClient2.createAccountService(getActivity()).login(getEmail(), null, txtPassword.getText().toString(),
                        LocaleUtils.getLanguageCode(), AppInfoProvider.getDeviceInfo())
                .enqueue(loginCallback.showDialogWithTitle(getActivity(), R.string._loading, R.string.s1_10_Register_Account_Loading_SigningIn));
    }

    protected void loginWithSocialAccount(String socialToken, String socialProvider) {
        // Shares loginCallback with the password login, so both paths go on the same way after
        // success.
        ApiClient2.createAccountService(getActivity()).socialLogin(socialToken, socialProvider,
                        LocaleUtils.getLanguageCode(), AppInfoProvider.getDeviceInfo())
                .enqueue(loginCallback.showDialogWithTitle(getActivity(), R.string._loading, R.string.s1_10_Register_Account_Loading_SigningIn));
    }

    protected void onGoogleLogin() {
        // Started with REQUEST_CODE_SIGN_IN; the result comes back in onActivityResult.
        startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(VirginApp.getInstance().getGoogleApiClient()),
                REQUEST_CODE_SIGN_IN);
    }

    /**
     * The Facebook callback is registered here, so the screen needs the Facebook SDK only once it is asked for.
     */
    protected void onFacebookLogin() {
        LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                // The Facebook access token is sent with the provider name "Facebook".
                loginWithSocialAccount(loginResult.getAccessToken().getToken(), "Facebook");
            }
        });
        // Asks for the public profile and e-mail read permissions; the outcome reaches the
        // callback above through facebookCallbackManager.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is offered to the Facebook manager first, whatever its request code.
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            // A null or unsuccessful Google result, such as a cancelled sign-in, does nothing.
            if (result != null && result.isSuccess()) {
                // The Google ID token is sent with the provider name "Google_Android".
                loginWithSocialAccount(result.getSignInAccount().getIdToken(), "Google_Android");
            }
        }
    }

    /**
     * The recovery screen sends the reset e-mail to the e-mail entered here.
     */
    protected void onForgottenPassword() {
        Intent intent = new Intent(getActivity(), ForgetPasswordActivity.class);
        intent.putExtra("intent_is_primary_login_type_key", false);
        intent.putExtra("intent_user_email_key", getEmail());
        // Shown on the recovery screen, as the address the reset e-mail goes to.
        intent.putExtra("intent_user_masked_email_key", getEmail());
        startActivity(intent);
    }

    protected void onJoinUsClick() {
        // Sign-up from here goes through FlowManager.restartOrFinishTask with the host activity.
        FlowManager.restartOrFinishTask(requireActivity());
    }

    protected void onTermsConditionClicked() {
        startActivity(new Intent(getActivity(), TermsAndConditionsActivity.class));
    }

    protected void onUnderAgeClick() {
        // Both button actions are passed as null; the dialog is shown in this fragment's child
        // fragment manager.
        GenericDialogFragment.newInstance(getString(R.string.Generic_EligibilityCheck_Error_UnderAge_Label_Title),
                getString(R.string.Generic_EligibilityCheck_Error_UnderAge_Label_Body),
                getString(R.string.Generic_EligibilityCheck_Error_UnderAge_Button_Primary), null,
                getString(R.string.Generic_EligibilityCheck_Error_UnderAge_Button_Secondary), null)
                .show(getChildFragmentManager(), GenericDialogFragment.TAG);
    }

    /**
     * A registered e-mail moves on to the password; any other status is shown as an error.
     */
    private final VirginCallback<CheckEmailResponse> checkEmailCallback = new VirginCallback<CheckEmailResponse>() {
        @Override
        public void onError(Call<CheckEmailResponse> call, ResponseBody responseBody, @NonNull VirginError error) {
            // Replies that arrive after the holder activity is gone show nothing.
            if (!isHolderActivityAlive()) return;
            DialogFactory.errorDialogFor(getActivity(), error);
        }

        @Override
        public void onSuccess(Call<CheckEmailResponse> call, CheckEmailResponse checkEmailResponse, Response response) {
            // The success path also needs the views, since it writes to lblEmail and viewFlipper.
            if (!isHolderActivityAlive() || !isViewCreated()) return;
            switch (checkEmailResponse.getAccountStatus()) {
                // Both statuses mean the e-mail has an account, so the address is shown above the
                // password field and child 1 opens.
                case EMAIL_REGISTERED:
                case FULLY_SET_ACCOUNT:
                    lblEmail.setText(getEmail());
                    viewFlipper.setDisplayedChild(1);
                    break;
                case INVALID_EMAIL:
                    // Built here from the same text as the field check, not from the server's
                    // description.
                    DialogFactory.errorDialogFor(getActivity(), new VirginError(-200, getString(R.string.s1_10_Register_Account_Popup_Body_EmailInvalid)));
                    break;
                default:
                    // Any other status becomes an error whose code is the status's own value and
                    // whose text is the server's description.
                    DialogFactory.errorDialogFor(getActivity(), new VirginError(checkEmailResponse.getAccountStatus().getValue(),
                            checkEmailResponse.getAccountStatusDescription()));
                    break;
            }
        }
    };

    /**
     * Error 38 is a wrong password: its dialog offers the password recovery.
     */
    private final VirginCallback<LoginResponse> loginCallback = new VirginCallback<LoginResponse>() {
        @Override
        public void onError(Call<LoginResponse> call, ResponseBody responseBody, @NonNull VirginError error) {
            if (!isHolderActivityAlive()) return;
            if (error.isError38()) {
                DialogFactory.wrongPasswordDialog(requireActivity(), error, () -> onForgottenPassword());
            } else {
                DialogFactory.errorDialogFor(getActivity(), error);
            }
        }

        @Override
        public void onSuccess(Call<LoginResponse> call, LoginResponse loginResponse, Response response) {
            // Stored first, before the numbers request is enqueued.
            SessionManager.setSessionId(loginResponse.getSessionId());
            SessionManager.setUserProfile(loginResponse.getUserProfile());
            // Only a password login updates the latest logged e-mail; a social login leaves it as
            // it was.
            if (!loginResponse.getUserProfile().isSocialLogin()) {
                SessionManager.setLatestLoggedEmail(loginResponse.getUserProfile().getEmail());
            }
            // Each success enqueues the next call, so the numbers and then the flow status load in
            // that order.
            ApiClient2.createNumbersService(getActivity()).getMyNumbers()
                    .enqueue(userNumbersCallback.showDialogWithTitle(getActivity(), R.string._loading, R.string._please_wait));
        }
    };

    private final VirginCallback<MyNumbers> userNumbersCallback = new VirginCallback<MyNumbers>() {
        @Override
        public void onError(Call<MyNumbers> call, ResponseBody responseBody, @NonNull VirginError error) {
            // A numbers failure stops the chain; the session stored in the login callback stays
            // stored.
            if (!isHolderActivityAlive()) return;
            DialogFactory.errorDialogFor(getActivity(), error);
        }

        @Override
        public void onSuccess(Call<MyNumbers> call, MyNumbers myNumbers, Response response) {
            // The numbers are saved before the flow status is requested.
            NumberStore.saveClientNumbers(myNumbers.getNumbers());
            ApiClient2.createFlowService(getActivity()).getFlowStatus()
                    .enqueue(flowStatusCallback.showDialogWithTitle(getActivity(), R.string._loading, R.string._please_wait));
        }
    };

    /**
     * The flow info is saved before FlowManager routes, as the route reads the saved one.
     */
    private final VirginCallback<FlowInfo> flowStatusCallback = new VirginCallback<FlowInfo>() {
        @Override
        public void onError(Call<FlowInfo> call, ResponseBody responseBody, @NonNull VirginError error) {
            if (!isHolderActivityAlive()) return;
            DialogFactory.errorDialogFor(getActivity(), error);
        }

        @Override
        public void onSuccess(Call<FlowInfo> call, FlowInfo flowInfo, Response response) {
            // Checked here too, as navigation needs a live activity.
            if (!isHolderActivityAlive()) return;
            FlowManager.saveFlowInfo(flowInfo);
            FlowManager.navigateToStep(getActivity(), flowInfo, true);
        }
    };
}
