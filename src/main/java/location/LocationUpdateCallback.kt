/*
 * Adapts a fused location callback to a plain (Location?) -> Unit function, which MapUtils uses to
 * turn a repeating update request into a one-off lookup.
 */
package location

import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

// Delivers the first location result, then stops further updates.
class LocationUpdateCallback(
    private val callback: (Location?) -> Unit,
    private val client: FusedLocationProviderClient
) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        super.onLocationResult(locationResult)
        // lastLocation can be null, and that null reaches the caller unchanged.
        callback(locationResult.lastLocation)
        client.removeLocationUpdates(this)
    }
}
