/*
 * Remote-callable listener told when an info window is clicked, receiving the associated marker
 * object.
 */
package app.maps.callbacks;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnInfoWindowClickListener extends IInterface {
    void onInfoWindowClick(com.google.android.gms.internal.maps.d_2 marker) throws RemoteException;
}
