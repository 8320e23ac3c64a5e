/*
 * Tracks one WebSocket connection attempt as a chain of immutable states. The happy path is Idle →
 * ConnectionStarted → WsOpened → Connected → Disconnected → Idle. ConnectionStarted and WsOpened
 * can branch to ConnectionFailed → Idle. Each to… method copies the carried data forward and
 * stamps latencies measured from connectionStartedAt with ClockCompat.now(). reportTo always logs
 * the change. Connected, Disconnected and ConnectionFailed also hand a stat to the
 * WebSocketStatCollector, and the last two then call onInitializeState. A retry after failure
 * keeps the connectionId and raises accumulatedTrial. A disconnect starts a fresh id with trial 1.
 */
package com.sendbird.android.auth.stat

import app.connection.DnsState
import com.sendbird.android.auth.internal.utils.ClockCompat
import exception.SendbirdException
import logging2.Logger2
import java.util.UUID

internal sealed interface ConnectionState {
    fun reportTo(webSocketStatCollector: WebSocketStatCollector)
    val stateName: String

    /**
     * The data is null for the very first attempt, and set when returning from Disconnected or
     * ConnectionFailed.
     */
    class Idle(private val data: IdleStatData? = null): ConnectionState {
        override fun reportTo(webSocketStatCollector: WebSocketStatCollector) {
            logStateChanged(this, webSocketStatCollector)
        }

        /**
         * hostUrl and the delayed flag come from the arguments, not from data. Only connectionId
         * and accumulatedTrial carry over. Without data, a new random UUID and trial 1 are used.
         * After one failure, data has trial 2, so this attempt reports 2.
         */
        fun toConnectionStarted(hostUrl: String, isDelayedConnection: Boolean): ConnectionStarted {
            Logger2.debug("toConnectionStarted(hostUrl: $hostUrl, isDelayedConnection: $isDelayedConnection), data: $data")

            val connectionStartedData = ConnectionStartedStatData(
                hostUrl = hostUrl,
                connectionId = data?.connectionId ?: UUID.randomUUID().toString(),
                delayedConnection = isDelayedConnection,
                connectionStartedAt = ClockCompat.now(),
                accumulatedTrial = data?.accumulatedTrial ?: 1
            )

            return ConnectionStarted(connectionStartedData)
        }

        override val stateName: String
            get() = getStateName(this)
    }

    data class ConnectionStarted(private val data: ConnectionStartedStatData): ConnectionState {
        override fun reportTo(webSocketStatCollector: WebSocketStatCollector) {
            logStateChanged(this, webSocketStatCollector)
        }

        /**
         * The open latency is the time since the start. For example, a start at 1000 ms and now at
         * 1250 ms give 250.
         */
        fun toWsOpened(dnsLookUpResult: DnsState?): WsOpened {
            val wsOpenedData = WsOpenedStatData(
                hostUrl = data.hostUrl,
                connectionId = data.connectionId,
                delayedConnection = data.delayedConnection,
                connectionStartedAt = data.connectionStartedAt,
                accumulatedTrial = data.accumulatedTrial,
                webSocketOpenedLatency = ClockCompat.now() - data.connectionStartedAt,
                dnsLookUpResult = dnsLookUpResult
            )

            return WsOpened(wsOpenedData)
        }

        /**
         * The socket never opened here, so webSocketOpenedLatency holds the time until failure,
         * and no login latency exists.
         */
        fun toConnectionFailed(e: SendbirdException): ConnectionFailed {
            val connectionFailedData = ConnectionFailedStatData(
                hostUrl = data.hostUrl,
                connectionId = data.connectionId,
                delayedConnection = data.delayedConnection,
                connectionStartedAt = data.connectionStartedAt,
                accumulatedTrial = data.accumulatedTrial,
                webSocketOpenedLatency = ClockCompat.now() - data.connectionStartedAt,
                logiReceivedLatency = null,
                e = e
            )

            return ConnectionFailed(connectionFailedData)
        }

        override val stateName: String
            get() = getStateName(this)
    }

    data class WsOpened(private val data: WsOpenedStatData): ConnectionState {
        override fun reportTo(webSocketStatCollector: WebSocketStatCollector) {
            logStateChanged(this, webSocketStatCollector)
        }

        /**
         * logiReceivedLatency is measured from the connection start, not from the socket opening.
         * Start 1000, open 1250 and now 1400 give webSocketOpenedLatency 250 and
         * logiReceivedLatency 400.
         */
        fun toConnected(): Connected {
            val connectedData = ConnectedStatData(
                hostUrl = data.hostUrl,
                connectionId = data.connectionId,
                delayedConnection = data.delayedConnection,
                connectionStartedAt = data.connectionStartedAt,
                accumulatedTrial = data.accumulatedTrial,
                webSocketOpenedLatency = data.webSocketOpenedLatency,
                logiReceivedLatency = ClockCompat.now() - data.connectionStartedAt,
                dnsLookUpResult = data.dnsLookUpResult
            )

            return Connected(connectedData)
        }

        /**
         * The open latency already measured is kept, and the failure time from the start fills
         * logiReceivedLatency.
         */
        fun toConnectionFailed(e: SendbirdException): ConnectionFailed {
            val connectionFailedData = ConnectionFailedStatData(
                hostUrl = data.hostUrl,
                connectionId = data.connectionId,
                delayedConnection = data.delayedConnection,
                connectionStartedAt = data.connectionStartedAt,
                accumulatedTrial = data.accumulatedTrial,
                webSocketOpenedLatency = data.webSocketOpenedLatency,
                logiReceivedLatency = ClockCompat.now() - data.connectionStartedAt,
                e = e
            )

            return ConnectionFailed(connectionFailedData)
        }

        override val stateName: String
            get() = getStateName(this)
    }

    data class Connected(private val data: ConnectedStatData): ConnectionState {
        override fun reportTo(webSocketStatCollector: WebSocketStatCollector) {
            logStateChanged(this, webSocketStatCollector)
            // When createStat returns null, nothing is collected and only the log entry remains.
            createStat()?.let { webSocketStatCollector.collectStat(it) }
        }
        /**
         * Only host, id and delayed flag survive, because the disconnect stat needs just errorCode
         * and reason.
         */
        fun toDisconnected(errorCode: Int, reason: String): Disconnected {
            val disconnectedData = DisconnectedStatData(
                hostUrl = data.hostUrl,
                connectionId = data.connectionId,
                delayedConnection = data.delayedConnection,
                errorCode = errorCode,
                reason = reason
            )

            return Disconnected(disconnectedData)
        }
        override val stateName: String
            get() = getStateName(this)

        private fun createStat(): TypedStat? {
            // No stat is produced when the start time or open latency is not positive. For
            // example, a socket that opened within the same clock millisecond gives a latency of 0
            // and is skipped.
            if (data.connectionStartedAt <= 0 || data.webSocketOpenedLatency <= 0) return null

            // Only a success through fallback DNS attaches a result code and reason. Every other
            // DNS outcome leaves both null.
            val isDnsFallbackSucceeded = data.dnsLookUpResult == DnsState.SUCCEEDED_WITH_FALLBACK_DNS

            return WebSocketConnectionStat(
                connectionId = data.connectionId,
                hostUrl = data.hostUrl,
                successful = true,
                webSocketOpenedLatency = data.webSocketOpenedLatency,
                accumulatedTrial = data.accumulatedTrial,
                logiReceivedLatency = data.logiReceivedLatency,
                logiResultCode = if (isDnsFallbackSucceeded) 800210 else null,
                failReason = if (isDnsFallbackSucceeded) "WebSocket connection succeeded with fallback DNS" else null,
                delayedConnection = data.delayedConnection
            )
        }
    }

    data class Disconnected(private val data: DisconnectedStatData): ConnectionState {
        override fun reportTo(webSocketStatCollector: WebSocketStatCollector) {
            logStateChanged(this, webSocketStatCollector)
            // Unlike the connection stats, a disconnect stat is always collected, with no guard on
            // the recorded values.
            webSocketStatCollector.collectStat(createStat())
            webSocketStatCollector.onInitializeState()
        }

        /**
         * A fresh UUID with trial 1 and delayed false are stored here. Idle.toConnectionStarted
         * then uses this UUID as the next attempt's id.
         */
        fun toIdle(): Idle {
            val idleData = IdleStatData(
                hostUrl = data.hostUrl,
                connectionId = UUID.randomUUID().toString(),
                delayedConnection = false,
                accumulatedTrial = 1
            )

            return Idle(idleData)
        }

        override val stateName: String
            get() = getStateName(this)

        private fun createStat(): TypedStat {
            return WebSocketDisconnectedStat(data.errorCode, data.reason)
        }
    }

    data class ConnectionFailed(private val data: ConnectionFailedStatData): ConnectionState {
        override fun reportTo(webSocketStatCollector: WebSocketStatCollector) {
            logStateChanged(this, webSocketStatCollector)
            createStat()?.let { webSocketStatCollector.collectStat(it) }
            webSocketStatCollector.onInitializeState()
        }

        /**
         * The same connectionId is kept and the trial count is raised by one, so retries are
         * reported as one connection with a growing trial number.
         */
        fun toIdle(): Idle {
            val idleData = IdleStatData(
                hostUrl = data.hostUrl,
                connectionId = data.connectionId,
                delayedConnection = data.delayedConnection,
                accumulatedTrial = data.accumulatedTrial + 1
            )

            return Idle(idleData)
        }

        override val stateName: String
            get() = getStateName(this)

        private fun createStat(): TypedStat? {
            // A failure from ConnectionStarted within the same millisecond as its start has
            // webSocketOpenedLatency 0, so no stat is produced for it.
            if (data.connectionStartedAt <= 0 || data.webSocketOpenedLatency <= 0) return null

            // The exception's code and message become the result code and fail reason of the
            // unsuccessful stat.
            return WebSocketConnectionStat(
                connectionId = data.connectionId,
                hostUrl = data.hostUrl,
                successful = false,
                webSocketOpenedLatency = data.webSocketOpenedLatency,
                accumulatedTrial = data.accumulatedTrial,
                logiReceivedLatency = data.logiReceivedLatency,
                logiResultCode = data.e.code,
                failReason = data.e.message,
                delayedConnection = data.delayedConnection,
            )
        }
    }
}
