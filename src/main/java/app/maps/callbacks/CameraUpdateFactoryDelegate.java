/*
 * Binder interface of factory calls that each return a non-null b_2 update, built from zoom,
 * scroll, bounds, LatLng or camera-position arguments. Nothing here applies the update:
 * MapDelegate takes a b_2 in moveCamera, animateCamera, animateCameraTo and
 * animateCameraWithDuration.
 */
package app.maps.callbacks;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import v8.b_2;

public interface CameraUpdateFactoryDelegate extends IInterface {
   @NonNull
   b_2 zoomByWithFocus(float amount, int x, int y) throws RemoteException;

   @NonNull
   b_2 newLatLngBoundsWithPadding(@NonNull LatLngBounds bounds, int width, int height, int padding) throws RemoteException;

   @NonNull
   b_2 newCameraPosition(@NonNull CameraPosition cameraPosition) throws RemoteException;

   @NonNull
   b_2 zoomIn() throws RemoteException;

   @NonNull
   b_2 newLatLngBoundsWithSize(@NonNull LatLngBounds bounds, int size) throws RemoteException;

   @NonNull
   b_2 zoomTo(float zoom) throws RemoteException;

   @NonNull
   b_2 zoomOut() throws RemoteException;

   @NonNull
   b_2 newLatLng(@NonNull LatLng latLng) throws RemoteException;

   @NonNull
   b_2 zoomBy(float amount) throws RemoteException;

   @NonNull
   b_2 newLatLngZoom(@NonNull LatLng latLng, float zoom) throws RemoteException;

   @NonNull
   b_2 scrollBy(float xPixel, float yPixel) throws RemoteException;
}
