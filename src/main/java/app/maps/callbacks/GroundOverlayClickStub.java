/*
 * Receiving side of the ground-overlay click callback. X4 accepts only code 1, builds the overlay
 * argument from the incoming strong binder through t0_2.Y4, and passes it to the
 * onGroundOverlayClick that a subclass supplies.
 */
package app.maps.callbacks;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class GroundOverlayClickStub extends com.google.android.gms.internal.maps.a0_2 implements GroundOverlayClickListener {
    public GroundOverlayClickStub() {
        super("com.google.android.gms.maps.internal.IOnGroundOverlayClickListener");
    }

    @Override // com.google.android.gms.internal.maps.a0_2
    protected final boolean X4(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Any other code returns false and leaves the call unhandled.
        if (code != 1) {
            return false;
        }
        com.google.android.gms.internal.maps.u0_2 groundOverlay = com.google.android.gms.internal.maps.t0_2.Y4(parcel.readStrongBinder());
        com.google.android.gms.internal.maps.i0_2.c(parcel);
        onGroundOverlayClick(groundOverlay);
        // Reached only after the handler returns, so an exception thrown by onGroundOverlayClick
        // skips this line.
        reply.writeNoException();
        return true;
    }
}
