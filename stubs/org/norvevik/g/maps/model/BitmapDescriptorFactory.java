// Stand-in for the services adapter's BitmapDescriptorFactory: hands on to play-services.
package org.norvevik.g.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
  private BitmapDescriptorFactory() {}

  public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
    return new BitmapDescriptor(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap));
  }

  /** A marker icon from a drawable resource. */
  public static BitmapDescriptor getMakerBitmapDescriptor(android.content.Context context, int resourceId) {
    return fromResource(resourceId);
  }

  public static BitmapDescriptor fromResource(int resourceId) {
    return new BitmapDescriptor(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(resourceId));
  }
}
