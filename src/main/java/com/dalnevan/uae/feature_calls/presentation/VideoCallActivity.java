/*
 * Runs the video form of a call screen on top of BaseCallActivity, which supplies directCall,
 * currentState, doLocalVideoStart and the call flags. It binds a full-screen and a small SendBird
 * video view with their controls and places or accepts the call with CallOptions whose local and
 * remote views depend on direction. It also sets view visibility for each call state. onStart
 * requests any missing camera or microphone permission and, once both are granted, restarts local
 * video that onStop turned off. onStop stops local video and sets doLocalVideoStart so that the
 * restart happens.
 */
package com.dalnevan.uae.feature_calls.presentation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.sendbird.calls.AcceptParams;
import com.sendbird.calls.AudioDevice;
import com.sendbird.calls.CallOptions;
import com.sendbird.calls.DialParams;
import com.sendbird.calls.DirectCall;
import com.sendbird.calls.DirectCallUserRole;
import com.sendbird.calls.SendBirdCall;
import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.SendBirdVideoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.webrtc.RendererCommon;

public class VideoCallActivity extends BaseCallActivity {
    private static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
    };

    /**
     * Mirrors whether this side sends video; it feeds CallOptions and the video-off button, whose
     * selected state means off.
     */
    private boolean localVideoEnabled;
    private SendBirdVideoView fullscreenVideoView;
    private View connectingOverlay;
    private RelativeLayout smallVideoContainer;
    private SendBirdVideoView smallVideoView;
    private ImageView cameraSwitchButton;
    private ImageView videoOffButton;


    private void onCameraSwitchClick(View v) {
        // Taps while directCall is null do nothing; the switch result arrives later in
        // onCameraSwitched.
        if (directCall != null) {
            directCall.switchCamera(e -> {
                onCameraSwitched(e);
            });
        }
    }

    /**
     * The flag and the button flip together, so the button stays selected exactly while local
     * video is off.
     */
    private void onVideoToggleClick(View v) {
        if (directCall != null) {
            if (localVideoEnabled) {
                directCall.stopVideo();
                localVideoEnabled = false;
                videoOffButton.setSelected(true);
            } else {
                directCall.startVideo();
                localVideoEnabled = true;
                videoOffButton.setSelected(false);
            }
        }
    }

    private static void onCameraSwitched(SendBirdException e) {

    }

    /**
     * Dial completion: an error that has a message shows it as a toast, and any error then
     * finishes with that message, possibly null. Success refreshes the call service.
     */
    private void onDialCompleted(DirectCall call, SendBirdException e) {
        if (e != null) {
            if (e.getMessage() != null) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            finishWithError(e.getMessage());
            return;
        }
        updateCallService();
    }

    /**
     * Returns true only when nothing is missing; otherwise it requests just the missing
     * permissions under code 4121 and returns false. For example, with camera granted and
     * microphone not, only RECORD_AUDIO is requested.
     */
    private boolean requestMissingPermissions() {
        List<String> requiredPermissions = new ArrayList<>(Arrays.asList(REQUIRED_PERMISSIONS));

        List<String> suggestionPermissions = new ArrayList<>();
        for (String permission : requiredPermissions) {
            if (checkCallingOrSelfPermission(permission)
                    != PackageManager.PERMISSION_GRANTED) {
                suggestionPermissions.add(permission);
            }
        }

        if (suggestionPermissions.size() > 0) {
            String[] permissions = new String[suggestionPermissions.size()];
            suggestionPermissions.toArray(permissions);
            requestPermissions(
                    permissions,
                    4121
            );
        }

        return suggestionPermissions.size() == 0;
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        fullscreenVideoView = (SendBirdVideoView) findViewById(com.dalnevan.uae.R.id.video_view_fullscreen);
        connectingOverlay = findViewById(com.dalnevan.uae.R.id.view_connecting_video_view_fullscreen_fg);
        smallVideoContainer = (RelativeLayout) findViewById(com.dalnevan.uae.R.id.relative_layout_video_view_small);
        smallVideoView = (SendBirdVideoView) findViewById(com.dalnevan.uae.R.id.video_view_small);
        cameraSwitchButton = (ImageView) findViewById(com.dalnevan.uae.R.id.image_view_camera_switch);
        videoOffButton = (ImageView) findViewById(com.dalnevan.uae.R.id.image_view_video_off);
    }

    @Override
    protected void onAudioDeviceChanged(AudioDevice newDevice, Set<AudioDevice> availableDevices) {
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    @TargetApi(18)
    protected boolean updateUiForState(CallState state, DirectCall call) {
        // When the base class rejects the state, no video view is touched and false is passed on.
        if (!super.updateUiForState(state, call)) {
            return false;
        }

        switch (state) {
            case STATE_OUTGOING: {
                fullscreenVideoView.setVisibility(View.VISIBLE);
                connectingOverlay.setVisibility(View.VISIBLE);
                smallVideoContainer.setVisibility(View.GONE);
                cameraSwitchButton.setVisibility(View.VISIBLE);
                videoOffButton.setVisibility(View.VISIBLE);
                break;
            }
            // Accepting hides four views but leaves videoOffButton as it was.
            case STATE_ACCEPTING: {
                fullscreenVideoView.setVisibility(View.GONE);
                connectingOverlay.setVisibility(View.GONE);
                smallVideoContainer.setVisibility(View.GONE);
                cameraSwitchButton.setVisibility(View.GONE);
                break;
            }
            case STATE_CONNECTED: {
                fullscreenVideoView.setVisibility(View.VISIBLE);
                connectingOverlay.setVisibility(View.GONE);
                smallVideoContainer.setVisibility(View.VISIBLE);
                cameraSwitchButton.setVisibility(View.VISIBLE);
                videoOffButton.setVisibility(View.VISIBLE);
                callInfoLayout.setVisibility(View.GONE);

                // Only the caller swaps views here. While outgoing, configureVideoViews put the
                // caller's own camera full screen, so on connect local moves to the small view and
                // remote to full screen. The callee got that layout at accept time.
                if (call != null && call.getMyRole() == DirectCallUserRole.CALLER) {
                    call.setLocalVideoView(smallVideoView);
                    call.setRemoteVideoView(fullscreenVideoView);
                }
                break;
            }
            // STATE_ENDING falls through so both end states share one layout.
            case STATE_ENDING:
            case STATE_ENDED: {
                callInfoLayout.setVisibility(View.VISIBLE);

                fullscreenVideoView.setVisibility(View.GONE);
                connectingOverlay.setVisibility(View.GONE);
                smallVideoContainer.setVisibility(View.GONE);
                cameraSwitchButton.setVisibility(View.GONE);
                break;
            }
            default: {

            }
        }

        return true;
    }

    @Override
    protected void configureVideoViews() {
        super.configureVideoViews();
        getWindow().setStatusBarColor(getResources().getColor(com.dalnevan.uae.R.color.DARK_BLACK));
        fullscreenVideoView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        // Only the small view is a media overlay, so its surface draws above the full-screen one.
        fullscreenVideoView.setZOrderMediaOverlay(false);
        fullscreenVideoView.setEnableHardwareScaler(true);

        smallVideoView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        smallVideoView.setZOrderMediaOverlay(true);
        smallVideoView.setEnableHardwareScaler(true);

        if (directCall != null) {
            // An outgoing caller sees their own camera full screen before the callee joins; every
            // other case puts local small and remote full screen.
            if (directCall.getMyRole() == DirectCallUserRole.CALLER && currentState == CallState.STATE_OUTGOING) {
                directCall.setLocalVideoView(fullscreenVideoView);
                directCall.setRemoteVideoView(smallVideoView);
            } else {
                directCall.setLocalVideoView(smallVideoView);
                directCall.setRemoteVideoView(fullscreenVideoView);
            }
        }

        cameraSwitchButton.setOnClickListener(this::onCameraSwitchClick);
        // Mirrors the call's real state unless a restart is pending. For example, for a new
        // outgoing call directCall is null, so video starts enabled and the dial asks for it.
        if (directCall != null && !doLocalVideoStart) {
            localVideoEnabled = directCall.isLocalVideoEnabled();
        } else {
            localVideoEnabled = true;
        }

        videoOffButton.setSelected(!localVideoEnabled);
        videoOffButton.setOnClickListener(this::onVideoToggleClick);
    }

    @Override
    protected void placeOrAcceptCall(boolean isAccept) {
        CallOptions callOptions = new CallOptions();

        callOptions.setVideoEnabled(localVideoEnabled)
                .setAudioEnabled(isAudioEnabled);

        // Accepting puts local small and remote full screen; dialing reverses this to match the
        // outgoing layout in configureVideoViews.
        if (isAccept) {
            callOptions.setLocalVideoView(smallVideoView)
                    .setRemoteVideoView(fullscreenVideoView);
        } else {
            callOptions.setLocalVideoView(fullscreenVideoView)
                    .setRemoteVideoView(smallVideoView);
        }

        if (isAccept) {
            if (directCall != null) {
                directCall.accept(new AcceptParams().setCallOptions(callOptions));
            }
        } else {
            // dial returns the call at once and reports the outcome later to onDialCompleted.
            // directCall is assigned inside the setCallListener argument, so the field is set
            // before the listener is attached.
            DirectCall call = SendBirdCall.dial(
                    new DialParams(calleeIdToDial)
                            .setVideoCall(isVideoCall)
                            .setCallOptions(callOptions),
                    this::onDialCompleted
            );
            setCallListener(directCall = call);
        }
    }

    /**
     * Overwrites the flag with the call's own state; call must be non-null.
     */
    protected void syncLocalVideoState(DirectCall call) {
        localVideoEnabled = call.isLocalVideoEnabled();
        videoOffButton.setSelected(!localVideoEnabled);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 4121 is handled here. An empty grantResults array skips the loop and leaves
        // granted true.
        if (requestCode == 4121) {
            boolean granted = true;
            for (int result : grantResults) {
                granted = granted && (result == PackageManager.PERMISSION_GRANTED);
            }

            if (!granted) {
                Toast.makeText(context, "Permission denied.", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(context, "Permission access", Toast.LENGTH_SHORT).show();
                // A grant always leads to the accept path, which does nothing unless directCall is
                // already set.
                placeOrAcceptCall(true);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Stops while a request is pending; the outcome comes back through
        // onRequestPermissionsResult.
        if (!requestMissingPermissions()) return;

        // Pairs with onStop: video paused there is restarted once, and the flag is cleared so that
        // a later start or configureVideoViews does not act on it again.
        if (directCall != null && doLocalVideoStart) {
            doLocalVideoStart = false;
            updateCallService();
            directCall.startVideo();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Only video that was on gets paused and flagged, so a camera the user switched off stays
        // off after returning.
        if (directCall != null && directCall.isLocalVideoEnabled()) {
            directCall.stopVideo();
            doLocalVideoStart = true;
            updateCallService();
        }
    }

    @Override
    protected int getLayoutResId() {
        return com.dalnevan.uae.R.layout.activity_video_call;
    }
}
