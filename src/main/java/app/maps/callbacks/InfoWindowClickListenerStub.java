/*
 * Receives parceled calls for info-window clicks. Code 1 reads a strong binder, wraps it as the
 * marker argument and forwards it to onInfoWindowClick, which a subclass implements.
 */
package app.maps.callbacks;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class InfoWindowClickListenerStub extends com.google.android.gms.internal.maps.a0_2 implements OnInfoWindowClickListener {
    public InfoWindowClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
    }

    @Override
    protected final boolean X4(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            com.google.android.gms.internal.maps.d_2 marker = com.google.android.gms.internal.maps.c_2.Y4(parcel.readStrongBinder());
            com.google.android.gms.internal.maps.i0_2.c(parcel);
            this.onInfoWindowClick(marker);
            // Written only after the listener returns normally, so an exception thrown by it skips
            // this success marker.
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
