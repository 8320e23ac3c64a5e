/*
 * Holds host URL, connection id, delay flag, start time and accumulated trial count.
 */
package com.sendbird.android.auth.stat

internal data class ConnectionStartedStatData(
    val hostUrl: String,
    val connectionId: String,
    val isDelayedConnection: Boolean,
    val connectionStartedAt: Long,
    val accumulatedTrial: Int,
)
