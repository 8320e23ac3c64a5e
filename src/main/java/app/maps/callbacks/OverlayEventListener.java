/*
 * Callback contract with three notifications, one each for an item being added, updated or
 * removed; each receives the affected item as a d_2 and may throw RemoteException.
 */
package app.maps.callbacks;

import android.os.IInterface;
import android.os.RemoteException;

public interface OverlayEventListener
        extends IInterface {

    void onItemAdded(com.google.android.gms.internal.maps.d_2 overlay) throws RemoteException;

    void onItemUpdated(com.google.android.gms.internal.maps.d_2 overlay) throws RemoteException;

    void onItemRemoved(com.google.android.gms.internal.maps.d_2 overlay) throws RemoteException;
}
