/*
 * Collects a delivery address, recipient name and phone number for a map point, shows a delivery
 * ETA on a map pin, and submits a delivery request. The point, address type and operation type
 * come from intent extras. The map arrives asynchronously, and an ETA request then updates the
 * pin, whose icon is a bitmap of an off-screen view and must be placed again after every change.
 * Confirming validates the phone, formats it as E.164 and creates the delivery, first fetching
 * flow status if operationType is null. Some types then enter search mode, with animated tips and
 * tracking polls every five seconds, until a final status opens another screen.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.graphics.Point;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.uxcam.UXCam;
import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.adapter.TipsAnimationAdapter;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.api.NoOpCallback;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.model.Country;
import com.dalnevan.uae.model.DeliveryEta;
import com.dalnevan.uae.model.DeliveryId;
import com.dalnevan.uae.model.DeliveryTracking;
import com.dalnevan.uae.model.FlowInfo;
import com.dalnevan.uae.model.Notification;
import com.dalnevan.uae.model.enums.UsageCategory2;
import com.dalnevan.uae.model.enums.AddressType;
import com.dalnevan.uae.model.enums.SimChangeReason;
import com.dalnevan.uae.model.AnalyticsParam;
import com.dalnevan.uae.ui.home.UDSHomeActivity;
import com.dalnevan.uae.util.DeliveryUtils;
import com.dalnevan.uae.util.ValidationUtils;
import com.dalnevan.uae.util.FlowManager;
import com.dalnevan.uae.util.Logger2;
import com.dalnevan.uae.util.DialogUtils;
import com.dalnevan.uae.util.FeatureFlags2;
import com.dalnevan.uae.util.BitmapUtils;
import com.dalnevan.uae.util.CountryListType;
import com.dalnevan.uae.util.PhoneNumberTextWatcher;
import com.dalnevan.uae.util.KeyboardUtils;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.view.CircleOverlayView;
import com.dalnevan.uae.view.DropdownListView;

import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.fragment.AppDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.xms.g.maps.CameraUpdateFactory;
import org.xms.g.maps.ExtensionMap;
import org.xms.g.maps.OnMapReadyCallback;
import org.xms.g.maps.SupportMapFragment;
import org.xms.g.maps.model.BitmapDescriptorFactory;
import org.xms.g.maps.model.LatLng;
import org.xms.g.maps.model.MapStyleOptions;
import org.xms.g.maps.model.MarkerOptions;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A screen where user can choose delivery address & enter details about address for delivery.
 */
public class DeliveryChooseLocationDetailsActivity extends BaseActivity2 implements OnMapReadyCallback {
    /**
     * Request code for the screen opened by openNoDriverAvailable; onActivityResult reacts only to
     * results carrying this code.
     */
    private static final int REQUEST_ALTERNATIVE = 10000;
    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;
    @BindView(R.id.edit_number)
    protected MaterialEditText editNumber;
    @BindView(R.id.edit_name)
    protected MaterialEditText editName;
    @BindView(R.id.edit_phone_number)
    protected MaterialEditText editPhone;
    @BindView(R.id.container_phone_edit)
    protected View editPhoneContainer;
    @BindView(R.id.edit_notes)
    protected MaterialEditText editNotes;
    @BindView(R.id.edit_area)
    protected MaterialEditText editArea;
    @BindView(R.id.edit_emirate)
    protected MaterialEditText editEmirate;
    @BindView(R.id.edit_street)
    protected MaterialEditText editStreet;
    @BindView(R.id.edit_building)
    protected MaterialEditText editBuilding;
    @BindView(R.id.edit_floor)
    protected MaterialEditText editFloor;
    @BindView(R.id.btn_confirm)
    protected Button confirmButton;
    /**
     * Must be ticked before the confirm button can be enabled; its changes reach
     * updateConfirmButton through onChecked.
     */
    @BindView(R.id.check_emirates_id)
    protected CheckBox haveJaldeRio;
    /**
     * Dropdown of the four address kinds; a selected position is mapped to an AddressType in
     * onAddressTypeSelected.
     */
    @BindView(R.id.optionsList)
    protected DropdownListView optionsList;
    /**
     * Hidden by startSearching and shown again by stopSearching.
     */
    @BindView(R.id.container_details)
    protected View detailsContainer;
    /**
     * Its Y position sets the vertical camera offset used when placeMarker zooms.
     */
    @BindView(R.id.container_tips)
    protected View tipsContainer;
    @BindView(R.id.view_circle_overlay)
    protected CircleOverlayView overlayCircleView;
    @BindView(R.id.recycler_searching)
    protected RecyclerView tipsRecycler;
    /**
     * One parser serves both validation and the E.164 formatting done before submission.
     */
    private final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
    /**
     * Read from the "intent_delivery_choose_location" extra; it changes the wording of one tip and
     * is sent with createDelivery.
     */
    protected boolean simReady;
    /**
     * May be null when the intent lacks it; submitDeliveryRequest then fetches flow status, and
     * flowInfoCallback fills this in before retrying.
     */
    protected SimChangeReason operationType;
    /**
     * Decides which fields updateConfirmButton requires and how buildAddressString joins them;
     * both switch on it directly, so it is expected to be set from the intent.
     */
    protected AddressType addressType;
    /**
     * Pin position from the intent; ETA, reverse geocoding, submission and the result screens all
     * read it through getLocation.
     */
    protected LatLng location;
    /**
     * Set true on the first successful ETA and never cleared, which moves updateMarkerViews into
     * its ETA branch for the rest of the screen's life.
     */
    protected boolean etaAvailable = false;
    /**
     * Chooses between the hint label and the "im here" container in the marker; updateMarkerViews
     * sets it true once an ETA is shown.
     */
    protected boolean imHere = false;
    /**
     * Last successful ETA response; it may be null, and then the marker shows dashes instead of
     * minutes.
     */
    protected DeliveryEta deliveryEta;
    /**
     * Stops fetchEta from starting an overlapping request unless forced; both ETA callbacks clear
     * it.
     */
    protected boolean etaLoading = false;
    /**
     * Attached to every required field, phone and name included, so each keystroke recomputes the
     * confirm button.
     */
    protected TextWatcher addressWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateConfirmButton();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * True between startSearching and stopSearching; it keeps the tips loop running and makes
     * onBackPressed ignore the back key.
     */
    protected boolean searching;
    /**
     * Fixed in onCreate to the ARE entry; its code is the region used to parse, validate and
     * format the phone number.
     */
    protected Country country;
    /**
     * Null until onMapReady; redrawMap and placeMarker draw nothing while it is null.
     */
    private ExtensionMap map;
    private PhoneNumberTextWatcher phoneFormatter;
    /**
     * Created lazily by getPinMarkerView; updateMarkerViews reads this field, and every caller
     * first passes getPinMarkerView(), which creates it.
     */
    private MapMarkerView pinMarkerView;
    /**
     * Bound to the looper of the thread that constructs the activity, so the tips steps run there.
     */
    private final Handler tipsHandler = new Handler();
    /**
     * Advances the tips animation one step every 4 seconds while searching. The forward phase
     * appends tips from R.array.array_tips one at a time; after the last one it reverses, removing
     * positions below tipsIndex down to 0, then flips forward again. Example with three tips: adds
     * 0, 1 and 2 (the index stays at 2), removes at 1 and then at 0, and the next tick only clears
     * the reversing flag.
     */
    private final Runnable tipsRunnable = new Runnable() {
        @Override
        public void run() {
            // The check comes before reposting, so clearing searching or finishing the activity
            // ends the chain at the next tick.
            if (searching && !isFinishing() && !isDestroyed()) {
                // The repost happens first, so the next step is already queued before this step
                // changes the adapter.
                tipsHandler.postDelayed(tipsRunnable, 4000);
                if (tipsReversing) {
                    // Reaching zero uses a whole tick just to flip direction, without touching the
                    // adapter.
                    if (tipsIndex == 0) {
                        tipsReversing = false;
                    } else {
                        // Pre-decrement: with tipsIndex 2 this removes position 1 and leaves
                        // tipsIndex at 1.
                        tipsAdapter.removeTip(--tipsIndex);
                    }
                } else {
                    // The bound keeps the array read in range; the array is looked up again on
                    // each use.
                    if (tipsIndex < DeliveryChooseLocationDetailsActivity.this.getResources().getStringArray(R.array.array_tips).length) {
                        String tipString = DeliveryChooseLocationDetailsActivity.this.getResources().getStringArray(R.array.array_tips)[tipsIndex];
                        // When the SIM is ready, a tip that mentions only the ID is reworded to
                        // mention both the ID and the SIM.
                        if (simReady && tipString.contains(getString(R.string.label_your_id_ready))) {
                            tipString = tipString.replace(getString(R.string.label_your_id_ready), getString(R.string.label_your_id_and_sim_ready));
                        }
                        tipsAdapter.addTip(tipString);
                        tipsRecycler.scrollToPosition(tipsIndex);
                        // On the last tip the index is not advanced, so the reverse phase starts
                        // removing at the position just below it.
                        if (tipsIndex == DeliveryChooseLocationDetailsActivity.this.getResources().getStringArray(R.array.array_tips).length - 1) {
                            tipsReversing = true;
                        } else {
                            tipsIndex++;
                        }
                    }
                }
            }
        }
    };
    /**
     * Resolves a missing operationType from the server's flow status and retries the submission. A
     * true is_sim_activated flag gives LOST_SIM; otherwise broadband selection picks BROADBAND or
     * ACTIVATION_SIM. Because operationType is non-null afterwards, the retry in
     * submitDeliveryRequest goes straight to creating the delivery instead of fetching the flow
     * status again.
     */
    private final VirginCallback<FlowInfo> flowInfoCallback = new VirginCallback<FlowInfo>() {
        @Override
        public void onSuccess(Call<FlowInfo> call, FlowInfo flowInfo, Response response) {
            // A missing body or missing flags is reported as a server error, and nothing is
            // submitted.
            if (flowInfo != null && flowInfo.getFlowStatusFlags() != null) {
                FeatureFlags2.setFlowInfo(flowInfo);
                AnalyticsTracker.setSignupTypeAttribute();
                // The null check on the map value comes before the Boolean cast, so a missing flag
                // falls through to the else branch instead of unboxing null.
                if ((flowInfo.getFlowStatusFlags() != null && flowInfo.getFlowStatusFlags().get("is_sim_activated") != null) && (Boolean) flowInfo.getFlowStatusFlags().get("is_sim_activated")) {
                    operationType = SimChangeReason.LOST_SIM;
                } else {
                    operationType = FlowManager.isBroadbandSelected() ? SimChangeReason.BROADBAND : SimChangeReason.ACTIVATION_SIM;
                }
                submitDeliveryRequest();
            } else {
                DialogUtils.showConfirmationDialog(DeliveryChooseLocationDetailsActivity.this, getString(R.string.label_error), getString(R.string.error_server),
                        getString(R.string.btn_ok), DialogFragment::dismiss);
            }
        }

        @Override
        public void onError(Call<FlowInfo> call, ResponseBody responseBodyError, VirginError error) {
            DialogUtils.showErrorDialog(DeliveryChooseLocationDetailsActivity.this, error);
        }
    };
    private TipsAnimationAdapter tipsAdapter;
    protected String workingStartTime;
    protected String workingEndTime;
    private boolean tipsReversing;
    private int tipsIndex;

    /**
     * Enables confirm only when the checkbox is ticked, the name and phone are non-blank, and the
     * address fields for the current type are non-blank after trimming. Office and apartment need
     * area, street, building, floor and number; house and other drop building and floor. Example:
     * a house with area, street and number filled but a phone holding only spaces stays disabled.
     */
    private void updateConfirmButton() {
        boolean addressExists;
        switch (addressType) {
            case OFFICE:
            case APARTMENT:
                addressExists = editArea.getText().toString().trim().length() > 0
                        && editStreet.getText().toString().trim().length() > 0
                        && editBuilding.getText().toString().trim().length() > 0
                        && editFloor.getText().toString().trim().length() > 0
                        && editNumber.getText().toString().trim().length() > 0;
                break;
            case HOUSE:
            case OTHER:
                addressExists = editArea.getText().toString().trim().length() > 0
                        && editStreet.getText().toString().trim().length() > 0
                        && editNumber.getText().toString().trim().length() > 0;
                break;
            // An address type outside the four cases never enables the button.
            default:
                addressExists = false;
        }
        confirmButton.setEnabled(haveJaldeRio.isChecked() && addressExists && editPhone.getText().toString().trim().length() > 0 && editName.getText().toString().trim().length() > 0);
    }

    /**
     * Gives the phone watcher an as-you-type formatter for the current country code; it reads
     * country, so it must run after onCreate sets it, which is where configureAddressOptions calls
     * it.
     */
    private void configurePhoneFormatter() {
        phoneFormatter.setFormatter(phoneUtil.getAsYouTypeFormatter(country.getCode()));
    }

    /**
     * Refreshes the pin's labels and places it again; zoom is true only from onMapReady, so ETA
     * updates redraw without moving the camera.
     */
    private void redrawMap(boolean zoom) {
        if (getLocation() != null && map != null) {
            updateMarkerViews(getPinMarkerView());
            placeMarker(map, getLocation(), getPinMarkerView(), zoom);
        }
    }

    /**
     * Turns the ETA state into marker label visibility. Before any ETA the hint shows and the ETA
     * container is hidden. With an ETA response the rounded minutes are shown, and once an ETA has
     * arrived but the stored response is null the label shows dashes. None of this reaches the map
     * until placeMarker renders the view into a new icon.
     */
    private void updateMarkerViews(MapMarkerView mapMarkerView) {
        if (mapMarkerView == null) {
            return;
        }

        if (!etaAvailable) {
            pinMarkerView.getHintLabel().setVisibility(View.VISIBLE);
            pinMarkerView.findEtaContainer().setVisibility(View.GONE);

            mapMarkerView.getHintLabel().setVisibility(imHere ? View.GONE : View.VISIBLE);
            mapMarkerView.findImHereContainer().setVisibility(imHere ? View.VISIBLE : View.GONE);
        } else {
            if (deliveryEta != null) {
                pinMarkerView.getHintLabel().setVisibility(View.GONE);
                mapMarkerView.findEtaContainer().setVisibility(View.VISIBLE);

                // Rounds up to whole minutes and clamps below at zero. Example: 125 gives 2 with
                // remainder 5, so 3; 120 gives exactly 2; -90 gives -1, clamped to 0, and its
                // remainder -30 adds nothing.
                int etaMin = deliveryEta.getEta() / 60;
                if (etaMin < 0) {
                    etaMin = 0;
                }
                if (deliveryEta.getEta() % 60 > 0) {
                    etaMin += 1;
                }
                String etaTime = String.valueOf(etaMin);

                if (mapMarkerView.getEtaLabel() != null) {
                    mapMarkerView.getEtaLabel().setVisibility(View.VISIBLE);
                    mapMarkerView.getEtaLabel().setText(etaTime);
                    mapMarkerView.getEtaUnitLabel().setVisibility(View.VISIBLE);
                    mapMarkerView.getLoadingLabel().setVisibility(View.GONE);
                }
                // With imHere now true, the two lines below hide the ETA container and show the
                // "im here" container.
                imHere = true;
                mapMarkerView.findEtaContainer().setVisibility(imHere ? View.GONE : View.VISIBLE);
                mapMarkerView.findImHereContainer().setVisibility(imHere ? View.VISIBLE : View.GONE);
            } else {
                // Reached when an ETA was received earlier but the latest stored response is null.
                mapMarkerView.getEtaLabel().setVisibility(View.GONE);
                mapMarkerView.getEtaUnitLabel().setVisibility(View.GONE);
                mapMarkerView.getLoadingLabel().setVisibility(View.VISIBLE);
                mapMarkerView.getLoadingLabel().setText(R.string._dashes);
            }
        }
    }

    /**
     * Animates the camera so the given point sits offset from the screen centre at the target
     * zoom. It jumps to the target zoom so the point is projected at the final scale, shifts the
     * screen point by the offsets, converts it back to a LatLng, and restores the old zoom so the
     * animation still starts from the previous view. Example: a yOffset of -200 centres the camera
     * 200 pixels above the point, so the pin ends 200 pixels below centre.
     */
    private void animateCameraToOffset(@NonNull ExtensionMap googleMap, @NonNull LatLng initialLatLng, int zoomLevel, int xOffset,
                                       int yOffset) {
        if (googleMap != null && initialLatLng != null) {
            float restoreZoomLevel = googleMap.getCameraPosition().getZoom();
            googleMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
            Point screenPoint = googleMap.getProjection().toScreenLocation(initialLatLng);
            Point screenPointWithOffset = new Point();
            screenPointWithOffset.x = screenPoint.x + xOffset;
            screenPointWithOffset.y = screenPoint.y + yOffset;
            LatLng initialLatLngWithOffset = googleMap.getProjection().fromScreenLocation(screenPointWithOffset);
            googleMap.moveCamera(CameraUpdateFactory.zoomTo(restoreZoomLevel));
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(initialLatLngWithOffset, zoomLevel));
        }
    }

    /**
     * Requests an ETA for the pin unless one is already in flight; forceUpdate skips that guard,
     * and onMapReady uses it. ID verification never requests an ETA, so its marker keeps the hint
     * state. The loading labels are shown before the request, and etaCallback clears etaLoading
     * and redraws.
     */
    private void fetchEta(boolean forceUpdate) {
        if (getLocation() != null && (forceUpdate || !etaLoading)) {
            if (operationType != SimChangeReason.ID_VERIFICATION) {
                etaLoading = true;
                setEtaLoading(getPinMarkerView(), true);
                String accountNumber = null;
                // account_number is taken from the flow session params when present; otherwise
                // null is sent.
                if (VirginApp.getFlowSession() != null && VirginApp.getFlowSession().getParams() != null) {
                    accountNumber = (String) VirginApp.getFlowSession().getParams().get("account_number");
                }
                ApiClient.getDeliveryApi(this).getDeliveryEta(accountNumber, getLocation().getLatitude(), getLocation().getLongitude()).enqueue(etaCallback);
            }
        }
    }

    private void markEtaAvailable() {
        if (!etaAvailable) {
            etaAvailable = true;
        }
    }

    // Consumes all touches so the tips list can't be scrolled by the user
    private static boolean onTipsTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * Toggling here fires the checkbox's change binding, so onChecked recomputes the confirm
     * button.
     */
    @OnClick
    protected void onHaveJaldeRioLabelClick() {
        haveJaldeRio.setChecked(!haveJaldeRio.isChecked());
    }

    /**
     * Returns kotlin Unit for the dialog lambda in onOptionsItemSelected; it opens home with a
     * null operation type and a null target.
     */
    private Unit returnToHome() {
        UDSHomeActivity.Companion.start(this, null, null);
        return Unit.INSTANCE;
    }

    /**
     * Maps dropdown positions 0 to 3 onto HOUSE, APARTMENT, OFFICE and OTHER, in the order
     * configureAddressOptions adds the labels. Building and floor are visible only for apartment
     * and office, matching the fields updateConfirmButton requires and buildAddressString joins.
     * Any other index changes nothing.
     */
    private Unit onAddressTypeSelected(Integer index) {
        switch (index) {
            case 0:
                editBuilding.setVisibility(View.GONE);
                editFloor.setVisibility(View.GONE);
                editNumber.setHint(R.string.s15_3_1_Delivery_LocDetails_Placeholder_Number_Villa);
                addressType = AddressType.HOUSE;
                break;
            case 1:
                editBuilding.setVisibility(View.VISIBLE);
                editFloor.setVisibility(View.VISIBLE);
                editNumber.setHint(R.string.s15_3_1_Delivery_LocDetails_Placeholder_Number_Apartment);
                addressType = AddressType.APARTMENT;
                break;
            case 2:
                editBuilding.setVisibility(View.VISIBLE);
                editFloor.setVisibility(View.VISIBLE);
                editNumber.setHint(R.string.s15_3_1_Delivery_LocDetails_Placeholder_Number_Office);
                addressType = AddressType.OFFICE;
                break;
            case 3:
                editBuilding.setVisibility(View.GONE);
                editFloor.setVisibility(View.GONE);
                editNumber.setHint(R.string.s15_3_1_Delivery_LocDetails_Placeholder_Number_Other);
                addressType = AddressType.OTHER;
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Submits only after validatePhone passes; signup flows also log events, using the broadband
     * event name and an extra tracked event when broadband is selected.
     */
    @OnClick
    protected void onConfirmClick() {
        if (validatePhone()) {
            KeyboardUtils.hideSoftInput(this);
            if (FeatureFlags2.isSignupFlow() || FeatureFlags2.isNewSignupFlow()) {
                AnalyticsTracker.logEvent2(FlowManager.isBroadbandSelected() ? "MBB_signup_delivery_form_submitted" : "signup_delivery_form_submitted", new AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()));
                if (FlowManager.isBroadbandSelected()) {
                    AnalyticsTracker.trackAdjustEvent("MBB_signup_delivery_form_submitted");
                }
                AnalyticsTracker.trackAdjustEvent("signup_delivery_requested");

            }
            submitDeliveryRequest();
        }
    }

    /**
     * Bound to the checkbox, so ticking or unticking it recomputes the confirm button.
     */
    @OnCheckedChanged
    protected void onChecked(boolean checked) {
        updateConfirmButton();
    }

    /**
     * Places the given marker view at the current location; setEtaLoading uses it without zoom.
     */
    private void showMarkerOnMap(ExtensionMap googleMap, @NonNull MapMarkerView mapMarkerView, boolean zoom) {
        placeMarker(googleMap, getLocation(), mapMarkerView, zoom);
    }

    /**
     * Clears every map overlay and adds one draggable marker whose icon is a bitmap of the marker
     * view, so each change to that view needs another call before it shows. The anchor puts the
     * icon's horizontal centre, at 60% of its height, on the point. With zoom set, the camera
     * animates to zoom 14, centred half the tips container's Y above the pin.
     */
    private void placeMarker(ExtensionMap googleMap, LatLng newLocation, @NonNull MapMarkerView mapMarkerView, boolean zoom) {
        if (googleMap != null && newLocation != null && mapMarkerView != null) {
            googleMap.clear();
            googleMap.addMarker(new MarkerOptions().position(newLocation).draggable(true)
                    .anchor(0.5f, 0.6f).icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.createBitmapFromView(mapMarkerView.findRootView()))));
            if (zoom) {
                animateCameraToOffset(googleMap, newLocation, 14, 0, (int) (-tipsContainer.getY() / 2));
            }
        }
    }

    /**
     * Polls tracking every 5 seconds while the status is NoDeliveryFound or Requesting. Every
     * other status dismisses the dialog, and each known status then opens its matching screen. An
     * error also dismisses the dialog, stops polling and ends the search. A null or empty status stops polling
     * without dismissing anything.
     */
    private final VirginCallback<DeliveryTracking> deliveryTrackingCallback = new VirginCallback<DeliveryTracking>() {
        @Override
        public void onError(Call<DeliveryTracking> call, ResponseBody responseBodyError, VirginError error) {
            dismissDialog();
            stopSearching();
        }

        @Override
        public void onSuccess(Call<DeliveryTracking> call, DeliveryTracking deliveryTracking, Response response) {
            if (deliveryTracking != null && !TextUtils.isEmpty(deliveryTracking.getStatus())) {
                switch (deliveryTracking.getStatus()) {
                    case "NoDeliveryFound":
                    case "Requesting":
                        // The next poll is scheduled only after this response arrives, so polls
                        // are at least 5 seconds plus the round trip apart.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                fetchDeliveryTracking();
                            }
                        }, 5 * 1000); // 5 seconds
                        break;
                    case "Confirmed":
                        dismissDialog();
                        openDeliveryConfirmed();
                        break;
                    case "DeliveryInProgress":
                        dismissDialog();
                        openDeliveryTracking();
                        break;
                    case "NotOperatingInThisArea":
                        dismissDialog();
                        openNoCoverage();
                        break;
                    case "NoDriverAvailable":
                        dismissDialog();
                        openNoDriverAvailable();
                        break;
                    case "CanceledByDriver":
                        dismissDialog();
                        AnalyticsTracker.logEvent2("signup_delivery_driver_cancelled", new AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()));
                        openDeliveryRejected();
                        break;
                    case "OutsideDeliveryTime":
                        dismissDialog();
                        openDeliveryNotAvailable();
                        break;
                    default:
                        dismissDialog();
                        // Unknown statuses are only logged after the dialog is dismissed; no
                        // further poll is scheduled.
                        Log.i("VirginCallback", "onSuccess: " + deliveryTracking.getStatus());
                }
            }
        }
    };

    /**
     * On success, stores the response (possibly null), marks ETA as available and redraws without
     * zoom. On error, clears etaLoading; for error code -128 it first copies the working start and
     * end times from the error details, so openDeliveryNotAvailable can pass them on as extras.
     */
    private final VirginCallback<DeliveryEta> etaCallback = new VirginCallback<DeliveryEta>() {
        @Override
        public void onSuccess(Call<DeliveryEta> call, DeliveryEta deliveryEta, Response response) {
            etaLoading = false;
            DeliveryChooseLocationDetailsActivity.this.deliveryEta = deliveryEta;
            markEtaAvailable();
            redrawMap(false);
        }

        @Override
        public void onError(Call<DeliveryEta> call, ResponseBody responseBodyError, VirginError error) {
            etaLoading = false;
            if (error.getErrorCode() == -128) {
                workingStartTime = error.getErrorExtendedDetails().getProvinceDetails().getStaringWorkTime();
                workingEndTime = error.getErrorExtendedDetails().getProvinceDetails().getEndingWorkTime();
                openDeliveryNotAvailable();
            }
            redrawMap(false);
        }
    };

    /**
     * The central submit path, also re-entered from flowInfoCallback. It needs a location, then an
     * operationType (fetched first if null), then a phone number that parses to E.164; each
     * missing piece ends in an error dialog or the flow fetch instead of a request. ID
     * verification searches and opens its confirmation on success; IPHONE shows a submitting
     * dialog and opens the confirmed screen; every other type searches, ignores the create
     * response and polls tracking.
     */
    private void submitDeliveryRequest() {
        if (getLocation() == null) {
            DialogUtils.showConfirmationDialog(this, getString(R.string.label_error), getString(R.string.message_choose_location),
                    getString(R.string.btn_ok), DialogFragment::dismiss);
        } else {
            if (operationType != null) {
                String accountNumber = null;
                String phoneNumberE164 = null;
                // Parse errors are swallowed; phoneNumberE164 then stays null and the dialog below
                // reports the failure.
                try {
                    Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(editPhone.getText().toString(), country.getCode());
                    phoneNumberE164 = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
                } catch (Exception e) {
                }
                if (phoneNumberE164 != null) {
                    if (VirginApp.getFlowSession() != null && VirginApp.getFlowSession().getParams() != null) {
                        accountNumber = (String) VirginApp.getFlowSession().getParams().get("account_number");
                    }
                    VirginCallback<DeliveryId> submitCallback;
                    if (operationType == SimChangeReason.ID_VERIFICATION) {
                        startSearching();

                        submitCallback = new VirginCallback<DeliveryId>() {
                            @Override
                            public void onSuccess(Call<DeliveryId> call, DeliveryId deliveryId, Response response) {
                                openIdVerificationConfirmation();
                                DeliveryChooseLocationDetailsActivity.this.finish();
                            }

                            @Override
                            public void onError(Call<DeliveryId> call, ResponseBody responseBodyError, @NonNull VirginError error) {
                                stopSearching();
                                DialogUtils.showErrorDialog(DeliveryChooseLocationDetailsActivity.this, error);
                            }
                        };
                    } else if (operationType == SimChangeReason.IPHONE) {
                        submitCallback = new VirginCallback<DeliveryId>() {
                            @Override
                            public void onSuccess(Call<DeliveryId> call, DeliveryId deliveryId, Response response) {
                                openDeliveryConfirmed();
                                DeliveryChooseLocationDetailsActivity.this.finish();
                            }

                            @Override
                            public void onError(Call<DeliveryId> call, ResponseBody responseBodyError, @NonNull VirginError error) {
                                DialogUtils.showErrorDialog(DeliveryChooseLocationDetailsActivity.this, error);
                            }
                        };
                        // Only this branch asks the callback to show a dialog while the request
                        // runs; the other two use search mode instead.
                        submitCallback.showDialogWithTitle(this, R.string._submitting, R.string._please_wait);
                    } else {
                        startSearching();
                        // The create response is ignored because the outcome comes from the
                        // tracking polls started below.
                        submitCallback = new NoOpCallback<DeliveryId>();
                    }
                    ApiClient.getDeliveryApi(this).createDelivery(accountNumber, getLocation().getLatitude(), getLocation().getLongitude(),
                            buildAddressString(), editNotes.getText().toString(), editName.getText().toString(),
                            phoneNumberE164, operationType.getValue(), simReady).enqueue(submitCallback);
                    if (FeatureFlags2.isSignupFlow() || FeatureFlags2.isNewSignupFlow()) {
                        AnalyticsTracker.logEvent2("signup_delivery_search_started", new AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()));
                    }

                    // ID verification and IPHONE get their outcome from the create callback, so
                    // only the remaining types poll tracking.
                    if (operationType != SimChangeReason.ID_VERIFICATION && operationType != SimChangeReason.IPHONE) {
                        fetchDeliveryTracking();
                    }
                } else {
                    DialogUtils.showConfirmationDialog(this, getString(R.string.label_error), getString(R.string.error_phone_number_parsing),
                            getString(R.string.btn_ok), DialogFragment::dismiss);
                }
            } else {
                fetchFlowInfo();
            }
        }
    }

    /**
     * Tracking is queried by account number with a null second argument; each response may
     * schedule the next call through deliveryTrackingCallback.
     */
    private void fetchDeliveryTracking() {
        String accountNumber = null;
        if (VirginApp.getFlowSession() != null && VirginApp.getFlowSession().getParams() != null) {
            accountNumber = (String) VirginApp.getFlowSession().getParams().get("account_number");
        }
        ApiClient.getDeliveryApi(this).getDeliveryTracking(accountNumber, null).enqueue(deliveryTrackingCallback);
    }

    /**
     * Returns true for a number valid in the country's region; for AE it also accepts national
     * numbers from 580000000 to 589999999 that the region check rejects. Example: 581234567 in AE
     * passes even when isValidNumberForRegion is false. Empty input returns false without marking
     * the field; every other failure, parse exceptions included, marks the container, sets an
     * error and focuses the field.
     */
    private boolean validatePhone() {
        if (ValidationUtils.isNotEmpty(editPhone.getText().toString())) {
            try {
                Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(editPhone.getText().toString(), country.getCode());
                if (phoneUtil.isValidNumberForRegion(phoneNumber, country.getCode())) {
                    return true;
                } else if (country.getCode() != null && country.getCode().equalsIgnoreCase("AE")) {
                    if (phoneNumber != null && (phoneNumber.getNationalNumber() > 579999999L && phoneNumber.getNationalNumber() < 590000000L)) {
                        return true;
                    }
                    editPhoneContainer.setBackgroundResource(R.drawable.bg_virgin_edit_error);
                    editPhone.setError(getString(R.string.error_phone_not_valid));
                    editPhone.requestFocus();
                    return false;
                } else {
                    editPhoneContainer.setBackgroundResource(R.drawable.bg_virgin_edit_error);
                    editPhone.setError(getString(R.string.error_phone_not_valid));
                    editPhone.requestFocus();
                    return false;
                }
            } catch (Exception e) {
                editPhoneContainer.setBackgroundResource(R.drawable.bg_virgin_edit_error);
                editPhone.setError(getString(R.string.error_phone_not_valid));
                editPhone.requestFocus();
            }
        }
        return false;
    }

    protected void fetchFlowInfo() {
        ApiClient.flow(this).getFlowStatus().enqueue(flowInfoCallback);
    }

    protected void openIdVerificationConfirmation() {
        startActivity(new Intent(this, RequestDriverForIdVerificationConfirmationActivity.class));
    }

    /**
     * Joins fields with bare commas; area and emirate are not part of it. Example: an apartment
     * with street "Main", building "B2", floor "3" and number "12" gives "Main,B2,3,12", and a
     * house gives "Main,12". An unmatched type gives an empty string.
     */
    protected String buildAddressString() {
        String address = "";
        switch (addressType) {
            case HOUSE:
            case OTHER:
                address = String.format("%s,%s", editStreet.getText(), editNumber.getText());
                break;
            case OFFICE:
            case APARTMENT:
                address = String.format("%s,%s,%s,%s", editStreet.getText(), editBuilding.getText(), editFloor.getText(),
                        editNumber.getText());
                break;
            default:
                break;
        }
        return address;
    }

    public LatLng getLocation() {
        return location;
    }

    /**
     * Lazily builds the single marker view that every redraw reuses, since the view is only
     * rendered into a bitmap.
     */
    public MapMarkerView getPinMarkerView() {
        if (pinMarkerView == null) {
            pinMarkerView = new MapMarkerView(R.layout.view_map_marker_new);
        }
        return pinMarkerView;
    }

    /**
     * Fills emirate with the first result's locality and area with its sub-locality, falling back
     * to the locality when that is empty. Any failure, including a null location, is swallowed; a
     * null location or an empty result leaves both fields unchanged.
     */
    protected void reverseGeocodeLocation(LatLng location) {
        try {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses.size() > 0) {
                editEmirate.setText(addresses.get(0).getLocality());
                editArea.setText(TextUtils.isEmpty(addresses.get(0).getSubLocality()) ? addresses.get(0).getLocality() :
                        addresses.get(0)
                                .getSubLocality());
            }
        } catch (Exception e) {
        }
    }

    /**
     * True only for a known operation type flagged device-only; null counts as false.
     */
    boolean isDeviceOnlyOperation() {
        return operationType != null && operationType.isDeviceOnly();
    }

    /**
     * Passes the pin location on and finishes, so back does not return here.
     */
    protected void openNoCoverage() {
        Intent intent = new Intent(this, DeliveryNoCoverageActivity.class);
        intent.putExtra("EXTRA_MAP_LOCATION", getLocation());
        startActivity(intent);
        finish();
    }

    /**
     * This screen stays open for the result, and onActivityResult decides what happens next.
     */
    protected void openNoDriverAvailable() {
        Intent intent = new Intent(this, DeliveryNoDriverAvailableActivity.class);
        intent.putExtra("EXTRA_MAP_LOCATION", getLocation());
        startActivityForResult(intent, REQUEST_ALTERNATIVE);
    }

    protected void openDeliveryRejected() {
        startActivity(new Intent(this, DeliveryRejectedActivity.class));
        finish();
    }

    /**
     * Device-only operations go home with the target screen name. Others start
     * DeliveryConfirmedActivity in a restarted task, which clears the existing back stack, with
     * the operation type as an extra.
     */
    protected void openDeliveryConfirmed() {
        if (operationType != null && operationType.isDeviceOnly()) {
            UDSHomeActivity.Companion.start(this, operationType, "DeliveryConfirmedActivity");
            finish();
        } else {
            Intent intent = new Intent(this, DeliveryConfirmedActivity.class);
            Intent restartActivityTask = Intent.makeRestartActivityTask(intent.getComponent());
            restartActivityTask.putExtra("EXTRA_OPERATION_TYPE", operationType);
            startActivity(restartActivityTask);
            finish();
        }
    }

    /**
     * Same split as openDeliveryConfirmed, but the restarted tracking screen gets no extras.
     */
    protected void openDeliveryTracking() {
        if (operationType != null && operationType.isDeviceOnly()) {
            UDSHomeActivity.Companion.start(this, operationType, "DeliveryTrackingActivity");
            finish();
        } else {
            Intent intent = new Intent(this, DeliveryTrackingActivity.class);
            Intent restartActivityTask = Intent.makeRestartActivityTask(intent.getComponent());
            startActivity(restartActivityTask);
            finish();
        }
    }

    /**
     * The working times stay null unless an ETA error supplied them.
     */
    protected void openDeliveryNotAvailable() {
        Intent intent = new Intent(this, DeliveryNotAvailableNowActivity.class);
        intent.putExtra("EXTRA_OPERATION_TYPE", operationType);
        intent.putExtra("EXTRA_START_WORKING_TIME", workingStartTime);
        intent.putExtra("EXTRA_END_WORKING_TIME", workingEndTime);
        startActivity(intent);
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_delivery_choose_location_details;
    }

    /**
     * 20001 keeps this screen, with the search ended, unless delivery is unavailable right now, in
     * which case it opens the not-available screen. 20002 moves to the store locator and finishes this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_ALTERNATIVE: {
                switch (resultCode) {
                    case 20001:
                        if (!DeliveryUtils.isPickupTimeValid()) {
                            openDeliveryNotAvailable();
                        } else {
                            stopSearching();
                        }
                        break;
                    case 20002:
                        startActivity(new Intent(this, StoreLocatorActivity.class));
                        finish();
                        break;
                }
                break;
            }
        }
        // super runs for every request code, including the handled one.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public com.google.android.gms.maps.OnMapReadyCallback getGInstanceOnMapReadyCallback() {
        return OnMapReadyCallback.a(this);
    }

    @Override
    public com.huawei.hms.maps.OnMapReadyCallback getHInstanceOnMapReadyCallback() {
        return OnMapReadyCallback.b(this);
    }

    @Override
    public Object getZInstanceOnMapReadyCallback() {
        return OnMapReadyCallback.c(this);
    }

    /**
     * Swaps the ETA number and unit for a dots label while loading, or hides that label
     * afterwards, then places the marker again so the new bitmap shows; while map is still null,
     * placeMarker draws nothing.
     */
    public void setEtaLoading(@NonNull MapMarkerView markerView, boolean loading) {
        if (markerView != null) {
            markerView.getEtaLabel().setVisibility(loading ? View.GONE : View.VISIBLE);
            markerView.getEtaUnitLabel().setVisibility(loading ? View.GONE : View.VISIBLE);
            if (loading) {
                markerView.getLoadingLabel().setVisibility(View.VISIBLE);
                markerView.getLoadingLabel().setText(R.string._dots);
            } else {
                markerView.getLoadingLabel().setVisibility(View.GONE);
            }
            showMarkerOnMap(map, markerView, false);
        }
    }

    /**
     * Back is ignored while a search is running.
     */
    @Override
    public void onBackPressed() {
        if (searching) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before the pickup-time check so openDeliveryNotAvailable can pass
        // operationType on.
        operationType = (SimChangeReason) getIntent().getSerializableExtra("EXTRA_OPERATION_TYPE");
        addressType = (AddressType) getIntent().getSerializableExtra("EXTRA_ADDRESS_TYPE");
        location = (LatLng) getIntent().getParcelableExtra("EXTRA_MAP_LOCATION");

        setStatusBarColorRes(R.color.VIRGIN_RED);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        }

        // Outside the valid pickup time the screen is replaced at once, and the early return skips
        // all view, map and listener setup.
        if (!DeliveryUtils.isPickupTimeValid()) {
            openDeliveryNotAvailable();
            return;
        }

        // Must come before configureAddressOptions, whose configurePhoneFormatter reads the
        // country code.
        country = CountryListType.getCountryByIso3("ARE");
        phoneFormatter = new PhoneNumberTextWatcher();

        UXCam.occludeSensitiveView(editStreet);
        UXCam.occludeSensitiveView(editBuilding);
        UXCam.occludeSensitiveView(editFloor);
        UXCam.occludeSensitiveView(editName);
        UXCam.occludeSensitiveView(editNumber);
        UXCam.occludeSensitiveView(editPhone);

        editPhone.addTextChangedListener(phoneFormatter);
        editArea.addTextChangedListener(addressWatcher);
        editStreet.addTextChangedListener(addressWatcher);
        editBuilding.addTextChangedListener(addressWatcher);
        editFloor.addTextChangedListener(addressWatcher);
        editNumber.addTextChangedListener(addressWatcher);
        // Phone and name share the address watcher, so they also drive the confirm button.
        editPhone.addTextChangedListener(addressWatcher);
        editName.addTextChangedListener(addressWatcher);
        configureAddressOptions();

        // Runs after the watchers are attached, so filling the area also recomputes the confirm
        // button.
        reverseGeocodeLocation(location);

        try {
            if (getIntent().hasExtra("intent_delivery_choose_location")) {
                simReady = getIntent().getExtras().getBoolean("intent_delivery_choose_location");
            }
        } catch (NullPointerException e) {
            Logger2.logException(e);
        }

        // The map fragment is added in code; getMapAsync later calls onMapReady, which draws the
        // pin and fetches the ETA.
        SupportMapFragment mapFragment = new SupportMapFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.map, mapFragment).commit();
        mapFragment.getMapAsync(this);

        tipsRecycler.setLayoutManager(new LinearLayoutManager(this));
        tipsRecycler.setHasFixedSize(true);
        tipsRecycler.setOnTouchListener(DeliveryChooseLocationDetailsActivity::onTipsTouch);
        tipsAdapter = new TipsAnimationAdapter();
        tipsRecycler.setAdapter(tipsAdapter);
    }

    /**
     * Draws the pin with a camera zoom, styles the map, then forces an ETA request even if one is
     * pending.
     */
    @Override
    public void onMapReady( ExtensionMap googleMap) {
        map = googleMap;
        redrawMap(true);
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.google_map_skin));
        fetchEta(true);
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        // Only device-only operations intercept the close action with a confirmation dialog;
        // choosing to end the flow returns home.
        if (operationType != null && operationType.isDeviceOnly() && item.getItemId() == R.id.action_close) {
            DialogFactory.showTwoButtonDialog(this, R.string.Generic_DeviceDeliveryAbortPopup_PostPayment_Label_Title,
                    R.string.Generic_DeviceDeliveryAbortPopup_PostPayment_Label_Text,
                    R.string.Generic_DeviceDeliveryAbortPopup_PostPayment_Button_EndFlow, dialog -> returnToHome(), R.string.btn_cancel, AppDialog::dismiss, true);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Same result as isDeviceOnlyOperation, boxed as a Boolean.
     */
    public Boolean shouldBlockExit() {
        return isDeviceOnlyOperation();
    }

    /**
     * Fills the dropdown in the order onAddressTypeSelected expects and preselects
     * addressType.ordinal(), so AddressType's order must match positions 0 to 3 for the shown
     * label to agree with the type. It then configures phone formatting and sets the initial
     * button state.
     */
    protected void configureAddressOptions() {
        ArrayList<String> options = new ArrayList<>();
        options.add(getString(R.string.s15_3_1_Delivery_LocDetails_Dropdown_Villa));
        options.add(getString(R.string.s15_3_1_Delivery_LocDetails_Dropdown_Apartment));
        options.add(getString(R.string.s15_3_1_Delivery_LocDetails_Dropdown_Office));
        options.add(getString(R.string.s15_3_1_Delivery_LocDetails_Dropdown_Other));
        optionsList.updateItems(options);
        optionsList.setOnItemClick(this::onAddressTypeSelected);
        optionsList.setSelectedItem(addressType.ordinal());
        configurePhoneFormatter();
        updateConfirmButton();
    }

    /**
     * searching is set before run() so the first step passes its check; run() performs that step
     * at once and reposts itself every 4 seconds.
     */
    void startSearching() {
        detailsContainer.setVisibility(View.GONE);
        searching = true;
        overlayCircleView.startAnimation(this);
        tipsRunnable.run();
    }

    /**
     * Undoes startSearching, so the details show again and back works.
     */
    void stopSearching() {
        searching = false;
        overlayCircleView.stopAnimation();
        detailsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Any delivery-tracking notification switches to the tracking screen; every notification is
     * reported as relevant.
     */
    @Override
    protected boolean isNotificationRelevant(Notification notification) {
        if (notification != null && notification.getTopic() != null &&
                UsageCategory2.getActionType(notification.getTopic().getAction()) == UsageCategory2.DELIVERY_TRACKING) {
            openDeliveryTracking();
        }
        return true;
    }

    /**
     * Holds an inflated marker layout that is never attached to a window; it only supplies label
     * views to toggle and a root view that BitmapUtils renders as the marker icon.
     */
    private class MapMarkerView {
        private final View rootView;
        private final View etaContainerView;
        private final View imHereContainerView;
        private final TextView etaLabel;
        private final TextView pinLoadingLabel;
        private final TextView etaUnitLabel;
        private final TextView hintLabel;

        private MapMarkerView(@LayoutRes int layout) {
            rootView = getLayoutInflater().inflate(layout, null);
            etaContainerView = rootView.findViewById(R.id.container_eta);
            imHereContainerView = rootView.findViewById(R.id.container_im_here);
            etaLabel = (TextView) rootView.findViewById(R.id.label_eta);
            pinLoadingLabel = (TextView) rootView.findViewById(R.id.label_pin_loading);
            etaUnitLabel = (TextView) rootView.findViewById(R.id.label_eta_unit);
            hintLabel = (TextView) rootView.findViewById(R.id.label_hint);
        }

        private TextView getEtaLabel() {
            return etaLabel;
        }

        private TextView getLoadingLabel() {
            return pinLoadingLabel;
        }

        private TextView getEtaUnitLabel() {
            return etaUnitLabel;
        }

        private TextView getHintLabel() {
            return hintLabel;
        }

        private View findEtaContainer() {
            return etaContainerView;
        }

        private View findImHereContainer() {
            return imHereContainerView;
        }

        private View findRootView() {
            return rootView;
        }
    }
}
