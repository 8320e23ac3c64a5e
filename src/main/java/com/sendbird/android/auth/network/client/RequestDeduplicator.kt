/*
 * Wraps another client so that requests with the same dedup key inside a time window share one
 * FutureTask and its result. Finished entries stay in the map until they outlive the window, so
 * callers arriving later in the window get the stored result. The map is read and changed only
 * under a lock, while the task runs outside it.
 */
package com.sendbird.android.auth.network.client

import com.google.gson.JsonElement
import exception.SendbirdException
import logging2.Logger2
import net.rentarex.RequestConfig
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.FutureTask

class RequestDeduplicator(
    private val apiClient: WebSocketClient2,
    private val requestDedupIntervalInMillis: () -> Long?
) : WebSocketClient2 {
    private val ongoingRequests = ConcurrentHashMap<String, OngoingRequest>()

    /**
     * FutureTask.run executes the body only once; a caller that finds the task already running or
     * done returns at once, and get then waits for the shared result.
     */
    private fun <T> FutureTask<T>.await(): T {
        run()
        return get()
    }

    @Throws(SendbirdException::class)
    override fun sendCommand(request: RequestConfig, settings: String?): JsonElement {
        Logger2.d(
            "send(request: ${request.javaClass.simpleName}, key: ${request.path}, " +
                "interval: $dedupIntervalMs, skipApiDedup: ${request.isSecure})"
        )

        // An interval of zero means deduplication is off, so the request goes straight through.
        if (dedupIntervalMs == 0L) {
            return apiClient.sendCommand(request, settings)
        }

        // If request doesn't have key, it cannot be deduplicated.
        val dedupKey = request.path ?: return apiClient.sendCommand(request, settings)
        Logger2.dev("dedup key: $dedupKey")

        val ongoingRequest = synchronized(ongoingRequests) {
            // Remove any expired request.
            ongoingRequests[dedupKey]?.takeIf {
                System.currentTimeMillis() - it.requestedAt > dedupIntervalMs
            }?.let {
                Logger2.d("send(request: ${request.javaClass.simpleName} removed expired request")
                ongoingRequests.remove(dedupKey)
            }

            // Secure requests never reuse an entry; they create a new one that overwrites the
            // stored entry for the key.
            ongoingRequests[dedupKey]?.takeIf { !request.isSecure }?.let {
                Logger2.d("send(request: ${request.javaClass.simpleName}) has cached request")
                it
            } ?: run {
                Logger2.d("send(request: ${request.javaClass.simpleName}) creates new ongoing request")
                val futureTask = FutureTask<JsonElement> {
                    apiClient.sendCommand(request, settings)
                }

                OngoingRequest(System.currentTimeMillis(), futureTask).also {
                    ongoingRequests[dedupKey] = it
                }
            }
        }

        return try {
            ongoingRequest.future.await()
        } catch (e: Exception) {
            (e.cause as? SendbirdException)?.let {
                throw it
            } ?: throw SendbirdException(e)
        }
    }

    override fun connect() {
        Logger2.d(">> ApiRequestDeduplicator::cancelAllRequests()")
        synchronized(ongoingRequests) {
            ongoingRequests.clear()
        }

        apiClient.connect()
    }

    override fun disconnect() {
        apiClient.disconnect()
    }

    override fun setSessionKey(sessionKey: String) {
        apiClient.setSessionKey(sessionKey)
    }

    /**
     * Read from the supplier on each access: null or non-positive gives 0, and positive values
     * below 50 become 50, e.g. 20 gives 50 while 300 stays 300.
     */
    val dedupIntervalMs: Long
        get() {
            return requestDedupIntervalInMillis()?.takeIf {
                it > 0L
            }?.coerceAtLeast(REQUEST_DEDUP_MIN_INTERVAL_IN_MILLIS) ?: 0L
        }

    private companion object {
        private const val REQUEST_DEDUP_MIN_INTERVAL_IN_MILLIS = 50L
    }
}
