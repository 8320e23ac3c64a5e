/*
 * Routes commands between the network clients and the SDK: outgoing requests go over the web
 * socket or the API client, and incoming commands flow back through handleReceivedCommand into
 * route. Commands implementing Sequential are first passed to a per-identifier SequenceManager,
 * whose listener later hands them to route. Route sends push and internal commands to the
 * EventReceiver and responses to the caller's handler, always on one background thread. init must
 * run first; until then every client field is null and calls do nothing. Web-socket requests that
 * need a reply are tracked in acks until a response, a send error or a timeout removes them.
 */
package com.sendbird.calls.internal.client

import android.text.TextUtils
import com.sendbird.calls.DirectCallUserRole
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.CompletionHandler
import com.sendbird.calls.internal.command.ApiRequest
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.DirectCallRequest
import com.sendbird.calls.internal.command.DirectCallSnapshotCommand
import com.sendbird.calls.internal.command.ErrorResponse
import com.sendbird.calls.internal.command.FcmPushCommand
import com.sendbird.calls.internal.command.InternalCommand
import com.sendbird.calls.internal.command.PushCommand
import com.sendbird.calls.internal.command.Request
import com.sendbird.calls.internal.command.Response
import com.sendbird.calls.internal.command.Sequential
import com.sendbird.calls.internal.command.WebSocketConnectedCommand
import com.sendbird.calls.internal.command.WebSocketRequest
import com.sendbird.calls.internal.command.WebSocketResponse
import com.sendbird.calls.internal.command.directcall.CommandListRequest
import com.sendbird.calls.internal.command.directcall.CommandListResponse
import com.sendbird.calls.internal.command.directcall.OtherDeviceAcceptedPushCommand
import com.sendbird.calls.internal.command.directcall.OtherDeviceDeclinedPushCommand
import com.sendbird.calls.internal.util.Logger
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

internal open class CommandRouter : CommandSender {
    /**
     * Tracks one pending request by its id and starts a 60-second timer when created. If no
     * response arrives first, it removes itself from acks and passes error 1800203 to
     * responseHandler through handleReceivedCommand.
     */
    inner class AckHandler(
        val requestId: String,
        val responseHandler: (Command?, SendBirdException?) -> Unit
    ) {
        /**
         * Each AckHandler owns its own Timer, so cancelAckTimer affects only this request.
         */
        val timer = Timer()

        init {
            timer.schedule(object : TimerTask() {
                override fun run() {
                    acks.remove(requestId)
                    handleReceivedCommand(
                        null,
                        SendBirdException.getSendBirdExceptionWithMessage(
                            1800203,
                            "Ack Timeout. requestId: $requestId"
                        ),
                        responseHandler
                    )
                }
            }, 60_000)
        }

        fun cancelAckTimer() {
            timer.cancel()
        }
    }

    /**
     * One worker thread, so handlers and receiver callbacks run one at a time, in the order they
     * were submitted.
     */
    private val singleThreadExecutor = Executors.newSingleThreadExecutor()
    /**
     * Holds one SequenceManager per Sequential identifier. It is created the first time that
     * identifier is seen and is never removed here.
     */
    private val sequenceManagers: MutableMap<String, SequenceManager> = ConcurrentHashMap()

    private var apiClient: ApiClient? = null
    private var webSocketClient: WebSocketClient? = null
    protected var eventReceiver: EventReceiver? = null
    internal var isApiOnlyMode = false
    private val clientId: String?
        get() = apiClient?.clientId
    /**
     * Maps request ids to pending AckHandlers. An entry is removed by the matching response, a
     * send error, an API reply or the timeout, whichever comes first.
     */
    private val acks: MutableMap<String, AckHandler> = ConcurrentHashMap()
    /**
     * Called once on the next socket open and then cleared in onOpened.
     */
    private var testWebSocketOpenListener: (() -> Unit)? = null

    private fun route(
        command: Command?,
        e: SendBirdException?,
        handler: ((Command?, SendBirdException?) -> Unit)?
    ) {
        var error = e
        var responseHandler = handler

        Logger.v("[CommandRouter] route(command: $command, e: $error)")
        when (command) {
            is PushCommand -> {
                runOnSingleThreadPool { eventReceiver?.onPushCommandReceived(command) }
            }
            is InternalCommand -> {
                runOnSingleThreadPool { eventReceiver?.dispatchInternalCommand(command) }
            }
            is Response -> {
                // An ErrorResponse turns into a SendBirdException built from its code and message,
                // which the handler receives together with the command.
                if (command is ErrorResponse) {
                    error = SendBirdException.getSendBirdExceptionWithMessage(
                        command.code,
                        command.message
                    )
                }
                // If a web-socket response carries a request id with a pending ack, its timer is
                // stopped and the ack's handler replaces the one passed in. This is how a reply
                // that arrives through onCommandReceived, which has no handler, reaches the
                // original caller.
                if (command is WebSocketResponse) {
                    val requestId = command.requestId
                    if (!TextUtils.isEmpty(requestId)) {
                        acks.remove(requestId)?.apply {
                            cancelAckTimer()
                        }?.apply {
                            cancelAckTimer()
                            responseHandler = this.responseHandler
                        }
                    }
                }

                // The handler may still be null here, for example for a response with no matching
                // ack. In that case nothing is invoked.
                runOnSingleThreadPool { responseHandler?.invoke(command, error) }
            }
            else -> {
                runOnSingleThreadPool { responseHandler?.invoke(command, error) }
            }
        }
    }

    /**
     * Once the executor has been shut down, work is dropped silently rather than rejected.
     */
    private fun runOnSingleThreadPool(runnable: Runnable) {
        if (!singleThreadExecutor.isShutdown) {
            singleThreadExecutor.execute(runnable)
        }
    }

    /**
     * Attaching the listener here is what connects incoming socket commands and open events to
     * this router.
     */
    private fun setWebSocketClient(webSocketClient: WebSocketClient?) {
        this.webSocketClient = webSocketClient
        this.webSocketClient?.webSocketEventListener = webSocketEventListener
    }

    override fun connectWebSocket() {
        webSocketClient?.connect()
    }

    internal fun connectWebSocket(testWebSocketOpenListener: (() -> Unit)?) {
        this.testWebSocketOpenListener = testWebSocketOpenListener
        webSocketClient?.connect()
    }

    /**
     * Disconnects the socket and sets the session token on both clients to an empty string. The
     * executor is left running.
     */
    override fun destroy() {
        Logger.v("[CommandRouter] destroy()")
        webSocketClient?.disconnect()
        setSessionToken("")
    }

    internal fun disconnectWebSocket() {
        webSocketClient?.disconnect()
    }

    private val webSocketEventListener =
        object : WebSocketClient.WebSocketEventListener {
            override fun onCommandReceived(command: Command) = handleReceivedCommand(command, null, null)
            // Runs the one-shot test callback before routing WebSocketConnectedCommand to the
            // event receiver.
            override fun onOpened() {
                testWebSocketOpenListener?.invoke()
                testWebSocketOpenListener = null
                route(WebSocketConnectedCommand(), null, null)
            }

            override fun onClosed() {}
        }

    /**
     * Single entry point for every incoming command, whether it comes from the socket, from push,
     * from API callbacks or from retrieveCommands. Only non-Sequential commands keep their error
     * and handler.
     */
    internal open fun handleReceivedCommand(
        command: Command?,
        e: SendBirdException?,
        handler: ((Command?, SendBirdException?) -> Unit)?
    ) {
        when (command) {
            is Sequential -> {
                val channelKey = command.identifier
                // The lock makes lookup and creation atomic, so two threads cannot create two
                // managers for the same identifier. The listener routes released commands with no
                // handler.
                synchronized(sequenceManagers) {
                    sequenceManagers[channelKey]?.insert(command) ?: SequenceManager().apply {
                        listener = { sequential: Sequential -> route(sequential as Command, null, null) }
                        sequenceManagers[channelKey] = this
                    }.insert(command)
                }
            }
            else -> route(command, e, handler)
        }
    }

    /**
     * Must be called before any other method. It sets the clients and receiver and attaches the
     * socket listener.
     */
    internal fun init(
        apiClient: ApiClient,
        webSocketClient: WebSocketClient,
        eventReceiver: EventReceiver
    ) {
        Logger.v("[CommandRouter] init()")
        this.apiClient = apiClient
        setWebSocketClient(webSocketClient)
        this.eventReceiver = eventReceiver
    }

    /**
     * Push messages other than FcmPushCommand are ignored.
     */
    override fun onPushMessageReceived(command: Command) {
        if (command is FcmPushCommand) {
            handleReceivedCommand(command, null, null)
        }
    }

    /**
     * Fetches the pending command lists for the given calls and replays them as if they had been
     * received. handler gets null on success, or error 1800205 when the reply is not a
     * CommandListResponse.
     */
    override fun retrieveCommands(callIds: List<String>, handler: CompletionHandler?) {
        Logger.v("[CommandRouter] retrieveCommands(callIds: $callIds)")
        send(CommandListRequest(callIds)) { command, e ->
            if (command is CommandListResponse) {
                // Drops lists where this device is the caller role but a different client placed
                // the call.
                val commandLists = command.commandLists
                    .filterNot {
                        it.userRole == DirectCallUserRole.CALLER && clientId != it.callerClientId
                    }
                commandLists
                    .forEach { commandList ->
                        Logger.v("[CommandRouter] myClientId: $clientId, commandList: $commandList")
                        // For a callee list answered on another client, an accept response emits
                        // OtherDeviceAcceptedPushCommand and skips the rest of this list. A
                        // decline response routes OtherDeviceDeclinedPushCommand and then
                        // continues with the replay below.
                        if (commandList.userRole == DirectCallUserRole.CALLEE && !TextUtils.equals(clientId, commandList.calleeClientId)) {
                            commandList.acceptResponse?.apply {
                                handleReceivedCommand(OtherDeviceAcceptedPushCommand(callId), null, null)
                                return@forEach
                            } ?: commandList.declineResponse?.apply {
                                route(OtherDeviceDeclinedPushCommand(this), null, null)
                            }
                        }

                        // Each stored command is replayed through handleReceivedCommand before the
                        // snapshot is routed, so the snapshot arrives after those commands.
                        val callId = commandList.callId
                        val snapshot = commandList.snapshot
                        commandList.commands.forEach {
                            handleReceivedCommand(it, null, null)
                        }
                        route(DirectCallSnapshotCommand(callId, snapshot), null, null)
                    }
                handler?.onResult(null)
            } else {
                handler?.onResult(SendBirdException.getSendBirdException(1800205))
            }
        }
    }

    /**
     * DirectCallRequest goes over the socket only when it is CONNECTED and not in API-only mode;
     * otherwise it goes through the API while a socket connect is started. ApiRequest always uses
     * the API, and any other request type is ignored.
     */
    override fun send(request: Request?, handler: ((Command?, SendBirdException?) -> Unit)?) {
        if (request is DirectCallRequest) {
            val requestId = request.requestId
            // The ack is registered before sending, so a fast response can still find it.
            if (request.isResponseRequired && handler != null) {
                acks[requestId] = AckHandler(requestId, handler)
            }
            if ((webSocketClient?.connectionState ?: WebSocketClient.ConnectionState.CLOSED) == WebSocketClient.ConnectionState.CONNECTED && !isApiOnlyMode) {
                webSocketClient?.send(request as WebSocketRequest) { command, e ->
                    if (e != null) acks.remove(requestId)?.cancelAckTimer()
                    handleReceivedCommand(command, e, handler);
                }
            } else {
                // The socket is only asked to connect when it is neither connecting nor connected,
                // which avoids duplicate connect calls.
                if (webSocketClient?.isConnectingOrConnected == false) {
                    webSocketClient?.connect()
                }
                // An API reply of any kind ends the ack, because the response comes back in this
                // callback rather than on the socket.
                apiClient?.send(request) { command, e ->
                    acks.remove(requestId)?.cancelAckTimer()
                    handleReceivedCommand(command, e, handler);
                }
            }
        } else if (request is ApiRequest) {
            apiClient?.send(request) { command, e ->
                handleReceivedCommand(command, e, handler);
            }
        }
    }

    /**
     * Both clients get the same token, so the socket and the API authenticate alike.
     */
    override fun setSessionToken(sessionToken: String) {
        Logger.v("[CommandRouter] setSessionToken()")
        apiClient?.sessionToken = sessionToken
        webSocketClient?.sessionToken = sessionToken
    }
}
