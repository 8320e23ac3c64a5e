// Stand-in for the services adapter's map Projection.
package org.norvevik.g.maps;

import android.graphics.Point;
import org.norvevik.g.maps.model.LatLng;

public class Projection {
  private final com.google.android.gms.maps.Projection g;

  Projection(com.google.android.gms.maps.Projection g) {
    this.g = g;
  }

  public Point toScreenLocation(LatLng location) {
    return g.toScreenLocation(location.getGInstance());
  }

  public LatLng fromScreenLocation(Point point) {
    return new LatLng(g.fromScreenLocation(point));
  }
}
