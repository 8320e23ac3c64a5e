// Stand-in for the services adapter's LatLngBounds: over the play-services bounds.
package org.xms.g.maps.model;

public class LatLngBounds {
  private final com.google.android.gms.maps.model.LatLngBounds g;

  public LatLngBounds(LatLng southwest, LatLng northeast) {
    this(new com.google.android.gms.maps.model.LatLngBounds(southwest.getGInstance(), northeast.getGInstance()));
  }

  LatLngBounds(com.google.android.gms.maps.model.LatLngBounds g) {
    this.g = g;
  }

  public com.google.android.gms.maps.model.LatLngBounds getGInstance() {
    return g;
  }

  public static class Builder {
    private final com.google.android.gms.maps.model.LatLngBounds.Builder g = com.google.android.gms.maps.model.LatLngBounds.builder();

    public Builder include(LatLng point) {
      g.include(point.getGInstance());
      return this;
    }

    public LatLngBounds build() {
      return new LatLngBounds(g.build());
    }
  }
}
