/*
 * Abstract receiver for transaction code 1. It reads one int from the incoming parcel and passes
 * it to onCameraMoveStarted, which subclasses implement.
 */
package app.maps.callbacks;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.a0_2;
import com.google.android.gms.internal.maps.i0_2;

public abstract class CameraMoveStartedCallback extends a0_2 implements CameraMoveStartedListener {
   @Override
   protected final boolean X4(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Any code other than 1 returns false and reads nothing from either parcel.
      if (code != 1) return false;

      int readInt = data.readInt();
      i0_2.c(data);
      onCameraMoveStarted(readInt);
      // This runs only if onCameraMoveStarted returns normally; if it throws, no status is written
      // and true is not returned.
      reply.writeNoException();
      return true;
   }

   public CameraMoveStartedCallback() {
      super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener");
   }
}
