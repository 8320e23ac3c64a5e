// Stand-in for Huawei HMS Location Kit's LocationRequest (com.huawei.hms.location.LocationRequest): kept only as the Huawei half of the adapter's pair.
package com.huawei.hms.location;

public class LocationRequest {
  public static LocationRequest create() {
    return new LocationRequest();
  }
}
