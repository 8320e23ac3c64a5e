/*
 * Handles connection events while a connection attempt is pending, choosing from each event which
 * state object to pass to context.g next. Callers' callbacks collect in handlers, starting with
 * the constructor's and growing with each connect4, and the whole list goes to handlers.a with
 * either a user or an exception when a logi reply, busy reply, timeout, socket close or failure,
 * background move or disconnect ends the attempt. logoutOrGetUserFromCache is the shared failure
 * path, and canUseCachedUser picks its branch. shouldCallReconnectEvent is a flag that later
 * decides whether h or w is called.
 */
package connection.state

import app.connection.DnsState
import app.network2.ErrorCodes
import com.sendbird.android.auth.internal.utils.h
import com.sendbird.android.auth.network.connection.a
import com.sendbird.android.auth.network.connection.b_2
import com.sendbird.android.auth.network.connection.z_2
import command.LogiCommand
import command.LogiEventCommand
import exception.ConnectionCanceledException
import exception.ConnectionClosedException
import exception.DnsFallbackClosedException
import exception.SendbirdException
import logging2.LogTag
import logging2.Logger2
import user.CurrentUser

/**
 * Every write of true to shouldCallReconnectEvent is gated on allowReconnecting, so with false the
 * flag stays false for the life of this state.
 */
internal class ConnectingState(
    handler: (CurrentUser?, SendbirdException?) -> Unit,
    val allowReconnecting: Boolean
) : ConnectionState {

    /**
     * Duplicates are kept, and nothing is ever removed here, so each later handlers.a call
     * receives every callback added so far.
     */
    private val handlers = mutableListOf(handler)
    private var shouldCallReconnectEvent = false

    override val stateName: String
        get() = StateLogger.getStateName(this)

    /**
     * Busy-reply path: the exception is recorded, the cached user or null goes to handlers.a, and
     * g then gets InternalDisconnectedState(DelayedRetryState(command)) whichever way the cache
     * check went, unlike logoutOrGetUserFromCache.
     */
    private fun connectWithCommand(context: b_2, command: LogiCommand) {
        val e = command.toException()
        context.y().recordException(e)
        if (context.canUseCachedUser(e)) {
            handlers.a(context, context.currentUser, e)
            Logger2.debug("change to BusyState. fetched user from cache")
        } else {
            handlers.a(context, null, e)
        }
        context.g(InternalDisconnectedState(DelayedRetryState(command)))
    }

    private fun b_2.logoutOrGetUserFromCache(
        logoutReason: z_2,
        e: SendbirdException,
        stayDisconnected: Boolean = false,
    ) {
        Logger2.debug("logoutOrGetUserFromCache. logoutReason: $logoutReason, exception: $e, stayDisconnected: $stayDisconnected")

        // Recorded before the branch is chosen, so the exception reaches y() on both paths.
        y().recordException(e)

        if (canUseCachedUser(e)) {
            handlers.a(this, currentUser, e)
            p()
            Logger2.debug("logoutOrGetUserFromCache. fetched user from cache")
            // With a usable cached user, shouldCallReconnectEvent is ignored: EXTERNAL_DISCONNECT
            // gives AutoReconnectState, any other reason gives InternalDisconnectedState with
            // ReconnectingState(true), or with null when stayDisconnected is true.
            g(
                if (logoutReason == z_2.EXTERNAL_DISCONNECT) {
                    AutoReconnectState()
                } else {
                    InternalDisconnectedState(
                        when {
                            stayDisconnected -> null
                            else -> ReconnectingState(true)
                        }
                    )
                }
            )
        } else {
            Logger2.debug("logoutOrGetUserFromCache. errorCode: ${e.code}, hasSessionKey: ${a()}, shouldCallReconnectEvent: $shouldCallReconnectEvent")
            g(
                when {
                    // Retryable codes go to LogoutState before a() is consulted, and when a() is
                    // false every code ends in LogoutState too. Example: non-retryable code, a()
                    // true, reason WEB_SOCKET_NOT_CONNECTED, stayDisconnected false and the flag
                    // set gives InternalDisconnectedState(ReconnectingState(true)).
                    ErrorCodes.isRetryable(e.code) -> LogoutState(logoutReason)
                    a() -> when (logoutReason) {
                        z_2.EXTERNAL_DISCONNECT -> AutoReconnectState()
                        else -> InternalDisconnectedState(
                            when {
                                stayDisconnected -> null
                                // stayDisconnected is checked first, so it wins over an armed
                                // reconnect event.
                                shouldCallReconnectEvent -> ReconnectingState(true)
                                else -> null
                            }
                        )
                    }
                    else -> LogoutState(logoutReason)
                }
            )
            // On this path handlers.a runs after g, while the cached path calls it before g.
            handlers.a(this, null, e)
        }
    }

    // The cached user is only handed out when caching is allowed and the error code permits it.
    private fun b_2.canUseCachedUser(e: SendbirdException): Boolean {
        // Any false short-circuits: r() false, or a retryable code, returns false without d()
        // being called, e.g. r() true with a retryable code is false whatever d() returns.
        if (!r()) return false
        if (ErrorCodes.isRetryable(e.code)) return false
        return d()
    }

    override fun disconnect2(context: b_2, logoutReason: z_2, handler: () -> Unit) {
        Logger2.dev("[$stateName] disconnect(reason: $logoutReason, handler: $handler)")

        // The logoutReason argument is only logged; the next state is LogoutState(NORMAL) on every
        // call.
        context.g(LogoutState(z_2.NORMAL))
        handlers.a(context, null, ConnectionCanceledException("disconnect() called when in ConnectingState."))
        // h() runs only when a reconnect event was armed, and the caller's handler is passed to u
        // last.
        if (shouldCallReconnectEvent) {
            context.h()
        }
        context.u { handler() }
    }

    override fun connect4(context: b_2, handler: (CurrentUser?, SendbirdException?) -> Unit) {
        StateLogger.connect(this, context, handler)
        // The callback is not answered here; it joins the list passed to the next handlers.a call.
        handlers.add(handler)
    }

    override fun create(context: b_2) {
        StateLogger.create(this, context)

        try {
            // A SendbirdException from startConnect or s() sends the attempt down the failure path
            // with LOGI_EXCEPTION and returns before j is called.
            context.y().startConnect(context.t().host, false)
            context.s()
        } catch (e: SendbirdException) {
            context.logoutOrGetUserFromCache(z_2.LOGI_EXCEPTION, e)
            return
        }

        Logger2.info(LogTag.CONNECTION, "connect timer start(delay: ${context.n().h()})")

        // Reached only when startup did not throw; n() also supplies the delay shown in the log
        // above.
        context.j(context.n())
    }

    override fun sessionRefreshed(context: b_2) {
        StateLogger.sessionRefreshed(this, context)
    }

    override fun webSocketOpened(context: b_2, dnsState: DnsState?) {
        StateLogger.webSocketOpened(this, context, dnsState)
        // dnsState may be null and is recorded as given; opening the socket does not end the
        // attempt.
        context.y().recordDnsState(dnsState)
    }

    override fun sessionError(context: b_2, e: SendbirdException) {
        StateLogger.sessionError(this, context, e)
    }

    override fun networkDisconnected(context: b_2) {
        StateLogger.networkDisconnected(this, context)
    }

    override fun commandReceived(context: b_2, command: LogiEventCommand) {
        StateLogger.commandReceived(this, context, command)

        context.y().recordCommand(command)

        // Only LogiKeySuccess and LogiKeyError end the attempt; any other command is recorded and
        // otherwise ignored.
        when (command) {
            is LogiEventCommand.LogiKeySuccess -> {
                // g gets LoggedInState before handlers.a receives the user, and w() runs only if a
                // reconnect event was armed.
                context.g(LoggedInState(command))
                handlers.a(context, command.user, null)
                context.p()
                if (shouldCallReconnectEvent) {
                    context.w()
                }
            }
            is LogiEventCommand.LogiKeyError ->
                context.logoutOrGetUserFromCache(z_2.LOGI_EXCEPTION, command.exception)
            else -> {
            }
        }
    }

    override fun enterBackground(context: b_2) {
        StateLogger.enterBackground(this, context)

        context.y().onBackground()

        // NORMAL plus stayDisconnected means neither branch builds a ReconnectingState: the cached
        // path and the a() path both give InternalDisconnectedState(null).
        context.logoutOrGetUserFromCache(
            z_2.NORMAL,
            ConnectionCanceledException("Moved to background when in ConnectingState."),
            stayDisconnected = true
        )
    }

    override fun networkConnected(context: b_2, immediateRetry: Boolean) {
        StateLogger.networkConnected(this, context, immediateRetry)

        // Network return only arms the reconnect event; nothing is started here.
        if (allowReconnecting) {
            this.shouldCallReconnectEvent = true
        }
    }

    override fun webSocketClosed(context: b_2, code: Int) {
        StateLogger.webSocketClosed(this, context, code)

        context.logoutOrGetUserFromCache(
            z_2.WEB_SOCKET_NOT_CONNECTED,
            ConnectionClosedException("onWebSocketClosedUnexpectedly() called when in ConnectingState.")
        )
    }

    override fun stateTimedOut(context: b_2) {
        StateLogger.stateTimedOut(this, context)

        // The exception is recorded here and again inside logoutOrGetUserFromCache, so y()
        // receives it twice.
        val e = SendbirdException("WebSocket Connection failure [TIMEOUT]", 800190)
        context.y().recordException(e)
        context.logoutOrGetUserFromCache(z_2.LOGI_EXCEPTION, e)
    }

    override fun webSocketFailed(
        context: b_2,
        dnsState: DnsState?,
        e: SendbirdException
    ) {
        StateLogger.webSocketFailed(this, context, dnsState, e)

        context.logoutOrGetUserFromCache(
            z_2.WEB_SOCKET_NOT_CONNECTED,
            if (dnsState == DnsState.FAILED_AFTER_FALLBACK_DNS) {
                DnsFallbackClosedException("onWebSocketFailedUnexpectedly() called when in ConnectingState by '$e'")
            } else {
                ConnectionClosedException("onWebSocketFailedUnexpectedly() called when in ConnectingState by '$e'")
            }
        )
    }

    override fun enterForeground(context: b_2) {
        StateLogger.enterForeground(this, context)

        if (allowReconnecting) {
            shouldCallReconnectEvent = true
        }
    }

    override fun stateDispatched(context: b_2) {
        StateLogger.stateDispatched(this, context)
    }

    override fun busyReceived(context: b_2, command: LogiCommand) {
        StateLogger.busyReceived(this, context, command)

        connectWithCommand(context, command)
    }

    override fun destroy(context: b_2) {
        StateLogger.destroy(this, context)

        context.x()
    }

    override fun reconnect2(context: b_2, forced: Boolean) {
        StateLogger.reconnect(this, context, forced)

        // Unlike networkConnected and enterForeground, this also calls v(); with allowReconnecting
        // false the call does nothing beyond logging, forced or not.
        if (allowReconnecting) {
            shouldCallReconnectEvent = true
            context.v()
        }
    }

    override fun toString(): String {
        return "${stateName}(handlerSize=${handlers.size},allowReconnecting=$allowReconnecting)"
    }
}
