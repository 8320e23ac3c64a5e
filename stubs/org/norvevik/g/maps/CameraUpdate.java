// Stand-in for the services adapter's CameraUpdate.
package org.norvevik.g.maps;

public class CameraUpdate {
  final com.google.android.gms.maps.CameraUpdate g;

  CameraUpdate(com.google.android.gms.maps.CameraUpdate g) {
    this.g = g;
  }

  public com.google.android.gms.maps.CameraUpdate getGInstance() {
    return g;
  }
}
