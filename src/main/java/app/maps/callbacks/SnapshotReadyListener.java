/*
 * Binder interface with two ways to deliver a snapshot: one wraps the bitmap in a b_2, the other
 * passes an android Bitmap directly.
 */
package app.maps.callbacks;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import v8.b_2;

public interface SnapshotReadyListener extends IInterface {
   void onSnapshotWrapped(b_2 bitmapWrapper) throws RemoteException;

   void onSnapshotBitmap(Bitmap bitmap) throws RemoteException;
}
