package com.sendbird.android.auth.network.ws

import commands.SendSBCommand
import exception.PongTimeoutException
import exception.SendbirdException
import logging2.Logger

/**
 * Each builder returns a fragment that starts with "&", so it can only be appended after a query
 * string that already has at least one parameter.
 */
private class ExpiringSessionParam : (Any) -> String {
    override fun invoke(isExpiringSession: Any): String = "&expiring_session=$isExpiringSession"
}

private class LocalCacheParam : (Any) -> String {
    override fun invoke(isLocalCacheEnabled: Any): String = "&use_local_cache=${isLocalCacheEnabled}"
}
private class UserAgentParam : (Any) -> String {
    override fun invoke(userAgent: Any): String = "&SB-SDK-User-Agent=${userAgent}"
}

private class UserIdParam : (Any) -> String {
    override fun invoke(userId: Any): String = "&user_id=${userId}"
}
private class SendCommandFunction(private val receiver: WebSocketClientImpl): (SendSBCommand) -> Unit {
    override fun invoke(command: SendSBCommand) {
        receiver.send(command)
    }
}

private class PongTimeoutHandler(private val client: WebSocketClientImpl) : (SendbirdException) -> Unit {
    override fun invoke(e: SendbirdException) {
        // With no current socket, or a socket that has no recorded ID, the timeout is only logged
        // and no failure is dispatched.
        val webSocketId = client.socket?.let { client.webSocketIds[it] }.also {
            if (it == null) {
                Logger.dev("onPongTimedOut(webSocket: ${client.socket}). Cannot find the webSocket ID.")
            }
        } ?: return
        val error = PongTimeoutException("Server is unreachable because pong timed out by $e", e)
        // Retry only when disconnect has not been requested.
        val shouldRetry = client.disconnectCalled.get().not()
        client.dispatchFailureOf(webSocketId, shouldRetry, error = error)
    }

}
