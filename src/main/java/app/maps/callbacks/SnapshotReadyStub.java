/*
 * Abstract receiver with two codes. Code 1 calls onSnapshotBitmap with a Bitmap read from the
 * parcel, and code 2 calls onSnapshotWrapped with a b_2 built from a strong binder.
 */
package app.maps.callbacks;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.a0_2;
import com.google.android.gms.internal.maps.i0_2;

import v8.b_2;

public abstract class SnapshotReadyStub extends a0_2 implements SnapshotReadyListener {
   @Override
   protected final boolean X4(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code != 1) {
         // Codes other than 1 and 2 return false and read nothing.
         if (code != 2) return false;

         b_2 snapshotBitmapWrapper = b_2.a_2.Y4(data.readStrongBinder());

         i0_2.c(data);
         this.onSnapshotWrapped(snapshotBitmapWrapper);
      } else {
         Bitmap onSnapshotBitmap = (Bitmap) i0_2.a(data, Bitmap.CREATOR);

         i0_2.c(data);
         this.onSnapshotBitmap(onSnapshotBitmap);
      }
      // Both branches end with the same writeNoException and the true result.
      reply.writeNoException();
      return true;
   }

   public SnapshotReadyStub() {
      super("com.google.android.gms.maps.internal.ISnapshotReadyCallback");
   }
}
