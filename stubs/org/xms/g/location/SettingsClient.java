// Stand-in for the services adapter's SettingsClient: hands on to play-services.
package org.xms.g.location;

import org.xms.g.tasks.Task;

public class SettingsClient {
  private final com.google.android.gms.location.SettingsClient g;

  private final android.content.Context context;

  SettingsClient(com.google.android.gms.location.SettingsClient g, android.content.Context context) {
    this.g = g;
    this.context = context;
  }

  public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
    // Without Play services, only GPS being on counts, and failure offers no resolution.
    if (DeviceLocation.serves(context)) {
      return new Task<>(DeviceLocation.checkSettings(context), LocationSettingsResponse::new);
    }
    return new Task<>(g.checkLocationSettings(request.g), LocationSettingsResponse::new);
  }
}
