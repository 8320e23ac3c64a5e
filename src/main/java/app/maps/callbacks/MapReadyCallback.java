/*
 * Abstract receiver for transaction code 1. It turns the incoming binder into a MapDelegate and
 * passes it to onMapReady, which subclasses implement.
 */
package app.maps.callbacks;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.a0_2;
import com.google.android.gms.internal.maps.i0_2;

public abstract class MapReadyCallback extends a0_2 implements MapReadyListener {
   @Override
   protected final boolean X4(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Other codes return false and leave both parcels untouched.
      if (code != 1) return false;

      MapDelegate googleMapDelegate = null;
      IBinder strongBinder = data.readStrongBinder();
      // A null binder is passed on as a null delegate, so onMapReady must accept null.
      if (strongBinder == null) {
         googleMapDelegate = null;
      } else {
         // queryLocalInterface returns a non-null object only when the binder lives in this
         // process under that name. If that object implements MapDelegate, it is used directly and
         // no proxy is built.
         IInterface googleMapDelegate1 = strongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
         if (googleMapDelegate1 instanceof MapDelegate) {
            googleMapDelegate = (MapDelegate) googleMapDelegate1;
         } else {
            // Not in this process: talk to the delegate through a binder proxy
            googleMapDelegate = new MapDelegateProxy(strongBinder);
         }
      }
      i0_2.c(data);
      this.onMapReady(googleMapDelegate);
      reply.writeNoException();
      return true;
   }

   public MapReadyCallback() {
      super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
   }
}
