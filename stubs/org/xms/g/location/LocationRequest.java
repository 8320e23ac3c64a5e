// Stand-in for the services adapter's LocationRequest (org.xms.g.location.LocationRequest): hands on to the play-services request.
package org.xms.g.location;

import org.xms.g.utils.XBox;

public class LocationRequest {
  private final com.google.android.gms.location.LocationRequest g;

  public LocationRequest(XBox box) {
    this.g = (com.google.android.gms.location.LocationRequest) box.getGInstance();
  }

  public static LocationRequest create() {
    return new LocationRequest(new XBox(com.google.android.gms.location.LocationRequest.create(), null));
  }

  public static int getPRIORITY_HIGH_ACCURACY() {
    return com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY;
  }

  public com.google.android.gms.location.LocationRequest getGInstance() {
    return g;
  }

  public LocationRequest setPriority(int priority) {
    g.setPriority(priority);
    return this;
  }

  /**
   * These settings reach play-services only; where the device has none, this stub's GPS path
   * ignores them.
   */
  public LocationRequest setInterval(long millis) {
    g.setInterval(millis);
    return this;
  }

  public LocationRequest setNumUpdates(int count) {
    g.setNumUpdates(count);
    return this;
  }

  public LocationRequest setFastestInterval(long millis) {
    g.setFastestInterval(millis);
    return this;
  }
}
