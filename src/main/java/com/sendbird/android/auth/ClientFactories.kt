/*
 * Provides three fixed factories that build the network stack from a BasePayloadCommand.
 * mainFactory makes the WebSocket client. apiFactory makes an ApiClient for a base URL and a
 * StatManager. socketFactory combines the main object, an API client and a WebSocket client into a
 * repository. Each factory only forwards its arguments to an extension function on the main
 * object, and each getter returns the same instance every time.
 */
package com.sendbird.android.auth

import com.sendbird.android.auth.network.client.ApiClient
import com.sendbird.android.auth.network.ws.WebSocketClient2
import com.sendbird.android.auth.stat.StatManager
import network2.createApiClient
import network2.createRepository
import network2.createWebSocketClient

/**
 * Creates a WebSocket client for the given main client.
 */
private val MAIN_CLIENT_FACTORY = SocketClientFactory { main ->
    createSocketClient(
        main = main
    )
}

/**
 * Creates a request queue from the main, API and WebSocket clients.
 */
private val SOCKET_FACTORY = RequestQueueFactory {
        main, apiClient, webSocketClient,
    ->
    createClient(
        main = main,
        apiClient = apiClient,
        webSocketClient = webSocketClient
    )
}

/**
 * The baseUrl and StatManager pass through unchanged to the main object's createApiClient.
 */
private val API_FACTORY = ApiClientFactory { main, baseUrl, statCollectorManager ->
    createApiClient(
        main = main,
        baseUrl = baseUrl,
        statCollectorManager = statCollectorManager
    )
}

private fun createApiClient(
    main: BasePayloadCommand,
    baseUrl: String,
    statCollectorManager: StatManager,
): ApiClient = main.createApiClient(
    baseUrl = baseUrl,
    statCollectorManager = statCollectorManager
)

private fun createClient(
    main: BasePayloadCommand,
    apiClient: ApiClient,
    webSocketClient: WebSocketClient2,
) = main.createRepository(
    apiClient = apiClient,
    webSocketClient = webSocketClient
)

private fun createSocketClient(
    main: BasePayloadCommand,
) = main.createWebSocketClient()

/**
 * Getter over a private top-level value, so callers share one factory instance and cannot replace
 * it.
 */
val apiFactory get() = API_FACTORY

val socketFactory get() = SOCKET_FACTORY

val mainFactory get() = MAIN_CLIENT_FACTORY
