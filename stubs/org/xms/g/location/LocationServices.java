// Stand-in for the services adapter's LocationServices: hands on to play-services (to the device's
// location manager where the device has no play-services).
package org.xms.g.location;

import android.app.Activity;
import android.content.Context;

public final class LocationServices {
  private LocationServices() {}

  public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
    return new FusedLocationProviderClient(com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(context), context);
  }

  public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
    return new FusedLocationProviderClient(com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(activity), activity);
  }

  public static SettingsClient getSettingsClient(Context context) {
    return new SettingsClient(com.google.android.gms.location.LocationServices.getSettingsClient(context), context);
  }

  public static SettingsClient getSettingsClient(Activity activity) {
    return new SettingsClient(com.google.android.gms.location.LocationServices.getSettingsClient(activity), activity);
  }
}
