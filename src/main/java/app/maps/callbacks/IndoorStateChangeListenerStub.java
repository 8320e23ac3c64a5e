/*
 * Receives parceled calls for indoor-map events and turns each recognised numeric code into a call
 * on the abstract listener methods, which a subclass implements. Code 1 carries no arguments,
 * while code 2 reads a strong binder from the parcel, wraps it as the building argument and passes
 * it on.
 */
package app.maps.callbacks;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class IndoorStateChangeListenerStub extends com.google.android.gms.internal.maps.a0_2 implements OnIndoorStateChangeListener {
    public IndoorStateChangeListenerStub() {
        super("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener");
    }

    @Override
    protected final boolean X4(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Any code other than 1 or 2 returns false without reading the parcel or writing to reply.
        switch (code) {
            case 1:
                this.onIndoorLevelActivated();
                reply.writeNoException();
                return true;
            case 2:
                com.google.android.gms.internal.maps.x0_2 building = com.google.android.gms.internal.maps.w0_2.Y4(parcel.readStrongBinder());
                com.google.android.gms.internal.maps.i0_2.c(parcel);
                this.onIndoorBuildingFocused(building);
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
