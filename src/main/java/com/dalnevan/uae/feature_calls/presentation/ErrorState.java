package com.dalnevan.uae.feature_calls.presentation;

import java.io.Serializable;

/**
 * Holds what the call screens are handed about a call (its ChannelBuilderParams): the incoming-call screen
 * reads it from EXTRA_SERVICE_DATA and passes it on to the call screen as its own extras.
 */
public final class ErrorState {
    private ErrorState() {
    }

    public static class ChannelBuilderParams implements Serializable {
        public CallState callState;
        public String callId;
        public boolean isVideoCall;
        /** The user to dial, or the caller when the call comes in. */
        public String calleeIdToDial;
        public boolean doDial;
        public boolean doLocalVideoStart;
    }
}
