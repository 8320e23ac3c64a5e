// Stand-in for the services adapter's MarkerOptions: what a marker of the stand-in map is added with.
package org.xms.g.maps.model;

public class MarkerOptions {
  LatLng position;
  String title;
  String snippet;
  BitmapDescriptor icon;
  float anchorU = 0.5f;
  float anchorV = 1f;
  boolean draggable;

  public MarkerOptions position(LatLng position) {
    this.position = position;
    return this;
  }

  public MarkerOptions title(String title) {
    this.title = title;
    return this;
  }

  public MarkerOptions snippet(String snippet) {
    this.snippet = snippet;
    return this;
  }

  public MarkerOptions icon(BitmapDescriptor icon) {
    this.icon = icon;
    return this;
  }

  public MarkerOptions anchor(float u, float v) {
    anchorU = u;
    anchorV = v;
    return this;
  }

  public MarkerOptions draggable(boolean draggable) {
    this.draggable = draggable;
    return this;
  }
}
