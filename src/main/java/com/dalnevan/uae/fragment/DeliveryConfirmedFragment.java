/*
 * Shows the screen for a confirmed delivery: a map marker carrying the ETA in minutes at the
 * delivery location, the order submit and estimated delivery times, and a cancel button with an
 * optional fee. Once the view exists, it adds a child map fragment and requests the cancellation
 * fee. Each resume starts a poll that requests delivery tracking every 10 seconds until stop. A
 * tracking response either hands off to another activity or updates the eta, lat, lng and
 * isCancelable fields that the map and fee code share. The map and the first ETA can arrive in
 * either order, so the etaReady and mapReady flags let whichever comes second draw the marker.
 */
package com.dalnevan.uae.fragment;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.activity.CreditCardExpiryActivity;
import com.dalnevan.uae.activity.DeliveryCancelActivity;
import com.dalnevan.uae.activity.DeliverySupportOptionsActivity;
import com.dalnevan.uae.activity.DeliveryTrackingActivity;
import com.dalnevan.uae.activity.GetYourSimNowActivity;
import com.dalnevan.uae.activity.QRIdentificationActivity;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.domain.models.config.BusinessConfig;
import com.dalnevan.uae.model.AnalyticsParam;
import com.dalnevan.uae.model.DeliveryTracking;
import com.dalnevan.uae.model.FeesDetails;
import com.dalnevan.uae.model.Price;
import com.dalnevan.uae.model.enums.ActivationRequestType;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.DeliveryUtils;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.FlowManager;
import com.dalnevan.uae.util.BitmapUtils;
import com.dalnevan.uae.util.CreditCardStore;

import flow.FlowFlagHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.payment2.NavigationManager;

import okhttp3.ResponseBody;

import org.xms.g.maps.CameraUpdateFactory;
import org.xms.g.maps.ExtensionMap;
import org.xms.g.maps.OnMapReadyCallback;
import org.xms.g.maps.SupportMapFragment;
import org.xms.g.maps.model.BitmapDescriptorFactory;
import org.xms.g.maps.model.LatLng;
import org.xms.g.maps.model.MarkerOptions;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements the map-ready callback so that getMapAsync(this) in onViewCreated hands the map to
 * onMapReady.
 */
public class DeliveryConfirmedFragment extends BasicFragment implements OnMapReadyCallback {
    private static final String ARGS_OPERATION_TYPE = "ARGS_OPERATION_TYPE";
    /**
     * The tracking callback compares these status strings ignoring case; any other non-null status
     * is treated as a live ETA update.
     */
    private static final String STATUS_DELIVERY_NOT_FOUND = "NoDeliveryFound";
    private static final String STATUS_DELIVERY_IN_PROGRESS = "DeliveryInProgress";
    private static final String STATUS_DELIVERY_ARRIVED = "DriverArrived";
    private static final String STATUS_DELIVERY_CANCELLED_BY_DRIVER = "CanceledByDriver";
    /**
     * Serves as both the request code and the expected result code, so onActivityResult acts only
     * when the returned activity sets result 256.
     */
    public static final int REQUEST_CODE_CANCEL_DELIVERY = 256;

    /**
     * Delay in milliseconds between tracking polls, so 10000 is 10 seconds.
     */
    private static final int FETCH_DELIVERY_TRACKING_FREQUENCY = 10000;
    /**
     * How long, in milliseconds, the hidden logout button must be held before the sign-out dialog
     * appears.
     */
    public static final int TOUCH_DELAY_TIME = 3000;

    @BindView(R.id.container_map)
    protected View mapContainer;
    @BindView(R.id.btn_cancel_delivery)
    protected TextView cancelDeliveryButton;
    @BindView(R.id.label_cancellation_fee)
    protected TextView cancellationFeeLabel;
    @BindView(R.id.label_order_submit_time)
    protected TextView submitTimeLabel;
    @BindView(R.id.label_order_estimated_delivery_time)
    protected TextView estimatedDeliveryTimeLabel;
    @BindView(R.id.label_estimated_time)
    protected TextView estematedTimeLabel;
    @BindView(R.id.container_bottom_sheet)
    protected View bottomSheetView;

    /**
     * A no-argument Handler binds to the looper of the thread that builds the fragment, so posted
     * runnables run on that thread.
     */
    private final Handler fetchingDeliveryTrackingDetailsHandler = new Handler();
    private final Handler logoutTouchHandler = new Handler();

    protected BusinessConfig bConfig;
    private TextView tvEtaMarker;
    /**
     * Treated as seconds by refreshEta, which converts it to whole minutes.
     */
    protected int eta;
    protected double lat;
    protected double lng;
    /**
     * etaReady turns true with the first non-terminal tracking response and mapReady in
     * onMapReady; animateCamera asks the next refreshMap for one camera move and is cleared once
     * that move runs.
     */
    protected boolean etaReady;
    protected boolean mapReady;
    protected boolean animateCamera;
    /**
     * Set while a tracking request is in flight so that polls never overlap.
     */
    protected boolean fetchingDeliveryTrackingDetails;
    /**
     * Starts true, so the cancel button shows until a tracking response says otherwise.
     */
    protected boolean isCancelable = true;
    protected Price cancellationFee;

    private ExtensionMap googleMap;
    private View mapMarker;

    protected ActivationRequestType operationType;
    protected boolean isInPersonVerification;

    /**
     * Stores the operation type in the arguments; onFirstLaunch reads it back, and setupViews uses
     * it to hide the time labels for LOST_SIM.
     */
    public static DeliveryConfirmedFragment newInstance(ActivationRequestType operationType) {
        DeliveryConfirmedFragment fragment = new DeliveryConfirmedFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGS_OPERATION_TYPE, operationType);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Both branches clear the in-flight flag so the next poll can send a request, but only while
     * the activity is alive and the view exists.
     */
    private final VirginCallback<DeliveryTracking> deliveryTrackingCallback = new VirginCallback<DeliveryTracking>() {
        @Override
        public void onError(Call<DeliveryTracking> call, ResponseBody errorBody, VirginError error) {
            if (isHolderActivityAlive() && isViewCreated()) {
                fetchingDeliveryTrackingDetails = false;
            }
        }

        @Override
        public void onSuccess(Call<DeliveryTracking> call, DeliveryTracking deliveryTracking, Response response) {
            if (isHolderActivityAlive() && isViewCreated()) {
                fetchingDeliveryTrackingDetails = false;

                // A null body or a null status changes nothing beyond clearing the flag.
                if (deliveryTracking != null && deliveryTracking.getStatus() != null) {
                    // The submit and estimated times are refreshed on every response, before the
                    // status is checked.
                    setEstimatedTime(deliveryTracking.getDeliveryRequestDateTime());
                    // These terminal statuses leave the screen: in progress opens live tracking,
                    // driver arrived opens QR identification, and driver-cancelled or not-found
                    // clears the delivery and restarts SIM ordering.
                    if (deliveryTracking.getStatus().equalsIgnoreCase(STATUS_DELIVERY_IN_PROGRESS)) {
                        startDeliveryTrackingActivity();
                    } else if (deliveryTracking.getStatus().equalsIgnoreCase(STATUS_DELIVERY_ARRIVED)) {
                        startQRIdentificationActivity();
                    } else if (deliveryTracking.getStatus().equalsIgnoreCase(STATUS_DELIVERY_CANCELLED_BY_DRIVER) ||
                            deliveryTracking.getStatus().equalsIgnoreCase(STATUS_DELIVERY_NOT_FOUND)) {
                        if (deliveryTracking.getStatus().equalsIgnoreCase(STATUS_DELIVERY_CANCELLED_BY_DRIVER)) {
                            AnalyticsTracker.logEvent2("signup_delivery_driver_cancelled",
                                    new AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()));
                        }
                        startDeliveryCancelledActivity();
                    } else {
                        // If the map was ready before the first ETA, request a camera move now;
                        // otherwise the layout listener in onMapReady sets animateCamera itself.
                        if (!etaReady && mapReady) {
                            animateCamera = true;
                        }
                        etaReady = true;
                        eta = deliveryTracking.getEta();
                        lat = deliveryTracking.getLatitude();
                        lng = deliveryTracking.getLongitude();
                        // When the map is not ready yet, onMapReady calls refreshEta later because
                        // etaReady is already set.
                        if (mapReady) {
                            refreshEta();
                        }
                        // The button state depends on both this flag and the separately fetched
                        // fee, so refreshCancellationFees runs after either one changes.
                        isCancelable = deliveryTracking.isCancelable();
                        refreshCancellationFees();
                    }
                }
            }
        }
    };

    /**
     * On success it stores the fee price and re-evaluates the cancel button and fee label; on
     * error it shows an error dialog for the failure.
     */
    private final VirginCallback<FeesDetails> cancellationFeeListener = new VirginCallback<FeesDetails>() {
        @Override
        public void onError(Call<FeesDetails> call, ResponseBody errorBody, VirginError error) {
            if (isHolderActivityAlive() && isViewCreated()) {
                DialogFactory.errorDialogFor(getActivity(), error);
            }
        }

        @Override
        public void onSuccess(Call<FeesDetails> call, FeesDetails feesDetails, Response response) {
            if (isHolderActivityAlive() && isViewCreated()) {
                cancellationFee = feesDetails.getPrice();
                refreshCancellationFees();
            }
        }
    };

    @Override
    public Object getZInstanceOnMapReadyCallback() {
        return org.xms.g.maps.OnMapReadyCallback.c(this);
    }

    @Override
    public com.google.android.gms.maps.OnMapReadyCallback getGInstanceOnMapReadyCallback() {
        return org.xms.g.maps.OnMapReadyCallback.a(this);
    }

    @Override
    public com.huawei.hms.maps.OnMapReadyCallback getHInstanceOnMapReadyCallback() {
        return org.xms.g.maps.OnMapReadyCallback.b(this);
    }

    @Override
    protected int getTitleResId() {
        return R.string._blank;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_delivery_confirmed;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FlowFlagHelper flowFlagHelper = FlowFlagHelper.INSTANCE;
        // On the delayed-payment path the screen is skipped entirely: no map, fee request or view
        // setup, just QR identification and finishing the host activity.
        if (flowFlagHelper.isDelayedPayment1()) {
            startQRIdentificationActivity();
            getActivity().finish();
        } else {
            // The map fragment goes into the R.id.map child slot; getMapAsync calls onMapReady
            // later with the map.
            SupportMapFragment mapFragment = new SupportMapFragment();
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.map, mapFragment)
                    .commit();
            mapFragment.getMapAsync(this);

            // The fee request is wrapped so that a loading dialog shows while it runs.
            fetchCancellationFees();
            setupViews();
        }
    }

    @OnClick(R.id.btn_cancel_delivery)
    public void onCancelDeliveryClicked() {
        // The result comes back to onActivityResult under REQUEST_CODE_CANCEL_DELIVERY.
        startActivityForResult(new Intent(getActivity(), DeliverySupportOptionsActivity.class), REQUEST_CODE_CANCEL_DELIVERY);
    }

    @OnClick(R.id.label_order_estimated_delivery_time)
    void onEstimatedDeliveryClicked() {
        showInfoBottomSheet();
    }

    @Override
    protected void onFirstLaunch() {
        super.onFirstLaunch();
        if (getArguments() != null) {
            operationType = (ActivationRequestType) getArguments().getSerializable(ARGS_OPERATION_TYPE);
        }
    }

    /**
     * ACTION_DOWN schedules touchRunnable after 3000 ms, and ACTION_UP or ACTION_CANCEL removes
     * it, so only a hold of at least 3 seconds opens the dialog. Returning true consumes the
     * gesture so that the later UP event still arrives here.
     */
    @OnTouch(R.id.btn_hidden_logout)
    public boolean onHiddenLogoutButtonTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            logoutTouchHandler.postDelayed(touchRunnable, TOUCH_DELAY_TIME);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            logoutTouchHandler.removeCallbacks(touchRunnable);
        }
        return true;
    }

    // Holding the hidden button long enough offers a sign-out dialog
    private final Runnable touchRunnable = () -> DialogFactory.showDialogWithCancel(getActivity(), getString(R.string.btn_sign_out), getString(R.string.message_sign_out), getString(R.string.btn_sign_out), dialog -> NavigationManager.getInstance().signOut(getActivity()), getString(R.string.btn_cancel), null);

    @Override
    public void onMapReady(final ExtensionMap googleMap) {
        this.googleMap = googleMap;
        mapReady = true;
        // The marker view is inflated only once and reused; refreshMap renders it to a bitmap for
        // the marker icon.
        if (mapMarker == null) {
            mapMarker = getLayoutInflater().inflate(R.layout.view_eta_map_marker, null);
            tvEtaMarker = mapMarker.findViewById(R.id.label_eta);
            mapMarker.findViewById(R.id.container_eta).setVisibility(View.GONE);
        }
        if (etaReady) {
            refreshEta();
        }

        // The listener removes itself on the first layout pass, so it runs once. It then forces a
        // camera move using the laid-out positions of mapContainer and bottomSheetView.
        Fragment mapFragment = getChildFragmentManager().findFragmentById(R.id.map);
        final View mapView = mapFragment.getView();
        if (mapView != null) {
            if (mapView.getViewTreeObserver() != null && mapView.getViewTreeObserver().isAlive()) {
                mapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @SuppressWarnings("deprecation")
                    @Override
                    public void onGlobalLayout() {
                        mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        animateCamera = true;
                        refreshMap();
                    }
                });
            }
        }
    }

    @Override
    public String getHelpLinkSlug() {
        return "delivery-confirmed";
    }

    @Override
    public boolean showInboxMenu() {
        return true;
    }

    /**
     * Returns early while a request is in flight. The account number comes from the flow session's
     * "account_number" parameter and stays null when the session or its params are absent.
     */
    private void fetchDeliveryTrackingDetails() {
        if (fetchingDeliveryTrackingDetails) {
            return;
        }
        fetchingDeliveryTrackingDetails = true;

        String accountNumber = null;
        if (VirginApp.getFlowSession() != null && VirginApp.getFlowSession().getParams() != null) {
            accountNumber = (String) VirginApp.getFlowSession().getParams().get("account_number");
        }

        ApiClient2.createDeliveryService(getActivity()).getDeliveryTracking(accountNumber, null)
                .enqueue(deliveryTrackingCallback);
    }

    /**
     * Cancelable with a fee above zero shows the formatted fee label and the button. Otherwise the
     * label is hidden and the button follows isCancelable, so a non-cancelable delivery hides both
     * whatever the fee.
     */
    private void refreshCancellationFees() {
        boolean showCancellationFees = isCancelable && cancellationFee != null && cancellationFee.getTotalPrice() > 0;
        if (showCancellationFees) {
            cancellationFeeLabel.setText(getString(R.string.label_pre_cancellation_fees_formatted,
                    cancellationFee.getTotalPriceFormatted()));
            cancellationFeeLabel.setVisibility(View.VISIBLE);
            cancelDeliveryButton.setVisibility(View.VISIBLE);
        } else {
            cancellationFeeLabel.setVisibility(View.GONE);
            cancelDeliveryButton.setVisibility(isCancelable ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Rounds seconds up to whole minutes: eta 125 gives 2 plus 1 for the remainder, so 3; eta 120
     * gives exactly 2. A negative eta such as -90 gives -1, which is clamped to 0, and its
     * remainder -30 adds nothing.
     */
    private void refreshEta() {
        int minutes = eta / 60;
        if (minutes < 0) {
            minutes = 0;
        }
        if (eta % 60 > 0) {
            minutes += 1;
        }
        // The label exists only after onMapReady has inflated the marker, so nothing is drawn
        // before that.
        if (tvEtaMarker != null) {
            tvEtaMarker.setText(Integer.toString(minutes));
            refreshMap();
        }
    }

    /**
     * Clears every marker and re-renders the marker view to a bitmap each time, so the new ETA
     * text appears on the icon.
     */
    private void refreshMap() {
        googleMap.clear();
        LatLng position = new LatLng(lat, lng);
        final MarkerOptions markerOptions = new MarkerOptions()
                .title(getString(R.string.title_delivery_location))
                .position(position)
                .draggable(false)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.createBitmapFromView(mapMarker)));
        googleMap.addMarker(markerOptions);
        // First snaps to zoom 14 on the marker, then shifts it by the distance between the map and
        // bottom-sheet tops. With the map at y 0 and the sheet at y 800, offsetY is -800 and the
        // translate receives 800.
        if (animateCamera) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 14));
            int offsetY = (int) (mapContainer.getY() - bottomSheetView.getY());
            animateLatLngZoomAndTranslate(googleMap, position, -offsetY);
        }
    }

    /**
     * Projects the marker to screen space, moves the point down by translateY and centers the
     * camera on the map position under that point at the current zoom. A translateY of 800
     * therefore leaves the marker 800 pixels above the screen center. Clearing animateCamera stops
     * later refreshes from moving the camera.
     */
    private void animateLatLngZoomAndTranslate(ExtensionMap googleMap, LatLng latLng, int translateY) {
        if (googleMap != null && latLng != null) {
            float zoom = googleMap.getCameraPosition().getZoom();
            Point point = googleMap.getProjection().toScreenLocation(latLng);
            // Convert screen point to latLng with new centers
            Point centerOffset = new Point();
            centerOffset.x = point.x;
            centerOffset.y = point.y + translateY;
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(googleMap.getProjection().fromScreenLocation(centerOffset), zoom));
            animateCamera = false;
        }
    }

    private void setEstimatedTime(final String submitTimestamp) {
        // Both formats use the device's default locale and time zone; the parser expects a time
        // zone suffix after the seconds.
        final DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZ");
        final DateFormat dateFormat = new SimpleDateFormat("hh:mm a");
        try {
            Date submitTime = sdf.parse(submitTimestamp);
            final String submitTimeText = dateFormat.format(submitTime);
            submitTimeLabel.setText(submitTimeText);

            // Delivery is estimated one hour after submission
            final long estimatedDeliveryTimeMilli = submitTime.getTime() + 3600000L;
            final String estimatedDeliveryTimeText = dateFormat.format(new Date(estimatedDeliveryTimeMilli));
            estimatedDeliveryTimeLabel.setText(estimatedDeliveryTimeText);
            // The info icon marks the label that opens the ETA bottom sheet when tapped.
            estimatedDeliveryTimeLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_info_hex_small, 0, 0, 0);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches, then posts itself again 10 seconds later. A slow response only skips ticks, because
     * fetchDeliveryTrackingDetails returns while a request is still in flight.
     */
    private final Runnable fetchingDeliveryTrackingDetailsRunnable = new Runnable() {
        @Override
        public void run() {
            fetchDeliveryTrackingDetails();
            if (fetchingDeliveryTrackingDetailsHandler != null) {
                fetchingDeliveryTrackingDetailsHandler.postDelayed(this, FETCH_DELIVERY_TRACKING_FREQUENCY);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 256 from the support options screen moves the flow on and closes
        // this activity.
        if (requestCode == REQUEST_CODE_CANCEL_DELIVERY && resultCode == REQUEST_CODE_CANCEL_DELIVERY) {
            FlowManager.navigateForFlow(requireActivity(), FlowManager.getFlowInfo());
            requireActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        final FlowFlagHelper flowFlagHelper = FlowFlagHelper.INSTANCE;
        // The poll matches onViewCreated: it never starts on the delayed-payment path.
        if (!flowFlagHelper.isDelayedPayment1()) {
            fetchingDeliveryTrackingDetailsRunnable.run();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes only the queued poll; a request already in flight still completes, and its
        // callback checks that the activity and view are still there.
        fetchingDeliveryTrackingDetailsHandler.removeCallbacks(fetchingDeliveryTrackingDetailsRunnable);
    }


    private void fetchCancellationFees() {
        ApiClient2.createFeesService(getActivity()).getFees(FeesDetails.DeliveryRequestType.DELIVERY_CANCELLATION.getValue())
                .enqueue(cancellationFeeListener.showDialogWithTitle(getActivity(), R.string._loading, R.string._please_wait));
    }

    private void startCancelDeliveryActivity() {
        final Intent cancelIntent;
        // A fee above zero with an expired stored card routes through the card expiry screen
        // first, which receives the cancel screen as its destination. The fee is attached in
        // either case.
        if (cancellationFee != null && cancellationFee.getTotalPrice() > 0 && CreditCardStore.isCreditCardExpired()) {
            cancelIntent = new Intent(getActivity(), CreditCardExpiryActivity.class);
            cancelIntent.putExtra("IS_BLOCK_ACTION_MODE", true);
            cancelIntent.putExtra("intent_destination_class_key", DeliveryCancelActivity.class);
        } else {
            cancelIntent = new Intent(getActivity(), DeliveryCancelActivity.class);
        }
        cancelIntent.putExtra("intent_sim_cancellation_fee_key", cancellationFee);
        startActivity(cancelIntent);
    }

    /**
     * Unlike the tracking and cancelled handoffs, this one does not finish the activity; the
     * delayed-payment path in onViewCreated finishes it itself.
     */
    private void startQRIdentificationActivity() {
        Intent deliveryTrackingIntent = QRIdentificationActivity.Companion.createIntent(getActivity(), false, getString(R.string.label_id_prompt_delivery_guy), null);
        startActivity(deliveryTrackingIntent);
    }

    private void startDeliveryTrackingActivity() {
        Intent deliveryTrackingIntent = new Intent(getActivity(), DeliveryTrackingActivity.class);
        startActivity(deliveryTrackingIntent);

        getActivity().finish();
    }

    private void startDeliveryCancelledActivity() {
        // Clears the stored delivery id before sending the user back to ordering a SIM.
        DeliveryUtils.clearDeliveryId();
        Intent deliveryCancelledIntent = new Intent(getActivity(), GetYourSimNowActivity.class);
        startActivity(deliveryCancelledIntent);

        getActivity().finish();
    }

    private void showInfoBottomSheet() {
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.VirginTheme_BottomSheet_Transparent);
        final LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        final View contentView = layoutInflater.inflate(R.layout.bottom_sheet_delivery_eta_info, null, false);
        dialog.setContentView(contentView);
        dialog.setCancelable(true);
        // The window is looked up after setContentView so that the Got it button exists; tapping
        // it dismisses the sheet.
        final View btnGotIt = dialog.getWindow().findViewById(R.id.btn_got_it);
        btnGotIt.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    private void setupViews() {
        setStatusBarColor(R.color.VIRGIN_RED);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.VIRGIN_RED)));
        }
        // INVISIBLE rather than GONE keeps the space of the hidden time labels in the layout.
        if (operationType == ActivationRequestType.LOST_SIM && !FlowManager.isDefaultEnvironment()) {
            submitTimeLabel.setVisibility(View.INVISIBLE);
            estimatedDeliveryTimeLabel.setVisibility(View.INVISIBLE);
            estematedTimeLabel.setVisibility(View.INVISIBLE);
        }
    }
}
