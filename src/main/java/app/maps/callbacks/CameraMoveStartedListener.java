/*
 * Binder interface with one call that carries an int reason to onCameraMoveStarted.
 */
package app.maps.callbacks;

import android.os.IInterface;
import android.os.RemoteException;

public interface CameraMoveStartedListener extends IInterface {
   void onCameraMoveStarted(int reason) throws RemoteException;
}
