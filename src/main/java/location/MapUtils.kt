/*
 * Finds the device's current position and, if asked, a street address for it, reporting through
 * callbacks instead of return values. getLocationWithAddress chains getCurrentLocation into
 * getAddressFromLocation. getCurrentLocation tries the cached last location first, then falls back
 * to requestLocationUpdates, whose one-shot LocationUpdateCallback ends the request after the
 * first fix. Disabled providers, lookup errors and empty results are reported as null. Location
 * permission is assumed; the lint check is suppressed, not enforced.
 */
package location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.Locale

object MapUtils {
    private const val MAX_RETRIES = 3

    @SuppressLint("MissingPermission")
    fun getLocationWithAddress(
        context: Context,
        callback: (Location?, Address?) -> Unit
    ) {
        // A null location ends at once with (null, null) and no geocoding; otherwise the location
        // is passed on even when the address comes back null.
        getCurrentLocation(context) { location ->
            if(location == null) {
                callback(null, null)
            } else {
                getAddressFromLocation(
                    context, location.latitude,
                    location.longitude
                ) { address ->
                    callback(location, address)
                }
            }
        }
    }

    fun getAddressFromLocation(
        context: Context, latitude: Double,
        longitude: Double, callback: (Address?) -> Unit
    ) {
        val geoCoder = Geocoder(context, Locale.getDefault());
        // API 33 added the listener overload, which looks up the address asynchronously. Older
        // versions only have the blocking overload, so it runs on the IO dispatcher.
        if(Build.VERSION.SDK_INT >= 33) {
            geoCoder.getFromLocation(
                latitude, longitude, 1,
                object : Geocoder.GeocodeListener {
                    override fun onGeocode(addresses: MutableList<Address>) {
                        callback(addresses.firstOrNull())
                    }

                    override fun onError(errorMessage: String?) {
                        callback(null)
                    }
                }
            )
        } else {
            // A new scope is created for each call and is not tied to any lifecycle, so the lookup
            // finishes even after the caller has gone away.
            CoroutineScope(Dispatchers.IO).launch {
                val backgroundGeoCoder = Geocoder(context, Locale.getDefault())
                val addresses = try {
                    backgroundGeoCoder.getFromLocation(latitude, longitude, 1)
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                }

                // On this path the result is moved to the main thread before the callback runs. An
                // IOException, for example from a network failure, gives null.
                withContext(Dispatchers.Main) {
                    callback(addresses?.firstOrNull())
                }
            }
        }
    }


    @SuppressLint("MissingPermission")
    fun getCurrentLocation(context: Context, callback: (Location?) -> Unit) {
        var locationRequestRetryCount = 0
        val fusedLocationProviderClient = LocationServices
            .getFusedLocationProviderClient(context)
        fusedLocationProviderClient.lastLocation
            .addOnSuccessListener { location ->
                onLastLocation(context,
                    fusedLocationProviderClient, callback, location)
            }
            .addOnFailureListener {
                // When reading the cached location fails, a live update request is made instead of
                // giving up. The count starts at 0 in each call, so a first failure always takes
                // this branch.
                if(locationRequestRetryCount < MAX_RETRIES) {
                    locationRequestRetryCount++
                    requestLocationUpdates(context, fusedLocationProviderClient, callback)
                } else {
                    callback(null)
                }
            }
    }

    // A missing last location or one at (0, 0) triggers a fresh location request.
    private fun onLastLocation(
        context: Context,
        fusedLocationProviderClient: FusedLocationProviderClient,
        callback: (Location?) -> Unit,
        location: Location?
    ) {
        // Example: (0.0, 0.0) counts as no fix and triggers a live request, while (0.0, 55.3) is
        // accepted because only one coordinate is zero.
        if(location != null &&
                ((location.latitude != 0.0)
                    || (location.longitude != 0.0))) {
            callback(location)
        } else {
            requestLocationUpdates(context, fusedLocationProviderClient, callback)
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates(
        context: Context,
        fusedLocationProviderClient: FusedLocationProviderClient,
        callback: (Location?) -> Unit) {
        val locationRequest: LocationRequest
        val locationManager = context
            .getSystemService(Context.LOCATION_SERVICE)
                as LocationManager;
        val isGpsEnabled = locationManager
            .isProviderEnabled(LocationManager.GPS_PROVIDER)
        val isNetworkEnabled = locationManager
            .isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // With both the GPS and network providers off, no fix can arrive, so null is reported at
        // once instead of waiting.
        if(!isGpsEnabled && !isNetworkEnabled) {
            callback(null)
        } else {
            locationRequest = LocationRequest.create()
            // The request asks for high accuracy, an update every 10000 ms, and none faster than
            // 5000 ms. Because the callback removes itself after the first result, only that first
            // update is used.
            locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY;
            locationRequest.interval = 10000
            locationRequest.fastestInterval = 5000
            // Passing the main looper makes the location callback run on the main thread, whatever
            // thread made this call.
            fusedLocationProviderClient.requestLocationUpdates(
                locationRequest,
                LocationUpdateCallback(callback, fusedLocationProviderClient),
                Looper.getMainLooper()
            )
        }
    }
}
