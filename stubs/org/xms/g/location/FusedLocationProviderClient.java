// Stand-in for the services adapter's FusedLocationProviderClient: hands on to play-services.
package org.xms.g.location;

import android.location.Location;
import android.os.Looper;
import org.xms.g.tasks.Task;

public class FusedLocationProviderClient {
  private final com.google.android.gms.location.FusedLocationProviderClient g;

  private final android.content.Context context;

  FusedLocationProviderClient(com.google.android.gms.location.FusedLocationProviderClient g, android.content.Context context) {
    this.g = g;
    this.context = context;
  }

  @SuppressWarnings("MissingPermission")
  public Task<Location> getLastLocation() {
    // Where Play services are missing, this stub reads the device's GPS provider, not Huawei's
    // location services as the adapter would.
    if (DeviceLocation.serves(context)) {
      return new Task<>(DeviceLocation.lastLocation(context), null);
    }
    return new Task<>(g.getLastLocation(), null);
  }

  @SuppressWarnings("MissingPermission")
  public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
    if (DeviceLocation.serves(context)) {
      return new Task<>(DeviceLocation.requestUpdates(context, callback, looper), null);
    }
    return new Task<>(g.requestLocationUpdates(request.getGInstance(), callback.g, looper), null);
  }

  public Task<Void> removeLocationUpdates(LocationCallback callback) {
    if (DeviceLocation.serves(context)) {
      return new Task<>(DeviceLocation.removeUpdates(context, callback), null);
    }
    return new Task<>(g.removeLocationUpdates(callback.g), null);
  }
}
