/*
 * Holds host URL, connection id, delay flag, error code and reason text.
 */
package com.sendbird.android.auth.stat

internal data class DisconnectedStatData(
    val hostUrl: String,
    val connectionId: String,
    val isDelayedConnection: Boolean,
    val errorCode: Int,
    val reason: String,
)
