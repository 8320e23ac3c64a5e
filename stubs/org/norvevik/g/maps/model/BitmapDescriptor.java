// Stand-in for the services adapter's BitmapDescriptor.
package org.norvevik.g.maps.model;

public class BitmapDescriptor {
  private final com.google.android.gms.maps.model.BitmapDescriptor g;

  public BitmapDescriptor(com.google.android.gms.maps.model.BitmapDescriptor g) {
    this.g = g;
  }

  public com.google.android.gms.maps.model.BitmapDescriptor getGInstance() {
    return g;
  }
}
