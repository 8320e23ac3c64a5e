/*
 * Receives parceled calls for polygon clicks. Code 1 wraps the strong binder read from the parcel
 * as the polygon argument and forwards it to onPolygonClick, which a subclass implements.
 */
package app.maps.callbacks;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class PolygonClickListenerStub extends com.google.android.gms.internal.maps.a0_2 implements OnPolygonClickListener {
    public PolygonClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnPolygonClickListener");
    }

    @Override
    protected final boolean X4(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            com.google.android.gms.internal.maps.g_2 polygon = com.google.android.gms.internal.maps.f_2.Y4(parcel.readStrongBinder());
            com.google.android.gms.internal.maps.i0_2.c(parcel);
            this.onPolygonClick(polygon);
            // Reached only if onPolygonClick returns normally, so a thrown RemoteException leaves
            // reply without this marker.
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
