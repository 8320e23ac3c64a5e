// Stand-in for the services adapter's MapView: an empty view with the adapter's own map (ExtensionMap), which draws
// nothing; getMapAsync hands that map to the callback on the main thread.
package org.xms.g.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
  private final ExtensionMap map = new ExtensionMap();

  public MapView(Context context, AttributeSet attrs) {
    super(context, attrs);
    map.view = this;
  }

  public void onCreate(Bundle savedInstanceState) {}

  public void onResume() {}

  public void getMapAsync(OnMapReadyCallback callback) {
    map.handTo(callback);
  }
}
