// Part of the services adapter's stand-in: on a device without Google Play services the adapter
// answers from the device's own location manager (its GPS provider) instead of play-services.
package org.xms.g.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

final class DeviceLocation {
  private static final Map<LocationCallback, LocationListener> listeners = new WeakHashMap<>();

  private DeviceLocation() {}

  /** True when the device has no Google Play services, so the device's location manager answers. */
  static boolean serves(Context context) {
    return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS;
  }

  private static LocationManager manager(Context context) {
    return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
  }

  /** Settings are satisfied while the device's GPS provider is on. */
  static com.google.android.gms.tasks.Task<Object> checkSettings(Context context) {
    if (manager(context).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
      return Tasks.forResult(null);
    }
    return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR)));
  }

  @SuppressWarnings("MissingPermission")
  static com.google.android.gms.tasks.Task<Location> lastLocation(Context context) {
    return Tasks.forResult(manager(context).getLastKnownLocation(LocationManager.GPS_PROVIDER));
  }

  /** Hands each fix of the GPS provider to the callback, the last known one first. */
  @SuppressWarnings("MissingPermission")
  static com.google.android.gms.tasks.Task<Void> requestUpdates(Context context, LocationCallback callback, Looper looper) {
    LocationListener listener = location -> callback.g.onLocationResult(
        com.google.android.gms.location.LocationResult.create(Collections.singletonList(location)));
    listeners.put(callback, listener);
    manager(context).requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, listener,
        looper == null ? Looper.getMainLooper() : looper);
    Location last = manager(context).getLastKnownLocation(LocationManager.GPS_PROVIDER);
    if (last != null) {
      listener.onLocationChanged(last);
    }
    return Tasks.forResult(null);
  }

  static com.google.android.gms.tasks.Task<Void> removeUpdates(Context context, LocationCallback callback) {
    LocationListener listener = listeners.remove(callback);
    if (listener != null) {
      manager(context).removeUpdates(listener);
    }
    return Tasks.forResult(null);
  }
}
