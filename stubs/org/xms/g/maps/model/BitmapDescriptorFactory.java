// Stand-in for the services adapter's BitmapDescriptorFactory: icons of the stand-in map's markers (nothing is drawn).
package org.xms.g.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
  private BitmapDescriptorFactory() {}

  public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
    return new BitmapDescriptor(bitmap, 0);
  }

  /** A marker icon from a drawable resource. */
  public static BitmapDescriptor getMakerBitmapDescriptor(android.content.Context context, int resourceId) {
    return fromResource(resourceId);
  }

  public static BitmapDescriptor fromResource(int resourceId) {
    return new BitmapDescriptor(null, resourceId);
  }
}
