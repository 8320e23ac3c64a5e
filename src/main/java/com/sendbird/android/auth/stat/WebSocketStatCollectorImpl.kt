/*
 * Tracks WebSocket connection attempts as a state machine and turns transitions into stats. State
 * moves Idle → ConnectionStarted → WsOpened → Connected or ConnectionFailed, and Connected →
 * Disconnected. onInitializeState, onEnterBackground and onSessionError lead back to Idle. Each
 * transition goes through changeState, which stores the new state and passes this collector to the
 * state's reportTo; built stats reach the StatManager through collectStat. Events that arrive in
 * an unexpected state either reset to Idle or are ignored. Every entry point is synchronized on
 * the instance, so transitions cannot interleave.
 */
package com.sendbird.android.auth.stat

import com.sendbird.android.auth.stat.ConnectionState.Connected
import com.sendbird.android.auth.stat.ConnectionState.ConnectionFailed
import com.sendbird.android.auth.stat.ConnectionState.ConnectionStarted
import com.sendbird.android.auth.stat.ConnectionState.Disconnected
import com.sendbird.android.auth.stat.ConnectionState.Idle
import com.sendbird.android.auth.stat.ConnectionState.WsOpened
import commands.LogiEventCommand
import app.connection.DnsState
import exception.SendbirdException
import logging2.Logger

internal class WebSocketStatCollectorImpl(
    private val statsCollectorManager: StatManager
) : WebSocketStatCollector {
    /**
     * Starts as Idle and is replaced only through changeState.
     */
    private var state: ConnectionState = ConnectionState.Idle()

    /**
     * reportTo runs after state is updated and still inside the monitor. If it calls back into
     * collectStat, that call re-enters the same monitor without blocking.
     */
    @Synchronized
    private fun changeState(newState: ConnectionState) {
        Logger.debug("changeState ${state::class.simpleName} -> ${newState::class.simpleName}")
        state = newState
        newState.reportTo(this)
    }

    /**
     * Sends a WebSocketDisconnectedStat straight to the manager without any transition, so a
     * Connected state stays Connected.
     */
    @Synchronized
    override fun onSessionRefreshed() {
        Logger.debug("onSessionRefreshed")
        val stat = WebSocketDisconnectedStat(errorCode = 400309, errorDescription = "session_expired")
        collectStat(stat)
    }

    @Synchronized
    override fun onEnterBackground() {
        Logger.debug("onEnterBackground")
        changeState(ConnectionState.Idle())
    }

    /**
     * Only a start from Idle is tracked. Example: a first start moves Idle to ConnectionStarted, a
     * second start before the socket opens resets to Idle, and a third start is tracked again.
     */
    @Synchronized
    override fun onWebSocketConnectionStarted(hostUrl: String, fromReconnect: Boolean) {
        Logger.debug("onWebSocketConnectionStarted(delayed: $fromReconnect)")
        val newState = state
        changeState(if (newState is Idle) {
            newState.toConnectionStarted(hostUrl, fromReconnect)
        } else {
            ConnectionState.Idle()
        })
    }

    /**
     * Idle stays as it is. ConnectionFailed and Disconnected go through their own toIdle, and any
     * other state is replaced by a fresh Idle.
     */
    @Synchronized
    override fun onInitializeState() {
        Logger.debug("initializeState")
        when (state) {
            is Idle -> return
            is ConnectionFailed -> changeState((state as ConnectionFailed).toIdle())
            is Disconnected -> changeState((state as Disconnected).toIdle())
            else -> changeState(Idle())
        }
    }

    /**
     * Only acts in WsOpened: LogiKeySuccess leads to Connected, and LogiKeyError leads to
     * ConnectionFailed carrying the event's exception. In any other state the event is dropped.
     */
    @Synchronized
    override fun onLogiReceived(event: LogiEventCommand) {
        Logger.debug("onLogiReceived")
        val newState = state
        if (newState is WsOpened) {
            val connectionState = when (event) {
                is LogiEventCommand.LogiKeySuccess -> newState.toConnected()
                is LogiEventCommand.LogiKeyError -> newState.toConnectionFailed(event.exception)
            }
            changeState(connectionState)
        }
    }

    @Synchronized
    override fun onSessionError() {
        Logger.debug("onSessionError")
        changeState(Idle())
    }

    /**
     * Only a Connected state records a disconnect; in any other state the call returns without a
     * transition.
     */
    @Synchronized
    override fun onDisconnected(code: Int, reason: String) {
        Logger.debug("onDisconnected(code: $code, reason: $reason)")
        if (state !is Connected) return

        changeState((state as Connected).toDisconnected(code, reason))
    }

    /**
     * Failures are recorded only from ConnectionStarted or WsOpened, before the connection
     * completes. From any other state the call returns without a transition.
     */
    @Synchronized
    override fun onConnectionFailed(e: SendbirdException) {
        Logger.debug("onConnectionFailed(e: $e)")
        val newState = when (state) {
            is ConnectionStarted -> (state as ConnectionStarted).toConnectionFailed(e)
            is WsOpened -> (state as WsOpened).toConnectionFailed(e)
            else -> return
        }
        changeState(newState)
    }

    /**
     * An open that does not follow ConnectionStarted resets to Idle instead of being recorded, as
     * with onWebSocketConnectionStarted.
     */
    @Synchronized
    override fun onWebSocketOpened(dnsLookUpResult: DnsState?) {
        Logger.debug("onWebSocketOpened(dnsLookUpResult: $dnsLookUpResult)")
        val newState = state
        changeState(if (newState is ConnectionStarted) {
            newState.toWsOpened(dnsLookUpResult)
        } else {
            Idle()
        })
    }

    @Synchronized
    override fun collectStat(stat: TypedStat) {
        statsCollectorManager.add(stat)
    }

}
