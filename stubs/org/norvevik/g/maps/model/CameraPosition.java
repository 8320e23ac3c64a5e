// Stand-in for the services adapter's CameraPosition.
package org.norvevik.g.maps.model;

public class CameraPosition {
  private final com.google.android.gms.maps.model.CameraPosition g;

  public CameraPosition(com.google.android.gms.maps.model.CameraPosition g) {
    this.g = g;
  }

  public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
    this(new com.google.android.gms.maps.model.CameraPosition(target.getGInstance(), zoom, tilt, bearing));
  }

  public com.google.android.gms.maps.model.CameraPosition getGInstance() {
    return g;
  }

  public float getTilt() {
    return g.tilt;
  }

  public float getBearing() {
    return g.bearing;
  }

  public float getZoom() {
    return g.zoom;
  }

  public LatLng getTarget() {
    return new LatLng(g.target);
  }
}
