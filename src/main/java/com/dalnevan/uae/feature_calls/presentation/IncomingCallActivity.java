/*
 * Shows an incoming call and hands it to the voice or video call screen. readIntentExtras loads
 * the serialized call parameters into callData, which onResume and both buttons read, so it must
 * be set first. onResume looks the live call up by id to show the caller's name and avatar and to
 * close this screen when the call ends. Accepting forwards the call data only when
 * PermissionHelper.requestMissing returns true; declining forwards it at once with do_end true.
 * Permission results come back through PermissionHelper callbacks that retry accept, hand off as
 * ended or show a denied-permission dialog.
 */
package com.dalnevan.uae.feature_calls.presentation;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.PermissionChecker;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.sendbird.calls.DirectCall;
import com.sendbird.calls.SendBirdCall;
import com.sendbird.calls.handler.DirectCallListener;
import com.dalnevan.uae.activity.VirginBaseActivity;
import com.dalnevan.uae.fragment.CameraPermissionDeniedDialogFragment;
import com.dalnevan.uae.fragment.MicrophonePermissionDeniedDialogFragment;
import com.dalnevan.uae.view.CircleImageView;

import kotlin.Unit;

import app.extensions.PermissionHelper;

import userinfo.UserInfoUtils;

public class IncomingCallActivity extends VirginBaseActivity {
    /**
     * readIntentExtras looks up the serialized call data under this key, so senders must use the
     * same key.
     */
    public static String serviceDataExtraKey = "EXTRA_SERVICE_DATA";
    /**
     * Package-private because IncomingCallActivity_ViewBinding assigns it; onCreate does not set
     * it.
     */
    @BindView(R.id.callPermissionLayout)
    View callPermissionLayout;
    private CircleImageView avatarView;
    private TextView callerNameView;
    /**
     * Null when the launching intent lacks the extra; onResume and both launch paths then throw
     * NullPointerException.
     */
    private ErrorState.ChannelBuilderParams callData;
    private boolean cameraGranted;
    private boolean micGranted;

    /**
     * Reads callData.calleeIdToDial before the null check, so callData must be set even when a
     * live call is passed; a non-null call yields the remote user's display name.
     */
    private String getCallerName(DirectCall call) {
        String callerName = callData.calleeIdToDial;
        if (call != null) {
            return UserInfoUtils.getDisplayName(call.getRemoteUser());
        }
        return callerName;
    }

    /**
     * Accept: launchCallScreen(false) sends do_accept true and do_end false, after the permission
     * check.
     */
    private void onAcceptClick(View v) {
        launchCallScreen(false);
    }

    private void onDeclineClick(View v) {
        launchCallScreenAndFinish();
    }

    /**
     * Returns Unit.INSTANCE so the method reference fits PermissionHelper's Kotlin function
     * parameters; a grant retries the accept path.
     */
    private Unit onCameraGranted() {
        launchCallScreen(false);
        return Unit.INSTANCE;
    }

    /**
     * Also retries accept; launchCallScreen calls requestMissing again, so a still-missing
     * permission leads to another request rather than a launch.
     */
    private Unit onCameraDenied() {
        launchCallScreen(false);
        return Unit.INSTANCE;
    }

    private Unit onMicDeclined() {
        launchCallScreenAndFinish();
        return Unit.INSTANCE;
    }

    private Unit onMicDenied() {
        launchCallScreenAndFinish();
        return Unit.INSTANCE;
    }

    /**
     * The rationale dialog gets, in order, onCameraDenied, which retries accept, then
     * onMicDeclined and onMicDenied, which both hand off with do_end true.
     */
    private Unit showPermissionRationale(String permission) {
        PermissionHelper.INSTANCE.showRationaleDialog(this,
                this::onCameraDenied,
                this::onMicDeclined,
                this::onMicDenied
        );
        return Unit.INSTANCE;
    }

    private Unit onPermanentlyDenied() {
        showMissingPermissionDialog();
        return Unit.INSTANCE;
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        // getSerializableExtra returns null when the key is absent; a different Serializable
        // stored under the key makes the cast throw ClassCastException.
        callData = (ErrorState.ChannelBuilderParams) getIntent().getSerializableExtra(serviceDataExtraKey);
    }

    @OnClick
    void onAllowAccessButtonClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(com.dalnevan.uae.R.id.btn_accept).setOnClickListener(this::onAcceptClick);
        findViewById(com.dalnevan.uae.R.id.btn_decline).setOnClickListener(this::onDeclineClick);

        avatarView = findViewById(com.dalnevan.uae.R.id.profileImage);
        callerNameView = findViewById(com.dalnevan.uae.R.id.callerNameLabel);

        // PermissionChecker reports app-op denials as PERMISSION_DENIED_APP_OP, which this
        // comparison counts as not granted.
        cameraGranted = PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                PermissionChecker.PERMISSION_GRANTED;
        micGranted = PermissionChecker.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) ==
                PermissionChecker.PERMISSION_GRANTED;
    }

    @OnClick
    void onNotNowButtonClick() {

    }

    /**
     * buildCallIntent builds the same extras again, so a key that is added or renamed must change
     * in both places.
     */
    void launchCallScreen(boolean end) {
        if (PermissionHelper.INSTANCE.requestMissing(
                this,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                100
        )) {
            // finish() only schedules teardown, so startActivity below still runs and opens the
            // call screen.
            finish();
            Intent intent;
            if (callData.isVideoCall) {
                intent = new Intent(this, VideoCallActivity.class);
            } else {
                intent = new Intent(this, VoiceCallActivity.class);
            }
            intent.putExtra("call_state", callData.callState);
            intent.putExtra("call_id", callData.callId);
            intent.putExtra("is_video_call", callData.isVideoCall);
            intent.putExtra("callee_id_to_dial", callData.calleeIdToDial);
            intent.putExtra("do_dial", callData.doDial);
            intent.putExtra("do_accept", !end);
            intent.putExtra("do_local_video_start", callData.doLocalVideoStart);
            intent.putExtra("do_end", end);
            // With NEW_TASK, CLEAR_TOP and SINGLE_TOP, a call activity already in the task is
            // brought forward with anything above it cleared, and it receives the intent through
            // onNewIntent instead of a second copy starting.
            intent.addFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            );
            startActivity(intent);
        }
    }

    /**
     * finish() runs here and again inside buildCallIntent; the second call on an activity that is
     * already finishing has no further effect.
     */
    void launchCallScreenAndFinish() {
        finish();
        startActivity(buildCallIntent(this, callData, true));
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result goes to PermissionHelper regardless of requestCode; its callbacks are, in
        // order, onCameraGranted, showPermissionRationale and onPermanentlyDenied.
        PermissionHelper.INSTANCE.handleRequestResult(
                this,
                permissions,
                grantResults,
                this::onCameraGranted,
                this::showPermissionRationale,
                this::onPermanentlyDenied
        );
    }

    @Override
    protected void onResume() {
        super.onResume();

        // With a null callId, or an id SendBirdCall does not return a call for, no name, avatar or
        // end listener is set.
        if (callData.callId != null) {
            DirectCall call = SendBirdCall.getCall(callData.callId);
            if (call != null) {
                callerNameView.setText(getCallerName(call));
                UserInfoUtils.loadProfileImage(
                        this,
                        call.getRemoteUser(),
                        avatarView
                );

                // A new listener is attached on each resume; onEnded closes this screen, e.g. when
                // the caller hangs up before either button is tapped.
                call.setListener(new DirectCallListener() {
                    @Override
                    public void onConnected(@NonNull DirectCall call) {

                    }

                    @Override
                    public void onEnded(@NonNull DirectCall call) {
                        finish();
                    }
                });
            }
        }
    }

    /**
     * Besides building the intent, this also calls finish(); context is used only to name the
     * target component.
     */
    Intent buildCallIntent(Context context, ErrorState.ChannelBuilderParams serviceData, boolean end) {
        finish();
        Intent intent;
        if (serviceData.isVideoCall) {
            intent = new Intent(context, VideoCallActivity.class);
        } else {
            intent = new Intent(context, VoiceCallActivity.class);
        }
        intent.putExtra("call_state", serviceData.callState);
        intent.putExtra("call_id", serviceData.callId);
        intent.putExtra("is_video_call", serviceData.isVideoCall);
        intent.putExtra("callee_id_to_dial", serviceData.calleeIdToDial);
        intent.putExtra("do_dial", serviceData.doDial);
        intent.putExtra("do_accept", !end);
        intent.putExtra("do_local_video_start", serviceData.doLocalVideoStart);
        intent.putExtra("do_end", end);
        intent.addFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        );
        return intent;
    }

    void showMissingPermissionDialog() {
        // Microphone is checked first, so when both are denied only the microphone dialog shows;
        // if neither reads PERMISSION_DENIED, including an app-op denial, no dialog shows.
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PermissionChecker.PERMISSION_DENIED) {
            MicrophonePermissionDeniedDialogFragment.newInstance().show(getSupportFragmentManager(), MicrophonePermissionDeniedDialogFragment.TAG);
        } else if (PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) == PermissionChecker.PERMISSION_DENIED) {
            CameraPermissionDeniedDialogFragment.newInstance()
                    .show(getSupportFragmentManager(), CameraPermissionDeniedDialogFragment.TAG);
        }
    }

    @Override
    protected int getLayoutResId() {
        return com.dalnevan.uae.R.layout.activity_incoming_call;
    }
}
