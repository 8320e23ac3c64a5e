// Stand-in for the services adapter's MarkerOptions: over the play-services options.
package org.norvevik.g.maps.model;

public class MarkerOptions {
  private final com.google.android.gms.maps.model.MarkerOptions g = new com.google.android.gms.maps.model.MarkerOptions();

  public com.google.android.gms.maps.model.MarkerOptions getGInstance() {
    return g;
  }

  public MarkerOptions position(LatLng position) {
    g.position(position.getGInstance());
    return this;
  }

  public MarkerOptions title(String title) {
    g.title(title);
    return this;
  }

  public MarkerOptions snippet(String snippet) {
    g.snippet(snippet);
    return this;
  }

  public MarkerOptions icon(BitmapDescriptor icon) {
    g.icon(icon == null ? null : icon.getGInstance());
    return this;
  }

  public MarkerOptions anchor(float u, float v) {
    g.anchor(u, v);
    return this;
  }

  public MarkerOptions draggable(boolean draggable) {
    g.draggable(draggable);
    return this;
  }
}
