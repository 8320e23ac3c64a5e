// Stand-in for the services adapter's LocationCallback: fed by a play-services callback.
package org.xms.g.location;

public class LocationCallback {
  final com.google.android.gms.location.LocationCallback g = new com.google.android.gms.location.LocationCallback() {
    @Override
    public void onLocationResult(com.google.android.gms.location.LocationResult result) {
      LocationCallback.this.onLocationResult(new LocationResult(result));
    }

    @Override
    public void onLocationAvailability(com.google.android.gms.location.LocationAvailability availability) {
      LocationCallback.this.onLocationAvailability(new LocationAvailability(availability.isLocationAvailable()));
    }
  };

  public void onLocationResult(LocationResult result) {}

  /**
   * The device-location path never calls this; play-services does.
   */
  public void onLocationAvailability(LocationAvailability availability) {}
}
