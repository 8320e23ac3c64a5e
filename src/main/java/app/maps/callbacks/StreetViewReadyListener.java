/*
 * Binder interface with one call that delivers an ErrorState, which may be null, to
 * onStreetViewPanoramaReady.
 */
package app.maps.callbacks;

import android.os.IInterface;
import android.os.RemoteException;

public interface StreetViewReadyListener extends IInterface {
   void onStreetViewPanoramaReady(ErrorState panorama) throws RemoteException;
}
