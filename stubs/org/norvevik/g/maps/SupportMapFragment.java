// Stand-in for the services adapter's SupportMapFragment: the play-services map fragment.
package org.norvevik.g.maps;

public class SupportMapFragment extends com.google.android.gms.maps.SupportMapFragment {
  public void getMapAsync(OnMapReadyCallback callback) {
    getMapAsync(OnMapReadyCallback.a(callback));
  }
}
