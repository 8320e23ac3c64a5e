// Stand-in for the services adapter's LocationAvailability.
package org.xms.g.location;

public class LocationAvailability {
  private final boolean available;

  public LocationAvailability(boolean available) {
    this.available = available;
  }

  public boolean isLocationAvailable() {
    return available;
  }
}
