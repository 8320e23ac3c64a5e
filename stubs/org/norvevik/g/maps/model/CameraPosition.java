// Stand-in for the services adapter's CameraPosition.
package org.norvevik.g.maps.model;

public class CameraPosition {
  private final com.google.android.gms.maps.model.CameraPosition g;

  public CameraPosition(com.google.android.gms.maps.model.CameraPosition g) {
    this.g = g;
  }

  public float getZoom() {
    return g.zoom;
  }

  public LatLng getTarget() {
    return new LatLng(g.target);
  }
}
