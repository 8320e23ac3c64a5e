/*
 * Holds the measurements of one connection attempt that reached the connected state, and is built
 * by ConnectionState.WsOpened.toConnected. Equality, hashing and the string form are written by
 * hand over all eight constructor values, so two instances are equal only when every field
 * matches, including the nullable DNS result.
 */
package com.sendbird.android.auth.stat

import app.connection.DnsState

internal class ConnectedStatData(
    val hostUrl: String,
    val connectionId: String,
    val delayedConnection: Boolean,
    val connectionStartedAt: Long,
    val accumulatedTrial: Int,
    val webSocketOpenedLatency: Long,
    val logiReceivedLatency: Long,
    val dnsLookUpResult: DnsState?
) {
    /** @suppress */
    override fun hashCode(): Int {
        // Fields are folded in the same order equals compares them, each step multiplying by 31. A
        // Boolean adds 1 or 0, and a null DNS result adds 0.
        var result = hostUrl.hashCode()
        result = 31 * result + connectionId.hashCode()
        result = 31 * result + (if (delayedConnection) 1 else 0)
        result = 31 * result + connectionStartedAt.hashCode()
        result = 31 * result + accumulatedTrial
        result = 31 * result + webSocketOpenedLatency.hashCode()
        result = 31 * result + logiReceivedLatency.hashCode()
        result = 31 * result + (dnsLookUpResult?.hashCode() ?: 0)
        return result
    }

    /** @suppress */
    override fun equals(other: Any?): Boolean {
        // Identity short-circuits the comparison. A non-ConnectedStatData argument, null included,
        // is unequal.
        if (this === other) return true
        if (other !is ConnectedStatData) return false

        if (hostUrl != other.hostUrl) return false
        if (connectionId != other.connectionId) return false
        if (delayedConnection != other.delayedConnection) return false
        if (connectionStartedAt != other.connectionStartedAt) return false
        if (accumulatedTrial != other.accumulatedTrial) return false
        if (webSocketOpenedLatency != other.webSocketOpenedLatency) return false
        if (logiReceivedLatency != other.logiReceivedLatency) return false
        if (dnsLookUpResult != other.dnsLookUpResult) return false

        return true
    }

    /** @suppress */
    override fun toString(): String {
        // The label for delayedConnection is printed as isDelayedConnection, so log readers see a
        // name that differs from the property.
        return "ConnectedStatData(hostUrl=$hostUrl, connectionId=$connectionId, isDelayedConnection=$delayedConnection, connectionStartedAt=$connectionStartedAt, accumulatedTrial=$accumulatedTrial, webSocketOpenedLatency=$webSocketOpenedLatency, logiReceivedLatency=$logiReceivedLatency, dnsLookUpResult=$dnsLookUpResult)"
    }
}
