// Stand-in for the services adapter's Marker: over the play-services marker.
package org.norvevik.g.maps.model;

public class Marker {
  private final com.google.android.gms.maps.model.Marker g;

  public Marker(com.google.android.gms.maps.model.Marker g) {
    this.g = g;
  }

  public com.google.android.gms.maps.model.Marker getGInstance() {
    return g;
  }

  public LatLng getPosition() {
    return new LatLng(g.getPosition());
  }

  public String getTitle() {
    return g.getTitle();
  }

  public String getSnippet() {
    return g.getSnippet();
  }

  public void setIcon(BitmapDescriptor icon) {
    g.setIcon(icon == null ? null : icon.getGInstance());
  }

  public void setTag(Object tag) {
    g.setTag(tag);
  }

  public Object getTag() {
    return g.getTag();
  }

  public void showInfoWindow() {
    g.showInfoWindow();
  }

  public void hideInfoWindow() {
    g.hideInfoWindow();
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Marker && ((Marker) o).g.equals(g);
  }

  @Override
  public int hashCode() {
    return g.hashCode();
  }
}
