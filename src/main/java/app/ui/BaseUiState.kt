package app.ui

import java.time.Instant

/**
 * A screen state that is fetched and cached: when it was last fetched, whether a fetch runs, and
 * how long (in seconds) a fetch stays fresh.
 */
abstract class BaseUiState {
    open val lastFetch: Instant? = null
    open val isFetching: Boolean = false
    open val cacheValidity: Int = 600

    /** Whether to fetch now: not while a fetch runs; otherwise when forced, never fetched, or stale. */
    fun isFetching(force: Boolean): Boolean {
        if (isFetching) return false
        val last = lastFetch ?: return true
        return force || last.plusSeconds(cacheValidity.toLong()).isBefore(Instant.now())
    }
}
