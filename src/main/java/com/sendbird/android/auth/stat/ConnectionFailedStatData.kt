/*
 * Holds the measurements of one connection attempt that ended in failure, together with the
 * exception that ended it. ConnectionState creates it from ConnectionStarted, where
 * logiReceivedLatency is null, or from WsOpened, where it is set. Equality and hashing cover all
 * eight fields, the exception included.
 */
package com.sendbird.android.auth.stat

import exception.SendbirdException

internal class ConnectionFailedStatData(
    val hostUrl: String,
    val connectionId: String,
    val delayedConnection: Boolean,
    val connectionStartedAt: Long,
    val accumulatedTrial: Int,
    val webSocketOpenedLatency: Long,
    val logiReceivedLatency: Long?,
    val e: SendbirdException
) {
    /** @suppress */
    override fun hashCode(): Int {
        // The nullable logiReceivedLatency adds 0 when absent. The exception contributes its own
        // hashCode, matching the equality check on e.
        var result = hostUrl.hashCode()
        result = 31 * result + connectionId.hashCode()
        result = 31 * result + (if (delayedConnection) 1 else 0)
        result = 31 * result + connectionStartedAt.hashCode()
        result = 31 * result + accumulatedTrial
        result = 31 * result + webSocketOpenedLatency.hashCode()
        result = 31 * result + (logiReceivedLatency?.hashCode() ?: 0)
        result = 31 * result + e.hashCode()
        return result
    }

    /** @suppress */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConnectionFailedStatData) return false

        if (hostUrl != other.hostUrl) return false
        if (connectionId != other.connectionId) return false
        if (delayedConnection != other.delayedConnection) return false
        if (connectionStartedAt != other.connectionStartedAt) return false
        if (accumulatedTrial != other.accumulatedTrial) return false
        if (webSocketOpenedLatency != other.webSocketOpenedLatency) return false
        if (logiReceivedLatency != other.logiReceivedLatency) return false
        // The exception is compared with its own equals, so two failures with identical timings
        // but different exception objects may differ.
        if (e != other.e) return false

        return true
    }

    /** @suppress */
    override fun toString(): String {
        return "ConnectionFailedStatData(hostUrl=$hostUrl, connectionId=$connectionId, isDelayedConnection=$delayedConnection, connectionStartedAt=$connectionStartedAt, accumulatedTrial=$accumulatedTrial, webSocketOpenedLatency=$webSocketOpenedLatency, logiReceivedLatency=$logiReceivedLatency, e=$e)"
    }
}
