/*
 * Sends HTTP requests through one of three OkHttp clients, chosen by the request's policy value,
 * and wraps each send in a fresh ApiCall. That ApiCall carries the session context, base URL,
 * headers and session key. The base URL starts as the stored current API host when one is saved,
 * else the constructor value, and setSessionKey replaces it later. Requests flagged as needing a
 * current user but lacking one fail before any network work. connect cancels queued and running
 * calls on the clients' dispatchers, while disconnect evicts pooled connections on a background
 * thread.
 */
package com.sendbird.android.auth.network.client

import api.ApiCall
import com.google.gson.JsonElement
import com.sendbird.android.auth.AuthSession
import com.sendbird.android.auth.stat.StatManager
import exception.ConnectionNotMadeException
import exception.SendbirdException
import logging2.LogTag
import logging2.Logger2
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.brotli.BrotliInterceptor
import messaging.prefs.AppLifecyclePrefs
import net.rentarex.BodyRequest
import net.rentarex.IdentifiedRequest
import net.rentarex.ParamsBodyRequest
import net.rentarex.QueryRequest
import net.rentarex.RequestConfig
import net.rentarex.ThrowingBodyRequest
import net.rentarex.ThrowingRequest
import net.rentarex.UrlBuilder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class HttpApiClient(
    private val context: AuthSession,
    baseUrl: String,
    private val statManager: StatManager,
    private val dns: Dns
) : WebSocketClient2 {
    var baseUrl: String = baseUrl
        private set

    /**
     * Adds Brotli decompression, the injected DNS resolver and a proxy selector with a
     * direct-connection fallback; the other two clients are derived from this one.
     */
    private val defaultClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(BrotliInterceptor)
            .dns(dns)
            .proxySelector(FallbackProxySelector())
            .build()
    }

    /**
     * Built with newBuilder, so it shares the default client's dispatcher and connection pool and
     * only raises the write and read timeouts to 60 seconds.
     */
    private val longTimeoutClient: OkHttpClient by lazy {
        defaultClient.newBuilder()
            .writeTimeout(60_000, TimeUnit.MILLISECONDS)
            .readTimeout(60_000, TimeUnit.MILLISECONDS)
            .build()
    }

    /**
     * Has the same settings as the default client but is a separate instance, again sharing its
     * dispatcher and connection pool.
     */
    private val backSyncClient: OkHttpClient by lazy {
        defaultClient.newBuilder()
            .build()
    }

    /**
     * Keyed by HttpClientType values; sendCommand looks up the request's policy value here and
     * uses the default client when the value is absent.
     */
    private val clientsByType: Map<String, OkHttpClient> by lazy {
        mapOf(
            HttpClientType.DEFAULT.value to defaultClient,
            HttpClientType.LONG.value to longTimeoutClient,
            HttpClientType.BACK_SYNC.value to backSyncClient
        )
    }

    /**
     * Holds the ApiCall of each identified throwing-body request while it runs, keyed by its
     * request id.
     */
    private val activeRequests: ConcurrentHashMap<String, ApiCall> by lazy(ActiveRequestsInitializer)

    /**
     * Reading the preference here lets a host already saved in preferences take effect before the
     * first request.
     */
    init {
        setSessionKey(
            AppLifecyclePrefs.getString("KEY_CURRENT_API_HOST") ?: this.baseUrl
        )
    }

    private fun RequestConfig.describe(): String {
        return "${javaClass.simpleName}={" +
            "url=$url, " +
            "isCurrentUserRequired=$isDebug, " +
            "currentUser=$tag, " +
            "customHeader=$headers, " +
            "okHttpType=$policy, " +
            "isSessionKeyRequired=$isEnabled"
    }

    @Throws(SendbirdException::class)
    override fun sendCommand(
        request: RequestConfig,
        settings: String?
    ): JsonElement {
        Logger2.i(LogTag.API, "send(request: ${request.describe()})")
        Logger2.i(LogTag.API, "hasSessionKey: ${settings != null}")

        // A request flagged by isDebug must carry a tag; without one it is rejected before any
        // client or ApiCall is built.
        if (request.isDebug && request.tag == null) {
            val exception = ConnectionNotMadeException("currentUser is not set when trying to send a request. (${request.url})")
            Logger2.w(exception.message)
            throw exception
        }

        return (clientsByType[request.policy.value] ?: defaultClient).let {
            ApiCall(request, context, it, baseUrl, request.headers, request.isEnabled, settings, statManager).run {
                when (request) {
                    is QueryRequest -> this.query(UrlBuilder.buildUrl(request))
                    is ThrowingRequest -> this.execute(request.url, request.createBody())
                    is ThrowingBodyRequest -> {
                        // Registration happens before execution and removal sits in finally, so
                        // the entry is removed whether the call returns or throws.
                        val isIdentified = request is IdentifiedRequest

                        if (isIdentified) {
                            activeRequests[(request as IdentifiedRequest).requestId] = this
                        }

                        try {
                            executeThrowing(request.url, request.createBody())
                        } finally {
                            if (isIdentified) {
                                activeRequests.remove((request as IdentifiedRequest).requestId)
                            }
                        }
                    }
                    is BodyRequest -> this.executeBody(request.url, request.getBody())
                    is ParamsBodyRequest -> this.executeParams(UrlBuilder.buildUrl(request), request.getBody())
                }
            }
        }
    }

    override fun connect() {
        // Cancel all api calls
        Logger2.dev("Cancel all API calls.")

        clientsByType.values.forEach {
            it.dispatcher.cancelAll()
        }
    }

    override fun disconnect() {
        // Evict all connections in the connection pool.
        Logger2.dev("Evict all connections.")

        // Eviction runs on a new thread so the caller is not blocked, and runCatching swallows a
        // failure to start that thread.
        runCatching {
            Thread {
                evictConnections()
            }.start()
        }
    }

    override fun setSessionKey(sessionKey: String) {
        baseUrl = sessionKey
    }

    private fun evictConnections() {
        clientsByType.values.forEach {
            it.connectionPool.evictAll()
        }
    }
}
