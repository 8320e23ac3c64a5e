/*
 * Client-side proxy that turns each camera-update request into a Parcel and hands it, with a fixed
 * integer code per operation, to the inherited X4 call on the IBinder given at construction. Each
 * method writes its arguments into the Parcel from Y4 in a set order, turns the reply's strong
 * binder into an ObjectWrapper, and recycles the reply before returning. Callers therefore get an
 * opaque handle rather than a camera object. The methods share no state beyond what the base class
 * receives from the constructor.
 */
package app.maps.callbacks;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import dynamic.ObjectWrapper;

public final class CameraUpdateFactoryProxy
        extends com.google.android.gms.internal.maps.a_2
        implements CameraUpdateFactoryDelegate {
    /**
     * Package-private, so only code in this package can wrap a binder; the descriptor string
     * passed up names the remote interface this proxy speaks to.
     */
    CameraUpdateFactoryProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }

    @Override
    public final ObjectWrapper zoomByWithFocus(float amount, int focusX, int focusY) throws RemoteException {
        // The write order is the wire format: float amount, then focusX, then focusY; reordering
        // these writes would make the remote side read the wrong values.
        Parcel data = Y4();
        data.writeFloat(amount);
        data.writeInt(focusX);
        data.writeInt(focusY);
        // Code 6 selects this operation; the methods in this class use the codes 1 through 11,
        // each exactly once, so a new method must not reuse one of them.
        Parcel reply = X4(6, data);
        // The strong binder has to be read out before the reply is recycled on the next line,
        // after which the Parcel must not be touched.
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final ObjectWrapper newLatLngBoundsWithPadding(LatLngBounds latLngBounds, int width, int height, int padding) throws RemoteException {
        Parcel data = Y4();
        // i0_2.d is called with the bounds before the three ints are written, so the remote side
        // reads bounds, width, height and padding in that order.
        com.google.android.gms.internal.maps.i0_2.d(data, latLngBounds);
        data.writeInt(width);
        data.writeInt(height);
        data.writeInt(padding);
        Parcel reply = X4(11, data);
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final ObjectWrapper newCameraPosition(CameraPosition cameraPosition) throws RemoteException {
        Parcel data = Y4();
        com.google.android.gms.internal.maps.i0_2.d(data, cameraPosition);
        Parcel reply = X4(7, data);
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final ObjectWrapper zoomIn() throws RemoteException {
        // There are no arguments, so the Parcel from Y4 goes straight to X4 with code 1; zoomOut
        // does the same with code 2.
        Parcel reply = X4(1, Y4());
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final ObjectWrapper newLatLngBoundsWithSize(LatLngBounds latLngBounds, int padding) throws RemoteException {
        Parcel data = Y4();
        com.google.android.gms.internal.maps.i0_2.d(data, latLngBounds);
        // Only the bounds and one int are sent here, under code 10, whereas code 11 also sends
        // width and height.
        data.writeInt(padding);
        Parcel reply = X4(10, data);
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final ObjectWrapper zoomTo(float zoom) throws RemoteException {
        Parcel data = Y4();
        data.writeFloat(zoom);
        Parcel reply = X4(4, data);
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final ObjectWrapper zoomOut() throws RemoteException {
        Parcel reply = X4(2, Y4());
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final ObjectWrapper newLatLng(LatLng latLng) throws RemoteException {
        Parcel data = Y4();
        com.google.android.gms.internal.maps.i0_2.d(data, latLng);
        Parcel reply = X4(8, data);
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final ObjectWrapper zoomBy(float amount) throws RemoteException {
        Parcel data = Y4();
        data.writeFloat(amount);
        Parcel reply = X4(5, data);
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final ObjectWrapper newLatLngZoom(LatLng latLng, float zoom) throws RemoteException {
        Parcel data = Y4();
        com.google.android.gms.internal.maps.i0_2.d(data, latLng);
        // The zoom float follows the LatLng, so the remote side reads the position first.
        data.writeFloat(zoom);
        Parcel reply = X4(9, data);
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final ObjectWrapper scrollBy(float xPixel, float yPixel) throws RemoteException {
        Parcel data = Y4();
        // x is written before y; swapping these two writes would swap the axes of the scroll on
        // the remote side.
        data.writeFloat(xPixel);
        data.writeFloat(yPixel);
        Parcel reply = X4(3, data);
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
