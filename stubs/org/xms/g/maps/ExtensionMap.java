// Stand-in for the services adapter's map (org.xms.g.maps.ExtensionMap): a map of its own that draws nothing and keeps
// what the screens set (camera, markers, padding, style, settings, listeners); SupportMapFragment and MapView hand it to
// their getMapAsync callbacks. Its camera moves at once (an animation too) and tells no listener; the listeners' a(), b()
// and c() (play-services, Huawei, other services) give none.
package org.xms.g.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.google.android.gms.maps.GoogleMap;
import com.huawei.hms.maps.HuaweiMap;
import java.util.ArrayList;
import java.util.List;
import org.xms.g.maps.model.CameraPosition;
import org.xms.g.maps.model.LatLng;
import org.xms.g.maps.model.MapStyleOptions;
import org.xms.g.maps.model.Marker;
import org.xms.g.maps.model.MarkerOptions;

public class ExtensionMap {
  /** The view the map is shown in (its size gives the projection's centre). */
  View view;
  public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
  public final List<Marker> markers = new ArrayList<>();
  public final int[] padding = new int[4];
  public final UiSettings uiSettings = new UiSettings();
  public boolean myLocationEnabled;
  public MapStyleOptions style;
  public OnMarkerClickListener markerClickListener;
  public OnInfoWindowClickListener infoWindowClickListener;
  public OnInfoWindowCloseListener infoWindowCloseListener;
  public InfoWindowAdapter infoWindowAdapter;
  public OnCameraMoveListener cameraMoveListener;
  public OnCameraMoveStartedListener cameraMoveStartedListener;
  public OnMarkerDragListener markerDragListener;

  /** Hands this map to the callback on the main thread, as a map that has become ready. */
  void handTo(OnMapReadyCallback callback) {
    new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(this));
  }

  public void clear() {
    markers.clear();
  }

  public Marker addMarker(MarkerOptions options) {
    Marker marker = new Marker(options);
    markers.add(marker);
    return marker;
  }

  public void moveCamera(CameraUpdate update) {
    camera = update.change.apply(camera);
  }

  public void animateCamera(CameraUpdate update) {
    moveCamera(update);
  }

  public CameraPosition getCameraPosition() {
    return camera;
  }

  public Projection getProjection() {
    return new Projection(camera, view == null ? 0 : view.getWidth(), view == null ? 0 : view.getHeight());
  }

  public UiSettings getUiSettings() {
    return uiSettings;
  }

  public void setPadding(int left, int top, int right, int bottom) {
    padding[0] = left;
    padding[1] = top;
    padding[2] = right;
    padding[3] = bottom;
  }

  /**
   * Only stores the flag, unlike Google Maps, which throws a SecurityException when location
   * permission is missing.
   */
  public void setMyLocationEnabled(boolean enabled) {
    myLocationEnabled = enabled;
  }

  /**
   * Always reports success, unlike Google Maps, which gives false when the style cannot be parsed.
   */
  public boolean setMapStyle(MapStyleOptions style) {
    this.style = style;
    return true;
  }

  public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    markerClickListener = listener;
  }

  public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
    infoWindowClickListener = listener;
  }

  public void setOnInfoWindowCloseListener(OnInfoWindowCloseListener listener) {
    infoWindowCloseListener = listener;
  }

  public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
    infoWindowAdapter = adapter;
  }

  public void setOnCameraMoveListener(OnCameraMoveListener listener) {
    cameraMoveListener = listener;
  }

  public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
    cameraMoveStartedListener = listener;
  }

  public void setOnMarkerDragListener(OnMarkerDragListener listener) {
    markerDragListener = listener;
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
      return null;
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
      return null;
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
