package com.sendbird.android.auth

import com.sendbird.android.auth.network.ws.WebSocketClient2

/**
 * As a functional interface, a lambda can supply the WebSocket client for a main client.
 */
fun interface SocketClientFactory {
    /**
     * Create a new SocketClient given Main Client
     */
    fun create(main: BasePayloadCommand): WebSocketClient2
}
