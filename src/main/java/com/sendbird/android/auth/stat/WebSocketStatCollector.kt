/*
 * Connection lifecycle events, fed to a collector that turns them into stats; collectStat takes a
 * stat that is already built. WebSocketStatCollectorImpl implements this as a state machine.
 */
package com.sendbird.android.auth.stat

import commands.LogiEventCommand
import app.connection.DnsState
import exception.SendbirdException

internal interface WebSocketStatCollector {

    fun onSessionRefreshed()

    fun onEnterBackground()

    fun onWebSocketConnectionStarted(hostUrl: String, fromReconnect: Boolean)

    fun onInitializeState()

    fun onLogiReceived(event: LogiEventCommand)

    fun onSessionError()

    fun onDisconnected(code: Int, reason: String)

    fun onConnectionFailed(e: SendbirdException)

    fun onWebSocketOpened(dnsLookUpResult: DnsState?)

    fun collectStat(stat: TypedStat)
}
