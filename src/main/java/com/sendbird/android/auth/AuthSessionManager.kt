/*
 * Coordinates an auth session around a shared AuthSession that holds user, token, foreground and
 * connection state. It lazily builds the request queue, socket client, API client and stat manager
 * from the injected factories. At construction it registers itself for app lifecycle and network
 * events. Commands reach onCommand or handleCommand, go first to the user command handler or the
 * stat manager, and are then passed to the dispatcher, with some kinds flagged high priority.
 * destroy undoes the registrations made in init, and init sits after the property declarations, so
 * the lazy delegates already exist when it forces them.
 */
package com.sendbird.android.auth

import androidx.annotation.AnyThread
import androidx.annotation.VisibleForTesting
import chat.callbacks.ConnectionListener
import chat.callbacks.MessageListener
import command.dispatch.CommandDispatcher
import com.google.gson.m_2
import com.sendbird.android.auth.internal.utils.RequestUtils
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.network.client.ApiClient
import com.sendbird.android.auth.network.commands.api.stat.UploadStatsRequest
import com.sendbird.android.auth.network.connection.LogoutReason
import com.sendbird.android.auth.network.ws.WebSocketClient
import com.sendbird.android.auth.stat.LocalCacheStat
import com.sendbird.android.auth.stat.StatManager
import connection.command.ClearCommand
import connection.command.ConnectingCommand
import connection.command.ConnectionCommand
import connection.command.CurrentUserUpdatedCommand
import connection.command.DisconnectedCommand
import connection.command.EnabledCommand
import connection.command.FlagCommand
import connection.command.IdleCommand
import connection.command.LogiEventAuthenticatedCommand
import connection.command.LogiEventConnectedCommand
import connection.command.LogoutCommand
import events.CommandPayload
import events.LogiEventCommand
import events.LogiEventMessage
import exception.SendbirdException
import user.CurrentUser
import user.UserCommandHandler
import logging.Logger
import net.rentarex.Command
import net.rentarex.CommandFactory
import app.connection.FullNetworkClient
import app.connection.NetworkClient
import app.connection.send
import broadcast.Broadcaster

/**
 * Manages the main auth SDK flow, including connection management.
 */
internal class AuthSessionManager(
    initParams: SendbirdAuthInitParams,
    private val applicationStateHandler: AppLifecycleObserver,
    private val networkReceiver: NetworkMonitor,
    requestQueueProvider: RequestQueueFactory,
    apiClientProvider: ApiClientFactory,
    webSocketClientProvider: SocketClientFactory,
    private val eventDispatcher: CommandDispatcher = CommandDispatcher(),
    val context: AuthSession = AuthSession(
        initParams.context.applicationContext,
        initParams.appId,
        initParams.appVersion,
        initParams.useLocalCache,
        initParams.useDnsFallback,
        networkReceiver,
        applicationStateHandler.isForeground,
        initParams.mainSdkInfo,
        Broadcaster(),
    ),
) : ConnectionStateListener, AppStateListener, FullNetworkClient {

    /**
     * The factory receives this manager together with apiClient and webSocketClient, so the first
     * read also builds both clients. init reads this property, so the queue is in practice built
     * during construction.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val requestQueue: NetworkClient by lazy {
        requestQueueProvider.createRequestQueue(this, apiClient, webSocketClient)
    }

    @VisibleForTesting
    internal val webSocketClient: WebSocketClient by lazy {
        webSocketClientProvider.create(this)
    }

    /**
     * The base URL is derived from the app id. Passing statsManager here forces the stat manager
     * to be created along with the client.
     */
    private val apiClient: ApiClient by lazy {
        apiClientProvider.create(
            this,
            RequestUtils.buildBaseUrl(initParams.appId),
            statsManager,
        )
    }

    /**
     * Built eagerly, before init runs. Its eventHandler routes the commands it emits back through
     * handleCommand, so they reach the dispatcher like any other command.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val commandHandler = UserCommandHandler(
        initParams.context,
        context,
        eventHandler = { command -> handleCommand(command) },
    )

    /**
     * The sender is sendStat, so every stat upload goes through the request queue and waits for
     * its response.
     */
    val statsManager: StatManager by lazy {
        StatManager(context, sender = ::sendStat)
    }

    /**
     * Runs as the very last step of destroy and does nothing by default.
     */
    var onDestroyCallback: () -> Unit = {}

    val isAppActive get() = context.isEncrypted

    val isConnected get() = requestQueue.isConnected

    val isRequestQueueBusy get() = requestQueue.isReady

    val currentUser: CurrentUser? get() = context.currentUser

    val sessionToken: String? get() = context.sessionToken

    val state get() = requestQueue.currentUser

    val isPaused get() = requestQueue.isLoggedIn

    val connectionTimeout get() = context.wsConnectionTimeout

    val isNetworkReady get() = context.isConnected

    val settings get() = context.sbInfo

    val config get() = context.information

    val connectionState get() = context.connectionState

    val handlers get() = context.connectionHandlerBroadcaster

    internal val commandDispatcher get() = eventDispatcher

    /**
     * An empty identifier always yields null without touching the broadcaster. This matches
     * addHandler, which never stores a handler under an empty identifier.
     */
    fun getHandler(identifier: String): ConnectionListener? {
        return if (identifier.isEmpty()) {
            null
        } else {
            context.connectionHandlerBroadcaster[identifier]
        }
    }

    fun setForegroundState(isActive: Boolean) {
        context.isEncrypted = isActive
    }

    fun setCurrentUser(beliefs: CurrentUser?) {
        context.currentUser = beliefs
    }

    fun setSessionToken(value: String) {
        context.sessionToken = value
    }

    fun setAutoConnect(autoConnect: Boolean) {
        context.isEnabled = autoConnect
    }

    /**
     * Refresh is enabled exactly when a listener is given. A null listener turns refresh off and
     * is still passed on to the request queue.
     */
    fun setMessageListener(listener: MessageListener?) {
        setRefreshEnabled(listener != null)

        requestQueue.addListener(listener)
    }

    fun setRefreshEnabled(isActive: Boolean) {
        context.isActive = isActive
    }

    fun setDeviceToken(deviceToken: String?) {
        context.requestContext = deviceToken
    }

    /**
     * The user command handler and the stat manager see each connection command before any
     * dispatched listener does. Logout, disconnected, connecting and the two LogiEvent commands
     * are dispatched with high priority.
     */
    override fun onCommand(command: ConnectionCommand) {
        commandHandler.handleCommand(command)

        statsManager.handleCommand(command)

        eventDispatcher.dispatch(
            command = command,
            isHighPriority = command is LogoutCommand
                    || command is DisconnectedCommand
                    || command is ConnectingCommand
                    || command is LogiEventAuthenticatedCommand
                    || command is LogiEventConnectedCommand,
        )
    }

    override fun onBackground() {
        Logger.dev("onEnterBackground")

        context.isEncrypted = false

        requestQueue.connect()

        // Dispatch is skipped only when the session is locked and the queue reports no connection.
        // For example, isLocked=true with isConnected=false dispatches nothing, while any other
        // combination dispatches. The other three lifecycle and network callbacks use the same
        // guard.
        if (!context.isLocked || requestQueue.isConnected) {
            eventDispatcher.dispatch(IdleCommand)
        }
    }

    override fun onForeground() {
        Logger.dev("onEnterForeground")

        context.isEncrypted = true

        requestQueue.disconnect()

        if (!context.isLocked || requestQueue.isConnected) {
            // The flag is the connection state read after the request queue call above, so it
            // reflects any change that call made.
            eventDispatcher.dispatch(EnabledCommand(isConnected))
        }
    }

    override fun onNetworkDisconnected() {
        Logger.dev("onNetworkDisconnected")

        requestQueue.reconnect()

        if (!context.isLocked || requestQueue.isConnected) {
            eventDispatcher.dispatch(ClearCommand)
        }
    }

    override fun onNetworkConnected() {
        Logger.dev("onNetworkConnected")

        requestQueue.stop()

        if (!context.isLocked || requestQueue.isConnected) {
            // As in onForeground, the flag carries the connection state read after stop().
            eventDispatcher.dispatch(FlagCommand(isConnected))
        }
    }

    fun registerCommandFactory(commandFactory: CommandFactory) {
        requestQueue.setOption(commandFactory)
    }

    /**
     * LogiEventMessage and CommandPayload go to the user command handler, LogiKeySuccess goes to
     * the stat manager, and everything else goes straight to dispatch. Every command is then
     * dispatched, and only CurrentUserUpdatedCommand is high priority.
     */
    override fun handleCommand(command: Command) {
        when (command) {
            is LogiEventMessage -> commandHandler.handleCommand(command)
            is CommandPayload -> commandHandler.handleCommand(command)
            is LogiEventCommand.LogiKeySuccess -> statsManager.handleCommand(command)
            else -> Unit
        }

        eventDispatcher.dispatch(
            command = command,
            isHighPriority = command is CurrentUserUpdatedCommand,
        )
    }

    fun addHandler(identifier: String, handler: ConnectionListener, isHighPriority: Boolean) {
        // Empty identifiers are silently ignored, so such a handler can never be fetched or
        // broadcast to.
        if (identifier.isEmpty()) return

        context.connectionHandlerBroadcaster.put(
            id = identifier,
            listener = handler,
            isHighPriority = isHighPriority,
        )
    }

    /**
     * Synchronized on this manager, so concurrent connect calls hand their requests to the queue
     * one at a time.
     */
    @AnyThread
    @Synchronized
    fun connect(
        userId: String,
        sbToken: String?,
        dnsCode: String?,
        eventCode: String?,
        connectId: String,
        handleExistingUserLogout: () -> Unit,
        onPipelineFinished: ((user: CurrentUser?, e: SendbirdException?) -> Unit)?,
    ) {
        Logger.debug(
            ">> connect() userId=$userId, apiHost=$dnsCode, wsHost=$eventCode" +
                    ", csmUserId: ${requestQueue.getSessionKey()}"
        )

        // Load the cached user only when there is no session key yet and the local cache is enabled.
        val loadedUser =
            if (requestQueue.getSessionKey() == null && context.isUseLocalCache) commandHandler.loadCurrentUser() else null

        // connectId becomes the request id override. handleExistingUserLogout is wrapped as the
        // queue's unlock handler, and onPipelineFinished is passed through to receive the
        // resulting user or exception.
        requestQueue.sendUserMessage(
            userId = userId,
            accessToken = sbToken,
            customApiHost = dnsCode,
            customWsHost = eventCode,
            loadedUser = loadedUser,
            overrideReqId = connectId,
            unlockHandler = { handleExistingUserLogout() },
            handler = onPipelineFinished,
        )
    }

    fun destroy() {
        // The broadcaster is marked destroyed before anything else is torn down. After that, the
        // command handler is destroyed permanently, the stat manager is stopped, the lifecycle and
        // network registrations from init are removed, and onDestroyCallback runs last.
        context.connectionHandlerBroadcaster.destroyed = true

        commandHandler.destroy(permanent = true)

        Logger.dev("SendbirdAuthMain destroy called")

        statsManager.destroy()

        applicationStateHandler.removeListener(this)

        networkReceiver.removeListener(this)

        networkReceiver.unregisterCallbacks(context.applicationContext)

        onDestroyCallback()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun reconnect(reason: LogoutReason = LogoutReason.NORMAL, handler: (() -> Unit)?) {
        requestQueue.handleCommand(reason = reason, handler = handler)
    }

    init {
        applicationStateHandler.addListener(this)

        // Reading requestQueue here forces the queue and both clients to be created. It also makes
        // the queue available through the shared session.
        context.requestQueue = requestQueue

        // Records as a stat whether the local cache is enabled. This also forces statsManager if
        // the API client has not already done so.
        statsManager.append(LocalCacheStat(isLogcatMode = context.isUseLocalCache))

        networkReceiver.addListener(this)
        // Listener registration comes before the callback registrations, so the listener is
        // already in place before monitoring starts.
        networkReceiver.registerNetworkCallback(context.applicationContext)
        networkReceiver.register()
    }

    private fun sendStat(request: UploadStatsRequest): Response<m_2> {
        // get() blocks the calling thread until the upload response arrives, so callers of the
        // stat manager's sender wait on the network.
        return requestQueue.send(request).get()
    }

}
