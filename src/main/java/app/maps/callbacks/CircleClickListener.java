/*
 * Binder interface with one call that hands the clicked circle, as an r0_2, to onCircleClick.
 */
package app.maps.callbacks;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.r0_2;

public interface CircleClickListener extends IInterface {
   void onCircleClick(r0_2 circle) throws RemoteException;
}
