/*
 * Shows a full-screen notice about an expiring or expired identity document for the signed-in user
 * and drives the steps that follow. onCreate reads the profile from UserSession and fills the
 * title, badge colour, info text and button texts from the ID type and ID status. When the number
 * is neither frozen nor suspended, the main button first checks for pending deliveries. It then
 * asks for location permission, location settings and a current fix, geocodes the fix and, when
 * the country check passes, routes to the screen that fits the ID type. When the number is frozen
 * or suspended, both buttons call the unfreeze service instead, then refresh the stored SIM
 * details before the screen closes.
 */
package com.dalnevan.uae.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import kotlin.Unit;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.dalnevan.uae.R;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.domain.models.sim.SIMDetails;
import com.dalnevan.uae.domain.models.sim.SIMExtendedDetails;
import com.dalnevan.uae.fragment.AccountStatusDialog;
import com.dalnevan.uae.fragment.AppDialog;
import com.dalnevan.uae.fragment.IDUpdateLocationOutsideUaeDialogFragment;
import com.dalnevan.uae.fragment.LocationPermissionDeniedDialogFragment;
import com.dalnevan.uae.model.DeliveryInformation;
import com.dalnevan.uae.model.UserProfile;
import com.dalnevan.uae.model.enums.AccountStatus2;
import com.dalnevan.uae.model.enums.IdType;
import com.dalnevan.uae.model.enums.IdentityDocumentType;
import com.dalnevan.uae.model.AnalyticsParam;
import com.dalnevan.uae.ui.simcapping.SimsLimitActivity;
import com.dalnevan.uae.ui.updatefamily.UpdateFamilyAccountsActivity;
import com.dalnevan.uae.util.AccountStatusHolder;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.AppConfig;
import com.dalnevan.uae.util.DialogUtils;
import com.dalnevan.uae.util.FlowManager;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.HtmlUtils;
import com.dalnevan.uae.util.ProgressDialogs;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.util.UserSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.xms.g.common.api.ApiException;
import org.xms.g.common.api.ResolvableApiException;
import org.xms.g.location.FusedLocationProviderClient;
import org.xms.g.location.LocationCallback;
import org.xms.g.location.LocationRequest;
import org.xms.g.location.LocationResult;
import org.xms.g.location.LocationServices;
import org.xms.g.location.LocationSettingsRequest;
import org.xms.g.location.LocationSettingsResponse;
import org.xms.g.tasks.Task;

import retrofit2.Call;
import retrofit2.Response;

import com.afollestad.materialdialogs.MaterialDialog;

import app.extensions.PermissionHelper;

/**
 * Views and the three click handlers are connected by IdExpiryActivity_ViewBinding, not by ids on
 * the OnClick annotations.
 */
public class IdExpiryActivity extends BaseActivity2 {

    @BindView(R.id.layout_id_expired)
    protected View idExpiredLayout;

    @BindView(R.id.label_title)
    protected TextView labelTitle;
    @BindView(R.id.statusLabel)
    protected TextView statusLabel;
    @BindView(R.id.label_popup_info_title)
    protected TextView infoPopupTitle;
    @BindView(R.id.label_info)
    protected TextView infoTitle;

    @BindView(R.id.btn_update_to_unfreeze)
    protected Button actionButton;

    @BindView(R.id.btn_not_now)
    protected Button notNowButton;

    @BindView(R.id.layout_info)
    protected View infoLayout;
    /**
     * Read once in onCreate from UserSession and used by the status views, the routing after the
     * location check, the scan intent and the analytics event.
     */
    private UserProfile userProfile;

    /**
     * Built by checkLocationSettings2 and used by handleLocationResult only when there is no
     * cached location; it stays null until the settings check has run.
     */
    protected LocationRequest locationRequest;
    /**
     * Created in fetchCurrentLocation; it removes itself after the first usable fix and is also
     * removed in onDestroy.
     */
    protected LocationCallback locationCallback;
    protected FusedLocationProviderClient fusedLocationClient;

    /**
     * Handles the unfreeze call started by startUnfreeze; on success it goes on to unfreezeSim
     * with the SIM details held in NumberStore, so the screen closes only after those details are
     * refreshed.
     */
    VirginCallback<Void> unfreezeCallback = new VirginCallback<Void>() {

        @Override
        public void onError(Call<Void> call, ResponseBody errorBody, VirginError error) {
            if (IdExpiryActivity.this.isFinishing() || IdExpiryActivity.this.isDestroyed()) return;
            DialogUtils.showErrorDialog(IdExpiryActivity.this, error);
        }

        @Override
        public void onSuccess(Call<Void> call, Void response, Response rawResponse) {
            unfreezeSim(NumberStore.getSimDetails());
        }
    };
    /**
     * Set true when the main button starts the unfreeze; unfreezeSim's success handler then opens
     * the profile screen and logs the main button's text. Otherwise it stays false and the not-now
     * button's text is logged.
     */
    protected boolean returnToProfile;

    @SuppressLint("MissingPermission")
    protected void fetchCurrentLocation() {
        // The progress dialog stays up until a location arrives, either as the cached last
        // location or as the first update delivered to locationCallback.
        MaterialDialog loadingDialog = ProgressDialogs.showProgress(this, getString(R.string._finding_location));
        locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    // An empty result is ignored and the callback keeps waiting for the next
                    // update.
                    if (locationResult == null || locationResult.getLastLocation() == null)
                        return;
                    if (fusedLocationClient != null) {
                        // Only one fix is needed, so updates are stopped before the country check
                        // runs.
                        fusedLocationClient.removeLocationUpdates(locationCallback);
                    }
                    loadingDialog.dismiss();
                    checkLocationInUae(locationResult.getLastLocation());

                }
            };
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // The cached location is tried first; handleLocationResult falls back to live updates when
        // it is null.
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(this, location -> forwardLocationResult(this, loadingDialog, location));

    }

    /**
     * Pending deliveries are checked before any location work: one or more opens the driver
     * confirmation screen and closes this one, while a null or empty list continues to
     * checkLocationSettings2.
     */
    private final VirginCallback<ArrayList<DeliveryInformation>> deliveryInfoCallback = new VirginCallback<ArrayList<DeliveryInformation>>() {

        @Override
        public void onError(Call<ArrayList<DeliveryInformation>> call, ResponseBody errorBody, @NonNull VirginError error) {
            if (!isFinishing() && !isDestroyed()) {
                DialogUtils.showErrorDialog(IdExpiryActivity.this, error);
            }
        }

        @Override
        public void onSuccess(Call<ArrayList<DeliveryInformation>> call, ArrayList<DeliveryInformation> response, Response rawResponse) {
            if (!isFinishing() && !isDestroyed()) {
                if (response != null && response.size() > 0) {
                    openDriverVerificationConfirmation();
                    finish();
                } else {
                    checkLocationSettings2();
                }
            }
        }
    };
    /**
     * No-op callbacks for the rationale dialog, which takes functions that return Unit.
     */
    private static Unit noOpResult() {
        return Unit.INSTANCE;
    }

    private static Unit noOpResultAlt() {
        return Unit.INSTANCE;
    }

    /**
     * Run by PermissionHelper when location permission is granted; re-enters
     * checkLocationSettings2 to go on to the settings check.
     */
    private Unit onLocationPermissionGranted() {
        checkLocationSettings2();
        return Unit.INSTANCE;
    }

    /**
     * The rationale dialog's retry action calls checkLocationSettings2 again, which goes through
     * the permission check once more.
     */
    private Unit onLocationPermissionDenied() {
        PermissionHelper.INSTANCE.showRationaleDialog(this, this::retryLocationRequest, IdExpiryActivity::noOpResult, IdExpiryActivity::noOpResultAlt);
        return Unit.INSTANCE;
    }

    /**
     * Passed as the last callback to handleRequestResultCallbacks; shows
     * LocationPermissionDeniedDialogFragment.
     */
    private Unit showLocationPermissionDenied() {
        showLocationPermissionDialog();
        return Unit.INSTANCE;
    }

    private Unit retryLocationRequest() {
        checkLocationSettings2();
        return Unit.INSTANCE;
    }

    /**
     * getResult rethrows a failed settings check as ApiException, and success goes straight to
     * fetchCurrentLocation. In the resolvable case the system dialog opens, and its outcome comes
     * back through onActivityResult with request code 5000. Other status codes are not handled
     * here.
     */
    private void handleLocationSettingsResult(Task<LocationSettingsResponse> task) {
        try {
            LocationSettingsResponse response = task.getResult(ApiException.class);
            fetchCurrentLocation();
        } catch (ApiException ex) {
            switch (ex.getStatusCode()) {
                // resolution required: ask the user to turn on location
                case 6:
                    try {
                        ResolvableApiException resolvable = (ResolvableApiException) ex;
                        resolvable.startResolutionForResult(IdExpiryActivity.this, 5000);
                    } catch (Exception ignored) {
                    }
                    break;
            }
        }
    }

    /**
     * Closes the screen after the error dialog from updateIdStatusViews is dismissed, because
     * there is no status to show.
     */
    private void onErrorDialogDismissed(AppDialog dialog) {
        finish();
    }

    /**
     * Static bridge for the settings task listener in checkLocationSettings2.
     */
    public static void forwardLocationSettingsResult(IdExpiryActivity activity, Task<LocationSettingsResponse> task) {
        activity.handleLocationSettingsResult(task);
    }

    /**
     * Static bridge for the cached-location success listener in fetchCurrentLocation.
     */
    public static void forwardLocationResult(IdExpiryActivity activity, MaterialDialog loadingDialog, Location location) {
        activity.handleLocationResult(loadingDialog, location);
    }

    /**
     * Reverse-geocodes the fix to at most one address. With the geolocation check enabled in
     * AppConfig, routing needs that address to report country code AE, matched ignoring case; no
     * address or another country shows the outside-UAE dialog. With the check disabled, the
     * address is not examined, but the geocoding call still runs first. Any exception, including
     * one thrown from routeByIdType, is caught here and routing stops.
     */
    protected void checkLocationInUae(Location location) {
        try {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(),
                    location.getLongitude(), 1);
            if (AppConfig.getInstance().getConfig().isGeolocationCheckEnabled()) {
                if (addresses.size() > 0 && addresses.get(0).getCountryCode().equalsIgnoreCase("AE")) {
                    routeByIdType();
                } else {
                    IDUpdateLocationOutsideUaeDialogFragment.newInstance().show(getSupportFragmentManager(), IDUpdateLocationOutsideUaeDialogFragment.TAG);
                }
            } else {
                routeByIdType();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Passport and GCC ID go to IdUpdateInitiatedActivity with the ID type as an extra, and this
     * screen closes. For EID, this screen stays open and either SimsLimitActivity or family
     * account update is opened, depending on the over-limit flag of the profile in UserSession.
     */
    private void routeByIdType() {
        if (userProfile.getIdType() == IdType.PASSPORT || userProfile.getIdType() == IdType.GCC_ID) {
            Intent intent = new Intent(this, IdUpdateInitiatedActivity.class);
            intent.putExtra("EXTRA_SELECTED_ID_TYPE", userProfile.getIdType());
            startActivity(intent);
            finish();
        } else if (userProfile.getIdType() == IdType.EID) {
            if (UserSession.getUserProfile().isCustomerSIMsOverLimit()) {
                Intent intent = new Intent(this, SimsLimitActivity.class);
                intent.putExtra("EXTRA_IS_ID_UPDATE_SCREEN", true);
                startActivity(intent);
            } else {
                openUpdateFamilyAccounts();
            }
        } else {
            // IdType is mapped to IdentityDocumentType by constant name; valueOf throws
            // IllegalArgumentException when no constant matches, and checkLocationInUae catches
            // it.
            openIdVerificationScan(IdentityDocumentType.valueOf(userProfile.getIdType().name()), null);
        }
    }

    /**
     * A null cached location starts periodic updates with the request built in
     * checkLocationSettings2; the progress dialog stays open until locationCallback receives a
     * fix.
     */
    private void handleLocationResult(MaterialDialog loadingDialog, Location location) {
        if (location != null) {
            loadingDialog.dismiss();
            checkLocationInUae(location);
        } else {
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
        }
    }

    protected void showLocationPermissionDialog() {
        LocationPermissionDeniedDialogFragment.newInstance().show(getSupportFragmentManager(), LocationPermissionDeniedDialogFragment.TAG);
    }

    /**
     * Views are filled only for EID, GCC ID and passport. An Active ID that expires within 1 or 7
     * days gets the blue badge with a day count. Grace period, suspended and deactivation each get
     * their own title and info text, with the badge coloured from the status. An Active ID outside
     * those windows, or any other status, keeps the layout's texts and only gets the status
     * colours and the update button text.
     */
    protected void updateIdStatusViews() {
        setStatusBarColorRes(R.color.VIRGIN_RED);
        if (userProfile != null && userProfile.getIdStatus() != null && userProfile.getIdType() != null) {
            if (userProfile.getIdType() == IdType.EID || userProfile.getIdType() == IdType.GCC_ID || userProfile.getIdType() == IdType.PASSPORT) {
                if (((userProfile.willExpireIn1Day() || userProfile.willExpireIn7Day()) && userProfile.getIdStatus() == AccountStatus2.Active)) {
                    labelTitle.setText(getString(R.string.s20_3_2_IDToExpire_Label_Title));
                    statusLabel.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.VIRGIN_BLUE), PorterDuff.Mode.SRC_ATOP);
                    statusLabel.setTextColor(ContextCompat.getColor(this, R.color.WHITE));
                    // The day count is both the plural quantity and the format argument; a count
                    // of 3 picks the plural form for 3 and fills it with 3.
                    HtmlUtils.setHtmlText(this, getResources().getQuantityString(R.plurals.s20_3_2_IDToExpire_Label_Days, userProfile.getIdStatusDetails().getDaysUntilNextStatus(), userProfile.getIdStatusDetails().getDaysUntilNextStatus()), statusLabel);
                    HtmlUtils.setHtmlTextRes(this, R.string.s20_3_2_IDToExpire_Info_Label_Title, infoPopupTitle);
                    actionButton.setText(getString(R.string.s20_3_2_IDToExpire_Button_UpdateToUnfreeze));
                    notNowButton.setVisibility(View.VISIBLE);
                } else if (userProfile != null && userProfile.getIdStatus() != null) {
                    if (userProfile.getIdStatus() == AccountStatus2.GRACE_PERIOD) {
                        labelTitle.setText(getString(R.string.s20_3_2_IDExpire_GracePeriod_Label_Title));
                        statusLabel.setText(getString(userProfile.getIdStatus().getTitle()));
                        // The last format argument depends on the ID type: one string for EID,
                        // another for GCC ID and passport.
                        HtmlUtils.setHtmlText(this, getResources().getQuantityString(R.plurals.s20_3_2_IDExpire_Info_Label_Title, userProfile.getDaysUntilSuspension(), userProfile.getDaysUntilSuspension(), getString(userProfile.getIdType() == IdType.EID ? R.string.s20_3_2_IDExpire_Label_Suspension : R.string.s20_3_2_IDExpire_Label_Deactivated)), infoPopupTitle);
                    } else if (userProfile.getIdStatus() == AccountStatus2.SUSPENDED) {
                        labelTitle.setText(getString(R.string.s20_3_2_IDExpire_Suspended_Label_Title));
                        statusLabel.setText(getString(R.string.s20_3_2_IDExpire_Label_Suspended));
                        HtmlUtils.setHtmlText(this, getResources().getQuantityString(R.plurals.s20_3_2_IDExpire_Info_Label_Title, userProfile.getDaysUntilSuspension(), userProfile.getDaysUntilSuspension(), getString(R.string.s20_3_2_IDExpire_Label_Deactivation)), infoPopupTitle);
                    } else if (userProfile.getIdStatus() == AccountStatus2.DEACTIVATION) {
                        labelTitle.setText(getString(R.string.s20_3_2_IDExpire_Deactivated_Label_Title));
                        statusLabel.setText(getString(R.string.s20_3_2_IDExpire_Label_Deactivated));
                        HtmlUtils.setHtmlText(this, getResources().getQuantityString(R.plurals.s20_3_2_IDExpire_Info_Label_Title, userProfile.getDaysUntilSuspension(), userProfile.getDaysUntilSuspension(), getString(userProfile.getIdType() == IdType.EID ? R.string.s20_3_2_IDExpire_Label_Termination : R.string.s20_3_2_IDExpire_Label_Frozen)), infoPopupTitle);
                    }
                    if (userProfile == null || userProfile.getIdStatus() == null) {
                        statusLabel.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.bg_profile_frozen), PorterDuff.Mode.SRC_ATOP);
                        statusLabel.setTextColor(ContextCompat.getColor(this, R.color.bg_profile_frozen));
                    } else {
                        statusLabel.getBackground().setColorFilter(ContextCompat.getColor(this, userProfile.getIdStatus().getColor()), PorterDuff.Mode.SRC_ATOP);
                        statusLabel.setTextColor(ContextCompat.getColor(this, userProfile.getIdStatus().getTitleColor()));
                    }
                    notNowButton.setVisibility(View.VISIBLE);
                    actionButton.setText(getString(R.string.s20_3_2_IDToExpire_Button_UpdateID));
                }
            }
            // Recorded whenever the profile has both a status and a type, even for ID types that
            // fill no views above.
            UserSession.markIdExpiredTakeoverToday();
        } else {
            // With no profile, status or type there is nothing to show, so dismissing this dialog
            // closes the screen.
            DialogUtils.showConfirmationDialog(this, getString(R.string.label_ooops), getString(R.string.mb_something_went_wrong), getString(R.string.action_close), dialog -> onErrorDialogDismissed(dialog));
        }
    }

    /**
     * The callback shows its own progress dialog; the lookup uses the active number in
     * NumberStore.
     */
    protected void loadDeliveryInfo() {
        deliveryInfoCallback.showDialogWithTitle(this, R.string._loading, R.string._please_wait);
        String mobile = NumberStore.getActiveNumber().getMobileNumber().getNumber();
        ApiClient.getDeliveryService(this).getPendingDeliveries(mobile).enqueue(deliveryInfoCallback);
    }

    protected void openDriverVerificationConfirmation() {
        Intent intent = new Intent(this, RequestDriverForIdVerificationConfirmationActivity.class);
        startActivity(intent);
    }

    /**
     * The location extra is added only for passport scans; the update-mode flag is always true and
     * intent_is_id_update_for_mnp is always false.
     */
    protected void openIdVerificationScan(IdentityDocumentType idType, LatLng location) {
        Intent intent = new Intent(this, VerificationScanActivity.class);
        intent.putExtra("EXTRA_ID_TYPE", idType);
        if (idType == IdentityDocumentType.PASSPORT) {
            intent.putExtra("EXTRA_ID_SCAN_LOCATION", location);
        }
        intent.putExtra("intent_is_id_update_mode_key", true);
        intent.putExtra("intent_is_id_update_for_mnp", false);
        intent.putExtra("EXTRA_ACCOUNTS_NUMBERS", userProfile.getAccountNumber());
        startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_id_expiry;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5000: the user was asked to turn on location settings
        if (requestCode == 5000 && resultCode == RESULT_OK) {
            // Location was turned on from the resolution dialog, so the fetch starts; a cancelled
            // dialog leaves the screen as it is.
            fetchCurrentLocation();
        }
    }

    /**
     * Back works only while a status is known and it is not SUSPENDED, so a missing profile or
     * status also blocks back.
     */
    @Override
    public void onBackPressed() {
        if (userProfile != null && userProfile.getIdStatus() != null && userProfile.getIdStatus() != AccountStatus2.SUSPENDED) {
            super.onBackPressed();
        }
    }

    /**
     * Wired to the main button by the view binding. A number that is neither frozen nor suspended
     * goes through the delivery and location flow; otherwise it is unfrozen, and the flag makes
     * the success handler open the profile screen.
     */
    @OnClick
    protected void onCloseClick() {
        if (!NumberStore.isFrozen() && !FlowManager.isAccountSuspended()) {
            loadDeliveryInfo();
        } else {
            startUnfreeze();
            // Set after the call is queued; it is read only in unfreezeSim's success handler, once
            // the responses arrive.
            returnToProfile = true;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish does not end onCreate, so a missing profile still reaches updateIdStatusViews,
        // which then shows its error dialog.
        if (UserSession.getUserProfile() == null) {
            finish();
            Toast.makeText(this, "Should have a valid user", Toast.LENGTH_SHORT).show();
        }
        userProfile = UserSession.getUserProfile();
        updateIdStatusViews();
    }

    @Override
    protected void onDestroy() {
        // Stops any live updates started by handleLocationResult so the callback does not reach a
        // destroyed activity.
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_close_light, menu);
        return true;
    }

    /**
     * Wired to the info label; shows the account status dialog and logs the label text as the
     * tapped value.
     */
    @OnClick
    protected void onInfoLabelClick() {
        AccountStatusDialog.newInstance().show(getSupportFragmentManager(), AccountStatusDialog.TAG);
        logActionBlockedEvent(infoTitle.getText().toString());
    }

    /**
     * For a number that is neither frozen nor suspended, the takeover is marked as shown for this
     * session before the screen closes. Otherwise the number is unfrozen with returnToProfile left
     * as it is, so after a first tap here the success handler logs this button and closes without
     * opening the profile.
     */
    @OnClick
    protected void onNotNowButtonClick() {
        if (!NumberStore.isFrozen() && !FlowManager.isAccountSuspended()) {
            UserSession.setTakeoverDisplayedInSession(true);
            logActionBlockedEvent(notNowButton.getText().toString());
            finish();
        } else {
            startUnfreeze();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_close) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionHelper picks which of the three callbacks to run from the grant results.
        PermissionHelper.INSTANCE.handleRequestResultCallbacks(this, permissions, grantResults, this::onLocationPermissionGranted, this::onLocationPermissionDenied, this::showLocationPermissionDenied);
    }

    /**
     * Logs only when a status is known. account_status maps Active, GRACE_PERIOD, SUSPENDED and
     * DEACTIVATION to readable labels and any other status to Frozen. id_status comes from
     * AccountStatusHolder and is an empty string when there is no current status.
     */
    private void logActionBlockedEvent(String value) {
        if (this.userProfile != null && this.userProfile.getIdStatus() != null) {
            AnalyticsTracker.logEvent2("login_actionBlocked_button_clicked",
                    new AnalyticsParam("id_status", (AccountStatusHolder.getCurrent() != null && AccountStatusHolder.getCurrent().getStatus() != null) ? getString(AccountStatusHolder.getCurrent().getStatus().getTitle()) : ""),
                    new AnalyticsParam("id_type", getString(this.userProfile.getIdType().getTitleResId())),
                    new AnalyticsParam("account_status", this.userProfile.getIdStatus() == AccountStatus2.Active ? "Active" : this.userProfile.getIdStatus() == AccountStatus2.GRACE_PERIOD ? "Grace Period" : this.userProfile.getIdStatus() == AccountStatus2.SUSPENDED ? "Suspended" : this.userProfile.getIdStatus() == AccountStatus2.DEACTIVATION ? "Deactivated" : "Frozen"),
                    new AnalyticsParam("value", value));
        }
    }

    /**
     * Unfreezes the SIM number held in NumberStore; unfreezeCallback shows the progress dialog
     * and, on success, continues to unfreezeSim.
     */
    protected void startUnfreeze() {
        unfreezeCallback.showDialogWithTitle(this, R.string._unfreezing, R.string._wait_a_while);
        ApiClient.getUnfreezeService(this).unfreezeNumber(NumberStore.getSimDetails().getMobileNumber2().getNumber()).enqueue(unfreezeCallback);
    }

    /**
     * Delegates to logActionBlockedEvent; unfreezeSim's success handler calls it with the text of
     * the button that was tapped.
     */
    static void reportActionBlocked(IdExpiryActivity id, String buttonName) {
        id.logActionBlockedEvent(buttonName);
    }

    private void openUpdateFamilyAccounts() {
        Intent openUpdateFamilyAccounts = new Intent(this, UpdateFamilyAccountsActivity.class);
        startActivity(openUpdateFamilyAccounts);
    }

    /**
     * Refreshes the SIM's extended details after an unfreeze. On success they are attached to the
     * given SIMDetails, which is stored back in NumberStore, and then the screen closes, opening
     * the profile first when returnToProfile is set. The account number is passed as both of the
     * last two request arguments.
     */
    protected void unfreezeSim(final SIMDetails simDetails) {
        VirginCallback<SIMExtendedDetails> unfreezeCallback = new VirginCallback<SIMExtendedDetails>() {


            @Override
            public void onError(Call<SIMExtendedDetails> call, ResponseBody errorBody, @NonNull VirginError error) {
                if (isFinishing() && isDestroyed()) return;
                DialogUtils.showErrorDialog(IdExpiryActivity.this, error);
            }

            @Override
            public void onSuccess(Call<SIMExtendedDetails> call, SIMExtendedDetails response, Response rawResponse) {
                if (isFinishing() && isDestroyed()) return;
                simDetails.setSimExtendedDetails(response);
                NumberStore.setSimDetails(simDetails);
                if (returnToProfile) {
                    IdExpiryActivity.this.startActivity(UserProfileActivity2.NAVIGATOR.createIntent(IdExpiryActivity.this, false));
                    reportActionBlocked(IdExpiryActivity.this, actionButton.getText().toString());
                } else {
                    reportActionBlocked(IdExpiryActivity.this, notNowButton.getText().toString());
                }
                IdExpiryActivity.this.finish();
            }
        };
        unfreezeCallback.showDialogWithTitle(this, R.string._unfreezing, R.string._wait_a_while);
        ApiClient.getSimService(this).getExtendedSimDetailsBasic(simDetails.getMobileNumber2().getNumber(), simDetails.getAccountNumber(), simDetails.getAccountNumber()).enqueue(unfreezeCallback);
    }

    /**
     * Continues only when requestMissing returns true; after a grant, onRequestPermissionsResult
     * comes back here through onLocationPermissionGranted.
     */
    void checkLocationSettings2() {
        // 100: location permission request code
        if (PermissionHelper.INSTANCE.requestMissing(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100)) {
            // Asks for high accuracy, with updates every 10 s and at most every 5 s;
            // handleLocationResult reuses this same request for live updates.
            this.locationRequest = LocationRequest.create();
            this.locationRequest.setPriority(LocationRequest.getPRIORITY_HIGH_ACCURACY());
            locationRequest.setInterval(10 * 1000);
            locationRequest.setFastestInterval(5 * 1000);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest)
                    .setAlwaysShow(true);
            LocationServices.getSettingsClient(this)
                    .checkLocationSettings(builder.build())
                    .addOnCompleteListener(task -> forwardLocationSettingsResult(this, task));
        }
    }
}
