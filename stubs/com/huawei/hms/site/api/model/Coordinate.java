// Stand-in for Huawei HMS Site Kit's Coordinate.
package com.huawei.hms.site.api.model;

public class Coordinate {
  private double lat;
  private double lng;

  public double getLat() {
    return lat;
  }

  public double getLng() {
    return lng;
  }
}
