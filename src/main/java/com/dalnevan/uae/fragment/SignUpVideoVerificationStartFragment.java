/*
 * Runs the start screen of sign-up video verification. Tapping start records that delivery was not
 * chosen and checks DeliveryUtils' return-time rule. It then asks for camera and microphone
 * permissions and shows a notice dialog, whose continue callback fetches call info from the API
 * and launches WebIdCallActivity for a result. That result's status becomes flags passed to the
 * flow session, while the driver-delivery link skips all of this and proceeds with a delivery
 * flag. While resumed, the fragment is registered on EventBus so network events refresh the Wi‑Fi
 * alert and the start button's enabled state.
 */
package com.dalnevan.uae.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.PermissionChecker;

import app.extensions.PermissionHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.activity.VerificationNotAvailableNowActivity;
import com.dalnevan.uae.activity.WebIdCallActivity;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.VideoVerificationResult;
import com.dalnevan.uae.model.WebIdCallInfo;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.BusinessConfigManager;
import com.dalnevan.uae.util.DeliveryUtils;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.NetworkUtils;
import com.dalnevan.uae.util.ViewUtils2;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

import events.NetworkEventType;

public class SignUpVideoVerificationStartFragment extends BasicFragment implements
        SignUpVideoVerificationStartNoticeDialogFragment.InteractionListener {

    /**
     * onActivityResult matches this code to recognise the WebIdCallActivity result; it ignores
     * other codes.
     */
    private static final int REQUEST_CODE_VIDEO_VERIFICATION = 9999;

    public static SignUpVideoVerificationStartFragment newInstance() {
        SignUpVideoVerificationStartFragment fragment = new SignUpVideoVerificationStartFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @BindView(R.id.layout_wifi_alert) protected View wifiAlertView;
    @BindView(R.id.label_wifi_alert) protected TextView wifiAlertLabel;
    @BindView(R.id.btn_start_video_call) protected Button startCallButton;

    /**
     * Shared callback for getWebIdCallInfo. Success hands the info to onCallInfoReceived, and any
     * error opens an error dialog from DialogFactory.
     */
    private final VirginCallback<WebIdCallInfo> getCallInfoCallback = new VirginCallback<WebIdCallInfo>() {

        @Override
        public void onSuccess(Call<WebIdCallInfo> call, WebIdCallInfo info, Response response) {
            onCallInfoReceived(info);
        }


        @Override
        public void onError(Call<WebIdCallInfo> call, ResponseBody errorBody, @NonNull VirginError error) {
            DialogFactory.errorDialogFor(getActivity(), error);
        }
    };

    @Override
    protected int getContentResource() {
        return R.layout.fragment_sign_up_video_verification_start;
    }

    @Override
    protected int getTitleResId() {
        return R.string.s18_4_Video_Start_Navbar_Title;
    }

    @Override
    public String getHelpLinkSlug() {
        return "id-verification";
    }

    protected void getVideoCallInfo() {
        // The waiting dialog is set up on the same callback object that will receive the response,
        // before the request is queued.
        getCallInfoCallback.showDialogWithTitle(getActivity(), R.string._preparing, R.string._wait_a_while);

        ApiClient2.createServiceH(getActivity())
                .getWebIdCallInfo()
                .enqueue(getCallInfoCallback);
    }

    private void onCallInfoReceived(WebIdCallInfo callInfo) {
        startVideoVerification(callInfo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // All three conditions must hold: a different request code, a cancelled call or a missing
        // Intent leaves the flow where it is.
        if (requestCode == REQUEST_CODE_VIDEO_VERIFICATION
                && resultCode == Activity.RESULT_OK
                && data != null) {
            VideoVerificationResult result = data.getParcelableExtra(WebIdCallActivity.extraCallStatusKey);

            // All three flags start false so the map always carries each key, and the switch then
            // sets at most one to true. For example, status BLACKLISTED gives
            // is_customer_blacklisted true and the other two false. A status without a case
            // proceeds with all three false.
            HashMap<String, Object> videoVerificationResultData = new HashMap<>();
            videoVerificationResultData.put("is_customer_blacklisted", false);
            videoVerificationResultData.put("is_verification_suspicious", false);
            videoVerificationResultData.put("vv_failed_technical", false);

            switch (result.getStatus()) {
                case SUSPICIOUS:
                    videoVerificationResultData.put("is_verification_suspicious", true);
                    break;
                case BLACKLISTED:
                    videoVerificationResultData.put("is_customer_blacklisted", true);
                    break;
                case TECHNICAL_FAILURE:
                    videoVerificationResultData.put("vv_failed_technical", true);
                    break;
            }

            VirginApp.getFlowSession().proceed(getActivity(), videoVerificationResultData);
        }
    }

    @OnClick
    public void onWifiAlertClick() {
        // updateWifiAlertView marks the alert clickable only when the Wi‑Fi check is enabled.
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    @OnClick
    public void onStartVideoCallClick() {
        // The flag goes into the shared flow params before the time check, so it is set even when
        // the not-available screen is shown instead.
        VirginApp.getFlowSession().getParams().put("selected_delivery_instead_vv", false);

        // When the return time is not valid, VerificationNotAvailableNowActivity is opened and no
        // permission request is made.
        if (DeliveryUtils.isReturnTimeValid()) {
            startVideoVerificationScreen();
        } else {
            startActivity(new Intent(getActivity(), VerificationNotAvailableNowActivity.class));
        }
    }

    @OnClick
    public void onSendDriverClick() {
        // Unlike the start path, this choice travels in the proceed data rather than in
        // getParams().
        HashMap<String, Object> deliveryData = new HashMap<>();
        deliveryData.put("selected_delivery_instead_vv", true);
        VirginApp.getFlowSession().proceed(getActivity(), deliveryData);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts an account info load each time the view is created; this fragment does not use
        // the result.
        VirginApp.getInstance().loadAccountInfo();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Paired with unregister in onPause. Because onEvent is sticky, registering delivers the
        // last posted NetworkEventType at once. The direct update below covers the case where none
        // was posted.
        EventBus.getDefault().register(this);

        updateWifiAlertView();

        AnalyticsTracker.trackScreenView("18.4_Video_start");
        AnalyticsTracker.logEvent2("signup_vv_start_landed");
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Three handlers. The first re-runs startVideoVerificationScreen, which then finds nothing
        // missing and shows the notice. The second shows a rationale dialog whose first action
        // retries and whose other two do nothing. The third sends permissions that can no longer
        // be requested to onNeverAskAgainPermissions.
        PermissionHelper.INSTANCE.handleRequestResult(
                requireActivity(),
                permissions,
                grantResults,
                () -> {
                    startVideoVerificationScreen();
                    return Unit.INSTANCE;
                },
                (permission) -> {
                    PermissionHelper.INSTANCE.showRationaleDialog(
                            requireActivity(),
                            () -> {
                                startVideoVerificationScreen();
                                return Unit.INSTANCE;
                            },
                            () -> Unit.INSTANCE,
                            () -> Unit.INSTANCE
                    );

                    return Unit.INSTANCE;
                },
                () -> {
                    onNeverAskAgainPermissions();
                    return Unit.INSTANCE;
                }
        );
    }

    @Override
    public void onContinueVideoVerification() {
        getVideoCallInfo();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops network events reaching the fragment while it is paused, so updateWifiAlertView
        // does not touch the views then.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivery on the main thread lets the handler change views directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(NetworkEventType networkEventType) {
        updateWifiAlertView();
    }

    public void startVideoVerificationScreen() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.RECORD_AUDIO);

        // When this returns false nothing more happens here. The answer arrives later through
        // onRequestPermissionsResult, which calls this method again.
        boolean permissionsGranted = PermissionHelper.INSTANCE.requestMissingFromFragment(
                this,
                permissions.toArray(new String[]{}),
                100
        );

        if (permissionsGranted) {
            AnalyticsTracker.logEvent2("signup_vv_start_started");

            SignUpVideoVerificationStartNoticeDialogFragment.newInstance()
                    .setInteractionListener(this)
                    .show(
                            getChildFragmentManager(),
                            SignUpVideoVerificationStartNoticeDialogFragment.class.getSimpleName()
                    );
        }
    }

    private void startVideoVerification(WebIdCallInfo callInfo) {
        Intent intent = new Intent(getContext(), WebIdCallActivity.class);
        intent.putExtra(WebIdCallActivity.extraCallInfoKey, callInfo);
        // The outcome returns through onActivityResult under REQUEST_CODE_VIDEO_VERIFICATION.
        startActivityForResult(intent, REQUEST_CODE_VIDEO_VERIFICATION);
    }

    protected void onNeverAskAgainPermissions() {
        // The microphone is checked first, so when both are denied only the microphone dialog is
        // shown.
        if (PackageManager.PERMISSION_DENIED == PermissionChecker.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)) {
            MicrophonePermissionDeniedDialogFragment
                    .newInstance()
                    .show(getChildFragmentManager(), MicrophonePermissionDeniedDialogFragment.TAG);
        } else if (PackageManager.PERMISSION_DENIED == PermissionChecker.checkSelfPermission(context, Manifest.permission.CAMERA)) {
            CameraPermissionDeniedDialogFragment
                    .newInstance()
                    .show(getChildFragmentManager(), CameraPermissionDeniedDialogFragment.TAG);
        }
    }

    /**
     * There are four states. With the check enabled and Wi‑Fi connected, the button is on and the
     * alert hidden. With the check enabled and no Wi‑Fi, the button is disabled and the alert is
     * shown, clickable, with the link text. With the check disabled and no Wi‑Fi, the button is on
     * and the alert shows plain text and is not clickable. With the check disabled and Wi‑Fi
     * connected, the button is on and the alert hidden.
     */
    private void updateWifiAlertView() {
        // Check if device is connected to WIFI network
        boolean isConnectedToWifiNetwork = NetworkUtils.isConnectedToNetworkType(getActivity(), ConnectivityManager.TYPE_WIFI);

        if (BusinessConfigManager.getInstance().getConfig().isVideoVerificationWIFICheckEnabled()) {
            if (isConnectedToWifiNetwork) { // Connected to WIFI network
                startCallButton.setEnabled(true);
                wifiAlertView.setVisibility(View.GONE);
            } else { // Not connected to WIFI network
                startCallButton.setEnabled(false);
                wifiAlertView.setVisibility(View.VISIBLE);
                wifiAlertView.setClickable(true);

                ViewUtils2.setLabelText(getActivity(),
                        R.string.s18_4_Video_Start_Label_WifiAlertWithLink,
                        wifiAlertLabel);
            }
        } else {
            if (!isConnectedToWifiNetwork) { // Not connected to WIFI network
                startCallButton.setEnabled(true);
                wifiAlertView.setVisibility(View.VISIBLE);
                wifiAlertView.setClickable(false);

                ViewUtils2.setLabelText(getActivity(),
                        R.string.s18_4_Video_Start_Label_WifiAlert,
                        wifiAlertLabel);
            } else {
                startCallButton.setEnabled(true);
                wifiAlertView.setVisibility(View.GONE);
            }
        }
    }
}
