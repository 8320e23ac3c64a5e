/*
 * Holds location-request settings, defaulting to high-accuracy priority, a 10000 ms interval and a
 * 5000 ms fastest interval, and builds a LocationRequest from them.
 */
package app.location

import org.xms.g.location.LocationRequest

/**
 * Configuration for location requests.
 */
data class LocationRequestConfig(
    val priority: Int = LocationRequest.getPRIORITY_HIGH_ACCURACY(),
    val interval: Long = 10000L,
    val fastestInterval: Long = 5000L
) {
    /**
     * Creates a LocationRequest from this configuration.
     */
    fun createLocationRequest(): LocationRequest {
        // Inside apply, the labels read each value from this config, not from the LocationRequest
        // receiver.
        return LocationRequest.create().apply {
            setPriority(this@LocationRequestConfig.priority)
            setInterval(this@LocationRequestConfig.interval)
            setFastestInterval(this@LocationRequestConfig.fastestInterval)
        }
    }
}
