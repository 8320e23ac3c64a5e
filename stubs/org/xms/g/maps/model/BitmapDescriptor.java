// Stand-in for the services adapter's BitmapDescriptor: a marker's icon, the bitmap or drawable resource it was made of.
package org.xms.g.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {
  public final Bitmap bitmap;
  public final int resourceId;

  BitmapDescriptor(Bitmap bitmap, int resourceId) {
    this.bitmap = bitmap;
    this.resourceId = resourceId;
  }
}
