// Stand-in for the services adapter's map (org.norvevik.g.maps.ExtensionMap): hands on to the play-services GoogleMap.
package org.norvevik.g.maps;

import android.view.View;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.huawei.hms.maps.HuaweiMap;
import org.norvevik.g.maps.model.CameraPosition;
import org.norvevik.g.maps.model.MapStyleOptions;
import org.norvevik.g.maps.model.Marker;
import org.norvevik.g.maps.model.MarkerOptions;

public class ExtensionMap {
  private final GoogleMap g;

  public ExtensionMap(GoogleMap g) {
    this.g = g;
  }

  public GoogleMap getGInstance() {
    return g;
  }

  public void clear() {
    g.clear();
  }

  public Marker addMarker(MarkerOptions options) {
    com.google.android.gms.maps.model.Marker marker = g.addMarker(options.getGInstance());
    return marker == null ? null : new Marker(marker);
  }

  public void moveCamera(CameraUpdate update) {
    g.moveCamera(update.g);
  }

  public void animateCamera(CameraUpdate update) {
    g.animateCamera(update.g);
  }

  public CameraPosition getCameraPosition() {
    return new CameraPosition(g.getCameraPosition());
  }

  public Projection getProjection() {
    return new Projection(g.getProjection());
  }

  public UiSettings getUiSettings() {
    return g.getUiSettings();
  }

  public void setPadding(int left, int top, int right, int bottom) {
    g.setPadding(left, top, right, bottom);
  }

  @SuppressWarnings("MissingPermission")
  public void setMyLocationEnabled(boolean enabled) {
    g.setMyLocationEnabled(enabled);
  }

  public boolean setMapStyle(MapStyleOptions style) {
    return g.setMapStyle(style == null ? null : style.getGInstance());
  }

  public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    g.setOnMarkerClickListener(listener == null ? null : OnMarkerClickListener.a(listener));
  }

  public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
    g.setOnInfoWindowClickListener(marker -> listener.onInfoWindowClick(new Marker(marker)));
  }

  public void setOnInfoWindowCloseListener(OnInfoWindowCloseListener listener) {
    g.setOnInfoWindowCloseListener(marker -> listener.onInfoWindowClose(new Marker(marker)));
  }

  public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
    g.setInfoWindowAdapter(adapter == null ? null : InfoWindowAdapter.a(adapter));
  }

  public void setOnCameraMoveListener(OnCameraMoveListener listener) {
    g.setOnCameraMoveListener(listener::onCameraMove);
  }

  public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
    g.setOnCameraMoveStartedListener(listener::onCameraMoveStarted);
  }

  public void setOnMarkerDragListener(OnMarkerDragListener listener) {
    g.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
      @Override
      public void onMarkerDragStart(com.google.android.gms.maps.model.Marker marker) {
        listener.onMarkerDragStart(new Marker(marker));
      }

      @Override
      public void onMarkerDrag(com.google.android.gms.maps.model.Marker marker) {
        listener.onMarkerDrag(new Marker(marker));
      }

      @Override
      public void onMarkerDragEnd(com.google.android.gms.maps.model.Marker marker) {
        listener.onMarkerDragEnd(new Marker(marker));
      }
    });
  }

  public interface OnMarkerClickListener {
    boolean onMarkerClick(Marker marker);

    default GoogleMap.OnMarkerClickListener getGInstanceOnMarkerClickListener() {
      return a(this);
    }

    default HuaweiMap.OnMarkerClickListener getHInstanceOnMarkerClickListener() {
      return b(this);
    }

    default Object getZInstanceOnMarkerClickListener() {
      return c(this);
    }

    static GoogleMap.OnMarkerClickListener a(OnMarkerClickListener listener) {
      return marker -> listener.onMarkerClick(new Marker(marker));
    }

    static HuaweiMap.OnMarkerClickListener b(OnMarkerClickListener listener) {
      return null;
    }

    static Object c(OnMarkerClickListener listener) {
      return null;
    }
  }

  public interface InfoWindowAdapter {
    View getInfoWindow(Marker marker);

    View getInfoContents(Marker marker);

    default GoogleMap.InfoWindowAdapter getGInstanceInfoWindowAdapter() {
      return a(this);
    }

    default HuaweiMap.InfoWindowAdapter getHInstanceInfoWindowAdapter() {
      return b(this);
    }

    default Object getZInstanceInfoWindowAdapter() {
      return c(this);
    }

    static GoogleMap.InfoWindowAdapter a(InfoWindowAdapter adapter) {
      return new GoogleMap.InfoWindowAdapter() {
        @Override
        public View getInfoWindow(com.google.android.gms.maps.model.Marker marker) {
          return adapter.getInfoWindow(new Marker(marker));
        }

        @Override
        public View getInfoContents(com.google.android.gms.maps.model.Marker marker) {
          return adapter.getInfoContents(new Marker(marker));
        }
      };
    }

    static HuaweiMap.InfoWindowAdapter b(InfoWindowAdapter adapter) {
      return null;
    }

    static Object c(InfoWindowAdapter adapter) {
      return null;
    }
  }

  public interface OnMarkerDragListener {
    void onMarkerDragStart(Marker marker);

    void onMarkerDrag(Marker marker);

    void onMarkerDragEnd(Marker marker);
  }

  public interface OnInfoWindowClickListener {
    void onInfoWindowClick(Marker marker);
  }

  public interface OnInfoWindowCloseListener {
    void onInfoWindowClose(Marker marker);
  }

  public interface OnCameraMoveListener {
    void onCameraMove();
  }

  public interface OnCameraMoveStartedListener {
    void onCameraMoveStarted(int reason);
  }
}
