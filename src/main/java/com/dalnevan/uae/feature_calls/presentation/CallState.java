package com.dalnevan.uae.feature_calls.presentation;

/**
 * Where a call screen's call stands: ringing out, being answered, connected, or ending and ended.
 */
public enum CallState {
    STATE_OUTGOING,
    STATE_ACCEPTING,
    STATE_CONNECTED,
    STATE_ENDING,
    STATE_ENDED
}
