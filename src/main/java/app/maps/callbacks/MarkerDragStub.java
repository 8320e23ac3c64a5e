/*
 * Abstract receiver for the three calls of OverlayEventListener. For each of codes 1, 2 and 3 it
 * reads one binder and turns it into a d_2 marker with c_2.Y4. It passes code 1 to onItemRemoved,
 * code 2 to onItemAdded and code 3 to onItemUpdated.
 */
package app.maps.callbacks;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.a0_2;
import com.google.android.gms.internal.maps.c_2;
import com.google.android.gms.internal.maps.d_2;
import com.google.android.gms.internal.maps.i0_2;

public abstract class MarkerDragStub extends a0_2 implements OverlayEventListener {
   @Override
   protected final boolean X4(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code != 1) {
         if (code != 2) {
            // Codes other than 1, 2 or 3 return false without reading the parcel or writing a
            // reply.
            if (code != 3) return false;

            d_2 marker = c_2.Y4(data.readStrongBinder());

            i0_2.c(data);
            this.onItemUpdated(marker);
         } else {
            d_2 marker = c_2.Y4(data.readStrongBinder());

            i0_2.c(data);
            this.onItemAdded(marker);
         }
      } else {
         d_2 marker = c_2.Y4(data.readStrongBinder());

         i0_2.c(data);
         this.onItemRemoved(marker);
      }
      // All three handled codes share this single writeNoException and the true result.
      reply.writeNoException();
      return true;
   }

   public MarkerDragStub() {
      super("com.google.android.gms.maps.internal.IOnMarkerDragListener");
   }
}
