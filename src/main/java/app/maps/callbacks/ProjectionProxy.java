/*
 * Caller-side Projection that forwards each call over an IBinder under the IProjectionDelegate
 * name. Arguments are written into the parcel from Y4, and that parcel goes to X4 with a code: 1
 * for fromScreenLocation, 2 for toScreenLocation, 3 for getVisibleRegion. The result is read from
 * the returned reply parcel, which is recycled before the method returns.
 */
package app.maps.callbacks;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.a_2;
import com.google.android.gms.internal.maps.i0_2;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

import v8.b_2;

public final class ProjectionProxy extends a_2 implements Projection {
   /**
    * Package-private, so only classes in this package can wrap a binder in it.
    */
   ProjectionProxy(IBinder iBinder) {
      super(iBinder, "com.google.android.gms.maps.internal.IProjectionDelegate");
   }

   @Override
   public final b_2 toScreenLocation(LatLng latLng) throws RemoteException {
      Parcel request = this.Y4();
      i0_2.d(request, latLng);
      Parcel reply = this.X4(2, request);
      b_2 point = b_2.a_2.Y4(reply.readStrongBinder());
      // The point is read out before recycle, because the reply parcel must not be used after it
      // is recycled.
      reply.recycle();
      return point;
   }

   @Override
   public final VisibleRegion getVisibleRegion() throws RemoteException {
      // getVisibleRegion sends no arguments, so the parcel from Y4 goes to X4 as it is.
      Parcel reply = this.X4(3, this.Y4());
      VisibleRegion visibleRegion = (VisibleRegion) i0_2.a(reply, VisibleRegion.CREATOR);
      reply.recycle();
      return visibleRegion;
   }

   @Override
   public final LatLng fromScreenLocation(b_2 point) throws RemoteException {
      Parcel request = this.Y4();
      i0_2.e(request, point);
      Parcel reply = this.X4(1, request);
      LatLng latLng = (LatLng) i0_2.a(reply, LatLng.CREATOR);
      reply.recycle();
      return latLng;
   }
}
