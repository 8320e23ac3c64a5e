/*
 * Binder interface with one call that takes no arguments; MapDelegate accepts it in
 * setOnMapLoadedCallback.
 */
package app.maps.callbacks;

import android.os.IInterface;
import android.os.RemoteException;

public interface EventNotifier extends IInterface {
   void notifyChanged() throws RemoteException;
}
