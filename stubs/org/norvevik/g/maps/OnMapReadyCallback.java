// Stand-in for the services adapter's OnMapReadyCallback: a() gives the play-services callback, b() the Huawei one (none here).
package org.norvevik.g.maps;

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
    return map -> callback.onMapReady(new ExtensionMap(map));
  }

  static com.huawei.hms.maps.OnMapReadyCallback b(OnMapReadyCallback callback) {
    return null;
  }

  static Object c(OnMapReadyCallback callback) {
    return null;
  }
}
