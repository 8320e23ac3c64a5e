/*
 * Drives the authenticated web socket through a state machine whose current ConnectionState
 * decides what each event does. Most public calls and all accepted socket events are queued onto a
 * single-thread executor, where the current state handles them and calls back into this class
 * through ConnectionContext to open or close sockets, start timers or change state. Socket events
 * are dropped unless they carry the id of the socket last opened by tryConnect or tryReconnect.
 * changeState swaps the atomic state reference, runs the old state's destroy and the new state's
 * create, posts a command to the event listener, then tells the new state it was dispatched.
 */
package com.sendbird.android.auth.network.connection

import androidx.annotation.VisibleForTesting
import com.sendbird.android.auth.AuthSession
import com.sendbird.android.auth.TokenSource
import commands.Command2
import connection.command.ConnectedCommand
import connection.command.ConnectingCommand
import connection.command.DisconnectedCommand
import connection.command.LogiEventAuthenticatedCommand
import connection.command.LogiEventConnectedCommand
import connection.command.LogoutCommand
import connection.command.ReconnectingCommand
import connection.command.StoppedCommand
import logi.BusyCommand
import logi.LogiEventCommand
import connection.state.AutoReconnectState
import connection.state.ConnectingState
import states.ConnectionState
import connection.state.DelayedRetryState
import connection.state.InitializedState
import connection.state.InternalDisconnectedState
import connection.state.LoggedInState
import connection.state.LogoutState
import connection.state.ReconnectingState
import app.connection.DnsState
import exception.AuthException
import com.sendbird.android.auth.internal.utils.DelayedTask
import com.sendbird.android.auth.internal.utils.ExecutorFactory
import com.sendbird.android.auth.internal.utils.ExecutorUtils
import com.sendbird.android.auth.internal.utils.Milliseconds
import com.sendbird.android.auth.internal.utils.PageToken
import logging2.Logger2
import com.sendbird.android.auth.network.ws.WebSocketClient2
import com.sendbird.android.auth.network.ws.WebSocketEventListener
import com.sendbird.android.auth.stat.WebSocketStatCollector
import user.CurrentUser
import user.UserCacheDelegate
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.max

internal class ConnectionStateManager(
    private val context: AuthSession,
    val userId: String,
    private val wsClient: WebSocketClient2,
    override var connectionManagerData: ConnectionManagerData,
    private val wsStatCollector: WebSocketStatCollector,
    private val sessionInterface: TokenSource,
    private val connectionStateEventListener: ConnectionEvents,
    private val userCacheDelegate: UserCacheDelegate,
) : ConnectionContext {
    /**
     * Id returned by the latest wsClient.connect call; listener callbacks from any other socket
     * are ignored, so a late close or error from a replaced socket cannot move the state machine.
     */
    var currentWebSocketId: String? = null
        private set
    /**
     * At most one pending state timeout; startStateTimer cancels the previous one before
     * scheduling a new one.
     */
    private var stateTimer: DelayedTask? = null
    /**
     * Pending delayed entry into background; enterForeground cancels it, so a quick return to
     * foreground can skip the state's enterBackground.
     */
    private var broadcastDelayTimer: DelayedTask? = null
    /**
     * Starts in InitializedState and is replaced by changeState; it is read from caller threads as
     * well as the executor.
     */
    val state = AtomicReference<ConnectionState>(InitializedState)
    /**
     * State handlers run here one at a time, so a state never handles two events at once and
     * events are handled in the order they were queued.
     */
    private val executor = ExecutorFactory.newSingleThreadExecutor2(threadNamePrefix = "csm-e")
    /**
     * Runs lambdas passed to runOnHandler on their own thread, so they do not hold up the state
     * executor.
     */
    private val handlerExecutor = ExecutorFactory.newSingleThreadExecutor2(threadNamePrefix = "csm-he")

    private val webSocketEventListener = object : WebSocketEventListener {
        override fun onMessage(webSocketId: String, payload: String) {}

        override fun onClosed(webSocketId: String, shouldReconnect: Boolean, e: AuthException, code: Int) {
            if (webSocketId != currentWebSocketId) {
                Logger2.dev("onClosed() discarded because webSocketId is different. (current: $currentWebSocketId, triggered: $webSocketId)")
                return
            }

            // Closes that should not trigger a reconnect are not forwarded to the state at all.
            if (shouldReconnect) {
                ExecutorUtils.execute(executor) { state.get().webSocketClosed(this@ConnectionStateManager, code) }
            }
        }

        override fun onError(webSocketId: String, shouldReconnect: Boolean, dnsState: DnsState?, e: AuthException) {
            if (webSocketId != currentWebSocketId) {
                Logger2.dev("onError() discarded because webSocketId is different. (current: $currentWebSocketId, triggered: $webSocketId)")
                return
            }

            if (shouldReconnect) {
                ExecutorUtils.execute(executor) { state.get().webSocketFailed(this@ConnectionStateManager, dnsState, e) }
            }
        }

        override fun onOpened(webSocketId: String, dnsState: DnsState?) {
            if (webSocketId != currentWebSocketId) {
                Logger2.dev("onOpened() discarded because webSocketId is different. (current: $currentWebSocketId, triggered: $webSocketId)")
                return
            }

            ExecutorUtils.execute(executor) { state.get().webSocketOpened(this@ConnectionStateManager, dnsState) }
        }
    }

    init {
        // Registered once at construction; destroy removes it.
        wsClient.addListener(webSocketEventListener)
    }

    /**
     * The lock only covers queueing; the current state decides whether a socket is opened and when
     * the handler is called.
     */
    @Synchronized
    fun connect(connectId: String, handler: (CurrentUser, AuthException?) -> Unit) {
        ExecutorUtils.execute(executor) {
            val currentState = state.get()
            Logger2.dev("[$connectId] CSM.connect() called. currentState=$currentState")
            currentState.connect4(this@ConnectionStateManager, handler)
        }
    }

    fun destroy() {
        Logger2.dev("ConnectionStateManager destroy called")
        // The listener is removed before disconnecting, so the close event from this disconnect
        // never reaches the state machine.
        wsClient.removeListener(webSocketEventListener)
        wsClient.disconnect()
        executor.shutdown()
        handlerExecutor.shutdown()
    }

    /**
     * Blocks the caller until the state's disconnect2 has run, through the Future's get(); calling
     * it from a task on the executor would wait on a task queued behind itself.
     */
    fun disconnect(logoutReason: LogoutReason = LogoutReason.NORMAL, handler: () -> Unit = {}) {
        ExecutorUtils.submit(executor) {
            state.get().disconnect2(this@ConnectionStateManager, logoutReason, handler)
        }?.get()
    }

    @VisibleForTesting
    fun dispatchStateChange(
        currentState: ConnectionState,
        destinationState: ConnectionState
    ) {
        // Maps the transition to one command; InitializedState posts nothing, and LoggedInState
        // posts an authenticated command when coming from ConnectingState, a connected command
        // when coming from ReconnectingState, and nothing from any other state.
        val command: Command2 = when (destinationState) {
            is InitializedState -> return
            is ConnectingState -> ConnectingCommand(userId, connectionManagerData.authToken)
            is LoggedInState -> {
                when (currentState) {
                    is ConnectingState -> LogiEventAuthenticatedCommand(destinationState.logiEventCommand)
                    is ReconnectingState -> LogiEventConnectedCommand(destinationState.logiEventCommand)
                    else -> return
                }
            }
            is DelayedRetryState -> ConnectedCommand
            is InternalDisconnectedState -> StoppedCommand
            is AutoReconnectState -> DisconnectedCommand
            is ReconnectingState -> ReconnectingCommand(destinationState.lazyCallAllowed)
            is LogoutState -> LogoutCommand(destinationState.reason)
        }

        connectionStateEventListener.post(command)
    }

    fun receiveBusy(command: BusyCommand) {
        ExecutorUtils.execute(executor) { state.get().busyReceived(this@ConnectionStateManager, command) }
    }

    /**
     * Pending reconnects are cancelled only while logged in; the state learns of the background
     * switch after broadcastDelay minus 500 ms.
     */
    fun enterBackground() {
        if (state.get() is LoggedInState) {
            cancelReconnect()
        }

        // For example a broadcastDelay of 2000 gives a 1500 ms wait, while 500 or less enters
        // background immediately.
        val delay = context.connectionManager.broadcastDelay - 500L
        if (delay > 0) {
            DelayedTask(
                threadNamePrefix = "csm-bcd",
                delay = max(delay, 0L),
            ) { enterBackgroundState() }.also { broadcastDelayTimer = it }.start()
        } else {
            enterBackgroundState()
        }
    }

    private fun enterBackgroundState() {
        ExecutorUtils.execute(executor) { state.get().enterBackground(this@ConnectionStateManager) }
    }

    fun enterForeground() {
        // Cancelling only stops a background entry that has not fired yet; one already queued
        // still reaches the state before this foreground event.
        broadcastDelayTimer?.cancel(true)
        broadcastDelayTimer = null

        ExecutorUtils.execute(executor) { state.get().enterForeground(this@ConnectionStateManager) }
    }

    fun onLogiCommand(command: LogiEventCommand) {
        ExecutorUtils.execute(executor) { state.get().commandReceived(this@ConnectionStateManager, command) }
    }

    fun dispatchContextEvent() {
        ExecutorUtils.execute(executor) {
            // contextEventValue is read when the task runs on the executor, not when this method
            // is called.
            state.get().contextEventReceived(this@ConnectionStateManager, context.contextEventValue)
        }
    }

    fun dispatchStateEvent() {
        ExecutorUtils.execute(executor) { state.get().stateEventReceived(this@ConnectionStateManager) }
    }

    /**
     * A destination with the same stateName as the current state is refused with false and runs no
     * hooks.
     */
    override fun changeState(destination: ConnectionState): Boolean {
        val currentState = state.get()
        Logger2.debug("changeState(current: $currentState, destination: $destination)")
        if (currentState.stateName == destination.stateName) {
            return false
        }

        // Updated before any hook runs, so destroy, create and listeners already see the new
        // authenticated flag.
        context.isAuthenticated = destination is LoggedInState
        // The reference already points to the destination when the old state's destroy runs.
        state.getAndSet(destination).destroy(this@ConnectionStateManager)
        destination.create(this@ConnectionStateManager)
        // The listener is notified after create, and the new state's stateDispatched runs last.
        dispatchStateChange(currentState, destination)
        destination.stateDispatched(this@ConnectionStateManager)
        return true
    }

    override val currentUser: CurrentUser
        get() = context.webSocket

    override val connectionManager: ConnectionManager
        get() = context.connectionManager

    override val statCollector: WebSocketStatCollector
        get() = wsStatCollector

    override fun broadcastConnectionAttempt() {
        context.connectionHandlerBroadcaster.broadcast { onDisconnected() }
    }

    override fun broadcastConnectionOpened() {
        context.connectionHandlerBroadcaster.broadcast { onConnected() }
    }

    override fun broadcastConnectionLost() {
        context.connectionHandlerBroadcaster.broadcast { onReconnectFailed() }
    }

    override fun broadcastReconnectDelay(delay: Long) {
        context.connectionHandlerBroadcaster.broadcast { onReconnectScheduled(delay) }
    }

    override fun broadcastError() {
        context.connectionHandlerBroadcaster.broadcast { onError(userId) }
    }

    override fun broadcastUserChanged() {
        context.connectionHandlerBroadcaster.broadcast { onUserChanged(userId) }
    }

    override fun isAutoReconnect(): Boolean = context.isAutoReconnect

    override fun isTokenValid(): Boolean = sessionInterface.isValid

    override fun isUserCacheAvailable(): Boolean = userCacheDelegate.isAvailable()

    override fun cancelReconnect() {
        wsClient.cancelReconnect()
    }

    @Throws(AuthException::class)
    override fun tryReconnect(isDelayedConnection: Boolean) {
        val token = sessionInterface.token
        Logger2.debug("tryReconnect, isDelayedConnection: $isDelayedConnection. hasSessionKey: ${!token.isNullOrEmpty()}.")

        if (token.isNullOrEmpty()) {
            if (isDelayedConnection) {
                tryConnect()
            } else {
                throw AuthException("Can't reconnect() without a session key. Try connect() first.", 800110)
            }
        } else {
            // Storing the new id makes events from any earlier socket be discarded by the
            // listener.
            currentWebSocketId = wsClient.connect(PageToken.SessionKey(token), connectionManagerData.services)
        }
    }

    override fun startStateTimer(delay: Long) {
        Logger2.dev("[${state.get().stateName}] startStateTimer(delay: ${Milliseconds(delay)})")
        stateTimer?.cancel(true)
        // When it fires, the timeout is queued on the executor and handled by whatever state is
        // current at that moment.
        DelayedTask(
            threadNamePrefix = "csm-sst",
            delay = delay,
        ) {
            ExecutorUtils.execute(executor) { state.get().stateTimedOut(this@ConnectionStateManager) }
        }.also { stateTimer = it }.start()
    }

    override fun stopStateTimer() {
        Logger2.dev("[${state.get().stateName}] stopStateTimer()")
        stateTimer?.cancel(true)
        stateTimer = null
    }

    /**
     * Base delay plus jitter from the cache, converted to milliseconds.
     */
    override fun reconnectDelayMillis(): Long =
        (context.cache.baseDelay + context.cache.jitter).toMillis()

    override fun onLogiKeySuccess(command: LogiEventCommand.LogiKeySuccess) {
        userCacheDelegate.cacheUser(command.user)
    }

    fun onSessionRefreshed() {
        // Queued without waiting for the result, unlike disconnect.
        ExecutorUtils.submit(executor) { state.get().sessionRefreshed(this@ConnectionStateManager) }
    }

    override fun onConnectionError(e: AuthException) {
        sessionInterface.requestSession(e.code)
    }

    fun onSessionRefreshError(e: AuthException) {
        Logger2.error("csm onSessionRefreshError: $e")
        // Handing the error to the current state on the executor keeps it ordered with the other
        // state events.
        ExecutorUtils.submit(executor) {
            Logger2.error("csm onSessionRefreshError submitted")
            state.get().sessionError(this@ConnectionStateManager, e)
        }
    }

    fun reconnect(fromPublic: Boolean): Boolean {
        // The check reads the state on the caller's thread, so reconnect2 may run later against a
        // newer state; true means a reconnect was queued, not that it succeeded.
        val currentState = state.get()
        val reconnectAllowed = when (currentState) {
            is InitializedState, is LogoutState -> false
            is LoggedInState, is DelayedRetryState, is InternalDisconnectedState, is AutoReconnectState, is ReconnectingState -> true
            is ConnectingState -> currentState.isAllowReconnecting
        }
        Logger2.dev("fromPublic: $fromPublic, reconnectAllowed=$reconnectAllowed, currentState=$currentState")

        if (!reconnectAllowed) {
            return false
        }

        ExecutorUtils.execute(executor) { state.get().reconnect2(this@ConnectionStateManager, fromPublic) }
        return true
    }

    @Throws(AuthException::class)
    override fun tryConnect() {
        Logger2.debug("tryConnect. wsClient: ${wsClient::class}")
        // Connects with the user id and auth token pair rather than a session key, and records the
        // new socket id.
        currentWebSocketId = wsClient.connect(PageToken.UserToken(userId to connectionManagerData.authToken), connectionManagerData.services)
        Logger2.dev("tryConnect. currentWebsSocketId: $currentWebSocketId")
    }

    override fun runOnHandler(lambda: () -> Unit) {
        handlerExecutor.execute(lambda)
    }

    fun reconnectIfDisconnected() {
        Logger2.dev("reconnectIfDisconnected() state: ${state.get()}")
        // Acts only in InternalDisconnectedState and passes fromPublic as false; any other state
        // is left unchanged.
        if (state.get() is InternalDisconnectedState) {
            ExecutorUtils.execute(executor) { state.get().reconnect2(this@ConnectionStateManager, fromPublic = false) }
        }
    }

    override fun tryDisconnect() {
        Logger2.debug("tryDisconnect")
        wsClient.disconnect()
    }

    override val isUseLocalCache: Boolean
        get() = context.isUseLocalCache
}
