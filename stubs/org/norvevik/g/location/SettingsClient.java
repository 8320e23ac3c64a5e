// Stand-in for the services adapter's SettingsClient: hands on to play-services.
package org.norvevik.g.location;

import org.norvevik.g.tasks.Task;

public class SettingsClient {
  private final com.google.android.gms.location.SettingsClient g;

  SettingsClient(com.google.android.gms.location.SettingsClient g) {
    this.g = g;
  }

  public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
    return new Task<>(g.checkLocationSettings(request.g), LocationSettingsResponse::new);
  }
}
