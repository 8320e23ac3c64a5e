// Stand-in for the services adapter's LatLng (org.xms.g.maps.model.LatLng): a parcelable point over the play-services LatLng.
package org.xms.g.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LatLng implements Parcelable {
  /**
   * Holds only a play-services point, unlike the adapter's LatLng, which can also hold a Huawei
   * one.
   */
  private final com.google.android.gms.maps.model.LatLng g;

  public LatLng(double latitude, double longitude) {
    this(new com.google.android.gms.maps.model.LatLng(latitude, longitude));
  }

  public LatLng(com.google.android.gms.maps.model.LatLng g) {
    this.g = g;
  }

  public com.google.android.gms.maps.model.LatLng getGInstance() {
    return g;
  }

  public double getLatitude() {
    return g.latitude;
  }

  public double getLongitude() {
    return g.longitude;
  }

  public static LatLng dynamicCast(Object o) {
    if (o instanceof com.google.android.gms.maps.model.LatLng) return new LatLng((com.google.android.gms.maps.model.LatLng) o);
    return (LatLng) o;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof LatLng && ((LatLng) o).g.equals(g);
  }

  @Override
  public int hashCode() {
    return g.hashCode();
  }

  @Override
  public String toString() {
    return g.toString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeDouble(g.latitude);
    dest.writeDouble(g.longitude);
  }

  public static final Creator<LatLng> CREATOR = new Creator<LatLng>() {
    @Override
    public LatLng createFromParcel(Parcel in) {
      return new LatLng(in.readDouble(), in.readDouble());
    }

    @Override
    public LatLng[] newArray(int size) {
      return new LatLng[size];
    }
  };
}
