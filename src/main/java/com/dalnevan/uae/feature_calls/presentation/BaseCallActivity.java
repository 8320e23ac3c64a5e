/*
 * Shared base for the call screens. readIntentExtras fills the call fields from the intent.
 * onCreate binds the views, shows the other party, then ends, accepts or dials the call. A
 * DirectCallListener keeps the status text in step until the call ends, then finishes the screen.
 * updateUiForState is the one place where the status text and button rows change. Subclasses
 * supply the video views, how the call is placed or accepted, and what happens when the audio
 * device changes.
 */
package com.dalnevan.uae.feature_calls.presentation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sendbird.calls.AudioDevice;
import com.sendbird.calls.DirectCall;
import com.sendbird.calls.SendBirdCall;
import com.sendbird.calls.handler.DirectCallListener;
import com.dalnevan.uae.R;
import com.dalnevan.uae.activity.VirginBaseActivity;
import com.dalnevan.uae.view.CircleImageView;

import java.util.Set;

import userinfo.UserInfoUtils;

/**
 * Common part of the voice and video call screens: reads the call the intent names (call_id) and what to do
 * with it (do_accept, do_dial, do_end), shows who is on the other end and where the call stands, and ends it
 * from the end button. The subclass places or accepts the call with its own options.
 */
public abstract class BaseCallActivity extends VirginBaseActivity {
    protected Context context;
    /**
     * May be null. onCreate then shows calleeIdToDial as the name, and a dial stores the new call
     * here.
     */
    protected DirectCall directCall;
    protected CallState currentState;
    protected boolean isVideoCall;
    protected String calleeIdToDial;
    protected boolean doDial;
    protected boolean doAccept;
    protected boolean doEnd;
    protected boolean doLocalVideoStart;
    /**
     * Starts true; toggleAudio flips it, and the subclass passes it into the call options.
     */
    protected boolean isAudioEnabled = true;

    protected View callInfoLayout;
    private TextView statusText;
    private TextView userIdText;
    private CircleImageView profileImage;
    private View ringingButtons;
    private View connectingButtons;
    private ImageView audioOffImage;

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        // Each boolean extra defaults to false when it is absent, so an intent with none of
        // do_end, do_accept or do_dial only shows the call.
        currentState = (CallState) getIntent().getSerializableExtra("call_state");
        directCall = SendBirdCall.getCall(getIntent().getStringExtra("call_id"));
        isVideoCall = getIntent().getBooleanExtra("is_video_call", false);
        calleeIdToDial = getIntent().getStringExtra("callee_id_to_dial");
        doDial = getIntent().getBooleanExtra("do_dial", false);
        doAccept = getIntent().getBooleanExtra("do_accept", false);
        doLocalVideoStart = getIntent().getBooleanExtra("do_local_video_start", false);
        doEnd = getIntent().getBooleanExtra("do_end", false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        bindViews();
        configureVideoViews();
        if (directCall != null) {
            setCallListener(directCall);
            userIdText.setText(UserInfoUtils.getDisplayName(directCall.getRemoteUser()));
            UserInfoUtils.loadProfileImage(this, directCall.getRemoteUser(), profileImage);
        } else if (calleeIdToDial != null) {
            userIdText.setText(calleeIdToDial);
        }
        // A declined call is ended at once; otherwise it is answered or dialled.
        if (doEnd) {
            // do_end wins over do_accept and do_dial. The state is set to ending before finish,
            // while isFinishing is still false, so the status text is still updated.
            if (directCall != null) directCall.end();
            updateUiForState(CallState.STATE_ENDING, directCall);
            finish();
        } else if (doAccept) {
            // Accepting and dialling both show their state first and then hand over to the
            // subclass; isAccept tells placeOrAcceptCall which of the two it is.
            updateUiForState(CallState.STATE_ACCEPTING, directCall);
            placeOrAcceptCall(true);
        } else if (doDial) {
            updateUiForState(CallState.STATE_OUTGOING, directCall);
            placeOrAcceptCall(false);
        }
    }

    protected void bindViews() {
        callInfoLayout = findViewById(R.id.linear_layout_info);
        statusText = findViewById(R.id.text_view_status);
        userIdText = findViewById(R.id.text_view_user_id);
        profileImage = findViewById(R.id.image_view_profile);
        ringingButtons = findViewById(R.id.relative_layout_ringing_buttons);
        connectingButtons = findViewById(R.id.linear_layout_connecting_buttons);
        audioOffImage = findViewById(R.id.image_view_audio_off);
        findViewById(R.id.image_view_end).setOnClickListener(v -> endCall());
        findViewById(R.id.image_view_decline).setOnClickListener(v -> endCall());
        audioOffImage.setOnClickListener(v -> toggleAudio());
    }

    /** The video screen places its video views here; a voice call has none. */
    protected void configureVideoViews() {
    }

    protected abstract void placeOrAcceptCall(boolean isAccept);

    protected abstract void onAudioDeviceChanged(AudioDevice newDevice, Set<AudioDevice> availableDevices);

    protected void setCallListener(DirectCall call) {
        if (call == null) return;
        call.setListener(new DirectCallListener() {
            @Override
            public void onConnected(DirectCall connected) {
                updateUiForState(CallState.STATE_CONNECTED, connected);
            }

            @Override
            public void onEnded(DirectCall ended) {
                // An ended call closes the screen here; whenever endCall has a call to end, it
                // leaves the finishing to this callback.
                updateUiForState(CallState.STATE_ENDED, ended);
                finish();
            }

            @Override
            public void onAudioDeviceChanged(DirectCall changed, AudioDevice current, Set<AudioDevice> available) {
                // Forwards to the subclass's abstract method of the same name. The outer class has
                // to be named because the listener declares a method with that name too.
                BaseCallActivity.this.onAudioDeviceChanged(current, available);
            }
        });
    }

    /** Shows where the call stands; false once the screen is going away, so the subclass leaves its views. */
    protected boolean updateUiForState(CallState state, DirectCall call) {
        // The state is recorded before the finishing check, so currentState stays current even
        // when the views are left alone.
        currentState = state;
        if (isFinishing() || isDestroyed()) return false;
        switch (state) {
            case STATE_OUTGOING:
                statusText.setText(R.string.label_call_calling);
                break;
            case STATE_ACCEPTING:
                statusText.setText(R.string.label_call_connecting);
                break;
            case STATE_CONNECTED:
                statusText.setText(R.string.label_call_connected);
                break;
            // Both ending and ended land here. For example, STATE_ENDING shows the ended label
            // while the connecting buttons stay visible; only STATE_ENDED hides them.
            default:
                statusText.setText(R.string.label_call_ended);
                break;
        }
        ringingButtons.setVisibility(View.GONE);
        connectingButtons.setVisibility(state == CallState.STATE_ENDED ? View.GONE : View.VISIBLE);
        return true;
    }

    private void endCall() {
        updateUiForState(CallState.STATE_ENDING, directCall);
        // With a call, only end() runs and the listener's onEnded closes the screen; without one
        // there is nothing to wait for, so the screen finishes at once.
        if (directCall != null) {
            directCall.end();
        } else {
            finish();
        }
    }

    private void toggleAudio() {
        // Does nothing until a call exists. Example: from true, a tap sets false, mutes the
        // microphone and selects the audio-off image; the next tap reverses each step.
        if (directCall == null) return;
        isAudioEnabled = !isAudioEnabled;
        if (isAudioEnabled) {
            directCall.unmuteMicrophone();
        } else {
            directCall.muteMicrophone();
        }
        audioOffImage.setSelected(!isAudioEnabled);
    }

    /** The ongoing-call notification would follow the call here; the tree has no such service. */
    protected void updateCallService() {
    }

    protected void finishWithError(String message) {
        finish();
    }
}
