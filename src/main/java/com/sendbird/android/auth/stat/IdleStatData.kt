/*
 * Holds host URL, connection id, delay flag and accumulated trial count.
 */
package com.sendbird.android.auth.stat

internal data class IdleStatData(
    val hostUrl: String,
    val connectionId: String,
    val isDelayedConnection: Boolean,
    val accumulatedTrial: Int,
)
