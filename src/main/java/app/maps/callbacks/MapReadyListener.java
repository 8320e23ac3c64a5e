/*
 * Binder interface with one call that delivers a MapDelegate, which may be null, to onMapReady.
 */
package app.maps.callbacks;

import android.os.IInterface;
import android.os.RemoteException;

public interface MapReadyListener extends IInterface {
   void onMapReady(MapDelegate map) throws RemoteException;
}
