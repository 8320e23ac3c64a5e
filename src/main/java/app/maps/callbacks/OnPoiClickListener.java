/*
 * Remote-callable listener that receives the PointOfInterest model object for a clicked point of
 * interest.
 */
package app.maps.callbacks;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.PointOfInterest;

public interface OnPoiClickListener extends IInterface {
    void onPoiClick(PointOfInterest pointOfInterest) throws RemoteException;
}
