// Stand-in for the services adapter's CameraUpdateFactory: hands on to play-services.
package org.norvevik.g.maps;

import org.norvevik.g.maps.model.LatLng;
import org.norvevik.g.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
  private CameraUpdateFactory() {}

  public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
    return new CameraUpdate(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng.getGInstance(), zoom));
  }

  public static CameraUpdate newCameraPosition(org.norvevik.g.maps.model.CameraPosition position) {
    return new CameraUpdate(com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(position.getGInstance()));
  }

  public static CameraUpdate newLatLng(LatLng latLng) {
    return new CameraUpdate(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(latLng.getGInstance()));
  }

  public static CameraUpdate zoomTo(float zoom) {
    return new CameraUpdate(com.google.android.gms.maps.CameraUpdateFactory.zoomTo(zoom));
  }

  public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
    return new CameraUpdate(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds.getGInstance(), padding));
  }
}
