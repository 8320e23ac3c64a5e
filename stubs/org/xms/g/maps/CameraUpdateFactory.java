// Stand-in for the services adapter's CameraUpdateFactory: camera updates of the stand-in map (a target, a zoom, or both;
// bounds move the target to their centre).
package org.xms.g.maps;

import org.xms.g.maps.model.CameraPosition;
import org.xms.g.maps.model.LatLng;
import org.xms.g.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
  private CameraUpdateFactory() {}

  public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
    return new CameraUpdate(p -> new CameraPosition(latLng, zoom, p.getTilt(), p.getBearing()));
  }

  public static CameraUpdate newCameraPosition(CameraPosition position) {
    return new CameraUpdate(p -> position);
  }

  public static CameraUpdate newLatLng(LatLng latLng) {
    return new CameraUpdate(p -> new CameraPosition(latLng, p.getZoom(), p.getTilt(), p.getBearing()));
  }

  public static CameraUpdate zoomTo(float zoom) {
    return new CameraUpdate(p -> new CameraPosition(p.getTarget(), zoom, p.getTilt(), p.getBearing()));
  }

  public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
    return new CameraUpdate(p -> new CameraPosition(new LatLng(bounds.getGInstance().getCenter()), p.getZoom(), p.getTilt(), p.getBearing()));
  }
}
