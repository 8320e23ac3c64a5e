/*
 * Runs the account step of number booking, where the user signs in or registers by email, Google,
 * Facebook or a location-gated "UAE PASS" route. Every login request reports to loginCallback.
 * After a successful login a chain follows: the user's numbers, then the flow status, then the
 * current product. Each step has an in-progress flag, and one shared progress dialog stays up
 * until dismissLoginProgressDialogIfNoNeedForIt closes it and FlowManager navigates on. An entered
 * email first goes through checkEmail, and its account status decides between registering,
 * resending verification or reactivating a terminated account. The "UAE PASS" route needs location
 * permission, location settings, a UAE address, a VPN check on the device and on the server, and a
 * saved-plan check before its landing activity is launched.
 */
package com.dalnevan.uae.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.activity.BlacklistedUserActivity;
import com.dalnevan.uae.activity.BlockedAccountActivity;
import com.dalnevan.uae.activity.ContinueWithBELMETRAEsimLandingActivity;
import com.dalnevan.uae.activity.ForgetPasswordActivity;
import com.dalnevan.uae.activity.LoginActivity;
import com.dalnevan.uae.activity.TerminatedAccountNumberActivity;
import com.dalnevan.uae.activity.TermsAndConditionsActivity;
import com.dalnevan.uae.activity.VirginBaseActivity;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.QuietCallback;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.AnalyticsParam;
import com.dalnevan.uae.model.CheckEmailResponse;
import com.dalnevan.uae.model.CheckVPNResponse;
import com.dalnevan.uae.model.DeactivatedNumbersResponse;
import com.dalnevan.uae.model.FlowInfo;
import com.dalnevan.uae.model.LoginResponse;
import com.dalnevan.uae.model.MyNumbers;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.model.PlanDetails;
import com.dalnevan.uae.model.ProductResponse;
import com.dalnevan.uae.model.SavedNumbersPlans;
import com.dalnevan.uae.model.SavedPlans;
import com.dalnevan.uae.model.TerminatedAccountNumber;
import com.dalnevan.uae.model.TerminatedSocialEmailResponse;
import com.dalnevan.uae.model.enums.NumberStatus;
import com.dalnevan.uae.model.enums.OwnershipStatus;
import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.model.enums.CustomerSegment;
import com.dalnevan.uae.util.AppInfoProvider;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.AppLogger;
import com.dalnevan.uae.util.BusinessConfigManager;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.FaqGroupStore;
import com.dalnevan.uae.util.FlowManager;
import com.dalnevan.uae.util.LocaleUtils;
import com.dalnevan.uae.util.NetworkUtils;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.ProductStore;
import com.dalnevan.uae.util.ProgressDialogs;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.util.ViewUtils2;
import com.dalnevan.uae.view.SelectionCallback;

import kotlin.Unit;

import flow.FlowFlagHelper;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

import com.afollestad.materialdialogs.MaterialDialog;

import events.FlowResetEvent;
import events.FlowStartEvent;
import events.NumberSelectedEvent;

/**
 * Implements the connection-failure listener so it can register with the app's shared
 * GoogleApiClient in onStart and unregister in onStop. Implements SelectionCallback so a host can
 * report selection changes through onSelected and onDeselected.
 */
public class NumberBookingLoginFragment extends BasicResultFragment implements
        GoogleApiClient.OnConnectionFailedListener, SelectionCallback {

    /**
     * Bundle key that newInstance writes the number details under and onCreate reads them back
     * from.
     */
    private static final String ARG_NUMBER_DETAILS = "ARG_NUMBER_DETAILS";
    /**
     * Request code for the Google sign-in intent; onActivityResult matches it before decoding the
     * sign-in result.
     */
    private static final int REQUEST_CODE_SIGN_IN = 9001;
    /**
     * Request code handed to startResolutionForResult when the location settings check needs the
     * user to change settings.
     */
    private static final int REQUEST_CODE_CHECK_SETTINGS = 9002;

    @BindView(R.id.mainContainer) protected View mainContainer;
    @BindView(R.id.label_number) protected TextView labelNumber;
    @BindView(R.id.label_title) protected TextView titleLabel;
    @BindView(R.id.label_terms) protected TextView termsLabel;
    @BindView(R.id.underAgeLabel) protected TextView underAgeLabel;
    /**
     * The "have an account" label; tapping it restarts the task with LoginActivity as the new
     * root.
     */
    @BindView(R.id.haveAnAccountButton) protected TextView LoginButton;
    /**
     * Stays hidden until the touch counter in setupViews reaches its threshold on mainContainer.
     */
    @BindView(R.id.testEmail) protected EditText testEmail;
    @BindView(R.id.btn_stack_belmetra) protected View belmetraButton;
    @BindView(R.id.belmetraBadge) protected View belmetraBadge;
    @BindView(R.id.btn_stack_google) protected View googleButton;

    /**
     * Counts ACTION_DOWN touches on mainContainer. The first four touches raise it from 0 to 4,
     * and the fifth sees 4 and shows testEmail. After that the counter stays at 4, so each later
     * touch shows it again.
     */
    private int clicked = 0;

    /**
     * The single progress dialog shared by every login and fetch step. It is null while none is
     * shown, and showLoginProgressDialog reuses it instead of stacking a second one.
     */
    protected MaterialDialog loginProgressDialog;
    /**
     * Cleared when a numbers fetch starts and set once the numbers are stored. While it is false,
     * a non-forced dismiss of the login dialog does nothing.
     */
    protected boolean numberStateHasBeenChecked;
    /**
     * True for Google, Facebook and UAE PASS logins. loginCallback uses it to choose between
     * fetching numbers directly and setting the password first. getTerminatedAccountNumber uses it
     * to choose the token-based email lookup over the typed email.
     */
    protected boolean loginBySocial;
    /**
     * Guard flags, one per outstanding request, so a repeated tap or call cannot enqueue a
     * duplicate. Each is cleared in its callback, and all must be false before a non-forced
     * dismiss goes ahead.
     */
    private boolean loginInProgress;
    private boolean fetchingUserNumbersInProgress;
    private boolean fetchingProductInProgress;
    private boolean fetchingFlowStatusInProgress;
    /**
     * Both must be true for getAnalyticsScreenName to return a name and for onVisible to be
     * called.
     */
    private boolean fragmentedResumed, fragmentSelected;

    /**
     * Label for the social provider ("Google", "Facebook", "UAE PASS"). It is used in analytics
     * parameters and sent with the token to getEmailByToken.
     */
    protected String socialLoginType;
    /**
     * The last social sign-in token, kept so a terminated account can be looked up by token.
     */
    protected String token;
    /**
     * Email and password as typed in LoginFragmentDialog; the email is trimmed at each use, never
     * when stored.
     */
    protected String txtEmail;
    protected String txtPassword;

    /**
     * Advertising id delivered asynchronously by Adjust in onCreate and the device ANDROID_ID read
     * lazily in saveAdid. Registration is sent only when both are non-null.
     */
    protected String googleId = null;
    protected String androidId = null;

    private MaterialDialog locationProgressDialog;
    /**
     * Location client, request and callback. tryGetUserLocation builds the request, and
     * getUserLocation creates the client and the one-shot callback.
     */
    private FusedLocationProviderClient fusedLocationProviderClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    /**
     * True when the chosen saved-plan entry holds a BROADBAND_DEVICE plan; that result blocks the
     * UAE PASS route.
     */
    private boolean isSavedPlanWithIphoneOrBroadbandDevice;

    /**
     * Number shown in labelNumber. It comes from the arguments or a later NumberSelectedEvent, and
     * is also matched against the saved plans list.
     */
    protected NumberDetails numberDetails;

    protected boolean clickingPricesDialog;
    protected boolean isPasswordView;

    /**
     * Set when the user confirms creating a new account. The next successful login logs the
     * sign-up analytics events once, then clears it.
     */
    protected boolean isCreateNewAccount = false;

    /**
     * First deactivated number from the latest terminated-number lookup. Its msisdn is used when
     * TerminatedAccountNumberActivity returns result code 3002.
     */
    protected TerminatedAccountNumber terminatedAccountNumber;
    /**
     * True when the login was started with an empty or null password, meaning a registration
     * rather than a password sign-in.
     */
    protected boolean registrationLogin;

    /**
     * Created in onCreate. onActivityResult forwards every result to it, so it must exist before
     * any activity result arrives.
     */
    protected CallbackManager facebookCallbackManager;

    /**
     * Server-side location check using the device coordinates. checkVPNCallback gets the answer
     * and, if it is valid, continues to the saved-plan check; otherwise it shows the IP masking
     * dialog.
     */
    private void checkIPMasking(Location location) {
        checkVPNCallback.showDialogWithTitle(getActivity(), R.string._loading, R.string._checking);
        ApiClient2.createAccountService(getActivity())
                .checkLocation(location.getLatitude(), location.getLongitude(), "1").enqueue(checkVPNCallback);
    }

    /**
     * Reads the account number and the selected NumberDetails from the flow session params.
     * "EXTRA_NUMBER_DETAILS" must hold a NumberDetails here, since its mobile number is read
     * straight away.
     */
    private void getSavedPlans() {
        String iccid = (String) VirginApp.getFlowSession().getParams().get("account_number");
        NumberDetails selectedNumber = (NumberDetails) VirginApp.getFlowSession().getParams().get("EXTRA_NUMBER_DETAILS");
        getSavedPlansCallback.showDialogWithTitle(requireActivity(), R.string._checking , R.string._please_wait);
        ApiClient2.createSavedPlansService(getActivity())
                .getSavedPlans(selectedNumber.getMobileNumber().getNumber(), iccid).enqueue(getSavedPlansCallback);
    }

    /**
     * Exchanges the stored social token and provider label for the account email.
     * socialTerminatedEmailCallback then runs the terminated-number lookup with that email.
     */
    private void getSocialTerminatedEmail(){
        showLoginProgressDialog(R.string.s1_10_Register_Account_Loading_SigningIn);
        ApiClient2.createAccountService(getActivity())
                .getEmailByToken(token,socialLoginType).enqueue(socialTerminatedEmailCallback);
    }

    /**
     * The permission lint is suppressed, so the caller must already hold location permission. The
     * progress dialog stays up until a cached fix or the first live update arrives.
     */
    @SuppressLint("MissingPermission")
    private void getUserLocation() {
        locationProgressDialog = ProgressDialogs.showProgress(requireActivity(), getString(R.string._finding_location));
        // One-shot callback. It ignores results with no location, then removes itself after the
        // first usable fix, so handleLocation runs once per subscription.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult result) {
                if (result.getLastLocation() == null) return;
                if (fusedLocationProviderClient != null) {
                    fusedLocationProviderClient.removeLocationUpdates(locationCallback);
                }
                if (locationProgressDialog != null && locationProgressDialog.isShowing()) {
                    locationProgressDialog.dismiss();
                }
                handleLocation(result.getLastLocation());
            }
        };
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireActivity());
        // Tries the cached last location first. Only when that is null does it subscribe to live
        // updates, using the locationRequest built in tryGetUserLocation. The null looper delivers
        // updates on the calling thread's looper.
        fusedLocationProviderClient.getLastLocation().addOnSuccessListener(requireActivity(), new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                if (location != null) {
                    if (locationProgressDialog != null && locationProgressDialog.isShowing()) {
                        locationProgressDialog.dismiss();
                    }
                    handleLocation(location);
                } else {
                    if (fusedLocationProviderClient != null) {
                        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, null);
                    }
                }
            }
        });
    }

    /**
     * Reverse-geocodes the fix to at most one address. Only a country code of "AE" counts as
     * inside, and an outside fix shows LocationOutsideUaeDialogFragment and stops the route. If
     * geocoding throws, the route still continues to the network checks, so a geocoder failure
     * does not block the user.
     */
    private void handleLocation(Location location) {
        try {
            Geocoder geocoder = new Geocoder(requireActivity(), Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            // A null or empty address list counts as outside. The comparison ignores case, so "ae"
            // matches as well as "AE".
            boolean isLocationInUAE = addresses != null && !addresses.isEmpty() &&
                    "AE".equalsIgnoreCase(addresses.get(0).getCountryCode());
            if (isLocationInUAE) {
                checkNetworkForLocation(location);
            } else {
                LocationOutsideUaeDialogFragment.newInstance()
                        .show(getChildFragmentManager(), "LocationOutsideUaeDialogFragment");
            }
        } catch (IOException e) {
            AppLogger.logMessageWithTag("NumberBookingLoginFragment", "Error getting location address: " + e.getLocalizedMessage());
            checkNetworkForLocation(location);
        } catch (Exception e) {
            AppLogger.logMessageWithTag("NumberBookingLoginFragment", "Unexpected error in location handling: " + e.getLocalizedMessage());
            checkNetworkForLocation(location);
        }
    }

    /**
     * The local VPN check runs first, and only when no VPN is active does the server-side IP check
     * in checkIPMasking run.
     */
    private void checkNetworkForLocation(Location location) {
        if (NetworkUtils.isVpnActive()) {
            showVPNCheckErrorDialog();
        } else {
            checkIPMasking(location);
        }
    }

    /**
     * Values returned by the UAE PASS landing activity. isBELMETRALogin marks a login in flight so
     * loginCallback takes its flow-session branch; it is reset on login error.
     */
    private String belmeTraToken;
    private String email;
    private String idn;
    private boolean isBELMETRALogin;
    /**
     * Registered as a field initializer because the activity-result API requires registration
     * before the fragment starts. Only RESULT_OK with extras triggers the login, so a cancelled or
     * empty result does nothing.
     */
    ActivityResultLauncher<Intent> belmeTraLoginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getData() != null && result.getData().getExtras() != null) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        belmeTraToken = result.getData().getExtras().getString("EXTRA_TOKEN");
                        email = result.getData().getExtras().getString("EXTRA_EMAIL");
                        idn = result.getData().getExtras().getString("EXTRA_IDN");
                        loginWithBELMETRA(belmeTraToken, email, idn);
                    }
                }
            });

    /**
     * Skips the call if a login is already running. It sets the social flags before the request so
     * loginCallback sees UAE PASS as the provider.
     */
    private void loginWithBELMETRA(String accessToken, String email, String idn) {
        if (loginInProgress) return;
        showLoginProgressDialog(R.string.s1_10_Register_Account_Loading_SigningIn);
        loginInProgress = true;
        isBELMETRALogin = true;
        loginBySocial = true;
        socialLoginType = "UAE PASS";
        ApiClient2.createAccountService(getActivity())
                .loginWithBelmeTra(accessToken, email,idn)
                .enqueue(loginCallback);
    }

    /**
     * Stores the number in the arguments bundle, which the framework keeps across fragment
     * recreation, and onCreate reads it back.
     */
    public static NumberBookingLoginFragment newInstance(NumberDetails numberDetails) {
        NumberBookingLoginFragment fragment = new NumberBookingLoginFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_NUMBER_DETAILS, numberDetails);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reactivation request; mobileNumber is null when no specific number is restored. On success,
     * reactivateAccountCallback logs in again with an empty password.
     */
    private void reactivateTerminatedAccount(String email, String mobileNumber) {
        showLoginProgressDialog();
        ApiClient2.createFlowService(getActivity()).reactivateAccount(email, mobileNumber).enqueue(reactivateAccountCallback);
    }

    /**
     * Starts every email entry. checkEmailResponseCallback switches on the returned account status
     * to pick the next step.
     */
    protected void checkEmail(String email) {
        showLoginProgressDialog(R.string.s1_10_Register_Account_Loading_VerifyingEmail);
        ApiClient2.createAccountService(getActivity()).checkEmail(email).enqueue(checkEmailResponseCallback);
    }

    /**
     * Reads ANDROID_ID only once, then registers the id pair without caring about the result. If
     * Adjust has not delivered googleId yet, registration is skipped for this login.
     */
    private void saveAdid() {
        if (androidId == null) {
            androidId = Settings.Secure.getString(
                    requireActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (googleId != null && androidId != null) {
            ApiClient2.createDeviceService(requireActivity())
                    .registerAdvertisingId(googleId, androidId)
                    .enqueue(new QuietCallback<>());
        }
    }

    /**
     * With force false, it returns unless a dialog exists, the numbers have been checked and no
     * login, numbers, flow or product request is pending. With force true, those checks are
     * skipped. Example: productCallback passes false, and with numberStateHasBeenChecked true and
     * every flag false it dismisses and navigates.
     */
    protected void dismissLoginProgressDialogIfNoNeedForIt(boolean force, boolean callActivity) {
        if (!force && (loginProgressDialog == null || !numberStateHasBeenChecked
                || loginInProgress || fetchingUserNumbersInProgress
                || fetchingFlowStatusInProgress || fetchingProductInProgress)) {
            return;
        }

        // Dismissing can throw if the window has already gone. The error is swallowed so the
        // reference below is still cleared.
        try {
            if (loginProgressDialog.isShowing()) {
                loginProgressDialog.dismiss();
            }
        } catch (Exception e) {
            // fail silently
        }
        // Clearing the reference lets the next showLoginProgressDialog create a fresh dialog and
        // makes later non-forced calls return early.
        loginProgressDialog = null;

        // Navigation uses the flow info that flowStatusCallback saved through FlowManager. User
        // properties are synced first.
        if (callActivity) {
            FlowInfo flowInfo = FlowManager.getFlowInfo();
            VirginApp.getInstance().syncFirebaseUserProperties();
            VirginApp.syncUxCamUser();
            FlowManager.navigateToStep(getActivity(), flowInfo, true);
        }
    }
    /**
     * Product request; productCallback clears the flag and saves the product.
     */
    protected void fetchCurrentProduct() {
        if (fetchingProductInProgress) {
            return;
        }

        showLoginProgressDialog();
        fetchingProductInProgress = true;

        Call<ProductResponse> call = ApiClient2.createProductService(getActivity()).getCurrentProducts();
        call.enqueue(productCallback);
    }

    /**
     * Flow status request, made after the numbers have been stored; flowStatusCallback clears the
     * flag.
     */
    protected void fetchFlowStatus() {
        if (fetchingFlowStatusInProgress) {
            return;
        }

        showLoginProgressDialog();
        fetchingFlowStatusInProgress = true;

        Call<FlowInfo> call = ApiClient2.createFlowService(getActivity()).getFlowStatus();
        call.enqueue(flowStatusCallback);
    }

    /**
     * First step of the post-login chain, started from loginCallback for social logins and from
     * setNewPasswordCallback for email logins.
     */
    protected void fetchUsersNumbers() {
        if (fetchingUserNumbersInProgress) {
            return;
        }
        // Reset here so a non-forced dismiss cannot close the dialog before these numbers have
        // been processed.
        numberStateHasBeenChecked = false;
        showLoginProgressDialog();
        fetchingUserNumbersInProgress = true;

        Call<MyNumbers> call = ApiClient2.createNumbersService(getActivity()).getMyNumbers();
        call.enqueue(userNumbersCallback);
    }

    /**
     * Returns null unless the fragment is both resumed and selected, so no screen name is reported
     * while it is hidden. AnalyticsTracker.isStSignup picks the "ST_" or "OL_" prefix.
     */
    @Override
    @Nullable
    protected String getAnalyticsScreenName() {
        if (fragmentedResumed && fragmentSelected) {
            if (AnalyticsTracker.isStSignup()) {
                return "ST_1.10_Login_secondary";
            } else {
                return "OL_1.10_Login_secondary";
            }
        }
        return null;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_number_booking_login;
    }
    /**
     * Social logins have no typed email, so the email is looked up by token first; email logins
     * query by the trimmed typed email.
     */
    protected void getTerminatedAccountNumber() {
        if(loginBySocial){
            getSocialTerminatedEmail();
        }else {
            showLoginProgressDialog(R.string.s1_10_Register_Account_Loading_SigningIn);
            ApiClient2.createTerminatedAccountService(getActivity()).getTerminatedAccountNumbers(txtEmail.trim()).enqueue(terminatedAccountNumberCallback);
        }
    }

    @Override
    protected int getTitleResId() {
        return R.string.s1_10_Register_Account_Navbar_Title;
    }
    /**
     * A failed result does nothing. The token and provider label are stored after the login call,
     * but the request is asynchronous, so loginCallback still sees them set.
     */
    protected void handleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            loginWithGoogle(acct.getIdToken());
            token = acct.getIdToken();
            socialLoginType = "Google";
        }
    }

    public boolean isSelected() {
        return fragmentSelected;
    }

    /**
     * An empty or null password marks a registration login and shows the registering message;
     * otherwise the sign-in message is shown. The loginInProgress guard drops calls made while a
     * login is running.
     */
    protected void loginWithEmailAndPassword(String email, String password) {
        if (loginInProgress) {
            return;
        }
        registrationLogin = TextUtils.isEmpty(password);
        loginBySocial = false;
        showLoginProgressDialog(registrationLogin ? R.string._registering_account : R.string.s1_10_Register_Account_Loading_SigningIn);
        loginInProgress = true;

        Call<LoginResponse> call;
        call = ApiClient2.createAccountService(getActivity()).login(email, null, password,
                LocaleUtils.getLanguageCode(), AppInfoProvider.getDeviceInfo());
        call.enqueue(loginCallback);
    }

    protected void loginWithFacebook(String accessToken) {
        loginWithSocialAccount(accessToken, "Facebook");
    }

    protected void loginWithGoogle(String ggIdToken) {
        loginWithSocialAccount(ggIdToken, "Google_Android");
    }

    /**
     * Shared by Facebook and Google. The provider names sent here, "Facebook" and
     * "Google_Android", are separate from the socialLoginType labels used in analytics.
     */
    protected void loginWithSocialAccount(String socialToken, String socialProvider) {
        if (loginInProgress) {
            return;
        }
        showLoginProgressDialog(R.string.s1_10_Register_Account_Loading_SigningIn);
        loginInProgress = true;

        Call<LoginResponse> call = ApiClient2.createAccountService(getActivity()).socialLogin(
                socialToken,
                socialProvider,
                LocaleUtils.getLanguageCode(),AppInfoProvider.getDeviceInfo());
        call.enqueue(loginCallback);
    }

    /**
     * Every result goes to the Facebook manager first, which is how its registered
     * FacebookCallback receives login results. Result code 3001 comes from
     * TerminatedAccountNumberActivity: 3002 reactivates with the stored number, 3003 reactivates
     * without a number, and any other result closes the dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi
                    .getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
        if (requestCode == 3001) {
            switch (resultCode) {
                case 3002:
                    reactivateTerminatedAccount(txtEmail.trim(), terminatedAccountNumber.getMsisdn());
                    break;
                case 3003:
                    reactivateTerminatedAccount(txtEmail.trim(), null);
                    break;
                default:
                    dismissLoginProgressDialogIfNoNeedForIt(true, false);
                    break;
            }
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        //empty
    }

    /**
     * Opens the email dialog, whose callback stores both fields and starts the email check. The
     * lambda returns Unit.INSTANCE because the dialog's callback is a Kotlin function type.
     */
    @OnClick
    protected void onContinueWithEmailClick() {
        new LoginFragmentDialog((email, password) -> {
            {
                txtEmail = email;
                txtPassword = password;
                checkEmail(email.trim());
                return Unit.INSTANCE;
            }
        }).show(getChildFragmentManager(), LoginFragmentDialog.TAG);
    }

    /**
     * Reads the arguments set by newInstance. The Adjust advertising id arrives asynchronously and
     * may still be null when the first login finishes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        facebookCallbackManager = CallbackManager.Factory.create();
        numberDetails = getArguments().getParcelable(ARG_NUMBER_DETAILS);
        if (googleId == null) Adjust.getGoogleAdId(requireActivity(), adId -> googleId = adId);
    }

    /**
     * Clears selection, which stops onResume from calling onVisible, and turns background
     * screenshots back on.
     */
    public void onDeselected() {
        fragmentSelected = false;
        setBackgroundScreenshotEnabled(true);
    }

    /**
     * Unregisters from EventBus, matching the registration in onViewCreated, so no event reaches
     * views that are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        fragmentSelected = false;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so a NumberSelectedEvent posted before this fragment registered is delivered on
     * registration. It runs on the main thread because it rebinds views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(NumberSelectedEvent event) {
        numberDetails = event.getNumberDetails();
        setupViews();
    }

    /**
     * The Facebook result comes back through facebookCallbackManager. loginBySocial is set now so
     * the later steps treat this as a social login.
     */
    @OnClick
    protected void onFacebookLogin() {
        AnalyticsTracker.trackAdjustEvent("New Account Login Registration - Facebook");
        LoginManager.getInstance().logInWithReadPermissions(this,
                Arrays.asList("public_profile", "email"));
        loginBySocial = true;
    }

    /**
     * Prefills the recovery email only while the user is not fully logged in and has typed an
     * email.
     */
    protected void onForgottenPassword() {
        Intent intent = new Intent(getActivity(), ForgetPasswordActivity.class);
        intent.putExtra("intent_is_primary_login_type_key", false);
        if (!SessionManager.isFullyLoggedIn() && !TextUtils.isEmpty(txtEmail)) {
            intent.putExtra("intent_user_email_key", txtEmail.trim());
        }
        getActivity().startActivity(intent);
    }

    /**
     * The sign-in intent comes from the app's shared GoogleApiClient, which onStart connects, and
     * onActivityResult receives the result.
     */
    @OnClick
    protected void onGoogleLogin() {
        AnalyticsTracker.trackAdjustEvent("New Account Login Registration - Google");
        startActivityForResult(
                Auth.GoogleSignInApi
                        .getSignInIntent(VirginApp.getInstance().getGoogleApiClient()),
                REQUEST_CODE_SIGN_IN);
        loginBySocial = true;
    }

    /**
     * makeRestartActivityTask clears the task so LoginActivity becomes its root, and this activity
     * is finished as well.
     */
    @OnClick
    protected void onHaveAnAccountClick() {
        startActivity(Intent.makeRestartActivityTask(new Intent(requireActivity(), LoginActivity.class).getComponent()));
        requireActivity().finish();

    }

    /**
     * Shows the dialog used when location permission is permanently denied.
     */
    void onLocationPermissionNeverAskAgain() {
        LocationPermissionDeniedDialogFragment.newInstance()
                .show(getChildFragmentManager(), LocationPermissionDeniedDialogFragment.TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        fragmentedResumed = false;
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are handed to LocationPermissionHelper, which started the request in
        // onBELMETRALogin.
        LocationPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * onVisible runs here only if the fragment is already selected. onSelected covers the opposite
     * order, so onVisible runs whichever of resume and selection happens last.
     */
    @Override
    public void onResume() {
        super.onResume();
        fragmentedResumed = true;
        invokeAnalyticsScreenUpdate();
        if (fragmentSelected) {
            onVisible();
        }
    }

    /**
     * The analytics screen update fires only on the change from unselected to selected, not on
     * repeated selection calls.
     */
    @Override
    public void onSelected() {
        if (!fragmentSelected) {
            fragmentSelected = true;
            invokeAnalyticsScreenUpdate();
        }
        if (isHolderActivityAlive() && isViewCreated() && fragmentedResumed) {
            onVisible();
        }
    }

    /**
     * Connects the shared Google client for the visible period, and onStop disconnects it. The
     * Facebook callback is registered each time the fragment starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        VirginApp.getInstance().getGoogleApiClient().connect();
        VirginApp.getInstance().getGoogleApiClient()
                .registerConnectionFailedListener(NumberBookingLoginFragment.this);
        LoginManager.getInstance().registerCallback(facebookCallbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onCancel() {
                        // do nothing
                    }

                    @Override
                    public void onError(FacebookException error) {
                        //do nothing
                    }

                    @Override
                    public void onSuccess(LoginResult loginResult) {
                                // Logs in only when the email permission was granted in this
                                // attempt. Otherwise onFacebookLogin asks for the permissions
                                // again.
                                if(loginResult.getRecentlyGrantedPermissions().contains("email")){
                                    loginWithFacebook(loginResult.getAccessToken().getToken());
                                    token = loginResult.getAccessToken().getToken();
                                    socialLoginType = "Facebook";
                                }else {
                                    onFacebookLogin();
                                }
                    }
                });
    }

    @Override
    public void onStop() {
        super.onStop();
        VirginApp.getInstance().getGoogleApiClient().disconnect();
        VirginApp.getInstance().getGoogleApiClient()
                .unregisterConnectionFailedListener(NumberBookingLoginFragment.this);
    }

    @OnClick
    protected void onTermsConditionClicked() {
        startActivity(new Intent(getActivity(), TermsAndConditionsActivity.class));
    }

    /**
     * Entry to the UAE PASS route. It only requests location permission here, and the result
     * reaches LocationPermissionHelper through onRequestPermissionsResult.
     */
    @OnClick
    protected void onBELMETRALogin() {
        AnalyticsTracker.trackAdjustEvent("Signup_BELMETRA_Login_Screen");
        LocationPermissionHelper.requestLocationPermission(this);
    }

    @OnClick
    protected void onUnderAgeClick() {
        GenericDialogFragment.newInstance(getString(R.string.Generic_EligibilityCheck_Error_UnderAge_Label_Title),
                getString(R.string.Generic_EligibilityCheck_Error_UnderAge_Label_Body),
                getString(R.string.Generic_EligibilityCheck_Error_UnderAge_Button_Primary), null,
                getString(R.string.Generic_EligibilityCheck_Error_UnderAge_Button_Secondary), null)
                .show(getChildFragmentManager(), GenericDialogFragment.TAG);
    }

    /**
     * Builds a high-accuracy request with a 10 000 ms interval and a 5 000 ms fastest interval,
     * and asks to always show the settings dialog. If the settings are satisfied, getUserLocation
     * runs. RESOLUTION_REQUIRED opens the system resolution with request code 9002, and other
     * status codes end the route silently.
     */
    void tryGetUserLocation() {
        LocationSettingsRequest.Builder builder;
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(true);
        LocationServices.getSettingsClient(requireActivity()).checkLocationSettings(builder.build())
                .addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                    @Override
                    public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                        try {
                            LocationSettingsResponse response = task.getResult(ApiException.class);
                            getUserLocation();
                        } catch (ApiException e) {
                            switch (e.getStatusCode()) {
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    try {
                                        ResolvableApiException resolvable = (ResolvableApiException) e;
                                        resolvable.startResolutionForResult(requireActivity(), REQUEST_CODE_CHECK_SETTINGS);
                                    } catch (Exception ignored) {
                                    }
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Views are set up before EventBus registration because registering delivers any sticky
     * NumberSelectedEvent at once, which calls setupViews again.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        EventBus.getDefault().register(this);
        AnalyticsTracker.logEvent2("signup_account_viewed");
    }

    public void onVisible() {
    }

    /**
     * Asks the server to send a verification email; its callback only closes the dialog or shows
     * an error.
     */
    protected void sendVerificationEmailForVVIP(String email) {
        showLoginProgressDialog(R.string.s1_10_Register_Account_Loading_VerifyingEmail);
        ApiClient2.createAccountService(getActivity())
                .sendVerificationEmail(email).enqueue(sendVerificationEmailForVVIPCallback);
    }

    /**
     * Uses the callback's own dialog rather than the shared login dialog. On success,
     * setNewPasswordCallback clears loginInProgress and starts the numbers fetch.
     */
    protected void setNewPassword(String verificationCode, String email, String password) {
        setNewPasswordCallback.showDialog(getActivity(), R.string.s1_6_1_Login_RecoveryNew_Loading_SettingPassword);
        ApiClient2.createAccountService(getActivity())
                .setPassword(verificationCode, email, password, LocaleUtils.getLanguageCode()).enqueue(setNewPasswordCallback);
    }

    /**
     * Shows the transferring number if one exists, otherwise the mobile number. The Google button
     * is always hidden. The UAE PASS button and badge are hidden in broadband or MNP flows;
     * otherwise, outside restricted and resumed flows, they follow the business config flag.
     */
    protected void setupViews() {
        ViewUtils2.setTextResource(getActivity(), R.string.s1_10_Register_Account_Label_Legal, termsLabel);
        ViewUtils2.setTextResource(getActivity(), R.string.s1_10_Register_Account_Secondary_Label_Age_Restriction,
                underAgeLabel);
        ViewUtils2.setTextResource(getActivity(), R.string.s1_10_Register_Account_Label_HaveAnAccount, LoginButton);
        if(numberDetails != null) {
            if(numberDetails.getTransferringMobileNumber() != null) {
                labelNumber.setText(numberDetails.getTransferringMobileNumber().getNumberForDisplay());
            } else {
                labelNumber.setText(numberDetails.getMobileNumber().getNumberForDisplay());
            }
        }
        googleButton.setVisibility(View.GONE);
        if (ProductStore.loadCurrentProduct() != null && ProductStore.loadCurrentProduct().getProductCategory() == CustomerSegment.BROADBAND) {
            titleLabel.setText(R.string.s1_10_Register_Account_Label_DescBroadband);
            labelNumber.setVisibility(View.GONE);
        } else {
            titleLabel.setText(R.string.s1_10_Register_Account_Label_Desc);
            labelNumber.setVisibility(View.GONE);
        }
        // Whatever the branch above chose, the title ends with this string.
        titleLabel.setText(getString(R.string.s1_10_Register_Account_Label_Desc_With));

        if(FlowManager.isBroadbandSelected() || FlowFlagHelper.INSTANCE.isMnp()) {
            belmetraButton.setVisibility(View.GONE);
            belmetraBadge.setVisibility(View.GONE);
        } else {
            // in these flows the UAE PASS views keep their current visibility
            if (!FlowFlagHelper.INSTANCE.isRestrictedFlow() && !FlowFlagHelper.INSTANCE.isResumedFlow()) {
                belmetraButton.setVisibility(BusinessConfigManager.getInstance().getConfig().isBelmeTraEnabled() ? View.VISIBLE : View.GONE);
                belmetraBadge.setVisibility(BusinessConfigManager.getInstance().getConfig().isBelmeTraEnabled() ? View.VISIBLE : View.GONE);
            }
        }
        // Returns true for every event, so mainContainer consumes all touches; only ACTION_DOWN
        // counts toward the reveal.
        mainContainer.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (clicked == 4) {
                    new Handler(Looper.getMainLooper()).post(() -> testEmail.setVisibility(View.VISIBLE));
                    return true;
                }
                clicked = clicked + 1;
            }
            return true;
        });
    }

    @Override
    protected boolean shouldAutoManageTopBarsColor() {
        return false;
    }

    /**
     * Passing 0 means no custom message, so a new dialog gets the generic loading text.
     */
    protected void showLoginProgressDialog() {
        showLoginProgressDialog(0/*no message by default*/);
    }

    /**
     * If a dialog is already showing, a nonzero message replaces its text and 0 leaves it alone,
     * so there is never a second dialog. Example: fetchUsersNumbers calls this with 0 while the
     * sign-in dialog is up, and the sign-in text stays.
     */
    protected void showLoginProgressDialog(@StringRes int messageResource) {
        if (loginProgressDialog != null && loginProgressDialog.isShowing()) {
            if (messageResource == 0) return;
            ProgressDialogs.updateProgressMessage(loginProgressDialog, getString(messageResource));
            return;
        }
        if (messageResource != 0) {
            loginProgressDialog = ProgressDialogs.showProgress(getActivity(), getString(messageResource));
        } else {
            loginProgressDialog = ProgressDialogs.showProgress(getActivity(), getString(R.string._loading));
        }
    }

    /**
     * Shown when the email check fails with error 602.
     */
    private void showAccountTerminatedDialog() {
        DialogFactory.showDialogWithCallback(
                requireActivity(),
                getString(R.string.label_error),
                getString(R.string.error_email_account_terminated),
                getString(R.string.btn_ok),
                DialogFragment::dismiss, true
        );
    }

    /**
     * Handles the email check. Each status closes the shared dialog with force, then shows a
     * dialog or starts the next request.
     */
    private final VirginCallback<CheckEmailResponse> checkEmailResponseCallback = new VirginCallback<CheckEmailResponse>() {

        private void resendVerificationEmail() {
            sendVerificationEmailForVVIP(txtEmail.trim());
        }

        // The "Login" choice restarts the task with LoginActivity as root.
        private void restartLoginActivity(AppDialog dialog) {
            requireActivity().startActivity(Intent.makeRestartActivityTask(new Intent(
                            requireActivity(), LoginActivity.class).getComponent()));
        }

        // The "Change" choice clears the stored email so the user can enter another.
        private void clearTxtEmail(AppDialog dialog) {
            txtEmail = "";
        }

        // Runs the registration login with a null password. The flag is set after the call but
        // before its asynchronous response, so loginCallback sees it.
        private void confirmNewAccount(AppDialog dialog) {
            dialog.dismiss();
            if (txtEmail != null && !txtEmail.trim().isEmpty()) {
                loginWithEmailAndPassword(txtEmail.trim(), null);
                isCreateNewAccount = true;
            }
        }

        // Clears loginInProgress and closes the dialog with force before showing the error, since
        // no later step will close it.
        @Override
        public void onError(Call<CheckEmailResponse> call, ResponseBody responseBody, VirginError error) {
            loginInProgress = false;
            dismissLoginProgressDialogIfNoNeedForIt(true, false);
            if (error.isError602()) {
                showAccountTerminatedDialog();
            } else {
                DialogFactory.errorDialogFor(getActivity(), error);
            }
        }

        @Override
        public void onSuccess(Call<CheckEmailResponse> call, CheckEmailResponse checkEmailResponse, Response response) {
            // A null body is treated as an unknown error, and the status is not read.
            if (response.body() == null) {
                dismissLoginProgressDialogIfNoNeedForIt(true, false);
                DialogFactory.showDialogWithCallback(
                        requireActivity(),
                        getString(R.string.label_error),
                        getString(R.string.error_unknown),
                        getString(R.string.btn_ok),
                        DialogFragment::dismiss, true
                );
                return;
            }
            // Records the trimmed email as the latest one for every non-null response, whatever
            // the status.
            SessionManager.setLatestLoggedEmail(txtEmail.trim());
            switch (checkEmailResponse.getAccountStatus()) {
                // A VVIP account without a password gets a dialog whose action resends the
                // verification email.
                case VVIP_PASSWORD_NOT_SET:
                    dismissLoginProgressDialogIfNoNeedForIt(true, false);
                    DialogFactory.passwordNotSetDialog(getActivity(), () -> resendVerificationEmail());
                    break;
                case EMAIL_REGISTERED:
                    dismissLoginProgressDialogIfNoNeedForIt(true, false);
                    new AppDialog.Builder()
                            .setTitle(getString(R.string.s1_10_5_RegisterAccount_PopupEmailExists_Label_Title))
                            .setBody(getString(R.string.s1_10_5_RegisterAccount_PopupEmailExists_Label_Body))
                            .setPositiveButton(getString(R.string.s1_10_5_RegisterAccount_PopupEmailExists_Button_Change))
                            .setNegativeButton(getString(R.string.s1_10_5_RegisterAccount_PopupEmailExists_Button_Login))
                            .setNegativeClickListener(dialog -> restartLoginActivity(dialog))
                            .setPositiveClickListener(dialog -> clearTxtEmail(dialog))
                            .build()
                            .bring(getChildFragmentManager());
                    break;
                // Unverified or passwordless accounts go straight to a registration-style login
                // with an empty password.
                case EMAIL_NOT_VERIFIED:
                case PASSWORD_NOT_SET: {
                    dismissLoginProgressDialogIfNoNeedForIt(true, false);
                    // The local copy shadows the field, so the trimmed value is used only for this
                    // call.
                    String txtEmail = NumberBookingLoginFragment.this.txtEmail.trim();
                    loginWithEmailAndPassword(txtEmail, null);
                    break;
                }
                // Builds a local error with code -200 carrying the invalid-email text.
                case INVALID_EMAIL:
                    dismissLoginProgressDialogIfNoNeedForIt(true, false);
                    DialogFactory.errorDialogFor(getActivity(), new VirginError(-200, getString(R.string.s1_10_Register_Account_Popup_Body_EmailInvalid))        );
                    break;
                // Both terminated statuses share the lookup, which chooses by loginBySocial
                // between the token-based and the email-based query.
                case TERMINATED_NO_NUMBERS_FOR_ACTIVATION:
                case TERMINATED_HAS_NUMBERS_FOR_ACTIVATION:
                    dismissLoginProgressDialogIfNoNeedForIt(true, false);
                    getTerminatedAccountNumber();
                    break;
                // Asks the user to confirm the email; "Yes" runs confirmNewAccount and "No" just
                // closes. Nothing is shown when the stored email is empty.
                case NOT_REGISTERED:
                    dismissLoginProgressDialogIfNoNeedForIt(true, false);
                    if (txtEmail != null && !txtEmail.trim().isEmpty()) {
                        DialogFactory.showFullDialog(context,
                                getString(R.string.s1_10_4_RegisterAccount_PopupEmailConfirmation_Label_Title),
                                txtEmail.trim(),
                                getString(R.string.s1_10_4_RegisterAccount_PopupEmailConfirmation_Button_Yes),
                                (dialog) -> confirmNewAccount(dialog),
                                getString(R.string.s1_10_4_RegisterAccount_PopupEmailConfirmation_Button_No),
                                (dialog) -> dialog.dismiss(),
                                AppDialog.Orientation2.HORIZONTAL,
                                true);
                    }
                    break;
                // Statuses not listed are only logged.
                default:
                    AppLogger.logErrorWithTag("Unexpected", "Check email API return an Unexpected accountStatus: " +
                            checkEmailResponse.getAccountStatus());
                    break;
            }
        }
    };

    /**
     * Receives the result of every login request: email, registration, Google, Facebook and UAE
     * PASS.
     */
    private final VirginCallback<LoginResponse> loginCallback = new VirginCallback<LoginResponse>() {

        private void openForgottenPassword() {
            onForgottenPassword();
        }

        // Error 602 starts the terminated-account lookup, and error 38 shows the wrong-password
        // dialog with a link to password recovery. Other errors get the generic dialog.
        @Override
        public void onError(Call<LoginResponse> call, ResponseBody responseBody, VirginError error) {
            loginInProgress = false;
            isBELMETRALogin = false;

            dismissLoginProgressDialogIfNoNeedForIt(true, false);
            if (error.isError602()) {
                getTerminatedAccountNumber();
            } else if (error.isError38()) {
                DialogFactory.wrongPasswordDialog(requireActivity(), error, () -> openForgottenPassword());
            } else {
                DialogFactory.errorDialogFor(getActivity(), error);
            }
        }

        // The session id and profile are stored before any branching, so every route below runs
        // with the new session.
        @Override
        public void onSuccess(Call<LoginResponse> call, LoginResponse loginResponse, Response response) {
            loginInProgress = false;
            SessionManager.setSessionId(loginResponse.getSessionId());
            SessionManager.setUserProfile(loginResponse.getUserProfile());

            // Only non-social logins record the profile email as the latest and send the plain
            // "login" event.
            if (!loginResponse.getUserProfile().isSocialLogin()) {
                SessionManager.setLatestLoggedEmail(loginResponse.getUserProfile().getEmail());
                AnalyticsTracker.trackAdjustEvent("login");
            }

            // UAE PASS logins skip the numbers chain. They mark the flow session and hand control
            // to its proceed call.
            if (isBELMETRALogin) {
                HashMap<String, Object> sessionMap = VirginApp.getFlowSession().getParams();
                sessionMap.put("is_belmetra_signup", true);
                VirginApp.getFlowSession().proceed(requireActivity(), sessionMap);
                AnalyticsTracker.trackAdjustEvent("signup_account_created",new AnalyticsParam("login_type","UAE PASS"));
            } else {
                // Social logins start the numbers chain straight away. Email logins first set the
                // password typed in the dialog, and setNewPasswordCallback then starts the chain.
                if (loginBySocial) {
                    fetchUsersNumbers();
                    VirginApp.getInstance().loadAccountInfo();
                } else {
                    setNewPassword("", loginResponse.getUserProfile().getEmail(), txtPassword);
                }
                FaqGroupStore.saveFaqGroup(null);
                // Sign-up events are logged once per confirmed new account, then the flag is
                // cleared.
                if (isCreateNewAccount) {
                    AnalyticsTracker.logEvent2(
                            isBroadband() ? "MBB_signup_account_created"
                                    : "signup_account_created",
                            new AnalyticsParam("method", loginBySocial ? socialLoginType
                                    : "Email"));
                    AnalyticsTracker.logEvent2(
                            "sign_up",
                            new AnalyticsParam("method", loginBySocial ? socialLoginType
                                    : "Email"));
                    AnalyticsTracker.trackAdjustEvent(isBroadband() ? "MBB_signup_account_created"
                                    : "signup_account_created",
                            new AnalyticsParam("login_type",loginBySocial ? socialLoginType
                    : "Email"));
                    isCreateNewAccount = false;
                }
                // A first-time social registration gets its own account-created event, labelled
                // with the provider.
                if(loginResponse.getUserProfile().isNewSocialRegistration()) {
                    AnalyticsTracker.trackAdjustEvent(isBroadband() ? "MBB_signup_account_created" : "signup_account_created",
                            new AnalyticsParam("login_type",socialLoginType));
                }
                // Runs for every non-UAE PASS login; it registers only if both device ids are
                // available.
                saveAdid();
            }
        }
    };

    /**
     * Acts only on the first deactivated number in the response. The status is converted by enum
     * constant name, so valueOf throws if OwnershipStatus has no constant of that name.
     */
    private final VirginCallback<DeactivatedNumbersResponse> terminatedAccountNumberCallback = new VirginCallback<DeactivatedNumbersResponse>() {
        @Override
        public void onError(Call<DeactivatedNumbersResponse> call, ResponseBody responseBody, @NonNull VirginError error) {
            DialogFactory.errorDialogFor(getActivity(), error);
        }

        @Override
        public void onSuccess(Call<DeactivatedNumbersResponse> call, DeactivatedNumbersResponse deactivatedNumbers, Response response) {
            if (deactivatedNumbers == null) {
                return;
            }
            terminatedAccountNumber = new TerminatedAccountNumber();
            terminatedAccountNumber.setMsisdn(deactivatedNumbers.getDeactivatedAccountNumbers().get(0).getNumber().getNumber().trim());
            terminatedAccountNumber.setStatus(OwnershipStatus.valueOf(deactivatedNumbers.getDeactivatedAccountNumbers().get(0).getStatus().name()));
            // NOT_AVAILABLE means the old number cannot be offered, so the account is reactivated
            // without it. Any other status opens TerminatedAccountNumberActivity so the user can
            // choose.
            if (terminatedAccountNumber.getStatus() == OwnershipStatus.NOT_AVAILABLE) {
                reactivateTerminatedAccount(txtEmail.trim(), null);
            } else {
                startTerminatedNumberActivity(terminatedAccountNumber);
            }
        }
    };

    /**
     * After a successful reactivation, a login with an empty password is run, so loginCallback
     * treats it like a registration.
     */
    private final VirginCallback<Void> reactivateAccountCallback = new VirginCallback<Void>() {
        @Override
        public void onError(Call<Void> call, ResponseBody responseBody, @NonNull VirginError error) {
            dismissLoginProgressDialogIfNoNeedForIt(true, false);
            DialogFactory.errorDialogFor(getActivity(), error);
        }

        @Override
        public void onSuccess(Call<Void> call, Void aVoid, Response response) {
            dismissLoginProgressDialogIfNoNeedForIt(true, false);
            loginWithEmailAndPassword(txtEmail.trim(), null);
        }
    };
    private final VirginCallback<TerminatedSocialEmailResponse> socialTerminatedEmailCallback = new VirginCallback<TerminatedSocialEmailResponse>() {
        @Override
        public void onError(Call<TerminatedSocialEmailResponse> call, ResponseBody responseBody, @NonNull VirginError error) {
            // Shows the error only when the activity is alive or the view exists.
            if(!isHolderActivityAlive() && !isViewCreated()) return;
            DialogFactory.errorDialogFor(getActivity(), error);
        }

        @Override
        public void onSuccess(Call<TerminatedSocialEmailResponse> call, TerminatedSocialEmailResponse terminatedSocialEmailResponse, Response response) {
            // A null response or empty email ends the route here; otherwise the email feeds the
            // same lookup used for email logins.
            if (terminatedSocialEmailResponse == null || terminatedSocialEmailResponse.getEmail().isEmpty()) {
                return;
            }
            ApiClient2.createTerminatedAccountService(getActivity()).getTerminatedAccountNumbers(terminatedSocialEmailResponse.getEmail()).enqueue(terminatedAccountNumberCallback);
        }
    };

    /**
     * Third step of the chain. It saves the flow flags and either sends the user to a blocked or
     * blacklisted screen or goes on to the product fetch and navigation.
     */
    private final VirginCallback<FlowInfo> flowStatusCallback = new VirginCallback<FlowInfo>() {
        @Override
        public void onError(Call<FlowInfo> call, ResponseBody responseBody, VirginError error) {
            fetchingFlowStatusInProgress = false;
            if(!isHolderActivityAlive() && !isViewCreated()) return;
            dismissLoginProgressDialogIfNoNeedForIt(true, false);
            DialogFactory.errorDialogFor(getActivity(), error);
        }

        @Override
        public void onSuccess(Call<FlowInfo> call, FlowInfo flowInfo, Response response) {
            fetchingFlowStatusInProgress = false;
            if(!isHolderActivityAlive()) return;
            // Missing flow info or flags go to onError with a blank error, which clears the flag
            // and closes the dialog.
            if (flowInfo == null || flowInfo.getFlowStatusFlags() == null) {
                onError(call, null, new VirginError());
            } else {
                // carry the applied offer from the session over to the received flags
                if(VirginApp.getFlowSession().getParams().containsKey("DATA_APPLIED_OFFER")) {
                    flowInfo.getFlowStatusFlags().put("DATA_APPLIED_OFFER", VirginApp.getFlowSession().getParams().get("DATA_APPLIED_OFFER"));
                }

                FlowFlagHelper flowFlagHelper = FlowFlagHelper.INSTANCE;
                // A resumed flow merges the received flags into the current ones; otherwise the
                // received flags replace them.
                if (flowFlagHelper.isResumedFlow()) {
                    flowFlagHelper.mergeFlags(flowInfo.getFlowStatusFlags(),false);
                } else {
                    flowFlagHelper.setFlags(flowInfo.getFlowStatusFlags());
                }

                // This flag is always stored as false in the saved flow info.
                flowInfo.getFlowStatusFlags().put("should_skip_moi_passport",false);
                FlowManager.saveFlowInfo(flowInfo);

                // Both blocking outcomes restart the task on their own activity and finish this
                // one, so nothing later in the chain runs.
                if (FlowManager.isBlocked()) {
                    Intent intent = new Intent(getActivity(), BlockedAccountActivity.class);
                    intent = Intent.makeRestartActivityTask(intent.getComponent());
                    NumberBookingLoginFragment.this.startActivity(intent);
                    NumberBookingLoginFragment.this.getActivity().finish();
                } else if (FlowManager.isCustomerBlacklisted()) {
                    Intent intent = new Intent(getActivity(), BlacklistedUserActivity.class);
                    intent = Intent.makeRestartActivityTask(intent.getComponent());
                    NumberBookingLoginFragment.this.startActivity(intent);
                    NumberBookingLoginFragment.this.getActivity().finish();
                } else {
                    // fetchCurrentProduct keeps the existing dialog, and the forced dismiss then
                    // closes it and navigates. When productCallback later makes its non-forced
                    // dismiss, the dialog reference is null, so it returns without navigating
                    // again.
                    fetchCurrentProduct();
                    dismissLoginProgressDialogIfNoNeedForIt(true, true);
                }
            }
        }
    };
    /**
     * First response of the post-login chain; it stores the numbers and picks one for the flow.
     */
    private final VirginCallback<MyNumbers> userNumbersCallback = new VirginCallback<MyNumbers>() {
        @Override
        public void onError(Call<MyNumbers> call, ResponseBody responseBody, VirginError error) {
            fetchingUserNumbersInProgress = false;
            if(!isHolderActivityAlive()) return;
            dismissLoginProgressDialogIfNoNeedForIt(true, false);
            DialogFactory.errorDialogFor(getActivity(), error);
        }

        @Override
        public void onSuccess(Call<MyNumbers> call, MyNumbers myNumbers, Response response) {
            fetchingUserNumbersInProgress = false;
            if(!isHolderActivityAlive()) return;
            // A null body is passed to onError with error code 100.
            if (myNumbers == null) {
                onError(call, null, new VirginError(100));
                return;
            }

            NumberStore.saveClientNumbers(myNumbers.getNumbers());
            NumberDetails numberDetails = null;

            // take the initially reserved number (or the first one) and pass it to the flow
            for (NumberDetails nd : myNumbers.getNumbers()) {
                if (nd.isInitialReserved()) {
                    numberDetails = nd;
                    break;
                }
            }
            if (numberDetails == null && myNumbers.getNumbers().size() > 0) {
                numberDetails = myNumbers.getNumbers().get(0);
            }
            // Sticky start and reset events are removed before the selection is posted, so late
            // subscribers get only the new number. onEvent here also updates the label. An empty
            // list posts nothing, and the chain still continues.
            if (numberDetails != null) {
                EventBus.getDefault().removeStickyEvent(FlowStartEvent.class);
                EventBus.getDefault().removeStickyEvent(FlowResetEvent.class);
                EventBus.getDefault().postSticky(new NumberSelectedEvent(numberDetails));
            }

            numberStateHasBeenChecked = true;
            fetchFlowStatus();
        }
    };

    /**
     * Saves the current product, then makes a non-forced dismiss, which closes and navigates only
     * if nothing else is pending.
     */
    private final VirginCallback<ProductResponse> productCallback = new VirginCallback<ProductResponse>() {
        @Override
        public void onError(Call<ProductResponse> call, ResponseBody responseBody, @NonNull VirginError error) {
            fetchingProductInProgress = false;
            if(!isHolderActivityAlive()) return;
            dismissLoginProgressDialogIfNoNeedForIt(true, false);
            DialogFactory.errorDialogFor(getActivity(), error);
        }

        @Override
        public void onSuccess(Call<ProductResponse> call, ProductResponse productInfo, Response response) {
            fetchingProductInProgress = false;
            ProductStore.saveCurrentProduct(productInfo.getProduct());
            dismissLoginProgressDialogIfNoNeedForIt(false, true);
        }
    };

    /**
     * Closes the dialog whether the verification email succeeds or fails.
     */
    private final VirginCallback<Void> sendVerificationEmailForVVIPCallback = new VirginCallback<Void>() {
        @Override
        public void onError(Call<Void> call, ResponseBody responseBody, @NonNull VirginError error) {
            if(!isHolderActivityAlive()) return;
            dismissLoginProgressDialogIfNoNeedForIt(true, false);
            DialogFactory.errorDialogFor(getActivity(), error);
        }

        @Override
        public void onSuccess(Call<Void> call, Void aVoid, Response response) {
            dismissLoginProgressDialogIfNoNeedForIt(true, false);
        }
    };

    /**
     * Part of the email login route started by loginCallback; loginInProgress stays true until
     * this responds.
     */
    private final VirginCallback<Void> setNewPasswordCallback = new VirginCallback<Void>() {
        @Override
        public void onError(Call<Void> call, ResponseBody responseBody, VirginError error) {
            loginInProgress = false;
            if(!isHolderActivityAlive()) return;
            DialogFactory.errorDialogFor(getActivity(), error);
        }

        @Override
        public void onSuccess(Call<Void> call, Void obj, Response response) {
            loginInProgress = false;
            fetchUsersNumbers();
            VirginApp.getInstance().loadAccountInfo();
        }
    };

    /**
     * A valid server answer moves on to the saved-plan check; an invalid one shows the IP masking
     * dialog.
     */
    private final VirginCallback<CheckVPNResponse> checkVPNCallback = new VirginCallback<CheckVPNResponse>() {
        @Override
        public void onError(Call<CheckVPNResponse> call, ResponseBody responseBody, VirginError error) {
            if(!isHolderActivityAlive() || !isViewCreated()) return;
            DialogFactory.errorDialogFor(getActivity(), error);
        }

        @Override
        public void onSuccess(Call<CheckVPNResponse> call, CheckVPNResponse checkVPNResponse, Response response) {
            if(!isHolderActivityAlive() || !isViewCreated()) return;
            if (checkVPNResponse.isValid()) {
                getSavedPlans();
            } else {
                showIPMaskingErrorDialog();
            }
        }
    };

    /**
     * Any failure of the saved-plan request shows the same not-allowed dialog as a device plan, so
     * the UAE PASS route stops.
     */
    private final VirginCallback<SavedPlans> getSavedPlansCallback = new VirginCallback<SavedPlans>() {
        @Override
        public void onError(Call<SavedPlans> call, ResponseBody responseBody, VirginError error) {
            isSavedPlanWithIphoneOrBroadbandDevice = false;
            DialogFactory.showDialogWithResources(
                    requireActivity(),
                    R.string._blank,
                    R.string.s1_10_Register_Account_BELMETRA_Label_NotAllowed
            );
        }

        @Override
        public void onSuccess(Call<SavedPlans> call, SavedPlans savedPlans, Response response) {
            if(!isHolderActivityAlive() || !isViewCreated()) return;
            if(savedPlans.getNumbersPlans() == null)return;
            // Looks for the shown number in the list and falls back to the first entry. A null or
            // empty list launches nothing.
            int foundIndex = savedPlans.getNumbersPlans().indexOf(numberDetails);
            if(foundIndex == -1 && !savedPlans.getNumbersPlans().isEmpty()) {
                foundIndex = 0;
            }
            if(foundIndex != -1) {
                SavedNumbersPlans savedNumbersPlans =
                        savedPlans.getNumbersPlans().get(foundIndex);
                if (savedNumbersPlans != null) {
                    for (PlanDetails plan : savedNumbersPlans.getPlans()) {
                        // The loop stops at the first BROADBAND_DEVICE plan. Example: plans of
                        // another type followed by a BROADBAND_DEVICE plan leave the flag true and
                        // block the route. With no such plan, the flag is false and the landing
                        // activity launches.
                        isSavedPlanWithIphoneOrBroadbandDevice = (plan.getType() == PlanType.BROADBAND_DEVICE);
                        if(isSavedPlanWithIphoneOrBroadbandDevice) break;
                    }
                    if(isSavedPlanWithIphoneOrBroadbandDevice) {
                        DialogFactory.showDialogWithResources(
                                requireActivity(),
                                R.string._blank,
                                R.string.s1_10_Register_Account_BELMETRA_Label_NotAllowed
                        );
                    } else {
                        // Its result returns through belmeTraLoginLauncher, which starts
                        // loginWithBELMETRA.
                        belmeTraLoginLauncher.launch(new Intent(getActivity(), ContinueWithBELMETRAEsimLandingActivity.class));
                    }
                }
            }

        }
    };
    /**
     * Shown when the server-side location check reports the request as not valid.
     */
    private void showIPMaskingErrorDialog() {
        DialogFactory.showDialogWithCallback(
                requireActivity(),
                getString(R.string.Generic_ESIMLocationPopup_Label_Title),
                getString(R.string.Generic_ESIMLocationPopup_Label_Text),
                getString(R.string.Generic_ESIMLocationPopup_Button_Close),
                AppDialog::dismiss, true
        );
    }

    /**
     * Shown when the device reports an active VPN; the server check is not run.
     */
    private void showVPNCheckErrorDialog() {
        DialogFactory.showDialogWithCallback(
                requireActivity(),
                getString(R.string.Generic_VPNPopup_Label_Title),
                getString(R.string.Generic_VPNPopup_Label_Text),
                getString(R.string.Generic_VPNPopup_Button),
                AppDialog::dismiss, true
        );
    }

    /**
     * Request code 3001 lets onActivityResult read this activity's result codes 3002 and 3003.
     */
    private void startTerminatedNumberActivity(TerminatedAccountNumber offerPopupdata) {
        Intent intent = new Intent(getActivity(), TerminatedAccountNumberActivity.class);
        intent.putExtra("intent_terminated_account_number", offerPopupdata);
        startActivityForResult(intent, 3001);
    }

    /**
     * The screen_name parameter is the host activity's page name, or an empty string when the host
     * is not a VirginBaseActivity.
     */
    private void logButtonEvent(String buttonId) {
        AnalyticsTracker.logEvent2("Account_Login_DifferentEmail",
                new AnalyticsParam("item_id", buttonId),
                new AnalyticsParam("item_text", buttonId),
                new AnalyticsParam("screen_name", getContext() instanceof VirginBaseActivity
                        ? ((VirginBaseActivity) getContext()).getPageName() : ""),
                new AnalyticsParam("type", "button")
        );
    }
}
