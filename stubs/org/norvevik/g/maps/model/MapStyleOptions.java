// Stand-in for the services adapter's MapStyleOptions: hands on to play-services.
package org.norvevik.g.maps.model;

import android.content.Context;

public class MapStyleOptions {
  private final com.google.android.gms.maps.model.MapStyleOptions g;

  MapStyleOptions(com.google.android.gms.maps.model.MapStyleOptions g) {
    this.g = g;
  }

  public static MapStyleOptions loadRawResourceStyle(Context context, int resourceId) {
    return new MapStyleOptions(com.google.android.gms.maps.model.MapStyleOptions.loadRawResourceStyle(context, resourceId));
  }

  public com.google.android.gms.maps.model.MapStyleOptions getGInstance() {
    return g;
  }
}
