/*
 * Remote-callable interface with start and stop callbacks, each of which may throw
 * RemoteException.
 */
package app.maps.callbacks;

import android.os.IInterface;
import android.os.RemoteException;

public interface LifecycleListener extends IInterface {
    void onStart() throws RemoteException;
    void onStop() throws RemoteException;
}
