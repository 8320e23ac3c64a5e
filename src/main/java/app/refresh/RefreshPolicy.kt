/*
 * Decides whether data needs fetching: a missing timestamp, or more elapsed time than ttlSeconds,
 * means expired, and an active load blocks any fetch that is not forced.
 */
package app.refresh

import java.time.Duration
import java.time.Instant

abstract class RefreshPolicy {

    open val lastUpdated: Instant? = null
    open val ttlSeconds: Int = 600
    open val isLoading: Boolean = false

    private fun isExpired(): Boolean {
        val last = lastUpdated ?: return true
        val elapsed = Duration.between(last, Instant.now()).seconds
        // The check is strictly greater, so at exactly 600 seconds elapsed the data is still
        // fresh.
        return elapsed > ttlSeconds
    }

    fun shouldFetch(force: Boolean) = force || (!isLoading && isExpired())
    fun isRefreshDue() = !isLoading && isExpired()

}
