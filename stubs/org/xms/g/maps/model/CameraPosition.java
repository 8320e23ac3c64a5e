// Stand-in for the services adapter's CameraPosition: the stand-in map's camera (target, zoom, tilt, bearing).
package org.xms.g.maps.model;

public class CameraPosition {
  private final LatLng target;
  private final float zoom;
  private final float tilt;
  private final float bearing;

  public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
    this.target = target;
    this.zoom = zoom;
    this.tilt = tilt;
    this.bearing = bearing;
  }

  public float getTilt() {
    return tilt;
  }

  public float getBearing() {
    return bearing;
  }

  public float getZoom() {
    return zoom;
  }

  public LatLng getTarget() {
    return target;
  }
}
