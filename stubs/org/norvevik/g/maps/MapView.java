// Stand-in for the services adapter's MapView: the play-services map view.
package org.norvevik.g.maps;

import android.content.Context;
import android.util.AttributeSet;

public class MapView extends com.google.android.gms.maps.MapView {
  public MapView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void getMapAsync(OnMapReadyCallback callback) {
    getMapAsync(OnMapReadyCallback.a(callback));
  }
}
