/*
 * Decides whether the device is in the UAE by getting a location and reverse-geocoding it.
 * getCurrentLocation tries the fused client's last known fix first. When that yields nothing, it
 * falls back to requestSingleLocation, a one-shot high-accuracy update bounded by a 30-second
 * timeout. isLocationInUAE passes the coordinates to a Geocoder off the main thread and checks the
 * country codes it returns. The init block fills lastLocation asynchronously, and each
 * getCurrentLocation call overwrites it with its own result.
 */
package app.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.os.Looper
import android.util.Log
import com.dalnevan.uae.util.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.xms.g.location.FusedLocationProviderClient
import org.xms.g.location.LocationCallback
import org.xms.g.location.LocationRequest
import org.xms.g.location.LocationResult
import org.xms.g.location.LocationServices

/**
 * Location provider utility for determining if the user is in the UAE.
 */
class LocationProvider(private val context: Context) {
    private val geocoderConfig = GeocoderConfig()
    private val fusedClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)
    /**
     * Cached fix; it stays null until a lookup succeeds and is reset to null whenever a lookup
     * returns nothing or fails.
     */
    private var lastLocation: Location? = null
    private val locationRequest = LocationRequestConfig().createLocationRequest()

    init {
        // Prime the cached location as soon as the provider is created
        fusedClient.lastLocation
            .addOnSuccessListener { location ->
                lastLocation = location
            }
            .addOnFailureListener { e ->
                AppLogger.logDebugWithTag("LocationProvider", "Got last location " + e.localizedMessage)
            }
    }

    /**
     * Gets the current location.
     */
    suspend fun getCurrentLocation(): Location? {
        // Turns the fused client's listener-based task into a suspend call; a null location and a
        // failure both resume with null, so the fallback request below runs in either case.
        try {
            // Get last known location
            lastLocation = suspendCancellableCoroutine<Location?> { continuation ->
                fusedClient.lastLocation
                    .addOnSuccessListener { location ->
                        if (location != null) {
                            AppLogger.logDebugWithTag("LocationProvider", "Got last known location")
                            continuation.resume(location, null)
                        } else {
                            AppLogger.logDebugWithTag("LocationProvider", "Last known location is null, will request fresh location")
                            continuation.resume(null, null)
                        }
                    }
                    .addOnFailureListener { e ->
                        AppLogger.recordCrashlyticsException("LocationProvider", "Failed to get last location", e)
                        continuation.resume(null, null)
                    }
            }
        } catch (e: Exception) {
            AppLogger.recordCrashlyticsException("LocationProvider", "Exception getting last location", e)
            lastLocation = null
        }

        // If last location is not available, request a new one with timeout
        return try {
            // withTimeoutOrNull cancels the single-update request after 30000 ms and yields null,
            // so the caller gets null instead of waiting forever when no fix arrives.
            lastLocation ?: withTimeoutOrNull(30000L) {
                requestSingleLocation()
            }
        } catch (e: Exception) {
            Log.e("LocationProvider", "Error getting location", e)
            null
        }
    }

    /**
     * Requests a single location update.
     */
    @SuppressLint("MissingPermission")
    private suspend fun requestSingleLocation(): Location {
        // One update with a zero interval asks for a single immediate high-accuracy fix.
        val request = LocationRequest.create()
            .setPriority(LocationRequest.getPRIORITY_HIGH_ACCURACY())
            .setNumUpdates(1)
            .setInterval(0L)

        // Updates arrive on the main looper. The callback unregisters itself before resuming, so
        // no further updates reach a finished continuation. A result with an empty location list
        // is ignored, and the coroutine keeps waiting for the next delivery or for cancellation.
        return suspendCancellableCoroutine { continuation ->
            val callback = object : LocationCallback() {
                override fun onLocationResult(result: LocationResult) {
                    val locations = result.locations
                    if (locations.isNotEmpty()) {
                        val location = locations[0]
                        fusedClient.removeLocationUpdates(this)
                        continuation.resume(location, null)
                    }
                }
            }

            fusedClient.requestLocationUpdates(request, callback, Looper.getMainLooper())

            // Runs when the timeout or the caller cancels, unregistering the callback so the
            // client stops delivering updates.
            continuation.invokeOnCancellation {
                fusedClient.removeLocationUpdates(callback)
            }
        }
    }

    /**
     * Checks if the user is currently in the UAE.
     */
    suspend fun isLocationInUAE(): Boolean {
        // A missing location, an empty geocoder result or any exception all give false; true needs
        // at least one matching address.
        return try {
            val location = getCurrentLocation() ?: return false
            val coderGeo = Geocoder(context, geocoderConfig.locale)

            try {
                // getFromLocation blocks during the lookup, so it runs on the IO dispatcher and
                // asks for at most 3 candidate addresses.
                val addresses = withContext(Dispatchers.IO) {
                    coderGeo.getFromLocation(
                        location.latitude, 
                        location.longitude, 
                        3
                    )
                }

                if (addresses.isNullOrEmpty()) {
                    Log.e("LocationProvider", "Geocoder returned no addresses")
                    return false
                }

                // True if any candidate's country code is "AE"; for codes [null, "SA", "AE"] the
                // result is true.
                addresses.any { it.countryCode == "AE" }
            } catch (e: Exception) {
                AppLogger.recordCrashlyticsException("LocationProvider", "Error during geocoding", e)
                false
            }
        } catch (e: Exception) {
            AppLogger.recordCrashlyticsException("LocationProvider", "Error determining location", e)
            false
        }
    }
}
