/*
 * Remote-callable listener for indoor map events: a building gaining focus, passed as a wrapped
 * object, and a level becoming active.
 */
package app.maps.callbacks;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnIndoorStateChangeListener extends IInterface {
    void onIndoorBuildingFocused(com.google.android.gms.internal.maps.x0_2 indoorBuilding) throws RemoteException;

    void onIndoorLevelActivated() throws RemoteException;
}
