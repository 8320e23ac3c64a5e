/*
 * Names the reasons a logout can carry; disconnect() defaults to NORMAL.
 */
package com.sendbird.android.auth.network.connection

internal enum class LogoutReason {
    NORMAL, SESSION_KEY_EXPIRED, SESSION_TOKEN_REVOKED, LOGI_EXCEPTION, WEB_SOCKET_NOT_CONNECTED, RECONNECTION_FAILED, EXTERNAL_DISCONNECT
}
