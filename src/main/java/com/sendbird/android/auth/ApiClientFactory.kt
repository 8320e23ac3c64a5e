package com.sendbird.android.auth

import com.sendbird.android.auth.network.client.ApiClient
import com.sendbird.android.auth.stat.StatManager

/**
 * As a functional interface, a lambda taking main client, base URL and stat manager can be passed
 * where a factory is expected.
 */
fun interface ApiClientFactory {
    /**
     * Create a new ApiClient given Main Client
     * [main] Main Client
     * [baseUrl] Request to the URL
     * [statCollectorManager] StatManager for ApiClient
     */
    fun create(
        main: BasePayloadCommand,
        baseUrl: String,
        statCollectorManager: StatManager,
    ): ApiClient
}
