/*
 * Abstract receiver for transaction code 1. It reads a strong binder from the parcel, turns it
 * into an r0_2 circle with q0_2.Y4, and calls onCircleClick, which subclasses implement.
 */
package app.maps.callbacks;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.a0_2;
import com.google.android.gms.internal.maps.i0_2;
import com.google.android.gms.internal.maps.q0_2;
import com.google.android.gms.internal.maps.r0_2;

public abstract class CircleClickStub extends a0_2 implements CircleClickListener {
   @Override
   protected final boolean X4(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Other codes return false without touching either parcel.
      if (code != 1) return false;

      r0_2 circle = q0_2.Y4(data.readStrongBinder());

      i0_2.c(data);
      this.onCircleClick(circle);
      reply.writeNoException();
      return true;
   }

   public CircleClickStub() {
      super("com.google.android.gms.maps.internal.IOnCircleClickListener");
   }
}
