/*
 * Receives parceled calls for point-of-interest clicks and forwards them to the abstract
 * onPoiClick. Only code 1 is handled: the PointOfInterest is read from the parcel using its
 * CREATOR and then passed to the subclass.
 */
package app.maps.callbacks;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.PointOfInterest;

public abstract class PoiClickListenerStub extends com.google.android.gms.internal.maps.a0_2 implements OnPoiClickListener {
    public PoiClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnPoiClickListener");
    }

    @Override
    protected final boolean X4(int i, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Any other code returns false before anything is read from the parcel.
        if (i != 1) {
            return false;
        }
        PointOfInterest pointOfInterest = (PointOfInterest)com.google.android.gms.internal.maps.i0_2.a(parcel, PointOfInterest.CREATOR);
        com.google.android.gms.internal.maps.i0_2.c(parcel);
        this.onPoiClick(pointOfInterest);
        reply.writeNoException();
        return true;
    }
}
