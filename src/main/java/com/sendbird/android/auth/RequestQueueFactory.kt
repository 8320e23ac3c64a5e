/*
 * Builds the NetworkClient for a session manager from the two websocket clients it is given.
 */
package com.sendbird.android.auth

import com.sendbird.android.auth.network.client.WebSocketClient2
import com.sendbird.android.auth.network.ws.WebSocketClient
import app.connection.NetworkClient

interface RequestQueueFactory {
    fun createRequestQueue(
        sessionManager: AuthSessionManager,
        client: WebSocketClient2,
        wsClient: WebSocketClient,
    ): NetworkClient
}
