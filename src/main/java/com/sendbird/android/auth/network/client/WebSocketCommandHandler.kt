/*
 * Listens to web socket events, turns each incoming payload into commands and routes them either
 * to pending acknowledgements or to the command handler. HTTP requests go through a
 * RequestDeduplicator, and their targets are registered with the ack tracker first. A socket
 * failure or disconnection clears pending acknowledgements and disconnects the HTTP side. reset
 * clears dedup state, pending acks and tracking together.
 */
package com.sendbird.android.auth.network.client

import com.google.gson.JsonElement
import com.sendbird.android.auth.AuthSession
import com.sendbird.android.auth.network.ws.WebSocketEventListener
import command.BaseCommand
import command.BaseUserCommand
import command.LogiEventCommand.LogiKeySuccess
import command.MessageCommand
import app.connection.DnsState
import exception.SendbirdException
import logging2.LogLevel2
import logging2.LogTag
import logging2.Logger2
import net.rentarex.CommandFactory2
import net.rentarex.CommandHandler
import net.rentarex.RequestConfig

class WebSocketCommandHandler(
    private val context: AuthSession,
    apiClient: WebSocketClient2,
    private val wsClient: com.sendbird.android.auth.network.ws.WebSocketClient2,
    val commandFactories: Map<String, CommandFactory2>,
    private val commandListener: CommandHandler
) : WebSocketEventListener {
    /**
     * The lambda runs on every read of the dedup interval, so a changed listener value applies
     * from the next request; a missing listener gives null, which turns deduplication off.
     */
    private val requestDeduplicator = RequestDeduplicator(apiClient, {
        context.getListener()?.requestDedupIntervalMs
    })
    private val ackTracker = AckTracker()

    private val ackDispatcher: AckDispatcher by lazy {
        AckDispatcher(context)
    }

    init {
        wsClient.setEventListener(this)
    }

    private fun logCommands(commands: List<BaseCommand>, message: String) {
        // A successful login command gets a detailed log of user and connection config; otherwise
        // the parsed command class names and the raw payload are logged.
        val logiKeySuccessCommand = commands.find {
            it is LogiKeySuccess
        } as? LogiKeySuccess

        logiKeySuccessCommand?.also {
            val logMessage =
                "LOGI succeeded(command: ${logiKeySuccessCommand.command})"

            val user = logiKeySuccessCommand.user

            val logiMessage = "user=$user, " +
                "connectionConfig=${logiKeySuccessCommand.connectionConfig}"

            Logger2.log(
                LogTag.CONNECTION,
                LogLevel2.DEBUG to "Socket receive: LOGI: {$logiMessage)",
                LogLevel2.INTERNAL to logMessage
            )
        } ?: run {
            Logger2.log(
                LogTag.CONNECTION,
                LogLevel2.DEBUG to "Socket command parsed to (command: ${commands.joinToString(transform = CommandNameMapper)})",
                LogLevel2.DEV to "Socket receive: $message"
            )
        }
    }

    override fun onFailed(webSocketId: String, closedCleanly: Boolean, e: SendbirdException, code: Int) {
        ackDispatcher.onSocketDisconnected()
        disconnectApi()
    }

    override fun onConnected(webSocketId: String, dnsState: DnsState?) {
    }

    override fun onDisconnected(webSocketId: String, closedCleanly: Boolean, dnsState: DnsState?, e: SendbirdException) {
        ackDispatcher.onSocketDisconnected()
        disconnectApi()
    }

    override fun onMessage(webSocketId: String, payload: String) {
        // Every factory tries the payload, and a null means that factory did not parse it; if no
        // factory produces a command, handling ends with nothing logged.
        val commands = commandFactories.values.mapNotNull {
            it.createCommand(payload)
        }.takeUnless { it.isEmpty() } ?: return

        // Command payloads are forwarded once per request id, before ack filtering, so payloads
        // sharing an id reach the handler only once.
        commands.mapNotNull { command -> command.payload() }
            .distinctBy { commandPayload -> commandPayload.getRequestId() }
            .forEach { commandPayload -> commandListener.handleCommand(commandPayload) }

        logCommands(commands, payload)

        ackTracker.filter(commands).forEach { command ->
            if (command is MessageCommand) {
                command.requestIdOrNull?.also {
                    ackDispatcher.onError(it, command.error)
                }
                return@forEach
            }

            // An ack-required command counts as handled when a pending ack consumes it or the
            // request queue tracks its id; other commands are never treated as acks.
            val ackHandled = if (command.commandType.isAckRequired) {
                ackDispatcher.onAckReceived(command) || context.requestQueue.isTracked(command.requestId)
            } else {
                false
            }
            Logger2.d(
                "command: [${command.commandType}]: ackHandled=$ackHandled, ${context.requestQueue.isTracked(command.requestId)}, active: ${context.isEncrypted}"
            )
            if (!ackHandled) {
                // Unhandled commands are dropped while context.isEncrypted is false, unless they
                // allow background delivery.
                if (context.isEncrypted.not() && command.isBackgroundAllowed.not()) {
                    Logger2.d("Discard the command[${commands.joinToString(transform = DiscardedCommandNameMapper)}] because app is in background")
                    return@forEach
                }
                commandListener.handleCommand(command)
            }
        }
    }

    fun reset() {
        // The deduplicator's connect clears its entries and delegates connect, then disconnect is
        // delegated, before pending acks and ack tracking are cleared.
        requestDeduplicator.connect()
        requestDeduplicator.disconnect()
        ackDispatcher.cancelAll()
        ackTracker.reset()
    }

    fun disconnectApi() {
        requestDeduplicator.disconnect()
    }

    @Throws(SendbirdException::class)
    fun send(request: RequestConfig, sessionKey: String?): JsonElement {
        ackTracker.track(request.targets)

        return requestDeduplicator.sendCommand(request, sessionKey)
    }

    fun sendUserCommand(command: BaseUserCommand, responseCallback: ResponseCallback<BaseCommand>?) {
        // A callback is kept only for ack-required commands that expect a response; a send failure
        // goes to ackDispatcher as an error for the request id instead of being thrown.
        if (command.type.isAckRequired && command.expectsResponse && responseCallback != null) {
            ackDispatcher.add2(command, responseCallback)
        }

        try {
            wsClient.send(command)
        } catch (e: SendbirdException) {
            ackDispatcher.onError(command.requestId, e)
        }
    }
}
