/*
 * Contract for converting between map coordinates and screen positions and for reading the visible
 * region. Screen points travel as ObjectWrapper handles, and every result is declared non-null.
 */
package app.maps.callbacks;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

import dynamic.ObjectWrapper;

public interface Projection  extends IInterface {

    @NonNull
    VisibleRegion getVisibleRegion() throws RemoteException;

    @NonNull
    LatLng fromScreenLocation(@NonNull ObjectWrapper wrapper) throws RemoteException;

    @NonNull
    ObjectWrapper toScreenLocation(@NonNull LatLng latLng) throws RemoteException;
}
