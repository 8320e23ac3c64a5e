/*
 * Remote-callable listener that receives the polygon object for a click on a map polygon.
 */
package app.maps.callbacks;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnPolygonClickListener extends IInterface {
    void onPolygonClick(com.google.android.gms.internal.maps.g_2 polygon) throws RemoteException;
}
