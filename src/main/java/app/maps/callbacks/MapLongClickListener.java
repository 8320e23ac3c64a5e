/*
 * Binder interface with one call that passes the long-pressed LatLng point to onMapLongClick.
 */
package app.maps.callbacks;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public interface MapLongClickListener extends IInterface {
   void onMapLongClick(LatLng point) throws RemoteException;
}
