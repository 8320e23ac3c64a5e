/*
 * Receiving side of the my-location button callback. X4 answers code 1 by calling
 * onMyLocationButtonClick and writing its boolean back, and it returns false for every other code.
 */
package app.maps.callbacks;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class MyLocationButtonClickStub
        extends com.google.android.gms.internal.maps.a0_2
        implements MyLocationButtonClickListener {
    public MyLocationButtonClickStub() {
        super("com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener");
    }

    @Override
    protected final boolean X4(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        if (code == 1) {
            boolean onMyLocationButtonClick = onMyLocationButtonClick();
            out.writeNoException();
            int i = com.google.android.gms.internal.maps.i0_2.b;
            // The boolean goes over the wire as an int, 1 for true and 0 for false, and it follows
            // writeNoException so the caller reads the status first.
            out.writeInt(onMyLocationButtonClick ? 1 : 0);
            return true;
        }
        return false;
    }
}
