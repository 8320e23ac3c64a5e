// Stand-in for the services adapter's LocationSettingsRequest: hands on to the play-services builder.
package org.xms.g.location;

public class LocationSettingsRequest {
  final com.google.android.gms.location.LocationSettingsRequest g;

  LocationSettingsRequest(com.google.android.gms.location.LocationSettingsRequest g) {
    this.g = g;
  }

  public static class Builder {
    private final com.google.android.gms.location.LocationSettingsRequest.Builder g =
        new com.google.android.gms.location.LocationSettingsRequest.Builder();

    public Builder addLocationRequest(LocationRequest request) {
      g.addLocationRequest(request.getGInstance());
      return this;
    }

    public Builder setAlwaysShow(boolean show) {
      g.setAlwaysShow(show);
      return this;
    }

    public LocationSettingsRequest build() {
      return new LocationSettingsRequest(g.build());
    }
  }
}
