/*
 * Holds the connection-start fields plus socket-open latency and an optional DNS lookup result,
 * which may be null.
 */
package com.sendbird.android.auth.stat

import app.connection.DnsState

internal data class WsOpenedStatData(
    val hostUrl: String,
    val connectionId: String,
    val isDelayedConnection: Boolean,
    val connectionStartedAt: Long,
    val accumulatedTrial: Int,
    val webSocketOpenedLatency: Long,
    val dnsLookUpResult: DnsState?,
)
