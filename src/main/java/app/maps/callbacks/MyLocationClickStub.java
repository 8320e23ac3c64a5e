/*
 * Receiving side of a my-location callback. For code 1, X4 reads a Location from the incoming
 * Parcel with Location.CREATOR and passes it to onMyLocationChanged; other codes return false.
 */
package app.maps.callbacks;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class MyLocationClickStub
        extends com.google.android.gms.internal.maps.a0_2
        implements OnMyLocationChangeListener {
    public MyLocationClickStub() {
        super("com.google.android.gms.maps.internal.IOnMyLocationClickListener");
    }

    @Override
    protected final boolean X4(int code, final Parcel in, final Parcel out, final int flags)
            throws RemoteException {
        if (code == 1) {
            Location location = (Location) com.google.android.gms.internal.maps.i0_2.a(in, Location.CREATOR);
            // i0_2.c runs on the input after the location is read and before the handler is
            // called, the same order GroundOverlayClickStub uses.
            com.google.android.gms.internal.maps.i0_2.c(in);
            onMyLocationChanged(location);
            out.writeNoException();
            return true;
        }
        return false;
    }
}
