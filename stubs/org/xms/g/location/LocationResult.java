// Stand-in for the services adapter's LocationResult.
package org.xms.g.location;

import android.location.Location;
import java.util.List;

public class LocationResult {
  private final com.google.android.gms.location.LocationResult g;

  public LocationResult(com.google.android.gms.location.LocationResult g) {
    this.g = g;
  }

  public Location getLastLocation() {
    return g.getLastLocation();
  }

  public List<Location> getLocations() {
    return g.getLocations();
  }
}
