/*
 * Runs the logged-out entry screen. It opens or restores a session, loads the data the signup flow
 * needs, and offers sign-up, email or fingerprint login, terms, an introduction slider and a
 * hidden dealer-code form. Guest restore and email login share one callback, which on success
 * fires the numbers and flow requests; a successful flow request may then fire the product
 * request. Each request has a pending flag that blocks duplicates, and every callback clears its
 * flag before calling dismissProgressIfIdle, so the progress dialog closes only when the last
 * outstanding request ends, and flow routing after an email login starts there.
 */
package com.dalnevan.uae.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;
import butterknife.Optional;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.api.ApiCallback;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.AnalyticsParam;
import com.dalnevan.uae.model.FlowInfo;
import com.dalnevan.uae.model.LoginResponse;
import com.dalnevan.uae.model.MyNumbers;
import com.dalnevan.uae.model.ProductResponse;
import com.dalnevan.uae.model.enums.PlanType2;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.AppConstants;
import com.dalnevan.uae.util.ChatConfig;
import com.dalnevan.uae.util.ClientInfo;
import com.dalnevan.uae.util.ConfigManager;
import com.dalnevan.uae.util.DeviceInfo;
import com.dalnevan.uae.util.DialogUtils;
import com.dalnevan.uae.util.FeatureToggles;
import com.dalnevan.uae.util.InputValidator;
import com.dalnevan.uae.util.IntPreferences;
import com.dalnevan.uae.util.NumberUtils;
import com.dalnevan.uae.util.PreferenceStore;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.util.SessionUtils;

import fingerprint.FingerprintAuthenticator;
import fingerprint.FingerprintManager;

import dialog.LoadingDialog;

import biometric.FingerprintListener;

import rest.ApiCall;
import rest.ApiResponse;

import java.util.HashMap;

import lifecycle.LifecycleState;

import http.ApiFailure;

@TargetApi(Build.VERSION_CODES.M)
public class WelcomeActivity extends BaseActivity {

    /**
     * True after startGuestSession and false after signInWithEmail; while true,
     * dismissProgressIfIdle never passes the flow to SessionUtils.handleFlow, so a restored guest
     * session stays on this screen.
     */
    protected boolean isSessionRestore;
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the activity; here
     * it only runs the delayed dealer-code reveal.
     */
    Handler uiHandler = new Handler();
    /**
     * Created in onCreate only when the system reports a fingerprint service, so it can stay null.
     */
    private FingerprintManager fingerprintManager;
    private FingerprintAuthenticator fingerprintAuthenticator;

    @BindView(R.id.status_spacer)
    protected View spacer;
    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;
    @BindView(R.id.label_terms)
    protected TextView termsLabel;
    @BindView(R.id.dialog_dealer_code)
    protected View dealerCodeDialog;
    @BindView(R.id.edit_dealer_code)
    protected EditText dealerCodeEdit;
    @BindView(R.id.btn_fingerprint)
    protected ImageButton fingerprintButton;
    @BindView(R.id.btn_start)
    protected Button startButton;
    @BindView(R.id.btn_more_info)
    protected Button moreInfoButton;

    /**
     * Shared by the session and data requests: set by showProgressDialog and cleared by
     * dismissProgressIfIdle once no request is pending.
     */
    protected LoadingDialog progressDialog;
    /**
     * There is one flag per request type. Each request method returns early while its flag is set,
     * and the matching callback clears it on both success and failure.
     */
    private boolean loginPending;
    private boolean flowRequestPending;
    private boolean numbersRequestPending;
    private boolean productRequestPending;

    /**
     * Used by both the guest session restore and the email login, since both enqueue this
     * callback.
     */
    private ApiCallback<LoginResponse> loginCallback = new ApiCallback<LoginResponse>() {
        @Override
        public void onFailure(ApiCall<LoginResponse> call, ApiFailure failure, VirginError error) {

            // The flag is cleared before the finishing check, so it reflects the finished call
            // even when the rest of the method is skipped.
            loginPending = false;
            if (isFinishing() || isDestroyed()) {
                return;
            }
            // Passing false means no flow routing happens; the dialog closes only if no other
            // request is still pending.
            dismissProgressIfIdle(false);
            if (error.isAccountTerminated()) {
                showAccountTerminatedDialog();
            } else if (error.getCode() == -107) {
                onLoginWithEmailClick();
            } else {
                DialogUtils.showErrorDialog(WelcomeActivity.this, error);
            }
        }

        @Override
        public void onSuccess(ApiCall<LoginResponse> call, LoginResponse response, ApiResponse msg) {

            loginPending = false;
            if (isFinishing() || isDestroyed()) {
                return;
            }
            // Session id and profile are stored before the numbers and flow requests below are
            // made. The email is saved only for logins that are not social logins.
            SessionManager.setSessionId(response.getSessionId());
            SessionManager.setUserProfile(response.getUserProfile());
            if (!response.getUserProfile().isSocialLogin()) {
                SessionManager.setEmail(response.getUserProfile().getEmail());
            }

            // Both requests are in flight at once. loginPending is already false, so the progress
            // dialog stays up until both of their pending flags are cleared by their callbacks.
            requestMyNumbers();
            requestFlowInfo();
        }
    };

    /**
     * Only success and fallback act; help, error and failure callbacks do nothing.
     */
    private FingerprintListener fingerprintListener = new FingerprintListener() {
        @Override
        public void onAuthenticationSucceeded() {
            // The shake animation plays on the button only when the fingerprint prompt is not on
            // screen.
            if (!fingerprintManager.isPromptVisible()) {
                fingerprintButton.startAnimation(AnimationUtils.loadAnimation(WelcomeActivity.this, R.anim.shake));
            }
            // The stored email and password are replayed through signInWithEmail, which ignores
            // the call if a login is already pending.
            if (fingerprintAuthenticator != null && fingerprintAuthenticator.hasStoredCredentials()) {
                signInWithEmail(fingerprintAuthenticator.getEmail(), fingerprintAuthenticator.getPassword());
            }
        }

        @Override
        public void onAuthenticationHelp(CharSequence helpString) {

        }

        @Override
        public void onAuthenticationError(CharSequence error) {

        }

        @Override
        public void onAuthenticationFailed() {

        }

        @Override
        public void onFallbackRequested() {
            onLoginWithEmailClick();
        }
    };

    private ApiCallback<FlowInfo> flowCallback = new ApiCallback<FlowInfo>() {
        @Override
        public void onFailure(ApiCall<FlowInfo> call, ApiFailure failure, VirginError error) {

            flowRequestPending = false;
            if (isFinishing() || isDestroyed()) {
                return;
            }
            dismissProgressIfIdle(false);
            DialogUtils.showErrorDialog(WelcomeActivity.this, error);
        }

        @Override
        public void onSuccess(ApiCall<FlowInfo> call, FlowInfo result, ApiResponse msg) {

            flowRequestPending = false;
            if (isFinishing() || isDestroyed()) {
                return;
            }
            // A missing result or missing status flags is treated as a failure with an empty
            // VirginError, which shows the error dialog.
            if (result == null || result.getFlowStatusFlags() == null) {
                onFailure(call, null, new VirginError());
                return;
            }
            SessionUtils.setFlowInfo(result);
            AnalyticsTracker.updateUserProperties();

            // requestProductInfo sets productRequestPending before the dismiss call below runs. In
            // that case the dialog stays open until the product response arrives, and that
            // callback then triggers routing.
            if (SessionManager.isProductRequired()) {
                requestProductInfo();
            }

            dismissProgressIfIdle(true);
        }
    };

    private ApiCallback<MyNumbers> numbersCallback = new ApiCallback<MyNumbers>() {
        @Override
        public void onFailure(ApiCall<MyNumbers> call, ApiFailure failure, VirginError error) {

            numbersRequestPending = false;
            if (isFinishing() || isDestroyed()) {
                return;
            }
            dismissProgressIfIdle(false);
            DialogUtils.showErrorDialog(WelcomeActivity.this, error);
        }

        @Override
        public void onSuccess(ApiCall<MyNumbers> call, MyNumbers result, ApiResponse msg) {

            numbersRequestPending = false;
            if (isFinishing() || isDestroyed()) {
                return;
            }
            // Stores the numbers list and then tries to close the dialog; routing can only run if
            // flow info is already stored.
            NumberUtils.setNumbers(result.getNumbers());
            dismissProgressIfIdle(true);
        }
    };

    private ApiCallback<ProductResponse> productCallback = new ApiCallback<ProductResponse>() {
        // Like the other callbacks, this one checks whether the activity is finishing before it
        // updates state.
        @Override
        public void onSuccess(ApiCall<ProductResponse> call, ProductResponse result, ApiResponse msg) {
            productRequestPending = false;
            if (isFinishing() || isDestroyed()) {
                return;
            }
            // Saves the product for FeatureToggles before the last-request check, so the flow
            // routing that may follow sees it.
            FeatureToggles.setProduct(result.getProduct());
            dismissProgressIfIdle(true);
        }

        @Override
        public void onFailure(ApiCall<ProductResponse> call, ApiFailure failure, @NonNull VirginError error) {
            productRequestPending = false;
            if (isFinishing() || isDestroyed()) {
                return;
            }
            dismissProgressIfIdle(false);
            DialogUtils.showErrorDialog(WelcomeActivity.this, error);
        }
    };

    private ApiCallback<Void> dealerCodeCallback = new ApiCallback<Void>() {
        @Override
        public void onSuccess(ApiCall<Void> call, Void result, ApiResponse msg) {
            if (isFinishing() || isDestroyed()) {
                return;
            }

            // The code is read again from the edit field at response time and trimmed. It is saved
            // under pref_dealer_code after the session is marked as a dealer, and the form is then
            // hidden.
            final String dealerCode = dealerCodeEdit.getText().toString().trim();
            SessionManager.setDealer(true);
            AnalyticsTracker.updateUserProperties();
            PreferenceStore.getPreferences().edit().putString("pref_dealer_code", dealerCode).apply();
            dealerCodeDialog.setVisibility(View.GONE);
        }

        @Override
        public void onFailure(ApiCall<Void> call, ApiFailure failure, @NonNull VirginError error) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            DialogUtils.showErrorDialog(WelcomeActivity.this, error);
        }
    };

    /**
     * A stored counter that starts at 1 limits the image load to the first display. The first call
     * reads 1, loads and stores 2; later calls read 2, 3 and so on and skip the load. The counter
     * is incremented on every call.
     */
    private void loadWelcomeBannerOnce() {
        int counterValue = IntPreferences.getInt(this, "pref_welcome_display_counter", 1);
        if (counterValue == 1) {
            Picasso.get().load("cs.yieldoptimizer.com/cs/c?a=3830&cpid=4693").into(new Target () {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom){
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable drawable){
                }

                @Override
                public void onPrepareLoad(Drawable drawable){
                }
            });
        }

        IntPreferences.putInt(this, "pref_welcome_display_counter", counterValue + 1);
    }

    private void showAccountTerminatedDialog() {
        DialogUtils.showConfirmationDialog(this,
                getString(R.string.label_error),
                getString(R.string.error_email_account_terminated),
                getString(R.string.btn_ok), DialogFragment::dismiss);
    }

    /**
     * Does nothing unless a dialog exists and all four request flags are clear, so only the last
     * request to finish gets past this check. Routing then runs only when response is true, the
     * session did not come from a guest restore and flow info is stored; a true return from
     * handleFlow finishes this activity. Example after email login: numbers returns first while
     * flow is pending, so nothing happens; flow then returns without needing product, and routing
     * runs.
     */
    protected void dismissProgressIfIdle(boolean response) {
        if (progressDialog != null && !loginPending && !flowRequestPending && !numbersRequestPending && !productRequestPending) {
            // Exceptions from dismissing are swallowed so that the reference below is still
            // cleared.
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
            }
            // With the dialog reference null, later calls fail the first check, so routing cannot
            // run twice.
            progressDialog = null;

            FlowInfo flowInfo = SessionUtils.getFlowInfo();
            if (!isSessionRestore && response && flowInfo != null && SessionUtils.handleFlow(this, flowInfo)) {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(null);
        }

        // The fingerprint objects are only made when the device reports a fingerprint service.
        if (getSystemService(Context.FINGERPRINT_SERVICE) != null) {
            fingerprintManager = new FingerprintManager(this);
            fingerprintManager.setListener(fingerprintListener);
            fingerprintAuthenticator = new FingerprintAuthenticator(this);
        }

        // Without a session, a guest session restore starts at once and shows the preparing
        // dialog.
        if (!SessionManager.hasSession()) {
            startGuestSession();
        }

        // The button title comes from AnalyticsTracker's string lookup by key.
        String title = AnalyticsTracker.getInstance().getString("welcome_screen_button_title");
        moreInfoButton.setText(title);
        AnalyticsTracker.logEvent2("welcome_getstarted");
    }

    @OnClick(R.id.btn_start)
    protected void onGetStartedClick() {
        AnalyticsTracker.logEvent2("signup_started", new AnalyticsParam("label", startButton.getText().toString()));
        AnalyticsTracker.trackClick("Welcome - Get started");
        // Without flow info, the tap only starts fetching it (or starts a guest session when none
        // exists) and returns. The user must tap again once it has loaded.
        FlowInfo flowInfo = SessionUtils.getFlowInfo();
        if (flowInfo == null) {
            if (SessionManager.hasSession()) {
                requestFlowInfo();
            } else {
                startGuestSession();
            }
            return;
        }
        // The flow status flags are copied into a new map, so the extras added below do not change
        // the map held by the stored FlowInfo.
        HashMap<String, Object> params = new HashMap<>(flowInfo.getFlowStatusFlags());
        params.put("EXTRA_NUMBER_DETAILS", NumberUtils.getNumberDetails());
        params.put("enable_mobile_broadband_signup", ConfigManager.getInstance().getConfig().isMobileBroadbandSignupEnabled());
        params.put("show_id_scan", ConfigManager.getInstance().getConfig().isIDScanEnabled());
        params.put("vv_enabled", SessionUtils.isVvEnabled());
        params.put("show_promoted_mbb_bundle", SessionUtils.isPromotedMbbBundleShown());
        VirginApp.getFlowRouter(AppConstants.getSignupFlow()).start(this, params);
    }

    @OnClick(R.id.btn_login)
    protected void onLoginWithEmailClick() {
        Intent intent = new Intent(this, LoginActivity.class);
        // Forwards the deferred deep-link screen name from this activity's intent, which is null
        // when absent.
        intent.putExtra("INTENT_DEFERRED_DEEPLINK_SCREEN_NAME",
                getIntent().getStringExtra("INTENT_DEFERRED_DEEPLINK_SCREEN_NAME"));
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        VirginApp.getInstance().getFacebookEventsLogger().logEvent("fb_mobile_activate_app");

        // The fingerprint button shows only with an available manager and saved credentials. This
        // also guards onFingerprintClicked, which uses fingerprintManager without a null check.
        if (fingerprintManager != null && fingerprintManager.isAvailable() && fingerprintAuthenticator != null && fingerprintAuthenticator.hasStoredCredentials()) {
            fingerprintButton.setVisibility(View.VISIBLE);
        } else {
            fingerprintButton.setVisibility(View.GONE);
        }
        LifecycleState.setResumed(true);
    }

    @Override
    public boolean allowsBackNavigation() {
        return true;
    }

    @OnClick(R.id.btn_save)
    public void onSaveButtonClick() {
        // A valid code must pass InputValidator and be 5 to 7 characters after trimming. For
        // example, 'AB123' (5) is sent, while 'AB12' (4) or 'AB12345X' (8) shows the invalid
        // dealer code dialog.
        final int length = dealerCodeEdit.getText().toString().trim().length();
        if (InputValidator.isValid(dealerCodeEdit) && length >= 5 && length <= 7) {
            // The callback is passed through showDialogWithTitle with the updating and please-wait
            // texts. It does not touch the pending flags or the shared progress dialog.
            ApiClient.getDealerService(WelcomeActivity.this)
                    .submitDealerCode(dealerCodeEdit.getText().toString().trim())
                    .enqueue(dealerCodeCallback.showDialogWithTitle(WelcomeActivity.this, R.string._updating, R.string._please_wait));

        } else {
            DialogUtils.showConfirmationDialog(this,
                    getString(R.string.label_error),
                    getString(R.string.message_invalid_dealer_code),
                    getString(R.string.btn_ok), DialogFragment::dismiss);
        }
    }

    @Override
    @Nullable
    protected String getScreenName() {
        return "10.1_Welcome";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welcome;
    }

    @Override
    public boolean isEntryScreen() {
        return true;
    }

    @OnClick(R.id.root)
    public void onRootViewCLick() {
        // Any click on the root view hides the dealer-code form.
        dealerCodeDialog.setVisibility(View.GONE);
    }

    // Holding the logo for two seconds reveals the dealer code dialog.
    @OnTouch(R.id.logo_virgin_white_small)
    public boolean onTouchLogo(View view, MotionEvent motionEvent) {
        final int action = motionEvent.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // ACTION_DOWN schedules the reveal. Lifting the finger before 2000 ms cancels it,
                // while any other action leaves it scheduled.
                uiHandler.postDelayed(showDealerCodeRunnable, 2000);
                break;
            case MotionEvent.ACTION_UP:
                uiHandler.removeCallbacks(showDealerCodeRunnable);
                break;
            default:
                break;
        }
        // Returning true consumes the gesture, which is needed to receive the ACTION_UP that
        // cancels the reveal.
        return true;
    }

    private Runnable showDealerCodeRunnable = new Runnable() {
        @Override
        public void run() {
            dealerCodeDialog.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Skipped while a product request is pending. The flag is set before enqueueing, so a second
     * call in between is ignored.
     */
    protected void requestProductInfo() {
        if (productRequestPending) {
            return;
        }
        productRequestPending = true;
        ApiClient.getProductService(WelcomeActivity.this).getProduct().enqueue(productCallback);
    }

    @OnClick(R.id.btn_fingerprint)
    protected void onFingerprintClicked() {
        // Results arrive through fingerprintListener; a success signs in with the stored
        // credentials.
        fingerprintManager.authenticate("Welcome", true);
    }

    @Optional
    @OnClick(R.id.btn_more_info)
    protected void onMoreInfoClick() {
        openIntroductionSlider();
    }

    /**
     * Uses the same duplicate guard as requestProductInfo; the result goes to flowCallback.
     */
    protected void requestFlowInfo() {
        if (flowRequestPending) {
            return;
        }
        flowRequestPending = true;
        ApiClient.getFlowService(WelcomeActivity.this).getFlowInfo().enqueue(flowCallback);
    }

    @OnClick(R.id.label_terms)
    protected void onTermsConditionClicked() {
        Intent intent = new Intent(this, TermsAndConditionsActivity.class);
        startActivity(intent);
    }

    protected void startGuestSession() {
        if (loginPending) {
            return;
        }
        // Shows the preparing dialog before the flag is set. Setting isSessionRestore to true
        // keeps dismissProgressIfIdle from routing after this restore.
        showProgressDialog(R.string._preparing);
        loginPending = true;
        isSessionRestore = true;
        ApiClient.getAuthService(WelcomeActivity.this).restoreSession()
                .enqueue(loginCallback);
    }

    protected void requestMyNumbers() {
        if (numbersRequestPending) {
            return;
        }

        numbersRequestPending = true;
        ApiClient.getNumbersService(WelcomeActivity.this).getMyNumbers()
                .enqueue(numbersCallback);
    }

    protected void signInWithEmail(String email, String password) {
        if (loginPending) {
            return;
        }
        // Marks this as a real login, so once numbers and flow finish, dismissProgressIfIdle may
        // route the user and finish this screen. The device id and app version are sent with the
        // credentials.
        showProgressDialog(R.string._signing_in);
        loginPending = true;
        isSessionRestore = false;
        ApiClient.getAuthService(WelcomeActivity.this).login(email, password,
                DeviceInfo.getDeviceId(), ClientInfo.getAppVersion())
                .enqueue(loginCallback);
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        termsLabel.setText(R.string.s10_1_Start_Welcome_Label_Legal);
        loadWelcomeBannerOnce();
        // Chat is set to the logged-out plan type as soon as the views are bound.
        ChatConfig.setPlanType(PlanType2.LOGGED_OUT);
    }

    protected void showProgressDialog(@StringRes int message) {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // A new dialog is created only when none is showing, so the first caller's message stays
        // when requests overlap. Nothing is shown once the activity is finishing.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = DialogUtils.showProgress(this, getString(message), getString(R.string._please_wait));
        }
    }

    private void openIntroductionSlider() {
        final Intent intent = new Intent(this, IntroductionSliderActivity.class);
        startActivity(intent);
    }
}
