/*
 * Gathers request helpers: an already-completed Future, increasing request IDs, a shared JSON
 * media type, posting to the main thread and building a base URL. The ID counter and the lazily
 * built main-thread Handler are process-wide state shared by every caller.
 */
package com.sendbird.android.auth.internal.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

internal object RequestUtils {
    /**
     * Seeded with the wall-clock time, so IDs start near it; with a seed of 1000, nextRequestId
     * returns "1001" and then "1002".
     */
    private val REQUEST_COUNTER = AtomicLong(System.currentTimeMillis())

    /**
     * Built on first use, so the main Looper is only touched once something is posted.
     */
    private val MAIN_HANDLER = lazy { Handler(Looper.getMainLooper()) }

    private val JSON_MEDIA_TYPE: MediaType? =
        "application/json; charset=utf-8".toMediaTypeOrNull()

    /**
     * Never blocks: both get overloads ignore any timeout, cancel always fails and isDone is
     * always true.
     */
    fun <T> completedFuture(value: T?) = object : Future<T?> {
        override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
            return false
        }

        override fun get(): T? {
            return value
        }

        override fun get(timeout: Long, unit: TimeUnit): T? {
            return value
        }

        override fun isCancelled(): Boolean {
            return false
        }

        override fun isDone(): Boolean {
            return true
        }
    }

    fun nextRequestId(): String {
        return REQUEST_COUNTER.incrementAndGet().toString()
    }

    fun jsonMediaType(): MediaType? {
        return JSON_MEDIA_TYPE
    }

    private fun mainHandler(): Handler {
        return MAIN_HANDLER.value
    }

    internal fun <T> postToMain(value: T?, block: (T) -> Unit) {
        // A null value is dropped silently, so block never runs and never receives null.
        if (value == null) return
        mainHandler().post { block(value) }
    }

    /**
     * Places the receiver right after the "api-" prefix of the host name, so it must be a valid
     * host label.
     */
    internal fun String.buildBaseUrl() = "https://api-$this.sendbird.com"
}
