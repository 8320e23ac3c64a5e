package com.sendbird.android.auth

/**
 * Connection state tracked by the SDK.
 */
enum class ConnectionState {
    /**
     * [CONNECTING] Connected and in progress for logging in
     */
    CONNECTING,

    /**
     * [OPEN] Connected and logged in
     */
    OPEN,

    /**
     * [CLOSED] Not connected or log in is required due to error
     */
    CLOSED,
}
