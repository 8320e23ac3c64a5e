/*
 * Binder interface with two remote calls: one registers a PlanDetails2 listener, the other
 * deactivates.
 */
package app.maps.callbacks;

import android.os.IInterface;
import android.os.RemoteException;

public interface ActivatableDelegate extends IInterface {
   void setStreetViewDelegate(PlanDetails2 listener) throws RemoteException;

   void deactivate() throws RemoteException;
}
