// Stand-in for the services adapter's map Projection: the stand-in map's camera target at the centre of its view, at
// 256 * 2^zoom pixels for 360 degrees (as a map's tiles at the equator), in both directions.
package org.xms.g.maps;

import android.graphics.Point;
import org.xms.g.maps.model.CameraPosition;
import org.xms.g.maps.model.LatLng;

public class Projection {
  private final CameraPosition camera;
  private final int centreX;
  private final int centreY;

  Projection(CameraPosition camera, int width, int height) {
    this.camera = camera;
    this.centreX = width / 2;
    this.centreY = height / 2;
  }

  private double pixelsPerDegree() {
    return 256 * Math.pow(2, camera.getZoom()) / 360;
  }

  public Point toScreenLocation(LatLng location) {
    return new Point((int) Math.round(centreX + (location.getLongitude() - camera.getTarget().getLongitude()) * pixelsPerDegree()),
        (int) Math.round(centreY - (location.getLatitude() - camera.getTarget().getLatitude()) * pixelsPerDegree()));
  }

  public LatLng fromScreenLocation(Point point) {
    return new LatLng(camera.getTarget().getLatitude() - (point.y - centreY) / pixelsPerDegree(),
        camera.getTarget().getLongitude() + (point.x - centreX) / pixelsPerDegree());
  }
}
