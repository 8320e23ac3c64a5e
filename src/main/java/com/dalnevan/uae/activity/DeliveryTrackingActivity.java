/*
 * Tracks an in-progress delivery: it loads the delivery and driver details once, then polls the
 * tracking endpoint every minute while the screen is started, and draws a single map marker whose
 * icon shows the ETA in minutes. Tracking statuses choose the branch: driver arrived opens
 * identification on the next tick, cancellation or no delivery moves to the rejected screen, and
 * anything else refreshes the ETA and cancel controls. The map arrives asynchronously, so flags
 * such as mapReady and pendingEtaUpdate defer marker and ETA drawing until onMapReady. Chat state
 * from the tracking response drives an unread badge and a message preview, and the remaining
 * handlers open calls, chat, support and close dialogs.
 */
package com.dalnevan.uae.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.handler.GroupChannelHandler;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.FileMessage;
import com.sendbird.android.SendbirdChat;
import com.squareup.picasso.Picasso;
import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.fragment.AppDialog;
import com.dalnevan.uae.model.AnalyticsParam;
import com.dalnevan.uae.model.DeliveryInformation;
import com.dalnevan.uae.model.DeliveryTracking;
import com.dalnevan.uae.model.DriverInformation;
import com.dalnevan.uae.model.FeesDetails;
import com.dalnevan.uae.model.Price;
import com.dalnevan.uae.model.VehicleInformation;
import com.dalnevan.uae.model.enums.SimChangeReason;
import com.dalnevan.uae.service.FetchAddressIntentService;
import com.dalnevan.uae.ui.chat.ChatRedirectActivity;
import com.dalnevan.uae.ui.chat.DriverChatActivity;
import com.dalnevan.uae.util.IntentHelper;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.AppConfig;
import com.dalnevan.uae.util.BitmapUtils;
import com.dalnevan.uae.util.DialogUtils;
import com.dalnevan.uae.util.FeatureFlags2;
import com.dalnevan.uae.util.DeliveryUtils;
import com.dalnevan.uae.util.UserSession;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import transformations.ProfileImageTransformation;

import exception.SendbirdException;

public class DeliveryTrackingActivity extends BaseActivity2 implements OnMapReadyCallback {

    /**
     * Set only in onMapReady; it gates every marker redraw, because refreshMapMarker dereferences
     * googleMap.
     */
    private boolean mapReady;
    private GoogleMap googleMap;
    /**
     * Inflated once in onMapReady and turned into a bitmap for the marker icon, so etaLabel must
     * hold the new text before the marker is redrawn.
     */
    private View markerView;
    private TextView etaLabel;
    /**
     * Records that an ETA arrived before the map was ready, so onMapReady can draw it then.
     */
    private boolean pendingEtaUpdate;
    @BindView(R.id.btn_cancel_delivery)
    protected Button cancelButton;
    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;
    @BindView(R.id.view_bottom_sheet)
    protected LinearLayout bottomSheetView;
    @BindView(R.id.iv_driver_pic)
    protected ImageView ivDriverPic;
    @BindView(R.id.tv_delivery_location)
    protected TextView tvDeliveryLocation;
    @BindView(R.id.tv_delivery_phone)
    protected TextView tvDeliveryPhone;
    @BindView(R.id.tv_driver_name)
    protected TextView tvDriverName;
    @BindView(R.id.tv_driver_car)
    protected TextView tvDriverCar;
    @BindView(R.id.tv_car_plate)
    protected TextView tvCarPlate;
    @BindView(R.id.btn_contact)
    protected Button contactButton;
    @BindView(R.id.tv_cancellation_fee)
    protected TextView tvCancellationFee;
    protected String driverName;
    protected String driverPhone;
    protected double deliveryLatitude;
    protected double deliveryLongitude;
    protected int etaSeconds;
    protected Price cancellationPrice;
    /**
     * True between onStart and onStop; the poll loop reschedules itself only while this holds, and
     * a tracking error clears it to stop polling until the next onStart.
     */
    protected boolean resumed;
    /**
     * The two loading flags keep at most one request of each kind in flight; each callback clears
     * its flag first, even on an early return, so the next poll can fire.
     */
    protected boolean loadingInformation;
    protected boolean loadingTracking;
    /**
     * Once set, it is never cleared here, so every later poll tick, including the immediate one on
     * each onStart, opens the identification screen again.
     */
    protected boolean driverArrived;
    /**
     * Starts true, so the cancel button stays visible until a tracking response reports otherwise.
     */
    protected boolean cancelable = true;
    protected boolean signupEventSent = false;
    protected SimChangeReason operationType;
    protected String sendbirdUrl;
    @BindView(R.id.openMessageButton)
    protected TextView openMessageButton;
    @BindView(R.id.btn_message_driver)
    protected Button messageDriverButton;
    @BindView(R.id.messageContainer)
    protected View messageContainer;
    @BindView(R.id.infoPopupLabel)
    protected TextView infoPopupLabel;
    @BindView(R.id.container_message_driver)
    protected View containerMessageDriver;
    @BindView(R.id.messageCountLabel)
    protected TextView unreadMessageCountLabel;

    private final VirginCallback<DeliveryTracking> trackingCallback = new VirginCallback<DeliveryTracking>() {
        @Override
        public void onSuccess(Call<DeliveryTracking> call, DeliveryTracking response, Response rawResponse) {
            loadingTracking = false;

            // Responses that arrive after onStop are dropped because resumed is false by then,
            // which keeps a stopped screen from navigating or redrawing.
            if (isDestroyed() || isFinishing() || !resumed || response == null) {
                return;
            }

            sendbirdUrl = response.getSendbirdUrl();
            messageDriverButton.setEnabled(sendbirdUrl != null && !sendbirdUrl.isEmpty());

            // Runs on every successful poll, so the channel lookup and handler registration repeat
            // each minute with the latest URL.
            joinChannel(sendbirdUrl);

            // A null status changes nothing beyond the chat state set above.
            if (response.getStatus() != null) {
                if (response.getStatus().equalsIgnoreCase("DriverArrived")) {
                    driverArrived = true;
                } else if (response.getStatus().equalsIgnoreCase("CanceledByDriver") || response.getStatus().equalsIgnoreCase("NoDeliveryFound")) {
                    if(response.getStatus().equalsIgnoreCase("CanceledByDriver")) {
                        AnalyticsTracker.logEvent2("signup_delivery_driver_cancelled", new AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()));
                    }
                    navigateToRejected();
                } else {
                    // Any status other than the named ones counts as still on the way; etaSeconds
                    // is stored even when the map is not ready, and pendingEtaUpdate lets
                    // onMapReady draw it later.
                    pendingEtaUpdate = true;
                    etaSeconds = response.getEta();

                    if (FeatureFlags2.isSignupFlow() || FeatureFlags2.isNewSimFlow()) {
                        // signupEventSent limits this event to once per activity instance, though
                        // the branch runs on every poll.
                        if (!signupEventSent) {
                            AnalyticsTracker.logEvent2("signup_delivery_in_progress", new AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()));
                            signupEventSent = true;
                        }
                    }

                    if (mapReady) {
                        updateEtaText();
                    }
                    cancelable = response.isCancelable();
                    cancelButton.setVisibility(cancelable ? View.VISIBLE : View.GONE);
                    updateCancellationFeeLabel();
                }
            }
        }

        @Override
        public void onError(Call<DeliveryTracking> call, ResponseBody errorBody, VirginError error) {
            loadingTracking = false;
            // Clearing resumed ends the polling chain: the tick already posted still runs, sees
            // resumed false and neither fetches nor reschedules, and polling restarts only from
            // onStart.
            resumed = false;
            if (!isDestroyed() && !isFinishing()) {
                DialogUtils.showErrorDialog(DeliveryTrackingActivity.this, error);
            }
        }
    };
    private final VirginCallback<DeliveryInformation> informationCallback = new VirginCallback<DeliveryInformation>() {
        @Override
        public void onSuccess(Call<DeliveryInformation> call, DeliveryInformation response, Response rawResponse) {
            loadingInformation = false;
            if (isFinishing() || isDestroyed()) {
                return;
            }

            if(response != null) {
                applyDeliveryInformation(response);
            }else {
                // A successful call with an empty body is treated as no driver being available.
                DialogUtils.showConfirmationDialog(DeliveryTrackingActivity.this, getString(R.string.label_we_are_sorry), getString(R.string.label_no_driver_available));
            }
        }

        @Override
        public void onError(Call<DeliveryInformation> call, ResponseBody errorBody, VirginError error) {
            loadingInformation = false;
            if (isFinishing() || isDestroyed()) {
                return;
            }
            DialogUtils.showErrorDialog(DeliveryTrackingActivity.this, error);
        }
    };
    private final Handler handler = new Handler();

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * results are delivered there and can touch views directly.
     */
    private final ResultReceiver addressReceiver = new ResultReceiver(new Handler()) {
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            // Only result code 0 updates the view; any other code leaves the current location text
            // unchanged.
            if (resultCode == 0) {
                SpannableString string = new SpannableString(resultData.getString("com.dalnevan.uae.RESULT_DATA_KEY"));
                if (tvDeliveryLocation != null) {
                    String address = string.toString();
                    tvDeliveryLocation.setText(address);
                    // The resolved address is also persisted, and only while the location view
                    // exists.
                    DeliveryUtils.saveDeliveryAddress(address);
                }
            }
        }
    };

    private final VirginCallback<FeesDetails> feesCallback = new VirginCallback<FeesDetails>() {
        @Override
        public void onSuccess(Call<FeesDetails> call, FeesDetails response, Response rawResponse) {
            if (response == null) {
                return;
            }
            // The price is kept even if the fee label stays hidden, because
            // updateCancellationFeeLabel also checks cancelable and a positive total.
            cancellationPrice = response.getPrice();
            updateCancellationFeeLabel();
        }

        @Override
        public void onError(Call<FeesDetails> call, ResponseBody errorBody, VirginError error) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            DialogUtils.showErrorDialog(DeliveryTrackingActivity.this, error);
        }
    };
    // Refreshes the delivery state every minute while the screen is started.
    private final Runnable pollingRunnable = new Runnable() {
        @Override
        public void run() {
            // The arrival check comes before the resumed check, so a direct call from onStart also
            // acts on an earlier arrival.
            if (driverArrived) {
                showIdentification();
            }
            if (resumed) {
                // Both refreshes are skipped if a previous request of the same kind is still
                // outstanding, so a slow server never gets overlapping calls.
                fetchDeliveryTracking();
                loadDeliveryInformation(false);
                if (handler != null) {
                    // Posting itself again makes a one-minute chain; onStop cancels the pending
                    // post and onStart restarts it with an immediate run.
                    handler.postDelayed(pollingRunnable, 60_000);
                }
            }
        }
    };

    /**
     * Hands the coordinates and addressReceiver to FetchAddressIntentService; the address text
     * comes back asynchronously through the receiver.
     */
    private void fetchAddress(double latitude, double longitude) {
        LatLng location = new LatLng(latitude, longitude);
        Intent intent = new Intent(DeliveryTrackingActivity.this, FetchAddressIntentService.class);
        intent.putExtra("com.dalnevan.uae.RECEIVER", addressReceiver);
        intent.putExtra("com.dalnevan.uae.LOCATION_DATA_EXTRA", location);
        startService(intent);
    }

    private void showMessagePreview(BaseMessage message) {
        // Nothing is shown when message.t() is empty; otherwise a FileMessage gets the image
        // label, a message whose n() equals "location" gets the location label, and any other
        // message shows the t() text itself.
        if (!message.t().isEmpty()) {
            if (message instanceof FileMessage) {
                infoPopupLabel.setText(getString(R.string.s6_12_1_3_DriverChat_ChatBubble_Image));
            } else if (message.n().equals("location")) {
                infoPopupLabel.setText(getString(R.string.s6_12_1_3_DriverChat_ChatBubble_Location));
            } else {
                infoPopupLabel.setText(message.t());
            }
            messageContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A count above zero shows the number, for example 3, and the preview of lastMessageObj; zero
     * or less hides both badge and preview.
     */
    private void updateUnreadBadge(int unreadCount, BaseMessage lastMessageObj) {
        try {
            if (unreadCount > 0) {
                unreadMessageCountLabel.setText(String.valueOf(unreadCount));
                unreadMessageCountLabel.setVisibility(View.VISIBLE);
                showMessagePreview(lastMessageObj);
            } else {
                unreadMessageCountLabel.setVisibility(View.GONE);
                messageContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadDeliveryInformation(boolean showProgress) {
        if (loadingInformation) {
            return;
        }
        loadingInformation = true;
        if (showProgress) {
            informationCallback.showDialogWithTitle(this, R.string._loading, R.string._loading);
        }
        // The account number comes from the flow session parameters and is null if either the
        // session or its parameter map is missing.
        String accountNumber = VirginApp.getFlowSession() != null && VirginApp.getFlowSession().getParams() != null ? (String) VirginApp.getFlowSession().getParams().get("account_number") : null;

        ApiClient.getDeliveryApi(this).getDelivery(accountNumber, null).enqueue(informationCallback);
    }

    private void joinChannel(String url) {
        // The channel result goes to onChannelConnected, and the handler below forwards the
        // channel's values to updateUnreadBadge when its k callback fires.
        GroupChannel.C0(url, (groupChannel, error) -> onChannelConnected(groupChannel, error));

        // The handler is registered under the current user's account number.
        SendbirdChat.addChannelHandler(UserSession.getUserProfile().getAccountNumber(), new GroupChannelHandler() {
            @Override
            public void k(@NonNull BaseChannel baseChannel, @NonNull BaseMessage baseMessage) {

                GroupChannel groupChannel = (GroupChannel) baseChannel;
                int unreadCount = groupChannel.T0();
                BaseMessage lastMessageObj = groupChannel.E0();
                updateUnreadBadge(unreadCount, lastMessageObj);
            }
        });
    }

    private void onCallConfirmed(AppDialog dialog) {
        dialog.dismiss();
        IntentHelper.dialPhone(this, driverPhone);
    }

    private void onChannelConnected(GroupChannel groupChannel, SendbirdException error) {
        // A connection error leaves the badge and preview as they were, with nothing shown to the
        // user.
        if (error != null)
            return;

        // The badge is updated only when b1() holds for the channel.
        if (groupChannel.b1()) {
            int unreadCount = groupChannel.T0();
            BaseMessage lastMessageObj = groupChannel.E0();
            updateUnreadBadge(unreadCount, lastMessageObj);
        }
    }

    private void onCloseConfirmed(AppDialog dialog) {
        finish();
    }

    private void updateCancellationFeeLabel() {
        if (!cancelable || cancellationPrice == null || cancellationPrice.getTotalPrice() <= 0) {
            // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift
            // when the fee appears.
            tvCancellationFee.setVisibility(View.INVISIBLE);
        } else {
            tvCancellationFee.setText(getString(R.string.s15_6_Delivery_DriverDetails_Label_CancelationFee, cancellationPrice.getTotalPriceFormatted()));
            tvCancellationFee.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For example, 125 seconds gives 125 / 60 = 2, and the remainder 5 is positive, so 3 is shown;
     * -30 seconds truncates to 0 with a remainder of -30, which is not positive, so 0 is shown.
     */
    private void updateEtaText() {
        // ETA is in seconds; show it rounded up to whole minutes.
        int eta = (etaSeconds / 60);
        if (eta < 0) {
            eta = 0;
        }
        if (etaSeconds % 60 > 0) {
            eta++;
        }
        // etaLabel exists only after onMapReady, so an early call shows nothing and the marker
        // redraw is skipped until then.
        if (etaLabel != null) {
            etaLabel.setText(Integer.toString(eta));
            refreshMapMarker();
        }
    }

    private void applyDeliveryInformation(DeliveryInformation response) {

        if (response != null) {
            // Navigation instructions, when present, take priority; otherwise the coordinates are
            // reverse-geocoded and the result arrives later through addressReceiver.
            if (!TextUtils.isEmpty(response.getNavigationInstructions())) {
                tvDeliveryLocation.setText(response.getNavigationInstructions());
            } else {
                fetchAddress(response.getLatitude(), response.getLongitude());
            }
            // The coordinates are stored here for refreshMapMarker, which otherwise uses the field
            // defaults of 0.0.
            deliveryLatitude = response.getLatitude();
            deliveryLongitude = response.getLongitude();
            tvDeliveryPhone.setText(response.getMobileNumber());

            DriverInformation driverDetails = response.getDriverDetails();
            if (driverDetails != null) {
                tvDriverName.setText(driverDetails.getName());
                driverName = driverDetails.getName();
                driverPhone = driverDetails.getPhoneNumber();
                if(!TextUtils.isEmpty(driverDetails.getImage())) {
                    Picasso.get().load(driverDetails.getImage())
                            .transform(new ProfileImageTransformation())
                            .placeholder(R.drawable.ic_driver)
                            .error(R.drawable.ic_driver)
                            .into(ivDriverPic);
                }
            } else {
                // Clearing the phone makes showCallDriverDialog show its no-number error instead
                // of a call prompt.
                driverPhone = null;
                contactButton.setVisibility(View.INVISIBLE);
            }

            VehicleInformation vehicleDetails = response.getVehicleDetails();
            if (vehicleDetails != null) {
                if(!TextUtils.isEmpty(vehicleDetails.getPlate())) {
                    tvCarPlate.setVisibility(View.VISIBLE);
                    tvCarPlate.setText(vehicleDetails.getPlate());
                } else {
                    tvCarPlate.setVisibility(View.GONE);
                }

                // Missing parts become empty strings, so color "White" with no make gives "White "
                // and no make or color gives a single space.
                tvDriverCar.setText(new StringBuilder()
                        .append(vehicleDetails.getColor() != null ? vehicleDetails.getColor() : "")
                        .append(" ")
                        .append(vehicleDetails.getMake() != null ? vehicleDetails.getMake() : "")
                        .toString());
                tvDriverCar.setVisibility(View.VISIBLE);
            }

            // If the map is not ready yet, onMapReady's layout listener draws the marker with
            // these stored coordinates.
            if (mapReady) {
                refreshMapMarker();
            }
        }
    }

    /**
     * Requires googleMap to be set; callers reach this only after onMapReady. Clearing first keeps
     * exactly one marker, and the icon is a snapshot of markerView, so the ETA text must be set
     * before this runs.
     */
    private void refreshMapMarker() {
        googleMap.clear();
        LatLng latLng = new LatLng(deliveryLatitude, deliveryLongitude);
        googleMap.addMarker(new MarkerOptions()
                .title(getString(R.string.s15_6_Delivery_DriverDetails_Label_DeliveryLocation))
                .position(latLng)
                .draggable(false)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.createBitmapFromView(markerView))));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f));
    }

    @Override
    @Nullable
    protected String getTrackingName() {
        // The new SIM check comes first, so it wins when both flow flags are on.
        if (FeatureFlags2.isNewSimFlow()) {
            return "10.6_Delivery_in_progress_new_SIM";
        }
        if (FeatureFlags2.isSignupFlow()) {
            return AnalyticsTracker.isStSignup() ? "ST_10.6_Delivery_in_progress" : "OL_10.6_Delivery_in_progress";
        }
        return "10.6_Delivery_in_progress";
    }

    private void initViews() {
        applyToolbarColor(R.color.VIRGIN_RED);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map loads asynchronously and calls onMapReady on this activity when done.
        supportMapFragment.getMapAsync(this);

        // Chat controls are shown or hidden by the remote app configuration.
        containerMessageDriver.setVisibility(AppConfig.getInstance().getConfig().isShowDeliveryChat() ? View.VISIBLE : View.GONE);
    }

    private void navigateToRejected() {
        // The stored delivery id is cleared, and finish removes this screen so back does not
        // return to it.
        DeliveryUtils.clearDeliveryId();
        startActivity(new Intent(this, DeliveryRejectedActivity.class));
        finish();
    }

    private void showIdentification() {
        // operationType comes from the launching intent and is passed on unchanged, even when it
        // is null.
        startActivity(QRIdentificationActivity.Companion.createIntent(this, false, getString(R.string.s15_7_Delivery_Activation_Label_TitleDelivery), operationType));
    }

    private void fetchDeliveryTracking() {
        if (loadingTracking) {
            return;
        }
        loadingTracking = true;
        // Uses the same account number lookup as loadDeliveryInformation.
        String accountNumber = VirginApp.getFlowSession() != null && VirginApp.getFlowSession().getParams() != null ? (String) VirginApp.getFlowSession().getParams().get("account_number") : null;

        ApiClient.getDeliveryApi(this).getDeliveryTracking(accountNumber, null).enqueue(trackingCallback);
    }

    @Override
    public String getScreenName() {
        return "delivery-in-progress";
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_delivery_tracking;
    }

    @OnClick
    public void onShowIdentificationClicked() {
        showIdentification();
    }

    public void showCallDriverDialog() {
        // With a number, the user confirms before the dialer opens through onCallConfirmed; with
        // none, an error dialog with a single OK button is shown.
        if (!TextUtils.isEmpty(driverPhone)) {
            DialogUtils.showConfirmationDialog(this,
                    null,
                    getString(R.string.message_call_external_driver, driverPhone),
                    getString(R.string.btn_call),
                    dialog -> onCallConfirmed(dialog),
                    getString(R.string.btn_close),
                    DialogFragment::dismiss,
                    false
            );
        } else {
            DialogUtils.showConfirmationDialog(this,
                    getString(R.string.label_error),
                    getString(R.string.message_no_driver_number),
                    getString(R.string.btn_ok),
                    DialogFragment::dismiss);
        }

    }

    public void fetchCancellationFee() {
        // Invoked from readIntentExtras, with a progress dialog shown while the fee request runs;
        // the result reaches the label through feesCallback.
        ApiClient.getFeesApi(this).getFees(FeesDetails.DeliveryRequestType.DELIVERY_CANCELLATION.getValue())
                .enqueue(feesCallback.showDialogWithTitle(this, R.string._loading, R.string._please_wait));
    }

    @OnClick
    public void onCancelDeliveryClicked() {
        startActivity(new Intent(this, DeliverySupportOptionsActivity.class));
    }

    @OnClick
    public void onContactButtonClicked(View view) {
        showCallDriverDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // This first load shows progress; the poll started in onStart also calls
        // loadDeliveryInformation, and the loadingInformation guard skips that call while this one
        // is still running.
        loadDeliveryInformation(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        resumed = true;
        // Calling the runnable directly makes the first poll happen at once rather than after a
        // minute.
        pollingRunnable.run();
    }

    @Override
    protected void onStop() {
        super.onStop();
        resumed = false;
        // Removes the pending tick so no request is sent while the screen is stopped.
        handler.removeCallbacks(pollingRunnable);
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        // Stays null when the intent has no such extra.
        operationType = (SimChangeReason) getIntent().getSerializableExtra("EXTRA_OPERATION_TYPE");
        fetchCancellationFee();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        DeliveryTrackingActivity.this.googleMap = googleMap;
        mapReady = true;
        // The marker view is inflated only once, so repeated map callbacks reuse the same
        // etaLabel.
        if (markerView == null) {
            markerView = getLayoutInflater().inflate(R.layout.view_eta_map_marker, null);
            etaLabel = markerView.findViewById(R.id.label_eta);
        }
        // Draws an ETA that arrived from tracking before the map existed.
        if (pendingEtaUpdate) {
            updateEtaText();
        }

        final View mapView = getSupportFragmentManager().findFragmentById(R.id.map).getView();
        if (mapView != null && mapView.getViewTreeObserver() != null && mapView.getViewTreeObserver().isAlive()) {
            mapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressLint("NewApi")
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so the marker is redrawn once after the
                    // map view is laid out and not on every later layout pass.
                    mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    refreshMapMarker();
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delivery_tracking, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_call:
                // The call action dials a fixed number rather than the driver's phone.
                IntentHelper.dialPhone(this, "800000");
                break;
            case R.id.action_inbox:
                startActivity(new Intent(this, ChatRedirectActivity.class));
                break;
            case R.id.action_close:
                // Closing asks for confirmation first; onCloseConfirmed only finishes this
                // activity.
                DialogUtils.showConfirmationDialog(
                        this,
                        null,
                        getString(R.string.message_close_delivery),
                        getString(R.string.btn_ok),
                        dialog -> onCloseConfirmed(dialog)
                );
                break;
            default:
                break;
        }
        // Every item, handled or not, is still passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @OnClick
    public void onOpenMessageButton(View view) {
        // Hides the preview before opening chat; the unread badge is left as it is.
        messageContainer.setVisibility(View.GONE);
        Intent intent = new Intent(this, DriverChatActivity.class);
        intent.putExtra("EXTRA_SENDBIRD_URL", sendbirdUrl);
        intent.putExtra("EXTRA_DRIVER_NAME", driverName);
        startActivity(intent);
    }

    @OnClick
    public void onDriverMessageClick(View view) {
        // Opens the same chat screen as onOpenMessageButton with the same extras, but leaves the
        // preview visible.
        Intent intent = new Intent(this, DriverChatActivity.class);
        intent.putExtra("EXTRA_SENDBIRD_URL", sendbirdUrl);
        intent.putExtra("EXTRA_DRIVER_NAME", driverName);
        startActivity(intent);
    }
}
