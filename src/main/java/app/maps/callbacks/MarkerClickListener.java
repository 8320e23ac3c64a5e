/*
 * Binder interface whose single call hands a d_2 marker to onMarkerClick and returns a boolean.
 */
package app.maps.callbacks;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.d_2;

public interface MarkerClickListener extends IInterface {
   boolean onMarkerClick(d_2 marker) throws RemoteException;
}
