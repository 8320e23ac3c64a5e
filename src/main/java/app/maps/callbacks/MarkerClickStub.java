/*
 * Abstract receiver for transaction code 1. It reads a binder, turns it into a d_2 marker with
 * c_2.Y4, calls onMarkerClick and sends the boolean back in the reply.
 */
package app.maps.callbacks;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.a0_2;
import com.google.android.gms.internal.maps.c_2;
import com.google.android.gms.internal.maps.d_2;
import com.google.android.gms.internal.maps.i0_2;

public abstract class MarkerClickStub extends a0_2 implements MarkerClickListener {
   @Override
   protected final boolean X4(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code != 1) return false;

      d_2 marker = c_2.Y4(data.readStrongBinder());

      i0_2.c(data);
      boolean onMarkerClick = this.onMarkerClick(marker);
      reply.writeNoException();
      // The boolean travels as an int, 1 for true and 0 for false. It is written after
      // writeNoException so the caller reads the status before the result.
      reply.writeInt(onMarkerClick ? 1 : 0);
      return true;
   }

   public MarkerClickStub() {
      super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
   }
}
