// Stand-in for the services adapter's OnMapReadyCallback: the map it is handed is the adapter's own stand-in; a(), b() and
// c() (the play-services, Huawei and other services' callbacks) give none, as no such map is used here.
package org.xms.g.maps;

public interface OnMapReadyCallback {
  void onMapReady(ExtensionMap map);

  default com.google.android.gms.maps.OnMapReadyCallback getGInstanceOnMapReadyCallback() {
    return a(this);
  }

  default com.huawei.hms.maps.OnMapReadyCallback getHInstanceOnMapReadyCallback() {
    return b(this);
  }

  default Object getZInstanceOnMapReadyCallback() {
    return c(this);
  }

  static com.google.android.gms.maps.OnMapReadyCallback a(OnMapReadyCallback callback) {
    return null;
  }

  static com.huawei.hms.maps.OnMapReadyCallback b(OnMapReadyCallback callback) {
    return null;
  }

  static Object c(OnMapReadyCallback callback) {
    return null;
  }
}
