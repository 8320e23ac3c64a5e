// Stand-in for the services adapter's LocationListener.
package org.xms.g.location;

import android.location.Location;

public interface LocationListener {
  void onLocationChanged(Location location);

  default com.google.android.gms.location.LocationListener getGInstanceLocationListener() {
    return d_2.a(this);
  }

  default Object getHInstanceLocationListener() {
    return d_2.b(this);
  }

  default Object getZInstanceLocationListener() {
    return d_2.c(this);
  }
}
