/*
 * Voice-only call screen built on BaseCallActivity. It adds the speakerphone indicator and places
 * or accepts the call with video disabled and audio following the mute state.
 */
package com.dalnevan.uae.feature_calls.presentation;

import android.widget.ImageView;

import com.sendbird.calls.AcceptParams;
import com.sendbird.calls.AudioDevice;
import com.sendbird.calls.CallOptions;
import com.sendbird.calls.DialParams;
import com.sendbird.calls.DirectCall;
import com.sendbird.calls.SendBirdCall;
import com.sendbird.calls.SendBirdException;

import java.util.Set;

/**
 * The voice call screen: the call is answered or dialled with the camera off; the speakerphone button
 * shows whether the call plays through the speaker.
 */
public class VoiceCallActivity extends BaseCallActivity {
    private ImageView speakerphoneImage;

    @Override
    protected void bindViews() {
        super.bindViews();
        // Bound together with the base views, before the call listener can report an audio device
        // change to onAudioDeviceChanged.
        speakerphoneImage = findViewById(com.dalnevan.uae.R.id.image_view_speakerphone);
    }

    @Override
    protected void onAudioDeviceChanged(AudioDevice newDevice, Set<AudioDevice> availableDevices) {
        speakerphoneImage.setSelected(newDevice == AudioDevice.SPEAKERPHONE);
    }

    @Override
    protected void placeOrAcceptCall(boolean isAccept) {
        // Shared by both paths: video is off, and the microphone follows isAudioEnabled, which is
        // true unless the user has muted.
        CallOptions callOptions = new CallOptions().setVideoEnabled(false).setAudioEnabled(isAudioEnabled);
        if (isAccept) {
            if (directCall != null) {
                directCall.accept(new AcceptParams().setCallOptions(callOptions));
            }
        } else {
            // The returned call is stored in directCall and given the base listener;
            // onDialCompleted receives the outcome of the dial.
            DirectCall call = SendBirdCall.dial(new DialParams(calleeIdToDial).setVideoCall(false).setCallOptions(callOptions),
                    this::onDialCompleted);
            setCallListener(directCall = call);
        }
    }

    private void onDialCompleted(DirectCall call, SendBirdException e) {
        // A failed dial closes the screen; a successful one updates the call notification hook.
        if (e != null) {
            finishWithError(e.getMessage());
            return;
        }
        updateCallService();
    }

    @Override
    protected int getLayoutResId() {
        return com.dalnevan.uae.R.layout.activity_voice_call;
    }
}
