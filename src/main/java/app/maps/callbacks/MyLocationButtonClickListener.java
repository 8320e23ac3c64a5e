/*
 * Callback whose boolean result goes back to the caller after a my-location button click.
 */
package app.maps.callbacks;

import android.os.IInterface;
import android.os.RemoteException;

public interface MyLocationButtonClickListener extends IInterface {
    boolean onMyLocationButtonClick() throws RemoteException;
}
