/*
 * Builds an AuthSessionManager from init parameters and a lifecycle observer. It gives the manager
 * a fresh NetworkMonitor over the system ConnectivityManager, plus the three injected factories
 * that the manager uses to create its request queue, API client and socket client. Equality and
 * hash code depend only on those three factories.
 */
package com.sendbird.android.auth

import android.content.Context
import android.net.ConnectivityManager

internal class AuthManagerFactory(
    private val webSocketClientProvider: SocketClientFactory = ClientFactories.getMainFactory(),
    private val requestQueueProvider: RequestQueueFactory = ClientFactories.getSocketFactory(),
    private val apiClientProvider: ApiClientFactory = ClientFactories.getApiFactory(),
) {

    fun createAuthManager(
        params: SendbirdAuthInitParams,
        applicationStateHandler: AppLifecycleObserver,
    ): AuthSessionManager {
        // The cast throws if the context does not return a ConnectivityManager for this service.
        // Each call creates its own NetworkMonitor, so managers never share one.
        val cm = params.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkReceiver = NetworkMonitor(cm)
        return AuthSessionManager(
            params,
            applicationStateHandler,
            networkReceiver,
            requestQueueProvider,
            apiClientProvider,
            webSocketClientProvider,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthManagerFactory) return false

        if (webSocketClientProvider != other.webSocketClientProvider) return false
        if (requestQueueProvider != other.requestQueueProvider) return false
        if (apiClientProvider != other.apiClientProvider) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same three fields that equals compares, using the multiplier 31, so equal
        // factories always produce equal hashes.
        var result = webSocketClientProvider.hashCode()
        result = 31 * result + requestQueueProvider.hashCode()
        result = 31 * result + apiClientProvider.hashCode()
        return result
    }
}
