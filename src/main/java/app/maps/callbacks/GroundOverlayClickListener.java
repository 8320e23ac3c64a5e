/*
 * Callback contract called when a ground overlay is clicked, receiving the clicked overlay and
 * able to throw RemoteException.
 */
package app.maps.callbacks;

import android.os.IInterface;
import android.os.RemoteException;

public interface GroundOverlayClickListener extends IInterface {
    void onGroundOverlayClick(com.google.android.gms.internal.maps.u0_2 groundOverlay) throws RemoteException;
}
