/*
 * Binder interface for driving a map through remote calls. It adds overlays from option objects
 * and returns a handle for each one, and it moves or animates the camera with b_2 updates from
 * CameraUpdateFactoryDelegate. It also reads and sets map state, and it registers one listener per
 * event type. Every call may throw RemoteException. MapReadyCallback gives onMapReady an instance,
 * which is either the same-process object or a MapDelegateProxy around the binder.
 */
package app.maps.callbacks;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.maps.d_2;
import com.google.android.gms.internal.maps.g_2;
import com.google.android.gms.internal.maps.j_2;
import com.google.android.gms.internal.maps.m_2;
import com.google.android.gms.internal.maps.r0_2;
import com.google.android.gms.internal.maps.u0_2;
import com.google.android.gms.internal.maps.x0_2;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;

import v8.b_2;

public interface MapDelegate extends IInterface {
   void setOnCameraChangeListener(CameraChangeListener listener) throws RemoteException;

   void setOnMapClickListener(OpenChannel listener) throws RemoteException;

   /**
    * MarkerClickStub implements this listener on the receiving side and sends its boolean result
    * back to the caller.
    */
   void setOnMarkerClickListener(MarkerClickListener listener) throws RemoteException;

   void setOnPolygonClickListener(OnIndoorStateChangeListener listener) throws RemoteException;

   g_2 addPolygon(PolygonOptions options) throws RemoteException;

   void setOnIndoorStateChangeListener(IndoorStateListener listener) throws RemoteException;

   /**
    * Each add method takes an options object and returns its own handle type: d_2 for markers, g_2
    * for polygons, j_2 for polylines, m_2 for tile overlays, u0_2 for ground overlays and r0_2 for
    * circles.
    */
   d_2 addMarker(MarkerOptions options) throws RemoteException;

   /**
    * Pairs a b_2 update with a LifecycleListener callback. animateCameraTo takes no callback, and
    * animateCameraWithDuration adds an int duration between the update and the callback.
    */
   void animateCamera(b_2 cameraUpdate, LifecycleListener callback) throws RemoteException;

   void moveCamera(@NonNull b_2 cameraUpdate) throws RemoteException;

   void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) throws RemoteException;

   void setOnCameraMoveListener(OnPoiClickListener listener) throws RemoteException;

   void setOnMapLoadedCallback(EventNotifier callback) throws RemoteException;

   void setOnPoiClickListener(MapPoiListener listener) throws RemoteException;

   m_2 addTileOverlay(TileOverlayOptions options) throws RemoteException;

   void setOnMyLocationButtonClickListener(OnPolygonClickListener listener) throws RemoteException;

   /**
    * MarkerDragStub is one OverlayEventListener implementation; it routes its three event codes to
    * separate callbacks.
    */
   void setOnMarkerDragListener(OverlayEventListener listener) throws RemoteException;

   /**
    * The callback can be a SnapshotReadyStub, which accepts the result either as a Bitmap or as a
    * b_2 wrapper.
    */
   void snapshot(SnapshotReadyListener callback, b_2 bitmap) throws RemoteException;

   void animateCameraTo(@NonNull b_2 cameraUpdate) throws RemoteException;

   u0_2 addGroundOverlay(GroundOverlayOptions options) throws RemoteException;

   void setOnMyLocationChangeListener(MyLocationChangeCallback listener) throws RemoteException;

   void clear() throws RemoteException;

   /**
    * CameraMoveStartedCallback implements this listener and receives the int reason.
    */
   void setOnCameraMoveStartedListener(CameraMoveStartedListener listener) throws RemoteException;

   void setOnCameraIdleListener(CameraIdleListener listener) throws RemoteException;

   void setOnMapClickListenerWrapper(OnMyLocationChangeListener listener) throws RemoteException;

   /**
    * getProjection can return a ProjectionProxy, which forwards LatLng and screen-point
    * conversions over the binder.
    */
   @NonNull
   CameraPosition getCameraPosition() throws RemoteException;

   x0_2 getFocusedBuilding() throws RemoteException;

   /**
    * The map type is a bare int in both getMapType and setMapType.
    */
   int getMapType() throws RemoteException;

   float getMaxZoomLevel() throws RemoteException;

   float getMinZoomLevel() throws RemoteException;

   @NonNull
   Projection getProjection() throws RemoteException;

   @NonNull
   ConnectionState getUiSettings() throws RemoteException;

   void setOnInfoWindowCloseListener(GroundOverlayClickListener listener) throws RemoteException;

   boolean isBuildingsEnabled() throws RemoteException;

   boolean isIndoorEnabled() throws RemoteException;

   boolean isMyLocationEnabled() throws RemoteException;

   boolean isTrafficEnabled() throws RemoteException;

   void setOnMapLongClickListener(MapLongClickListener listener) throws RemoteException;

   void setStreetViewDelegateListener(ActivatableDelegate listener) throws RemoteException;

   void setLatLngBoundsForCamera(LatLngBounds bounds) throws RemoteException;

   r0_2 addCircle(CircleOptions options) throws RemoteException;

   /**
    * CircleClickStub implements CircleClickListener and turns the incoming binder into an r0_2
    * before calling onCircleClick.
    */
   void setOnCircleClickListener(CircleClickListener listener) throws RemoteException;

   void setOnMyLocationClickListener(MyLocationButtonClickListener listener) throws RemoteException;

   void resetMinMaxZoomPreference() throws RemoteException;

   void animateCameraWithDuration(b_2 cameraUpdate, int durationMs, LifecycleListener callback) throws RemoteException;

   void setBuildingsEnabled(boolean enabled) throws RemoteException;

   void setContentDescription(String description) throws RemoteException;

   /**
    * setIndoorEnabled is the only enable setter that returns a boolean; setMapStyle is the only
    * other setter with a boolean result.
    */
   boolean setIndoorEnabled(boolean enabled) throws RemoteException;

   void setMapType(int type) throws RemoteException;

   /**
    * Zoom preferences are floats, on the same scale as getMinZoomLevel and getMaxZoomLevel return.
    */
   void setMaxZoomPreference(float maxZoom) throws RemoteException;

   void setMinZoomPreference(float minZoom) throws RemoteException;

   void setMyLocationEnabled(boolean enabled) throws RemoteException;

   /**
    * The four padding ints go in left, top, right, bottom order.
    */
   void setPadding(int left, int top, int right, int bottom) throws RemoteException;

   void setTrafficEnabled(boolean enabled) throws RemoteException;

   void stopAnimation() throws RemoteException;

   void setOnMapLoadedListener(MapLoadedCallback listener) throws RemoteException;

   boolean setMapStyle(MapStyleOptions style) throws RemoteException;

   void setInfoWindowAdapter(CountryListType adapter) throws RemoteException;

   j_2 addPolyline(PolylineOptions options) throws RemoteException;
}
