// Stand-in for the map's UiSettings: the stand-in map keeps the settings the screens make; no controls are drawn.
package org.xms.g.maps;

public class UiSettings {
  public boolean myLocationButtonEnabled = true;
  public boolean allGesturesEnabled = true;
  public boolean mapToolbarEnabled = true;
  public boolean zoomControlsEnabled;

  public void setMyLocationButtonEnabled(boolean enabled) {
    myLocationButtonEnabled = enabled;
  }

  public void setAllGesturesEnabled(boolean enabled) {
    allGesturesEnabled = enabled;
  }

  public void setMapToolbarEnabled(boolean enabled) {
    mapToolbarEnabled = enabled;
  }

  public void setZoomControlsEnabled(boolean enabled) {
    zoomControlsEnabled = enabled;
  }
}
