// Stand-in for the services adapter's Marker: a marker of the stand-in map, kept with its options, icon, tag and whether
// its info window is shown.
package org.xms.g.maps.model;

public class Marker {
  public final MarkerOptions options;
  private Object tag;
  public boolean infoWindowShown;

  public Marker(MarkerOptions options) {
    this.options = options;
  }

  public LatLng getPosition() {
    return options.position;
  }

  public void setPosition(LatLng position) {
    options.position = position;
  }

  public String getTitle() {
    return options.title;
  }

  public String getSnippet() {
    return options.snippet;
  }

  public void setIcon(BitmapDescriptor icon) {
    options.icon = icon;
  }

  public void setTag(Object tag) {
    this.tag = tag;
  }

  public Object getTag() {
    return tag;
  }

  public void showInfoWindow() {
    infoWindowShown = true;
  }

  public void hideInfoWindow() {
    infoWindowShown = false;
  }
}
