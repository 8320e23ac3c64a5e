/*
 * Client-side proxy for the street view panorama delegate, working over the IBinder given at
 * construction. Lifecycle calls that return nothing go through Z4 with a per-method code and any
 * Bundle argument. getView and onSaveInstanceState go through X4 because they read a reply.
 * onSaveInstanceState is the only method that writes data back into an object the caller passed.
 */
package app.maps.callbacks;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import dynamic.ObjectWrapper;

public final class StreetViewPanoramaViewProxy
        extends com.google.android.gms.internal.maps.a_2
        implements StreetViewPanoramaViewApi {
    StreetViewPanoramaViewProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate");
    }

    @Override
    public final void setOnStreetViewPanoramaListener(
            StreetViewReadyListener streetViewReadyListener) throws RemoteException {
        Parcel data = Y4();
        // The listener is written through i0_2.e, while the Bundle arguments below go through
        // i0_2.d.
        com.google.android.gms.internal.maps.i0_2.e(data, streetViewReadyListener);
        Z4(9, data);
    }

    @Override
    public final ObjectWrapper getView() throws RemoteException {
        Parcel reply = X4(8, Y4());
        ObjectWrapper view = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return view;
    }

    @Override
    public final void onCreate(Bundle bundle) throws RemoteException {
        Parcel data = Y4();
        com.google.android.gms.internal.maps.i0_2.d(data, bundle);
        Z4(2, data);
    }

    @Override
    public final void onDestroy() throws RemoteException {
        Z4(5, Y4());
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        Z4(6, Y4());
    }

    @Override
    public final void onPause() throws RemoteException {
        Z4(4, Y4());
    }

    @Override
    public final void onResume() throws RemoteException {
        Z4(3, Y4());
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
        Parcel data = Y4();
        com.google.android.gms.internal.maps.i0_2.d(data, bundle);
        Parcel reply = X4(7, data);
        // A nonzero leading int means a Bundle follows in the reply; on zero the caller's bundle
        // is left unchanged. readFromParcel fills the same Bundle the caller passed, so the saved
        // state comes back in place.
        if (reply.readInt() != 0) {
            bundle.readFromParcel(reply);
        }
        // The reply is recycled on both paths, after any read from it.
        reply.recycle();
    }

    @Override
    public final void onStart() throws RemoteException {
        // Start and stop use codes 10 and 11, and the other methods use 2 through 9; each code
        // from 2 to 11 appears once in this class.
        Z4(10, Y4());
    }

    @Override
    public final void onStop() throws RemoteException {
        Z4(11, Y4());
    }
}
