/*
 * Abstract receiver for code 1 that works like MapReadyCallback but uses the
 * IStreetViewPanoramaDelegate name. It turns the incoming binder into an ErrorState and hands it
 * to onStreetViewPanoramaReady.
 */
package app.maps.callbacks;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.a0_2;
import com.google.android.gms.internal.maps.i0_2;

public abstract class StreetViewPanoramaReadyCallback extends a0_2 implements StreetViewReadyListener {
   @Override
   protected final boolean X4(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Other codes return false and read nothing.
      if (code != 1) return false;

      ErrorState streetViewDelegate = null;
      IBinder strongBinder = data.readStrongBinder();
      // A null binder becomes a null ErrorState, which is passed on unchanged.
      if (strongBinder == null) {
         streetViewDelegate = null;
      } else {
         IInterface streetViewDelegate1 = strongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
         // queryLocalInterface gives a non-null result only for a same-process object under that
         // name. If that object implements ErrorState, it is used as it is.
         if (streetViewDelegate1 instanceof ErrorState) {
            streetViewDelegate = (ErrorState) streetViewDelegate1;
         } else {
            // Not in this process: talk to the delegate through a binder proxy
            streetViewDelegate = new ColorPalette(strongBinder);
         }
      }
      i0_2.c(data);
      this.onStreetViewPanoramaReady(streetViewDelegate);
      reply.writeNoException();
      return true;
   }

   public StreetViewPanoramaReadyCallback() {
      super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback");
   }
}
