// Stand-in for the services adapter's LocationSettingsResponse.
package org.xms.g.location;

public class LocationSettingsResponse {
  private final Object g;

  public LocationSettingsResponse(Object g) {
    this.g = g;
  }

  public Object getGInstance() {
    return g;
  }
}
