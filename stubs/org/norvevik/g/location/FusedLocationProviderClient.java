// Stand-in for the services adapter's FusedLocationProviderClient: hands on to play-services.
package org.norvevik.g.location;

import android.location.Location;
import android.os.Looper;
import org.norvevik.g.tasks.Task;

public class FusedLocationProviderClient {
  private final com.google.android.gms.location.FusedLocationProviderClient g;

  FusedLocationProviderClient(com.google.android.gms.location.FusedLocationProviderClient g) {
    this.g = g;
  }

  @SuppressWarnings("MissingPermission")
  public Task<Location> getLastLocation() {
    return new Task<>(g.getLastLocation(), null);
  }

  @SuppressWarnings("MissingPermission")
  public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
    return new Task<>(g.requestLocationUpdates(request.getGInstance(), callback.g, looper), null);
  }

  public Task<Void> removeLocationUpdates(LocationCallback callback) {
    return new Task<>(g.removeLocationUpdates(callback.g), null);
  }
}
