/*
 * Remote-callable listener whose onMyLocationChanged method receives an android.location.Location
 * value.
 */
package app.maps.callbacks;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

public interface OnMyLocationChangeListener extends IInterface {
    void onMyLocationChanged(Location location) throws RemoteException;
}
